/*
 * Serves three values or actions for a DoingScanActivity from one Function0, picked by index: 0
 * builds a rotate animator on the binding's image, 1 builds an intent that opens ExitScanActivity,
 * and any other index schedules DoingScanResultJob to leave the screen.
 */
package app.activity;

import android.content.Intent;
import android.widget.ImageView;

import app.vpn.MainBaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Lambda;
import models.ActivityDoingBinding;

import com.garnelix.stable.way.funcation.DoingScanActivity;
import com.garnelix.stable.way.funcation.ExitScanActivity;

public final class DoingScanLambda extends Lambda implements Function0 {
    public final DoingScanActivity activity;
    public final int index;

    public DoingScanLambda(DoingScanActivity doingScanActivity, int index) {
        super(0);
        this.index = index;
        this.activity = doingScanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        DoingScanActivity activity = this.activity;
        switch (index) {
            case 0:
                ActivityDoingBinding activityDoingBinding = activity.binding;
                if (activityDoingBinding != null) {
                    ImageView image = activityDoingBinding.image;
                    Intrinsics.checkNotNullExpressionValue(image, "image");
                    return MainBaseActivity.createRotateAnimator(image);
                }
                // binding is late-initialized, so reading it before it is set throws instead of
                // returning a null animator.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Each call creates a new Intent, so sharing one instance depends on the caller
                // keeping the result.
                return new Intent(activity, ExitScanActivity.class);
            default:
                // launchWhenStarted holds the job until the lifecycle reaches STARTED, so the exit
                // does not run while the activity is only created.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new DoingScanResultJob(activity, null));
                return Unit.INSTANCE;
        }
    }
}
