/*
 * Feeds a ListView from a mixed list in which String entries become section header rows and every
 * other entry is cast to a Volley Request and shown by its toString. getItemViewType splits the
 * two kinds so that, with getViewTypeCount of 2, the list recycles header rows and request rows
 * separately. getView inflates a fresh row and holder unless convertView passes the holder-tag
 * check. The list is held by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged.
 */
package com.taltevo.android.developer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.android.volley.Request;

import java.util.List;

public class RequestAdapter extends BaseAdapter {

    private static final String TAG = RequestAdapter.class.getSimpleName();

    private List<Object> mRequests;// String or Request<?>
    private Context mContext;

    public RequestAdapter(Context context, List<Object> requests) {
        mContext = context;
        mRequests = requests;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mRequests == null ? 0 : mRequests.size();
    }

    @Override
    public Object getItem(int i) {
        // An out-of-range index returns null instead of throwing, and getItemViewType then maps
        // that null to type 1.
        if (i >= 0 && i < mRequests.size()) {
            return mRequests.get(i);
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns (0 and 1), because
        // ListView expects types in the range [0, count).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof String) {
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows have no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch (getItemViewType(position)) {
            case 0:
                HeaderViewHolder headerViewHolder;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_request_debuger_header, parent, false);
                    headerViewHolder = new HeaderViewHolder(view);
                } else {
                    view = convertView;
                    headerViewHolder = (HeaderViewHolder) convertView.getTag();
                }
                // Type 0 is returned only for String entries, so this cast holds.
                String msg = (String) getItem(position);
                headerViewHolder.setData(msg);
                break;
            case 1:
                ViewHolder viewHolder;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_request_debuger, parent, false);
                    viewHolder = new ViewHolder(view);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Every non-String entry reaches this branch, so the list may hold only Strings
                // and Request objects, or this cast throws ClassCastException.
                Request<?> request = (Request<?>) getItem(position);
                viewHolder.setData(request);
                break;
            default:
                view = convertView;
                break;
        }
        return view;
    }

    /**
     * Caches the header TextView so that a reused row skips the findViewById call.
     */
    private class HeaderViewHolder {

        private TextView mTvHeader;

        public HeaderViewHolder(View view) {
            mTvHeader = (TextView) view.findViewById(R.id.tv_header);
        }

        public void setData(String header){
            mTvHeader.setText(header);
        }
    }

    private class ViewHolder {

        private TextView mTvRequest;

        public ViewHolder(View view) {
            mTvRequest = (TextView) view.findViewById(R.id.tv_request);
        }

        public void setData(Request<?> request){
            mTvRequest.setText(request.toString());
        }
    }
}
