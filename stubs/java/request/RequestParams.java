// Stand-in for the consent SDK's request parameters (not served by a reachable registry).
package request;

public final class RequestParams {
    public boolean enabled;
    public String tag;
    public Object settings;
}
