/*
 * Requests a lease issuer's apartments and writes any non-empty result into ApartmentCache on a
 * background task. onBackgroundResult casts the stored response to
 * EntryListLeaseIssuerApartmentsRestResponse, which matches the reply class set in the
 * constructor.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.cache.ApartmentCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerApartmentsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerApartmentsCommand;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListLeaseIssuerApartmentsRequest extends RestRequestBase {

    public ListLeaseIssuerApartmentsRequest(Context context, ListLeaseIssuerApartmentsCommand command) {
        super(context, command);

        setApi("/techpark/entry/listLeaseIssuerApartments");
        setResponseClazz(EntryListLeaseIssuerApartmentsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The raw List is held in a final local so that the anonymous task below can capture it.
        final List addressDTOs = ((EntryListLeaseIssuerApartmentsRestResponse) getRestResponse()).getResponse();
        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so either case
        // skips the cache write.
        if (!CollectionUtils.isEmpty(addressDTOs)) {
            // Cache the apartments off the calling thread
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object reference, Object... params) {

                    // The cache is written under this request's API key, using the outer request's
                    // context rather than the task's reference parameter.
                    ApartmentCache.updateAll(ListLeaseIssuerApartmentsRequest.this.getContext(),
                            ListLeaseIssuerApartmentsRequest.this.getApiKey(), addressDTOs);
                    return null;
                }
            });
        }
    }
}
