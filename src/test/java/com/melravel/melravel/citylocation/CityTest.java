/*
 * Robolectric tests of two pickers and of LocationUtil. The city picker is reached from
 * MainActivity, and the keyword place search from ShopInfoActivity; both use AppTestBase helpers
 * (open, click, nextStarted, waitFor, signIn). The picked city comes back as a sticky
 * CityLocationEvent on EventBus. The picked place comes back as an activity result, which the test
 * hands to the shop screen itself. The third test switches the shadow LocationManager's providers
 * and last fixes, and reads the "longitude,latitude" string LocationUtil returns.
 */
package com.melravel.melravel.citylocation;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.util.LocationUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.activity.ShopInfoActivity;
import com.melravel.melravel.ui.myevents.CityLocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a city and picking a place. */
public class CityTest extends AppTestBase {

    /** Closes the screens the test opened, so none stays subscribed to events or chat counts. The chosen city is dropped. */
    @After
    @Override
    public void closeScreens() {
        super.closeScreens();
        // A sticky event outlives the test, so without this the next test would start with the
        // city already picked.
        EventBus.getDefault().removeStickyEvent(CityLocationEvent.class);
    }

    @Test
    public void aCityPickedFromTheListReachesTheRecommendTab() {
        // The address control is clicked on this screen, and the screen it starts is opened by the
        // test.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("id", 3)).setup().get();
        click(main, R.id.ll_address);
        // Robolectric only records a started activity, so the intent is taken and opened by hand
        // with open(...).
        Intent open = nextStarted();
        assertEquals(DingWeiCityActivity.class.getName(), open.getComponent().getClassName());
        DingWeiCityActivity cities = open(DingWeiCityActivity.class, open).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.lv_city);
        // The city list fills later, so the count is polled before it is asserted.
        waitFor("the city list", () -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("南京市", list.getAdapter().getItem(1));

        // No fix has come yet: the located row can't be picked.
        TextView located = (TextView) cities.findViewById(R.id.tv_locationCity);
        // Without a location fix the located row keeps its placeholder text, and tapping it must
        // leave the screen open.
        assertEquals("定位中...", located.getText().toString());
        located.performClick();
        assertFalse(cities.isFinishing());

        // performItemClick needs a row view; getView with a null convertView builds a new one for
        // position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(cities.isFinishing());
        // The choice is read back as the sticky event once the city screen is finishing.
        CityLocationEvent picked = EventBus.getDefault().getStickyEvent(CityLocationEvent.class);
        assertEquals("南京市", picked.getCityName());
        assertEquals(32.060255, picked.getLatitude(), 1e-6);
        assertEquals(118.796877, picked.getLongitude(), 1e-6);
        assertEquals(2, picked.getCityType());
        // MainActivity is still alive and shows the name, so it received the event.
        assertEquals("南京市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aPlaceFoundByKeywordReturnsItsAddressToTheShopForm() {
        // Signs in as user 2. The shop stored next gives ShopInfoActivity a shop id to work with.
        signIn("2");
        // The shop as the store screens keep it for its owner.
        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, new Gson().fromJson(
                "{\"shopInfo\":{\"SDSIID\":\"1\",\"SDName\":\"暖暖宠物店\"}}", NewMasterInfoBean.DataBean.class));
        ShopInfoActivity shop = open(ShopInfoActivity.class).setup().get();
        click(shop, R.id.img_location);
        // The place screen is started for a result. The request is kept so the answer can be
        // routed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(NewSelectLocation.class.getName(), asked.intent.getComponent().getClassName());
        NewSelectLocation places = open(NewSelectLocation.class, asked.intent).setup().get();
        ListView list = (ListView) places.findViewById(R.id.lv_location);

        // A keyword with no matches shows the tv_tishi note instead of rows.
        search(places, "宠物乐园");
        waitFor("the empty answer", () -> places.findViewById(R.id.tv_tishi).getVisibility() == View.VISIBLE);
        assertEquals("附近没有找到地点", ((TextView) places.findViewById(R.id.tv_tishi)).getText().toString());

        search(places, "宠物医院");
        // A second search replaces the empty answer with two places.
        waitFor("the places found", () -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("瑞派宠物医院(文三路店)", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertTrue(places.isFinishing());
        Intent result = shadowOf(places).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        // The address extra is the street followed by the place name. Province, city, district
        // ("qu") and the coordinates come as separate extras.
        assertEquals("文三路259号瑞派宠物医院(文三路店)", result.getStringExtra("adress"));
        assertEquals("浙江省", result.getStringExtra("province"));
        assertEquals("杭州市", result.getStringExtra("city"));
        assertEquals("西湖区", result.getStringExtra("qu"));
        assertEquals(30.2788, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(120.1395, result.getDoubleExtra("longitude", 0), 1e-6);

        // The result is delivered to the shop screen by hand, and the screen copies the address
        // into its field.
        shadowOf(shop).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals("文三路259号瑞派宠物医院(文三路店)", ((EditText) shop.findViewById(R.id.address_et)).getText().toString());
    }

    /**
     * Types the keyword and taps the search text. Results arrive later, so callers wait for them.
     */
    static void search(NewSelectLocation places, String keyword) {
        ((EditText) places.findViewById(R.id.et_search)).setText(keyword);
        places.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void theDevicePositionComesFromGpsElseTheNetworkElseZero() {
        // LocationUtil returns "longitude,latitude", and "0.0,0.0" while no enabled provider has a
        // last known fix.
        Context app = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals("0.0,0.0", LocationUtil.getLngAndLat(app));

        // Only the network has a fix, so its numbers come back with longitude first.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 32.06, 118.79));
        assertEquals("118.79,32.06", LocationUtil.getLngAndLat(app));

        // GPS on: its fix wins; without one the network's is used.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled but has no fix yet, so the network fix is still used.
        assertEquals("118.79,32.06", LocationUtil.getLngAndLat(app));
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 30.27, 120.15));
        // Once GPS has a fix it wins over the network one.
        assertEquals("120.15,30.27", LocationUtil.getLngAndLat(app));
    }

    /**
     * Arguments are latitude then longitude, the reverse of the string LocationUtil returns.
     */
    static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
