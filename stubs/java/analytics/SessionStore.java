// Stand-in for the measurement SDK's session store.
package analytics;

public final class SessionStore extends Component {
    SessionStore(MeasurementService service) {
        super(service);
    }
}
