/*
 * Backs a RecyclerView list with one text row per CommunityDoc; tapping a row passes its doc to
 * onClickCallback. getIndexName labels each position from the doc's capital pinyin, except for
 * entries whose pinyin equals the nearby string. Both of those keep it as their label. All rows
 * share one view type and one layout.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuthChooseCommunityAdapter extends BaseAuthChooseAdapter {

  public List<CommunityDoc> communityDocs = new ArrayList<>();
  public Context context;
  /**
   * Loaded from resources at construction and matched without case against capital pinyin to pick
   * out nearby entries.
   */
  public String keyNearBy = ModuleApplication.getContext().getResources().getString(R.string.address_community_nearby);

  public OnClickCallback onClickCallback;

  public AuthChooseCommunityAdapter(Context context, List<CommunityDoc> communityDocs) {
    this.context = context;
    this.communityDocs = communityDocs;
  }

  /**
   * An empty list or an out-of-range position gives null. A match with keyNearBy returns keyNearBy
   * in its own casing, for example "NEARBY" data against a "nearby" resource returns "nearby". Any
   * other value goes through AuthCommunityCache's pinyin index.
   */
  @Override
  public String getIndexName(int position) {
    String indexName = null;
    if (CollectionUtils.isNotEmpty(communityDocs)) {
      if (position >= 0 && position < communityDocs.size()) {
        indexName = communityDocs.get(position).getCapitalPinyin();
        if (keyNearBy.equalsIgnoreCase(indexName)) {
          return keyNearBy;
        }
        indexName = AuthCommunityCache.getPinYinIndexName(indexName);
      }
    }
    return indexName;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.isNotEmpty(communityDocs) ? communityDocs.size() : 0;
  }

  public void setCommunityDocs(List<CommunityDoc> communityDocs) {
    this.communityDocs = communityDocs;
    notifyDataSetChanged();
  }

  public void setOnClickCallback(OnClickCallback onClickCallback) {
    this.onClickCallback = onClickCallback;
  }

  public interface OnClickCallback {
    void onClick(CommunityDoc communityDoc);
  }

  /**
   * Indexes without a bounds check and relies on RecyclerView binding only positions below
   * getItemCount.
   */
  @Override
  public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
    IndexHolder indexHolder = (IndexHolder) holder;
    indexHolder.bindData(communityDocs.get(position));
  }

  @NonNull
  @Override
  public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SimpleRcvViewHolder vh = new IndexHolder(LayoutInflater.from(context).inflate(R.layout.list_item_auth_address, parent, false));
    return vh;
  }

  public class IndexHolder extends SimpleRcvViewHolder {

    public TextView tvName;
    public CommunityDoc communityDoc;

    /**
     * The listener reads communityDoc at tap time, so it reports the doc from the latest bind, or
     * null before any bind.
     */
    public IndexHolder(View itemView) {
      super(itemView);
      tvName = getView(R.id.tv_name);

      tvName.setOnClickListener(new MildClickListener() {
        @Override
        public void onMildClick(View v) {
          if (onClickCallback != null) {
            onClickCallback.onClick(communityDoc);
          }
        }
      });
    }

    public void bindData(CommunityDoc communityDoc) {
      if (communityDoc == null) {
        return;
      }
      this.communityDoc = communityDoc;
      tvName.setText(communityDoc.getName());
    }
  }
}
