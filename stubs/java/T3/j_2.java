// Stand-in for AndroidX's ActivityResultContract.SynchronousResult.
package T3;

public final class j_2 {
    public final Object a;

    public j_2(Object value) {
        this.a = value;
    }
}
