/*
 * Shows the detail card for a family address and handles leaving the family. updateUi fills the
 * name, first site name, verification state, manager badge and an invite QR code from the
 * AddressModel and its parsed address JSON. leave() chooses its confirmation dialog from the
 * locally stored membership status, with no server lookup first. Confirming sends the leave
 * request, and its completion shows a toast and finishes through the callback. Requests run
 * through callback.executeRequest, with progress tied to the request state.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.QrCodeLandscapeActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.LeaveFamilyRequest;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.utils.Action2Router;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FamilyAddressController extends AddressController {

    /**
     * This controller is the callback for its requests, so onRestComplete tells them apart by
     * these ids.
     */
    public static final int REST_ID_LEAVE = 1;
    public static final int REST_ID_MEMBER_LIST = 2;

    /**
     * Bound in initView and read by updateUi, which would throw on them if it ran before initView.
     */
    public TextView tvName;
    public TextView tvSubName;

    public View layoutVerified;
    public View layoutVerifying;

    public ImageView ivQrCode;
    public View ivManager;

    public FamilyAddressController(Context context, ViewGroup parentView, AddressModel addressModel, Callback callback) {
        super(context, parentView, addressModel, callback);
    }

    @Override
    public void initView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSubName = (TextView) findViewById(R.id.tv_sub_name);
        layoutVerified = findViewById(R.id.layout_verified);
        layoutVerifying = findViewById(R.id.layout_verifying);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        ivManager = findViewById(R.id.iv_manager);
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_family_detail_content;
    }

    @Override
    public void leave() {
        if (addressModel == null) {
            return;
        }
        // Active members confirm an exit, and any other status, such as WAITING_FOR_APPROVAL,
        // confirms cancelling authentication. Both dialogs end in the same handleLeave call.
        switch (GroupMemberStatus.fromCode((byte) addressModel.getStatus())) {
            case ACTIVE:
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
                break;
            default:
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
                break;
        }
    }

    @Override
    public void updateUi() {
        if (addressModel == null) {
            return;
        }

        // The name comes from getName, not getDisplayName as in the company card, and the JSON
        // does not override it.
        tvName.setText(addressModel.getName());
        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        // The sub name is the first address site's name; a null DTO, or a null or empty site list,
        // hides it.
        if (addressUserDTO != null && addressUserDTO.getAddressSiteDtos() != null && CollectionUtils.isNotEmpty(addressUserDTO.getAddressSiteDtos())) {
            List<AddressSiteDTO> addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
            tvSubName.setText(addressSiteDTOs.get(0).getName());
            tvSubName.setVisibility(View.VISIBLE);
        } else {
            tvSubName.setVisibility(View.GONE);
        }

        // The status is cast to byte; every status other than WAITING_FOR_APPROVAL shows the
        // verified layout.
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

        // The invite QR carries the family id and the current user's uid from LocalPreferences as
        // inviterId. A tap opens the same url on the landscape QR screen, and the listener is set
        // again on each updateUi call.
        Action2Router.Route route = new Action2Router.Route("zl://family/d");
        route.withParam("familyId", addressModel.getId());
        route.withParam("inviterId", LocalPreferences.getUid(context));
        String url = route.build();
        ivQrCode.setImageBitmap(Encoder.createQRCodeBitmap(context, url, false, true));
        ivQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                QrCodeLandscapeActivity.actionActivity(FamilyAddressController.this.context, url, false);
            }
        });
    }

    /**
     * Sends nothing without a model or callback; otherwise asks to leave the family identified by
     * the model id.
     */
    private void handleLeave(){
        if (addressModel == null) {
            return;
        }
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        cmd.setId(addressModel.getId());
        LeaveFamilyRequest request = new LeaveFamilyRequest(context, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    private void listMembers() {
        if (addressModel == null) {
            return;
        }

        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(addressModel.getId());
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(context, cmd);
        request.setId(REST_ID_MEMBER_LIST);
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        String message;
        // Only the leave request has a case; every id returns true.
        switch (request.getId()) {
            case REST_ID_LEAVE:
                // The toast depends on the status at completion: ACTIVE gets exit success, and any
                // other status gets the other string, after which the callback finishes.
                if (GroupMemberStatus.fromCode((byte) addressModel.getStatus()) == GroupMemberStatus.ACTIVE) {
                    message = context.getString(R.string.address_exit_success);
                } else {
                    message = context.getString(R.string.meeting_main_tips0);
                }
                ToastManager.show(context, message);
                if (callback != null) {
                    callback.finish();
                }
                break;
        }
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
