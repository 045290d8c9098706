/*
 * Supplies rows for a list of Printer objects, showing each printer's name and MAC address. The
 * list passed to the constructor is kept and read on every call. Rows are reused through a
 * ViewHolder stored in the view's tag, so layout lookups happen only when a row is first inflated.
 */
package com.taltevo.android.vendor.modual.printer.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.util.List;

public class PrinterAdapter extends BaseAdapter {

    private List<Printer> printers;
    private android.view.LayoutInflater inflater;
    private Context mContext;

    public PrinterAdapter(Context context, List<Printer> printers) {
        this.mContext = context;
        inflater = android.view.LayoutInflater.from(context);
        this.printers = printers;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return printers == null ? 0 : printers.size();
    }

    @Override
    public Printer getItem(int Position) {
        // A position at or past the end, or a null list, gives null instead of throwing.
        return (printers != null && Position < printers.size()) ? printers.get(Position) : null;
    }

    @Override
    public long getItemId(int position) {
        Printer printer = getItem(position);
        // The id comes from Printer.hashCode, and is 0 when there is no item.
        return printer != null ? printer.hashCode() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder, so views are inflated and found only for
        // new rows.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_list_printer, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvMac = (TextView) view.findViewById(R.id.tv_mac);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Printer printer = getItem(position);
        if (printer != null) {
            // Printers flagged by isInNew get a grey name; the others use the light-black color
            // resource.
            if (printer.isInNew()) {
                holder.tvName.setTextColor(Color.parseColor("#8F8F95"));
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
            }
            // A null name or MAC shows as a single space.
            holder.tvName.setText(printer.getName() == null ? " " : printer.getName());
            holder.tvMac.setText(printer.getMacAddress() == null ? " " : printer.getMacAddress());
        }

        return view;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvMac;
    }
}
