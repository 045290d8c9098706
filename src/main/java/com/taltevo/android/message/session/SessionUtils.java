/*
 * Starts the member picker for a new chat, chosen by address type. A family address opens the
 * family member chooser; any other address opens the multi-choose contacts screen. Both are keyed
 * by the address id and return to requestCode. Nothing happens when addressModel is null.
 */
package com.taltevo.android.message.session;

import android.app.Activity;

import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.family.FamilyMemberChooseFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;

public class SessionUtils {
    //多选选择用户
    public static void pickMemberForNewSession(Activity activity, int requestCode, AddressModel addressModel, ArrayList<String> selectedUidIntList){

        if (addressModel != null){
            if (addressModel.getType() == AddressUserType.FAMILY.getCode()){
                FamilyMemberChooseFragment.actionActivity(activity, requestCode, addressModel.getId());
            }
            else {
                // Passes on the caller's preselected uid list together with an empty contact list.
                ContactsMultiChooseActivity.actionActivityForResult(activity, requestCode, selectedUidIntList,
                        ContactsMultiChooseActivity.Type.NORMAL.getCode(), false, (byte) 1, new ArrayList<Contact>(), false, addressModel.getId());
            }
        }
    }

}
