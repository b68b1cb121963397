// Stand-in for the update download's callback: start, percent done, end with 1 (saved, its path) or 0 (failed).
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
