/*
 * Drives the general form screens end to end against the test server and checks the pure formula
 * helper directly. Most tests build field JSON with field or by hand, open an edit screen through
 * openForm, act on the components that the layout controller creates, and then read the request
 * that submit sends or the activity it starts next. The server keeps the canned responses and
 * records the requests, so every response must be set before the screen that asks for it is opened
 * or submitted. The FormCalculator tests at the end touch no screen and only compare strings.
 */
package com.taltevo.android.modual.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.modual.SignedInTestBase;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.DateTimePickerView;
import com.taltevo.android.modual.form.component.editor.FileUploadView;
import com.taltevo.android.modual.form.component.editor.MediaInputView;
import com.taltevo.android.modual.form.component.editor.MomentPickerView;
import com.taltevo.android.modual.form.component.editor.MultiLineInputView;
import com.taltevo.android.modual.form.component.editor.NumberInputView;
import com.taltevo.android.modual.form.component.editor.SingleLineInputView;
import com.taltevo.android.modual.form.component.editor.SubFormInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.AskForLeaveInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.DimissionInputView;
import com.taltevo.android.modual.form.component.editor.switcher.MultiSwitchInputView;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchInputView;
import com.taltevo.android.modual.form.component.editor.switcher.style.AddressSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.form.component.viewer.HMultiLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HSingleLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VMultiLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VSingleLineViewerComponent;
import com.taltevo.android.modual.form.ui.FormEditActivity;
import com.taltevo.android.modual.form.ui.FormSingleSelectListActivity;
import com.taltevo.android.modual.form.ui.SwitchBuildingFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormTest extends SignedInTestBase {

    /**
     * Builds one field definition in the shape the form endpoint returns, with the required flag
     * written as 1 or 0. For example, field("Name", "SINGLE_LINE_TEXT", true) gives
     * {"fieldName":"Name","fieldType":"SINGLE_LINE_TEXT","requiredFlag":1}. Name and type are
     * pasted in without escaping, so they must not contain quotes.
     */
    private static String field(String name, String type, boolean required) {
        return "{\"fieldName\":\"" + name + "\",\"fieldType\":\"" + type + "\",\"requiredFlag\":" + (required ? 1 : 0) + "}";
    }

    /**
     * Registers the form response with id 12, then launches the edit screen from a bare host
     * activity and returns it once the form is loaded. The response has to be registered before
     * actionActivity, because the load request is sent when the screen starts. The method returns
     * only after the request carried formId 12 and after one component exists for each field
     * passed in. A field type that yields no component therefore makes the wait time out.
     */
    private FormEditActivity openForm(String... fields) throws Exception {
        server.respond("/generalFormV2/getGeneralFormById", "{\"id\":12,\"organizationId\":3,\"formFields\":["
                + String.join(",", fields) + "]}");
        Activity services = Robolectric.buildActivity(Activity.class).setup().get();
        FormEditActivity.actionActivity(services, 12L, "Apply", null);
        FormEditActivity form = startedBy(services, FormEditActivity.class);
        assertEquals("12", waitForRequest("/generalFormV2/getGeneralFormById").params.get("formId"));
        assertTrue(waitFor(() -> form.mFormLayoutController.getComponentViews().size() == fields.length));
        return form;
    }

    /**
     * Maps the components to their runtime classes, in the same order, so that a whole layout can
     * be compared with one list equality.
     */
    private static List<Class<?>> classes(List<BaseComponent> components) {
        List<Class<?>> list = new ArrayList<>();
        for (BaseComponent component : components) list.add(component.getClass());
        return list;
    }

    @Test
    public void eachFieldTypeGetsItsInputComponent() throws Exception {
        FormEditActivity form = openForm(field("Name", "SINGLE_LINE_TEXT", false), field("Reason", "MULTI_LINE_TEXT", false),
                field("Count", "NUMBER", false), field("Day", "DATE", false), field("At", "TIME", false),
                field("Files", "FILE", false), field("Photos", "IMAGE", false), field("Options", "CHECKBOX", false),
                field("Choice", "RADIO", false), field("Items", "SUBFORM", false));

        // The expected classes follow the field order above. Note that DATE maps to
        // DateTimePickerView, TIME to MomentPickerView, IMAGE to MediaInputView, CHECKBOX to the
        // multi switch and RADIO to the single switch.
        assertEquals(Arrays.asList(SingleLineInputView.class, MultiLineInputView.class, NumberInputView.class,
                DateTimePickerView.class, MomentPickerView.class, FileUploadView.class, MediaInputView.class,
                MultiSwitchInputView.class, SingleSwitchInputView.class, SubFormInputView.class),
                classes(form.mFormLayoutController.getComponentViews()));
    }

    @Test
    public void aFilledFormIsPostedThenShownInTheViewer() throws Exception {
        // Both the post response and the viewer response are set up front. The post returns id 88,
        // and the viewer later asks for that same id.
        server.respond("/generalFormV2/postGeneralFormValues", "{\"id\":88}");
        // Each fieldValue is itself a JSON string that holds {"text": ...}, which is why the
        // quotes inside it are escaped twice.
        server.respond("/generalFormV2/getGeneralFormValueById", "{\"id\":88,\"formFields\":["
                + "{\"fieldName\":\"Name\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"Wang\\\"}\"},"
                + "{\"fieldName\":\"Reason\",\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"visit\\\"}\"}]}");
        FormEditActivity form = openForm(field("Name", "SINGLE_LINE_TEXT", true), field("Reason", "MULTI_LINE_TEXT", false));
        List<BaseComponent> inputs = form.mFormLayoutController.getComponentViews();
        ((SingleLineInputView) inputs.get(0)).mEditText.setText("Wang");
        ((MultiLineInputView) inputs.get(1)).mEditText.setText("visit");

        tap(form.findViewById(R.id.btn_submit));
        // Posted fields arrive as flattened parameters named formFields[i].fieldName and
        // formFields[i].fieldValue, and each value is the {"text":...} JSON of its input.
        StandInServer.Request posted = waitForRequest("/generalFormV2/postGeneralFormValues");
        assertEquals("12", posted.params.get("formId"));
        assertEquals("Name", posted.params.get("formFields[0].fieldName"));
        assertEquals("{\"text\":\"Wang\"}", posted.params.get("formFields[0].fieldValue"));
        assertEquals("{\"text\":\"visit\"}", posted.params.get("formFields[1].fieldValue"));
        assertTrue(waitFor(form::isFinishing));

        // The viewer is started through FragmentLaunch, and the fragment class is named in the
        // fragmentName extra. Robolectric does not start that activity by itself, so the next line
        // builds it from the recorded intent.
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(FormViewerFragment.class.getName(), viewer.getStringExtra("fragmentName"));
        FragmentLaunch launch = Robolectric.buildActivity(FragmentLaunch.class, viewer).setup().get();
        // The viewer asks for the id that the post returned, 88, sent as formValueId.
        assertEquals("88", waitForRequest("/generalFormV2/getGeneralFormValueById").params.get("formValueId"));
        FormViewerFragment fragment = (FormViewerFragment) launch.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> fragment.mFormLayoutController.getComponentViews().size() == 2));
        List<BaseComponent> shown = fragment.mFormLayoutController.getComponentViews();
        assertEquals("Wang", ((HSingleLineViewerComponent) shown.get(0)).mTvValue.getText().toString());
        assertTrue(shown.get(1) instanceof HMultiLineViewerComponent);
    }

    @Test
    public void aLongChoiceListIsPickedOnItsOwnScreenAndPosted() throws Exception {
        server.respond("/generalFormV2/postGeneralFormValues", "{\"id\":89}");
        // The options are encoded twice. The first toJson gives {"options":[...]}, and the second
        // wraps that text in a JSON string, because fieldExtra carries its JSON as a string value.
        String options = GsonHelper.toJson(GsonHelper.toJson(java.util.Collections.singletonMap("options",
                Arrays.asList("F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9"))));
        FormEditActivity form = openForm("{\"fieldName\":\"Floor\",\"fieldType\":\"RADIO\",\"fieldExtra\":" + options + "}");
        SingleSwitchInputView floor = (SingleSwitchInputView) form.mFormLayoutController.getComponentViews().get(0);

        tap(((CollapseSingleSwitchStyleView) floor.mSwitchStyleView).mView);
        FormSingleSelectListActivity choices = startedBy(form, FormSingleSelectListActivity.class);
        ListView list = choices.findViewById(R.id.list_view);
        // Position 4 is zero-based, so the fifth of the nine options, F5, is picked.
        list.performItemClick(null, 4, 4);
        // Hands the chooser's result back to the form. Without this step the component would never
        // receive the picked option.
        returnResult(form, choices);
        assertEquals("F5", floor.getData());

        tap(form.findViewById(R.id.btn_submit));
        assertTrue(waitForRequest("/generalFormV2/postGeneralFormValues").params.get("formFields[0].fieldValue").contains("F5"));
    }

    @Test
    public void aRequiredFieldLeftEmptyKeepsTheFormFromBeingPosted() throws Exception {
        FormEditActivity form = openForm(field("Name", "SINGLE_LINE_TEXT", true));

        tap(form.findViewById(R.id.btn_submit));
        // Runs the work queued on the main looper, so that a post triggered by submit would
        // already be recorded before the test checks that none was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(server.lastRequest("/generalFormV2/postGeneralFormValues"));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anOptionalFieldWithAFormatRuleMayBeLeftEmpty() throws Exception {
        server.respond("/generalFormV2/postGeneralFormValues", "{\"id\":90}");
        // The rule asks for eleven digits. It is set on the optional Phone field, which stays
        // empty, so the only required field, Name, decides whether the post goes out.
        String rules = GsonHelper.toJson("{\"rules\":[{\"name\":\"Phone\",\"value\":\"[0-9]{11}\"}]}");
        FormEditActivity form = openForm(field("Name", "SINGLE_LINE_TEXT", true),
                "{\"fieldName\":\"Phone\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"requiredFlag\":0,\"fieldExtra\":" + rules + "}");
        ((SingleLineInputView) form.mFormLayoutController.getComponentViews().get(0)).mEditText.setText("Wang");

        tap(form.findViewById(R.id.btn_submit));
        StandInServer.Request posted = waitForRequest("/generalFormV2/postGeneralFormValues");
        assertNotNull(posted);
        assertEquals("{\"text\":\"Wang\"}", posted.params.get("formFields[0].fieldValue"));
    }

    @Test
    public void aReadOnlyFieldShowsItsSavedValue() throws Exception {
        // With readonly set to 1, the saved text is expected in the read-only text view rather
        // than in an edit box.
        FormEditActivity form = openForm("{\"fieldName\":\"Name\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"readonly\":1,"
                + "\"fieldValue\":\"{\\\"text\\\":\\\"Wang\\\"}\"}");
        SingleLineInputView name = (SingleLineInputView) form.mFormLayoutController.getComponentViews().get(0);

        assertEquals("Wang", name.mTvText.getText().toString());
    }

    @Test
    public void aSavedFileWithoutAnAddressOpensItsPreview() throws Exception {
        // The saved file has a uri and a size but no url. Tapping its row must still open
        // FileManagerViewerFragment, named in the fragmentName extra of the started intent.
        String files = GsonHelper.toJson("{\"files\":[{\"fileName\":\"plan.pdf\",\"uri\":\"cs://1/plan\",\"fileSize\":2048}]}");
        FormEditActivity form = openForm("{\"fieldName\":\"Files\",\"fieldType\":\"FILE\",\"fieldValue\":" + files + "}");
        FileUploadView upload = (FileUploadView) form.mFormLayoutController.getComponentViews().get(0);

        tap(upload.mLayoutFileList.getChildAt(0));
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(FileManagerViewerFragment.class.getName(), preview.getStringExtra("fragmentName"));
    }

    @Test
    public void deletingAPictureInTheViewerLeavesTheOtherImageFieldAlone() throws Exception {
        server.respond("/generalFormV2/postGeneralFormValues", "{\"id\":91}");
        String photos = GsonHelper.toJson("{\"files\":[{\"fileName\":\"a.jpg\",\"uri\":\"cs://1/a\",\"url\":\"http://x/a.jpg\"},"
                + "{\"fileName\":\"b.jpg\",\"uri\":\"cs://1/b\",\"url\":\"http://x/b.jpg\"},"
                + "{\"fileName\":\"c.jpg\",\"uri\":\"cs://1/c\",\"url\":\"http://x/c.jpg\"}]}");
        String receipts = GsonHelper.toJson("{\"files\":[{\"fileName\":\"r.jpg\",\"uri\":\"cs://1/r\",\"url\":\"http://x/r.jpg\"}]}");
        // There are two IMAGE fields: the first holds a, b and c, and the second holds only r. The
        // test checks that a delete in the first field changes nothing in the second.
        FormEditActivity form = openForm("{\"fieldName\":\"Photos\",\"fieldType\":\"IMAGE\",\"fieldValue\":" + photos + "}",
                "{\"fieldName\":\"Receipts\",\"fieldType\":\"IMAGE\",\"fieldValue\":" + receipts + "}");
        MediaInputView photoField = (MediaInputView) form.mFormLayoutController.getComponentViews().get(0);

        tap(photoField.mImageKeeperView.getChildAt(0).findViewById(R.id.preview));
        ImageViewerActivity viewer = startedBy(form, ImageViewerActivity.class);
        // The viewer's first content view is its root. Its second child is tapped as the delete
        // control, which the assertions below depend on.
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        tap(root.getChildAt(1));

        tap(form.findViewById(R.id.btn_submit));
        StandInServer.Request posted = waitForRequest("/generalFormV2/postGeneralFormValues");
        // After the delete, field 0 must no longer hold a.jpg. Field 1 must still hold r.jpg and
        // must not have picked up b.jpg from the other field.
        assertFalse(posted.params.get("formFields[0].fieldValue").contains("a.jpg"));
        assertTrue(posted.params.get("formFields[1].fieldValue").contains("r.jpg"));
        assertFalse(posted.params.get("formFields[1].fieldValue").contains("b.jpg"));
    }

    @Test
    public void aPeopleFieldOpensTheContactPickerForOnePerson() throws Exception {
        String extra = GsonHelper.toJson("{\"optionsConfig\":\"selectUser\"}");
        FormEditActivity form = openForm("{\"fieldName\":\"Visitor\",\"fieldType\":\"RADIO\",\"fieldExtra\":" + extra + "}");
        SingleSwitchInputView visitor = (SingleSwitchInputView) form.mFormLayoutController.getComponentViews().get(0);
        UserSwitchStyleView people = (UserSwitchStyleView) visitor.mSwitchStyleView;
        // The recycler view only creates its child views during layout, so it is laid out before
        // getChildAt(0) is read.
        layOut(people.mRecyclerView);

        tap(people.mRecyclerView.getChildAt(0));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(OAContactsSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("Visitor", picker.getStringExtra("displayName"));
        // A RADIO field set to selectUser limits the contact picker to one person, passed as
        // max_limit_count, and passes the field name as displayName.
        assertEquals(1, picker.getIntExtra("max_limit_count", 0));
    }

    @Test
    public void aVerticalFormShowsEachTextAndOpensALongOneInItsPreview() throws Exception {
        // The Java literal holds a backslash pair followed by n. The outer JSON turns that into a
        // single backslash-n inside the inner JSON, which decodes to a newline. The result is
        // fourteen lines of "line", long enough to need the preview.
        String longText = String.join("\\\\n", java.util.Collections.nCopies(14, "line"));
        server.respond("/generalFormV2/getGeneralFormValueById", "{\"id\":88,\"formFields\":["
                + "{\"fieldName\":\"Name\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"Wang\\\"}\"},"
                + "{\"fieldName\":\"Reason\",\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"" + longText + "\\\"}\"}]}");
        Activity services = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is true here. With it, the same field kinds come back as the vertical
        // viewer components, whereas the submit test got the horizontal ones.
        FormViewerFragment.actionActivity(services, 88L, true);
        FragmentLaunch launch = startedBy(services, FragmentLaunch.class);
        FormViewerFragment fragment = (FormViewerFragment) launch.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> fragment.mFormLayoutController.getComponentViews().size() == 2));
        List<BaseComponent> shown = fragment.mFormLayoutController.getComponentViews();
        VMultiLineViewerComponent reason = (VMultiLineViewerComponent) shown.get(1);

        assertEquals("Wang", ((VSingleLineViewerComponent) shown.get(0)).mTvValue1.getText().toString());
        // The layout around the second value is awaited until it becomes visible, because it is
        // only shown once the text is judged long. Tapping it then opens TextPreviewActivity.
        assertTrue(waitFor(() -> reason.mLayoutTvValue2.getVisibility() == View.VISIBLE));
        tap(reason.mLayoutTvValue2);
        assertEquals(TextPreviewActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResignationFieldWithNothingSavedStillLoadsItsReasons() throws Exception {
        server.respond("/archives/listArchivesDismissCategories", "{\"reasons\":[\"Moving\",\"Study\"]}");
        FormEditActivity form = openForm("{\"fieldName\":\"Leave\",\"fieldType\":\"CUSTOM\",\"fieldCustomType\":\"DISMISS_APPLICATION\"}");
        DimissionInputView leave = (DimissionInputView) form.mFormLayoutController.getComponentViews().get(0);

        // The field has no saved value, yet the two reasons from the server must still arrive in
        // mList. The null check keeps the poll from failing before the list exists.
        assertTrue(waitFor(() -> leave.mList != null && leave.mList.size() == 2));
    }

    @Test
    public void aLeaveWithSavedTimesKeepsItsStartWhenOnlyTheEndIsPickedAgain() throws Exception {
        // These three responses answer the requests that the leave component sends while it loads
        // and when its times change, so none of them is left unanswered.
        server.respond("/techpark/punch/listApprovalCategories", "{\"categoryList\":[]}");
        server.respond("/techpark/punch/getAdjustRuleUrl", "{}");
        server.respond("/techpark/punch/calculateAskForLeaveDuration", "{\"duration\":2.0,\"durationDisplay\":\"2\"}");
        long day = 24 * 60 * 60 * 1000L;
        // The saved start is three days ago and the saved end is two days ago, each followed by
        // the suffix written into the saved value. The value map is encoded twice, like fieldExtra
        // above, because fieldValue is a JSON string.
        String from = DateUtils.getYearMonthDay(System.currentTimeMillis() - 3 * day) + " 上午";
        java.util.Map<String, Object> value = new java.util.LinkedHashMap<>();
        value.put("startTime", from);
        value.put("endTime", DateUtils.getYearMonthDay(System.currentTimeMillis() - 2 * day) + " 下午");
        value.put("timeUnit", "DAY");
        value.put("restName", "Annual");
        value.put("duration", 2.0);
        FormEditActivity form = openForm("{\"fieldName\":\"Leave\",\"fieldType\":\"CUSTOM\",\"fieldCustomType\":\"ASK_FOR_LEAVE\","
                + "\"fieldValue\":" + GsonHelper.toJson(GsonHelper.toJson(value)) + "}");
        AskForLeaveInputView leave = (AskForLeaveInputView) form.mFormLayoutController.getComponentViews().get(0);

        tap(leave.mTvEndTime);
        // Confirms the end picker without moving it. The end then becomes a time starting with
        // today's date, while the saved start text must stay exactly as it was.
        tap(leave.askForLeaveDayPickerView.getView().findViewById(R.id.tv_oa_picker_confirm));

        assertTrue(leave.mTvEndTime.getText().toString().startsWith(DateUtils.getYearMonthDay(System.currentTimeMillis())));
        assertEquals(from, leave.mTvStartTime.getText().toString());
    }

    @Test
    public void aFormulaOverFieldsWithoutValuesIsLeftAsWritten() throws Exception {
        // When placeholders like ${price} have no values, convert returns the formula unchanged,
        // brackets included.
        assertEquals("(${price}*${count})+(${tax})", FormCalculator.convert("(${price}*${count})+(${tax})"));
    }

    @Test
    public void aFormulaIsComputedWhereverItsBracketStands() throws Exception {
        // A bracketed group is evaluated whether it comes first or last: 2*(3+4) and (3+4)*2 both
        // give 14.
        assertEquals("14", FormCalculator.convert("2*(3+4)"));
        assertEquals("14", FormCalculator.convert("(3+4)*2"));
    }

    @Test
    public void aMathCallBeforeABracketKeepsItsOwnBrackets() throws Exception {
        // The bracket of math.sum(5) is left alone, and only the plain group is evaluated: (1+2)
        // becomes (3).
        assertEquals("math.sum(5)+(3)", FormCalculator.convert("math.sum(5)+(1+2)"));
    }

    @Test
    public void aFormulaEndingInADollarSignIsStillWorkedOut() throws Exception {
        // A trailing dollar sign is kept while the part before it is evaluated, so 1+2$ gives 3$.
        assertEquals("3$", FormCalculator.convert("1+2$"));
    }

    @Test
    public void aFormulaEndingInAnOpeningBracketIsStillWorkedOut() throws Exception {
        // A trailing open bracket is kept as it is, while the closed group before it still becomes
        // (3).
        assertEquals("(3)*(", FormCalculator.convert("(1+2)*("));
    }

    @Test
    public void aBracketAfterANestedGroupIsWorkedOutToo() throws Exception {
        // bracketCalculates evaluates each bracketed group and keeps the brackets, without
        // combining the groups. The inner 1+2 becomes 3 and then 3*3 gives (9), the next group 4+5
        // also gives (9), and the plus sign between them is left as it is.
        assertEquals("(9)+(9)", FormCalculator.bracketCalculates("((1+2)*3)+(4+5)"));
    }

    @Test
    public void theViewerOpenedWithoutARecordAsksForNone() throws Exception {
        Activity services = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null id and false, the viewer must send no value request. The test relies on
        // waitFor returning false when its condition never holds before it gives up.
        FormViewerFragment.actionActivity(services, null, false);
        startedBy(services, FragmentLaunch.class);

        assertFalse(waitFor(() -> server.lastRequest("/generalFormV2/getGeneralFormValueById") != null));
    }

    @Test
    public void anAddressFieldWhoseCommunityListsNoBuildingsShowsTheEmptyPage() throws Exception {
        // An empty object for the building list should lead the building fragment to show the
        // standard empty hint in its progress view.
        server.respond("/community/listBuildings", "{}");
        String extra = GsonHelper.toJson("{\"optionsConfig\":\"Address\"}");
        FormEditActivity form = openForm("{\"fieldName\":\"Address\",\"fieldType\":\"RADIO\",\"fieldExtra\":" + extra + "}");
        SingleSwitchInputView address = (SingleSwitchInputView) form.mFormLayoutController.getComponentViews().get(0);

        tap(((AddressSwitchStyleView) address.mSwitchStyleView).mView);
        FragmentLaunch launch = startedBy(form, FragmentLaunch.class);
        SwitchBuildingFragment buildings = (SwitchBuildingFragment) launch.getSupportFragmentManager().getFragments().get(0);

        assertTrue(waitFor(() -> buildings.mUiProgress.mTvDesc.isShown()));
        assertEquals(app.getString(R.string.empty_hint_text), buildings.mUiProgress.mTvDesc.getText().toString());
    }

    @Test
    public void aPunchExceptionFieldOpenedWithoutPunchDataIsStillPosted() throws Exception {
        server.respond("/generalFormV2/postGeneralFormValues", "{\"id\":92}");
        // The punch-exception field has no saved punch data, yet submit must still post it under
        // its field name.
        FormEditActivity form = openForm("{\"fieldName\":\"Punch\",\"fieldType\":\"CUSTOM\",\"fieldCustomType\":\"ABNORMAL_PUNCH\"}");

        tap(form.findViewById(R.id.btn_submit));
        assertEquals("Punch", waitForRequest("/generalFormV2/postGeneralFormValues").params.get("formFields[0].fieldName"));
    }
}
