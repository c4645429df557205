package app.vpn;

import android.content.Intent;

import java.io.IOException;

import http2.Http2Connection;
import http2.Http2Stream;
import http2.ReaderRunnable;
import http2.Settings;
import http2.SettingsListenerTask;
import http2.TaskQueue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Mode 0 starts an intent and finishes the activity. Mode 1 applies new settings to a connection
 * and adjusts its streams.
 */
public final class SettingsApplyAction extends Lambda implements Function0 {

    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    public SettingsApplyAction(ReaderRunnable reader, Settings settings) {
        super(0);
        this.mode = 1;
        this.target = reader;
        this.flag = false;
        this.extra = settings;
    }

    public SettingsApplyAction(boolean speedScan, MainBaseActivity activity, Intent intent) {
        super(0);
        this.mode = 0;
        this.flag = speedScan;
        this.target = activity;
        this.extra = intent;
    }

    public final void runAction() {
        switch (this.mode) {
            case 0: {
                MainBaseActivity activity = (MainBaseActivity) this.target;
                boolean speedScan = this.flag;
                Intent intent = (Intent) this.extra;
                if (speedScan) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(intent);
                }

                activity.finish();
                return;
            }
            default: {

                ReaderRunnable reader = (ReaderRunnable) this.target;
                // The settings constructor always sets flag to false, so the merge path is the one
                // that runs.
                boolean clearPrevious = this.flag;
                Settings settings = (Settings) this.extra;

                reader.getClass();

                Ref.ObjectRef settingsRef = new Ref.ObjectRef();

                long delta = 0;
                Http2Stream[] streams = null;
                Http2Connection connection = reader.connection;
                // Locks are taken as connection.writer, then connection. Other code that takes both
                // must use the same order.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings old = connection.peerSettings;
                        if (!clearPrevious) {
                            Settings merged = new Settings();
                            merged.merge(old);
                            merged.merge(settings);
                            settings = merged;
                        }
                        settingsRef.element = settings;
                        // Example: an old initial window size of 100 and a new one of 250 give
                        // delta 150, which is added to every stream's writeBytesMaximum.
                        delta = ((long) settings.getInitialWindowSize()) - old.getInitialWindowSize();
                        if (delta != 0 && !connection.streams.isEmpty()) {
                            // Streams are snapshotted under the lock and adjusted only after both
                            // locks are released.
                            streams = connection.streams.values().toArray(new Http2Stream[0]);
                        }

                        connection.peerSettings = (Settings) settingsRef.element;
                        TaskQueue.execute(connection.settingsListenerQueue, connection.connectionName + " onSettings",
                                new SettingsListenerTask(connection, 5, settingsRef));
                    }
                    try {
                        connection.writer.applyAndAckSettings((Settings) settingsRef.element);
                    } catch (IOException e) {
                        // A write failure goes to connection.failConnection and does not propagate.
                        connection.failConnection(e);
                    }
                }
                if (streams != null) {
                    for (Http2Stream stream : streams) {
                        synchronized (stream) {
                            stream.writeBytesMaximum += delta;
                            // Waiters are woken only when delta grows writeBytesMaximum; a decrease
                            // just lowers it.
                            if (delta > 0) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                runAction();
                return Unit.INSTANCE;
            }
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }
}
