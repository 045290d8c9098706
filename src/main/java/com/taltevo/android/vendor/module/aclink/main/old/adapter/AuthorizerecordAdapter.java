/*
 * Adapts door-authorization records into list rows showing the door, the person it was granted to,
 * the start time and a status label. getView inflates a row only when no recycled view is offered.
 * getHolder fetches or creates the Holder cached in the view's tag, and bindView fills it from the
 * record at that position. Status colors are resolved through the adapter's context. A null list
 * is treated as empty.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.Date;
import java.util.List;

public class AuthorizerecordAdapter extends BaseAdapter {

    public LayoutInflater mInflater;
    public List<DoorAuthDTO> dataList;
    public Context context;

    public AuthorizerecordAdapter(Context context, List<DoorAuthDTO> dataList){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Keeps the Holder in the view's tag, so the four child lookups happen once per inflated view.
     */
    private Holder getHolder(@NonNull View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return null== dataList? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        DoorAuthDTO dto = getItem(position);
        // A null record, or a record with a null id, gets id 0, so several rows can share that id.
        return dto == null || dto.getId()==null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView) {
            convertView = mInflater.inflate(R.layout.aclink_item_authorizerecord, parent, false);
        }
        DoorAuthDTO dto = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(dto);
        return convertView;
    }

    @Override
    public DoorAuthDTO getItem(int position) {
        // Positions at or past the list size are rejected by List.get, so callers must stay within
        // getCount.
        return null==dataList?null:dataList.get(position);
    }

    public class Holder {

        public TextView tvKeyname;
        public TextView tvAuthorizeman;
        public TextView tvTime;
        public TextView tvStatus;

        private Holder(@NonNull View view){
            tvKeyname = (TextView) view.findViewById(R.id.tv_keyname);
            tvAuthorizeman = (TextView) view.findViewById(R.id.tv_authorizereman);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }

        private void bindView(DoorAuthDTO dto){
            if(null!=dto){
                // Null door names and nicknames fall back to blank padding, so the labels still
                // render.
                tvKeyname.setText("授权门禁："+(dto.getDoorName()==null?"  ":dto.getDoorName()));
                tvAuthorizeman.setText("授权给："+(dto.getNickname()==null?" ":dto.getNickname()));
                // A status of null or 0 shows as cancelled in dark gray; every other value, such
                // as 1, shows as valid in orange.
                if(dto.getStatus()==null || dto.getStatus()==0){
                    tvStatus.setText("已取消");
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_dark));
                }else{
                    tvStatus.setText("有效");
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_orange));
                }
                // A null or zero start time shows as a blank.
                if(dto.getValidFromMs()!=null && 0!=dto.getValidFromMs()){
                    // The start time in milliseconds is formatted by DateUtils.changeDate2String3,
                    // and a null result from it also shows as a blank.
                    String time = DateUtils.changeDate2String3(new Date(dto.getValidFromMs()));
                    tvTime.setText(time==null?" ":time);
                }else{
                    tvTime.setText(" ");
                }
            }
        }
    }
}
