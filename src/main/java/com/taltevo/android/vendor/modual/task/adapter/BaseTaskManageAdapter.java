/*
 * Abstract RecyclerView adapter over SimpleRcvViewHolder rows; each subclass must report, for any
 * adapter position, which deadline group that row falls in.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

/**
 * 任务列表的适配器，按截止时间分组的头部由它给出每行的分组
 */
public abstract class BaseTaskManageAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    public abstract GeneralTaskDeadlineType getDeadlineType(int position);
}
