/*
 * Shows a property-repair work order by embedding the generic case view, built from the same
 * bundle, and adding a goods-detail row below it. getView must build the views before anything
 * reads them, and bindData calls it first when needed. bindData passes the case object to the
 * embedded view. It then stores the task, owner and namespace values that the row's click puts
 * into the goods-info route. It shows the row and its divider only for a finished case that has a
 * goods-fee entry.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseStatus;

import java.util.List;

public class PropertyRepairInfoView extends BaseCaseInfoView {
    private DefaultCaseInfoView mDefaultCaseInfoView;
    private String mOwnerType;
    private long mOwnerId;
    private long mTaskId;
    private int mNamespaceId;
    private View mCheckGoodsDetailContainer;
    private View mDivider;

    public PropertyRepairInfoView(Context context, Bundle bundle) {
        super(context, bundle);
        // The embedded view only builds its own views later, when getView adds it to this
        // container.
        mDefaultCaseInfoView = new DefaultCaseInfoView(context, bundle);
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_propertyrepair_info, null);
            ViewGroup viewGroup = (ViewGroup) mContainer.findViewById(R.id.default_case_view_container);
            viewGroup.addView(mDefaultCaseInfoView.getView());

            // Reading the embedded view's container directly works only because its getView ran on
            // the line above. Only the bottom padding is replaced with 0; the other three sides
            // are read back and kept.
            View contentView = mDefaultCaseInfoView.mContainer.findViewById(R.id.content_container);
            contentView.setPadding(contentView.getPaddingLeft(),contentView.getPaddingTop(),contentView.getPaddingRight(),0);

            mCheckGoodsDetailContainer = mContainer.findViewById(R.id.check_goods_detail_container);
            mDivider = mContainer.findViewById(R.id.divider);
            mCheckGoodsDetailContainer.setOnClickListener(mMildClickListener);
        }
        return mContainer;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()
                    ){
                case R.id.check_goods_detail_container:{
                    // The query values are the ones stored by the most recent bindData. Before any
                    // bind the ids are 0 and the owner type concatenates as the text "null".
                    Router.open(mContext, "zl://property-repair/goodsinfo?taskId=" + mTaskId
                            +"&ownerId=" + mOwnerId
                            +"&ownerType=" + mOwnerType
                            +"&namespaceId=" + mNamespaceId);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void bindData(Object object) {
        if(mContainer == null){
            getView();
        }
        // A null object leaves the views and the stored route values as they were.
        if(object != null){
            mDefaultCaseInfoView.bindData(object);
            byte status;
            List<FlowCaseEntity> entities;
            if(object instanceof FlowCaseBriefDTO){
                status = ((FlowCaseBriefDTO) object).getStatus();
                mTaskId = ((FlowCaseBriefDTO) object).getReferId();
                mNamespaceId = ((FlowCaseBriefDTO) object).getNamespaceId();
                mOwnerId = ((FlowCaseBriefDTO) object).getOwnerId();
                mOwnerType = ((FlowCaseBriefDTO) object).getOwnerType();
                entities = ((FlowCaseBriefDTO) object).getEntities();
            } else{
                status = ((FlowCaseDetailDTOV2) object).getStatus();
                mTaskId = ((FlowCaseDetailDTOV2) object).getReferId();
                mNamespaceId = ((FlowCaseDetailDTOV2) object).getNamespaceId();
                mOwnerId = ((FlowCaseDetailDTOV2) object).getOwnerId();
                mOwnerType = ((FlowCaseDetailDTOV2) object).getOwnerType();
                entities = ((FlowCaseDetailDTOV2) object).getEntities();
            }

            // The scan stops at the first entity whose key exactly equals the goods-fee label. A
            // null or empty list leaves the flag false.
            boolean hasGoodsFee = false;
            if(entities != null && entities.size() > 0){
                for (FlowCaseEntity entity : entities) {
                    if ("物品费".equals(entity.getKey())) {
                        hasGoodsFee = true;
                        break;
                    }
                }
            }
            //工单状态为已完成,并且节点属性有物品费才显示物品费详情标签
            if(status == FlowCaseStatus.FINISHED.getCode().byteValue() && hasGoodsFee){
                mCheckGoodsDetailContainer.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
            } else {
                mCheckGoodsDetailContainer.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }
        }
    }
}
