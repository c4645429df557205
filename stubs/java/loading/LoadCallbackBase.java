// Stand-in for the ad SDK's load callback: told the loaded ad or why none came.
package loading;

import admob.LoadFailure;

public abstract class LoadCallbackBase {
    public void onLoadFailed(LoadFailure loadFailure) {
    }

    public void onLoaded(Object ad) {
    }
}
