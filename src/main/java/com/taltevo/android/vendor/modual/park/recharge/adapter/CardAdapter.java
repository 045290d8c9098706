/*
 * Binds parking cards into list rows, each showing the card number and end date as one text. When
 * either value is missing, the row hides that text instead. Inflated rows are reused, and the
 * ViewHolder for each row is cached in the row view's tag by getHolder.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.checkableview.CheckableTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CardAdapter extends BaseAdapter {

    private List<ParkingCardDTO> parkingCardDTOs;

    /**
     * Each adapter creates its own formatter, which prints the end time as year-month-day joined
     * by hyphens.
     */
    private final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public CardAdapter(List<ParkingCardDTO> parkingCardDTOs) {
        this.parkingCardDTOs = parkingCardDTOs;
    }

    @Override
    public int getCount() {
        return parkingCardDTOs.size();
    }

    @Override
    public ParkingCardDTO getItem(int position) {
        return parkingCardDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card,
                    parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);

        ParkingCardDTO item = getItem(position);
                // Both the number and the end time are needed. Otherwise the text is set to GONE
                // so that a recycled row does not keep the previous card's text.
                if (!Utils.isNullString(item.getCardNumber()) && item.getEndTime() != null) {
            viewHolder.parkingSpaceInfoText.setText(item.getCardNumber() + "号车位 (有效期至" + SIMPLE_DATE_FORMAT.format(item.getEndTime()) + ")");
            viewHolder.parkingSpaceInfoText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.parkingSpaceInfoText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The first bind of a fresh view creates the holder and stores it in the tag, and later binds
     * of the same recycled view find it there.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        CheckableTextView parkingSpaceInfoText;

        private ViewHolder(View view) {
            parkingSpaceInfoText = (CheckableTextView) view.findViewById(R.id.parking_space_info_text);
        }
    }
}
