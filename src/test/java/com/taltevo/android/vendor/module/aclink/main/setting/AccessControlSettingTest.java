/*
 * Drives the access-control settings screens end to end on Robolectric, with every HTTP call
 * answered by a local StandInServer that each test stubs path by path. Each test seeds the cache
 * or preferences and the stubbed replies, launches a screen, polls the main looper until the
 * asynchronous reply has reached the views, then checks both the UI and the request the screen
 * sent. Screens are reached as a user would: one activity starts the next, and the started intent
 * is replayed through Robolectric.buildActivity. The server, the signed-in user and the Timber
 * trees are set up and torn down around every test, so no test depends on another's state.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.old.ShowFacePhotoActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.KeysActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AccessControlSettingTest {

    /**
     * Built once per test instance; setUp starts it and tearDown stops it.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and whatever start returns becomes the base for
        // all requests the screens make.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Signs in user 9 with token t-9 before any screen is built, so every screen under test
        // runs as this user.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any Timber trees planted while screens ran, so log output does not carry over
        // into the next test.
        Timber.uprootAll();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so posted callbacks run and sleeping 10
     * ms so background requests can finish. It returns quietly on timeout, so the assertion that
     * follows is what reports a failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The home's settings item opens the settings; they check the privilege of the app and, granted, open the statistics. */
    @Test
    public void theSettingsShowTheStatisticsEntryThatThePrivilegeGrants() throws Exception {
        AccessCapability capability = new AccessCapability();
        capability.setIsSupportLongRange(1);
        capability.setAppId(77L);
        // The cached capability's appId of 77 is what the settings later send as the appId
        // parameter of checkAclinkPrivilege.
        CacheAccessControl.cacheAccessCapapility(app, GsonHelper.toJson(capability));
        server.respond("/aclink/listAdminAesUserKey", "{}");
        // The privilege reply is a JSON string, not a bare boolean, so "true" here is what makes
        // the statistics entry appear.
        server.respond("/aclink/checkAclinkPrivilege", "\"true\"");
        server.respond("/aclink/listAesUserKeyByUser", "{\"topAuths\":[],\"auths\":[]}");
        ActivityController<AclinkHomeActivity> home = Robolectric.buildActivity(AclinkHomeActivity.class).setup();
        // The home's options item starts the settings screen; the started intent is captured next
        // and replayed to build that screen.
        home.get().onOptionsItemMildSelected(new RoboMenuItem(R.id.menu_action_setting));
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AccessControlSettingActivity1.class.getName(), intent.getComponent().getClassName());

        ActivityController<AccessControlSettingActivity1> controller = Robolectric.buildActivity(AccessControlSettingActivity1.class, intent).setup();
        Activity activity = controller.get();
        View statistics = activity.findViewById(R.id.tv_statistics);
        // The entry only turns visible after the privilege reply arrives, so checking it straight
        // after setup would be too early.
        waitUntil(() -> statistics.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, statistics.getVisibility());
        StandInServer.Request sent = server.lastRequest("/aclink/checkAclinkPrivilege");
        assertNotNull(sent);
        assertEquals("77", sent.params.get("appId"));

        statistics.performClick();
        assertEquals(AclinkStatisticsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        home.destroy();
    }

    /**
     * Shake to open: switched on, the settings offer the user's doors by name; the chosen door is sent to the
     * server and named in the settings.
     */
    @Test
    public void shakeToOpenOffersTheUsersDoorsByNameAndKeepsTheChosenOne() throws Exception {
        server.respond("/aclink/checkAclinkPrivilege", "\"false\"");
        // Two doors, 东门 with hardwareId AA:01 and 西门 with AA:02, so the later tap on row 1 must
        // pick AA:02.
        server.respond("/aclink/listAesUserKeyByUser", "{\"topAuths\":[],\"auths\":[{\"id\":1,\"doorName\":\"东门\","
                + "\"hardwareId\":\"AA:01\"},{\"id\":2,\"doorName\":\"西门\",\"hardwareId\":\"AA:02\"}]}");
        server.respond("/user/updateShakeOpenDoor", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccessControlSettingActivity1.actionActivity(host);
        ActivityController<AccessControlSettingActivity1> controller = Robolectric.buildActivity(AccessControlSettingActivity1.class,
                shadowOf(host).getNextStartedActivity()).setup();
        AccessControlSettingActivity1 settings = controller.get();
        // Waits until both doors are in mDataList; the chooser opened below lists what the
        // settings loaded.
        waitUntil(() -> settings.mDataList.size() == 2);

        // The switch is turned on first; the door row is tapped only after that.
        ScreenTap.tap(settings, settings.findViewById(R.id.layout_shake_switch));
        ScreenTap.tap(settings, settings.findViewById(R.id.layout_setting_shake));
        // The door chooser is started for a result, so the request intent is kept to hand the
        // result back later.
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        ActivityController<ShakeDeviceChooseActivity> chooseController = Robolectric.buildActivity(ShakeDeviceChooseActivity.class,
                chooser.intent).setup();
        ShakeDeviceChooseActivity choose = chooseController.get();
        ListView doors = choose.findViewById(R.id.listview);
        // Lays out the list so its rows exist as child views; without it getChildAt(1) has nothing
        // to return.
        ScreenTap.layOut(choose);
        assertEquals("西门", ((TextView) doors.getChildAt(1).findViewById(R.id.tv_category)).getText().toString());
        ScreenTap.tap(choose, doors.getChildAt(1));
        choose.onOptionsItemMildSelected(new RoboMenuItem(R.id.commit));
        // Committing sends the choice to the server, and the chooser finishes only after that, so
        // waiting for isFinishing also waits for the request.
        waitUntil(choose::isFinishing);
        assertEquals("AA:02", server.lastRequest("/user/updateShakeOpenDoor").params.get("hardwareId"));

        // Robolectric does not pass a result between activities that were built separately, so the
        // chooser's result code and intent are delivered by hand.
        shadowOf(settings).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("西门", ((TextView) settings.findViewById(R.id.tv_device)).getText().toString());
        chooseController.destroy();
        controller.destroy();
    }

    /** The earlier keys' settings name the face photo's state in its row; with a photo uploaded, a tap on the row opens it. */
    @Test
    public void theEarlierKeysSettingsFaceRowOpensTheFacePhoto() throws Exception {
        server.respond("/aclink/listUserAuth", "{\"auths\":[]}");
        // A faceSyncStatus of 1 is what the keys screen reads into mFaceStatus.
        server.respond("/aclink/getPhotoSyncResult", "{\"faceSyncStatus\":1}");
        ActivityController<KeysActivity> keys = Robolectric.buildActivity(KeysActivity.class).setup();
        // The settings are opened only after the face status has arrived, so the row shown below
        // reflects status 1.
        waitUntil(() -> keys.get().mFaceStatus == 1);
        keys.get().onOptionsItemMildSelected(new RoboMenuItem(R.id.setting));
        Intent intent = shadowOf(keys.get()).getNextStartedActivity();
        assertEquals(AclinkSettingActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<AclinkSettingActivity> controller = Robolectric.buildActivity(AclinkSettingActivity.class, intent).setup();
        AclinkSettingActivity settings = controller.get();
        // With status 1 the face row reads 已上传, and the same state lets the tap below open the
        // photo.
        assertEquals("已上传", ((TextView) settings.findViewById(R.id.tv_face_status)).getText().toString());
        ScreenTap.tap(settings, settings.findViewById(R.id.layout_setting_face));
        assertEquals(ShowFacePhotoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        keys.destroy();
    }

    /**
     * Opens the settings the way other screens do, through actionActivity from a bare host
     * activity, with no privilege and no keys. Callers stub their own record paths first, since
     * the stubs here cover only what the settings themselves request.
     */
    private ActivityController<AccessControlSettingActivity1> openSettings() {
        server.respond("/aclink/checkAclinkPrivilege", "\"false\"");
        server.respond("/aclink/listAesUserKeyByUser", "{\"topAuths\":[],\"auths\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccessControlSettingActivity1.actionActivity(host);
        return Robolectric.buildActivity(AccessControlSettingActivity1.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 so the RecyclerView binds its visible
     * rows. findViewHolderForAdapterPosition can return null before layout or for a row that is
     * off screen.
     */
    private static TextView itemText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The settings' door-open records ask for the signed-in user's openings and list them with their door and way. */
    @Test
    public void theOpenDoorRecordsListTheUsersOpenings() throws Exception {
        // The first record has a door, an organization, eventType 1 and authType 0; the second has
        // only a door name, so it checks that a sparse record is still listed.
        server.respond("/aclink/queryLogsByUserId", "{\"dtos\":[{\"doorName\":\"东门\",\"organizationName\":\"一号楼\",\"eventType\":1,"
                + "\"authType\":0},{\"doorName\":\"西门\"}],\"nextPageAnchor\":null}");
        ActivityController<AccessControlSettingActivity1> settings = openSettings();
        settings.get().findViewById(R.id.tv_open_door_records).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(OpenDoorRecordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<OpenDoorRecordActivity> controller = Robolectric.buildActivity(OpenDoorRecordActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertNotNull(server.lastRequest("/aclink/queryLogsByUserId"));
        // The row text is the door followed by the organization in parentheses, 东门 then (一号楼).
        assertEquals("东门(一号楼)", itemText(list, 0, R.id.tv_info).getText().toString());
        // The open-method text 蓝牙开门 is what the screen shows for the first record's eventType 1
        // and authType 0.
        assertEquals("蓝牙开门", itemText(list, 0, R.id.tv_open_method).getText().toString());
        controller.destroy();
        settings.destroy();
    }

    /** The settings' authorization records ask for the temporary authorizations the user gave and list them. */
    @Test
    public void theTemporaryAuthorizationRecordsListTheUsersGrants() throws Exception {
        server.respond("/aclink/listAuthHistory", "{\"dtos\":[{\"id\":31,\"doorName\":\"东门\",\"nickname\":\"王访客\",\"status\":1}],"
                + "\"nextPageAnchor\":null}");
        ActivityController<AccessControlSettingActivity1> settings = openSettings();
        settings.get().findViewById(R.id.tv_temp_auth_records).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(TempAuthRecordActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TempAuthRecordActivity> controller = Robolectric.buildActivity(TempAuthRecordActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Waits until the single stubbed grant is in the adapter, which also means the request has
        // been recorded.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        StandInServer.Request sent = server.lastRequest("/aclink/listAuthHistory");
        assertNotNull(sent);
        // Only temporary grants are requested; the authType parameter must carry the code of
        // DoorAuthType.TEMPERATE as text.
        assertEquals(String.valueOf(DoorAuthType.TEMPERATE.getCode()), sent.params.get("authType"));
        // The nickname row puts the prefix 授权给： before the grantee's nickname from the record.
        assertEquals("授权给：王访客", itemText(list, 0, R.id.tv_nick_name).getText().toString());
        controller.destroy();
        settings.destroy();
    }

    /** With shake to open on for a saved door, the settings name that door when they open. */
    @Test
    public void theSettingsNameTheSavedShakeDoor() throws Exception {
        // Saves shake to open as switched on for AA:02, which matches the 西门 entry in the stubbed
        // door list below.
        SharedPreferenceManager.saveShakeConfig(app, true, "AA:02");
        server.respond("/aclink/checkAclinkPrivilege", "\"false\"");
        server.respond("/aclink/listAesUserKeyByUser", "{\"topAuths\":[],\"auths\":[{\"id\":1,\"doorName\":\"东门\","
                + "\"hardwareId\":\"AA:01\"},{\"id\":2,\"doorName\":\"西门\",\"hardwareId\":\"AA:02\"}]}");
        server.respond("/user/updateShakeOpenDoor", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccessControlSettingActivity1.actionActivity(host);
        ActivityController<AccessControlSettingActivity1> controller = Robolectric.buildActivity(AccessControlSettingActivity1.class,
                shadowOf(host).getNextStartedActivity()).setup();
        AccessControlSettingActivity1 settings = controller.get();
        // The door name can only be shown once the door list has loaded, because the saved config
        // holds only the hardwareId.
        waitUntil(() -> settings.mDataList.size() == 2);

        assertEquals("西门", ((TextView) settings.findViewById(R.id.tv_device)).getText().toString());
        controller.destroy();
    }
}
