// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.vdo;

public interface VideoAdListener {
    void onPlayStarted();

    void onPlayInterrupted();

    void onPlayFailed(int errorCode);

    void onPlayCompleted();
}
