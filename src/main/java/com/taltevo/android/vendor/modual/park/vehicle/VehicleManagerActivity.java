/*
 * Shows the vehicles registered for one parking lot and lets the user add a vehicle, open a
 * vehicle's detail or flow case, and switch the adapter into a manage mode. onCreate reads the lot
 * id and lockable flag from the launching intent, puts a Progress overlay over the content, and
 * sends the contact and vehicle-list requests through mHandler. Responses come back through the
 * handler's onComplete into onRequestComplete, which dispatches on request id. mDTOs is changed in
 * place and the adapter is notified after each change. The manage-mode flag lives in the adapter
 * and the two menu items mirror it, while mMenuEnable decides whether that menu is inflated at
 * all.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.vehicle.adapter.VehicleManageAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the Progress callback for the empty and error states, and as the adapter's listener for
 * the moment its last vehicle is removed.
 */
public class VehicleManagerActivity extends BaseFragmentActivity implements Progress.Callback, VehicleManageAdapter.OnRemoveAllListener {

    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private Progress mProgress;
    private Long mParkingLotId;
    private Long mPageAnchor;
    private ListView mList;
    private VehicleManageAdapter mAdapter;
    /**
     * Handed to the adapter at creation and changed in place, with notifyDataSetChanged after each
     * change; it is also serialized to JSON when AddVehicleActivity is opened.
     */
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    /**
     * Captured in onPrepareOptionsMenu and null until the menu has been inflated with mMenuEnable
     * true.
     */
    private MenuItem mMenuManage, mMenuComplete;
    /**
     * Starts as the cached nickname and is replaced by the first contact's name when one is
     * returned; it is sent with each new verification request.
     */
    private String username;
    /**
     * Set true once the list has at least one vehicle, and false when the list is empty or all
     * vehicles are removed.
     */
    private boolean mMenuEnable;
    private boolean mIsLockable;

    /**
     * The lot id is a boxed Long, so it is stored as a Serializable extra and read back with
     * getSerializableExtra; a null id passes through unchanged.
     */
    public static void actionActivity(Context context, Long parkingLotId, boolean isLockable) {
        Intent intent = new Intent(context, VehicleManagerActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("isLockable", isLockable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);

        // The overlay starts in the loading state and stays there until the vehicle-list response
        // or an error arrives.
        mProgress = new Progress(this, this);
        mProgress.attach(mFrameRoot, mContentContainer);
        mProgress.loading();

        mList = (ListView) findViewById(R.id.list);
        mAdapter = new VehicleManageAdapter(this, mDTOs);
        mAdapter.setOnRemoveAllListener(this);
        mList.setAdapter(mAdapter);

        View footerView = findViewById(R.id.layout_add_vehicle);
        int height = getResources().getDimensionPixelSize(R.dimen.default_height);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        footerView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Manage mode is left before opening another screen, so the list is back in normal
                // mode on return.
                if (mAdapter.isManageEnable()) {
                    mAdapter.setManageEnable(false);
                    updateMenuByManageStatus(false);
                }
                // The whole current list is passed as JSON to AddVehicleActivity.
                String json = GsonHelper.toJson(mDTOs);
                AddVehicleActivity.actionActivity(VehicleManagerActivity.this, json);
            }
        });

        Intent intent = getIntent();
        mParkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        mIsLockable = intent.getBooleanExtra("isLockable", false);

        mAdapter.setIsLockable(mIsLockable);
        // Item clicks are registered only for lockable lots; otherwise rows do nothing when
        // tapped.
        if (mIsLockable) {
            mList.setOnItemClickListener(new OnMildItemClickListener() {
                @Override
                public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mAdapter.isManageEnable()) {
                        mAdapter.setManageEnable(false);
                        updateMenuByManageStatus(false);
                    }

                    ParkingCarVerificationDTO dto = (ParkingCarVerificationDTO) parent.getItemAtPosition(position);
                    // A null status or UN_AUTHORIZED opens VehicleDetailActivity with the DTO as
                    // JSON, and any other status opens the flow case detail as its applier.
                    if (dto.getStatus() == null) {
                        String json = GsonHelper.toJson(dto);
                        VehicleDetailActivity.actionActivity(VehicleManagerActivity.this, json);
                    } else {
                        if (dto.getStatus().byteValue() == ParkingCarVerificationStatus.UN_AUTHORIZED.getCode()) {
                            String json = GsonHelper.toJson(dto);
                            VehicleDetailActivity.actionActivity(VehicleManagerActivity.this, json);
                        } else {
                            // A null flow case id is sent as 0.
                            Bundle bundle = FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(
                                    Long.valueOf(dto.getFlowCaseId() == null ? 0L : dto.getFlowCaseId().longValue()),
                                    FlowUserType.APPLIER.getCode(),
                                    ParkingFlowConstant.PARKING_RECHARGE_MODULE,
                                    (byte) 0,
                                    (byte) 0);
                            FlowCaseSimpleDetailActivity.actionActivityForResult(VehicleManagerActivity.this, bundle);
                        }
                    }
                }
            });
        }

        username = UserCacheSupport.get(this).getNickName();

        // The contact lookup runs only when RentalUtils.isAuth allows it, and its result can only
        // replace username.
        if (RentalUtils.isAuth(this)) {
            mHandler.listOrganizationContact();
        }
        mHandler.listParkingCarVerifications(mParkingLotId, mPageAnchor, null);
    }

    @Override
    public void todoAfterEmpty() {
        // Called from the empty-state button and does the same as tapping the add-vehicle footer.
        if (mAdapter.isManageEnable()) {
            mAdapter.setManageEnable(false);
            updateMenuByManageStatus(false);
        }
        String json = GsonHelper.toJson(mDTOs);
        AddVehicleActivity.actionActivity(this, json);
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result;
        // Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items.
        menu.clear();

        // When false, only the superclass menu is shown, and mMenuManage and mMenuComplete keep
        // whatever items they last referenced.
        if (mMenuEnable) {
            getMenuInflater().inflate(R.menu.menu_manage, menu);
            mMenuManage = menu.findItem(R.id.menu_manage);
            mMenuComplete = menu.findItem(R.id.menu_complete);
            result = true;
        } else {
            result = super.onPrepareOptionsMenu(menu);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result;

        // Manage and Complete toggle manage mode, and Home goes through onBackPressed so it also
        // leaves manage mode first.
        switch (item.getItemId()) {
            case R.id.menu_manage:
                result = true;
                updateMenuByManageStatus(true);
                break;
            case R.id.menu_complete:
                result = true;
                updateMenuByManageStatus(false);
                break;
            case android.R.id.home:
                result = true;
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }

        return result;
    }

    /**
     * Requires the menu to have been inflated, since both items are used directly. For example,
     * enable true hides Manage, shows Complete and turns the adapter's manage mode on.
     */
    private void updateMenuByManageStatus(boolean enable) {
        if (enable) {
            mMenuManage.setVisible(false);
            mMenuComplete.setVisible(true);
            mAdapter.setManageEnable(true);
        } else {
            mMenuManage.setVisible(true);
            mMenuComplete.setVisible(false);
            mAdapter.setManageEnable(false);
        }
    }

    @Override
    public void onBackPressed() {
        // In manage mode the first back press only leaves that mode, and a second press finishes
        // the activity.
        if (mAdapter.isManageEnable()) {
            mAdapter.setManageEnable(false);
            updateMenuByManageStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2010:
                ListParkingCarVerificationsResponse carVerificationsResponse = ((ListParkingCarVerificationsRestResponse) response).getResponse();
                // A null response or empty list disables the menu and shows the empty page,
                // returning before mDTOs is touched.
                if (carVerificationsResponse == null || CollectionUtils.isEmpty(carVerificationsResponse.getRequests())) {
                    mMenuEnable = false;
                    invalidateOptionsMenu();
                    mProgress.loadingSuccessButEmpty(R.drawable.parking_fee_blank_page,
                            "\u60a8\u8fd8\u6ca1\u6709\u6dfb\u52a0\u8f66\u8f86", "\u6dfb\u52a0\u8f66\u8f86");
                    return;
                }
                List<ParkingCarVerificationDTO> requests = carVerificationsResponse.getRequests();
                // New items are appended to what is already shown rather than replacing it.
                mDTOs.addAll(requests);
                mAdapter.notifyDataSetChanged();
                // The state is chosen from the adapter's count after notifying, not from the
                // response size.
                if(0 == mAdapter.getCount()){
                    mProgress.loadingSuccessButEmpty(R.drawable.parking_fee_blank_page,
                            "\u60a8\u8fd8\u6ca1\u6709\u6dfb\u52a0\u8f66\u8f86", "\u6dfb\u52a0\u8f66\u8f86");
                }else{
                    mProgress.loadingSuccess();
                }
                mMenuEnable = true;
                invalidateOptionsMenu();
                break;

            case 2011:
                ParkingCarVerificationDTO verificationDTO = ((RequestCarVerificationRestResponse) response).getResponse();
                // A newly verified vehicle is inserted at index 0, so it appears at the top of the
                // list.
                mDTOs.add(0, verificationDTO);
                mAdapter.notifyDataSetChanged();
                mProgress.loadingSuccess();
                mMenuEnable = true;
                invalidateOptionsMenu();
                // Posting the event lets other subscribers refresh their vehicle data.
                EventBus.getDefault().post(new RefreshVehicleEvent(true));
                break;

            case 2003:
                ListOrganizationContactsRestResponse contactsRestResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse contactCommandResponse = contactsRestResponse.getResponse();
                // Only the first member is consulted, and its name is used only when it is not a
                // null string.
                if (contactCommandResponse != null && CollectionUtils.isNotEmpty(contactCommandResponse.getMembers())) {
                    List<OrganizationContactDTO> contacts = contactCommandResponse.getMembers();
                    if (!Utils.isNullString(contacts.get(0).getContactName())) {
                        username = contacts.get(0).getContactName();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is handled. It reads the "plateNumber" extra from
        // data and requests an UN_AUTHORIZED verification for this lot with the current username.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String plateNumber = data.getStringExtra("plateNumber");
                mHandler.requestCarVerification(mParkingLotId, plateNumber, username, null, ParkingCarVerificationType.UN_AUTHORIZED.getCode());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A field initializer builds the handler with the activity, so it exists before onCreate
     * issues requests through it.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void call(Request request) {
            // Requests run through the activity's executeRequest.
            VehicleManagerActivity.this.executeRequest(request);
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed contact lookup leaves the overlay alone, so the vehicle list still shows.
            // Returning true marks every error as handled here.
            if (request.getId() != 2003) {
                mProgress.error();
            }
            return true;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        // The add-vehicle request shows loading while it runs and loadingSuccess
                        // when it is done.
                        case 2011:
                            mProgress.loading();
                            break;
                    }
                    break;
                case QUIT:
                    switch (request.getId()) {
                        case 2010:
                            // When the list request quits with nothing shown, the error page is
                            // displayed, while existing rows stay visible.
                            if (mList.getCount() == 0) {
                                mProgress.error();
                            }
                            break;
                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case 2011:
                            mProgress.loadingSuccess();
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onRemoveAll() {
        // Mirrors the empty-response branch, so removing the last vehicle looks the same as having
        // none.
        mMenuEnable = false;
        invalidateOptionsMenu();
        mProgress.loadingSuccessButEmpty(R.drawable.parking_fee_blank_page,
                "\u60a8\u8fd8\u6ca1\u6709\u6dfb\u52a0\u8f66\u8f86", "\u6dfb\u52a0\u8f66\u8f86");
    }
}
