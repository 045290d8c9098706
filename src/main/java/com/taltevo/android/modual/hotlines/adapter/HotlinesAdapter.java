/*
 * Lists hotline entries in one of two row styles, chosen for the whole list by the layout type
 * code passed to the constructor. The proprietary-service style shows an avatar, a description,
 * and message and call buttons; any other or unknown code shows a plain name, a number and a call
 * button. getView picks the layout, reuses a convertView only if its tag holds the matching holder
 * kind, and has the holder bind the item. Each holder keeps the item it bound last, and its click
 * listener reads that item to dial the contact or to open a conversation with the entry's user.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.LayoutType;

import java.util.ArrayList;
import java.util.List;

public class HotlinesAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<HotlineDTO> mHotlines = new ArrayList<>();

    /**
     * Values returned by getItemViewType; they must stay within 0 and 1 because getViewTypeCount
     * reports 2.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_PROPRIETARY = 1;

    /**
     * One code for the whole list, so every row has the same view type.
     */
    private Byte mLayoutType;

    public HotlinesAdapter(Context context, List<HotlineDTO> hotlines, Byte layoutType) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mHotlines = hotlines;
        this.mLayoutType = layoutType;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, and getItem then returns null instead of throwing.
        return mHotlines == null ? 0 : mHotlines.size();
    }

    @Override
    public HotlineDTO getItem(int position) {
        return mHotlines == null ? null : mHotlines.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // When fromCode yields null, the plain row style is used.
        LayoutType layoutType = LayoutType.fromCode(mLayoutType);
        if (layoutType != null) {
            switch (layoutType) {
                case ZHUANSHU_SERVICE:
                    return TYPE_PROPRIETARY;
                default:
                    return TYPE_NORMAL;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == TYPE_PROPRIETARY) {
            // A recycled view of the other kind, recognized by its tag type, is not reused; a
            // freshly inflated row has a null tag and gets a new holder below.
            if (convertView == null || !(convertView.getTag() instanceof ProprietaryHolder)) {
                convertView = layoutInflater.inflate(R.layout.list_item_proprietary_hotline, viewGroup, false);
            }
            ProprietaryHolder holder = (ProprietaryHolder) convertView.getTag();
            if (holder == null) {
                holder = new ProprietaryHolder(convertView);
                convertView.setTag(holder);
            }
            holder.bindData(getItem(i));
        } else {
            if (convertView == null || !(convertView.getTag() instanceof Holder)) {
                convertView = layoutInflater.inflate(R.layout.list_item_hotline, viewGroup, false);
            }
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            holder.bindData(getItem(i));
        }
        return convertView;
    }

    class Holder {

        private TextView tvDisplayName;
        private TextView tvCellphone;
        private ImageView imgCall;
        /**
         * Kept so that the call listener dials the item bound most recently to this recycled row.
         */
        private HotlineDTO dto;

        public Holder(View v) {
            tvDisplayName = (TextView) v.findViewById(R.id.tv_display_name);
            tvCellphone = (TextView) v.findViewById(R.id.tv_phone_num);
            imgCall = (ImageView) v.findViewById(R.id.img_call);
        }

        public void bindData(HotlineDTO dto) {
            this.dto = dto;
            // A null item leaves the row's previous text and listener in place.
            if (dto != null) {
                if (Utils.isNullString(dto.getName())) {
                    tvDisplayName.setVisibility(View.GONE);
                } else {
                    tvDisplayName.setText(dto.getName());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }
                if (Utils.isNullString(dto.getContact())) {
                    tvCellphone.setVisibility(View.GONE);
                } else {
                    tvCellphone.setText(dto.getContact());
                    tvCellphone.setVisibility(View.VISIBLE);
                }
                // Each bind sets the same listener instance, which reads dto at click time.
                imgCall.setOnClickListener(mMildClickListener);
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.img_call:
                        DeviceUtils.call(mContext, dto.getContact());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private class ProprietaryHolder {
        private CircleImageView imgAvatar;
        private TextView tvDisplayName;
        private TextView tvDescription;
        private ImageView imgMsg;
        private ImageView imgCall;
        private HotlineDTO dto;

        public ProprietaryHolder(View v) {
            imgAvatar = (CircleImageView) v.findViewById(R.id.img_avatar);
            imgAvatar.setConfig(new NetworkImageView.Config(1));
            tvDisplayName = (TextView) v.findViewById(R.id.tv_display_name);
            tvDescription = (TextView) v.findViewById(R.id.tv_description);
            imgMsg = (ImageView) v.findViewById(R.id.img_msg);
            imgCall = (ImageView) v.findViewById(R.id.img_call);
            // Field initializers run before the constructor body, so mMildClickListener is already
            // set here even though it is declared below.
            imgMsg.setOnClickListener(mMildClickListener);
            imgCall.setOnClickListener(mMildClickListener);
        }

        public void bindData(HotlineDTO dto) {
            this.dto = dto;
            if (dto != null) {
                if (!Utils.isNullString(dto.getAvatar())) {
                    try {
                        RequestManager.applyPortrait(imgAvatar, R.color.bg_transparent, R.drawable.user_avatar_icon, dto.getAvatar());
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    imgAvatar.setBackgroundResource(R.drawable.user_avatar_icon);
                }
                if (Utils.isNullString(dto.getDescription())) {
                    tvDescription.setVisibility(View.GONE);
                } else {
                    tvDescription.setText(dto.getDescription());
                    tvDescription.setVisibility(View.VISIBLE);
                }
                // The name line is hidden only when both name and contact are empty; otherwise the
                // two are joined with a space.
                if (Utils.isNullString(dto.getName()) && Utils.isNullString(dto.getContact())) {
                    tvDisplayName.setVisibility(View.GONE);
                } else {
                    tvDisplayName.setText(dto.getName() + " " + dto.getContact());
                    tvDisplayName.setVisibility(View.VISIBLE);
                }
                // Hides the message button on the viewer's own entry, matched against the uid held
                // in LocalPreferences.
                if (dto.getUserId() != null && dto.getUserId() == LocalPreferences.getUid(mContext)) {
                    imgMsg.setVisibility(View.GONE);
                } else {
                    imgMsg.setVisibility(View.VISIBLE);
                }
            }
        }

        private MildClickListener mMildClickListener = new MildClickListener() {

            @Override
            public void onMildClick(View view) {
                switch (view.getId()) {
                    case R.id.img_call:
                        DeviceUtils.call(mContext, dto.getContact());
                        break;
                    case R.id.img_msg:
                        // Without a user id, tapping message does nothing; with one, the
                        // conversation opens and passes the name when it is present.
                        if (dto.getUserId() != null) {
                            if (!Utils.isNullString(dto.getName())) {
                                ConversationActivity.actionConversation(mContext,
                                        5, dto.getUserId(), dto.getName());
                            } else {
                                ConversationActivity.actionConversation(mContext,
                                        5, dto.getUserId());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
