/*
 * Backs a ListView of LockDevice rows. getView inflates one layout per row, caches its child views
 * in a Holder stored as the row's tag, and bindView fills in the name, network icon, upgrade
 * badge, guest validity and a slide-to-unlock control chosen by device type. Sliding marks the
 * device as opening and asks the host AccesscontrolActivity's fragment to open the door, so the
 * context must be that activity. refreshItem replaces a list entry matched by device address and,
 * through a Handler, redraws just that visible row; this only works after setListView has been
 * called. Taps on the name, the activate button or the network icon build a company-then-community
 * list from the caches and start AccessGroupingActivity.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.AccessGroupingActivity;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 可开门设备适配器
 */
public class KeyAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied: getCount and getView read the caller's own list, and
	 * refreshItem overwrites entries in it.
	 */
	private List<LockDevice> dataList;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Only updateItem reads this, and it stays null until setListView is called.
	 */
	private ListView mListView;
	
	/**
	 * Matches the three values getItemViewType can return, 0 to 2; ListView needs every returned
	 * type to be below this count.
	 */
	private final int VIEW_TYPE_COUNT = 3;
	
	public KeyAdapter(Context context, List<LockDevice> dataList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	/**
	 * 数据量
	 */
	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return dataList == null ? 0 : dataList.size();
	}

	/**
	 * 根据位置获取可开门设备
	 */
	@Override
	public Object getItem(int position) {
		// Only a null list yields null here; an out-of-range position on a non-null list throws
		// from List.get.
		return dataList == null ? null : dataList.get(position);
	}

	/**
	 * 获取可开门设备ID
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes if entries move.
		return position;
	}
	
	/**
	 * 可开门设备状态种类
	 */
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}
	
	/**
	 * 获取每项可开门设备状态：0 其他，1 已授权，2 可升级
	 */
	@Override
	public int getItemViewType(int position) {
		
		LockDevice lockDevice = (LockDevice) getItem(position);
		
		// Anything but role 1, including a null entry, is type 0 before any version check.
		if(lockDevice == null || lockDevice.getRole() != 1) {
			return 0;
		}
		if(lockDevice.getNewVersion() != null &&
				(lockDevice.getLockVersion() == null && compareVersion(lockDevice.getNewVersion(), "1.1.0.0") >= 1 ||
				lockDevice.getLockVersion() != null && compareVersion(lockDevice.getNewVersion(), lockDevice.getLockVersion()) >= 1)) {
			return 2;
		}
		return 1;
	}

	/**
	 * Compares dotted version strings part by part and returns a positive, zero or negative int,
	 * not only 1, 0 or -1; any positive result passes the callers' >= 1 test. Both arguments must
	 * be non-null. Example: "1.10" vs "1.9" gives 1 from the digit-count rule, and "1.1" vs
	 * "1.1.0" gives -1 because all shared parts match and the second has one more part.
	 */
	private static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
			String sa = pa[i];
			String sb = pb[i];
			// When both parts are all digits, the longer one after stripping leading zeros wins,
			// so "10" beats "9"; parts with other characters fall through to plain string order.
			if (sa.matches("\\d+") && sb.matches("\\d+")) {
				// The lookahead keeps a final digit, so "000" becomes "0" rather than empty and
				// "007" becomes "7".
				sa = sa.replaceFirst("^0+(?=\\d)", "");
				sb = sb.replaceFirst("^0+(?=\\d)", "");
				if (sa.length() != sb.length()) {
					return sa.length() - sb.length();
				}
			}
			// Reached for numeric parts of equal length, where string order equals numeric order,
			// and for any part containing non-digits.
			int c = sa.compareTo(sb);
			if (c != 0) {
				return c;
			}
		}
		// When all shared parts are equal, the version with more parts ranks higher.
		return pa.length - pb.length;
	}
	
	

	/**
	 * 绑定可开门设备视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so a new row is inflated only when convertView is null, and every
		// view type uses the same layout.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_app, parent, false);
		}
		
		LockDevice dto = (LockDevice) getItem(position);
		
		// getHolder reuses the Holder tagged on a recycled row, so bindView must reset every field
		// a previous device may have changed.
		Holder holder = getHolder(convertView);
		
		holder.bindView(dto,position);
		
		return convertView;
	}
	
	/**
	 * Must be called before refreshItem can redraw anything; otherwise updateItem only shows a
	 * toast.
	 */
	public void setListView(ListView listView) {
		mListView = listView;
                
	}
	
	/**
	 * Finds the first entry whose device address equals the given device's. Only if the given
	 * device is opening does it replace that entry and post the position to the handler; a device
	 * that is not in the list or not opening changes nothing. The given device's address must be
	 * non-null for the equals call.
	 */
	public void refreshItem(LockDevice device) {
		if (device != null) {
			int position = -1;
			for (int i = 0; i < dataList.size(); i++) {
				if (device.getDeviceAddress().equals(dataList.get(i).getDeviceAddress())) {
					position = i;
					break;
				}
			}	
			if (position >= 0 && position < dataList.size() && device.isOpening()) {
				// Message.obtain takes a pooled message, and arg1 carries the position to
				// handleMessage.
				Message message = Message.obtain();
				message.arg1 = position;
				// Replacing the entry means a later getView for this position binds the new
				// device.
				dataList.set(position, device);
				handler.sendMessage(message);
			}
		}
	}
	
	/**
	 * Shared by every Holder to print guest key validity to the minute, without seconds.
	 */
	private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/**
	 * Built with the no-argument constructor, this Handler runs handleMessage on the looper of the
	 * thread that created the adapter, so updateItem touches views on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			updateItem(msg.arg1);
		}
	};
	
	/**
	 * Maps the adapter position to a ListView child index as position minus the first visible
	 * position plus one, so position 5 with first visible 3 reads child 3. A row that is off
	 * screen yields null and is skipped, and a visible control that is not locked is switched to
	 * the locked state.
	 */
	private void updateItem(int position) {
		if (mListView == null) {
			ToastManager.showToastShort(context, "请设置ListView");
			return;
		}
		int firstVisiblePosition = mListView.getFirstVisiblePosition();
		int pos = position - firstVisiblePosition + 1;
		View v = mListView.getChildAt(pos);
		if (v != null) {
			final UnlockView unlockView = (UnlockView) v.findViewById(R.id.view_unlock);
			if (unlockView != null && !unlockView.isLocked()) {	
				unlockView.setStateLock(true);
			}
		}
	}
	
	/**
	 * 设置Holder并产生holder标记
	 */
	public Holder getHolder(View convertView) {
		// The tag holds the Holder built the first time this row was bound, so the findViewById
		// lookups run once per inflated row.
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	/**
	 *	可开门设备视图Holder
	 */
	private class Holder {
		
		LinearLayout itemLayout;
		
		TextView tvName;
		
		UnlockView unlockView;
		
		ImageView wifiImg;
		
		TextView tvTips;
		
		TextView tvCircle;
		
		TextView tvExpirydate;
		
		ImageView upgradeImage;
		
		RelativeLayout layoutActive;
		TextView activeBtn;
		
		public Holder(View convertView) {
			
			itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);
			
			tvName = (TextView) convertView.findViewById(R.id.tv_name);
			
			unlockView = (UnlockView) convertView.findViewById(R.id.view_unlock);
			
			wifiImg = (ImageView) convertView.findViewById(R.id.img_wifi);
			
			upgradeImage = (ImageView) convertView.findViewById(R.id.img_upgrade);
			
			tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
			
			tvCircle = (TextView) convertView.findViewById(R.id.tv_circle);
			
			tvExpirydate = (TextView) convertView.findViewById(R.id.tv_expirydate); 
			
			layoutActive = (RelativeLayout) convertView.findViewById(R.id.layout_active);
			activeBtn= (TextView) convertView.findViewById(R.id.btn_active);
		}
		
		public void bindView(final LockDevice lockDevice, final int position) {
			
			if(lockDevice != null) {
				
				// 设置可开门项的名字
				String name = lockDevice.getDisplayName();
				// Falls back from the display name to getBtName, and then to the device address.
				if(name == null){
					name = lockDevice.getBtName();
				}
				
				tvName.setText(name == null ? lockDevice.getDeviceAddress() : name);
				
				// 设置可开门项的wifi
				if(lockDevice.isConnectNet()){
					// The background shows whether the device reports a network connection.
					wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_yes));
				}else{
					wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_no));
				}
				
				// A new listener is set on every bind so that it captures this row's device and
				// not one from a recycled row.
				wifiImg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String devAddress =lockDevice.getDeviceAddress();
						String devName = lockDevice.getDisplayName();
						long doorId = lockDevice.getDoorId();
						loadGroupDataForWifi(devAddress, devName, doorId);
					}
				});
				
				// 设置可开门项的固件升级图标
				boolean isUpgradable = lockDevice.getUpgradePermissions() == 1 &&
						lockDevice.getNewVersion() != null &&
						(lockDevice.getLockVersion() == null && compareVersion(lockDevice.getNewVersion(), "1.1.0.0") >= 1 ||
								lockDevice.getLockVersion() != null && compareVersion(lockDevice.getNewVersion(), lockDevice.getLockVersion()) >= 1
								);

				// The badge needs upgrade permission 1 plus the same newer-version test as
				// getItemViewType; INVISIBLE keeps the badge's space so the row layout does not
				// shift.
				if(isUpgradable) {
					upgradeImage.setVisibility(View.VISIBLE);
				} else {
					upgradeImage.setVisibility(View.INVISIBLE);
				}
				
				// 访客钥匙的有效期展示
	            if(lockDevice.getKeyType() == 3) {   //KeyType  3 : 访客钥匙
	            	// Key type 3 shows the start and end times joined by ".."; other key types
	            	// hide the line but keep its space.
	            	tvExpirydate.setVisibility(View.VISIBLE);
	            	tvExpirydate.setText("访客有效期:"+sdf.format(lockDevice.getStartTimeMills())+".."+sdf.format(lockDevice.getEndTimeMills()));
	            }else{
	            	tvExpirydate.setVisibility(View.INVISIBLE);
	            }
				
				// Set on every bind from the device's opening flag, so a recycled row never shows
				// the slider state of a previous device.
				if(lockDevice.isOpening()) {
					unlockView.setStateUnlock(false);
				} else {
					unlockView.setStateLock(true);
				}
				
				unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {

					@Override
					public void onUnlock() {
						
						// The flag is set before the open request, so any rebind of this row while
						// the door is opening draws it unlocked.
						lockDevice.setOpening(true);
						
						((AccesscontrolActivity)context).getSmartAccessFragment().openDoor(lockDevice);
						
					}

					@Override
					public void onLock() {
						
						// Clearing the flag makes later binds draw the row locked.
						lockDevice.setOpening(false);
						
					}
				});
				
				// Re-enabled on every bind before the type branches, because types 6 to 8 disable
				// it and a recycled row would otherwise stay disabled for other types.
				unlockView.setEnabled(true);

				
				// Types 1–8 each set layoutActive and unlockView visibility, so a recycled row
				// does not keep them.
				if (lockDevice.getDeviceType() == 2 || lockDevice.getDeviceType() == 3
						|| lockDevice.getDeviceType() == 4 || lockDevice.getDeviceType() == 5) {
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					
					tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
					tvTips.setText("滑动开门");
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot);
					unlockView.setSlideBackgroundColor("#EFEFF4");
				} else if (lockDevice.getDeviceType() == 6 || lockDevice.getDeviceType() == 7
						|| lockDevice.getDeviceType() == 8) {
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					// Types 6 to 8 show the slider greyed out and unusable; 6 and 8 read as not
					// activated and 7 as not authorized.
					unlockView.setEnabled(false);
					tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_light));
					if (lockDevice.getDeviceType() == 6 || lockDevice.getDeviceType() == 8) {
						tvTips.setText("尚未激活");
					} else {
						tvTips.setText("尚未授权");
					}
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot_light);
					unlockView.setSlideBackgroundColor("#F8F8F8");
				} else if (lockDevice.getDeviceType() == 1) {
					// Type 1 replaces the slider with the activate area, whose button opens the
					// grouping screen.
					layoutActive.setVisibility(View.VISIBLE);
					unlockView.setVisibility(View.GONE);
				}
				//点击激活
				activeBtn.setOnClickListener(new MildClickListener() {
					@Override
					public void onMildClick(View v) {
					    loadGroupData(lockDevice.getDeviceAddress());
					}
				});
			}
			// A tap on the name opens the same grouping screen as the activate button, for this
			// row's device address.
			tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    loadGroupData(lockDevice.getDeviceAddress());
                }
            });
		}
	}
	 /**
	  * Builds the list AccessGroupingActivity shows. Every non-null cached company address comes
	  * first, named with a "[公司]" prefix and given owner type 1, followed by every non-null
	  * community in pinyin order with owner type 0. The activity starts with 0 as its third
	  * argument only when at least one entry exists; a null address does nothing.
	  */
	 private void loadGroupData(String address) {
	        if (null != address) {
	            final List<AccessCategory> items = new ArrayList<>();
	            AccessCategory cate = null;

	            List<AddressModel> addrModels = AddressCache.getAll(context);
	            List<CommunityModel> communityModels = CommunityCache.getAllOrderByPinyin(context);
	            if (null != addrModels && addrModels.size() > 0) {
	                for (int i = 0; i < addrModels.size(); i++) {
	                    AddressModel addrModel = addrModels.get(i);
	                    if (null != addrModel) {

	                        cate = new AccessCategory();
	                        cate.setName("[公司]"+addrModel.getDisplayName());
	                        cate.setId(addrModel.getId());
	                        cate.setOwnerType((byte) 1);
	                        items.add(cate);
	                    }
	                }
	            }

	            if (null != communityModels && communityModels.size() > 0) {

	                for (int i = 0; i < communityModels.size(); i++) {
	                    CommunityModel communityModel = communityModels.get(i);
	                    if (null != communityModel) {
	                        cate = new AccessCategory();
	                        cate.setName(communityModel.getName());
	                        cate.setId(communityModel.getId());
	                        cate.setOwnerType((byte) 0);
	                        items.add(cate);
	                    }
	                }
	            }

	            if (items.size() > 0) {
	                // The cast holds because items is created as an ArrayList in this method.
	                AccessGroupingActivity.actionActivity(context,address,0,(ArrayList<AccessCategory>) items);
	            }
	            
	        }
	    }

	    /**
	     * Builds the same company-then-community list as loadGroupData, but starts
	     * AccessGroupingActivity with 2 and also passes the device name and door id. If there are
	     * no cached entries, nothing opens.
	     */
	    private void loadGroupDataForWifi(String address, String devname, long doorId) {
            if (null != address) {
                final List<AccessCategory> items = new ArrayList<>();
                AccessCategory cate = null;

                List<AddressModel> addrModels = AddressCache.getAll(context);
                List<CommunityModel> communityModels = CommunityCache.getAllOrderByPinyin(context);
                if (null != addrModels && addrModels.size() > 0) {
                    for (int i = 0; i < addrModels.size(); i++) {
                        AddressModel addrModel = addrModels.get(i);
                        if (null != addrModel) {

                            cate = new AccessCategory();
                            cate.setName("[公司]"+addrModel.getDisplayName());
                            cate.setId(addrModel.getId());
                            cate.setOwnerType((byte) 1);
                            items.add(cate);
                        }
                    }
                }

                if (null != communityModels && communityModels.size() > 0) {

                    for (int i = 0; i < communityModels.size(); i++) {
                        CommunityModel communityModel = communityModels.get(i);
                        if (null != communityModel) {
                            cate = new AccessCategory();
                            cate.setName(communityModel.getName());
                            cate.setId(communityModel.getId());
                            cate.setOwnerType((byte) 0);
                            items.add(cate);
                        }
                    }
                }

                if (items.size() > 0) {
                    AccessGroupingActivity.actionActivity(context,address,2,devname,doorId,(ArrayList<AccessCategory>) items);
                }
                
            }
        }
}
