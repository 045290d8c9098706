/*
 * Drives the visitor and temporary key authorization screens under Robolectric against a
 * StandInServer that answers the aclink paths each test registers before building its screen.
 * setUp points the app's server base at the started server and stores a logon for uid 9, so the
 * screens run as a signed-in user; tearDown stops the server and removes Timber trees. Each test
 * calls the screen's static actionActivity from a plain caller Activity and builds the real screen
 * from the Intent that call started. It then fills name and phone, clicks confirm and checks the
 * parameters the server recorded. Waits idle the main looper in a loop capped at 10 s, so posted
 * reply handling runs and a missing reply fails an assert instead of hanging.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class VisitorKeyTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server and recorded
     * requests do not carry over.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // start(0) gives the value setServerBase takes, so requests the screens build reach this
        // server; this must happen before any screen is created.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores a logon for uid 9 with token t-9 as if sign-in had succeeded.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes Timber trees planted during the test so its logging does not reach the next
        // test.
        Timber.uprootAll();
    }

    /** A key's visitor authorization sends the visitor's name and phone with the door and a one-day window. */
    @Test
    public void aVisitorAuthorizationIsCreatedForTheDoorAndShowsItsResult() throws Exception {
        // Replies are registered before the screen is built, since it may ask for them as soon as
        // it starts.
        server.respond("/aclink/getShortMessages", "{}");
        server.respond("/aclink/createDoorVisitor", "{}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With false and 2, the screen uses the time window checked below; the null last argument
        // gives no custom fields, unlike the JSON passed in the custom field test.
        AuthorizeTempActivity.actionActivity(caller, "aa:bb:cc:dd:ee:01", 41L, "东门", false, 2, 168, null);
        // actionActivity only starts an Intent; the one recorded on the caller carries the extras
        // that build the real screen.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(AuthorizeTempActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_name)).setText("王访客");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800001111");
        activity.findViewById(R.id.btn_confirm).performClick();

        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the screen starts its next Activity, which follows the createDoorVisitor
        // reply; each pass idles the main looper so posted work runs and sleeps 10 ms so other
        // threads progress.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // lastRequest gives the newest request recorded for that path, or null if none came, which
        // assertNotNull reports first.
        StandInServer.Request sent = server.lastRequest("/aclink/createDoorVisitor");
        assertNotNull(sent);
        assertEquals("13800001111", sent.params.get("phone"));
        assertEquals("41", sent.params.get("doorId"));
        assertEquals("王访客", sent.params.get("userName"));
        // 24 * 3600_000 is 86,400,000 ms, so validEndMs minus validFromMs must be exactly one day,
        // whatever current time the screen used.
        assertEquals(24 * 3600_000L, Long.parseLong(sent.params.get("validEndMs")) - Long.parseLong(sent.params.get("validFromMs")));
        assertNotNull(next);
        assertEquals(AuthorizeresultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen must get RESULT_TYPE 0; the default of -1 makes a missing extra fail.
        assertEquals(0, next.getIntExtra(AuthorizeresultActivity.RESULT_TYPE, -1));
    }

    /**
     * A temporary key for a door whose rule counts uses: the rule is read by the lock's address, and the request
     * carries the counted rule with the door's most uses (no time window) and the server's first message as its note.
     */
    @Test
    public void aTemporaryKeyFollowsTheDoorsCountRuleAndTheServersMessage() throws Exception {
        // Two messages are offered; the first, 请准时到访, is the one expected as the description.
        server.respond("/aclink/getShortMessages", "{\"messages\":[\"请准时到访\",\"送货\"]}");
        // enableAmount 1 with enableDuration 0 and maxCount 3 should give authRuleType 1 and
        // totalAuthAmount 3 below, with no validFromMs.
        server.respond("/aclink/getDoorAccessByHardwareId", "{\"doors\":[{\"id\":41,\"enableAmount\":1,"
                + "\"enableDuration\":0,\"maxCount\":3}]}");
        server.respond("/aclink/createDoorVisitor", "{}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike AuthorizeTempActivity, no rule is passed in, so the screen has to read it from
        // getDoorAccessByHardwareId using the address given here.
        TempAuthorizeActivity.actionActivity(caller, "aa:bb:cc:dd:ee:01", 41L, "东门", 0);
        Activity activity = Robolectric.buildActivity(TempAuthorizeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // layout_times turning visible shows the counted rule was read and applied, so the form is
        // filled only after that.
        while (activity.findViewById(R.id.layout_times).getVisibility() != android.view.View.VISIBLE
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The lock's address goes out as the first element of a hardwareIds list.
        assertEquals("aa:bb:cc:dd:ee:01", server.lastRequest("/aclink/getDoorAccessByHardwareId").params.get("hardwareIds[0]"));

        ((EditText) activity.findViewById(R.id.et_name)).setText("李师傅");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800002222");
        activity.findViewById(R.id.btn_confirm).performClick();
        Intent next = null;
        end = System.currentTimeMillis() + 10_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        StandInServer.Request sent = server.lastRequest("/aclink/createDoorVisitor");
        assertNotNull(sent);
        assertEquals("41", sent.params.get("doorId"));
        assertEquals("1", sent.params.get("authRuleType"));
        assertEquals("3", sent.params.get("totalAuthAmount"));
        // With a counted rule, validFromMs must be absent from the request.
        assertEquals(null, sent.params.get("validFromMs"));
        assertEquals("请准时到访", sent.params.get("description"));
        assertEquals(AuthorizeresultActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A visitor field of the door's rules is chosen on its choice screen, and the chosen item is sent with the authorization. */
    @Test
    public void aChosenCustomFieldIsSentWithTheVisitorAuthorization() throws Exception {
        server.respond("/aclink/getShortMessages", "{}");
        server.respond("/aclink/createDoorVisitor", "{}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument lists one custom field, id 81 with itemType 2, and its two options: 82
        // 送货 and 83 装修.
        AuthorizeTempActivity.actionActivity(caller, "aa:bb:cc:dd:ee:01", 41L, "东门", false, 2, 168,
                "{\"data\":[{\"id\":81,\"itemType\":2,\"status\":1,\"name\":\"到访事由\","
                        + "\"dto\":[{\"id\":82,\"name\":\"送货\"},{\"id\":83,\"name\":\"装修\"}]}]}");
        Activity activity = Robolectric.buildActivity(AuthorizeTempActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        LinearLayout fields = activity.findViewById(R.id.layout_container);
        View row = null;
        // Only the custom field's row is expected to carry a tag; the loop keeps the last tagged
        // child.
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i).getTag() != null) row = fields.getChildAt(i);
        }
        row.performClick();
        // The row opens the chooser for a result, so its Intent is read back from the result
        // request.
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TempAuthSelectItemActivity.class.getName(), choose.intent.getComponent().getClassName());

        Activity chooser = Robolectric.buildActivity(TempAuthSelectItemActivity.class, choose.intent).setup().get();
        ListView items = chooser.findViewById(R.id.listview);
        // Both options of field 81 are listed.
        assertEquals(2, items.getAdapter().getCount());
        // Position 1 is the second option, 装修 with id 83.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // The chooser's recorded result code and Intent are handed to the authorization screen
        // through receiveResult, as they would be after the chooser finished.
        shadowOf(activity).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        ((EditText) activity.findViewById(R.id.et_name)).setText("王访客");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800001111");
        activity.findViewById(R.id.btn_confirm).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Waits on the request itself, since this test does not check the next screen.
        while (server.lastRequest("/aclink/createDoorVisitor") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        StandInServer.Request sent = server.lastRequest("/aclink/createDoorVisitor");
        assertNotNull(sent);
        // The entry is sent under the field's id 81, not the option's id; the request's text is
        // the failure message, so all its parameters show.
        assertEquals(sent.toString(), "81", sent.params.get("customInputs[0].id"));
        // The option goes by name, so 装修 confirms position 1 was taken.
        assertEquals("装修", sent.params.get("customInputs[0].name"));
    }

    /** A visitor authorization limited by count asks for the count and is not sent before one is chosen. */
    @Test
    public void aCountLimitedVisitorAuthorizationAsksForItsCount() throws Exception {
        server.respond("/aclink/getShortMessages", "{}");
        server.respond("/aclink/createDoorVisitor", "{}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // true with 3 selects the counted rule, which shows layout_times right after setup without
        // any reply.
        AuthorizeTempActivity.actionActivity(caller, "aa:bb:cc:dd:ee:01", 41L, "东门", true, 3, 168, null);
        Activity activity = Robolectric.buildActivity(AuthorizeTempActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_times).getVisibility());

        ((EditText) activity.findViewById(R.id.et_name)).setText("王访客");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800001111");
        // Confirm is clicked while no count has been chosen.
        activity.findViewById(R.id.btn_confirm).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Waits for the toast that asks for a count.
        while (!"请选择授权次数".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("请选择授权次数", ShadowToast.getTextOfLatestToast());
        // No createDoorVisitor request was recorded, so a missing count blocks sending, not just
        // warns.
        assertNull(server.lastRequest("/aclink/createDoorVisitor"));
    }
}
