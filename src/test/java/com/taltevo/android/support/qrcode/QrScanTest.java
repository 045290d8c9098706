/*
 * Tests the scanner screen and its lookup services under Robolectric against a local server that
 * is told what to answer on each path. Decoded results are fed straight to handleDecode. The tests
 * then check the intents the scanner starts, the requests the services send, and the results and
 * toasts that follow. A lookup calls the service's onHandleIntent on a plain worker thread while
 * the main looper is pumped, so that replies posted back to the main thread get delivered. Before
 * each test, EventBus posts stranded by an earlier test are delivered first, so that later results
 * can reach the scanner.
 */
package com.taltevo.android.support.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/** The scanner: what a scanned code opens, and the code handed back to a caller that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    /**
     * A new instance per test gives each test its own server, started in setUp and stopped in
     * tearDown.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        cameraGranted(app);
        // The bare host is shared by the tests that start the scanner or the preview from an
        // activity.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        deliverLostEventBusPosts();
    }

    /**
     * An event that a worker thread of an earlier test posted to the main thread waits in EventBus's poster for a
     * message that Robolectric's reset of the main looper dropped; until that message comes, the poster sends no other,
     * and the barcode's result would never reach the scanner. This delivers what waits, as the lost message would have.
     */
    private static void deliverLostEventBusPosts() throws Exception {
        // mainThreadPoster is a private field, so reflection is needed to reach it. The cast to
        // Handler throws if the field holds something else.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        // Calling handleMessage directly runs the poster on the test thread at once, without going
        // through a queue.
        poster.setAccessible(true);
        ((Handler) poster.get(EventBus.getDefault())).handleMessage(Message.obtain());
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /** The camera granted. */
    static void cameraGranted(android.app.Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // a phone on silent: the scanner only vibrates
        ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 30 seconds, idling the main looper between 10 ms sleeps, and returns
        // quietly on timeout.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the lookup on a worker thread, as the service's own thread does. */
    private static void lookUp(Intent lookup) throws InterruptedException {
        // The service is created through Robolectric so that it has its context, but nothing runs
        // its onHandleIntent here, so the test calls it by hand.
        QRCodeService service = Robolectric.buildService(QRCodeService.class, lookup).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(lookup));
        worker.start();
        // Pumping while the worker runs delivers its posts to the main looper. The last idle
        // delivers anything it posted just before it ended.
        waitFor(() -> !worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the intent targets the scanner before building it, so a wrong start fails here
     * rather than later.
     */
    private CaptureActivity scanner(Intent intent) {
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void aScannedLinkOpensInTheBrowser() {
        CaptureActivity.actionActivity(host);
        CaptureActivity capture = scanner(shadowOf(host).getNextStartedActivity());
        // A plain web link opens in the in-app browser, with the link as the URL extra.
        capture.handleDecode(new Result("https://park.example/news/1", null, null, BarcodeFormat.QR_CODE), null);
        Intent page = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://park.example/news/1", page.getStringExtra(UrlHandler.KEY_URL));
    }

    @Test
    public void theAppsOwnCodeIsLookedUpAndItsRouteOpened() throws Exception {
        // The route named in the server's reply is mapped here so that the lookup has a screen to
        // open.
        Router.map("qr-test/park", RouterErrorActivity.class, null, new ExtraTypes());
        // The reply carries status 2 and a routeUri. The expired-code test answers status 0 with
        // no route and gets a toast instead.
        server.respond("/qrcode/getQRCodeInfo", "{\"qrid\":\"Q7\",\"routeUri\":\"zl://qr-test/park\",\"status\":2}");
        CaptureActivity.actionActivity(host);
        CaptureActivity capture = scanner(shadowOf(host).getNextStartedActivity());
        // A link with a qrid parameter is handled as the app's own code. The scanner closes and
        // starts the lookup service with Q7 as qrId instead of opening the link.
        capture.handleDecode(new Result("https://park.example/qr?qrid=Q7", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(capture.isFinishing());

        Intent lookup = shadowOf(app).getNextStartedService();
        assertEquals(QRCodeService.class.getName(), lookup.getComponent().getClassName());
        assertEquals("Q7", lookup.getStringExtra("qrId"));
        lookUp(lookup);
        assertEquals("Q7", server.lastRequest("/qrcode/getQRCodeInfo").params.get("qrid"));
        // The route is opened by the service, so the start is recorded on the application rather
        // than on an activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RouterErrorActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anExpiredCodeIsReported() throws Exception {
        server.respond("/qrcode/getQRCodeInfo", "{\"qrid\":\"Q8\",\"status\":0}");
        // Built by hand with the service's action key, which does the same work the scanner
        // starts, but without a scan.
        Intent lookup = new Intent(app, QRCodeService.class).putExtra(QRCodeService.KEY_ACTION, QRCodeService.ACTION_GET_QRCODE_INFO)
                .putExtra("qrId", "Q8");
        lookUp(lookup);
        // The toast arrives through the main looper, so the test waits for it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(com.taltevo.android.R.string.qrcode_already_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallerThatAskedForTheCodeGetsItBack() {
        // The arguments true and 3 ask for the code to be handed back with request code 3, so the
        // start is on the for-result queue.
        CaptureActivity.actionActivity(host, true, 3);
        CaptureActivity capture = scanner(shadowOf(host).getNextStartedActivityForResult().intent);
        // the code's text may be Base64: it is handed back decoded
        capture.handleDecode(new Result("aGVsbG8gcGFyaw==", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("hello park", result.getStringExtra(CaptureActivity.KEY_RESULT_QR_DATA));
        // Besides the decoded text, the result carries data type 2.
        assertEquals(2, result.getIntExtra(CaptureActivity.KEY_RESULT_DATA_TYPE, 0));
    }

    @Test
    public void thePreviewShowsTheCodeThatTheServerMadeForTheAction() throws Exception {
        server.respond("/qrcode/newQRCode", "{\"qrid\":\"N1\",\"url\":\"https://park.example/qr?qrid=N1\"}");
        // Byte action type 1 and the action data JSON must be sent as actionType and actionData.
        // The first argument becomes the action bar title.
        QRCodePreviewActivity.action(host, "会议室A", null, "扫码签到", 0L, (byte) 1, "{\"meetingId\":3}");
        Intent preview = shadowOf(host).getNextStartedActivity();
        QRCodePreviewActivity activity = Robolectric.buildActivity(QRCodePreviewActivity.class, preview).setup().get();
        ImageView image = activity.findViewById(com.taltevo.android.R.id.qrcode_image);
        // The image is set only after the server replies and the code is drawn, so the test waits
        // for a drawable.
        waitFor(() -> image.getDrawable() != null);

        StandInServer.Request sent = server.lastRequest("/qrcode/newQRCode");
        assertEquals("1", sent.params.get("actionType"));
        assertEquals("{\"meetingId\":3}", sent.params.get("actionData"));
        assertEquals("会议室A", activity.getSupportActionBar().getTitle().toString());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Decoding the shown bitmap gives the url from the server's reply, not the qrid, so the
        // image encodes that url.
        assertEquals("https://park.example/qr?qrid=N1", Decoder.getInstance().handleQRCodeFormPhoto(shown));
    }

    @Test
    public void aScannedBarcodeIsLookedUpAndItsPageOpenedOrReportedUnknown() throws Exception {
        server.respond("/barcode/checkBarcode", "{\"url\":\"https://park.example/goods/9\",\"type\":1}");
        CaptureActivity.actionActivity(host);
        CaptureActivity capture = scanner(shadowOf(host).getNextStartedActivity());
        // An EAN-13 number is not a link, so the scanner starts the barcode lookup service instead
        // of the browser.
        capture.handleDecode(new Result("6901234567892", null, null, BarcodeFormat.EAN_13), null);

        Intent lookup = shadowOf(app).getNextStartedService();
        assertEquals(CheckBarcodeService.class.getName(), lookup.getComponent().getClassName());
        CheckBarcodeService service = Robolectric.buildService(CheckBarcodeService.class, lookup).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(lookup));
        worker.start();
        // The wait needs both conditions: the worker must have ended and the scanner must have
        // closed once the reply came.
        waitFor(() -> !worker.isAlive() && capture.isFinishing());
        assertEquals("6901234567892", server.lastRequest("/barcode/checkBarcode").params.get("barcode"));
        // The goods page is started from the scanner, so its intent is on the capture activity's
        // queue, not the application's.
        Intent page = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://park.example/goods/9", page.getStringExtra(UrlHandler.KEY_URL));

        // a code that is not one word of printable text is not looked up
        CaptureActivity.actionActivity(host);
        CaptureActivity again = scanner(shadowOf(host).getNextStartedActivity());
        // The space splits the text into two words, so no lookup starts and the scanner starts
        // EmptyActivity instead.
        again.handleDecode(new Result("69 01", null, null, BarcodeFormat.CODE_128), null);
        assertEquals(EmptyActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
