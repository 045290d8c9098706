/*
 * Lazily created, process-wide holder of the current user id, read once from LocalPreferences, and
 * of a map from Long keys to HotlinesAddressModels. clean drops both, so the next getInstance
 * builds a fresh instance with the uid read again.
 */
package com.taltevo.android.modual.hotlines.model;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

import java.util.HashMap;

/**
 * @Desc 单例管理全局变量
 */
public class HotlinesAddressInstance {
    public long userId;
    public HashMap<Long, HotlinesAddressModels> modelsMap;
    public static HotlinesAddressInstance mSingleton = null;

    public HotlinesAddressInstance(Context context) {
        userId = LocalPreferences.getUid(context);
        modelsMap = new HashMap<>();
    }

    public static HotlinesAddressInstance getInstance(Context context) {
        if (mSingleton == null) {
            mSingleton = new HotlinesAddressInstance(context);
        }
        return mSingleton;
    }

    public void clean() {
        mSingleton = null;
        // References obtained before clean will see a null map afterwards.
        modelsMap = null;
    }

    public HashMap<Long, HotlinesAddressModels> getModelsMap() {
        return modelsMap;
    }

    public long getUserId() {
        return userId;
    }
}
