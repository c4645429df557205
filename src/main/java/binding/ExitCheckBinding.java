/*
 * Plain holder whose fields are untyped and unset until assigned. A reader that casts one to the
 * wrong view type fails only at run time.
 */
package binding;

/**
 * View holder of ExitCheckActivity's screen: the root (held twice), the back and action buttons,
 * the two cards, the title, IP and location texts and the content layout; the reader casts each.
 */
public final class ExitCheckBinding {
    public Object root;
    public Object backButton;
    public Object actionButton;
    public Object firstCard;
    public Object rootLayout;
    public Object secondCard;
    public Object titleText;
    public Object ipText;
    public Object locationText;
    public Object contentLayout;
}
