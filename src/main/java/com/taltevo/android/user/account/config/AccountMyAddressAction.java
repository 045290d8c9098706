/*
 * Once AUTH verification passes, opens the address screen through AddressOpenHelper, passing the
 * setting's name; no link URL is used.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的地址
 */

public class AccountMyAddressAction extends AccountBaseAction {

    public AccountMyAddressAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    protected void action() {
        // Stops without opening anything when verification fails.
        if (!AccessController.verify(activity, Access.AUTH)) {
            return ;
        }
        // The setting's name is the only value taken from data here.
        AddressOpenHelper.actionActivity(activity, data.getName());
    }


}
