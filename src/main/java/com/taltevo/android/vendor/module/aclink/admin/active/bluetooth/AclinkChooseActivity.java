/*
 * Lets the user pick one item from a list whose source and meaning depend on a mode integer passed
 * in the launching Intent: cached office sites, cached companies and projects, project list,
 * numbered floors, or door groups and buildings fetched over REST. onCreate reads the extras, then
 * initView sets the title and click handling, then loadData fills the shared mData list from cache
 * or starts a request whose reply is handled in onRestComplete. A click returns the chosen row's
 * name and id (and floor count for buildings) as an OK result and closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkGroupDTO;
import com.taltevo.aclink.rest.aclink.ListBuildingsForAppRequest;
import com.taltevo.aclink.rest.aclink.ListDoorGroupCommand;
import com.taltevo.aclink.rest.aclink.ListDoorGroupNewRequest;
import com.taltevo.aclink.rest.aclink.ListDoorGroupNewRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorGroupResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AclinkChooseAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.BuildingStatisticsForAppDTO;
import com.taltevo.rest.community.ListBuildingsForAppCommand;
import com.taltevo.rest.community.ListBuildingsForAppResponse;
import com.taltevo.rest.community.ListBuildingsForAppRestResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdRestResponse;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own RestCallback, so every request it starts reports back to onRestComplete or
 * onRestError, where the request id tells the replies apart.
 */
public class AclinkChooseActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Mode values read from EXTRA_TYPE; each one picks the title, the loader in loadData and the
     * result built on click. A missing extra reads as 0, which matches none of them, so no title
     * is set and the list stays empty.
     */
    public static final int TYPE_CHOOSE_COMPANY_SITE = 1;
    public static final int TYPE_CHOOSE_ACLINK_GROUP = 2;
    public static final int TYPE_CHOOSE_OWNER_BT = 3;
    public static final int TYPE_CHOOSE_OWNER_QR = 4;
    public static final int TYPE_CHOOSE_PROJECT = 5;
    public static final int TYPE_CHOOSE_BUILDING = 6;
    public static final int TYPE_CHOOSE_FLOOR = 7;

    /**
     * Used as REST request ids passed to setId and matched in the onRestComplete switch, not as
     * startActivityForResult codes.
     */
    public static final int REQUEST_NEW_GROUP = 1;
    public static final int REQUEST_PROJECT = 2;
    public static final int REQUEST_BUILDING = 3;

    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_OWNER_TYPE = "owner_type";
    public static final String EXTRA_FLOOR_NUM = "floor_num";


    public ListView mListView;
    public AclinkChooseAdapter mChooseAdapter;
    public TextView mTvTips;

    /**
     * Backs the adapter and is read by position in the click listener, so loaders must add to this
     * same list and then notify the adapter for rows and positions to stay aligned.
     */
    public ArrayList<ChooseModel> mData;

    public BleDevice mDevice;
    public int mType;
    public long mOwnerId;
    public byte mOwnerType;
    public int mFloorNum;

    public AclinkChooseActivity() {
        mData = new ArrayList<>();
    }

    /**
     * Starts the screen without waiting for a result, passing the device, owner id and owner type
     * needed by the owner and group modes.
     */
    public static void actionActivity(Context context, BleDevice device, byte ownerType, long ownerId, int type) {
        Intent action = new Intent(context, AclinkChooseActivity.class);
        action.putExtra(EXTRA_DEVICE, device);
        action.putExtra(EXTRA_TYPE, type);
        action.putExtra(EXTRA_ID, ownerId);
        action.putExtra(EXTRA_OWNER_TYPE, ownerType);
        context.startActivity(action);
    }

    /**
     * Floor-mode launcher: only the mode and floor count are sent, so mOwnerId, mOwnerType and
     * mDevice keep their defaults of 0, 0 and null.
     */
    public static void actionActivityForRequest(Activity activity,int requestCode,int floorNum, int type) {
        Intent action = new Intent(activity, AclinkChooseActivity.class);
        action.putExtra(EXTRA_TYPE, type);
        action.putExtra(EXTRA_FLOOR_NUM,floorNum);
        activity.startActivityForResult(action,requestCode);
    }

    public static void actionActivityForRequest(Activity activity,int requestCode, BleDevice device, byte ownerType, long ownerId, int type) {
        Intent action = new Intent(activity, AclinkChooseActivity.class);
        action.putExtra(EXTRA_DEVICE, device);
        action.putExtra(EXTRA_TYPE, type);
        action.putExtra(EXTRA_OWNER_TYPE, ownerType);
        action.putExtra(EXTRA_ID, ownerId);
        activity.startActivityForResult(action,requestCode);
    }
    /**
     * Builds the Intent but does not start it, leaving the caller to launch it, for example with
     * its own request code.
     */
    public static Intent actionActivityForRequest(Context context ,byte ownerType, long ownerId, int type) {
        Intent action = new Intent(context, AclinkChooseActivity.class);
        action.putExtra(EXTRA_TYPE, type);
        action.putExtra(EXTRA_OWNER_TYPE, ownerType);
        action.putExtra(EXTRA_ID, ownerId);
        return action;
    }

    /**
     * Depends on parseArguments having run, since the title choice and the tips view read mType,
     * mDevice and mOwnerType; it also creates mChooseAdapter, which every loader later notifies.
     */
    private void initView() {
        mTvTips = findViewById(R.id.tv_tips);
        mListView = (ListView) findViewById(R.id.listview);
        mChooseAdapter = new AclinkChooseAdapter(this,mData);
        mListView.setAdapter(mChooseAdapter);
        // Each handled mode returns RESULT_OK with the row's name and id and finishes; only the
        // office-site mode also posts a ChooseEvent on the default EventBus before returning.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            ChooseModel model = mData.get(position);
            if (mType == TYPE_CHOOSE_COMPANY_SITE) {
                EventBus.getDefault().post(new ChooseEvent(model));
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                AclinkChooseActivity.this.setResult(Activity.RESULT_OK,intent);
                AclinkChooseActivity.this.finish();
            }else if(mType == TYPE_CHOOSE_ACLINK_GROUP){//加入门禁组
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }else if(mType == TYPE_CHOOSE_PROJECT){
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }else if(mType == TYPE_CHOOSE_BUILDING){
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                // The building row stores its floor count in the model's data slot (set to 0 when
                // the server sends none), so the caller can later launch floor mode with it.
                intent.putExtra("floorNum", (int)model.getData());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }else if(mType == TYPE_CHOOSE_FLOOR){
                Intent intent = new Intent();
                intent.putExtra("name",model.getName());
                intent.putExtra("id",model.getId());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        if (mType == TYPE_CHOOSE_COMPANY_SITE) {
            setTitle("办公地点");
        }else if(mType == TYPE_CHOOSE_ACLINK_GROUP) {
            setTitle("加入门禁组");
            // The tips view is shown only in group mode and only when a device was passed and
            // reports itself as new.
            if(mDevice != null && mDevice.isNew())
                mTvTips.setVisibility(View.VISIBLE);
        }else if(mType == TYPE_CHOOSE_OWNER_BT || mType == TYPE_CHOOSE_OWNER_QR){
            // Owner type 0 is the project (community) case, matching the owner type loadOwner
            // gives to community rows; any other value gets the company title.
            if (mOwnerType == 0) {
                setTitle("选择项目");
            }else{
                setTitle("选择公司");
            }
        }else if(mType == TYPE_CHOOSE_PROJECT){
            setTitle("所属项目");
        }else if(mType == TYPE_CHOOSE_BUILDING){
            setTitle("所属楼栋");
        }else if(mType == TYPE_CHOOSE_FLOOR){
            setTitle("所属楼层");
        }
    }

    /**
     * Cache-backed modes fill the list at once; group and building modes only start a request
     * here, and their rows appear when onRestComplete runs.
     */
    private void loadData() {
        if (mType == TYPE_CHOOSE_COMPANY_SITE) {
            loadCompanySiteCache(mOwnerId);
        }else if(mType == TYPE_CHOOSE_ACLINK_GROUP){//加入门禁组
            loadAclinkGroup();
        }else if(mType == TYPE_CHOOSE_OWNER_BT || mType == TYPE_CHOOSE_OWNER_QR){//公司或项目
            loadOwner(mDevice);
        }else if(mType == TYPE_CHOOSE_PROJECT){//所属项目
            loadProject();
        }else if(mType == TYPE_CHOOSE_BUILDING){//所属楼栋
            loadBuilding();
        }else if(mType == TYPE_CHOOSE_FLOOR) {//所属楼层
            loadFloor();
        }
    }

    /**
     * Floor ids start at 0: for mFloorNum 3 the rows get ids 0, 1 and 2, each named by its index
     * plus a floor suffix. A count of 0 still yields one row with id 0; a negative count skips
     * both branches' rows entirely and leaves the list empty.
     */
    private void loadFloor() {
        if(mFloorNum != 0) {
            for(int i = 0; i < mFloorNum; i++) {
                ChooseModel data = new ChooseModel();
                data.setId(i);
                data.setName(i + "层");
                mData.add(data);
            }
            mChooseAdapter.notifyDataSetChanged();
        }else {
            ChooseModel data = new ChooseModel();
            data.setId(0);
            data.setName(0 + "层");
            mData.add(data);
            mChooseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without adding rows when no device was passed, so owner modes need the device extra
     * even though the rows come only from the two caches.
     */
    private void loadOwner(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        List<AccessCategory> categories = new ArrayList<>();
        List<AddressModel> adds = AddressCache.getAll(this);
        List<CommunityModel> communities = CommunityCache.getAllOrderByPinyin(this);
        // Company rows come first, each with a fixed prefix on its display name and owner type 1,
        // followed by community rows with owner type 0.
        if (adds != null && adds.size() > 0) {
            for (AddressModel add : adds) {
                if(add != null) {
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setName("[公司]" + add.getDisplayName());
                    accessCategory.setId(add.getId());
                    accessCategory.setOwnerType((byte)1);
                    categories.add(accessCategory);
                }
            }
        }

        if(communities != null && communities.size() > 0) {
            for(CommunityModel community : communities) {
               if(community != null) {
                   AccessCategory accessCategory = new AccessCategory();
                   accessCategory.setName(community.getName());
                   accessCategory.setId(community.getId());
                   accessCategory.setOwnerType((byte)0);
                   categories.add(accessCategory);

               }
            }
        }
        // The list is replaced only when at least one row was built; with both caches empty, mData
        // keeps whatever it already held.
        if (categories.size() > 0){
            mData.clear();
            for (AccessCategory item : categories) {
                ChooseModel model = new ChooseModel();
                model.setName(item.getName());
                model.setId(item.getId());
                // The owner type is kept in the model's data slot so the adapter or a later reader
                // can tell company rows from project rows.
                model.setData(item.getOwnerType());
                mData.add(model);
            }
            mChooseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same community pass as loadOwner without the company rows and without needing a device.
     */
    private void loadProject() {
        List<AccessCategory> categories = new ArrayList<>();
        List<CommunityModel> communities = CommunityCache.getAllOrderByPinyin(this);

        if(communities != null && communities.size() > 0) {
            for(CommunityModel community : communities) {
               if(community != null) {
                   AccessCategory accessCategory = new AccessCategory();
                   accessCategory.setName(community.getName());
                   accessCategory.setId(community.getId());
                   accessCategory.setOwnerType((byte)0);
                   categories.add(accessCategory);

               }
            }
        }
        if (categories.size() > 0){
            mData.clear();
            for (AccessCategory item : categories) {
                ChooseModel model = new ChooseModel();
                model.setName(item.getName());
                model.setId(item.getId());
                model.setData(item.getOwnerType());
                mData.add(model);
            }
            mChooseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A progress dialog stays up until onRestComplete or onRestError hides it for this request.
     */
    private void loadAclinkGroup() {
        showProgress("加载中....");
        ListDoorGroupCommand cmd=new ListDoorGroupCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        ListDoorGroupNewRequest request = new ListDoorGroupNewRequest(this, cmd);
        // This id routes the reply to the REQUEST_NEW_GROUP case in onRestComplete.
        request.setId(REQUEST_NEW_GROUP);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadBuilding() {
        showProgress("加载中....");
        ListBuildingsForAppCommand command=new ListBuildingsForAppCommand();
        // In building mode the owner id extra is taken as the community id to query.
        command.setCommunityId(mOwnerId);
        ListBuildingsForAppRequest request = new ListBuildingsForAppRequest(this, command);
        request.setId(REQUEST_BUILDING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reads the cached address for the given id and parses its stored JSON to get the site list; a
     * site without an id is skipped and a missing name is replaced by a fixed placeholder.
     */
    private void loadCompanySiteCache(long id) {
        AddressModel addressModel = AddressCache.getAddressById(this, id);
        if (addressModel != null && !Utils.isNullString(addressModel.getAddressJson())) {
            AddressUserDTO dto = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
            String json = addressModel.getAddressJson();
            if (dto.getAddressSiteDtos() != null) {
                List<AddressSiteDTO> addressSiteDtoList = dto.getAddressSiteDtos();
                if(addressSiteDtoList != null && addressSiteDtoList.size() >0) {
                    for (AddressSiteDTO addressSiteDTO : addressSiteDtoList) {
                        if (addressSiteDTO.getId() != null) {
                            ChooseModel model = new ChooseModel();
                            model.setId(addressSiteDTO.getId());
                            model.setName(addressSiteDTO.getName() == null ? "未知" : addressSiteDTO.getName());
                            mData.add(model);
                        }
                    }
                }
            }
            // If no usable site was found, a single default row with id 0 is added so the list
            // always offers one choice; the else branch does the same when the cache has no entry
            // or no JSON.
            if (mData == null || mData.size() == 0) {
                ChooseModel model = new ChooseModel();
                model.setId(0);
                model.setName("默认地址");
                mData.add(model);
            }
            mChooseAdapter.notifyDataSetChanged();
        }else {
            ChooseModel model = new ChooseModel();
            model.setId(0);
            model.setName("默认地址");
            mData.add(model);
            mChooseAdapter.notifyDataSetChanged();
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        // Missing extras fall back to 0 (or null for the device), and later code treats those
        // values as valid, for example owner type 0 selects the project title.
        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        mOwnerId = intent.getLongExtra(EXTRA_ID, 0);
        String id = mOwnerId+"...";
        mOwnerType = intent.getByteExtra(EXTRA_OWNER_TYPE,(byte)0);
        mFloorNum = intent.getIntExtra(EXTRA_FLOOR_NUM, 0);
    }

    /**
     * Order matters: parseArguments must precede initView, which reads the mode, and initView must
     * precede loadData, because the loaders call notifyDataSetChanged on the adapter it creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_choose);
        // Registration is guarded so a second call cannot register twice; onDestroy undoes it with
        // the same check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        parseArguments();
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REQUEST_NEW_GROUP:
                hideProgress();
                if(response!=null){
                    // The cast assumes the reply type matches the request id set when the request
                    // was made.
                    ListDoorGroupResponse  r= ((ListDoorGroupNewRestResponse)response).getResponse();
                    if(r!=null){
                        List<AclinkGroupDTO> list= r.getGroup();
                        Long nextPage=r.getNextPageAnchor();
                        if(list!=null&&list.size()>0){
                            for (AclinkGroupDTO dto : list) {
                                ChooseModel model = new ChooseModel();
                                model.setId(dto.getGroupId());
                                model.setName(dto.getGroupName());
                                mData.add(model);
                            }
                        }
                    }
                    // The id 0 entry is inserted at index 0 after the server groups are added, so
                    // it is always the first row even when the server sends no groups; for two
                    // groups the list is that entry, then the groups in server order.
                    ChooseModel model = new ChooseModel();
                    model.setId(0);
                    model.setName("无");
                    mData.add(0,model);
                    mChooseAdapter.notifyDataSetChanged();
                }else{
                    return false;
                }
                break;
            // Adds one row per community with the full DTO kept as row data, and notifies the
            // adapter only when the list is non-empty.
            case REQUEST_PROJECT:
                hideProgress();
                if(response!=null){
                    ListCommunitiesByOrgIdResponse  r= ((ListCommunitiesByOrgIdRestResponse)response).getResponse();
                    if(r!=null) {
                        List<CommunityDTO> list = r.getList();
                        if(list!=null&&list.size()>0){
                            for (CommunityDTO dto : list) {
                                ChooseModel model = new ChooseModel();
                                model.setId(dto.getId());
                                model.setName(dto.getName());
                                model.setData(dto);
                                mData.add(model);
                            }
                            mChooseAdapter.notifyDataSetChanged();
                        }

                    }
                }else{
                    return false;
                }
                break;
            case REQUEST_BUILDING:
                hideProgress();
                if(response!=null){
                    ListBuildingsForAppResponse r= ((ListBuildingsForAppRestResponse)response).getResponse();
                    if(r!=null){
                        List<BuildingStatisticsForAppDTO> list=r.getResults();
                        if(list!=null&&list.size()>0){
                            for (BuildingStatisticsForAppDTO dto : list) {
                                ChooseModel model = new ChooseModel();
                                model.setId(dto.getBuildingId());
                                model.setName(dto.getBuildingName());
                                // A null floor number is stored as 0, so the click handler's int
                                // cast on the data slot reads 0 for that building rather than
                                // failing on null.
                                model.setData(dto.getFloorNumber() == null ? 0 : dto.getFloorNumber());
                                mData.add(model);
                            }
                            mChooseAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }
}
