/*
 * Shows FavouriteDTO rows followed by one footer row that reflects a paging status. setData
 * replaces the list and addData appends to it, and both redraw everything. updateStatus stores the
 * status and redraws only the footer. The constants LOADING and ERROR double as the view-type
 * codes: LOADING marks a data row and ERROR marks the footer.
 */
package com.taltevo.android.oa.associates.adapter;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesLikeHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesLikeAdapter extends RecyclerView.Adapter {

    private List<FavouriteDTO> list;
    private OAAssociatesLikeHolder.OnItemClickListener listener;
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type LOADING (1) is what getItemViewType returns for data rows, so it inflates the
        // like row here; any other type, which is ERROR (2) for the footer, gets a LoadingHolder.
        if (viewType == LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_like_item, parent, false);
            holder = new OAAssociatesLikeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder,parent,false);
            holder = new LoadingHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesLikeHolder) {
            ((OAAssociatesLikeHolder) holder).bindData(list.get(position));
            ((OAAssociatesLikeHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof LoadingHolder) {
            // status starts at 0 (COMPLETED), so until updateStatus is called the footer binds
            // through the COMPLETED/default branch.
            switch (status){
                case LOADING:
                    ((LoadingHolder)holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder)holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder)holder).loadEndAndHide();
                    break;
                case UNLOAD:
                    ((LoadingHolder)holder).completedAndHideLoading();
                    break;
                case COMPLETED:
                default:
                    ((LoadingHolder)holder).completed();
                    break;
            }
            ((LoadingHolder)holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(list != null){
            count += list.size();
        }
        //有脚布局
        count += 1;

        // The extra one is the footer, so an empty or null list still yields one row.
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows before list.size() are data and the last row is the footer; with a null or empty
        // list, position 0 is the footer.
        if (list != null && list.size() > 0 && position < list.size()) {
            return LOADING;
        } else {
            return ERROR;
        }
    }

    public int getDataCount() {
        // Removes the footer from the count, so this equals list.size(), or 0 when list is null.
        return getItemCount()-1;
    }

    public void setData(List<FavouriteDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<FavouriteDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            // Appends into the list given earlier to setData, so that list must accept addAll.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Paging states read by the footer bind; LOADING and ERROR are also reused as view-type codes.
     */
    public static final int COMPLETED = 0;
    public static final int LOADING =  1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD= 4;
    @IntDef({COMPLETED,LOADING,ERROR,LOADEND,UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{}

    @OAAssociatesLikeAdapter.Status
    private int status;
    public void updateStatus(@OAAssociatesLikeAdapter.Status int status){
        this.status = status;
        // The footer is always the last position, so this redraws only it, e.g. 10 items gives
        // position 10.
        notifyItemChanged(getItemCount()-1);
    }

    @OAAssociatesLikeAdapter.Status
    public int getStatus(){
        return status;
    }

    public void setOnItemClickListener(OAAssociatesLikeHolder.OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }
}
