/*
 * Checks the smart-card key screens against StandInServer: a key search that sends its keyword and
 * opens a chosen key's detail, the detail page's hotline, password dialog and remote open, and its
 * authorization-info page. Before each test the server's base and a stored logon for uid 9 are
 * set; after it the server is stopped and Timber's trees removed. Each test builds its screen from
 * the intent recorded on a plain host activity, polls until the server's reply shows in the views,
 * then asserts on views and on the parameters the server received.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity;
import com.taltevo.android.vendor.module.aclink.main.key.SearchKeyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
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

import java.util.Collections;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SmartCardKeyTest {

    /**
     * A fresh server per test instance, started in setUp and stopped in tearDown.
     */
    private final StandInServer server = new StandInServer(null);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's requests go to the base start(0) returns, so lastRequest can read back what
        // each screen sent.
        StaticUtils.setServerBase(server.start(0));
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(9);
        logon.setLoginToken("t-9");
        logon.setAccessPoints(Collections.singletonList("ws://127.0.0.1:1/pusher"));
        // The stored logon (uid 9, token t-9) gives the screens a signed-in user before any
        // activity is built.
        LocalPreferences.logonSuccess(app, 86, "13912345678", logon);
    }

    @After
    public void tearDown() {
        server.stop();
        Timber.uprootAll();
    }

    /**
     * Polls up to 10 seconds, idling the main looper and sleeping 10 ms between checks; it returns
     * silently on timeout, so the following assertion is what reports a missing reply.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The key search sends its keyword and lists the keys found; from the smart-card keys a key opens its smart-card details. */
    @Test
    public void theSearchListsTheKeysOfItsKeywordAndOpensTheSmartCardDetails() throws Exception {
        // Two auths answer the search, so a list of exactly two shows the reply was applied; the
        // second, id 7, is the row clicked later.
        server.respond("/aclink/listAesUserKeyByUser", "{\"auths\":[{\"id\":6,\"doorName\":\"东门\"},{\"id\":7,\"doorName\":\"东门二\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchKeyActivity.actionActivity(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the recorded intent keeps whatever extras actionActivity put on it.
        ActivityController<SearchKeyActivity> controller = Robolectric.buildActivity(SearchKeyActivity.class, intent).setup();
        SearchKeyActivity activity = controller.get();

        SearchView searchView = activity.findViewById(R.id.searchView);
        // The SearchView's text field is found by AppCompat's search_src_text id; the
        // IME_ACTION_SEARCH editor action submits the query as the keyboard's search key would.
        TextView input = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        input.setText("东门");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("东门", server.lastRequest("/aclink/listAesUserKeyByUser").params.get("keyword"));

        // Without measuring and laying out, the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 holds id 7, so the detail intent must carry position 1 and a dto whose JSON
        // parses back to id 7.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySmartCardKeyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(Long.valueOf(7), GsonHelper.fromJson(next.getStringExtra("dto"), DoorAuthLiteDTO.class).getId());
        // Destroying runs the activity's teardown before tearDown stops the server.
        controller.destroy();
    }

    /** A smart-card key shows what its key info allows: its hotline, its password, and a remote open of its authorization. */
    @Test
    public void theSmartCardKeyShowsItsPasswordAndOpensRemotely() throws Exception {
        // The test expects these flags and the one extra action of type 1 to bring up the remote
        // button, the password row and the hotline 0755-8888.
        server.respond("/aclink/getUserKeyInfo", "{\"isSupportRemote\":1,\"isSupportCodeOpen\":1,"
                + "\"extraActions\":[{\"extraActionType\":1,\"extraActionContent\":\"0755-8888\"}]}");
        server.respond("/aclink/remoteOpen", "\"ok\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The dto string gives id 6, which comes back as authId in both requests, and newCode
        // 482913, which the password dialog shows.
        MySmartCardKeyDetailActivity.actionActivity(host, "{\"id\":6,\"doorName\":\"东门\",\"newCode\":\"482913\"}", 1, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<MySmartCardKeyDetailActivity> controller = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, intent).setup();
        MySmartCardKeyDetailActivity activity = controller.get();

        // Both the remote button and the visible password row depend on the key-info reply, so the
        // test waits for both.
        waitUntil(() -> activity.findViewById(R.id.btn_remote) != null
                && activity.findViewById(R.id.password_container).getVisibility() == View.VISIBLE);
        assertEquals("6", server.lastRequest("/aclink/getUserKeyInfo").params.get("authId"));
        assertEquals("东门", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0755-8888", ((TextView) activity.findViewById(R.id.tv_hotline)).getText().toString());

        // The click shows a dialog fragment tagged original_password; idling lets that fragment
        // transaction commit before it is looked up.
        activity.findViewById(R.id.password_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("original_password");
        assertNotNull(dialog);
        // The code shown comes from the dto's newCode; the server's reply holds no code.
        assertEquals("482913", ((TextView) dialog.requireView().findViewById(android.R.id.text1)).getText().toString());

        // The remote open must send authId 6, the dto's id; its reply is the JSON string ok.
        activity.findViewById(R.id.btn_remote).performClick();
        waitUntil(() -> server.lastRequest("/aclink/remoteOpen") != null);
        StandInServer.Request sent = server.lastRequest("/aclink/remoteOpen");
        assertNotNull(sent);
        assertEquals("6", sent.params.get("authId"));
        controller.destroy();
    }

    /** The key's authorization info opens with the rows of the key info, each name with its value. */
    @Test
    public void theKeysAuthorizationInfoShowsTheRowsOfItsKeyInfo() throws Exception {
        // Two name and value rows come back, so the info page must hold two children, the second
        // showing 允许.
        server.respond("/aclink/getUserKeyInfo", "{\"authInfo\":[{\"name\":\"被授权门禁\",\"value\":\"东门\"},"
                + "{\"name\":\"远程开门\",\"value\":\"允许\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MySmartCardKeyDetailActivity.actionActivity(host, "{\"id\":6,\"doorName\":\"东门\"}", 1, null);
        ActivityController<MySmartCardKeyDetailActivity> controller = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MySmartCardKeyDetailActivity activity = controller.get();
        // The next intent is polled for instead of read at once: the test expects
        // AuthorizeInfoActivity to start only after the key-info reply.
        activity.findViewById(R.id.tv_show_auth_info).performClick();
        // A one-element array lets the lambda keep the intent it pops, since
        // getNextStartedActivity removes it from the queue and a lambda cannot assign a local
        // variable.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals("6", server.lastRequest("/aclink/getUserKeyInfo").params.get("authId"));
        assertEquals(AuthorizeInfoActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AuthorizeInfoActivity> info = Robolectric.buildActivity(AuthorizeInfoActivity.class, next).setup();
        ViewGroup rows = info.get().findViewById(R.id.activity_authorize_info);
        assertEquals(2, rows.getChildCount());
        assertEquals("允许", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
        // The info page is destroyed before the detail page that started it.
        info.destroy();
        controller.destroy();
    }
}
