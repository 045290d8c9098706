package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindHandleHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class OARemindShareListAdapter extends RecyclerView.Adapter {

    private static final int ITEM_VIEW_TYPE_TODO = 1;
    private static final int ITEM_VIEW_TYPE_HANDLE = 2;
    private static final int ITEM_VIEW_TYPE_DONE = 3;

    /**
     * Held by reference: setTodoList and setDoneList store the caller's list, and addTodoList and
     * addDoneList append into whatever list is held, so changes made through either side are seen
     * here.
     */
    private List<OARemindBean> mRemindTodoList;
    private List<OARemindBean> mRemindDoneList;

    private OnItemClickListenr mOnItemClickListenr;

    private boolean isHide = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_VIEW_TYPE_TODO:
                OARemindShareHolder oaRemindShareHolder = new OARemindShareHolder(parent.getContext());
                // The holder reports its bean, and the listener field is read at tap time, so a
                // listener set after the holder was created still receives taps.
                oaRemindShareHolder.setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(OARemindBean oaRemindBean) {
                        if (mOnItemClickListenr != null) {
                            mOnItemClickListenr.onItemClick(oaRemindBean);
                        }
                    }
                });
                viewHolder = oaRemindShareHolder;
                break;
            case ITEM_VIEW_TYPE_DONE:
                OARemindShareHolder oaRemindShareHolder1 = new OARemindShareHolder(parent.getContext());
                oaRemindShareHolder1.setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(OARemindBean oaRemindBean) {
                        if (mOnItemClickListenr != null) {
                            mOnItemClickListenr.onItemClick(oaRemindBean);
                        }
                    }
                });
                viewHolder = oaRemindShareHolder1;
                break;
            case ITEM_VIEW_TYPE_HANDLE:
            // Any unknown view type also falls back to a fold bar holder.
            default:
                OARemindHandleHolder oaRemindHandleHolder = new OARemindHandleHolder(parent.getContext());
                viewHolder = oaRemindHandleHolder;
                // The holder's own isShow decides the direction, and isHide is set to match before
                // notifyDataSetChanged makes the view ask getItemCount again.
                viewHolder.itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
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
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_TODO:
                OARemindShareHolder oaRemindShareHolder = (OARemindShareHolder) holder;
                oaRemindShareHolder.bindData(mRemindTodoList.get(position));
                break;
            case ITEM_VIEW_TYPE_HANDLE:
                // 折叠栏无需绑定数据
                break;
            case ITEM_VIEW_TYPE_DONE:
                OARemindShareHolder oaRemindShareHolder1 = (OARemindShareHolder) holder;
                int doneListPosition = 0;
                if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
                    doneListPosition = position - mRemindTodoList.size() - 1;
                } else {
                    doneListPosition = position - 1;
                }
                oaRemindShareHolder1.bindData(mRemindDoneList.get(doneListPosition));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result = ITEM_VIEW_TYPE_TODO;
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            if (mRemindDoneList != null) {
                if (mRemindTodoList.size() > position) {
                    result = ITEM_VIEW_TYPE_TODO;
                } else if (mRemindTodoList.size() == position) {
                    result = ITEM_VIEW_TYPE_HANDLE;
                } else {
                    result = ITEM_VIEW_TYPE_DONE;
                }
            }
        } else {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                if (position <= 0) {
                    result = ITEM_VIEW_TYPE_HANDLE;
                } else {
                    result = ITEM_VIEW_TYPE_DONE;
                }
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (mRemindTodoList != null && mRemindTodoList.size() > 0) {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                // 分成两拨处理
                size = size + mRemindTodoList.size() + 1;  // 多一个折叠栏
                if (!isHide) {
                    size = size + mRemindDoneList.size();
                }
            } else {
                size = size + mRemindTodoList.size();
            }
        } else {
            if (mRemindDoneList != null && mRemindDoneList.size() > 0) {
                // 多一个折叠栏
                size = 0 + 1;
                if (!isHide) {
                    size = size + mRemindDoneList.size();
                }
            }
        }

        return size;
    }

    public void sort() {
    }

    public interface OnItemClickListenr {
        void onItemClick(OARemindBean bean);
    }

    public void setOnItemClickListener(OnItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public void setTodoList(List<OARemindBean> todoList) {
        mRemindTodoList = todoList;
    }

    public void clearTodoList() {
        mRemindTodoList = null;
    }

    /**
     * Appends in order. A null argument is ignored, and when no list is held yet a new ArrayList
     * is started.
     */
    public void addTodoList(List<OARemindBean> todoList) {
        if (todoList != null) {
            if (mRemindTodoList == null) {
                mRemindTodoList = new ArrayList<>();
            }
            mRemindTodoList.addAll(todoList);
        }
    }

    public void setDoneList(List<OARemindBean> doneList) {
        mRemindDoneList = doneList;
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

    /**
     * True when each list is null or empty; the fold state plays no part.
     */
    public boolean isEmpty() {
        boolean todoEmpty = mRemindTodoList != null && mRemindTodoList.size() > 0 ? false : true;
        boolean doneEmpty = mRemindDoneList != null && mRemindDoneList.size() > 0 ? false : true;
        return todoEmpty && doneEmpty;
    }

}
