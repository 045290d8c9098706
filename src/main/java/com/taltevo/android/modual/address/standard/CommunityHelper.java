/*
 * Keeps the user's current community as JSON in its own SharedPreferences file and notifies weakly
 * held listeners when it changes. It can also realign the current address and workbench with a
 * community. setCurrent stores the model and, unless told not to, compares ids with the previous
 * one; the Long overloads first reload the full model from CommunityCache.
 * updateAddressByCommunityId searches the cached addresses' community lists for an id and makes
 * the matching address current in WorkbenchHelper and AddressHelper, or clears both. The getters
 * parse the stored JSON again on every call.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 标准版的用户可以关联多个小区，当前选中小区的 id 和 name 都是从
 * CommunityModel 中获取
 */

public class CommunityHelper {

    private static final String KEY = "current_community";
    private static final String SANDBOX = "shared_community";

    /**
     * Used as a set of weakly held listeners, and every value put here is null. A listener that is
     * no longer referenced elsewhere drops out without being removed.
     */
    private static WeakHashMap<OnCommunityChangedListener, Void> mOnCommunityChangedListener = new WeakHashMap<>();

    /**
     * Any exception thrown while parsing is printed and yields null, the same result as having
     * nothing stored.
     */
    public static CommunityModel getCurrent() {
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        CommunityModel communityModel = null;
        try {
            if (!Utils.isEmpty(json)) {
                communityModel = GsonHelper.fromJson(json, CommunityModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return communityModel;
    }

    /**
     * Returns early for a null id or an empty address cache, which leaves the current address
     * untouched. Otherwise each address is expanded into one AddressCategory per community it
     * lists, and the first match on community id wins. Example: address A lists communities 1 and
     * 2, address B lists 2, and communityId is 2; A is selected because it is scanned first. If no
     * address lists the id, the workbench and current address are both cleared.
     */
    public static void updateAddressByCommunityId(Context context, Long communityId) {
        //如果communityId为null就不需要进行更新地址了
        if (communityId == null)
            return;
        List<AddressModel> addressModels = AddressCache.getAll(context);
        if (addressModels == null || addressModels.size() <= 0)
            return;
        List<AddressCategory> addressList = new ArrayList<>();
        for (AddressModel addressModel :  addressModels) {
            List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
            // Addresses whose community list is missing are skipped.
            if (communityInfoDTOS == null)
                continue;
            for (CommunityInfoDTO communityInfoDTO : communityInfoDTOS) {
                AddressCategory addressCategory = new AddressCategory();
                addressCategory.setCommunity(false);
                addressCategory.setAddressModel(addressModel);
                addressCategory.setCommunityId(communityInfoDTO.getId());
                // The alias becomes the title when it is non-empty; otherwise the plain name is
                // used.
                String name = TextUtils.isEmpty(communityInfoDTO.getAliasName()) ? communityInfoDTO.getName() : communityInfoDTO.getAliasName();
                addressCategory.setTitleName(name);
                addressCategory.setCommunityType(communityInfoDTO.getCommunityType());
                addressList.add(addressCategory);
            }
        }
        boolean isAddressSelected = false;
        for (AddressCategory addressCategory : addressList) {
            if (communityId.equals(addressCategory.getCommunityId())) {
                WorkbenchHelper.setCurrent(addressCategory.getAddressModel());
                AddressHelper.setCurrent(addressCategory.getAddressModel());
                isAddressSelected = true;
                break;
            }
        }
        if (!isAddressSelected) {
            WorkbenchHelper.setCurrent(null);
            AddressHelper.setCurrent((AddressModel) null);
        }
    }

    /**
     * Updates the address before storing and announcing the community. As a result, community
     * listeners read an address that already matches the new community. A null model does nothing
     * at all; unlike setCurrent(null), it does not clear the stored community.
     */
    public static void setCurrentAndUpdateAddress(Context context, CommunityModel communityModel) {
        if (communityModel != null) {
            updateAddressByCommunityId(context, communityModel.getId());
            setCurrent(communityModel, true);
        }
    }

    public static void setCurrent(CommunityModel communityModel) {
        setCurrent(communityModel, true);
    }

    /**
     * With notification false the model is saved and nothing is announced. Otherwise listeners
     * hear of a change from none to some, from some to none, or between ids, with ids compared by
     * value through longValue. An update under the same id with other fields changed is saved
     * without notice.
     */
    public static void setCurrent(CommunityModel communityModel, boolean notification) {
        //先取出之前的小区,用来判断内容是否产生变化,决定后面是否要通知所有的监听者
        CommunityModel prevCommunity = getCurrent();

        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (communityModel == null) {
            editor.putString(KEY, "");
        } else {
            String json = GsonHelper.toJson(communityModel);
            editor.putString(KEY, json);
        }
        editor.apply();

        if (!notification)
            return;

        //对内容是否产生变化进行判断
        if ((prevCommunity != null && communityModel == null) ||
                (prevCommunity == null && communityModel != null) ||
                (prevCommunity != null && prevCommunity.getId() != null && prevCommunity.getId().longValue() != communityModel.getId().longValue())) {
            notifyCommunityChanged();
        }
    }

    public static void setCurrent(Long communityId) {
        setCurrent(communityId, true);
    }

    /**
     * A null id leaves the stored community as it is. If the cache has no model for the id, the
     * null result is stored, which clears the current community.
     */
    public static void setCurrent(Long communityId, boolean notification) {
        if (communityId != null) {
            //在 CommunityCache 重新取一遍，做到完全覆盖
            CommunityModel communityModel = CommunityCache.getCommunityModelById(TaltevoApp.getContext(), communityId);
            setCurrent(communityModel, notification);
        }
    }

    /**
     * 判断当前小区是否合法，即当前小区仍存在于 CommunityCache 中
     *
     * @return true为小区合法；
     */
    public static boolean isCurrentCommunityValid(Context context) {
        // A null context, no stored community, or a stored community without an id all count as
        // invalid. Otherwise validity depends only on whether CommunityCache still returns a model
        // for the stored id.
        if (context == null) return false;
        CommunityModel currentCommunityModel = getCurrent();
        if (currentCommunityModel == null || currentCommunityModel.getId() == null) {
            return false;
        } else {
            CommunityModel result = CommunityCache.getCommunityModelById(context, currentCommunityModel.getId());
            return result != null;
        }
    }

    /**
     * Each of these getters reads SharedPreferences again and returns null when no community is
     * stored.
     */
    public static Long getCommunityId() {
        CommunityModel communityModel = getCurrent();
        return communityModel == null ? null : communityModel.getId();
    }

    public static String getCommunityName() {
        CommunityModel communityModel = getCurrent();
        return communityModel == null ? null : communityModel.getName();
    }

    public static Byte getCommunityType() {
        CommunityModel communityModel = getCurrent();
        return communityModel == null ? null : communityModel.getType();
    }

    /**
     * False when no community is stored. Otherwise it is true only when the stored site flag
     * equals the code of TrueOrFalseFlag.TRUE.
     */
    public static boolean isSite() {
        CommunityModel communityModel = getCurrent();
        return communityModel != null && communityModel.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode();
    }

    /**
     * Same test as isSite, applied to the apartment flag.
     */
    public static boolean isApartment() {
        CommunityModel communityModel = getCurrent();
        return communityModel != null && communityModel.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode();
    }

    /**
     * Returns null for a null DTO. Missing apartment or site flags default to the FALSE code
     * before they reach the primitive byte fields. The full DTO is kept as JSON. aliasName,
     * capitalPinyin and backgroundImgUrl are left unset, so getDisplayName on a wrapped model
     * returns the plain name.
     */
    public static CommunityModel wrap(CommunityInfoDTO communityInfoDTO) {
        CommunityModel communityModel = null;
        if (communityInfoDTO != null) {
            communityModel = new CommunityModel();
            communityModel.setId(communityInfoDTO.getId());
            communityModel.setName(communityInfoDTO.getName());
            communityModel.setType(communityInfoDTO.getCommunityType());

            String communityInfoDTOJson = GsonHelper.toJson(communityInfoDTO);
            communityModel.setCommunityJson(communityInfoDTOJson);

            communityModel.setApartmentFlag(communityInfoDTO.getApartmentFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : communityInfoDTO.getApartmentFlag());
            communityModel.setSiteFlag(communityInfoDTO.getSiteFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : communityInfoDTO.getSiteFlag());
        }

        return communityModel;
    }

    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }

    /**
     * Adding the same listener again keeps a single entry, since listeners are map keys.
     */
    public static void addOnCommunityChangedListener(OnCommunityChangedListener onCommunityChangedListener) {
        if (mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.put(onCommunityChangedListener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener onCommunityChangedListener) {
        if (mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.remove(onCommunityChangedListener);
        }
    }

    /**
     * Listeners run on the calling thread, in the map's iteration order, while the class lock is
     * held.
     */
    private static void notifyCommunityChanged() {
        //通知所有小区监听者
        if (mOnCommunityChangedListener == null || mOnCommunityChangedListener.isEmpty())
            return;
        synchronized (CommunityHelper.class) {
            Set<OnCommunityChangedListener> listeners = mOnCommunityChangedListener.keySet();
            for (OnCommunityChangedListener observer : listeners) {
                observer.onCommunityChanged();
            }
        }
    }
}
