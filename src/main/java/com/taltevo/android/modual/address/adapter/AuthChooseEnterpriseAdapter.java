/*
 * Backs a RecyclerView list with one text row per EnterpriseDTO and one extra footer row at the
 * end holding a loading view. setStopLoadingMore hides or shows that view and redraws, and
 * setDataList replaces the list. Row taps pass the row's EnterpriseDTO to onClickCallback.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.enterprise.EnterpriseDTO;

import java.util.ArrayList;
import java.util.List;

public class AuthChooseEnterpriseAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

  public static final int TYPE_ITEM = 0;
  public static final int TYPE_FOOTER = 1;

  public Context context;

  public List<EnterpriseDTO> dataList = new ArrayList<>();
  /**
   * When true the footer's loading view is GONE, but the footer row still counts in getItemCount.
   */
  public boolean isStopLoadingMore;

  public OnClickCallback onClickCallback;

  public AuthChooseEnterpriseAdapter(Context context, List<EnterpriseDTO> dataList) {
    this.context = context;
    this.dataList = dataList;
  }

  /**
   * Adds one row for the footer: 3 enterprises give 4 rows, with the footer at position 3. A null
   * list gives 0 rows and no footer, while an empty list gives just the footer.
   */
  @Override
  public int getItemCount() {
    return dataList != null ? dataList.size() + 1 : 0;
  }

  /**
   * Only the last position is the footer; with 4 rows, position 3 gives 3 + 1 == 4, so
   * TYPE_FOOTER.
   */
  @Override
  public int getItemViewType(int position) {
    if (position + 1 == getItemCount()) {
      return TYPE_FOOTER;
    }
    return TYPE_ITEM;
  }

  public boolean isStopLoadingMore() {
    return isStopLoadingMore;
  }

  public void setDataList(List<EnterpriseDTO> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  public void setOnClickCallback(OnClickCallback onClickCallback) {
    this.onClickCallback = onClickCallback;
  }

  public interface OnClickCallback {
    void onClick(EnterpriseDTO enterpriseDTO);
  }

  /**
   * The full redraw rebinds the footer so it picks up the new visibility.
   */
  public void setStopLoadingMore(boolean stopLoadingMore) {
    isStopLoadingMore = stopLoadingMore;
    notifyDataSetChanged();
  }

  /**
   * Because the footer comes after all items, every item position indexes dataList directly.
   */
  @Override
  public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
    int itemViewType = getItemViewType(position);
    switch (itemViewType) {
      case TYPE_ITEM:
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(dataList.get(position));
        break;
      case TYPE_FOOTER:
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        break;
    }
  }

  @NonNull
  @Override
  public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SimpleRcvViewHolder vh = null;
    View view;
    switch (viewType) {
      case TYPE_ITEM:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auth_address, parent, false);
        vh = new ViewHolder(view);
        break;
      case TYPE_FOOTER:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recycler_load_more, parent, false);
        vh = new FooterViewHolder(view);
        break;
    }
    return vh;
  }

  public class ViewHolder extends SimpleRcvViewHolder {

    public TextView tvName;
    public EnterpriseDTO data;

    /**
     * The listener reads data at tap time, so it reports the latest bound enterprise, or null
     * before any bind.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      tvName = getView(R.id.tv_name);

      tvName.setOnClickListener(new MildClickListener() {
        @Override
        public void onMildClick(View v) {
          if (onClickCallback != null) {
            onClickCallback.onClick(data);
          }
        }
      });
    }

    public void bindData(EnterpriseDTO data) {
      if (data == null) {
        return;
      }
      this.data = data;
      tvName.setText(data.getName());
    }
  }

  /**
   * Static because it uses no adapter state; onBindViewHolder passes in the visibility.
   */
  public static class FooterViewHolder extends SimpleRcvViewHolder {
    public View loadingView;

    public FooterViewHolder(View itemView) {
      super(itemView);
      loadingView = itemView.findViewById(R.id.loading_view);
    }

    public void setVisibility(int visibility) {
      loadingView.setVisibility(visibility);
    }
  }
}
