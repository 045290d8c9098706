/*
 * After AUTH verification, opens the PostAndActivityOfMineFragment screen with mode value 1 and
 * the setting's name; AccountMyCollectAction passes 2 to the same call.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的发布
 */

public class AccountMyPublishAction extends AccountBaseAction {


    public AccountMyPublishAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // Returns without opening the screen when verification fails.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }
        // The name from the setting data is forwarded as the screen's second argument.
        PostAndActivityOfMineFragment.actionActivity(activity, 1, data.getName());
    }
}
