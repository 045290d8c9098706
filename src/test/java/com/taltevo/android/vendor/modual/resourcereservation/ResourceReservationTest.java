/*
 * Robolectric tests cover the resource reservation screens against canned StandInServer replies.
 * Most tests follow the same order: register replies for the paths the screen will call, start the
 * screen through its actionActivity or Router.open, and read the started intent back from the
 * application's shadow. They then build that intent into a real activity and wait for the reply to
 * be drawn. After that they act on the views and check the parameters the server recorded. The
 * booking helper is shared by the tests that open the reservation page for site 12, and
 * detailRequests counts detail calls for the payment test.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SiteBillStatus;
import com.taltevo.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import timber.log.Timber;

/** Resource reservation: booking a site by its price rules, the user's reservations and one order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ResourceReservationTest {

    /**
     * One server per test instance, so its replies and recorded requests are private to one test.
     */
    private final StandInServer server = new StandInServer(null);
    /**
     * Set by setUp from signIn; its shadow holds the intents that host() based starts send, which
     * each test turns into an activity.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Signing in first means every screen built afterwards talks to this server as a signed-in
        // user.
        app = signIn(server);
    }

    @After
    public void tearDown() {
        // Stops the server and removes planted Timber trees so neither outlives the test.
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theReservationsAreListed() throws Exception {
        // Replies must be registered before the screen is built, since the screen asks for them
        // while it is being set up.
        server.respond("/rental/findUserRentalBills", "{\"rentalBills\":[{\"id\":1,\"siteName\":\"Meeting room A\","
                + "\"useDetail\":\"9:00-10:00\",\"totalPrice\":120}]}");
        // The 9L argument must reach the server as resourceTypeId "9", which the last assertion
        // checks.
        ReservationRecordActivity.actionActivity(host(), null, 9L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReservationRecordActivity activity = Robolectric.buildActivity(ReservationRecordActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Meeting room A")));
        assertEquals("9", server.lastRequest("/rental/findUserRentalBills").params.get("resourceTypeId"));
    }

    /**
     * Opens the reservation page for site 12 with the given site JSON as the findRentalSiteById
     * reply and returns whatever fragment the page puts in content_container. The fragment type
     * depends on the site's price rules: one rule gives a ReserveFragment and two give a
     * ChooseTimeUnitFragment, as the tests below check. Callers must register any other replies
     * the fragment needs before calling, since the fragment may request them as soon as it is
     * attached.
     */
    private Fragment booking(String site) throws Exception {
        server.respond("/rental/findRentalSiteById", site);
        ResourceReserveActivity.actionActivity(host(), 12L, "default");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResourceReserveActivity activity = Robolectric.buildActivity(ResourceReserveActivity.class, intent).setup().get();
        // The fragment is added only after the site reply arrives, so the container is polled
        // rather than read straight after setup.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_container) != null));
        assertEquals("12", server.lastRequest("/rental/findRentalSiteById").params.get("id"));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void aSiteWithOnePackageIsBookedAtOnce() throws Exception {
        // A single price rule with a single package is enough for the page to go straight to the
        // booking fragment.
        Fragment page = booking("{\"id\":12,\"siteName\":\"Room A\",\"sitePriceRules\":[{\"priceType\":1,"
                + "\"pricePackages\":[{\"id\":3,\"name\":\"Hour\"}]}]}");
        assertTrue(page instanceof ReserveFragment);
    }

    @Test
    public void freeSlotsOfTheDayAreBookedAndTheOrderIsConfirmed() throws Exception {
        // Midnight today in the default time zone: the hour is set to 0 and the smaller fields
        // cleared, so getTimeInMillis is the start of the day the page asks for.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.clear(Calendar.MINUTE);
        day.clear(Calendar.SECOND);
        day.clear(Calendar.MILLISECOND);
        // nine is 9:00 today; adding 3 600 000 ms steps one hour, giving slots 101 at 9–10 (free,
        // 50), 102 at 10–11 (status 2, reserved, 50) and 103 at 11–12 (free, 60).
        long nine = day.getTimeInMillis() + 9 * 3600_000L;
        server.respond("/rental/findRentalSiteDayStatus", "{\"siteRules\":["
                + "{\"id\":101,\"status\":1,\"beginTime\":" + nine + ",\"endTime\":" + (nine + 3600_000L) + ",\"price\":50},"
                + "{\"id\":102,\"status\":2,\"beginTime\":" + (nine + 3600_000L) + ",\"endTime\":" + (nine + 7200_000L) + ",\"price\":50},"
                + "{\"id\":103,\"status\":1,\"beginTime\":" + (nine + 7200_000L) + ",\"endTime\":" + (nine + 10800_000L) + ",\"price\":60}]}");
        // The bill reply supplies the site name and use detail the confirm screen is expected to
        // show at the end.
        server.respond("/rental/addRentalBill", "{\"rentalBillId\":501,\"siteName\":\"Room A\",\"totalPrice\":110,"
                + "\"useDetail\":\"09:00-10:00, 11:00-12:00\"}");
        // This site JSON gives its id as rentalSiteId rather than id, and the day status and bill
        // requests are expected to carry it as "12".
        Fragment page = booking("{\"rentalSiteId\":12,\"siteName\":\"Room A\",\"sitePriceRules\":[{\"priceType\":1,"
                + "\"rentalType\":0,\"pricePackages\":[{\"name\":\"Hour\"}]}]}");
        assertTrue(waitFor(() -> server.lastRequest("/rental/findRentalSiteDayStatus") != null));
        StandInServer.Request dayStatus = server.lastRequest("/rental/findRentalSiteDayStatus");
        assertEquals("12", dayStatus.params.get("rentalSiteId"));
        // ruleDate must equal the midnight value computed above, so the page asks for today
        // starting at 00:00.
        assertEquals(String.valueOf(day.getTimeInMillis()), dayStatus.params.get("ruleDate"));
        assertEquals("Hour", dayStatus.params.get("packageName"));

        View root = page.getView();
        ListView list = root.findViewById(R.id.list);
        // The three slots are polled for because the day status reply arrives after the fragment
        // is shown.
        assertTrue(waitFor(() -> list.getCount() == 3));
        TextView total = root.findViewById(R.id.tv_total);
        // Each click comes after a second of main-looper time has passed. Clicking position 1, the
        // reserved slot, must change nothing.
        for (int position : new int[]{0, 1, 2}) {  // the reserved slot 10:00~11:00 can't be chosen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.performItemClick(null, position, position);
        }
        // Only slots 101 and 103 are chosen, so the total shown is 50 + 60 = 110.
        assertEquals("合计：¥110", total.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.tv_reserve).performClick();

        // The confirm screen is started only after the bill reply, so the test waits for the
        // intent before reading the bill request.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        StandInServer.Request bill = server.lastRequest("/rental/addRentalBill");
        assertEquals("12", bill.params.get("rentalSiteId"));
        assertEquals("1", bill.params.get("priceType"));
        assertEquals("Hour", bill.params.get("packageName"));
        // containsValue is used because only the rule ids matter here, not the parameter names
        // they are sent under: 101 and 103 are sent and reserved 102 is not.
        assertTrue(bill.params.containsValue("101") && bill.params.containsValue("103") && !bill.params.containsValue("102"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The chosen rule ids are handed to the confirm screen as a JSON array string in click
        // order.
        assertEquals("[101,103]", next.getStringExtra("key_rental_site_rule_ids"));
        // The confirm screen fills its views from the intent it was started with, without another
        // server reply registered here.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        assertEquals("Room A", ((TextView) confirm.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals("09:00-10:00, 11:00-12:00", ((TextView) confirm.findViewById(R.id.tv_use_info)).getText().toString());
    }

    @Test
    public void aSiteWithSeveralPriceRulesAsksForTheTimeUnitFirst() throws Exception {
        // Two price rules with different priceType values make the page ask for the time unit
        // first.
        Fragment page = booking("{\"id\":12,\"siteName\":\"Room A\",\"sitePriceRules\":[{\"priceType\":1},{\"priceType\":2}]}");
        assertTrue(page instanceof ChooseTimeUnitFragment);
    }

    @Test
    public void anOrdersDetailIsShown() throws Exception {
        // The detail is looked up by the id passed to actionActivity, which is checked as orderId
        // "81" below.
        server.respond("/rental/getRentalOrderDetail", "{\"id\":81,\"orderNo\":\"R-20231101-7\",\"totalAmount\":120,"
                + "\"createTime\":1700000000000,\"status\":2}");
        OrderDetailActivity.actionActivity(host(), 81L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView orderNo = activity.findViewById(R.id.tv_order_no);
        assertTrue(waitFor(() -> "R-20231101-7".equals(orderNo.getText().toString())));
        assertEquals("81", server.lastRequest("/rental/getRentalOrderDetail").params.get("orderId"));
    }

    @Test
    public void anOrdersDetailOpensForEachBillStatusAndAValidOrderIsCancelled() throws Exception {
        // A start an hour from now keeps each order before its start time, which the SUCCESS case
        // needs for cancelling.
        long inAnHour = System.currentTimeMillis() + 3600_000L;
        // One detail screen is opened and closed per bill status, so every status value is checked
        // to open and draw.
        for (SiteBillStatus status : SiteBillStatus.values()) {
            // The bill carries the status under test and is passed through GsonHelper.toJson into
            // the reply's customObject field, from which the screen takes the site name.
            String bill = "{\"rentalBillId\":81,\"status\":" + status.getCode() + ",\"siteName\":\"Room A\","
                    + "\"resourceAddress\":\"Building 1\",\"useDetail\":\"9:00-10:00\",\"userName\":\"Wang\",\"refundAmount\":20}";
            // The order number embeds the status code so each pass waits for its own reply, not
            // the text left by the previous pass.
            server.respond("/rental/getRentalOrderDetail", "{\"id\":81,\"rentalBillId\":81,\"orderNo\":\"R-" + status.getCode()
                    + "\",\"totalAmount\":120,\"createTime\":" + System.currentTimeMillis() + ",\"startTime\":" + inAnHour
                    + ",\"status\":" + status.getCode() + ",\"customObject\":" + GsonHelper.toJson(bill) + "}");
            OrderDetailActivity.actionActivity(host(), 81L);
            ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            OrderDetailActivity activity = controller.get();
            TextView orderNo = activity.findViewById(R.id.tv_order_no);
            // The status name is the assertion message, so a failure names the status that broke.
            assertTrue(status.name(), waitFor(() -> ("R-" + status.getCode()).equals(orderNo.getText().toString())));
            assertEquals(status.name(), "Room A", ((TextView) activity.findViewById(R.id.tv_resource_name)).getText().toString());
            if (status != SiteBillStatus.SUCCESS) {
                // Screens for the other statuses are torn down at once so only one detail screen
                // is alive per pass.
                controller.pause().stop().destroy();
                continue;
            }
            // a valid order before its start: cancelled after the tip is confirmed
            assertEquals("待使用", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
            // Both replies are registered before the click, since the tip is fetched when cancel
            // is pressed and the cancel call follows the confirm.
            server.respond("/rental/getCancelOrderTip", "{\"tip\":\"Cancel for free until 9:00\"}");
            server.respond("/rental/cancelRentalBill", "{}");
            View cancel = activity.findViewById(R.id.tv_cancel_order);
            assertTrue(cancel.isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            cancel.performClick();
            // The dialog appears only after the tip reply, so the test polls for the latest dialog
            // to be showing before pressing its positive button.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(waitFor(() -> server.lastRequest("/rental/cancelRentalBill") != null));
            // The cancel request carries the bill id 81 from the reply, not the order id passed to
            // the screen.
            assertEquals("81", server.lastRequest("/rental/cancelRentalBill").params.get("rentalBillId"));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anOrdersDetailWithABillStatusTheAppDoesNotKnowOpens() throws Exception {
        // Status 99 is not among the SiteBillStatus values, so this checks the screen still draws
        // the order number and site name for an unknown status.
        String bill = "{\"rentalBillId\":81,\"status\":99,\"siteName\":\"Room A\"}";
        server.respond("/rental/getRentalOrderDetail", "{\"id\":81,\"rentalBillId\":81,\"orderNo\":\"R-99\","
                + "\"totalAmount\":120,\"createTime\":1700000000000,\"status\":99,\"customObject\":" + GsonHelper.toJson(bill) + "}");
        OrderDetailActivity.actionActivity(host(), 81L);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        OrderDetailActivity activity = controller.get();
        TextView orderNo = activity.findViewById(R.id.tv_order_no);
        assertTrue(waitFor(() -> "R-99".equals(orderNo.getText().toString())));
        assertEquals("Room A", ((TextView) activity.findViewById(R.id.tv_resource_name)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void anOrderPaidFromItsDetailIsShownAgain() throws Exception {
        server.respond("/rental/getRentalOrderDetail", "{\"id\":81,\"orderNo\":\"R-20231102-3\",\"totalAmount\":120,"
                + "\"createTime\":1700000000000,\"status\":2}");
        OrderDetailActivity.actionActivity(host(), 81L);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        TextView orderNo = controller.get().findViewById(R.id.tv_order_no);
        assertTrue(waitFor(() -> "R-20231102-3".equals(orderNo.getText().toString())));
        // Exactly one detail request after the first draw, so the increase counted below comes
        // from the payment event alone.
        assertEquals(1, detailRequests());

        // A payment notice for this screen's order number is posted on the default EventBus; the
        // screen must answer with a second detail request.
        EventBus.getDefault().post(new PaymentNotifyEvent("R-20231102-3", 0, 0, null));
        assertTrue(waitFor(() -> detailRequests() == 2));
        controller.pause().stop().destroy();
    }

    /**
     * Counts every recorded request whose path ends with the detail path, across the whole test,
     * so the count grows with each reload.
     */
    private long detailRequests() {
        return server.requests().stream().filter(r -> r.path.endsWith("/rental/getRentalOrderDetail")).count();
    }

    @Test
    public void aTickedGoodIsBookedWithTheOrder() throws Exception {
        // A bill with a zero total and one site rule gives the confirm screen something to show
        // before the extras are loaded.
        server.respond("/rental/getRentalBill", "{\"rentalBillId\":81,\"rentalResourceId\":12,\"siteName\":\"Room A\","
                + "\"payMode\":0,\"totalPrice\":0,\"rentalSiteRules\":[{\"rentalSiteId\":101,\"rentalType\":0}]}");
        // One attachment of type 5 holding two goods: Projector with id 31 at position 0 and
        // Whiteboard with id 32 at position 1.
        server.respond("/rental/findRentalSiteItemsAndAttachments", "{\"attachments\":[{\"attachmentType\":5,"
                + "\"goodItems\":[{\"id\":31,\"itemName\":\"Projector\"},{\"id\":32,\"itemName\":\"Whiteboard\"}]}]}");
        server.respond("/rental/addRentalItemBill", "{}");
        // The route's orderId is sent as the billId parameter of the bill request, which is
        // checked as "81" below.
        Router.open(host(), "zl://resource-reservation/confirmorder?orderId=81");
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> activity.findViewById(R.id.material_list) != null));
        assertEquals("81", server.lastRequest("/rental/getRentalBill").params.get("billId"));

        ListView goods = activity.findViewById(R.id.material_list);
        // Ticking position 1 selects Whiteboard only, so only id 32 is expected among the
        // attachment's goods.
        goods.performItemClick(null, 1, 1);
        assertTrue(goods.isItemChecked(1));
        // A second of looper time passes between the tick and the pay click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_pay).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/rental/addRentalItemBill") != null));
        StandInServer.Request bill = server.lastRequest("/rental/addRentalItemBill");
        assertEquals("81", bill.params.get("rentalBillId"));
        assertEquals("5", bill.params.get("rentalAttachments[0].attachmentType"));
        assertEquals("32", bill.params.get("rentalAttachments[0].goodItems[0]"));
        // No second goods entry is sent, so the unticked Projector is left out of the booking.
        assertFalse(bill.params.containsKey("rentalAttachments[0].goodItems[1]"));
    }

    @Test
    public void anItemKeepsItsStockWhenACountIsChosenAndTheCountIsBooked() throws Exception {
        server.respond("/rental/getRentalBill", "{\"rentalBillId\":81,\"rentalResourceId\":12,\"siteName\":\"Room A\","
                + "\"payMode\":0,\"totalPrice\":0,\"rentalSiteRules\":[{\"rentalSiteId\":101,\"rentalType\":0}]}");
        // One item, Chair, with a stock count of 5.
        server.respond("/rental/findRentalSiteItemsAndAttachments", "{\"siteItems\":[{\"id\":41,\"itemName\":\"Chair\",\"counts\":5}]}");
        server.respond("/rental/addRentalItemBill", "{}");
        Router.open(host(), "zl://resource-reservation/confirmorder?orderId=81");
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView items = activity.findViewById(R.id.rental_items);
        // The item row is polled for because it is added only after the items reply arrives.
        assertTrue(waitFor(() -> items.getChildCount() == 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One press of the increase control sets the chosen count from 0 to 1, the value booked
        // below.
        items.getChildAt(0).findViewById(R.id.iv_count_increase).performClick();
        items.performItemClick(null, 0, 0);
        // After a count is chosen the item's dialog still shows the stock of 5 from the reply's
        // counts, not 5 minus the chosen count.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "库存5"));

        activity.findViewById(R.id.tv_pay).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/rental/addRentalItemBill") != null));
        // The booked count is the one chosen with the increase control.
        assertEquals("1", server.lastRequest("/rental/addRentalItemBill").params.get("rentalItems[0].counts"));
    }
}
