// Stand-in for the measurement SDK's client that receives each activity event as a task: it runs
// the task and keeps what the measurement service was told, in order.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final List<String> events = new ArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }
}
