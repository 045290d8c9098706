/*
 * Redirects to the setting's link URL for this entry, but only after AUTH verification succeeds.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 发票
 * */

public class AccountInvoiceAction extends AccountBaseAction {

    public AccountInvoiceAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // Failed verification ends the action before any redirect.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }

        // Without setting data there is no URL, so nothing is opened.
        if (null != data) {
            UrlHandler.redirect(activity, data.getLinkUrl());
        }
    }
}
