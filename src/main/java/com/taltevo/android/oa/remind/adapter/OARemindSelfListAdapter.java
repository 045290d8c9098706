/*
 * Shows the user's own reminders as to-do rows, then a single handle row, then done rows, which
 * the handle can collapse. The handle row exists only while the done list is non-empty. Checking
 * or unchecking a row moves its bean to the top of the other list at once and sends a status
 * update. The server reply then replaces the matching bean, and for a repeating remind it adds the
 * next instance. To-do rows can be reordered by dragging, and needSort records that the order
 * changed, for a caller that reads getTodoList and resets the flag.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.holder.OARemindHandleHolder;
import com.taltevo.android.oa.remind.holder.OARemindSelfHolder;
import com.taltevo.android.oa.remind.rest.UpdateRemindStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;
import com.taltevo.rest.remind.UpdateRemindStatusResponse;
import com.taltevo.rest.remind.UpdateRemindStatusRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OARemindSelfListAdapter extends OARemindItemTouchAdapter implements RestCallback {

    /**
     * These constants also act as row roles: to-do, the collapsible handle between the sections,
     * and done.
     */
    public static final int ITEM_VIEW_TYPE_TODO = 1;
    public static final int ITEM_VIEW_TYPE_HANDLE = 2;
    public static final int ITEM_VIEW_TYPE_DONE = 3;
    private BaseFragmentActivity mActivity;
    private List<OARemindBean> mRemindTodoList;
    private List<OARemindBean> mRemindDoneList;
    private OnItemClickListenr mOnItemClickListenr;
    /**
     * Becomes true after any swap in onMove and is never cleared by the adapter itself. The caller
     * resets it through setNeedSort.
     */
    private boolean needSort = false;
    /**
     * Even when this is true, only to-do positions can be dragged (see canDrag).
     */
    private boolean isDragable = true;
    /**
     * When true, getItemCount leaves out the done rows and keeps the handle, so the done section
     * collapses.
     */
    private boolean isHide = false;
    /**
     * Applied to every self row each time it is bound.
     */
    private boolean isShowCategory = true;

    public OARemindSelfListAdapter(BaseFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // To-do and done rows share one holder class; the view type only decides how the position
        // maps to a list.
        if (ITEM_VIEW_TYPE_TODO == viewType || ITEM_VIEW_TYPE_DONE == viewType) {
            holder = new OARemindSelfHolder(parent.getContext());

            ((OARemindSelfHolder) holder).setOnItemClickListener(new OARemindSelfHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean bean) {
                    if (mOnItemClickListenr != null) {
                        mOnItemClickListenr.onItemClick(bean);
                    }
                }
            });

            ((OARemindSelfHolder) holder).setOnRemindStatusChangeListener(new OARemindSelfHolder.OnRemindStatusChangeListener() {
                @Override
                public void onRemindStatusChange(OARemindBean bean, boolean isDoneItem) {
                    // The request goes out before the lists change, with whatever status the bean
                    // holds now.
                    updateRemindStatus(bean, isDoneItem);
                    if (isDoneItem) {
                        // remove and indexOf use OARemindBean's equals, so the bean moved here is
                        // the one equal to the tapped bean.
                        mRemindTodoList.remove(bean);
                        if (mRemindDoneList == null) {
                            mRemindDoneList = new ArrayList<>();
                        }
                        // Index 0 puts the newly changed reminder at the top of its new section.
                        mRemindDoneList.add(0, bean);

                        OAVibratorUtils.vibrator(mActivity, 20);
                    } else {
                        mRemindDoneList.remove(bean);
                        if (mRemindTodoList == null) {
                            mRemindTodoList = new ArrayList<>();
                        }
                        mRemindTodoList.add(0, bean);
                    }
                    // A full refresh is needed because the row counts of both sections and the
                    // handle's position all shift.
                    notifyDataSetChanged();
                }
            });
        } else {
            final OARemindHandleHolder oaRemindHandleHolder = new OARemindHandleHolder(parent.getContext());
            holder = oaRemindHandleHolder;
            oaRemindHandleHolder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // The holder's own shown state decides the toggle, while isHide is shared by
                    // the whole adapter. The full notify makes getItemCount add or drop the done
                    // rows.
                    if (oaRemindHandleHolder.isShow()) {
                        isHide = true;
                        oaRemindHandleHolder.hide();
                        notifyDataSetChanged();
                    } else {
                        isHide = false;
                        oaRemindHandleHolder.show();
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return holder;
    }

    /**
     * The command carries the remind id, the bean's current status and the workbench org id as
     * owner. This adapter receives the reply in onRestComplete.
     */
    private void updateRemindStatus(OARemindBean bean, boolean isDoneItem) {
        UpdateRemindStatusCommand command = new UpdateRemindStatusCommand();
        command.setRemindId(bean.getId());
        command.setOwnerId(WorkbenchHelper.getOrgId());
        command.setStatus(bean.getStatus());

        UpdateRemindStatusRequest request = new UpdateRemindStatusRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The handle row matches neither branch, so it is never bound with data.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_TODO) {
            ((OARemindSelfHolder) holder).bindData(mRemindTodoList.get(position));
            ((OARemindSelfHolder) holder).setShowCategory(isShowCategory);
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_DONE) {
            int p = position;
            if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
                // One is subtracted for the handle row that sits before the done rows. For
                // example, with 3 to-do items, position 5 maps to done index 5 - 3 - 1 = 1. With
                // no to-do items the handle is position 0, so position 3 maps to index 2.
                p = position - mRemindTodoList.size() - 1;
            } else {
                p = position - 1;
            }
            ((OARemindSelfHolder) holder).bindData(mRemindDoneList.get(p));
            ((OARemindSelfHolder) holder).setShowCategory(isShowCategory);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When both lists are empty there are no rows, so this default is only a placeholder.
        int result = ITEM_VIEW_TYPE_TODO;
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            // A null done list means there is no handle and no done section, so every position is
            // a to-do row.
            if (mRemindDoneList == null || mRemindTodoList.size() > position) {
                result = ITEM_VIEW_TYPE_TODO;
            } else if (mRemindTodoList.size() == position) {
                // The first position after the last to-do row is the handle. With 3 to-do items it
                // is position 3.
                result = ITEM_VIEW_TYPE_HANDLE;
            } else {
                result = ITEM_VIEW_TYPE_DONE;
            }
        } else {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                // With no to-do items the handle takes position 0 and done rows start at 1.
                if (position > 0) {
                    result = ITEM_VIEW_TYPE_DONE;
                } else {
                    result = ITEM_VIEW_TYPE_HANDLE;
                }
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                result += mRemindTodoList.size() + 1;
                if (!isHide) {
                    result += mRemindDoneList.size();
                }
            } else {
                result += mRemindTodoList.size();
            }
        } else {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                result += 1;
                if (!isHide) {
                    result += mRemindDoneList.size();
                }

            }
        }
        return result;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Dragging only reorders the to-do list. Moves that start on the handle or a done row are
        // ignored.
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                int l = mRemindTodoList.size() - 1;
                if (fromPosition <= l) {
                    // A drop on the handle or below it is clamped to the last to-do index. For
                    // example, with 3 to-do items, a drop at position 4 becomes 2.
                    if (toPosition >= mRemindTodoList.size()) {
                        toPosition = l;
                    }
                    // The two items are swapped rather than the item being moved, and the same
                    // pair of positions is reported to the RecyclerView.
                    Collections.swap(mRemindTodoList, fromPosition, toPosition);
                    notifyItemMoved(fromPosition, toPosition);
                    needSort = true;
                }
            } else {
                // With no done section there is no handle, so both ends of the move must lie
                // inside the to-do list.
                int l = mRemindTodoList.size();
                if (fromPosition < l && toPosition < l) {
                    Collections.swap(mRemindTodoList, fromPosition, toPosition);
                    notifyItemMoved(fromPosition, toPosition);
                    needSort = true;
                }
            }
        }
    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public boolean canDrag(int position) {
        // This repeats the to-do range check in onMove, and isDragable can turn dragging off for
        // to-do rows too.
        if (mRemindTodoList != null && mRemindTodoList.size() > 0 &&
                mRemindTodoList.size() > position) {
            return isDragable;
        } else {
            return false;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every reply is read as an UpdateRemindStatusRestResponse, the type of reply sent by
        // updateRemindStatus.
        UpdateRemindStatusRestResponse remindStatusRestResponse = (UpdateRemindStatusRestResponse) response;
        UpdateRemindStatusResponse updateRemindStatusResponse = remindStatusRestResponse.getResponse();
        RemindDTO originRemindDTO = updateRemindStatusResponse.getOriginRemindDTO();
        RemindDTO repeatRemindDTO = updateRemindStatusResponse.getRepeatRemindDTO();
        if (originRemindDTO != null) {
            // The converted bean replaces the matching entry in whichever list holds it, found
            // through equals, so the row shows the server's copy. If no entry matches, nothing
            // changes.
            OARemindBean remindBean = OARemindBeanConvertHelper.transRemindDTO2Bean(originRemindDTO);
            if (mRemindTodoList != null) {
                int position = mRemindTodoList.indexOf(remindBean);
                if (position != -1) {
                    mRemindTodoList.set(position, remindBean);
                }
            }

            if (mRemindDoneList != null) {
                int position = mRemindDoneList.indexOf(remindBean);
                if (position != -1) {
                    mRemindDoneList.set(position, remindBean);
                }
            }
        }

        if (repeatRemindDTO != null) {
            OARemindBean remindBean = OARemindBeanConvertHelper.transRemindDTO2Bean(repeatRemindDTO);
            // The next instance of a repeating remind goes to the top of to-do. The to-do list
            // is created here when it is null.
            if (mRemindTodoList == null) {
                mRemindTodoList = new ArrayList<>();
            }
            mRemindTodoList.add(0, remindBean);
        }
        // Returns true after updating the lists from the reply, unlike onRestError, which returns
        // false.
        notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int handleCode, String errorDescription) {
        // Failed status updates are ignored; the optimistic move made in the status listener stays
        // in place.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    public void setOnItemClickListener(OnItemClickListenr onItemClickListenr) {
        this.mOnItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr {
        void onItemClick(OARemindBean bean);
    }

    /**
     * The caller's list object is kept rather than copied, so drags, status moves and add calls
     * change that same list.
     */
    public void setTodoList(List<OARemindBean> list) {
        this.mRemindTodoList = list;
    }

    /**
     * Returns the live list, so after dragging it reflects the new order the caller may need to
     * save.
     */
    public List<OARemindBean> getTodoList() {
        return mRemindTodoList;
    }

    public void setDoneList(List<OARemindBean> list) {
        this.mRemindDoneList = list;
    }

    public List<OARemindBean> getDoneList() {
        return mRemindDoneList;
    }

    /**
     * A null list counts as empty. The result is true only when both sections have no items.
     */
    public boolean isEmpty() {
        boolean todoEmpty = true;
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            todoEmpty = false;
        }
        boolean doneEmpty = true;
        if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
            doneEmpty = false;
        }
        return (todoEmpty && doneEmpty);
    }

    /**
     * The reference is dropped rather than the list cleared, so a list handed in through
     * setTodoList is left as it was.
     */
    public void clearTodoList() {
        mRemindTodoList = null;
    }

    /**
     * A null argument adds nothing and leaves a null field null. An empty argument still replaces
     * a null field with an empty list.
     */
    public void addTodoList(List<OARemindBean> todoList) {
        if (todoList != null) {
            if (mRemindTodoList == null) {
                mRemindTodoList = new ArrayList<>();
            }
            mRemindTodoList.addAll(todoList);
        }
    }

    public void clearDoneList() {
        mRemindDoneList = null;
    }

    public void addDoneList(List<OARemindBean> doneList) {
        if (doneList != null) {
            if (mRemindDoneList == null) {
                mRemindDoneList = new ArrayList<>();
            }
            mRemindDoneList.addAll(doneList);
        }
    }

    public void setDragable(boolean dragable) {
        isDragable = dragable;
    }

    /**
     * True once any to-do swap has happened since the flag was last reset.
     */
    public boolean getNeedSort() {
        return needSort;
    }

    public void setNeedSort(boolean needSort) {
        this.needSort = needSort;
    }

    public void setShowCategory(boolean showCategory) {
        isShowCategory = showCategory;
    }
}
