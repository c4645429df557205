// Stand-in for a support library's feature descriptor.
package features;

public interface Feature {
}
