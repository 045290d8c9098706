/*
 * Shows a confirmation screen for a parking reservation bill, collects plate and car-owner
 * details, submits the order, and reacts to the payment result. actionActivity packs the bill JSON
 * and rental type into the intent, and onCreate binds views, wires clicks and then runs loadData
 * to fill the screen from that bill. Tapping reserve runs checkValid, which builds mDTO, and
 * reserve then passes it to mHandler. Responses return through mHandler into onRequestComplete,
 * which either confirms a free booking or starts payment and records mOrderNo. The payment outcome
 * arrives as a PaymentNotifyEvent and is only acted on once mOrderNo is set.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoResponse;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoRestResponse;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoV2Response;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoV2RestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.VipParkingUseInfoDTO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认界面
 *
 */
public class OrderConfirmActivity extends BaseFragmentActivity {

    /**
     * View references are assigned in initView, which onCreate runs before loadData and
     * initListener, because both of those dereference these fields.
     */
    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvTime;
    private TextView mTvCarAreaPrefix;
    private TextView mTvCarAreaCode;
    private EditText mEtCarNo;
    private CleanableEditText mEtCarOwnerName;
    private CleanableEditText mEtCarOwnerMobile;
    private CleanableEditText mEtCarOwnerCompany;
    private View mTvCancelRule;
    private TextView mTvPrice;
    private SubmitTextView mTvReserve;

    /**
     * Formats amounts with up to two decimal places and no trailing zeros, so 12.50 shows as
     * "12.5" and 30.0 shows as "30".
     */
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    /**
     * Resolved in loadData from the bill, then the organization contact, then the cached nickname.
     * Request 101 can overwrite it, and reserve sends it. It stays empty if every source is empty.
     */
    private String username = "";

    /**
     * Starts from OrganizationHelper and can be replaced by response 102 or by a result for
     * request code 100. It is passed to the order request as is and may be null.
     */
    private Long mAddressId;

    /**
     * Bill total with null mapped to 0. An exact 0 makes onRequestComplete skip payment and show
     * the booking success dialog instead.
     */
    private double total = 0;

    /**
     * Taken from the bill's customObject JSON. These keep their defaults when that JSON is empty
     * or fails to parse, and are copied into mDTO by checkValid.
     */
    private long mParkingLotId;
    private String mParkingLotName;
    /**
     * Saved full plate read in loadData and split into prefix (first char), code (second char) and
     * the remaining number.
     */
    private String mParkingPlateNumber;

    private RentalBillDTO mRentalBillDTO;
    /**
     * Compared against RentalType codes to decide which schedule sections stay visible. It is 0
     * when the intent has no such extra.
     */
    private byte mRentalType;

    /**
     * Null until an order response yields a number. onPaymentNotifyEvent ignores events while it
     * is null. On the first order path an empty order number becomes 0L, which still counts as
     * set.
     */
    private Long mOrderNo;

    /**
     * loadData reads the same two keys, "json" and "key_rental_type", so they must stay in sync.
     * json is expected to deserialize to a RentalBillDTO.
     */
    public static void actionActivity(Context context, String json, byte rentalType) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("key_rental_type", rentalType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_order_confirm);
        // Views must exist before listeners are attached and before loadData writes bill data into
        // them.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) findViewById(R.id.et_car_no);
        // The AllCaps filter upper-cases typed letters, so the number part matches the upper-case
        // letter codes offered for the plate prefix.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mEtCarOwnerName = (CleanableEditText) findViewById(R.id.et_car_owner_name);
        // Owner name is capped at 16 characters and company at 32. The given text is the message
        // used by ValidatorUtil when the limit is hit.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEtCarOwnerName, 16, "最多输入16个字");
        mEtCarOwnerMobile = (CleanableEditText) findViewById(R.id.et_car_owner_mobile);
        mEtCarOwnerCompany = (CleanableEditText) findViewById(R.id.et_car_owner_company);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEtCarOwnerCompany, 32, "最多输入32个字");
        mTvCancelRule = findViewById(R.id.tv_cancel_order_rule);
        // When RentalUtils.isAuth is false the company block is hidden. checkValid still reads the
        // field, but an empty company is simply not sent.
        if (!RentalUtils.isAuth(this)) {
            findViewById(R.id.company_container).setVisibility(View.GONE);
        }
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvReserve = (SubmitTextView) findViewById(R.id.tv_reserve);

        // Keeps the reserve button scrolled into view above the soft keyboard.
        autoScrollView(findViewById(R.id.container), mTvReserve);
    }

    /**
     * Running scroll offset kept across layout passes. It grows while the keyboard is up and
     * resets to 0 when it is hidden.
     */
    private int scrollToPosition = 0;
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the window not covered by the visible frame. More than 150 px is
                // treated as the keyboard being open; for example, a 1920 px root with rect.bottom
                // 1100 gives 820.
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;

                if (rootInvisibleHeight > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);

                    // How far the button's bottom sits below the visible area. With the button top
                    // at 1500, height 100 and rect.bottom 1100, distance is 500 and the offset
                    // becomes 500. On the next pass the scrolled button bottom is at 1100, so
                    // distance is 0 and the offset holds.
                    int distance = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    scrollToPosition = distance + scrollToPosition;
                } else {
                    scrollToPosition = 0;
                }

                // Applied on every layout pass, so hiding the keyboard scrolls the root back to 0.
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * All four clickable views share one MildClickListener, which dispatches on view id.
     */
    private void initListener() {
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mTvReserve.setOnClickListener(mMildClickListener);
        mTvCancelRule.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        // Every later step in loadData, and reserve, dereference mRentalBillDTO, so this parse
        // must succeed.
        mRentalBillDTO = GsonHelper.fromJson(intent.getStringExtra("json"), RentalBillDTO.class);
        mRentalType = intent.getByteExtra("key_rental_type", (byte) 0);
        // customObject is JSON carrying parkingLotId and parkingLotName. optLong and optString
        // return defaults for missing keys, while a parse failure is only logged and leaves the
        // parking lot text unchanged.
        String customObject = mRentalBillDTO.getCustomObject();
        if (!Utils.isNullString(customObject)) {

            try {
                JSONObject jsonObject = new JSONObject(customObject);
                mParkingLotId = jsonObject.optLong("parkingLotId");
                mParkingLotName = jsonObject.optString("parkingLotName");
                mTvParkingLot.setText(mParkingLotName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String useDetail = mRentalBillDTO.getUseDetail();
        if (!Utils.isNullString(useDetail)) {
            mTvTime.setText(useDetail);
        }

        // Company row is shown only when the organization has a name.
        if (!Utils.isNullString(OrganizationHelper.getName())) {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(OrganizationHelper.getName());
        } else {
            mTvCompanyName.setVisibility(View.GONE);

        }

        // Phone prefers the bill's user phone and falls back to the logged-in account. If both are
        // empty the view keeps its layout text.
        if (!Utils.isNullString(mRentalBillDTO.getUserPhone())) {
            mTvMobile.setText(mRentalBillDTO.getUserPhone());
        } else if (!Utils.isNullString(LocalPreferences.getAccount(this))) {
            mTvMobile.setText(LocalPreferences.getAccount(this));
        }
        // Name priority is the bill's user name, then the organization contact name, then the
        // cached user's nickname. The last two are trimmed.
        if (!Utils.isNullString(mRentalBillDTO.getUserName())) {
            username = mRentalBillDTO.getUserName();
        } else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
            username = OrganizationHelper.getContactName().trim();
        } else if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            username = UserCacheSupport.get(this).getNickName().trim();
        }
        mTvUserName.setText(username);

        mAddressId = OrganizationHelper.getAddressId();

        // Without a refund tip the rule link is hidden, so showRuleDialog can only be reached when
        // there is a tip to show.
        if(Utils.isNullString(mRentalBillDTO.getRefundTip())){
            mTvCancelRule.setVisibility(View.GONE);
        }

        // 开放时间
        if (!Utils.isNullString(mRentalBillDTO.getOpenTime())) {
            String openTime = mRentalBillDTO.getOpenTime().trim();
            findViewById(R.id.layout_open_time).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_open_time)).setText(RentalUtils.deleteNewLineSign(openTime));
        } else {
            findViewById(R.id.layout_open_time).setVisibility(View.GONE);
        }

        // 节假日
        if (TrueOrFalseFlag.fromCode(mRentalBillDTO.getHolidayOpenFlag()) == TrueOrFalseFlag.TRUE) {
            findViewById(R.id.layout_vacatioin).setVisibility(View.VISIBLE);
            // Holiday type 1 means only weekends are closed. Any other value shows weekends and
            // holidays as closed.
            if (mRentalBillDTO.getHolidayType().byteValue() == 1) {
                ((TextView) findViewById(R.id.tv_vacation)).setText("双休日不开放");
            } else {
                ((TextView) findViewById(R.id.tv_vacation)).setText("双休日/节假日不开放");
            }
        } else {
            findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
        }

        // 特殊开放日
        if (mRentalBillDTO.getSpecialOpenDate() != null && mRentalBillDTO.getSpecialOpenDate().size() > 0) {
            findViewById(R.id.layout_special_open).setVisibility(View.VISIBLE);
            StringBuffer openDays = new StringBuffer();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int i=0; i<mRentalBillDTO.getSpecialOpenDate().size(); i++) {
                Long mills = mRentalBillDTO.getSpecialOpenDate().get(i);
                if (mills != null) {
                    openDays.append(dateFormat.format(mills));
                    if (i < mRentalBillDTO.getSpecialOpenDate().size()-1) {
                        openDays.append("\n");
                    }
                }
            }
            ((TextView) findViewById(R.id.tv_special_open)).setText(openDays.toString());
        } else {
            findViewById(R.id.layout_special_open).setVisibility(View.GONE);
        }

        // 特殊关闭日
        if (mRentalBillDTO.getSpecialCloseDate() != null && mRentalBillDTO.getSpecialCloseDate().size() > 0) {
            findViewById(R.id.layout_special_close).setVisibility(View.VISIBLE);
            StringBuffer closeDays = new StringBuffer();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int i=0; i<mRentalBillDTO.getSpecialCloseDate().size(); i++) {
                Long mills = mRentalBillDTO.getSpecialCloseDate().get(i);
                if (mills != null) {
                    closeDays.append(dateFormat.format(mills));
                    if (i < mRentalBillDTO.getSpecialCloseDate().size()-1) {
                        closeDays.append("\n");
                    }
                }
            }

            ((TextView) findViewById(R.id.tv_special_close)).setText(closeDays.toString());
        } else {
            findViewById(R.id.layout_special_close).setVisibility(View.GONE);
        }

        // Rental type overrides the bill-driven visibility set above. HOUR hides all four schedule
        // sections, HALFDAY and DAY keep only open time, and other types keep what the bill
        // decided.
        if (mRentalType == RentalType.HOUR.getCode()) {
            findViewById(R.id.layout_open_time).setVisibility(View.GONE);
            findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
            findViewById(R.id.layout_special_open).setVisibility(View.GONE);
            findViewById(R.id.layout_special_close).setVisibility(View.GONE);
        } else if (mRentalType == RentalType.HALFDAY.getCode() || mRentalType == RentalType.DAY.getCode()) {
            findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
            findViewById(R.id.layout_special_open).setVisibility(View.GONE);
            findViewById(R.id.layout_special_close).setVisibility(View.GONE);
        }

        // The null-to-0 mapping also makes a bill without a price follow the free-booking path.
        total = mRentalBillDTO.getTotalPrice() == null ? 0 : mRentalBillDTO.getTotalPrice().doubleValue();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("¥");
        // The currency sign is drawn at 14dp and the amount at 20dp. For a total of 25.5 the text
        // is "¥25.5", with characters 1 to 4 in the larger size.
        builder.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(DECIMAL_FORMAT.format(total));
        builder.setSpan(new AbsoluteSizeSpan(20, true), 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvPrice.setText(builder);

        // A saved plate such as "粤B12345" splits into prefix "粤", code "B" and number "12345",
        // with the cursor placed at the end. Without one, the prefix and code come from
        // Preferences, defaulting to "粤" and "B", and the number is left blank.
        mParkingPlateNumber = LocalPreferences.getString(this, "pref_key_plate_number", "");
        if (!Utils.isNullString(mParkingPlateNumber)) {
            mTvCarAreaPrefix.setText(mParkingPlateNumber.substring(0, 1));
            mTvCarAreaCode.setText(mParkingPlateNumber.substring(1, 2));
            mEtCarNo.setText(mParkingPlateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        } else {
            mTvCarAreaPrefix.setText(Preferences.getString(this, "plate_number_province", "粤"));
            mTvCarAreaCode.setText(Preferences.getString(this, "plate_number_city", "B"));
            mEtCarNo.setText("");
        }
    }

    /**
     * Shows the bill's refund tip, only reachable when the rule link is visible.
     */
    private void showRuleDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_hint))
                .setMessage(mRentalBillDTO.getRefundTip())
                .setPositiveButton(R.string.known, null)
                .create()
                .show();
    }

    /**
     * Dispatches on request id. 101 carries organization contacts, 102 organization addresses, and
     * 103 and 104 the two response shapes of order creation.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 101:

                ListOrganizationContactsRestResponse listOrganizationContactsRestResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse listOrganizationContactCommandResponse = listOrganizationContactsRestResponse.getResponse();
                if (listOrganizationContactCommandResponse != null && CollectionUtils.isNotEmpty(listOrganizationContactCommandResponse.getMembers())) {
                    List<OrganizationContactDTO> organizationMemberDTOS = listOrganizationContactCommandResponse.getMembers();

                    // Only the first contact is used, and an empty name leaves the current
                    // username unchanged.
                    if(!Utils.isNullString(organizationMemberDTOS.get(0).getContactName())){
                        username = organizationMemberDTOS.get(0).getContactName();
                        mTvUserName.setText(username);
                    }
                }

                break;
            case 102:
                ListOrganizationAddressesRestResponse addressesRestResponse = (ListOrganizationAddressesRestResponse) response;
                List<OrgAddressDTO> orgAddressDTOS = addressesRestResponse.getResponse();

                if (CollectionUtils.isNotEmpty(orgAddressDTOS)) {
                    // The first address replaces whatever mAddressId held.
                    mAddressId = orgAddressDTOS.get(0).getAddressId();
                }
                break;
            case 103:
                // For a free booking the response is never read. Confirm opens the order detail
                // and closes this screen, back-cancel just closes it, and outside touches are
                // ignored.
                if (total == 0) {
                    AlertDialog mDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.booking_success)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                                    finish();
                                    finish();
                                }
                            })
                            .create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    mDialog.show();

                    break;
                }
                AddRentalOrderUsingInfoRestResponse addRentalOrderUsingInfoRestResponse = (AddRentalOrderUsingInfoRestResponse) response;
                AddRentalOrderUsingInfoResponse addRentalOrderUsingInfoResponse = addRentalOrderUsingInfoRestResponse.getResponse();

                if (addRentalOrderUsingInfoResponse != null && addRentalOrderUsingInfoResponse.getOrderDTO() != null) {
                    CommonOrderDTO commonOrderDTO = addRentalOrderUsingInfoResponse.getOrderDTO();

                    // The order number string is parsed to a Long, and an empty string becomes 0L
                    // so the payment callback still treats the order as set.
                    mOrderNo = Utils.isNullString(commonOrderDTO.getOrderNo()) ? 0L : Long.parseLong(commonOrderDTO.getOrderNo());

                    // Copies the order's signing and fee fields into the payment DTO expected by
                    // ZlPayManager.
                    ZlPayOrderInfoDTO payOrderInfoDTO = new ZlPayOrderInfoDTO();
                    payOrderInfoDTO.orderType = commonOrderDTO.getOrderType();
                    payOrderInfoDTO.subject = commonOrderDTO.getSubject();
                    payOrderInfoDTO.body = commonOrderDTO.getBody();
                    payOrderInfoDTO.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                    payOrderInfoDTO.orderNo = commonOrderDTO.getOrderNo();
                    payOrderInfoDTO.signature = commonOrderDTO.getSignature();
                    payOrderInfoDTO.appKey = commonOrderDTO.getAppKey();
                    payOrderInfoDTO.timestamp = commonOrderDTO.getTimestamp();
                    payOrderInfoDTO.randomNum = commonOrderDTO.getRandomNum();

                    // Payment proceeds outside this screen, and its result comes back as a
                    // PaymentNotifyEvent.
                    ZlPayManager.getInstance().pay(this, payOrderInfoDTO);

                }
                break;
            case 104:
                // Same free-booking handling as 103, for the V2 response shape.
                if (total == 0) {
                    AlertDialog mDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.booking_success)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                                    finish();
                                    finish();
                                }
                            })
                            .create();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    mDialog.show();

                    break;
                }
                AddRentalOrderUsingInfoV2RestResponse addRentalOrderUsingInfoV2RestResponse = (AddRentalOrderUsingInfoV2RestResponse) response;
                AddRentalOrderUsingInfoV2Response orderUsingInfoV2Response = addRentalOrderUsingInfoV2RestResponse.getResponse();

                if (orderUsingInfoV2Response != null && orderUsingInfoV2Response.getPreOrderDTO() != null) {
                    PreOrderDTO preOrderDTO = orderUsingInfoV2Response.getPreOrderDTO();

                    // On the V2 path the order id is already numeric, and the whole PreOrderDTO
                    // goes to the pay call.
                    mOrderNo = preOrderDTO.getOrderId();
                    ZlPayManager.getInstance().pay(this, preOrderDTO);
                }
                break;
        }
    }

    /**
     * 监听支付回调事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Status 0 opens the order detail and finishes. Status -1 shows a failure dialog and stays
        // so the user can reserve again. Status -2 shows a cancel dialog whose button opens the
        // detail and finishes. Other statuses are ignored.
        if (mOrderNo != null) {
            switch (event.getStatus()) {
                case 0:
                    //支付成功
                    OrderDetailActivity.actionActivity(this, mRentalBillDTO.getRentalBillId());
                    finish();
                    break;
                case -1:
                    //支付失败
                    if (mErrorDialog == null) {
                        mErrorDialog = new AlertDialog.Builder(this)
                                .setMessage("支付失败，请重试")
                                .setPositiveButton("我知道了", null)
                                .create();
                    }
                    mErrorDialog.show();
                    break;
                case -2:
                    //支付取消
                    if (mCancelDialog == null) {
                        mCancelDialog = new AlertDialog.Builder(this)
                                .setMessage("您已取消支付")
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                                        finish();
                                    }
                                })
                                .create();
                    }
                    mCancelDialog.show();

                    break;
            }
        }
    }

    /**
     * Created lazily in onPaymentNotifyEvent and kept for reuse.
     */
    private AlertDialog mCancelDialog;
    private AlertDialog mErrorDialog;

    /**
     * Routes request lifecycle to this screen. State changes drive the reserve button, completions
     * go to onRequestComplete, errors restore the button, and call runs requests through
     * executeRequest.
     */
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (restRequest.getId()) {
                        case 103:
                        case 104:
                            // The reserve button is switched to state 2 while an order request
                            // runs and back to 1 on DONE, QUIT or error, and only for ids 103 and
                            // 104.
                            mTvReserve.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (restRequest.getId()) {
                        case 103:
                        case 104:
                            mTvReserve.updateState(1);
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
        public boolean onError(RestRequestBase request, int errorCode, String restErrorMessage) {

            // An order error only resets the button here. The handler returns false for every id.
            switch (request.getId()) {
                case 103:
                case 104:
                    mTvReserve.updateState(1);

                    break;
            }
            return false;
        }

        // Both progress hooks are empty, so the reserve button state is the only progress shown.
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
            // Cancellation goes straight to the Volley request.
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Prefix and code taps open a picker that writes the chosen item into the tapped view.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    RentalUtils.showDialog(OrderConfirmActivity.this, mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    RentalUtils.showDialog(OrderConfirmActivity.this, mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.tv_cancel_order_rule:
                    showRuleDialog();
                    break;
                case R.id.tv_reserve:
                    reserve();
                    break;
            }
        }
    };

    /**
     * checkValid must run first because it builds the mDTO serialized here. Nothing is sent when
     * validation fails.
     */
    private void reserve() {
        if (checkValid()) {
            mHandler.addRentalOrderUsingInfo(mRentalBillDTO.getRentalBillId(), mRentalType, GsonHelper.toJson(mDTO), username, mAddressId);
        }
    }

    /**
     * Rebuilt on every successful validation, so it always reflects the fields at the moment of
     * the last reserve tap.
     */
    private VipParkingUseInfoDTO mDTO;

    /**
     * Stops at the first failing check with a toast. Checks run in order: empty plate number,
     * empty owner name, empty mobile, then mobile format. Company is optional.
     */
    private boolean checkValid() {
        boolean isValid = false;

        String carNo = mEtCarNo.getText().toString().trim();
        if (Utils.isNullString(carNo)) {
            ToastManager.showToastShort(OrderConfirmActivity.this, R.string.license_plate_number_not_null_tips);
            return isValid;
        }

        String userName = mEtCarOwnerName.getText().toString().trim();
        if (Utils.isNullString(userName)) {
            ToastManager.showToastShort(OrderConfirmActivity.this, R.string.car_owner_name_not_null_tips);
            return isValid;
        }

        String mobile = mEtCarOwnerMobile.getText().toString().trim();
        if (Utils.isNullString(mobile)) {
            ToastManager.showToastShort(OrderConfirmActivity.this, R.string.car_owner_mobile_not_null_tips);
            return isValid;
        }

        if (!ValidatorUtil.isPhoneNumber(mobile)) {
            ToastManager.showToastShort(OrderConfirmActivity.this, R.string.toast_sign_in_correct_phone);
            return isValid;
        }

        String company = mEtCarOwnerCompany.getText().toString().trim();

        String provinceStr = mTvCarAreaPrefix.getText().toString().trim();
        String cityStr = mTvCarAreaCode.getText().toString().trim();
        // The full plate joins prefix, code and number, for example "粤" + "B" + "12345" gives
        // "粤B12345".
        String plateNumber = provinceStr + cityStr + carNo;

        // The keyboard is hidden before submitting, which also lets autoScrollView reset the
        // scroll.
        SmileyUtils.hideSoftInput(OrderConfirmActivity.this, mEtCarOwnerMobile);

        mDTO = new VipParkingUseInfoDTO();
        mDTO.setParkingLotId(mParkingLotId);
        mDTO.setParkingLotName(mParkingLotName);
        mDTO.setPlateNumber(plateNumber);
        mDTO.setPlateOwnerName(userName);
        mDTO.setPlateOwnerPhone(mobile);

        if (!Utils.isNullString(company)) {
            mDTO.setPlateOwnerEnterpriseName(company);
        }

        // The price string comes from the bill total. Like the display, this falls back to 0 when
        // the total is null.
        mDTO.setPriceStr(mRentalBillDTO.getTotalPrice() == null ? DECIMAL_FORMAT.format(total) : mRentalBillDTO.getTotalPrice().toString());

        isValid = true;
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 100 is used, replacing mAddressId with the Long "id"
        // extra. Other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mAddressId = (Long) data.getSerializableExtra("id");
                    break;
            }
        }
    }
}
