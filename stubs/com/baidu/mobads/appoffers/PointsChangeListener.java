// Stand-in for the Baidu app offers wall SDK (com.baidu.mobads.appoffers): plain, no offers wall here.
package com.baidu.mobads.appoffers;

public interface PointsChangeListener {
    void onPointsChanged(int total);
}
