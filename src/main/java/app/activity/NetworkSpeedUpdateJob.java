/*
 * Coroutine body that renders a ConnectionStats snapshot into ExitScanActivity's panel. Each rate
 * is formatted in its own try that turns any throwable into a Result failure, which is then mapped
 * to null, so a failed format leaves its text view unchanged while the other rate still updates.
 * Creating the job also records the coroutine scope.
 */
package app.activity;

import binding.PanelBinding;
import android.text.format.Formatter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import service.ConnectionStats;

import com.garnelix.stable.way.funcation.ExitScanActivity;

/**
 * Writes the upload and download rates of $stats to two text views as readable sizes with a "/s"
 * suffix.
 */
public final class NetworkSpeedUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExitScanActivity $activity;
    public final ConnectionStats $stats;
    /**
     * Holds the CoroutineScope passed to create.
     */
    public Object L$0;

    public NetworkSpeedUpdateJob(ExitScanActivity exitScanActivity, ConnectionStats stats, Continuation continuation) {
        super(2, continuation);
        this.$activity = exitScanActivity;
        this.$stats = stats;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        NetworkSpeedUpdateJob networkSpeedUpdateJob = new NetworkSpeedUpdateJob(this.$activity, this.$stats, continuation);
        networkSpeedUpdateJob.L$0 = obj;
        return networkSpeedUpdateJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkSpeedUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object uploadResult;
        Object downloadResult;
        ConnectionStats stats = this.$stats;
        ExitScanActivity exitScanActivity = this.$activity;
        ResultKt.throwOnFailure(obj);
        try {
            // formatFileSize treats the rate as a byte count; e.g. 1536 gives a short size string
            // near 1.5 kB, and "/s" is appended below to read as a rate.
            uploadResult = Formatter.formatFileSize(exitScanActivity, stats.uploadRate);
        } catch (Throwable error) {
            uploadResult = ResultKt.createFailure(error);
        }
        // Any thrown error becomes a Failure here and is dropped to null, so formatting problems
        // never leave the job.
        if (uploadResult instanceof Result.Failure) {
            uploadResult = null;
        }
        String uploadText = (String) uploadResult;
        if (uploadText != null) {
            PanelBinding binding = exitScanActivity.binding;
            // binding is late-initialized; reaching this point before it is set throws instead of
            // skipping the update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.F).setText(uploadText.concat("/s"));
        }
        try {
            downloadResult = Formatter.formatFileSize(exitScanActivity, stats.downloadRate);
        } catch (Throwable error) {
            downloadResult = ResultKt.createFailure(error);
        }
        // Same failure-to-null mapping as the upload rate, done in one expression.
        String downloadText = (String) (downloadResult instanceof Result.Failure ? null : downloadResult);
        if (downloadText != null) {
            PanelBinding binding = exitScanActivity.binding;
            if (binding != null) {
                ((TextView) binding.G).setText(downloadText.concat("/s"));
                // Returns early once the download view is set; the final return covers a null
                // download text.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
