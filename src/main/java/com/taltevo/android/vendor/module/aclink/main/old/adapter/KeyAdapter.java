/*
 * Backs a ListView of lock devices with one row per LockDevice. Each row shows the name, a network
 * icon, an upgrade icon, the visitor validity and a slide-to-unlock control whose look and enabled
 * state depend on the device type. getView inflates one row layout and reuses a Holder stored in
 * the view tag. The Holder's listeners call back into the adapter to open the grouping screen, or
 * into the hosting AccesscontrolActivity to open a door. refreshItem replaces a device in dataList
 * and posts its index to the handler, which then sets the visible row's UnlockView to locked.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.AccessGroupingActivity;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class KeyAdapter extends BaseAdapter {
    /**
     * Matches the three values getItemViewType returns (0, 1, 2). All three use the same row
     * layout, so the types only separate the list's recycling pools.
     */
    public static final int VIEW_TYPE_COUNT = 3;
    /**
     * The constructor stores the caller's list reference, so changes made on either side are seen
     * by both; refreshItem overwrites entries in it.
     */
    public List<LockDevice> dataList;
    public Context context;
    public LayoutInflater mInflater;
    /**
     * Set only through setListView; updateItem needs it to find the on-screen row.
     */
    public ListView mListView;
    /**
     * Formats the visitor key's start and end times in bindView as year-month-day hour:minute.
     */
    public DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    @SuppressLint("HandlerLeak")
    public Handler han = new Handler() {
        public void handleMessage(android.os.Message msg) {
            updateItem(msg.arg1);
        }
    };


    public KeyAdapter(Context context, List<LockDevice> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;

    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Creates the Holder on the first bind of a row view and caches it in the view tag, so later
     * binds of the recycled view skip the findViewById lookups.
     */
    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list was given; bindView accepts a null device.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Role 1 rows become type 2 when a newer firmware is known and type 1 otherwise; every
        // other role, or a missing item, is type 0.
        LockDevice item = (LockDevice) getItem(position);
        if (item != null && item.getRole() == 1) {
            if (item.getNewVersion() != null && (((item.getLockVersion() == null) && item.getNewVersion().compareTo("1.1.0.0") >= 1) || (item.getLockVersion() != null && item.getNewVersion().compareTo(item.getLockVersion()) >= 1))) {
                return 2;
            } else {

                return 1;
            }
        }
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; otherwise the existing row and its
        // tagged Holder are rebound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_list_app, parent, false);
        }
        LockDevice lockDevice = (LockDevice) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(lockDevice);

        return convertView;
    }

    /**
     * Finds the first row whose device address equals the given device's address. Only if that
     * device is marked opening does it replace the entry and post the index; a device not in the
     * list, or not opening, changes nothing. The argument's address is the receiver of equals, so
     * it must be non-null.
     */
    public void refreshItem(LockDevice device) {
        if (device == null) {
            return;
        }
        int pos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (device.getDeviceAddress().equals(dataList.get(i).getDeviceAddress())) {
                pos = i;
                break;
            }
        }
        if (pos >= 0 && pos < dataList.size() && device.isOpening()) {

            // Message.obtain takes a pooled message. The view update runs later on the handler's
            // thread, after the list entry has already been replaced.
            Message msg = Message.obtain();
            msg.arg1 = pos;
            dataList.set(pos, device);
            han.sendMessage(msg);
        }
    }


    /**
     * Acts only on rows currently on screen. The child index is pos minus the first visible
     * position plus one; for example, pos 5 with position 3 first visible looks up child 3.
     * getChildAt gives null for rows out of view, and those are skipped.
     */
    private void updateItem(int pos) {
        if (mListView == null) {
            // Without a ListView from setListView there is nothing to update, so a short toast
            // asks for it to be set and the method returns.
            ToastManager.showToastShort(context, "请设置ListView");
            return;
        }
        //得到第一个可显示控件的位置，
        int visiblePosition = mListView.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        View v = mListView.getChildAt(pos - visiblePosition + 1);
        if (v != null) {
            UnlockView unlockView = v.findViewById(R.id.view_unlock);
            // Only a view that is not already locked is switched, so repeated messages for the
            // same row do not set it again.
            if (unlockView != null && !unlockView.isLocked()) {
                unlockView.setStateLock(true);
            }
        }

    }

    /**
     * Inner (non-static) class so its listeners can reach the adapter's context and its
     * loadGroupData methods; one instance lives in each row view's tag.
     */
    public class Holder {
        public LinearLayout itemLayout;
        public TextView tvName;
        public UnlockView unlockView;
        public ImageView wifiImg;
        public ImageView upgradeImage;
        public TextView tvTips;
        public TextView tvCircle;
        public TextView tvExpirydate;
        public RelativeLayout layoutActive;
        public TextView activeBtn;

        /**
         * Rebinds the widgets for the given device, overwriting what a recycled row showed before.
         * With a null device only the name click listener is set, and a tap then does nothing
         * because loadGroupData returns on null.
         */
        private void bindView(LockDevice device) {

            if (device != null) {
                // The name falls back from the display name to getBtName() and then to the device
                // address.
                String name = device.getDisplayName();
                if (name == null) {
                    name = device.getBtName();
                }
                tvName.setText(name == null ? device.getDeviceAddress() : name);

                if (device.isConnectNet()) {
                    wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.ac_wifi_yes));
                } else {
                    wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.ac_wifi_no));
                }

                // Tapping the network icon opens the grouping screen in the mode that also passes
                // the name and door id.
                wifiImg.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        loadGroupDataForWifi(device);
                    }
                });
                // Same version test as getItemViewType, but gated on upgradePermissions equal to 1
                // instead of role. INVISIBLE keeps the icon's space, so the row layout does not
                // shift.
                if ((device.getUpgradePermissions() == 1) && (device.getNewVersion() != null) && ((device.getLockVersion() == null && (device.getNewVersion().compareTo("1.1.0.0") >= 1)) || (device.getLockVersion() != null && (device.getNewVersion().compareTo(device.getLockVersion()) >= 1)))) {
                    upgradeImage.setVisibility(View.VISIBLE);
                } else {
                    upgradeImage.setVisibility(View.INVISIBLE);
                }

                // Key type 3 rows show the validity window, with start and end joined by two dots;
                // DateFormat.format takes the millisecond Number values as epoch time. Other rows
                // hide the line with GONE.
                if (device.getKeyType() == 3) {
                    tvExpirydate.setVisibility(View.VISIBLE);
                    tvExpirydate.setText("访客有效期:" + sdf.format(device.getStartTimeMills()) + "." + "." + sdf.format(device.getEndTimeMills()));
                } else {
                    tvExpirydate.setVisibility(View.GONE);
                }

                // Restores the slider from the device's opening flag, since a recycled view may
                // hold another device's slider state.
                if (device.isOpening()) {
                    unlockView.setStateUnlock(false);
                } else {
                    unlockView.setStateLock(true);
                }
                // The listener updates the device object itself, so the opening flag survives
                // rebinding and is the flag refreshItem checks. onUnlock requires the adapter's
                // context to be an AccesscontrolActivity; any other context makes the cast throw
                // ClassCastException.
                unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
                    @Override
                    public void onUnlock() {
                        device.setOpening(true);
                        ((AccesscontrolActivity) context).getSmartAccessFragment().openDoor(device);
                    }

                    @Override
                    public void onLock() {
                        device.setOpening(false);
                    }

                });
                // Re-enabled on every bind because the greyed branch below disables it and views
                // are recycled.
                unlockView.setEnabled(true);
                // Types 2 to 5 can be slid open, types 6 to 8 are shown greyed and disabled, and
                // type 1 shows the activation entry instead of the slider. Any other type leaves
                // visibility and colors as the row last had them.
                if (device.getDeviceType() == 2 ||
                        device.getDeviceType() == 3 ||
                        device.getDeviceType() == 4 ||
                        device.getDeviceType() == 5) {
                    //可滑动开门
                    layoutActive.setVisibility(View.GONE);
                    unlockView.setVisibility(View.VISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(context,R.color.sdk_color_black_light));
                    tvTips.setText("滑动开门");
                    tvCircle.setBackgroundResource(R.drawable.aclink_swipe_dot);
                    unlockView.setSlideBackgroundColor(ContextCompat.getColor(unlockView.getContext(), R.color.sdk_color_003));
                } else if (device.getDeviceType() == 6 || device.getDeviceType() == 7 || device.getDeviceType() == 8) {
                    //不可开门，置灰显示
                    layoutActive.setVisibility(View.GONE);
                    unlockView.setVisibility(View.VISIBLE);
                    unlockView.setEnabled(false);
                    tvName.setTextColor(ContextCompat.getColor(context,R.color.sdk_color_gray_light));
                    // Types 6 and 8 read as not yet activated, type 7 as not yet authorised.
                    if (device.getDeviceType() == 6 || device.getDeviceType() == 8) {
                        tvTips.setText("尚未激活");
                    } else {
                        tvTips.setText("尚未授权");
                    }
                    tvCircle.setBackgroundResource(R.drawable.aclink_swipe_dot_light);
                    unlockView.setSlideBackgroundColor(ContextCompat.getColor(unlockView.getContext(), R.color.sdk_color_002));
                } else if (device.getDeviceType() == 1) {
                    //显示激活入口
                    layoutActive.setVisibility(View.VISIBLE);
                    unlockView.setVisibility(View.GONE);

                }

                // Set for every non-null device, even when layoutActive is hidden.
                activeBtn.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        loadGroupData(device);
                    }
                });
            }
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    loadGroupData(device);
                }
            });

        }


        /**
         * Looks up each row widget once; the ids come from the aclink_item_list_app layout
         * inflated in getView.
         */
        private Holder(View convertView) {
            itemLayout = convertView.findViewById(R.id.layout_item);
            tvName = convertView.findViewById(R.id.tv_name);
            unlockView = convertView.findViewById(R.id.view_unlock);
            wifiImg = convertView.findViewById(R.id.img_wifi);
            upgradeImage = convertView.findViewById(R.id.img_upgrade);
            tvTips = convertView.findViewById(R.id.tv_tips);
            tvCircle = convertView.findViewById(R.id.tv_circle);
            tvExpirydate = convertView.findViewById(R.id.tv_expirydate);
            layoutActive = convertView.findViewById(R.id.layout_active);
            activeBtn = convertView.findViewById(R.id.btn_active);
        }
    }

    /**
     * 加载分组数据
     *
     * @param device
     */
    private void loadGroupData(LockDevice device) {
        if (device == null) {
            return;
        }
        // Companies from AddressCache come first, with a "[公司]" name prefix and owner type 1.
        // Communities follow in pinyin order with owner type 0. Null entries are skipped.
        ArrayList<AccessCategory> groups = new ArrayList<>();
        List<AddressModel> addressModels = AddressCache.getAll(context);
        List<CommunityModel> communityModels = CommunityCache.getAllOrderByPinyin(context);
        if (CollectionUtils.isNotEmpty(addressModels)) {
            for (AddressModel addressModel : addressModels) {
                if (addressModel != null) {
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setName("[公司]" + addressModel.getDisplayName());
                    accessCategory.setId(addressModel.getId());
                    accessCategory.setOwnerType((byte) 1);
                    groups.add(accessCategory);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(communityModels)) {
            for (CommunityModel communityModel : communityModels) {
                if (communityModel != null) {
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setName(communityModel.getName());
                    accessCategory.setId(communityModel.getId());
                    accessCategory.setOwnerType((byte) 0);
                    groups.add(accessCategory);
                }
            }
        }

        // If both caches are empty nothing opens; otherwise the grouping screen starts with the
        // device's BLE device and mode 0.
        if (groups.size() > 0) {
            AccessGroupingActivity.actionActivity(context, device.getBleDevice(), 0, groups);
        }
    }
    /**
     * Builds the same company-then-community list as loadGroupData, but starts the grouping screen
     * with mode 2 and also passes the display name and door id.
     */
    private void loadGroupDataForWifi(LockDevice device) {
        if (device == null) {
            return;
        }
        ArrayList<AccessCategory> groups = new ArrayList<>();
        List<AddressModel> addressModels = AddressCache.getAll(context);
        List<CommunityModel> communityModels = CommunityCache.getAllOrderByPinyin(context);
        if (CollectionUtils.isNotEmpty(addressModels)) {
            for (AddressModel addressModel : addressModels) {
                if (addressModel != null) {
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setName("[公司]" + addressModel.getDisplayName());
                    accessCategory.setId(addressModel.getId());
                    accessCategory.setOwnerType((byte) 1);
                    groups.add(accessCategory);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(communityModels)) {
            for (CommunityModel communityModel : communityModels) {
                if (communityModel != null) {
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setName(communityModel.getName());
                    accessCategory.setId(communityModel.getId());
                    accessCategory.setOwnerType((byte) 0);
                    groups.add(accessCategory);
                }
            }
        }

        if (groups.size() > 0) {
            AccessGroupingActivity.actionActivity(context, device.getBleDevice(), 2, device.getDisplayName(), device.getDoorId(), groups);
        }
    }

    /**
     * Must be called with the ListView showing this adapter so updateItem can locate the visible
     * rows.
     */
    public void setListView(ListView lv_locks) {
        this.mListView = lv_locks;
    }
}
