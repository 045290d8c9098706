/*
 * Reads a plate from the inputs of the ParkFragment base, asks the server for that car's lock info
 * and routes the user by the answer. lock() validates input, may fetch organization contacts,
 * builds and saves the plate, posts a ChangePlateNumberEvent and sends the lock-info request.
 * onRequestComplete dispatches by request id: the lock-info reply opens LockActivity, a
 * verification dialog or an audit link; the verification reply opens VehicleDetailActivity; the
 * contacts reply updates mUserName, which the verification request sends. Only the lock-info
 * request, id 9998, drives the submit button's state and is claimed as handled on error.
 */
package com.taltevo.android.vendor.modual.park.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class LockFragment extends ParkFragment {

    /**
     * Starts empty, is set to the cached nickname in onActivityCreated, and is then replaced by
     * the first organization contact name when that reply arrives. It is sent as the name in the
     * verification request.
     */
    private String mUserName = "";

    /**
     * Created in onActivityCreated, not at declaration, because its constructor takes the host
     * activity.
     */
    private ParkHandler mHandler;

    public static LockFragment newInstance(Bundle bundle) {
        LockFragment lockFragment = new LockFragment();
        lockFragment.setArguments(bundle);
        return lockFragment;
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
        // The listener dispatches on view id, and only tv_submit starts lock().
        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Seeds mUserName with the nickname so a name is available even when the contacts request
        // is never sent or returns no name.
        if (UserCacheSupport.get(getContext()) != null && !Utils.isNullString(UserCacheSupport.get(getContext()).getNickName())) {
            mUserName = UserCacheSupport.get(getContext()).getNickName();
        }
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only id 9998 changes the button, to 2 while running and back to 1 on QUIT or
                // DONE. The other requests this fragment sends, 2003 and 2011, leave it alone.
                switch ((state)) {
                    case QUIT:
                        switch (request.getId()) {
                            case 9998:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 9998:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                    case RUNNING:
                        switch (request.getId()) {
                            case 9998:
                                mSubmit.updateState(2);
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
                executeRequest(request);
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
            public boolean onError(RestRequestBase request, int restCode, String message) {
                // Returns true only for id 9998, after resetting the button. Errors for any other
                // id return false.
                boolean handled = true;
                switch (request.getId()) {
                    case 9998:
                        mSubmit.updateState(1);
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int cmdId) {

            }
        };
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    lock();
                    break;
            }
        }
    };

    /**
     * The checks run in order, and the first failure returns before anything is saved, posted or
     * sent.
     */
    private void lock() {
        if (!checkParkingLotChoose()) {
            return;
        }

        if (!checkPlateNumberValid()) {
            return;
        }
        if (!checkLicensePlate(mCarNo)) {
            return;
        }

        // The contacts request is sent only for authorized users and completes on its own. Its
        // name is read only later, when the user confirms verification in the UN_AUTHORIZED
        // dialog.
        if(RentalUtils.isAuth(getActivity())) {
            mHandler.listOrganizationContact();
        }

        // The prefix and area code are trimmed and joined with mCarNo; for example "粤", "B" and
        // "12345" give "粤B12345".
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim()
                + mTvCarAreaCode.getText().toString().trim() + mCarNo;

        // The plate is stored and broadcast before the lock-info request is sent, so listeners get
        // it even if that request fails.
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));

        mHandler.getParkingCarLockInfo(plateNumber, mParkingLotDTO.getId());
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case 9998:
                // The command is cast back to read the plate as it was sent, which can differ from
                // the one the server returns.
                ParkingCarLockInfoDTO parkingCarLockInfoDTO = ((GetParkingCarLockInfoRestResponse)response).getResponse();
                GetParkingCarLockInfoCommand cmd =
                        (GetParkingCarLockInfoCommand)request.getCommand();
                if(parkingCarLockInfoDTO != null) {
                    // Fills in the plate as the user entered it only when the server returned an
                    // empty one. A non-empty one is left as it is.
                    if(Utils.isNullString(parkingCarLockInfoDTO.getPlateNumber())) {
                        parkingCarLockInfoDTO.setPlateNumber(cmd.getPlateNumber());
                    }

                    // With a null verification flag, nothing is shown at all.
                    if (parkingCarLockInfoDTO.getCarVerificationFlag() != null) {
                        Byte flag = parkingCarLockInfoDTO.getCarVerificationFlag();
                        ParkingCarVerificationStatus status = ParkingCarVerificationStatus.fromCode(flag);
                        switch (status) {
                            case UN_AUTHORIZED:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号未认证，请先绑定车辆")
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Asks for verification with the lot id, the entered
                                                // plate and mUserName. Its reply comes back under id
                                                // 2011, whose case casts to
                                                // RequestCarVerificationRestResponse.
                                                mHandler.requestCarVerification(mParkingLotDTO.getId(), cmd.getPlateNumber(), mUserName, null, ParkingCarVerificationType.IGNORE_REPEAT_UN_AUTHORIZED.getCode());
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                            case AUDITING:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号正在审核中，请先完成认证")
                                        .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The router opens only when a flow case URL is
                                                // present.
                                                if(!Utils.isNullString(parkingCarLockInfoDTO.getFlowCaseUrl())) {
                                                    Router.open(getContext(), parkingCarLockInfoDTO.getFlowCaseUrl());
                                                    dialog.dismiss();
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                            default:
                                // Every other verification status goes to LockActivity with the
                                // DTO serialized in the form its loadData parses.
                                String json = GsonHelper.toJson(parkingCarLockInfoDTO);
                                LockActivity.actionActivity(getContext(), json);
                                break;
                        }
                    }
                } else {
                    // A null DTO leads to the not-on-site dialog, with no further request.
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("该车当前不在场，无法进行锁车/解锁操作")
                            .setPositiveButton(R.string.dialog_ok_button_text, null)
                            .create().show();
                }
                break;
            case 2011:
                // The verification reply is passed on as JSON and shown in VehicleDetailActivity.
                String json = GsonHelper.toJson(((RequestCarVerificationRestResponse)response).getResponse());
                VehicleDetailActivity.actionActivity(getContext(), json);
                break;
            case 2003:
                ListOrganizationContactCommandResponse commandResponse =
                        ((ListOrganizationContactsRestResponse) response).getResponse();
                // Only the first member's name is used, and only when it is non-empty; otherwise
                // mUserName keeps its earlier value.
                if (commandResponse != null && CollectionUtils.isNotEmpty(commandResponse.getMembers())) {
                    List<OrganizationContactDTO> list = commandResponse.getMembers();
                    if (!Utils.isNullString(list.get(0).getContactName())) {
                        mUserName = list.get(0).getContactName();
                    }
                }
                break;
        }
    }

}
