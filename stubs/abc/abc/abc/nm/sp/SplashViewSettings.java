// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.sp;

import android.view.ViewGroup;

public class SplashViewSettings {
    Class<?> targetClass;
    ViewGroup container;

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setSplashViewContainer(ViewGroup container) {
        this.container = container;
    }
}
