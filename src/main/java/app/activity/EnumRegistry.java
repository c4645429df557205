package app.activity;

import enums.EnumEntries;
import types.EntryType;
import util.JsonUtils;

/**
 * Built once when the class loads, from every EntryType value.
 */
public abstract class EnumRegistry {
    public static final EnumEntries entries = JsonUtils.entriesOf(EntryType.values());
}
