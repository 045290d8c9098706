/*
 * Binds a list of AclinkModel entries to ListView rows, each showing a door name, an owner name
 * and an authorization label over one of four color themes picked by row position. getView
 * inflates a row or reuses a recycled one, then fetches or creates the Holder cached in the view's
 * tag and asks it to bind the model at that position. The list is kept by reference, so a caller
 * that changes it must call notifyDataSetChanged itself.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

import java.util.List;

public class KeysAdapter extends BaseAdapter {

    public Context     mContext;
    public LayoutInflater mInflater;

    /**
     * Backing list, held by reference; null is allowed and makes the adapter report no rows.
     */
    public List<AclinkModel> dataList;

    public KeysAdapter(Context context, List<AclinkModel> dataList) {
        mContext     = context;
        mInflater    = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list the item is null; bindView then applies only the theme.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an id follows the position rather than the entry when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View view;
        // A null convertView means no recycled row is available, so a new one is inflated without
        // attaching it to the parent; the ListView attaches it.
        if(convertView == null) {
            view = mInflater.inflate(R.layout.aclink_item_accesscontrol_keys, parent, false);
        } else {
            view = convertView;
        }

        AclinkModel model = (AclinkModel) getItem(position);
        // Theme and texts are rebound on every call because a recycled view still carries the
        // previous row's values.
        getHolder(view).bindView(position, model);
        return view;
    }

    /**
     * Caches the child view lookups in the view's tag, so findViewById runs once per inflated row
     * instead of on every bind.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public static class Holder {
        public View containerView;
        public TextView tvName;
        public TextView tvCompany;
        public TextView tvAuthorize;
        public ImageView mImgIco;
        public void bindView(int position, AclinkModel model) {
            // Themes repeat every four rows: position 5 gives 5 % 4 = 1, the second theme, and
            // position 8 gives 0, the first.
            switch (position % 4) {
                case 0:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blackish_green);
                    tvAuthorize.setTextColor(Color.parseColor("#5CD9D9"));
                    mImgIco.setBackgroundResource(R.drawable.entrance_guard_key_list_cyan_bg);
                    break;
                case 1:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_brown1 );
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
                default:
                    break;
            }
            // A null model keeps the theme just applied and leaves the texts from whatever row
            // this view showed before.
            if(model != null) {
                String doorName = model.getDto().getDoorName();
                // Name fallback order: the door name from the DTO, then the Bluetooth device name,
                // then a single space.
                if (doorName==null) {
                    if(model.getBleDevice()!=null && model.getBleDevice().getName()!=null) {
                        doorName = model.getBleDevice().getName();
                    } else {
                        doorName = " ";
                    }
                }
                tvName.setText(doorName);
                // Auth type 0 hides the label and 1 shows it; any other value keeps the visibility
                // left by the view's previous binding.
                if(model.getDto().getAuthType().byteValue() == 0) {
                    tvAuthorize.setVisibility(View.GONE);
                }else if(1 == model.getDto().getAuthType().byteValue()){
                    tvAuthorize.setVisibility(View.VISIBLE);
                }
                // Owner name falls back to a single space when the DTO has none.
                String companyName = " ";
                if(model.getDto().getOwnerName() != null)
                    companyName = model.getDto().getOwnerName();
                tvCompany.setText(companyName);
            }
        }

        /**
         * Looks up the five child views once per inflated row; bindView uses them directly.
         */
        private Holder(View view) {
            containerView = view.findViewById(R.id.container);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvAuthorize = (TextView) view.findViewById(R.id.tv_authorize);
            mImgIco = (ImageView) view.findViewById(R.id.img_ico);
        }
    }

}
