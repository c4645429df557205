// Stand-in for the measurement SDK's client that receives each activity event as a task: it runs
// the task and keeps what the measurement service was told, in order.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class h0_2 {
    public final List<String> events = new ArrayList<>();

    public void f(Runnable task) {
        task.run();
    }
}
