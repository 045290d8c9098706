/*
 * Screen for booking a VIP parking space, built on ParkFragment. Pressing submit first checks that
 * a parking lot has been chosen, then asks for the user's rental orders for that lot and resource
 * type. If any returned order is owing fees, a dialog offers to open that order, and nothing else
 * happens. Otherwise the entered plate is saved and broadcast, and the lot's VIP parking URL opens
 * with a sceneType parameter. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.taltevo.android.vendor.modual.park.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.rest.rentalv2.SceneType;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class VIPReserveFragment extends ParkFragment {

    /**
     * Holds the lot's VIP parking URL, or "" when the lot has none. An empty value skips the final
     * redirect.
     */
    private String mVIPParkingUrl;
    private ParkHandler mHandler;
    private long resourceTypeId = 0;
    /**
     * Overwritten for each bill on every response, so it only reflects the last bill checked.
     */
    private boolean isOwe;
    /**
     * Dispatches by view id. Only the submit button is handled.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    vipReserve();
                    break;
            }
        }
    };

    public static VIPReserveFragment newInstance(Bundle arguments) {
        VIPReserveFragment fragment = new VIPReserveFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second EventBus registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        mVIPParkingUrl = Utils.isNullString(mParkingLotDTO.getVipParkingUrl()) ? "" : mParkingLotDTO.getVipParkingUrl();
        // Uses 10065 as the fallback when the arguments carry no resourceTypeId.
        resourceTypeId = bundle.getLong("resourceTypeId", 10065L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Routes requests through the fragment's executeRequest. For the request with id 2021, the
        // submit button is set to state 2 while it runs and back to state 1 when it is done, quits
        // or fails.
        mHandler = new ParkHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 2021:
                                mSubmit.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 2021:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 2021:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                // Only id 2021 counts as handled here, after resetting the button. Errors from any
                // other request are reported as not handled.
                boolean handled = true;
                switch (request.getId()) {
                    case 2021:
                        mSubmit.updateState(1);
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            }
        };
    }

    private void vipReserve() {
        // Stops before any request is made when no parking lot has been chosen.
        boolean issued = checkParkingLotChoose();
        if (!issued) {
            return;
        }
        // The two trailing nulls leave the remaining optional query arguments unset.
        mHandler.listRentalOrders(mParkingLotDTO.getId(), resourceTypeId, null, null);
    }

    /**
     * Casts to ListRentalOrdersRestResponse, because listRentalOrders is the only request this
     * fragment sends. Bills are checked in order, and the first owing one stops everything: no
     * plate is saved and no page opens. For example, with bills [paid, owing], the first pass
     * leaves isOwe false, and the second shows the dialog for the second bill's id and returns.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        List<RentalBriefOrderDTO> rentalBills = ((ListRentalOrdersRestResponse)response).getResponse().getRentalBills();
        if (CollectionUtils.isNotEmpty(rentalBills)) {
            for (final RentalBriefOrderDTO rentalBriefOrderDTO: rentalBills) {
                isOwe = rentalBriefOrderDTO.getStatus() != null
                        && rentalBriefOrderDTO.getStatus().byteValue() == SiteBillStatus.OWING_FEE.getCode() ? true : false;
                if (isOwe) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("您有欠费订单，需完成支付后才可再次预约车位。")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderDetailActivity.actionActivity(getContext(), rentalBriefOrderDTO.getRentalBillId());
                                }
                            }).create().show();
                    return;
                }
            }
        }

        // 保存车牌信息
        String value = mEtCarNo.getText().toString().trim();
        if (!Utils.isNullString(value)) {
            String province = mTvCarAreaPrefix.getText().toString().trim();
            String area = mTvCarAreaCode.getText().toString().trim();
            String key = province + area + value;
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", key);
            EventBus.getDefault().post(new ChangePlateNumberEvent(key));
        }

        // 跳转到vip停车页面
        if (!Utils.isNullString(mVIPParkingUrl)) {
            // Falls back to the PARK_TOURIST code when OrganizationHelper returns no scene type.
            String sceneType;
            if (!Utils.isNullString(OrganizationHelper.getSceneType(getActivity()))) {
                sceneType = OrganizationHelper.getSceneType(getActivity());
            } else {
                sceneType = SceneType.PARK_TOURIST.getCode();
            }
            // The parameter is appended with "&", so the configured URL is expected to already
            // contain a query string.
            UrlHandler.redirect(getContext(), mVIPParkingUrl + "&sceneType="+sceneType);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the guarded registration in onCreate, so unregistering never runs for a fragment
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
