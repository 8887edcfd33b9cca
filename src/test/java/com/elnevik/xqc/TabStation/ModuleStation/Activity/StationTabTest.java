/*
 * Tests the station tab StationFm, hosted in a plain Activity, together with the station detail,
 * fee detail and activity list screens it leads to, against the fake server's seeded stations,
 * activities and tips. row() and texts() flatten a view depth-first into the texts of its
 * TextViews, each followed by "|", so whole rows can be compared as strings. next() drains the
 * looper, takes the activity the given screen just started, checks its class and builds it.
 * Several tests change the server's state and then check how a reload, a failure or empty data is
 * shown.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.oevcarar.oevcarar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.station.pile.adapter.PileListAdapter;
import app.station.pile.model.DictItem;
import app.station.pile.model.GunStatus;
import app.station.pile.model.PileInfo;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class StationTabTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The activity the fragment sits in; intents started from the tab are read from it.
     */
    private Activity host;

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StationFm openTab() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        StationFm fm = new StationFm();
        // commitNow attaches the fragment at once, so its views exist and its first load has begun
        // when this returns.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        return fm;
    }

    private StationFm loadedTab() {
        StationFm fm = openTab();
        // Two stations and non-null infos mark the first load as done.
        ServerRule.await(() -> fm.stationAdapter.getCount() == 2 && fm.infos != null);
        return fm;
    }

    /** The texts of a row, joined. */
    private static String row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so this works even for rows the
        // ListView has not laid out.
        return texts(list.getAdapter().getView(position, null, list));
    }

    private static String texts(View view) {
        // Views that are neither TextViews nor ViewGroups add nothing; for example, a name
        // TextView and an address TextView give "name|address|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // The click that starts the activity may post its work, so the looper is drained before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void tabShowsActivitiesTipsAndStationsAndPullReloadsThem() {
        StationFm fm = loadedTab();
        // The pager holds one page per activity, with one dot each in the point row.
        assertEquals(2, fm.vp_activity.getAdapter().getCount()); // the running hot ones
        assertEquals(2, fm.ll_activity_point.getChildCount());
        assertEquals(View.VISIBLE, fm.group_activity.getVisibility());
        assertEquals("春节期间高速服务区快充站营业时间调整", fm.tv_tip_alarm.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fm.lv_station.getChildCount());
        assertTrue(texts(fm.lv_station.getChildAt(0)), texts(fm.lv_station.getChildAt(0))
                .matches("市民中心充电站    \\d+m\\|福中三路1号\n直流空闲 2/2    交流空闲 0/1\\|"));
        assertTrue(row(fm.lv_station, 1), row(fm.lv_station, 1).startsWith("高速服务区快充站    9.9km|"));

        // Setting the first DC gun's status id to "0" takes it out of the free count, so the pull
        // reload must show 1/2 instead of 2/2.
        rule.server.state.getAsJsonArray("stations").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonArray("gunStatus").get(0).getAsJsonObject().getAsJsonObject("gunStatusDict").addProperty("id", "0");
        assertTrue(fm.smart_rl_.autoRefresh());
        ServerRule.await(() -> row(fm.lv_station, 0).contains("直流空闲 1/2"));
    }

    @Test
    public void failedLoadLeavesTheTabUsable() {
        // With the server stopped, every load fails, so the tab must still come up with its groups
        // hidden and one network toast.
        rule.server.stop();
        StationFm fm = openTab();
        ServerRule.await(() -> ShadowToast.shownToastCount() == 1 && fm.infos == null && fm.vp_activity.getAdapter() != null);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fm.group_activity.getVisibility());
        assertEquals(View.GONE, fm.ll_tip.getVisibility());
        // A second refresh is possible only because the failed load ended the first; its failure
        // gives the second toast.
        assertTrue(fm.smart_rl_.autoRefresh()); // the failed load finished its refresh
        ServerRule.await(() -> ShadowToast.shownToastCount() == 2);
        // The mode switch still works with no data loaded.
        fm.iv_mode_switch.performClick();
        assertEquals(View.VISIBLE, fm.fl_map.getVisibility());
    }

    @Test
    public void emptyLoadHidesActivitiesTipsAndRows() {
        for (String section : new String[]{"activities", "tips", "stations"}) {
            // Empty sections leave nothing to show: no activity group, no tip bar, no dots and a
            // station list of height 0.
            rule.server.state.add(section, new JsonArray());
        }
        StationFm fm = openTab();
        ServerRule.await(() -> fm.infos != null && fm.lv_station.getLayoutParams().height == 0);
        assertEquals(View.GONE, fm.group_activity.getVisibility());
        assertEquals(View.GONE, fm.ll_tip.getVisibility());
        assertEquals(0, fm.ll_activity_point.getChildCount());
        assertEquals(0, fm.stationAdapter.getCount());
    }

    @Test
    public void modeSwitchShowsOneMarkPerStationAndBack() {
        StationFm fm = loadedTab();
        fm.iv_mode_switch.performClick();
        assertEquals(View.VISIBLE, fm.fl_map.getVisibility());
        assertEquals(View.GONE, fm.lv_station.getVisibility());
        List<Marker> marks = fm.mapView.getMap().getMapScreenMarkers();
        // One marker per station, placed at its latitude.
        assertEquals(2, marks.size());
        assertEquals(22.5431, marks.get(0).getPosition().latitude, 1e-9);
        shadowOf(Looper.getMainLooper()).idle();
        fm.iv_mode_switch.performClick();
        assertEquals(View.GONE, fm.fl_map.getVisibility());
        assertEquals(View.VISIBLE, fm.lv_station.getVisibility());
    }

    @Test
    public void stationOpensWithEveryPileAndGunAndTheArrowShowsTheFees() {
        StationFm fm = loadedTab();
        fm.lv_station.performItemClick(null, 0, 0);
        StationDetailAc detail = next(host, StationDetailAc.class);
        ListView piles = detail.findViewById(R.id.lv_pile);
        // The station at row 0 has three piles, and the pile at index 1 has two guns.
        ServerRule.await(() -> piles.getAdapter().getCount() == 3);
        assertTrue(detail.tv_station_name.getText().toString().startsWith("市民中心充电站"));
        View pile = piles.getAdapter().getView(1, null, piles);
        LinearLayout guns = pile.findViewById(R.id.ll_gun_contain);
        assertEquals(2, guns.getChildCount());
        assertEquals("A枪  空闲", ((TextView) guns.getChildAt(0)).getText().toString());
        assertTrue(row(piles, 2).contains("A枪  离线"));
        pile.findViewById(R.id.iv_pile_price_arrow).performClick();
        StationFeeDetailAc fees = next(detail, StationFeeDetailAc.class);
        // The fee screen is opened for pile 102, the pile whose arrow was clicked.
        assertEquals(102, fees.getIntent().getIntExtra("pileId", 0));
        ListView tiers = fees.findViewById(R.id.lv_list);
        ServerRule.await(() -> tiers.getAdapter().getCount() == 3);
        String current = null;
        for (int i = 0; i < 3; i++) {
            if (row(tiers, i).contains("当前时段")) {
                // Exactly one tier may be marked current; its first 11 characters must also appear
                // in the pile row, followed by two spaces.
                assertNull(current);
                current = row(tiers, i).substring(0, 11);
            }
        }
        assertTrue(row(piles, 1).contains(current + "  ")); // the pile row shows the period now
    }

    @Test
    public void gridStationShowsGunCells() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StationDetailAc detail = Robolectric.buildActivity(StationDetailAc.class,
                new Intent(from, StationDetailAc.class).putExtra("stationId", "1002")).setup().get();
        ListView piles = detail.findViewById(R.id.lv_pile);
        // Station 1002 uses the grid layout, where each gun is a cell holding its letter and
        // status on two lines.
        ServerRule.await(() -> piles.getAdapter().getCount() == 1);
        ViewGroup cells = piles.getAdapter().getView(0, null, piles).findViewById(R.id.gl_gun_contain);
        assertEquals("A\n充电中", ((TextView) cells.getChildAt(0)).getText().toString());
        assertEquals(2, cells.getChildCount());
    }

    @Test
    public void rowKindFollowsTheDictAndTheChoosingDelegateBindsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PileListAdapter adapter = new PileListAdapter(activity);
        PileInfo pile = new PileInfo();
        pile.name = "1号桩";
        pile.gunStatus = new ArrayList<>(Collections.singletonList(new GunStatus()));
        adapter.replaceAll(Collections.singletonList(pile));
        ListView parent = new ListView(activity);
        for (String id : new String[]{"01", "03", "02", null}) {
            // The same adapter renders one pile under four dict values: "03" gives the grid row
            // without a price arrow, and "01", "02" and no dict give the list row with one.
            adapter.stationDict = id == null ? null : new DictItem();
            if (id != null) adapter.stationDict.id = id;
            View view = adapter.getView(0, null, parent);
            if ("03".equals(id)) {
                assertNull(view.findViewById(R.id.iv_pile_price_arrow));
                assertEquals(1, ((ViewGroup) view.findViewById(R.id.gl_gun_contain)).getChildCount());
            } else {
                assertNotNull(view.findViewById(R.id.iv_pile_price_arrow));
                assertEquals(1, ((ViewGroup) view.findViewById(R.id.ll_gun_contain)).getChildCount());
            }
            assertEquals("1号桩", ((TextView) view.findViewById(R.id.tv_pile_name)).getText().toString());
        }
    }

    @Test
    public void activityListShowsTheRunningActivitiesAndOneListsItsStations() {
        openTab();
        // The "all" link belongs to the tab's view, which sits in the host's content.
        host.findViewById(R.id.tv_activity_all).performClick();
        ActivityListAc list = next(host, ActivityListAc.class);
        ListView rows = list.findViewById(R.id.lv_list);
        ServerRule.await(() -> rows.getAdapter().getCount() == 3);
        assertTrue(row(rows, 0).startsWith("充值满100送20|"));
        assertTrue(row(rows, 2).startsWith("新用户首充立减10元|"));
        rows.performItemClick(null, 0, 0);
        // Clicking an activity opens the same list screen again, titled with that activity and
        // listing its stations.
        ActivityListAc stations = next(list, ActivityListAc.class);
        assertEquals("充值满100送20", stations.tv_center.getText().toString());
        ListView stationRows = stations.findViewById(R.id.lv_list);
        ServerRule.await(() -> stationRows.getAdapter().getCount() == 2);
        // Each station row has a name TextView and a second, empty one, hence the two bars.
        assertEquals("市民中心充电站||", row(stationRows, 0));
        assertEquals("高速服务区快充站||", row(stationRows, 1));
    }
}
