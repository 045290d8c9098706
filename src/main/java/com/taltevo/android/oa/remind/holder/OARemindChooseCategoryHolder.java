/*
 * Shows one category in a pick-a-category list, with a tick icon marking the chosen one. bindData
 * sets only the name and the click target. The caller must therefore also call setSelected and
 * setShowDivider on every bind to clear state left over from a recycled row.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OARemindChooseCategoryHolder extends RecyclerView.ViewHolder {
    private TextView mTvOARemindChooseCategory;
    private ImageView mIvOARemindChooseCategory;
    private View mVDivider;

    public OARemindChooseCategoryHolder(Context context) {
        super(inflate(context));
        mTvOARemindChooseCategory = (TextView) itemView.findViewById(R.id.tv_oa_remind_choose_category);
        mIvOARemindChooseCategory = (ImageView) itemView.findViewById(R.id.iv_oa_remind_choose_category);
        mVDivider = itemView.findViewById(R.id.v_divider);
    }

    /**
     * dto must not be null, because its name is read at once; the same object is handed to the
     * listener on click.
     */
    public void bindData(final OARemindCategoryBean dto) {
        mTvOARemindChooseCategory.setText(dto.getName());
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mListener!=null){
                    mListener.onItemClick(dto);
                }
            }
        });
    }

    public void setSelected(boolean select){
        if(select){
            mIvOARemindChooseCategory.setVisibility(View.VISIBLE);
        }else{
            mIvOARemindChooseCategory.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tick's visibility is the only selection state. This returns whatever the last
     * setSelected call set, or the layout's initial visibility if setSelected was never called.
     */
    public boolean isSelected(){
        return mIvOARemindChooseCategory.getVisibility() == View.VISIBLE;
    }

    /**
     * Hidden dividers stay INVISIBLE so the row keeps its height.
     */
    public void setShowDivider(boolean border){
        if(border){
            mVDivider.setVisibility(View.VISIBLE);
        }else{
            mVDivider.setVisibility(View.INVISIBLE);
        }
    }

    private static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_choose_category, null);
    }


    public interface OnItemClickListener {
        void onItemClick(OARemindCategoryBean bean);
    }

    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
