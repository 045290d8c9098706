/*
 * Builds a three-column cascading picker (province, city, area) from an inflated layout and fills
 * it from a region tree fetched over REST as soon as it is constructed. The response's top-level
 * list becomes the province column, and each further column lists the children of the entry chosen
 * in the column to its left. Position-change listeners on the province and city pickers refill the
 * columns to their right and reset them to position 0. Confirm reads the three picker positions
 * back into the backing lists and hands the matching nodes to the registered listener. Requests
 * are registered under this object so hide() can cancel them.
 */
package com.taltevo.android.modual.form.component.editor.switcher.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.rest.region.RegionTreeRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.Picker;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionTreeCommand;
import com.taltevo.rest.region.RegionTreeDTO;
import com.taltevo.rest.region.RegionTreeRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RegionPickerView {
    public Context mContext;
    public Picker mProvincePicker;
    public Picker mCityPicker;
    public Picker mAreaPicker;
    public View mView;
    public TextView mTvCancel;
    public TextView mTvConfirm;

    public OnRegionConfirmListener mOnRegionConfirmListener;

    /**
     * Top-level list from the last response, replaced on each completion; a null response body
     * gives an empty list, which leads to the no-data branch below.
     */
    public List<RegionTreeDTO> mRegions = new ArrayList<>();

    /**
     * Backing lists for the three columns; picker positions index into these, so each must stay in
     * step with the names last passed to its picker's setData.
     */
    public List<RegionTreeDTO> mProvinces = new ArrayList<>();
    public List<RegionTreeDTO> mCitys = new ArrayList<>();
    public List<RegionTreeDTO> mAreas = new ArrayList<>();

    /**
     * Selections tracked while the user scrolls; confirm recomputes all three from the picker
     * positions before notifying, so only the confirmed values reach the listener.
     */
    public RegionTreeDTO mCurrentProvince;
    public RegionTreeDTO mCurrentCity;
    public RegionTreeDTO mCurrentArea;

    /**
     * Fills all three columns from the response, each from the first entry of the column before
     * it, and shows each at position 0.
     */
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            RegionTreeRestResponse restResponse = (RegionTreeRestResponse) response;
            mRegions = restResponse.getResponse() == null ? new ArrayList<>() : restResponse.getResponse().getList();

            if (CollectionUtils.isNotEmpty(mRegions)) {
                mProvinces.clear();
                mProvinces.addAll(mRegions);

                List<String> list = new ArrayList<>();
                for (RegionTreeDTO dto : mProvinces) {
                    list.add(dto.getName());
                }
                mProvincePicker.setData(list);
                mProvincePicker.setPosition(0);

                if (CollectionUtils.isNotEmpty(mProvinces)) {
                    mCitys.clear();
                    // Seeds the cities from the first province only, matching setPosition(0)
                    // above; e.g. a tree [A{a1, a2}, B{b1}] shows provinces A, B, cities a1, a2
                    // and the areas of a1.
                    mCitys.addAll(mProvinces.get(0).getChildren());

                    List<String> citys = new ArrayList<>();
                    for (RegionTreeDTO dto : mCitys) {
                        citys.add(dto.getName());
                    }
                    mCityPicker.setData(citys);
                    mCityPicker.setPosition(0);

                    if (CollectionUtils.isNotEmpty(mCitys)) {
                        mAreas.clear();
                        mAreas.addAll(mCitys.get(0).getChildren());

                        List<String> areas = new ArrayList<>();
                        for (RegionTreeDTO dto : mAreas) {
                            areas.add(dto.getName());
                        }
                        mAreaPicker.setData(areas);
                        mAreaPicker.setPosition(0);

                        if (CollectionUtils.isNotEmpty(mAreas)) {
                            mCurrentArea = mAreas.get(0);
                        }
                    }
                }
            } else {
                // An empty or missing list shows a toast and hides the picker, which also cancels
                // any request registered under this object.
                ToastManager.show(mContext, "暂无数据");
                hide();
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case QUIT:
                    break;
            }
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String message) {
            return false;
        }
    };

    /**
     * Order matters: views are inflated before listeners are attached to them, and the request
     * goes out last so its callback finds the pickers in place.
     */
    public RegionPickerView(Context context) {
        this.mContext = context;
        initViews();
        initListeners();
        requestData();
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_form_region_picker, null);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mProvincePicker = mView.findViewById(R.id.picker_province);
        mCityPicker = mView.findViewById(R.id.picker_city);
        mAreaPicker = mView.findViewById(R.id.picker_area);
    }

    private void initListeners() {
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });

        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnRegionConfirmListener != null) {
                    // Each position is bounds-checked against its backing list, so a negative or
                    // too-large position yields null instead of throwing; e.g. city position 3
                    // with two cities gives a null city.
                    mCurrentProvince = mProvincePicker.getPosition() >= 0 && mProvincePicker.getPosition() < mProvinces.size() ? mProvinces.get(mProvincePicker.getPosition()) : null;
                    mCurrentCity = mCityPicker.getPosition() >= 0 && mCityPicker.getPosition() < mCitys.size() ? mCitys.get(mCityPicker.getPosition()) : null;
                    mCurrentArea = mAreaPicker.getPosition() >= 0 && mAreaPicker.getPosition() < mAreas.size() ? mAreas.get(mAreaPicker.getPosition()) : null;
                    mOnRegionConfirmListener.onRegionConfirm(mCurrentProvince, mCurrentCity, mCurrentArea);
                }

                // Hides after confirm whether or not a listener is registered.
                hide();
            }
        });

        // Choosing a province rebuilds the city column from its children and, through its first
        // city, the area column.
        mProvincePicker.setOnPositionChangeListener((oldPosition, newPosition) -> {
            mCurrentProvince = newPosition >= 0 && newPosition < mProvinces.size() ? mProvinces.get(newPosition) : null;

            mCitys.clear();
            mCitys.addAll(mCurrentProvince.getChildren());

            List<String> list = new ArrayList<>();
            for (RegionTreeDTO dto : mCitys) {
                list.add(dto.getName());
            }

            mCityPicker.setPosition(0);
            mCityPicker.setData(list);

            // A province without cities empties the area list and clears the current city and area.
            if (CollectionUtils.isNotEmpty(mCitys)) {
                mCurrentCity = mCitys.get(0);

                mAreas.clear();
                mAreas.addAll(mCurrentCity.getChildren());

                List<String> areas = new ArrayList<>();
                for (RegionTreeDTO dto : mAreas) {
                    areas.add(dto.getName());
                }

                mAreaPicker.setPosition(0);
                mAreaPicker.setData(areas);

                if (CollectionUtils.isNotEmpty(mAreas)) {
                    mCurrentArea = mAreas.get(0);
                }
            } else {
                mCurrentCity = null;
                mCurrentArea = null;
                mAreas.clear();
                mAreaPicker.setPosition(0);
                mAreaPicker.setData(new ArrayList<>());
            }
        });

        // Choosing a city rebuilds only the area column; mCurrentArea is left as it was here and
        // is recomputed from the picker position on confirm.
        mCityPicker.setOnPositionChangeListener((oldPosition, newPosition) -> {
            mCurrentCity = newPosition >= 0 && newPosition < mCitys.size() ? mCitys.get(newPosition) : null;

            mAreas.clear();
            mAreas.addAll(mCurrentCity.getChildren());

            List<String> list = new ArrayList<>();
            for (RegionTreeDTO dto : mAreas) {
                list.add(dto.getName());
            }

            mAreaPicker.setPosition(0);
            mAreaPicker.setData(list);
        });

        // Area changes only update mCurrentArea, using the same bounds check as confirm.
        mAreaPicker.setOnPositionChangeListener((oldPosition, newPosition) -> mCurrentArea = newPosition >= 0 && newPosition < mAreas.size() ? mAreas.get(newPosition) : null);
    }

    /**
     * Requests the region tree for the app's configured namespace and registers the call under
     * this object, so cancelAll(this) in hide() can stop it.
     */
    private void requestData() {
        RegionTreeCommand cmd = new RegionTreeCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new RegionTreeRequest(mContext, cmd);
        request.setRestCallback(mRestCallback);
        RestRequestManager.addRequest(request.call(), this);
    }

    public View getView() {
        return mView;
    }

    /**
     * Only a visible view is hidden; hiding also cancels every request registered under this
     * object.
     */
    public void hide() {
        if (this.isShow()) {
            RestRequestManager.cancelAll(this);
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts as shown only when exactly VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setCancelButtonVisibility(boolean visibility) {
        if (visibility) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    public void setOnRegionConfirmListener(OnRegionConfirmListener listener) {
        mOnRegionConfirmListener = listener;
    }

    /**
     * Showing again sends no new request; the columns keep what the last response put in them.
     */
    public void show() {
        if (!this.isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the confirmed nodes; any of the three may be null when its column was empty or its
     * position out of range.
     */
    public interface OnRegionConfirmListener {
        void onRegionConfirm(RegionTreeDTO province, RegionTreeDTO city, RegionTreeDTO area);
    }
}
