/*
 * Shows a cursor of address rows as list items with an organization's name, building, full
 * address, manager badge and membership state, plus buttons to leave or re-verify. Each row is
 * turned into an AddressModel by AddressCache.build, both when a row is bound and when getItem is
 * asked for a position. A Holder is created once per inflated view and kept in the view's tag, so
 * binding a recycled view overwrites what the previous row showed. Clicks on the two option
 * buttons go to the handler with the currently bound model and an option code. The adapter starts
 * with no cursor and with auto-requery off, as passed to the CursorAdapter constructor.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import org.apache.commons.collections4.CollectionUtils;

public class OrgAddressCursorAdapter extends CursorAdapter {

    private Context mContext;
    private AllAddressFragment.OrgAddressHandler mHandler;
    /**
     * Only a copy of the base adapter's current cursor, refreshed on each getItem call.
     */
    private Cursor mCursor;

    public OrgAddressCursorAdapter(Context context, AllAddressFragment.OrgAddressHandler handler) {
        super(context, null, false);
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    public AddressModel getItem(int position) {
        mCursor = getCursor();
        if (mCursor != null) {
            // moveToPosition returns false for a position outside 0..count-1, so such positions
            // give null instead of reading a stale row.
            if (mCursor.moveToPosition(position)) {
                return AddressCache.build(mCursor);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Builds a full model just to read its id; a missing cursor or an out-of-range position
        // gives id 0.
        AddressModel item = getItem(position);
        if (item == null) {
            return 0;
        }

        return item.getId();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, since the list
        // attaches the row itself.
        return LayoutInflater.from(mContext).inflate(R.layout.list_item_address_company_info, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base adapter has already moved the cursor to this row's position before calling
        // bindView.
        Holder holder = getHolder(view);
        holder.bindData(AddressCache.build(cursor));
    }

    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Inner rather than static so its click listener can reach the adapter's handler.
     */
    class Holder {
        private TextView tvCompanyName;
        private TextView tvStatus;
        private TextView tvCompanyAddress;
        private TextView tvCompanyBuilding;
        private TextView tvOptionVerify;
        private TextView tvOptionLeave;
        private ImageView mManager;
        /**
         * The model last bound to this view; the click listener reads it at click time, so a
         * recycled view reports the row it currently shows.
         */
        private AddressModel item;

        public Holder(View convertView) {
            tvCompanyName = (TextView) convertView.findViewById(R.id.tv_company);
            tvStatus = (TextView) convertView.findViewById(R.id.img_addr_status);
            tvCompanyAddress = (TextView) convertView.findViewById(R.id.tv_company_addr);
            tvCompanyBuilding = (TextView) convertView.findViewById(R.id.tv_company_building);
            tvOptionVerify = (TextView) convertView.findViewById(R.id.option_revertify);
            tvOptionLeave = (TextView) convertView.findViewById(R.id.option_leave_company);
            mManager = (ImageView) convertView.findViewById(R.id.img_manager);
            tvCompanyName.getPaint().setFakeBoldText(true);
            initListener(convertView);
        }

        /**
         * Listeners are attached once, when the holder is created, and stay valid across rebinds
         * because they read item rather than capturing it.
         */
        private void initListener(View convertView) {
            convertView.findViewById(R.id.option_leave_company).setOnClickListener(mMildClickListener);
            convertView.findViewById(R.id.option_revertify).setOnClickListener(mMildClickListener);
        }

        public void bindData(AddressModel item) {
            this.item = item;
            String name = item.getName();
            String building = "";
            String addr = "";
            // Only a flag of exactly 1 shows the manager icon; any other value hides it.
            if (1 == item.getManagerFlag()) {
                mManager.setVisibility(View.VISIBLE);
            } else {
                mManager.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(name)) {
                tvCompanyName.setText(item.getName());
                tvCompanyName.setVisibility(View.VISIBLE);
            } else {
                tvCompanyName.setVisibility(View.GONE);
            }
            // Only the first address site is used. If the JSON does not parse or lists no sites,
            // building and addr stay empty strings and go through the same visibility checks
            // below.
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(item.getAddressJson(), AddressUserDTO.class);
            if (addressUserDTO!=null && CollectionUtils.isNotEmpty(addressUserDTO.getAddressSiteDtos())) {
                AddressSiteDTO dto = addressUserDTO.getAddressSiteDtos().get(0);
                building = dto.getCommunityName();
                addr = dto.getWholeAddressName();
            }
            if (!Utils.isNullString(building)) {
                tvCompanyBuilding.setText(building);
                tvCompanyBuilding.setVisibility(View.VISIBLE);
            }else {
                tvCompanyBuilding.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(addr)) {
                tvCompanyAddress.setText(addr);
                tvCompanyAddress.setVisibility(View.VISIBLE);
            }else {
                tvCompanyAddress.setVisibility(View.GONE);
            }
            // The status label is shown by default; only ACTIVE and unlisted states hide it.
            tvStatus.setVisibility(View.VISIBLE);
            // The status is narrowed to a byte before lookup, so only its low eight bits reach
            // fromCode.
            GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode((byte) item.getStatus());
            if (groupMemberStatus != null) {
                switch (groupMemberStatus){
                    // Active members can only leave. Pending members see the status and a
                    // re-verify button. Inactive members see only the status.
                    case ACTIVE:
                        tvStatus.setVisibility(View.GONE);
                        tvOptionVerify.setVisibility(View.GONE);
                        tvOptionLeave.setVisibility(View.VISIBLE);
                        break;
                    case WAITING_FOR_APPROVAL:
                    case WAITING_FOR_ACCEPTANCE:
                        tvOptionVerify.setVisibility(View.VISIBLE);
                        tvOptionLeave.setVisibility(View.GONE);
                        break;
                    case INACTIVE:
                        tvOptionVerify.setVisibility(View.GONE);
                        tvOptionLeave.setVisibility(View.GONE);
                        break;
                    default:
                        tvStatus.setVisibility(View.GONE);
                        tvOptionVerify.setVisibility(View.GONE);
                        tvOptionLeave.setVisibility(View.GONE);
                        break;
                }
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 8: leave company, 9: re-verify
                if (v.getId() == R.id.option_leave_company) {
                    mHandler.onOrgAddressOption(item, 8);
                } else if (v.getId() == R.id.option_revertify) {
                    mHandler.onOrgAddressOption(item, 9);
                }
            }
        };
    }
}
