// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.vdo;

public interface VideoAdRequestListener {
    void onRequestSuccess();

    void onRequestFailed(int errorCode);
}
