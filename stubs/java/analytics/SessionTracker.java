// Stand-in for the measurement SDK's session tracker.
package analytics;

public final class SessionTracker extends Component {
    SessionTracker(MeasurementService service) {
        super(service);
    }
}
