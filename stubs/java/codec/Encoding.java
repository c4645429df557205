// Stand-in for the transport runtime's payload encoding name.
package codec;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
