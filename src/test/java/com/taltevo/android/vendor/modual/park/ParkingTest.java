/*
 * Covers the parking screens under Robolectric: plate management, monthly card payment and
 * renewal, payment records and their detail, card applications through the agreement, and the park
 * home's lots and order records. The park bus codes are checked too. Each test primes
 * StandInServer and starts a screen through its static launcher from the host activity built in
 * setUp. It takes the started intent with started() and builds the activity from it. Results are
 * awaited with waitFor or by idling the main looper, and the last recorded request per path is
 * checked for the parameters sent. Static state the screens change is reset by the tests
 * themselves: tearDown restores the click gap, and park-home tests set the launchpad type first.
 */
package com.taltevo.android.vendor.modual.park;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.apply.AgreementActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.BrandActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadLicenseActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadSuccessActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRenewalActivity;
import com.taltevo.android.vendor.modual.park.recharge.RechargeOrderDetailActivity;
import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordActivity;
import com.taltevo.android.vendor.modual.park.vehicle.AddVehicleActivity;
import com.taltevo.android.vendor.modual.park.vehicle.UploadVehicleActivity;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.parkbus.ParkbusActivity;
import com.taltevo.server.StandInServer;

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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import timber.log.Timber;

/** Plates, the monthly card and its payment, the payment records and the park bus. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    /**
     * The card JSON is deliberately left unclosed. Callers append a closing brace, or extra fields
     * and then the brace, so each test can vary the card without repeating its shared fields.
     */
    private static final String CARD = "{\"parkingLotId\":100,\"plateNumber\":\"AB12345\",\"plateOwnerName\":\"Wang Li\","
            + "\"cardNumber\":\"C-7\",\"cardType\":\"Monthly\"";

    private final StandInServer server = new StandInServer(null);
    /**
     * A bare activity used only as a launcher; the static actionActivity helpers start their
     * screens from it, so started() reads its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        signIn(server);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the agreement screen widens the app-wide click gap; the next tests start from the default
        MildClickListener.RESPONSE_GAP_TIME = 500;
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Pops the next intent the host started and fails at once if there is none. Because
     * getNextStartedActivity removes it, each launch is read exactly once, in launch order.
     */
    private Intent started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void platesAreListedAndAnAddedPlateIsSentForVerification() throws Exception {
        // Two plates already on record; the list must show both before the add flow is tried.
        server.respond("/parking/listParkingCarVerifications", "{\"requests\":[{\"id\":1,\"plateNumber\":\"AB12345\"},"
                + "{\"id\":2,\"plateNumber\":\"AC54321\"}]}");
        server.respond("/parking/requestCarVerification", "{\"id\":3,\"plateNumber\":\"AD11111\"}");
        // Lot 100 given here must be the parkingLotId of both the listing and the later
        // verification request.
        VehicleManagerActivity.actionActivity(host, 100L, false);
        VehicleManagerActivity activity = Robolectric.buildActivity(VehicleManagerActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // The lot id passed as a long reaches the listing as the string 100.
        assertEquals("100", server.lastRequest("/parking/listParkingCarVerifications").params.get("parkingLotId"));

        activity.findViewById(R.id.layout_add_vehicle).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVehicleActivity.class.getName(), add.getComponent().getClassName());
        // Delivers the add screen's result to the manager as if a plate had been entered; its
        // plateNumber extra is what the manager sends for verification.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("plateNumber", "AD11111"));
        assertTrue(waitFor(() -> server.lastRequest("/parking/requestCarVerification") != null));
        StandInServer.Request sent = server.lastRequest("/parking/requestCarVerification");
        assertEquals("AD11111", sent.params.get("plateNumber"));
        assertEquals("100", sent.params.get("parkingLotId"));
    }

    @Test
    public void aMonthlyCardIsPaidForAtTheChosenRate() throws Exception {
        // Two rates; confirming without tapping any rate must order the first one, r-1.
        server.respond("/parking/listParkingRechargeRates", "[{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"monthCount\":1,"
                + "\"price\":300},{\"rateToken\":\"r-3\",\"rateName\":\"Three months\",\"monthCount\":3,\"price\":850}]");
        server.respond("/parking/createParkingRechargeOrder", "null");
        // CARD plus a closing brace is the plain card, without the online-payment field.
        CardRechargeActivity.actionActivity(host, CARD + "}", null, null, null);
        CardRechargeActivity activity = Robolectric.buildActivity(CardRechargeActivity.class, started()).setup().get();
        RecyclerView rates = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rates.getAdapter() != null && rates.getAdapter().getItemCount() == 2));
        // The rates request names the card by its cardNumber, sent under the key cardNo.
        assertEquals("C-7", server.lastRequest("/parking/listParkingRechargeRates").params.get("cardNo"));
        // the card's details above its rates
        int[] plate = new int[2];
        int[] list = new int[2];
        activity.findViewById(R.id.tv_plate_number).getLocationInWindow(plate);
        rates.getLocationInWindow(list);
        // The stored plate AB12345 is displayed with a space after its first two characters, AB
        // 12345, while the order below still sends it without the space.
        assertTrue(shows(activity.findViewById(R.id.tv_plate_number), "AB 12345"));
        assertTrue(plate[1] < list[1]);

        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/parking/createParkingRechargeOrder") != null));
        StandInServer.Request sent = server.lastRequest("/parking/createParkingRechargeOrder");
        // No rate was tapped, so the first listed rate r-1 goes out, together with the card's
        // plate and number from CARD.
        assertEquals("r-1", sent.params.get("rateToken"));
        assertEquals("AB12345", sent.params.get("plateNumber"));
        assertEquals("C-7", sent.params.get("cardNumber"));
    }

    @Test
    public void aCardThatCannotBePaidOnlineOrdersNothing() throws Exception {
        server.respond("/parking/listParkingRechargeRates", "[{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"monthCount\":1,"
                + "\"price\":300}]");
        // isSupportOnlinePaid 0 is appended to the card; with it, the confirm button must not
        // create an order.
        CardRechargeActivity.actionActivity(host, CARD + ",\"isSupportOnlinePaid\":0}", null, null, null);
        CardRechargeActivity activity = Robolectric.buildActivity(CardRechargeActivity.class, started()).setup().get();
        RecyclerView rates = activity.findViewById(R.id.recycler_view);
        // Waits only for the adapter to be set, so the confirm click comes after the rates have
        // loaded.
        assertTrue(waitFor(() -> rates.getAdapter() != null));

        activity.findViewById(R.id.btn_confirm).performClick();
        // Idling runs whatever the click posted, so a delayed order request would be recorded
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("/parking/createParkingRechargeOrder"));
        // Instead of ordering, the screen shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paymentRecordsAreListedAndOpenTheirDetail() throws Exception {
        // Two orders, but the adapter reports three rows. Position 1 still opens order 42, so the
        // extra row comes after the orders.
        server.respond("/parking/listParkingRechargeOrders", "{\"orders\":[{\"id\":41,\"plateNumber\":\"AB12345\",\"price\":300},"
                + "{\"id\":42,\"plateNumber\":\"AB12345\",\"price\":850}]}");
        RechargeRecordActivity.actionActivity(host, 100L);
        RechargeRecordActivity activity = Robolectric.buildActivity(RechargeRecordActivity.class, started()).setup().get();
        ListView list = activity.findViewById(R.id.lv_recharge_record);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        assertEquals("100", server.lastRequest("/parking/listParkingRechargeOrders").params.get("parkingLotId"));

        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the whole order as JSON in the json extra, checked here by
        // its id.
        assertTrue(next.getStringExtra("json").contains("\"id\":42"));
    }

    @Test
    public void aMonthlyOrderShowsItsPeriod() throws Exception {
        // Both times are parsed at noon in the JVM's default zone. Noon leaves twelve hours either
        // way before a differing display offset could move the calendar day.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long start = time.parse("2024-01-01 12:00").getTime();
        long end = time.parse("2024-03-31 12:00").getTime();
        // rechargeType 1 with a three-month count and a start and end period is the monthly order
        // whose period line is checked in the detail.
        server.respond("/parking/listParkingRechargeOrders", "{\"orders\":[{\"id\":43,\"rechargeType\":1,\"monthCount\":3,"
                + "\"startPeriod\":" + start + ",\"endPeriod\":" + end + ",\"plateNumber\":\"AB12345\",\"price\":850}]}");
        RechargeRecordActivity.actionActivity(host, 100L);
        ActivityController<RechargeRecordActivity> records = Robolectric.buildActivity(RechargeRecordActivity.class, started()).setup();
        ListView list = records.get().findViewById(R.id.lv_recharge_record);
        // One order gives two adapter rows, matching the trailing extra row seen in the previous
        // test.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));

        shadowOf(list).performItemClick(0);
        // The detail is built from the intent the records screen started, so it receives that
        // order's JSON.
        ActivityController<RechargeOrderDetailActivity> detail = Robolectric.buildActivity(RechargeOrderDetailActivity.class,
                shadowOf(records.get()).getNextStartedActivity()).setup();
        // The period shows the start and end days, each formatted yyyy-MM-dd, joined by 至.
        assertTrue(shows(detail.get().findViewById(R.id.tv_parking_start_end_time), "2024-01-01至2024-03-31"));
        detail.destroy();
        records.destroy();
    }

    @Test
    public void aRenewalShowsTheCardsNewEndDate() throws Exception {
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2024-03-31 12:00").getTime();
        // The renewal info carries the new endPeriod; the screen writes the rate name and that
        // date, with year, month and day markers, into one line.
        server.respond("/parking/getExpiredRechargeInfo", "{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"monthCount\":1,"
                + "\"price\":300,\"endPeriod\":" + end + "}");
        CardRenewalActivity.actionActivity(host, CARD + "}", null, null, null, null);
        ActivityController<CardRenewalActivity> renewal = Robolectric.buildActivity(CardRenewalActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(renewal.get().findViewById(R.id.tv_end_period), "续充One month，续充后有效日期：2024年03月31日")));
        renewal.destroy();
    }

    @Test
    public void aDiscountedRenewalShowsItsOriginalPriceAndPaysTheDiscountedOne() throws Exception {
        server.respond("/parking/getExpiredRechargeInfo", "{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"monthCount\":1,"
                + "\"price\":270,\"originalPrice\":300}");
        server.respond("/parking/createParkingRechargeOrder", "null");
        // The reply prices the rate at 270 with an originalPrice of 300. The original is shown
        // with a ¥ sign, and the lower price is the one the order sends.
        CardRenewalActivity.actionActivity(host, CARD + "}", "9", (byte) 1, null, null);
        ActivityController<CardRenewalActivity> renewal = Robolectric.buildActivity(CardRenewalActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(renewal.get().findViewById(R.id.tv_original_price), "原价：¥300")));

        renewal.get().findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/parking/createParkingRechargeOrder") != null));
        // The order goes out at 270, proving it takes price and not originalPrice.
        assertEquals("270", server.lastRequest("/parking/createParkingRechargeOrder").params.get("price"));
        renewal.destroy();
    }

    @Test
    public void aPaidRechargeShowsTheCardsNewEndDate() throws Exception {
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2024-03-31 12:00").getTime();
        // status 2 with rechargeType 1 and an endPeriod: the result screen is expected to show the
        // validity date taken from endPeriod.
        server.respond("/parking/getRechargeOrderResult", "{\"id\":43,\"status\":2,\"rechargeType\":1,\"plateNumber\":\"AB12345\","
                + "\"price\":300,\"endPeriod\":" + end + "}");
        CardRechargeResultActivity.actionActivity(host, 1, 100L, 43L);
        ActivityController<CardRechargeResultActivity> result = Robolectric.buildActivity(CardRechargeResultActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(result.get().getWindow().getDecorView(), "有效期至2024年03月31日")));
        result.destroy();
    }

    @Test
    public void theParkBusShowsItsCodes() throws Exception {
        // One access key; its key string is passed through as given, and only the door name is
        // checked on screen.
        server.respond("/aclink/listBusAccessQRKey", "{\"keys\":[{\"id\":8,\"doorName\":\"Bus line 1\",\"qrDriver\":\"zuolin\","
                + "\"qrCodeKey\":\"AQIDBAUGBwgJCgsMDQ4PEA==\"}]}");
        ParkbusActivity.actionActivity(host, "Park bus");
        ParkbusActivity activity = Robolectric.buildActivity(ParkbusActivity.class, started()).setup().get();
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Bus line 1")));
    }

    /**
     * Depth-first search of a view tree for the first WebView, used to find the page inside
     * R.id.web_container; returns null when the tree has none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are tried in order and the first hit ends the search, so if there are
            // several WebViews the earliest in tree order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aParkingCardIsAppliedForThroughTheAgreement() throws Exception {
        com.taltevo.android.app.ContextHelper.setCurrentLaunchpadType(1); // the park home's access rules: earlier tests may leave another launchpad type set
        // Every endpoint the park home, the form and the agreement touch is primed before the
        // first screen is built. The agreement URL is about:blank, so nothing outside the test is
        // loaded.
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"monthCardFlag\":1,\"monthRechargeFlag\":0,"
                + "\"flowMode\":3,\"province\":\"A\",\"city\":\"B\"}]");
        server.respond("/parking/listParkingCardRequestTypes", "[{\"cardTypeId\":\"m-1\",\"cardTypeName\":\"Monthly\"}]");
        server.respond("/parking/getParkingRequestCardConfig", "{\"cardAgreementFlag\":1,\"cardAgreementUrl\":\"about:blank\"}");
        server.respond("/parking/listParkingCardRequests", "{\"requests\":[]}");
        server.respond("/parking/getParkingCards", "[]");
        server.respond("/parking/requestParkingCard", "{\"id\":9}");
        // Built from a plain intent rather than a route, so the park home starts with no extras.
        ActivityController<ParkActivity> park = Robolectric.buildActivity(ParkActivity.class, new Intent(host, ParkActivity.class)).setup();
        // The poll waits for both conditions, so the click lands only once the card request types
        // are loaded and the submit view exists.
        assertTrue(waitFor(() -> !park.get().mParkingCardRequestTypeDTOs.isEmpty() && park.get().findViewById(R.id.tv_submit) != null));

        // the apply tab's "提交", then the form
        park.get().findViewById(R.id.tv_submit).performClick();
        // The form is built from the park home's started intent, which carries the lot and the
        // card type that later reach the request.
        Intent form = shadowOf(park.get()).getNextStartedActivity();
        assertEquals(ApplyCardActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<ApplyCardActivity> apply = Robolectric.buildActivity(ApplyCardActivity.class, form).setup();
        // The tip turning GONE is used as the sign that the form has handled its config reply.
        assertTrue(waitFor(() -> apply.get().findViewById(R.id.tv_card_request_tip).getVisibility() == View.GONE));
        ((EditText) apply.get().findViewById(R.id.et_car_no)).setText("12345");
        // Only 12345 is typed, yet the request later carries AB12345, so the form supplies the
        // leading letters itself.
        apply.get().findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place, so the getNextStartedActivity call below still returns
        // it.
        assertTrue(waitFor(() -> shadowOf(apply.get()).peekNextStartedActivity() != null));

        // the agreement: its page loads, then "agree" sends the application
        Intent next = shadowOf(apply.get()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AgreementActivity> agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup();
        // Advances the main looper by 600 ms so tasks the agreement screen posts with a delay have
        // run before the page is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        WebView page = webViewIn(agreement.get().findViewById(R.id.web_container));
        // Robolectric's WebView loads no page, so the page-finished callback is invoked by hand.
        // The agree box is expected to be visible only after this call.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        View agree = agreement.get().findViewById(R.id.agree_container);
        assertEquals(View.VISIBLE, agree.getVisibility());
        // Agreeing sends the card application with the lot id, the full plate and the card type
        // id; success then opens UploadSuccessActivity from the agreement screen.
        agree.performClick();
        assertTrue(waitFor(() -> server.lastRequest("/parking/requestParkingCard") != null));
        StandInServer.Request sent = server.lastRequest("/parking/requestParkingCard");
        assertEquals("100", sent.params.get("parkingLotId"));
        assertEquals("AB12345", sent.params.get("plateNumber"));
        assertEquals("m-1", sent.params.get("cardTypeId"));
        assertTrue(waitFor(() -> {
            Intent done = shadowOf(agreement.get()).peekNextStartedActivity();
            return done != null && UploadSuccessActivity.class.getName().equals(done.getComponent().getClassName());
        }));
        // Destroyed innermost first, the reverse of the order they were built in.
        agreement.destroy();
        apply.destroy();
        park.destroy();
    }

    @Test
    public void theParkingRoutesResourceTypeReachesTheOrderRecords() throws Exception {
        com.taltevo.android.app.ContextHelper.setCurrentLaunchpadType(1);
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"vipParkingFlag\":1,\"flowMode\":3}]");
        // The route's resourceTypeId 8 must pass into the park home and out again to the order
        // records.
        assertTrue(Router.open(host, "zl://parking/index?resourceTypeId=8&displayName=Parking"));
        ActivityController<ParkActivity> park = Robolectric.buildActivity(ParkActivity.class, started()).setup();
        assertTrue(waitFor(() -> shows(park.get().getWindow().getDecorView(), "Lot A")));

        shadowOf(park.get()).clickMenuItem(R.id.menu_action_order_record);
        Intent records = shadowOf(park.get()).getNextStartedActivity();
        assertEquals(OrderRecordActivity.class.getName(), records.getComponent().getClassName());
        // Read as a long with a default of 0, so a missing extra would fail against 8.
        assertEquals(8L, records.getLongExtra("key_resource_type_id", 0));
        park.destroy();
    }

    @Test
    public void aTapBelowTheParkHomesOrderRecordsLeavesThemOpen() throws Exception {
        com.taltevo.android.app.ContextHelper.setCurrentLaunchpadType(1);
        // One order for the lot; the records list shows it plus one extra row, hence the count of
        // two below.
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"flowMode\":3}]");
        server.respond("/parking/listParkingRechargeOrders", "{\"orders\":[{\"id\":41,\"plateNumber\":\"AB12345\",\"price\":300}]}");
        ActivityController<ParkActivity> park = Robolectric.buildActivity(ParkActivity.class, new Intent(host, ParkActivity.class)).setup();
        assertTrue(waitFor(() -> shows(park.get().getWindow().getDecorView(), "Lot A")));
        shadowOf(park.get()).clickMenuItem(R.id.menu_action_order_record);
        // Here the menu item starts FragmentLaunch hosting the records list. In the route test,
        // the lot with vipParkingFlag started OrderRecordActivity instead.
        ActivityController<FragmentLaunch> records = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(park.get()).getNextStartedActivity()).setup();
        ListView list = records.get().findViewById(R.id.lv_recharge_record);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));

        // a finger on the blank room at the foot of the screen, below the one record
        View content = records.get().findViewById(android.R.id.content);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // x is the horizontal middle of the content view and y sits 10 pixels above its bottom
        // edge, both in window coordinates.
        float x = at[0] + content.getWidth() / 2f;
        float y = at[1] + content.getHeight() - 10;
        long now = android.os.SystemClock.uptimeMillis();
        View decor = records.get().getWindow().getDecorView();
        // A down and an up at the same point, 50 ms apart, dispatched through the decor view so
        // the whole hierarchy sees the tap as it would a real one.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must leave the records screen running; isFinishing would be true if the blank
        // area had closed it.
        assertFalse(records.get().isFinishing());
        records.destroy();
        park.destroy();
    }

    @Test
    public void anEmptyVipOrderRecordsBookingOpensTheLotsBookingPage() throws Exception {
        com.taltevo.android.app.ContextHelper.setCurrentLaunchpadType(1);
        // flowMode 1 with vipParkingFlag and a booking URL, and no rental bills, so the records
        // page lands on its empty state with a booking button.
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"vipParkingFlag\":1,\"monthRechargeFlag\":0,"
                + "\"flowMode\":1,\"vipParkingUrl\":\"https://park.example/vip?lot=100\"}]");
        server.respond("/rental/listRentalOrders", "{\"rentalBills\":[]}");
        ActivityController<ParkActivity> park = Robolectric.buildActivity(ParkActivity.class, new Intent(host, ParkActivity.class)).setup();
        assertTrue(waitFor(() -> shows(park.get().getWindow().getDecorView(), "Lot A")));
        shadowOf(park.get()).clickMenuItem(R.id.menu_action_order_record);
        ActivityController<FragmentLaunch> records = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(park.get()).getNextStartedActivity()).setup();
        // The 去预约 label appearing shows that the empty-state page was reached.
        assertTrue(waitFor(() -> shows(records.get().getWindow().getDecorView(), "去预约")));

        records.get().findViewById(R.id.btn_navigator).performClick();
        Intent booking = shadowOf(records.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), booking.getComponent().getClassName());
        // The booking opens the web screen with the lot's own vipParkingUrl under
        // UrlHandler.KEY_URL.
        assertEquals("https://park.example/vip?lot=100", booking.getStringExtra(UrlHandler.KEY_URL));
        records.destroy();
        park.destroy();
    }

    @Test
    public void aLicenseStepsPhotoBoxOffersThePhotoChoice() throws Exception {
        // An empty config object and empty request and card lists are all the form needs to start
        // here.
        server.respond("/parking/getParkingRequestCardConfig", "{}");
        server.respond("/parking/listParkingCardRequests", "{\"requests\":[]}");
        server.respond("/parking/getParkingCards", "[]");
        // The lot goes in as JSON whose data list holds two entries, along with the card type id
        // m-1.
        ApplyCardActivity.actionActivity(host, "{\"id\":100,\"name\":\"Lot A\",\"flowMode\":3,\"data\":[\"driving\",\"driver\"]}",
                null, "m-1");
        ActivityController<ApplyCardActivity> apply = Robolectric.buildActivity(ApplyCardActivity.class, started()).setup();
        // The config request having gone out is the readiness signal here, because this flow waits
        // on no view.
        assertTrue(waitFor(() -> server.lastRequest("/parking/getParkingRequestCardConfig") != null));
        ((EditText) apply.get().findViewById(R.id.et_car_no)).setText("12345");
        apply.get().findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shadowOf(apply.get()).peekNextStartedActivity() != null));

        // The license step is built from the form's started intent, which the peek above left in
        // place.
        ActivityController<UploadLicenseActivity> step = Robolectric.buildActivity(UploadLicenseActivity.class,
                shadowOf(apply.get()).getNextStartedActivity()).setup();
        View screen = step.get().getWindow().getDecorView();
        assertTrue(shows(screen, "下一步"));
        assertTrue(shows(screen, "主页照"));
        // the box that holds the word 副页照 takes the tap
        ((View) step.get().findViewById(R.id.tv_back).getParent()).performClick();
        // The tap opens a dialog offering both ways to get the photo; the dialog's decor view is
        // searched for the two option labels.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertTrue(shows(choice.getWindow().getDecorView(), "从相册选择"));
        assertTrue(shows(choice.getWindow().getDecorView(), "拍照"));
        step.destroy();
        apply.destroy();
    }

    @Test
    public void aCardWithoutItsOwnersNameOpensItsPaymentAndRenewal() throws Exception {
        // Unlike CARD, this card has no plateOwnerName; both the payment and renewal screens must
        // still open and show the spaced plate.
        String card = "{\"parkingLotId\":100,\"plateNumber\":\"AB12345\",\"cardNumber\":\"C-7\",\"cardType\":\"Monthly\"}";
        server.respond("/parking/listParkingRechargeRates", "[{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"price\":300}]");
        server.respond("/parking/getExpiredRechargeInfo", "{\"rateToken\":\"r-1\",\"rateName\":\"One month\",\"price\":300}");
        CardRechargeActivity.actionActivity(host, card, null, null, null);
        ActivityController<CardRechargeActivity> recharge = Robolectric.buildActivity(CardRechargeActivity.class, started()).setup();
        // Checked right after setup, without waiting, so the plate comes from the card extra and
        // not from a server reply.
        assertTrue(shows(recharge.get().findViewById(R.id.tv_plate_number), "AB 12345"));
        // Both launches use the same host; started() returns the renewal intent because the
        // recharge intent was already removed.
        CardRenewalActivity.actionActivity(host, card, null, null, null, null);
        ActivityController<CardRenewalActivity> renewal = Robolectric.buildActivity(CardRenewalActivity.class, started()).setup();
        assertTrue(shows(renewal.get().findViewById(R.id.tv_plate_number), "AB 12345"));
        renewal.destroy();
        recharge.destroy();
    }

    @Test
    public void aRenewalThatFailsToLoadSaysSo() throws Exception {
        // The renewal info call fails with 500, and the screen is expected to show its load-error
        // text.
        server.fail("/parking/getExpiredRechargeInfo", 500, "busy");
        CardRenewalActivity.actionActivity(host, CARD + "}", null, null, null, null);
        ActivityController<CardRenewalActivity> renewal = Robolectric.buildActivity(CardRenewalActivity.class, started()).setup();
        // Each poll first advances the main looper by 200 ms, so tasks posted with a delay run
        // between checks.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shows(renewal.get().getWindow().getDecorView(), "加载出错");
        }));
        renewal.destroy();
    }

    @Test
    public void theBrandsLetterBarWithNoBrandsLeavesTheScreenOpen() throws Exception {
        // No car series at all, so the letter bar has no brand to jump to.
        server.respond("/parking/listParkingCarSeries", "{\"carSeries\":[]}");
        BrandActivity.actionActivity(host);
        ActivityController<BrandActivity> brands = Robolectric.buildActivity(BrandActivity.class, started()).setup();
        // frame_root turning visible is the sign that the empty series reply was handled.
        assertTrue(waitFor(() -> brands.get().findViewById(R.id.frame_root).getVisibility() == View.VISIBLE));

        View bar = brands.get().findViewById(R.id.side_bar);
        // The bar must be laid out so the touch at (5, 5) lands inside it.
        assertTrue(bar.getHeight() > 0);
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Touching a letter with no brands must not close the screen.
        assertFalse(brands.get().isFinishing());
        brands.destroy();
    }

    @Test
    public void aCancelledLicensePhotoLeavesThatPhotoToTake() throws Exception {
        // Storage permissions are granted up front so that choosing the album reaches the picker
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadVehicleActivity.actionActivity(host, "{\"parkingLotId\":100,\"plateNumber\":\"AB12345\"}");
        ActivityController<UploadVehicleActivity> upload = Robolectric.buildActivity(UploadVehicleActivity.class, started()).setup();
        // Tapping front_container opens the photo choice dialog; the row holding 从相册选择 is found by
        // its text and clicked.
        upload.get().findViewById(R.id.front_container).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), "从相册选择")) {
                rows.getChildAt(i).performClick();
            }
        }
        // The album choice must have started a picker activity, which is then answered with
        // RESULT_CANCELED and no data.
        Intent picker = shadowOf(upload.get()).getNextStartedActivity();
        assertNotNull(picker);
        shadowOf(upload.get()).receiveResult(picker, Activity.RESULT_CANCELED, null);

        // With no front photo taken, the next step is refused, and the toast text is checked
        // below.
        upload.get().findViewById(R.id.btn_next_step).performClick();
        assertEquals("请上传行驶证主页照", ShadowToast.getTextOfLatestToast());
        upload.destroy();
    }

    /**
     * Depth-first search for the first visible Toolbar; returns null when there is none. A hidden
     * Toolbar is passed over, but its children are still searched because a Toolbar is itself a
     * ViewGroup.
     */
    private static androidx.appcompat.widget.Toolbar toolbarIn(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar && view.getVisibility() == View.VISIBLE) {
            return (androidx.appcompat.widget.Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = toolbarIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aLotSwitchedToFromOneWithoutOrdersOffersTheOrderRecords() throws Exception {
        com.taltevo.android.app.ContextHelper.setCurrentLaunchpadType(1);
        // Lot A has monthRechargeFlag 0 and Lot B has 1. The order records item must be hidden on
        // Lot A and appear once Lot B is chosen.
        server.respond("/parking/listParkingLots", "[{\"id\":100,\"name\":\"Lot A\",\"monthCardFlag\":1,\"monthRechargeFlag\":0,"
                + "\"flowMode\":1},{\"id\":101,\"name\":\"Lot B\",\"monthRechargeFlag\":1,\"flowMode\":1}]");
        ActivityController<ParkActivity> park = Robolectric.buildActivity(ParkActivity.class, new Intent(host, ParkActivity.class)).setup();
        assertTrue(waitFor(() -> shows(park.get().getWindow().getDecorView(), "Lot A")));
        // The toolbar is found by walking the decor view, and the same instance is kept so its
        // menu can be read again after the switch.
        androidx.appcompat.widget.Toolbar bar = toolbarIn(park.get().getWindow().getDecorView());
        assertFalse(bar.getMenu().findItem(R.id.menu_action_order_record).isVisible());

        // Tapping the title opens the lot picker; the row showing Lot B is clicked by matching its
        // text.
        park.get().findViewById(R.id.text_title).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.item_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), "Lot B")) {
                rows.getChildAt(i).performClick();
            }
        }
        // Polled, because the menu changes only once the switch has been processed.
        assertTrue(waitFor(() -> bar.getMenu().findItem(R.id.menu_action_order_record).isVisible()));
        park.destroy();
    }
}
