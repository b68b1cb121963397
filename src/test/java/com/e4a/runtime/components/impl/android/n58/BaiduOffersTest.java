/*
 * Checks that the points wall keeps its balance locally: adding 10 and spending 3 leaves 7, an
 * overdraw of 100 is refused, and each accepted change raises 积分改变 with the new balance.
 */
package com.e4a.runtime.components.impl.android.n58;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class BaiduOffersTest {
    @Test
    public void pointsAreAddedSpentAndReadBack() {
        mainActivity a = TestSupport.start();
        u767eu5ea6u79efu5206u5899Impl wall = new u767eu5ea6u79efu5206u5899Impl(a);
        List<String> ev = TestSupport.record(wall);
        wall.初始化("sid", "sec");
        wall.展示积分墙();
        wall.增加积分(10);
        wall.减少积分(3);
        // 100 exceeds the balance of 7, so the spend is refused with no event and no change.
        wall.减少积分(100);
        assertEquals(7, wall.查询积分());
        assertEquals(List.of("积分改变[10]", "积分改变[7]"), ev);
    }
}
