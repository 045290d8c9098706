/*
 * Collects a plate number and parking lot through the ParkFragment form, queries the temporary
 * parking fee for them and opens TempCardRechargeActivity when a fee record comes back. A click on
 * tv_submit runs tempRecharge, which validates the input, stores and broadcasts the assembled
 * plate, then asks the ParkHandler for the fee. The handler, created in onActivityCreated, drives
 * the submit button's state for request 1006 and passes completed responses to onRequestComplete.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import org.greenrobot.eventbus.EventBus;

public class TempCardFragment extends ParkFragment {
    private ParkHandler mHandler;

    public static TempCardFragment newInstance(Bundle bundle){
        TempCardFragment fragment = new TempCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only tv_submit is routed anywhere by mMildClickListener; any other view id reaching it
        // does nothing.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ParkHandler is given getActivity(), which is available at this point in the lifecycle;
        // mHandler stays null until then.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only request id 1006 changes the button: state 2 while it runs, back to 1 on
                // DONE or QUIT; other ids and states pass through untouched.
                switch (state){
                    case RUNNING:
                        switch (request.getId()){
                            case 1006:
                                mSubmit.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                    case QUIT:
                        switch (request.getId()){
                            case 1006:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                TempCardFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                boolean handlerResult = true;
                switch (request.getId()){
                    case 1006:
                        mSubmit.updateState(1);
                        break;
                    default:
                        handlerResult = false;
                        break;
                }
                return handlerResult;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int request) {

            }
        };
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_submit:
                    tempRecharge();
                    break;
            }
        }
    };

    /**
     * Each check returns early on the first failure, so the plate is saved and the fee queried
     * only when the lot, the plate and mCarNo all pass.
     */
    private void tempRecharge() {
        if(!checkParkingLotChoose()){
            return;
        }

        if(!checkPlateNumberValid()){
            return;
        }

        if(!checkLicensePlate(mCarNo)){
            return;
        }

        // The plate is the trimmed prefix text, then the trimmed area code, then mCarNo as is,
        // e.g. prefix "A", code "B" and mCarNo "12345" give "AB12345".
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
        // Saving under pref_key_plate_number and posting ChangePlateNumberEvent happen before the
        // fee query, so both occur even when the query finds no record.
        LocalPreferences.saveString(this.getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));

        mHandler.getParkingTempFee(mParkingLotDTO.getId(), plateNumber);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Every completed response is cast to GetParkingTempFeeRestResponse without looking at the
        // request id; a null DTO or null price means no record, so a dialog asks the user to check
        // the plate and nothing opens.
        ParkingTempFeeDTO dto = ((GetParkingTempFeeRestResponse) response).getResponse();

        if (dto == null || dto.getPrice() == null) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage("查询无此车辆停车记录，请确认车牌号是否有误。").setPositiveButton("好的", null).create().show();
            return;
        }
        // The recharge screen gets the plate as returned in the DTO, not the typed one, plus the
        // lot's discount settings, and it queries the fee again itself.
        TempCardRechargeActivity.actionActivity(getContext(), mParkingLotDTO.getId(), dto.getPlateNumber(), mParkingLotDTO.getTempFeeDiscount(), mParkingLotDTO.getTempFeeDiscountFlag());
    }
}
