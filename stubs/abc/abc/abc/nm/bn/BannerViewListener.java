// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.bn;

public interface BannerViewListener {
    void onRequestSuccess();

    void onSwitchBanner();

    void onRequestFailed();
}
