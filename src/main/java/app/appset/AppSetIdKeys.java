/*
 * Declares the app_set_id tag and a one-element array holding it.
 */
package app.appset;

import tags.Tag;

public abstract class AppSetIdKeys {
    public static final Tag appSetIdKey = new Tag("app_set_id");
    public static final Tag[] keys = new Tag[]{appSetIdKey};
}
