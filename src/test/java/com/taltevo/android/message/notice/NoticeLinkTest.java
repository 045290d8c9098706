/*
 * Tests a notice end to end against a local server. The user is signed in, MessageManager is
 * initialised, and a notice parsed from JSON is delivered through the message receiver as a
 * real-time message. Once the session's snapshots exist, Router opens the notice list. The test
 * waits for the RecyclerView to fill and checks that the row's detail link is visible. It then
 * taps the row and checks that EnterpriseNoticeDetailActivity was started with the bulletin id
 * from the notice's route. signIn and waitFor come from AccountScreensTest.
 */
package com.taltevo.android.message.notice;

import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** A notice with a link: its row offers the detail, and a tap opens the notice's route. */
@RunWith(RobolectricTestRunner.class)
public class NoticeLinkTest {
    /**
     * Started in the test with server.start(0), and the value it returns becomes the app's server
     * base; tearDown stops it.
     */
    private final StandInServer server = new StandInServer(null);

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void aNoticesLinkOpensItsRoute() throws Exception {
        StaticUtils.setServerBase(server.start(0));
        signIn(RuntimeEnvironment.getApplication(), "{\"id\":9,\"nickName\":\"Li\"}");
        MessageManager.init();
        // meta-object is JSON text nested inside the JSON, hence the doubled escaping. Its url
        // carries bulletinId 5, which the detail screen must receive as a long. The
        // meta-object-type is MESSAGE_ROUTER, the kind of notice this test expects to open a
        // route.
        MessageDTO notice = GsonHelper.fromJson("{\"appId\":1,\"senderUid\":30,\"storeSequence\":1,\"createTime\":1700000000000,"
                + "\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],\"bodyType\":\"TEXT\",\"body\":\"New bulletin\","
                + "\"meta\":{\"message-subject\":\"Bulletin\",\"meta-object-type\":\"MESSAGE_ROUTER\","
                + "\"meta-object\":\"{\\\"url\\\":\\\"zl://enterprise-bulletin/detail?bulletinId=5&organizationId=7\\\"}\"}}",
                MessageDTO.class);
        MessageApp.getMessageReceiver().onReceiveRealTimeMessage(1L, notice);
        // The notice lands in the user-to-user session with sender 30. Its identifier is used to
        // wait for stored snapshots and to delete the messages at the end.
        String session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToUserSession(30L).getSessionIdentifier();
        // waitFor drives the main looper and polls until snapshots for the session are non-null.
        waitFor(() -> ConversationUtils.getMessageSnapshots(RuntimeEnvironment.getApplication(), session) != null);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(caller, "zl://message/notice-list?dstChannel=user&dstChannelId=9&senderUid=30");
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // layOut always returns false, so the condition calls it on every poll to force a layout
        // until rows appear. The RecyclerView only creates children once it is measured and laid
        // out.
        waitFor(() -> list.getChildCount() > 0 || layOut(list));
        View row = list.getChildAt(0);
        // The detail link shows only if the row took the notice as having a route.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_goto_detail).getVisibility());

        row.performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(EnterpriseNoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5L, opened.getLongExtra("bulletinId", 0));
        // Destroys the list screen and deletes the session's messages, so the stored notice does
        // not carry into other tests.
        controller.destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(session);
    }

    /**
     * Measures and lays out the view at 480 by 1600 pixels. It returns false so it can sit inside
     * a polling condition without ending the wait.
     */
    private static boolean layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return false;
    }
}
