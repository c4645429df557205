// Stand-in for one of OkHttp's task bodies; the only kind here (5) tells the connection's
// listener of the settings held in the ref.
package a0;

import E5.I_2;
import E5.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class b_2 implements Function0 {
    private final t_2 connection;
    private final Ref.ObjectRef settings;

    public b_2(t_2 connection, int kind, Ref.ObjectRef settings) {
        this.connection = connection;
        this.settings = settings;
    }

    @Override
    public Object invoke() {
        connection.listener.accept(connection, (I_2) settings.element);
        return Unit.INSTANCE;
    }
}
