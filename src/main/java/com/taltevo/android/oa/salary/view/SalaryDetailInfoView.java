/*
 * Builds a vertical block of label/value rows, one for each salary entry, with thin divider lines
 * between the rows. bindData clears the container and creates a fresh PaySlipKeyValueView for each
 * entry. For each one it calls getView before bindData, because that view's text fields exist only
 * after getView. It then appends the row, with a divider after every row except the last. The
 * container is inflated lazily and kept, so the view returned by getView stays the same across
 * rebinds.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.rest.salary.SalaryPeriodEmployeeEntityDTO;

import java.util.List;

public class SalaryDetailInfoView {

    private static final String TAG = "SalaryDetailInfoView";

    private LinearLayout mContainer;
    private Context mContext;
    private PictureView mPictureView;


    public SalaryDetailInfoView(Context context) {
        mContext = context;
    }

    public View getView() {
        if (null == mContainer) {
            mContainer = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_salary_detail_info, null);
        }
        return mContainer;
    }

    public void bindData(List<SalaryPeriodEmployeeEntityDTO> entityList) {
        // Lets bindData be called before getView without the container being null.
        if(mContainer == null){
            getView();
        }

        // A null list keeps the rows already shown; an empty list clears them all and adds
        // nothing.
        if (null != entityList) {
            mContainer.removeAllViews();
            if(mPictureView != null){
                mPictureView.clearData();
            }

            for (int i = 0; i < entityList.size(); i++) {
                SalaryPeriodEmployeeEntityDTO dto = entityList.get(i);

                BaseItemView itemView = new PaySlipKeyValueView(mContext);
                BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                keyValue.setKey(dto.getGroupEntityName());
                keyValue.setValue(dto.getSalaryValue());
                keyValue.setType(BaseItemView.KeyValueType.KEY_VALUE);

                // getView must run before bindData, since the key/value view creates its text
                // fields there.
                View key_valueView = itemView.getView();
                itemView.bindData(keyValue);

                int index = mContainer.indexOfChild(key_valueView);
                // Adds the row only if it is not already a child of the container.
                if (index < 0) {
                    mContainer.addView(key_valueView);
                    // Puts a divider after every row except the last, so three entries give row,
                    // line, row, line, row: five children in all.
                    if(i!=entityList.size()-1){
                        mContainer.addView(line());
                    }
                }
            }
        }
    }

    private View line() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        // The divider is full width and one pixel high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The divider is inset 16dp on the left; at a density of 2.0 that is 32px.
        layoutParams.leftMargin = dp2px(mContext, 16);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private int dp2px(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // applyDimension returns a float, and the cast to int drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    private int sp2px(Context context, int sp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

}
