/*
 * Fills each row of the expandable relocation item list with a thumbnail from the item's
 * attachment URL, the item name and the quantity; tapping the thumbnail opens the full image. Row
 * views are recycled, and each row's view lookups are cached in a holder stored in the view's tag.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.relocation.AttachmentDescriptor;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

public class RelocationAdapter extends BaseExpandAdapter<RelocationRequestItemDTO> {

    public RelocationAdapter(Context context, ListView listView) {
        super(context, listView);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_relocation, viewGroup, false);
        }
        final ViewHolder holder = getHolder(view);
        final RelocationRequestItemDTO dto = getItem(i);
        // Each item must carry an attachment, because its URL is read both for the thumbnail,
        // which uses the default icon as a placeholder, and again in the click handler.
        final AttachmentDescriptor attachment = dto.getAttachment();
        RequestManager.applyPortrait(holder.logo,R.drawable.uikit_default_icon, attachment.getContentUrl());
        // The listener is set on every call, so a recycled row opens the URL of the item it now
        // shows.
        holder.logo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AlbumPreviewActivity.activeActivity(holder.logo.getContext(), attachment.getContentUrl());
            }
        });
        String itemName = dto.getItemName();
        if(!Utils.isNullString(itemName)){
            holder.name.setText(itemName);
        }else{
            // The text is cleared rather than left alone, because a recycled row would otherwise
            // keep the previous item's name; the quantity below does the same.
            holder.name.setText("");
        }
        Integer quantity = dto.getItemQuantity();
        if(quantity !=null){
            // For example, a quantity of 3 is shown as "x 3".
            holder.quantity.setText("x "+quantity);
        }else{
            holder.quantity.setText("");
        }
        return view;
    }

    private ViewHolder getHolder(View view) {
        // The first bind of a fresh row finds no tag, so it builds the holder once and stores it;
        // later binds reuse it.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static
    class ViewHolder {
        NetworkImageView logo;
        TextView name;
        TextView quantity;

        private ViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            name = (TextView) view.findViewById(R.id.name);
            quantity = (TextView) view.findViewById(R.id.quantity);
        }
    }

}
