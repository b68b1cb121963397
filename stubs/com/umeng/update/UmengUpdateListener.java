// Stand-in for the update service's check callback: status 0 update, 1 none, 2 not on Wi-Fi, 3 description unreachable.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
