/*
 * Backs a ListView of remote-open door keys, one AesUserKeyDTO per row, with a Holder cached in
 * each row view's tag holding the door name and an UnlockView. Sliding a row open asks the hosting
 * AccesscontrolActivity to open that door remotely, passing the row position and the key's auth
 * id.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;

import java.util.List;

public class LongrangeAdapter extends BaseAdapter {

    public List<AesUserKeyDTO> dataList;
    public LayoutInflater mInflater;
    public Context mContext;

    public LongrangeAdapter(Context context, List<AesUserKeyDTO> dataList) {

        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataList = dataList;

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
        // Returns null when the adapter was built without a list.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.aclink_item_longrange, parent, false);
        }

        AesUserKeyDTO data = (AesUserKeyDTO) getItem(position);

        Holder holder = getHolder(convertView);

        holder.bindView(position, data);


        return convertView;
    }

    /**
     * The Holder is created once per row view and kept in its tag, so later binds reuse the
     * looked-up views.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public class Holder {

        public TextView tvName;
        public UnlockView unlockView;

        private Holder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            unlockView = (UnlockView) convertView.findViewById(R.id.view_unlock);
        }

        public void bindView(final int position, final AesUserKeyDTO dto) {

            if (dto != null) {
                // A missing door name shows as a single space.
                tvName.setText(dto.getDoorName() == null ? " " : dto.getDoorName());
            }

            // Status 100 sets the slider through setStateUnlock(false); every other status sets it
            // locked, so each bind resets a recycled row.
            if (dto.getStatus() == 100) {
                unlockView.setStateUnlock(false);
            } else {
                unlockView.setStateLock(true);
            }
            // The context given to the constructor must be an AccesscontrolActivity, or the cast
            // throws ClassCastException. onLock is empty, so sliding back triggers nothing.
            unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
                @Override
                public void onUnlock() {
                    ((AccesscontrolActivity) mContext).remoteOpenDoor(position, dto.getAuthId());
                }

                @Override
                public void onLock() {

                }
            });

        }
    }

}
