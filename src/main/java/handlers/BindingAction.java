/*
 * Wraps an action on MainActivity's bound views as a Function0, so it can be handed around as a
 * callback. invoke returns Unit to fit Kotlin callers.
 */
package handlers;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.AdSignalsComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * An action on MainActivity's views; kind 4, the drawer button, opens the drawer.
 */
public final class BindingAction extends Lambda implements Function0 {
    public final int kind;
    public final AdSignalsComponent binding;

    public BindingAction(int kind, AdSignalsComponent binding) {
        super(0);
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Gravity.START picks the drawer on the start side, which follows the layout direction: the
     * left in left-to-right layouts and the right in right-to-left ones.
     */
    @Override
    public final Object invoke() {
        ((DrawerLayout) this.binding.cs).openDrawer(Gravity.START);
        return Unit.INSTANCE;
    }
}
