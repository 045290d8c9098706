/*
 * Tests the property repair screens against canned server responses. It covers accepting a repair,
 * entering costs with goods picked from a warehouse, changing costs already submitted, and viewing
 * the goods of a finished task. The cost and goods pages open through routes into FragmentLaunch,
 * all sharing the task query in TASK. Each request is read back from the server to check the
 * parameters sent. The warehouse picker's result is handed back to the costs page by hand through
 * receiveResult.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The costs of a repair (service fee, goods from the warehouse), the goods of a finished one and its acceptance. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairTest {

    /**
     * A new server is made for each test instance and stopped in tearDown.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void acceptingARepairSendsTheRemarkAndCloses() throws Exception {
        // A body of "null" is enough for calls whose reply carries no data.
        server.respond("/pmtask/updateTaskByOrg", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Of the values passed, 61 and "community" come back as the request's id and ownerType.
        AcceptanceActivity.actionActivityForResult(host, 61L, 5L, "community", 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AcceptanceActivity activity = Robolectric.buildActivity(AcceptanceActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("  Works again  ");
        // Submitting has to finish the screen. The remark is sent trimmed, so "  Works again  "
        // becomes "Works again".
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/pmtask/updateTaskByOrg");
        assertEquals("61", sent.params.get("id"));
        assertEquals("community", sent.params.get("ownerType"));
        assertEquals("Works again", sent.params.get("content"));
        // The accepting screen returns RESULT_OK to the host that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * This query is shared by the route-opened pages. taskId=61 is the value that each request's
     * taskId is checked against.
     */
    private static final String TASK = "taskId=61&ownerId=5&ownerType=community&namespaceId=1";

    /**
     * Asserts that the route opens from host and builds the FragmentLaunch it started with
     * setup(). Callers destroy the returned controller.
     */
    private ActivityController<FragmentLaunch> open(Activity host, String route) {
        assertTrue(Router.open(host, route));
        return Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void costsAreConfirmedWithGoodsTakenFromTheWarehouse() throws Exception {
        // The material source type reply is 1, and the wait below shows that the goods section
        // becomes visible with it.
        server.respond("/pmtask/getMaterialSourceType", "1");
        server.respond("/warehouse/searchWarehouses", "{\"warehouseDTOs\":[{\"id\":4,\"name\":\"Main store\","
                + "\"ownerType\":\"community\",\"ownerId\":5}]}");
        // Warehouse 4 holds two stocks, material 400 at 2.5 and material 401 at 12. Only the first
        // is picked.
        server.respond("/warehouse/searchWarehouseStocks", "{\"stockDTOs\":[{\"id\":40,\"materialId\":400,"
                + "\"materialName\":\"Tap washer\",\"amount\":10,\"referencePrice\":2.5,\"warehouseId\":4},"
                + "{\"id\":41,\"materialId\":401,\"materialName\":\"Pipe\",\"amount\":3,\"referencePrice\":12,\"warehouseId\":4}]}");
        server.respond("/pmtask/createOrderDetails", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<FragmentLaunch> page = open(host, "zl://property-repair/costconfirm?" + TASK + "&submitType=0&title=Costs");
        FragmentLaunch costs = page.get();
        // The goods section's visibility is waited on, because it changes only once the replies
        // have come back.
        assertTrue(waitFor(() -> costs.findViewById(R.id.goods_section).getVisibility() == View.VISIBLE));

        // Adding goods starts another FragmentLaunch, the warehouse picker, which is built from
        // the intent the costs page started.
        costs.findViewById(R.id.tv_add_goods).performClick();
        Intent add = shadowOf(costs).getNextStartedActivity();
        ActivityController<FragmentLaunch> warehouse = Robolectric.buildActivity(FragmentLaunch.class, add).setup();
        RecyclerView stocks = warehouse.get().findViewById(R.id.recycler_warehouse);
        // One row per stock in the response is expected. The stock request has to name warehouse
        // 4, the id from the warehouse list.
        assertTrue(waitFor(() -> stocks.getChildCount() == 2));
        assertEquals("4", server.lastRequest("/warehouse/searchWarehouseStocks").params.get("warehouseId"));
        // The first row is picked and confirmed. Since the two activities were built separately,
        // the picker's result intent is delivered to the costs page by hand.
        stocks.getChildAt(0).performClick();
        warehouse.get().findViewById(R.id.tv_warehouse_ok).performClick();
        shadowOf(costs).receiveResult(add, Activity.RESULT_OK, shadowOf(warehouse.get()).getResultIntent());
        // The picker is destroyed only after its result intent has been read.
        warehouse.destroy();

        LinearLayout goods = costs.findViewById(R.id.goods_container);
        // One goods row appears for the one stock that was picked.
        assertEquals(1, goods.getChildCount());
        // One click on plus takes the washer to 2. With 2 × 2.5 = 5.00 and a service fee of 30,
        // the total reads ¥35.00.
        goods.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        ((EditText) costs.findViewById(R.id.et_service_fee)).setText("30");
        assertTrue(shows(costs.findViewById(R.id.tv_total), "合计：¥35.00"));
        costs.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(costs::isFinishing));

        StandInServer.Request sent = server.lastRequest("/pmtask/createOrderDetails");
        assertEquals("61", sent.params.get("taskId"));
        assertEquals("30", sent.params.get("serviceFee"));
        // productFee is sent as a double, "5.0", while serviceFee is sent as typed, "30".
        assertEquals("5.0", sent.params.get("productFee"));
        // Each product is sent as indexed fields. Index 0 holds material 400 from warehouse 4 with
        // amount 2.
        assertEquals("400", sent.params.get("products[0].materialId"));
        assertEquals("4", sent.params.get("products[0].warehouseId"));
        assertEquals("2", sent.params.get("products[0].productAmount"));
        page.destroy();
    }

    @Test
    public void submittedCostsAreModifiedWithinTheStock() throws Exception {
        server.respond("/pmtask/getMaterialSourceType", "1");
        server.respond("/pmtask/getOrderDetails", "{\"serviceFee\":30,\"productFee\":5,\"products\":[{\"materialId\":400,"
                + "\"warehouseId\":4,\"productName\":\"Tap washer\",\"productAmount\":2,\"productPrice\":2.5}]}");
        server.respond("/warehouse/findMaterialStockByMaterialId", "{\"id\":40,\"materialId\":400,\"amount\":2,\"warehouseId\":4}");
        server.respond("/pmtask/modifyOrderDetails", "null");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With submitType=1, the page opens on costs already submitted, loaded from
        // getOrderDetails. The stock lookup for material 400 answers amount 2, the same as the
        // order's.
        ActivityController<FragmentLaunch> page = open(host, "zl://property-repair/costconfirm?" + TASK + "&submitType=1");
        FragmentLaunch costs = page.get();
        // The stock lookup is waited for first. Then the total is built from the loaded fee of 30
        // and 2 × 2.5.
        assertTrue(waitFor(() -> server.lastRequest("/warehouse/findMaterialStockByMaterialId") != null));
        assertTrue(waitFor(() -> shows(costs.findViewById(R.id.tv_total), "合计：¥35.00")));
        assertEquals("400", server.lastRequest("/warehouse/findMaterialStockByMaterialId").params.get("materialId"));

        // the stock holds two: no third
        LinearLayout goods = costs.findViewById(R.id.goods_container);
        // Clicking plus at the stock's amount leaves the product at 2, as the modify request
        // shows.
        goods.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        costs.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(costs::isFinishing));
        StandInServer.Request sent = server.lastRequest("/pmtask/modifyOrderDetails");
        assertEquals("61", sent.params.get("taskId"));
        assertEquals("2", sent.params.get("products[0].productAmount"));
        // Here the service fee goes out with two decimals, "30.00", where the typed fee in the
        // create test went out as "30".
        assertEquals("30.00", sent.params.get("serviceFee"));
        page.destroy();
    }

    @Test
    public void theGoodsOfAFinishedRepairAreShown() throws Exception {
        // The two products give 2 × 2.5 = 5 and 1 × 12 = 12, so 17, which matches the productFee
        // in the response.
        server.respond("/pmtask/getOrderDetails", "{\"serviceFee\":30,\"productFee\":17,\"products\":[{\"productName\":\"Tap washer\","
                + "\"productAmount\":2,\"productPrice\":2.5},{\"productName\":\"Pipe\",\"productAmount\":1,\"productPrice\":12}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<FragmentLaunch> page = open(host, "zl://property-repair/goodsinfo?" + TASK);
        View root = page.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "Pipe")));
        // The total ¥47.00 is the service fee of 30 plus the 17 for the products.
        assertTrue(shows(root, "合计：¥47.00"));
        assertEquals("61", server.lastRequest("/pmtask/getOrderDetails").params.get("taskId"));
        page.destroy();
    }
}
