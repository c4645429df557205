// Stand-in for AndroidX's ActivityResultContract: e makes the intent, g may answer at once, h
// parses the result.
package G3;

import android.content.Intent;

public abstract class b_2 {
    public abstract Intent e(c.r_2 context, Object input);

    public T3.j_2 g(c.r_2 context, Object input) {
        return null;
    }

    public abstract Object h(int resultCode, Intent intent);
}
