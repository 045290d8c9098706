/*
 * Shows a row of tabs in one of two modes chosen by setListType. In category mode, position 0 is
 * an extra entry with no bean and each later position shows the category one index earlier. In
 * sharing-person mode, positions map one to one. Selection is kept as ids, and a tap sets one id
 * while clearing the other. The tap then calls the matching listener and then
 * notifyCategoryDataSetChanged, which drops a category id missing from the list before redrawing.
 * Binding highlights a tab whose id equals the stored id, and a null category id highlights the
 * leading entry.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindCategoryTabHolder;
import com.taltevo.android.oa.remind.holder.OARemindSharingPersonHolder;
import com.taltevo.rest.remind.SharingPersonDTO;

import java.util.List;

public class OARemindCategoryTabAdapter extends RecyclerView.Adapter {

    /**
     * View type codes, distinct from the 0/1 values of mListType: mode 0 yields type 1 and mode 1
     * yields type 2.
     */
    private static final int ITEM_VIEW_TYPE_CATEGORY = 1;
    private static final int ITEM_VIEW_TYPE_SHARING_PERSON = 2;
    // 0: category tabs, 1: sharing person tabs
    private int mListType = 0;

    private List<OARemindCategoryBean> mRemindCategories;
    private List<SharingPersonDTO> mSharingPersonList;
    private OnCategoryTabClickListener mOnCategoryTabClickListener;
    private OnShareMemberClickListener mOnShareMemberClickListener;

    /**
     * Null means the leading, bean-less category entry is the selected tab.
     */
    private Long mSelectedCategoryId = null;
    /**
     * Null means no sharing person is selected; then only a null list element would be
     * highlighted.
     */
    private Long mSelectedSharingPersonId = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == ITEM_VIEW_TYPE_CATEGORY){
            OARemindCategoryTabHolder categoryHolder = new OARemindCategoryTabHolder(parent.getContext());
            holder = categoryHolder;
            categoryHolder.setOnItemClickListener(new OARemindCategoryTabHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindCategoryBean categoryBean) {
                    // The leading entry passes a null bean, so tapping it resets the id to null,
                    // which binding treats as selecting that entry.
                    mSelectedCategoryId = categoryBean == null ? null : categoryBean.getId();
                    mSelectedSharingPersonId = null;
                    if(mOnCategoryTabClickListener != null){
                        mOnCategoryTabClickListener.onCategoryTabClick(categoryBean);
                    }
                    // Runs after the listener so that a list replaced inside the callback is the
                    // one checked for the stale selected id.
                    notifyCategoryDataSetChanged();
                }
            });
        }else{
            OARemindSharingPersonHolder sharingPersonHolder = new OARemindSharingPersonHolder(parent.getContext());
            holder = sharingPersonHolder;
            sharingPersonHolder.setOnItemClickListener(new OARemindSharingPersonHolder.OnItemClickListener() {
                @Override
                public void onItemClick(SharingPersonDTO sharingPerson) {
                    mSelectedCategoryId = null;
                    mSelectedSharingPersonId = sharingPerson.getUserId();
                    if(mOnShareMemberClickListener != null){
                        mOnShareMemberClickListener.onShareMemberClick(sharingPerson);
                    }
                    notifyCategoryDataSetChanged();
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == ITEM_VIEW_TYPE_CATEGORY){
            OARemindCategoryTabHolder categoryHolder = (OARemindCategoryTabHolder) holder;
            OARemindCategoryBean categoryBean = null;
            // Position 0 has no bean; position p shows index p - 1, so with 3 categories there are
            // 4 tabs and position 3 shows index 2.
            if(position > 0){
                categoryBean = mRemindCategories.get(position - 1);
            }
            categoryHolder.bindData(categoryBean);
            if(mSelectedCategoryId == null){
                if(categoryBean == null){
                    categoryHolder.setSelected(true);
                }else{
                    categoryHolder.setSelected(false);
                }
            }else{
                if(categoryBean == null){
                    categoryHolder.setSelected(false);
                }else{
                    // Compares unboxed values; comparing the two Long objects with == would
                    // compare references instead.
                    if(mSelectedCategoryId.longValue() == categoryBean.getId().longValue()){
                        categoryHolder.setSelected(true);
                    }else{
                        categoryHolder.setSelected(false);
                    }
                }
            }
        }else{
            // Sharing-person mode has no leading entry, so positions index the list directly.
            SharingPersonDTO sharingPerson = mSharingPersonList.get(position);
            OARemindSharingPersonHolder sharingPersonHolder = (OARemindSharingPersonHolder) holder;
            sharingPersonHolder.bindData(sharingPerson);
            if(mSelectedSharingPersonId == null){
                if(sharingPerson == null){
                    sharingPersonHolder.setSelected(true);
                }else{
                    sharingPersonHolder.setSelected(false);
                }
            }else{
                if(sharingPerson == null){
                    sharingPersonHolder.setSelected(false);
                }else{
                    if(mSelectedSharingPersonId.longValue() == sharingPerson.getUserId().longValue()){
                        sharingPersonHolder.setSelected(true);
                    }else{
                        sharingPersonHolder.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // the first category tab (null bean) is the extra "all" entry
        if(mListType == 0){
            // With 3 categories this gives 4 tabs; with a null list only the leading entry
            // remains.
            size = mRemindCategories == null ? 0 : mRemindCategories.size() ;
            size += 1;
        }else{
            size = mSharingPersonList == null ? 0 : mSharingPersonList.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if(mListType == 0){
            return ITEM_VIEW_TYPE_CATEGORY;
        }
        return ITEM_VIEW_TYPE_SHARING_PERSON;
    }

    public void setOnCategoryTabClickListener(OnCategoryTabClickListener l){
        this.mOnCategoryTabClickListener = l;
    }

    public void setOnShareMemberClickListener(OnShareMemberClickListener l){
        this.mOnShareMemberClickListener = l;
    }

    /**
     * Neither setter notifies; call notifyCategoryDataSetChanged afterwards so a removed selection
     * is also cleared.
     */
    public void setRemindCategories(List<OARemindCategoryBean> list){
        this.mRemindCategories = list;
    }

    public void setShareMembers(List<SharingPersonDTO> list){
        this.mSharingPersonList = list;
    }


    /**
     * Any value other than 1 selects category mode. The adapter is not refreshed here, so the
     * caller must notify after switching.
     */
    public void setListType(int listType) {
        if(listType == 1){
            mListType = 1;
        }else{
            mListType = 0;
        }
    }

    public interface OnCategoryTabClickListener{
        void onCategoryTabClick(OARemindCategoryBean categoryBean);
    }

    public interface OnShareMemberClickListener{
        void onShareMemberClick(SharingPersonDTO sharingPersonDTO);
    }

    /**
     * Linear search by id; returns null when the leading entry is selected, when no list is set,
     * or when the id is not in the list.
     */
    public OARemindCategoryBean getSelectedCategory(){
        if(mRemindCategories != null){
            if(mSelectedCategoryId != null){
                for (OARemindCategoryBean categoryBean : mRemindCategories) {
                    if(categoryBean.getId().longValue() == mSelectedCategoryId.longValue()){
                        return categoryBean;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Same lookup for the sharing-person id; returns null when nothing matches.
     */
    public SharingPersonDTO getSelctedSharingPerson(){
        if(mSharingPersonList != null){
            if(mSelectedSharingPersonId != null){
                for (SharingPersonDTO sharingPersonDTO : mSharingPersonList) {
                    if(mSelectedSharingPersonId.longValue() == sharingPersonDTO.getUserId().longValue()){
                        return sharingPersonDTO;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Only the category id is validated here; the sharing-person id is kept as is. For example, a
     * selected id 7 against a new list with ids 3 and 5 becomes null, so the leading entry is
     * highlighted.
     */
    public void notifyCategoryDataSetChanged(){
        // clear the selection if the selected category is no longer in the list
        if(mSelectedCategoryId != null && mRemindCategories != null){
            boolean isSelectedCategoryDeleted = true;
            for (OARemindCategoryBean categoryBean : mRemindCategories) {
                if(mSelectedCategoryId.longValue() == categoryBean.getId().longValue()){
                    isSelectedCategoryDeleted = false;
                    break;
                }
            }
            if(isSelectedCategoryDeleted){
                mSelectedCategoryId = null;
            }
        }
        notifyDataSetChanged();
    }


}
