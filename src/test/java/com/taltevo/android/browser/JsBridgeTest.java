/*
 * setUp starts a StandInServer and points the app's server base at it. It then lets UrlHandler
 * open a page from a plain host activity, builds WebViewActivity from the intent that was started
 * and takes the bridge object the WebView exposes to the page. Each test calls that object with a
 * {cbId, arg} envelope and reads the page's answer as the last JS the WebView evaluated, matched
 * to the call by its id. Work posted to the main looper runs only when a test idles it, and
 * waitFor polls for work finished on other threads. cbId is a counter kept for the length of one
 * test.
 */
package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.bluetooth.BluetoothBeaconService;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.gallery.picturepicker.PicturePickerWithoutCrop;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address4service.ServiceInfoListActivity;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.ZLPayActivity;
import com.taltevo.android.router.ExtraTypes;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.android.vendor.modual.printer.ChoosePrinterActivity;
import com.taltevo.server.StandInServer;

import org.altbeacon.beacon.Beacon;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/**
 * The page's calls of the JS bridge, made as the injected page side makes them
 * (taltevoAndroidBridge.indirect/get*Direct with the feature and method names), on the browser
 * screen that the app opens for a url; what each does, and the answer the page gets.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final StandInServer server = new StandInServer(null);
    private WebViewActivity activity;
    private MyWebView webView;
    private Bridge bridge;
    /**
     * Raised by each call made through call, so every answer can be matched to its own call.
     */
    private int cbId;
    /**
     * The server address that start returns; some tests point app settings or page requests at it.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = server.start(0);
        // Sends the app's REST requests to the test server, so tests can reply with canned data
        // and inspect what was sent.
        StaticUtils.setServerBase(base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The port in this url is unused; only the intent that the redirect starts matters.
        UrlHandler.redirect(host, "http://127.0.0.1:1/page.html");
        Intent started = shadowOf(host).getNextStartedActivity();
        shadowOf(host).getNextStartedActivityForResult();
        // Builds the browser screen from exactly the intent the app would have used to open the
        // url.
        activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // Lets the fragment's posted setup run before its WebView is read.
        idle();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        webView = fragment.getWebView();
        // The same object the injected script reaches as taltevoAndroidBridge, so calling it here
        // stands for the page's own calls.
        bridge = (Bridge) shadowOf(webView).getJavascriptInterface("taltevoAndroidBridge");
    }

    @After
    public void tearDown() {
        server.stop();
        // Drops any Timber trees planted during the test so they do not log into the next one.
        Timber.uprootAll();
    }

    private static void idle() {
        // With the paused looper, tasks posted to the main thread run only when this drains them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds without failing; callers assert afterwards, so a timeout shows
        // up as a failed assertion.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    /** A call with callbacks, as taltevo$proxy hands it over: {cbId, arg}. Returns the id. */
    private int call(String feature, String method, String arg) {
        cbId++;
        // For the third call with arg {} the envelope is {"cbId":3,"arg":{}}; arg is inserted as
        // raw JSON, not quoted.
        bridge.indirect(true, feature, method, "{\"cbId\":" + cbId + ",\"arg\":" + arg + "}");
        // Synchronous handlers answer within this idle; handlers that finish on another thread
        // need awaitAnswer.
        idle();
        return cbId;
    }

    /** The answer to call id: the JS that the app ran last in the page, when it answers that id. */
    private String answer(int id) {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The quote and comma after the id keep id 4 from matching an answer to 41; an answer to
        // any other id, or no JS at all, gives null.
        return js != null && js.startsWith("taltevo$callback.on('" + id + "',") ? js : null;
    }

    private String awaitAnswer(int id) throws InterruptedException {
        waitFor(() -> answer(id) != null);
        // Fails with the call id in the message when no answer came within the wait.
        assertNotNull("no answer to call " + id, answer(id));
        return answer(id);
    }

    private static void assertHas(String answer, String part) {
        // Passes the whole answer as the message, so a failure shows the JS that was actually
        // evaluated.
        assertTrue(answer, answer != null && answer.contains(part));
    }

    /** The page's pending request for a result, started through the screen (REQUEST_JS). */
    private ShadowActivity.IntentForResult awaitRequest() throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Polls because some features start their screen only after work on another thread.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // Taking the request off the queue means the next awaitRequest sees only a later one.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(request);
        // Results come back through the fragment only under this request code, so any other code
        // would never reach the page.
        assertEquals(WebViewFragment.REQUEST_JS, request.requestCode);
        return request;
    }

    @Test
    public void thePageSideOfTheBridgeNamesEveryFeatureAndItsCalls() {
        // The injected script must name the callback registry, the indirect calls built with
        // taltevo$proxy and the void direct calls that pass their arguments as JSON.
        String injected = FeatureConfig.getInjects(activity);
        assertHas(injected, "window.taltevo$callback");
        assertHas(injected, "currentStatus:function(){return taltevoAndroidBridge.indirect(true,'android.api.user','currentStatus',taltevo$proxy(arguments));}");
        assertHas(injected, "removeEventListener:function(){return taltevoAndroidBridge.getVoidDirect(false,'android.common','removeEventListener',1,JSON.stringify(arguments));}");
        // an unknown feature or method is no answer at all
        bridge.indirect(true, "android.api.none", "x", "{\"cbId\":1,\"arg\":{}}");
        bridge.indirect(true, "android.api.user", "none", "{\"cbId\":2,\"arg\":{}}");
        idle();
        // Relies also on no JS having been evaluated since setUp, so null proves that neither bad
        // call answered.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void commonShowsToastsSendsSmsAndHandsDataBack() {
        call("android.common", "toast", "{\"msg\":\"你好\",\"duration\":\"long\"}");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        call("android.common", "sms", "{\"phone\":\"13900000000\",\"msg\":\"hi\"}");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The phone number goes into an smsto: uri and the text into the sms_body extra.
        assertEquals(Uri.parse("smsto:13900000000"), sms.getData());
        assertEquals("hi", sms.getStringExtra("sms_body"));

        call("android.common", "setDataForResult", "{\"ok\":1}");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The page's JSON is handed back unchanged as a string under resultJson, with RESULT_OK.
        assertEquals("{\"ok\":1}", shadowOf(activity).getResultIntent().getStringExtra("resultJson"));
    }

    @Test
    public void commonDeliversAnEventToItsListenersUntilRemoved() {
        // The listener's answers come back under the addEventListener call's id, not under the id
        // of the sendEvent call.
        int listener = call("android.common", "addEventListener", "{\"arg\":\"paid\"}");
        call("android.common", "sendEvent", "{\"name\":\"paid\",\"orderNo\":\"A1\"}");
        String delivered = answer(listener);
        assertHas(delivered, "\"orderNo\":\"A1\"");
        // the listener stays for the next event (removed = false)
        assertTrue(delivered, delivered.endsWith(",undefined,false);"));

        // The removal arrives as JSON.stringify(arguments) would give it, an object keyed "0"
        // holding the event name.
        bridge.getVoidDirect(false, "android.common", "removeEventListener", 1, "{\"0\":\"paid\"}");
        call("android.common", "sendEvent", "{\"name\":\"paid\",\"orderNo\":\"A2\"}");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("gc("));
    }

    @Test
    public void userApiAnswersTheCommunityAndTheSignInState() throws Exception {
        CommunityModel community = new CommunityModel();
        community.setId(31L);
        // Sets community 31 as the current one, so the answer can be checked against it.
        CommunityHelper.setCurrent(community, false);
        assertHas(answer(call("android.api.user", "currentCommunity", "{}")), "\"communityId\":31");
        assertHas(answer(call("android.api.user", "currentStatus", "{}")), "\"loginStatus\":0");
        assertHas(answer(call("android.api.user", "currentEnterprise", "{}")), "\"enterpriseId\":0");
        assertHas(answer(call("android.api.user", "currentScene", "{}")), "\"sceneToken\"");
    }

    @Test
    public void trackAndPaymentPlatformAreAnswered() {
        String track = answer(call("android.api.track", "track", "{}"));
        assertHas(track, "\"namespaceId\":999918");
        assertHas(track, "\"platform\":\"Android\"");
        // Each of these calls answers within a single idle.
        assertHas(answer(call("android.api.payment", "checkPaymentPlatform", "{}")), "\"paymentPlatform\":0");
    }

    @Test
    public void webViewApiSetsTheTitleBarMenuAndClosesTheWindow() {
        call("android.api.webview", "configTitle", "{\"title\":\"账单\"}");
        // The title call takes effect at once; the navbar calls below need an idle before the bar
        // changes.
        assertEquals("账单", activity.getSupportActionBar().getTitle().toString());
        bridge.getVoidDirect(true, "android.api.webview", "hideNavbar", 0, "{}");
        idle();
        assertTrue(!activity.getSupportActionBar().isShowing());
        bridge.getVoidDirect(true, "android.api.webview", "showNavbar", 0, "{}");
        idle();
        assertTrue(activity.getSupportActionBar().isShowing());

        int menu = call("android.api.webview", "configMenuList", "{\"configs\":[{\"title\":\"分享\"},{\"title\":\"刷新\"}]}");
        // The menu click arrives as a local broadcast with the item index, and the answer goes to
        // the call that configured the menu.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(
                new Intent("com.taltevo.android.fcvcpark.localaction.webview_menu_click").putExtra("index", 1));
        String clicked = answer(menu);
        assertHas(clicked, "\"index\":1");

        bridge.getVoidDirect(true, "android.api.webview", "closeWindow", 0, "{}");
        // closeWindow finishes the screen without an idle, unlike the navbar calls.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewApiHandsAMenuClickOnlyToThePageInFront() {
        // A second browser screen from the same intent sets up its own menu under id 71 and is
        // then paused and stopped, so it stands behind.
        ActivityController<WebViewActivity> back = Robolectric.buildActivity(WebViewActivity.class, activity.getIntent()).setup();
        idle();
        MyWebView backView = ((WebViewFragment) back.get().getSupportFragmentManager().getFragments().get(0)).getWebView();
        ((Bridge) shadowOf(backView).getJavascriptInterface("taltevoAndroidBridge")).indirect(true, "android.api.webview",
                "configMenuList", "{\"cbId\":71,\"arg\":{\"configs\":[{\"title\":\"分享\"}]}}");
        back.pause().stop();
        int menu = call("android.api.webview", "configMenuList", "{\"configs\":[{\"title\":\"刷新\"}]}");
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(
                new Intent("com.taltevo.android.fcvcpark.localaction.webview_menu_click").putExtra("index", 1));
        assertHas(answer(menu), "\"index\":1");
        String backJs = shadowOf(backView).getLastEvaluatedJavascript();
        // The screen behind must not answer its own menu call for a click meant for the screen in
        // front.
        assertTrue(backJs, backJs == null || !backJs.startsWith("taltevo$callback.on('71',"));
    }

    @Test
    public void aScrolledPageLeavesTheTitleBarAsTheThemeGivesIt() {
        android.view.View bar = activity.findViewById(R.id.action_bar_container);
        android.graphics.drawable.Drawable background = bar.getBackground();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Scrolls down 2000 and back up; the title bar must keep the very same background drawable
        // object.
        fragment.onScroll(0, 2000, 0, 0);
        fragment.onScroll(0, 10, 0, 2000);
        assertTrue(background == bar.getBackground());
    }

    @Test
    public void theBrowserScreenComesBackAfterARotation() {
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                activity.getIntent()).setup();
        // A recreate stands for a rotation; the new instance must keep going, with a single
        // fragment and a WebView.
        screen.recreate();
        idle();
        WebViewActivity recreated = screen.get();
        assertTrue(!recreated.isFinishing());
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
        assertNotNull(((WebViewFragment) recreated.getSupportFragmentManager().getFragments().get(0)).getWebView());
    }

    @Test
    public void deviceApiTellsThePageOfTheBackKeyAndGoesBackWhenNotIntercepted() {
        int back = call("android.api.device", "onBackPressed", "{}");
        activity.onBackPressed();
        idle();
        // The page is told of the back key with status 0, and the screen stays open until the page
        // decides.
        assertHas(answer(back), "\"status\":0");
        assertTrue(!activity.isFinishing());

        call("android.api.device", "onBackPressedIntercept", "{\"intercepted\":\"1\"}");
        assertTrue(!activity.isFinishing());
        call("android.api.device", "onBackPressedIntercept", "{\"intercepted\":\"0\"}");
        // An intercepted value of "1" keeps the screen; "0" lets the back press finish it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceApiGoesBackWhenThePageAnswersWithoutItsChoice() {
        call("android.api.device", "onBackPressed", "{}");
        activity.onBackPressed();
        idle();
        call("android.api.device", "onBackPressedIntercept", "{}");
        // An answer without intercepted counts as not intercepted, so the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanApiOpensTheScannerAndAnswersTheCode() throws Exception {
        // With camera permission granted beforehand, the scanner starts without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int scan = call("android.api.scan", "qrParse", "{}");
        ShadowActivity.IntentForResult request = awaitRequest();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("result_qr", false));

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CaptureActivity.KEY_RESULT_QR_SCAN, true)
                .putExtra(CaptureActivity.KEY_RESULT_QR_DATA, "http://x/qr?id=5")
                .putExtra(CaptureActivity.KEY_RESULT_DATA_TYPE, 2));
        String answer = awaitAnswer(scan);
        // In the evaluated JS each slash of the url appears as two backslashes and a slash, which
        // the Java literal doubles once more.
        assertHas(answer, "\"qrData\":\"http:\\\\/\\\\/x\\\\/qr?id=5\"");
        assertHas(answer, "\"status\":0");
    }

    @Test
    public void imageApiPicksAPictureIntoThePagesResources() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int pick = call("android.api.image", "pickImage", "{\"sourceType\":\"album\"}");
        ShadowActivity.IntentForResult request = awaitRequest();
        assertEquals(PicturePickerWithoutCrop.class.getName(), request.intent.getComponent().getClassName());

        // Three bytes are enough to stand as a picture file whose path the picker hands back under
        // result-path.
        File picture = new File(activity.getFilesDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("result-path", picture.getAbsolutePath()));
        String answer = awaitAnswer(pick);
        assertHas(answer, "\"localId\":\"zl:\\\\/\\\\/resourceid\\\\/jsapi_");

        // the picture is then uploaded to the content server
        Preferences.saveString(activity, "pref_key_content_server", base);
        server.respond("/upload", "{\"uri\":\"cs://1/p.jpg\",\"url\":\"http://cs.example/p.jpg\"}");
        String localId = answer.substring(answer.indexOf("zl:"), answer.indexOf(".jpg") + 4).replace("\\\\/", "/");
        int upload = call("android.api.image", "uploadImage", "{\"localId\":\"" + localId + "\",\"isShowProgressTips\":0}");
        String uploaded = awaitAnswer(upload);
        // The page's uid is the uri from the server's reply, escaped in the JS as before.
        assertHas(uploaded, "\"uid\":\"cs:\\\\/\\\\/1\\\\/p.jpg\"");
        assertNotNull(server.lastRequest("/upload"));

        // a cancelled pick is answered as cancelled
        int again = call("android.api.image", "pickImage", "{\"sourceType\":\"camera\"}");
        request = awaitRequest();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera pick answers status -3.
        assertHas(awaitAnswer(again), "\"status\":-3");
    }

    @Test
    public void paymentApiPaysAnOrderAndAnswersItsOutcome() throws Exception {
        int pay = call("android.api.payment", "pay", "{\"subject\":\"物业费\",\"body\":\"b\",\"total_fee\":\"9.90\","
                + "\"out_trade_no\":\"NO-7\",\"order_type\":\"wuye\",\"signature\":\"s\",\"app_key\":\"k\","
                + "\"timestamp\":1,\"random_num\":2}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), started.getComponent().getClassName());

        // The outcome has to carry the order number the page paid, NO-7, for it to reach this
        // call.
        Intent outcome = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER)
                .putExtra("payment_order_no", "NO-7").putExtra("payment_status_key", -1)
                .putExtra("payment_error_code", 4000).putExtra("payment_error_desc", "余额不足");
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(outcome);
        String answer = answer(pay);
        assertHas(answer, "\"status\":-1");
        assertHas(answer, "\"errorDesc\":\"余额不足\"");
    }

    @Test
    public void shareApiSharesThroughTheChosenTargetAndAnswersTheChannel() {
        int share = call("android.api.share", "share", "{\"title\":\"t\",\"link\":\"http://x\",\"channel\":\"wx\"}");
        // The share call opens a dialog whose item_layout lists the targets.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        // the first target after its divider: WeChat friends
        rows.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        // The chosen target shows in the key_action_type extra of the started share screen, 2
        // here.
        assertEquals(2, started.getIntExtra("key_action_type", 0));

        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(
                new Intent("com.taltevo.android.fcvcpark.localaction.wx_share")
                        .putExtra("share_id_key", started.getIntExtra(ShareActivity.KEY_ID, 0))
                        .putExtra("key_channel", "wx").putExtra("share_status_key", 0));
        assertHas(answer(share), "\"channel\":\"wx\"");
    }

    @Test
    public void internalApiOpensARouteOrReportsItUnknown() {
        // Maps a test route to RouterErrorActivity only so an opened route can be checked.
        Router.map("js-test/page", RouterErrorActivity.class, null, new ExtraTypes());
        call("android.api.internal", "router", "{\"route\":\"zl://js-test/page?x=1\"}");
        assertEquals(RouterErrorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A route with no mapping answers status -1 and starts nothing.
        assertHas(answer(call("android.api.internal", "router", "{\"route\":\"zl://js-test/none\"}")), "\"status\":-1");
    }

    @Test
    public void launcherAppApiOpensAnOutsideAppOnlyWhenOneTakesTheLink() {
        assertHas(answer(call("android.api.launcherapp", "launcher", "{\"externalUrl\":\"other://open\"}")), "\"status\":-1");
        assertHas(answer(call("android.api.launcherapp", "launcher", "{}")), "\"status\":-1");
    }

    @Test
    public void aLinkToAFileThatNoAppOpensLeavesThePageAsItIs() {
        // Makes Robolectric resolve started intents, so a link that no app can open is treated as
        // failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The WebView must not load the file link, and the screen must stay open.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:1/files/plan.zip"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void printerApiOpensThePrinterChoiceWhenBluetoothIsOn() {
        // The printer choice opens only when the adapter is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        call("android.api.printer", "print", "{\"type\":0,\"content\":\"{}\"}");
        assertEquals(ChoosePrinterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationApiAnswersWhereTheDeviceIs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(113.9);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The answer is built from the provider's last known location.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        String answer = awaitAnswer(call("android.api.location", "getLocation", "{\"type\":\"wgs84\"}"));
        assertHas(answer, "\"latitude\":22.5");
        assertHas(answer, "\"longitude\":113.9");
    }

    @Test
    public void locationApiAnswersEachCallMadeBeforeThePermissionWasGranted() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(113.9);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        int first = call("android.api.location", "getLocation", "{\"type\":\"wgs84\"}");
        int second = call("android.api.location", "getLocation", "{\"type\":\"wgs84\"}");

        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // Stands for the system granting both location permissions after the two calls had asked
        // for them.
        activity.onRequestPermissionsResult(PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // the answers come one task at a time; each call's is looked for after each task
        String[] answers = new String[2];
        long end = System.currentTimeMillis() + 10_000;
        while ((answers[0] == null || answers[1] == null) && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            answers[0] = answers[0] != null ? answers[0] : answer(first);
            answers[1] = answers[1] != null ? answers[1] : answer(second);
        }
        assertHas(answers[0], "\"latitude\":22.5");
        assertHas(answers[1], "\"latitude\":22.5");
    }

    @Test
    public void iDataApiHandsEachScanOfTheHandheldScannerToThePage() {
        // The scanner is opened first, then a listener registers for its scans.
        call("android.api.idata", "execute", "{\"method\":\"open\"}");
        int listener = call("android.api.idata", "listener", "{}");
        // A scan arrives as a broadcast carrying the code and its length.
        activity.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "6901234567892")
                .putExtra("length", 13));
        idle();
        String answer = answer(listener);
        assertHas(answer, "\"value\":\"6901234567892\"");
        // The listener stays registered after a scan, as with event listeners.
        assertTrue(answer, answer.endsWith(",undefined,false);"));
    }

    @Test
    public void groupApiAsksToJoinTheGroupThenOpensItsChat() throws Exception {
        // A canned reply for the join request, so the flow can go on to open the chat.
        server.respond("/group/requestToJoinGroupByQRCode", "\"ok\"");
        call("android.api.group", "joinInGroupChat", "{\"groupId\":41,\"inviterId\":7}");
        // The screen closes only after the join request comes back.
        waitFor(() -> activity.isFinishing());
        StandInServer.Request sent = server.lastRequest("/group/requestToJoinGroupByQRCode");
        assertNotNull(sent);
        // The ids from the page reach the server as the groupId and inviterId request parameters.
        assertEquals("41", sent.params.get("groupId"));
        assertEquals("7", sent.params.get("inviterId"));
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageApiOpensTheChatWithThePerson() {
        call("android.api.message", "msgTo", "{\"id\":12}");
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bluetoothApiScansForBeaconsAndHandsThemToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, the BLE feature and an enabled adapter are all needed before the
        // scan service starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        call("android.api.bluetooth", "searchBluetooth", "{}");
        Intent scan = shadowOf(app).getNextStartedService();
        assertNotNull(scan);
        assertEquals(BluetoothBeaconService.class.getName(), scan.getComponent().getClassName());

        Beacon beacon = new Beacon.Builder().setId1("fda50693-a4e2-4fb1-afcf-c6eb07647825").setId2("10").setId3("7")
                .setRssi(-60).build();
        ArrayList<Beacon> found = new ArrayList<>();
        found.add(beacon);
        // Found beacons come back as a broadcast list, which the app hands to the page.
        activity.sendBroadcast(new Intent("com.taltevo.android.fcvcpark.beacon.action").putParcelableArrayListExtra("beacon", found));
        idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Beacons reach the page through onBluetoothComplete, not through a call's answer.
        assertTrue(js, js.startsWith("onBluetoothComplete("));
        assertHas(js, "fda50693-a4e2-4fb1-afcf-c6eb07647825");
        assertHas(js, "\"rssi\":-60");
    }

    @Test
    public void commonMakesThePagesRequestFromTheApp() throws Exception {
        server.respondRaw("/page/data", "{\"left\":3}");
        // Worked out by hand because call always passes true; the line after it puts the counter
        // back in step for later calls.
        int ajax = cbId + 1;
        // a call the page side makes off the UI thread
        bridge.indirect(false, "android.common", "ajax", "{\"cbId\":" + ajax + ",\"arg\":{\"url\":\""
                + base + "/page/data\",\"type\":\"post\",\"data\":\"room=2\"}}");
        cbId = ajax;
        // The request finishes on another thread, so the answer is awaited.
        String answer = awaitAnswer(ajax);
        assertHas(answer, "\"code\":200");
        assertHas(answer, "left");
        StandInServer.Request sent = server.lastRequest("/page/data");
        assertEquals("POST", sent.method);
        // The page's method and body reach the server unchanged.
        assertEquals("room=2", sent.body);

        // A request with no url answers at once with an error.
        assertHas(answer(call("android.common", "ajax", "{}")), "url is empty");
    }

    @Test
    public void commonAnswersARequestForAFileWithAnError() {
        // A file url is refused with status -1 instead of being read.
        String answer = answer(call("android.common", "ajax", "{\"url\":\"file:///android_asset/base_config\"}"));
        assertHas(answer, "\"status\":-1");
    }

    @Test
    public void aPageThatStartsWithTheAuthorizeMarkAsksTheServerWhetherTheAppIsTrusted() throws Exception {
        // The authorize path, its client_id and the #oauth2_redirect mark together make the app
        // ask the server about the client.
        webView.getWebViewClient().onPageStarted(webView,
                base + "/oauth2/authorize?client_id=c1&response_type=code#oauth2_redirect", null);
        waitFor(() -> server.lastRequest("/appkey/isTrustedApp") != null);
        StandInServer.Request sent = server.lastRequest("/appkey/isTrustedApp");
        assertNotNull(sent);
        // The page's client_id reaches the server as thirdPartyAppKey.
        assertEquals("c1", sent.params.get("thirdPartyAppKey"));
    }

    @Test
    public void webViewApiClosesTheWindowWhenItsRouteOpens() {
        // The route must open and the screen must close as a result of the same call.
        Router.map("js-test/next", RouterErrorActivity.class, null, new ExtraTypes());
        call("android.api.webview", "closeWindowAndRouteTo", "{\"route\":\"zl://js-test/next\"}");
        assertEquals(RouterErrorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userApiLetsThePersonConfirmTheServiceAddress() throws Exception {
        int confirm = call("android.api.user", "serviceAddressConfirm", "{\"addressId\":8}");
        ShadowActivity.IntentForResult request = awaitRequest();
        assertEquals(ServiceInfoListActivity.class.getName(), request.intent.getComponent().getClassName());
        // The result stands for an address that was picked, with the name, phone, address text and
        // id the confirm screen returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("key_service_name", "李四").putExtra("key_service_cellphone", "13700000000")
                .putExtra("service_address", "A栋101").putExtra("service_address_id", 8L));
        String answer = awaitAnswer(confirm);
        assertHas(answer, "\"address\":\"A栋101\"");
        assertHas(answer, "\"cellphone\":\"13700000000\"");
        // The answer takes its address, phone and id from the result the screen returned.
        assertHas(answer, "\"addressId\":8");
    }
}
