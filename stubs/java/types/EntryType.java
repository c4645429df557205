// Stand-in for the outside enum whose entries EnumRegistry lists. No caller names a constant,
// so it holds two placeholder ones.
package types;

public enum EntryType {
    FIRST,
    SECOND
}
