/*
 * Builds a resignation-request form component on top of an ApprovalEditor and converts between
 * that form and a ComponentDismissApplicationValue JSON string. The constructor starts loading the
 * resignation reasons; getView lays out three read-only applicant rows, a gap, a required date
 * picker, a required reason picker and an optional remark box. setTextByFiled fills the applicant
 * rows and keeps the parsed value; setTextByCached restores the three resignation fields.
 * getString writes the current date, reason and remark back into the kept value and serializes it.
 * All row fields are null until getView has run, so setTextByCached, getString and setEditable
 * depend on that order.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.rest.ListArchivesDismissCategoriesRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;
import com.taltevo.rest.archives.ListDismissCategoriesResponse;
import com.taltevo.rest.enterpriseApproval.ComponentDismissApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.List;

public class DimissionApproval extends EditView {
    private final String mSourceType;
    private final Activity mActivity;
    /**
     * Holds the list returned by the ApprovalEditor; the add helpers append every new row to it,
     * and its size supplies the next row's index.
     */
    private List<EditView> editViews;
    private LayoutInflater inflater;
    private String tag;
    private View mView;
    private LinearLayout mllContainer;
    private ApprovalEditor mApprovalEditor;
    /**
     * Set by setTextByFiled so that the applicant fields it carries are kept when getString
     * serializes the form.
     */
    private ComponentDismissApplicationValue dismissApplicationValue;
    // 离职时间
    private EditLimitDateTimePicker editLimitDateTimePicker;
    private View editNewDateTimePickerView;
    // 离职原因
    private EditPickerInput editPickerInput;
    private View editPickerInputView;
    // 离职原因描述
    private EditTextMultiLineInput editTextMultiLineInput;
    private View editTextView;

    /**
     * Reasons from the categories response; filled by the request callback, which may run before
     * or after the picker exists.
     */
    private List<String> list;

    public DimissionApproval(Activity activity, String tag, String title, String fromType) {
        super(title);
        this.tag = tag;
        mActivity = activity;
        mSourceType = fromType;
        // 请求接口
        listArchivesDismissCategoriesRequest();
    }

    public String getTag() {
        return tag;
    }

    private void listArchivesDismissCategoriesRequest() {
        ListArchivesDismissCategoriesRequest request = new ListArchivesDismissCategoriesRequest(mActivity);
        // Both outcomes return true; on error nothing is stored, so the picker keeps no reason
        // list.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof ListArchivesDismissCategoriesRestResponse) {
                    ListDismissCategoriesResponse listDismissCategoriesResponse = ((ListArchivesDismissCategoriesRestResponse) response).getResponse();
                    if (null != listDismissCategoriesResponse && null != listDismissCategoriesResponse.getReasons()) {
                        list = listDismissCategoriesResponse.getReasons();
                        // Covers the case where the response arrives after getView has built the
                        // picker; if it arrives first, addEditPickerInput applies the stored list
                        // instead.
                        if (null != editPickerInput && list.size() > 0) {
                            editPickerInput.setDataList(list);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * The root view is inflated only once, but inflateLayout runs on every call and builds a new
     * ApprovalEditor and new rows each time.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.oa_approval_personnel_custom, container, false);
        }
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        this.inflater = inflater;
        inflateLayout();

        return mView;
    }

    /**
     * Creates the editor with an empty bundle, empty form values and an empty field list, and then
     * appends the fixed rows in display order. Nothing is added when the editor's inflateLayout
     * returns false, or when its inflater or root layout is null.
     */
    private void inflateLayout() {
        Bundle args = new Bundle();
        mApprovalEditor = new ApprovalEditor(mActivity, 5, mSourceType, args);

        ArrayMap<String, String> formValues = new ArrayMap<>();
        mApprovalEditor.setFormValues(formValues);
        if (mApprovalEditor.inflateLayout((ViewGroup) mllContainer.getParent(), new ArrayList<GeneralFormFieldDTO>(), onRequest)) {
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup rootLayout = mApprovalEditor.getRootLayout();
            editViews = mApprovalEditor.getEditViews();
            if (null == inflater || null == rootLayout) {
                return;
            }
            // Call order sets both the on-screen order and each row's index, which is taken from
            // editViews.size() when the row is created.
            addSingleText(inflater, rootLayout);
            addGapLine(rootLayout);
            addEditLimitDatePicker(inflater, rootLayout);
            addEditPickerInput(inflater, rootLayout);
            addEditTextMultiLineInput(inflater, rootLayout);
        }
    }

    /**
     * Adds one read-only, right-aligned, non-focusable text row for each of the three applicant
     * labels. The values start empty because the DTOs are built with "" and are filled later by
     * setTextByFiled, which looks them up by position.
     */
    private void addSingleText(LayoutInflater inflater, ViewGroup rootLayout) {
        String[] strings = new String[]{"申请人", "所在部门", "所在岗位"};
        List<GeneralFormFieldDTO> formFieldDTOS = getGeneralFormFieldDTOList(strings);

        for (int i = 0; i < formFieldDTOS.size(); i++) {
            GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.READONLY;
            addLineDivider(rootLayout, visibleType);

            GeneralFormFieldDTO generalFormFieldDTO = formFieldDTOS.get(i);
            String fieldName = generalFormFieldDTO.getFieldDesc();
            // The value is read from the DTO; here it comes from the empty string set in
            // getGeneralFormFieldDTO.
            String fieldValue = ApprovalUtils.getDynamicFieldContent(generalFormFieldDTO);

            EditTextInput editTextInput = new EditTextInput(i, GsonHelper.toJson(generalFormFieldDTO), generalFormFieldDTO.getFieldName(), generalFormFieldDTO.getFieldDisplayName(), fieldName, fieldValue, false);
            editTextInput.setOnEditViewRequest(onRequest);

            View view = editTextInput.getView(inflater, rootLayout);
            ((TextView) view.findViewById(R.id.tv_is_important)).setText(" ");
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setMaxEms(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            rootLayout.addView(view);
            editViews.add(editTextInput);
            editTextInput.getEditText().setGravity(Gravity.RIGHT);
            editTextInput.getEditText().setFocusable(false);
            editTextInput.getEditText().setFocusableInTouchMode(false);
            // The DTOs built here get no field extra, so the limit word normally comes from the
            // fallback. Because visibleType is READONLY, the fallback limit of 24 applies whenever
            // the parsed extra is null or has no limit word. Parse failures are only printed.
            try {
                GeneralFormTextDTO formTextDTO = GsonHelper.fromJson(generalFormFieldDTO.getFieldExtra(), GeneralFormTextDTO.class);
                if (null != formTextDTO && null != formTextDTO.getLimitWord()) {
                    editTextInput.setTextNumLimit(formTextDTO.getLimitWord());
                } else if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    editTextInput.setTextNumLimit(24);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Adds the required reason picker with the "*" marker. It takes the cached reasons if the
     * request has already finished; otherwise the request callback supplies them later.
     */
    private void addEditPickerInput(LayoutInflater inflater, ViewGroup rootLayout) {
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        addLineDivider(rootLayout, visibleType);

        editPickerInput = new EditPickerInput(mActivity, 5, "", "离职原因", "离职原因", "请选择", "", true);
        editPickerInput.setOnEditViewRequest(onRequest);
        editPickerInputView = editPickerInput.getView(inflater, rootLayout);

        ((TextView) editPickerInputView.findViewById(R.id.tv_is_important)).setText("*");
        TextView textView = (TextView) editPickerInputView.findViewById(R.id.tv_title);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            rootLayout.addView(editPickerInputView);
        } else {
            // Unreachable while visibleType is fixed to EDITABLE; a hidden picker would be
            // registered in editViews but not shown or required.
            editPickerInput.setRequire(false);
            editPickerInput.setVisibility(false);
        }

        editViews.add(editPickerInput);
        try {
            if (null != list && !list.isEmpty()) {
                editPickerInput.setDataList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editPickerInput.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Adds the optional free-text remark row with right-aligned input and empty content. It is
     * editable because visibleType is EDITABLE rather than READONLY.
     */
    private void addEditTextMultiLineInput(LayoutInflater inflater, ViewGroup rootLayout) {
        int index = editViews.size();

        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        // The divider for this row is built against the container's parent, while the row itself
        // goes into rootLayout.
        ViewGroup parent = (ViewGroup) mllContainer.getParent();
        addLineDivider(parent, visibleType);

        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, index, "离职原因备注", "请输入");
        editTextMultiLineInput.setRequire(false);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);
        editTextView = editTextMultiLineInput.getView(inflater, rootLayout);
        ((TextView) editTextView.findViewById(R.id.tv_is_important)).setText(" ");
        TextView textView = (TextView) editTextView.findViewById(R.id.tv_title);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ((TextView) editTextView.findViewById(R.id.tv_content)).setEllipsize((TextUtils.TruncateAt.END));
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            rootLayout.addView(editTextView);
        } else {
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        editViews.add(editTextMultiLineInput);

        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);

        // These calls run after getView, so they overwrite the tag, title and content on the row
        // that is already built.
        editTextMultiLineInput.setTag("");
        editTextMultiLineInput.setTitle("离职原因备注");

        editTextMultiLineInput.setContent("");

        if (visibleType == GeneralFormDataVisibleType.READONLY) {
            editTextMultiLineInput.setEditable(false);
        } else {
            editTextMultiLineInput.setEditable(true);
        }
    }

    /**
     * Adds the required date-only picker right after the gap line, with no divider before it. The
     * current time is passed where the picker takes its limit, and -1L is passed through
     * unchanged.
     */
    private void addEditLimitDatePicker(LayoutInflater inflater, ViewGroup rootLayout) {
        int index = editViews.size();
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        editLimitDateTimePicker = new EditLimitDateTimePicker(index, "", "申请离职日期", "申请离职日期", "请选择", "", true, EditLimitDateTimePicker.TimeType.DATE, System.currentTimeMillis(), -1L);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        editNewDateTimePickerView = editLimitDateTimePicker.getView(inflater, rootLayout);

        ((TextView) editNewDateTimePickerView.findViewById(R.id.tv_is_important)).setText("*");
        TextView textView = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_title);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            rootLayout.addView(editNewDateTimePickerView);
        } else {
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }
        editViews.add(editLimitDateTimePicker);

        try {
            editLimitDateTimePicker.setTimeType(EditLimitDateTimePicker.TimeType.DATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editLimitDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Adds a divider unless the list is empty or the new row is hidden. It walks backwards from
     * the newest row to the most recent visible one. For example, with rows [A visible, B hidden],
     * it checks B, then stops at A. If no row is visible, last ends on the first row, which fails
     * the visibility test, so no divider is made. No divider follows a sub-form, contact,
     * attendance, punch-exception or leave row.
     */
    private void addLineDivider(ViewGroup rootLayout, GeneralFormDataVisibleType visibleType) {
        int size = editViews.size();
        if (size > 0 && (null == visibleType || visibleType != GeneralFormDataVisibleType.HIDDEN)) {
            EditView last = null;
            for (int i = 1; i <= size; i++) {
                last = editViews.get(size - i);
                if (last.visibility) {
                    break;
                }
            }
            if (last.visibility) {
                if (last instanceof SubFormView || last instanceof EditEnterpriseContact || last instanceof EditAttendanceApproval || last instanceof EditPunchException || last instanceof EditAskForLeave) {

                } else {
                    EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
                    // Only getView is called with rootLayout; the view it returns is not added
                    // here.
                    editVerticalDivider.getView(inflater, rootLayout);
                }
            }
        }
    }

    private void addGapLine(ViewGroup rootLayout) {
        // The gap height is read from a dimension resource, so it scales with screen density.
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
        EditGapLine editGapLine = new EditGapLine(null, height, false, false);
        // Uses the inflater field, which getView stores before inflateLayout runs.
        editGapLine.getView(inflater, rootLayout);
    }

    /**
     * Makes one read-only single-line text field per label, in array order, using the label as
     * both name and display name and "" as the value.
     */
    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] strings) {
        List<GeneralFormFieldDTO> formFieldDTOS = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            formFieldDTOS.add(getGeneralFormFieldDTO(strings[i], ""));
        }
        return formFieldDTOS;
    }

    private GeneralFormFieldDTO getGeneralFormFieldDTO(String filedName, String fieldValue) {
        GeneralFormFieldDTO formFieldDTO = new GeneralFormFieldDTO();
        formFieldDTO.setFieldType("SINGLE_LINE_TEXT");
        formFieldDTO.setVisibleType("READONLY");
        formFieldDTO.setFieldName(filedName);
        formFieldDTO.setFieldDisplayName(filedName);
        // A flag of zero marks the field as not required, which fits a row the user cannot edit.
        formFieldDTO.setRequiredFlag((byte) 0);
        formFieldDTO.setFieldValue(fieldValue);
        return formFieldDTO;
    }

    /**
     * Parses the JSON and keeps it for getString. It then writes the name, department and position
     * into the editor's first three text inputs by position. Nothing is written if the editor does
     * not exist yet or has fewer than three inputs.
     */
    public void setTextByFiled(String value) {
        dismissApplicationValue = GsonHelper.fromJson(value, ComponentDismissApplicationValue.class);
        String applierName = dismissApplicationValue.getApplierName();
        String applierDepartment = dismissApplicationValue.getApplierDepartment();
        String applierJobPosition = dismissApplicationValue.getApplierJobPosition();
        List<EditTextInput> editTextInputs = null == mApprovalEditor ? null : mApprovalEditor.getEditTextInputs();

        if (null != editTextInputs && editTextInputs.size() >= 3) {
            editTextInputs.get(0).setContent(applierName);
            editTextInputs.get(1).setContent(applierDepartment);
            editTextInputs.get(2).setContent(applierJobPosition);
        }
    }

    /**
     * Restores the date, reason and remark from a JSON value. Empty or null fields are skipped, so
     * the current row content stays. The parsed object is local and does not replace the kept
     * dismissApplicationValue.
     */
    public void setTextByCached(String value) {
        ComponentDismissApplicationValue dismissApplicationValue = GsonHelper.fromJson(value, ComponentDismissApplicationValue.class);
        String dismissTime = dismissApplicationValue.getDismissTime();
        String dismissReason = dismissApplicationValue.getDismissReason();
        String dismissRemark = dismissApplicationValue.getDismissRemark();

        if (!TextUtils.isEmpty(dismissTime)) {
            editLimitDateTimePicker.setText(dismissTime);
        }
        if (!TextUtils.isEmpty(dismissReason)) {
            editPickerInput.setContent(dismissReason);
        }
        if (!TextUtils.isEmpty(dismissRemark)) {
            editTextMultiLineInput.setContent(dismissRemark);
        }
    }

    @Override
    public boolean checkValid() {
        // Delegates to the editor, which must have been created by getView first.
        return mApprovalEditor.checkValid();
    }

    @Override
    public String getString() {
        if (dismissApplicationValue == null) {
            dismissApplicationValue = new ComponentDismissApplicationValue();
        }
        dismissApplicationValue.setDismissTime(editLimitDateTimePicker.getString());
        dismissApplicationValue.setDismissReason(editPickerInput.getContent());
        dismissApplicationValue.setDismissRemark(editTextMultiLineInput.getContent());
        return GsonHelper.toJson(dismissApplicationValue);
    }

    @Override
    public boolean isEmpty() {
        for (EditView ev: editViews) {
            if (!ev.isEmpty()){
                return false;
            }
        }
        return true;
    }

    public ApprovalEditor getApprovalEditor() {
        return mApprovalEditor;
    }

    /**
     * Returns the editor's list, or a new empty list when the editor or its list is null, so
     * callers never receive null.
     */
    public List<EditView> getEditViews() {
        if (null == mApprovalEditor) {
            return new ArrayList();
        }
        List<EditView> editViews = mApprovalEditor.getEditViews();
        if (null == editViews) {
            editViews = new ArrayList<>();
        }
        return editViews;
    }

    @Override
    public void useDraft(String value, SparseArray<String> nestedValues) {

    }

    @Override
    public void saveDraft(String value, SparseArray<String> nestedValues) {

    }

    /**
     * Changes only the clickability of the date, reason and remark row views. The applicant rows
     * are not touched, and all three views must already exist from getView.
     */
    public void setEditable(boolean editable) {
        editNewDateTimePickerView.setClickable(editable);
        editPickerInputView.setClickable(editable);
        editTextView.setClickable(editable);
    }
}
