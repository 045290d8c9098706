/*
 * Exercises the account screens under Robolectric against a local HTTP server: sign-up with an SMS
 * code, password reset, two real-name flows, account completion and the region picker. Each test
 * scripts the server's replies and builds a screen, either directly or from the intent a caller
 * activity recorded. It then fills fields and clicks, and checks both the parameters the server
 * received and what the screen left behind: LocalPreferences, the user cache, its result or the
 * next started activity. signIn, waitFor, pause and chooseInDialog are public static so other
 * tests can call them. pause comes before a tap that follows an earlier tap on a listener that
 * drops quick repeats.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.custom.rongjiang.activity.AuthenticationCenterActivity;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjPhoneVerifyCodeActivity;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameInfoActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.VendorTestSupport;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/** Sign-up, password reset, real-name check and account completion, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A logon reply for uid 9 with a local push access point; it serves both as the
     * /user/verifyAndLogon reply and as the session that signIn records, so the signed-in tests
     * share one session shape.
     */
    public static final String LOGON = "{\"uid\":9,\"loginToken\":\"t-9\",\"contentServer\":\"127.0.0.1\","
            + "\"accessPoints\":[\"ws://127.0.0.1:1/pusher\"]}";

    private final StandInServer server = new StandInServer(null);
    /**
     * Set in setUp; the Robolectric application used for preferences, strings and the user cache.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points StaticUtils at the server's base URL so the screens' requests go to it.
        StaticUtils.setServerBase(server.start(0));
        // The first-open flag is saved before any screen is built, so every screen in the test
        // reads it already set.
        LocalPreferences.saveBoolean(app, "pref_key_first_time_open", false);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** Signs in as the app records it after /user/logon, with the user the server gave. */
    public static void signIn(Application app, String userJson) {
        // Clears the cached state before recording the new session and the user parsed from
        // userJson.
        VendorTestSupport.emptyCache(app);
        // Records region code 86, the phone number and the parsed LOGON reply together, the same
        // way a /user/logon success does.
        LocalPreferences.logonSuccess(app, 86, "13912345678", GsonHelper.fromJson(LOGON, LogonCommandResponse.class));
        UserCacheSupport.update(app, GsonHelper.fromJson(userJson, UserInfo.class));
    }

    /**
     * Polls in the same way as PaymentTest: up to 10 seconds, idling the main looper and sleeping
     * 10 ms between checks. A final idle then runs any callbacks queued by the last state change
     * before the caller asserts.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a screen's click listener take the next click (it drops taps within 500 ms). */
    public static void pause() {
        // idleFor advances Robolectric's main-looper clock by 600 ms, just past the 500 ms window,
        // and runs everything that falls due in that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the row of the open bottom dialog that reads {@code text}; the row lies within the dialog's window. */
    public static void chooseInDialog(String text) {
        // Scans every dialog that has been shown and keeps the last one that is still showing and
        // has an item_layout, so a dialog dismissed earlier is not picked.
        ViewGroup items = null;
        View window = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.item_layout) != null) {
                items = dialog.findViewById(R.id.item_layout);
                window = dialog.getWindow().getDecorView();
            }
        }
        // Drains pending main-looper work before the rows' positions and heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = items.getChildAt(i).findViewById(R.id.tv_picture_dialog_button);
            if (label != null && text.equals(label.getText().toString())) {
                // getLocationInWindow puts the row's top in at[1]. The row passes if that top is
                // not negative and its bottom (top plus height) fits within the window's height.
                // For example, a top of 1700 with a height of 150 fits a window 1920 high but not
                // one 1800 high.
                int[] at = new int[2];
                items.getChildAt(i).getLocationInWindow(at);
                assertTrue(text + " lies outside the dialog's window", at[1] >= 0
                        && at[1] + items.getChildAt(i).getHeight() <= window.getHeight());
                // performClick calls the row's listener directly, so the position check above is
                // the only part that ties the tap to a row the user could actually reach.
                items.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no row's label equals text, including when the dialog has no rows at all.
        throw new AssertionError("no dialog row " + text);
    }

    /**
     * Casts the view found by id to EditText, so id must name an EditText in the activity's
     * content.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signUpAsksACodeThenVerifiesAndOpensTheHomeScreen() throws Exception {
        // The sign-up reply is a bare JSON string that the screen saves as its token; the wait
        // below on LocalPreferences.getToken is how the test knows the code request has finished.
        server.respond("/user/signupByAppKey", "\"signup-7\"");
        server.respond("/user/verifyAndLogon", LOGON);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        type(activity, R.id.et_phone, "13912345678");
        activity.findViewById(R.id.btn_vcode_triggle).performClick();
        waitFor(() -> "signup-7".equals(LocalPreferences.getToken(app)));
        assertEquals("13912345678", server.lastRequest("/user/signupByAppKey").params.get("userIdentifier"));

        type(activity, R.id.et_vcode, "1234");
        type(activity, R.id.et_password, "secret1");
        // The code button was the last tap on this screen, so the clock is moved past the window
        // before the sign-up tap.
        pause();
        activity.findViewById(R.id.btn_sign_up).performClick();
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/user/verifyAndLogon");
        assertEquals("signup-7", sent.params.get("signupToken"));
        assertEquals("1234", sent.params.get("verificationCode"));
        // The password is sent as EncryptUtils' SHA-256 digest of the typed text, not as the text
        // itself.
        assertEquals(EncryptUtils.digestSHA256("secret1"), sent.params.get("initialPassword"));
        assertTrue(LocalPreferences.isLoggedIn(app));
        // After signing up, the finishing screen starts MainActivity, which is recorded on its
        // shadow.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpWithoutACodeRequestedSendsNothing() throws Exception {
        LocalPreferences.saveToken(app, "");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.et_phone, "13912345678");
        type(activity, R.id.et_vcode, "1234");
        type(activity, R.id.et_password, "secret1");
        // No code was requested in this test, so this tap is expected to stop at the code check
        // and show its toast.
        activity.findViewById(R.id.btn_sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.toast_vcode_needed), ShadowToast.getTextOfLatestToast());
        // a password shorter than six is refused before any token check
        type(activity, R.id.et_password, "12345");
        // Moves the clock past the window so that the second tap is handled.
        pause();
        activity.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(app.getString(R.string.toast_sign_in_password_error), ShadowToast.getTextOfLatestToast());
        // Neither of the refused taps reaches the server or closes the screen.
        assertNull(server.lastRequest("/user/verifyAndLogon"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // A null reply is enough here, since the screen only needs a successful answer in order to
        // finish.
        server.respond("/user/checkVerifyCodeAndResetPassword", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordForgottenActivity.actionActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // The intent names PasswordForgottenActivity, and the assignment shows it is a
        // PasswordModifyActivity subclass, so it uses the same field and button ids.
        PasswordModifyActivity activity = Robolectric.buildActivity(PasswordForgottenActivity.class, started).setup().get();

        type(activity, R.id.et_phone, "13912345678");
        type(activity, R.id.et_vcode, "5678");
        type(activity, R.id.et_password, "newpass1");
        activity.findViewById(R.id.btn_next_step).performClick();
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/user/checkVerifyCodeAndResetPassword");
        assertNotNull(sent);
        // The phone number is sent as identifierToken, and the new password is again sent as its
        // SHA-256 digest.
        assertEquals("13912345678", sent.params.get("identifierToken"));
        assertEquals("5678", sent.params.get("verifyCode"));
        assertEquals(EncryptUtils.digestSHA256("newpass1"), sent.params.get("newPassword"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNameIsSubmittedAfterConfirmationAndKeptInTheUserCache() throws Exception {
        // The signed-in user has no identifiers, so after submitting, the ID card is the only
        // entry in the cache.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\"}");
        server.respond("/user/createIdentifier", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 3 is the request code; the screen is started for result, so its intent is read with
        // getNextStartedActivityForResult.
        RealNameAuthenticationActivity.request(caller, 3, RealNameAuthenticationActivity.KEY_TYPE_PAGE_CODE_PROFILE);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        RealNameAuthenticationActivity activity = Robolectric.buildActivity(RealNameAuthenticationActivity.class, started).setup().get();

        type(activity, R.id.et_realname, "李四");
        type(activity, R.id.et_id_number, "110101199001011234");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submit opens a bottom dialog; the request is checked only after the dialog's confirm row
        // has been tapped.
        chooseInDialog("确认");
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/user/createIdentifier");
        assertNotNull(sent);
        // The name is sent as extraInfo and the ID number as identifierToken.
        assertEquals("李四", sent.params.get("extraInfo"));
        assertEquals("110101199001011234", sent.params.get("identifierToken"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra is read with a false default, so if it is missing from the result the check
        // fails.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(RealNameAuthenticationActivity.KEY_IS_REALNAME, false));
        // The server replied null, so the cached ID number must come from what the screen sent and
        // added to the cache itself.
        assertEquals("110101199001011234", UserCacheSupport.get(app).getIdentifiers().get(0).getIdentifierToken());
    }

    @Test
    public void aRealNameAddsTheIdCardAndKeepsThePhoneAlreadyOnTheAccount() throws Exception {
        // The account already holds a phone identifier with type 0; afterwards it must still be
        // first, with the ID card added after it.
        signIn(app, "{\"id\":9,\"nickName\":\"Li\",\"identifiers\":[{\"identifierType\":0,"
                + "\"identifierToken\":\"13912345678\"}]}");
        server.respond("/user/createIdentifier", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RealNameAuthenticationActivity.request(caller, 3, RealNameAuthenticationActivity.KEY_TYPE_PAGE_CODE_PROFILE);
        RealNameAuthenticationActivity activity = Robolectric.buildActivity(RealNameAuthenticationActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();

        type(activity, R.id.et_realname, "李四");
        type(activity, R.id.et_id_number, "110101199001011234");
        activity.findViewById(R.id.btn_submit).performClick();
        chooseInDialog("确认");
        waitFor(activity::isFinishing);

        List<UserIdentifierDetailInfo> kept = UserCacheSupport.get(app).getIdentifiers();
        assertEquals(2, kept.size());
        assertEquals("13912345678", kept.get(0).getIdentifierToken());
        assertEquals("110101199001011234", kept.get(1).getIdentifierToken());
    }

    @Test
    public void sixDigitsTappedOnTheKeypadFillTheSixCellsAndSendTheCode() throws Exception {
        signIn(app, "{\"id\":9}");
        server.respond("/dz/sendSmsVerificationCode", "\"ok\"");
        server.respond("/dz/createUserIdentityInfo", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the code screen directly, without the form, passing the name, ID number and phone
        // it would otherwise receive.
        RjPhoneVerifyCodeActivity.actionActivity(caller, "李四", "110101199001011234", "13912345678", 1);
        RjPhoneVerifyCodeActivity activity = Robolectric.buildActivity(RjPhoneVerifyCodeActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();

        for (char digit = '1'; digit <= '6'; digit++) {
            // Each digit goes straight to the keypad's action listener, with the char as the key
            // code, the way a press on the on-screen keypad is reported.
            activity.numberKeyboardUtil.mOnKeyboardActionListener.onKey(digit, null);
        }
        assertEquals("123456", activity.mEtPhoneVerificationList.toString());
        // Once all six digits are entered, the next button is enabled.
        assertTrue(activity.mBtnNext.isEnabled());
        pause();
        activity.mBtnNext.performClick();
        waitFor(() -> server.lastRequest("/dz/createUserIdentityInfo") != null);
        assertEquals("123456", server.lastRequest("/dz/createUserIdentityInfo").params.get("verificationCode"));
    }

    @Test
    public void aVerifiedCodeShowsTheRealNameVerifiedAndItsDetailsInTheAuthenticationCentre() throws Exception {
        signIn(app, "{\"id\":9}");
        server.respond("/dz/sendSmsVerificationCode", "\"ok\"");
        server.respond("/dz/createUserIdentityInfo", "null");
        // The centre is kept as a controller so it can later be taken through stop and restart and
        // be read again.
        ActivityController<AuthenticationCenterActivity> centre = Robolectric.buildActivity(AuthenticationCenterActivity.class).setup();
        TextView state = centre.get().findViewById(R.id.tv_realname_state);
        // state is looked up once, and the same TextView is read again after the restart.
        assertEquals("(未认证)", state.getText().toString());
        centre.get().findViewById(R.id.rlt_realname).performClick();
        RjRealNameAuthenticationActivity form = Robolectric.buildActivity(RjRealNameAuthenticationActivity.class,
                shadowOf(centre.get()).getNextStartedActivityForResult().intent).setup().get();
        type(form, R.id.et_realname_name, "李四");
        type(form, R.id.et_realname_idcard, "110101199001011234");
        type(form, R.id.et_realname_phone, "13912345678");
        // The form's next button starts the code screen for result, passing the typed details.
        form.findViewById(R.id.btn_realname_next).performClick();
        RjPhoneVerifyCodeActivity code = Robolectric.buildActivity(RjPhoneVerifyCodeActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        for (char digit = '1'; digit <= '6'; digit++) {
            code.numberKeyboardUtil.mOnKeyboardActionListener.onKey(digit, null);
        }
        pause();
        code.mBtnNext.performClick();
        // The test waits for the form to finish, which happens without the test ever passing the
        // code screen's result back to it.
        waitFor(form::isFinishing);

        // Taking the centre through pause, stop, restart and resume refreshes the state label,
        // which now reads verified.
        centre.pause().stop().restart().resume();
        assertEquals("(已认证)", state.getText().toString());
        // The same row was tapped earlier, so the clock is moved past the window before tapping it
        // again.
        pause();
        centre.get().findViewById(R.id.rlt_realname).performClick();
        // Once verified, the same row opens RjRealNameInfoActivity instead of the form.
        assertEquals(RjRealNameInfoActivity.class.getName(), shadowOf(centre.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountCompletionSendsNickAndGenderAndKeepsTheSession() throws Exception {
        signIn(app, "{\"id\":9}");
        server.respond("/user/setUserInfo", "null");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 4 is the request code of the for-result start.
        AccountInfoCompleteActivity.request(caller, 4);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        AccountInfoCompleteActivity activity = Robolectric.buildActivity(AccountInfoCompleteActivity.class, started).setup().get();

        type(activity, R.id.et_alias, "Xiao Li");
        // Choosing the female radio button sends gender 2 in the request below.
        activity.findViewById(R.id.rbtn_female).performClick();
        // Commit is a toolbar menu item, so it is clicked through the shadow.
        shadowOf(activity).clickMenuItem(R.id.action_commit);
        waitFor(activity::isFinishing);

        StandInServer.Request sent = server.lastRequest("/user/setUserInfo");
        assertEquals("Xiao Li", sent.params.get("nickName"));
        assertEquals("2", sent.params.get("gender"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The sent nickname is written to the user cache, and the session stays signed in.
        assertEquals("Xiao Li", UserCacheSupport.get(app).getNickName());
        assertTrue(LocalPreferences.isLoggedIn(app));
    }

    @Test
    public void leavingAccountCompletionSignsOut() throws Exception {
        signIn(app, "{\"id\":9}");
        AccountInfoCompleteActivity activity = Robolectric.buildActivity(AccountInfoCompleteActivity.class).setup().get();
        // An empty nickname is refused on the device with a toast, and no request is sent.
        type(activity, R.id.et_alias, "");
        shadowOf(activity).clickMenuItem(R.id.action_commit);
        assertEquals(app.getString(R.string.nick_name_empty_hint), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/user/setUserInfo"));

        // Backing out of account completion signs the user out and starts LogonActivity.
        activity.onBackPressed();
        assertFalse(LocalPreferences.isLoggedIn(app));
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningTheAccountCompletionKeepsTheSession() throws Exception {
        signIn(app, "{\"id\":9}");
        ActivityController<AccountInfoCompleteActivity> completion = Robolectric.buildActivity(AccountInfoCompleteActivity.class).setup();

        // recreate destroys and rebuilds the activity, as a configuration change does; the session
        // must survive that destroy, unlike the back press in the test above.
        completion.recreate();
        assertTrue(LocalPreferences.isLoggedIn(app));
        completion.pause().stop().destroy();
    }

    @Test
    public void theRegionPickerListsTheServersRegionsAndHandsBackTheTappedOne() throws Exception {
        // Two regions; the second, Hong Kong with +852, is the one tapped below.
        server.respond("/region/listRegionCodes", "[{\"name\":\"中国\",\"regionCode\":\"+86\",\"code\":86},"
                + "{\"name\":\"Hong Kong\",\"regionCode\":\"+852\",\"code\":852}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChoiceCountryAndRegionActivity.actionActivityForResult(caller, 5);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        ChoiceCountryAndRegionActivity activity = Robolectric.buildActivity(ChoiceCountryAndRegionActivity.class, started).setup().get();
        ListView list = activity.findViewById(R.id.list_region);
        // Waits until the region reply has filled the adapter with both entries.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // laid out at phone size, as a frame does: the list pins its section headers while it lays out the rows
        View decor = activity.getWindow().getDecorView();
        // A ListView creates its child rows only during layout, so this measure and layout pass is
        // what gives getChildCount rows to search.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View hongKong = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_region_name);
            // A matching row must also be shown, and the last shown match in child order is the
            // one kept.
            if (name != null && "Hong Kong".equals(name.getText().toString()) && name.isShown()) {
                hongKong = list.getChildAt(i);
            }
        }
        assertNotNull("Hong Kong is not listed", hongKong);
        pause();
        hongKong.performClick();

        // Tapping a row finishes the picker with RESULT_OK and puts the region as JSON under
        // KEY_REGION_JSON, which is parsed back here with GsonHelper.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RegionCodeDTO picked = GsonHelper.fromJson(shadowOf(activity).getResultIntent()
                .getStringExtra(ChoiceCountryAndRegionActivity.KEY_REGION_JSON), RegionCodeDTO.class);
        assertEquals("+852", picked.getRegionCode());
    }
}
