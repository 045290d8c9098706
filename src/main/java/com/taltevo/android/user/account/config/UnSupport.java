/*
 * Fallback action that shows a fixed toast message, with no access check and no use of the setting
 * data.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 不支持的类型
 * */

public class UnSupport extends AccountBaseAction {

    public UnSupport(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        ToastManager.show(activity, "不支持的跳转");
    }
}
