/*
 * Collects the details of a door-access device that is about to be activated, checks them, and
 * passes a serialized DoorAccessActivingV2Command to a Bluetooth or a QR next-step screen.
 * onCreate reads the device and activation type from the launch intent. It chooses enterprise or
 * community ownership from a stashed owner type and embeds the matching relative fragment.
 * EventBus subscribers and onActivityResult fill the shared fields (location, group, building,
 * floor, site, alid type) as picks come back, and the next button reads those fields only when
 * clicked. A successful ActiveResultEvent closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AclinkActiveActivity1 extends BaseFragmentActivity {
    private static final String KEY_BLE_DEVICE = "ble_device";
    private static final String KEY_ACTIVE_TYPE = "active_type";

    /**
     * Activation mode from the intent: 1 selects Bluetooth and 2 selects QR. Any other value
     * leaves the title and tips unset and takes the QR branch on submit, because that branch is a
     * plain else.
     */
    public int mActiveType;
    public TextView mTvActiveTips;
    public CleanableEditText mEtName;
    public CleanableEditText mEtDesc;
    public BleDevice mBleDevice;
    public String mLocationAddress;
    public TextView mTvLocation;
    public TextView mTvGroup;
    /**
     * Zero means no group was picked, and the command then leaves its group id unset.
     */
    public long mGroupId;

    public TextView mTvRelativeTitle;
    public TextView mTvRelative;
    /**
     * Ownership starts from the stash in onCreate. For a community owner, a zero id blocks both
     * the group chooser and submission.
     */
    public byte mOwnerType;
    public long mOwnerId;

    public long mBuildingId;
    public String mBuildingName;
    /**
     * Integer.MIN_VALUE is the "no floor chosen" sentinel that the community check on submit looks
     * for, so a building event must supply a floor before activation can go ahead.
     */
    public long mFloorNum = Integer.MIN_VALUE;
    /**
     * -1 means no office site yet. Only non-community owners are blocked on it, and it may be
     * preset by the address scan in onCreate.
     */
    public long mCompanySiteId = -1;
    public String mCompanyName;

    /**
     * Zero means unset, and the command's communal level is then left alone.
     */
    public byte mAlidType = 0;

    /**
     * Starts the screen without expecting a result. The device may be null for QR activation,
     * since only mode 1 rejects a missing device on submit.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, int type) {
        Intent intent = new Intent(context, AclinkActiveActivity1.class);
        intent.putExtra(KEY_BLE_DEVICE, bleDevice);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Only a non-null event that reports success closes the form, so a failed result leaves the
     * entered data in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 19 matches the group chooser launched from the group row. Cancelled results
        // leave the earlier group id and label untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19:
                    // The id defaults to 0, the same value that later means "no group".
                    mGroupId = data.getLongExtra("id", 0);
                    mTvGroup.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    /**
     * Any Address posted on the bus replaces the location. Its text becomes the command's address,
     * which stays null if nothing arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        if (address != null) {
            mLocationAddress = address.getAddress();
            mTvLocation.setText(mLocationAddress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAlidTypeEvent(ChooseAlidTypeEvent event) {
        // An id of 0 is ignored, so once a type is set, later events can replace it but never
        // clear it.
        if (event != null && event.getId() != 0) {
            mAlidType = event.getId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBuildingEvent(ChooseBuildingEvent event) {
        // All three building fields are overwritten together. The name is used only in the QR
        // summary model, and the id and floor go into the command.
        if (event != null) {
            this.mBuildingName = event.getBuildingName();
            this.mBuildingId = event.getBuildingId();
            this.mFloorNum = event.getFloorNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseEvent event) {
        if (event != null) {
            // Only the site id is taken here, so mCompanyName keeps whatever the onCreate scan
            // found.
            this.mCompanySiteId = event.getChooseModel().getId();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        Intent intent = getIntent();
        // Either extra may be absent. The device then stays null and the type becomes 0.
        mBleDevice = intent.getParcelableExtra(KEY_BLE_DEVICE);
        mActiveType = intent.getIntExtra(KEY_ACTIVE_TYPE, 0);
        mTvActiveTips = findViewById(R.id.tv_active_tips);
        // Title and tip text depend on the activation mode.
        if (mActiveType == 1) {
            setTitle("蓝牙激活");
            mTvActiveTips.setText("请在下方完善待激活门禁信息，稍后将通过蓝牙激活门禁。");
        } else if (mActiveType == 2) {
            setTitle("扫码激活");
            mTvActiveTips.setText("请在下方完善待激活门禁信息，稍后将通过门禁读头反扫二维码进行激活。");
        }
        mEtName = findViewById(R.id.et_name);
        // Limits the name to 26 characters and shows the given hint when the limit is hit.
        ValidatorUtil.lengthFilter(this, mEtName, 26, "不超过26个字");
        LinearLayout lLocation = findViewById(R.id.location_container);
        mTvLocation = findViewById(R.id.tv_location);
        lLocation.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                LocateAddressActivity.actionActivity(AclinkActiveActivity1.this, new Bundle(), false);
            }
        });

        mEtDesc = findViewById(R.id.et_desc);
        LinearLayout lGroup = findViewById(R.id.group_container);
        mTvGroup = findViewById(R.id.tv_group);
        lGroup.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Community owners must have an owner id before choosing a group, while other
                // owner types open the chooser even with a zero id. Both paths use request code
                // 19, which onActivityResult handles.
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode().byteValue()) {
                    if (mOwnerId == 0) {
                        ToastManager.show(AclinkActiveActivity1.this, "请先选择所属关系");
                    } else {
                        AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity1.this, 19, mBleDevice, mOwnerType, mOwnerId, 2);
                    }
                } else {
                    AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity1.this, 19, mBleDevice, mOwnerType, mOwnerId, 2);
                }
            }
        });

        mTvRelativeTitle = findViewById(R.id.tv_relative_title);
        mTvRelative = findViewById(R.id.tv_relative);
        // The stash value is narrowed to a byte and falls back to the enterprise code when nothing
        // is stored.
        mOwnerType = (byte) Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.getCode().byteValue());
        // Enterprise ownership takes the current organization's name and id and shows the
        // enterprise relative fragment.
        if (mOwnerType == AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()) {
            mTvRelativeTitle.setText("所属公司");
            mTvRelative.setText(OrganizationHelper.getName());
            mOwnerId = OrganizationHelper.getOrganizationId();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.select_relative_container,
                            RelativeEnterpriseFragment.newInstance(mOwnerId, mOwnerType))
                    .commit();
        } else if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode().byteValue()) {
            // The owner id must be set before the fragment is created, because it is passed into
            // newInstance.
            this.mOwnerId = CommunityHelper.getCommunityId();
            mTvRelativeTitle.setText("所属项目");
            mTvRelative.setText(CommunityHelper.getCommunityName());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.select_relative_container, RelativeCommunityFragment.newInstance(mOwnerId, mOwnerType))
                    .commit();
            // Presets the office site from cached community addresses. Each ACTIVE entry whose
            // manager flag is TRUE overwrites the previous one and the loop never breaks, so with
            // qualifying entries A then B, B's id and name win. Waiting entries, and active ones
            // without the flag, leave the -1 sentinel untouched.
            List<AddressModel> companyList = AddressCache.getAddressesByCommunity(mOwnerId);
            if (CollectionUtils.isNotEmpty(companyList)) {
                for (AddressModel address : companyList) {
                    if (address != null) {
                        if (address.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                            if (address.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                                this.mCompanySiteId = address.getId();
                                this.mCompanyName = address.getName();
                            }
                        } else if (address.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()) {
                            continue;
                        } else if (address.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                            continue;
                        }
                    }
                }
            }
        }

        TextView tvNext = findViewById(R.id.btn_next);
        tvNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Bluetooth activation needs a device object to hand on, while QR activation can
                // go ahead without one.
                if (mActiveType == 1 && mBleDevice == null) {
                    ToastManager.showToastShort(AclinkActiveActivity1.this, "门禁为空");
                    return;
                }

                String inputName = mEtName.getText().toString().trim();
                String inputDesc = mEtDesc.getText().toString().trim();
                if (Utils.isNullString(inputName)) {
                    ToastManager.showToastShort(AclinkActiveActivity1.this, "门禁名称不能为空");
                    return;
                }
                // Checks run in order and stop at the first failure with a toast. A community
                // owner needs an owner, then a building, then a floor. Any other owner needs an
                // owner and then an office site.
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode().byteValue()) {
                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, "请选择所属关系");
                        return;
                    } else if (mBuildingId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, "请选择所属楼栋");
                        return;
                    } else if (mFloorNum == Integer.MIN_VALUE) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, "请选择所属楼层");
                        return;
                    }
                } else {
                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, "请选择所属关系");
                        return;
                    } else if (mCompanySiteId == -1) {
                        ToastManager.show(AclinkActiveActivity1.this, "请选择办公地点");
                        return;
                    }
                }
                DoorAccessActivingV2Command command = new DoorAccessActivingV2Command();
                // The hardware id is set only from a non-empty MAC. The firmware version falls
                // back to the literal below when there is no device or it reports no version.
                if (mBleDevice != null && !TextUtils.isEmpty(mBleDevice.getMac())) {
                    command.setHardwareId(mBleDevice.getMac());
                }
                if (mBleDevice != null && !TextUtils.isEmpty(mBleDevice.getVersion())) {
                    command.setFirwareVer(mBleDevice.getVersion());
                } else {
                    command.setFirwareVer("3.0.1.8");
                }
                // The trimmed name fills both the name and the display name.
                command.setName(inputName);
                command.setDisplayName(inputName);
                if (!Utils.isNullString(inputDesc)) {
                    command.setDescription(inputDesc);
                }

                // This stays null if no location was chosen.
                command.setAddress(mLocationAddress);
                if (mGroupId != 0) {
                    command.setGroupId(mGroupId);
                }
                command.setOwnerType(mOwnerType);
                command.setOwnerId(mOwnerId);
                // Community commands also carry the building and the floor as text, so floor 3
                // becomes "3". Both branches send the site id and any non-zero communal level.
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode().byteValue()) {
                    command.setBuilidngId(mBuildingId);
                    command.setFloorNum(String.valueOf(mFloorNum));
                    command.setAddressId(mCompanySiteId);
                    if (mAlidType != 0) {
                        command.setCommunalLevel(mAlidType);
                    }
                } else {
                    command.setAddressId(mCompanySiteId);
                    if (mAlidType != 0) {
                        command.setCommunalLevel(mAlidType);
                    }
                }

                // The Bluetooth path passes the device along with the command JSON. The QR path
                // also builds an ActiveModel summary and passes both as JSON.
                if (mActiveType == 1) {//bluetooth
                    AclinkActiveBtNextActivity.actionActivity(AclinkActiveActivity1.this, mBleDevice, GsonHelper.toJson(command));
                } else {//qr
                    ActiveModel activeModel;
                    if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode().byteValue()) {
                        activeModel = new ActiveModel();
                        activeModel.ownerId = mOwnerId;
                        activeModel.ownerType = mOwnerType;
                        // The enterprise name is read back from the relative label set in
                        // onCreate, and the floor gets a unit suffix, so floor 3 becomes "3层".
                        activeModel.enterpriseName = mTvRelative.getText().toString();
                        activeModel.companyName = mCompanyName;
                        activeModel.buildingName = mBuildingName;
                        activeModel.floorNum = mFloorNum + "层";
                        activeModel.alidType = mAlidType;
                    } else {
                        activeModel = new ActiveModel();
                        activeModel.ownerId = mOwnerId;
                        activeModel.ownerType = mOwnerType;
                        // Non-community summaries carry an empty site string and no building or
                        // floor details.
                        activeModel.companySite = "";
                        activeModel.alidType = mAlidType;
                    }
                    AclinkActiveQrNextActivity1.actionActivity(AclinkActiveActivity1.this, GsonHelper.toJson(command), GsonHelper.toJson(activeModel));
                }
            }
        });
    }
}
