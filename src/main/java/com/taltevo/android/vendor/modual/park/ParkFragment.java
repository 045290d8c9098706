/*
 * Every parking page builds on this base: it decodes the lot, card types and flags from its
 * arguments in onCreate, and keeps a plate number split across three views. The plate reaches the
 * views in three ways: the saved preference read in onResume, the vehicle chooser's result, and
 * ChangePlateNumberEvent. All three go through showPlateNumber. applyCard chains the checks in a
 * fixed order before handing off to ParkUtil. EventBus registration lasts from onCreate to
 * onDestroy, so the subscribers can fire before the views exist.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.park.vehicle.ChooseVehicleActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车缴费各页的基类：选停车场、输入车牌（省份、城市代号、号码）和提交按钮。
 * 参数来自 ParkActivity：json 停车场，typeJson 月卡类型，isSupportApplyCard、isMonthCardMax、
 * isLockable、isFlowMode。
 */
public class ParkFragment extends BaseFragment {
    /**
     * Holds the plate's first character; tapping it opens ParkUtil.showDialog with the
     * car_prefix_items array.
     */
    public TextView mTvCarAreaPrefix;
    /**
     * Holds the plate's second character; tapping it opens ParkUtil.showDialog with the
     * alphabet_items array.
     */
    public TextView mTvCarAreaCode;
    /**
     * Holds the rest of the plate, upper-cased as typed.
     */
    public EditText mEtCarNo;
    /**
     * Opens the vehicle chooser; its visibility is set by RefreshVehicleEvent and
     * CarVerificationEvent.
     */
    public ImageView mIvRedirect;
    public SubmitTextView mSubmit;
    /**
     * Null means no lot is chosen, which checkParkingLotChoose rejects.
     */
    public ParkingLotDTO mParkingLotDTO;
    /**
     * Set only by checkPlateNumberValid, to the trimmed input, even when that input is empty.
     */
    public String mCarNo;
    public boolean mIsSupportApplyCard;
    public boolean mIsMonthCardMax;
    public boolean mIsFlowMode;
    public boolean isLockable;
    /**
     * Replaced by the typeJson argument or by ChangeParkingLotEvent only when they bring a
     * non-null, and for the event non-empty, list.
     */
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires arguments: the bundle is read without a null check.
        Bundle bundle = getArguments();
        mParkingLotDTO = GsonHelper.fromJson(bundle.getString("json"), ParkingLotDTO.class);
        mIsSupportApplyCard = bundle.getBoolean("isSupportApplyCard");
        mIsMonthCardMax = bundle.getBoolean("isMonthCardMax");
        // The apply tab's arguments carry no "isFlowMode": the lot's flow mode tells, as in ParkActivity
        mIsFlowMode = bundle.getBoolean("isFlowMode", mParkingLotDTO == null || mParkingLotDTO.getFlowMode() == null
                || !ParkingRequestFlowType.FORBIDDEN.getCode().equals(mParkingLotDTO.getFlowMode()));
        isLockable = bundle.getBoolean("isLockable");
        // The TypeToken keeps the list's element type for Gson; a missing typeJson yields null, so
        // the empty list is kept.
        List<ParkingCardRequestTypeDTO> types = new Gson().fromJson(bundle.getString("typeJson"),
                new TypeToken<List<ParkingCardRequestTypeDTO>>(){}.getType());
        if (types != null) {
            mParkingCardRequestTypeDTOs = types;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCarAreaPrefix = (TextView) view.findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) view.findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) view.findViewById(R.id.et_car_no);
        mIvRedirect = (ImageView) view.findViewById(R.id.iv_redirect);
        mSubmit = (SubmitTextView) view.findViewById(R.id.tv_submit);
        // 车牌中的字母统一为大写
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // All three clickable views share one listener that dispatches on the view id.
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mIvRedirect.setOnClickListener(mMildClickListener);
        // Prefills the area views from the lot's province and city; onResume runs afterwards and
        // may overwrite them with a saved plate.
        if (mParkingLotDTO != null) {
            if (!Utils.isNullString(mParkingLotDTO.getProvince())) {
                mTvCarAreaPrefix.setText(mParkingLotDTO.getProvince());
            }
            if (!Utils.isNullString(mParkingLotDTO.getCity())) {
                mTvCarAreaCode.setText(mParkingLotDTO.getCity());
            }
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    ParkUtil.showDialog(getContext(), mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(getContext(), mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.iv_redirect:
                    // 选择已绑定的车辆，结果经 onActivityResult 的请求码 1 带回
                    if (mParkingLotDTO != null && mParkingLotDTO.getId() != null) {
                        ChooseVehicleActivity.actionActivity(getContext(), ParkFragment.this, mParkingLotDTO.getId(), isLockable);
                    }
                    break;
            }
        }
    };

    /**
     * 申请月卡：车牌可不填，填了就校验并保存
     */
    public void applyCard() {
        // The lot check comes first, so every later step can use mParkingLotDTO.
        if (!checkParkingLotChoose()) {
            return;
        }
        // Stops when the lot does not use the request flow. Because of short-circuiting, the
        // quota-full dialog can appear only when the flow is on.
        if (!isEnableWorkflow() || showMonthCardMaxDialog()) {
            return;
        }
        if (!AccessController.verify(getActivity(), new Access[]{Access.AUTH, Access.SERVICE})) {
            return;
        }
        String carNo = mEtCarNo.getText().toString().trim();
        // Stays empty when no plate is typed, and is passed on like that.
        String plateNumber = "";
        if (!Utils.isNullString(carNo)) {
            if (!checkLicensePlate(carNo)) {
                return;
            }
            // Joins the three parts: prefix "X", code "Y" and input "12345" give "XY12345". The
            // plate is saved where onResume reads it back and posted so that every registered
            // page, this one included, shows it.
            plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + carNo;
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
            EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        }
        // Assumes the host activity is a ParkActivity.
        ParkUtil.startApplyOrChooseActivity((ParkActivity) getActivity(), plateNumber, GsonHelper.toJson(mParkingLotDTO));
    }

    /**
     * 停车场是否走申请审批流程
     */
    public boolean isEnableWorkflow() {
        // Fixed in onCreate, from the isFlowMode argument or the lot's flow mode.
        return mIsFlowMode;
    }

    /**
     * 月卡申请名额已满时提示，返回 true
     */
    public boolean showMonthCardMaxDialog() {
        // Showing the dialog is a side effect of this check, so call it only where the dialog is
        // wanted.
        if (!mIsMonthCardMax) {
            return false;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.park_month_card_max_tips)
                .setPositiveButton(R.string.button_confirm, null)
                .show();
        return true;
    }

    public boolean checkLicensePlate(String licensePlate) {
        // Needs at least one character, each an ASCII letter, an ASCII digit or a CJK ideograph in
        // U+4E00 to U+9FA5; "AB 123" fails because of the space.
        if (!licensePlate.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$")) {
            ToastManager.showToastShort(getContext(), "只能输入中文、字母和数字");
            return false;
        }
        return true;
    }

    public boolean checkParkingLotChoose() {
        if (mParkingLotDTO == null) {
            ToastManager.showToastShort(getContext(), R.string.park_lot_select_error);
            return false;
        }
        return true;
    }

    public boolean checkPlateNumberValid() {
        // Stores the trimmed text in mCarNo before checking it, so callers can read mCarNo
        // afterwards.
        mCarNo = mEtCarNo.getText().toString().trim();
        if (Utils.isNullString(mCarNo)) {
            ToastManager.showToastShort(getContext(), R.string.car_no_input_tips);
            return false;
        }
        return true;
    }

    private void showPlateNumber(String plateNumber) {
        // Needs at least two characters, which every caller checks: "XY12345" shows "X", "Y" and
        // "12345", with the cursor put at the end.
        mTvCarAreaPrefix.setText(plateNumber.substring(0, 1));
        mTvCarAreaCode.setText(plateNumber.substring(1, 2));
        mEtCarNo.setText(plateNumber.substring(2));
        mEtCarNo.setSelection(mEtCarNo.getText().length());
    }

    @Override
    public void onResume() {
        super.onResume();
        String plateNumber = LocalPreferences.getString(getContext(), "pref_key_plate_number", "");
        // A saved value shorter than two characters cannot fill both area views, so it is ignored.
        if (plateNumber.length() >= 2) {
            showPlateNumber(plateNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String plateNumber = data.getStringExtra("plateNumber");
            // The same two-character minimum as onResume applies to the chooser's result.
            if (plateNumber != null && plateNumber.length() >= 2) {
                showPlateNumber(plateNumber);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVehicleEvent(RefreshVehicleEvent event) {
        // A null event hides the icon.
        mIvRedirect.setVisibility(event != null && event.isBindVehicle ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeParkingLotEvent(ChangeParkingLotEvent event) {
        // A null or empty list keeps the current types.
        if (event != null && CollectionUtils.isNotEmpty(event.parkingCardRequestTypeDTOs)) {
            mParkingCardRequestTypeDTOs = event.parkingCardRequestTypeDTOs;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlateNumberEvent(ChangePlateNumberEvent event) {
        // The mEtCarNo check covers events that arrive after onCreate registered but before
        // onViewCreated bound the views.
        if (event != null && event.plateNumber != null && event.plateNumber.length() >= 2 && mEtCarNo != null) {
            showPlateNumber(event.plateNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarVerificationEvent(CarVerificationEvent event) {
        if (event != null) {
            // A null event leaves the icon as it was, unlike onRefreshVehicleEvent, which hides
            // it.
            mIvRedirect.setVisibility(event.isAllowRedirect ? View.VISIBLE : View.GONE);
        }
    }
}
