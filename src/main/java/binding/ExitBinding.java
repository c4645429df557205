/*
 * Holds view references as plain Object fields with no constructor and no checks. Every field
 * starts null until whoever binds ExitActivity's layout assigns it.
 */
package binding;

/**
 * View holder of ExitActivity's screen: the root (held twice), the back and action buttons, the
 * status icons, the texts, the two action layouts, the server panel and the footer; the reader
 * casts each.
 */
public final class ExitBinding {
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
}
