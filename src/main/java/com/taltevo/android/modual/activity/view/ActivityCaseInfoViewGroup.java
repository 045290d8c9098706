/*
 * Builds the top-level form area of an activity detail page from a list of form fields. bindData
 * clears the container and picks an item view for each field by its type: text, picture, file or
 * nested form. It adds that view and a divider between fields, then binds the field to it. Unknown
 * or unhandled types are skipped. A nested form view repeats the same steps for its subform
 * fields.
 */
package com.taltevo.android.modual.activity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;

import java.util.List;

/**
 * 活动详情页表单组件
 */
public class ActivityCaseInfoViewGroup {
    public static final String TAG = "OACaseInfoViewGroup";

    /**
     * mView is the inflated root that getView returns. mContainer is the ll_container inside it,
     * which holds the field views.
     */
    public ViewGroup mView;
    public ViewGroup mContainer;
    public Context mContext;

    public ActivityCaseInfoViewGroup(Context context) {
        mContext = context;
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

    public void bindData(List<GeneralFormFieldDTO> generalFormFieldDTOList) {
        // Inflates on demand, so bindData works without an earlier getView call.
        if (null == mContainer) {
            getView();
        }
        // A null list returns before clearing, so the previous fields stay shown.
        if (null == generalFormFieldDTOList) {
            return;
        }

        // Old fields and lines are removed so that binding again replaces the list.
        mContainer.removeAllViews();

        for (int i = 0; i < generalFormFieldDTOList.size(); i++) {
            GeneralFormFieldDTO generalFormFieldDTO = generalFormFieldDTOList.get(i);
            // Codes that fromCode cannot map give null and the field is skipped.
            GeneralFormFieldType fieldType = GeneralFormFieldType.fromCode(generalFormFieldDTO.getFieldType());
            if (fieldType == null) {
                continue;
            }

            ActivityBaseItemView itemView = null;
            switch (fieldType){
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
            int indexOfChild = mContainer.indexOfChild(view);
            if (indexOfChild < 0) {
                mContainer.addView(view);
                // For 3 fields, the container holds field, line, field, line, field. A skipped
                // last field leaves a trailing line after the field before it.
                if (i != (generalFormFieldDTOList.size() - 1)) {
                    mContainer.addView(line());
                }
            }
            // Each item view's getView runs at 632, before its bindData.
            itemView.bindData(generalFormFieldDTO);
        }

    }

    /**
     * The null check is on mContainer, but the method returns the root mView that holds it.
     */
    public View getView() {
        if (mContainer == null) {
            mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_case_info_view_group, null);
            mContainer = (ViewGroup) mView.findViewById(R.id.ll_container);
        }
        return mView;
    }
}
