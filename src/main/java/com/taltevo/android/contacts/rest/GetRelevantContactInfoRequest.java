/*
 * Fetches contact details for a request object of any type and caches the result before the base
 * class finishes handling it. The reply is read as UserGetRelevantContactInfoRestResponse. Its
 * SceneContactV2DTO is written to SceneContactV2Cache keyed by detail id, where
 * GetContactInfoByUserIdRequest keys by user id. If the contact's user id matches
 * LocalPreferences.getUid, the watermark text is parsed and saved through ContactHelper.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.cache.SceneContactV2Cache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

public class GetRelevantContactInfoRequest extends RestRequestBase {
    private static final String TAG = GetRelevantContactInfoRequest.class.getSimpleName();

    /**
     * The request body is typed as Object, so the compiler does not check which command is passed
     * in.
     */
    public GetRelevantContactInfoRequest(Context context, Object requestObj) {
        super(context, requestObj);
        setApi("/ui/user/getRelevantContactInfo");
        setResponseClazz(UserGetRelevantContactInfoRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        UserGetRelevantContactInfoRestResponse response = (UserGetRelevantContactInfoRestResponse) getRestResponse();
        if (null != response) {
            SceneContactV2DTO sceneContactV2DTO = response.getResponse();
            if (null != sceneContactV2DTO) {
                SceneContactV2Cache.updateByDetailId(getContext(), sceneContactV2DTO);
                // A contact without a user id is cached but never updates the watermark. Only the
                // record matching the stored uid does.
                if (sceneContactV2DTO.getUserId() != null
                        && sceneContactV2DTO.getUserId() == LocalPreferences.getUid(getContext())) {
                    String text = ContactHelper.parseWaterMarkText(sceneContactV2DTO);
                    ContactHelper.saveWaterMarkText(getContext(), text);
                }
            }
        }
        // Runs after the cache and watermark writes, so the base handling sees them already done.
        super.onBackgroundResult();
    }

}
