/*
 * Tests the goods request screen, where a user asks a warehouse for an item. setUp signs in, opens
 * the screen and waits for its warehouse availability check. It then walks the selection screen in
 * three steps, warehouse row 0 (id 8), category row 1 (id 81) and material row 1 (id 812, stock
 * 5), and hands that screen's result back by hand. Each test starts from that chosen item and
 * fills in the count and reason, or recreates the selection screen. The main looper's clock is
 * advanced between taps, since the screens drop taps that come too close together.
 */
package com.taltevo.android.oa.goodsreceive;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.goodsreceive.activity.GoodsSelectActivity;
import com.taltevo.android.oa.goodsreceive.fragment.CommonSelectFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Goods receive: asking the warehouse for a chosen item, and the stock rules of the request. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceiveTest {

    private final StandInServer server = new StandInServer(null);
    /**
     * This activity is built in setUp and reused by every test, always with the Stapler already
     * chosen.
     */
    private GoodsReceiveActivity activity;

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        server.respond("/warehouse/checkWarehouseAvailable", "null");
        activity = Robolectric.buildActivity(GoodsReceiveActivity.class,
                OATestSupport.startedBy(GoodsReceiveActivity::actionActivity)).setup().get();
        // The selection replies below are registered only after the availability check has been
        // sent.
        assertTrue(waitFor(() -> server.lastRequest("/warehouse/checkWarehouseAvailable") != null));

        // the item is picked in the selection screen, warehouse, category, then the item, and comes back as its result
        server.respond("/warehouse/listWarehousesByCommunity", "[{\"warehouseId\":8,\"warehouseName\":\"Main store\"},"
                + "{\"warehouseId\":9,\"warehouseName\":\"Annex\"}]");
        server.respond("/warehouse/listCategoriesByWarehouseId", "[{\"categoryId\":80,\"categoryName\":\"Paper\"},"
                + "{\"categoryId\":81,\"categoryName\":\"Stationery\"}]");
        server.respond("/warehouse/searchMaterialsByCategoryId", "{\"materials\":[{\"materialId\":811,\"materialName\":\"Pen\","
                + "\"stock\":40,\"typeNo\":\"P-2\"},{\"materialId\":812,\"materialName\":\"Stapler\",\"stock\":5,\"typeNo\":\"S-1\"}]}");
        View row = activity.findViewById(R.id.rl_goods_select);
        assertTrue(waitFor(row::isShown));
        // Without a layout pass the row has no height, and the check on the next line would fail.
        OATestSupport.layOut(activity.getWindow().getDecorView());
        assertTrue(row.getHeight() > 0);
        row.performClick();
        // Tapping the row starts GoodsSelectActivity for a result. The recorded intent is used to
        // build the chooser.
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoodsSelectActivity.class.getName(), select.intent.getComponent().getClassName());
        ActivityController<GoodsSelectActivity> selection = Robolectric.buildActivity(GoodsSelectActivity.class, select.intent).setup();
        GoodsSelectActivity chooser = selection.get();
        choose(chooser, 0, 0);
        choose(chooser, 1, 1);
        // The category list is requested with the warehouse from row 0, id 8.
        assertEquals("8", server.lastRequest("/warehouse/listCategoriesByWarehouseId").params.get("warehouseId"));
        choose(chooser, 2, 1);
        assertEquals("81", server.lastRequest("/warehouse/searchMaterialsByCategoryId").params.get("categoryId"));
        // The chooser finishes on its own after the third pick.
        assertTrue(chooser.isFinishing());
        // Results do not pass between these separately built activities. The chooser's code and
        // intent are therefore handed to receiveResult together with the original request intent.
        shadowOf(activity).receiveResult(select.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        selection.destroy();
        // the screen ignores a second tap within its click gap; a person takes longer than that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the step's list and taps one of its rows, as a person picks it. */
    private static void choose(GoodsSelectActivity chooser, int step, int row) throws Exception {
        // Advancing the clock runs work delayed by the previous step before this step's list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Steps index mFratmentList in order: 0 is warehouses, 1 is categories and 2 is materials.
        RecyclerView list = ((CommonSelectFragment) chooser.mFratmentList.get(step)).mRvList;
        // Each reply holds two entries, and the wait goes on until the adapter reports more than
        // two items.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        assertTrue(list.isShown());
        OATestSupport.clickRow(list, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void aChosenItemIsAskedForWithItsCountAndReason() throws Exception {
        server.respond("/warehouse/requestMaterialFromApp", "{\"errorCode\":200,\"flowId\":900}");
        assertEquals("Stapler", ((TextView) activity.findViewById(R.id.tv_good_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_receive_sum)).setText("3");
        ((EditText) activity.findViewById(R.id.edit_receive_reason)).setText("New desk");
        activity.findViewById(R.id.smb_commit).performClick();
        // With errorCode 200 the screen finishes after committing.
        assertTrue(waitFor(activity::isFinishing));

        StandInServer.Request sent = server.lastRequest("/warehouse/requestMaterialFromApp");
        assertEquals("3", sent.params.get("requestNum"));
        assertEquals("New desk", sent.params.get("context"));
        assertEquals("8", sent.params.get("warehouseId"));
        assertEquals("81", sent.params.get("categoryId"));
        // Material 812 is the Stapler from row 1 of the material step.
        assertEquals("812", sent.params.get("materialId"));
        assertEquals(String.valueOf(OATestSupport.ORG_ID), sent.params.get("organizationId"));
    }

    @Test
    public void theSelectionTurnedAfterAWarehouseShowsOneListOnly() throws Exception {
        activity.findViewById(R.id.rl_goods_select).performClick();
        ActivityController<GoodsSelectActivity> selection = Robolectric.buildActivity(GoodsSelectActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        choose(selection.get(), 0, 0);

        // The recreate happens after only the warehouse step. After it, exactly one fragment may
        // be visible in fl_container.
        selection.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, selection.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_container && !f.isHidden()).count());
        selection.destroy();
    }

    @Test
    public void aCountAboveTheStockIsCutAndAStockChangedOnTheServerIsShown() throws Exception {
        server.respond("/warehouse/requestMaterialFromApp", "{\"errorCode\":10010,\"newStocks\":2}");
        EditText count = activity.findViewById(R.id.edit_receive_sum);
        count.setText("9");
        // Typing 9 is cut to 5 right away, the chosen Stapler's stock.
        assertEquals("5", count.getText().toString());

        activity.findViewById(R.id.smb_commit).performClick();
        TextView stock = activity.findViewById(R.id.tv_repertory);
        // Error code 10010 carries newStocks 2. The stock label shows 2 and the count is cut to 2
        // as well.
        assertTrue(waitFor(() -> stock.getText().toString().equals("库存:2")));
        assertEquals("2", count.getText().toString());
        // This reply keeps the screen open, so the user can commit again.
        assertTrue(!activity.isFinishing());
    }
}
