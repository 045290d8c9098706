/*
 * Robolectric tests of the messaging screens against a StandInServer, covering private chats,
 * notices and group chat pages. setUp points StaticUtils at the server, signs in user 9 and
 * initialises MessageManager. Each test then scripts replies with respond or fail, drives
 * activities through Robolectric controllers, and uses waitFor to let background work finish. It
 * then asserts on the requests the server recorded and on what the views show. Chats and notices
 * stay stored in the message app across tests, so most tests delete the session they created at
 * the end.
 */
package com.taltevo.android.message;

import static com.taltevo.android.user.account.AccountScreensTest.pause;
import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.conversation.ui.PrivateConversationDetailActivity;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.message.group.GroupChatDetailActivity;
import com.taltevo.android.message.group.GroupChatMemberSearchActivity;
import com.taltevo.android.message.group.GroupMemberSyncServices;
import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.user.account.AccountScreensTest;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.AddressUserType;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import timber.log.Timber;

/** A private chat and the conversation list, a notice received and listed, a group chat's page with its members and QR code. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    /**
     * Reply for /group/get shared by three tests: group 71 named "Floor 3". The detail page test
     * waits for that name to appear.
     */
    private static final String GROUP = "{\"id\":71,\"name\":\"Floor 3\",\"memberCount\":4,\"discriminator\":\"group\","
            + "\"privateFlag\":1,\"memberStatus\":2,\"createTime\":1700000000000,\"scanDownloadUrl\":\"http://127.0.0.1/d\"}";

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // Signs in as user 9. The notices below are addressed to channel token 9 to match.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        // the message app as a fresh start makes it, on this test's application
        MessageManager.init();
        // A bare activity used only to launch screens. Its shadow records the intents those launch
        // helpers start.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The first view of the type under a view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and in child order. The view itself counts as a match, and null comes back
        // when nothing under the view matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out and looks for a row that shows the text. */
    private static boolean shown(ViewGroup list, String text) {
        // List views only create their rows during layout, so the list is measured and laid out at
        // exactly 480 by 1600 before it is searched. Rows that would fall below 1600 pixels are
        // never created and so are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return shows(list, text);
    }

    private static boolean shows(View view, String text) {
        // The whole text must be equal; a TextView that only contains the text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPrivateChatSendsATextAndTheConversationListShowsIt() throws Exception {
        // The message id the server hands back for the send.
        server.respond("/user/sendMessage", "101");
        ConversationActivity.actionConversation(caller, ConversationActivity.TYPE_USER, 21L, "Wang");
        // The intent is kept so the same chat can be opened a second time further down.
        Intent chat = shadowOf(caller).getNextStartedActivity();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(!activity.isFinishing());

        // typed and sent with the keyboard's action key, which the field's editor info names
        EditText input = activity.findViewById(R.id.et_input_content);
        // onCreateInputConnection fills in the editor info, which tells whether the field's action
        // key is Send and is not replaced by an Enter key.
        EditorInfo keyboard = new EditorInfo();
        InputConnection connection = input.onCreateInputConnection(keyboard);
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertEquals(EditorInfo.IME_ACTION_SEND, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        connection.commitText("hello", 1);
        // Performs the action the field itself declared, as the keyboard's action key would.
        connection.performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> server.lastRequest("/user/sendMessage") != null);

        StandInServer.Request sent = server.lastRequest("/user/sendMessage");
        // The request's own text serves as the failure message. It must carry both the typed text
        // and the peer id 21.
        assertTrue(sent.toString(), sent.toString().contains("hello"));
        assertTrue(sent.toString(), sent.toString().contains("21"));
        // the chat opened again shows the stored message
        ConversationActivity again = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        ListView list = again.findViewById(R.id.list_conversation);
        waitFor(() -> shown(list, "hello"));
        assertTrue(shown(list, "hello"));

        // the conversation list now holds the chat with its last message
        SessionFragment.actionActivity(caller, new Bundle());
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView sessions = host.findViewById(R.id.fragment_main_note_listview);
        waitFor(() -> sessions.getAdapter() != null && shown(sessions, "hello"));
        // Header and footer rows are subtracted, so exactly one chat row remains. The other tests
        // delete their sessions at the end so that this count holds.
        assertEquals(1, sessions.getAdapter().getCount() - sessions.getHeaderViewsCount() - sessions.getFooterViewsCount());
        assertTrue(shown(sessions, "hello"));
    }

    @Test
    public void aChatTakesThePersonsNameAsItsTitleAndItsMenuOpensTheirPage() throws Exception {
        // No name is passed to actionConversation below, so the title can only come from this
        // snapshot reply.
        server.respond("/user/getUserSnapshotInfo", "{\"id\":23,\"nickName\":\"Wang\"}");
        ConversationActivity.actionConversation(caller, ConversationActivity.TYPE_USER, 23L);
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ConversationActivity activity = controller.get();
        // The title is set only after the reply arrives, so the test waits for it.
        waitFor(() -> "Wang".contentEquals(activity.getSupportActionBar().getTitle()));

        assertEquals("Wang", activity.getSupportActionBar().getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_conversation_member);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateConversationDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(23L, page.getLongExtra("targetId", 0));
        // The activity is closed before its session is deleted, so the chat leaves nothing behind
        // for later tests.
        controller.pause().stop().destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(23L).getSessionIdentifier());
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedSentAndShownInTheChat() throws Exception {
        // pictures go to the content server that the sign-in named: here the stand-in
        LocalPreferences.logonSuccess(app, 86, "13912345678", GsonHelper.fromJson(AccountScreensTest.LOGON
                .replace("\"127.0.0.1\"", "\"" + server.getBaseUrl() + "\""), LogonCommandResponse.class));
        // The storage permission is granted in advance through the application's shadow.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        server.respond("/upload", "{\"uri\":\"cs://1/image/p-1\",\"url\":\"http://127.0.0.1/p-1.jpg\"}");
        server.respond("/user/sendMessage", "102");
        File picture = new File(app.getCacheDir(), "desk.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 by 8 JPEG is written, so the file decodes as a picture, unlike the
            // zero-filled files used for voice.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ConversationActivity.actionConversation(caller, ConversationActivity.TYPE_USER, 22L, "Zhao");
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ConversationActivity activity = controller.get();

        // The attach button opens the panel whose album entry starts the chooser for a result.
        activity.findViewById(R.id.ibtn_input_attach).performClick();
        activity.findViewById(R.id.conversation_ll_album).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Image> chosen = new ArrayList<>();
        chosen.add(new Image(picture.getAbsolutePath()));
        // Hands back a result in the shape ImageChooserActivity returns: a "files" list of Image.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", chosen));
        waitFor(() -> server.lastRequest("/user/sendMessage") != null);

        assertNotNull(server.lastRequest("/upload"));
        StandInServer.Request sent = server.lastRequest("/user/sendMessage");
        // The message sent is of IMAGE type, and its body carries the URL from the upload reply,
        // not the local path.
        assertEquals("IMAGE", sent.params.get("bodyType"));
        assertTrue(sent.toString(), sent.params.get("body").contains("http://127.0.0.1/p-1.jpg"));
        ListView list = activity.findViewById(R.id.list_conversation);
        waitFor(() -> {
            // shown is called here only to lay the list out; its result for the empty text is
            // ignored.
            shown(list, "");
            return find(list, MsgImageView.class) != null;
        });
        MsgImageView shownPicture = find(list, MsgImageView.class);
        assertNotNull(shownPicture);
        // A width above zero shows the picture's view was laid out with a size.
        assertTrue(shownPicture.getWidth() > 0);
        controller.pause().stop().destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(22L).getSessionIdentifier());
    }

    @Test
    public void aPictureThatFailedToSendIsUploadedAgainFromTheDeviceWhenResent() throws Exception {
        LocalPreferences.logonSuccess(app, 86, "13912345678", GsonHelper.fromJson(AccountScreensTest.LOGON
                .replace("\"127.0.0.1\"", "\"" + server.getBaseUrl() + "\""), LogonCommandResponse.class));
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        server.respond("/upload", "{\"uri\":\"cs://1/image/p-2\",\"url\":\"http://127.0.0.1/p-2.jpg\"}");
        // Every send is answered 500, so the picture message ends up failed and its resend control
        // becomes visible.
        server.fail("/user/sendMessage", 500, "busy");
        File picture = new File(app.getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ConversationActivity.actionConversation(caller, ConversationActivity.TYPE_USER, 24L, "Sun");
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ConversationActivity activity = controller.get();
        activity.findViewById(R.id.ibtn_input_attach).performClick();
        activity.findViewById(R.id.conversation_ll_album).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Image> chosen = new ArrayList<>();
        chosen.add(new Image(picture.getAbsolutePath()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", chosen));
        ListView list = activity.findViewById(R.id.list_conversation);
        waitFor(() -> {
            shown(list, "");
            View resend = list.findViewById(R.id.message_item_user_sendstatus);
            return resend != null && resend.getVisibility() == View.VISIBLE;
        });

        // The resend control asks for confirmation, and the dialog's positive button confirms it.
        list.findViewById(R.id.message_item_user_sendstatus).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> requestsTo("/user/sendMessage") == 2);

        // Two uploads for two sends show the resend uploaded the picture again from the device
        // rather than reusing the first upload.
        assertEquals(2, requestsTo("/upload"));
        assertEquals(2, requestsTo("/user/sendMessage"));
        assertTrue(server.lastRequest("/user/sendMessage").params.get("body").contains("http://127.0.0.1/p-2.jpg"));
        controller.pause().stop().destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(24L).getSessionIdentifier());
    }

    /**
     * Counts every request recorded so far whose path ends with the API name, repeats included.
     */
    private long requestsTo(String api) {
        return server.requests().stream().filter(r -> r.path.endsWith(api)).count();
    }

    @Test
    public void aRecordedVoiceIsSentAndShownWithItsLength() throws Exception {
        LocalPreferences.logonSuccess(app, 86, "13912345678", GsonHelper.fromJson(AccountScreensTest.LOGON
                .replace("\"127.0.0.1\"", "\"" + server.getBaseUrl() + "\""), LogonCommandResponse.class));
        server.respond("/upload", "{\"uri\":\"cs://1/audio/v-1\",\"url\":\"" + server.getBaseUrl() + "/v-1.aac\"}");
        server.respond("/user/sendMessage", "103");
        File voice = new File(app.getCacheDir(), "voice.aac");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            // 64 zero bytes are enough here: the file is only uploaded, never played.
            out.write(new byte[64]);
        }
        ConversationActivity.actionConversation(caller, ConversationActivity.TYPE_USER, 25L, "Sun");
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ConversationActivity activity = controller.get();

        // what the record button hands on when the finger lifts
        find(activity.getWindow().getDecorView(), ZLInputView.class).sendRecord(voice.getAbsolutePath(), 3);
        waitFor(() -> server.lastRequest("/user/sendMessage") != null);
        // The message sent is of AUDIO type.
        assertEquals("AUDIO", server.lastRequest("/user/sendMessage").params.get("bodyType"));
        ListView list = activity.findViewById(R.id.list_conversation);
        waitFor(() -> shown(list, "3\""));
        assertTrue(shown(list, "3\""));
        controller.pause().stop().destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(25L).getSessionIdentifier());
    }

    @Test
    public void aReceivedNoticeIsListedOnTheNoticePage() throws Exception {
        // a notice from the system account 30, as the push client hands on a real-time message
        MessageDTO notice = GsonHelper.fromJson("{\"appId\":1,\"senderUid\":30,\"storeSequence\":1,\"createTime\":1700000000000,"
                + "\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],\"bodyType\":\"TEXT\","
                + "\"body\":\"Water off at noon\",\"meta\":{\"message-subject\":\"Property notice\"}}", MessageDTO.class);
        // The notice goes in through the receiver's real-time path and is stored under the session
        // of sender 30.
        MessageApp.getMessageReceiver().onReceiveRealTimeMessage(1L, notice);
        String session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToUserSession(30L).getSessionIdentifier();
        // Storage happens in the background, so the test waits until snapshots exist for the
        // session.
        waitFor(() -> ConversationUtils.getMessageSnapshots(app, session) != null);

        // Router.open returning true means the link was handled. Its query names channel user 9
        // and sender 30, the same as the notice.
        assertTrue(Router.open(caller, "zl://message/notice-list?dstChannel=user&dstChannelId=9&senderUid=30"));
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> shown(list, "Water off at noon"));

        assertTrue(shown(list, "Water off at noon"));
        // The subject from the notice's meta is shown as well as its body.
        assertTrue(shown(list, "Property notice"));
        controller.destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(session);
    }

    @Test
    public void aGroupNoticeForTheUserIsListedOnTheNoticePage() throws Exception {
        // a notice from the system account 30 in group 40, addressed to this user
        MessageDTO notice = GsonHelper.fromJson("{\"appId\":1,\"senderUid\":30,\"storeSequence\":1,\"createTime\":1700000000000,"
                + "\"channels\":[{\"channelType\":\"group\",\"channelToken\":\"40\"}],\"contextType\":\"user\",\"contextToken\":\"9\","
                + "\"bodyType\":\"TEXT\",\"body\":\"Lift check on Friday\",\"meta\":{\"message-subject\":\"Property notice\"}}", MessageDTO.class);
        MessageApp.getMessageReceiver().onReceiveRealTimeMessage(1L, notice);
        // A group notice with a user context is stored in the session of user 9 in group 40,
        // matching contextToken and channelToken.
        String session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToGroupSession(9L, 40L).getSessionIdentifier();
        waitFor(() -> ConversationUtils.getMessageSnapshots(app, session) != null);

        assertTrue(Router.open(caller, "zl://message/notice-list?dstChannel=group&dstChannelId=40&srcChannel=user&srcChannelId=9"));
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> shown(list, "Lift check on Friday"));

        assertTrue(shown(list, "Lift check on Friday"));
        controller.destroy();
        TaltevoApp.getUserMessageApp().deleteMessage(session);
    }

    @Test
    public void aReceivedTextWithoutMetaIsListedInTheConversationList() throws Exception {
        // a chat text from user 26 as the push client hands it on; the server sends it with no meta
        MessageDTO text = GsonHelper.fromJson("{\"appId\":1,\"senderUid\":26,\"storeSequence\":2,\"createTime\":1700000000000,"
                + "\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],\"bodyType\":\"TEXT\",\"body\":\"See you at five\"}", MessageDTO.class);
        // A received message with no meta field still has to reach the conversation list.
        MessageApp.getMessageReceiver().onReceiveRealTimeMessage(1L, text);

        SessionFragment.actionActivity(caller, new Bundle());
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView sessions = host.findViewById(R.id.fragment_main_note_listview);
        waitFor(() -> sessions.getAdapter() != null && shown(sessions, "See you at five"));
        assertTrue(shown(sessions, "See you at five"));
        TaltevoApp.getUserMessageApp().deleteMessage(TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(26L).getSessionIdentifier());
    }

    @Test
    public void aGroupChatPageShowsTheGroupItsMembersAndItsQrCode() throws Exception {
        server.respond("/group/get", GROUP);
        server.respond("/qrcode/newQRCode", "{\"qrid\":\"q-71\",\"url\":\"http://127.0.0.1/q\"}");
        // The detail page is started for a result, so the intent is taken from the for-result
        // queue.
        GroupChatDetailActivity.actionActivity(caller, 3, 71L, "group-71");
        GroupChatDetailActivity activity = Robolectric.buildActivity(GroupChatDetailActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_groupchat_name);
        waitFor(() -> "Floor 3".equals(name.getText().toString()));

        // The group was fetched by the id the page was opened with, sent as the string "71".
        assertEquals("71", server.lastRequest("/group/get").params.get("groupId"));
        activity.findViewById(R.id.layout_groupchat_members).performClick();
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertNotNull(members);
        // The members entry opens a FragmentLaunch host, not an activity of its own.
        assertEquals(FragmentLaunch.class.getName(), members.getComponent().getClassName());

        pause();
        activity.findViewById(R.id.layout_qrcode).performClick();
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR page is built from the intent the detail page started.
        GroupChatQrCodeActivity qrActivity = Robolectric.buildActivity(GroupChatQrCodeActivity.class, qr).setup().get();
        ImageView code = qrActivity.findViewById(R.id.iv_qrcode);
        // the image is cleared (an empty bitmap) until the code's reply comes
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap() != null);

        assertNotNull(server.lastRequest("/qrcode/newQRCode"));
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void aGroupChatsMembersAreListedAndOpenTheirPage() throws Exception {
        server.respond("/group/get", GROUP);
        // Two members: Wang (21) and Zhao (22), both with status 3.
        server.respond("/group/listMembersInStatus", "{\"members\":[{\"id\":1,\"groupId\":71,\"memberId\":21,"
                + "\"memberNickName\":\"Wang\",\"memberRole\":4,\"memberStatus\":3},{\"id\":2,\"groupId\":71,"
                + "\"memberId\":22,\"memberNickName\":\"Zhao\",\"memberRole\":7,\"memberStatus\":3}]}");
        GroupMembersFragment.actionActivity(caller, 71L);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        FragmentLaunch host = controller.get();
        // the members are fetched by the sync service that the page starts
        Robolectric.buildService(GroupMemberSyncServices.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // an earlier test may have cached the same members, so the request itself is waited for
        waitFor(() -> server.lastRequest("/group/listMembersInStatus") != null && shown(list, "Zhao"));

        assertEquals("71", server.lastRequest("/group/listMembersInStatus").params.get("groupId"));
        assertTrue(shown(list, "Wang"));
        assertNotNull(host.findViewById(R.id.layout_search));
        // The third child of the list, which the next line checks is Zhao's row.
        View zhao = list.getChildAt(2);
        assertTrue(shows(zhao, "Zhao"));
        pause();
        zhao.performClick();
        // Clicking a member row opens that member's user page.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the header's search opens the member search, its field in its own bar
        pause();
        host.findViewById(R.id.layout_search).performClick();
        ActivityController<GroupChatMemberSearchActivity> search = Robolectric.buildActivity(GroupChatMemberSearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // search_src_text is the text field of the platform SearchView.
        assertNotNull(search.get().findViewById(R.id.search_src_text));
        pause();
        search.get().findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the search activity.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void aFamilyMemberChosenForTheGroupChatIsInvited() throws Exception {
        // The current address is set to family 8, which the chooser's member list is expected to
        // come from.
        AddressModel family = new AddressModel();
        family.setId(8L);
        family.setType(AddressUserType.FAMILY.getCode());
        WorkbenchHelper.setCurrent(family);
        server.respond("/group/get", GROUP);
        // Two members: 9, the signed-in user Li, and 31, Mei.
        server.respond("/family/listOwningFamilyMembers", "[{\"id\":8,\"memberUid\":9,\"memberName\":\"Li\"},"
                + "{\"id\":8,\"memberUid\":31,\"memberName\":\"Mei\"}]");
        server.respond("/group/inviteToJoin", "null");
        GroupMembersFragment.actionActivity(caller, 71L);
        FragmentLaunch host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Waits until the add control exists; either condition ends the wait.
        waitFor(() -> shown(list, "-") || host.findViewById(R.id.layout_add) != null);
        host.findViewById(R.id.layout_add).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        FragmentLaunch members = Robolectric.buildActivity(FragmentLaunch.class, chooser.intent).setup().get();
        ListView rows = members.findViewById(R.id.contacts_family_member_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

        // Position 1 is the second row, Mei, so only user 31 should be invited.
        rows.performItemClick(null, 1, 1);
        assertTrue(members.isFinishing());
        // The chooser's result is handed back to the host by hand, as the system would when the
        // chooser finishes.
        shadowOf(host).receiveResult(chooser.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        waitFor(() -> server.lastRequest("/group/inviteToJoin") != null);
        StandInServer.Request invite = server.lastRequest("/group/inviteToJoin");
        assertEquals("71", invite.params.get("groupId"));
        // The invite carries exactly one user id, 31; no second index is present.
        assertEquals("31", invite.params.get("userIds[0]"));
        assertFalse(invite.params.containsKey("userIds[1]"));
    }
}
