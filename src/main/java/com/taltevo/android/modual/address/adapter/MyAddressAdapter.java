/*
 * Shows the user's addresses from a cursor in a RecyclerView, drawing company and family addresses
 * differently and opening a matching detail screen on tap. CursorRecyclerAdapter positions the
 * cursor and calls onBindViewHolderCursor, which turns the row into an AddressModel with
 * AddressCache.build. The holder then parses the model's address JSON into an AddressUserDTO and
 * takes its first site. The address type read from the model decides both the layout branch and
 * the activity started on tap.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.CompanyAddressDetailActivity;
import com.taltevo.android.modual.address.FamilyAddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import org.apache.commons.collections4.CollectionUtils;

public class MyAddressAdapter extends CursorRecyclerAdapter<MyAddressAdapter.AddressViewHolder>{

    private final static String TAG = MyAddressAdapter.class.getSimpleName();
    private Context context;

    /**
     * The context is kept for inflating rows and is passed to each holder, which uses it to start
     * detail screens.
     */
    public MyAddressAdapter(Cursor cursor, Context context) {
        super(cursor);
        this.context = context;
    }

    @Override
    public void onBindViewHolderCursor(AddressViewHolder holder, Cursor cursor) {
        // The cursor has already been moved to this holder's position when this is called.
        holder.bindView(AddressCache.build(cursor));
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.list_item_my_address_list, parent, false);
        return new AddressViewHolder(context, itemLayout);
    }


    /**
     * Static, so it keeps its own context reference instead of reaching the adapter's.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView tvName;
        private TextView tvCommunityName;
        private TextView tvCount;
        private ImageView icVerifyingTag;
        private View layoutCommunity;
        private Context context;

        public AddressViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            icon = (ImageView) findViewById(R.id.icon);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvCommunityName = (TextView) findViewById(R.id.tv_community_name);
            tvCount = (TextView) findViewById(R.id.tv_count);
            icVerifyingTag = (ImageView) findViewById(R.id.ic_verifying);
            layoutCommunity = findViewById(R.id.layout_community);
        }

        /**
         * Looks up ids within this row only.
         */
        private View findViewById(int resId) {
            return itemView.findViewById(resId);
        }

        public void bindView(AddressModel model) {
            AddressUserDTO addressDto = GsonHelper.fromJson(model.getAddressJson(), AddressUserDTO.class);
            // Clears what a recycled holder showed before, then returns without binding.
            if (addressDto == null) {
                ELog.e(TAG, "AddressUserDto is null");
                itemView.setOnClickListener(null);
                icon.setImageDrawable(null);
                tvName.setText("");
                layoutCommunity.setVisibility(View.GONE);
                icVerifyingTag.setVisibility(View.GONE);
                return;
            }

            // Only the first site is used, and only by the family branch; it stays null when the
            // site list is null or empty.
            AddressSiteDTO addressSiteDto = null;
            if (!CollectionUtils.isEmpty(addressDto.getAddressSiteDtos())) {
                addressSiteDto = addressDto.getAddressSiteDtos().get(0);
            }

            // Types other than the two listed change none of the views.
            switch (AddressUserType.fromCode(model.getType())) {
                case ORGANIZATION:
                    bindCompany(addressDto);
                    break;
                case FAMILY:
                    bindFamily(addressDto, addressSiteDto);
                    break;
                default:

                    break;
            }

            // A new listener is set on every bind. The type is read again at tap time, and the
            // model's id is passed to the detail activity.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    switch (AddressUserType.fromCode(model.getType())) {
                        case ORGANIZATION:
                            CompanyAddressDetailActivity.actionActivity(context, model.getId());
                            break;
                        case FAMILY:
                            FamilyAddressDetailActivity.actionActivity(context, model.getId());
                            break;
                        default:

                            break;
                    }
                }
            });

            // Status comes from the parsed DTO. Only WAITING_FOR_APPROVAL shows the verifying tag;
            // any other status, or a code fromCode cannot match, hides it.
            GroupMemberStatus status = GroupMemberStatus.fromCode(addressDto.getStatus());
            icVerifyingTag.setVisibility(status == GroupMemberStatus.WAITING_FOR_APPROVAL ? View.VISIBLE : View.GONE);
        }

        /**
         * Company rows hide the community line and use the company icon.
         */
        private void bindCompany(AddressUserDTO addressDto) {
            layoutCommunity.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.address_list_company_icon);
            tvName.setText(addressDto.getName());
        }

        /**
         * Family rows show the community line, but its text is set only when a site exists; the
         * count view is hidden for every family row.
         */
        private void bindFamily(AddressUserDTO addressDto, AddressSiteDTO addressSiteDto) {
            layoutCommunity.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.address_list_apartment_icon);
            tvName.setText(addressDto.getName());
            if (addressSiteDto != null) {
                tvCommunityName.setText(addressSiteDto.getName());
            }

            tvCount.setVisibility(View.GONE);
        }
    }
}
