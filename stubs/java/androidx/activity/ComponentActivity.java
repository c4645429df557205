// Stand-in for AndroidX's ComponentActivity (AAR not served here): a LifecycleOwner activity that
// drives its lifecycle from the framework callbacks and hands out activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final List<Launcher> launchers = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Request codes here are 0xFF00 plus the launcher's index, and nothing checks when
        // registration happens, unlike AndroidX, which throws if the activity is already STARTED.
        Launcher launcher = new Launcher(contract, callback, 0xFF00 + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Launcher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
            }
        }
    }

    private final class Launcher extends ActivityResultLauncher {
        final ActivityResultContract contract;
        final ActivityResultCallback callback;
        final int requestCode;

        Launcher(ActivityResultContract contract, ActivityResultCallback callback, int requestCode) {
            this.contract = contract;
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        public void launch(Object input) {
            ActivityResultContract.SynchronousResult result = contract.getSynchronousResult(ComponentActivity.this, input);
            if (result != null) {
                callback.onActivityResult(result.getValue());
            } else {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        }
    }
}
