/*
 * Drives the group screens and services end to end under Robolectric, against a StandInServer
 * whose base is set before each test. setUp starts the server, signs user 9 in, initialises
 * MessageManager, and then builds a bare caller activity, in that order. Each test scripts server
 * responses and starts a screen through its static launcher. It then builds the activity or
 * service from the intent Robolectric recorded and polls with waitFor until the asynchronous work
 * reaches the server or the views. The resolved helper checks a started service against the
 * package manager, so a service the manifest cannot match fails the test before the service is
 * built and run by hand.
 */
package com.taltevo.android.group;

import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.group.services.JoinGroupByQRCodeService;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.group.GroupChatDetailActivity;
import com.taltevo.android.message.group.GroupMemberSyncServices;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** A group's members synced and a private group joined by its QR code, through the services that the package manager resolves. */
@RunWith(RobolectricTestRunner.class)
public class GroupServicesTest {

    /**
     * One server per test instance: start(0) in setUp and stop in tearDown limit its routes and
     * recorded requests to a single test.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        MessageManager.init();
        // A plain Activity that is fully set up gives the static launchers a live context, and
        // shadowOf(caller) records the intents they start.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes every Timber tree planted during the test, so trees do not pile up across tests
        // run in the same process.
        Timber.uprootAll();
    }

    /** The service that the package manager finds for a started intent, as a device looks it up. */
    private Intent resolved(Intent started, Class<?> service) {
        assertNotNull(started);
        // resolveService with no flags matches the intent against the manifest Robolectric loaded.
        // A null result means no declared service matches it, and the class-name check catches a
        // match to the wrong service. The same intent is returned so it can go straight to
        // buildService.
        ResolveInfo info = app.getPackageManager().resolveService(started, 0);
        assertNotNull("no service resolves " + started, info);
        assertEquals(service.getName(), info.serviceInfo.name);
        return started;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the argument. The loop condition
     * repeats the instanceof check, so a leaf view ends with zero iterations.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theMembersRowSyncsAndListsTheGroupsMembers() throws Exception {
        server.respond("/group/get", "{\"id\":71,\"name\":\"Floor 3\",\"memberCount\":2,\"discriminator\":\"group\",\"privateFlag\":1,\"memberStatus\":2,\"createTime\":1700000000000}");
        server.respond("/group/listMembersInStatus", "{\"members\":[{\"id\":1,\"groupId\":71,\"memberId\":21,\"memberNickName\":\"Wang\","
                + "\"memberRole\":4,\"memberStatus\":3},{\"id\":2,\"groupId\":71,\"memberId\":22,\"memberNickName\":\"Zhao\",\"memberStatus\":3}]}");
        // The detail screen is started for a result, so it is read with
        // getNextStartedActivityForResult; the group id 71 matches the id in the scripted
        // /group/get response.
        GroupChatDetailActivity.actionActivity(caller, 3, 71L, "group-71");
        ActivityController<GroupChatDetailActivity> detail = Robolectric.buildActivity(GroupChatDetailActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        TextView name = detail.get().findViewById(R.id.tv_groupchat_name);
        // The name only shows once /group/get has answered and its JSON has been bound, so
        // clicking before this could race the load.
        waitFor(() -> "Floor 3".equals(name.getText().toString()));
        detail.get().findViewById(R.id.layout_groupchat_members).performClick();
        ActivityController<FragmentLaunch> members = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup();

        // Robolectric records the sync service the members page starts but does not run it, so the
        // test resolves the intent and runs create and startCommand itself.
        Intent sync = resolved(shadowOf(app).getNextStartedService(), GroupMemberSyncServices.class);
        Robolectric.buildService(GroupMemberSyncServices.class, sync).create().startCommand(0, 1);
        RecyclerView list = members.get().findViewById(R.id.recycler_view);
        // Measuring and laying out at exactly 480 by 1600 is repeated on every poll, because
        // RecyclerView only creates row views during layout; without it, shows would find no rows
        // even after the members arrived.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            return shows(list, "Zhao");
        });

        // The sync service must ask for the group the detail screen was opened with: 71.
        assertEquals("71", server.lastRequest("/group/listMembersInStatus").params.get("groupId"));
        // Both screens are torn down, the members page first, so their lifecycle work finishes
        // inside this test.
        members.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    @Test
    public void anAdminApprovesAJoinRequestForTheUserWhoAsked() throws Exception {
        // The screen loads the request info when it opens; the agree button is waited for before
        // clicking so the click lands on the loaded state.
        server.respond("/pm/getRequestInfo", "{\"status\":1}");
        server.respond("/group/approveJoinRequest", "null");
        Bundle extra = new Bundle();
        // The handler reads the request from the metaObject JSON string; resourceId 71 and
        // requestorUid 41 are what the approval must send as groupId and userId.
        extra.putString("metaObject", "{\"id\":88,\"resourceId\":71,\"requestorUid\":41,\"requestorNickName\":\"Wang\"}");
        GroupMemberApplyHandleFragment.actionActivity(caller, extra);
        ActivityController<FragmentLaunch> screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        View agree = screen.get().findViewById(R.id.notice_apply_btn_agree);
        waitFor(() -> agree.getVisibility() == View.VISIBLE);

        agree.performClick();
        // The approval is sent asynchronously after the click, so the request is polled for rather
        // than read at once.
        waitFor(() -> server.lastRequest("/group/approveJoinRequest") != null);

        StandInServer.Request sent = server.lastRequest("/group/approveJoinRequest");
        assertEquals("71", sent.params.get("groupId"));
        assertEquals("41", sent.params.get("userId"));
    }

    @Test
    public void aPrivateGroupsQrLinkJoinsTheGroupAndOpensItsChat() throws Exception {
        server.respond("/group/requestToJoinGroupByQRCode", "null");
        // The router turns a private group link into a start of JoinGroupByQRCodeService rather
        // than an activity, which the next line checks.
        Router.open(caller, "zl://group/d?privateFlag=1&groupId=301&inviterId=41");

        Intent join = resolved(shadowOf(app).getNextStartedService(), JoinGroupByQRCodeService.class);
        // Besides resolving, the intent must name the service class explicitly.
        assertEquals(JoinGroupByQRCodeService.class.getName(), join.getComponent().getClassName());
        Robolectric.buildService(JoinGroupByQRCodeService.class, join).create().startCommand(0, 1);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity at the
        // end still returns the chat that the join opened.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        StandInServer.Request sent = server.lastRequest("/group/requestToJoinGroupByQRCode");
        assertEquals("301", sent.params.get("groupId"));
        assertEquals("41", sent.params.get("inviterId"));
        // After a successful join, the group's chat opens in ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
