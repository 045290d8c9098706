/*
 * Shows access keys as list rows, each colored by its position and labeled with a door name, an
 * owner name and an authorization marker. getView inflates a row only when no recycled view is
 * given, and getHolder caches the child views in the row's tag so each row looks them up once. The
 * Holder's bindView then restyles the row and fills its text from the model.
 */
package com.taltevo.android.vendor.modual.onecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.onecard.model.AclinkModel;

import java.util.List;

public class KeysAdapter extends BaseAdapter {

    private List<AclinkModel> dataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public KeysAdapter(Context context, List<AclinkModel> arr) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = arr;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the count is 0.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same item gets a different id if the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are, so bindView must reset everything it styles,
        // because the row may still show an earlier item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_accesscontrol_keys, parent, false);
        }

        AclinkModel t = (AclinkModel) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position, t);

        return convertView;
    }

    /**
     * The tag keeps the Holder made the first time this row view was bound; any other tag object
     * would fail the cast.
     */
    public Holder getHolder(View converView) {
        Holder holder = (Holder) converView.getTag();
        if (holder == null) {
            holder = new Holder(converView);
            converView.setTag(holder);
        }

        return holder;
    }

    private class Holder {
        View containerView;
        TextView tvName;
        TextView tvCompany;
        TextView tvAuthorize;
        ImageView mImgIco;

        public Holder(View convertView) {
            containerView =  convertView.findViewById(R.id.container);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvCompany = (TextView) convertView.findViewById(R.id.tv_company);
            tvAuthorize = (TextView) convertView.findViewById(R.id.tv_authorize);
            mImgIco = (ImageView)convertView.findViewById(R.id.img_ico);
        }

        public void bindView(int position,AclinkModel t) {
            // Colors repeat every four rows: position 5 gives 5 % 4 = 1, the second style, and
            // position 8 gives 0, the first. The style is applied before the null check, so even a
            // null item is colored.
            switch (position % 4){
                case 0:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blackish_green);
                    tvAuthorize.setTextColor(Color.parseColor("#5CD9D9"));
                    mImgIco.setBackgroundResource(R.drawable.entrance_guard_key_list_cyan_bg);
                    break;
                case 1:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_brown1);
                    tvAuthorize.setTextColor(Color.parseColor("#E0C088"));
                    mImgIco.setBackgroundResource(R.drawable.entrance_guard_key_list_gold_bg);
                    break;
                case 2:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blue1);
                    tvAuthorize.setTextColor(Color.parseColor("#1BB7FF"));
                    mImgIco.setBackgroundResource(R.drawable.entrance_guard_key_list_blue_bg);
                    break;
                case 3:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_red);
                    tvAuthorize.setTextColor(Color.parseColor("#FF8B8B"));
                    mImgIco.setBackgroundResource(R.drawable.entrance_guard_key_list_red_bg);
                    break;
            }
            if (t != null) {
                String name = t.getDto().getDoorName();
                // The name falls back from the door name to the BLE device's name, and then to a
                // single space when neither exists, so the text view never receives null.
                if (name == null) {
                    if (t.getBleDevice() == null) {
                        name = " ";
                    }else{
                        if (t.getBleDevice().getName() == null) {
                            name = " ";
                        } else {
                            name = t.getBleDevice().getName();
                        }
                    }

                }
                tvName.setText(name);
                // Auth type 0 hides the authorization label and 1 shows it; any other value keeps
                // whatever visibility the recycled row already had.
                if (t.getDto().getAuthType().byteValue() == 0) {
                    tvAuthorize.setVisibility(View.GONE);
                }else if (1 == t.getDto().getAuthType().byteValue()) {
                    tvAuthorize.setVisibility(View.VISIBLE);
                }
                // A missing owner name also becomes a single space.
                tvCompany.setText(t.getDto().getOwnerName() == null ? " " : t.getDto().getOwnerName());
            }

        }

    }

}
