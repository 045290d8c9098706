/*
 * Fills a ListView with the members enrolled in an activity, one row per ActivityMemberDTO, and
 * reuses row views through a Holder stored as the view tag. Each row shows an avatar, a name and a
 * right-hand area whose content depends on the four flags set by setAccess. For admins, an
 * activity that needs confirmation shows confirm and reject buttons on unconfirmed members; other
 * rows get a status label for check-in, payment or confirmation. Button taps go to the
 * ActivityMemberHandler given to the constructor, together with the member currently bound to that
 * row.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.activity.ActivityMemberDTO;
import com.taltevo.rest.activity.ActivityRosterPayFlag;

import java.util.ArrayList;
import java.util.List;

public class ActivityMemberAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityMemberDTO> memberDTOs = new ArrayList<ActivityMemberDTO>();
    private LayoutInflater mInflater;
    private ActivityEnrollDetailFragment.ActivityMemberHandler handler;
    /**
     * These four flags are read only in Holder.bindView, so after setAccess the list has to be
     * redrawn before visible rows change.
     */
    private boolean adminAccess = false;
    private boolean needCheckin = false;
    private boolean needConfirm = false;
    private boolean isCharge = false;
    /**
     * These labels are static, so they are resolved once from the application context when the
     * class is first loaded, not for each adapter.
     */
    private static String sCheckedin = TaltevoApp.getContext().getString(R.string.activity_checked_in);
    private static String sUncheckin = TaltevoApp.getContext().getString(R.string.activity_uncheck_in);
    private static String sPay = TaltevoApp.getContext().getString(R.string.activity_pay);
    private static String sUnPay = TaltevoApp.getContext().getString(R.string.activity_unpay);
    private static String sConfirmed = TaltevoApp.getContext().getString(R.string.activity_confirmed);
    /**
     * color_104 is used for the unpaid and not-checked-in labels, and color_007 for the paid,
     * checked-in and confirmed labels.
     */
    private int color_104 = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_104);
    private int color_007 = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_007);


    public ActivityMemberAdapter(Context context, List<ActivityMemberDTO> memberDTOs, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list reference, so rows reflect that list whenever the adapter is
        // refreshed.
        this.memberDTOs = memberDTOs;
        this.handler = handler;
    }

    /**
     * 设置关于用户签到时需要的标识
     * @param adminAccess
     * @param needCheckin
     * @param needConfirm
     * @param isCharge
     */
    public void setAccess(boolean adminAccess, boolean needCheckin, boolean needConfirm, boolean isCharge) {
        this.adminAccess = adminAccess;
        this.needCheckin = needCheckin;
        this.needConfirm = needConfirm;
        this.isCharge = isCharge;
    }

    @Override
    public int getCount() {
        return memberDTOs.size();
    }

    @Override
    public ActivityMemberDTO getItem(int position) {
        return memberDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        ActivityMemberDTO item = getItem(position);
        // Falls back to 0 when the member or its id is null, so several rows can share id 0.
        return item != null && item.getId()!= null? item.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no recycled view is given; a recycled view already carries its Holder
        // as tag.
        if (null == view) {
            view = mInflater.inflate(R.layout.list_item_activity_member, parent, false);
        }
        ActivityMemberDTO item = getItem(position);
        Holder h = getHolder(view, this.handler);
        h.bindView(item);
        return view;
    }

    public Holder getHolder(View v, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
        // The Holder is created on a view's first use and cached as its tag, so the findViewById
        // calls and listener setup run once per view.
        Holder h = (Holder) v.getTag();
        if (null == h) {
            h = new Holder(v, handler);
            v.setTag(h);
        }
        return h;
    }

    class Holder {
        public CircleImageView imgAvatar;
        public TextView tvDisplayName;
        public TextView tvUserFlag;
        public LinearLayout layoutAdminOption;
        public TextView tvConfirm;
        public TextView tvReject;
        public View layoutRight;
        public View layoutUserFlag;
        public ImageButton phoneIv;
        public ActivityEnrollDetailFragment.ActivityMemberHandler handler;
        public ActivityMemberDTO memberDTO;

        public Holder(View v, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
            imgAvatar = (CircleImageView)v.findViewById(R.id.img_avatar);
            imgAvatar.setConfig(new NetworkImageView.Config(1));
            tvDisplayName = (TextView)v.findViewById(R.id.tv_display_name);
            tvUserFlag = (TextView)v.findViewById(R.id.tv_user_flag);
            layoutAdminOption = (LinearLayout)v.findViewById(R.id.layout_admin_options);
            tvConfirm = (TextView)v.findViewById(R.id.tv_confirm);
            tvReject = (TextView)v.findViewById(R.id.tv_reject);
            layoutRight = v.findViewById(R.id.layout_right);
            layoutUserFlag = v.findViewById(R.id.layout_user_flag);
            phoneIv = (ImageButton) v.findViewById(R.id.phone_iv);

            this.handler = handler;
            tvConfirm.setOnClickListener(onClickListener);
            tvReject.setOnClickListener(onClickListener);
            phoneIv.setOnClickListener(onClickListener);
        }

        /**
         * One listener serves all three buttons and dispatches on the clicked view's id, passing
         * the member from the latest bindView call.
         */
        private MildClickListener onClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                    handler.confirm(memberDTO);
                    break;
                    case R.id.tv_reject:
                    handler.reject(memberDTO);
                    break;
                    case R.id.phone_iv:
                    handler.callPhone(memberDTO);
                    break;
                }
            }
        };

        public void bindView(ActivityMemberDTO m) {
            // Must be set on every bind so a click on a recycled row reaches the handler with the
            // member now shown.
            this.memberDTO = m;
            RequestManager.applyPortrait(this.imgAvatar, R.drawable.user_avatar_icon, memberDTO.getUserAvatar());
            tvDisplayName.setText(Utils.isNullString(memberDTO.getUserName()) ? "匿名用户" : memberDTO.getUserName());

            // The creator check comes first, so even an admin sees no options or status on the
            // creator's row.
            if(m.getCreatorFlag() != null && 1 == m.getCreatorFlag()) {
                layoutRight.setVisibility(View.GONE);
            }else if(adminAccess) {
                layoutRight.setVisibility(View.VISIBLE);
                // getConfirmFlag may be null, so it is checked before being unboxed.
                if(needConfirm && m.getConfirmFlag() != null && m.getConfirmFlag() == 0) {
                    // An unconfirmed member, with confirm flag 0, in an activity that needs
                    // confirmation gets the confirm and reject buttons instead of a status label.
                    layoutAdminOption.setVisibility(View.VISIBLE);
                    layoutUserFlag.setVisibility(View.GONE);
                }else {
                    layoutAdminOption.setVisibility(View.GONE);
                    layoutUserFlag.setVisibility(View.VISIBLE);
                    // With both check-in and charging, unpaid wins over check-in state: an unpaid
                    // member with check-in flag 1 still shows unpaid, while a paid member with
                    // flag 1 shows checked in.
                    if(needCheckin && isCharge) {
                        if(ActivityRosterPayFlag.UNPAY.equals(ActivityRosterPayFlag.fromCode(m.getPayFlag()))) {
                            tvUserFlag.setText(sUnPay);
                            tvUserFlag.setTextColor(color_104);
                        }else if(m.getCheckinFlag() != null) {
                            if(m.getCheckinFlag() == 1) {
                                tvUserFlag.setText(sCheckedin);
                                tvUserFlag.setTextColor(color_007);
                            }else if(m.getCheckinFlag() == 0) {
                                tvUserFlag.setText(sUncheckin);
                                tvUserFlag.setTextColor(color_104);
                            }
                        }else {
                            // A null check-in flag clears the label text.
                            tvUserFlag.setText("");
                        }
                    }else if(needCheckin) {
                        if(m.getCheckinFlag() != null) {
                            if(m.getCheckinFlag() == 1) {
                                tvUserFlag.setText(sCheckedin);
                                tvUserFlag.setTextColor(color_007);
                            }else {
                                tvUserFlag.setText(sUncheckin);
                                tvUserFlag.setTextColor(color_104);
                            }
                        }else {
                            tvUserFlag.setText("");
                        }
                    }else if(isCharge) {
                        if(ActivityRosterPayFlag.UNPAY.equals(ActivityRosterPayFlag.fromCode(m.getPayFlag()))) {
                            tvUserFlag.setText(sUnPay);
                            tvUserFlag.setTextColor(color_104);
                        }else {
                            tvUserFlag.setText(sPay);
                            tvUserFlag.setTextColor(color_007);
                        }
                    }else {
                        // With neither check-in nor charging, only confirmation is shown: flag 1
                        // gives the confirmed label and null clears the text.
                        if(m.getConfirmFlag() != null) {
                            if(m.getConfirmFlag() == 1) {
                                tvUserFlag.setText(sConfirmed);
                                tvUserFlag.setTextColor(color_007);
                            }
                        }else {
                            tvUserFlag.setText("");
                        }
                    }
                }
            }else {
                // Non-admins never see the right-hand area, whatever the member's flags.
                layoutRight.setVisibility(View.GONE);
            }



        }

    }
}
