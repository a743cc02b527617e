/*
 * Opens MainActivity, waits for the home fragment, taps its city label and follows the round trip
 * through CityActivity. The city list loads from the server, and tapping 上海市 stores it under
 * LOCAL_CITY in MMKV, closes the picker and updates the home label. The home feed then shows a job
 * that the server lists for that city.
 */
package com.syretra.jianzhixuezhangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syretra.jianzhixuezhangjob.activity.CityActivity;
import com.syretra.jianzhixuezhangjob.activity.MainActivity;
import com.syretra.jianzhixuezhangjob.fragment.tab.MainFragment;
import com.syretra.jianzhixuezhangjob.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home city label → CityActivity → pick a city: stored, and the home feed reloads for it. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest extends AppTest {
    @Test
    public void pickingACityStoresItAndReloadsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by its class-name tag only after MainActivity adds it, so it
        // is awaited before its binding is touched.
        Backend.await(() -> main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()) != null);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        home.binding.cityLayout.performClick();

        CityActivity city = Backend.next(main, CityActivity.class);
        View list = city.getWindow().getDecorView();
        Backend.await(() -> Views.withText(list, "上海市") != null);
        assertTrue(Views.withText(list, "定位当前城市") != null);
        Views.withText(list, "上海市").performClick();

        // These three checks run with no looper turn after the tap, so storing the city, finishing
        // the picker and updating the home label all happen inside the click itself.
        assertEquals("上海市", MMKVUtils.getString("LOCAL_CITY", ""));
        assertTrue(city.isFinishing());
        assertEquals("上海市", home.binding.txtCity.getText().toString());
        // a Shanghai job, which the server lists only for that city
        Backend.await(() -> StartTest.shows(main.getWindow().getDecorView(), "商场促销员"));
    }
}
