/*
 * Fetches the user's contacts for a scene from /ui/user/listContactsByScene and refreshes the
 * local contact cache in an async task once the reply is parsed. onBackgroundResult hands the
 * converted contacts to ContactCache, reads back the grouped map, posts it on the default EventBus
 * and records the fetch time.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取用户通讯录
 */
public class ListContactsBySceneRequest extends RestRequestBase {
    /**
     * 获取用户通讯录
     * <p>
     * 返回类型：{@link UserListContactsBySceneRestResponse}，对应的返回数据 {@link ListContactBySceneRespose}
     * </P>
     */
    public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/listContactsByScene");
        setResponseClazz(UserListContactsBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cache write, the read-back and the post run in order inside one task, so the map
        // posted is read after this reply's contacts were handed to the cache.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                UserListContactsBySceneRestResponse resp = (UserListContactsBySceneRestResponse) getRestResponse();
                ListContactBySceneRespose respose = resp.getResponse();
                // A null payload skips the cache, the event and the timestamp, so the earlier
                // cache and last-fetch time stay as they were.
                if(respose != null) {
                    List<SceneContactDTO> contacts = respose.getContacts();

                    ContactCache.updateContactData(getContext(), getApiKey(), Contact.toContacts(contacts));

                    Map<String, List<Contact>> data = ContactCache.getDataMap(getContext(), getApiKey());

                    EventBus.getDefault().post(data);

                    // The key joins the api key with the current uid, so each account keeps its
                    // own last-fetch time for this endpoint.
                    LocalPreferences.saveLong(getContext(), getApiKey() + LocalPreferences.getUid(getContext()), System.currentTimeMillis());
                }
                return null;
            }
        });
    }
}
