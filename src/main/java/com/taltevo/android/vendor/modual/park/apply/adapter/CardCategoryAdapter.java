/*
 * Lists parking card request types, showing each one's name and monthly price in a recycled row.
 * getView inflates list_item_card_category the first time a view is needed, caches its two
 * TextViews in a holder kept as the view tag, and fills them from the DTO at that position. The
 * list passed in is used as given, and the item id is the position.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CardCategoryAdapter extends BaseAdapter {

    /**
     * '#.##' keeps at most two decimals and drops trailing zeros, e.g. 150.5 prints as 150.5 and
     * 200.00 as 200.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();

    public CardCategoryAdapter(List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs) {
        this.mParkingCardRequestTypeDTOs = mParkingCardRequestTypeDTOs;
    }

    @Override
    public int getCount() {
        return mParkingCardRequestTypeDTOs.size();
    }

    @Override
    public ParkingCardRequestTypeDTO getItem(int position) {
        return mParkingCardRequestTypeDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_card_category, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        ParkingCardRequestTypeDTO dto = getItem(position);
        // When Utils.isNullString reports no name, a fixed placeholder is shown instead of blank
        // text.
        if (!Utils.isNullString(dto.getCardTypeName())) {
            holder.cardName.setText(dto.getCardTypeName());
        } else {
            holder.cardName.setText("无");
        }
        // Both branches set the price text, including the empty case, so a recycled row never
        // keeps the previous item's price.
        if (dto.getPrice() != null) {
            holder.cardPrice.setText("¥" + DECIMAL_FORMAT.format(dto.getPrice()) + "元/月");
        } else {
            holder.cardPrice.setText("");
        }
        return convertView;
    }

    /**
     * Reuses the holder stored in the view's tag, or creates and attaches one the first time, so
     * the view lookups run once per inflated row.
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
        TextView cardName;
        TextView cardPrice;

        private ViewHolder(View view) {
            cardName = view.findViewById(R.id.card_name);
            cardPrice = view.findViewById(R.id.card_price);
        }
    }
}
