/*
 * Runs PunchActivity under Robolectric against a StandInServer. Punch tests use Robolectric
 * shadows to mark connected Wi-Fi as the active network and to set the connection's BSSID, then
 * answer the day status and the supported addresses, press the punch button and read the
 * punchClock request back. Statistics tests open the third bottom-menu entry, where
 * checkUserStatisticPrivilege decides between the department's daily view and the member's monthly
 * view. They then check labels, a refresh after a failure and a month picked on the wheels.
 */
package com.taltevo.android.oa.punch;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsFragment;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsMyFragment;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.Picker;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

/** Punch clock: punching in on the company's Wi-Fi, one's monthly statistics. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockTest {

    /**
     * The server lists this address in lower case while the connection reports it in upper case,
     * and the punch request is expected to carry the upper-case form.
     */
    private static final String MAC = "aa:bb:cc:dd:ee:01";

    private final StandInServer server = new StandInServer(null);
    /**
     * Set in setUp from signIn; used for the connectivity and Wi-Fi services and for the device ID
     * the punch must send.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = OATestSupport.signIn(server);
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void punchingInOnTheCompanyWifiSendsItsMacAndTheOnDutyType() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a connected Wi-Fi network as the active one, so the screen sees Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setBssid(MAC.toUpperCase()).build());
        // The current time is the punchDate, so the day status is for today.
        long now = System.currentTimeMillis();
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0,\"punchIntervalNo\":1,\"punchDate\":" + now
                + ",\"punchNormalTime\":32400000}");
        server.respond("/techpark/punch/listPunchSupportiveAddress", "{\"wifis\":[{\"ssid\":\"Office\",\"macAddress\":\"" + MAC + "\"}]}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        server.respond("/techpark/punch/punchClock", "{\"punchCode\":0,\"punchTime\":\"2026-06-01 09:00:00\"}");

        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        // The button container may not exist at first, so the wait checks that it is found before
        // checking that it is visible.
        assertTrue(waitFor(() -> activity.findViewById(R.id.relative_punch_button_container) != null
                && activity.findViewById(R.id.relative_punch_button_container).getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.ll_punch_clock).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/techpark/punch/punchClock") != null));

        StandInServer.Request sent = server.lastRequest("/techpark/punch/punchClock");
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("enterpriseId"));
        // punchType 0 comes from the day status answered above.
        assertEquals("0", sent.params.get("punchType"));
        assertEquals(MAC.toUpperCase(), sent.params.get("wifiMac"));
        // The identification must equal the device ID that LocalPreferences keeps for this
        // application.
        assertEquals(LocalPreferences.getDeviceID(app), sent.params.get("identification"));
    }

    @Test
    public void afterPunchingInTheOffDutyPunchIsOffered() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setBssid(MAC.toUpperCase()).build());
        // The JSON is left open after punchType, so each answer appends only the type and the
        // closing brace: 0 before the punch, 1 after it.
        String day = "{\"punchIntervalNo\":1,\"punchDate\":" + System.currentTimeMillis() + ",\"punchNormalTime\":32400000,\"punchType\":";
        server.respond("/techpark/punch/getPunchDayStatus", day + "0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        server.respond("/techpark/punch/listPunchSupportiveAddress", "{\"wifis\":[{\"ssid\":\"Office\",\"macAddress\":\"" + MAC + "\"}]}");
        server.respond("/techpark/punch/punchClock", "{\"punchCode\":0,\"punchTime\":\"2026-06-01 09:00:00\"}");
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        assertTrue(waitFor(() -> activity.findViewById(R.id.relative_punch_button_container) != null
                && activity.findViewById(R.id.relative_punch_button_container).getVisibility() == View.VISIBLE));

        // The answer is swapped before the click, so any day status read after the punch reports
        // type 1.
        server.respond("/techpark/punch/getPunchDayStatus", day + "1}");
        activity.findViewById(R.id.ll_punch_clock).performClick();
        TextView interval = activity.findViewById(R.id.tv_punch_interval);
        // With type 1 the interval label is expected to show its off-duty text, and the punch
        // button stays visible for the second punch.
        assertTrue(waitFor(() -> "下班打卡".equals(interval.getText().toString())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_punch_clock).getVisibility());
        activity.finish();
    }

    @Test
    public void theTeamsDayIsShownWhenTheServerGivesItAsTheDaysStart() throws Exception {
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        // With queryPrivilege 1 the statistics tab shows the department's daily statistics; the
        // tests that answer 0 get the member's monthly statistics instead.
        server.respond("/techpark/punch/checkUserStatisticPrivilege", "{\"queryPrivilege\":1}");
        // Local midnight of today, used as the statistics date.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        String api = "/techpark/punch/dailyStatisticsByDepartment";
        // The rest count of 3 is what the sleep-people label must show.
        server.respond(api, "{\"statisticsDate\":" + start.getTimeInMillis() + ",\"restMemberCount\":{\"itemName\":\"休息\",\"num\":3},"
                + "\"shouldArrivedMemberCount\":{\"num\":10},\"arrivedMemberCount\":{\"num\":7}}");
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        ((BottomMenuView) activity.findViewById(R.id.bmv_punch_bottom_menu)).getChildAt(2).performClick();

        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_oa_punch_statistics_data_sleep_people) != null
                && "（3人休息）".equals(((TextView) activity.findViewById(R.id.tv_oa_punch_statistics_data_sleep_people)).getText().toString())));
        // Counts every recorded request whose path ends with the daily API; when the server's date
        // equals today's start, the screen is expected to ask exactly once.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith(api)).count());
        activity.finish();
    }

    @Test
    public void aRecreatedPunchScreenKeepsOnePageOfItsTab() throws Exception {
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        ActivityController<PunchActivity> controller = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup();
        // Recreation restores the fragments saved by the first instance before onCreate runs
        // again.
        controller.recreate();

        // One fragment means the restored tab page is reused; adding a new page on top of it would
        // make the count 2.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        controller.destroy();
    }

    @Test
    public void theStatisticsTabShowsTheMonthOfTheMember() throws Exception {
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        server.respond("/techpark/punch/checkUserStatisticPrivilege", "{\"queryPrivilege\":0}");
        // The expected month is built with the same helper, so it matches that helper's format,
        // whatever the format is.
        String month = DateUtils.getYearMonthByTime1(System.currentTimeMillis());
        // Two abnormal items, and only Late has a nonzero num.
        server.respond("/techpark/punch/monthlyStatisticsByMember", "{\"statisticsMonth\":\"" + month + "\",\"workDayCount\":21,"
                + "\"restDayCount\":9,\"punchStatusStatisticsList\":[{\"itemType\":1,\"itemName\":\"Late\",\"num\":2},"
                + "{\"itemType\":2,\"itemName\":\"Early\",\"num\":0}]}");
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        BottomMenuView menu = activity.findViewById(R.id.bmv_punch_bottom_menu);
        menu.getChildAt(2).performClick();
        // The summary label is built from workDayCount 21 and restDayCount 9.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_punch_sum_static) != null
                && "（出勤：21天 休息：9天）".equals(((TextView) activity.findViewById(R.id.tv_punch_sum_static)).getText().toString())));

        // The privilege check sends the organisation as orgId, while the monthly request sends it
        // as organizationId.
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/techpark/punch/checkUserStatisticPrivilege").params.get("orgId"));
        StandInServer.Request asked = server.lastRequest("/techpark/punch/monthlyStatisticsByMember");
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("organizationId"));
        assertEquals(month, asked.params.get("statisticsMonth"));
        // One row is expected from the two items, matching the single item whose num is nonzero.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_oa_punch_my_static_punch_abnormal)).getAdapter().getItemCount());
        activity.finish();
    }

    @Test
    public void theStatisticsCanBePulledAgainAfterAPulledRefreshFails() throws Exception {
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        server.respond("/techpark/punch/checkUserStatisticPrivilege", "{\"queryPrivilege\":0}");
        String month = DateUtils.getYearMonthByTime1(System.currentTimeMillis());
        server.respond("/techpark/punch/monthlyStatisticsByMember", "{\"statisticsMonth\":\"" + month + "\",\"workDayCount\":21}");
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        ((BottomMenuView) activity.findViewById(R.id.bmv_punch_bottom_menu)).getChildAt(2).performClick();
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_punch_sum_static) != null));
        // The statistics page is found by its class name used as a tag, and its first child
        // fragment is taken as the member's page.
        Fragment statistics = activity.getSupportFragmentManager().findFragmentByTag(PunchStatisticsFragment.class.getName());
        PunchStatisticsMyFragment mine = (PunchStatisticsMyFragment) statistics.getChildFragmentManager().getFragments().get(0);
        SwipeRefreshLayout refresh = mine.getView().findViewById(R.id.swipe_refresh_layout);
        // The test waits until the swipe layout is enabled before starting a refresh.
        assertTrue(waitFor(refresh::isEnabled));

        // Every later monthly request fails with a 500 error.
        server.fail("/techpark/punch/monthlyStatisticsByMember", 500, "busy");
        refresh.setRefreshing(true);
        // The spinner is set on first, as a pull would, since the refresh is started by calling
        // onRefresh directly.
        mine.onRefresh();
        // After the failure the spinner must stop and pulling must stay enabled, so the user can
        // try again.
        assertTrue(waitFor(() -> !refresh.isRefreshing()));
        assertTrue(refresh.isEnabled());
        activity.finish();
    }

    @Test
    public void aMonthDraggedOnTheStatisticsTabIsAskedFor() throws Exception {
        server.respond("/techpark/punch/getPunchDayStatus", "{\"punchType\":0}");
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"http://127.0.0.1/rule\"}");
        server.respond("/techpark/punch/checkUserStatisticPrivilege", "{\"queryPrivilege\":0}");
        // This first answer needs no month, since only the month in the later request is checked.
        server.respond("/techpark/punch/monthlyStatisticsByMember", "{\"workDayCount\":21}");
        PunchActivity activity = Robolectric.buildActivity(PunchActivity.class,
                OATestSupport.startedBy(caller -> PunchActivity.actionActivity(caller, null))).setup().get();
        ((BottomMenuView) activity.findViewById(R.id.bmv_punch_bottom_menu)).getChildAt(2).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/techpark/punch/monthlyStatisticsByMember") != null));

        // Opens the month picker; the expected month below assumes its first wheel is the year and
        // its second the month.
        activity.findViewById(R.id.ll_oa_punch_date).performClick();
        ViewGroup wheels = activity.findViewById(R.id.ll_oa_picker_container);
        Calendar month = Calendar.getInstance();
        // The month wheel moves toward mid-year so it never runs past January or December: in
        // March (index 2) rows is 1 and the wheel moves to April, while in September (index 8)
        // rows is -1 and it moves to August.
        int rows = month.get(Calendar.MONTH) < 6 ? 1 : -1;
        // Dragging the year wheel down one row shows the previous year.
        drag((Picker) wheels.getChildAt(0), 1);
        // Dragging down shows earlier months, so the wheel is dragged by -rows for the expected
        // month to move by +rows.
        drag((Picker) wheels.getChildAt(1), -rows);
        activity.findViewById(R.id.tv_oa_picker_confirm).performClick();

        // One year back, then rows months on: March with rows 1 gives April of the previous year.
        month.add(Calendar.YEAR, -1);
        month.add(Calendar.MONTH, rows);
        String asked = DateUtils.getYearMonthByTime1(month.getTimeInMillis());
        // Only the last monthly request is compared, so requests made before the confirm do not
        // matter.
        assertTrue(waitFor(() -> asked.equals(server.lastRequest("/techpark/punch/monthlyStatisticsByMember").params.get("statisticsMonth"))));
        activity.finish();
    }

    /** Drags a wheel by whole rows as a finger does: down shows earlier rows. */
    private static void drag(Picker wheel, int rows) {
        // One row is taken as the text size plus half the selected area; with a text size of 40
        // and a selected area of 60, a row is 70 pixels, so rows 1 ends at y 170 and rows -1 at y
        // 30.
        float y = 100 + rows * (wheel.getTextSize() + wheel.getSelectedAreaHeight() / 2);
        // Down, move and up form one drag that starts at y 100 and ends where the move left it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        // The up event repeats the move's y, so the release adds no further motion.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
    }
}
