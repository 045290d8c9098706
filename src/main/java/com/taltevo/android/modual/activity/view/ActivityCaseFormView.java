/*
 * Shows a subform field as a titled container of nested field views. bindData parses the value as
 * JSON holding subforms and walks each subform's fields. It maps each field type to a text,
 * picture, file or nested form view, adds that view with divider lines, and binds the field to it.
 * A SUBFORM field creates another instance of this class, so nesting goes as deep as the data
 * does.
 */
package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;

import java.util.List;

/**
 * 活动详情页表单组件
 */
public class ActivityCaseFormView extends ActivityBaseItemView {
    public static final String TAG = "OACaseInfoViewGroup";
    public TextView mTitle;
    public ViewGroup mContainer;
    public LinearLayout mContentContainer;

    public ActivityCaseFormView(Context context) {
        super(context);
    }

    /**
     * Builds a 1px, full-width divider in the sdk_color_107 color.
     */
    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));//分割线颜色
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));//分割线高度
        return line;
    }

    @Override
    public void bindData(GeneralFormFieldDTO generalFormFieldDTO) {
        // Inflates on demand, so bindData can be called without an earlier getView call.
        if (null == mContainer) {
            getView();
        }
        if (null == generalFormFieldDTO) {
            return;
        }

        // Old children are cleared so that binding again replaces the content rather than adding
        // to it.
        mContentContainer.removeAllViews();
        final String fieldNameDTO = generalFormFieldDTO.getFieldName();
        String fieldValue = generalFormFieldDTO.getFieldValue();//String,获取内容为一个json
        mTitle.setText(TextUtils.isEmpty(fieldNameDTO) ? "" : fieldNameDTO);
        if (!Utils.isNullString(fieldValue)) {
            // Unlike the file view, this parse is not wrapped in try/catch, so a parse exception
            // reaches the caller.
            GeneralFormSubFormValue generalFormSubFormValue = GsonHelper.fromJson(fieldValue, GeneralFormSubFormValue.class);
            // A value with no subforms leaves the title set and the container empty.
            if (generalFormSubFormValue == null || generalFormSubFormValue.getSubForms() == null) {
                return;
            }
            List<GeneralFormSubFormValueDTO> subForms = generalFormSubFormValue.getSubForms();
            for (GeneralFormSubFormValueDTO subFormValue : subForms) {
                List<GeneralFormFieldDTO> formFields = subFormValue.getFormFields();
                if (formFields == null) {
                    continue;
                }
                for (int i=0; i<formFields.size(); i++) {
                    GeneralFormFieldDTO formFiled = formFields.get(i);
                    // Codes that fromCode cannot map give null and are skipped.
                    GeneralFormFieldType type = GeneralFormFieldType.fromCode(formFiled.getFieldType());
                    if (type == null){
                        continue;
                    }

                    ActivityBaseItemView itemView = null;

                    // Types not listed here leave itemView null and are skipped below.
                    switch (type){
                        case NUMBER_TEXT:
                        case INTEGER_TEXT:
                        case SINGLE_LINE_TEXT:
                        case DROP_BOX:
                        case MULTI_LINE_TEXT:
                        case DATE:
                        case MULTI_SELECT:
                            itemView = new ActivityMultiTextView(mContext);
                            break;
                        case IMAGE:
                            itemView = new ActivityPictureView(mContext);
                            break;
                        case FILE:
                            itemView = new ActivityCaseFileView(mContext);
                            break;
                        case SUBFORM:
                            itemView = new ActivityCaseFormView(mContext);
                            break;
                    }
                    if (itemView == null) {
                        continue;
                    }
                    View view = itemView.getView();
                    int indexOfChild = mContentContainer.indexOfChild(view);
                    if (indexOfChild < 0) {
                        mContentContainer.addView(view);
                        // The divider test uses the field's position in its own subform. Two
                        // subforms of two fields each give field, line, field, field, line, field,
                        // with no line between the subforms. If the last field is skipped, the
                        // line added after the field before it ends that subform.
                        if (i != (formFields.size() - 1)) {
                            mContentContainer.addView(line());
                        }
                    }
                    // Binding comes after getView at 529, which matters for the file view, since
                    // its bindData relies on views that only getView inflates.
                    itemView.bindData(formFiled);
                }
            }
        }
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            // Inflated once with no parent, and reused on later calls.
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_case_form_view, null);
            mContentContainer = (LinearLayout) mContainer.findViewById(R.id.content_container);
            mTitle = (TextView) mContainer.findViewById(R.id.case_title);
        }
        return mContainer;
    }
}
