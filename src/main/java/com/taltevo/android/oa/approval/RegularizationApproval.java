/*
 * Builds a composite form section: getView inflates a container, then hands its layout to an
 * ApprovalEditor and appends four read-only rows (applicant, department, position, start date), a
 * gap line, a required date picker and a required multi-line reason input. Every added row is
 * pushed onto the editor's editViews list, which addLineDivider and isEmpty both walk.
 * setTextByFiled parses a ComponentEmployApplicationValue JSON to fill the read-only rows and set
 * the picker's earliest date, setTextByCached restores the reason and chosen date, and getString
 * writes those two back into the same value object as JSON. setTextByFiled, setTextByCached,
 * getString, checkValid, isEmpty and setEditable all need getView to have run first, since they
 * use the editor and rows it creates.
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
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentEmployApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegularizationApproval extends EditView{

    private LayoutInflater inflater;
    private View mView;
    private LinearLayout mllContainer;
    private final Activity mActivity;
    private ApprovalEditor mApprovalEditor;
    private String tag;
    private List<EditView> editViews;
    private EditTextMultiLineInput editTextMultiLineInput;
    private EditLimitDateTimePicker editLimitDateTimePicker;
    private View editTextView;
    private View editNewDateTimePickerView;
    private final String mSourceType;
    /**
     * Holds the value parsed by setTextByFiled; getString reuses it, so the applicant fields it
     * carried are serialized again alongside the reason and time.
     */
    private ComponentEmployApplicationValue employApplicationValue;

    public RegularizationApproval(Activity mActivity,String tag, String key,String sourceType) {
        super(key);
        this.tag = tag;
        this.mActivity = mActivity;
        this.mSourceType = sourceType;
    }
    public String getTag() {
        return tag;
    }

    @Override
    public View getView(LayoutInflater mInflater, ViewGroup container) {
        // The container view is inflated once, but the lines below run on every call, so each
        // getView builds a fresh ApprovalEditor and appends a new set of rows.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.oa_approval_personnel_custom, container, false);
        }
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        // Stored in a field because addLineDivider and addGapLine read it; it must be set before
        // inflateLayout runs.
        inflater = mInflater;
        inflateLayout();

        return mView;
    }

    /**
     * Creates a new editor with an empty form-value map and passes it an empty field list; the
     * fixed rows are added only when its inflateLayout returns true and it exposes both an
     * inflater and a root layout.
     */
    private void inflateLayout() {

        //动态布局的包裹
        mApprovalEditor=new ApprovalEditor(mActivity,5,mSourceType,new Bundle());
        ArrayMap<String, String> formValues = new ArrayMap<>();
        mApprovalEditor.setFormValues(formValues);
        List<GeneralFormFieldDTO> dtos = new ArrayList<>();
        //设置获取布局所需要的参数
        boolean navigation = mApprovalEditor.inflateLayout((ViewGroup) mllContainer.getParent(),dtos,onRequest);

        if (navigation){  //判断请求格式模板是否请求到正确数据
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup fillLayout = mApprovalEditor.getRootLayout();
            // This is the editor's own list; each add method appends to it, and the date picker
            // and reason input take the list's current size as their id.
            editViews = mApprovalEditor.getEditViews();
            if(inflater!=null&&fillLayout!=null){

                // Order matters: each view is appended to fillLayout as it is built, so the
                // read-only rows come first, then the gap line, the date picker and finally the
                // reason input.
                addSingleText(inflater,fillLayout);
                addGapLine(fillLayout);
                addEditLimitDatePicker(inflater,fillLayout);
                addEditTextMultiLineInput(inflater,fillLayout);
            }

        }


    }

    //动态添加固定的4个只读布局
    private void addSingleText(LayoutInflater inflater,final ViewGroup fillLayout){
        // Each title doubles as field name and display name; the values stay empty until
        // setTextByFiled fills them.
        String[] mTitle = {"申请人", "所在部门", "所在岗位", "入职日期"};
        List<GeneralFormFieldDTO> mSubEditors = getGeneralFormFieldDTOList(mTitle);
        for (int i = 0; i < mSubEditors.size(); i++) {
            GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.READONLY;
            GeneralFormFieldDTO dto = mSubEditors.get(i);
            String key=dto.getFieldName();
            String title=dto.getFieldDisplayName();
            String description = dto.getFieldDesc();
            String content=ApprovalUtils.getDynamicFieldContent(dto);
            boolean isRequired=false;
            // A divider is requested before each row, decided by the last visible view already in
            // editViews.
            addLineDivider(fillLayout, visibleType);

            // The row id is its index, 0 to 3, and its tag is the DTO serialized as JSON.
            EditTextInput editText = new EditTextInput(i, GsonHelper.toJson(dto), key, title, description, content, isRequired);
            editText.setOnEditViewRequest(onRequest);
            View mItemView = editText.getView(inflater, fillLayout);

            //设置是否显示红色*提示
            TextView mTvStar = (TextView) mItemView.findViewById(R.id.tv_is_important);
            // A blank space instead of "*" keeps read-only rows aligned without marking them
            // required.
            mTvStar.setText(" ");

            TextView mTvTitle = (TextView) mItemView.findViewById(R.id.tv_title);
            mTvTitle.setMaxEms(10);
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);

            fillLayout.addView(mItemView);

            editViews.add(editText);

            editText.getEditText().setGravity(Gravity.RIGHT);
            // Not focusable at all, so tapping a read-only row never raises the keyboard.
            editText.getEditText().setFocusable(false);
            editText.getEditText().setFocusableInTouchMode(false);
            // The DTO from getGeneralFormFieldDTO sets no field extra, so which branch runs
            // depends on what GsonHelper returns for it; since visibleType is READONLY here, any
            // case without a parsed limit falls back to 24, and a parse exception leaves the limit
            // unset.
            try {
                GeneralFormTextDTO generalFormTextDTO = GsonHelper.fromJson(dto.getFieldExtra(), GeneralFormTextDTO.class);
                if (generalFormTextDTO != null && generalFormTextDTO.getLimitWord() != null) {
                    editText.setTextNumLimit(generalFormTextDTO.getLimitWord());
                } else if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    editText.setTextNumLimit(24);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editText.getEditText().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    //动态添加申请转正理由
    private void addEditTextMultiLineInput(LayoutInflater inflater,final ViewGroup fillLayout){
        // The id is the list size before this input is added, so it follows the ids of the
        // read-only rows and the date picker.
        int size = editViews.size();
        String title = "申请转正理由";
        String placeholder = "请输入";
        String tag = "";
        String content = "";
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        boolean isRequired = true;
        addLineDivider(fillLayout, visibleType);
        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, size,title, placeholder);
        editTextMultiLineInput.setRequire(isRequired);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);
        editTextView = editTextMultiLineInput.getView(inflater, fillLayout);
        //设置是否显示红色*提示
        TextView mTvStar = (TextView) editTextView.findViewById(R.id.tv_is_important);
        mTvStar.setText("*");
        TextView mTvTitle = (TextView) editTextView.findViewById(R.id.tv_title);
        mTvTitle.setMaxEms(10);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        TextView tv_content = (TextView) editTextView.findViewById(R.id.tv_content);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);

        // visibleType is fixed to EDITABLE here, so the row is always added and stays editable.
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            fillLayout.addView(editTextView);
        } else {
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        // The input is added to editViews in every branch, so isEmpty and later divider checks
        // always see it.
        editViews.add(editTextMultiLineInput);
        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);

        editTextMultiLineInput.setTag(tag);
        editTextMultiLineInput.setTitle(title);
        editTextMultiLineInput.setContent(content);
        if (visibleType == GeneralFormDataVisibleType.READONLY) {
            editTextMultiLineInput.setEditable(false);
        } else {
            editTextMultiLineInput.setEditable(true);
        }
    }

    //动态添加申请转正日期
    private void addEditLimitDatePicker(LayoutInflater inflater,final ViewGroup fillLayout){
        int size = editViews.size();
        String title = "申请转正日期";
        String placeholder = "请选择";
        String tag = "";
        String content = "";
        boolean isRequired = true;
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;

        // Key and question are both the title; DATE mode writes year-MM-dd text, and the -1 bounds
        // leave it unlimited until setTextByFiled sets a minimum.
        editLimitDateTimePicker = new EditLimitDateTimePicker(size, tag, title, title, placeholder, content, isRequired,EditLimitDateTimePicker.TimeType.DATE,-1,-1);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        editNewDateTimePickerView = editLimitDateTimePicker.getView(inflater, fillLayout);
        //设置是否显示红色*提示
        TextView mTvStar = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_is_important);
        mTvStar.setText("*");
        TextView mTvTitle = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_title);
        mTvTitle.setMaxEms(10);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);

        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            fillLayout.addView(editNewDateTimePickerView);
        } else {
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }
        editViews.add(editLimitDateTimePicker);
        try {
            // Repeats the DATE mode already passed to the constructor.
            editLimitDateTimePicker.setTimeType(EditLimitDateTimePicker.TimeType.DATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editLimitDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Walks editViews from the end to find the last visible view; if none is visible the loop ends
     * on the first element, whose visibility is false, so no divider is built. For example with
     * views [A visible, B hidden], B is skipped and A decides. A divider is also skipped when the
     * list is empty, the new row is HIDDEN, or that view is a sub-form or one of the four listed
     * editor types.
     */
    private void addLineDivider(final ViewGroup fillLayout, GeneralFormDataVisibleType visibleType) {
        int size = editViews.size();
        if (size > 0 && (visibleType == null || visibleType != GeneralFormDataVisibleType.HIDDEN)) {
            EditView editView = null;
            for (int i = 1; i <= size; i++) {
                editView = editViews.get(size - i);
                if (editView.visibility) {
                    break;
                }
            }
            if (editView.visibility) {
                if (!(editView instanceof SubFormView)) {
                    if (!(editView instanceof EditEnterpriseContact)
                            && !(editView instanceof EditAttendanceApproval)
                            && !(editView instanceof EditPunchException)
                            && !(editView instanceof EditAskForLeave)) {

                        EditVerticalDivider editVerticalDivider=new EditVerticalDivider(null,true);
                        // The divider view is built with the inflater field and fillLayout; its
                        // return value is not kept here.
                        editVerticalDivider.getView(inflater, fillLayout);
                    }
                }
            }
        }
    }

    //添加间距线
    private void addGapLine(final ViewGroup fillLayout) {
        // Height is the divider_module_default dimension in pixels; uses the inflater field set in
        // getView.
        EditGapLine editGapLine = new EditGapLine(null,mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        editGapLine.getView(inflater, fillLayout);
    }

    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] titles) {
        List<GeneralFormFieldDTO> list = new ArrayList<>();
        // Each title becomes a READONLY single-line text DTO with an empty value.
        for (int i = 0; i < titles.length; i++) {
            list.add(getGeneralFormFieldDTO(titles[i],""));
        }
        return list;
    }
    private GeneralFormFieldDTO getGeneralFormFieldDTO(String title,String content){
        GeneralFormFieldDTO mTestGeneralFormFieldDTO = new GeneralFormFieldDTO();
        mTestGeneralFormFieldDTO.setFieldType("SINGLE_LINE_TEXT");
        mTestGeneralFormFieldDTO.setVisibleType("READONLY");
        mTestGeneralFormFieldDTO.setFieldName(title);
        mTestGeneralFormFieldDTO.setFieldDisplayName(title);
        // Flag 0 marks the field as not required.
        mTestGeneralFormFieldDTO.setRequiredFlag((byte)0);
        mTestGeneralFormFieldDTO.setFieldValue(content);
        return mTestGeneralFormFieldDTO;
    }

    public void setTextByFiled(String filed){
        // The JSON supplies applier name, department, position and check-in time; the date picker
        // must already exist because its minimum is set below.
        employApplicationValue =GsonHelper.fromJson(filed, ComponentEmployApplicationValue.class);
        String applierName = employApplicationValue.getApplierName();
        String applierDepartment = employApplicationValue.getApplierDepartment();
        String applierJobPosition = employApplicationValue.getApplierJobPosition();
        String checkInTime = employApplicationValue.getCheckInTime();
        List<EditTextInput> editTextInputs = mApprovalEditor.getEditTextInputs();
        // The first four EditTextInputs the editor reports get name, department, position and
        // check-in time in that order; with fewer than four, none are filled.
        if(editTextInputs!=null&&editTextInputs.size()>=4){
            editTextInputs.get(0).setContent(applierName);
            editTextInputs.get(1).setContent(applierDepartment);
            editTextInputs.get(2).setContent(applierJobPosition);
            editTextInputs.get(3).setContent(checkInTime);
        }

        // The check-in date becomes the picker's minimum in epoch milliseconds; the picker reads
        // it on each click, so later dialogs cannot go before it.
        Date v = DateUtils.changeStringToDate(checkInTime);
        editLimitDateTimePicker.setMinTime(v.getTime());

    }

    //设置转正原因和转正时间
    public void setTextByCached(String feild){
        // Only a non-empty reason or time overwrites its input, so absent fields keep what is
        // already shown.
        ComponentEmployApplicationValue employApplicationValueFiled = GsonHelper.fromJson(feild, ComponentEmployApplicationValue.class);
        String employmentReason = employApplicationValueFiled.getEmploymentReason();
        String employmentTime = employApplicationValueFiled.getEmploymentTime();
        if(!TextUtils.isEmpty(employmentReason)){
            editTextMultiLineInput.setContent(employmentReason);
        }
        if(!TextUtils.isEmpty(employmentTime)){
            editLimitDateTimePicker.setText(employmentTime);
        }
    }
    @Override
    public boolean isEmpty() {
        boolean focusRight = true;
        // True only if every view in editViews is empty; the first non-empty view ends the scan.
        for (EditView editView : editViews) {
            if (!editView.isEmpty()) {
                focusRight = false;
                break;
            }
        }
        return focusRight;
    }

    @Override
    public boolean checkValid() {
        // Validation is left entirely to the editor.
        return mApprovalEditor.checkValid();
    }

    //构造string
    @Override
    public String getString() {
        // Reusing the object parsed in setTextByFiled keeps its applicant fields in the output;
        // without it only reason and time are set.
        if (employApplicationValue==null){  //结构体浅层次的赋值
            employApplicationValue=new ComponentEmployApplicationValue();
        }
        //复制给动态属性
        employApplicationValue.setEmploymentReason(editTextMultiLineInput.getContent());
        // The picker text is whatever it or setTextByCached last wrote, year-MM-dd in DATE mode,
        // or empty if nothing was chosen.
        employApplicationValue.setEmploymentTime(editLimitDateTimePicker.getString());
        String fieldValue = GsonHelper.toJson(employApplicationValue);
        return fieldValue;
    }

    @Override
    public void useDraft(String key, SparseArray<String> draft) {

    }

    @Override
    public void saveDraft(String key, SparseArray<String> draft) {

    }

    //设置日期和理由控件是否可点击
    public void setEditable(boolean enable) {
        // Only the clickability of the two row views changes; both exist once getView has run.
        editNewDateTimePickerView.setClickable(enable);
        editTextView.setClickable(enable);
    }
}
