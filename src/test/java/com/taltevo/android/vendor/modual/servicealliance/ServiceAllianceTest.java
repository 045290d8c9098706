/*
 * Drives the service alliance screens in Robolectric against a StandInServer whose responses each
 * test scripts per path with respond or fail. A test starts a screen through a static
 * actionActivity, a router URL or a fragment's arguments. It then builds the activity from the
 * intent recorded on the signed-in Application, waits for views or for a recorded request, and
 * checks that request's params. setUp signs in before each test, and tearDown stops the server and
 * removes Timber trees so nothing leaks into the next test.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.fragment.ServiceAllianceFragment;
import com.taltevo.android.vendor.module.aclink.ScreenTap;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceCateActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The service alliance: its providers, a provider's page and the application to one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceTest {

    /**
     * The JSON object is left unclosed on purpose so callers can add fields and the closing brace,
     * as in PROVIDER + ",\"supportType\":0}" or PROVIDER + "}" inside a dtos array; the tests
     * expect its id 31 and templateType "cleaning" to come back in the application request.
     */
    private static final String PROVIDER = "{\"id\":31,\"name\":\"Clean Co\",\"ownerId\":5,\"categoryId\":7,\"templateType\":\"cleaning\","
            + "\"jumpType\":1";

    /**
     * JUnit makes a new instance for every test, so each test gets its own server and scripted
     * responses never carry over between tests.
     */
    private final StandInServer server = new StandInServer(null);
    /**
     * Set in setUp; the tests read the intents of started screens from this Application's shadow.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = signIn(server);
    }

    @After
    public void tearDown() {
        // Stopping here also covers tests that stopped the server themselves and started it again
        // on the same port.
        server.stop();
        Timber.uprootAll();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call to open consumes one
     * start; with none pending the assertNotNull fails before any activity is built, and setup
     * runs the activity through create, start and resume.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first, in child order, appending to and returning the caller's list; callers pass a
     * fresh list on each call because waitFor polls repeatedly and a shared list would keep
     * growing.
     */
    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A finger drawn up the screen from fromY to toY, then lifted. */
    private static void drag(Activity activity, float fromY, float toY) {
        // The same layOut call comes before the tap in aTapBelowTheProvidersLeavesTheListOpen, so
        // the views are laid out before any coordinates are dispatched.
        ScreenTap.layOut(activity);
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Four events at x 540, spaced 100 ms apart in event time: down at fromY, a move to the
        // midpoint, a move to toY, then up; for 1200 to 600 the path is 1200, 900, 600, 600.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, fromY, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 540, (fromY + toY) / 2, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 540, toY, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 540, toY, 0));
        // One second of simulated time lets any fling, scroll callback or load that the gesture
        // posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theProvidersOfACategoryAreListed() throws Exception {
        server.respond("/yellowPage/getServiceAllianceDisplayMode", "{\"displayMode\":1}");
        // The second provider has only id and name, so the list must render an entry that has no
        // other fields.
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[" + PROVIDER + "},{\"id\":32,\"name\":\"Fix It\"}]}");
        ServiceAllianceListFragment.actionActivity(host(), "Services", 3L, 3L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Builds whichever activity class the intent names, instead of assuming the host, so the
        // test follows wherever actionActivity sends it.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // the list asks for its page a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Fix It")));
        // The list takes parentId from the arguments of actionActivity, which here are 3 and 3.
        assertEquals("3", server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList").params.get("parentId"));
    }

    @Test
    public void aTapBelowTheProvidersLeavesTheListOpen() throws Exception {
        server.respond("/yellowPage/getServiceAllianceDisplayMode", "{\"displayMode\":1}");
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[{\"id\":32,\"name\":\"Fix It\"}]}");
        ServiceAllianceListFragment.actionActivity(host(), "Services", 3L, 3L);
        FragmentLaunch activity = open(FragmentLaunch.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Fix It")));

        // A single provider row leaves the area near y 1800 empty, so the tap lands below the list
        // content.
        ScreenTap.layOut(activity);
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 1800, 0));
        // Down and up at the same point 50 ms apart make a plain tap; the list must not treat it
        // as a reason to close.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 540, 1800, 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theListRouteAsksWithItsTypeAndParent() throws Exception {
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[]}");
        // displayType=list in the route has to open ServiceAllianceCateActivity, and the type and
        // parentId query values must reach the request unchanged.
        Router.open(host(), "zl://service-alliance/index?displayType=list&type=3&parentId=12&displayName=Services");
        open(ServiceAllianceCateActivity.class);
        // Polls until the server records the request, because the list loads asynchronously after
        // the activity is set up.
        assertTrue(waitFor(() -> server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList") != null));
        StandInServer.Request sent = server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList");
        assertEquals("3", sent.params.get("type"));
        assertEquals("12", sent.params.get("parentId"));
    }

    @Test
    public void everyCategoryOfATypeListShowsAndATapOpensIt() throws Exception {
        // The third category has displayMode 2 while the others have 1; the test expects it listed
        // like the rest.
        server.respond("/yellowPage/listServiceAllianceCategories", "[{\"id\":7,\"parentId\":3,\"name\":\"Cleaning\","
                + "\"displayMode\":1},{\"id\":8,\"parentId\":3,\"name\":\"Repairs\",\"displayMode\":1},"
                + "{\"id\":9,\"parentId\":3,\"name\":\"Legal\",\"displayMode\":2}]");
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[" + PROVIDER + "},{\"id\":32,\"name\":\"Fix It\"}]}");
        Router.open(host(), "zl://service-alliance/index?displayType=typelist&type=3&parentId=3&displayName=Services");
        FragmentLaunch activity = open(FragmentLaunch.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // All three categories must become rows; the request must carry the route's parentId 3.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        assertEquals("3", server.lastRequest("/yellowPage/listServiceAllianceCategories").params.get("parentId"));
        for (int i = 0; i < 3; i++) {
            // getGlobalVisibleRect returns true only if part of the row is on screen, so all three
            // rows have to fit without scrolling.
            assertTrue(list.getChildAt(i).getGlobalVisibleRect(new Rect()));
        }
        assertTrue(shows(list.getChildAt(2), "Legal"));

        // Row 1 is Repairs with id 8; the tap first asks for that category's providers with
        // categoryId 8 and only then starts the next screen, which the test waits for.
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals("8", server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList").params.get("categoryId"));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The next screen is the host activity carrying the category fragment's class name and the
        // tapped category's name as extras.
        assertEquals(ServiceAllianceCategoryFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals("Repairs", next.getStringExtra(ServiceAllianceCategoryFragment.KEY_CATEGORY_NAME));
    }

    @Test
    public void aProvidersPageOpensItsApplication() throws Exception {
        // supportType 0 gives a provider that accepts applications, so the apply button is shown
        // and starts the application screen.
        ServiceAllianceDetailFragment.actionActivity(host(), PROVIDER + ",\"supportType\":0}", 3L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        TextView apply = activity.findViewById(R.id.tv_apply);
        assertTrue(apply.isShown());
        assertEquals("立即申请", apply.getText().toString());  // no buttonTitle in the data
        apply.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceAllianceApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aProviderThatTakesNoApplicationsSaysSo() throws Exception {
        // With supportType 1 the same button starts nothing and shows a dialog instead.
        ServiceAllianceDetailFragment.actionActivity(host(), PROVIDER + ",\"supportType\":1}", 3L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        activity.findViewById(R.id.tv_apply).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anApplicationSendsTheFormWithNumbersAsNumbers() throws Exception {
        // The template has two fields: contact, a required STRING, and rooms, a NUMBER; both are
        // TEXT input.
        server.respond("/yellowPage/getCustomRequestTemplate", "{\"buttonTitle\":\"Apply\",\"dtos\":["
                + "{\"fieldName\":\"contact\",\"fieldType\":\"STRING\",\"fieldContentType\":\"TEXT\",\"fieldDesc\":\"Contact\",\"requiredFlag\":1},"
                + "{\"fieldName\":\"rooms\",\"fieldType\":\"NUMBER\",\"fieldContentType\":\"TEXT\",\"fieldDesc\":\"Rooms\"}]}");
        // A JSON null body is the successful answer that this test's submit waits for.
        server.respond("/yellowPage/addRequest", "null");
        ServiceAllianceApplyActivity.actionActivity(host(), PROVIDER + "}", 3L);
        ServiceAllianceApplyActivity activity = open(ServiceAllianceApplyActivity.class);
        View content = activity.findViewById(R.id.layout_content);
        // The form builds its inputs only after the template arrives, so the test polls until both
        // EditTexts exist.
        assertTrue(waitFor(() -> editTexts(content, new ArrayList<>()).size() == 2));

        List<EditText> fields = editTexts(content, new ArrayList<>());
        // The embedded quotes check that the value is escaped at each level of encoding.
        fields.get(0).setText("Wang \"Li\"");
        fields.get(1).setText("3");
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> server.lastRequest("/yellowPage/addRequest") != null));

        StandInServer.Request sent = server.lastRequest("/yellowPage/addRequest");
        // The expected body sends contact, a STRING field, as a string holding {"text":"Wang
        // \"Li\""} encoded once more, while rooms, a NUMBER field, is a nested object {"text":"3"}
        // and not a string.
        assertEquals("{\"contact\":\"{\\\"text\\\":\\\"Wang \\\\\\\"Li\\\\\\\"\\\"}\",\"rooms\":{\"text\":\"3\"}}",
                sent.params.get("requestJson"));
        assertEquals("cleaning", sent.params.get("templateType"));
        assertEquals("31", sent.params.get("serviceAllianceId"));
    }

    @Test
    public void aCategoryListThatFailsToLoadSaysSo() throws Exception {
        // Every request to this path answers with status 500 and the message busy.
        server.fail("/yellowPage/listServiceAllianceCategories", 500, "busy");
        // Builds the fragment's arguments through newInstance and launches them in the host, so no
        // router or intent extras from a list are involved.
        Bundle args = ServiceAllianceFragment.newInstance("{\"type\":3,\"parentId\":3}").getArguments();
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(host(), ServiceAllianceFragment.class.getName(), args)).setup().get();
        TextView hint = activity.findViewById(R.id.tv_hint);
        assertTrue(waitFor(() -> "数据加载失败".equals(hint.getText().toString())));
        // After the failure the loading layout has to be hidden and the hint text set.
        assertFalse(activity.findViewById(R.id.layout_loading).isShown());
    }

    @Test
    public void aTypeListRouteWhoseCategoriesFailToLoadSaysSo() throws Exception {
        server.fail("/yellowPage/listServiceAllianceCategories", 500, "busy");
        Router.open(host(), "zl://service-alliance/index?displayType=typelist&type=3&parentId=3&displayName=Services");
        FragmentLaunch activity = open(FragmentLaunch.class);
        TextView hint = activity.findViewById(R.id.tv_hint);
        assertTrue(waitFor(() -> "数据加载失败".equals(hint.getText().toString())));
        assertFalse(activity.findViewById(R.id.layout_loading).isShown());
    }

    @Test
    public void aProviderListThatCannotReachTheServerSaysSo() throws Exception {
        // Stopping the server before the screen opens makes every request fail to connect instead
        // of returning an error status.
        server.stop();
        ServiceAllianceListFragment.actionActivity(host(), "Services", 3L, 3L);
        FragmentLaunch activity = open(FragmentLaunch.class);
        // the list asks for its display mode a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView hint = activity.findViewById(R.id.tv_hint);
        // This connection failure is expected to give a hint text different from the one the
        // category lists show for a status 500.
        assertTrue(waitFor(() -> "加载失败".equals(hint.getText().toString())));
    }

    @Test
    public void aFormWithOnlyAFileFieldStaysOpenWhenStorageIsAllowed() throws Exception {
        // The template's only field is a FILE field, so the form holds no EditText, only the media
        // chooser.
        server.respond("/yellowPage/getCustomRequestTemplate", "{\"buttonTitle\":\"Apply\",\"dtos\":["
                + "{\"fieldName\":\"plan\",\"fieldType\":\"STRING\",\"fieldContentType\":\"FILE\",\"fieldDisplayName\":\"Plan\"}]}");
        ServiceAllianceApplyActivity.actionActivity(host(), PROVIDER + "}", 3L);
        ServiceAllianceApplyActivity activity = open(ServiceAllianceApplyActivity.class);
        assertTrue(waitFor(() -> activity.findViewById(R.id.media_type_chooser) != null));

        // no storage permission yet: picking a file asks for it, and the user allows it
        activity.findViewById(R.id.media_type_chooser).performClick();
        // Answers the last permission request with the same permissions it asked for; a new int
        // array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so each one is
        // granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCategoryPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        // nextPageAnchor 5 tells the list that another page exists, so a later scroll asks for it
        // with that anchor.
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[" + PROVIDER + "}],\"nextPageAnchor\":5}");
        ServiceAllianceCategoryFragment.actionActivity(host(), 7L, 3L, 3L, "Cleaning", (byte) 1);
        FragmentLaunch activity = open(FragmentLaunch.class);
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Clean Co")));

        // the next page is asked for while the server cannot be reached
        String base = server.getBaseUrl();
        server.stop();
        drag(activity, 1200, 600);
        long end = System.currentTimeMillis() + 2000;
        // waitFor here only waits the two seconds out, since its condition becomes true once the
        // time has passed; the result is ignored, and the time lets the failed page request
        // finish.
        waitFor(() -> System.currentTimeMillis() > end);

        server.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        drag(activity, 1200, 600);
        // The page that failed must be asked for again with the same anchor 5, so a failure must
        // not advance or drop the paging state.
        assertTrue(waitFor(() -> "5".equals(server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList").params.get("nextPageAnchor"))));
    }

    @Test
    public void aCategoryThatHadNoProvidersDropsItsHintWhenARefreshFindsSome() throws Exception {
        // An empty dtos array with a null anchor gives the empty hint.
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[],\"nextPageAnchor\":null}");
        ServiceAllianceCategoryFragment.actionActivity(host(), 7L, 3L, 3L, "Cleaning", (byte) 1);
        FragmentLaunch activity = open(FragmentLaunch.class);
        TextView hint = activity.findViewById(R.id.tv_hint);
        assertTrue(waitFor(() -> "暂无数据~".equals(hint.getText().toString())));

        // Scripting the path again replaces the earlier answer, so the refresh receives one
        // provider.
        server.respond("/yellowPage/getServiceAllianceEnterpriseList", "{\"dtos\":[" + PROVIDER + "}]}");
        // what the list's pull to refresh calls
        ((ServiceAllianceCategoryFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Clean Co")));
        // Once providers arrive, the empty hint from the first load has to be hidden again.
        assertFalse(hint.isShown());
    }

    @Test
    public void aTabPageThatFailsToLoadHidesItsContent() throws Exception {
        server.fail("/yellowPage/getServiceAlliance", 500, "busy");
        ServiceAllianceTabFragment.actionActivity(host(), "Services", 3L, 7L);
        FragmentLaunch activity = open(FragmentLaunch.class);
        // The error message from the server appears as a toast.
        assertTrue(waitFor(() -> "busy".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the failure shows after a moment
        assertTrue(activity.findViewById(R.id.tv_msg).isShown());
        // After the failure, the message view shows and the refresh layout holding the content is
        // hidden.
        assertFalse(activity.findViewById(R.id.srl_refresh).isShown());
    }
}
