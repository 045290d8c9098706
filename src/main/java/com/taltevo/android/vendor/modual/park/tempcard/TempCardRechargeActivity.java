/*
 * Shows the temporary parking fee for one lot and plate and starts payment for it. actionActivity
 * packs the lot id, plate and discount settings into the intent; onCreate binds the views, then
 * loadData reads the extras back and asks the ParkHandler for the fee. onRequestComplete fills the
 * card from that response, and the confirm click creates an order whose response either hands an
 * order to ZlPayManager or redirects to a pay URL. A PaymentNotifyEvent then opens the result
 * screen or shows a cancel or failure dialog.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingTempGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TempCardRechargeActivity extends BaseFragmentActivity {
    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static TempCardRechargeActivity mActivity;
    private SubmitTextView mBtnConfirm;
    private LinearLayout mContentContainer;
    private TextView mTvPrice;
    private TextView mTvOriginalPrice;
    private TextView mTvPlateNumber;
    private TextView mTvEntryTime;
    private TextView mTvPayTime;
    private TextView mTvElapsedTime;
    private Long parkingLotId;
    private String plateNumber;
    /**
     * Used for entry and pay times, which are passed to new Date as epoch milliseconds; each
     * activity holds its own instance.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ParkingTempFeeDTO parkingTempFeeDTO;
    private TextView mTvTips;
    private AlertDialog alertDialog;
    /**
     * Set only when an order response with id 1007 arrives; onPaymentNotifyEvent ignores every
     * event while it is null.
     */
    private Long mOrderId;
    private String tempFeeDiscount;
    private Byte tempFeeDiscountFlag;
    /**
     * Drops trailing zeros and rounds to two decimals with DecimalFormat's default HALF_EVEN, e.g.
     * 10.00 gives 10, 12.50 gives 12.5 and 3.456 gives 3.46.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    public static void actionActivity(Context context, Long parkingLotId,
                                      String plateNumber, String tempFeeDiscount,
                                      Byte tempFeeDiscountFlag) {
        Intent intent = new Intent(context, TempCardRechargeActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        // The plate number travels under the key parkingLotName, and loadData reads it back from
        // that same key.
        intent.putExtra("parkingLotName", plateNumber);
        intent.putExtra("tempFeeDiscount", tempFeeDiscount);
        intent.putExtra("tempFeeDiscountFlag", tempFeeDiscountFlag);
        // SINGLE_TOP keeps a second launch from stacking another copy when this screen is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the views must exist before
        // loadData, whose response writes into them.
        setContentView(R.layout.activity_temp_card_recharge);
        mActivity = this;
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        mContentContainer = (LinearLayout) findViewById(R.id.content_container);

        AppBarLayout appbar = (AppBarLayout)findViewById(R.id.appbar);
        // The app bar is made the action bar height plus the status bar height plus 200dp tall.
        int offset = DensityUtils.getActionBarHeight(this)
                + DensityUtils.getStatusBarHeight(this)
                + StaticUtils.dpToPixel(200);
        appbar.getLayoutParams().height = offset;

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)mContentContainer.getLayoutParams();
        // Top margin is offset minus 55dp minus the status bar, which works out to the action bar
        // height plus 145dp; left and right margins are 16dp.
        mlp.setMargins(StaticUtils.dpToPixel(16)
                , offset - StaticUtils.dpToPixel(55) - DensityUtils.getStatusBarHeight(this)
                , StaticUtils.dpToPixel(16), 0);
        mContentContainer.setLayoutParams(mlp);

        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvEntryTime = (TextView) findViewById(R.id.tv_entry_time);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvElapsedTime = (TextView) findViewById(R.id.tv_elapsed_time);
        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);

        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        // The lot id and flag were put as boxed Long and Byte, so they come back through
        // getSerializableExtra and are null if absent.
        this.parkingLotId = (Long)intent.getSerializableExtra("parkingLotId");
        this.plateNumber = intent.getStringExtra("parkingLotName");
        this.tempFeeDiscountFlag = (Byte) intent.getSerializableExtra("tempFeeDiscountFlag");
        this.tempFeeDiscount = intent.getStringExtra("tempFeeDiscount");

        // The fee is fetched anew here; the card stays unfilled until onRequestComplete handles
        // the reply.
        mHandler.getParkingTempFee(parkingLotId, plateNumber);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.btn_confirm:
                    // Clicks do nothing until a fee DTO has arrived.
                    if(parkingTempFeeDTO != null){
                        // compareTo ignores scale, so 0.00 counts as zero; a non-zero price
                        // creates an order, while a null or zero price shows the paid dialog
                        // instead.
                        if(parkingTempFeeDTO.getPrice() != null && parkingTempFeeDTO.getPrice().compareTo(BigDecimal.ZERO) != 0){
                            mHandler.createParkingTempGeneralOrder(TempCardRechargeActivity.this.parkingLotId, parkingTempFeeDTO.getPlateNumber(), parkingTempFeeDTO.getOrderToken(), parkingTempFeeDTO.getPrice());
                        }else{
                            showDialog();
                        }
                    }
                    break;
            }
        }
    };

    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Ids 1007 and 2032 put the confirm button in state 2 while running and back to 1 on
            // DONE or QUIT; other ids leave it alone.
            switch (state){
                case RUNNING:
                    switch (request.getId()){
                        case 1007:
                        case 2032:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (request.getId()){
                        case 1007:
                        case 2032:
                            mBtnConfirm.updateState(1);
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
            TempCardRechargeActivity.this.executeRequest(request);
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
            // Resets the button for 1007 and 2032 and returns false for every id.
            switch (request.getId()){
                case 1007:
                case 2032:
                    mBtnConfirm.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int request) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event){
        if(mOrderId == null)
            return;

        if(event.getStatus() == 0){
            TempCardRechargeResultActivity.actionActivity(this, parkingLotId, mOrderId);
            this.finish();
        }else if(event.getStatus() == -2){
            new AlertDialog.Builder(this).setMessage("您已取消支付")
                    .setPositiveButton("我知道了", null)
                    .create().show();
        }else if(event.getStatus() == -1){
            new AlertDialog.Builder(this).setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null)
                    .create().show();
        }
    }

    private void showDialog() {
        // The dialog is built once and reused on later calls; its button closes the activity
        // unless it is already finishing.
        if(alertDialog == null){
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint).setMessage("缴费成功，请尽快离场，否则将额外产生费用。").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(!TempCardRechargeActivity.this.isFinishing()){
                        TempCardRechargeActivity.this.finish();
                    }
                }
            }).create();
        }

        alertDialog.show();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 1006:
                // The response is kept in parkingTempFeeDTO, which the confirm click reads later.
                parkingTempFeeDTO = ((GetParkingTempFeeRestResponse) response).getResponse();

                // With no DTO or no price the card is hidden and a no-record dialog appears whose
                // button closes the screen; the dialog is skipped if the activity is already
                // finishing.
                if (parkingTempFeeDTO == null || parkingTempFeeDTO.getPrice() == null) {
                    mContentContainer.setVisibility(View.GONE);
                    if(!isFinishing()){
                        new AlertDialog.Builder(TempCardRechargeActivity.this).setTitle(R.string.dialog_title_hint).setMessage("查询无此车辆停车记录，请确认车牌号是否有误。").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
                    }

                }else{
                    // Each field is written only when present, otherwise the view keeps its layout
                    // text.
                    if(!Utils.isNullString(parkingTempFeeDTO.getPlateNumber())){
                        mTvPlateNumber.setText(parkingTempFeeDTO.getPlateNumber());
                    }
                    if(parkingTempFeeDTO.getEntryTime() != null){
                        mTvEntryTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getEntryTime())));
                    }
                    if(parkingTempFeeDTO.getPayTime() != null){
                        mTvPayTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getPayTime())));
                    }
                    if(parkingTempFeeDTO.getParkingTime() != null){
                        // Parking time is shown as a count of minutes, e.g. 95 becomes 95分钟.
                        mTvElapsedTime.setText(parkingTempFeeDTO.getParkingTime() + "分钟");
                    }

                    // A zero price turns the screen into a no-payment view: confirm just closes
                    // the activity, and the free-time row shows the remaining minutes, or 无 when
                    // none are given.
                    if(parkingTempFeeDTO.getPrice() != null && parkingTempFeeDTO.getPrice().compareTo(new BigDecimal(0)) == 0){
                        mTvPrice.setText("¥0");
                        mTvOriginalPrice.setVisibility(View.GONE);
                        mBtnConfirm.setText("确定");
                        // This replaces mMildClickListener, so no order can be created from this
                        // screen once a zero price is shown.
                        mBtnConfirm.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                finish();
                            }
                        });

                        findViewById(R.id.tr_free_time).setVisibility(View.VISIBLE);
                        if(parkingTempFeeDTO.getRemainingTime() != null){
                            ((TextView)findViewById(R.id.tv_free_time)).setText(parkingTempFeeDTO.getRemainingTime() + "分钟");
                        }else{
                            ((TextView)findViewById(R.id.tv_free_time)).setText("无");
                        }

                        mTvTips.setVisibility(View.GONE);
                    }else{
                        // The discounted layout is used only when the lot's flag equals
                        // ParkingConfigFlag.SUPPORT's code; a null flag falls to the plain layout.
                        if(tempFeeDiscountFlag != null && ParkingConfigFlag.SUPPORT.getCode() == tempFeeDiscountFlag){
                            if(parkingTempFeeDTO.getPrice() != null){
                                mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
                            }

                            if(parkingTempFeeDTO.getOriginalPrice() != null){
                                String originalPrice = "原价：¥" + mDecimalFormat.format(parkingTempFeeDTO.getOriginalPrice());
                                SpannableStringBuilder ssb = new SpannableStringBuilder(originalPrice);
                                // The first 3 characters, 原价：, stay plain, so the strike runs from
                                // ¥ to the end; for an original price of 12.5 it covers ¥12.5.
                                ssb.setSpan(new StrikethroughSpan(), 3, originalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                mTvOriginalPrice.setText(ssb);
                            }

                            // The discount tip needs both a non-empty discount string and a delay
                            // time; otherwise the tips view keeps its layout text.
                            if(!Utils.isNullString(tempFeeDiscount) && parkingTempFeeDTO.getDelayTime() != null){
                                String tips = "注：线上缴费可享"
                                        + tempFeeDiscount
                                        + "折优惠，请在缴费成功后"
                                        + parkingTempFeeDTO.getDelayTime()
                                        + "分钟内离场，否则将继续计费";

                                mTvTips.setText(tips);
                            }
                        }else{
                            if(parkingTempFeeDTO.getPrice() != null){
                                mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
                            }

                            mTvOriginalPrice.setVisibility(View.GONE);

                            if(parkingTempFeeDTO.getDelayTime() != null){
                                // The tip text comes from a string resource with the delay time
                                // filled in and is rendered as HTML.
                                mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_hint, parkingTempFeeDTO.getDelayTime())));
                            }
                        }
                    }

                    // Reached only after a fee with a price was applied to the views.
                    mContentContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 1007:
                CommonOrderDTO payOrderDto = ((CreateParkingTempOrderRestResponse)response).getResponse();

                if(payOrderDto != null){
                    // An empty order number becomes 0; otherwise it is parsed as a long, so a
                    // non-numeric order number throws NumberFormatException here.
                    this.mOrderId = Utils.isNullString(payOrderDto.getOrderNo()) ? 0 : Long.parseLong(payOrderDto.getOrderNo());

                    // The order fields are copied one to one into the pay DTO, with totalFee
                    // turned into its string form.
                    ZlPayOrderInfoDTO dto = new ZlPayOrderInfoDTO();
                    dto.orderType = payOrderDto.getOrderType();
                    dto.subject = payOrderDto.getSubject();
                    dto.body = payOrderDto.getBody();
                    dto.totalFee = String.valueOf(payOrderDto.getTotalFee());
                    dto.orderNo = payOrderDto.getOrderNo();
                    dto.signature = payOrderDto.getSignature();
                    dto.appKey = payOrderDto.getAppKey();
                    dto.timestamp = payOrderDto.getTimestamp();
                    dto.randomNum = payOrderDto.getRandomNum();

                    ZlPayManager.getInstance().pay(this, dto);
                }
                break;
            case 2032:
                // The pay URL from the order response is opened through UrlHandler instead of
                // ZlPayManager.
                String payUrl = ((CreateParkingTempGeneralOrderRestResponse)response).getResponse().getPayUrl();
                UrlHandler.redirect(this, payUrl);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing mActivity drops the static reference to this instance.
        super.onDestroy();
        mActivity = null;
    }

}
