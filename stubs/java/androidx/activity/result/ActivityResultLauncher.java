// Stand-in for AndroidX's ActivityResultLauncher (AAR not served here).
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
