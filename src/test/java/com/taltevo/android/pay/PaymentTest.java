/*
 * Drives the payment screens under Robolectric against a local HTTP server that is started in
 * setUp and stopped in tearDown, checking both what the screens send and how they react to the
 * replies. Each test first scripts replies with respond or respondRaw. It then starts a host
 * activity, takes the intent that host recorded and builds the pay screen from it, because
 * Robolectric records started activities rather than launching them. Dialog lists are filled and
 * clicked through their shadows, and waitFor spins the main looper until the expected dialog,
 * toast or finishing state appears. Two entry points are covered: ZlPayManager.pay, which opens
 * ZLPayActivity, and ZlNewPayActivity.actionActivity, which takes a JSON order with its pay
 * methods.
 */
package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.server.StandInServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Endpoint paths of the ZLPayActivity flow: STYLES answers the list of pay methods shown in
     * the first dialog, and RECORD answers the order record whose data field carries the pay
     * string.
     */
    private static final String STYLES = "/rest/pay_common/payInfo_record/listPayStyle";
    private static final String RECORD = "/rest/pay_common/payInfo_record/save_payInfo_record";

    /**
     * JUnit makes a new PaymentTest for each test method, so each test gets its own server and its
     * own scripted replies.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; the returned base URL goes both to Preferences
        // and to the pay config, so the flow's requests reach this server.
        String base = server.start(0);
        Preferences.initialize(RuntimeEnvironment.getApplication(), base, "/evh", "payment-test");
        // the pay server of the app's config
        ModuleApplication.getBaseConfig().zlPay = base;
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes any Timber logging trees planted while the screens ran, so they do not carry
        // over into the next test.
        Timber.uprootAll();
    }

    /**
     * Polls done for up to 10 seconds, idling the main looper between checks so that posted
     * callbacks and replies delivered to the main thread are handled, and sleeping 10 ms so
     * background request threads can finish. On timeout it returns quietly, so the assertion that
     * follows is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anAlipayOrderGoesToThePayServerAndStaysUnpaid() throws Exception {
        // The styles reply lists one enabled alipay entry, so row 0 of the dialog is the entry
        // clicked below.
        server.respond(STYLES, "[{\"styleName\":\"支付宝\",\"onlinePayStyleNo\":\"alipay\",\"status\":1}]");
        // respondRaw serves this body exactly as written: errorCode 200 with the query-style order
        // string in data.
        server.respondRaw(RECORD, "{\"errorCode\":200,\"data\":\"partner=1&out_trade_no=NO-1\"}");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayOrderInfoDTO order = new ZlPayOrderInfoDTO();
        order.orderNo = "NO-1";
        order.orderType = "parking";
        order.totalFee = "12.50";
        order.subject = "停车费";
        ZlPayManager.getInstance().pay(host, order);

        // pay does not show anything itself; it only starts ZLPayActivity through the host, and
        // the recorded intent is built into the real screen on the next line.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(ZLPayActivity.class, started).setup();

        // The adapter is checked as well as the dialog, since a dialog that is showing does not
        // yet mean its list has rows to click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter() != null);
        assertTrue(server.lastRequest(STYLES).body.contains("\"orderType\":\"parking\""));
        Dialog styles = ShadowDialog.getLatestDialog();
        ListView list = styles.findViewById(R.id.listview);
        // populateItems lays out the ListView's rows so that performItemClick has a child view to
        // act on.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);

        // The cancel toast marks the end of the flow, so by this point the RECORD request has been
        // made and can be read.
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request record = server.lastRequest(RECORD);
        assertNotNull(record);
        assertTrue(record.body.contains("\"orderNo\":\"NO-1\""));
        assertTrue(record.body.contains("\"onlinePayStyleNo\":\"alipay\""));
        // the billing stand-in answers unpaid: the order is reported cancelled, not paid
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBusinessAccountIsChosenAndTheOrderPaidWithItsToken() throws Exception {
        server.respond("/pay/order", "{\"paymentType\":25}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The single pay method's extendInfo is itself a JSON string, which is why the escaping is
        // doubled. It lists two business users, so row 1 of the account dialog is the second user,
        // and that user's token U-2 is what the order request must carry.
        ZlNewPayActivity.actionActivity(host, "{\"orderCommitUrl\":\"" + server.getBaseUrl() + "/pay/order\","
                + "\"orderCommitToken\":\"T-1\",\"orderCommitNonce\":\"N-1\",\"orderCommitTimestamp\":1,"
                + "\"payMethod\":[{\"paymentName\":\"企业账户\",\"paymentType\":25,\"extendInfo\":"
                + "\"{\\\"businessUsers\\\":[{\\\"companyNameRemark\\\":\\\"Acme\\\",\\\"userCommitToken\\\":\\\"U-1\\\"},"
                + "{\\\"companyNameRemark\\\":\\\"Park Co\\\",\\\"userCommitToken\\\":\\\"U-2\\\"}]}\"}]}");
        // The pay screen shows its method dialog during setup, so the list is read straight
        // afterwards, with no wait.
        ZlNewPayActivity pay = Robolectric.buildActivity(ZlNewPayActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(methods).populateItems();
        shadowOf(methods).performItemClick(0);

        // the account choice opens over the pay screen and lists the method's accounts
        ZlPayAccountSelectActivity accounts = Robolectric.buildActivity(ZlPayAccountSelectActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(list).populateItems();
        // Index 1 picks the second account; the userCommitToken assertion below checks that this
        // choice was the one used.
        shadowOf(list).performItemClick(1);

        // The pay screen finishes only after the order reply is handled, so once this wait ends
        // the request has been recorded.
        waitFor(pay::isFinishing);
        assertEquals("U-2", server.lastRequest("/pay/order").params.get("userCommitToken"));
        assertTrue(accounts.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aWeChatGroupPaymentIsHandedToWeChat() throws Exception {
        // payInfo is a JSON string nested inside the reply and escaped twice, like extendInfo
        // above; it carries the appId and prepayId that are handed to WeChat.
        server.respond("/pay/order", "{\"paymentType\":26,\"payInfo\":\"{\\\"appId\\\":\\\"wx-1\\\",\\\"prepayId\\\":\\\"P-1\\\"}\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlNewPayActivity.actionActivity(host, "{\"orderCommitUrl\":\"" + server.getBaseUrl() + "/pay/order\","
                + "\"orderCommitToken\":\"T-ORG\",\"orderCommitNonce\":\"N-1\",\"orderCommitTimestamp\":1,"
                + "\"payMethod\":[{\"paymentName\":\"微信支付\",\"paymentType\":26}]}");
        Robolectric.buildActivity(ZlNewPayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(methods).populateItems();
        shadowOf(methods).performItemClick(0);

        // WeChat is not installed here, so handing the order to it tells the user so
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The method's paymentType reaches the server as a request parameter and is compared here
        // in its string form.
        assertEquals("26", server.lastRequest("/pay/order").params.get("paymentType"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStyleListWithAnEmptyEntryListsTheOthers() throws Exception {
        // The null first element checks that a missing entry in the styles array does not stop the
        // alipay entry from being listed.
        server.respond(STYLES, "[null,{\"styleName\":\"支付宝\",\"onlinePayStyleNo\":\"alipay\",\"status\":1}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayOrderInfoDTO order = new ZlPayOrderInfoDTO();
        order.orderNo = "NO-2";
        ZlPayManager.getInstance().pay(host, order);
        Robolectric.buildActivity(ZLPayActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        waitFor(() -> ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter() != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(list).populateItems();
        // The alipay title is expected at child 1 of the laid-out list, not at child 0.
        assertEquals("支付宝", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPayScreenLeftBeforeWeChatAnswersReportsOnlyTheCancel() throws Exception {
        // Collects the status of every notifier broadcast sent for order T-LEFT; the default 1
        // would appear only if an intent lacked the status extra.
        List<Integer> reported = new ArrayList<>();
        BroadcastReceiver notifier = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("T-LEFT".equals(intent.getStringExtra("payment_order_no"))) {
                    reported.add(intent.getIntExtra("payment_status_key", 1));
                }
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The receiver is registered before the pay screen starts, so no notifier broadcast sent
        // during the screen's lifecycle is missed.
        broadcasts.registerReceiver(notifier, new IntentFilter(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlNewPayActivity.actionActivity(host, "{\"orderCommitUrl\":\"" + server.getBaseUrl() + "/pay/order\","
                + "\"orderCommitToken\":\"T-LEFT\",\"orderCommitNonce\":\"N-1\",\"orderCommitTimestamp\":1,"
                + "\"payMethod\":[{\"paymentName\":\"微信支付\",\"paymentType\":1}]}");
        ActivityController<ZlNewPayActivity> pay = Robolectric.buildActivity(ZlNewPayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // The back press followed by a full teardown leaves the screen destroyed before the WeChat
        // reply is broadcast below.
        pay.get().onBackPressed();
        pay.pause().stop().destroy();

        // WeChat answers after the screen has gone
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code, so this is a success that arrives after the
        // cancel has already been reported.
        paid.errCode = 0;
        Bundle bundle = new Bundle();
        // toBundle writes the response in the SDK's own bundle form, and the broadcast carries it
        // as extras.
        paid.toBundle(bundle);
        broadcasts.sendBroadcast(new Intent(PayConstant.EH_LOCAL_ACTION_WX_PAY).putExtras(bundle));
        // LocalBroadcastManager delivers sendBroadcast through a main-thread handler, so idling
        // the main looper runs every receiver before the check.
        shadowOf(Looper.getMainLooper()).idle();
        broadcasts.unregisterReceiver(notifier);
        // Exactly one report is expected, the -2 sent for the back press; a second entry would
        // mean the late success was passed on as well.
        assertEquals(Collections.singletonList(-2), reported);
    }
}
