// Stand-in for the measurement SDK's clock; the callers read the time from SystemClock themselves.
package time;

public final class Clock {
}
