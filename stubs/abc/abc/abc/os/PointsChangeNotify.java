// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

public interface PointsChangeNotify {
    void onPointBalanceChange(float pointsBalance);
}
