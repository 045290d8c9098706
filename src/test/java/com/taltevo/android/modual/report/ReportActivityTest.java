/*
 * Checks the report form end to end. Starting ReportActivity for a reported topic, picking a
 * reason row and typing text sends one feedback request with those values, and confirming the
 * dialog that follows closes the form.
 */
package com.taltevo.android.modual.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends SignedInTestBase {

    @Test
    public void aReportSendsTheChosenReasonAndTextThenClosesOnConfirm() throws Exception {
        server.respond("/user/feedback", "\"ok\"");
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        // The report feedback type and the topic target type both travel as 1, and the id 55
        // travels as targetId.
        ReportActivity.actionActivity(post, ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_TOPIC, 55L);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();

        ListView reasons = activity.findViewById(R.id.report_lv);
        // Clicking the child at position 3 picks the reason whose category is
        // CONTENT_CATEGORY_DEFRAUD. getChildAt can reach it because setup has already laid out the
        // list.
        reasons.performItemClick(reasons.getChildAt(3), 3, 3);
        ((EditText) activity.findViewById(R.id.report_et_content)).setText("a fake sale");
        activity.findViewById(R.id.report_button_confirm).performClick();

        StandInServer.Request sent = waitForRequest("/user/feedback");
        assertEquals("1", sent.params.get("feedbackType"));
        assertEquals("1", sent.params.get("targetType"));
        assertEquals("55", sent.params.get("targetId"));
        assertEquals(String.valueOf(ReportConstant.CONTENT_CATEGORY_DEFRAUD), sent.params.get("contentCategory"));
        assertEquals("a fake sale", sent.params.get("content"));
        // The reply brings up a dialog, and its positive button is what finishes the activity.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(activity::isFinishing));
    }
}
