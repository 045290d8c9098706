/*
 * Fetches one contact by user id and updates local state before the base class finishes handling
 * the result. The reply is read as UserGetContactInfoByUserIdRestResponse. onBackgroundResult then
 * stores its SceneContactV2DTO in SceneContactV2Cache, keyed by user id. When that contact's user
 * id equals LocalPreferences.getUid, it also derives the watermark text with ContactHelper and
 * saves it.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.cache.SceneContactV2Cache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;

public class GetContactInfoByUserIdRequest extends RestRequestBase {

    public GetContactInfoByUserIdRequest(Context context, GetContactInfoByUserIdCommand request) {
        super(context, request);
        setApi("/ui/user/getContactInfoByUserId");
        setResponseClazz(UserGetContactInfoByUserIdRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        UserGetContactInfoByUserIdRestResponse response = (UserGetContactInfoByUserIdRestResponse) getRestResponse();
        // A null response or a null body skips both the cache update and the watermark update, but
        // the base handling below still runs.
        if (null != response) {
            SceneContactV2DTO sceneContactV2DTO = response.getResponse();
            if (null != sceneContactV2DTO) {
                SceneContactV2Cache.updateByUserId(getContext(), sceneContactV2DTO);

                // The null check comes before the comparison, so a contact without a user id never
                // updates the watermark. The watermark is saved only for the record whose user id
                // matches the stored uid.
                if (sceneContactV2DTO.getUserId() != null
                        && sceneContactV2DTO.getUserId() == LocalPreferences.getUid(getContext())) {
                    String text = ContactHelper.parseWaterMarkText(sceneContactV2DTO);
                    ContactHelper.saveWaterMarkText(getContext(), text);
                }
            }
        }
        // The base handling is called last, so the cache and watermark are already written when it
        // runs.
        super.onBackgroundResult();
    }
}
