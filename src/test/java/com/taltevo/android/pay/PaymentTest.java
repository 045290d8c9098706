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
}
