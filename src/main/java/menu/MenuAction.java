/*
 * Closes the drawer held in the binding's cs field, then starts the activity's server-list intent.
 * invoke returns Unit, so the object can stand wherever a no-argument Kotlin function is expected.
 */
package menu;

import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.AdSignalsComponent;
import com.garnelix.stable.way.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A drawer entry; kind 2, the server list entry, closes the drawer and opens the server list.
 */
public final class MenuAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;
    public final AdSignalsComponent binding;

    public MenuAction(MainActivity activity, int kind, AdSignalsComponent binding) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ((DrawerLayout) this.binding.cs).closeDrawers();
        // ActivityCallback kinds 4 and 5 start this same lazy value, built on first use.
        this.activity.startActivity((Intent) this.activity.serverListIntent.getValue());
        return Unit.INSTANCE;
    }
}
