/*
 * Drives the confirmation step of a resource reservation. It shows the bill's booking details and
 * lets the user pick extra site items, fill attachment fields and add files. It then submits the
 * bill and sends the user on to payment, an approval flow or the order detail screen. The bill
 * comes either as JSON extras from the previous screen or, when an orderId is routed in, from a
 * fetch whose response runs the same initData, initListener and item lookup steps. A
 * ResourceReserveHandler issues the bill, item and submit requests and feeds their results into
 * onRequestComplete by request id. Editor attachments are uploaded in parallel first, and the bill
 * is submitted only once the upload callbacks have counted mAttachmentCount down to zero; payment
 * outcomes come back through an EventBus subscriber matched on the stored order number.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.editor.resourcereservation.ResourceReservationEditorOrderConfirm;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.DoubleUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.AppManager;
import com.taltevo.android.vendor.modual.resourcereservation.OnChangeListener;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.SiteItemComparable;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.SiteItemAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.rentalv2.AddRentalBillItemCommandResponse;
import com.taltevo.rest.rentalv2.AddRentalBillItemV3Response;
import com.taltevo.rest.rentalv2.AddRentalItemBillRestResponse;
import com.taltevo.rest.rentalv2.AddRentalItemBillV3RestResponse;
import com.taltevo.rest.rentalv2.AttachmentDTO;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SiteItemDTO;
import com.taltevo.rest.rentalv2.admin.AdminGetRentalBillRestResponse;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;
import com.taltevo.rest.rentalv2.admin.PayMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the router path, whose long orderId parameter is read in onCreate. It
 * implements OnRequest and PermissionListener so the editor can start another screen after camera
 * and storage permissions, OnChangeListener to receive item price changes from the adapter, and
 * UploadRestCallback to receive attachment upload results.
 */
@Router(value = "resource-reservation/confirmorder", longParams = {"orderId"})
public class OrderConfirmActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener, OnChangeListener, UploadRestCallback{
    private static final String TAG = OrderConfirmActivity.class.getSimpleName();

    // Extra keys shared by actionActivity and parseArguments; the bill and the rule id list travel
    // as JSON strings, the other values as plain extras.
    private static final String KEY_RENTAL_BILL_JSON = "key_rental_bill_json";
    private static final String KEY_RENTAL_SITE_RULE_IDS = "key_rental_site_rule_ids";
    private static final String KEY_PAY_MODE = "key_pay_mode";
    private static final String KEY_RENTAL_TYPE = "key_rental_type";
    private static final String KEY_RENTAL_SITE_ID = "key_rental_site_id";


    // Formats amounts with at most two decimals and no trailing zeros, so 12.5 prints as "12.5"
    // and 3.0 prints as "3".
    private static final DecimalFormat sDecimalFormat = new DecimalFormat("#.##");


    // View references filled once by initView; initData and the response handlers only change
    // their text and visibility.
    private LinearLayout mLayoutSpecification;
    private LinearLayout mLayoutRentalCount;
    private LinearLayout mLayoutSitePrice;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvCompanyName;
    private TextView mTvSiteName;
    private TextView mTvSpec;
    private TextView mTvUseInfo;
    private TextView mTvRentalCount;
    private TextView mTvSitePrice;
    private TextView mTvTotalPrice;
    private SubmitTextView mTvPay;
    private TextView mTvInfo;
    private NoScrollListView mRentalItemsListView;
    private SiteItemAdapter mSiteItemAdapter;
    private LinearLayout mSubLayout;
    private ResourceReservationEditorOrderConfirm mEditor;
    private LinearLayout mUserInfoContainer;
    private TextView mTvHint;
    private View mTvCancelRule;
    //上传附件
    private LinearLayout mAttachmentContainer;

    // Replaced wholesale when a fetched bill arrives in the orderId path.
    private RentalBillDTO mRentalBillDTO;	    //上级页面传递过来的参数
    // Seeded from the bill total in initData, then moved by each price delta reported through
    // onChange; processAddBillResult treats exactly 0 as a free booking.
    private double mTotal = 0;					//计价总金额
    private Byte mRentalType;					//预订方式
    // Starts as an empty list and is replaced either by the parsed extra or by ids collected from
    // the fetched bill's rules; it is sent with the item lookup.
    private List<Long> mRentalSiteRuleIds = new ArrayList<>();	//预订的时间段
    private Long mRentalSiteId;                                 //预订场所的id
    // Set only by the recommend-user result (request code 10) and sent only as a RECOMMEND_USER
    // attachment.
    private Long mRecommendUserId;
    // Decides both the pay button text in initData and which branch processAddBillResult takes
    // after a submit.
    private Byte mPayMode;						//支付方式
    // Blocks a second submission while one is in flight; it is cleared again on resume, on pause
    // and when request 20 fails.
    private volatile boolean mIsPosting;

    // Final list that backs the adapter; the lookup response clears and refills it in place, and
    // addSiteItemViews then notifies the adapter built on it.
    private final List<SiteItemDTO> mSiteItemDTOs = new ArrayList<>();
    // Outgoing attachment list, rebuilt by addRentalAttachments right before each submit and
    // cleared by resetAll.
    private final List<AttachmentDTO> mRentalAttachments = new ArrayList<>();
    //需要上传的附件
    private volatile int mAttachmentCount = 0;
    // Maps each upload's random request id to the editor attachment it carries, so
    // onUploadComplete can drop callbacks it did not start and copy the content type. mAttachments
    // collects the server-side results of those uploads.
    private final SparseArray<com.taltevo.rest.forum.AttachmentDTO> mAttachMap = new SparseArray<>();
    private final List<com.taltevo.rest.forum.AttachmentDTO> mAttachments = new ArrayList<>();

    // Listener handed in by onRequest; onActivityResult uses it for one result and then drops it.
    private OnRequestListener mOnRequestListener;

    // Order number of the payment started after a submit; onPaymentNotifyEvent ignores any event
    // whose order number differs from it.
    private String mOrderNo;

    // Launches the page with a bill chosen on the previous screen. A null bill or a null rule list
    // is written as an empty string. parseArguments skips an empty rule string and keeps its empty
    // default list.
    public static void actionActivity(Context context, RentalBillDTO rentalBillDTO, ArrayList<Long> rentalSiteRuleIds, Long rentalSiteId, Byte payMode, Byte rentalType){
        final Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(KEY_RENTAL_BILL_JSON, rentalBillDTO == null ? "" : GsonHelper.toJson(rentalBillDTO));
        intent.putExtra(KEY_RENTAL_SITE_RULE_IDS, rentalSiteRuleIds == null ? "" : GsonHelper.toJson(rentalSiteRuleIds));
        intent.putExtra(KEY_RENTAL_SITE_ID, rentalSiteId);
        intent.putExtra(KEY_PAY_MODE, payMode);
        intent.putExtra(KEY_RENTAL_TYPE, rentalType);
        context.startActivity(intent);
    }

    //订单id，非0时从服务端获取订单信息
    private Long orderId= 0L;
    // Chooses between two start-up paths. With no orderId extra (read as 0), the bill comes from
    // the intent extras and the page is built at once. Otherwise getRentalBill fetches the bill,
    // and case 116 of onRequestComplete runs the same build steps once it arrives.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it, so the editor
        // fields keep their layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_confirm);
        // Registers this activity with AppManager, whose finishAllActivity is called at the end of
        // each successful order flow.
        AppManager.addActivity(this);

        // Runs before either path because initData and every response handler write into the views
        // it looks up.
        initView();
        orderId = getIntent().getLongExtra("orderId",0);
        if (orderId==0) {
            parseArguments();
            // initData creates mSiteItemAdapter, which initListener then hooks up, so this order
            // cannot be swapped.
            initData();
            initListener();
            // The item lookup comes last; its response inflates the editor and fills the item
            // list.
            findRentalSiteItemsAndAttachments();
        }else {
            getRentalBill();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the pay button after the user comes back from another screen, for example after
        // leaving a payment screen without finishing.
        mIsPosting = false;
    }

    // One debounced click handler, told apart by view id, serves the pay button, the cancel rule
    // link, the upload button and every attachment row's delete icon.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_pay:
                    confirmOrder();
                    break;
                case R.id.tv_cancel_order_rule:
                    showRuleDialog();
                    break;
                case R.id.upload_tv:
                    // Sends the current file list, or an empty one, with a limit of 3 files to
                    // FileUploadActivity as JSON; the edited list returns under request code 100
                    // in onActivityResult.
                    BusinessUploadInfo businessUploadInfo = new BusinessUploadInfo();
                    businessUploadInfo.setTitle("上传附件");
                    businessUploadInfo.setLimitCount(3);
                    businessUploadInfo.setInfos(mUploadFileInfos == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfos);

                    Intent intent = new Intent(OrderConfirmActivity.this, FileUploadActivity.class);
                    String json = GsonHelper.toJson(businessUploadInfo);
                    intent.putExtra("jsonString", json);
                    startActivityForResult(intent, 100);
                    break;
                case R.id.accessory_list_item_icon_iv:
                    // The delete icon carries its row view as a tag, and the row carries its
                    // UploadFileInfo, so one click identifies both.
                    removeAttachmentItem(mUploadFileInfos, mAttachmentContainer, v);
                    break;
            }
        }
    };


    // Restores the values written by actionActivity. The bill is parsed first because isFileFlag,
    // which makes a file mandatory in confirmOrder, comes from the bill's file flag. Pay mode and
    // rental type fall back to ONLINE_PAY and HOUR when the extras are absent, and the site id
    // falls back to 0.
    private void parseArguments() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(KEY_RENTAL_BILL_JSON);
        mRentalBillDTO = GsonHelper.fromJson(json, RentalBillDTO.class);

        // True only when the file flag is present and equals the SUPPORT code; a null flag counts
        // as not required.
        isFileFlag = mRentalBillDTO.getFileFlag()!=null && ParkingConfigFlag.SUPPORT.getCode()==mRentalBillDTO.getFileFlag();

        mPayMode = intent.getByteExtra(KEY_PAY_MODE, PayMode.ONLINE_PAY.getCode());

        mRentalType = intent.getByteExtra(KEY_RENTAL_TYPE, RentalType.HOUR.getCode());
        String ruleJson = intent.getStringExtra(KEY_RENTAL_SITE_RULE_IDS);
        if (!Utils.isNullString(ruleJson)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type Long, because Gson would turn JSON numbers in a
            // raw List into Double.
            mRentalSiteRuleIds = gson.fromJson(ruleJson, new TypeToken<List<Long>>() {
            }.getType());
        }
        mRentalSiteId = intent.getLongExtra(KEY_RENTAL_SITE_ID, 0);
    }

    // Only looks up views and reads no bill data, so it can run before the bill is known in the
    // orderId path.
    private void initView() {
        mLayoutSpecification = (LinearLayout) findViewById(R.id.layout_specification);
        mLayoutRentalCount = (LinearLayout) findViewById(R.id.layout_rental_count);
        mLayoutSitePrice = (LinearLayout) findViewById(R.id.layout_site_price);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvSiteName = (TextView) findViewById(R.id.tv_site_name);
        mTvSpec = (TextView) findViewById(R.id.tv_specification);
        mUserInfoContainer = (LinearLayout) findViewById(R.id.layout_user_info);
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mTvUseInfo = (TextView) findViewById(R.id.tv_use_info);
        mTvRentalCount = (TextView) findViewById(R.id.tv_rental_count);
        mTvSitePrice = (TextView) findViewById(R.id.tv_site_price);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mTvPay = (SubmitTextView) findViewById(R.id.tv_pay);
        mRentalItemsListView = (NoScrollListView) findViewById(R.id.rental_items);
        mSubLayout = (LinearLayout) findViewById(R.id.subLayout);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvCancelRule = findViewById(R.id.tv_cancel_order_rule);
        mAttachmentContainer = (LinearLayout) findViewById(R.id.upload_file_item_container);
    }

    // Must follow initData because it uses mSiteItemAdapter. The adapter reports price changes
    // back through onChange, and tapping an item row opens its detail sheet.
    private void initListener() {
        mTvPay.setOnClickListener(mMildClickListener);
        mSiteItemAdapter.setListener(this);
        mRentalItemsListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SiteItemDTO siteItemDTO = (SiteItemDTO) parent.getItemAtPosition(position);
                showSiteItemDialog(siteItemDTO);
            }
        });
        mTvCancelRule.setOnClickListener(mMildClickListener);
    }

    // Fills the page from mRentalBillDTO and decides which sections are visible. Each contact
    // field prefers the bill's own value and then falls back to organization or cached user data.
    // It finishes by creating the item adapter and seeding mTotal, so it must run before
    // initListener and before any onChange can arrive.
    private void initData() {
        // An empty refund tip hides the cancel rule link, since showRuleDialog would only display
        // that tip.
        if(Utils.isNullString(mRentalBillDTO.getRefundTip())){
            mTvCancelRule.setVisibility(View.GONE);
        }

        // Name priority: the bill's user name, then the organization contact name, then the cached
        // nickname; if none exists, username stays null. Responses 101 and 114 may overwrite it
        // later, and it is sent with the bill.
        if(!Utils.isNullString(mRentalBillDTO.getUserName())){
            username = mRentalBillDTO.getUserName();
        }else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
            username = OrganizationHelper.getContactName().trim();
        } else if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            username = UserCacheSupport.get(this).getNickName().trim();
        }
        mTvUserName.setText(username);

        // Phone priority: the bill's phone, then the stored account; with neither, the field keeps
        // its layout text.
        if(!Utils.isNullString(mRentalBillDTO.getUserPhone())){
            mTvMobile.setText(mRentalBillDTO.getUserPhone());
        }else if (!Utils.isNullString(LocalPreferences.getAccount(this))) {
            mTvMobile.setText(LocalPreferences.getAccount(this));
        }

        if (!Utils.isNullString(OrganizationHelper.getName())) {
            findViewById(R.id.company_container).setVisibility(View.VISIBLE);
            mTvCompanyName.setText(OrganizationHelper.getName());
        } else {
            findViewById(R.id.company_container).setVisibility(View.GONE);
        }

        // Sent with the bill on submit; response 114 may replace it.
        mAddressId = OrganizationHelper.getAddressId();
        if (mRentalBillDTO != null) {
            mTvSiteName.setText(Utils.isNullString(mRentalBillDTO.getSiteName()) ? "" : mRentalBillDTO.getSiteName());

            if (!Utils.isNullString(mRentalBillDTO.getSpec())) {
                mLayoutSpecification.setVisibility(View.VISIBLE);
                mTvSpec.setText(mRentalBillDTO.getSpec());
            } else {
                mLayoutSpecification.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(mRentalBillDTO.getUseDetail())) {
                mTvUseInfo.setText(mRentalBillDTO.getUseDetail());
                mUserInfoContainer.setVisibility(View.VISIBLE);
            } else {
                mUserInfoContainer.setVisibility(View.GONE);
            }

            // The count row appears only for counts above 1, so a count of 1 hides it and a count
            // of 3 shows "3".
            if (mRentalBillDTO.getRentalCount() != null && mRentalBillDTO.getRentalCount() > 1) {
                mLayoutRentalCount.setVisibility(View.VISIBLE);
                mTvRentalCount.setText(sDecimalFormat.format(mRentalBillDTO.getRentalCount()));
            } else {
                mLayoutRentalCount.setVisibility(View.GONE);
            }

            // Any non-null price of zero or more is shown, including 0. A null or negative price
            // leaves the row as the layout declares it.
            if (mRentalBillDTO.getTotalPrice() != null && mRentalBillDTO.getTotalPrice().compareTo(BigDecimal.ZERO) >= 0) {
                mLayoutSitePrice.setVisibility(View.VISIBLE);
                mTvSitePrice.setText(getString(R.string.price, sDecimalFormat.format(mRentalBillDTO.getTotalPrice())));
            }

            // Without a confirmation prompt, the spacer next to it is hidden too, so no empty gap
            // remains.
            if (!Utils.isNullString(mRentalBillDTO.getConfirmationPrompt())) {
                mTvHint.setText(mRentalBillDTO.getConfirmationPrompt());
                mTvHint.setVisibility(View.VISIBLE);
            } else {
                mTvHint.setVisibility(View.GONE);
                findViewById(R.id.space).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(mRentalBillDTO.getOpenTime())) {
                String openTime = mRentalBillDTO.getOpenTime().trim();
                findViewById(R.id.layout_open_time).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_open_time)).setText(RentalUtils.deleteNewLineSign(openTime));
            } else {
                findViewById(R.id.layout_open_time).setVisibility(View.GONE);
            }

            // With the holiday flag TRUE, holiday type 1 shows "closed on weekends" and any other
            // type shows "closed on weekends and public holidays".
            if (TrueOrFalseFlag.fromCode(mRentalBillDTO.getHolidayOpenFlag()) == TrueOrFalseFlag.TRUE) {
                findViewById(R.id.layout_vacatioin).setVisibility(View.VISIBLE);
                if (mRentalBillDTO.getHolidayType().byteValue() == 1) {
                    ((TextView) findViewById(R.id.tv_vacation)).setText("双休日不开放");
                } else {
                    ((TextView) findViewById(R.id.tv_vacation)).setText("双休日/节假日不开放");
                }
            } else {
                findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
            }

            // Each non-null timestamp is formatted as yyyy-MM-dd, with newlines between entries by
            // index. For example [t1, null, t2] gives "d1\nd2", because the null is skipped and
            // only the last index gets no newline.
            if (mRentalBillDTO.getSpecialOpenDate()!=null && mRentalBillDTO.getSpecialOpenDate().size()>0) {
                findViewById(R.id.layout_special_open).setVisibility(View.VISIBLE);

                StringBuilder sb = new StringBuilder();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                for (int i = 0; i < mRentalBillDTO.getSpecialOpenDate().size(); i++) {
                    Long time = mRentalBillDTO.getSpecialOpenDate().get(i);
                    if (time != null) {
                        String date = sdf.format(time);
                        sb.append(date);
                        if (i < mRentalBillDTO.getSpecialOpenDate().size() - 1) {
                            sb.append("\n");
                        }
                    }
                }
                ((TextView) findViewById(R.id.tv_special_open)).setText(sb.toString());
            } else {
                findViewById(R.id.layout_special_open).setVisibility(View.GONE);
            }

            // Same formatting as the special open dates, applied to the closing dates.
            if (mRentalBillDTO.getSpecialCloseDate()!=null && mRentalBillDTO.getSpecialCloseDate().size()>0) {
                findViewById(R.id.layout_special_close).setVisibility(View.VISIBLE);

                StringBuilder sb = new StringBuilder();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                for (int i = 0; i < mRentalBillDTO.getSpecialCloseDate().size(); i++) {
                    Long time = mRentalBillDTO.getSpecialCloseDate().get(i);
                    if (time != null) {
                        String date = sdf.format(time);
                        sb.append(date);
                        if (i < mRentalBillDTO.getSpecialCloseDate().size() - 1) {
                            sb.append("\n");
                        }
                    }
                }

                ((TextView) findViewById(R.id.tv_special_close)).setText(sb.toString());
            } else {
                findViewById(R.id.layout_special_close).setVisibility(View.GONE);
            }

            // The rental type overrides the bill-driven rows. HOUR hides the opening time, the
            // holiday row and both special-date rows. HALFDAY and DAY keep only the opening time,
            // and any other type keeps what the bill fields decided.
            if(mRentalType.byteValue() == RentalType.HOUR.getCode()){
                findViewById(R.id.layout_open_time).setVisibility(View.GONE);
                findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
                findViewById(R.id.layout_special_open).setVisibility(View.GONE);
                findViewById(R.id.layout_special_close).setVisibility(View.GONE);
            }else if(mRentalType.byteValue() == RentalType.HALFDAY.getCode() || mRentalType.byteValue() == RentalType.DAY.getCode()){
                findViewById(R.id.layout_vacatioin).setVisibility(View.GONE);
                findViewById(R.id.layout_special_open).setVisibility(View.GONE);
                findViewById(R.id.layout_special_close).setVisibility(View.GONE);
            }

            // Online payment labels the button "book now". Offline and approval-then-online
            // payment label it "apply now". Other modes keep the layout text.
            switch (PayMode.fromCode(mPayMode)){
                case ONLINE_PAY:
                    mTvPay.setIdleText("立即预订");
                    break;
                case OFFLINE_PAY:
                case APPROVE_ONLINE_PAY:
                    mTvPay.setIdleText("立即申请");
                    break;
            }

            // The file upload section and its click handler exist only for resources whose type is
            // "screen", ignoring case; otherwise mUploadFileInfos stays null.
            if("screen".equalsIgnoreCase(mRentalBillDTO.getResourceType())) {
                View view = findViewById(R.id.upload_container);
                view.setVisibility(View.VISIBLE);
                findViewById(R.id.upload_tv).setOnClickListener(mMildClickListener);
            }else{
                findViewById(R.id.upload_container).setVisibility(View.GONE);
            }
            // The adapter is created here, so a second initData call would replace it along with
            // its selections.
            mSiteItemAdapter = new SiteItemAdapter(this, mSiteItemDTOs);
            mRentalItemsListView.setAdapter(mSiteItemAdapter);
            // A null bill total counts as 0, which later makes an online submit take the
            // free-booking dialog path.
            mTotal = mRentalBillDTO.getTotalPrice() == null ? 0 : mRentalBillDTO.getTotalPrice().doubleValue();

            refreshPayLayoutUI();
        }
    }

    private Long mAddressId;
    // Connects the shared reservation handler to this activity. Requests run through
    // executeRequest, while the progress and requestForResult hooks do nothing, so progress
    // display comes only from onStateChanged.
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public void call(Request request){
            executeRequest(request);
        };

        @Override
        public void cancel(Request request){
            request.cancel();
        };

        @Override
        public void progressShow(){
        };

        @Override
        public void progressHide(){
        };

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int requestCode){

        };

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Every handler request shows the "submitting" progress while running. When it quits
            // or finishes, the progress is hidden except after request 116, and the pay button
            // goes back to state 1, the opposite of the state 2 set while submitting.
            switch (state) {
                case RUNNING:
                    showProgress("提交中");
                    break;

                case QUIT:
                case DONE:
                    if (request.getId() != 116) {
                        hideProgress();
                    }

                    if (mTvPay != null) {
                        mTvPay.updateState(1);
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed request 20 re-enables the button, clears the posting flag and empties the
            // attachment lists so the next tap rebuilds them. A failed request 5 leaves the page.
            switch (request.getId()) {
                case 20:
                    mTvPay.updateState(1);
                    mIsPosting = false;
                    resetAll();
                    break;

                case 5:
                    OrderConfirmActivity.super.onBackPressed();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private void findRentalSiteItemsAndAttachments(){
        mHandler.findRentalSiteItemsAndAttachments(mRentalSiteId, mRentalSiteRuleIds);
    }

    private void getRentalBill(){
        mHandler.getRentalBillH5(orderId);
    }

    // Attachment configs from the item lookup; they drive both the editor layout and which
    // attachment kinds addRentalAttachments sends.
    private List<AttachmentConfigDTO> mConfigDTOs;

    // Builds a new editor from the bill and the configs each time the lookup response arrives and
    // inflates it into mSubLayout; every later editor call goes through mEditor.
    private void inflateSubLayout(List<AttachmentConfigDTO> dtos) {
        mEditor = ResourceReservationEditorOrderConfirm.getEditor(this, mRentalBillDTO, dtos);
        mEditor.inflateSubLayout(this, getLayoutInflater(), mSubLayout);
    }

    // Shows a bottom sheet with one item's image, stock, price, name and description. A tall
    // description is capped: the layout is measured after posting, and if the text reaches the
    // space left below it, the container is fixed at half the screen and the text may use
    // unlimited lines.
    private void showSiteItemDialog(SiteItemDTO siteItemDTO) {
        final Dialog dialog = new Dialog(this, R.style.DataSheet_Transparent);
        final FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.dialog_site_item, null);
        final int screenHeight = WidgetUtils.displayHeight(this);
        final int maxHeight  = screenHeight / 2;
        final int offset     = WidgetUtils.dp2px(this, 25);
        final int desc_pb    = WidgetUtils.dp2px(this, 16);
        final LinearLayout container = (LinearLayout) layout.findViewById(R.id.container);
        // A minimum width far beyond any screen makes the sheet stretch to the full width the
        // window allows.
        layout.setMinimumWidth(10000);

        RoundedNetworkImageView imageView = (RoundedNetworkImageView) layout.findViewById(R.id.img);
        RequestManager.applyPortrait(imageView, siteItemDTO.getImgUrl());

        TextView count = (TextView) layout.findViewById(R.id.sold_count);
        // A null stock count shows as 0.
        count.setText("库存" + (siteItemDTO.getCounts() == null ? 0 : siteItemDTO.getCounts().intValue()));

        TextView priceView = (TextView)layout.findViewById(R.id.price);
        // A null or zero price shows the "free" string instead of an amount.
        if(siteItemDTO.getItemPrice() == null || siteItemDTO.getItemPrice().doubleValue() == 0){
            priceView.setText(getString(R.string.resource_reservation_free));
        }else{
            priceView.setText(getString(R.string.price, sDecimalFormat.format(siteItemDTO.getItemPrice())));
        }

        ImageView icClose = (ImageView) layout.findViewById(R.id.ic_delete);
        TextView name_tv = (TextView)layout.findViewById(R.id.name);
        if(!Utils.isNullString(siteItemDTO.getItemName())) {
            name_tv.setText(siteItemDTO.getItemName().trim());
        }

        final TextView desc = (TextView)layout.findViewById(R.id.desc);
        if (!Utils.isNullString(siteItemDTO.getDescription())) {
            desc.setText(siteItemDTO.getDescription().trim());
        } else {
            desc.setText("暂无");
        }

        // Posting waits until the description is laid out, so its height and screen position are
        // real. For example, on a 2000px screen with the text starting at 1500px and a 48px bottom
        // padding, 452px remain; a 500px text then caps the container at 1000px.
        desc.post(new Runnable() {
            @Override
            public void run() {
                int[] pos = new int[2];
                desc.getLocationOnScreen(pos);
                int maxHeight2 = screenHeight - pos[1] - desc_pb;

                if (desc.getHeight() >= maxHeight2) {
                    container.getLayoutParams().height = maxHeight;
                    layout.setMinimumHeight(maxHeight + offset);
                    desc.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        // The close icon is the only dismiss control inside the sheet; a touch outside also
        // dismisses it.
        icClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = -1000;
        // BOTTOM gravity anchors the sheet to the lower edge of the screen.
        windowParams.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(windowParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
    }

    // Round-trips the items through SiteItemComparable; any reordering happens inside those two
    // conversions.
    private List<SiteItemDTO> sortByOrder(List<SiteItemDTO> rlts){
        List<SiteItemComparable> scs = SiteItemComparable.toSiteItemsComparable(rlts);

        return SiteItemComparable.toSiteItemDTOs(scs);
    }

    // Notifies the adapter first and then hides the list when there are no items, so an empty
    // lookup leaves no blank list area.
    private void addSiteItemViews(){
        mSiteItemAdapter.notifyDataSetChanged();

        if(CollectionUtils.isEmpty(mSiteItemDTOs)){
            mRentalItemsListView.setVisibility(View.GONE);
        }else{
            mRentalItemsListView.setVisibility(View.VISIBLE);
            mRentalItemsListView.clearFocus();
        }
    }

    // Puts mTotal into the reserve_price string and sets only the first character to 14dp; with
    // mTotal 25.5 the formatted amount is "25.5".
    private void refreshPayLayoutUI() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.reserve_price, sDecimalFormat.format(mTotal)));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTotalPrice.setText(spannableStringBuilder);
    }

    // Shows the bill's refund tip; the acknowledge button has no listener, so it only closes the
    // dialog.
    private void showRuleDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_hint))
                .setMessage(mRentalBillDTO.getRefundTip())
                .setPositiveButton(R.string.known, null)
                .create()
                .show();
    }

    // Contact name shown on the page and sent with every submit; initData and responses 101 and
    // 114 set it.
    private String username;

    // Files chosen through FileUploadActivity. It stays null until the first result and is shared
    // by the rows, confirmOrder and onUploadComplete.
    private List<UploadFileInfo> mUploadFileInfos;

    // Adds one display row for an uploaded file and does nothing if either argument is null. The
    // tags chain the delete icon to the row and the row to its UploadFileInfo, which
    // removeAttachmentItem relies on.
    private void addAttachmentItem(UploadFileInfo uploadFileInfo, final ViewGroup parent) {
        if (uploadFileInfo != null && parent != null) {
            final View view = getLayoutInflater().inflate(R.layout.layout_event_detail_accessory_list_item, null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);

            ImageView accessory_list_item_iv = (ImageView) view.findViewById(R.id.accessory_list_item_iv);
            TextView accessory_list_item_tv = (TextView) view.findViewById(R.id.accessory_list_item_tv);
            ImageView accessory_list_item_icon_iv = (ImageView) view.findViewById(R.id.accessory_list_item_icon_iv);
            View accessory_list_item_divider = view.findViewById(R.id.accessory_list_divider);

            accessory_list_item_iv.setImageResource(FileUtils.getFileImageResourceId(uploadFileInfo.getFileName()));
            accessory_list_item_tv.setText(uploadFileInfo.getFileName());
            accessory_list_item_icon_iv.setImageResource(R.drawable.ic_delete_dark);
            accessory_list_item_divider.setVisibility(View.GONE);

            view.setTag(uploadFileInfo);
            accessory_list_item_icon_iv.setTag(view);
            accessory_list_item_icon_iv.setOnClickListener(mMildClickListener);

            parent.addView(view);
        }
    }

    // Removes the clicked row and its list entry; nothing happens when the list is empty or the
    // container is missing. The entry is removed by equals, so only its first match is dropped.
    private void removeAttachmentItem(List<UploadFileInfo> collection, final ViewGroup parent, View v) {
        if (!CollectionUtils.isEmpty(collection) && parent != null) {
            View childView = (View) v.getTag();
            UploadFileInfo uploadFileInfo = (UploadFileInfo) childView.getTag();
            parent.removeView(childView);
            collection.remove(uploadFileInfo);
        }
    }

    @Override
    protected void onPause() {
        mIsPosting = false;
        if (mEditor != null) {
            mEditor.interrupt();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mEditor != null) {
            mEditor.destroy();
        }
        super.onDestroy();
    }
    // Set by parseArguments or by the fetched bill; confirmOrder unboxes it to decide whether a
    // file is mandatory.
    private Boolean isFileFlag;
    // Validates and submits in order: posting guard, editor validation, mandatory file check,
    // conversion of chosen files, then either uploading the editor attachments or submitting
    // directly. When uploads start, the submit moves to onUploadComplete. The method is
    // synchronized on the activity so two taps cannot interleave.
    private synchronized void confirmOrder() {
        if (mIsPosting) {
            return;
        }

        if (mEditor != null && !mEditor.checkValid()) {
            return;
        }

        //如果必填上传，则必须先上传附件，必须填写一个附件
        if (isFileFlag && !CollectionUtils.isNotEmpty(mUploadFileInfos)) {
            ToastManager.show(this, R.string.resource_reservation_blank_attachments);
            return;
        }
        List<RentalSiteFileDTO> fileDTOs = null;
        // Each chosen file becomes a RentalSiteFileDTO with its name, uri, url and size as text,
        // so every UploadFileInfo needs a non-null size.
        if(CollectionUtils.isNotEmpty(mUploadFileInfos)){
            fileDTOs = new ArrayList<>();
            RentalSiteFileDTO fileDTO = null;
            for(UploadFileInfo uploadFileInfo : mUploadFileInfos){
                fileDTO = new RentalSiteFileDTO();
                fileDTO.setName(uploadFileInfo.getFileName());
                fileDTO.setUri(uploadFileInfo.getUri());
                fileDTO.setUrl(uploadFileInfo.getUrl());
                fileDTO.setSize(uploadFileInfo.getSize().toString());
                fileDTOs.add(fileDTO);
            }
        }
        // A false result means there is nothing to upload, so the bill is submitted now with the
        // button in state 2.
        if (!attachTransaction()) {
            mIsPosting = true;
            mTvPay.updateState(2);
            // Must run before addRentalItemBill because that call sends mRentalAttachments.
            addRentalAttachments();
            mHandler.addRentalItemBill(mRentalBillDTO.getRentalBillId(), mSiteItemAdapter != null ? mSiteItemAdapter.getUserSelectedSiteItems() : null, mRentalAttachments, mRentalType, username, mAddressId,fileDTOs);
        }
    }

    // Starts one compressed upload per editor attachment and returns true, or returns false when
    // there is no editor or nothing to upload. The count is set to the batch size before any
    // request starts, so 3 attachments give a count of 3, and the bill goes out after the third
    // successful callback.
    private boolean attachTransaction() {
        ArrayList<com.taltevo.rest.forum.AttachmentDTO> tmps = (mEditor == null ? null : mEditor.getAttachments());
        if (CollectionUtils.isEmpty(tmps)) {
            return false;
        }
        showProgress(getString(R.string.uploading));
        mTvPay.updateState(2);
        mAttachments.clear();
        mAttachmentCount = tmps.size();
        mAttachMap.clear();
        UploadRequest request = null;
        int id = 0;
        for (com.taltevo.rest.forum.AttachmentDTO a : tmps) {
            // A random id ties each request to its map entry, so onUploadComplete can match
            // callbacks; a colliding id would overwrite an earlier entry.
            id = UUID.randomUUID().hashCode();

            mAttachMap.put(id, a);
            request = new UploadRequest(OrderConfirmActivity.this, a.getContentUri(), this);
            request.setNeedCompress(true);
            request.setId(id);
            request.call();
        }
        return true;
    }

    // Rebuilds the outgoing attachment list from the configured kinds only. An editor value whose
    // kind is not in mConfigDTOs is not sent, and an unknown type code yields null and is skipped.
    // Every kind needs a non-null editor.
    private void addRentalAttachments(){
        mRentalAttachments.clear();
        if(CollectionUtils.isNotEmpty(mConfigDTOs)){
            AttachmentType type = null;
            for(AttachmentConfigDTO dto : mConfigDTOs){
                type = AttachmentType.fromCode(dto.getAttachmentType());
                if(type != null){
                    switch (type){
                        // Uses the uploaded results in mAttachments, not the local files, so this
                        // only has content once the uploads have finished.
                        case ATTACHMENT:
                            if(mEditor != null && CollectionUtils.isNotEmpty(mAttachments)){
                                for(com.taltevo.rest.forum.AttachmentDTO a : mAttachments){
                                    AttachmentDTO attachmentDTO = new AttachmentDTO();
                                    attachmentDTO.setAttachmentType(AttachmentType.ATTACHMENT.getCode());
                                    attachmentDTO.setContent(a.getContentUri());
                                    mRentalAttachments.add(attachmentDTO);
                                }
                            }
                            break;

                        // Adds one attachment per plate string; for example, two plates give two
                        // LICENSE_NUMBER entries.
                        case LICENSE_NUMBER:
                            if(mEditor != null && CollectionUtils.isNotEmpty(mEditor.getLicenseNumber())){
                                for(String s : mEditor.getLicenseNumber()){
                                    AttachmentDTO attachmentDTO = new AttachmentDTO();
                                    attachmentDTO.setAttachmentType(AttachmentType.LICENSE_NUMBER.getCode());
                                    attachmentDTO.setContent(s);
                                    mRentalAttachments.add(attachmentDTO);
                                }
                            }

                            break;
                        case TEXT_REMARK:
                            if(mEditor != null && !Utils.isNullString(mEditor.getRemark())){
                                AttachmentDTO attachmentDTO = new AttachmentDTO();
                                attachmentDTO.setAttachmentType(AttachmentType.TEXT_REMARK.getCode());
                                attachmentDTO.setContent(mEditor.getRemark());
                                mRentalAttachments.add(attachmentDTO);
                            }
                            break;

                        // The single recommended user id is wrapped in a one-element list.
                        case RECOMMEND_USER:
                            if(mEditor != null && mRecommendUserId != null){
                                AttachmentDTO attachmentDTO = new AttachmentDTO();
                                attachmentDTO.setAttachmentType(AttachmentType.RECOMMEND_USER.getCode());
                                List<Long> userIds = new ArrayList<>();
                                userIds.add(mRecommendUserId);
                                attachmentDTO.setRecommendUsers(userIds);
                                mRentalAttachments.add(attachmentDTO);
                            }
                            break;

                        // All selected goods go into one attachment entry as a list.
                        case GOOD_ITEM:
                            if(mEditor != null && CollectionUtils.isNotEmpty(mEditor.getGoods())){
                                AttachmentDTO attachmentDTO = new AttachmentDTO();
                                attachmentDTO.setAttachmentType(AttachmentType.GOOD_ITEM.getCode());
                                attachmentDTO.setGoodItems(mEditor.getGoods());
                                mRentalAttachments.add(attachmentDTO);
                            }
                            break;

                        case SHOW_CONTENT:
                            if(mEditor != null && !Utils.isNullString(mEditor.getShowContent())){
                                AttachmentDTO attachmentDTO = new AttachmentDTO();
                                attachmentDTO.setAttachmentType(AttachmentType.SHOW_CONTENT.getCode());
                                attachmentDTO.setContent(mEditor.getShowContent());
                                mRentalAttachments.add(attachmentDTO);
                            }
                            break;
                    }
                }
            }
        }
    }

    // The toolbar home button behaves like the back key.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    // Handles successful handler responses by request id. Each case casts the response to the type
    // that id returns, so an id must keep a fixed response class.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {

                // Rebuilds the launch state from the fetched bill. The site id comes from the
                // rental resource id, and the rule ids come from each rule's site id. The rental
                // type comes from the last rule in the list because the loop overwrites it. A null
                // bill leaves the page unbuilt.
                case 116:
                    mRentalBillDTO = ((AdminGetRentalBillRestResponse) response).getResponse();
                    if (mRentalBillDTO != null) {
                        mRentalSiteId = mRentalBillDTO.getRentalResourceId();
                        List<RentalSiteRulesDTO> sites = mRentalBillDTO.getRentalSiteRules();
                        mRentalSiteRuleIds = new ArrayList<>();
                        for (RentalSiteRulesDTO dto : sites) {
                            mRentalSiteRuleIds.add(dto.getRentalSiteId());
                            mRentalType = dto.getRentalType();
                        }
                        mPayMode = mRentalBillDTO.getPayMode();
                        isFileFlag = mRentalBillDTO.getFileFlag()!=null && ParkingConfigFlag.SUPPORT.getCode()==mRentalBillDTO.getFileFlag();
                        initData();
                        initListener();
                        findRentalSiteItemsAndAttachments();
                    }
                    break;
                // Stores the attachment configs, builds the editor, replaces the item list with
                // the sorted items and refreshes the list view.
                case 1:
                    FindRentalSiteItemsAndAttachmentsResponse rlts = ((FindRentalSiteItemsAndAttachmentsRestResponse) response).getResponse();
                    if(rlts != null){
                        mConfigDTOs = rlts.getAttachments();
                        inflateSubLayout(mConfigDTOs);
                        mSiteItemDTOs.clear();
                        mSiteItemDTOs.addAll(sortByOrder(rlts.getSiteItems()));
                        addSiteItemViews();
                    }
                    break;
                // Both submit ids share one result handler.
                case 2:
                case 20:
                    processAddBillResult(response);
                    break;
                // Takes the first contact's name as username only when it is non-empty.
                case 101:
                    ListOrganizationContactCommandResponse contactResponse = ((ListOrganizationContactsRestResponse) response).getResponse();
                    if(contactResponse != null && CollectionUtils.isNotEmpty(contactResponse.getMembers())){
                        List<OrganizationContactDTO> members = contactResponse.getMembers();
                        if(!Utils.isNullString(members.get(0).getContactName())){
                            username = members.get(0).getContactName();
                            mTvUserName.setText(username);
                        }
                    }
                    break;
                // Takes the first organization's contact as username and its address id; both
                // change only when that contact is non-empty.
                case 114:
                    ListUserOrganizationsResponse rps = ((ListUserOrganizationsRestResponse) response).getResponse();
                    if(rps != null && CollectionUtils.isNotEmpty(rps.getDtos())){
                        List<OrganizationDTO> dtos = rps.getDtos();
                        if(!Utils.isNullString(dtos.get(0).getContact())){
                            username = dtos.get(0).getContact();
                            mTvUserName.setText(username);
                            mAddressId = dtos.get(0).getAddressId();
                        }
                    }
                    break;

                case 5:
                    OrderConfirmActivity.super.onBackPressed();
                    break;
            }
    }

    // Routes a successful submit by pay mode and by which response class the server returned.
    // Online payment with a zero total shows a success dialog. The legacy response starts in-app
    // payment and records mOrderNo, and the V3 response opens the returned pay URL. Offline and
    // approval modes toast success and then start payment or open the approval flow URL.
    private void processAddBillResult(RestResponseBase response) {
        switch (PayMode.fromCode(mPayMode)){
            case ONLINE_PAY:
                // A total of exactly 0 skips payment. Both dialog buttons open the order detail
                // and close all activities, while back-cancel only closes them; outside taps are
                // disabled so a choice is made.
                if(mTotal == 0){
                    AlertDialog dialog = new AlertDialog.Builder(OrderConfirmActivity.this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.booking_success)
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                                    AppManager.finishAllActivity();
                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                                    AppManager.finishAllActivity();
                                }
                            })
                            .create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                   @Override
                                                   public void onCancel(DialogInterface dialog) {
                                                       AppManager.finishAllActivity();
                                                   }
                                               });
                    dialog.show();

                }else if(response instanceof  AddRentalItemBillRestResponse){
                    AddRentalBillItemCommandResponse rlts = ((AddRentalItemBillRestResponse) response).getResponse();
                    if(rlts != null){
                        mOrderNo = rlts.getOrderNo();
                        ZlPayOrderInfoDTO orderInfoDTO = new ZlPayOrderInfoDTO();
                        orderInfoDTO.orderType = rlts.getOrderType();
                        orderInfoDTO.subject = rlts.getName();
                        orderInfoDTO.body = rlts.getDescription();
                        // The amount is passed as its decimal text, for example 25.50 stays
                        // "25.50".
                        orderInfoDTO.totalFee = rlts.getAmount().toString();
                        orderInfoDTO.orderNo = rlts.getOrderNo();
                        orderInfoDTO.signature = rlts.getSignature();
                        orderInfoDTO.appKey = rlts.getAppKey();
                        orderInfoDTO.timestamp = rlts.getTimestamp();
                        orderInfoDTO.randomNum = rlts.getRandomNum();
                        ZlPayManager.getInstance().pay(OrderConfirmActivity.this, orderInfoDTO);
                    }
                }else if (response instanceof AddRentalItemBillV3RestResponse) {
                    ToastManager.show(this, "提交成功");
                    AddRentalBillItemV3Response rps = ((AddRentalItemBillV3RestResponse) response).getResponse();
                    UrlHandler.redirect(this, rps.getPayUrl());
                    AppManager.finishAllActivity();
                }
                // Resets the button for every online branch, including a V3 response that has
                // already redirected away.
                mTvPay.updateState(1);
                break;
            case OFFLINE_PAY:
            case APPROVE_ONLINE_PAY:
                // The success toast appears before the response type is checked, so it shows even
                // when neither branch follows.
                ToastManager.show(this, "预订成功");
                if(response instanceof AddRentalItemBillRestResponse) {
                    AddRentalBillItemCommandResponse rlts = ((AddRentalItemBillRestResponse) response).getResponse();
                    if (rlts != null) {
                        mOrderNo = rlts.getOrderNo();
                        ZlPayOrderInfoDTO orderInfoDTO = new ZlPayOrderInfoDTO();
                        orderInfoDTO.orderType = rlts.getOrderType();
                        orderInfoDTO.subject = rlts.getName();
                        orderInfoDTO.body = rlts.getDescription();
                        orderInfoDTO.totalFee = rlts.getAmount().toString();
                        orderInfoDTO.orderNo = rlts.getOrderNo();
                        orderInfoDTO.signature = rlts.getSignature();
                        orderInfoDTO.appKey = rlts.getAppKey();
                        orderInfoDTO.timestamp = rlts.getTimestamp();
                        orderInfoDTO.randomNum = rlts.getRandomNum();
                        ZlPayManager.getInstance().pay(OrderConfirmActivity.this, orderInfoDTO);
                    }
                }else if(response instanceof AddRentalItemBillV3RestResponse) {
                    AddRentalBillItemV3Response rps = ((AddRentalItemBillV3RestResponse) response).getResponse();
                    // The approval flow is opened only for a non-empty URL; otherwise the user
                    // stays on this page.
                    if(!Utils.isNullString(rps.getFlowCaseUrl())) {
                        com.taltevo.android.router.Router.open(this, rps.getFlowCaseUrl());
                        AppManager.finishAllActivity();
                    }
                }
                break;
        }
    }

    // Runs on the main thread because it shows dialogs and starts activities. Status 0 opens the
    // order detail and closes all. Status -2 shows "payment cancelled" and opens the detail after
    // acknowledgement. Status -1 shows "payment failed, please retry" and stays here for another
    // try. Other statuses are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {

        if(Utils.isNullString(mOrderNo) || !mOrderNo.equals(event.getOrderNo())){
            return;
        }
        if (event.getStatus() == 0) {
            OrderDetailActivity.actionActivity(this, mRentalBillDTO.getRentalBillId());
            AppManager.finishAllActivity();
        } else if(event.getStatus() == -2) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("您已取消支付")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mRentalBillDTO.getRentalBillId());
                            AppManager.finishAllActivity();
                        }
                    })
                    .create();
            dialog.show();
        } else if(event.getStatus() == -1) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null)
                    .create();
            dialog.show();
        }
    }

    // Clears the upload map, the upload results and the outgoing attachments, but not
    // mAttachmentCount.
    private void resetAll(){
        mAttachMap.clear();
        mAttachments.clear();
        mRentalAttachments.clear();
    }

    // Collects one upload result and submits the bill when the last one arrives. A null response
    // only hides progress and does not count down, so the bill is not sent. Callbacks with ids
    // missing from the map are ignored, for example late ones after onUploadFailed cleared it.
    // With two uploads, the first callback leaves 1 and the second reaches 0 and submits.
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response == null) {
            hideProgress();
            return;
        }

        if (mAttachMap == null || mAttachMap.size() == 0) {
            return;
        }

        if (mAttachMap.indexOfKey(request.getId()) < 0) {
            return;
        }
        synchronized (this) {
            // The decrement is locked because it is a read-modify-write that volatile alone does
            // not make atomic.
            mAttachmentCount--;
        }
        com.taltevo.rest.forum.AttachmentDTO a = new com.taltevo.rest.forum.AttachmentDTO();
        // Keeps the original content type and takes the uri and url the server returned.
        a.setContentType(mAttachMap.get(request.getId()).getContentType());
        a.setContentUri(response.getResponse().getUri());
        a.setContentUrl(response.getResponse().getUrl());

        mAttachments.add(a);

        List<RentalSiteFileDTO> fileDTOs = null;
        if(CollectionUtils.isNotEmpty(mUploadFileInfos)){
            fileDTOs = new ArrayList<>();
            RentalSiteFileDTO fileDTO = null;
            for(UploadFileInfo uploadFileInfo : mUploadFileInfos){
                fileDTO = new RentalSiteFileDTO();
                fileDTO.setName(uploadFileInfo.getFileName());
                fileDTO.setUri(uploadFileInfo.getUri());
                fileDTO.setUrl(uploadFileInfo.getUrl());
                fileDTO.setSize(uploadFileInfo.getSize().toString());
                fileDTOs.add(fileDTO);
            }
        }

        if (mAttachmentCount == 0) {
            addRentalAttachments();
            mHandler.addRentalItemBill(mRentalBillDTO.getRentalBillId(), mSiteItemAdapter != null ? mSiteItemAdapter.getUserSelectedSiteItems() : null, mRentalAttachments, mRentalType, username, mAddressId,fileDTOs);
        }
    }

    // Abandons the whole batch: clearing the map makes remaining callbacks from the same batch
    // return early, and the count is reset for the next attempt.
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        mAttachMap.clear();
        mAttachments.clear();
        mAttachmentCount = 0;
        ToastManager.showToastShort(OrderConfirmActivity.this, getString(R.string.upload_failed));
    }

    // Request 10 carries the chosen recommend user. Request 100 carries the edited file list,
    // whose rows are rebuilt from scratch. Any other code goes once to the listener from onRequest
    // and then returns before super.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                // The user id arrives as a Serializable extra and is cast to Long; the editor only
                // shows the name when one is present.
                mRecommendUserId = (Long)data.getSerializableExtra("id");
                String username = data.getStringExtra("user_name");
                if(!Utils.isNullString(username))
                    mEditor.setRecommendUser(username);
            }
        }
        else if(requestCode== 100){
            if (mAttachmentContainer != null) {
                // Rows are cleared even if no data returns, and they are rebuilt only from the
                // returned list.
                mAttachmentContainer.removeAllViews();
            }

            if (data != null) {
                String jsonString = data.getStringExtra("jsonString");
                if (!Utils.isNullString(jsonString)) {
                    mUploadFileInfos = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>() {
                    }.getType());

                    if (CollectionUtils.isNotEmpty(mUploadFileInfos)) {
                        //只进行展示
                        for (UploadFileInfo uploadFileInfo : mUploadFileInfos) {
                            addAttachmentItem(uploadFileInfo, mAttachmentContainer);
                        }
                    }

                }

            }
        }else if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
            return;// return 阻止 super.onActivityResult(...)
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Saves the listener, then starts the requested screen if storage and camera are granted, or
    // asks for them with code 1. READ_EXTERNAL_STORAGE exists from API 16, so API 15 asks only for
    // write and camera, and lower versions make no request.
    @Override
    public void onRequest(OnRequestListener request, Intent intent, int requestCode) {
        mOnRequestListener = request;
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this)) {

            if(Build.VERSION.SDK_INT == 15){
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        1);
            }else if (Build.VERSION.SDK_INT > 15) {
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        1);
            }

        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    // Treats price as a delta added to mTotal, so mTotal 100 with price 30 becomes 130, and then
    // redraws the total.
    @Override
    public void onChange(double price, Integer count, int position) {
        mTotal = DoubleUtils.add(mTotal, price);
        refreshPayLayoutUI();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first and calls back onPermissionGranted or
        // onPermissionDenied; when it reports the result as handled, super is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Hands the granted request code to the editor's attachment component, which needs mEditor
        // to exist.
        mEditor.getEditAttachments().onPermissionGranted(requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial shows the permission explanation dialog for that request code.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }
}
