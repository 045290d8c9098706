/*
 * Runs the bulletin manager under Robolectric, signed in through VendorTestSupport against a local
 * HTTP server, and checks its list request, its community filter and publishing through the post
 * editor. BulletinManageFragment.actionActivity starts its host activity through the application,
 * so each test takes that intent from the application's shadow and builds whatever class it names.
 * Views are found by their text with find and clicked with tap, which first advances the
 * main-looper clock so that listeners which drop quick repeats accept the click. waitForRequest
 * asserts that VendorTestSupport.waitFor saw a request on a path, then returns it.
 */
package com.taltevo.android.vendor.modual.bulletinmanage;

import static com.taltevo.android.vendor.modual.VendorTestSupport.host;
import static com.taltevo.android.vendor.modual.VendorTestSupport.ORG_ID;
import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.signIn;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.PostEditorActivity;

import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The company's bulletins, as the bulletin manager lists them. */
@RunWith(RobolectricTestRunner.class)
public class BulletinManageTest {

    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        // signIn receives this test's server and returns the application whose shadow records the
        // started intents.
        app = signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    @Test
    public void theCompanysBulletinsAreListed() throws Exception {
        // A single post with contentCategory 1003, the same value the list request is expected to
        // send.
        server.respond("/org/queryOrgTopicsByCategory", "{\"posts\":[{\"id\":71,\"forumId\":1,\"subject\":\"Holiday notice\","
                + "\"content\":\"Closed on Monday\",\"creatorNickName\":\"Office\",\"createTime\":1700000000000,"
                + "\"contentCategory\":1003}]}");
        Bundle extra = new Bundle();
        extra.putString("displayName", "Bulletins");
        BulletinManageFragment.actionActivity(host(), extra);
        // The start is recorded on the application, not on host(), which is why the intent is read
        // from shadowOf(app).
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is loaded from the intent's component name, so the test does not depend on
        // which activity class hosts the fragment.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertTrue(waitFor(() -> server.lastRequest("/org/queryOrgTopicsByCategory") != null));
        assertEquals(String.valueOf(ORG_ID), server.lastRequest("/org/queryOrgTopicsByCategory").params.get("organizationId"));
        assertEquals("1003", server.lastRequest("/org/queryOrgTopicsByCategory").params.get("contentCategory"));
        // The post's content appearing anywhere in the window shows that the reply reached the
        // list.
        assertTrue(waitFor(() -> shows(activity.getWindow().getDecorView(), "Closed on Monday")));
    }

    @Test
    public void aCommunityPickedFromTheFilterListsItsBulletins() throws Exception {
        // Two communities; the filter list is expected to hold three rows, with Park A at position
        // 1.
        server.respond("/ui/community/listCommunitiesByScene", "{\"dtos\":[{\"id\":41,\"name\":\"Park A\"},"
                + "{\"id\":42,\"name\":\"Park B\"}]}");
        BulletinManageFragment.actionActivity(host(), new Bundle());
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        waitForRequest("/ui/community/listCommunitiesByScene");
        // the communities' reply rebuilds the filter and loads the bulletins a second time
        assertTrue(waitFor(() -> server.requests().stream()
                .filter(r -> r.path.endsWith("/org/queryOrgTopicsByCategory")).count() >= 2));
        // Finds the header's text view, then climbs its parents to the first one with a click
        // listener, which is the view that opens the filter popup.
        View header = find(manager.getWindow().getDecorView(), app.getString(R.string.all));
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        tap(header);

        // The filter list is inside the latest popup window, which is read from the application's
        // shadow.
        ListView filters = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter);
        assertEquals(3, filters.getAdapter().getCount());
        View parkA = filters.getAdapter().getView(1, null, filters);
        assertEquals("Park A", ((TextView) parkA.findViewById(R.id.tv_display_name)).getText().toString());
        // Passes 41, the community's id, as the item id; the next list request must then carry it
        // as communityId.
        filters.performItemClick(parkA, 1, 41);
        assertTrue(waitFor(() -> "41".equals(server.lastRequest("/org/queryOrgTopicsByCategory").params.get("communityId"))));
    }

    @Test
    public void withThePrivilegeTheManagersNewPublishesABulletinToTheChosenScope() throws Exception {
        server.respond("/acl/listUserRelatedPrivilegeByModuleId", "[10155]");
        // A single leaf scope with forumId 8 and visibleRegionId 77; both numbers must appear in
        // the publish request.
        server.respond("/ui/forum/getTopicSentScopes", "[{\"name\":\"Acme staff\",\"forumId\":8,\"leafFlag\":1,"
                + "\"visibleRegionId\":77,\"visibleRegionType\":1}]");
        server.respond("/ui/forum/newTopicByScene", "{\"id\":72,\"forumId\":8,\"subject\":\"Fire drill\"}");
        BulletinManageFragment.actionActivity(host(), new Bundle());
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertEquals("10100", waitForRequest("/acl/listUserRelatedPrivilegeByModuleId").params.get("moduleId"));
        // the button shows once the privilege's reply is handled
        assertTrue(waitFor(() -> find(manager.getWindow().getDecorView(), "新建") != null
                && find(manager.getWindow().getDecorView(), "新建").isShown()));
        tap(find(manager.getWindow().getDecorView(), "新建"));

        // The new button starts PostEditorActivity for result, so its intent is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult editorIntent = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(PostEditorActivity.class.getName(), editorIntent.intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(PostEditorActivity.class, editorIntent.intent).setup().get();
        View sendTo = find(editor.getWindow().getDecorView(), "发送至");
        // The send-to label's parent is the scope row, and its id is checked before the row is
        // tapped.
        View scopeRow = (View) sendTo.getParent();
        assertEquals(R.id.editer_sub_menu_layout, scopeRow.getId());
        tap(scopeRow);

        ShadowActivity.IntentForResult scopeIntent = shadowOf(editor).getNextStartedActivityForResult();
        Activity scopes = Robolectric.buildActivity(Class.forName(scopeIntent.intent.getComponent().getClassName())
                .asSubclass(Activity.class), scopeIntent.intent).setup().get();
        ListView list = scopes.findViewById(R.id.list_view);
        assertTrue(waitFor(() -> list.getCount() == 1));
        // Picking the only scope sets the scope screen's result. receiveResult then hands that
        // result to the editor, because Robolectric does not pass results between activities built
        // separately.
        list.performItemClick(null, 0, 0);
        shadowOf(editor).receiveResult(scopeIntent.intent, shadowOf(scopes).getResultCode(), shadowOf(scopes).getResultIntent());
        assertTrue(find(editor.getWindow().getDecorView(), "Acme staff") != null);

        // Collects the shown edit texts in layout order; the first is filled as the subject and
        // the second as the content.
        List<EditText> fields = editTexts(editor.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("Fire drill");
        fields.get(1).setText("Friday at ten");
        // Send is a menu item clicked through the shadow; the request must carry the chosen
        // scope's forum and region.
        shadowOf(editor).clickMenuItem(R.id.menu_forum_send);
        StandInServer.Request sent = waitForRequest("/ui/forum/newTopicByScene");
        assertEquals("8", sent.params.get("forumId"));
        assertEquals("Friday at ten", sent.params.get("content"));
        assertEquals("77", sent.params.get("visibleRegionId"));
    }

    /**
     * Fails with the api path as the message if the request never arrives, otherwise returns the
     * last request recorded on that path.
     */
    private StandInServer.Request waitForRequest(String api) throws Exception {
        assertTrue(api, waitFor(() -> server.lastRequest(api) != null));
        return server.lastRequest(api);
    }

    /**
     * Advances the main-looper clock by one second before the click so listeners that drop quick
     * repeats accept it, then idles to run whatever the click posted.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView (buttons and edit texts are TextViews
     * too) whose text equals text exactly, or null if there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds the shown EditTexts to out, depth-first and in child order, and returns the same list.
     */
    private static List<EditText> editTexts(View root, List<EditText> out) {
        if (root instanceof EditText && root.isShown()) {
            out.add((EditText) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                editTexts(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }
}
