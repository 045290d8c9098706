/*
 * Backs a drag-reorderable list of remind categories: the caller supplies the list with
 * setCategoryList, each row is an OARemindCategoryHolder bound to the bean at its position, and
 * row taps go to the registered category click listener. onMove swaps entries in that same list in
 * place and raises a flag that the caller reads with getNeedSort and clears with setNeedSort, to
 * learn whether the order changed. Swipes do nothing and every row may be dragged.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindCategoryHolder;

import java.util.Collections;
import java.util.List;

public class OARemindCategoryListAdapter extends OARemindItemTouchAdapter {

    /**
     * Held by reference, so swaps made by onMove also reorder the caller's list.
     */
    private List<OARemindCategoryBean> mRemindCategoryList;
    private OnOARemindCategoryClickListener mOnOARemindCategoryClickListener;
    /**
     * Becomes true on the first swap made by onMove and stays true until the caller passes false
     * to setNeedSort.
     */
    private boolean needSort = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OARemindCategoryHolder holder = new OARemindCategoryHolder(parent.getContext());
        holder.setOnItemClickListener(new OARemindCategoryHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindCategoryBean bean) {
                if(mOnOARemindCategoryClickListener != null){
                    mOnOARemindCategoryClickListener.onOARemindCategoryClick(bean);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OARemindCategoryHolder oaRemindCategoryHolder = (OARemindCategoryHolder) holder;
        // getItemCount reports 0 while the list is null, so binding is only reached once a list is
        // set.
        OARemindCategoryBean bean = mRemindCategoryList.get(position);
        oaRemindCategoryHolder.bindDTO(bean);
    }

    @Override
    public int getItemCount() {
        return mRemindCategoryList == null ? 0 : mRemindCategoryList.size();
    }


    /**
     * Does not notify the RecyclerView; the caller must refresh after replacing the list.
     */
    public void setCategoryList(List<OARemindCategoryBean> mRemindCategoryList) {
        this.mRemindCategoryList = mRemindCategoryList;
    }

    public List<OARemindCategoryBean> getCategoryList(){
        return this.mRemindCategoryList;
    }

    @Override
    public void onMove(int from, int to) {
        int itemCount = mRemindCategoryList.size();
        // Moves that touch an index at or past the end are ignored; with 5 items, a move from 2 to
        // 5 changes nothing and leaves needSort unchanged.
        if(from < itemCount && to < itemCount){
            Collections.swap(mRemindCategoryList, from, to);
            notifyItemMoved(from, to);
            needSort = true;
        }
    }

    @Override
    public void onSwiped(int position) {
    }

    @Override
    public boolean canDrag(int postion) {
        return true;
    }

    public void setNeedSort(boolean needSort){
        this.needSort = needSort;
    }

    public boolean getNeedSort(){
        return needSort;
    }


    public interface OnOARemindCategoryClickListener{
        void onOARemindCategoryClick(OARemindCategoryBean categoryBean);
    }

    public void setOnOARemindCategoryClickListener(OnOARemindCategoryClickListener l){
        this.mOnOARemindCategoryClickListener = l;
    }

}
