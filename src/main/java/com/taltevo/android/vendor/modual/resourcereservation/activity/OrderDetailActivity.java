/*
 * Shows one rental reservation order, loaded by the order id taken from the launching intent.
 * mHandler sends the requests; its callbacks switch on request ids 99 (detail), 4 (cancel), 100
 * (cancel tip) and 20 (add bill). They drive the progress UI in onStateChanged and feed results
 * into onRequestComplete. processRentalOrderDetail stores the order, parses its bill, picks a
 * status layout and fills each section. Clicks, the countdown's end and matching payment events
 * mostly end in onRefresh, which fetches the detail again, so the page re-renders from the server.
 * onCreate must run initView before initListener and loadData, because both read the view fields.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.countdownview.CountdownView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.CheckAttachmentFragment;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.VendorType;
import com.taltevo.rest.rentalv2.AddRentalItemBillV3RestResponse;
import com.taltevo.rest.rentalv2.BillAttachmentDTO;
import com.taltevo.rest.rentalv2.GetCancelOrderTipRestResponse;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailRestResponse;
import com.taltevo.rest.rentalv2.InvoiceFlag;
import com.taltevo.rest.rentalv2.PayChannel;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.RentalOrderDTO;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.taltevo.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;
import com.taltevo.rest.rentalv2.SiteBillStatus;
import com.taltevo.rest.rentalv2.SiteItemDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;
import com.taltevo.rest.rentalv2.admin.PayMode;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约详情 - 订单详情页
 */

@Router(
        value = "resource-reservation/detail",
        longParams = {"orderId"},
        stringParams = {"resourceType", "metaObject"})
public class OrderDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback {
    // The intent extra key that actionActivity, actionActivityForResult and onCreate all use. It
    // matches the "orderId" long parameter in the @Router declaration.
    private static final String ORDER_ID_EXTRA_NAME = "orderId";

    // Read once in onCreate. While it is null, onRefresh sends no request, so the page never loads
    // any detail.
    private Long mOrderId;
    // Set only by processOrderInfo when the detail has an order number. onPaymentNotifyEvent
    // ignores every event until this is filled, and after that it ignores events for other order
    // numbers.
    private String mOrderNo;
    // Holds the last formatted order total, e.g. "100" for an amount of 100.00, as shown next to
    // the currency suffix.
    private String total;
    // "#.##" keeps at most two decimals and drops trailing zeros. For example 12.50 formats as
    // "12.5" and 30.00 as "30". It is used for both the order total and the refund amount.
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    private TextView mTvSiteName;
    private TextView mTvResourceName;
    private TextView mTvSpec;
    private TextView mTvUseDetail;
    private FrameLayout mRootContainer;
    // Only started by pendingPay. Its end listener triggers a reload once the 15-minute payment
    // window runs out.
    private CountdownView mTvCountdown;
    private ScrollView mScrollView;
    private ImageView mIvResourceInfoShow;
    private ImageView mIvAccessControlShow;
    private ImageView mIvSubmitInfoShow;
    private ImageView mIvReserveInfoShow;
    private ImageView mIvOrderInfoShow;
    private LinearLayout mAccessControlContainer;
    private LinearLayout mSubmitInfoContainer;
    private LinearLayout mReserveInfoContainer;
    private LinearLayout mOrderInfoContainer;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvUserCompany;
    private TextView mTvRefundAmount;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Progress mProgress;
    // Its idle text and click listener can be replaced by processRentalOrderDetail for offline
    // refunds. It also takes states 2 and 1 while cancel-related requests run.
    private SubmitTextView mTvCancelOrder;
    private SubmitTextView mTvShopping;
    private TextView mTvCancel;
    private TextView mTvPay;
    // The most recent order detail response. It is null until the first successful load and is
    // replaced on every refresh. Click handlers check it before reading times or the bill id.
    private RentalOrderDTO mRentalOrderDTO;
    // Pay mode copied from the parsed bill. It is compared with PayMode.OFFLINE_PAY to decide
    // whether to show the contact-for-refund button.
    private Byte mPayMode;
    // Parsed from the order's customObject JSON. If a later response has no custom object, the
    // value from the previous load stays in place. The pay and shopping buttons read it directly.
    private RentalBillDTO mRentalBillDTO;
    // Minute precision with no seconds. Applied to the epoch-millisecond Long values for create
    // time, start time and actual usage times.
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private TextView mTvStatus;
    private TextView mTvUnpayResourceName;
    private TextView mTvUnpaySpec;
    private TextView mTvUnpayAddress;
    private TextView mTvUnpayTime;
    private LinearLayout mInvoiceContainer;
    private SubmitTextView mTvInvoice;

    /**
     * CommonRequest Handler Instance
     */
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {

        // Each request the handler issues is passed here and runs through the activity's
        // executeRequest.
        @Override
        public void call(Request request) {
            OrderDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent requestIntent, int requestCode) {
        }

        // progressShow and progressHide are left empty. Loading feedback is driven per request id
        // in onStateChanged instead.
        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        // Every successful response goes to onRequestComplete, which switches on the same request
        // ids used below.
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        // Error handling per request. A detail error (99) stops the pull-to-refresh spinner and
        // shows the error state. A cancel error (4) only shows a toast. A tip error (100) puts the
        // cancel button back to state 1, the state onStateChanged sets when a tip request ends.
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            switch (request.getId()) {
                case 99: // order detail
                    // Only stops the spinner when the user started the load by pulling. Loads
                    // started from code leave it untouched.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mProgress.error();
                    break;
                case 4: // cancel order
                    ToastManager.showToastShort(OrderDetailActivity.this, "订单取消失败，请重试");
                    break;
                case 100: // cancel order tip
                    mTvCancelOrder.updateState(1);
                    break;
            }
            return false;
        }

        // Runs two switches in turn. The first handles RUNNING and QUIT for each id. The second
        // handles the end of a request for both DONE and QUIT, so a QUIT passes through both. For
        // example, a QUIT on id 99 calls networkblocked and then loadingSuccess.
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 99:
                            mProgress.loading();
                            break;
                        case 4:
                            // Starts the waiting dialog for a cancel request. The second switch
                            // closes it with hideProgressDialog once the request is DONE or QUIT.
                            showWaitingDialog();
                            break;
                        case 100:
                            // State 2 is held while the cancel tip request runs. State 1 is set
                            // again on QUIT, on DONE and on error.
                            mTvCancelOrder.updateState(2);
                            break;
                    }
                    break;
                case QUIT:
                    switch (request.getId()) {
                        case 99:
                            mProgress.networkblocked();
                            break;
                        case 4:
                            ToastManager.showToastShort(OrderDetailActivity.this, "订单取消失败，请重试");
                            break;
                        case 100:
                            mTvCancelOrder.updateState(1);
                            break;
                    }
                    break;
                case DONE:
                    break;
            }

            // Clean-up shared by the two end states: stop the refresh spinner, mark detail loading
            // as finished, hide the cancel waiting dialog, or reset the cancel button.
            switch (state) {
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 99:
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            mProgress.loadingSuccess();
                            break;
                        case 4:
                            hideProgressDialog();
                            break;
                        case 100:
                            mTvCancelOrder.updateState(1);
                            break;
                    }
                    break;
            }
        }
    };

    // Expanded flags for the five collapsible sections, all starting expanded. mMildClickListener
    // flips them one at a time, and collapseAll and expandAll set them together, always paired
    // with the matching collapse or expand call.
    private boolean isResourceInfoShow = true;
    private boolean isAccessControlShow = true;
    private boolean isSubmitInfoShow = true;
    private boolean isReserveInfoShow = true;
    private boolean isOrderInfoShow = true;

    // Handles successful responses by request id. Ids other than 4, 99, 20 and 100 are ignored.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 4: // cancel order
                // A successful cancel reloads the detail, so the new status re-renders the whole
                // page.
                onRefresh();
                break;
            case 99: // order detail
                processRentalOrderDetail(response);
                break;
            case 20: // add rental item bill
                // Reads the bill that the pay button sent. A non-zero total redirects to the
                // returned pay URL. A null or zero total means no payment step, so a booking
                // success dialog appears instead. For example, 25.5 redirects and 0 shows the
                // dialog.
                if (mRentalBillDTO.getTotalPrice() != null && mRentalBillDTO.getTotalPrice().doubleValue() != 0) {
                    String payUrl = ((AddRentalItemBillV3RestResponse) response).getResponse().getPayUrl();
                    UrlHandler.redirect(OrderDetailActivity.this, payUrl);
                } else {
                    Dialog dialog = new AlertDialog.Builder(OrderDetailActivity.this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.booking_success)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirm, the order list is told to refresh and this page
                                    // reloads to show the new status.
                                    RentalUtils.notifyToRefreshOrderList();
                                    onRefresh();
                                }
                            }).create();
                    dialog.show();
                }
                break;
            case 100: // cancel order tip
                // The server tip becomes the dialog message. When it is empty, a default "confirm
                // cancel?" message is shown instead.
                String tip = ((GetCancelOrderTipRestResponse) response).getResponse().getTip();
                Dialog dialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(Utils.isNullString(tip) ? "是否确认取消" : tip)
                        .setNegativeButton("先不取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checked when the user confirms, because the dialog can stay open
                                // past the start time. Once the current time has reached
                                // startTime, the cancel is refused with a toast and the page
                                // reloads. Otherwise the bill is cancelled by id, as request 4.
                                if (mRentalOrderDTO != null && System.currentTimeMillis() >= mRentalOrderDTO.getStartTime()) {
                                    ToastManager.showToastShort(OrderDetailActivity.this, "订单状态已变更，无法取消");
                                    onRefresh();
                                } else if (mRentalOrderDTO != null && mRentalOrderDTO.getRentalBillId() != null) {
                                    mHandler.cancelRentalBill(mRentalOrderDTO.getRentalBillId());
                                }
                            }
                        }).create();
                dialog.show();
                break;
            default:
                break;
        }
    }

    // Builds the whole page from a detail response. Order info is always processed. The bill-based
    // sections are filled only when the order carries a custom object. The usage-time rows are set
    // last from the order's own status. A null response body leaves the previous screen unchanged.
    private void processRentalOrderDetail(RestResponseBase response) {
        RentalOrderDTO rentalOrderDTO = ((GetRentalOrderDetailRestResponse) response).getResponse();
        // Stored before the helpers run, because processOrderInfo and the status layouts read
        // mRentalOrderDTO rather than taking it as a parameter.
        mRentalOrderDTO = rentalOrderDTO;
        if (rentalOrderDTO != null) {
            // 订单信息
            processOrderInfo();

            // The bill details arrive as a JSON string inside the order. Without it, every
            // bill-driven section keeps whatever state it had before.
            if (!Utils.isNullString(rentalOrderDTO.getCustomObject())) {
                // processInfoVisibility runs before the section builders because its layouts call
                // expandAll or collapseAll. If it ran later, expanding would re-show
                // submit_info_container after processSubmitInfo had hidden it for having no
                // content.
                mRentalBillDTO = GsonHelper.fromJson(rentalOrderDTO.getCustomObject(), RentalBillDTO.class);

                // 显示、隐藏信息
                processInfoVisibility();

                // 使用详情
                processResourceInfo();

                // 门禁信息
                processDoorInfo();

                // 提交信息
                processSubmitInfo();

                // 预约用户
                processUserInfo();

                // Shows "personal" or "enterprise" payment from the pay channel code. A null or
                // unrecognised code hides the row. A recognised channel outside these cases leaves
                // the row as it was.
                if (mRentalBillDTO.getPayChannel() != null) {
                    PayChannel payChannel = PayChannel.fromCode(mRentalBillDTO.getPayChannel());
                    if (payChannel != null) {
                        switch (payChannel) {
                            case NORMAL_PAY:
                                findViewById(R.id.pay_mode_container).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_pay_mode)).setText("个人支付");
                                break;
                            case ENTERPRISE_PAY:
                            case ENTERPRISE_PAY_CHARGE:
                            case ENTERPRISE_PAY_COMPLETE:
                                findViewById(R.id.pay_mode_container).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_pay_mode)).setText("企业支付");
                                break;
                            default:
                                break;
                        }
                    } else {
                        findViewById(R.id.pay_mode_container).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.pay_mode_container).setVisibility(View.GONE);
                }

                // 支付方式
                int payMethodContainerVisibility = View.GONE;
                // The pay-method row starts hidden and becomes visible only for the Alipay, WeChat
                // and offline vendor types. Any other known or unknown vendor type keeps it
                // hidden.
                if (!Utils.isNullString(mRentalBillDTO.getVendorType()) && VendorType.fromCode(mRentalBillDTO.getVendorType()) != null) {
                    switch (VendorType.fromCode(mRentalBillDTO.getVendorType())) {
                        case ZHI_FU_BAO:
                            ((TextView) findViewById(R.id.tv_pay_method)).setText("支付宝");
                            payMethodContainerVisibility = View.VISIBLE;
                            break;
                        case WEI_XIN:
                            ((TextView) findViewById(R.id.tv_pay_method)).setText("微信");
                            payMethodContainerVisibility = View.VISIBLE;
                            break;
                        case OFFLINE:
                            ((TextView) findViewById(R.id.tv_pay_method)).setText("线下支付");
                            payMethodContainerVisibility = View.VISIBLE;
                            break;
                    }
                }
                findViewById(R.id.pay_method_container).setVisibility(payMethodContainerVisibility);

                // 当为线下支付且为待退款时，显示联系客服退款
                mPayMode = mRentalBillDTO.getPayMode();
                // Applies only to an offline-paid bill that is in REFUNDING and has an offline pay
                // name. The cancel button then becomes a "contact for refund" button that dials.
                // With name A and phone 123 the text reads 【联系退款（A:123）】. Without a phone it reads
                // 【联系退款（A）】 and the dial value is the name itself.
                if (mPayMode != null && mRentalBillDTO.getStatus() != null
                        && mPayMode.equals(PayMode.OFFLINE_PAY.getCode())
                        && mRentalBillDTO.getStatus() == SiteBillStatus.REFUNDING.getCode()
                        && !Utils.isNullString(mRentalBillDTO.getOfflinePayName())) {
                    final StringBuffer text = new StringBuffer("【联系退款（" + mRentalBillDTO.getOfflinePayName());
                    String cellphone = mRentalBillDTO.getOfflinePayName();
                    if (!Utils.isNullString(mRentalBillDTO.getOfflinePayPhone())) {
                        text.append(":" + mRentalBillDTO.getOfflinePayPhone());
                        cellphone = mRentalBillDTO.getOfflinePayPhone();
                    }
                    text.append("）】");
                    // Replaces the idle text and the click listener that initListener set, so a
                    // tap here dials instead of starting a cancel. The shopping button is hidden
                    // in this case.
                    mTvCancelOrder.setIdleText(text.toString());
                    String finalCellphone = cellphone;
                    mTvCancelOrder.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            DeviceUtils.call(OrderDetailActivity.this, finalCellphone);
                        }
                    });
                    findViewById(R.id.cancel_order_container).setVisibility(View.VISIBLE);
                    mTvShopping.setVisibility(View.GONE);
                }

                // 用户等级
                if (!TextUtils.isEmpty(mRentalBillDTO.getVipLevel())) {
                    // The VIP level row is made visible only when the bill has a level string.
                    findViewById(R.id.user_level_container).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_level_type)).setText(mRentalBillDTO.getVipLevel());
                }
            }
            // Uses the order's status, not the bill's. Only COMPLETE shows the subscribe time and
            // overwrites the usage detail with the actual start and end times. Any other status,
            // including null, hides the subscribe time row.
            Byte status = rentalOrderDTO.getStatus();
            if (status == null || SiteBillStatus.fromCode(status) != SiteBillStatus.COMPLETE) {
                findViewById(R.id.subscribe_time_container).setVisibility(View.GONE);
            } else {
                // 订单完成的时候显示实际使用时间
                if (rentalOrderDTO.getActualStartTime() != null && rentalOrderDTO.getActualEndTime() != null) {
                    // Joins the actual start and end times with "至", both at minute precision.
                    // This replaces the usage text that processResourceInfo set earlier in the
                    // same render.
                    StringBuilder sb = new StringBuilder();
                    sb.append(FORMAT.format(rentalOrderDTO.getActualStartTime()))
                            .append("至")
                            .append(FORMAT.format(rentalOrderDTO.getActualEndTime()));
                    ((TextView) findViewById(R.id.tv_use_detail)).setText(sb.toString());
                }

                if (rentalOrderDTO.getStartTime() != null) {
                    findViewById(R.id.subscribe_time_container).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_subscribe_time)).setText(FORMAT.format(rentalOrderDTO.getStartTime()));
                } else {
                    findViewById(R.id.subscribe_time_container).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * @Description 根据订单状态显示、隐藏信息
     */
    private void processInfoVisibility() {
        // Maps the bill status to one of five layouts. SUCCESS, IN_USING and REFUNDING share
        // valid(). A null status, or a code that SiteBillStatus does not know, leaves the current
        // layout untouched.
        if (mRentalBillDTO.getStatus() != null && SiteBillStatus.fromCode(mRentalBillDTO.getStatus()) != null) {
            Byte status = mRentalBillDTO.getStatus();
            switch (SiteBillStatus.fromCode(status)) {
                case PAYINGFINAL:
                    pendingPay();
                    break;
                case SUCCESS:
                case IN_USING:
                case REFUNDING:
                    valid();
                    break;
                case FAIL:
                    cancel();
                    break;
                case REFUNDED:
                    refund();
                    break;
                case COMPLETE:
                    complete();
                    break;
            }
        }
    }

    /**
     * @Description 处理订单信息
     */
    private void processOrderInfo() {
        // Each row is hidden when its field is missing. The order number is also cached in
        // mOrderNo so payment events can be matched to this order.
        if (!Utils.isNullString(mRentalOrderDTO.getOrderNo())) {
            String orderNo = mRentalOrderDTO.getOrderNo();
            mOrderNo = orderNo;
            ((TextView) findViewById(R.id.tv_order_no)).setText(orderNo);
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        if (mRentalOrderDTO.getTotalAmount() != null) {
            BigDecimal price = mRentalOrderDTO.getTotalAmount();
            // For example, a total of 100.00 displays as "100元" and 88.80 as "88.8元".
            total = DECIMAL_FORMAT.format(price);
            ((TextView) findViewById(R.id.tv_order_amount)).setText(total + "元");
        } else {
            findViewById(R.id.order_amount_container).setVisibility(View.GONE);
        }

        if (mRentalOrderDTO.getCreateTime() != null) {
            Long createTime = mRentalOrderDTO.getCreateTime();
            ((TextView) findViewById(R.id.tv_order_time)).setText(FORMAT.format(createTime));
        } else {
            findViewById(R.id.order_time_container).setVisibility(View.GONE);
        }
    }

    /**
     * 处理使用详情
     */
    private void processResourceInfo() {
        // Fills the same bill fields into two places: the detailed usage section and the compact
        // card shown while the order awaits payment (the mTvUnpay views). A missing field hides
        // the matching rows in either place.
        if (!Utils.isNullString(mRentalBillDTO.getResourceAddress()))  {
            String resourceAddress = mRentalBillDTO.getResourceAddress();
            mTvSiteName.setText(resourceAddress); // 使用详情
            mTvUnpayAddress.setText(resourceAddress); // 未支付状态
        } else {
            mTvSiteName.setVisibility(View.GONE);
            findViewById(R.id.resource_info_address_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getSiteName()))  {
            String siteName = mRentalBillDTO.getSiteName();
            mTvResourceName.setText(siteName);
            mTvUnpayResourceName.setText(siteName);
        } else {
            findViewById(R.id.resource_info_name_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getSpec()))  {
            String spec = mRentalBillDTO.getSpec();
            mTvSpec.setText(spec);
            mTvUnpaySpec.setText(spec);
        } else {
            findViewById(R.id.tv_specification_tag).setVisibility(View.GONE);
            findViewById(R.id.tv_specification).setVisibility(View.GONE);
            findViewById(R.id.resource_info_spec_container).setVisibility(View.GONE);
        }

        // The unpaid card gets the raw usage text. The detailed view gets the text after
        // RentalUtils.deleteNewLineSign.
        if (!Utils.isNullString(mRentalBillDTO.getUseDetail())) {
            String useDetail = mRentalBillDTO.getUseDetail();
            mTvUnpayTime.setText(useDetail);

            useDetail.replace("：", "\n");
            mTvUseDetail.setText(RentalUtils.deleteNewLineSign(useDetail));
        } else {
            findViewById(R.id.resource_info_time_container).setVisibility(View.GONE);
            mTvUseDetail.setVisibility(View.GONE);
        }

        // A count above 1 is shown both as a suffix and as a row. For example, 3 gives "X3" and
        // "3". A null count or a count of 1 hides both.
        if (mRentalBillDTO.getRentalCount() != null && mRentalBillDTO.getRentalCount() > 1) {
            ((TextView) findViewById(R.id.tv_resource_num)).setText("X" + mRentalBillDTO.getRentalCount().intValue());
            ((TextView) findViewById(R.id.tv_resource_info_num)).setText(mRentalBillDTO.getRentalCount().intValue() + "");
        } else {
            findViewById(R.id.tv_resource_num).setVisibility(View.GONE);
            findViewById(R.id.resource_info_num_container).setVisibility(View.GONE);
        }

        // 开放时间
        if (!Utils.isNullString(mRentalBillDTO.getOpenTime())) {
            ((TextView) findViewById(R.id.tv_open_time)).setText(mRentalBillDTO.getOpenTime());
        } else {
            findViewById(R.id.tv_open_time).setVisibility(View.GONE);
            findViewById(R.id.tv_open_time_tag).setVisibility(View.GONE);
        }
    }

    /**
     * 处理门禁信息
     */
    private void processDoorInfo() {
        // Door access info appears only when the bill has an authorisation time. Tapping opens the
        // access-control route with both QR and proximity opening enabled. Without it, the whole
        // access-control title and section are hidden.
        if (!Utils.isNullString(mRentalBillDTO.getDoorAuthTime())) {
            ((TextView) findViewById(R.id.tv_qr_time)).setText(mRentalBillDTO.getDoorAuthTime());
            ((TextView) findViewById(R.id.access_control_tv)).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // 支持二维码、靠近开门
                    com.taltevo.android.router.Router.open(OrderDetailActivity.this, "zl://access-control/main?isSupportQR=1&isSupportSmart=1");
                }
            });
        } else {
            findViewById(R.id.access_control_title_container).setVisibility(View.GONE);
            findViewById(R.id.access_control_container).setVisibility(View.GONE);
        }
    }

    /**
     * 处理预约用户信息
     */
    private void processUserInfo() {
        // Each user row is set visible or gone in both branches, so a re-render after a refresh
        // can switch a row either way.
        if (!Utils.isNullString(mRentalBillDTO.getUserName()))  {
            String userName = mRentalBillDTO.getUserName();
            mTvUserName.setText(userName);
            findViewById(R.id.user_name_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_name_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getUserPhone()))  {
            String userPhone = mRentalBillDTO.getUserPhone();
            mTvUserPhone.setText(userPhone);
            findViewById(R.id.user_phone_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_phone_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getCompanyName()))  {
            String company = mRentalBillDTO.getCompanyName();
            mTvUserCompany.setText(company);
            findViewById(R.id.user_company_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_company_container).setVisibility(View.GONE);
        }

        // Known scene codes, compared case-insensitively, map to three labels: internal staff,
        // certified employee and uncertified user. Any other non-empty scene hides the row, as an
        // empty one does.
        if (!Utils.isNullString(mRentalBillDTO.getScene()))  {
            findViewById(R.id.user_type_container).setVisibility(View.VISIBLE);
            String scene = mRentalBillDTO.getScene();
            TextView tvUserType = (TextView) findViewById(R.id.tv_user_type);
            if (scene.equalsIgnoreCase("pm_admin")) {
                tvUserType.setText("内部员工");
            } else if (scene.equalsIgnoreCase("enterprise")) {
                tvUserType.setText("认证员工");
            } else if (scene.equalsIgnoreCase("park_tourist")) {
                tvUserType.setText("非认证用户");
            } else {
                findViewById(R.id.user_type_container).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.user_type_container).setVisibility(View.GONE);
        }
    }

    /**
     * @Description 处理提交信息
     */
    private void processSubmitInfo() {
        // submitInfo标志位
        boolean isSubmitInfo = false;

        // Joins the site items as name*count separated by "，". For example, items (A,2) and (B,1)
        // give "A*2，B*1".
        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getSiteItems())) {
            List<SiteItemDTO> siteItemDTOS = mRentalBillDTO.getSiteItems();
            StringBuffer sb = new StringBuffer();
            for (int i = 0, size = siteItemDTOS.size(); i < size; i++) {
                SiteItemDTO siteItemDTO = siteItemDTOS.get(i);
                sb.append(siteItemDTO.getItemName());
                sb.append("*");
                sb.append(siteItemDTO.getCounts());
                if (i != size - 1) {
                    sb.append("，");
                }
            }
            ((TextView) findViewById(R.id.tv_goods)).setText(sb.toString());
            findViewById(R.id.goods_container).setVisibility(View.VISIBLE);

            isSubmitInfo = true;
        } else {
            findViewById(R.id.goods_container).setVisibility(View.GONE);
        }

        // Sorts the bill attachments by type into local buckets. For the remark and show-content
        // types, a later attachment overwrites an earlier one. Recommended users, goods and image
        // URLs accumulate across attachments. The license number type is not displayed.
        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getBillAttachments())) {
            List<BillAttachmentDTO> billAttachmentDTOS = mRentalBillDTO.getBillAttachments();
            String remarks = "";
            String showContent = "";
            List<RentalRecommendUser> recommendUsers = new ArrayList<>();
            List<RentalGoodItem> goodItems = new ArrayList<>();
            List<String> imgUrls = new ArrayList<>();
            for (BillAttachmentDTO attachmentDTO : billAttachmentDTOS) {
                Byte attachmentType = attachmentDTO.getAttachmentType();
                // Attachments without a type are skipped before the switch converts the code.
                if (attachmentType == null) {
                    continue;
                }
                switch (AttachmentType.fromCode(attachmentType)) {
                    case TEXT_REMARK:
                        remarks = attachmentDTO.getContent();
                        break;
                    case RECOMMEND_USER:
                        if (CollectionUtils.isNotEmpty(attachmentDTO.getRecommendUsers())) {
                            recommendUsers.addAll(attachmentDTO.getRecommendUsers());
                        }
                        break;
                    case GOOD_ITEM:
                        if (CollectionUtils.isNotEmpty(attachmentDTO.getGoodItems())) {
                            goodItems.addAll(attachmentDTO.getGoodItems());
                        }
                        break;
                    case SHOW_CONTENT:
                        showContent = attachmentDTO.getContent();
                        break;
                    case LICENSE_NUMBER:
                        break;
                    case ATTACHMENT:
                        if (!Utils.isNullString(attachmentDTO.getResourceUrl())) {
                            imgUrls.add(attachmentDTO.getResourceUrl());
                        }
                        break;
                    default:
                }
            }

            // Each non-empty bucket shows its row and sets the flag. An empty bucket hides its
            // row.
            if (!Utils.isNullString(remarks)) {
                ((TextView) findViewById(R.id.tv_remark)).setText(remarks);
                findViewById(R.id.remark_container).setVisibility(View.VISIBLE);
                isSubmitInfo = true;
            } else {
                findViewById(R.id.remark_container).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(showContent)) {
                ((TextView) findViewById(R.id.tv_show_content)).setText(showContent);
                findViewById(R.id.show_content_container).setVisibility(View.VISIBLE);
                isSubmitInfo = true;
            } else {
                findViewById(R.id.show_content_container).setVisibility(View.GONE);
            }
            // Recommender names are joined with "，" in the order they were collected across
            // attachments.
            if (CollectionUtils.isNotEmpty(recommendUsers)) {
                StringBuffer recommenderSb = new StringBuffer();
                for (int i = 0, size = recommendUsers.size(); i < size; i++) {
                    RentalRecommendUser recommendUser = recommendUsers.get(i);
                    recommenderSb.append(recommendUser.getUserName());
                    if (i != size - 1) {
                        recommenderSb.append("，");
                    }
                }
                ((TextView) findViewById(R.id.tv_recommender)).setText(recommenderSb.toString());
                findViewById(R.id.recommender_container).setVisibility(View.VISIBLE);
                isSubmitInfo = true;
            } else {
                findViewById(R.id.recommender_container).setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(goodItems)) {
                StringBuffer materialSb = new StringBuffer();
                for (int i = 0, size = goodItems.size(); i < size; i++) {
                    RentalGoodItem goodItem = goodItems.get(i);
                    materialSb.append(goodItem.getItemName());
                    if (i != size - 1) {
                        materialSb.append("，");
                    }
                }
                ((TextView) findViewById(R.id.tv_material)).setText(materialSb.toString());
                findViewById(R.id.material_container).setVisibility(View.VISIBLE);
                isSubmitInfo = true;
            } else {
                findViewById(R.id.material_container).setVisibility(View.GONE);
            }
            // Every image URL becomes an IMAGE key/value entry keyed by its index ("0", "1", …)
            // and is rendered by one PictureView.
            if (CollectionUtils.isNotEmpty(imgUrls)) {
                ArrayList<BaseItemView.KeyValue> keyValues = new ArrayList<>();
                for (int i = 0; i < imgUrls.size(); i++) {
                    BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                    keyValue.setKey(i + "");
                    keyValue.setValue(imgUrls.get(i));
                    keyValue.setType(BaseItemView.KeyValueType.IMAGE);
                    keyValues.add(keyValue);
                }

                // The container is emptied before the new view is added, so repeated refreshes
                // replace the picture grid instead of stacking copies.
                PictureView pictureView = new PictureView(this, keyValues, 0);
                View view = pictureView.getView();
                pictureView.bindNoTitleData();
                ((LinearLayout) findViewById(R.id.attachment_resource_container)).removeAllViews();
                ((LinearLayout) findViewById(R.id.attachment_resource_container)).addView(view);
                findViewById(R.id.attachment_container).setVisibility(View.VISIBLE);
                isSubmitInfo = true;
            } else {
                findViewById(R.id.attachment_container).setVisibility(View.GONE);
            }
        }

        // Turns each site file into an AttachmentDTO. The content type is the file name's
        // extension, and the size is parsed as an int when present. A size string that is not a
        // decimal integer makes parseInt throw.
        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getFileUris())) {
            isSubmitInfo = true;
            findViewById(R.id.check_attachment_container).setVisibility(View.VISIBLE);

            List<RentalSiteFileDTO> fileUris = mRentalBillDTO.getFileUris();
            List<AttachmentDTO> files = new ArrayList<>();
            for (RentalSiteFileDTO fileDTO : fileUris) {
                AttachmentDTO attachmentDTO = new AttachmentDTO();
                attachmentDTO.setName(fileDTO.getName());
                attachmentDTO.setContentUrl(fileDTO.getUrl());
                attachmentDTO.setContentUri(fileDTO.getUri());
                attachmentDTO.setContentType(FileUtils.getExtension(fileDTO.getName()));
                if (!Utils.isNullString(fileDTO.getSize())) {
                    attachmentDTO.setFileSize(Integer.parseInt(fileDTO.getSize()));
                }
                files.add(attachmentDTO);
            }

            // The list captured at this render is what the attachment viewer opens. A later
            // refresh installs a new listener with the new list.
            findViewById(R.id.check_attachment_container).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    CheckAttachmentFragment.actionActivity(OrderDetailActivity.this, files);
                }
            });
        } else {
            findViewById(R.id.check_attachment_container).setVisibility(View.GONE);
        }

        // With nothing to show, both the title and the body of the submit section are hidden.
        // Otherwise only the title is forced visible, and the body follows the collapse state.
        if (isSubmitInfo) {
            findViewById(R.id.submit_title_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.submit_title_container).setVisibility(View.GONE);
            findViewById(R.id.submit_info_container).setVisibility(View.GONE);
        }
    }

    // Starts the detail page for an order id. onCreate reads the id back as a Serializable Long.
    public static void actionActivity(Context context, Long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        context.startActivity(intent);
    }

    // Starts the page for a result with request code 0. CLEAR_TOP removes activities above an
    // existing instance, and SINGLE_TOP reuses that instance when it is already on top.
    public static void actionActivityForResult(Activity activity, Long orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 0);
    }

    // Inflates the layout, reads the order id (null if the extra is missing), redirects VIP
    // parking orders, registers for EventBus, then wires views, listeners and the first load, in
    // that order.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserve_layout_order_detail);
        Intent intent = getIntent();
        mOrderId = (Long) intent.getSerializableExtra(ORDER_ID_EXTRA_NAME);
        String resourceType = intent.getStringExtra("resourceType");
        // VIP parking orders are shown by a different detail activity with the same order id, and
        // this one is finished.
        if (!Utils.isNullString(resourceType) && resourceType.equals(RentalV2ResourceType.VIP_PARKING.getCode())) {
            com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.actionActivity(this, mOrderId);
            finish();
        }
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        loadData();
    }

    // The first load uses the same path as pull-to-refresh.
    private void loadData() {
        onRefresh();
    }

    // Most buttons and the section arrows share one listener that dispatches on view id.
    private void initListener() {
        mTvCancelOrder.setOnClickListener(mMildClickListener);
        mTvShopping.setOnClickListener(mMildClickListener);
        mTvCancel.setOnClickListener(mMildClickListener);
        mTvPay.setOnClickListener(mMildClickListener);
        mIvResourceInfoShow.setOnClickListener(mMildClickListener);
        mIvAccessControlShow.setOnClickListener(mMildClickListener);
        mIvSubmitInfoShow.setOnClickListener(mMildClickListener);
        mIvReserveInfoShow.setOnClickListener(mMildClickListener);
        mIvOrderInfoShow.setOnClickListener(mMildClickListener);
        // Pull-to-refresh is enabled only when the scroll view is at the very top. At scrollY 0 a
        // pull refreshes, and at scrollY 120 the gesture scrolls the content instead.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setEnabled(mScrollView.getScrollY() == 0);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The invoice URL is stored URL-encoded and is decoded as UTF-8 before redirecting, so
        // "%2F" becomes "/". The catch is required by URLDecoder's signature.
        mTvInvoice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mRentalOrderDTO != null && !Utils.isNullString(mRentalOrderDTO.getInvoiceUrl())) {
                    try {
                        UrlHandler.redirect(OrderDetailActivity.this, URLDecoder.decode(mRentalOrderDTO.getInvoiceUrl(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // Central click dispatcher. Section arrows flip their flag and collapse or expand that
    // section. The action buttons route to cancel, pay or shop.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.resource_info_show:
                    if (isResourceInfoShow) {
                        isResourceInfoShow = false;
                        collapse(R.id.resource_info_show, R.id.resource_info_divider, R.id.resource_info_container);
                    } else {
                        isResourceInfoShow = true;
                        expand(R.id.resource_info_show, R.id.resource_info_divider, R.id.resource_info_container);
                    }
                    break;
                case R.id.access_control_show:
                    if (isAccessControlShow) {
                        isAccessControlShow = false;
                        collapse(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
                    } else {
                        isAccessControlShow = true;
                        expand(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
                    }
                    break;
                case R.id.submit_info_show:
                    if (isSubmitInfoShow) {
                        isSubmitInfoShow = false;
                        collapse(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
                    } else {
                        isSubmitInfoShow = true;
                        expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
                    }
                    break;
                case R.id.reserve_info_show:
                    if (isReserveInfoShow) {
                        isReserveInfoShow = false;
                        collapse(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
                    } else {
                        isReserveInfoShow = true;
                        expand(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
                    }
                    break;
                case R.id.order_info_show:
                    if (isOrderInfoShow) {
                        isOrderInfoShow = false;
                        collapse(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
                    } else {
                        isOrderInfoShow = true;
                        expand(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
                    }
                    break;
                case R.id.tv_cancel_order:
                    validCancelOrder();
                    break;
                case R.id.tv_cancel:
                    pendingPayCancelOrder();
                    break;
                case R.id.tv_pay:
                    // Unpaid orders may be paid within 15 minutes of creation: createTime + 15 ×
                    // 60 × 1000 = createTime + 900000 ms. At 16 minutes a toast says the order is
                    // cancelled and the page reloads. Otherwise the bill is submitted, and request
                    // 20 decides between the pay URL and the success dialog.
                    if (mRentalOrderDTO != null && System.currentTimeMillis() > mRentalOrderDTO.getCreateTime() + 15 * 60 * 1000) {
                        ToastManager.showToastShort(OrderDetailActivity.this, "订单已取消");
                        onRefresh();
                    } else {
                        mHandler.addRentalItemBill(mRentalBillDTO);
                    }
                    break;
                case R.id.tv_shopping:
                    // Buying goods is allowed only before the reservation start time. After that a
                    // toast appears and the page reloads. Before it, the shop URL opens if the
                    // bill has one.
                    if (mRentalOrderDTO != null && System.currentTimeMillis() >= mRentalOrderDTO.getStartTime()) {
                        ToastManager.showToastShort(OrderDetailActivity.this, "订单已完成，不能购买商品了哦");
                        onRefresh();
                    } else if (!TextUtils.isEmpty(mRentalBillDTO.getShopUrl())) {
                        UrlHandler.redirect(OrderDetailActivity.this, mRentalBillDTO.getShopUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // Caches the view references. Several views come in pairs: the detailed section and the
    // compact unpaid card show the same fields.
    private void initView() {
        mTvSiteName = findViewById(R.id.tv_site_name);
        mTvResourceName = findViewById(R.id.tv_resource_name);
        mTvSpec = findViewById(R.id.tv_specification);
        mTvUseDetail = findViewById(R.id.tv_use_detail);
        mRootContainer = findViewById(R.id.root_container);
        mTvCountdown = findViewById(R.id.tv_countdown);
        mScrollView = findViewById(R.id.content_container);
        mIvResourceInfoShow = findViewById(R.id.resource_info_show);
        mIvAccessControlShow = findViewById(R.id.access_control_show);
        mIvSubmitInfoShow = findViewById(R.id.submit_info_show);
        mIvReserveInfoShow = findViewById(R.id.reserve_info_show);
        mIvOrderInfoShow = findViewById(R.id.order_info_show);
        mAccessControlContainer = findViewById(R.id.access_control_container);
        mSubmitInfoContainer = findViewById(R.id.submit_info_container);
        mReserveInfoContainer = findViewById(R.id.reserve_info_container);
        mOrderInfoContainer = findViewById(R.id.order_info_container);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvUserPhone = findViewById(R.id.tv_user_phone);
        mTvUserCompany = findViewById(R.id.tv_user_company);
        mTvRefundAmount = findViewById(R.id.tv_refund_amount);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mTvCancelOrder = findViewById(R.id.tv_cancel_order);
        mTvShopping = findViewById(R.id.tv_shopping);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvPay = findViewById(R.id.tv_pay);
        mTvStatus = findViewById(R.id.tv_status);
        mTvUnpayResourceName = findViewById(R.id.tv_resource_info_name);
        mTvUnpaySpec = findViewById(R.id.tv_resource_info_spec);
        mTvUnpayAddress = findViewById(R.id.tv_resource_info_address);
        mTvUnpayTime = findViewById(R.id.tv_resource_info_time);
        mInvoiceContainer = findViewById(R.id.invoice_container);
        mTvInvoice = findViewById(R.id.tv_invoice);

        // The progress overlay is attached over the root container. loading and loadingSuccess are
        // called back to back, so the last state set is success before any request runs. Request
        // 99's state changes then drive it.
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mSwipeRefreshLayout);
        mProgress.loading();
        mProgress.loadingSuccess();
    }

    // Used by every status layout except pending payment. It collapses the resource,
    // access-control, reserve and order sections but expands the submit section, keeping each flag
    // in step with its view.
    private void collapseAll() {
        isResourceInfoShow = false;
        collapse(R.id.resource_info_show, R.id.resource_info_divider, R.id.resource_info_container);
        isAccessControlShow = false;
        collapse(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
        isSubmitInfoShow = true;
        expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
        isReserveInfoShow = false;
        collapse(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
        isOrderInfoShow = false;
        collapse(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
    }

    // Collapsed look: the unfold icon, the divider shown and the section body gone. The expand
    // method below is its exact inverse.
    private void collapse(int idShow, int idDivider, int idContainer) {
        ((ImageView) findViewById(idShow)).setImageResource(R.drawable.vip_unfold);
        findViewById(idDivider).setVisibility(View.VISIBLE);
        findViewById(idContainer).setVisibility(View.GONE);
    }

    // Used only by pendingPay, so an unpaid order shows every section open.
    private void expandAll() {
        isResourceInfoShow = true;
        expand(R.id.resource_info_show, R.id.resource_info_divider, R.id.resource_info_container);
        isAccessControlShow = true;
        expand(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
        isSubmitInfoShow = true;
        expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
        isReserveInfoShow = true;
        expand(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
        isOrderInfoShow = true;
        expand(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
    }

    private void expand(int idShow, int idDivider, int idContainer) {
        ((ImageView) findViewById(idShow)).setImageResource(R.drawable.vip_fold);
        findViewById(idDivider).setVisibility(View.GONE);
        findViewById(idContainer).setVisibility(View.VISIBLE);
    }

    /**
     * 已支付订单取消前，先获取取消提示
     */
    private void validCancelOrder() {
        // A paid order is not cancelled right away. The tip request (id 100) runs first, and its
        // completion shows the confirm dialog that issues the actual cancel.
        mHandler.getCancelOrderTip(mOrderId);
    }

    // Cancels an unpaid order after confirmation. If the 15-minute window (900000 ms after
    // createTime) has already passed, the order is reported cancelled and the page reloads.
    // Otherwise the cancel button shows state 2 and cancelRentalBill runs as request 4, whose
    // success reloads the page.
    private void pendingPayCancelOrder() {
        Dialog dialog = new AlertDialog.Builder(OrderDetailActivity.this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("确认取消订单吗？")
                .setNegativeButton("先不取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mRentalOrderDTO != null && System.currentTimeMillis() > mRentalOrderDTO.getCreateTime() + 15 * 60 * 1000) {
                            ToastManager.showToastShort(OrderDetailActivity.this, "订单已取消");
                            onRefresh();
                        } else {
                            mTvCancelOrder.updateState(2);
                            if (mRentalOrderDTO != null && mRentalOrderDTO.getRentalBillId() != null) {
                                mHandler.cancelRentalBill(mRentalOrderDTO.getRentalBillId());
                            }
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * @Description 未支付
     */
    private void pendingPay() {
        // Unpaid layout: shows the compact resource card and the pending-pay bar and hides the
        // paid, refund and cancel areas. The countdown runs to createTime + 15 minutes. An order
        // created 5 minutes ago counts down 600000 ms, then the end listener reloads the page.
        findViewById(R.id.resource_info).setVisibility(View.VISIBLE);
        findViewById(R.id.pending_pay_container).setVisibility(View.VISIBLE);
        findViewById(R.id.pay_container).setVisibility(View.GONE);
        findViewById(R.id.refund_container).setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);

        Long createTime = mRentalOrderDTO.getCreateTime();
        if (createTime != null) {
            Long endTimeMills = createTime + 15 * 60 * 1000;
            Long countdownMills = endTimeMills - System.currentTimeMillis();
            Log.d("aaa", countdownMills + "");
            mTvCountdown.start(countdownMills);
            mTvCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    onRefresh();
                }
            });
        }
        expandAll();
    }

    /**
     * @Description 有效
     */
    private void valid() {
        // Paid-but-active layout shared by three bill statuses. For SUCCESS, cancelling is offered
        // only up to the start time. IN_USING and REFUNDING hide the cancel area, although the
        // offline refund branch later in processRentalOrderDetail may show it again.
        findViewById(R.id.resource_info).setVisibility(View.GONE);
        findViewById(R.id.pending_pay_container).setVisibility(View.GONE);
        findViewById(R.id.pay_container).setVisibility(View.VISIBLE);
        findViewById(R.id.refund_container).setVisibility(View.GONE);

        if (mRentalBillDTO.getStatus() != null) {
            Byte status = mRentalBillDTO.getStatus();
            switch (SiteBillStatus.fromCode(status)) {
                case SUCCESS:
                    mTvStatus.setText("待使用");
                    if (mRentalOrderDTO != null && System.currentTimeMillis() <= mRentalOrderDTO.getStartTime()) {
                        findViewById(R.id.cancel_order_container).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    }
                    break;
                case IN_USING:
                    mTvStatus.setText("使用中");
                    findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    break;
                case REFUNDING:
                    mTvStatus.setText("退款中");
                    findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // All three active statuses use the same tag background.
        mTvStatus.setBackgroundResource(R.drawable.vip_tag1);

        collapseAll();
    }

    /**
     * @Description 已完成
     */
    private void complete() {
        // Completed layout with an optional invoice entry. The entry requires a non-zero total
        // price, the cached "invoiceEntryFlag" equal to "1", and a known vendor type other than
        // ENTERPRISE_WALLET. For example, 50 paid by WeChat with the flag "1" shows it, while a 0
        // total or an empty vendor type does not.
        findViewById(R.id.resource_info).setVisibility(View.GONE);
        findViewById(R.id.pending_pay_container).setVisibility(View.GONE);
        findViewById(R.id.pay_container).setVisibility(View.VISIBLE);
        findViewById(R.id.refund_container).setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText("已完成");
        mTvStatus.setBackgroundResource(R.drawable.vip_tag3);

        collapseAll();

        double amount = mRentalBillDTO.getTotalPrice() == null ? 0 : mRentalBillDTO.getTotalPrice().doubleValue();
        boolean isNormalBill = false;
        if (!TextUtils.isEmpty(mRentalBillDTO.getVendorType()) && VendorType.fromCode(mRentalBillDTO.getVendorType()) != null) {
            switch (VendorType.fromCode(mRentalBillDTO.getVendorType())) {
                case ENTERPRISE_WALLET:
                    break;
                default:
                    isNormalBill = true;
                    break;
            }
        }
        // "1".equals keeps a missing cache entry (null) from enabling the invoice entry.
        if (amount != 0 && "1".equals(ACache.get(this).getAsString("invoiceEntryFlag")) && isNormalBill) {
            mInvoiceContainer.setVisibility(View.VISIBLE);

            // The button reads "apply for invoice" when none is needed yet and "invoiced" once
            // issued. A null or other flag keeps the existing text.
            InvoiceFlag invoiceFlag = InvoiceFlag.fromCode(mRentalBillDTO.getInvoiceFlag());
            if (invoiceFlag != null) {
                switch (invoiceFlag) {
                    case NONEED:
                        mTvInvoice.setText("申请发票");
                        break;
                    case NEED:
                        mTvInvoice.setText("已开票");
                        break;
                }
            }
        }
    }

    /**
     * @Description 取消
     */
    private void cancel() {
        // Layout for a failed bill: the paid area with a cancelled tag and every section except
        // submit info collapsed.
        findViewById(R.id.resource_info).setVisibility(View.GONE);
        findViewById(R.id.pending_pay_container).setVisibility(View.GONE);
        findViewById(R.id.pay_container).setVisibility(View.VISIBLE);
        findViewById(R.id.refund_container).setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText("已取消");
        mTvStatus.setBackgroundResource(R.drawable.vip_tag3);

        collapseAll();
    }

    /**
     * @Description 退款
     */
    private void refund() {
        // Layout for a refunded bill: like the cancelled layout but with the refund area shown.
        // The refund amount is formatted like the total, so 20.00 shows as "20元".
        findViewById(R.id.resource_info).setVisibility(View.GONE);
        findViewById(R.id.pending_pay_container).setVisibility(View.GONE);
        findViewById(R.id.pay_container).setVisibility(View.VISIBLE);
        findViewById(R.id.refund_container).setVisibility(View.VISIBLE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText("已取消");
        mTvStatus.setBackgroundResource(R.drawable.vip_tag3);

        if (mRentalBillDTO.getRefundAmount() != null) {
            BigDecimal refund = mRentalBillDTO.getRefundAmount();
            mTvRefundAmount.setText(DECIMAL_FORMAT.format(refund) + "元");
        }

        collapseAll();
    }

    /**
     * 下拉刷新内容
     */
    @Override
    public void onRefresh() {
        // The single reload path, used by pull-to-refresh, the first load, the countdown end,
        // successful cancels, payment events and the stale-time checks. Its result returns through
        // mHandler as request 99.
        if (mOrderId != null) {
            mHandler.getRentalOrderDetail(mOrderId);
        }
    }

    // The progress overlay's empty, error and network-blocked callbacks do nothing in this class.
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    // Unregisters only if registered, matching the guarded register in onCreate.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed so the flow-finish event below is
        // also posted.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // After the normal back handling, posts FinishFlowCaseEvent for other EventBus subscribers.
    // Only a back press posts it. Leaving through finish() elsewhere does not.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FinishFlowCaseEvent());
    }


    // Delivered on the main thread because it shows dialogs and updates views. Status 0 reloads
    // the page and the order list. -2 reports that payment was cancelled and -1 that it failed.
    // Any other status is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (Utils.isNullString(mOrderNo)) {
            return;
        }

        // Payment events for other orders are dropped, so only this order's payment result
        // refreshes or alerts this page.
        if (!mOrderNo.equals(event.getOrderNo())) {
            return;
        }

        // 支付成功
        if (event.getStatus() == 0) {
            onRefresh();
            RentalUtils.notifyToRefreshOrderList();
        } else if (event.getStatus() == -2) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setMessage("您已取消支付")
                    .setPositiveButton("我知道了", null)
                    .create();
            dialog.show();
        } else if (event.getStatus() == -1) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null)
                    .create();
            dialog.show();
        }
    }
}
