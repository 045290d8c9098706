/*
 * Shows the device's current position and, when the button is pressed, sends it as one punch point
 * together with the token from the fragment arguments. onViewCreated reads the token and starts a
 * locate through MapHelper. locateResult stores the fix in mLocation, stops the helper and shows
 * the address and coordinates. upload() builds the command from that stored fix. The REST
 * callbacks clear the progress indicator, and on success they show a toast and finish the host
 * activity.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.rest.AddPunchPointsRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.Collections;

/**
 * 打卡工具：把当前位置上传为考勤地点，token来自管理端生成的二维码
 */
public class UploadLocateInfoFragment extends BaseFragment implements LocateResultListener, RestCallback {

    private TextView mTvLocation;
    private MapHelper mMapHelper;
    private String mToken;
    /**
     * Stays null until the first locate result arrives; upload() refuses to send while it is null.
     */
    private LocationMsg mLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_upload_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("上传考勤地点");
        // With no arguments the token is null, and the request is still built with that null
        // token.
        mToken = getArguments() == null ? null : getArguments().getString("token");
        mTvLocation = (TextView) findViewById(R.id.tv_punch_upload_info);
        mTvLocation.setText("正在定位…");
        findViewById(R.id.btn_punch_upload).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                upload();
            }
        });
        mMapHelper = new MapHelper(getActivity());
        // The fragment is its own listener, so the fix comes back through locateResult.
        mMapHelper.locate(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the helper when the view goes away; this also runs when locateResult has already
        // stopped it.
        mMapHelper.onStop();
        super.onDestroyView();
    }

    @Override
    public void locateResult(LocationMsg result) {
        // Stops after the first result, so the position shown and uploaded is the first fix
        // received.
        mMapHelper.onStop();
        mLocation = result;
        // A result can arrive after the view is destroyed; the text is then skipped, but mLocation
        // is still stored for the next upload.
        if (getView() != null) {
            mTvLocation.setText(result.getAddress() + "\n" + result.getLatitude() + ", " + result.getLongitude());
        }
    }

    private void upload() {
        if (mLocation == null) {
            ToastManager.show(getContext(), "正在定位，请稍候");
            return;
        }
        PunchGeoPointDTO point = new PunchGeoPointDTO();
        point.setLatitude(mLocation.getLatitude());
        point.setLongitude(mLocation.getLongitude());
        point.setDescription(mLocation.getAddress());
        AddPunchPointsCommand command = new AddPunchPointsCommand();
        command.setCodeToken(mToken);
        // The command always carries exactly one point, the current fix, with the address as its
        // description.
        command.setPoints(Collections.singletonList(point));
        AddPunchPointsRequest request = new AddPunchPointsRequest(getContext(), command);
        request.setRestCallback(this);
        // Progress is shown before the request, and each of the three callbacks below hides it
        // again.
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        ToastManager.show(getContext(), "上传成功");
        // Success closes the whole host activity, not just this fragment.
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        // Only hides the progress and returns false; this method shows no message of its own.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT state also clears the progress indicator; every other state is ignored.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
