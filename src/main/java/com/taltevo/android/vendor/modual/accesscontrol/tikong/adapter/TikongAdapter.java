/*
 * Lists elevator-call key groups and lets the user call an elevator to a chosen floor. getView
 * recycles rows and binds each TikongModel through a Holder kept in the row's view tag; rows whose
 * model is near get theme colours, others are greyed. Tapping the call button, when the model has
 * a near device, opens a bottom dialog of the group's floors. Picking a floor builds a byte
 * command and hands it, with device id, user id and key, to the listener given at construction.
 * Groups with no floors get a toast instead of the dialog.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.dialog.BottomListViewDialog;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.TikongActivity;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

public class TikongAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TikongModel> dataList;
    private Context context;
    /**
     * Receives the built floor command; when null, picking a floor only shows the progress
     * message.
     */
    private OnHandleDeviceListener onHandleDeviceListener;
    /**
     * Set from the cached user only when that user has an id; otherwise it keeps its default of 0.
     */
    private long mUserId;

    public interface OnHandleDeviceListener {
        void openDoor(String iccardNum, String appToken, String doorID, String openType, byte[] floors);
    }

    public TikongAdapter(Context context, List<TikongModel> dataList, OnHandleDeviceListener onHandleDeviceListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.onHandleDeviceListener = onHandleDeviceListener;
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo != null && userInfo.getId() != null) {
            this.mUserId = userInfo.getId();
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public TikongModel getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_tikong_key, parent, false);
        }
        TikongModel category = getItem(position);
        // The holder rides on the view's tag, so findViewById runs once per inflated row rather
        // than on every bind.
        Holder holder = getHolder(convertView);
        holder.bindView(category);
        return convertView;
    }

    public Holder getHolder(View convertView) {
        // Returns the holder already stored on a recycled view, or creates and stores one the
        // first time a view is seen.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvName;
        TextView tvFloor;
        RelativeLayout layoutOpen;
        TextView textView;

        public Holder(View convertView) {
            this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.tvFloor = (TextView) convertView.findViewById(R.id.tv_floor);
            this.layoutOpen = (RelativeLayout) convertView.findViewById(R.id.layout_open);
            this.textView = (TextView) convertView.findViewById(R.id.textView);
        }

        public void bindView(final TikongModel category) {
            if (category != null) {

                // getDto() must be non-null here; a null group name is shown as a single space.
                tvName.setText(category.getDto().getGroupName() == null ? " " : category.getDto().getGroupName());
                // The floor line is hidden when there is no default floor, so a recycled row
                // cannot keep another group's default.
                if (category.getDefaultFloor() != null) {
                    tvFloor.setVisibility(View.VISIBLE);
                    tvFloor.setText("默认呼梯:" + (category.getDefaultFloor() == null ? " " : category.getDefaultFloor().getFloor())
                            + "层");
                } else {
                    tvFloor.setVisibility(View.GONE);
                }

                // Near groups get the theme background and colours; others get grey ones.
                if (category.isNear()) {
                    layoutOpen.setBackgroundResource(R.drawable.bg_circle_theme);
                    layoutOpen.setClickable(true);
                    tvName.setTextColor(context.getResources().getColor(R.color.sdk_color_104));
                    textView.setTextColor(context.getResources().getColor(R.color.sdk_color_theme));
                } else {
                    layoutOpen.setBackgroundResource(R.drawable.bg_circle_gray);
                    layoutOpen.setClickable(false);
                    tvName.setTextColor(Color.parseColor("#9B9B9B"));
                    textView.setTextColor(Color.parseColor("#4D494949"));

                }
                // The listener is replaced on every bind so a recycled row calls back with its
                // current model, not the one it was first bound to.
                layoutOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击呼梯
                        if (category.getNearDevice() != null) {
                            showSheet(category);
                        }
                    }
                });
            }
        }
    }

    private void showSheet(final TikongModel tikongModel) {
        // At least one floor is required, which also guarantees fs[0] exists when the command is
        // built below.
        if (tikongModel != null && tikongModel.getDto() != null && tikongModel.getDto().getFloors() != null
                && tikongModel.getDto().getFloors().size() > 0) {
            new BottomListViewDialog(context, tikongModel.getDto().getGroupName(), tikongModel.getDto().getFloors(), new BottomListViewDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(int position, FloorDTO dto) {
                    ((TikongActivity) context).showProgress("正在呼梯...");
                    String floor = dto.getFloor();
                    // The user id from the cache is turned into its decimal string form.
                    String iccardNum = "" + UserCacheSupport.get(TaltevoApp.getContext()).getId();
                    String device = tikongModel.getNearDevice().getDevUnique();
                    String doorId = tikongModel.getDto().getKeyU();
                    // Byte.parseByte throws NumberFormatException for a floor string that is not
                    // an integer in -128..127.
                    byte f = Byte.parseByte(floor);
                    // One byte per floor, in list order; a floor with a null number is written as
                    // 1.
                    byte[] fs = new byte[tikongModel.getDto().getFloors().size()];
                    for (int i = 0; i < tikongModel.getDto().getFloors().size(); i++) {
                        if (tikongModel.getDto().getFloors().get(i).getFloor() != null) {
                            fs[i] = Byte.parseByte(tikongModel.getDto().getFloors().get(i).getFloor());
                        } else {
                            fs[i] = 1;
                        }
                    }
                    // 数据: 所选楼层, 第一个楼层, 楼层数, 随后为全部楼层
                    byte[] cc = {f, fs[0], (byte) fs.length,};
                    byte[] floorCommand = new byte[(cc.length + fs.length)];
                    System.arraycopy(cc, 0, floorCommand, 0, cc.length);
                    System.arraycopy(fs, 0, floorCommand, cc.length, fs.length);
                    if (onHandleDeviceListener != null) {
                        // Arguments go in this order: near device id, user id string, group key,
                        // open type "2", then the floor command.
                        onHandleDeviceListener.openDoor(device, iccardNum, doorId, "2", floorCommand);
                    }

                }
            }).show();
        } else {
            ToastManager.showToastShort(context, "无可用楼层!");
        }


    }
}
