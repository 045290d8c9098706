/*
 * Tests the property bill screen, PropertyBillFragment hosted in FragmentLaunch, against the local
 * server in the community set by SignedInTestBase. In the first test the server returns two bills.
 * The screen shows the later one, July, with its amount due and an enabled pay button. Pay opens
 * EnterPayAmountFragment with the amount and bill id; stepping back shows June, which owes 0, so
 * payment is disabled and hidden. The second test covers the empty hints, for a reply with
 * orgIsExist 0 and then a 506 failure, each on a freshly opened screen.
 */
package com.taltevo.android.modual.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyBillFragmentTest extends SignedInTestBase {

    /**
     * Opens the screen through its actionActivity from a plain activity and builds the
     * FragmentLaunch that it started.
     */
    private FragmentLaunch open() {
        Activity services = Robolectric.buildActivity(Activity.class).setup().get();
        PropertyBillFragment.actionActivity(services, "Property bill");
        return startedBy(services, FragmentLaunch.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLatestBillIsShownAndPaidAndTheEarlierOneIsAStepBack() throws Exception {
        server.respond("/pm/listFamilyBillsAndPaysByFamilyId", "{\"orgTelephone\":\"800500\",\"requests\":["
                + "{\"id\":1,\"name\":\"June bill\",\"waitPayAmount\":0},"
                + "{\"id\":2,\"name\":\"July bill\",\"waitPayAmount\":120.5}]}");
        FragmentLaunch bill = open();

        StandInServer.Request sent = waitForRequest("/pm/listFamilyBillsAndPaysByFamilyId");
        // The community id 1 is the community made current in SignedInTestBase.
        assertEquals("1", sent.params.get("communityId"));
        assertTrue(waitFor(() -> "July bill".equals(text(bill, R.id.tv_bill_name))));
        // The amount 120.5 appears after a fullwidth yuan sign, not padded to two decimals.
        assertEquals("￥120.5", text(bill, R.id.tv_total));
        assertTrue(bill.findViewById(R.id.tv_pay).isEnabled());
        assertTrue(text(bill, R.id.btn_call_pm).endsWith("800500"));
        // tap is used rather than performClick, so the second tap below is not swallowed by the
        // app's tap throttling.
        tap(bill.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(bill).getNextStartedActivity();
        assertEquals(EnterPayAmountFragment.class.getName(), pay.getStringExtra("fragmentName"));
        // The amount is passed on as the string "120.5" and the bill id as the long 2.
        assertEquals("120.5", pay.getStringExtra("amount"));
        assertEquals(2L, pay.getLongExtra("billId", 0));

        // Steps back to the earlier bill, June, which has nothing to pay.
        tap(bill.findViewById(R.id.previous));
        assertEquals("June bill", text(bill, R.id.tv_bill_name));
        assertTrue(!bill.findViewById(R.id.tv_pay).isEnabled());
        assertEquals(View.GONE, bill.findViewById(R.id.layout_payment).getVisibility());
    }

    @Test
    public void noBillOrNoPropertyPartnerOrNoValidAddressShowsItsHint() throws Exception {
        server.respond("/pm/listFamilyBillsAndPaysByFamilyId", "{\"orgIsExist\":0}");
        FragmentLaunch bill = open();
        assertTrue(waitFor(() -> bill.findViewById(R.id.bill_empty).getVisibility() == View.VISIBLE));
        // orgIsExist 0 selects the no-property-partner hint.
        assertEquals(bill.getString(R.string.blank_property_bill_no_property_cooperation), text(bill, R.id.tv_empth_msg));

        // From here the API fails with status 506, and the second screen, opened fresh, shows the
        // valid-address hint.
        server.fail("/pm/listFamilyBillsAndPaysByFamilyId", 506, "no address");
        FragmentLaunch again = open();
        assertTrue(waitFor(() -> again.getString(R.string.blank_property_bill_need_valid_address)
                .equals(text(again, R.id.tv_empth_msg))));
    }
}
