package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.router.RouterErrorActivity;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.user.account.AccountInfoCompleteActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

/**
 * The start: TaltevoApplication, then the launcher MainActivity against the server stand-in. The
 * data folder (-Dstart.data, else src/test/resources/start-data) answers the server's apis; the
 * signed-in start writes its screen to start-screen.png and start-screen.txt (-Dstart.out, else target).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static final File DATA = new File(System.getProperty("start.data", "src/test/resources/start-data"));
    private static final File OUT = new File(System.getProperty("start.out", "target"));

    private final StandInServer server = new StandInServer(DATA);
    private Application app;
    /**
     * Null until a test launches; only set controllers are torn down.
     */
    private ActivityController<MainActivity> started;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaticUtils.setServerBase(server.start(0));
    }

    @After
    public void tearDown() {
        // the screen goes, and with it the listeners that would reach the next test's server
        if (started != null) {
            started.pause().stop().destroy();
        }
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Returns silently on timeout, so every caller asserts afterwards. Idling between checks runs
     * callbacks posted to the main looper, and the 10 ms sleep gives background request threads
     * time to answer.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the launcher and waits until the launchpad shows the given item. */
    private MainActivity start(String item) throws Exception {
        MainActivity activity = launch();
        waitForItem(activity, item);
        return activity;
    }

    private MainActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a home screen sends; setup drives the
        // activity through create, start, resume and visible.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        started = Robolectric.buildActivity(MainActivity.class, launch).setup();
        return started.get();
    }

    private static void waitForItem(MainActivity activity, String item) throws Exception {
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> {
            // Each poll lays the decor out at a fixed 1080 by 1920, so views added since the last
            // poll get sizes and positions; writeScreen later draws at that same size.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return find(decor, item) != null;
        });
    }

    private static TextView find(View view, String text) {
        // Only shown TextViews whose text equals the whole string match; contentEquals also
        // compares styled text. The search is depth-first, the first match wins, and null means
        // none.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown within the screen's bounds (pages beside the current one lie outside). */
    private static void visibleTexts(View view, List<String> texts) {
        // getLocationInWindow gives the view's top-left corner, and the screen rectangle is the
        // root's size.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect screen = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        // Rect.intersects is strict, so for a pager page at x 1080 with width 1080 the test is
        // 1080 < 1080, which is false, and its texts are left out even though they are shown.
        // Empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0
                && screen.intersects(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps a launchpad item: its cell is the clickable parent of its name. */
    private static void tap(TextView item) {
        View cell = item;
        // The name's own view is not the clickable one; the loop climbs parents until it reaches
        // the cell with id layout_container.
        while (cell.getId() != R.id.layout_container) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    @Test
    public void signedOutTheStartSetsUpTheVisitorAndAnItemThatNeedsAnAccountAsksToSignIn() throws Exception {
        // The only item is sent with accessControlType 1, the kind that needs an account.
        server.respond("/community/findDefaultCommunity", "{\"id\":5,\"name\":\"Park\"}");
        server.respond("/launchpad/listAllApps", "{\"defaultDtos\":[{\"name\":\"Park Wi-Fi\","
                + "\"router\":\"zl://wifi/index?clientHandlerType=0\",\"accessControlType\":1}]}");

        MainActivity activity = start("Park Wi-Fi");

        // The community comes from findDefaultCommunity's id 5. With no index config, the
        // launchpad asks for the ServiceMarketLayout layout.
        assertEquals(Long.valueOf(5), CommunityHelper.getCommunityId());
        assertEquals("999918", server.lastRequest("/user/getUserSystemInfo").params.get("namespaceId"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StandardMainFragment);
        assertEquals("ServiceMarketLayout", server.lastRequest("/ui/launchpad/getLastLaunchPadLayoutByScene").params.get("name"));

        tap(find(activity.getWindow().getDecorView(), "Park Wi-Fi"));
        // Signed out, tapping that item must start LogonActivity instead of the item's route.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServersIndexConfigGivesTheTabsAndATabTapShowsItsPage() throws Exception {
        // indexFlag 1 with two custom index entries; the first entry's configJson is itself a JSON
        // string naming layoutName ParkLayout.
        server.respond("/user/getUserSystemInfo", "{\"contentServer\":\"127.0.0.1\","
                + "\"accessPoints\":[\"ws://127.0.0.1:1/pusher\"],\"indexFlag\":1,\"customIndexDtos\":["
                + "{\"name\":\"Park\",\"type\":1,\"configJson\":\"{\\\"layoutName\\\":\\\"ParkLayout\\\"}\"},"
                + "{\"name\":\"Mine\",\"type\":4}]}");

        MainActivity activity = launch();
        // the first tab's launchpad asks for the layout its config names
        BooleanSupplier parkLayoutAsked = () -> server.requests().stream().anyMatch(r ->
                r.path.endsWith("/ui/launchpad/getLastLaunchPadLayoutByScene") && "ParkLayout".equals(r.params.get("name")));
        // waitFor does not fail on its own, so the condition is checked once more here.
        waitFor(parkLayoutAsked);
        assertTrue(parkLayoutAsked.getAsBoolean());

        ViewGroup tabs = activity.findViewById(R.id.main_tab_bar);
        assertEquals(2, tabs.getChildCount());
        assertNotNull(find(tabs.getChildAt(0), "Park"));
        assertNotNull(find(tabs.getChildAt(1), "Mine"));

        // One idle after the click is enough for the pager to move to page 1 and for only the
        // second tab to be selected.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void aFailedSetUpIsRecordedAndItsRetryReachesTheHomeScreen() throws Exception {
        // A literal null answer makes the first setup fail, which must show the retry dialog and
        // set the failure preference.
        server.respond("/community/findDefaultCommunity", "null");

        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The default false means only a stored true passes.
        assertTrue(LocalPreferences.getBoolean(app, "pref_key_initial_sync_failed", false));
        assertNull(activity.getMainFragment());

        // The new answer is set before the retry is tapped, so the retry gets community 6.
        server.respond("/community/findDefaultCommunity", "{\"id\":6,\"name\":\"Park\"}");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getMainFragment() != null && activity.getMainFragment().isAdded());
        assertEquals(Long.valueOf(6), CommunityHelper.getCommunityId());
        // The default true means only an explicitly stored false passes, not a missing key.
        assertFalse(LocalPreferences.getBoolean(app, "pref_key_initial_sync_failed", true));
    }

    /** Signs in as the sign-in screen does: its request, answered by the data folder's user/logon. */
    private void signIn() throws Exception {
        // The password is sent as the SHA-256 digest of the plain text, and the region code is
        // looked up with a null argument. The request is tagged with this test, and the method
        // returns once the app reports being logged in, or after ten seconds.
        LogonCommand logon = new LogonCommand();
        logon.setUserIdentifier("13912345678");
        logon.setPassword(EncryptUtils.digestSHA256("secret"));
        logon.setNamespaceId(999918);
        logon.setRegionCode(LoginUtils.getRegionCode((Integer) null));
        RestRequestManager.addRequest(new LogonRequest(app, logon).call(), this);
        waitFor(() -> LocalPreferences.isLoggedIn(app));
    }

    @Test
    public void signedInWithoutANameOrAnAddressTheStartAsksForThemThenGoesOn() throws Exception {
        signIn();
        // Set after sign-in; a user info with only an id and an empty address list leaves the
        // start without a name or an address.
        server.respond("/user/getUserInfo", "{\"id\":9}");
        server.respond("/user/listUserAddress", "{\"dtos\":[]}");

        MainActivity activity = launch();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountInfoCompleteActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The profile screen must be asked for with request code 2000.
        assertEquals(2000, asked.requestCode);

        // Answering RESULT_OK lets the start move on and ask for a community through
        // CommunitySwitchActivity.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommunitySwitchActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The chosen community goes back in the "community" extra, wrapped from a DTO with id 7;
        // after it the home screen appears and the namespace detail is fetched.
        CommunityModel park = CommunityHelper.wrap(GsonHelper.fromJson("{\"id\":7,\"name\":\"East Park\"}", CommunityInfoDTO.class));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("community", park));
        waitFor(() -> activity.getMainFragment() != null && activity.getMainFragment().isAdded());
        assertEquals(Long.valueOf(7), CommunityHelper.getCommunityId());
        assertNotNull(server.lastRequest("/namespace/getNamespaceDetail"));
    }

    @Test
    public void signedInTheStartShowsTheHomeTabsAndTheLaunchpadFromTheServersLayout() throws Exception {
        signIn();
        List<AppDTO> apps = GsonHelper.fromJson(new String(Files.readAllBytes(
                new File(DATA, "launchpad/listAllApps.json").toPath()), StandardCharsets.UTF_8),
                ListAllAppsResponse.class).getDefaultDtos();

        MainActivity activity = start(apps.get(0).getName());
        View decor = activity.getWindow().getDecorView();
        writeScreen(decor);

        assertNotNull(server.lastRequest("/user/getUserInfo"));
        assertNotNull(server.lastRequest("/user/listUserAddress"));
        for (AppDTO dto : apps) {
            assertNotNull(dto.getName(), find(decor, dto.getName()));
        }
        ViewGroup tabs = activity.findViewById(R.id.main_tab_bar);
        // Four tabs, each found by the name taken from the app's string resources.
        assertEquals(4, tabs.getChildCount());
        for (int name : new int[]{R.string.combo_launchpad, R.string.combo_activities,
                R.string.combo_infomation_flow, R.string.combo_account}) {
            assertNotNull(find(tabs, app.getString(name)));
        }

        tap(find(decor, apps.get(0).getName()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Any started screen other than RouterErrorActivity means the first item's route was
        // resolved.
        assertNotEquals(RouterErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void writeScreen(View decor) throws Exception {
        // The bitmap takes the decor's size from the last waitForItem layout, 1080 by 1920. PNG is
        // lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        OUT.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(OUT, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(decor, texts);
        // One text per line, in tree order, only those within the screen bounds.
        Files.write(new File(OUT, "start-screen.txt").toPath(), texts, StandardCharsets.UTF_8);
    }
}
