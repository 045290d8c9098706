/*
 * Shows a moment's location name, hides itself when there is none, and opens an address screen for
 * that location on tap. binData keeps the DTO so that the click handler can later read its
 * location text and coordinates.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesLocationView extends AssociatesBaseView {

    private TextView mTvAddressName;
    private MomentDTO dto;

    public AssociatesLocationView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void parseArgument() {

    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_location, null);
        mTvAddressName = (TextView)mView.findViewById(R.id.tv_address_name);
        return mView;
    }

    @Override
    public void initListener() {
        mTvAddressName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reads the DTO stored by the latest binData; latitude and longitude may be null
                // and are passed on unchanged.
                String location = dto.getLocation();
                Double latitude = dto.getLatitude() == null ? null : dto.getLatitude();
                Double longitude = dto.getLongitude() == null ? null : dto.getLongitude();
                LocateAddressActivity.actionActivity(mActivity, LocateAddressActivity.buildBundle(null, location, latitude, longitude), true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void binData(MomentDTO dto) {
        this.dto = dto;
        // A null or empty location hides the whole view, so no tap can reach the click handler.
        String name = dto.getLocation() == null ? "" : dto.getLocation();
        if(!TextUtils.isEmpty(name)){
            mTvAddressName.setText(name);
            this.showView();
        }else {
            this.hideView();
        }
    }
}
