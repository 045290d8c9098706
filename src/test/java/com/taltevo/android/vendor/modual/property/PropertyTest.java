/*
 * Opens a contract deposit settlement from a DTO parsed out of JSON and checks what the contract
 * list screen shows, without any server. ContractDepositSettledActivity.actionActivity has to
 * start ContractListActivity. Its rows have to carry the deduction note, the received and deducted
 * amounts with a ￥ sign, and the one deduction item with its amount.
 */
package com.taltevo.android.vendor.modual.property;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.vendor.modual.property.activity.ContractDepositSettledActivity;
import com.taltevo.android.vendor.modual.property.activity.ContractListActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A contract deposit's settlement, shown as the contract's rows. */
@RunWith(RobolectricTestRunner.class)
public class PropertyTest {

    @Test
    public void aDepositSettlementShowsItsAmountsAndDeductions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContractDepositApprovalDTO dto = GsonHelper.fromJson("{\"amountReceived\":500,\"amountToDeduct\":120.5,"
                + "\"contractDepositDeductionDetails\":[{\"chargingItemName\":\"Water\",\"deductionAmount\":20}],"
                + "\"deductContent\":\"Meter reading\"}", ContractDepositApprovalDTO.class);
        ContractDepositSettledActivity.actionActivity(host(), "Deposit", dto);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The settled activity's actionActivity starts ContractListActivity rather than the
        // settled activity itself.
        assertEquals(ContractListActivity.class.getName(), intent.getComponent().getClassName());

        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Meter reading")));
        // Amounts are shown with the full-width yuan sign and no added decimals: 500 appears as
        // ￥500 and 120.5 as ￥120.5.
        assertTrue(shows(root, "￥500"));
        assertTrue(shows(root, "￥120.5"));
        assertTrue(shows(root, "Water"));
        assertTrue(shows(root, "￥20"));
    }
}
