/*
 * Lets the user look up where a car is parked. The submit button runs searchCar, which checks the
 * chosen car park and the plate through ParkFragment's checks, saves and broadcasts the plate,
 * then asks a ParkHandler for the car's location. The handler is built in onActivityCreated and
 * routes requests through the fragment's executeRequest. Its onComplete opens SearchCarActivity
 * with the result as JSON, or shows a hint dialog when the reply holds no record. mSubmit, mCarNo,
 * mParkingLotDTO and the plate prefix views come from ParkFragment.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 寻车：输入车牌，查到在场记录后显示车辆位置
 */
public class SearchCarFragment extends ParkFragment {
    /**
     * Null until onActivityCreated builds it; searchCar dereferences it without a check.
     */
    private ParkHandler mHandler;

    /**
     * The args are attached with setArguments, so they are kept when the platform recreates the
     * fragment.
     */
    public static SearchCarFragment newInstance(Bundle args) {
        SearchCarFragment fragment = new SearchCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click starts a new search; searchCar runs its checks before any request is sent.
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                searchCar();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            // The progress hooks are empty; onStateChanged shows the busy state on mSubmit
            // instead.
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // The button gets state 2 while a request runs and state 1 once it is done or
                // quit; any other state leaves the button unchanged.
                switch (state) {
                    case RUNNING:
                        mSubmit.updateState(2);
                        break;
                    case DONE:
                    case QUIT:
                        mSubmit.updateState(1);
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The response is cast to GetCarLocationRestResponse, so this handler expects only
                // getCarLocation replies.
                ParkingCarLocationDTO dto = ((GetCarLocationRestResponse) response).getResponse();
                if (dto != null) {
                    // The DTO is turned into JSON for the intent, and SearchCarActivity parses it
                    // back into the same type.
                    SearchCarActivity.actionActivity(getContext(), GsonHelper.toJson(dto));
                } else {
                    new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint)
                            .setMessage("未查询到在场记录，请确认车牌是否有误")
                            .setPositiveButton(R.string.dialog_ok_button_text, null)
                            .show();
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String msg) {
                // Returns false for every error; no error is handled in this fragment.
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
    }

    private void searchCar() {
        // Stops at the first failing check, in this order: car park chosen, plate valid, then the
        // number part mCarNo.
        if (!checkParkingLotChoose() || !checkPlateNumberValid() || !checkLicensePlate(mCarNo)) {
            return;
        }
        // Plate = prefix text + area code text + mCarNo; for example 粤, B and 12345 give 粤B12345.
        // Only the two view texts are trimmed.
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
        // The plate is saved and announced before the request, so the last entered plate is kept
        // even if the lookup finds nothing.
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        // Reached only after checkParkingLotChoose has passed; the id of the chosen lot scopes the
        // search.
        mHandler.getCarLocation(mParkingLotDTO.getId(), plateNumber);
    }
}
