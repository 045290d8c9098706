/*
 * After AUTH verification, opens MyTaskApplyActivity with a null second argument and the setting's
 * name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的申请
 */

public class AccountMyApplyAction extends AccountBaseAction {


    public AccountMyApplyAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // A failed check returns before the activity is started.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }
        // Only the setting's name is read from data; its link URL plays no part.
        MyTaskApplyActivity.actionActivity(activity, null, data.getName());
    }
}
