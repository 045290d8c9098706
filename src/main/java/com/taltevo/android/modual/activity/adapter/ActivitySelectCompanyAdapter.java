/*
 * Lists companies to choose from in a ListView and shows a check image only on the row whose
 * company id equals the selected id. Rows are reused through a Holder cached as the view tag. The
 * selection is a plain field that setSelectCompanyId overwrites.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;

import java.util.ArrayList;

public class ActivitySelectCompanyAdapter extends BaseAdapter {
    private ArrayList<ActivityCompanyEntity> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0, so no row is checked until an id is set, unless some company has id 0.
     */
    private long mSelectCompanyId;

    public ActivitySelectCompanyAdapter(Context context, ArrayList<ActivityCompanyEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectCompanyId(long mSelectCompanyId) {
        // Does not refresh the list; rows show the new selection once the adapter is notified or
        // the list redraws.
        this.mSelectCompanyId = mSelectCompanyId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ActivityCompanyEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        ActivityCompanyEntity item = getItem(position);
        // A null entity gives id 0.
        return item != null? item.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_select_company, parent, false);
        }
        // The Holder is cached as the view tag, so a recycled view skips the findViewById calls.
        getHolder(view).bindView(getItem(position));
        return view;
    }

    public Holder getHolder(View v) {
        Holder h = (Holder) v.getTag();
        if (null == h) {
            h = new Holder(v);
            v.setTag(h);
        }
        return h;
    }

    class Holder {
        public TextView companyTv;
        public ImageView selectImg;

        public Holder(View v) {
            companyTv = ((TextView)v.findViewById(R.id.company_tv));
            selectImg = ((ImageView)v.findViewById(R.id.select_img));
        }

        public void bindView(ActivityCompanyEntity entity) {
            // Null entries are skipped without touching the row's views.
            if(entity != null) {
                companyTv.setText(entity.getName());
                // With a selected id of 12, only the row whose entity id is 12 shows the check
                // image; every other row hides it.
                selectImg.setVisibility(mSelectCompanyId == entity.getId() ? View.VISIBLE : View.GONE);
            }
        }

    }
}
