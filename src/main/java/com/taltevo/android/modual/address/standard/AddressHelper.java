/*
 * Keeps the user's current address as a JSON string in a private SharedPreferences file, and tells
 * registered listeners when it changes. getCurrent parses that string back into an AddressModel.
 * setCurrent writes the string, then compares the ids before and after to decide whether to
 * notify. wrap turns an AddressUserDTO into the AddressModel that gets stored. Listeners are kept
 * as weak keys of a map used as a set, so registering one does not keep it alive.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.Set;
import java.util.WeakHashMap;

/**
 * 标准版支持多个地址（小区和公司），所以获取地址的方法通过 AddressHelper 来获取
 */

public class AddressHelper {

    private static final String SANDBOX = "shared_address";
    private static final String KEY = "current_address";

    /**
     * Only the keys matter, and every value put here is null. A listener no longer referenced
     * elsewhere drops out even if removeAddressListener is never called.
     */
    private static WeakHashMap<OnAddressChangedListener, Void> mOnAddressChangedListener = new WeakHashMap<>();

    /**
     * Returns null when nothing is stored or the stored string is empty. setCurrent(null) relies
     * on this to clear the address.
     */
    public static AddressModel getCurrent() {
        Context context = TaltevoApp.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, "");
        AddressModel object = null;
        if (!Utils.isEmpty(json)) {
            object = GsonHelper.fromJson(json, AddressModel.class);
        }
        return object;
    }

    /**
     * A null id does nothing, so the current address stays unchanged. If the cache lookup returns
     * null, the current address is cleared and listeners are told if one was set.
     */
    public static void setCurrent(Long addressId) {
        if (addressId != null) {
            //在 AddressCache 重新取一遍，做到完全覆盖
            AddressModel addressModel = AddressCache.getAddressById(TaltevoApp.getContext(), addressId);
            setCurrent(addressModel);
        }
    }

    /**
     * Reads the previous model before writing, so the comparison sees the old value. Returns true
     * and notifies listeners when the address goes from none to some, from some to none, or to a
     * different id. A change to other fields under the same id is saved without notice. apply()
     * writes to disk asynchronously, but later reads in this process already see the new value.
     */
    public static boolean setCurrent(AddressModel addressModel) {

        boolean isChanged = false;
        AddressModel prevAddressModel = getCurrent();
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (addressModel == null) {
            editor.putString(KEY, "");
        } else {
            String json = GsonHelper.toJson(addressModel);
            editor.putString(KEY, json);
        }
        editor.apply();

        //对内容是否产生变化进行判断
        if ((prevAddressModel != null && addressModel == null) ||
                (prevAddressModel == null && addressModel != null) ||
                (prevAddressModel != null && addressModel != null && prevAddressModel.getId() != addressModel.getId())) {
            isChanged = true;
            notifyAddressChanged();
        }
        return isChanged;
    }

    /**
     * @return 当前地址的 id，没有当前地址时为 0
     */
    public static long getAddressId() {
        long addressId = 0;
        AddressModel addressModel = getCurrent();
        if (addressModel != null) {
            addressId = addressModel.getId();
        }
        return addressId;
    }

    /**
     * Returns null for a null DTO. A missing status becomes the INACTIVE member status code. The
     * whole DTO is also saved as JSON, so the model carries every DTO field, not just id, name and
     * status.
     */
    public static AddressModel wrap(AddressUserDTO addressDTO) {
        AddressModel addressModel = null;
        if (addressDTO != null) {
            addressModel = new AddressModel();
            addressModel.setId(addressDTO.getId());
            addressModel.setName(addressDTO.getName());
            addressModel.setStatus(addressDTO.getStatus() == null ? (int) GroupMemberStatus.INACTIVE.getCode() : addressDTO.getStatus());

            String addressDTOJson = GsonHelper.toJson(addressDTO);
            addressModel.setAddressJson(addressDTOJson);
        }
        return addressModel;
    }

    public interface OnAddressChangedListener {
        void onAddressChanged();
    }

    /**
     * Adding the same listener twice keeps a single entry, since listeners are map keys.
     */
    public static void addAddressListener(OnAddressChangedListener onAddressChangedListener) {
        if (mOnAddressChangedListener != null) {
            mOnAddressChangedListener.put(onAddressChangedListener, null);
        }
    }

    public static void removeAddressListener(OnAddressChangedListener onAddressChangedListener) {
        if (mOnAddressChangedListener != null) {
            mOnAddressChangedListener.remove(onAddressChangedListener);
        }
    }

    /**
     * Calls listeners on the calling thread, in the map's unspecified order, while holding the
     * class lock.
     */
    private static void notifyAddressChanged() {
        //通知所有地址监听者
        if (mOnAddressChangedListener == null || mOnAddressChangedListener.isEmpty())
            return;
        synchronized (AddressHelper.class) {
            Set<OnAddressChangedListener> listeners = mOnAddressChangedListener.keySet();
            for (OnAddressChangedListener observer : listeners) {
                observer.onAddressChanged();
            }
        }
    }

}
