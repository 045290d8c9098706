/*
 * Sends a leave-family command. Once the base class has handled the result, it starts a DataSync
 * service run and removes the local AddressCache entry whose id came from the command.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.LeaveFamilyCommand;

public class LeaveFamilyRequest extends RestRequestBase{
    /**
     * Read from the command in the constructor, which therefore needs a non-null command.
     */
    private long id;
    private AddressModel addressModel;
    public LeaveFamilyRequest(Context context, LeaveFamilyCommand command) {
        super(context, command);
        id = command.getId();
        setApi("/family/leave");
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        DataSync.startService(getContext(), 2);
        AddressCache.deleteById(getContext(), id);
    }
}
