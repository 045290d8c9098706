/*
 * Builds the edit views of an approval form inside a root layout and then answers questions about
 * them. Callers set the form values, parent tag name, position and form name first, because
 * inflateLayout creates a new ApprovalMapping and copies those settings into it. Each form item is
 * turned into an EditView by the mapping, and the views are kept in editViews in item order. The
 * other methods read that list: typed getters filter it, checkValid and isEmpty scan it, and
 * getFormValues rebuilds a key-to-string map from it. A position of zero or more marks the editor
 * as one row of a sub-form, and that row's value keys then get a ".position" suffix.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class ApprovalEditor {
    private Activity mActivity;
    /**
     * This is only the default; the constructor always replaces it with the gravity the caller
     * passes in.
     */
    private int mInputTextGravity = Gravity.LEFT;
    /**
     * Grows only through inflateLayout, which appends without clearing, so a second inflate adds
     * new views after the old ones unless clear() runs first.
     */
    private List<EditView> editViews = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * A value of -1 means the editor is not a sub-form row, and getFormValues then uses bare tag
     * names.
     */
    private int mPosition = -1;
    private ViewGroup rootLayout;

    private ApprovalMapping mApprovalMapping;
    private String mParentTagName;
    private Map<String, String> mFormValues;
    private String mSourceType;
    private Bundle mBundle;
    private String formName;

    public ApprovalEditor(Activity context, int gravity, String sourceType, Bundle bundle) {
        mActivity = context;
        // The inflater, gravity, source type and bundle are kept here and passed to each
        // ApprovalMapping that inflateLayout creates.
        mInflater = LayoutInflater.from(mActivity);
        mInputTextGravity = gravity;
        mSourceType = sourceType;
        mBundle = bundle;
    }

    /** 父容器 以便内嵌字段编辑控件规律动态表名*/
    public void setParentTagName(String parentTagName) {
        mParentTagName = parentTagName;
    }

    /** 设置是子表单中独立的编辑器 */
    public void setPosition(int position) {
        mPosition = position;
        // Number inputs that already exist get the new position here, while views inflated later
        // receive it through the mapping at inflate time.
        List<EditNumberInput> editNumberInputs = getEditNumberInputs();
        for (EditNumberInput input : editNumberInputs) {
            input.setPosition(mPosition);
        }
    }

    /** 获取该编辑器位于子表单中位置 */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 初始化表单
     *
     * @param rootLayout        根布局
     * @param generalFormItems  表单项
     * @param request         图片加载所需
     * @return true 成功， false 失败。失败有可能是表单项未完整实现
     */
    public boolean inflateLayout(ViewGroup rootLayout, List<GeneralFormFieldDTO> generalFormItems, OnRequest request) {
        // The root is stored even when the method returns early, so getRootLayout reflects the
        // latest call.
        this.rootLayout = rootLayout;
        // Having nothing to build counts as success, but no mapping is created, so isShow returns
        // false afterwards.
        if (rootLayout == null || CollectionUtils.isEmpty(generalFormItems)) {
            return true;
        }

        mApprovalMapping = new ApprovalMapping(rootLayout, mInflater, request, mActivity, mSourceType, mBundle, mInputTextGravity);
        mApprovalMapping.setFormValues(mFormValues);
        mApprovalMapping.setParentTagName(mParentTagName);
        mApprovalMapping.setPosition(mPosition);

        if (!TextUtils.isEmpty(formName)) {
            mApprovalMapping.addFormName(formName);
        }

        int length = generalFormItems.size();
        for (int i = 0; i < length; i++) {
            GeneralFormFieldDTO item = generalFormItems.get(i);
            String fieldType = item.getFieldType();
            // A missing field type aborts with false, yet views already added for earlier items
            // stay in editViews and in the layout.
            if (TextUtils.isEmpty(fieldType)) {
                return false;
            }
            // An unknown type code fails in the same partial way as a missing one.
            GeneralFormFieldType generalFormFieldType = GeneralFormFieldType.fromCode(fieldType);
            if (generalFormFieldType == null) {
                return false;
            }
            // Plain input types get a line divider, which is given editViews; the composite
            // contact, leave, trip, overtime, outing and punch types get a gap line instead. All
            // other types get no separator.
            switch (generalFormFieldType) {
                case NUMBER_TEXT:
                case INTEGER_TEXT:
                case SINGLE_LINE_TEXT:
                case MULTI_LINE_TEXT:
                case IMAGE:
                case FILE:
                case DATE:
                case DROP_BOX:
                case MULTI_SELECT:
                    mApprovalMapping.addLineDivider(item, editViews);
                    break;
                case CONTACT:
                case ASK_FOR_LEAVE:
                case BUSINESS_TRIP:
                case OVERTIME:
                case GO_OUT:
                case ABNORMAL_PUNCH:
                    mApprovalMapping.addGapLine();
                    break;
                default:
                    break;
            }
            // The mapping may return null for an item; that item then adds no view, although a
            // separator may already be placed.
            EditView view = mApprovalMapping.getEditView(item);
            if (view != null) {
                editViews.add(view);
            }
        }

        return true;
    }

    public boolean isShow() {
        if (mApprovalMapping != null) {
            // Decided by the mapping from the collected views.
            return mApprovalMapping.isShow(editViews);
        }
        return false;
    }

    /**
     * 获取输入数值的类型字段
     * <p>
     * {@link GeneralFormFieldType#INTEGER_TEXT}
     */
    public List<EditNumberInput> getEditNumberInputs() {
        // Each typed getter filters editViews by runtime type into a new list, so changing the
        // result does not change editViews.
        List<EditNumberInput> editNumberInputList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditNumberInput) {
                editNumberInputList.add((EditNumberInput) editView);
            }
        }
        return editNumberInputList;
    }

    /**
     * 获取多输入行文本表单字段
     * <p>
     * {@link GeneralFormFieldType#MULTI_LINE_TEXT}
     */
    public List<EditTextMultiLineInput> getEditTexts() {
        List<EditTextMultiLineInput> editTextInputList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditTextMultiLineInput) {
                editTextInputList.add((EditTextMultiLineInput) editView);
            }
        }
        return editTextInputList;
    }

    /**
     * 获取单输入行文本表单字段
     * <p>
     * {@link GeneralFormFieldType#SINGLE_LINE_TEXT}
     */
    public List<EditTextInput> getEditTextInputs() {
        List<EditTextInput> editTextInputList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditTextInput) {
                editTextInputList.add((EditTextInput) editView);
            }
        }
        return editTextInputList;
    }

    /**
     * 获取图片表单字段
     * <p>
     * {@link GeneralFormFieldType#IMAGE}
     */
    public List<EditAttachments> getEditAttachmentses() {
        List<EditAttachments> editAttachmentsList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditAttachments) {
                editAttachmentsList.add((EditAttachments) editView);
            }
        }
        return editAttachmentsList;
    }

    /**
     * 获取文件表单字段
     * <p>
     * {@link GeneralFormFieldType#FILE}
     */
    public List<EditFile> getEditFiles() {
        List<EditFile> editFileList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditFile) {
                editFileList.add((EditFile) editView);
            }
        }
        return editFileList;
    }

    /**
     * 获取日期选择表单字段
     * <p>
     * {@link GeneralFormFieldType#DATE}
     */
    public List<EditNewDateTimePicker> getEditNewDateTimePickers() {
        List<EditNewDateTimePicker> editNewDateTimePickersList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditNewDateTimePicker) {
                editNewDateTimePickersList.add((EditNewDateTimePicker) editView);
            }
        }
        return editNewDateTimePickersList;
    }

    /**
     * 获取选择表单字段
     * <p>
     * {@link GeneralFormFieldType#MULTI_SELECT} or
     * {@link GeneralFormFieldType#DROP_BOX}
     */
    public List<EditPickerInput> getEditPickerInputs() {
        List<EditPickerInput> editPickerInputsList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditPickerInput) {
                editPickerInputsList.add((EditPickerInput) editView);
            }
        }
        return editPickerInputsList;
    }

    /**
     * 获取子表单表单字段
     */
    public List<SubFormView> getSubFormViews() {
        List<SubFormView> subFormViewList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof SubFormView) {
                subFormViewList.add((SubFormView) editView);
            }
        }
        return subFormViewList;
    }

    /**
     * 获取企业人员联系方式表单字段
     * <p>
     * {@link GeneralFormFieldType#CONTACT}
     */
    public List<EditEnterpriseContact> getEditEnterpriseContact() {
        List<EditEnterpriseContact> editEnterpriseContactList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditEnterpriseContact)
                editEnterpriseContactList.add((EditEnterpriseContact) editView);
        }
        return editEnterpriseContactList;
    }

    /**
     * 获取请假表单字段
     */
    public List<EditAskForLeave> getEditAskForLeave() {
        List<EditAskForLeave> editAskForLeaveList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditAskForLeave)
                editAskForLeaveList.add((EditAskForLeave) editView);
        }
        return editAskForLeaveList;
    }

    /**
     * 获取考勤审批表单字段
     */
    public List<EditAttendanceApproval> getEditAttendanceApproval() {
        List<EditAttendanceApproval> editAttendanceApprovalList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditAttendanceApproval)
                editAttendanceApprovalList.add((EditAttendanceApproval) editView);
        }
        return editAttendanceApprovalList;
    }

    /**
     * 获取异常打卡表单字段
     */
    public List<EditPunchException> getEditPunchException() {
        List<EditPunchException> editPunchExceptionList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditPunchException)
                editPunchExceptionList.add((EditPunchException) editView);
        }
        return editPunchExceptionList;
    }


    /**
     * 获取离职审批表单字段
     */
    public List<DimissionApproval> getDimissionApprovals() {
        List<DimissionApproval> dimissionApprovalList = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof DimissionApproval)
                dimissionApprovalList.add((DimissionApproval) editView);
        }
        return dimissionApprovalList;
    }

    public List<EditView> getEditViews() {
        // The internal list itself is returned, so changes made through it affect validation,
        // value collection and title sizing.
        return editViews;
    }

    /**
     * 检查表单数据是否合法
     */
    public boolean checkValid() {
        // Stops at the first invalid view, so later views are not checked; with no views the
        // result is true.
        boolean valid = true;
        for (EditView editView : getEditViews()) {
            if (!editView.checkValid()) {
                return false;
            }
        }
        return valid;
    }

    public boolean isEmpty() {
        // True only when every view reports empty, which includes the case of no views at all.
        boolean empty = true;
        for (EditView editView : getEditViews()) {
            if (!editView.isEmpty()) {
                return false;
            }
        }
        return empty;
    }

    /** 设置表单字段的值 */
    public void setFormValues(Map<String, String> formValues) {
        // This only reaches the views if called before inflateLayout, because the map is handed to
        // the mapping there.
        mFormValues = formValues;
    }

    /** 子表单中的字段以 "标签名.位置" 作为键 */
    public Map<String, String> getFormValues() {
        // Replaces any map given to setFormValues with a new one built from the current views. For
        // example, tag "amount" at position 2 gives the key "amount.2".
        int size = editViews.size();
        mFormValues = new HashMap<>();
        for (int i = 0; i < size; i++) {
            EditView editView = editViews.get(i);
            String key = mPosition < 0 ? editView.getTagName() : editView.getTagName() + "." + mPosition;
            // If two views share a tag name, the later view's value overwrites the earlier one.
            mFormValues.put(key, editView.getString());
        }
        return mFormValues;
    }

    public int getSize() {
        return editViews.size();
    }

    /**
     * 获取各字段中最大的标题宽度
     */
    public int getTitleSize() {
        // Returns the largest title width among the views, or 0 when there are none.
        int maxSize = 0;
        for (EditView editView : editViews) {
            int size = editView.getTitleSize();
            maxSize = size > maxSize ? size : maxSize;
        }
        return maxSize;
    }

    /**
     * Applies one width to every view, so the result of getTitleSize can be passed in to line up
     * all titles.
     */
    public void setTitleSize(int titleSize) {
        for (EditView editView : editViews) {
            editView.setTitleSize(titleSize);
        }
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public void clear() {
        // Only the list is emptied; the views stay in rootLayout, and the mapping and position are
        // kept.
        if (editViews != null) {
            editViews.clear();
        }
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }
}
