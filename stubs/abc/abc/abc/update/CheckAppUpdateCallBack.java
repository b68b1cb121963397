// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.update;

public interface CheckAppUpdateCallBack {
    void onCheckAppUpdateFinish(AppUpdateInfo appUpdateInfo);
}
