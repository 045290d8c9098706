/*
 * Lists categories for a single choice. Each row shows its bean, a divider on every row but the
 * last, and a selected mark when the bean's id equals the stored mCategoryId.
 * setSelectedCategoryId sets the initial choice. A tap stores the tapped id, reports the bean to
 * the listener and redraws every row, so the previous choice loses its mark.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindChooseCategoryHolder;

import java.util.List;

public class OARemindChooseCategoryListAdapter extends RecyclerView.Adapter {

    private List<OARemindCategoryBean> mCategoryList;
    private OnOARemindChooseCategoryClickListener mOnOARemindChooseCategoryClickListenr;

    /**
     * Primitive long with 0 standing for no choice, since setSelectedCategoryId maps null to 0.
     */
    private long mCategoryId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OARemindChooseCategoryHolder holder = new OARemindChooseCategoryHolder(parent.getContext());
        holder.setOnItemClickListener(new OARemindChooseCategoryHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindCategoryBean categoryBean) {
                // Unboxes the bean's id; the stored choice changes before the listener runs, so
                // the listener already sees the new state.
                mCategoryId = categoryBean.getId();
                if(mOnOARemindChooseCategoryClickListenr != null){
                    mOnOARemindChooseCategoryClickListenr.onOARemindChooseCategoryClick(categoryBean);
                }
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OARemindChooseCategoryHolder chooseCategoryHolder = (OARemindChooseCategoryHolder) holder;
        OARemindCategoryBean categoryBean = mCategoryList.get(position);
        chooseCategoryHolder.bindData(categoryBean);
        // Only the last row hides its divider; with 4 items position 3 has none.
        if(position >= (getItemCount()-1)){
            chooseCategoryHolder.setShowDivider(false);
        }else{
            chooseCategoryHolder.setShowDivider(true);
        }

        // The long field forces the bean's id to be unboxed, so this compares values rather than
        // references.
        if(mCategoryId == categoryBean.getId()){
            chooseCategoryHolder.setSelected(true);
        }else{
            chooseCategoryHolder.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    public void setDataList(List<OARemindCategoryBean> categoryList){
        this.mCategoryList = categoryList;
    }

    public void setSelectedCategoryId(Long categoryId){
        if(categoryId == null){
            mCategoryId = 0;
        }else{
            mCategoryId = categoryId;
        }
    }

    public interface OnOARemindChooseCategoryClickListener{
        void onOARemindChooseCategoryClick(OARemindCategoryBean categoryBean);
    }

    public void setOnOARemindChooseCategoryClickListener(OnOARemindChooseCategoryClickListener l){
        this.mOnOARemindChooseCategoryClickListenr = l;
    }

}
