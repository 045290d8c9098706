/*
 * Shows a JSON array of payment styles as rows, each with a logo loaded by Glide from "styleLogo"
 * and a title from "styleName". Rows use list_item_pay_type and cache a Holder in the view's tag,
 * so the view lookups run once for each inflated view. A null array counts as empty.
 */
package com.taltevo.android.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.pay.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayStyleAdapter extends BaseAdapter {

    public JSONArray jsonArray;

    public PayStyleAdapter(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return null == jsonArray ? 0 : jsonArray.length();
    }

    @Override
    public JSONObject getItem(int position) {
        if (null != jsonArray && 0 <= position && position < jsonArray.length()) {
            // optJSONObject returns null, not an exception, for an entry that is not an object.
            return jsonArray.optJSONObject(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        JSONObject item = getItem(position);
        // Uses the item's hashCode when an item exists, and the position otherwise.
        return null == item ? position : item.hashCode();
    }

    public Holder getHolder(View convertView) {
        // A recycled view already carries its Holder in the tag; a freshly inflated one gets a new
        // Holder stored there.
        Holder holder = (Holder) convertView.getTag();
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_type, parent, false);
        }

        Holder holder = getHolder(convertView);
        // The item can be null for a non-object entry, so an empty object stands in for it.
        JSONObject item = getItem(position);
        if (null == item) {
            item = new JSONObject();
        }

        // optString never returns null, so a missing key still hands Glide and the title a
        // non-null value.
        String paymentLogo = item.optString("styleLogo");
        try {
            // DATA caches the fetched source data on disk. Any exception thrown while starting the
            // load is only logged, so the row is still returned with its title.
            Glide.with(parent.getContext()).load(paymentLogo).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String paymentName = item.optString("styleName");
        holder.title.setText(paymentName);

        return convertView;
    }

    public static class Holder {

        public ImageView icon;
        public TextView title;

        public Holder(View convertView) {
            icon = convertView.findViewById(R.id.icon);
            title = convertView.findViewById(R.id.title);
        }
    }
}
