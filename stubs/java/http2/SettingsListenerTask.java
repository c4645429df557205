// Stand-in for one of OkHttp's task bodies; the only kind here (5) tells the connection's
// listener of the settings held in the ref.
package http2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SettingsListenerTask implements Function0 {
    private final Http2Connection connection;
    private final Ref.ObjectRef settings;

    public SettingsListenerTask(Http2Connection connection, int kind, Ref.ObjectRef settings) {
        this.connection = connection;
        this.settings = settings;
    }

    @Override
    public Object invoke() {
        connection.listener.accept(connection, (Settings) settings.element);
        return Unit.INSTANCE;
    }
}
