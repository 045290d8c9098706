/*
 * Shows apartments grouped by floor for the auth address picker. Each RecyclerView row is one
 * ApartmentByFloorDTO, and its apartments are laid out as tags in a TagFlowLayout. getIndexName
 * gives each row's floor as its index label. Tapping a tag passes that ApartmentDTO to the
 * OnClickCallback set through setOnClickCallback, and setApartmentByFloorDTOS replaces the data
 * and rebinds every row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.rest.address.ApartmentByFloorDTO;
import com.taltevo.rest.address.ApartmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuthChooseApartmentAdapter extends BaseAuthChooseAdapter {
    public Context context;
    public OnClickCallback onClickCallback;
    public List<ApartmentByFloorDTO> apartmentByFloorDTOS = new ArrayList<>();

    public AuthChooseApartmentAdapter(Context context, List<ApartmentByFloorDTO> apartmentByFloorDTOS) {
        this.context = context;
        this.apartmentByFloorDTOS = apartmentByFloorDTOS;
    }

    public void setApartmentByFloorDTOS(List<ApartmentByFloorDTO> apartmentByFloorDTOS) {
        this.apartmentByFloorDTOS = apartmentByFloorDTOS;
        notifyDataSetChanged();
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * Returns the row's floor, or null for a null entry or an out-of-range position; for example,
     * position 5 with three floors gives null.
     */
    @Override
    public String getIndexName(int position) {
        ApartmentByFloorDTO dto = getItem(position);
        return dto != null ? dto.getFloor() : null;
    }

    /**
     * Bounds-checked lookup. For a null list, getItemCount reports 0, so the condition fails
     * before size() is called and null is returned.
     */
    private ApartmentByFloorDTO getItem(int position) {
        if (getItemCount() > 0 && position >= 0 && position < apartmentByFloorDTOS.size()) {
            return apartmentByFloorDTOS.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return CollectionUtils.isNotEmpty(apartmentByFloorDTOS) ? apartmentByFloorDTOS.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(getItem(position));
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_auth_apartment, parent, false));
    }

    public interface OnClickCallback {
        void onClick(ApartmentDTO dto);
    }

    public class ViewHolder extends SimpleRcvViewHolder {

        /**
         * Each row holder owns one tag adapter, created once in the constructor and given new data
         * on every bind.
         */
        public TagAdapter<ApartmentDTO> tagAdapter;
        public List<ApartmentDTO> apartmentDTOS = new ArrayList<>();
        public TagFlowLayout layoutTags;

        public ViewHolder(View view) {
            super(view);

            layoutTags = getView(R.id.layout_tags);
            // Each tag inflates its own text view. A null apartment leaves the tag's text as the
            // layout defines it.
            tagAdapter = new TagAdapter<ApartmentDTO>() {
                @Override
                public View getView(FlowLayout parent, int position, ApartmentDTO dto) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_address_apartment_text_view, parent, false);
                    TextView tvTag = view.findViewById(R.id.tv_tag);
                    if (dto != null) {
                        tvTag.setText(dto.getApartmentName());
                    }
                    return view;
                }
            };
            tagAdapter.setData(apartmentDTOS);
            layoutTags.setAdapter(tagAdapter);
            layoutTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads the holder's current apartmentDTOS, which bindData reassigns, so a tap
                    // resolves against the floor bound most recently. With no callback or an
                    // out-of-range position nothing happens, and the listener returns true either
                    // way.
                    if (onClickCallback != null && CollectionUtils.isNotEmpty(apartmentDTOS) && (position >= 0 && position < apartmentDTOS.size())) {
                        onClickCallback.onClick(apartmentDTOS.get(position));
                    }
                    return true;
                }
            });
        }

        /**
         * Makes this floor's apartments both the click lookup list and the tag adapter's data. A
         * null floor returns early.
         */
        public void bindData(ApartmentByFloorDTO dto) {
            if (dto == null) {
                return;
            }
            apartmentDTOS = dto.getApartMentsByFloor();
            tagAdapter.setData(apartmentDTOS);
        }
    }
}
