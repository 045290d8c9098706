/*
 * Backs a RecyclerView list of cities in which each AuthCityMode entry is either a single city
 * (RegionDTO), shown as a text row, or a named group whose name matches the hot-city string, shown
 * as one row of tags. getItemViewType picks the row type from which field is set, and
 * onCreateViewHolder and onBindViewHolder both switch on that type. getIndexName gives each
 * position a section label. Taps on rows or tags pass the chosen RegionDTO to the shared
 * onClickCallback, which holders read at click time, so it can be set after the holders exist.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.model.AuthCityMode;
import com.taltevo.android.modual.address.model.RegionListModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择城市列表
 */
public class AuthChooseCityAdapter extends BaseAuthChooseAdapter {

  public static final int TYPE_INDEX_CITY = 0;
  public static final int TYPE_HOT_CITY = 1;

  public List<AuthCityMode> authCityModes = new ArrayList<>();
  public Context context;
  /**
   * Read from app resources when the adapter is built and compared without case against each
   * group's list name to spot the hot-city group.
   */
  public String hotCity = ModuleApplication.getContext().getResources().getString(R.string.auth_address_hot_city);

  public OnClickCallback onClickCallback;

  public AuthChooseCityAdapter(Context context, List<AuthCityMode> authCityModes) {
    this.context = context;
    this.authCityModes = authCityModes;
  }

  /**
   * Returns null for an empty list or a position out of range, so callers skip the row instead of
   * throwing; a null list never reaches the size check because getItemCount reports 0 for it.
   */
  private AuthCityMode getItem(int position) {
    AuthCityMode authCityMode = null;
    if (getItemCount() > 0) {
      if (position >= 0 && position < authCityModes.size()) {
        authCityMode = authCityModes.get(position);
      }
    }
    return authCityMode;
  }

  /**
   * Hot-city rows are labelled with the group's list name, and city rows with the index
   * AuthCommunityCache derives from the pinyin name. A missing entry, a city without pinyin, or
   * any other type gives null.
   */
  @Override
  public String getIndexName(int position) {
    String title = null;

    int type = getItemViewType(position);
    AuthCityMode authCityMode = getItem(position);
    if (authCityMode == null) {
      return null;
    }
    switch (type) {
      case TYPE_HOT_CITY:
        if (authCityMode.getRegionListModel() != null) {
          title = authCityMode.getRegionListModel().getListName();
        }
        break;
      case TYPE_INDEX_CITY:
        if (authCityMode.getRegionDTO() != null
            && !TextUtils.isEmpty(authCityMode.getRegionDTO().getPinyinName())) {
          title = AuthCommunityCache.getPinYinIndexName(authCityMode.getRegionDTO().getPinyinName());
        }
        break;
    }
    return title;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.isNotEmpty(authCityModes) ? authCityModes.size() : 0;
  }

  /**
   * A RegionDTO takes priority, so an entry holding both a city and a group is a city row. A null
   * entry or a group whose name differs from hotCity falls through to RecyclerView's default of 0,
   * the same value as TYPE_INDEX_CITY, so it gets an IndexHolder and bindData returns early on the
   * null RegionDTO without setting any text.
   */
  @Override
  public int getItemViewType(int position) {
    AuthCityMode authCityMode = getItem(position);
    if (authCityMode != null) {
      if (authCityMode.getRegionDTO() != null) {
        return TYPE_INDEX_CITY;
      } else if (authCityMode.getRegionListModel() != null
          && hotCity.equalsIgnoreCase(authCityMode.getRegionListModel().getListName())) {
        return TYPE_HOT_CITY;
      }
    }
    return super.getItemViewType(position);
  }

  /**
   * Keeps the caller's list reference rather than a copy, and redraws every row.
   */
  public void setAuthCityModes(List<AuthCityMode> authCityModes) {
    this.authCityModes = authCityModes;
    notifyDataSetChanged();
  }

  public void setOnClickCallback(OnClickCallback onClickCallback) {
    this.onClickCallback = onClickCallback;
  }

  public interface OnClickCallback {
    void onClick(RegionDTO regionDTO);
  }

  /**
   * The cast is valid because this method and onCreateViewHolder both take the type from
   * getItemViewType.
   */
  @Override
  public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
    int type = getItemViewType(position);
    AuthCityMode authCityMode = getItem(position);
    if (authCityMode == null) {
      return;
    }
    switch (type) {
      case TYPE_HOT_CITY:
        HotCityHolder hotCityHolder = (HotCityHolder) holder;
        hotCityHolder.bindData(authCityMode.getRegionListModel());
        break;
      case TYPE_INDEX_CITY:
        IndexHolder indexHolder = (IndexHolder) holder;
        indexHolder.bindData(authCityMode.getRegionDTO());
        break;
    }
  }

  /**
   * Every type returned by getItemViewType is 0 or 1, so one of the two cases runs and vh is set.
   */
  @NonNull
  @Override
  public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SimpleRcvViewHolder vh = null;
    switch (viewType) {
      case TYPE_HOT_CITY:
        vh = new HotCityHolder(LayoutInflater.from(context).inflate(R.layout.list_item_auth_address_hot_city_type, parent, false));
        break;
      case TYPE_INDEX_CITY:
        vh = new IndexHolder(LayoutInflater.from(context).inflate(R.layout.list_item_auth_address, parent, false));
        break;
    }
    return vh;
  }

  /**
   * The click listener is attached once per holder and reads regionDTO when tapped, so it reports
   * whatever bindData stored last, or null before the first bind.
   */
  public class IndexHolder extends SimpleRcvViewHolder {

    public TextView tvName;
    public RegionDTO regionDTO;

    public IndexHolder(View itemView) {
      super(itemView);
      tvName = getView(R.id.tv_name);

      tvName.setOnClickListener(new MildClickListener() {
        @Override
        public void onMildClick(View v) {
          if (onClickCallback != null) {
            onClickCallback.onClick(regionDTO);
          }
        }
      });
    }

    public void bindData(RegionDTO regionDTO) {
      if (regionDTO == null) {
        return;
      }
      this.regionDTO = regionDTO;
      tvName.setText(regionDTO.getName());
    }
  }

  /**
   * Shows every city of the hot-city group as a tag inside a TagFlowLayout that fills a single
   * list row.
   */
  public class HotCityHolder extends SimpleRcvViewHolder {
    public TagFlowLayout layoutTags;
    public TagAdapter<RegionDTO> tagAdapter;
    public List<RegionDTO> regionDTOS = new ArrayList<>();

    public HotCityHolder(View view) {
      super(view);
      layoutTags = getView(R.id.layout_tags);
      // Each tag is inflated fresh from its own layout; a null entry keeps the layout's default
      // text.
      tagAdapter = new TagAdapter<RegionDTO>() {
        @Override
        public View getView(FlowLayout parent, int position, RegionDTO regionDTO) {
          TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_address_hot_city_text_view, parent, false);
          if (regionDTO != null) {
            textView.setText(regionDTO.getName());
          }
          return textView;
        }
      };
      // The adapter starts out with the empty list, so the layout has data before the first bind.
      tagAdapter.setData(regionDTOS);
      layoutTags.setAdapter(tagAdapter);
      // Indexes the regionDTOS field at tap time, so positions line up with the list from the
      // latest bind. Positions out of range and an empty or null list are ignored, and the method
      // always returns true.
      layoutTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
          if (onClickCallback != null && CollectionUtils.isNotEmpty(regionDTOS)) {
            if (position >= 0 && position < regionDTOS.size()) {
              onClickCallback.onClick(regionDTOS.get(position));
            }
          }
          return true;
        }
      });
    }

    public void bindData(RegionListModel regionListModel) {
      if (regionListModel == null) {
        return;
      }
      // The field is reassigned, not only passed to the tag adapter, so the tap listener indexes
      // the same list that is drawn.
      regionDTOS  = regionListModel.getRegionDTOS();
      tagAdapter.setData(regionDTOS);
    }
  }
}
