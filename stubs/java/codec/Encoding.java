// Stand-in for the transport runtime's payload encoding.
package codec;

public final class Encoding {
}
