/*
 * Holds EntryType's constants as a static EnumEntries list in declaration order.
 */
package app.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import types.EntryType;

public abstract class EnumRegistry {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(EntryType.values());
}
