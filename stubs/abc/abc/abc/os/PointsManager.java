// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the points in the app's preferences; awarding earns them, spending needs enough of them. */
public class PointsManager {
    private static PointsManager instance;
    private final Context app;
    private final SharedPreferences points;
    private final List<PointsChangeNotify> changeNotifies = new ArrayList<>();
    private final List<PointsEarnNotify> earnNotifies = new ArrayList<>();

    private PointsManager(Context app) {
        this.app = app;
        points = app.getSharedPreferences("points", Context.MODE_PRIVATE);
    }

    public static synchronized PointsManager getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new PointsManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerNotify(PointsChangeNotify notify) {
        changeNotifies.add(notify);
    }

    public void unRegisterNotify(PointsChangeNotify notify) {
        changeNotifies.remove(notify);
    }

    public void registerPointsEarnNotify(PointsEarnNotify notify) {
        earnNotifies.add(notify);
    }

    public void unRegisterPointsEarnNotify(PointsEarnNotify notify) {
        earnNotifies.remove(notify);
    }

    public float queryPoints() {
        return points.getFloat("balance", 0);
    }

    public boolean awardPoints(float amount) {
        setBalance(queryPoints() + amount);
        EarnPointsOrderList list = new EarnPointsOrderList();
        list.add(new EarnPointsOrderInfo(amount));
        for (PointsEarnNotify notify : new ArrayList<>(earnNotifies)) {
            notify.onPointEarn(app, list);
        }
        return true;
    }

    public boolean spendPoints(float amount) {
        if (amount > queryPoints()) {
            return false;
        }
        setBalance(queryPoints() - amount);
        return true;
    }

    private void setBalance(float balance) {
        points.edit().putFloat("balance", balance).commit();
        for (PointsChangeNotify notify : new ArrayList<>(changeNotifies)) {
            notify.onPointBalanceChange(balance);
        }
    }

    public void setEnableEarnPointsNotification(boolean enable) {
    }

    public void setEnableEarnPointsToastTips(boolean enable) {
    }
}
