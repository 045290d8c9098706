/*
 * Drives a parking lot's plate-entry screen. The user picks a one-character prefix and a
 * one-character code from dialogs, types the rest of the plate, and then searches for the car,
 * asks for its lock info, or starts a card application. The lot, card-type list and flags come
 * from the bundle in onCreate, views are bound in onViewCreated, and the ParkHandler that sends
 * requests is built in onActivityCreated. Each action saves the joined plate to preferences and
 * posts it on EventBus before sending its request, and onRequestComplete routes each reply by
 * request id to a screen or a dialog.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.lock.LockActivity;
import com.taltevo.android.vendor.modual.park.search.SearchCarActivity;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.park.vehicle.ChooseVehicleActivity;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreFragment extends BaseFragment {

    /**
     * onCreate reads the keys json, isSupportApplyCard, typeJson, mCardTypeTip and isLockable from
     * this bundle, so callers should pass one built with those keys.
     */
    public static MoreFragment newInstance(Bundle args){
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TextView mTvCarAreaPrefix;
    public TextView mTvCarAreaCode;
    public EditText mEtCarNo;
    public SubmitTextView mSearch;
    public SubmitTextView mLock;
    public ParkingLotDTO mParkingLotDTO;
    /**
     * Trimmed text of the number field. Only checkPlateNumberValid refreshes it, and searchCar and
     * lock read it right after that check passes.
     */
    public String mCarNo;
    /**
     * Created in onActivityCreated as an anonymous subclass whose callbacks set the button states
     * and hand replies to onRequestComplete.
     */
    private ParkHandler mHandler;
    public ImageView mIvRedirect;
    public InputMethodManager mImm;
    private TextView mTvApplyCard;
    public boolean mIsSupportApplyCard;
    /**
     * Replaced as a whole from the typeJson argument, and later by ChangeParkingLotEvent when that
     * event carries a non-empty list.
     */
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    public String mCardTypeTip;
    /**
     * Passed on to ChooseVehicleActivity when the redirect icon is tapped.
     */
    public boolean isLockable;//是否支持一键锁车

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice. onDestroy undoes this.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        mParkingLotDTO = GsonHelper.fromJson(bundle.getString("json"), ParkingLotDTO.class);
        mIsSupportApplyCard = bundle.getBoolean("isSupportApplyCard");
        String json = bundle.getString("typeJson");
        // A TypeToken keeps the List element type, which a plain class literal would lose, so Gson
        // builds ParkingCardRequestTypeDTO items and not generic maps.
        Type type = new TypeToken<List<ParkingCardRequestTypeDTO>>(){}.getType();
        Gson gson = new Gson();
        mParkingCardRequestTypeDTOs = gson.fromJson(json, type);
        mCardTypeTip = bundle.getString("mCardTypeTip");
        isLockable = bundle.getBoolean("isLockable");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        mTvCarAreaPrefix = (TextView) view.findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) view.findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) view.findViewById(R.id.et_car_no);
        mIvRedirect = (ImageView) view.findViewById(R.id.iv_redirect);
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Letters are upper-cased as they enter the field, so a typed "ab1" is stored as "AB1".
        mEtCarNo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        mEtCarNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // IME_NULL is the action id that Enter produces. Consuming it hides the keyboard
                // and returns true, while any other action returns false so the field's default
                // handling still runs.
                if(actionId == EditorInfo.IME_NULL && mImm != null){
                    // 隐藏软键盘
                    mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    isDone = true;
                }
                return isDone;
            }
        });
        mSearch = (SubmitTextView) view.findViewById(R.id.tv_search);
        mLock = (SubmitTextView) view.findViewById(R.id.tv_lock);
        mTvApplyCard = (TextView) findViewById(R.id.tv_apply_card);

        mTvApplyCard.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                applyCard();
            }
        });

        // One shared listener serves these five views and dispatches on the view id.
        mSearch.setOnClickListener(mMildClickListener);
        mLock.setOnClickListener(mMildClickListener);
        mIvRedirect.setOnClickListener(mMildClickListener);
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
    }

    /**
     * The plate is optional here. With an empty number field an empty plate is passed on.
     * Otherwise the number is validated and the full plate is saved and broadcast first. Lot
     * selection and the AUTH and SERVICE access check must both pass, or the method returns early.
     */
    private void applyCard() {
        if (!checkParkingLotChoose()) {
            return;
        }
        if (!AccessController.verify(getActivity(), new Access[]{Access.AUTH, Access.SERVICE})) {
            return;
        }

        String carNo = mEtCarNo.getText().toString().trim();
        String plateNumber = "";
        if (!Utils.isNullString(carNo)) {
            //校验车牌号格式
            if (!checkLicensePlate(carNo)) {
                return;
            }
            // Full plate is prefix + code + number, so prefix "A", code "B" and typed "12345" give
            // "AB12345". onActivityCreated, onResume and onActivityResult split it back on this
            // one-character, one-character, rest layout.
            plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + carNo;
            LocalPreferences.saveString(getContext(),"pref_key_plate_number", plateNumber);
            EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        }
        ParkUtil.startApplyOrChooseActivity((ParkActivity)getActivity(), plateNumber, GsonHelper.toJson(mParkingLotDTO));
    }

    /**
     * Shows a toast and returns false when the number holds anything outside the allowed
     * characters.
     */
    public boolean checkLicensePlate(String licensePlate) {
        if (!isLetterDigitOrChinese(licensePlate)) {
            ToastManager.showToastShort(getContext(), "只能输入中文、字母和数字");
            return false;
        }
        return true;
    }

    /**
     * Matches one or more ASCII letters, digits or characters in the CJK range 4E00 to 9FA5.
     * Spaces, punctuation and the empty string fail, so "AB 123" is rejected.
     */
    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";//其他需要，直接修改正则表达式就好
        return str.matches(regex);
    }

    private MildClickListener mMildClickListener = new MildClickListener(){

        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                // The two plate-part views pass themselves and their option arrays to
                // ParkUtil.showDialog: province prefixes for the first, alphabet letters for the
                // second.
                case R.id.tv_car_area_prefix:
                    ParkUtil.showDialog(getContext(), mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(getContext(), mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.tv_search:
                    searchCar();
                    break;
                case R.id.tv_lock:
                    lock();
                    break;
                case R.id.iv_redirect:
                    // The vehicle chooser needs a lot id, so for a lot without one the click does
                    // nothing.
                    if (mParkingLotDTO.getId() != null){
                        ChooseVehicleActivity.actionActivity(getContext(), MoreFragment.this, mParkingLotDTO.getId(), isLockable);
                    }
                    break;
            }
        }
    };

    /**
     * Order matters: checkPlateNumberValid stores mCarNo, and the plate built next reads it.
     */
    private void searchCar() {
        if (!checkParkingLotChoose()) {
            return;
        }
        if (!checkPlateNumberValid()) {
            return;
        }
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim()
                + mCarNo;
        LocalPreferences.saveString(getContext(),"pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        // The location reply is handled in onRequestComplete, where id 1011 carries a
        // GetCarLocationRestResponse.
        mHandler.getCarLocation(mParkingLotDTO.getId(), plateNumber);
    }

    private void lock() {
        if (!checkParkingLotChoose()) {
            return;
        }
        if (!checkPlateNumberValid()) {
            return;
        }
        // For an authenticated user, the contact list is also requested. Its reply may replace
        // mUserName, which the verification request from the unverified-car dialog sends.
        if (RentalUtils.isAuth(getActivity())) {
            mHandler.listOrganizationContact();
        }
        String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim()
                + mCarNo;
        LocalPreferences.saveString(getContext(),"pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        // The reply is handled under id 9998, which carries a GetParkingCarLockInfoRestResponse.
        mHandler.getParkingCarLockInfo(plateNumber, mParkingLotDTO.getId());
    }

    /**
     * Name sent with a car verification request. It starts empty, takes the cached nickname in
     * onActivityCreated, and may be replaced by the first contact's name from the 2003 reply.
     */
    private String mUserName = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read only when the cache returns a user with a non-empty nickname. Otherwise mUserName
        // stays empty.
        if ( UserCacheSupport.get( getContext() ) != null &&
                !Utils.isNullString(UserCacheSupport.get(getContext()).getNickName()) ) {
            mUserName = UserCacheSupport.get(getContext()).getNickName();
        }
        // Restores the last saved plate: first character to the prefix, second to the code, the
        // rest to the number field, with the cursor at the end. Without a saved plate, the lot's
        // province and city fill the prefix and code when present, and the number is cleared.
        String plateNumber = LocalPreferences.getString(getContext(),"pref_key_plate_number", "");
        if (!Utils.isNullString(plateNumber)) {
            mTvCarAreaPrefix.setText(plateNumber.substring(0, 1));
            mTvCarAreaCode.setText(plateNumber.substring(1, 2));
            mEtCarNo.setText(plateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        }else {
            if (!Utils.isNullString(mParkingLotDTO.getProvince())) {
                mTvCarAreaPrefix.setText(mParkingLotDTO.getProvince());
            }
            if (!Utils.isNullString(mParkingLotDTO.getCity())) {
                mTvCarAreaCode.setText(mParkingLotDTO.getCity());
            }
            mEtCarNo.setText("");
        }
        if(!mIsSupportApplyCard){
            mTvApplyCard.setVisibility(View.GONE);
        }else {
            mTvApplyCard.setVisibility(View.VISIBLE);
        }
        // The stored int is used directly as a visibility constant, and falls back to GONE when
        // nothing is saved under "redirect".
        mIvRedirect.setVisibility(Preferences.getInt(getContext(), "redirect", View.GONE));
        mHandler = new ParkHandler(getActivity()){
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Id 1011 drives the search button and 9998 the lock button, and other ids leave
                // both alone. Each button goes to state 2 while its request runs and back to 1 on
                // DONE or QUIT.
                switch (state){
                    case RUNNING:
                        switch (request.getId()){
                            case 1011:
                                mSearch.updateState(2);
                                break;
                            case 9998:
                                mLock.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()){
                            case 1011:
                                mSearch.updateState(1);
                                break;
                            case 9998:
                                mLock.updateState(1);
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()){
                            case 1011:
                                mSearch.updateState(1);
                                break;
                            case 9998:
                                mLock.updateState(1);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void call(Request request) {
                // Requests go out through the fragment's executeRequest.
                MoreFragment.this.executeRequest(request);
            }
            // Cancels the given request directly.
            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {}
            @Override
            public void progressShow() {
            }
            @Override
            public void progressHide() {
            }
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase restResponse) {
                onRequestComplete(request, restResponse);
            }
            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                // Returns true only for the two button-backed ids, after resetting that button to
                // state 1. Any other id returns false and is left unhandled here.
                boolean handler = true;
                switch (request.getId()){
                    case 1011:
                        mSearch.updateState(1);
                        break;
                    case 9998:
                        mLock.updateState(1);
                        break;
                    default:
                        handler = false;
                        break;
                }
                return handler;
            }
        };
    }

    /**
     * Built on the first empty search reply and reused for later ones, so repeated misses show the
     * same dialog instance.
     */
    private AlertDialog mSearchCardDialog;

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 1011:{
                GetCarLocationRestResponse mResponse = (GetCarLocationRestResponse) response;
                // A null location means no in-lot record for the plate, so the hint dialog shows
                // instead of SearchCarActivity opening.
                ParkingCarLocationDTO mParkingCarLocationDTO = mResponse.getResponse();
                if (mParkingCarLocationDTO != null) {
                    String json = GsonHelper.toJson(mParkingCarLocationDTO);
                    SearchCarActivity.actionActivity(getContext(), json);
                } else {
                    if(mSearchCardDialog == null){
                        mSearchCardDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage("未查询到在场记录，请确认车牌是否有误")
                                .setPositiveButton(R.string.dialog_ok_button_text, null)
                                .create();
                    }
                    mSearchCardDialog.show();
                }
            }
            break;
            case 9998:
                GetParkingCarLockInfoRestResponse restResponse = (GetParkingCarLockInfoRestResponse) response;
                final ParkingCarLockInfoDTO parkingCarLockInfoDTO = restResponse.getResponse();
                // The command is cast back to recover the plate that was queried, for the fallback
                // below and for the verification request.
                final GetParkingCarLockInfoCommand cmd = (GetParkingCarLockInfoCommand) request.getCommand();
                if (parkingCarLockInfoDTO != null) {
                    // Fills in the queried plate only when the response carries an empty plate.
                    // A non-empty one is left as it is.
                    if(Utils.isNullString(parkingCarLockInfoDTO.getPlateNumber())){
                        parkingCarLockInfoDTO.setPlateNumber(cmd.getPlateNumber());
                    }
                    // A non-null info with a null verification flag opens nothing.
                    if ( parkingCarLockInfoDTO.getCarVerificationFlag() != null ) {
                        Byte carVerificationFlag = parkingCarLockInfoDTO.getCarVerificationFlag();
                        //根据认证状态做判断
                        switch ( ParkingCarVerificationStatus.fromCode(carVerificationFlag) ) {
                            case UN_AUTHORIZED: // 车辆未认证，需要进入认证流程
                                new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage("该车牌号未认证，请先绑定车辆")
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ParkingCarVerificationType verificationType = ParkingCarVerificationType.IGNORE_REPEAT_UN_AUTHORIZED;
                                                // Sends the lot id, the queried plate and mUserName
                                                // with the IGNORE_REPEAT_UN_AUTHORIZED type code. A
                                                // RequestCarVerificationRestResponse reply is
                                                // handled by the 2011 branch below.
                                                mHandler.requestCarVerification(mParkingLotDTO.getId(), cmd.getPlateNumber(), mUserName, null, verificationType.getCode());
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                            case AUDITING: // 车辆审核中
                                new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage("该车牌号正在审核中，请先完成认证")
                                        .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The button does nothing when the info carries no
                                                // flow case URL.
                                                if (!Utils.isNullString(parkingCarLockInfoDTO.getFlowCaseUrl())) {
                                                    Router.open(getContext(), parkingCarLockInfoDTO.getFlowCaseUrl());
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                            default:
                                String json = GsonHelper.toJson(parkingCarLockInfoDTO);
                                LockActivity.actionActivity(getContext(), json);
                                break;
                        }
                    }
                } else {
                    // A null lock info is reported as the car not being in the lot, so no lock or
                    // unlock can follow.
                    new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage("该车当前不在场，无法进行锁车/解锁操作")
                            .setPositiveButton(R.string.dialog_ok_button_text, null)
                            .create()
                            .show();
                }
                break;
            case 2003:
                ListOrganizationContactsRestResponse contactsResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse contactCommandResponse = contactsResponse.getResponse();
                if (contactCommandResponse != null) {
                    // Only the first member's name is used, and only when it is non-empty. An
                    // empty list or a blank name keeps the current mUserName.
                    if( CollectionUtils.isNotEmpty(contactCommandResponse.getMembers()) ) {
                        List<OrganizationContactDTO> members = contactCommandResponse.getMembers();
                        if (!Utils.isNullString(members.get(0).getContactName())) {
                            mUserName = members.get(0).getContactName();
                        }
                    }
                }
                break;
            case 2011:
                RequestCarVerificationRestResponse carVerificationRestResponse = (RequestCarVerificationRestResponse)response;
                // The whole verification result is serialized and handed to VehicleDetailActivity
                // as JSON.
                String json = GsonHelper.toJson(carVerificationRestResponse.getResponse());
                VehicleDetailActivity.actionActivity(getContext(), json);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVehicleEvent(RefreshVehicleEvent event) {
        // A null event also hides the redirect icon.
        if (event != null && event.isBindVehicle){
            mIvRedirect.setVisibility(View.VISIBLE);
        }else {
            mIvRedirect.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeParkingLotEvent(ChangeParkingLotEvent event) {
        // A null event or an empty list keeps the previous card types.
        if (event != null && CollectionUtils.isNotEmpty(event.parkingCardRequestTypeDTOs)) {
            mParkingCardRequestTypeDTOs = event.parkingCardRequestTypeDTOs;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarVerificationEvent(CarVerificationEvent event) {
        if (event != null) {
            // A null event is ignored and the icon keeps its current visibility.
            mIvRedirect.setVisibility(event.isAllowRedirect ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 1 are handled. The plateNumber extra is split like the
        // saved plate, and an empty one falls back to the lot's province and city with the number
        // cleared.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    String plateNumber = data.getStringExtra("plateNumber");
                    if (!Utils.isNullString(plateNumber)) {
                        mTvCarAreaPrefix.setText(plateNumber.substring(0, 1));
                        mTvCarAreaCode.setText(plateNumber.substring(1, 2));
                        mEtCarNo.setText(plateNumber.substring(2));
                        mEtCarNo.setSelection(mEtCarNo.getText().length());
                    } else {
                        if (!Utils.isNullString(mParkingLotDTO.getProvince())) {
                            mTvCarAreaPrefix.setText(mParkingLotDTO.getProvince());
                        }
                        if (!Utils.isNullString(mParkingLotDTO.getCity())) {
                            mTvCarAreaCode.setText(mParkingLotDTO.getCity());
                        }
                        mEtCarNo.setText("");
                    }
                    break;
            }
        }
    }

    /**
     * Shows a toast and returns false when no lot was passed in. The search, lock and apply-card
     * actions each call this first.
     */
    public boolean checkParkingLotChoose() {
        if (mParkingLotDTO == null) {
            ToastManager.showToastShort(getContext(), R.string.park_lot_select_error);
            return false;
        }
        return true;
    }

    /**
     * Sets mCarNo to the trimmed number text, even when it is empty. Callers should read mCarNo
     * only after a true result.
     */
    public boolean checkPlateNumberValid() {
        mCarNo = mEtCarNo.getText().toString().trim();
        if (Utils.isNullString(mCarNo)) {
            ToastManager.showToastShort(getContext(), R.string.car_no_input_tips);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved plate on each resume so the fields match the latest stored value.
        // Unlike onActivityCreated, an empty stored value leaves the fields as they are.
        String plateNumber = LocalPreferences.getString(getContext(),"pref_key_plate_number", "");
        if (!Utils.isNullString(plateNumber)) {
            mTvCarAreaPrefix.setText(plateNumber.substring(0, 1));
            mTvCarAreaCode.setText(plateNumber.substring(1, 2));
            mEtCarNo.setText(plateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        }
    }
}
