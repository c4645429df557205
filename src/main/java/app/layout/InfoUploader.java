/*
 * Drains DeviceInfo.pending to the backend in batches of at most BATCH events, each sent with the
 * package name, device id, version code and version name. The backend replies with how many of the
 * batch it stored; that many events from the front of the batch leave the queue, and the loop goes
 * on. send is static synchronized, so two uploads never overlap, and the queue's lock is held only
 * while a batch is copied, so other threads can keep adding events during the network call.
 */
package app.layout;

import android.content.Context;

import app.context.AppContextHolder;

import com.google.gson.JsonObject;

import httpclient.UploadResponse;

import com.garnelix.stable.way.eo.LvCall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Sends the queued events once; whatever is not sent stays queued for UploadLoopJob's next round.
 */
public final class InfoUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Upper bound on events per request; with 45 queued, the rounds send 20, 20 and then 5.
     */
    public static final int BATCH = 20;

    public InfoUploader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new InfoUploader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InfoUploader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            send();
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends DeviceInfo.pending in batches, oldest first, and removes the events the backend says it
     * stored. Stops at the first batch the backend refuses (false) or that cannot be sent (thrown);
     * that batch and the rest stay queued.
     */
    public static synchronized boolean send() throws IOException {
        Context context = AppContextHolder.getContext();
        int versionCode;
        try {
            // getLongVersionCode is narrowed to int, which keeps only its low 32 bits.
            versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
        LvCall api = ClientFactory.createApiClient().build().create(LvCall.class);
        while (true) {
            List<JsonObject> batch;
            synchronized (DeviceInfo.pending) {
                if (DeviceInfo.pending.isEmpty()) {
                    return true;
                }
                // The sublist view is backed by the live list, so it is copied while the lock is
                // held; otherwise changes from other threads would break it.
                batch = new ArrayList<>(DeviceInfo.pending.subList(0, Math.min(BATCH, DeviceInfo.pending.size())));
            }
            Response<UploadResponse> response = api.upInfo(context.getPackageName(), DeviceInfo.deviceId, versionCode, DeviceInfo.versionName, batch).execute();
            UploadResponse body = response.body();
            // A count of zero or less counts as a refusal; otherwise the loop would resend the
            // same batch forever.
            if (!response.isSuccessful() || body == null || body.getCount() <= 0) {
                return false;
            }
            // Removed by identity, so an equal event queued later stays.
            Set<JsonObject> stored = Collections.newSetFromMap(new IdentityHashMap<>());
            // Only the stored prefix is dropped: a count of 12 out of 20 removes the first 12, and
            // the last 8 lead the next batch. A count above the batch size is capped.
            stored.addAll(batch.subList(0, Math.min(body.getCount(), batch.size())));
            DeviceInfo.pending.removeIf(stored::contains);
        }
    }
}
