// Stand-in for the analytics SDK's argument check: a null or empty value is refused.
package validation;

public final class ArgCheck {
    private ArgCheck() {
    }

    public static void requireValue(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
