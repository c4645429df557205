// Stand-in for the consent SDK's component registry: from(context).footerLayout lazily provides the
// app-wide RequestClient. The decompiled result screen (ExitActivity) reuses this class as its view
// holder, hence the view fields.
package registry;

import android.content.Context;

public final class ComponentRegistry {
    private static ComponentRegistry shared;

    public Object root;
    public Object backButton;
    public Object actionButton;
    public Object statusIcon;
    public Object secondIcon;
    public Object descriptionText;
    public Object firstActionLayout;
    public Object header;
    public Object rootLayout;
    public Object secondActionLayout;
    public Object titleText;
    public Object footerLayout;

    public static synchronized ComponentRegistry from(Context context) {
        if (shared == null) {
            shared = new ComponentRegistry();
            shared.footerLayout = new LazyProvider(RequestClient::new);
        }
        return shared;
    }
}
