/*
 * Shows an OA workflow case with a header built from its first entities and a spaced list of rows
 * for the rest. bindData reads title, entities, applicant avatar, applicant id and organization id
 * from either DTO type; it needs at least four entities, uses the first three for the header and
 * drops the fourth, then walks the remainder adding blank gap views, group dividers and an OA row
 * view per entity. The two ids are kept in fields so the avatar's click listener, created once
 * with the view, passes the last bound case's applicant and organization to
 * ContactInfoFragment.newInstanceByOrganizationUser.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseFileView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseGroupView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseMultiTextView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCasePictureView;
import com.taltevo.android.oa.base.view.workflow.OAFlowCaseSubGroupView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class OACaseInfoView extends BaseCaseInfoView {
    private static final String TAG = OACaseInfoView.class.getSimpleName();
    private LinearLayout mContentContainer;
    /**
     * Picture view kept across entities so consecutive same-key images share one row; its data is
     * cleared at the start of each full rebind.
     */
    private OAFlowCasePictureView mPictureView;
    private TextView mTvTitle;
    private TextView mTvApplicationNumber;
    private TextView mTvApplicationDate;
    private CircleImageView mCivUserAvatoer;
    /**
     * Applicant and organization ids from the last bound object, read by mildClickListener when
     * the avatar is tapped.
     */
    private Long applyUserId;
    private Long organizationId;

    public OACaseInfoView(Context context, Bundle bundle){
        super(context, bundle);
    }

    @Override
    public View getView() {
        // Inflates once with a null parent; later calls return the cached container and views.
        if(mContainer == null){
            mContainer = (ViewGroup) LayoutInflater.from(mContext)
                    .inflate(R.layout.view_oa_case_info, null);
            mContentContainer = (LinearLayout)mContainer.findViewById(R.id.content_container);
            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_title);
            mTvApplicationNumber = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_application_number);
            mTvApplicationDate = (TextView) mContainer.findViewById(R.id.tv_oa_case_info_application_date);
            mCivUserAvatoer = (CircleImageView) mContainer.findViewById(R.id.oa_case_info_civ_user_avatar);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object) {
        if(mContainer == null){
            getView();
        }
        if(object != null){
            String title ;
            Timestamp createTime;
            List<FlowCaseEntity> entites = null;
            String contactAvatar = null;
            // The ids are stored before the entity-count check, so even an object that returns
            // early updates what the avatar click uses.
            if(object instanceof FlowCaseBriefDTO){
                FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO)object;
                title = briefDTO.getTitle();
                createTime = briefDTO.getCreateTime();
                entites = briefDTO.getEntities();
                contactAvatar = briefDTO.getContactAvatar();
                applyUserId = ((FlowCaseBriefDTO) object).getApplyUserId();
                organizationId = ((FlowCaseBriefDTO) object).getOrganizationId();
            }else{
                FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
                title = detailDTO.getTitle();
                createTime = detailDTO.getCreateTime();
                entites = detailDTO.getEntities();
                contactAvatar = detailDTO.getContactAvatar();
                applyUserId = ((FlowCaseDetailDTOV2) object).getApplyUserId();
                organizationId = ((FlowCaseDetailDTOV2) object).getOrganizationId();
            }
            // Fewer than four entities, or none, returns with header and rows left as they were.
            if(entites == null || entites.size() < 4) {
                return;
            }
            FlowCaseEntity entity1 = entites.get(0);
            FlowCaseEntity entity2 = entites.get(1);
            FlowCaseEntity entity3 = entites.get(2);

            if (entity3 != null && !Utils.isNullString(title)) {
                String value3 = (entity3.getValue() == null ? "" : entity3.getValue());
                // Example: third entity value X and title Leave give "X的Leave"; a null value gives
                // "的Leave", and an empty title leaves the title label unchanged.
                String TVTitle = String.format("%1$s的%2$s", value3, title);
                mTvTitle.setText(TVTitle);
            }
            String key1 = (entity1.getKey() == null ? "" : entity1.getKey());
            String value1 = (entity1.getValue() == null ? "" : entity1.getValue());
            String key2 = (entity2.getKey() == null ? "" : entity2.getKey());
            String value2 = (entity2.getValue() == null ? "" : entity2.getValue());

            // Keys and values of the first two entities become "key：value" with a full-width
            // colon, e.g. key No and value 42 give "No：42"; null parts become empty strings.
            String TVApplicationNumber = key1+"："+ value1 ;
            String TVApplicationDate = key2+"："+ value2 ;
            String portraitUrl = contactAvatar == null ? "" : contactAvatar;
            mTvApplicationNumber.setText(TVApplicationNumber);
            mTvApplicationDate.setText(TVApplicationDate);
            // A null avatar URL is passed as an empty string, together with
            // R.drawable.user_avatar.
            RequestManager.applyPortrait(mCivUserAvatoer, R.drawable.user_avatar, portraitUrl);
            mCivUserAvatoer.setOnClickListener(mildClickListener);
            // Removes the four header entities from a copy of the DTO's list, so binding the same
            // object again shows the same header and rows.
            entites = new ArrayList<FlowCaseEntity>(entites);
            // Drops the first four entries; the fourth entity is removed without being shown
            // anywhere.
            for (int i = 0; i < 4; i++) {
                entites.remove(0);
            }

            // Rows and gaps from a previous bind are removed before rebuilding.
            mContentContainer.removeAllViews();
            if(mPictureView != null){
                mPictureView.clearData();
            }
            BaseItemView itemView = null;
            View view;
            String preImageKey = null;
            int imageCount = 0;
            // Tracks whether an ENTITY_GROUP has been seen yet in this bind, to choose its
            // spacing.
            boolean firstTimeGroup = true;
            for(int i=0; i<entites.size(); i++){
                FlowCaseEntity entity = entites.get(i);
                if(entity != null){
                    FlowCaseEntityType type = FlowCaseEntityType.fromCode(entity.getEntityType());
                    BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                    keyValue.setKey(entity.getKey());
                    keyValue.setValue(entity.getValue());
                    // Same counter as in the default view: it is 1 at an image only when the
                    // previous non-null entity was an image, since each image resets it to zero.
                    ++imageCount;
                    if(type != null) {
                        switch (type) {
                            case LIST:
                            case MULTI_LINE:
                            case TEXT:
                                // List, multi-line and text entities all use the multi-text row,
                                // each preceded by a 12dp gap.
                                mContentContainer.addView(gapLine(12));
                                itemView = new OAFlowCaseMultiTextView(mContext);
                                break;
                            case IMAGE:	//	NOTE: 兼容一张图片与多张图片展示风格。
                                // Consecutive images with the same key reuse the current picture
                                // view and get no extra gap; any other image gets a 12dp gap and a
                                // fresh picture view.
                                if(imageCount == 1 && preImageKey != null && preImageKey.equals(keyValue.getKey())) {
                                    if(mPictureView == null){
                                        mPictureView = new OAFlowCasePictureView(mContext);
                                    }
                                }else{
                                    mContentContainer.addView(gapLine(12));
                                    mPictureView = new OAFlowCasePictureView(mContext);
                                }
                                preImageKey = keyValue.getKey();
                                itemView = mPictureView;
                                imageCount = 0;
                                break;
                            case FILE:
                                mContentContainer.addView(gapLine(12));
                                itemView = new OAFlowCaseFileView(mContext);
                                break;
                            case ENTITY_GROUP:
                                // The first group gets a 15dp gap; each later group gets 16dp, a
                                // 1px inset divider and another 16dp, so 32dp of spacing plus the
                                // line.
                                if(firstTimeGroup) {
                                    mContentContainer.addView(gapLine(15));
                                    firstTimeGroup = false;
                                }else{
                                    mContentContainer.addView(gapLine(16));
                                    mContentContainer.addView(line());
                                    mContentContainer.addView(gapLine(16));
                                }
                                itemView = new OAFlowCaseGroupView(mContext);
                                break;
                            case SUB_ENTITY_GROUP:
                                mContentContainer.addView(gapLine(12));
                                itemView = new OAFlowCaseSubGroupView(mContext);
                            break;
                            default:
                                // Other known types add nothing, but imageCount was already
                                // raised, so such an entity between two same-key images splits
                                // them into separate picture views.
                                continue;
                        }
                    } else {
                        // An unknown type code makes itemView null, and the return below ends
                        // binding: later entities are not shown and no bottom gap is added.
                        itemView = null;
                    }
                    if(itemView == null){
                        return;
                    }
                    view = itemView.getView();
                    // A reused picture view is already a child and is not added again.
                    if (mContentContainer.indexOfChild(view) < 0) {
                        mContentContainer.addView(view);
                    }
                    itemView.bindData(keyValue);
                    // The 20dp bottom gap follows only the entity at the last index, so if that
                    // entry is null or skipped no bottom gap is added.
                    if(i == (entites.size() -1 )){
                        mContentContainer.addView(gapLine(20));
                    }
                }
            }
        }
    }

    /**画格子内的划线
     *
     * */
    private  View line(){
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // Insets the divider 16dp on both sides, unlike the full-width divider of the default case
        // view.
        int marginLR = WidgetUtils.dp2px(mContext, 16);
        OAViewUtils.setMargins(line, marginLR, 0, marginLR, 0);
        return line;
    }
    /**格子之间的空白间隔
     *
     * */
    private View gapLine(int dp){
        // Blank spacer with no background; its height is the dp value converted to pixels, so
        // gapLine(12) is 12dp tall on any screen density.
        View gapLine = new View(mContext);
        gapLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WidgetUtils.dp2px(mContext, dp)));
        return gapLine;
    }

    /**
     * Created once per view; it reads applyUserId and organizationId at click time, so it follows
     * the most recent bind.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Acts only when both ids are present and positive; otherwise the tap does nothing.
            if (applyUserId != null && applyUserId > 0 && organizationId != null && organizationId > 0) {
                ContactInfoFragment.newInstanceByOrganizationUser(mContext, applyUserId, organizationId, null);
            }
        }
    };
}
