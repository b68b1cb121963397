// Stand-in for the Baidu app offers wall SDK (com.baidu.mobads.appoffers): plain, no offers wall here.
package com.baidu.mobads.appoffers;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the points in the app's preferences; a subtraction needs enough of them. */
public class OffersManager {
    private static String appSid;
    private static String appSec;
    private static PointsChangeListener listener;

    public static void setAppSid(String sid) {
        appSid = sid;
    }

    public static void setAppSec(String sec) {
        appSec = sec;
    }

    public static void setPointsChangeListener(PointsChangeListener changeListener) {
        listener = changeListener;
    }

    /**
     * This stub does nothing here, unlike the Baidu offers SDK, which opens its offers wall.
     */
    public static void showOffers(Context context) {
    }

    public static void addPoints(Context context, int points) {
        setPoints(context, getPoints(context) + points);
    }

    public static void subPoints(Context context, int points) {
        if (points <= getPoints(context)) {
            setPoints(context, getPoints(context) - points);
        }
    }

    public static int getPoints(Context context) {
        return prefs(context).getInt("points", 0);
    }

    private static void setPoints(Context context, int points) {
        prefs(context).edit().putInt("points", points).commit();
        if (listener != null) {
            listener.onPointsChanged(points);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("baidu_offers", Context.MODE_PRIVATE);
    }
}
