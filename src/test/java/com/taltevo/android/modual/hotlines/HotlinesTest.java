/*
 * Drives the hotline screens under Robolectric: each test queues replies on the server, opens a
 * screen through a route or a start helper, waits for the requests the screen sends and checks
 * their parameters and what the views then show. It covers the subject tabs with their hotline
 * lists, the empty state, agent assignation followed by the conversation start, and the evaluation
 * form with its confirmation screen. The conversation test keeps its controller in a field so that
 * the @After step can close it.
 */
package com.taltevo.android.modual.hotlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.router.Router;
import com.taltevo.rest.servicehotline.EvaluationStatus;
import com.taltevo.server.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HotlinesTest extends SignedInTestBase {

    private ActivityController<HotlinesConversationActivity> conversation;

    /**
     * Leaves the chat as a user does: ChangeNotifier keeps its content observer in a static map, bound to this
     * test's Application, so a chat left open would keep later tests' conversations from hearing of new rows.
     */
    @After
    public void closeConversation() {
        if (conversation != null) {
            conversation.pause().stop().destroy();
        }
    }

    @Test
    public void theHotlineRouteListsTheSubjectsAsTabsAndEachSubjectsHotlines() throws Exception {
        // Both replies are queued before the route opens the screen, because the screen sends
        // these requests while it starts and the waits below only read what it sent.
        server.respond("/hotline/getHotlineSubject", "{\"subjects\":[{\"layoutType\":0,\"serviceType\":1,"
                + "\"title\":\"Property\"},{\"layoutType\":0,\"serviceType\":2,\"title\":\"Security\"}]}");
        server.respond("/hotline/getHotlineList", "{\"hotlines\":[{\"name\":\"Front desk\",\"contact\":\"800100\"},"
                + "{\"name\":\"Repairs\",\"contact\":\"800200\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Router.open returns true when it handles the route; the hotline screen is then taken
        // from what home started.
        assertTrue(Router.open(home, "zl://park-service/hot-line?displayName=Hotlines"));
        HotlinesActivity activity = startedBy(home, HotlinesActivity.class);

        // The two subjects in the reply become two tabs in reply order, which puts Security at
        // index 1.
        StandInServer.Request subjects = waitForRequest("/hotline/getHotlineSubject");
        assertEquals("1", subjects.params.get("ownerId"));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Security", tabs.getTabAt(1).getText().toString());

        // The list is looked up inside the pager, so it is the page the pager holds. The adapter
        // must report three rows for the two hotlines in the reply. Row 1 is built straight from
        // the adapter and must hold Repairs with 800200.
        ListView list = ((ViewPager) activity.findViewById(R.id.pager)).findViewById(R.id.listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        assertEquals("1", server.lastRequest("/hotline/getHotlineList").params.get("ownerId"));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Repairs", ((TextView) row.findViewById(R.id.tv_display_name)).getText().toString());
        assertEquals("800200", ((TextView) row.findViewById(R.id.tv_phone_num)).getText().toString());
    }

    @Test
    public void withoutSubjectsTheEmptyMessageShowsAloneWithoutTheLoadingText() throws Exception {
        // An empty subjects array drives the screen into its empty state, so no hotline-list reply
        // is queued.
        server.respond("/hotline/getHotlineSubject", "{\"subjects\":[]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(home, "zl://park-service/hot-line?displayName=Hotlines"));
        HotlinesActivity activity = startedBy(home, HotlinesActivity.class);

        TextView message = activity.findViewById(R.id.tv_msg);
        // the scene shows its message a moment after the reply
        assertTrue(waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so a message posted with a
            // delay comes due within a few polls; without this the clock would not advance and the
            // message would never show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return message.isShown();
        }));
        // The text must be the default empty-data string, with both the loading text and the
        // progress view hidden.
        assertEquals(app.getString(R.string.load_data_empty_default), message.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_loading).isShown());
        assertFalse(activity.findViewById(R.id.progress_loading).isShown());
    }

    @Test
    public void aConversationGetsAnAgentAssignedThenStartsWithIt() throws Exception {
        // The conversation id c-31 in the second reply is the value the screen must end up
        // holding.
        server.respond("/hotline/assignationCustomerService",
                "{\"id\":31,\"uid\":77,\"nickName\":\"Agent Li\",\"phone\":\"800300\"}");
        server.respond("/hotline/startConversation", "{\"conversationId\":\"c-31\"}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // actionConversation only asks home to start the chat. Its intent is taken back from
        // home's shadow and built here, and it is kept in the field so the @After step closes it.
        HotlinesConversationActivity.actionConversation(home, 31L, 1);
        conversation = Robolectric.buildActivity(HotlinesConversationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        HotlinesConversationActivity activity = conversation.get();

        // The assignation request comes first and carries the id given to actionConversation and
        // the customer's uid; only after it does the start request, with customerServiceId 31, get
        // awaited.
        StandInServer.Request assign = waitForRequest("/hotline/assignationCustomerService");
        assertEquals("31", assign.params.get("id"));
        assertEquals("9", assign.params.get("customerUid"));
        StandInServer.Request start = waitForRequest("/hotline/startConversation");
        assertNotNull(start);
        assertEquals("31", start.params.get("customerServiceId"));
        // mConversationId is read directly and polled, because it is only set once the start reply
        // has been handled.
        assertTrue(waitFor(() -> "c-31".equals(activity.mConversationId)));
    }

    @Test
    public void anEvaluationLinkRatesTheConversationThenConfirmsTheRating() throws Exception {
        // The update reply is a bare JSON string.
        server.respond("/hotline/updateEvaluation", "\"ok\"");
        Activity message = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's id 31 becomes the id parameter of the rating request.
        assertTrue(Router.open(message, "zl://hot-line/evaluation?id=31&status=0"));
        UpdateEvaluationActivity rating = startedBy(message, UpdateEvaluationActivity.class);

        ((RadioButton) rating.findViewById(R.id.rb_evaluation_unsatisfied)).setChecked(true);
        ((EditText) rating.findViewById(R.id.et_evaluation_remark)).setText("Too slow");
        // Picks unsatisfied and adds a remark, then submits. The sent evaluation must be the
        // NOT_SATISFACTION code, as a string.
        tap(rating.findViewById(R.id.btn_evaluation_submit));

        StandInServer.Request sent = waitForRequest("/hotline/updateEvaluation");
        assertEquals("31", sent.params.get("id"));
        assertEquals(String.valueOf(EvaluationStatus.NOT_SATISFACTION.getCode()), sent.params.get("evaluation"));
        assertEquals("Too slow", sent.params.get("evaluationRemark"));
        // After the reply the rating screen finishes and starts the confirmation screen, which
        // shows the unsatisfied label and the remark text.
        assertTrue(waitFor(rating::isFinishing));
        EvaluationSuccessActivity confirmation = startedBy(rating, EvaluationSuccessActivity.class);
        assertEquals("不满意", confirmation.mTvUnsatisfied.getText().toString());
        assertTrue(confirmation.mTvUpdateContent.getText().toString().contains("Too slow"));
    }
}
