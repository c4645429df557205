// Stand-in for the remote-config SDK's container cache (defaults, fetched or activated values).
package app.configdata;

import tasks.SettableTask;

public final class ConfigCache {
    public volatile ConfigContainer current;

    public SettableTask<ConfigContainer> put(ConfigContainer container) {
        current = container;
        return SettableTask.forResult(container);
    }

    public SettableTask<ConfigContainer> get() {
        return SettableTask.forResult(current);
    }
}
