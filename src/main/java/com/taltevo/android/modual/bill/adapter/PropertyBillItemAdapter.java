/*
 * Shows a list of bill entries as rows, each with a label, an optional date in parentheses and an
 * amount. getView reuses a recycled row when it gets one and otherwise inflates the row layout.
 * getHolder then keeps a ViewHolder in the row's tag, so the three text views are looked up once
 * per row, and bindData fills them from the entry at that position. A null list counts as empty,
 * and a position outside the list yields a null entry, which bindData shows as a fixed placeholder
 * text with a blank date and amount.
 */
package com.taltevo.android.modual.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.bill.modual.PmBillItem;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class PropertyBillItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The adapter holds the caller's list by reference, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private List<PmBillItem> pmBillItemDTOList;

    public PropertyBillItemAdapter(Context context, List<PmBillItem> pmBillItemDTOList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.pmBillItemDTOList = pmBillItemDTOList;
    }

    @Override
    public int getCount() {
        return pmBillItemDTOList == null ? 0 : pmBillItemDTOList.size();
    }

    @Override
    public PmBillItem getItem(int i) {
        PmBillItem pmBillItemDTO = null;
        if (pmBillItemDTOList != null && i >= 0 && i < pmBillItemDTOList.size()) {
            pmBillItemDTO = pmBillItemDTOList.get(i);
        }
        return pmBillItemDTO;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;
        if (v == null) {
            // The row is inflated without a parent, and only when the list has no recycled row to
            // reuse.
            v = mInflater.inflate(R.layout.list_item_property_bill, null);
        }

        final ViewHolder holder = getHolder(v);
        holder.bindData(getItem(i));
        return v;
    }

    /**
     * A fresh view gets a new holder built and stored in its tag, while a recycled view returns
     * the holder it already carries.
     */
    public ViewHolder getHolder(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        return holder;
    }

    private class ViewHolder {
        TextView tvSumHint;
        TextView tvSumDatetime;
        TextView tvSum;

        public ViewHolder(View view) {
            if (view != null) {
                tvSumHint = (TextView) view.findViewById(R.id.tv_current_sum_hint);
                tvSumDatetime = (TextView) view.findViewById(R.id.tv_current_sum_datetime);
                tvSum = (TextView) view.findViewById(R.id.tv_current_sum);
            }
        }

        public void bindData(PmBillItem pmBillItem) {
            if (pmBillItem == null) {
                tvSumHint.setText("无效数据");
                tvSumDatetime.setText("");
                tvSum.setText("");
            } else {
                tvSumHint.setText(pmBillItem.getItemName());
                // The date is wrapped in parentheses, so "2015-03-05" shows as "(2015-03-05)".
                // When Utils.isNullString reports the time as empty, the field is cleared.
                tvSumDatetime.setText(Utils.isNullString(pmBillItem.getCreateTime()) ? "" : "(" + pmBillItem.getCreateTime() + ")");
                tvSum.setText(pmBillItem.getAmount());
            }
        }
    }

}
