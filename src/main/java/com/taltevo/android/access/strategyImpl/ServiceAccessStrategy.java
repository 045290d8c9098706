/*
 * Decides whether the user may use services, based on the launchpad type and the membership status
 * of the current address. Launchpad types 0 and 1 pass with no checks. Any other type needs at
 * least one cached address and a current address whose status is ACTIVE. In each failing case a
 * dialog is shown and false is returned at once, without waiting for the user. The dialog's
 * buttons then re-run the AUTH check and, if it passes, open the address screen.
 */
package com.taltevo.android.access.strategyImpl;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.access.AccessStrategyBase;
import com.taltevo.android.access.IAccessStrategy;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.group.GroupMemberStatus;

/**
 * 访问服务的权限验证
 */
public class ServiceAccessStrategy extends AccessStrategyBase implements IAccessStrategy {

    /**
     * AccessController creates this class reflectively through exactly this (Context, String)
     * constructor.
     */
    public ServiceAccessStrategy(Context context, String redundancy) {
        super(context, redundancy);
    }

    @Override
    public boolean accessStrategy() {
        // Starts true, so types 0 and 1 and an ACTIVE current address all fall through to a pass.
        boolean pass = true;
        switch (ContextHelper.getCurrentLaunchpadType()) {
            case 0:
            case 1:
                break;
            default:
                // No cached addresses means the user is asked to verify. The AlertDialog is built
                // on the given Context, so that Context must be able to host a window, such as an
                // Activity.
                if (AddressCache.getCount(context) == 0) {
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.prompt_dialog_title))
                            .setMessage(context.getString(R.string.access_need_verify))
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {

                                // Cancel only dismisses the dialog, and the access stays denied.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Login is required first. If the user is not logged in,
                                    // AuthAccessStrategy starts the logon flow and the address
                                    // screen is not opened.
                                    if (AccessController.verify(ServiceAccessStrategy.this.context, Access.AUTH)) {
                                        AddressOpenHelper.actionActivity(ServiceAccessStrategy.this.context);
                                    }
                                }
                            })
                            .create()
                            .show();
                    // show() does not block, so this false is returned before the user answers,
                    // and no button changes the result.
                    pass = false;
                } else {
                    // At least one address is cached, so the check moves to the one currently
                    // selected.
                    AddressModel currentAddressModel = AddressHelper.getCurrent();
                    // A null current address, or a status other than ACTIVE and the two waiting
                    // states, is treated as unverified.
                    if (null == currentAddressModel
                            || (currentAddressModel.getStatus() != GroupMemberStatus.ACTIVE.getCode()
                            && currentAddressModel.getStatus() != GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode() && currentAddressModel.getStatus() != GroupMemberStatus.WAITING_FOR_APPROVAL.getCode())) {
                        // The unverified case uses a different message and confirm label from the
                        // no-address dialog but has the same follow-up.
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.prompt_dialog_title))
                                .setMessage(context.getString(R.string.access_verify_need_verify))
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton(R.string.access_verify_confirm, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same follow-up as the no-address case: the login check,
                                        // then the address screen.
                                        if (AccessController.verify(ServiceAccessStrategy.this.context, Access.AUTH)) {
                                            AddressOpenHelper.actionActivity(ServiceAccessStrategy.this.context);
                                        }
                                    }
                                })
                        .create()
                        .show();
                        // Denied immediately. The dialog only offers a path to verification.
                        pass = false;
                    } else if (currentAddressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                        // pass
                    } else if (currentAddressModel.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode() || currentAddressModel.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                        // The application is still pending. The negative button lets the user view
                        // the application after the login check, and the positive button only
                        // closes the dialog.
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.prompt_dialog_title))
                                .setMessage(context.getString(R.string.access_verify_need_waiting))
                                .setNegativeButton(R.string.access_verify_view_apply, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reuses the address screen to show the pending
                                        // application, again only after AUTH passes.
                                        if (AccessController.verify(ServiceAccessStrategy.this.context, Access.AUTH)) {
                                            AddressOpenHelper.actionActivity(ServiceAccessStrategy.this.context);
                                        }
                                    }
                                })
                                .setPositiveButton(R.string.access_verify_known, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Just close
                                    }
                                })
                                .create()
                                .show();
                        // A pending application still blocks access until its status becomes
                        // ACTIVE.
                        pass = false;
                    }
                }
        }
        // Only types 0 and 1 with no checks, or an ACTIVE current address, reach here with true.
        return pass;
    }
}
