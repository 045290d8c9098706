package com.taltevo.android.message;

import androidx.fragment.app.Fragment;

import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.family.FamilyMemberChooseFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;

/**
 * Chooses the people of a session from the current address: the family's members for a family
 * address, else the organization's contacts, those already in it checked.
 */
public class ContactChooseForNewSessionActivity {

    public static void actionActivityForResult(Fragment fragment, int requestCode, AddressModel addressModel,
                                               ArrayList<String> selectedUids) {
        if (addressModel != null && addressModel.getType() == AddressUserType.FAMILY.getCode()) {
            FamilyMemberChooseFragment.actionActivity(fragment, requestCode, addressModel.getId());
        } else {
            ContactsMultiChooseActivity.actionActivityForResult(fragment, requestCode, selectedUids);
        }
    }
}
