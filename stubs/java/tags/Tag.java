// Stand-in for the Play services Feature tag (a named API feature) that AppSetIdKeys lists.
package tags;

public final class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
