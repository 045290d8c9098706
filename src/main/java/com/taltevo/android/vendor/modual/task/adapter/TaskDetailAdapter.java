/*
 * Feeds a RecyclerView with one header row for a task followed by one row per operation record.
 * setGeneralTaskDTO stores the task, takes its record list, reverses it in place and refreshes
 * everything. getItemCount, getItemViewType and onBindViewHolder then read those two fields, with
 * record i at adapter position i + 1. Header rows get a TaskDetailHeaderHolder that receives the
 * Callback, while record rows get a TaskDetailDynamicHolder whose widgets are chosen by the view
 * type from DynamicWidgetMapping.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.view.DynamicWidgetMapping;
import com.android.volley.Request;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskDetailAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    public static final int TYPE_HEADER = 1;
    public Context context;
    public GeneralTaskDTO generalTaskDTO;
    public List<GeneralTaskOperationRecordDTO> operationRecordDTOS;
    /**
     * Read only when a header holder is created, so setCallback must run before the list first
     * lays out if the header is to receive it.
     */
    public Callback callback;

    public TaskDetailAdapter(Context context){
        this.context = context;
    }

    public interface Callback {
        void executeRequest(Request request);
        void showProgress();
        void hideProgress();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: a task with 3 records gives 4 rows (header plus 3); a task with a null or empty
        // record list gives just the header; no task gives 0.
        if (generalTaskDTO != null && CollectionUtils.isNotEmpty(operationRecordDTOS)) {
            return operationRecordDTOS.size() + 1;
        } else if (generalTaskDTO != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        GeneralTaskOperationRecordDTO dto = operationRecordDTOS.get(position - 1);
        return DynamicWidgetMapping.getType(dto);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setGeneralTaskDTO(GeneralTaskDTO dto) {
        this.generalTaskDTO = dto;
        if (dto != null) {
            this.operationRecordDTOS = dto.getOperationRecords();
            //因为用的倒序，所以倒过来
            if (operationRecordDTOS != null) {
                // The reversal happens in place on the list returned by getOperationRecords, not
                // on a copy made here.
                Collections.reverse(operationRecordDTOS);
            }
        } else {
            operationRecordDTOS = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((TaskDetailHeaderHolder) holder).bindData(generalTaskDTO);
        } else {
            ((TaskDetailDynamicHolder) holder).bindData(operationRecordDTOS.get(position - 1));
        }
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return TaskDetailHeaderHolder.createViewHolder(context, parent, callback);
        } else {
            // The view type also serves as the key for which widget classes the record holder
            // builds.
            return TaskDetailDynamicHolder.createViewHolder(context, parent, viewType);
        }
    }
}
