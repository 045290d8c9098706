/*
 * Renders a workflow case as a title, a formatted create time and a vertical list of rows, one per
 * entity, picking the row view from each entity's type code. getView inflates the layout once and
 * caches the title, time and content views; bindData calls it when needed, then rebuilds the rows
 * on each bind that carries an entity list. Image entities that follow each other with the same
 * key share one picture view held in a field, and a one-pixel divider from line() follows each
 * newly added row except the last entity's.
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
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.FlowCaseOAFileView;
import com.taltevo.android.vendor.modual.workflow.view.KeyValueView;
import com.taltevo.android.vendor.modual.workflow.view.MultiLineView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.vendor.modual.workflow.view.TextContentView;
import com.taltevo.android.vendor.modual.workflow.view.UnsupportItemView;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;

import java.sql.Timestamp;
import java.util.List;

public class DefaultCaseInfoView extends BaseCaseInfoView {
    private static final String TAG = DefaultCaseInfoView.class.getSimpleName();
    private LinearLayout    mContentContainer;
    /**
     * Picture view most recently created by bindData; it stays set after a bind, which is why the
     * next bind clears its data before rebuilding the rows.
     */
    private PictureView     mPictureView;
    private TextView        mTitle;
    private TextView        mCreateTime;

    public DefaultCaseInfoView(Context context, Bundle bundle){
        super(context, bundle);
    }

    @Override
    public View getView() {
        if(mContainer == null){
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied until a parent adds this view.
            mContainer = (ViewGroup) LayoutInflater.from(mContext)
                    .inflate(R.layout.view_case_info_default, null);
            mContentContainer = (LinearLayout)mContainer.findViewById(R.id.content_container);
            mTitle = (TextView) mContainer.findViewById(R.id.case_title);
            mCreateTime = (TextView) mContainer.findViewById(R.id.case_create_time);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object) {
        // Lets bindData run before any getView call, since the child views it fills are only
        // assigned inside getView.
        if(mContainer == null){
            getView();
        }
        if(object != null){
            String title ;
            Timestamp createTime;
            List<FlowCaseEntity> entites = null;
            // Any non-null object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2,
            // so it must be one; another type throws ClassCastException.
            if(object instanceof FlowCaseBriefDTO){
                FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO)object;
                title = briefDTO.getTitle();
                createTime = briefDTO.getCreateTime();
                entites = briefDTO.getEntities();
            }else{
                FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
                title = detailDTO.getTitle();
                createTime = detailDTO.getCreateTime();
                entites = detailDTO.getEntities();
            }
            mTitle.setText(title);
            // A missing create time blanks the label, so a rebind does not keep the previous
            // case's time.
            if(createTime != null) {
                String createTimeStr = DateUtils.formatTime2String(createTime.getTime(), mContext);
                mCreateTime.setText(createTimeStr);
            }else{
                mCreateTime.setText("");
            }
            // With a null entity list the rows from the previous bind stay in place; only title
            // and time change.
            if(entites != null){
                mContentContainer.removeAllViews();
                if(mPictureView != null){
                    mPictureView.clearData();
                }
                BaseItemView itemView;
                int imageCount = 0;
                String preImageKey = null;
                for(int i=0; i<entites.size(); i++){
                    FlowCaseEntity entity = entites.get(i);
                    if(entity != null){
                        FlowCaseEntityType type = FlowCaseEntityType.fromCode(entity.getEntityType());
                        BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                        keyValue.setKey(entity.getKey());
                        keyValue.setValue(entity.getValue());
                        // Counts non-null entities since the last image; because an image resets
                        // it to zero, it is 1 at an image only when the non-null entity just
                        // before was also an image.
                        ++imageCount;
                        if(type == null){
                            itemView = new UnsupportItemView(mContext);
                            keyValue.setType(BaseItemView.KeyValueType.UNSUPPORT);
                        }else {
                            switch (type) {
                                case LIST:
                                    itemView = new KeyValueView(mContext);
                                    keyValue.setType(BaseItemView.KeyValueType.KEY_VALUE);
                                    break;
                                case MULTI_LINE:
                                    itemView = new MultiLineView(mContext);
                                    keyValue.setType(BaseItemView.KeyValueType.MULTI_LINE);
                                    break;
                                case TEXT:
                                    itemView = new TextContentView(mContext);
                                    keyValue.setType(BaseItemView.KeyValueType.TEXT);
                                    break;
                                case IMAGE:	//	NOTE: 兼容一张图片与多张图片展示风格。
                                    // Example: IMAGE a, IMAGE a, TEXT, IMAGE a. The first image
                                    // finds preImageKey null and creates a view; the second sees
                                    // imageCount 1 and key a, so it reuses that view; the TEXT
                                    // raises the count to 1, so the third image sees 2 and gets a
                                    // new view.
                                    if(imageCount == 1 && preImageKey != null && preImageKey.equals(keyValue.getKey())) {
                                        if(mPictureView == null){
                                            mPictureView = new PictureView(mContext);
                                        }
                                    }else{
                                        mPictureView = new PictureView(mContext);
                                    }
                                    preImageKey = keyValue.getKey();
                                    itemView = mPictureView;
                                    keyValue.setType(BaseItemView.KeyValueType.IMAGE);
                                    imageCount = 0;
                                    break;
                                case FILE:
                                    itemView = new FlowCaseOAFileView(mContext);
                                    keyValue.setType(BaseItemView.KeyValueType.FILE);
                                    break;
                                // Entity types with no row view here fall back to the unsupported
                                // row, the same as an unknown code.
                                default:
                                    itemView = new UnsupportItemView(mContext);
                                    keyValue.setType(BaseItemView.KeyValueType.UNSUPPORT);
                                    break;
                            }
                        }
                        View view = itemView.getView();
                        // A reused picture view is already a child, so it is neither added again
                        // nor followed by a second divider.
                        if(mContentContainer.indexOfChild(view) < 0) {
                            mContentContainer.addView(view);
                            //	add line.
                            if(i != (entites.size() -1)){
                                mContentContainer.addView(line());
                            }
                        }
                        // Binding runs for every non-null entity, including ones routed to an
                        // already-added picture view, so each image's key and value reaches that
                        // view.
                        itemView.bindData(keyValue);
                    }
                }

            }
        }
    }

    /**
     * One-pixel, full-width divider in color sdk_color_107, built fresh per call because a view
     * can have only one parent.
     */
    private View line(){
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }
}
