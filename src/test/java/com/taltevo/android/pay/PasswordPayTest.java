package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import timber.log.Timber;

/** Paying from the balance with the six-digit pay password, on the pay server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPayTest {
    private static final String REQUEST = "/user/requestPwdPayment";
    private static final String CONFIRM = "/user/confirmPwdPayment";

    private final StandInServer server = new StandInServer(null);
    private int paid;

    @Before
    public void setUp() throws Exception {
        String base = server.start(0);
        Preferences.initialize(RuntimeEnvironment.getApplication(), base, "/evh", "password-pay-test");
        ModuleApplication.getBaseConfig().zlPay = base;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        Timber.uprootAll();
    }

    @Subscribe
    public void onPayComplete(OnPayCompleteEvent event) {
        paid++;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private ZlPayInputPasswordActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayInputPasswordActivity.actionActivity(host, "{\"orderCommitToken\":\"order-1\",\"userCommitToken\":\"user-1\","
                + "\"payAccount\":\"余额\",\"payTitle\":\"物业费\",\"paySubTitle\":\"¥ 9.90\"}");
        return Robolectric.buildActivity(ZlPayInputPasswordActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void theSixDigitsPayTheOrder() throws Exception {
        server.respond(REQUEST, "{\"orderCommitToken\":\"order-2\",\"timestamp\":\"1700\"}");
        server.respond(CONFIRM, "{}");
        ZlPayInputPasswordActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("物业费", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) dialog.findViewById(R.id.edit_password)).setText("135790");
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, paid);
        assertEquals("order-1", server.lastRequest(REQUEST).params.get("orderCommitToken"));
        StandInServer.Request confirm = server.lastRequest(CONFIRM);
        assertNotNull(confirm);
        // the tokens of the server's answer go with the password
        assertEquals("order-2", confirm.params.get("orderCommitToken"));
        assertEquals("user-1", confirm.params.get("userCommitToken"));
        assertEquals("1700", confirm.params.get("timestamp"));
        assertEquals("135790", confirm.params.get("pwd"));
    }

    @Test
    public void aWrongPasswordIsShownAndCanBeTypedAgain() throws Exception {
        server.respond(REQUEST, "{}");
        server.fail(CONFIRM, 10001, "支付密码错误");
        ZlPayInputPasswordActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_password)).setText("111111");
        TextView tip = dialog.findViewById(R.id.tv_tip);
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("支付密码错误", tip.getText().toString());
        assertEquals("", ((EditText) dialog.findViewById(R.id.edit_password)).getText().toString());
        assertTrue(!activity.isFinishing());
        assertEquals(0, paid);
    }
}
