package com.taltevo.android.editor;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The time fields of an approval form, as the approval form builds them from its template. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFieldsTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        // signOff in tearDown undoes this sign-in, so each test starts from the same account
        // state.
        OATestSupport.signIn(server);
        // This is answered before the screen opens, so a count request made while it starts gets
        // 0.
        server.respond("/flow/getFlowCaseCount", "{\"count\":0}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void anOvertimeFormShowsItsStartEndAndLengthRows() throws Exception {
        // The template has one OVERTIME field, and the form builds its start, end and length rows
        // from it.
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Overtime\",\"formFields\":[{\"fieldName\":\"overtime\","
                + "\"fieldType\":\"OVERTIME\",\"fieldDisplayName\":\"Overtime\",\"requiredFlag\":1}]}");
        // The punch rule link points back at this server, so following it stays local.
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"" + server.getBaseUrl() + "/rule\"}");
        // startedBy returns the intent the route starts, so the form gets the route's params:
        // source 303 of type GENERAL_APPROVE.
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 303L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Overtime").build()));
        ActivityController<ApprovalActivity> controller = Robolectric.buildActivity(ApprovalActivity.class, intent).setup();
        ApprovalActivity activity = controller.get();
        // The rows exist only after the template answer arrives, so the test waits instead of
        // reading them right after setup.
        assertTrue(waitFor(() -> activity.findViewById(R.id.linear_start_time) != null));

        View start = activity.findViewById(R.id.linear_start_time);
        assertEquals(activity.getString(R.string.social_form_start_time),
                ((TextView) activity.findViewById(R.id.tv_start_time_title)).getText().toString());
        assertEquals("加班时长", ((TextView) activity.findViewById(R.id.tv_interval_time_title)).getText().toString());
        assertTrue(start.isClickable());
        // The screen is closed here, before tearDown signs off.
        controller.pause().stop().destroy();
    }
}
