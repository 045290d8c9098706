package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ExceptionWarningTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server, started in
     * setUp and stopped in tearDown.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores a logged-on session built from the response above, so the screens start as a
        // signed-in user.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes any Timber trees planted during the test so they do not log into the next test.
        Timber.uprootAll();
    }

    /**
     * Polls for up to 10 seconds. Each pass runs the tasks pending on the main looper, so
     * callbacks posted by background requests reach the views, then sleeps 10 ms to let worker
     * threads progress. On timeout it returns silently and the assertions that follow fail
     * instead.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The monitors' route checks the exception privilege of its app, then lists the warnings by
     * date; a warning opens its details, which ask for its camera's video and open it when tapped.
     */
    @Test
    public void grantedTheWarningsAreListedByDateAndAWarningOpensItsDetails() throws Exception {
        // A body of true grants the exception privilege, so the fragment goes on to load the
        // warnings.
        server.respond("/aclink/monitor/checkMonitorPrivilege", "true");
        server.respond("/aclink/monitor/listLocalCameras", "{\"aclinkCameras\":[{\"id\":490,\"name\":\"东门出\"}]}");
        // One date holding two warnings should give three rows: the date header at 0, camera 490
        // at 1 and camera 491 at 2. That is why the wait below needs at least three items.
        server.respond("/aclink/monitor/listExceptionWarning", "{\"dates\":[{\"date\":\"2026-12-12\",\"dtos\":["
                + "{\"cameraId\":490,\"cameraName\":\"东门出\",\"exceptionType\":1,\"createTime\":1765500000000},"
                + "{\"cameraId\":491,\"cameraName\":\"东门进\",\"exceptionType\":2,\"createTime\":1765500000000}]}]}");
        server.respond("/aclink/monitor/listCurrentVideo", "{\"videos\":[{\"url\":\"http://127.0.0.1:1/v/491\"}]}");
        Bundle args = new Bundle();
        args.putLong("appId", 31L);
        FragmentLaunch.launch(app, ExceptionWarningFragment.class.getName(), args);
        // Robolectric records started activities rather than running them, so the intent is taken
        // from the application shadow and built into a live activity by the controller.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class, intent).setup();
        Activity activity = controller.get();

        ListView list = activity.findViewById(R.id.list);
        // The adapter can be null until the first reply arrives, hence the null check before
        // counting.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        StandInServer.Request check = server.lastRequest("/aclink/monitor/checkMonitorPrivilege");
        // The appId of 31 from the launch arguments is expected to travel as the string parameter
        // of the privilege check.
        assertEquals("31", check.params.get("appId"));
        assertEquals("exception", check.params.get("privilegeType"));
        assertNotNull(server.lastRequest("/aclink/monitor/listExceptionWarning"));
        WarningItem header = (WarningItem) list.getAdapter().getItem(0);
        assertEquals("2026-12-12", header.getText());
        assertEquals(Long.valueOf(491), ((WarningItem) list.getAdapter().getItem(2)).getDto().getCameraId());

        // Taps row 2, the warning for camera 491, passing 2 as both position and id.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExceptionDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ExceptionDetailActivity> details = Robolectric.buildActivity(ExceptionDetailActivity.class, next).setup();
        // The details screen asks for its camera's video only after it is created, so the request
        // is awaited rather than checked at once.
        waitUntil(() -> server.lastRequest("/aclink/monitor/listCurrentVideo") != null);
        assertEquals("491", server.lastRequest("/aclink/monitor/listCurrentVideo").params.get("cameraId"));
        // Camera 491 is absent from the listLocalCameras reply, so the only reply carrying this
        // name is the tapped warning's own row.
        assertEquals("东门进", ((TextView) details.get().findViewById(R.id.tv_camera_info)).getText().toString());
        // Tapping before the video reply has set the URL would leave nothing to open, so the test
        // waits for it first.
        waitUntil(() -> details.get().getUrl() != null);
        ScreenTap.tap(details.get(), details.get().findViewById(R.id.btn_open_video));
        Intent video = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/v/491", video.getStringExtra(UrlHandler.KEY_URL));
        // Destroys the details screen before its host so both lifecycles end inside the test.
        details.destroy();
        controller.destroy();
    }

    /** Searching the monitors by a label lists the labels; a label lists its cameras' current videos. */
    @Test
    public void aLabelListsTheCurrentVideosOfItsMonitors() throws Exception {
        server.respond("/aclink/monitor/listLabels", "{\"dtos\":[{\"id\":3,\"name\":\"大门\"},{\"id\":4,\"name\":\"车库\"}]}");
        server.respond("/aclink/monitor/listCurrentVideo", "{\"videos\":[{\"name\":\"大门进\",\"url\":\"http://127.0.0.1:1/v/1\"},"
                + "{\"name\":\"大门出\",\"url\":\"http://127.0.0.1:1/v/2\"}]}");
        // A bare activity serves as the starting context, and the intent it starts is captured to
        // build the label screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMonitorByLabelActivity.actionActivity(host);
        ActivityController<SearchMonitorByLabelActivity> labels = Robolectric.buildActivity(SearchMonitorByLabelActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView labelList = labels.get().findViewById(R.id.recycler_view);
        waitUntil(() -> labelList.getAdapter().getItemCount() == 2);
        assertEquals(2, labelList.getAdapter().getItemCount());

        // A RecyclerView lays out no rows until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition returns null. The 1080 by 1920 size only has to fit
        // both rows.
        labelList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        labelList.layout(0, 0, 1080, 1920);
        // Clicks the first label, id 3, which should open the video search for that label.
        labelList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(labels.get()).getNextStartedActivity();
        assertEquals(SearchMonitorActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SearchMonitorActivity> search = Robolectric.buildActivity(SearchMonitorActivity.class, next).setup();
        RecyclerView videos = search.get().findViewById(R.id.recycler_view);
        waitUntil(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());
        // The id of the clicked label is sent as labelId: 3 from the first entry of the listLabels
        // reply.
        assertEquals("3", server.lastRequest("/aclink/monitor/listCurrentVideo").params.get("labelId"));
        search.destroy();
        labels.destroy();
    }

    /** A scroll to the end of the warnings asks for the next page from the first page's anchor and adds its rows below. */
    @Test
    public void theNextPageOfWarningsIsAddedBelowTheFirst() throws Exception {
        server.respond("/aclink/monitor/checkMonitorPrivilege", "true");
        server.respond("/aclink/monitor/listLocalCameras", "{\"aclinkCameras\":[]}");
        // The first page carries nextPageAnchor 77, which the next-page request must send back.
        server.respond("/aclink/monitor/listExceptionWarning", "{\"nextPageAnchor\":77,\"dates\":[{\"date\":\"2026-12-12\",\"dtos\":["
                + "{\"cameraId\":490,\"cameraName\":\"东门出\",\"exceptionType\":1,\"createTime\":1765500000000}]}]}");
        Bundle args = new Bundle();
        args.putLong("appId", 31L);
        FragmentLaunch.launch(app, ExceptionWarningFragment.class.getName(), args);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // Row 1 being a WarningItem means the header and the first warning are both in the
        // adapter.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1
                && list.getAdapter().getItem(1) instanceof WarningItem);
        ExceptionWarningFragment page = null;
        // The test calls the fragment's scroll callbacks directly rather than scrolling the list,
        // so it needs the fragment instance.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ExceptionWarningFragment) page = (ExceptionWarningFragment) f;
        }

        // The same path is registered again, and the test expects the next-page request to receive
        // this second body.
        server.respond("/aclink/monitor/listExceptionWarning", "{\"dates\":[{\"date\":\"2026-12-11\",\"dtos\":["
                + "{\"cameraId\":491,\"cameraName\":\"东门进\",\"exceptionType\":2,\"createTime\":1765400000000}]}]}");
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible 0 with visible count equal to the total count means the last row is on
        // screen. With two rows the call is onScroll(list, 0, 2, 2), which should ask for the next
        // page.
        page.onScroll(list, 0, list.getCount(), list.getCount());
        // The wait ends whether the new date lands above or below the first, and the assertions
        // below then require it below.
        waitUntil(() -> "2026-12-11".equals(header(list, 0)) || "2026-12-11".equals(header(list, 2)));
        assertEquals("77", server.lastRequest("/aclink/monitor/listExceptionWarning").params.get("pageAnchor"));
        assertEquals("2026-12-12", header(list, 0));
        assertEquals("2026-12-11", header(list, 2));
        // Rows after the next page: 0 header 2026-12-12, 1 camera 490, 2 header 2026-12-11, 3
        // camera 491.
        assertEquals(Long.valueOf(491), ((WarningItem) list.getAdapter().getItem(3)).getDto().getCameraId());
        controller.destroy();
    }

    /**
     * Returns the header text at a position, or null when the row is past the end or is not a
     * WarningItem. The bounds check keeps the polling in waitUntil from failing while the list is
     * still short.
     */
    private static String header(ListView list, int position) {
        Object item = position < list.getAdapter().getCount() ? list.getAdapter().getItem(position) : null;
        return item instanceof WarningItem ? ((WarningItem) item).getText() : null;
    }
}
