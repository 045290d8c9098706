/*
 * Lists reminder-setting options in a RecyclerView, one inflated row per RemindSettingDTO. Each
 * row is bound with the current remindTypeId and the shared click listener.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.holder.OARemindSettingHolder;
import com.taltevo.rest.remind.RemindSettingDTO;

import java.util.List;

public class OARemindSettingAdapter extends RecyclerView.Adapter {

    /**
     * A null list means zero rows.
     */
    private List<RemindSettingDTO> list;
    private OARemindSettingHolder.OnItemClickListener listener;
    /**
     * It is read on every bind, so changing it affects only rows bound later, after a notify.
     */
    private int remindTypeId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_remind_setting_item, parent, false);
        return new OARemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an OARemindSettingHolder, so this check always
        // passes here.
        if (holder instanceof OARemindSettingHolder) {
            ((OARemindSettingHolder) holder).bindData(list.get(position), remindTypeId);
            // The listener is reattached on each bind. When it is null the call is skipped, so a
            // reused holder keeps the listener it had before.
            if (listener != null) {
                ((OARemindSettingHolder) holder).setOnItemClickListener(listener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list and redraws all rows, unlike the other setters, which do not notify.
     */
    public void setData(List<RemindSettingDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setRemindTypeId(int remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public void setOnItemClickListener(OARemindSettingHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
