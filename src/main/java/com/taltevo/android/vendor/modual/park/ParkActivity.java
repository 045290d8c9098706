/*
 * Runs the parking service screen: it picks an organization, loads the parking lots, restores or
 * chooses the current lot, then builds feature tabs and menu items from that lot's configuration
 * flags. Control flows from onCreate through the organization response to loadData, then through
 * the lot list response to initParkingLot, which fires the follow-up requests whose results arrive
 * in onRequestComplete. The lot list, the current lot, the derived feature flags and the tab
 * titles and fragments are fields shared between these steps and the tab adapter. Results that
 * tabs need after they are built, such as the card request types and the verification state, go
 * out as EventBus events.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.adapter.ParkTabAdapter;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardFragment;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.lock.LockFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordFragment;
import com.taltevo.android.vendor.modual.park.search.SearchCarFragment;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardFragment;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.park.widget.PagerSlidingTabStrip;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;
import com.taltevo.rest.parking.GetParkingCarNumsResponse;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingCurrentInfoType;
import com.taltevo.rest.parking.ParkingFreeSpaceNumDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity behind three router paths; it reads appId and resourceTypeId as longs, displayName as a
 * string and searchCarFlag as a byte from the launching intent.
 */
@Router(value = {"parking/query","park-service/parking-recharge","parking/index"}, longParams = {"appId", "resourceTypeId"}, stringParams = "displayName", byteParams = "searchCarFlag")
public class ParkActivity extends BaseFragmentActivity implements Progress.Callback {
    // Static, so it is shared across instances; initParkingLot sets it to the current lot's flow
    // mode code, or 0 when the lot has none.
    public static int parkingLotMode;
    private static final String TAG = ParkActivity.class.getSimpleName();
    private String mVIPParkingUrl;
    private String mSummary;
    private String mNoticeContact;
    private BottomDialog mParkingLotDialog;
    private TextView mTvTitle;
    private TextView mTvParkingCarNums;
    private ParkTabAdapter mAdapter;
    private PagerSlidingTabStrip mTabs;
    private ViewPager mPager;
    // Read from the intent only in loadData; a value of 1 limits the screen to the search car tab,
    // and any nonzero value keeps a lot from the empty state.
    private byte searchCarFlag;
    private ParkingLotDTO parkingLotDTO;
    private long appId;
    // The feature flags below are derived from parkingLotDTO in initParkingLot and read by
    // initTabs, the menu code and the bundles passed to each tab.
    private boolean isSupportTempFee;
    private boolean isSupportRecharge;
    private boolean isSupportApplyCard;
    private boolean isVIPReserve;
    private boolean isSearchCar;
    private boolean isLockable;
    private boolean isFlowMode;
    private boolean isMonthCardMax;

    // Replaced by the lot list response, which may also filter it; it is empty until that response
    // arrives, so a title tap before then does nothing.
    private List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();
    private long resourceTypeId = 0;
    private Progress mProgress;
    private FrameLayout rootContainer;
    // Filled by the card request types response and possibly replaced by the card config response;
    // each change is posted in a ChangeParkingLotEvent.
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    /**显示了订单记录菜单*/
    private boolean isShowOrderRecord = true;

    /**显示了用户须知菜单*/
    private boolean isShowUserNotice = false;

    // Set to true when no features are available, which makes onPrepareOptionsMenu remove every
    // menu item; nothing shown here sets it back to false.
    private boolean isClearMenu;

    // Set from the card config response: the configured tip when its flag is SUPPORT and the text
    // is non-empty, otherwise an empty string.
    public String mCardTypeTip;
    // Handles title taps; the title only acts as a lot switcher when the lot list response has
    // enabled it for more than one lot.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.text_title:
                    if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                        // 改变停车场
                        if (mParkingLotDialog == null) {
                            // The dialog is built once, on the first tap, from the lot list as it
                            // stands then, and is reused afterwards; each item id is the lot id
                            // narrowed with intValue.
                            ArrayList<BottomDialogItem> items = new ArrayList<>();
                            for (ParkingLotDTO item : parkingLotDTOs) {
                                items.add(new BottomDialogItem(item.getId().intValue(), item.getName()));
                            }
                            mParkingLotDialog = new BottomDialog(ParkActivity.this, items, new ParkingLotChooseListener());
                        }
                        mParkingLotDialog.show();
                    }
                    break;
            }
        }
    };
    // Handles a pick in the lot dialog: it ignores id 65536 and the lot already shown, and
    // otherwise switches to the chosen lot.
    private class ParkingLotChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // The current-lot check below unboxes parkingLotDTO.getId(), so it relies on a lot
            // having been chosen before the dialog can be opened.
            if (item.id == 65536) {
                // ignore
            } else if (item.id == parkingLotDTO.getId()) {
                // ignore
            } else {
                //切换下item 的title 保存parkinglot 信息调用其他接口
                mTvTitle.setText(item.getTitle());
                // Finds the chosen lot by comparing the narrowed int item id with each lot's long
                // id.
                ParkingLotDTO selected = null;
                for (ParkingLotDTO dto : parkingLotDTOs) {
                    if (item.id == dto.getId()) {
                        selected = dto;
                        break;
                    }
                }
                // When no lot matches, the dialog is dismissed and the current lot stays
                // unchanged.
                if (selected == null) {
                    mParkingLotDialog.dismiss();
                    return;
                }
                parkingLotDTO = selected;
                //重新请求及设置
                Preferences.saveLong(ParkActivity.this, "parking_lot", parkingLotDTO.getId());
                // initParkingLot then derives the flags again, refreshes the menu, fires the lot's
                // requests and rebuilds the tabs; the tab fragments run their own requests.
                if(!Utils.isNullString(parkingLotDTO.getProvince())){
                    Preferences.saveString(ParkActivity.this, "plate_number_province", parkingLotDTO.getProvince());
                }
                if(!Utils.isNullString(parkingLotDTO.getCity())){
                    Preferences.saveString(ParkActivity.this, "plate_number_city", parkingLotDTO.getCity());
                }
                // 切换之后，tab内部自己请求
                initParkingLot();
            }
        }
    }

    // Tab titles and fragments by page index; both are handed to ParkTabAdapter at construction,
    // so initTabs edits these same instances in place and never replaces them.
    private ArrayList<String> texts = new ArrayList<>();
    private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
    // Routes request traffic back into this activity: call runs a request through executeRequest,
    // cancel cancels it, and onComplete passes results to onRequestComplete.
    private ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only the progress view reacts to state changes: lot list or verification requests in
            // DONE state end the loading view, and a lot list request in QUIT state shows the
            // error view.
            switch (state) {
                case RUNNING:
                    switch (request.getId()){
                        case 999:
                            break;
                    }
                    break;
                case DONE:
                    // Request 2010 appears here as well as in onRequestComplete, so the loading
                    // view is also dismissed once the verification lookup is done.
                    switch (request.getId()) {
                        case 999:
                        case 2010:
                            mProgress.loadingSuccess();
                            break;
                    }
                    break;
                // Only a quit lot list request switches the page to the error view; other requests
                // in QUIT state leave it as it is.
                case QUIT:
                    switch (request.getId()) {
                        case 999:
                            mProgress.error();
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Hands the Volley request to executeRequest from the base activity.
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
            // Passes every completed response to onRequestComplete, which sorts it by request id.
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed lot list request shows the error view; failed card config (2001) or card
            // type (1013) requests still end the loading view, so the page does not hang on
            // optional data. These three ids return true, and every other id returns false.
            switch (request.getId()) {
                case 999:
                    mProgress.error();
                    return true;
                case 2001:
                case 1013:
                    mProgress.loadingSuccess();
                    return true;
                // Returns false for a failed organization lookup, and onRequestComplete's case
                // 2031, which is the path that calls loadData, does not run for it.
                case 2031:
                    return false;
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        }
    ;

    // The steps must run in this order: the views and the progress overlay have to exist before
    // any response arrives, and the organization lookup comes before loadData.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park);
        // 初始化布局
        initView();
        //设置点击监听
        initListener();
        // Clears OrganizationHelper's current organization so that only this screen's selection,
        // or a single result, sets it again.
        OrganizationHelper.setCurrent(null);
        // Both ids default to 0 when the intent lacks them; resourceTypeId is later passed to the
        // order record pages and the reservation tab.
        appId = getIntent().getLongExtra("appId", 0);
        resourceTypeId = getIntent().getLongExtra("resourceTypeId", 0);
        // Starts the chain; its result is handled under request id 2031 in onRequestComplete,
        // which leads to loadData.
        mParkHandler.selectCompany(appId);
    }

    // Sets up the toolbar with up navigation and a custom title view, puts the progress overlay on
    // the content, and binds the pager to the tab strip.
    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTvTitle = (TextView) findViewById(R.id.text_title);
        mTvParkingCarNums = (TextView) findViewById(R.id.tv_parking_car_nums);
        rootContainer = (FrameLayout)findViewById(R.id.root_container);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)findViewById(R.id.content_container);
        // The progress overlay starts in its loading state and stays there until a handler or a
        // response calls loadingSuccess, error or loadingSuccessButEmpty.
        mProgress = new Progress(this, this);
        mProgress.attach(rootContainer, coordinatorLayout);
        mProgress.loading();
        mTabs = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        mPager = (ViewPager)findViewById(R.id.pager);
        // The adapter keeps references to texts and fragmentSparseArray, so later changes reach it
        // only through notifyDataSetChanged in initTabs.
        mAdapter = new ParkTabAdapter(getSupportFragmentManager(), texts, fragmentSparseArray);
        mPager.setAdapter(mAdapter);
        mTabs.setViewPager(mPager);
    }

    private void initListener() {
        mTvTitle.setOnClickListener(mMildClickListener);
    }

    // Called only after the organization step; searchCarFlag is read here, before the lot list
    // request, because the lot filter and the tab layout both depend on it.
    private void loadData() {
        // A missing extra gives 0, which means normal mode.
        searchCarFlag = getIntent().getByteExtra("searchCarFlag", (byte) 0);
        ELog.d(TAG, "intent searchCarFlag: " + searchCarFlag);
        mParkHandler.listParkingLots();
    }


    // Runs after each invalidateOptionsMenu call; the visibility flags are set in initParkingLot
    // before it asks for a refresh.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d("aaa",isClearMenu+","+isShowOrderRecord+","+isSupportApplyCard+","+isShowUserNotice);

        // In the empty state every item is removed, including vehicle management; otherwise three
        // items follow their flags and vehicle management is left as the menu file defines it.
        if (isClearMenu) {
            menu.clear();
        } else {
            menu.findItem(R.id.menu_action_order_record).setVisible(isShowOrderRecord);
            menu.findItem(R.id.menu_action_apply_card_record).setVisible(isSupportApplyCard);
            menu.findItem(R.id.menu_action_user_notice).setVisible(isShowUserNotice);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_parking, menu);
        return true;
    }

    // Each action needs a current lot, except the user notice, which only passes the summary and
    // contact text kept for the current lot.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_action_order_record:
                // The first branch sends lots with no recharge, no temporary fee and a non-null
                // flow mode other than INTELLIGENT to the reservation order page from the
                // resourcereservation package. Otherwise VIP lots open OrderRecordActivity and all
                // other lots open the recharge record page.
                if (parkingLotDTO != null) {
                    // VIP车位预约也用了此跳转接口
                    if (!isSupportRecharge && !isSupportTempFee && (parkingLotDTO.getFlowMode() != null && !ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode()))){
                        //跳转到订单记录
                        Bundle bundle = new Bundle();
                        bundle.putLong("parking_lot_id", parkingLotDTO.getId());
                        bundle.putLong("key_resource_type_id", resourceTypeId);
                        bundle.putString("vip_parking_url", mVIPParkingUrl);
                        bundle.putString("displayName", "订单记录");
                        FragmentLaunch.launch(this, VIPReserveFragment.class.getName(), bundle);
                    }else {
                        // mVIPParkingUrl is an empty string, never null, once initParkingLot has
                        // run for the lot.
                        if (isVIPReserve) {
                            OrderRecordActivity.actionActivity(this, parkingLotDTO.getId(), resourceTypeId, mVIPParkingUrl);
                        } else {
                            //跳转停车交易记录
                            Bundle bundle = new Bundle();
                            // This page gets the lot id under "parkingLotId" as a Serializable,
                            // while the reservation page above gets it as a long under
                            // "parking_lot_id".
                            bundle.putSerializable("parkingLotId", parkingLotDTO.getId());
                            bundle.putString("displayName", "订单记录");
                            FragmentLaunch.launch(this, RechargeRecordFragment.class.getName(), bundle);
                        }
                    }
                }
                break;
            // Opens the card application history for the current lot, passing its flow mode.
            case R.id.menu_action_apply_card_record:
                //跳转办卡记录
                if (parkingLotDTO != null) {
                    ApplyProgressActivity.actionActivity(this, parkingLotDTO.getId(), parkingLotDTO.getFlowMode());
                }
                break;
            case R.id.menu_action_vehicle_management:
                if (parkingLotDTO != null) {
                    VehicleManagerActivity.actionActivity(this, parkingLotDTO.getId(), this.isLockable);
                }
                break;
            case R.id.menu_action_user_notice:
                UserNoticeActivity.actionActivity(this, mSummary, mNoticeContact);
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    // Rebuilds the tab list from scratch for the current lot; the tab order follows the pageNum
    // counter, which rises by one for each tab added.
    private void initTabs() {
        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        // Both collections are cleared first so a lot switch never keeps the previous lot's tabs.
        this.texts.clear();
        this.fragmentSparseArray.clear();
        int pageNum = 0;
        // Only the exact value 1 gives the single search car tab; other nonzero values fall
        // through to the feature-based layout.
        if (searchCarFlag == 1) {
            texts.add("寻车");
            Bundle bundle = new Bundle();
            bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
            bundle.putBoolean("isSupportApplyCard",false);
            bundle.putBoolean("isMonthCardMax",isMonthCardMax);
            bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
            bundle.putString("cardTypeTip",mCardTypeTip);
            bundle.putBoolean("isLockable", isLockable);
            bundle.putBoolean("isFlowMode",isFlowMode);
            fragmentSparseArray.put(pageNum++, SearchCarFragment.newInstance(bundle));
        } else {
            //先临时缴费
            if (isSupportTempFee) {
                texts.add("临时车缴费");
                Bundle bundle = new Bundle();
                bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
                // The temporary fee tab offers card application only when there is no recharge
                // tab, because the recharge tab carries that flag itself.
                bundle.putBoolean("isSupportApplyCard",isSupportApplyCard && !isSupportRecharge);
                bundle.putBoolean("isMonthCardMax",isMonthCardMax);
                bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip",mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isFlowMode",isFlowMode);
                fragmentSparseArray.put(pageNum++, TempCardFragment.newInstance(bundle));
            }
            //后月卡充值
            if (isSupportRecharge) {
                texts.add("月卡充值");
                Bundle bundle = new Bundle();
                bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard",isSupportApplyCard);
                bundle.putBoolean("isMonthCardMax",isMonthCardMax);
                bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip",mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isFlowMode",isFlowMode);
                fragmentSparseArray.put(pageNum++, RechargeFragment.newInstance(bundle));
            }
            //然后申请月卡
            if (isSupportApplyCard && !isSupportTempFee && !isSupportRecharge) {
                // A standalone application tab is added only when neither temporary fee nor
                // recharge is supported. With either one present, the application entry is reached
                // through those tabs' isSupportApplyCard flag instead.
                texts.add("申请月卡");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard",false);
                bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip",mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                fragmentSparseArray.put(pageNum++, ApplyCardFragment.newInstance(bundle));
            }
            //VIP车位预约
            if (isVIPReserve) {
                texts.add("车位预约");
                Bundle bundle = new Bundle();
                bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
                bundle.putLong("resourceTypeId",resourceTypeId);
                bundle.putBoolean("isSupportApplyCard",false);
                bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip",mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                // Uses the reservation fragment from the vip package, which is a different class
                // from the imported VIPReserveFragment used by the order record menu.
                fragmentSparseArray.put(pageNum++, com.taltevo.android.vendor.modual.park.vip.VIPReserveFragment.newInstance(bundle));
            }

            // With three or more tabs already present and both search and lock supported, the two
            // are merged into one "More" tab. For example, temporary fee, recharge, VIP, search
            // and lock give four tabs: three plus More. With only recharge, search and lock, there
            // is one tab before this point, so search and lock get separate tabs, three in all.
            if (texts.size() >= 3 && isSearchCar && isLockable) {
                texts.add("更多");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard",false);
                bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip",mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                fragmentSparseArray.put(pageNum++, MoreFragment.newInstance(bundle));
            } else {
                //whenever supports
                if (isSearchCar) {
                    texts.add("寻车");
                    Bundle bundle = new Bundle();
                    bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard",false);
                    bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip",mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    fragmentSparseArray.put(pageNum++, SearchCarFragment.newInstance(bundle));
                }

                if (isLockable) {
                    texts.add("锁车/解锁");
                    Bundle bundle = new Bundle();
                    bundle.putString("json",GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard",false);
                    bundle.putString("typeJson",GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip",mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    fragmentSparseArray.put(pageNum++, LockFragment.newInstance(bundle));
                }
            }
        }
        // Both notifications are needed because the tab strip and the pager adapter each cache the
        // page count and titles.
        mTabs.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }


    // Turns the current lot's configuration into feature flags, then either shows the empty state
    // or sets the title, fires the lot's follow-up requests, updates the menu and rebuilds the
    // tabs; it runs for the first lot and again after each switch.
    private void initParkingLot() {

        // Each flag is true only when its field is non-null and equals SUPPORT, so a missing value
        // means off.
        this.isSupportTempFee = parkingLotDTO.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getTempfeeFlag();

        // Flow mode is treated as enabled unless the lot explicitly has the FORBIDDEN code, so a
        // null flow mode counts as enabled.
        isFlowMode = !(parkingLotDTO.getFlowMode() != null && ParkingRequestFlowType.FORBIDDEN.getCode().equals(parkingLotDTO.getFlowMode()));
        this.isSupportApplyCard = parkingLotDTO.getMonthCardFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getMonthCardFlag();
        isSearchCar = parkingLotDTO.getSearchCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getSearchCarFlag();
        isLockable = parkingLotDTO.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getLockCarFlag();
        isVIPReserve = parkingLotDTO.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getVipParkingFlag();
        isMonthCardMax = (parkingLotDTO.getMonthCardMaxRequestFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getMonthCardMaxRequestFlag());
        // Recharge is the opposite default: it stays on unless the lot explicitly reports
        // NOTSUPPORT, so a lot with no recharge flag still gets the recharge tab.
        if(parkingLotDTO.getMonthRechargeFlag() != null && ParkingConfigFlag.NOTSUPPORT.getCode() == parkingLotDTO.getMonthRechargeFlag()){
            isSupportRecharge = false;
        }else {
            isSupportRecharge = true;
        }
        // Asks for a menu refresh only when the notice becomes visible; a switch that turns it off
        // is picked up by a later invalidateOptionsMenu call in this method, if one runs.
        isShowUserNotice = parkingLotDTO.getNoticeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getNoticeFlag();
        if (isShowUserNotice) {
            invalidateOptionsMenu();
        }

        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        // A lot counts as empty only when searchCarFlag is 0 and all seven flags are false; flow
        // mode and the card maximum flag play no part here.
        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isSupportApplyCard && !isVIPReserve && !isSearchCar && !isLockable) {
            //empty
            attachToolbarToLayout();
            this.isClearMenu = true;
            invalidateOptionsMenu();
            mProgress.loadingSuccessButEmpty(-1, "功能即将上线，敬请期待", null);
        } else {
            if(parkingLotDTO.getFlowMode() == null){
                // Stores the flow mode code for other code to read through the static field; a lot
                // without one gets 0.
                parkingLotMode = 0;
            }else{
                parkingLotMode = parkingLotDTO.getFlowMode();
            }

            mTvTitle.setText(parkingLotDTO.getName());
            mTvTitle.setVisibility(View.VISIBLE);
            // 若支持办卡，获取申请类型及办卡配置
            if (isSupportApplyCard) {
                // Refreshes the menu so the card application record item appears. The type list
                // and the card config then arrive as 1013 and 2001 results, after initTabs below
                // has already built the tabs with the values held at that moment.
                invalidateOptionsMenu();
                mParkHandler.listParkingCardRequestTypes(parkingLotDTO.getId());
                mParkHandler.getParkingRequestCardConfig(parkingLotDTO.getId(), null, CommunityHelper.getCommunityId());
            }
            //重置下url
            mVIPParkingUrl = Utils.isNullString(parkingLotDTO.getVipParkingUrl()) ? "" : parkingLotDTO.getVipParkingUrl();

            // The VIP url, the summary and the notice contact are each reset to an empty string
            // when missing, so values from a previously selected lot never carry over.
            mSummary = Utils.isNullString(parkingLotDTO.getSummary()) ? "" : parkingLotDTO.getSummary();

            mNoticeContact = Utils.isNullString(parkingLotDTO.getNoticeContact()) ? "" : parkingLotDTO.getNoticeContact();

            //若配置了停车场的当前状况
            if (parkingLotDTO.getCurrentInfoType() != null) {
                // The current-info type decides what the counter line shows: it is hidden for
                // NONE, filled later by the car count response for CAR_NUM, or by the free space
                // response for FREE_PLACE.
                Byte currentInfoType = parkingLotDTO.getCurrentInfoType();
                if (currentInfoType != null) {
                    switch (ParkingCurrentInfoType.fromCode(currentInfoType)) {
                        case NONE:
                            mTvParkingCarNums.setVisibility(View.GONE);
                            break;
                        case CAR_NUM:
                            mParkHandler.getParkingCarNums(parkingLotDTO.getId());
                            break;
                        case FREE_PLACE:
                            mParkHandler.getFreeSpaceNum(parkingLotDTO.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
            //停车，获取车牌验证信息数量
            mParkHandler.listParkingCarVerifications(parkingLotDTO.getId(), null, 1);
            // 不支持月卡充值、临时车缴费及车位预约，且非智能模式时，隐藏订单记录菜单
            if (!isSupportRecharge && !isSupportTempFee && !isVIPReserve && (parkingLotDTO.getFlowMode() != null && !ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode()))) {
                // Hides the order record item for lots with no recharge, no temporary fee and no
                // VIP reservation whose flow mode is set and not INTELLIGENT. The else branch
                // shows it again after a switch, refreshing the menu only when its visibility
                // actually changes.
                isShowOrderRecord = false;
                invalidateOptionsMenu();
            } else if (!isShowOrderRecord) {
                isShowOrderRecord = true;
                invalidateOptionsMenu();
            }

            // This condition is the negation of the empty check above, so every lot that reaches
            // this branch gets its tabs rebuilt.
            if ((searchCarFlag != 0) || isSupportTempFee || isSupportRecharge || isSupportApplyCard || isVIPReserve || isSearchCar || isLockable) {
                initTabs();
            }
        }
    }

    // Gives the empty state its own toolbar, inflated from a separate layout and added to the root
    // container at action bar height, with up navigation and the inherited mActionBarTitle when
    // that title is non-empty.
    private void attachToolbarToLayout() {
        View toolbarLayout = getLayoutInflater().inflate(R.layout.park_toolbar, null, false);
        Toolbar actionbar = (Toolbar) toolbarLayout.findViewById(R.id.actionbar);
        actionbar.setVisibility(View.VISIBLE);
        setSupportActionBar(actionbar);

        if (getSupportActionBar() != null) {
            if (!Utils.isNullString(mActionBarTitle)) {
                getSupportActionBar().setTitle(mActionBarTitle);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The full width and the action bar height make it fill the top strip of the root
        // container.
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getActionBarHeight(this));
        rootContainer.addView(toolbarLayout, lp);
    }

    // Progress callbacks for the empty, error and network-blocked states do nothing, so those
    // views offer no retry here.
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    // Dispatches each completed response by request id; each cast below matches the response type
    // that id returns.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 999://listParkingLots
                // The server list replaces the previous one and becomes the source for the lot
                // dialog and for restoring the saved lot.
                parkingLotDTOs = ((ListParkingLotsRestResponse) response).getResponse();
                // Filtering runs only when there are two or more lots, so a single lot is kept
                // even if it supports nothing and then ends in the empty state in initParkingLot.
                if (CollectionUtils.isNotEmpty(parkingLotDTOs) && parkingLotDTOs.size() > 1) {
                    boolean isSupportTempFee;
                    boolean isFlowMode;
                    boolean isSearchCar;
                    boolean isLockable;
                    boolean isVIPReserve;
                    boolean isSupportRecharge;
                    //过滤 去除功能都不支持的车场
                    for (Iterator<ParkingLotDTO> iterator = parkingLotDTOs.iterator(); iterator.hasNext(); ) {
                        // These locals hide the fields of the same names, so this filter never
                        // changes the current lot's flags.
                        ParkingLotDTO dto = iterator.next();
                        isSupportTempFee = dto.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getTempfeeFlag();
                        isFlowMode = !(dto.getFlowMode() != null && ParkingRequestFlowType.FORBIDDEN.getCode().equals(dto.getFlowMode()));
                        isSearchCar = dto.getSearchCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getSearchCarFlag();
                        isLockable = dto.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getLockCarFlag();
                        isVIPReserve = dto.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getVipParkingFlag();
                        if(dto.getMonthRechargeFlag() != null && ParkingConfigFlag.NOTSUPPORT.getCode() == dto.getMonthRechargeFlag()){
                            isSupportRecharge = false;
                        }else {
                            isSupportRecharge = true;
                        }
                        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isFlowMode + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
                        // A lot is removed only when searchCarFlag is 0 and it has no temporary
                        // fee, no recharge, a FORBIDDEN flow mode, no VIP, no search and no lock;
                        // the month card flag is not checked here. The iterator's remove is used
                        // so the list can shrink while it is being walked.
                        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isFlowMode && !isVIPReserve && !isSearchCar && !isLockable) {
                            iterator.remove();
                        }
                    }//end for
                }
                if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                    // After filtering, one remaining lot turns the title into plain text with no
                    // arrow and no click. With two or more, a white-tinted fold icon is shown and
                    // the title opens the lot dialog.
                    if (parkingLotDTOs.size() == 1) {
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mTvTitle.setClickable(false);
                        mTvTitle.setEnabled(false);
                    }else {
                        Drawable drawable = TintUtils.tintDrawable(ContextCompat.getDrawable(this,R.drawable.ic_fold_grey), ContextCompat.getColor(this, android.R.color.white));
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        mTvTitle.setClickable(true);
                        mTvTitle.setEnabled(true);
                    }
                    // Restores the lot saved under "parking_lot" when it is still in the list. If
                    // it is not found, or nothing was saved, the first lot is used.
                    long lotId = Preferences.getLong(this, "parking_lot", 0);
                    if(lotId != 0){
                        for(ParkingLotDTO tempDTO : parkingLotDTOs){
                            if(tempDTO.getId() == lotId){
                                parkingLotDTO = tempDTO;
                                break;
                            }
                        }
                        // This fallback depends on parkingLotDTO still being null from before,
                        // which holds on the first lot list response.
                        if(parkingLotDTO == null){
                            parkingLotDTO = parkingLotDTOs.get(0);
                        }
                    }else {
                        parkingLotDTO = parkingLotDTOs.get(0);
                    }

                    // Saves the chosen lot's province and city before initParkingLot, so the tabs
                    // it builds can read the saved values.
                    if(!Utils.isNullString(parkingLotDTO.getProvince())){
                        Preferences.saveString(this, "plate_number_province", parkingLotDTO.getProvince());
                    }
                    if(!Utils.isNullString(parkingLotDTO.getCity())){
                        Preferences.saveString(this, "plate_number_city", parkingLotDTO.getCity());
                    }
                    // Without this call no tabs or follow-up requests happen; an empty list goes
                    // to the empty state in the else branch instead.
                    initParkingLot();
                } else {
                    // empty
                    attachToolbarToLayout();
                    this.isClearMenu = true;
                    invalidateOptionsMenu();
                    mProgress.loadingSuccessButEmpty(-1, "功能即将上线，敬请期待", null);
                }
                break;
            case 1009:
                //获取当前在场车数量
                GetParkingCarNumsResponse parkingCarNumsResponse = ((GetParkingCarNumsRestResponse) response).getResponse();
                // Shows the in-lot car count only when the response and its count are both
                // present; otherwise the line is hidden.
                if (parkingCarNumsResponse != null && parkingCarNumsResponse.getCarNum() != null) {
                    mTvParkingCarNums.setText("当前在场车：" + parkingCarNumsResponse.getCarNum() + "辆");
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                } else {
                    mTvParkingCarNums.setVisibility(View.GONE);
                }
                break;
            case 1010:
                //获取当前剩余空车位数量
                ParkingFreeSpaceNumDTO parkingFreeSpaceNumDTO = ((GetFreeSpaceNumRestResponse) response).getResponse();
                // Same rule for the free space count: when the response or its value is missing,
                // the line is hidden.
                if (parkingFreeSpaceNumDTO != null && parkingFreeSpaceNumDTO.getFreeSpaceNum() != null) {
                    mTvParkingCarNums.setText("当前剩余车位：" + parkingFreeSpaceNumDTO.getFreeSpaceNum());
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                } else {
                    mTvParkingCarNums.setVisibility(View.GONE);
                }
                break;

            case 1013:
                // Stores the card request types; the event is posted only for a non-empty list,
                // while the loading view is ended in every case.
                this.mParkingCardRequestTypeDTOs = ((ListParkingCardRequestTypesRestResponse) response).getResponse();
                if(CollectionUtils.isNotEmpty(mParkingCardRequestTypeDTOs)){
                    EventBus.getDefault().post(new ChangeParkingLotEvent(mParkingCardRequestTypeDTOs));
                }
                //初始化
                mProgress.loadingSuccess();
                break;
            case 2001:
                // A null config leaves the card tip and the types unchanged but still ends the
                // loading view.
                ParkingRequestCardConfigDTO configDTO = ((GetParkingRequestCardConfigRestResponse)response).getResponse();
                if(configDTO != null){
                    // If the tip flag is not SUPPORT or the text is empty, the tip is reset to an
                    // empty string, so a previous lot's tip is not kept.
                    if(configDTO.getCardTypeTipFlag() == ParkingConfigFlag.SUPPORT.getCode() && !Utils.isNullString(configDTO.getCardTypeTip())){
                        this.mCardTypeTip = configDTO.getCardTypeTip();
                    }else {
                        this.mCardTypeTip = "";
                    }
                    // The config's types replace the list only when the list already has entries
                    // and the config supplies a non-empty one. So the replacement applies only if
                    // the card type response has landed first with a non-empty list.
                    if(CollectionUtils.isNotEmpty(this.mParkingCardRequestTypeDTOs) && CollectionUtils.isNotEmpty(configDTO.getRequestTypes())){
                        mParkingCardRequestTypeDTOs = configDTO.getRequestTypes();
                        EventBus.getDefault().post(new ChangeParkingLotEvent(mParkingCardRequestTypeDTOs));
                    }
                }
                //初始化
                mProgress.loadingSuccess();
                break;
            case 2010:
                // Any pending verification request sets the flag; a null response or an empty
                // request list leaves it false.
                boolean hasVerification = false;
                ListParkingCarVerificationsResponse parkingCarVerificationsResponse = ((ListParkingCarVerificationsRestResponse) response).getResponse();
                if (parkingCarVerificationsResponse != null && CollectionUtils.isNotEmpty(parkingCarVerificationsResponse.getRequests())) {
                    hasVerification = true;
                }
                // Saves 0 under "redirect" when verifications exist and 8 otherwise, then posts
                // the flag so open tabs can react.
                LocalPreferences.saveInt(this, "redirect", hasVerification ? 0 : 8);
                EventBus.getDefault().post(new CarVerificationEvent(hasVerification));
                break;
            case 2031:
                // Several organizations open a picker: choosing one sets it as current and
                // reloads, and cancelling closes the screen. A single organization is set as
                // current without asking, and with none the lots are loaded with no organization
                // set.
                ListUserOrganizationsResponse listUserOrganizationsResponse = ((ListUserOrganizationsRestResponse) response).getResponse();
                if (listUserOrganizationsResponse != null && CollectionUtils.isNotEmpty(listUserOrganizationsResponse.getDtos())) {
                    final List<OrganizationDTO> organizationDTOS = listUserOrganizationsResponse.getDtos();
                    if (organizationDTOS.size() > 1) {
                        SelectorDialog<OrganizationDTO> selectorDialog = new SelectorDialog<>(this, "请选择企业", organizationDTOS, new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                            @Override
                            public void onItemSelect(int position, OrganizationDTO organizationDTO) {
                                mProgress.loading();
                                OrganizationHelper.setCurrent(organizationDTO);
                                loadData();
                            }
                        }, new SelectorDialog.OnCancelSelectListener() {
                            @Override
                            public void onCancel() {
                                // Cancelling the organization choice finishes the activity,
                                // because no lots are loaded without a choice.
                                finish();
                            }
                        });
                        selectorDialog.show();
                    } else {
                        // The size check keeps an empty DTO list from reaching get(0).
                        if(organizationDTOS.size() == 1){
                            OrganizationHelper.setCurrent(organizationDTOS.get(0));
                        }
                        loadData();
                    }
                } else {
                    loadData();
                }
                break;
        }
    }
}
