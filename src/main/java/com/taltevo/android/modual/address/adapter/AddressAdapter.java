/*
 * Shows a user's addresses from a database cursor as list rows whose status text and action
 * buttons depend on each address's membership status and on button flags. No cursor is given at
 * construction, so the list stays empty until one is supplied through CursorAdapter. Each row is
 * rebuilt as an AddressModel by AddressCache.build and bound by a Holder kept in the row view's
 * tag. Taps on a row's buttons go to the AddressHandler with that row's current model and a fixed
 * option code. The flags from the constructor can be replaced with setFlag and are read each time
 * a row binds.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.ui.user.FamilyButtonStatusType;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import org.apache.commons.collections4.CollectionUtils;

public class AddressAdapter extends CursorAdapter {
    private static final String TAG = AddressAdapter.class.getSimpleName();

    /**
     * Receives every button tap; the click listener calls it without a null check, so it must be
     * set.
     */
    private AllAddressFragment.AddressHandler mHandler;
    private Byte mModifyFlag;
    /**
     * The families and QR flags decide the two extra buttons on ACTIVE rows; a null flag means the
     * button is shown.
     */
    private Byte mFamiliesFlag;
    private Byte mQrCodeFlag;
    private Byte mDeleteFlag;
    /**
     * Overwritten with getCursor() on every getItem call, so it only reflects the cursor as of the
     * last lookup.
     */
    private Cursor mCursor;
    private Context mContext;

    public AddressAdapter(Context context,
                          AllAddressFragment.AddressHandler handler,
                          Byte modifyFlag,
                          Byte familiesFlag,
                          Byte qrCodeFlag,
                          Byte deleteFlag) {
        // Passing null gives no cursor yet, and false turns off auto-requery; rows appear once a
        // cursor is supplied, for example through changeCursor.
        super(context, null, false);
        mContext = context;
        mHandler = handler;
        mModifyFlag = modifyFlag;
        mFamiliesFlag = familiesFlag;
        mQrCodeFlag = qrCodeFlag;
        mDeleteFlag = deleteFlag;
    }

    @Override
    public AddressModel getItem(int position) {
        // Moves the shared cursor to this position. Returns null when there is no cursor or
        // moveToPosition fails because the position is out of range.
        mCursor = getCursor();
        if (mCursor != null && mCursor.moveToPosition(position)) {
            return AddressCache.build(mCursor);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        AddressModel addressModel = getItem(position);
        // A missing row maps to id 0, so position 5 on a 3-row cursor gives 0.
        return addressModel == null ? 0 : addressModel.getId();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_address_info, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row before calling bindView, so the
        // model is built from it directly.
        AddressModel addressModel = AddressCache.build(cursor);
        Holder holder = getHolder(view);
        holder.bindData(addressModel);
    }

    public Holder getHolder(View view) {
        // Views from newView start without a tag, so the first bind creates the Holder and later
        // binds of a recycled view reuse it.
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Holds one row's views and the model last bound to it, so its listener acts on the address
     * the row currently shows.
     */
    class Holder {

        public TextView tvCommunity;
        public TextView tvAddr;
        public TextView tvCommunityBuilding;
        public TextView tvAddrStatus;
        public TextView tvOptionMembers;
        public TextView tvOptionQr;
        public TextView tvRevertify;  /*重新认证*/
        public TextView tvLeaveCommunity; /*退出小区*/
        public TextView tvVerify; /*去认证*/
        public AddressModel addressModel;

        public Holder(View view) {
            tvCommunity = (TextView) view.findViewById(R.id.tv_community);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);
            tvCommunityBuilding = (TextView) view.findViewById(R.id.tv_community_building);
            tvAddrStatus = (TextView) view.findViewById(R.id.img_addr_status);
            tvOptionMembers = (TextView) view.findViewById(R.id.option_members);
            tvOptionQr = (TextView) view.findViewById(R.id.option_qr);
            tvRevertify = (TextView) view.findViewById(R.id.option_revertify);
            tvLeaveCommunity = (TextView) view.findViewById(R.id.option_leave_community);
            tvVerify = (TextView) view.findViewById(R.id.option_verify);

            // The listener field's initializer runs before this constructor body, so it is not
            // null here; one listener serves all five buttons and tells them apart by view id.
            tvCommunity.getPaint().setFakeBoldText(true);
            tvOptionMembers.setOnClickListener(mMildClickListener);
            tvOptionQr.setOnClickListener(mMildClickListener);
            tvRevertify.setOnClickListener(mMildClickListener);
            tvVerify.setOnClickListener(mMildClickListener);
            tvLeaveCommunity.setOnClickListener(mMildClickListener);
        }

        public void bindData(AddressModel addressModel) {
            // Stored first so that any tap after this bind refers to this address.
            this.addressModel = addressModel;
            // The DTO is null when the address JSON does not parse, and then the name and address
            // texts are not set.
            AddressUserDTO addressDto = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
            if(addressDto != null){
                tvCommunity.setText(addressDto.getName());
                // Only the first site is shown: its name goes on the building line and its whole
                // address on the address line.
                if(CollectionUtils.isNotEmpty(addressDto.getAddressSiteDtos())) {
                    tvCommunityBuilding.setText(addressDto.getAddressSiteDtos().get(0).getName());
                    tvAddr.setText(addressDto.getAddressSiteDtos().get(0).getWholeAddressName());
                }
            }

            // These reset the row before the switch, so each case only changes what differs: the
            // status is shown and the leave button hidden. REJECT and the two waiting states keep
            // the status visible, while INACTIVE, ACTIVE and the default hide it.
            tvAddrStatus.setVisibility(View.VISIBLE);
            tvLeaveCommunity.setVisibility(View.GONE);

            // The model's status is narrowed to a byte before lookup; when fromCode returns null
            // no case runs and only the two resets above apply.
            GroupMemberStatus status = GroupMemberStatus.fromCode((byte) addressModel.getStatus());
            ELog.i(2, TAG, "GroupMemberStatus status = " + status);
            if (status != null) {
                switch (status) {
                    /** inactive: 按钮“重新认证”，状态“未认证”  */
                    case INACTIVE: {
                        tvAddrStatus.setVisibility(View.GONE);
                        tvOptionMembers.setVisibility(View.GONE);
                        tvOptionQr.setVisibility(View.GONE);

                        tvRevertify.setVisibility(View.VISIBLE);
                        tvVerify.setVisibility(View.GONE);
                    }
                    break;

                    /** reject: 无按钮  */
                    case REJECT: {
                        tvOptionMembers.setVisibility(View.GONE);
                        tvOptionQr.setVisibility(View.GONE);

                        tvRevertify.setVisibility(View.GONE);
                        tvVerify.setVisibility(View.GONE);
                    }
                    break;

                    /** pending_for_validator:  按钮“重新认证”
                     * pending_for_approve: 按钮“重新认证”*/
                    case WAITING_FOR_APPROVAL:
                    case WAITING_FOR_ACCEPTANCE: {
                        tvOptionMembers.setVisibility(View.GONE);
                        tvOptionQr.setVisibility(View.GONE);

                        tvRevertify.setVisibility(View.VISIBLE);
                        tvVerify.setVisibility(View.GONE);
                    }
                    break;

                    /** active: 按钮“查看成员”，“邀请成员”，“退出小区”  */
                    case ACTIVE: {

                        tvAddrStatus.setVisibility(View.GONE);
                        tvLeaveCommunity.setVisibility(View.VISIBLE);

                        // A null flag shows the button; otherwise it is shown only when the flag
                        // equals the SHOW code, so any other code hides it.
                        if (mFamiliesFlag != null) {
                            tvOptionMembers.setVisibility(mFamiliesFlag == FamilyButtonStatusType.SHOW.getCode() ? View.VISIBLE : View.GONE);
                        } else {
                            tvOptionMembers.setVisibility(View.VISIBLE);
                        }
                        // The QR button follows the same rule with its own flag.
                        if (mQrCodeFlag != null) {
                            tvOptionQr.setVisibility(mQrCodeFlag == FamilyButtonStatusType.SHOW.getCode() ? View.VISIBLE : View.GONE); // qr
                        } else {
                            tvOptionQr.setVisibility(View.VISIBLE);
                        }

                        tvRevertify.setVisibility(View.GONE);
                        tvVerify.setVisibility(View.GONE);
                    }
                    break;

                    // Any other status hides the status text and all option buttons, leaving only
                    // the address texts.
                    default: {
                        tvAddrStatus.setVisibility(View.GONE);
                        tvOptionMembers.setVisibility(View.GONE);
                        tvOptionQr.setVisibility(View.GONE);

                        tvRevertify.setVisibility(View.GONE);
                        tvVerify.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        /**
         * Each button passes the holder's current model and its own fixed code to the handler; ids
         * not listed do nothing.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.option_members: {
                        mHandler.onAddressOption(addressModel, 7);
                    }
                    break;
                    case R.id.option_qr: {
                        mHandler.onAddressOption(addressModel, 6);
                    }
                    break;
                    case R.id.option_revertify: {
                        mHandler.onAddressOption(addressModel, 9);
                    }
                    break;
                    case R.id.option_verify: {
                        mHandler.onAddressOption(addressModel, 4);
                    }
                    break;
                    case R.id.option_leave_community: {
                        mHandler.onAddressOption(addressModel, 10);
                    }
                    break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Replaces all four flags, nulls included. Rows already on screen change only when they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setFlag(Byte modifyFlag, Byte familiesFlag, Byte qrCodeFlag,
                        Byte deleteFlag) {
        this.mModifyFlag = modifyFlag;
        this.mFamiliesFlag = familiesFlag;
        this.mQrCodeFlag = qrCodeFlag;
        this.mDeleteFlag = deleteFlag;
    }
}
