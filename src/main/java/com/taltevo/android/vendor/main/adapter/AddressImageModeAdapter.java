/*
 * Shows each AddressCategory as a list card with a community name and a rounded background image,
 * plus a company row with a status badge for entries that are not communities. getView inflates a
 * row only when no recycled view is given, and getViewHolder keeps one ViewHolder per row view in
 * its tag. bind resets the optional parts, fills in the company and community data, and then calls
 * computeAutoLayout. computeAutoLayout waits for the next pre-draw pass, when the row's width is
 * known, to fit the company name beside the badge.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.GlideRoundTransform;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

public class AddressImageModeAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getCount throw.
     */
    private List<AddressCategory> addressCategories = new ArrayList<>();

    public AddressImageModeAdapter(Context context, List<AddressCategory> addressCategories) {
        this.context = context;
        this.addressCategories = addressCategories;
    }

    @Override
    public int getCount() {
        return addressCategories.size();
    }

    @Override
    public AddressCategory getItem(int position) {
        return addressCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_image_mode, parent, false);
        }

        ViewHolder viewHolder = getViewHolder(convertView);
        viewHolder.bind(getItem(position));
        return convertView;
    }

    /**
     * A recycled row already carries its holder in the tag, so the findViewById lookups run once
     * per inflated view.
     */
    private ViewHolder getViewHolder(View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(context, view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    static class ViewHolder {

        private Context context;
        private ImageView imgCommunity;
        private TextView tvCommunity;
        private View layoutCompany;
        private TextView tvCompany;
        private ImageView imgStatus;

        public ViewHolder(Context context, View view) {
            this.context = context;
            imgCommunity = (ImageView) view.findViewById(R.id.img_community);
            tvCommunity = (TextView)view.findViewById(R.id.tv_community);
            layoutCompany = view.findViewById(R.id.layout_company);
            tvCompany=(TextView)view.findViewById(R.id.tv_company);
            imgStatus = (ImageView) view.findViewById(R.id.img_status);
        }

        public void bind(AddressCategory item) {
            // A recycled row may still show the previous item's company row and badge, so both are
            // hidden before the new item is applied.
            layoutCompany.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);

            if (item != null) {
                // Community entries hide the company row, and all other entries show it.
                layoutCompany.setVisibility(item.isCommunity() ? View.GONE : View.VISIBLE);

                AddressModel addressModel = item.getAddressModel();
                CommunityModel communityModel = item.getCommunityModel();
                // When the category has no attached community model, it is looked up in
                // CommunityCache by the category's community id.
                if (communityModel==null){
                    communityModel = CommunityCache.getCommunityModelById(context, item.getCommunityId());
                }

                //设置公司信息及图标
                if (addressModel != null) {
                    tvCompany.setText(addressModel.getDisplayName());

                    // Waiting for acceptance or approval shows the verifying icon, ACTIVE shows
                    // the verified icon, and any other status hides the badge.
                    if(addressModel.getStatus()==GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                            ||addressModel.getStatus()==GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()){
                        imgStatus.setVisibility(View.VISIBLE);
                        imgStatus.setImageResource(R.drawable.address_switch_card_verifying_icon);
                    } else if (addressModel.getStatus()==GroupMemberStatus.ACTIVE.getCode()) {
                        imgStatus.setVisibility(View.VISIBLE);
                        imgStatus.setImageResource(R.drawable.address_switch_card_verified_icon);
                    } else {
                        imgStatus.setVisibility(View.GONE);
                    }
                    // The 8 dp value becomes the gap between the company name and the badge.
                    computeAutoLayout((LinearLayout)layoutCompany, tvCompany, imgStatus, WidgetUtils.dp2px(context, 8));
                }

                //设置场景信息及背景图
                if (communityModel != null) {
                    tvCommunity.setText(communityModel.getDisplayName());

                    // The same default drawable is shown while loading and on failure, and the
                    // image is center-cropped and given rounded corners.
                    Glide.with(context)
                            .load(communityModel.getBackgroundImgUrl())
                            .centerCrop()
                            .placeholder(R.drawable.address_switch_card_default_img)
                            .error(R.drawable.address_switch_card_default_img)
                            .transform(new GlideRoundTransform(context, 8))
                            .into(imgCommunity);
                }
            }
        }

        /**
         * 计算左右控件的长度，取最小值方便布局
         */
        private void computeAutoLayout(final LinearLayout parent, final TextView textView, final View secondView, final int margin) {
            // The row has no width until layout finishes, so the sizing runs in the next pre-draw
            // pass.
            parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it runs only once, since every bind of a
                    // recycled row registers a new one.
                    parent.getViewTreeObserver().removeOnPreDrawListener(this);

                    // The gap is reserved only when the badge is visible.
                    int marginEnd = secondView.getVisibility() == View.GONE ? 0 : margin;
                    int maxWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                    //右边的控件所占宽度（包含间隔）
                    int sencond = 0;
                    if (secondView.getVisibility() != View.GONE) {
                        // measure(0, 0) passes UNSPECIFIED specs, so the badge reports its natural
                        // width.
                        secondView.measure(0, 0);
                        sencond = secondView.getMeasuredWidth();
                    }
                    sencond = sencond + marginEnd;
                    //左边的控件TextView的最大长度
                    maxWidth = maxWidth - sencond;

                    //计算TextView实际占用的长度
                    int textWidth = (int)textView.getPaint().measureText(textView.getText().toString());
                    // For a 300 px content width, a 40 px badge and a 16 px gap, the name may use
                    // 244 px. A 300 px name is clamped to 244 px, and a 100 px name keeps its 100
                    // px.
                    textWidth = Math.min(textWidth, maxWidth);

                    //设置左边的TextView
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    // The gap is carried as the name's end margin, so the badge's own margins are
                    // cleared below.
                    lp.setMargins(0,0, marginEnd, 0);
                    lp.width = textWidth;
                    lp.height =ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(lp);

                    //设置右边的View
                    lp = (LinearLayout.LayoutParams) secondView.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    secondView.setLayoutParams(lp);

                    // Returning true lets the current frame draw with the new parameters.
                    return true;
                }
            });
        }
    }

}
