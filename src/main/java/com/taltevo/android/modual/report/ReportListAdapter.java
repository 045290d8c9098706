/*
 * Adapter that shows each report label from a string array in an item_select row made of a text
 * view and a check icon. Rows are recycled through convertView, with a Holder cached in the view
 * tag. ReportActivity toggles the check icons directly when a row is tapped.
 */
package com.taltevo.android.modual.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

public class ReportListAdapter extends BaseAdapter {
    
    private Context mContext;
    private LayoutInflater mInflater;
    private String[] mReportItem;
    
    public ReportListAdapter(Context context, String[] values) {
        this.mContext = context;
        mReportItem = values;
        mInflater = LayoutInflater.from(mContext);
    }
    
    @Override
    public int getCount() {
        return mReportItem.length;
    }

    @Override
    public Object getItem(int position) {
        return mReportItem[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, which is also what ReportActivity's click handler
        // maps to a category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder holder;

        if(view == null){
            // Inflated without a parent only when there is no recycled view to reuse.
            view = mInflater.inflate(R.layout.item_select, null);
        }

        holder = getHolder(view);

        //设置item内容
        holder.tvItem.setText(mReportItem[position]);
        // The only visibility change made here is to VISIBLE, for a label ending in 其他. Other rows
        // keep the icon state from the layout, or from ReportActivity's click handler, until it
        // changes them.
        if (mReportItem[position].endsWith("其他")) {
			holder.ivChecked.setVisibility(View.VISIBLE);
		}
        
        return view;
    }

    /**
     * Both views are looked up once per inflated row and reused across binds through the view tag.
     */
    class Holder {
        public TextView tvItem;
        public ImageView ivChecked;
        
        public Holder(View view) {
            tvItem = (TextView)view.findViewById(R.id.select_item_tv);
            ivChecked = (ImageView)view.findViewById(R.id.select_item_iv);
        }
    }

    /**
     * get holder by view
     */
    public Holder getHolder(View view) {

        // The first call on a view creates and tags the holder; later calls on the same view
        // return the cached one.
        Holder holder = (Holder) view.getTag();

        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }
}
