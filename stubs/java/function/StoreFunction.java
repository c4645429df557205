// Stand-in for the transport runtime's event-store function type.
package function;

public interface StoreFunction {
    Object apply(Object input);
}
