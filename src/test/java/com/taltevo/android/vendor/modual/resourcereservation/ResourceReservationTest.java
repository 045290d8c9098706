package com.taltevo.android.vendor.modual.resourcereservation;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** Resource reservation: booking a site by its price rules, the user's reservations and one order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ResourceReservationTest {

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

    @Test
    public void theReservationsAreListed() throws Exception {
        server.respond("/rental/findUserRentalBills", "{\"rentalBills\":[{\"id\":1,\"siteName\":\"Meeting room A\","
                + "\"useDetail\":\"9:00-10:00\",\"totalPrice\":120}]}");
        ReservationRecordActivity.actionActivity(host(), null, 9L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReservationRecordActivity activity = Robolectric.buildActivity(ReservationRecordActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Meeting room A")));
        assertEquals("9", server.lastRequest("/rental/findUserRentalBills").params.get("resourceTypeId"));
    }

    private Fragment booking(String site) throws Exception {
        server.respond("/rental/findRentalSiteById", site);
        ResourceReserveActivity.actionActivity(host(), 12L, "default");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResourceReserveActivity activity = Robolectric.buildActivity(ResourceReserveActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_container) != null));
        assertEquals("12", server.lastRequest("/rental/findRentalSiteById").params.get("id"));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void aSiteWithOnePackageIsBookedAtOnce() throws Exception {
        Fragment page = booking("{\"id\":12,\"siteName\":\"Room A\",\"sitePriceRules\":[{\"priceType\":1,"
                + "\"pricePackages\":[{\"id\":3,\"name\":\"Hour\"}]}]}");
        assertTrue(page instanceof ReserveFragment);
    }

    @Test
    public void aSiteWithSeveralPriceRulesAsksForTheTimeUnitFirst() throws Exception {
        Fragment page = booking("{\"id\":12,\"siteName\":\"Room A\",\"sitePriceRules\":[{\"priceType\":1},{\"priceType\":2}]}");
        assertTrue(page instanceof ChooseTimeUnitFragment);
    }

    @Test
    public void anOrdersDetailIsShown() throws Exception {
        server.respond("/rental/getRentalOrderDetail", "{\"id\":81,\"orderNo\":\"R-20231101-7\",\"totalAmount\":120,"
                + "\"createTime\":1700000000000,\"status\":2}");
        OrderDetailActivity.actionActivity(host(), 81L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView orderNo = activity.findViewById(R.id.tv_order_no);
        assertTrue(waitFor(() -> "R-20231101-7".equals(orderNo.getText().toString())));
        assertEquals("81", server.lastRequest("/rental/getRentalOrderDetail").params.get("orderId"));
    }
}
