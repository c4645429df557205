// Stand-in for the measurement SDK's component base: the service, its clock and scheduler.
package analytics;

public abstract class Component {
    public final MeasurementService service;

    Component(MeasurementService service) {
        this.service = service;
    }

    public Object getClock() {
        return service.clock;
    }

    public MeasurementService.Scheduler getScheduler() {
        return service.getScheduler();
    }
}
