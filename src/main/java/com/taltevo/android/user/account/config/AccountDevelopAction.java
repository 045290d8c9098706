/*
 * Opens the developer options screen for this entry with no access check and without reading the
 * setting data.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 开发者
 * */

public class AccountDevelopAction extends AccountBaseAction {

    public AccountDevelopAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        DeveloperOptionsActivity.action(activity);
    }
}
