// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

public class EarnPointsOrderInfo {
    private final float points;

    public EarnPointsOrderInfo(float points) {
        this.points = points;
    }

    public float getPoints() {
        return points;
    }
}
