/*
 * After AUTH verification, opens the PostAndActivityOfMineFragment screen with mode value 2 and
 * the setting's name; AccountMyPublishAction opens the same screen with 1 instead.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的收藏
 */

public class AccountMyCollectAction extends AccountBaseAction {


    public AccountMyCollectAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // When verification fails nothing is opened and the mode value is never used.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }

        //我的收藏
        PostAndActivityOfMineFragment.actionActivity(activity, 2, data.getName());
    }
}
