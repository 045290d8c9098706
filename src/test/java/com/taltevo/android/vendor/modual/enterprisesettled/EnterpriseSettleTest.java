package com.taltevo.android.vendor.modual.enterprisesettled;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.COMMUNITY_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

/** Applying to settle an enterprise in the park. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettleTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    private SettleApplyActivity open() {
        SettleApplyActivity.actionActivity(host(), ApplyEntryApplyType.APPLY, new ApplyEntrySourceType(), 33L, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettleApplyActivity.class, intent).setup().get();
    }

    @Test
    public void anApplicationSendsTheNameAndTheAreaNeeded() throws Exception {
        server.respond("/techpark/entry/applyEntry", "{\"url\":\"zl://settle/progress?id=1\"}");
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        ((EditText) activity.findViewById(R.id.et_company)).setText("Acme");
        ((EditText) activity.findViewById(R.id.et_area_needs)).setText("120");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        StandInServer.Request sent = server.lastRequest("/techpark/entry/applyEntry");
        assertEquals("Wang Li", sent.params.get("applyUserName"));
        assertEquals("Acme", sent.params.get("enterpriseName"));
        assertEquals("120.0", sent.params.get("areaSize"));
        assertEquals("33", sent.params.get("sourceId"));
        assertEquals(String.valueOf(COMMUNITY_ID), sent.params.get("communityId"));
    }

    @Test
    public void anApplicationWithoutTheAreaNeededIsNotSent() throws Exception {
        SettleApplyActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Wang Li");
        SubmitTextView submit = activity.findViewById(R.id.btn_submit);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, submit.getState());
        assertNull(server.lastRequest("/techpark/entry/applyEntry"));
    }
}
