/*
 * Backs a RecyclerView of reminder search results in one of two modes: the user's own reminders
 * (mListType 0) or shared ones (any other value). In each mode the rows are the undone list
 * followed by the done list, so positions run across both lists. The caller fills the lists with
 * the set, add and clear methods and picks the mode with setListType. None of these notify the
 * RecyclerView, so the caller must do that. Ticking a row in self mode sends a status update with
 * this adapter as callback, and a successful reply asks the hosting search activity to refresh.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindSelfHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;
import com.taltevo.android.oa.remind.rest.UpdateRemindStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;

import java.util.ArrayList;
import java.util.List;

public class OARemindSearchListAdapter extends RecyclerView.Adapter implements RestCallback {

    /**
     * getItemViewType gives every row the same one of these two types, chosen only by mListType.
     */
    private static final int ITEM_VIEW_TYPE_SELF = 1;
    private static final int ITEM_VIEW_TYPE_SHARE = 2;

    private OnItemClickListener mOnItemClickListener;
    private BaseFragmentActivity mActivity;
    private List<OARemindBean> mSelfRemindUndoList;
    private List<OARemindBean> mSelfRemindDoneList;
    private List<OARemindBean> mShareRemindUndodList;
    private List<OARemindBean> mShareRemindDoneList;
    /**
     * Zero selects the self lists and any other value selects the shared lists. It is also passed
     * to the click listener with each tapped bean.
     */
    private byte mListType;

    public OARemindSearchListAdapter(BaseFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_VIEW_TYPE_SELF gets a share holder, so the else branch
        // covers type 2 and any unexpected value.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_VIEW_TYPE_SELF) {
            holder = new OARemindSelfHolder(parent.getContext());
            ((OARemindSelfHolder) holder).setOnItemClickListener(new OARemindSelfHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean bean) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, mListType);
                    }
                }
            });
            ((OARemindSelfHolder) holder).setOnRemindStatusChangeListener(new OARemindSelfHolder.OnRemindStatusChangeListener() {
                @Override
                public void onRemindStatusChange(OARemindBean bean, boolean isChecked) {
                    // The request is sent with whatever status the bean holds at this moment,
                    // because updateRemindStatus reads bean.getStatus() and does not use
                    // isChecked.
                    updateRemindStatus(bean, isChecked);
                    if (isChecked) {
                        // The vibration happens only when a row is checked, never when it is
                        // unchecked.
                        OAVibratorUtils.vibrator(mActivity, 20);
                    }
                }
            });
        } else {
            holder = new OARemindShareHolder(parent.getContext());
            ((OARemindShareHolder) holder).setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean bean) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, mListType);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The undone list fills positions 0 to size-1 and the done list follows it. For example,
        // with 3 undone items, position 4 binds done.get(4 - 3) = done.get(1). If the undone list
        // is null or empty, the position indexes the done list directly.
        if (mListType == 0) {
            ((OARemindSelfHolder) holder).bindData(
                    mSelfRemindUndoList != null && mSelfRemindUndoList.size() > 0 ?
                            (mSelfRemindUndoList.size() > position ? mSelfRemindUndoList.get(position) : mSelfRemindDoneList.get(position - mSelfRemindUndoList.size())) :
                            mSelfRemindDoneList.get(position));
        } else {
            ((OARemindShareHolder) holder).bindData(
                    mShareRemindUndodList != null && mShareRemindUndodList.size() > 0 ?
                            (mShareRemindUndodList.size() > position ? mShareRemindUndodList.get(position) : mShareRemindDoneList.get(position - mShareRemindUndodList.size())) :
                            mShareRemindDoneList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemCount is 0 until lists are set or added.
        int count = 0;
        if (mListType == 0) {
            count += (mSelfRemindUndoList == null ? 0 : mSelfRemindUndoList.size());
            count += (mSelfRemindDoneList == null ? 0 : mSelfRemindDoneList.size());
        } else {
            count += (mShareRemindUndodList == null ? 0 : mShareRemindUndodList.size());
            count += (mShareRemindDoneList == null ? 0 : mShareRemindDoneList.size());
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Switching mode changes the holder type of every row at once, so the adapter must be
        // notified after setListType for the cast in onBindViewHolder to match.
        return mListType == 0 ? ITEM_VIEW_TYPE_SELF : ITEM_VIEW_TYPE_SHARE;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success the adapter only asks the activity to refresh, and only when it is hosted by
        // OARemindSearchActivity. The adapter's own lists are not changed here.
        if (mActivity instanceof OARemindSearchActivity) {
            ((OARemindSearchActivity) mActivity).refresh();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int handleCode, String errorDescription) {
        // Failed status updates are ignored: nothing is reverted and no refresh is made.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The caller's list object is kept rather than copied, so later add and clear calls change
     * that same list.
     */
    public void setSelfRemindUndoList(List<OARemindBean> selfRemindUndoList) {
        this.mSelfRemindUndoList = selfRemindUndoList;
    }

    /**
     * A null field becomes a new empty list even when the input is null or empty. A null or empty
     * input then adds nothing.
     */
    public void addSelfRemindUndoList(List<OARemindBean> selfRemindUndoList) {
        if (mSelfRemindUndoList == null) {
            mSelfRemindUndoList = new ArrayList<>();
        }
        if (selfRemindUndoList != null && !selfRemindUndoList.isEmpty()) {
            mSelfRemindUndoList.addAll(selfRemindUndoList);
        }
    }

    /**
     * The list is emptied in place and the object is kept. A null field stays null.
     */
    public void clearSelfRemindUndoList() {
        if (mSelfRemindUndoList != null) {
            mSelfRemindUndoList.clear();
        }
    }

    public void setSelfRemindDoneList(List<OARemindBean> selfRemindDoneList) {
        this.mSelfRemindDoneList = selfRemindDoneList;
    }

    public void addSelfRemindDoneList(List<OARemindBean> selfRemindDoneList) {
        if (mSelfRemindDoneList == null) {
            mSelfRemindDoneList = new ArrayList<>();
        }
        if (selfRemindDoneList != null && !selfRemindDoneList.isEmpty()) {
            mSelfRemindDoneList.addAll(selfRemindDoneList);
        }
    }

    public void clearSelfRemindDoneList() {
        if (mSelfRemindDoneList != null) {
            mSelfRemindDoneList.clear();
        }
    }

    public void setShareRemnidUndoList(List<OARemindBean> shareRemindUndoList) {
        this.mShareRemindUndodList = shareRemindUndoList;
    }

    public void addShareRemindUndoList(List<OARemindBean> shareRemindUndoList) {
        if (mShareRemindUndodList == null) {
            mShareRemindUndodList = new ArrayList<>();
        }

        if (shareRemindUndoList != null && !shareRemindUndoList.isEmpty()) {
            mShareRemindUndodList.addAll(shareRemindUndoList);
        }
    }

    public void clearShareRemindUndoList() {
        if (mShareRemindUndodList != null) {
            mShareRemindUndodList.clear();
        }
    }

    public void setShareRemnidDoneList(List<OARemindBean> shareRemindDoneList) {
        this.mShareRemindDoneList = shareRemindDoneList;
    }

    public void addShareRemindDoneList(List<OARemindBean> shareRemindDoneList) {
        if (mShareRemindDoneList == null) {
            mShareRemindDoneList = new ArrayList<>();
        }

        if (shareRemindDoneList != null && !shareRemindDoneList.isEmpty()) {
            mShareRemindDoneList.addAll(shareRemindDoneList);
        }
    }

    public void clearShareRemindDoneList() {
        if (mShareRemindDoneList != null) {
            mShareRemindDoneList.clear();
        }
    }

    /**
     * The new mode takes effect only once the RecyclerView is notified, because both the row count
     * and the view type depend on it.
     */
    public void setListType(byte listType) {
        this.mListType = listType;
    }

    /**
     * Builds the command from the bean's id, its current status and the workbench org id as owner.
     * The request is sent with this adapter as its callback, and the adapter's toString() is
     * passed alongside the call to RestRequestManager.
     */
    private void updateRemindStatus(OARemindBean bean, boolean isChecked) {
        UpdateRemindStatusCommand command = new UpdateRemindStatusCommand();
        command.setRemindId(bean.getId());
        command.setOwnerId(WorkbenchHelper.getOrgId());
        command.setStatus(bean.getStatus());

        UpdateRemindStatusRequest request = new UpdateRemindStatusRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    /**
     * The list type comes with each tap, so one handler can tell own reminders from shared ones.
     */
    public interface OnItemClickListener {
        void onItemClick(OARemindBean bean, byte listType);
    }

    /**
     * Looks only at the two self lists, whatever mListType is. A null list counts as empty.
     */
    public boolean isSelfEmpty() {
        boolean isUndoEmpty = true;
        if (mSelfRemindUndoList != null && mSelfRemindUndoList.size() > 0) {
            isUndoEmpty = false;
        }

        boolean isDoneEmpty = true;
        if (mSelfRemindDoneList != null && mSelfRemindDoneList.size() > 0) {
            isDoneEmpty = false;
        }

        return (isUndoEmpty && isDoneEmpty);
    }

    /**
     * The same as isSelfEmpty, applied to the two shared lists.
     */
    public boolean isShareEmpty() {
        boolean isUndoEmpty = true;
        if (mShareRemindUndodList != null && mShareRemindUndodList.size() > 0) {
            isUndoEmpty = false;
        }

        boolean isDoneEmpty = true;
        if (mShareRemindDoneList != null && mShareRemindDoneList.size() > 0) {
            isDoneEmpty = false;
        }

        return (isUndoEmpty && isDoneEmpty);
    }
}
