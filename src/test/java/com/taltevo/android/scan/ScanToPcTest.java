/*
 * Drives the sign-in and file-upload flows that pair the phone with a computer by a scanned code,
 * running under Robolectric against a local server. The test tells that server what to answer on
 * each path, then reads back what was sent. Each flow starts a screen and clicks through it. open
 * takes the next intent recorded on the starting activity and builds the activity that intent
 * names, so the real chain of screens is walked one step at a time. Replies arrive off the main
 * thread, so waitFor pumps the main looper until a view shows the outcome before the recorded
 * request parameters are checked.
 */
package com.taltevo.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taltevo.android.R;
import com.taltevo.android.scan.logon.LogonCaptureActivity;
import com.taltevo.android.scan.logon.PcLogonStepActivity;
import com.taltevo.android.scan.logon.ScanLogonActivity;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.PcUploadStepActivity;
import com.taltevo.android.scan.upload.SyncUploadFileActivity;
import com.taltevo.android.scan.upload.UploadCaptureActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/**
 * Signing in on a computer and uploading a form's files from a computer, each by scanning the
 * code that the computer's page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToPcTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which setUp
     * starts and tearDown stops.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // The server is asked for port 0, and the base it returns becomes the app's server base,
        // so the screens' requests reach it.
        StaticUtils.setServerBase(server.start(0));
        cameraGranted(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The camera granted. */
    static void cameraGranted(android.app.Application app) {
        // Granted on the shadow application, so permission checks in the capture screens see
        // CAMERA as held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // a phone on silent: the scanner only vibrates
        ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * Polls for up to 10 seconds, running queued main-looper work between 10 ms sleeps so that
     * results posted from other threads are delivered. On timeout it returns quietly and leaves
     * the following assertions to report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * First idles so that starts posted to the main looper get recorded. It then takes the next
     * intent started from the given activity and asserts it names the expected class. Finally it
     * builds that class with the same intent, so its extras reach onCreate.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Only the text and the QR format are filled in; the raw bytes and result points are null.
     */
    private static Result scanned(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void scanningTheComputersCodeSignsItIn() throws Exception {
        // The secret answered here must come back later as the message parameter of the signal
        // request, which tracks one reply into the next request.
        server.respond("/user/getSercetKeyForScan", "\"logon-secret\"");
        server.respond("/user/signalBlockingEvent", "\"ok\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This JSON travels through the screens and must be sent unchanged as args to the
        // secret-key request.
        PcLogonStepActivity.actionActivity(host, "{\"from\":\"pc\"}");
        PcLogonStepActivity step = open(PcLogonStepActivity.class, host);

        step.findViewById(R.id.btn_scan).performClick();
        LogonCaptureActivity capture = open(LogonCaptureActivity.class, step);
        // handleDecode is called directly with a constructed result, skipping the camera. The
        // scanned text must become the subjectId.
        capture.handleDecode(scanned("subject-77"), null);
        assertTrue(capture.isFinishing());

        // The sign-in screen is started from the step screen, not from the capture screen, so its
        // intent is taken from step.
        ScanLogonActivity logon = open(ScanLogonActivity.class, step);
        waitFor(() -> logon.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        assertEquals("{\"from\":\"pc\"}", server.lastRequest("/user/getSercetKeyForScan").params.get("args"));
        StandInServer.Request signal = server.lastRequest("/user/signalBlockingEvent");
        assertEquals("subject-77", signal.params.get("subjectId"));
        assertEquals("logon-secret", signal.params.get("message"));
        assertEquals(View.VISIBLE, logon.findViewById(R.id.layout_success).getVisibility());
        assertTrue(step.isFinishing());
    }

    @Test
    public void aRefusedSignInShowsTheServersReason() throws Exception {
        server.respond("/user/getSercetKeyForScan", "\"logon-secret\"");
        // The 400 reply carries a reason text, which the screen must show word for word in its
        // failure description.
        server.fail("/user/signalBlockingEvent", 400, "二维码已过期");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened directly with a subject id and empty JSON args, so no scan is involved.
        ScanLogonActivity.actionActivity(host, "subject-1", "{}");
        ScanLogonActivity logon = open(ScanLogonActivity.class, host);
        waitFor(() -> logon.findViewById(R.id.layout_failed).getVisibility() == View.VISIBLE);
        assertEquals("二维码已过期", ((TextView) logon.findViewById(R.id.tv_failed_des)).getText().toString());
        assertEquals(View.GONE, logon.findViewById(R.id.layout_success).getVisibility());
    }

    @Test
    public void filesUploadedOnTheComputerComeIntoTheForm() throws Exception {
        server.respond("/contentServer/signalScanEvent", "\"ok\"");
        server.respond("/contentServer/queryUploadResult",
                "{\"uploadId\":\"UP-9\",\"infos\":[{\"fileName\":\"a.pdf\",\"uri\":\"cs://1/a.pdf\",\"size\":10}]}");
        // The form's JSON gives a title, a limit count of 3, a per-file size limit of 1024, upload
        // type 0 and no files yet. The title and limit count are later expected among the signal
        // request's parameters.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), FileUploadActivity.class)
                .putExtra("jsonString", "{\"title\":\"附件\",\"limitCount\":3,\"limitPerSize\":1024,\"uploadType\":0,\"infos\":[]}");
        FileUploadActivity upload = Robolectric.buildActivity(FileUploadActivity.class, form).setup().get();
        clickButton(upload, "从电脑上传");

        PcUploadStepActivity step = open(PcUploadStepActivity.class, upload);
        step.findViewById(R.id.btn_scan).performClick();
        UploadCaptureActivity capture = open(UploadCaptureActivity.class, step);
        capture.handleDecode(scanned("UP-9"), null);

        // As with sign-in, the sync screen is started from the step screen rather than the capture
        // screen.
        SyncUploadFileActivity sync = open(SyncUploadFileActivity.class, step);
        waitFor(() -> sync.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        StandInServer.Request signal = server.lastRequest("/contentServer/signalScanEvent");
        assertEquals("UP-9", signal.params.get("uploadId"));
        assertEquals("附件", signal.params.get("title"));
        // Request parameters are compared as strings, so the number 3 from the form JSON arrives
        // as "3".
        assertEquals("3", signal.params.get("limitCount"));

        sync.findViewById(R.id.btn_upload_complete).performClick();
        // Completing the upload makes the form query the upload result. That reply lists one file,
        // so the wait ends once exactly one view carries the count text for one attachment.
        waitFor(() -> withText(upload, "已上传1个附件").size() == 1);
        assertEquals("UP-9", server.lastRequest("/contentServer/queryUploadResult").params.get("uploadId"));
        assertTrue(step.isFinishing());
        // Finishing the form hands back RESULT_OK and its JSON, which now contains the file name
        // from the query reply.
        upload.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertTrue(shadowOf(upload).getResultIntent().getStringExtra("jsonString").contains("a.pdf"));
    }

    @Test
    public void leavingTheSyncScreenAsksOnlyAfterTheComputerWasSignalled() throws Exception {
        server.respond("/contentServer/signalScanEvent", "\"ok\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened directly with a title and an upload id, and the screen signals the computer by
        // itself.
        SyncUploadFileActivity.actionActivity(host, "{\"title\":\"附件\"}", "UP-1");
        SyncUploadFileActivity signalled = open(SyncUploadFileActivity.class, host);
        waitFor(() -> signalled.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        // Both down and up are dispatched so that the activity sees a complete back press.
        signalled.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        signalled.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // the screen stays until the user confirms in the one dialog asked
        assertFalse(signalled.isFinishing());
        // Counting only the dialogs still showing catches a second dialog stacked on top of the
        // first.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signalled.isFinishing());

        // a refused signal: the bar's back arrow closes the screen
        server.fail("/contentServer/signalScanEvent", 400, "上传已失效");
        SyncUploadFileActivity.actionActivity(host, "{\"title\":\"附件\"}", "UP-2");
        SyncUploadFileActivity refused = open(SyncUploadFileActivity.class, host);
        waitFor(() -> refused.findViewById(R.id.layout_failed).getVisibility() == View.VISIBLE);
        // After a refused signal, the home arrow closes the screen without a dialog.
        shadowOf(refused).clickMenuItem(android.R.id.home);
        assertTrue(refused.isFinishing());
    }

    /**
     * Searches only under the content view. View.findViewsWithText matches views whose text
     * contains the given string, ignoring case.
     */
    private static ArrayList<View> withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * Requires exactly one match so that an ambiguous label fails the test. The cast to Button
     * throws if the match is some other view.
     */
    private static void clickButton(Activity activity, String text) {
        ArrayList<View> found = withText(activity, text);
        assertEquals(1, found.size());
        ((Button) found.get(0)).performClick();
    }
}
