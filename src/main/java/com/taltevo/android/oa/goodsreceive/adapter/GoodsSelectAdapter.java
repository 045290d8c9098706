/*
 * Lists CommonSelectDto items in a RecyclerView followed by one loading footer whose look follows
 * a status code. Data arrives through setList or addList, status changes through updateStatus, and
 * item and footer taps go to listeners that are handed to the holders on each bind.
 */
package com.taltevo.android.oa.goodsreceive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.goodsreceive.adapter.holder.GoodsSelectHolder;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GoodsSelectAdapter extends RecyclerView.Adapter {

    /**
     * Shared with callers by reference: setList and addList on a null list store the given list
     * itself.
     */
    public List<CommonSelectDto> list;
    public GoodsSelectHolder.OnItemClickListener listener;
    public LoadingHolder.OnItemClickListener errorClickListener;
    /**
     * Footer state: 1 loading, 2 error, 3 load end and hide, 4 completed and hide loading,
     * anything else (the initial 0 too) completed.
     */
    public int status;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    @Override
    public int getItemCount() {
        // One slot for the footer is always added: a null or empty list gives 1, and 3 items give
        // 4.
        int size = 0;
        if(list != null){
            size += list.size();
        }
        size += 1;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if(list != null && list.size() > 0){
            // Positions before list.size() are items (type 1); the last position is the footer
            // (type 2). Example: 3 items, positions 0-2 are type 1 and 3 is type 2.
            if(position - list.size() < 0){
                return 1;
            }
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof GoodsSelectHolder){
            ((GoodsSelectHolder) holder).bindData(this.list.get(position),position);
            ((GoodsSelectHolder) holder).setOnItemClickListener(this.listener);
        }else if(holder instanceof LoadingHolder){
            switch (status){
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEndAndHide();
                    break;
                case 4:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            if(errorClickListener != null){
                ((LoadingHolder) holder).setOnItemClickListener(this.errorClickListener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_select_item, parent, false);
            return new GoodsSelectHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(view,R.color.bg_transparent);
        }
    }

    public GoodsSelectAdapter() {
    }

    public List<CommonSelectDto> getList() {
        return list;
    }

    public void setList(List<CommonSelectDto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<CommonSelectDto> addList) {
        if(this.list == null){
            setList(addList);
        }else {
            this.list.addAll(addList);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(GoodsSelectHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public void updateStatus(int status) {
        this.status = status;
        // Only the footer row, always the last position, is rebound to pick up the new status.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus(){
        return this.status;
    }
}
