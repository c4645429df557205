// Stand-in for the ad SDK's background executor: runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class lf implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
