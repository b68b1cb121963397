// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.vdo;

public class VideoAdSettings {
    String interruptTips;

    public void setInterruptTips(String tips) {
        interruptTips = tips;
    }
}
