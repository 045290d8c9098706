/*
 * Base for personal-center entry actions: the constructor stores the activity, setting data and
 * tab flags, then calls action(), so creating an instance performs the action at once.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public abstract class AccountBaseAction {
    protected Activity activity;
    protected boolean isIndexTab;
    protected int indexTabPosition;
    protected PersonalCenterSettingDTO data;
    public AccountBaseAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition){
        this.activity = activity;
        this.data = data;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
        action();
    }

    /**
     * Runs inside the base constructor before subclass field initializers, so overrides should use
     * only inherited fields.
     */
    protected abstract void action();
}
