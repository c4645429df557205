package app.vpn;

import android.content.Intent;

import java.io.IOException;

import E5.D_2;
import E5.I_2;
import E5.t_2;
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

    public SettingsApplyAction(E5.o_2 reader, I_2 settings) {
        super(0);
        this.mode = 1;
        this.target = reader;
        this.flag = false;
        this.extra = settings;
    }

    public SettingsApplyAction(boolean isStart, MainBaseActivity activity, Intent intent) {
        super(0);
        this.mode = 0;
        this.flag = isStart;
        this.target = activity;
        this.extra = intent;
    }

    public final void runAction() {
        switch (this.mode) {
            case 0: {
                Object activity = this.target;
                boolean show = this.flag;
                Object intent = this.extra;
                if (show) {
                    ((MainBaseActivity) activity).startActivity((Intent) intent);
                } else {
                    ((MainBaseActivity) activity).startActivity((Intent) intent);
                }

                ((MainBaseActivity) activity).finish();
                return;
            }
            default: {

                E5.o_2  reader        = (E5.o_2) this.target;
                // The settings constructor always sets flag to false, so the merge path is the one
                // that runs.
                boolean clearPrevious = this.flag;
                I_2     settings      = (I_2) this.extra;

                reader.getClass();

                Ref.ObjectRef settingsRef = new Ref.ObjectRef();

                long delta = 0;
                D_2[] streams = null;
                t_2 connection = reader.b;
                // Locks are taken as connection.X, then connection. Other code that takes both
                // must use the same order.
                synchronized (connection.X) {
                    synchronized (connection) {
                        I_2 old = connection.S;
                        if (!clearPrevious) {
                            I_2 merged = new I_2();
                            merged.b(old);
                            merged.b(settings);
                            settings = merged;
                        }
                        settingsRef.element = settings;
                        // Example: old a() 100 and new a() 250 give delta 150, which is added to
                        // every stream's e.
                        delta = ((long) settings.a()) - old.a();
                        if (delta != 0 && !connection.c.isEmpty()) {
                            // Streams are snapshotted under the lock and adjusted only after both
                            // locks are released.
                            Object[] array = connection.c.values().toArray(new D_2[0]);
                            streams = (D_2[]) array;
                        }

                        I_2 next = (I_2) settingsRef.element;
                        connection.S = next;
                        A5.c_2.c(connection.J, connection.d + " onSettings", new a0.b_2(connection, 5, settingsRef));
                    }
                    try {
                        connection.X.a((I_2) settingsRef.element);
                    } catch (IOException e) {
                        // A write failure goes to connection.b and does not propagate.
                        connection.b(e);
                    }
                }
                if (streams != null) {
                    for (D_2 stream : streams) {
                        synchronized (stream) {
                            stream.e += delta;
                            // Waiters are woken only when delta grows e; a decrease just lowers
                            // it.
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
