/*
 * Robolectric tests that drive the app's activity screens end to end: the official, nearby and
 * signed-up lists, the detail tabs, the enrolment roster, sign-up confirmation, QR check-in,
 * cancelling, attachments and the new-activity editor. Each test first sets the server's canned
 * reply or failure for one API path. It then calls the screen's own launcher from a bare host
 * activity and builds the started screen from the captured intent. Next it polls with waitFor,
 * which idles the main looper, until the views or the recorded requests reach the expected state.
 * Intent services are run by invoking their onHandleIntent on a worker thread, and the server, the
 * cancelled field and the EventBus registration are the state that steps share.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentInfoActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityCheckInResultActivity;
import com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityQrCheckinActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.activity.services.CancelSignUpService;
import com.taltevo.android.modual.activity.services.CheckInActivityService;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityPostCommand;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs on Robolectric's simulated Android; SignedInTestBase gives each test a signed-in app and a
 * started server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends SignedInTestBase {

    /**
     * One activity record reused as a list row, as detail JSON and as the check-in DTO; its
     * activityId 501, postId 601 and forumId 1 are the values later asserted in request parameters
     * and started intents.
     */
    private static final String TEA_PARTY = "{\"activityId\":501,\"postId\":601,\"forumId\":1,\"subject\":\"Tea party\"}";

    /**
     * A bare, fully set-up host screen; launchers are called on it so that the intent they start
     * can be read back from its shadow.
     */
    private Activity post() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theOfficialActivitiesAreListedAndOpenTheirDetail() throws Exception {
        // Two activities in the reply; with the list's trailing footer row the adapter reaches
        // three items, which is the count awaited below.
        server.respond("/ui/activity/listOfficialActivitiesByScene", "{\"activities\":[" + TEA_PARTY + ","
                + "{\"activityId\":502,\"postId\":602,\"forumId\":1,\"subject\":\"Yoga\"}]}");
        Activity home = post();
        OfficialActivitesFragment.actionActivity(home, "Activities", null);
        // The launcher starts a generic fragment host screen, which is built and set up here from
        // the captured intent.
        FragmentLaunch list = startedBy(home, FragmentLaunch.class);

        RecyclerView activities = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> activities.getAdapter().getItemCount() == 3));
        layOut(activities);
        // Position 0 holds the first activity of the reply, so the detail intent must carry
        // activityId 501; the list needs layOut first, or findViewHolderForAdapterPosition finds
        // no bound holder.
        tap(activities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.neighbour_container));

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("json").contains("\"activityId\":501"));
    }

    @Test
    public void theOfficialActivitiesScrolledToTheirEndAskForTheNextPage() throws Exception {
        // The same two rows plus nextPageAnchor 9, which marks that a further page exists and is
        // the anchor the next request must send.
        server.respond("/ui/activity/listOfficialActivitiesByScene", "{\"activities\":[" + TEA_PARTY + ","
                + "{\"activityId\":502,\"postId\":602,\"forumId\":1,\"subject\":\"Yoga\"}],\"nextPageAnchor\":9}");
        Activity home = post();
        OfficialActivitesFragment.actionActivity(home, "Activities", null);
        FragmentLaunch list = startedBy(home, FragmentLaunch.class);
        RecyclerView activities = list.findViewById(R.id.recycler_view);
        waitForRequest("/org/checkOfficalPrivilegeByScene"); // sent once the list's reply is handled
        assertTrue(waitFor(() -> activities.getAdapter().getItemCount() == 3));
        layOut(activities);

        // the finger drags the list up and lets go, its last row (the footer) in sight
        long now = SystemClock.uptimeMillis();
        // A slow 300-pixel upward drag over 1.6 s on the list laid out at 1920 pixels; all events
        // share one down time, so they form a single gesture.
        activities.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 600, 0));
        activities.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 540, 450, 0));
        activities.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_MOVE, 540, 300, 0));
        activities.dispatchTouchEvent(MotionEvent.obtain(now, now + 1600, MotionEvent.ACTION_UP, 540, 300, 0));

        // The count must reach two: the first page plus one request for the next page.
        assertTrue(waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/ui/activity/listOfficialActivitiesByScene")).count() == 2));
        // The new request's pageAnchor must be the "9" taken from the first reply's
        // nextPageAnchor.
        assertEquals("9", server.lastRequest("/ui/activity/listOfficialActivitiesByScene").params.get("pageAnchor"));
    }

    /** The sign-ups in "mine" list the same way, each with its own start or stop time (run here, before the screens that leave the loaders' pool busy). */
    @Test
    public void theActivitiesSignedUpForAreListedInMineAndOpenTheirDetail() throws Exception {
        // Three sign-ups: the first has no status, 502 has processStatus 1 with a startTime, and
        // 503 has processStatus 3 with a stopTime; three rows plus the footer give four items.
        server.respond("/user/listSignupActivities", "{\"activities\":[" + TEA_PARTY + ","
                + "{\"activityId\":502,\"postId\":602,\"forumId\":1,\"subject\":\"Yoga\","
                + "\"processStatus\":1,\"startTime\":\"2026-05-02 10:00:00\"},"
                + "{\"activityId\":503,\"postId\":603,\"forumId\":1,\"subject\":\"Run\","
                + "\"processStatus\":3,\"stopTime\":\"2026-05-03 18:30:00\"}]}");
        Activity mine = post();
        EnrollOfMineActivity.actionActivity(mine, "My sign-ups");
        EnrollOfMineActivity activity = startedBy(mine, EnrollOfMineActivity.class);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        layOut(list);
        // Row 1 is activity 502: its status text is built from the month, day and clock time of
        // startTime followed by the status words for processStatus 1; row 2 uses stopTime the same
        // way for processStatus 3.
        assertEquals("5月2日 10:00即将开始", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_process_status)).getText().toString());
        assertEquals("5月3日 18:30已结束", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_process_status)).getText().toString());
        // Tapping row 1 must open the detail of 502, which shows that adapter positions follow
        // reply order with no header row.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.neighbour_container));

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("json").contains("\"activityId\":502"));
    }

    @Test
    public void theDetailLoadsItsTopicAndShowsTheDetailAndCommentTabs() throws Exception {
        // The topic reply's childCount 3 is the number the comment tab's title is expected to show
        // in brackets.
        server.respond("/forum/getTopic", "{\"id\":601,\"contentUrl\":\"http://127.0.0.1:1/a\",\"interactFlag\":1,\"childCount\":3}");
        Activity home = post();
        ActivityDetailActivity.actionActivity(home, TEA_PARTY);
        ActivityDetailActivity detail = startedBy(home, ActivityDetailActivity.class);

        // The topic is requested with the activity's postId 601 as topicId and its forumId 1, both
        // read from TEA_PARTY.
        StandInServer.Request sent = waitForRequest("/forum/getTopic");
        assertEquals("601", sent.params.get("topicId"));
        assertEquals("1", sent.params.get("forumId"));
        // The action bar title comes from the subject in the JSON passed to the launcher; the
        // topic reply has no subject.
        assertEquals("Tea party", detail.getSupportActionBar().getTitle().toString());
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Polls because the tabs appear only after the topic reply is handled.
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("评论(3)", tabs.getTabAt(1).getText().toString());
    }

    /** The enrolment screen of activity 501, once its first page is listed (header, rows, footer). */
    private FragmentLaunch enrolment(int rows) throws Exception {
        Activity home = post();
        ActivityEnrollDetailFragment.actionActivity(home, 501L);
        FragmentLaunch enrolment = startedBy(home, FragmentLaunch.class);
        ListView list = enrolment.findViewById(R.id.list_enroll_members);
        // The ListView adapter holds a header and a footer around the roster, so N members give N
        // + 2 items; layOut afterwards makes getChildAt return real rows.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == rows + 2));
        layOut(list);
        return enrolment;
    }

    @Test
    public void theEnrolmentIsListedWhenTheServerLeavesOutTheCreatorFlag() throws Exception {
        // The reply has no creatorFlag at all, and the roster must still render, with member Li in
        // the first row after the header.
        server.respond("/activity/findActivityDetails", "{\"activity\":{\"activityId\":501,\"subject\":\"Tea party\","
                + "\"checkinFlag\":0,\"confirmFlag\":0},\"roster\":[{\"id\":1,\"uid\":31,\"userName\":\"Li\"}]}");
        FragmentLaunch enrolment = enrolment(1);

        ListView list = enrolment.findViewById(R.id.list_enroll_members);
        // Child 1 is the first member row because child 0 is the header.
        assertEquals("Li", ((TextView) list.getChildAt(1).findViewById(R.id.tv_display_name)).getText().toString());
    }

    @Test
    public void aMemberWithoutAConfirmFlagIsListedToTheCreator() throws Exception {
        // creatorFlag 1 and confirmFlag 1 make the viewer the creator of an activity that needs
        // confirmation, while Li's roster entry carries no confirm flag of its own.
        server.respond("/activity/findActivityDetails", "{\"creatorFlag\":1,\"activity\":{\"activityId\":501,"
                + "\"subject\":\"Tea party\",\"checkinFlag\":0,\"confirmFlag\":1},"
                + "\"roster\":[{\"id\":1,\"uid\":31,\"userName\":\"Li\"}]}");
        FragmentLaunch enrolment = enrolment(1);

        View row = ((ListView) enrolment.findViewById(R.id.list_enroll_members)).getChildAt(1);
        assertEquals("Li", ((TextView) row.findViewById(R.id.tv_display_name)).getText().toString());
        // For such a member the admin option block must stay GONE.
        assertEquals(View.GONE, row.findViewById(R.id.layout_admin_options).getVisibility());
    }

    @Test
    public void aMemberTappedInTheEnrolmentOpensTheirProfile() throws Exception {
        server.respond("/activity/findActivityDetails", "{\"creatorFlag\":0,\"activity\":{\"activityId\":501,"
                + "\"subject\":\"Tea party\",\"checkinFlag\":0,\"confirmFlag\":0},"
                + "\"roster\":[{\"id\":1,\"uid\":31,\"userName\":\"Li\"}]}");
        FragmentLaunch enrolment = enrolment(1);

        ListView list = enrolment.findViewById(R.id.list_enroll_members);
        // performItemClick does not go through tap, so the clock is advanced one second here to
        // clear the app's one-tap-per-half-second gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 1 is Li's row, so the profile intent must carry uid 31 as key_user_id; because
        // getLongExtra defaults to 0, a missing extra fails the assertion.
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));

        Intent profile = shadowOf(enrolment).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(31L, profile.getLongExtra("key_user_id", 0));
    }

    @Test
    public void aFailedEnrolmentLoadIsSentAgainOnRetry() throws Exception {
        // Every call to this path now gets HTTP 500, so the first load fails and the message
        // layout shows.
        server.fail("/activity/findActivityDetails", 500, "busy");
        Activity home = post();
        ActivityEnrollDetailFragment.actionActivity(home, 501L);
        FragmentLaunch enrolment = startedBy(home, FragmentLaunch.class);
        View retry = enrolment.findViewById(R.id.layout_msg);
        assertTrue(waitFor(() -> {
            // waitFor's plain idle runs only tasks that are already due; advancing the looper
            // clock by 100 ms on each poll also runs posts scheduled for later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return retry.isShown();
        }));

        // The retry must send the same request again; two recorded requests for the path prove it,
        // even though the second one also fails.
        tap(retry);
        assertTrue(waitFor(() -> server.requests().stream()
                .filter(r -> r.path.endsWith("/activity/findActivityDetails")).count() == 2));
    }

    @Test
    public void aConfirmedSignUpIsSentAndClosesTheConfirmation() throws Exception {
        server.respond("/activity/signup", "{\"activityId\":501}");
        Activity home = post();
        ActivityConfirmSignUpActivity.actionActivity(home, TEA_PARTY);
        ActivityConfirmSignUpActivity confirm = startedBy(home, ActivityConfirmSignUpActivity.class);

        // The confirmation screen's content root holds the subject TextView as its first child and
        // the confirm Button as its second; the casts depend on that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Tea party", ((TextView) root.getChildAt(0)).getText().toString());
        tap((Button) root.getChildAt(1));

        // The sign-up request carries activityId 501 from TEA_PARTY, and the screen must then
        // finish on its own.
        assertEquals("501", waitForRequest("/activity/signup").params.get("activityId"));
        assertTrue(waitFor(confirm::isFinishing));
    }

    @Test
    public void aScannedCheckInIsSentByTheServiceAndItsResultShown() throws Exception {
        server.respond("/activity/checkin", "{}");
        // Granted before the check-in screen is built, so its setup runs with camera access
        // already given.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity home = post();
        ActivityQrCheckinActivity.actionActivity(home, GsonHelper.fromJson(TEA_PARTY, ActivityDTO.class));
        ActivityQrCheckinActivity checkIn = startedBy(home, ActivityQrCheckinActivity.class);
        ShadowActivity.IntentForResult started;
        // Entries with a negative request code were started without asking for a result and are
        // skipped; the loop stops at the first entry started for a result, which must be the
        // scanner.
        do {
            started = shadowOf(checkIn).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        Intent scan = started.intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // An OK result with an empty intent comes back as from the scanner; the screen must then
        // finish and start the check-in service.
        shadowOf(checkIn).receiveResult(scan, Activity.RESULT_OK, new Intent());
        assertTrue(checkIn.isFinishing());

        // Robolectric records the service start without running it, so the intent is taken from
        // the screen's shadow and the service is run by hand below.
        Intent service = shadowOf(checkIn).getNextStartedService();
        assertEquals(CheckInActivityService.class.getName(), service.getComponent().getClassName());
        // the service handles the intent on a worker thread, as an IntentService does in the app
        CheckInActivityService checkInService = Robolectric.buildService(CheckInActivityService.class, service).create().get();
        // onHandleIntent is reached by reflection; a reflection failure is rethrown on the worker
        // as an AssertionError.
        Method handle = CheckInActivityService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(checkInService, service);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // A daemon thread cannot keep the JVM alive if the handler hangs; meanwhile waitFor keeps
        // idling the main looper, so work the handler hands to the main thread can run while the
        // test waits.
        worker.setDaemon(true);
        worker.start();
        assertTrue(waitFor(() -> !worker.isAlive()));

        // The check-in request carries activityId 501 from the DTO passed to the launcher.
        assertEquals("501", server.lastRequest("/activity/checkin").params.get("activityId"));
        // The result screen is started through the application context, so it is read from the
        // application's shadow and not from the check-in screen's.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCheckInResultActivity.class.getName(), result.getComponent().getClassName());
        ActivityCheckInResultActivity shown = Robolectric.buildActivity(ActivityCheckInResultActivity.class, result).setup().get();
        // The first child of the result screen's content root holds the outcome text, and a
        // successful reply must give the success text.
        assertEquals("签到成功", ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aCheckInThatGetsNoReplyShowsItFailed() throws Exception {
        // The reply is HTML rather than JSON, so nothing can be parsed from it; the service must
        // still start the result screen, this time with the failure text.
        server.respondRaw("/activity/checkin", "<html>502 Bad Gateway</html>");
        Activity home = post();
        // The service is started directly through its static helper, without the scan screen.
        CheckInActivityService.startService(home, 1L, 601L, 501L);
        Intent service = shadowOf(home).getNextStartedService();
        handleOnWorker(Robolectric.buildService(CheckInActivityService.class, service).create().get(), service);

        Intent result = shadowOf(app).getNextStartedActivity();
        assertNotNull(result);
        ActivityCheckInResultActivity shown = Robolectric.buildActivity(ActivityCheckInResultActivity.class, result).setup().get();
        assertEquals("签到失败", ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    /**
     * Set by the subscriber below; with EventBus's default posting thread mode it is written on
     * the worker thread that posts the event, so it is volatile to be seen from the test thread.
     */
    private volatile CancelSignUpEvent cancelled;

    @Subscribe
    public void onCancelSignUpEvent(CancelSignUpEvent event) {
        cancelled = event;
    }

    @Test
    public void aCancelThatGetsNoReplyStillTellsItsSubscribers() throws Exception {
        server.respondRaw("/activity/cancelSignup", "<html>502 Bad Gateway</html>");
        Activity home = post();
        CancelSignUpService.startService(home, 501L);
        Intent service = shadowOf(home).getNextStartedService();
        // Registered only around the service run and removed in finally, so this instance never
        // stays subscribed into later tests, even when the run throws.
        EventBus.getDefault().register(this);
        try {
            handleOnWorker(Robolectric.buildService(CancelSignUpService.class, service).create().get(), service);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals("501", server.lastRequest("/activity/cancelSignup").params.get("activityId"));
        // The cancel event must be posted even though the reply was unusable, and in that case it
        // carries no activity DTO.
        assertNotNull(cancelled);
        assertNull(cancelled.getActivityDTO());
    }

    /** Runs the service's onHandleIntent on a worker thread, as an IntentService does in the app. */
    private static void handleOnWorker(android.app.Service service, Intent intent) throws Exception {
        // getDeclaredMethod finds only methods declared on the exact runtime class, so the service
        // class itself must declare onHandleIntent; an inherited one gives NoSuchMethodException.
        Method handle = service.getClass().getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        worker.setDaemon(true);
        worker.start();
        // Returns only after the worker has ended; if the worker runs past waitFor's 10 s limit
        // the assertion fails and the daemon thread is left behind.
        assertTrue(waitFor(() -> !worker.isAlive()));
    }

    @Test
    public void theAttachmentsAreListedAndOneOpensItsInfo() throws Exception {
        // Two attachments plus the footer row give three items; position 1 is the second
        // attachment, map.doc.
        server.respond("/activity/listActivityAttachments", "{\"attachments\":["
                + "{\"id\":1,\"name\":\"agenda.pdf\",\"contentUrl\":\"http://127.0.0.1:1/agenda.pdf\",\"fileSize\":2048},"
                + "{\"id\":2,\"name\":\"map.doc\",\"contentUrl\":\"http://127.0.0.1:1/map.doc\",\"fileSize\":4096}]}");
        Activity home = post();
        ActivityAttachmentsActivity.actionActivity(home, 501L);
        ActivityAttachmentsActivity attachments = startedBy(home, ActivityAttachmentsActivity.class);

        assertEquals("501", waitForRequest("/activity/listActivityAttachments").params.get("activityId"));
        RecyclerView list = attachments.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        layOut(list);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("map.doc", ((TextView) second.findViewById(R.id.tv_file_name)).getText().toString());
        // Tapping the whole row of the second attachment must open the attachment info screen.
        tap(second);

        Intent info = shadowOf(attachments).getNextStartedActivity();
        assertEquals(ActivityAttachmentInfoActivity.class.getName(), info.getComponent().getClassName());
    }

    @Test
    public void aListScrolledToItsLastPageAsksForNoFurtherPage() throws Exception {
        // One attachment and no nextPageAnchor, so this reply is the last page.
        server.respond("/activity/listActivityAttachments", "{\"attachments\":["
                + "{\"id\":1,\"name\":\"agenda.pdf\",\"contentUrl\":\"http://127.0.0.1:1/agenda.pdf\",\"fileSize\":2048}]}");
        Activity home = post();
        ActivityAttachmentsActivity.actionActivity(home, 501L);
        ActivityAttachmentsActivity attachments = startedBy(home, ActivityAttachmentsActivity.class);
        RecyclerView list = attachments.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        layOut(list);

        // the finger drags the list up and lets go, its last row (the footer) in sight
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 540, 450, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_MOVE, 540, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1600, MotionEvent.ACTION_UP, 540, 300, 0));
        // The drag ends with the list at rest, with no fling still running when the checks start.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        // A real one-second wait and then a looper idle give any request sent on a background
        // thread, and its reply, time to land, so the counts below are not read too early.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        // Still one request and two items: reaching the end of the last page asks for nothing
        // more.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/activity/listActivityAttachments")).count());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theNearbyActivitiesScrolledToTheEndLoadTheNextPageThatTheReplyNames() throws Exception {
        // First page: one activity plus nextPageAnchor 5; with the footer the list holds two
        // items.
        server.respond("/ui/activity/listNearbyActivitiesByScene", "{\"activities\":[" + TEA_PARTY + "],\"nextPageAnchor\":5}");
        Activity home = post();
        ActivitiesFragment.actionActivity(home, "Activities", 1, null);
        FragmentLaunch activities = startedBy(home, FragmentLaunch.class);
        RecyclerView list = activities.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        layOut(list);
        // Replaces the canned reply for this path before the drag, so the second request gets a
        // page with Yoga and no further anchor.
        server.respond("/ui/activity/listNearbyActivitiesByScene",
                "{\"activities\":[{\"activityId\":502,\"postId\":602,\"forumId\":1,\"subject\":\"Yoga\"}]}");

        // the finger drags the list up and lets go, its last row (the footer) in sight
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 540, 450, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_MOVE, 540, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1600, MotionEvent.ACTION_UP, 540, 300, 0));

        assertTrue(waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/ui/activity/listNearbyActivitiesByScene")).count() == 2));
        // The second request sends pageAnchor "5", taken from the first reply, and its one row is
        // appended, giving three items.
        assertEquals("5", server.lastRequest("/ui/activity/listNearbyActivitiesByScene").params.get("pageAnchor"));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
    }

    /** The views of a class under a view, in layout order. */
    private static <T extends View> java.util.List<T> all(View view, Class<T> type, java.util.List<T> found) {
        // A view is collected only if it and all its ancestors are visible (isShown), so hidden
        // subtrees add nothing even though the walk still enters them; children are visited
        // depth-first by index.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Picks a time as a user does: the row opens the picker, whose OK keeps the time shown. */
    private static void pickTime(View row) {
        tap(row);
        // The latest dialog must be an appcompat AlertDialog or the cast throws; pressing its
        // positive button keeps the time the picker opened with.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the button's handler and the row's text update run before the next pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the activity's subject and picks its start and end times; returns the form. */
    private static View subjectAndTimes(AddActivityActivity editor) {
        View form = editor.findViewById(R.id.subLayout);
        // The first shown EditText on the form is taken as the subject field.
        all(form, EditText.class, new ArrayList<>()).get(0).setText("Football match");
        java.util.List<View> times = all(form, View.class, new ArrayList<>());
        // All shown views are gathered and then narrowed to the date-time rows; in layout order
        // the first is the start time and the second the end time.
        times.removeIf(v -> v.getId() != R.id.editer_date_time_picker_content);
        pickTime(times.get(0));
        pickTime(times.get(1));
        return form;
    }

    @Test
    public void anActivityWithoutAPlaceSaysSoAndIsNotSent() throws Exception {
        Activity home = post();
        AddActivityActivity.actionActivity(home, 1, false, 1L, null);
        // The editor is built straight from the started intent, and the controller is kept so the
        // screen can be destroyed at the end.
        ActivityController<AddActivityActivity> opened = Robolectric.buildActivity(AddActivityActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        AddActivityActivity editor = opened.get();
        subjectAndTimes(editor);

        // One second passes so that the send click is not swallowed by the tap gate after the last
        // picker tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menu_forum_send));
        // With the subject and times set but no place, sending must show the place-required toast.
        assertEquals(app.getString(R.string.add_activity_place_required), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no create request may have reached the server.
        assertNull(server.lastRequest("/ui/forum/newTopicByScene"));
        // Destroying the editor ends its lifecycle inside this test.
        opened.destroy();
    }

    @Test
    public void anActivityWithItsTimeAndPlaceIsCreatedFromTheActivitiesTab() throws Exception {
        // Two categories are offered; the posted command's contentCategoryId is expected to be 3,
        // the id of the first one.
        server.respond("/activity/listActivityCategory", "{\"activityCategoryList\":[{\"id\":3,\"name\":\"Sports\"},"
                + "{\"id\":4,\"name\":\"Music\"}]}");
        Activity home = post();
        // The tab's config JSON; its categoryId 1 and scope 1 are the values expected back in the
        // posted command.
        ActivitiesScrollableTabFragment.actionActivity(home, "Activities",
                "{\"categoryId\":1,\"publishPrivilege\":0,\"livePrivilege\":1,\"scope\":1,\"style\":4}");
        FragmentLaunch tab = startedBy(home, FragmentLaunch.class);
        // The add button sits inside the view pager's page, so it is searched for under the pager;
        // the polling advances the clock until the button is shown.
        View fab = tab.findViewById(R.id.viewpager).findViewById(R.id.fab);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fab.isShown();
        }));
        tap(fab);
        AddActivityActivity editor = startedBy(tab, AddActivityActivity.class);
        // The editor title is the new-item prefix joined to the activity post label.
        assertEquals("新建" + app.getString(R.string.forum_post_activity), String.valueOf(editor.getSupportActionBar().getTitle()));

        View form = subjectAndTimes(editor);
        java.util.List<TextView> labels = all(form, TextView.class, new ArrayList<>());
        // Keeps only the TextView whose text equals the place label; its parent is the clickable
        // place row.
        labels.removeIf(v -> !app.getString(R.string.add_activity_place).contentEquals(v.getText()));
        tap((View) labels.get(0).getParent());
        // The place row must open the map screen.
        assertEquals(LocateAddressActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // the map's choice, as LocateAddressActivity hands it on when confirmed
        EventBus.getDefault().post(new Address("Shenzhen", "Park stadium", "1 Park Road", 22.5, 113.9));

        // The clock moves one second so that work posted from the address event runs and the send
        // tap clears the gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menu_forum_send));
        StandInServer.Request sent = waitForRequest("/ui/forum/newTopicByScene");
        // embeddedAppId 3 and contentCategory 1010 are the expected request parameters, and the
        // subject is the one typed into the form.
        assertEquals("3", sent.params.get("embeddedAppId"));
        assertEquals("1010", sent.params.get("contentCategory"));
        assertEquals("Football match", sent.params.get("subject"));
        // embeddedJson carries the whole activity command; its location and longitude come from
        // the posted Address's third and last arguments.
        ActivityPostCommand activity = GsonHelper.fromJson(sent.params.get("embeddedJson"), ActivityPostCommand.class);
        assertEquals("Football match", activity.getSubject());
        assertEquals("1 Park Road", activity.getLocation());
        assertEquals(113.9, activity.getLongitude(), 0.0);
        assertNotNull(activity.getStartTime());
        assertNotNull(activity.getStopTime());
        // scope 1 and categoryId 1 equal those in the tab's config JSON, and contentCategoryId 3
        // equals the first listed category's id; videoSupportType 1 and officialFlag 0 are
        // expected as well.
        assertEquals(Byte.valueOf((byte) 1), activity.getScope());
        assertEquals(Long.valueOf(1), activity.getCategoryId());
        assertEquals(Long.valueOf(3), activity.getContentCategoryId());
        assertEquals(Byte.valueOf((byte) 1), activity.getVideoSupportType());
        assertEquals(Byte.valueOf((byte) 0), activity.getOfficialFlag());
        // Once the post is sent, the editor must close itself.
        assertTrue(waitFor(editor::isFinishing));
    }
}
