/*
 * Binds one moment entry of a feed list: creator name and avatar, optional location and tag rows,
 * a text body that can be expanded or collapsed, an image grid, and an operation bar handled by
 * OperationBindView. Click listeners are attached once in the constructor, while bindData
 * refreshes the fields they read (dto, disposeDTO, apiKey, mUrlList, creator ids), so a click acts
 * on the item bound most recently. The expand state is written back into the MomentDisposeDTO, so
 * a recycled holder restores it when the item is bound again. Whole-item clicks and operation
 * events are forwarded to listeners supplied by the owner.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.NineGridView;
import com.taltevo.android.oa.associates.view.OperationBindView;
import com.taltevo.android.oa.associates.view.adapter.NineImageAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class OAAssociatesMainHolder extends RecyclerView.ViewHolder {

    public BaseFragmentActivity mActivity;
    public RequestOptions mRequestOptions;
    public RequestOptions mCircleOptions;
    public DrawableTransitionOptions mDrawableTransitionOptions;
    public int mAvatarSize;

    // color & padding
    public final int mColorTransparent;
    /**
     * Background colour and 12dp/8dp padding applied only to long content when an apiKey is
     * present; transparent with zero padding otherwise.
     */
    public final int mColor002;
    public final int mPaddingWidth;
    public final int mPaddingHeight;

    // widget
    public final TextView mTvName;
    public final ImageView mIvAvatar;
    public final LinearLayout mllAssociatesLocation;
    public final TextView mTvAddressName;
    public final LinearLayout mllAssociatesTag;
    public final TextView mTvTagName;
    public final LinearLayout mllAssociatesContent;
    public final TextView mTvContent;
    public final TextView mTvExpand;
    public final NineGridView mNineGridView;
    public final OperationBindView mOperationBindView;

    // bind
    public MomentDTO dto;
    public MomentDisposeDTO disposeDTO;
    public String apiKey;
    public List<String> mUrlList;

    public boolean isEditAble; // 是否可点击头像查看联系人信息
    /**
     * Creator ids captured at bind time and passed to ContactInfoFragment when the avatar is
     * tapped.
     */
    public Long mCreatorUid;
    public Long mCreatorDetailId;
    /**
     * Read once when the holder is constructed, not refreshed on each bind.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Mirrors the text expansion shown on screen; it is set only by expandContentUI and
     * reduceContentUI.
     */
    public boolean isExpand;

    public OAAssociatesMainHolder(View itemView, BaseFragmentActivity activity, RequestOptions requestOptions, RequestOptions circleOptions, DrawableTransitionOptions drawableTransitionOptions, int avatarSize) {
        super(itemView);

        this.mRequestOptions = requestOptions;
        this.mCircleOptions = circleOptions;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mAvatarSize = avatarSize;
        this.mActivity = activity;

        this.mColorTransparent = mActivity.getResources().getColor(R.color.bg_transparent);
        this.mColor002 = mActivity.getResources().getColor(R.color.sdk_color_002);
        mPaddingWidth = DensityUtils.dp2px(mActivity, 12);
        mPaddingHeight = DensityUtils.dp2px(mActivity, 8);

        mTvName = itemView.findViewById(R.id.tv_name);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mllAssociatesLocation = itemView.findViewById(R.id.ll_associates_location);
        mTvAddressName = itemView.findViewById(R.id.tv_address_name);
        mllAssociatesTag = itemView.findViewById(R.id.ll_associates_tag);
        mTvTagName = itemView.findViewById(R.id.tv_tag_name);
        mllAssociatesContent = itemView.findViewById(R.id.ll_associates_content);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvExpand = itemView.findViewById(R.id.tv_expand);
        // LinkMovementMethod makes clickable spans in the content respond to touches; the
        // transparent highlight removes the tint on a pressed span.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setHighlightColor(Color.TRANSPARENT);
        mNineGridView = itemView.findViewById(R.id.nine_grid_view);
        mOperationBindView = new OperationBindView(itemView, mActivity);
        initListener(itemView, activity);
    }

    /**
     * The item listener is looked up at click time, so setOnItemClickListener may be called after
     * construction.
     */
    private void initListener(View itemView, BaseFragmentActivity activity) {
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null){
                    listener.onItemClick(dto);
                }
            }
        });
        mIvAvatar.setOnClickListener(mildClickListener);
        mTvAddressName.setOnClickListener(mildClickListener);
        mTvContent.setOnClickListener(mildClickListener);
        mTvExpand.setOnClickListener(mildClickListener);
        // mUrlList is copied because activeActivity takes an ArrayList; the tapped grid position
        // becomes the viewer's start page.
        mNineGridView.setOnImageClickListener((position, view) -> {
            ArrayList<String> images = new ArrayList<>(mUrlList);
            AssociatesImgViewerActivity.activeActivity(mActivity, images, position);
        });
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_avatar) {
                if (isEditAble) {
                    ContactInfoFragment.newInstance(mActivity, mCreatorUid, mCreatorDetailId, null, true, mOrganizationId);
                }
            } else if (v.getId() == R.id.tv_address_name) {
                // A location row with zero coordinates is hidden by updateLocationUI, so this null
                // check covers the rows that can actually be tapped.
                String location = dto.getLocation();
                Double latitude = dto.getLatitude();
                Double longitude = dto.getLongitude();
                if (!TextUtils.isEmpty(location) && latitude != null && longitude != null) {
                    LocateAddressActivity.actionActivity(mActivity, LocateAddressActivity.buildBundle(null, location, latitude, longitude), true);
                }
            } else if (v.getId() == R.id.tv_content) {
                // Same condition that highlights the text in updateContentUI: more than 10 lines
                // and a non-empty apiKey.
                if (disposeDTO.getContentLines() > 10 && !TextUtils.isEmpty(apiKey)) {
                    EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 0));
                }
            } else if (v.getId() == R.id.tv_expand) {
                // Toggles the state, then stores it in disposeDTO so the next bind restores the
                // same expansion.
                if (isExpand) {
                    reduceContentUI();
                } else {
                    expandContentUI();
                }
                disposeDTO.setContentExpand(isExpand);
            }
        }
    };

    private void expandContentUI() {
        isExpand = true;
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvExpand.setText("收起");
    }

    /**
     * Collapses to 5 lines with an ellipsis at the end and switches the button to its expand
     * label.
     */
    private void reduceContentUI() {
        isExpand = false;
        mTvContent.setMaxLines(5);
        mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        mTvExpand.setText("展开");
    }

    /**
     * dto and disposeDTO must be assigned before the update methods run, since each reads these
     * fields.
     */
    public void bindData(MomentDisposeDTO disposeDTO, String apiKey, boolean isHandle, long enterpriseId) {
        this.dto = disposeDTO.getDto();
        this.disposeDTO = disposeDTO;
        this.apiKey = apiKey;
        updateAvatarUI();
        updateLocationUI();
        updateTagUI();
        updateContentUI(disposeDTO, apiKey);
        updatePictureUI(disposeDTO);
        mOperationBindView.bindData(disposeDTO, apiKey, isHandle, enterpriseId);
        // The listener is passed on at bind time, so a listener set after binding takes effect
        // only on the next bind.
        mOperationBindView.setOnOperationListener(operationListener);
    }

    private void updateAvatarUI() {
        String name = dto.getCreatorName() == null ? "" : dto.getCreatorName();
        // Only an editAble value of exactly 1 enables the avatar click; null or any other value
        // disables it.
        isEditAble = (dto.getEditAble() != null && dto.getEditAble() == 1);
        mCreatorUid = dto.getCreatorUid();
        mCreatorDetailId = dto.getCreatorDetailId();
        mTvName.setText(name);
        String url = OAAssociateUtils.getLoadUrl(dto.getCreatorAvatarUrl(), mAvatarSize, mAvatarSize);
        Glide.with(mActivity).load(new GlideIgnoreParametersUrl(disposeDTO.getIgnoreParameters(), url)).apply(mCircleOptions.override(mAvatarSize, mAvatarSize)).transition(mDrawableTransitionOptions).into(mIvAvatar);
    }

    private void updateContentUI(MomentDisposeDTO disposeDTO, String apiKey) {
        SpannableStringBuilder contentSpan = disposeDTO.getContentSpan();
        float contentLines = disposeDTO.getContentLines();
        boolean showCheckAll = disposeDTO.isShowCheckAll();
        boolean contentExpand = disposeDTO.isContentExpand();
        // contentSpan must not be null here; an empty span hides the whole content block.
        boolean textNotEmpty = !TextUtils.isEmpty(contentSpan.toString());
        mllAssociatesContent.setVisibility(textNotEmpty ? View.VISIBLE : View.GONE);
        mTvContent.setText(contentSpan);

        // Both branches set background and padding explicitly, so values left from a previously
        // bound item are always overwritten.
        if (contentLines > 10 && !TextUtils.isEmpty(apiKey)) {
            mTvContent.setBackgroundColor(mColor002);
            mTvContent.setPadding(mPaddingWidth, mPaddingHeight, mPaddingWidth, mPaddingHeight);
        } else {
            mTvContent.setBackgroundColor(mColorTransparent);
            mTvContent.setPadding(0, 0, 0, 0);
        }

        // With an apiKey, the button follows showCheckAll and the stored expansion; without one,
        // the button is hidden and the text is shown with no line limit.
        if (!TextUtils.isEmpty(apiKey)) {
            mTvExpand.setVisibility(showCheckAll ? View.VISIBLE : View.GONE);
            if (contentExpand) {
                expandContentUI();
            } else {
                reduceContentUI();
            }
        } else {
            mTvExpand.setVisibility(View.GONE);
            mTvContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void updateLocationUI() {
        String location = dto.getLocation() == null ? "" : dto.getLocation();
        Double longitude = dto.getLongitude();
        Double latitude = dto.getLatitude();
        // Requires non-empty text and both coordinates non-null and non-zero; for example, a
        // latitude of 0 hides the row even when a place name exists.
        boolean hasLocation = (!(TextUtils.isEmpty(location) || latitude == null || longitude == null || latitude == 0 || longitude == 0));
        if (hasLocation) {
            mTvAddressName.setText(location);
            mllAssociatesLocation.setVisibility(View.VISIBLE);
        } else {
            mllAssociatesLocation.setVisibility(View.GONE);
        }
    }

    private void updatePictureUI(MomentDisposeDTO disposeDTO) {
        // A null list becomes empty so the grid click handler can always copy mUrlList.
        mUrlList = disposeDTO.getPicUrlList() == null ? new ArrayList<>() : disposeDTO.getPicUrlList();
        if (CollectionUtils.isNotEmpty(mUrlList)) {
            // A new adapter is built on each bind from disposeDTO, not from mUrlList.
            NineImageAdapter adapter = new NineImageAdapter(mActivity, mRequestOptions, mDrawableTransitionOptions, disposeDTO);
            mNineGridView.setAdapter(adapter);
            mNineGridView.setVisibility(View.VISIBLE);
        } else {
            mNineGridView.setVisibility(View.GONE);
        }
    }

    private void updateTagUI() {
        // A null tag name is treated as empty, which hides the tag row.
        String tagTitle = dto.getTagName() == null ? "" : dto.getTagName();
        if (!TextUtils.isEmpty(tagTitle)) {
            mTvTagName.setText(tagTitle);
            mllAssociatesTag.setVisibility(View.VISIBLE);
        } else {
            mllAssociatesTag.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * 监听点击整个条目
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MomentDTO dto);
    }

    /**
     * 操作监听
     */
    public OperationBindView.OnOperationListener operationListener;

    public void setOnOperationListener(OperationBindView.OnOperationListener listener){
        this.operationListener = listener;
    }
}
