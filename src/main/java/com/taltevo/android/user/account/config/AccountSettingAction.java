/*
 * After the AUTH check, opens the settings screen with the setting's name; only for an entry
 * placed on an index tab does it also log a navigation click with that tab's position.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 设置
 */

public class AccountSettingAction extends AccountBaseAction {

    public AccountSettingAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // Failed verification ends the action before either the screen launch or the log.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }
        SettingsFragment.actionActivity(activity, data.getName());
        // Runs after the launch; outside an index tab nothing is logged and indexTabPosition is
        // not read.
        if (isIndexTab) {
            StatisticsUtils.logNavigationClick("Settings", indexTabPosition);
        }
    }
}
