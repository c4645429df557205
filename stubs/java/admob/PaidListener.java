// Stand-in for the ad SDK's paid-event listener: told the value an impression earned.
package admob;

public interface PaidListener {
    void onPaidEvent(AdValueInfo adValue);
}
