/*
 * Robolectric tests for approval form fields as ApprovalActivity builds them from a form template.
 * Each test has the local server answer the template request, routes to the form-create path to
 * get the activity's intent, and then waits for the fields, which appear only after the template
 * arrives. The test then works the fields, through picker dialogs, result intents and a picture
 * viewer, and checks either the shown text or what the form posted. setUp signs in and stubs the
 * case count request, and tearDown signs off. Several fields share layout ids, so collect walks
 * the view tree to gather every match in layout order.
 */
package com.taltevo.android.editor;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The time, number and choice fields of an approval form, as the approval form builds them from its template. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFieldsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
        // Answers the case count request so it has a reply while the form is open.
        server.respond("/flow/getFlowCaseCount", "{\"count\":0}");
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    /**
     * fields is the inside of the template's formFields array, and the template reply is set
     * before the activity is built because the activity requests the template after it is created.
     */
    private ApprovalActivity openForm(String fields) throws Exception {
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Trip\",\"formFields\":[" + fields + "]}");
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 304L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Trip").build()));
        return Robolectric.buildActivity(ApprovalActivity.class, intent).setup().get();
    }

    /**
     * Depth-first, with a parent checked before its children, so found lists matches in layout
     * order, which findViewById cannot do because it returns only the first match.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @Test
    public void aComputedNumberFieldUsesEveryOperandOfItsFormula() throws Exception {
        // fieldExtra is a JSON string inside the JSON, hence the double escaping, and Pay's
        // default value is a formula over Hours.
        ApprovalActivity activity = openForm("{\"fieldName\":\"Hours\",\"fieldType\":\"NUMBER_TEXT\",\"fieldDisplayName\":\"Hours\"},"
                + "{\"fieldName\":\"Pay\",\"fieldType\":\"NUMBER_TEXT\",\"fieldDisplayName\":\"Pay\","
                + "\"fieldExtra\":\"{\\\"defaultValue\\\":\\\"${Hours}*8\\\"}\"}");
        List<View> numbers = new ArrayList<>();
        // The list is cleared on each poll so views from an earlier pass do not pile up, and the
        // wait ends once both number fields exist.
        assertTrue(waitFor(() -> {
            numbers.clear();
            collect(activity.getWindow().getDecorView(), R.id.et_edit_text_content, numbers);
            return numbers.size() == 2;
        }));

        ((EditText) numbers.get(0)).setText("3");
        shadowOf(Looper.getMainLooper()).idle();

        // Hours is first in layout order, so entering 3 makes Pay 3 times 8, which is 24.
        assertEquals("24", ((EditText) numbers.get(1)).getText().toString());
    }

    @Test
    public void aStartDatePickedWithoutItsTimeLeavesTheSentStartAsShown() throws Exception {
        server.respond("/general_form/postGeneralForm", "{\"values\":[]}");
        // A required business trip field with start, end and duration already filled in.
        ApprovalActivity activity = openForm("{\"fieldName\":\"trip\",\"fieldType\":\"BUSINESS_TRIP\",\"fieldDisplayName\":\"Trip\","
                + "\"requiredFlag\":1,\"fieldValue\":\"{\\\"startTime\\\":\\\"2030-01-15 09:00\\\","
                + "\\\"endTime\\\":\\\"2030-01-16 18:00\\\",\\\"duration\\\":1.5}\"}");
        assertTrue(waitFor(() -> activity.findViewById(R.id.linear_start_time) != null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.linear_start_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 0 is January, and the day picked differs from
        // the one shown.
        date.updateDate(2030, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the date opens the time dialog next.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Cancelling the time leaves the new date half chosen, and the shown start must keep its
        // earlier value.
        time.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-01-15 09:00", ((TextView) activity.findViewById(R.id.tv_start_time_content)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.confirm_container).performClick();
        // The form is sent asynchronously, so the test waits until the server has recorded the
        // post.
        assertTrue(waitFor(() -> server.lastRequest("/general_form/postGeneralForm") != null));
        // The form is posted as indexed parameters, and the single field is index 0.
        String sent = server.lastRequest("/general_form/postGeneralForm").params.get("values[0].fieldValue");
        // The sent value doubles as the failure message, so a mismatch shows what was actually
        // posted.
        assertTrue(sent, sent.contains("2030-01-15 09:00"));
        activity.finish();
    }

    @Test
    public void deletingAPictureInTheViewerLeavesTheOtherPictureFieldAlone() throws Exception {
        // The urls, uris and imageNames arrays run in parallel, one entry per picture.
        String three = "\"{\\\"urls\\\":[\\\"http://x/a.jpg\\\",\\\"http://x/b.jpg\\\",\\\"http://x/c.jpg\\\"],"
                + "\\\"uris\\\":[\\\"cs://1/a\\\",\\\"cs://1/b\\\",\\\"cs://1/c\\\"],\\\"imageNames\\\":[\\\"a\\\",\\\"b\\\",\\\"c\\\"]}\"";
        String one = "\"{\\\"urls\\\":[\\\"http://x/r.jpg\\\"],\\\"uris\\\":[\\\"cs://1/r\\\"],\\\"imageNames\\\":[\\\"r\\\"]}\"";
        ApprovalActivity activity = openForm("{\"fieldName\":\"photos\",\"fieldType\":\"IMAGE\",\"fieldDisplayName\":\"Photos\",\"fieldValue\":" + three + "},"
                + "{\"fieldName\":\"receipts\",\"fieldType\":\"IMAGE\",\"fieldDisplayName\":\"Receipts\",\"fieldValue\":" + one + "}");
        List<View> grids = new ArrayList<>();
        assertTrue(waitFor(() -> {
            grids.clear();
            collect(activity.getWindow().getDecorView(), R.id.image_showcase, grids);
            return grids.size() == 2;
        }));
        // The receipts grid's child count is recorded before the deletion to compare against
        // afterwards.
        int receipts = ((ViewGroup) grids.get(1)).getChildCount();

        View first = ((ViewGroup) grids.get(0)).getChildAt(0).findViewById(R.id.preview);
        // The viewer is opened by delivering a touch-down event to the first picture's preview.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The viewer's controls are found by position under its content root, so reordering that
        // layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 is clicked to delete the picture shown in the viewer.
        root.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting from the photos field must not change the number of pictures in the receipts
        // field.
        assertEquals(receipts, ((ViewGroup) grids.get(1)).getChildCount());
        activity.finish();
    }

    @Test
    public void aRequiredChoiceEmptiedInItsListKeepsTheFormFromBeingSent() throws Exception {
        server.respond("/general_form/postGeneralForm", "{\"values\":[]}");
        // An editable required multiple choice with two options, their pinYin keys in the same
        // order, and Red already selected.
        ApprovalActivity activity = openForm("{\"fieldName\":\"colours\",\"fieldType\":\"MULTI_SELECT\",\"fieldDisplayName\":\"Colours\","
                + "\"visibleType\":\"EDITABLE\",\"requiredFlag\":1,"
                + "\"fieldExtra\":\"{\\\"selectValue\\\":[\\\"Red\\\",\\\"Blue\\\"],\\\"pinYin\\\":[\\\"red\\\",\\\"blue\\\"]}\","
                + "\"fieldValue\":\"{\\\"selected\\\":[\\\"Red\\\"]}\"}");
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_content) != null));
        TextView chosen = activity.findViewById(R.id.tv_content);
        assertEquals("Red", chosen.getText().toString());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chosen.performClick();
        // Clicking the choice starts a list screen for a result, and the test takes that request
        // to answer it.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // An empty JSON array under the list extra stands for every choice cleared, and the result
        // is delivered straight back to the form.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("list", "[]"));
        assertEquals("", chosen.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.confirm_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the required choice now empty, the form never posts, so the server has no request
        // recorded.
        assertNull(server.lastRequest("/general_form/postGeneralForm"));
        activity.finish();
    }

    @Test
    public void anOvertimeFormShowsItsStartEndAndLengthRows() throws Exception {
        server.respond("/general_form/getTemplateBySourceId", "{\"formName\":\"Overtime\",\"formFields\":[{\"fieldName\":\"overtime\","
                + "\"fieldType\":\"OVERTIME\",\"fieldDisplayName\":\"Overtime\",\"requiredFlag\":1}]}");
        // The punch rule lookup answers with a path on the same local server.
        server.respond("/techpark/punch/getUserPunchRuleInfoUrl", "{\"url\":\"" + server.getBaseUrl() + "/rule\"}");
        Intent intent = OATestSupport.startedBy(caller -> Router.open(new Route.Builder(caller).path("zl://form/create")
                .withParam("ownerId", OATestSupport.ORG_ID).withParam("ownerType", "organizations").withParam("sourceId", 303L)
                .withParam("sourceType", "GENERAL_APPROVE").withParam("displayName", "Overtime").build()));
        // The controller is kept so the activity can go through pause, stop and destroy at the end
        // instead of only being finished.
        ActivityController<ApprovalActivity> controller = Robolectric.buildActivity(ApprovalActivity.class, intent).setup();
        ApprovalActivity activity = controller.get();
        assertTrue(waitFor(() -> activity.findViewById(R.id.linear_start_time) != null));

        View start = activity.findViewById(R.id.linear_start_time);
        assertEquals(activity.getString(R.string.social_form_start_time),
                ((TextView) activity.findViewById(R.id.tv_start_time_title)).getText().toString());
        // The length row's title is compared as a literal string, unlike the start title, which
        // comes from a resource.
        assertEquals("加班时长", ((TextView) activity.findViewById(R.id.tv_interval_time_title)).getText().toString());
        assertTrue(start.isClickable());
        controller.pause().stop().destroy();
    }
}
