// Stand-in for AndroidX's AppCompatActivity (AAR not served here); the screens extend it.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/**
 * Adds nothing to ComponentActivity here, unlike AppCompat's delegate and theming support.
 */
public class AppCompatActivity extends ComponentActivity {
}
