/*
 * Sends an add-favorite command to /user/userFavorite. Once a result arrives, it marks the given
 * activity as favorited and writes it back to ActivityCache on a background task.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.user.AddUserFavoriteCommand;

public class AddUserFavoriteRequest extends RestRequestBase {

    private ActivityDTO activityDTO;


    public AddUserFavoriteRequest(Context context, AddUserFavoriteCommand addUserFavoriteCommand, ActivityDTO activityDTO) {
        super(context, addUserFavoriteCommand);
        setApi("/user/userFavorite");
        setResponseClazz(StringRestResponse.class);
        this.activityDTO = activityDTO;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The activity is optional. Without it, the request only reports the server result and
        // touches no cache.
        if (activityDTO != null) {
            activityDTO.setFavoriteFlag(FavoriteFlagType.FAVORITE.getCode());
            // The flag is set on the caller's object first, so the cache write below stores the
            // updated value and getActivityDTO returns it too.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    ActivityCache.updateItem(AddUserFavoriteRequest.this.getContext(), activityDTO);
                    return null;
                }
            });
        }
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }
}
