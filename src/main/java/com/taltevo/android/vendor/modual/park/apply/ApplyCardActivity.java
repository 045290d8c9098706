/*
 * Builds and submits a parking card application for one parking lot, taking the form's company,
 * address, contact and vehicle details into account and branching on the lot's flow mode. loadData
 * decodes the lot from the launching intent and starts lookups; their replies come back through
 * the handler and are routed by request id in onRequestComplete to fill the form. Submitting runs
 * a chain: a confirm dialog, a check for existing requests (2002), a check for existing cards
 * (9999), then either a direct card request (2000) or a hand-off of the shared bundle to agreement
 * or license-upload screens. A local broadcast with the upload-finish action closes this screen,
 * and an EventBus brand event fills in the car series.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyCardActivity extends BaseFragmentActivity {

    /**
     * Raw lot JSON from the "json" extra; decoded into mParkingLotDTO and also forwarded unchanged
     * in the bundle for the next screens.
     */
    private String mJson;
    /**
     * Plate from the launch intent; when non-empty, loadData splits it into first character,
     * second character and the rest.
     */
    private String mParkingPlateNumber;
    private ParkingLotDTO mParkingLotDTO;
    private String mCardTypeId;

    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvApartment;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvCarAreaPrefix;
    private TextView mTvCarAreaCode;
    /**
     * Null until the address reply arrives or the user picks one; the bundle path and one request
     * path substitute 0 for null.
     */
    private Long mAddressId;
    private TextView mTvCardRequestTip;

    private SubmitTextView mBtnApply;

    private EditText mEtCarNo;
    private LinearLayout mBrandContainer;
    private TextView mTvBrand;
    private EditText mEtColor;

    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;

    /**
     * Built lazily on the first tap and reused, so its items reflect the invoice types loaded at
     * that moment.
     */
    private BottomDialog mInvoiceDialog;

    /**
     * Defaults to 0 and the three strings to null until onGetBrandEvent fills them; carColor is
     * instead read from the color field on each apply tap.
     */
    private long carSeriesId;
    private String carSeriesName;
    private String carBrand;
    private String carColor;


    /**
     * Null until the 2001 reply arrives; both readers check for null before use.
     */
    private ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;

    /**
     * Defaults to the first loaded invoice type, then follows the dialog choice; stays null when
     * the lot has invoices turned off.
     */
    private Long mInvoiceType;
    /**
     * Replaced by the 1014 reply, which may be empty or null; readers go through CollectionUtils,
     * which treats null as empty.
     */
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();

    /**
     * One bundle for the activity's lifetime; keys written during one submission, such as
     * "cardAgreement" or "licenses", remain set for the next.
     */
    private Bundle bundle = new Bundle();

    /**
     * SINGLE_TOP keeps a second launch from stacking a new instance when this screen is already on
     * top.
     */
    public static void actionActivity(Context context, String json, String parkingPlateNumber, String cardTypeId) {
        Intent intent = new Intent(context, ApplyCardActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("plateNumber", parkingPlateNumber);
        intent.putExtra("cardTypeId", cardTypeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Dispatches each finished request by its id; the ids are the ones the ParkHandler calls
     * assign, as noted per case.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // request parking card
            case 2000:
                // With no flow mode the request result is dropped and the screen stays open.
                Integer flowMode = mParkingLotDTO.getFlowMode();
                if (flowMode == null) {
                    break;
                }
                ParkingRequestFlowType parkingRequestFlowType = ParkingRequestFlowType.fromCode(flowMode);
                switch (parkingRequestFlowType) {
                    // Navigation happens only when the reply carries a ranking, passed on as text,
                    // e.g. ranking 7 becomes "7".
                    case QUEQUE:
                        ParkingCardRequestDTO responses = ((RequestParkingCardRestResponse) response).getResponse();
                        if (responses != null && responses.getRanking() != null) {
                            ParkApplyResultActivity.actionActivity(this, String.valueOf(responses.getRanking()));
                            // The same action reaches this activity's own mPaySuccessReceiver and
                            // any other registered screen, so they close along with this one.
                            Intent intent = new Intent("com.taltevo.android.fcvcpark.upload.finish");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            finish();
                        }
                        break;
                    case SEMI_AUTOMATIC:
                    case INTELLIGENT:
                        ParkingCardRequestDTO data = ((RequestParkingCardRestResponse) response).getResponse();
                        // The success screen gets the shared bundle with its progress indicator
                        // set to hidden.
                        bundle.putInt("progress_visible", View.GONE);
                        UploadSuccessActivity.actionActivity(this, bundle);
                        Intent intent = new Intent("com.taltevo.android.fcvcpark.upload.finish");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                        finish();
                        break;
                }
                break;
            // list organization addresses
            case 1012:
                List<OrgAddressDTO> orgAddressDTOs = ((ListOrganizationAddressesRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(orgAddressDTOs)) {
                    // The first address is the default choice, and its id is what later requests
                    // send.
                    mAddressId = orgAddressDTOs.get(0).getAddressId();
                    // Building and apartment names are joined with no separator, e.g. "B2" and
                    // "301" give "B2301".
                    mTvApartment.setText(orgAddressDTOs.get(0).getBuildingName() + orgAddressDTOs.get(0).getApartmentName());
                    // The chevron and chooser appear only when there is more than one address; the
                    // chosen one comes back through onActivityResult with request code 100.
                    if (orgAddressDTOs.size() > 1) {
                        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_navigation_next);
                        mTvApartment.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        mTvApartment.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                ChooseOrgAddressActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(orgAddressDTOs), mAddressId);
                            }
                        });
                    }
                } else {
                    // With no addresses a placeholder is shown and mAddressId stays null.
                    mTvApartment.setText("无");
                }
                break;
            // parking request card config
            case 2001:
                mParkingRequestCardConfigDTO = ((GetParkingRequestCardConfigRestResponse) response).getResponse();
                // The tip is shown only when the config exists, its tip flag equals SUPPORT and
                // the tip text is non-blank; in every other case the tip view is hidden.
                if (mParkingRequestCardConfigDTO != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() == ParkingConfigFlag.SUPPORT.getCode()
                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardRequestTip())) {
                    mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
                } else {
                    mTvCardRequestTip.setVisibility(View.GONE);
                }
                break;
            // organization contact
            case 2003:
                ListOrganizationContactCommandResponse resultList = ((ListOrganizationContactsRestResponse) response).getResponse();
                if (resultList != null && CollectionUtils.isNotEmpty(resultList.getMembers())) {
                    List<OrganizationContactDTO> list = resultList.getMembers();
                    // The first contact's name replaces the cached nickname set in loadData; an
                    // empty name leaves the nickname in place.
                    if (!Utils.isNullString(list.get(0).getContactName())) {
                        username = list.get(0).getContactName();
                        mTvUserName.setText(username);
                    }
                }
                break;
            // list parking invoice types
            case 1014:
                mParkingInvoiceTypeDTOs = ((ListParkingInvoiceTypesRestResponse)response).getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    // The first type is preselected, so a request carries an invoice type even if
                    // the dialog is never opened.
                    mInvoiceType = mParkingInvoiceTypeDTOs.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOs.get(0).getName());
                }
                break;
            // list parking card requests
            case 2002:
                ListParkingCardRequestResponse listParkingCardRequestResponse = ((ListParkingCardRequestsRestResponse) response).getResponse();
                // The plate is read back from the sent command, not the form, so it is exactly the
                // plate the user confirmed.
                ListParkingCardRequestsCommand cmd = (ListParkingCardRequestsCommand) request.getCommand();
                String plateNumber = cmd.getPlateNumber();
                // An existing request ends the chain: fields are unlocked, the duplicate dialog
                // shows, and no card lookup follows.
                if (CollectionUtils.isNotEmpty(listParkingCardRequestResponse.getRequests())) {
                    setEnabledView(true);
                    showRechargeDialog(plateNumber);
                    return;
                }
                // With no prior request, the chain goes on to the card lookup, which the handler
                // tracks as request 9999.
                mHandler.getParkingCards(mParkingLotDTO.getId(), plateNumber);
                break;
            // get parking cards
            case 9999:
                GetParkingCardsCommand getParkingCardsCmd = (GetParkingCardsCommand) request.getCommand();
                List<ParkingCardDTO> cards = ((GetParkingCardsRestResponse) response).getResponse();
                String parkPlateNumber = getParkingCardsCmd.getPlateNumber();
                // An existing card also counts as a duplicate and stops the application.
                if (CollectionUtils.isNotEmpty(cards)) {
                    showRechargeDialog(parkPlateNumber);
                } else {
                    Integer flowModes = mParkingLotDTO.getFlowMode();
                    if (flowModes != null) {
                        ParkingRequestFlowType parkingRequestFlowType2 = ParkingRequestFlowType.fromCode(flowModes);
                        switch (parkingRequestFlowType2) {
                            case QUEQUE:
                                // The queue flow uses whatever name is in the user field now; a
                                // blank name sends nothing, and mAddressId may be null here,
                                // unlike the other branch.
                                String owner2 = mTvUserName.getText().toString().trim();
                                if (!Utils.isNullString(owner2)) {
                                    mHandler.requestParkingCard(mParkingLotDTO.getId(), parkPlateNumber, owner2, carSeriesId, carSeriesName, carBrand, carColor, mCardTypeId, mAddressId, mInvoiceType, null, "");
                                }
                                break;
                            case SEMI_AUTOMATIC:
                            case INTELLIGENT:
                                // These keys carry the whole form to the next screen, which is
                                // expected to send the request itself.
                                bundle.putString("json", mJson);
                                bundle.putString("plateNumber", parkPlateNumber);
                                bundle.putString("name", username);
                                bundle.putLong("carSeriesId", carSeriesId);
                                bundle.putString("carSeriesName", carSeriesName);
                                bundle.putString("carBrand", carBrand);
                                bundle.putString("carColor", carColor);
                                bundle.putString("cardTypeId", mCardTypeId);
                                // Stored as a Long; the null check comes before the value is used,
                                // so a missing address becomes 0 instead of failing on unboxing.
                                bundle.putSerializable("addressId", mAddressId == null ? 0 : mAddressId);
                                if (mInvoiceType != null) {
                                    bundle.putLong("invoiceType", mInvoiceType);
                                }
                                // The agreement screen comes first when the config supports it and
                                // gives a URL; otherwise license uploads are tried, and with none
                                // configured the card is requested at once.
                                if (mParkingRequestCardConfigDTO != null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag() != null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag() == ParkingConfigFlag.SUPPORT.getCode()
                                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardAgreementUrl())) {
                                    bundle.putString("cardAgreement", mParkingRequestCardConfigDTO.getCardAgreementUrl());
                                    AgreementActivity.actionActivity(this, bundle);
                                } else {
                                    List<String> licenses = mParkingLotDTO.getData();
                                    if (CollectionUtils.isNotEmpty(licenses)) {
                                        bundle.putStringArrayList("licenses", (ArrayList<String>) licenses);
                                        // Uploads start at index 1; the progress indicator is
                                        // hidden for a single license, e.g. 1 license gives GONE
                                        // and 3 give VISIBLE.
                                        bundle.putInt("index", 1);
                                        bundle.putInt("progress_visible", licenses.size() == 1 ? View.GONE : View.VISIBLE);
                                        UploadLicenseActivity.actionActivity(ApplyCardActivity.this, bundle, null);
                                    } else {
                                        mHandler.requestParkingCard(mParkingLotDTO.getId(), parkPlateNumber, username, carSeriesId, carSeriesName, carBrand, carColor, mCardTypeId, mAddressId == null ? 0 : mAddressId, mInvoiceType, null, "");
                                    }
                                }
                                break;
                        }
                    }
                }
                // Runs after every card lookup result, whichever branch was taken, re-enabling the
                // fields one second later.
                mBrandContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEnabledView(true);
                    }
                }, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with code 100 are taken; the "id" extra must be a Long and
        // becomes the address sent with requests.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            mAddressId = (Long) data.getSerializableExtra("id");
            String addressName = data.getStringExtra("addressName");
            mTvApartment.setText(addressName);
        }
    }

    /**
     * For the two submission lookups the handler locks the form and switches the button to state 2
     * while running, then restores state 1 when done or quit; errors also unlock the fields. A
     * successful 9999 leaves the fields locked until the delayed unlock in onRequestComplete.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 2002:
                        case 9999:
                            setEnabledView(false);
                            mBtnApply.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 2002:
                        case 9999:
                            mBtnApply.updateState(1);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests are passed to the base activity's executeRequest to run.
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Every success goes through the id switch in onRequestComplete.
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            switch (request.getId()) {
                case 2002:
                case 9999:
                    // On failure of either lookup the fields and button are restored so the user
                    // can retry.
                    setEnabledView(true);
                    mBtnApply.updateState(1);
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    /**
     * One listener serves the prefix, code, apply, brand and invoice views and branches on the
     * clicked view's id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    // Prefix and code choices come from the car_prefix_items and alphabet_items
                    // arrays and target the tapped text view.
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.btn_apply:
                    String plateContent = mEtCarNo.getText().toString().trim();
                    // Color is captured on every apply tap, even when the plate check below then
                    // stops the submission.
                    carColor = mEtColor.getText().toString().trim();
                    if (Utils.isNullString(plateContent)) {
                        ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                        break;
                    } else {
                        if(checkLicensePlate(plateContent)){
                            // The full plate is prefix plus code plus the typed part, e.g. "X",
                            // "B" and "12345" give "XB12345".
                            String parkingPlateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + plateContent;
                            showConfirmDialog(parkingPlateNumber);
                        }
                    }
                    break;
                case R.id.brand_container:
                    BrandActivity.actionActivity(ApplyCardActivity.this);
                    break;
                case R.id.invoice_container:
                    // Taps are ignored until invoice types have loaded.
                    if(CollectionUtils.isEmpty(mParkingInvoiceTypeDTOs)){
                        break;
                    }
                    if(mInvoiceDialog == null){
                        ArrayList<BottomDialogItem> list = new ArrayList<>();
                        for(ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs){
                            BottomDialogItem item = new BottomDialogItem(dto.getId().intValue(), dto.getName());
                             list.add(item);
                        }
                        // An extra item with id 0 is appended after the loaded types; choosing it
                        // sets mInvoiceType to 0.
                        BottomDialogItem item = new BottomDialogItem(0, "不需要发票");
                        list.add(item);
                        mInvoiceDialog = new BottomDialog(ApplyCardActivity.this, list, new InvoiceTypeChooseListener());
                    }
                    mInvoiceDialog.show();
                    break;
            }
        }
    };

    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // An item with id 65536 is ignored and the dialog stays open; any other item is taken
            // and closes it.
            if (item.id != 65536) {
                mInvoiceType = (long)item.getId();
                mTvInvoiceType.setText(item.getTitle());
                mInvoiceDialog.dismiss();
            }
        }
    }


    /**
     * Starts as the cached nickname and may be replaced by the first organization contact's name;
     * it is what the bundle path sends.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it, which is the case autoScrollView
        // adjusts for.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apply_card);
        // The check keeps a repeat register call from reaching EventBus for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before listeners are set and before loadData writes to them.
        initReceiver();
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) findViewById(R.id.et_car_no);
        mBtnApply = (SubmitTextView) findViewById(R.id.btn_apply);
        // AllCaps turns typed letters upper case, so the submitted plate carries upper-case
        // letters.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView)findViewById(R.id.tv_invoice_type);
        // Tapping a field replaces the scroll listener so the keyboard adjustment follows that
        // field.
        mEtCarNo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                autoScrollView(findViewById(R.id.container), mEtCarNo);
            }
        });
        mEtColor.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                autoScrollView(findViewById(R.id.container), mEtColor);
            }
        });
        mEtCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The apply button is enabled only while the plate field has text; text set from
                // loadData triggers this too.
                if(s.length() > 0){
                    mBtnApply.setEnabled(true);
                }else{
                    mBtnApply.setEnabled(false);
                }
            }
        });
    }

    private void initListener() {
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);
        // The color field gets a length limit of 10 through ValidatorUtil, with the message shown
        // on overflow.
        ValidatorUtil.lengthFilter(this, mEtColor, 10, "颜色字数不超过10个字符");
        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Newlines are stripped and the cursor is moved to the end; setText runs this
                // watcher again, but the cleaned text has no newline, so it stops there.
                if (string.contains("\n")) {
                    string = string.replaceAll("\n", "");
                    mEtColor.setText(string);
                    mEtColor.setSelection(string.length());
                }
            }
        });
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        mCardTypeId = intent.getStringExtra("cardTypeId");
        // Assumes the "json" extra holds a lot; its id is needed by every later lot request.
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);
        // The invoice row and the 1014 lookup are enabled only when the lot's flag byte equals
        // SUPPORT.
        if(mParkingLotDTO.getInvoiceTypeFlag() != null
                && mParkingLotDTO.getInvoiceTypeFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()){
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(mParkingLotDTO.getId());
        }else{
            mInvoiceContainer.setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mParkingLotDTO.getName())) {
            mTvParkingLot.setText(mParkingLotDTO.getName());
        }
        // With no organization name the whole company row is hidden.
        if (!Utils.isNullString(OrganizationHelper.getName())) {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(OrganizationHelper.getName());
        } else {
            findViewById(R.id.company_container).setVisibility(View.GONE);
        }
        mTvMobile.setText(LocalPreferences.getAccount(this));
        username = UserCacheSupport.get(this).getNickName();
        mTvUserName.setText(username);
        if (!Utils.isNullString(mParkingPlateNumber)) {
            // Assumes a passed plate has at least two characters, e.g. "XB12345" gives "X", "B"
            // and "12345".
            mTvCarAreaPrefix.setText(mParkingPlateNumber.substring(0, 1));
            mTvCarAreaCode.setText(mParkingPlateNumber.substring(1, 2));
            mEtCarNo.setText(mParkingPlateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        } else {
            // With no plate given, the prefix and code default to the lot's province and city when
            // present.
            if (!Utils.isNullString(mParkingLotDTO.getProvince())) {
                mTvCarAreaPrefix.setText(mParkingLotDTO.getProvince());
            }
            if (!Utils.isNullString(mParkingLotDTO.getCity())) {
                mTvCarAreaCode.setText(mParkingLotDTO.getCity());
            }
            mEtCarNo.setText("");
        }
        // The three lookups run independently; their replies may arrive in any order and each
        // fills its own part of the form.
        mHandler.listOrganizationContact();
        mHandler.getParkingRequestCardConfig(mParkingLotDTO.getId(), null, CommunityHelper.getCommunityId());
        mHandler.listOrganizationAddresses();
    }

    /**
     * Tells the user the plate already has a request or card; the single button only dismisses the
     * dialog.
     */
    private void showRechargeDialog(String plateNumber) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("车牌为" + plateNumber + "的车辆已申请月卡，无法重复申请。")
                .setPositiveButton(R.string.button_confirm, null)
                .create()
                .show();
    }

    /**
     * The plate is shown highlighted through Html.fromHtml; only confirming starts the 2002 lookup
     * chain.
     */
    private void showConfirmDialog(final String plateNumber) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号<font color='#f58f3e'>" + plateNumber + "</font>，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.listParkingCardRequests(mParkingLotDTO.getId(), plateNumber, null);
                    }
                }).create().show();

    }


    /**
     * Registered in initReceiver and removed in onDestroy; it closes this screen when the
     * upload-finish action arrives.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Delivered on the main thread, so the brand label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        carBrand = event.carBrand;
        carSeriesName = event.name;
        carSeriesId = event.id;
        // Brand and series are joined with a space, e.g. "A" and "S3" give "A S3".
        mTvBrand.setText(carBrand + " " + carSeriesName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the receiver and unregistering from EventBus stop both from keeping this
        // activity alive after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Accumulates over layout passes while the keyboard is up and goes back to 0 once it hides.
     */
    private int scrollToPosition = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    // Scrolls root so that the given view stays visible above the soft keyboard
    private void autoScrollView(final View root, final View scrollToView) {
        // Removing the previous listener keeps at most one scroll listener on the root.
        if (mGlobalLayoutListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible frame, e.g. a 2000 root with a visible bottom of
                // 1200 gives 800, above 150, so the keyboard counts as shown.
                int rootInVisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInVisibleHeight > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Overlap of the field's bottom plus 45 past the visible bottom, e.g. top
                    // 1100, height 100 gives 1245 − 1200 = 45; a negative value scrolls back up.
                    int scrollHeight = (location[1] + scrollToView.getHeight() + 45) - rect.bottom;
                    scrollToPosition += scrollHeight;
                } else {
                    // At 150 or less the hidden height counts as no keyboard and the scroll
                    // resets.
                    scrollToPosition = 0;
                }

                root.scrollTo(0, scrollToPosition);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }

    /**
     * Covers the plate, color and brand inputs only; the apply button and invoice row are handled
     * elsewhere.
     */
    private void setEnabledView(boolean enabled) {
        mTvCarAreaPrefix.setEnabled(enabled);
        mTvCarAreaCode.setEnabled(enabled);
        mEtCarNo.setEnabled(enabled);
        mTvBrand.setEnabled(enabled);
        mEtColor.setEnabled(enabled);
        mBrandContainer.setEnabled(enabled);
    }


    /**
     * Shows a toast and returns false when the trimmed plate has any disallowed character.
     */
    public boolean checkLicensePlate(String plateContent) {
        boolean allow = true;
        if (!isLetterDigitOrChinese(plateContent)) {
            allow = false;
            ToastManager.showToastShort(this, "只能输入中文、字母和数字");
        }
        return allow;
    }

    // 只能输入字母、数字、汉字
    public static boolean isLetterDigitOrChinese(String str) {
        // One or more ASCII letters, digits or characters in the range U+4E00 to U+9FA5; an empty
        // string or any space fails the match.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }
}
