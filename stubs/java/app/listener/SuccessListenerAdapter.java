// Stand-in for the Play services adapter that hands a task's result to a Kotlin function.
package app.listener;

import kotlin.jvm.functions.Function1;

import tasks.OnSuccessListener;

public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    private final Function1 function;

    public SuccessListenerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
