/*
 * Robolectric tests that drive the Moredian face-device screens against a local StandInServer,
 * which replays a canned JSON body for each registered path and records the requests it gets.
 * Robolectric does not launch started activities, so each test reads the intent the current screen
 * started and builds the next activity from it. Each test then clicks views and checks both the
 * parameters the server received and the screen that follows. setUp points the app at the server
 * and stores a logged-on user before any screen is built. Server replies are applied
 * asynchronously, so tests poll with waitUntil, which keeps the main looper running while they
 * wait.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taltevo.android.user.profile.TextEditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MoredianDeviceTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server
     * with only the replies it registers itself.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This must run before any activity is built, because the device page asks for its door as
        // soon as it is created; the third test waits for that request without clicking anything.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // Stores this logon as the current session, so the screens' requests go out as user 9 with
        // token t-9.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes any Timber trees planted during the test so that they cannot log into the next
        // one.
        Timber.uprootAll();
    }

    /**
     * Polls for up to 10 s and returns quietly on timeout, so the assertion after it reports the
     * failure. It checks the condition before idling, so a condition that is already true returns
     * at once. Each pass runs the queued main-thread work and then sleeps 10 ms so the server
     * thread can answer.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Face management lists the face-recognition devices; a device opens its page, and a new name from the
     * editor is sent as the door's update and shown.
     */
    @Test
    public void faceManagementListsTheDevicesAndRenamesOne() throws Exception {
        // Uses the same doorType that the search request is later asserted to carry, so the listed
        // device and the filter agree.
        String door = "{\"id\":61,\"name\":\"人脸门\",\"doorType\":7,\"hardwareId\":\"MD-1\"}";
        server.respond("/aclink/getActiveIntroUrl/moredian", "{}");
        server.respond("/admin/aclink/searchDoorAccess", "{\"doors\":[" + door + "]}");
        server.respond("/admin/aclink/getDoorAccessById", door);
        server.respond("/aclink/updateDoorAccess", "{}");
        // A bare activity exists only so that actionActivity has a context to start
        // FaceManageActivity from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FaceManageActivity.actionActivity(caller);
        Activity face = Robolectric.buildActivity(FaceManageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        face.findViewById(R.id.tv_get_devices).performClick();
        Activity devices = Robolectric.buildActivity(DevicesActivity.class,
                shadowOf(face).getNextStartedActivity()).setup().get();

        RecyclerView list = devices.findViewById(R.id.recycler_view);
        // The adapter is filled only after the searchDoorAccess reply is applied, so its count
        // starts at zero.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("7", server.lastRequest("/admin/aclink/searchDoorAccess").params.get("doorType"));
        // A RecyclerView creates no view holders until it is measured and laid out; without this
        // step, findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(devices).getNextStartedActivity();
        assertEquals(MoredianDeviceActivity.class.getName(), intent.getComponent().getClassName());
        Activity device = Robolectric.buildActivity(MoredianDeviceActivity.class, intent).setup().get();
        TextView name = device.findViewById(R.id.tv_name);
        assertEquals("人脸门", name.getText().toString());

        name.performClick();
        Intent editor = shadowOf(device).getNextStartedActivity();
        // Hands the editor's reply back as though the editor had closed with OK and put the new
        // name under "result".
        shadowOf(device).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("result", "北门人脸"));
        // The label changes only after the update request has been answered, so its new text also
        // proves the request was sent.
        waitUntil(() -> "北门人脸".contentEquals(name.getText()));
        assertEquals("61", server.lastRequest("/aclink/updateDoorAccess").params.get("id"));
        assertEquals("北门人脸", server.lastRequest("/aclink/updateDoorAccess").params.get("name"));
        assertEquals("北门人脸", name.getText().toString());
        // Finishing the screens and idling lets their teardown run while the server is still up.
        device.finish();
        devices.finish();
        face.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A face device is activated by scanning its code: the form's name goes with the scanned code to the server
     * as a face-recognition door, and the success screen follows.
     */
    @Test
    public void aFaceDeviceIsActivatedByScanningItsCode() throws Exception {
        server.respond("/aclink/getActiveIntroUrl/moredian", "{}");
        // This endpoint replies with a bare JSON string, not an object.
        server.respond("/aclink/thirdPartActiving", "\"success\"");
        // the camera granted, and a phone on silent: the scanner only vibrates
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FaceManageActivity.actionActivity(caller);
        Activity face = Robolectric.buildActivity(FaceManageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        face.findViewById(R.id.tv_scan_active).performClick();
        Activity form = Robolectric.buildActivity(QRActiveActivity.class,
                shadowOf(face).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("前台人脸");
        // The address row opens a picker, and its reply is fed back under "name"; the test does
        // not check where that address goes.
        form.findViewById(R.id.company_address_container).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "总部"));
        form.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(AclinkCaptureActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the form started, so the capture screen gets whatever extras the
        // form put in it.
        AclinkCaptureActivity capture = Robolectric.buildActivity(AclinkCaptureActivity.class, intent).setup().get();

        // Calls the decode callback directly with a made-up QR result, skipping the camera; the
        // raw bytes, result points and second argument are null.
        capture.handleDecode(new Result("https://moredian.example/d/88", null, null, BarcodeFormat.QR_CODE), null);
        // getNextStartedActivity consumes the intent it returns, so the lambda stores the first
        // non-null one here. It uses a one-element array because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
        StandInServer.Request sent = server.lastRequest("/aclink/thirdPartActiving");
        assertEquals("前台人脸", sent.params.get("name"));
        assertEquals("7", sent.params.get("doorType"));
        // The scanned text travels as the first element of customInfo, alongside the name typed
        // into the form.
        assertEquals("https://moredian.example/d/88", sent.params.get("customInfo[0]"));
        assertEquals(QRActiveSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        form.finish();
        face.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a rename, the device's name editor opens with the new name, not the one the page was opened with. */
    @Test
    public void aRenamedDevicesEditorOpensWithItsNewName() throws Exception {
        String door = "{\"id\":61,\"name\":\"人脸门\",\"doorType\":7,\"hardwareId\":\"MD-1\"}";
        server.respond("/admin/aclink/getDoorAccessById", door);
        server.respond("/aclink/updateDoorAccess", "{}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the device page straight from the door's JSON, skipping the list.
        MoredianDeviceActivity.actionActivity(caller, door);
        Activity device = Robolectric.buildActivity(MoredianDeviceActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idling after the load request lets its reply be applied before the name is clicked.
        waitUntil(() -> server.lastRequest("/admin/aclink/getDoorAccessById") != null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = device.findViewById(R.id.tv_name);
        name.performClick();
        Intent editor = shadowOf(device).getNextStartedActivity();
        shadowOf(device).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("result", "北门人脸"));
        // Waits both for the update request and for the label, since the label could change before
        // the request is recorded.
        waitUntil(() -> server.lastRequest("/aclink/updateDoorAccess") != null && "北门人脸".contentEquals(name.getText()));

        // Moves the main looper's clock forward 600 ms so that any delayed main-thread work runs
        // before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        name.performClick();
        editor = shadowOf(device).getNextStartedActivity();
        assertEquals(TextEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's default text must come from the renamed label, not from the JSON the page
        // was started with.
        assertEquals("北门人脸", editor.getStringExtra(TextEditorActivity.KEY_EDITOR_DEFAULT));
        device.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device page's config entry also takes a face device's activation code, and the success screen follows. */
    @Test
    public void theConfigEntryActivatesAScannedFaceDevice() throws Exception {
        // No update or intro-URL reply is registered here, because this path only loads the door
        // and activates it.
        String door = "{\"id\":61,\"name\":\"人脸门\",\"doorType\":7,\"hardwareId\":\"MD-1\"}";
        server.respond("/admin/aclink/getDoorAccessById", door);
        server.respond("/aclink/thirdPartActiving", "\"success\"");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MoredianDeviceActivity.actionActivity(caller, door);
        Activity device = Robolectric.buildActivity(MoredianDeviceActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The config entry goes straight to the scanner, with no form in between.
        device.findViewById(R.id.tv_config).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        assertEquals(AclinkCaptureActivity.class.getName(), intent.getComponent().getClassName());
        AclinkCaptureActivity capture = Robolectric.buildActivity(AclinkCaptureActivity.class, intent).setup().get();

        capture.handleDecode(new Result("https://moredian.example/d/89", null, null, BarcodeFormat.QR_CODE), null);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
        // Only the next screen is checked here; the activation request's parameters are covered by
        // the second test.
        assertEquals(QRActiveSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        device.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
