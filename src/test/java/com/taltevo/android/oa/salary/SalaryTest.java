/*
 * Checks the payslip screens against a StandInServer: the list grouped by year, which organisation
 * the list is asked for, and a payslip's detail together with its confirmation. Every test signs
 * in first, then builds each screen from the intent its actionActivity launcher would start. Each
 * test waits with waitFor until a visible change shows the reply arrived, then reads the last
 * request recorded for the endpoint.
 */
package com.taltevo.android.oa.salary;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.salary.activity.SalaryDetailActivity;
import com.taltevo.android.oa.salary.activity.SalaryMainActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Salary: the payslip list, one payslip's detail and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        // signIn returns the Application it set up, and the test keeps it in app.
        app = OATestSupport.signIn(server);
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    /**
     * Serves a detail reply whose status is put into the JSON without quotes, so "1" becomes the
     * number 1. It then opens payslip 31 for period "202605" and waits until the issue-time text
     * is filled in, which shows the detail reply was applied.
     */
    private SalaryDetailActivity openDetail(String status) throws Exception {
        server.respond("/salary/listPayslipsDetail", "{\"detail\":{\"status\":" + status + ",\"salaryPeriod\":\"202605\","
                + "\"createTime\":1780000000000,\"confirmTime\":1780600000000,\"name\":\"Wang\",\"userContact\":\"13912345678\","
                + "\"payslipContent\":[{\"groupEntityName\":\"Base pay\",\"salaryValue\":\"9000\"}]}}");
        Bundle bundle = new Bundle();
        bundle.putLong("payslipDetailId", 31L);
        bundle.putString("salaryPeriod", "202605");
        Intent intent = OATestSupport.startedBy(caller -> SalaryDetailActivity.actionActivity(caller, bundle));
        SalaryDetailActivity activity = Robolectric.buildActivity(SalaryDetailActivity.class, intent).setup().get();
        TextView issued = activity.findViewById(R.id.tv_expand_create_time);
        assertTrue(waitFor(() -> issued.getText().length() > 0));
        return activity;
    }

    @Test
    public void theListShowsEachMonthAndATapOpensThatPayslip() throws Exception {
        // One year holds two months, payslips 31 and 30, listed in that order.
        server.respond("/salary/listUserPayslips", "{\"payslipYears\":[{\"year\":\"2026\",\"monthPayslipDetails\":["
                + "{\"payslipDetailId\":31,\"salaryPeriod\":\"202605\",\"createTime\":1780000000000},"
                + "{\"payslipDetailId\":30,\"salaryPeriod\":\"202604\",\"createTime\":1777000000000}]}]}");
        SalaryMainActivity activity = Robolectric.buildActivity(SalaryMainActivity.class,
                OATestSupport.startedBy(caller -> SalaryMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        ListView list = activity.findViewById(R.id.lslv_oa_payslip_list);
        // At least 2 rather than exactly 2, since the adapter may also hold rows for the year
        // groups.
        assertTrue(waitFor(() -> list.getAdapter().getCount() >= 2));

        assertEquals(String.valueOf(OATestSupport.ORG_ID), server.lastRequest("/salary/listUserPayslips").params.get("organizationId"));
        // The first position with a non-null item is taken as the first payslip. The assertions
        // below require it to be payslip 31.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount() && row < 0; i++) {
            if (list.getAdapter().getItem(i) != null) {
                row = i;
            }
        }
        // getChildAt(row) only matches the adapter position while the list has not scrolled, which
        // holds for a freshly built list.
        list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SalaryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31L, next.getLongExtra("payslipDetailId", 0));
        // The detail screen receives both the id and the period of the payslip that was tapped.
        assertEquals("202605", next.getStringExtra("salaryPeriod"));
    }

    @Test
    public void theListOfTheCompanyThatTheRouteNamesIsAskedFor() throws Exception {
        server.respond("/salary/listUserPayslips", "{\"payslipYears\":[]}");
        Bundle bundle = new Bundle();
        // ORG_ID + 1 is not the signed-in organisation, so the assertion below shows the bundle's
        // organisationId is the one used.
        bundle.putLong("organizationId", OATestSupport.ORG_ID + 1);
        Robolectric.buildActivity(SalaryMainActivity.class,
                OATestSupport.startedBy(caller -> SalaryMainActivity.actionActivity(caller, bundle))).setup();
        assertTrue(waitFor(() -> server.lastRequest("/salary/listUserPayslips") != null));

        assertEquals(String.valueOf(OATestSupport.ORG_ID + 1), server.lastRequest("/salary/listUserPayslips").params.get("organizationId"));
    }

    @Test
    public void anUnconfirmedPayslipIsShownAndConfirmed() throws Exception {
        server.respond("/salary/confirmPayslip", "null");
        SalaryDetailActivity activity = openDetail("1");
        // The toolbar title is taken from the payslip's period.
        assertTrue(((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString().contains("2026"));
        // With status 1, the confirm button shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_confirm).getVisibility());
        StandInServer.Request asked = server.lastRequest("/salary/listPayslipsDetail");
        assertEquals("31", asked.params.get("payslipDetailId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), asked.params.get("organizationId"));

        activity.findViewById(R.id.tv_confirm).performClick();
        // The confirmed label appearing shows that the confirm reply came back.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_confirmed).getVisibility() == View.VISIBLE));

        StandInServer.Request confirm = server.lastRequest("/salary/confirmPayslip");
        assertEquals("31", confirm.params.get("payslipDetailId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), confirm.params.get("organizationId"));
        // After confirming, the confirm button is GONE, so it cannot be pressed twice.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_confirm).getVisibility());
    }
}
