/*
 * Drives the profile screens under Robolectric against a local StandInServer, reusing the signIn,
 * waitFor, pause and chooseInDialog helpers from AccountScreensTest. setUp signs in a user with a
 * nick name, gender 1 and one phone. The tests read that cached user back: as the values an edit
 * keeps, as what a refused edit falls back to, and as the phone that a cancellation masks and
 * sends. Each test scripts replies per path, opens a screen as its caller would and checks the
 * request sent, the cache, the toast or the next screen.
 */
package com.taltevo.android.user.profile;

import static com.taltevo.android.user.account.AccountScreensTest.chooseInDialog;
import static com.taltevo.android.user.account.AccountScreensTest.pause;
import static com.taltevo.android.user.account.AccountScreensTest.signIn;
import static com.taltevo.android.user.account.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/** A user's profile shown, the own profile edited, the account cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        // Every test starts from this cached user; a test that needs another calls signIn again,
        // which empties the cache first.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\",\"gender\":1,\"phones\":[\"13912345678\"]}");
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void aUserProfileShowsTheSnapshotAndOpensAPrivateChat() throws Exception {
        server.respond("/user/getUserSnapshotInfo", "{\"id\":21,\"nickName\":\"Wang Wu\",\"occupation\":\"工程师\","
                + "\"statusLine\":\"hi\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The uid is passed as a long and sent as the string "21".
        UserInfoActivity.actionActivity(caller, 21L);
        Intent started = shadowOf(caller).getNextStartedActivity();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.user_info_tv_name);
        // The snapshot arrives off the main thread, so the name is polled until it shows.
        waitFor(() -> "Wang Wu".equals(name.getText().toString()));

        assertEquals("21", server.lastRequest("/user/getUserSnapshotInfo").params.get("uid"));
        assertEquals("Wang Wu", name.getText().toString());
        assertEquals("工程师", ((TextView) activity.findViewById(R.id.user_info_tv_profession)).getText().toString());

        activity.findViewById(R.id.btn_msg_private).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aNewNickNameFromTheTextEditorIsSavedToTheServerAndTheCache() throws Exception {
        server.respond("/user/setUserInfo", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyProfileEditorActivity.actionActivity(caller);
        MyProfileEditorActivity activity = Robolectric.buildActivity(MyProfileEditorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("Li", ((TextView) activity.findViewById(R.id.name)).getText().toString());

        // Tapping the name row starts the text editor for a result.
        activity.findViewById(R.id.info_name).performClick();
        Intent editorIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, editorIntent).setup().get();
        ((EditText) editor.findViewById(R.id.editor_text)).setText("Li Si");
        // Saving is a menu action, and it finishes the editor at once.
        shadowOf(editor).clickMenuItem(R.id.menu_action_save);
        assertTrue(editor.isFinishing());
        // The editor's result code and intent are handed back to the profile screen by hand, as
        // onActivityResult would receive them.
        shadowOf(activity).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> "Li Si".equals(UserCacheSupport.get(app).getNickName()));

        StandInServer.Request sent = server.lastRequest("/user/setUserInfo");
        assertEquals("Li Si", sent.params.get("nickName"));
        // The gender stays "1" from setUp's user, so an edit sends the whole profile, not only the
        // changed field.
        assertEquals("1", sent.params.get("gender"));
        assertEquals("Li Si", UserCacheSupport.get(app).getNickName());
        assertEquals("Li Si", ((TextView) activity.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aGenderPickedWhenNoneWasSetIsSavedToTheServer() throws Exception {
        // Signing in again without a gender leaves the cached user with none.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        server.respond("/user/setUserInfo", "null");
        MyProfileEditorActivity activity = Robolectric.buildActivity(MyProfileEditorActivity.class).setup().get();

        activity.findViewById(R.id.info_sex).performClick();
        // the picker opens on its first word, male
        activity.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.lastRequest("/user/setUserInfo") != null);

        // Male goes out as "1", the same value setUp's user carries.
        assertEquals("1", server.lastRequest("/user/setUserInfo").params.get("gender"));
    }

    @Test
    public void aRefusedProfileEditFallsBackToTheCachedValues() throws Exception {
        // Makes this path fail with the code and message given.
        server.fail("/user/setUserInfo", 10001, "refused");
        MyProfileEditorActivity activity = Robolectric.buildActivity(MyProfileEditorActivity.class).setup().get();
        activity.findViewById(R.id.info_name).performClick();
        Intent editorIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A result intent as the editor returns it, with the new name under "result", delivered
        // without building the editor.
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, new Intent().putExtra("result", "Zhao"));
        // Waits until the request was made and the label reads the cached name again.
        waitFor(() -> server.lastRequest("/user/setUserInfo") != null
                && "Li".equals(((TextView) activity.findViewById(R.id.name)).getText().toString()));

        assertEquals("Zhao", server.lastRequest("/user/setUserInfo").params.get("nickName"));
        // The name sent was the new one, yet the label, the cache and a toast reflect the refusal.
        assertEquals("Li", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("Li", UserCacheSupport.get(app).getNickName());
        assertEquals(app.getString(R.string.info_editor_update_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheAccountWithTheSmsCodeSignsOut() throws Exception {
        server.respond("/user/sendVerificationCodeForCancellation", "null");
        server.respond("/user/cancelAccount", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CancellationAccountActivity.actionActivity(caller);
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The cached phone is shown masked: of its eleven digits the first three and last four
        // remain and the middle four become asterisks.
        assertEquals("当前手机号：139****5678", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        activity.findViewById(R.id.tv_vcode_triggle).performClick();
        // Asking for the code disables the trigger, which the test takes as the sign the request
        // went out.
        waitFor(() -> !activity.findViewById(R.id.tv_vcode_triggle).isEnabled());
        assertEquals("13912345678", server.lastRequest("/user/sendVerificationCodeForCancellation").params.get("identifierToken"));

        ((EditText) activity.findViewById(R.id.et_vcode)).setText("2468");
        // The trigger was tapped moments before; pause lets the guard take the commit click.
        pause();
        activity.findViewById(R.id.smb_commit).performClick();
        // Commit shows a confirmation dialog; the cancellation is sent after its row is chosen.
        chooseInDialog("注销");
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/user/cancelAccount");
        assertNotNull(sent);
        assertEquals("2468", sent.params.get("verificationCode"));
        // The code goes out with the cached phone as identifierToken.
        assertEquals("13912345678", sent.params.get("identifierToken"));
        // Success ends the session and opens the logon screen.
        assertFalse(LocalPreferences.isLoggedIn(app));
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellationWithoutACodeAsksForIt() throws Exception {
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        // With no code typed, commit stops at a toast.
        activity.findViewById(R.id.smb_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.sign_up_no_vcode), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/user/cancelAccount"));
        assertTrue(LocalPreferences.isLoggedIn(app));
    }

    @Test
    public void aNumberBoundToAnotherUserShowsThatUserAndIsReboundOnConfirm() throws Exception {
        server.respond("/user/replaceBindPhone", "null");
        ReplaceBindPhoneCommand command = new ReplaceBindPhoneCommand();
        command.setIdentifierToken("13800000001");
        command.setVerificationCode("1357");
        UserInfo other = new UserInfo();
        other.setNickName("Zhao");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The command carries the number and code to rebind, other is the user the number is bound
        // to now, whose nick name the screen shows, and false and request code 1 are passed as
        // given.
        BindResultActivity.actionActivityForResult(caller, false, command, other, 1);
        ActivityController<BindResultActivity> screen = Robolectric.buildActivity(BindResultActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        BindResultActivity activity = screen.get();
        assertEquals("Zhao", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        pause();
        activity.findViewById(R.id.smb_bind).performClick();
        // Rebinding asks for confirmation in a dialog first.
        chooseInDialog("换绑");
        // Success shows the bound layout instead of finishing the screen.
        waitFor(() -> activity.findViewById(R.id.ll_bind_success).getVisibility() == View.VISIBLE);
        // The request carries the number and code from the command passed in.
        assertEquals("13800000001", server.lastRequest("/user/replaceBindPhone").params.get("identifierToken"));
        assertEquals("1357", server.lastRequest("/user/replaceBindPhone").params.get("verificationCode"));
        // Destroys the screen at the end so it stops within this test.
        screen.pause().stop().destroy();
    }
}
