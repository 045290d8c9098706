/*
 * Exercises the access statistics screens under Robolectric against a StandInServer that returns
 * canned JSON per path and records requests. The door-open page loads today's figures and opens a
 * record list whose filter sends an auth type and an open method. The enter page reloads for a
 * month chosen in its time sheet, and its record link lists that month. Its door picker still
 * loads when the door list fails. A community chosen through EventBus drops the chosen door. Tests
 * poll with waitUntil while idling the main looper, then assert on both views and the parameters
 * the server received.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AccessControlActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.EnterFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.EnterRecordActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.MonthFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.TimeBottomSheetDialogFragment;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * A fresh server per test instance, so no response or recorded request carries over between
     * tests.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, so every request made during the test reaches this
        // server.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Polls for up to 10 000 ms, idling the main looper every 10 ms so posted callbacks run; a
     * timeout falls through to the assertion that follows.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns null when the view is not inflated yet, so polling conditions can call it without a
     * NullPointerException.
     */
    private static String text(FragmentActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The statistics open on the door-open page: it asks for today's figures by hour and shows the totals. */
    @Test
    public void theDoorOpenPageShowsTheTotalsOfItsRequest() throws Exception {
        // Only openTotal, permOpenTotal and tempOpenTotal are checked below, as 12, 8 and 4.
        server.respond("/aclink/getDoorOpenStatistics", "{\"dataByEvent\":{\"openTotal\":12,\"permOpenTotal\":8,"
                + "\"tempOpenTotal\":4,\"bluetoothTotal\":5,\"faceTotal\":7}}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opened through actionActivity here; the other tests build the activity directly without
        // an intent.
        AclinkStatisticsActivity.actionActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<AclinkStatisticsActivity> controller = Robolectric.buildActivity(AclinkStatisticsActivity.class, intent).setup();
        AclinkStatisticsActivity activity = controller.get();

        waitUntil(() -> "12".equals(text(activity, R.id.tv_open_door_total_count)) && "8".equals(text(activity, R.id.tv_common_count)));
        assertEquals("12", text(activity, R.id.tv_open_door_total_count));
        assertEquals("8", text(activity, R.id.tv_common_count));
        assertEquals("4", text(activity, R.id.tv_temp_count));
        StandInServer.Request sent = server.lastRequest("/aclink/getDoorOpenStatistics");
        assertNotNull(sent);
        // The first load uses time axis 0.
        assertEquals("0", sent.params.get("timeAxisType"));
        controller.destroy();
    }

    /** The records behind the door-open figures list today's openings; the filter asks again for an auth type and an open method. */
    @Test
    public void theDoorOpenRecordsAreFilteredByAuthTypeAndMethod() throws Exception {
        // An empty figures object lets the page load so its record link can be used.
        server.respond("/aclink/getDoorOpenStatistics", "{}");
        // One record with authType 1 and eventType 5, so the list has at least one row.
        server.respond("/aclink/getDoorOpenRecord", "{\"dtos\":[{\"userName\":\"张三\",\"authType\":1,\"eventType\":5}]}");
        ActivityController<AclinkStatisticsActivity> controller = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup();
        AclinkStatisticsActivity activity = controller.get();
        waitUntil(() -> activity.findViewById(R.id.tv_open_door_record) != null);
        activity.findViewById(R.id.tv_open_door_record).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenDoorRecordActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<OpenDoorRecordActivity> records = Robolectric.buildActivity(OpenDoorRecordActivity.class, next).setup();
        OpenDoorRecordActivity recordActivity = records.get();
        RecyclerView list = recordActivity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // startTime is epoch milliseconds; only its day of the year is compared with today's.
        start.setTimeInMillis(Long.parseLong(server.lastRequest("/aclink/getDoorOpenRecord").params.get("startTime")));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));

        ((CheckBox) recordActivity.findViewById(R.id.iv_filter)).setChecked(true);
        // Idles after the filter box is checked so its panel is ready before the chips are set.
        shadowOf(Looper.getMainLooper()).idle();
        ((ChipGroup) recordActivity.findViewById(R.id.chip_group_auth_type)).check(R.id.chip_auth_temp);
        ((ChipGroup) recordActivity.findViewById(R.id.chip_group_open_method)).check(R.id.chip_method_face);
        // Snapshots the total request count so the wait ends on whatever request the confirm sends
        // next.
        int before = server.requests().size();
        recordActivity.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> server.requests().size() > before);
        StandInServer.Request filtered = server.lastRequest("/aclink/getDoorOpenRecord");
        // The temp auth chip is sent as authType 1 and the face method chip as eventType 5.
        assertEquals("1", filtered.params.get("authType"));
        assertEquals("5", filtered.params.get("eventType"));
        records.destroy();
        controller.destroy();
    }

    /** The enter page asks again for the month that its picker chooses; its records link lists that month's entries. */
    @Test
    public void theEnterPageAsksForTheChosenMonthAndListsItsRecords() throws Exception {
        server.respond("/aclink/getDoorOpenStatistics", "{}");
        // The "in" totals give 9, which the enter page must show as its total once it has loaded.
        server.respond("/aclink/getFaceRecStatistics", "{\"in\":{\"total\":9,\"formalAuthTotal\":6,"
                + "\"tempAuthTotal\":2,\"noAuthTotal\":1}}");
        server.respond("/aclink/getFaceRecRecord", "{\"dtos\":[{\"nickName\":\"张三\",\"enterStatus\":1},"
                + "{\"nickName\":\"李四\",\"enterStatus\":1}]}");
        ActivityController<AclinkStatisticsActivity> controller = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup();
        AclinkStatisticsActivity activity = controller.get();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Waits for the enter page to have a view and for its total to read 9, which proves its
        // first statistics request was answered.
        waitUntil(() -> enterPage(activity) != null && "9".equals(((TextView) enterPage(activity).requireView()
                .findViewById(R.id.tv_open_door_total_count)).getText().toString()));
        EnterFragment page = enterPage(activity);
        assertEquals("0", server.lastRequest("/aclink/getFaceRecStatistics").params.get("timeAxisType"));

        page.requireView().findViewById(R.id.tv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time sheet is shown in the page's child fragment manager under the tag "enter".
        TimeBottomSheetDialogFragment sheet = (TimeBottomSheetDialogFragment) page.getChildFragmentManager().findFragmentByTag("enter");
        ((SegmentControl) sheet.requireView().findViewById(R.id.segment_control)).getChildAt(1).performClick();
        // Idles after the second segment is clicked so the month fragment gets its view.
        shadowOf(Looper.getMainLooper()).idle();
        // The month fragment's root view is the ListView of months.
        ListView months = (ListView) ((Fragment) sheet.mMonthFragment).requireView();
        int before = server.requests().size();
        // Item 1 picks the previous month, as the label and the record request's start show.
        months.performItemClick(months, 1, 1);
        waitUntil(() -> server.requests().size() > before);
        StandInServer.Request asked = server.lastRequest("/aclink/getFaceRecStatistics");
        // A month choice switches the request to time axis 1.
        assertEquals("1", asked.params.get("timeAxisType"));
        // Builds the expected month: the first day of the current month, then one month back.
        // MONTH is zero-based, so +1 gives the shown number; in March, MONTH becomes 1 and the
        // label starts with 2.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        assertEquals((month.get(Calendar.MONTH) + 1) + "月", ((TextView) page.requireView().findViewById(R.id.tv_time)).getText().toString());

        page.requireView().findViewById(R.id.tv_open_door_record).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterRecordActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EnterRecordActivity> records = Robolectric.buildActivity(EnterRecordActivity.class, next).setup();
        RecyclerView list = records.get().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // getData counts only the two record rows, while the wait above only checks for at least 2
        // items.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        StandInServer.Request listed = server.lastRequest("/aclink/getFaceRecRecord");
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Long.parseLong(listed.params.get("startTime")));
        // The record list starts on the first day of the chosen month and asks for enterStatus 1.
        assertEquals(month.get(Calendar.MONTH), start.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals("1", listed.params.get("enterStatus"));
        records.destroy();
        controller.destroy();
    }

    /** The enter page's door picker still offers all doors when the server fails to list them. */
    @Test
    public void theDoorPickerOffersAllDoorsWhenTheListFails() throws Exception {
        server.respond("/aclink/getDoorOpenStatistics", "{}");
        server.respond("/aclink/getFaceRecStatistics", "{}");
        // The door list request fails with status 500.
        server.fail("/aclink/listDoorAccessGroup", 500, "服务器错误");
        ActivityController<AclinkStatisticsActivity> controller = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup();
        AclinkStatisticsActivity activity = controller.get();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        waitUntil(() -> enterPage(activity) != null);
        enterPage(activity).requireView().findViewById(R.id.tv_ac).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessControlActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AccessControlActivity> picker = Robolectric.buildActivity(AccessControlActivity.class, next).setup();
        // The picker must still reach LOADING_SUCCESS despite the failed list.
        waitUntil(() -> picker.get().mUiProgress.getProgress() == UiProgress.LOADING_SUCCESS);
        assertEquals(UiProgress.LOADING_SUCCESS, picker.get().mUiProgress.getProgress());
        RecyclerView doors = picker.get().findViewById(R.id.recyclerView);
        // The single item left is the all-doors entry.
        assertEquals(1, doors.getAdapter().getItemCount());
        picker.destroy();
        controller.destroy();
    }

    /**
     * A door chosen in the enter page's picker filters its figures; choosing another community afterwards asks
     * for all of that community's doors again.
     */
    @Test
    public void anotherCommunityDropsTheChosenDoor() throws Exception {
        server.respond("/aclink/getDoorOpenStatistics", "{}");
        server.respond("/aclink/getFaceRecStatistics", "{}");
        // Two doors, ids 7 and 8, so the picker shows 3 items: the all-doors entry and the two
        // doors.
        server.respond("/aclink/listDoorAccessGroup", "{\"doors\":[{\"id\":7,\"name\":\"东门\"},{\"id\":8,\"name\":\"西门\"}]}");
        ActivityController<AclinkStatisticsActivity> controller = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup();
        AclinkStatisticsActivity activity = controller.get();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        waitUntil(() -> enterPage(activity) != null && server.lastRequest("/aclink/getFaceRecStatistics") != null);
        EnterFragment page = enterPage(activity);
        page.requireView().findViewById(R.id.tv_ac).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<AccessControlActivity> picker = Robolectric.buildActivity(AccessControlActivity.class, next).setup();
        RecyclerView doors = picker.get().findViewById(R.id.recyclerView);
        waitUntil(() -> doors.getAdapter().getItemCount() == 3);
        // The picker is laid out at 1080 by 1920 so that view holders exist for the click below.
        doors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        doors.layout(0, 0, 1080, 1920);
        // Position 1 is the first door, id 7.
        doors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        // The picker's result is handed back to the statistics activity by hand, so the enter page
        // receives it through its activity.
        shadowOf(activity).receiveResult(next, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The chosen door 7 is sent as doorId, and its name fills the door field.
        waitUntil(() -> "7".equals(server.lastRequest("/aclink/getFaceRecStatistics").params.get("doorId")));
        assertEquals("东门", ((TextView) page.requireView().findViewById(R.id.tv_ac)).getText().toString());
        assertEquals("7", server.lastRequest("/aclink/getFaceRecStatistics").params.get("doorId"));

        // Builds a community choice with id 300, posted on the default EventBus as the community
        // chooser would.
        ChooseModel community = new ChooseModel();
        community.id = 300L;
        community.name = "二期";
        community.data = (byte) 0;
        ChooseEvent event = new ChooseEvent();
        event.setPosition(1);
        event.setChooseModel(community);
        EventBus.getDefault().post(event);
        // The reload for community 300 must carry no doorId, and the door field must return to the
        // all-doors label.
        waitUntil(() -> "300".equals(server.lastRequest("/aclink/getFaceRecStatistics").params.get("ownerId")));
        StandInServer.Request asked = server.lastRequest("/aclink/getFaceRecStatistics");
        assertEquals("300", asked.params.get("ownerId"));
        assertNull(asked.params.get("doorId"));
        assertEquals("全部", ((TextView) page.requireView().findViewById(R.id.tv_ac)).getText().toString());
        picker.destroy();
        controller.destroy();
    }

    /**
     * Returns the first EnterFragment that already has a view, or null, so callers can poll until
     * the pager has created the page after setCurrentItem.
     */
    private static EnterFragment enterPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterFragment && f.getView() != null) return (EnterFragment) f;
        }
        return null;
    }
}
