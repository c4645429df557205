// Stand-in for AndroidX's ActivityResultCallback (AAR not served here).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
