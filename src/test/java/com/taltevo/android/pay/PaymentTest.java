package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String STYLES = "/rest/pay_common/payInfo_record/listPayStyle";
    private static final String RECORD = "/rest/pay_common/payInfo_record/save_payInfo_record";

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        String base = server.start(0);
        Preferences.initialize(RuntimeEnvironment.getApplication(), base, "/evh", "payment-test");
        // the pay server of the app's config
        ModuleApplication.getBaseConfig().zlPay = base;
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anAlipayOrderGoesToThePayServerAndStaysUnpaid() throws Exception {
        server.respond(STYLES, "[{\"styleName\":\"支付宝\",\"onlinePayStyleNo\":\"alipay\",\"status\":1}]");
        server.respondRaw(RECORD, "{\"errorCode\":200,\"data\":\"partner=1&out_trade_no=NO-1\"}");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayOrderInfoDTO order = new ZlPayOrderInfoDTO();
        order.orderNo = "NO-1";
        order.orderType = "parking";
        order.totalFee = "12.50";
        order.subject = "停车费";
        ZlPayManager.getInstance().pay(host, order);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(ZLPayActivity.class, started).setup();

        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter() != null);
        assertTrue(server.lastRequest(STYLES).body.contains("\"orderType\":\"parking\""));
        Dialog styles = ShadowDialog.getLatestDialog();
        ListView list = styles.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);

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
        ZlNewPayActivity.actionActivity(host, "{\"orderCommitUrl\":\"" + server.getBaseUrl() + "/pay/order\","
                + "\"orderCommitToken\":\"T-1\",\"orderCommitNonce\":\"N-1\",\"orderCommitTimestamp\":1,"
                + "\"payMethod\":[{\"paymentName\":\"企业账户\",\"paymentType\":25,\"extendInfo\":"
                + "\"{\\\"businessUsers\\\":[{\\\"companyNameRemark\\\":\\\"Acme\\\",\\\"userCommitToken\\\":\\\"U-1\\\"},"
                + "{\\\"companyNameRemark\\\":\\\"Park Co\\\",\\\"userCommitToken\\\":\\\"U-2\\\"}]}\"}]}");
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
        shadowOf(list).performItemClick(1);

        waitFor(pay::isFinishing);
        assertEquals("U-2", server.lastRequest("/pay/order").params.get("userCommitToken"));
        assertTrue(accounts.isFinishing());
        assertTrue(pay.isFinishing());
    }
}
