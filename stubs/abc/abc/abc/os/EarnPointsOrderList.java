// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

import java.util.ArrayList;

public class EarnPointsOrderList extends ArrayList<EarnPointsOrderInfo> {
}
