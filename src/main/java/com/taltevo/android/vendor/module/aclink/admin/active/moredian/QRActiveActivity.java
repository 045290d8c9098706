/*
 * Collects the settings for activating a door access device and builds them into one shared
 * ThirdPartActivingCommand. onCreate reads the stored owner type and inflates either the company
 * section or the project section, then sets the command's owner id and type from the matching
 * helper. Choices come back in two ways: onActivityResult updates labels and the group id from
 * chooser screens, and EventBus handlers on the main thread set the building, floor and address id
 * on cmd. The Next button copies name, location, description and group into cmd, serializes it to
 * JSON and opens AclinkCaptureActivity with it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.TextCheckUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class QRActiveActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreate. It decides which label TextCheckUtils watches: the company address when
     * true, the project space when false.
     */
    public boolean isEnterprise;
    public String mBuildingName;
    /**
     * A single command object shared by all handlers. Each picker writes its own fields into it,
     * and the Next button sends whatever has built up.
     */
    public final ThirdPartActivingCommand cmd = new ThirdPartActivingCommand();
    /**
     * Group id from the group chooser. A value of 0 means no group was picked, and the command's
     * group is then left unset.
     */
    public long mGroupId;
    public long mBuildingId;
    /**
     * Starts at Integer.MIN_VALUE, widened to long, until onChooseBuildingEvent supplies a floor
     * number.
     */
    public long mFloorNum = Integer.MIN_VALUE;

    public static final void actionActivity(Context context) {
        Companion.actionActivity(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results or results without data change nothing.
        if (RESULT_OK == resultCode && intent != null) {
            // 19: group chosen, 21: company address chosen, 22: project space chosen
            switch (requestCode) {
                case 19:
                    // A missing id extra yields 0, which the Next button treats as no group.
                    this.mGroupId = intent.getLongExtra("id", 0);
                    TextView groupView = (TextView) findViewById(R.id.tv_group);
                    String groupName = intent.getStringExtra("name");
                    groupView.setText(groupName != null ? groupName : "");
                    return;
                // Request code 20 is not handled and ends the same way as default.
                case 20:
                default:
                    return;
                case 21:
                    // Only the label changes here. cmd's address id is set solely in
                    // onChooseEvent.
                    TextView companyAddressView = (TextView) findViewById(R.id.tv_company_address);
                    String addressName = intent.getStringExtra("name");
                    companyAddressView.setText(addressName != null ? addressName : "");
                    return;
                case 22:
                    String buildingName = intent.getStringExtra("buildingName");
                    if (buildingName == null) {
                        buildingName = "";
                    }
                    String floorName = intent.getStringExtra("floorName");
                    if (floorName == null) {
                        floorName = "";
                    }
                    TextView projectSpaceView = (TextView) findViewById(R.id.tv_project_space);
                    // Joins building and floor with a space. For example, "B3" and "2F" give "B3
                    // 2F"; if both extras are missing, the label shows a single space.
                    projectSpaceView.setText(buildingName + ' ' + floorName);
                    return;
            }
        }
    }

    /**
     * Runs on the main thread, so the location label can be updated directly. Null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddressEvent(Address address) {
        if (address != null) {
            TextView textView = (TextView) findViewById(R.id.tv_location);
            textView.setText(address.getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChooseBuildingEvent(ChooseBuildingEvent chooseBuildingEvent) {
        // Copies the chosen building into the fields and into cmd. The floor number goes into cmd
        // as its decimal string, so 5 becomes "5".
        if (chooseBuildingEvent != null) {
            this.mBuildingName = chooseBuildingEvent.getBuildingName();
            this.mBuildingId = chooseBuildingEvent.getBuildingId();
            this.mFloorNum = chooseBuildingEvent.getFloorNum();
            this.cmd.setBuilidngId(chooseBuildingEvent.getBuildingId());
            this.cmd.setFloorNum(String.valueOf(chooseBuildingEvent.getFloorNum()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChooseEvent(ChooseEvent chooseEvent) {
        if (chooseEvent != null) {
            // Only the chosen model's id goes into cmd, and no label is updated here.
            this.cmd.setAddressId(chooseEvent.getChooseModel().getId());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aclink_layout_ac_activity_qr_active);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).keyboardEnable(true, 36).init();
        // The owner type comes from Stash as an int, defaulting to the enterprise code, and is
        // narrowed to a byte for fromCode.
        byte ownerTypeCode = (byte) Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.getCode().byteValue());
        AclinkValueOwnerType fromCode = AclinkValueOwnerType.fromCode(ownerTypeCode);
        // When fromCode returns null, neither stub is inflated and cmd's owner fields stay unset.
        if (fromCode != null) {
            switch (fromCode) {
                case ENTERPRISE:
                    this.isEnterprise = true;
                    ((ViewStub) findViewById(R.id.stub_company)).inflate();
                    TextView textView = (TextView) findViewById(R.id.tv_relative_company);
                    textView.setText(WorkbenchHelper.getCompanyName());
                    this.cmd.setOwnerId(WorkbenchHelper.getOrgId());
                    this.cmd.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());
                    ((LinearLayout) findViewById(R.id.company_address_container)).setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            // Passes the owner type and id set above, with 1 as the last argument.
                            // The chooser's result comes back as request 21.
                            byte ownerType = QRActiveActivity.this.cmd.getOwnerType();
                            long ownerId = QRActiveActivity.this.cmd.getOwnerId();
                            Intent intent = AclinkChooseActivity.actionActivityForRequest(QRActiveActivity.this, ownerType, ownerId, 1);
                            QRActiveActivity.this.startActivityForResult(intent, 21);
                        }
                    });
                    break;
                case COMMUNITY:
                    this.isEnterprise = false;
                    ((ViewStub) findViewById(R.id.stub_project)).inflate();
                    TextView textView2 = (TextView) findViewById(R.id.tv_relative_project);
                    textView2.setText(CommunityHelper.getCommunityName());
                    this.cmd.setOwnerId(CommunityHelper.getCommunityId());
                    this.cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
                    ((LinearLayout) findViewById(R.id.project_space_container)).setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            // Opens the space search for the current community id with a
                            // bottom-slide transition. Its result comes back as request 22.
                            Intent intent = new Intent(QRActiveActivity.this, SearchSpaceActivity.class);
                            long ownerId = QRActiveActivity.this.cmd.getOwnerId();
                            intent.putExtra("communityId", ownerId);
                            QRActiveActivity.this.startActivityForResult(intent, 22);
                            QRActiveActivity.this.overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit);
                        }
                    });
                    break;
            }
        }
        // Caps the name field at 16 through ValidatorUtil.lengthFilter, passing the message to
        // show.
        ValidatorUtil.lengthFilter(this, (CleanableEditText) findViewById(R.id.et_name), 16, "不超过16个字");
        ((LinearLayout) findViewById(R.id.location_container)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The location label is filled by onAddressEvent, not by an activity result here.
                LocateAddressActivity.actionActivity(QRActiveActivity.this, new Bundle(), false);
            }
        });
        ((SubmitMaterialButton) findViewById(R.id.btn_next)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Works on the shared cmd itself, so fields set earlier by the pickers are kept in
                // what is sent.
                ThirdPartActivingCommand command = QRActiveActivity.this.cmd;
                command.setDoorType(DoorAccessType.MOREDIAN.getCode());
                CleanableEditText nameEdit = (CleanableEditText) QRActiveActivity.this.findViewById(R.id.et_name);
                // The name is always set, even when empty, while location and description are set
                // only when Utils.isNullString says they hold text.
                command.setName(String.valueOf(nameEdit.getText()));
                TextView locationView = (TextView) QRActiveActivity.this.findViewById(R.id.tv_location);
                if (!Utils.isNullString(locationView.getText().toString())) {
                    command.setAddress(locationView.getText().toString());
                }
                CleanableEditText descEdit = (CleanableEditText) QRActiveActivity.this.findViewById(R.id.et_desc);
                if (!Utils.isNullString(String.valueOf(descEdit.getText()))) {
                    command.setDescription(String.valueOf(descEdit.getText()));
                }
                // Zero is the "none chosen" value from onActivityResult, so the group is sent only
                // after a real pick.
                if (QRActiveActivity.this.mGroupId != 0L) {
                    command.setGroupId(QRActiveActivity.this.mGroupId);
                }
                // The whole command travels as a JSON string. The three booleans are passed
                // unchanged to AclinkCaptureActivity.
                AclinkCaptureActivity.actionActivity(QRActiveActivity.this, false, true, true, GsonHelper.toJson(command));
            }
        });
        ((LinearLayout) findViewById(R.id.group_container)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                byte ownerType = QRActiveActivity.this.cmd.getOwnerType();
                long ownerId = QRActiveActivity.this.cmd.getOwnerId();
                // Uses the request overload with 19, the code onActivityResult treats as a group
                // choice, and null for the third argument.
                AclinkChooseActivity.actionActivityForRequest(QRActiveActivity.this, 19, null, ownerType, ownerId, 2);
            }
        });
        // Built after the switch because isEnterprise is only known then. It watches the name
        // field together with the required location label and reports whether both are complete.
        new TextCheckUtils((CleanableEditText) findViewById(R.id.et_name), (TextView) findViewById(this.isEnterprise ? R.id.tv_company_address : R.id.tv_project_space)).setOnCompleteListener(new TextCheckUtils.OnCompleteListener() {
            @Override
            public final void isComplete(boolean complete) {
                QRActiveActivity.updateNextButtonState(QRActiveActivity.this, complete);
            }
        });
    }

    /**
     * Maps completeness to the button state: 1 when complete, 0 otherwise.
     */
    public static final void updateNextButtonState(QRActiveActivity activity, boolean complete) {
        if (complete) {
            ((SubmitMaterialButton) activity.findViewById(R.id.btn_next)).updateState(1);
        } else {
            ((SubmitMaterialButton) activity.findViewById(R.id.btn_next)).updateState(0);
        }
    }

    /**
     * Launcher used by the static actionActivity. It starts the screen with no extras.
     */
    public static final class Companion {
        public Companion() {
        }

        public final void actionActivity(Context context) {
            Intent intent = new Intent(context, QRActiveActivity.class);
            context.startActivity(intent);
        }
    }
}
