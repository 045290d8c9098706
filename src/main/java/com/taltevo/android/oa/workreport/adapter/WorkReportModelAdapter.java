/*
 * Feeds a list of report templates to a RecyclerView, followed by one footer row whose look
 * follows an integer status. Entries whose changed flag is 1 use the update layout, other entries
 * the normal layout, and the position after the last entry is the LoadingHolder footer. setData
 * replaces the list and addData appends pages. updateStatus rebinds only the footer, so paging
 * code can switch it between idle, loading, error and end states, and item clicks go to the
 * OnItemClickListener set by the caller.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.workreport.adapter.holder.ModelNormalHolder;
import com.taltevo.android.oa.workreport.adapter.holder.ModelUpdateHolder;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 汇报模板列表适配器
 */
public class WorkReportModelAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first setData; the adapter keeps the caller's list, and addData appends to
     * it.
     */
    public List<UserReportTemplateSimpleDTO> list;

    public OnItemClickListener listener;

    /**
     * Footer state; it starts at 0, which binds as idle.
     */
    public int status;

    public static final int MODEL_NORMAL = 1;
    public static final int MODEL_UPDATE = 2;
    public static final int LOAD_HOLDER = 3;

    public LoadingHolder.OnItemClickListener errorClickListener;

    public void addData(List<UserReportTemplateSimpleDTO> dto) {

        // A first page arriving through addData is stored as is; a null or empty later page
        // changes nothing and sends no notification.
        if(list == null){
            setData(dto);
        } else if(CollectionUtils.isNotEmpty(dto)) {
            list.addAll(dto);
            notifyDataSetChanged();
        }
    }

    public void setData(List<UserReportTemplateSimpleDTO> dto) {
        this.list = dto;
        notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MODEL_NORMAL) {
            View view = inflater.inflate(R.layout.item_workreport_model_normal, parent, false);
            return new ModelNormalHolder(view);
        }
        if (viewType == MODEL_UPDATE) {
            View view = inflater.inflate(R.layout.item_workreport_model_update, parent, false);
            return new ModelUpdateHolder(view);
        }
        if (viewType == LOAD_HOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(view, R.color.bg_transparent);
        }
        // Unknown view types get a blank view, so creation always returns a holder.
        return new ViewHolder(parent.getContext(), new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entry holders receive the shared listener on each bind, and only position 0 gets the top
        // margin.
        if (holder instanceof ModelNormalHolder) {
            ModelNormalHolder modelNormalHolder = (ModelNormalHolder) holder;
            modelNormalHolder.bindData(list.get(position));
            modelNormalHolder.setOnItemListener(listener);
            modelNormalHolder.showTopMargin(position==0);
        } else if (holder instanceof ModelUpdateHolder) {
            ModelUpdateHolder modelUpdateHolder = (ModelUpdateHolder) holder;
            modelUpdateHolder.bindData(list.get(position));
            modelUpdateHolder.setOnItemListener(listener);
            modelUpdateHolder.showTopMargin(position==0);
        } else if (holder instanceof LoadingHolder) {
            // status 1: loading, 2: error, 3: no more data, otherwise idle
            switch (status) {
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // Counts the footer, so an empty or null list gives 1, and 5 templates give 6 with the
        // footer at position 5.
        count ++ ;
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions past the entries, which is only the footer, use LOAD_HOLDER; a changed flag of
        // 1 selects the update layout, and null or any other value the normal one.
        if (list != null && position < list.size()) {
            UserReportTemplateSimpleDTO dto = list.get(position);
            Byte changed = dto.getChanged();
            if (changed!=null&&changed==(byte)1) {
                return MODEL_UPDATE;
            }else {
                return MODEL_NORMAL;
            }

        }
        return LOAD_HOLDER;
    }

    public void updateStatus(int status) {
        this.status = status;
        // Only the footer, which is always the last item, is rebound; template rows are left
        // untouched.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public interface OnItemClickListener {
        void onSelectModel(UserReportTemplateSimpleDTO dto);

        void onUpdateModel(UserReportTemplateSimpleDTO dto);

        void onEditModel(UserReportTemplateSimpleDTO dto);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

}
