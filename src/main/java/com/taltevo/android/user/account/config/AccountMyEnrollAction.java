/*
 * Once the AUTH check passes, opens EnrollOfMineActivity with the setting's name instead of
 * following a link URL.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的活动
 */

public class AccountMyEnrollAction extends AccountBaseAction {


    public AccountMyEnrollAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // A failed check returns before the activity is launched.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }
        // Only the setting's name is taken from data here.
        EnrollOfMineActivity.actionActivity(activity, data.getName());
    }
}
