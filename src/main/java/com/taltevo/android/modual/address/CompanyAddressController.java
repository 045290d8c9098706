/*
 * Shows the detail card for a company or property-management organization and drives leaving it.
 * updateUi fills the name, sub name, verification state, manager badge and a join QR code from the
 * AddressModel and its parsed address JSON. Leaving takes two round trips. leave() starts a role
 * lookup (REST_ID_ROLE), and onRestComplete picks a confirmation dialog from the returned role.
 * Confirming sends the leave request (REST_ID_LEAVE), whose completion shows a toast and finishes
 * through the callback. Requests run through callback.executeRequest, and onRestStateChanged shows
 * or hides progress.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.QrCodeLandscapeActivity;
import com.taltevo.android.modual.address.rest.GetUserOrganizationRoleRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.OrganizationExtraInfo;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.GetUserOrganizationRoleRestResponse;
import com.taltevo.rest.organization.GetUserOrganizationRolesCommand;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.organization.UserOrganizationRoleDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.UserEnterpriseRole;
import com.taltevo.utils.Action2Router;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CompanyAddressController extends AddressController {

    /**
     * Both requests use this controller as their callback, so onRestComplete tells them apart by
     * these ids.
     */
    public static final int REST_ID_LEAVE = 1;
    public static final int REST_ID_ROLE = 2;

    /**
     * Bound in initView and read by updateUi; updateUi would throw on these if it ran before
     * initView.
     */
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvSubName;

    public View layoutVerified;
    public View layoutVerifying;

    public ImageView ivQrCode;
    public View ivManager;

    public CompanyAddressController(Context context, ViewGroup parentView, AddressModel addressModel, Callback callback) {
        super(context, parentView, addressModel, callback);
    }

    @Override
    public void initView() {
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSubName = (TextView) findViewById(R.id.tv_sub_name);
        layoutVerified = findViewById(R.id.layout_verified);
        layoutVerifying = findViewById(R.id.layout_verifying);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        ivManager = findViewById(R.id.iv_manager);
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_company_detail_content;
    }

    @Override
    public void leave() {
        getUserRoleReq();
    }

    @Override
    public void updateUi() {
        // With no model, nothing is shown and the views keep whatever they held.
        if (addressModel == null) {
            return;
        }

        // Sets defaults first: the plain company icon and the model's display name. Both are
        // overwritten below when the address JSON parses to a DTO.
        ivIcon.setImageResource(R.drawable.certification_details_company_icon);
        tvName.setText(addressModel.getDisplayName());

        // When parsing yields null, the defaults stay and tvSubName keeps its previous visibility.
        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        if (addressUserDTO != null) {
            tvName.setText(addressUserDTO.getName());

            tvSubName.setVisibility(View.VISIBLE);
            OrganizationExtraInfo organizationExtraInfo = addressUserDTO.getOrganizationExtraInfo();
            // PM organizations get the management icon and a sub name formatted with the community
            // count, where a null count is shown as 0.
            if (organizationExtraInfo != null && OrganizationType.fromCode(organizationExtraInfo.getOrganizationType()) == OrganizationType.PM) {
                ivIcon.setImageResource(R.drawable.certification_details_management_corporation_icon);
                tvSubName.setText(context.getString(R.string.address_pm_manager_company, organizationExtraInfo.getCommunityCount() == null ? 0 : organizationExtraInfo.getCommunityCount()));
            } else {
                // Otherwise the sub name is the first community's name; an empty list or a null
                // first entry hides it instead.
                List<CommunityInfoDTO> communityInfoDTOs = addressUserDTO.getCommunityInfoDtos();
                if (CollectionUtils.isNotEmpty(communityInfoDTOs)) {
                    CommunityInfoDTO communityInfoDTO = communityInfoDTOs.get(0);
                    if (communityInfoDTO != null) {
                        tvSubName.setText(communityInfoDTO.getName());
                    } else {
                        tvSubName.setVisibility(View.GONE);
                    }
                } else {
                    tvSubName.setVisibility(View.GONE);
                }
            }
        }

        // The status is cast to byte before lookup; every status other than WAITING_FOR_APPROVAL
        // shows the verified layout.
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode((byte) addressModel.getStatus());
        if (groupMemberStatus == GroupMemberStatus.WAITING_FOR_APPROVAL) {
            layoutVerified.setVisibility(View.GONE);
            layoutVerifying.setVisibility(View.VISIBLE);
        } else {
            layoutVerified.setVisibility(View.VISIBLE);
            layoutVerifying.setVisibility(View.GONE);
        }
        // The manager badge shows only when managerFlag equals the TRUE code as a byte.
        if (addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            ivManager.setVisibility(View.VISIBLE);
        } else {
            ivManager.setVisibility(View.GONE);
        }

        // The QR bitmap encodes a join-organization route carrying this organization's id. The tap
        // listener is set again on each updateUi call, so it opens the landscape QR screen with
        // the current url.
        Action2Router.Route route = new Action2Router.Route("zl://address/join-organization");
        route.withParam("organizationId", addressModel.getId());
        String url = route.build();
        ivQrCode.setImageBitmap(Encoder.createQRCodeBitmap(context, url, false, true));
        ivQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                QrCodeLandscapeActivity.actionActivity(CompanyAddressController.this.context, url, false);
            }
        });
    }

    /**
     * Sends nothing when there is no model or no callback; otherwise asks for the user's role in
     * this organization.
     */
    private void getUserRoleReq() {
        if (addressModel == null) {
            return;
        }
        GetUserOrganizationRolesCommand cmd = new GetUserOrganizationRolesCommand();
        cmd.setOrganizationId(addressModel.getId());
        GetUserOrganizationRoleRequest request = new GetUserOrganizationRoleRequest(context, cmd);
        request.setId(REST_ID_ROLE);
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    /**
     * Sends the leave call with the model id as the enterprise id; it is reached only from a
     * confirmed dialog.
     */
    private void handleLeave(){
        if (addressModel == null) {
            return;
        }
        LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
        cmd.setEnterpriseId(addressModel.getId());
        LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(context, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                String message;
                // The toast depends on the model status at completion time: an ACTIVE member gets
                // the exit-success string, and any other status gets the other string.
                if (GroupMemberStatus.fromCode((byte) addressModel.getStatus()) == GroupMemberStatus.ACTIVE) {
                    message = context.getString(R.string.address_exit_success);
                } else {
                    message = context.getString(R.string.meeting_main_tips0);
                }
                ToastManager.show(context, message);
                // Finishing happens after the toast, so the message is queued before the screen
                // closes.
                if (callback != null) {
                    callback.finish();
                }
                break;
            case REST_ID_ROLE:
                UserOrganizationRoleDTO dto = ((GetUserOrganizationRoleRestResponse) response).getResponse();
                // A null role payload shows no dialog, so no leave request is sent.
                if (dto == null) {
                    break;
                }
                // Application and system managers see the same exit confirmation as ordinary
                // members. A null or unmatched role falls through to the last branch, because
                // equals(null) is false.
                if (UserEnterpriseRole.APPLICATION_MANAGER.getRole().equals(dto.getRole())
                        || UserEnterpriseRole.SYSTEM_MANAGER.getRole().equals(dto.getRole())) {
                    new ActionPanelDialog.Builder((Activity) context)
                            .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem(context.getString(R.string.address_exit), ActionPanelDialog.Item.OperationStyle.WARN))
                            .setTitle(context.getString(R.string.address_exit_tip))
                            .setDismissAfterClick(true)
                            .setItemClickListener(new OnActionPanelItemClickListener() {
                                @Override
                                public void onMildClick(ActionPanelDialog.Item item) {
                                    handleLeave();
                                }
                            })
                            .show();
                } else if (UserEnterpriseRole.SUPER_MANAGER.getRole().equals(dto.getRole())) {
                    // Super managers get an information alert only; its button has a null
                    // listener, so it just dismisses and no leave request is sent.
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.address_super_user_exit_title)
                            .setMessage(R.string.address_super_user_exit_tip)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create()
                            .show();
                } else if (UserEnterpriseRole.ORDINARY_ROLE.getRole().equals(dto.getRole())) {
                    new ActionPanelDialog.Builder((Activity) context)
                            .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem(context.getString(R.string.address_exit), ActionPanelDialog.Item.OperationStyle.WARN))
                            .setTitle(context.getString(R.string.address_exit_tip))
                            .setDismissAfterClick(true)
                            .setItemClickListener(new OnActionPanelItemClickListener() {
                                @Override
                                public void onMildClick(ActionPanelDialog.Item item) {
                                    handleLeave();
                                }
                            })
                            .show();
                } else {
                    // Any other role is asked to confirm cancelling authentication, which sends
                    // the same leave request.
                    new ActionPanelDialog.Builder((Activity) context)
                            .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem(context.getString(R.string.confirm), ActionPanelDialog.Item.OperationStyle.WARN))
                            .setTitle(context.getString(R.string.address_cancel_auth_tip))
                            .setDismissAfterClick(true)
                            .setItemClickListener(new OnActionPanelItemClickListener() {
                                @Override
                                public void onMildClick(ActionPanelDialog.Item item) {
                                    handleLeave();
                                }
                            })
                            .show();
                }
                break;
        }
        // Returns true for every request id, including ids with no case here.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Returns false for every error; this class takes no action of its own on failures.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while RUNNING and hidden on QUIT or DONE; other states are ignored.
        switch (state) {
            case RUNNING:
                if (callback != null) {
                    callback.showProgress();
                }
                break;
            case QUIT:
            case DONE:
                if (callback != null) {
                    callback.hideProgress();
                }
                break;
        }
    }
}
