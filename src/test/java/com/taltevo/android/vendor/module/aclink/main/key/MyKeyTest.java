package com.taltevo.android.vendor.module.aclink.main.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MyKeyTest {

    /**
     * JUnit creates a fresh instance per test, so each test has its own server and request
     * history.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Each pass idles the main looper so posted callbacks run, then sleeps 10 ms. It returns
     * silently after 10 seconds, leaving the failure to the assertions that follow.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The key list shows the pinned keys first, then the others; a key opens its details. */
    @Test
    public void theKeyListShowsTopKeysFirstAndAKeyOpensItsDetails() throws Exception {
        // One pinned key plus two others makes three rows, with the pinned one first.
        server.respond("/aclink/listAesUserKeyByUser", "{\"topAuths\":[{\"id\":5,\"doorName\":\"大堂\"}],"
                + "\"auths\":[{\"id\":6,\"doorName\":\"东门\"},{\"id\":7,\"doorName\":\"西门\"}]}");
        Intent start = new Intent(app, MyKeyActivity.class).putExtra(MyKeyActivity.EXTRA_APP_ID, 3L);
        MyKeyActivity activity = Robolectric.buildActivity(MyKeyActivity.class, start).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first load is expected to ask for pages of 10.
        assertEquals("10", server.lastRequest("/aclink/listAesUserKeyByUser").params.get("pageSize"));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Measuring and laying out were required to bind this holder. Row 0 must be the pinned
        // key.
        assertEquals("大堂", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_door_name)).getText().toString());
        // Row 1 is the first common key, id 6, so the detail intent carries position 1 and that
        // key as JSON.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyKeyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        // The data extra is the key serialized as a DoorAuthLiteDTO, parsed back here to check its
        // id.
        assertEquals(Long.valueOf(6), com.taltevo.android.volley.vendor.tools.GsonHelper
                .fromJson(next.getStringExtra("data"), com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO.class).getId());
    }

    /** 我的钥匙 shows its first ten keys; scrolled to the end, it asks for the next page by the anchor and adds it. */
    @Test
    public void theSecondPageOfKeysIsAskedForAndShown() throws Exception {
        // Ten keys fill exactly one page of 10, with ids and names running from 1 to 10, and
        // nextPageAnchor 11 tells the list there is more.
        StringBuilder first = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            first.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"doorName\":\"门").append(i).append("\"}");
        }
        server.respond("/aclink/listAesUserKeyByUser", "{\"auths\":[" + first + "],\"nextPageAnchor\":11}");
        // The activity is built without EXTRA_APP_ID, and the title is checked against the fixed
        // title string.
        MyKeyActivity activity = Robolectric.buildActivity(MyKeyActivity.class).setup().get();
        assertEquals("我的钥匙", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The second-page reply is registered only after the first page has loaded, so only the
        // follow-up request receives it.
        server.respond("/aclink/listAesUserKeyByUser", "{\"auths\":[{\"id\":11,\"doorName\":\"门11\"},{\"id\":12,\"doorName\":\"门12\"}]}");

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Scrolling to the last of the ten rows before layout puts the list's end on screen, which
        // triggers the next-page request.
        list.scrollToPosition(9);
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // The anchor sent back is the nextPageAnchor of 11 from the first reply.
        assertEquals("11", server.lastRequest("/aclink/listAesUserKeyByUser").params.get("pageAnchor"));
        // Row 11, the twelfth, is bound only once it has been scrolled into view and laid out.
        list.scrollToPosition(11);
        list.layout(0, 0, 1080, 1920);
        assertEquals("门12", ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_door_name)).getText().toString());
    }

    /** A key's details ask for the key's info; its hotline, an extra action, is shown. */
    @Test
    public void keyDetailsShowTheHotlineExtraAction() throws Exception {
        // The test expects an extra action of type 1 to be shown as the hotline.
        server.respond("/aclink/getUserKeyInfo", "{\"extraActions\":[{\"extraActionType\":1,\"extraActionContent\":\"0755-8888\"}]}");
        // The key id 6 in the data extra is expected as authId "6" in the info request.
        Intent start = new Intent(app, MyKeyDetailActivity.class).putExtra("data", "{\"id\":6,\"doorName\":\"东门\"}")
                .putExtra("position", 1);
        MyKeyDetailActivity activity = Robolectric.buildActivity(MyKeyDetailActivity.class, start).setup().get();

        TextView hotline = activity.findViewById(R.id.tv_hotline);
        // getText returns a CharSequence, so contentEquals is used rather than equals.
        waitUntil(() -> "0755-8888".contentEquals(hotline.getText()));
        StandInServer.Request sent = server.lastRequest("/aclink/getUserKeyInfo");
        assertNotNull(sent);
        assertEquals("6", sent.params.get("authId"));
        assertEquals("0755-8888", hotline.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hotline_container).getVisibility());
    }

    /** Pinning keys: a common key is pinned after the pinned ones, and confirming saves the pinned order. */
    @Test
    public void aPinnedKeyIsSavedInThePinnedOrder() throws Exception {
        server.respond("/aclink/listUserAuth", "{\"topAuths\":[{\"id\":5,\"doorName\":\"大堂\"}],"
                + "\"auths\":[{\"id\":6,\"doorName\":\"东门\"},{\"id\":7,\"doorName\":\"西门\"}]}");
        server.respond("/aclink/setTopKeyList", "\"ok\"");
        // actionActivity starts from an activity, so a plain host is built and the recorded intent
        // is taken from it.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TopKeyActivity.actionActivity(host);
        ActivityController<TopKeyActivity> controller = Robolectric.buildActivity(TopKeyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TopKeyActivity activity = controller.get();
        // One reply fills both lists, so once the common list holds its two keys the pinned list
        // is checked too.
        waitUntil(() -> activity.mCommonAdapter.getItemCount() == 2);
        assertEquals(1, activity.mTopAdapter.getItemCount());

        RecyclerView common = activity.findViewById(R.id.rv_common);
        common.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        common.layout(0, 0, 1080, 1920);
        // Common row 1 is key 7, and its add icon moves it to the end of the pinned list: pinned
        // goes from 1 to 2 and common from 2 to 1.
        common.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add).performClick();
        // Running the main looper applies any adapter updates posted by the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mTopAdapter.getItemCount());
        assertEquals(1, activity.mCommonAdapter.getItemCount());

        activity.findViewById(R.id.tv_confirm).performClick();
        waitUntil(activity::isFinishing);
        // The saved order joins pinned ids with underscores in pinned order: key 5 first, then the
        // added key 7.
        assertEquals("5_7", server.lastRequest("/aclink/setTopKeyList").params.get("authIdSortStr"));
        assertTrue(activity.isFinishing());
        // Destroying the controller ends the activity's lifecycle before the next test.
        controller.destroy();
    }

    /** A pinned order whose save finds no server leaves both lists on screen as they were, each key once. */
    @Test
    public void aPinnedOrderThatFailsToSaveKeepsTheListsShown() throws Exception {
        server.respond("/aclink/listUserAuth", "{\"topAuths\":[{\"id\":5,\"doorName\":\"大堂\"}],"
                + "\"auths\":[{\"id\":6,\"doorName\":\"东门\"},{\"id\":7,\"doorName\":\"西门\"}]}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TopKeyActivity.actionActivity(host);
        ActivityController<TopKeyActivity> controller = Robolectric.buildActivity(TopKeyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TopKeyActivity activity = controller.get();
        waitUntil(() -> activity.mCommonAdapter.getItemCount() == 2);
        RecyclerView common = activity.findViewById(R.id.rv_common);
        common.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        common.layout(0, 0, 1080, 1920);
        common.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Stopping the server before confirming makes the save request fail to connect.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.tv_confirm).performClick();
        // Either a new toast or a change of progress state shows that the failure was handled. The
        // assertions then require the progress to stay at LOADING_SUCCESS and both lists to be
        // unchanged at 2 and 1.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts || activity.mUiProgress.getProgress() != UiProgress.LOADING_SUCCESS);

        assertEquals(UiProgress.LOADING_SUCCESS, activity.mUiProgress.getProgress());
        assertEquals(2, activity.mTopAdapter.getItemCount());
        assertEquals(1, activity.mCommonAdapter.getItemCount());
        controller.destroy();
    }

    /** The key detail's visitor authorization, tapped and its tip confirmed, opens the visitor form with the key's limits. */
    @Test
    public void theKeysVisitorAuthorizationOpensWithTheKeysLimits() throws Exception {
        // The reply turns on temporary authorization and supplies a count limit of 3 and a
        // duration of 48, which the test expects to see as intent extras.
        server.respond("/aclink/getUserKeyInfo", "{\"isSupportTempAuth\":1,\"isAuthByCount\":1,\"maxCount\":3,\"maxDuration\":48}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The door id 41 in the key JSON is expected to travel on as EXTRA_DOOR_ID.
        MyKeyDetailActivity.Companion.actionActivity(host, "{\"id\":6,\"doorId\":41,\"doorName\":\"东门\",\"hardwareId\":\"aa:bb\"}", 1);
        ActivityController<MyKeyDetailActivity> controller = Robolectric.buildActivity(MyKeyDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MyKeyDetailActivity activity = controller.get();
        View tempAuth = activity.findViewById(R.id.tv_temp_auth_to);
        waitUntil(() -> tempAuth.getVisibility() == View.VISIBLE);

        // The tap shows a tip dialog, and clicking its positive button confirms it and starts the
        // visitor form.
        ScreenTap.tap(activity, tempAuth);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizeTempActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, next.getLongExtra(AuthorizeTempActivity.EXTRA_DOOR_ID, 0));
        // Count-based authorization is expected to be switched on because the reply set
        // isAuthByCount.
        assertTrue(next.getBooleanExtra(AuthorizeTempActivity.EXTRA_TIME_AUTHORIZE, false));
        assertEquals(3, next.getIntExtra(AuthorizeTempActivity.EXTRA_TIME_AUTHORIZE_COUNT, 0));
        assertEquals(48, next.getIntExtra(AuthorizeTempActivity.EXTRA_AUTH_DURATION, 0));
        controller.destroy();
    }
}
