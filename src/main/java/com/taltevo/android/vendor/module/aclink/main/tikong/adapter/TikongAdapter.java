/*
 * Lists the user's access groups and lets them call a floor on a nearby device. Each row shows the
 * group name and its default floor, if any. The open button is styled by whether the group is
 * near, and it opens a bottom sheet only when a near device is set. Picking a floor in the sheet
 * turns the chosen floor and the group's floor list into a byte payload, which is passed with cmd
 * "2" to OnHandleDeviceListener.openDoor. context must be a TikongActivity for the progress calls.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.tikong.BottomListViewDialog;
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

public class TikongAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater mInflater;
    public List<TikongModel> dataList;
    /**
     * Stays 0 when no cached user or user id is found.
     */
    public long mUserId;
    /**
     * May be null; then choosing a floor shows progress but sends nothing.
     */
    public OnHandleDeviceListener onHandleDeviceListener;

    public TikongAdapter(Context context, List<TikongModel> list,OnHandleDeviceListener onHandleDeviceListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = list;
        this.onHandleDeviceListener = onHandleDeviceListener;

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo != null){
            if(userInfo.getId() != null){
                mUserId = userInfo.getId();
            }
        }
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public TikongModel getItem(int i) {
        return dataList == null ? null : dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * The Holder is stored in the view tag, so a recycled row reuses the child views it already
     * found.
     */
    public Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_tikong_key, parent, false);
        }
        TikongModel t = getItem(position);
        getHolder(convertView).bindView(t);
        return convertView;
    }

    public class Holder {
        public RelativeLayout layoutOpen;
        public TextView tvName,tvFloor,textView;

        private Holder(View root) {
            tvName = (TextView) root.findViewById(R.id.tv_name);
            tvFloor = (TextView)root.findViewById(R.id.tv_floor);
            layoutOpen = (RelativeLayout)root.findViewById(R.id.layout_open);
            textView = (TextView)root.findViewById(R.id.textView);
        }

        private void bindView(TikongModel t) {
            if (t == null) {
                return;
            }
            // getDto() is assumed non-null here; a null group name is shown as a single space.
            tvName.setText(t.getDto().getGroupName() == null ? " " : t.getDto().getGroupName());
            if(t.getDefaultFloor() != null){
                tvFloor.setVisibility(View.VISIBLE);
                tvFloor.setText("默认呼梯:" + (t.getDefaultFloor() ==null ? " ":t.getDefaultFloor().getFloor()) + "层");
            }else{
                tvFloor.setVisibility(View.GONE);
            }

            // isNear decides the button background, its clickability and the text colours.
            if(t.isNear()){
                layoutOpen.setBackgroundResource(R.drawable.bg_circle_theme);
                layoutOpen.setClickable(true);
                tvName.setTextColor(context.getResources().getColor(R.color.sdk_color_104));
                textView.setTextColor(context.getResources().getColor(R.color.sdk_color_theme));
            }else {
                layoutOpen.setBackgroundResource(R.drawable.bg_circle_gray);
                layoutOpen.setClickable(false);
                tvName.setTextColor(Color.parseColor("#9B9B9B"));
                textView.setTextColor(Color.parseColor("#4D494949"));
            }

            // The listener is set again on every bind and captures the current model, so a
            // recycled row acts on its new item.
            layoutOpen.setOnClickListener(view ->{
                if(t.getNearDevice() != null){
                    showSheet(t);
                }
            });
        }
    }

    private void showSheet(TikongModel t){

        // With no model, DTO or floors, a toast is shown and no dialog opens.
        if(t == null || t.getDto() == null || t.getDto().getFloors() == null || t.getDto().getFloors().size() <= 0){
            ToastManager.showToastShort(context, "无可用楼层!");
            return;
        }

        // The callback receives the tapped index and FloorDTO.
        BottomListViewDialog bottomListViewDialog = new BottomListViewDialog(context, t.getDto().getGroupName(), t.getDto().getFloors(), (integer, floorDTO) -> {
            ((TikongActivity)context).showProgress("正在呼梯...");
            String floor = floorDTO.getFloor();
            String u = "" + UserCacheSupport.get(ModuleApplication.getContext()).getId();
            //门id
            String nearDoorKey = t.getNearDevice().getDevUnique();
            String keyU = t.getDto().getKeyU();
            //提控添加梯控层指令
            byte[] b;

            //可用楼层数组
            byte[] bFloors = new byte[t.getDto().getFloors().size()];
            // Each floor string is parsed as a signed byte, so values outside -128..127 or
            // non-numeric text throw NumberFormatException, which ends the call with an error
            // toast; a null floor is sent as 1.
            try {
                b = new byte[]{
                        floor == null ? 1 : Byte.parseByte(floor),
                };
                for(int i=0;i < t.getDto().getFloors().size();i++){
                    if (t.getDto().getFloors().get(i).getFloor() != null) {
                        bFloors[i] = Byte.parseByte(t.getDto().getFloors().get(i).getFloor());
                    }else{
                        bFloors[i] = 1;
                    }
                }
            } catch (NumberFormatException e) {
                ((TikongActivity)context).hideProgress();
                ToastManager.show(context, "参数错误");
                return;
            }
            //指令头：目标楼层、首个可用楼层、楼层总数，后接可用楼层数组
            byte[] bFloorHead = {
                    b[0]  // 目标楼层
                    ,bFloors[0]  //首个可用楼层
                    ,(byte)bFloors.length  //楼层总数
            };

            // The header is followed directly by the whole floor array.
            byte[] bFloorHeadFinal = new byte[bFloorHead.length + bFloors.length];
            System.arraycopy(bFloorHead, 0, bFloorHeadFinal, 0, bFloorHead.length);
            System.arraycopy(bFloors, 0, bFloorHeadFinal, bFloorHead.length, bFloors.length);

            // Sends the near device's unique id, the user id as a string, the group's keyU,
            // command "2" and the payload.
            if(onHandleDeviceListener != null)
                onHandleDeviceListener.openDoor(nearDoorKey,u,keyU,"2", bFloorHeadFinal);
        });
        bottomListViewDialog.show();

    }

    /**
     * Implemented by the host to carry out a built command on a device.
     */
    public interface OnHandleDeviceListener{
       void openDoor(String id,String userId,String keyU,String cmd,byte[] b);
    }
}
