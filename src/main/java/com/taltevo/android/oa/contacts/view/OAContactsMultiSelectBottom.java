/*
 * Builds the bottom bar of a multi-select contacts screen: a row of tag or avatar chips, a "more"
 * control and a confirm button whose label shows the selection count. A caller first calls getView
 * to inflate the bar and bind the widgets, then calls setList, setListContact or setListDepartment
 * to refill it. Each of those puts the default list ahead of the selected list (only when
 * allowIsEmpty is set) and updates the button at once. It then rebuilds the chips in a posted
 * runnable that stops adding them once the summed chip widths reach the container width. Chip and
 * button clicks go to the single OnMoreClickListener held in listener.
 */
package com.taltevo.android.oa.contacts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAContactsMultiSelectBottom {

    public Context context;
    public LinearLayout mllTagContent;
    public LinearLayout mllMore;
    public ImageView mIvMore;
    public CircleImageView mCivAvatar;
    public TextView mTvTag;
    public SubmitMaterialButton mSmtSure;
    /**
     * Read at click time, not when the click handlers are attached, so setOnMoreClickListener may
     * be called before or after getView; while it is null, clicks do nothing.
     */
    public OnMoreClickListener listener;
    public boolean allowIsEmpty;//无人员，是否可提交

    /**
     * Only stores its arguments; no view exists until getView is called, and every setList variant
     * uses the widgets that getView binds.
     */
    public OAContactsMultiSelectBottom(Context context,boolean allowIsEmpty){
        this.context = context;
        this.allowIsEmpty = allowIsEmpty;
    }



    /**
     * Inflates without attaching to viewGroup (attachToRoot is false), so the caller must add the
     * returned view itself; calling it again rebinds the fields to the new view.
     */
    public View getView(ViewGroup viewGroup){
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_oa_contacts_multi_select_bottom, viewGroup, false);
        mllTagContent = itemView.findViewById(R.id.ll_tag_content);
        mIvMore = itemView.findViewById(R.id.iv_more);
        mllMore = itemView.findViewById(R.id.ll_more);
        mSmtSure = itemView.findViewById(R.id.mbt_sure);
        // Stays disabled until a setList variant decides otherwise.
        mSmtSure.setEnabled(false);
        mSmtSure.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){
                    listener.onSureClick();
                }
            }
        });

        mIvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){
                    listener.onMoreClick();
                }
            }
        });
        return itemView;
    }

    /**
     * Fills the bar with label chips; the count on the button includes every merged entry, even
     * ones skipped below as non-labels or for having no LabelDTO.
     */
    @SuppressLint("NewApi")
    public void setList(List<OAContactsSelectLabel> selectList, List<OAContactsSelectLabel> defaultList){

        List<OAContactsSelectLabel> offsetList = new ArrayList<>();
        if (allowIsEmpty) {
            offsetList.addAll(defaultList);
        }
        offsetList.addAll(selectList);


        // With allowIsEmpty this equals defaultList.size(). Otherwise it is 0.
        int offset = offsetList.size() - selectList.size();
        // Nothing to show: the row is cleared and the button is enabled only when allowIsEmpty
        // permits submitting with no people.
        if (offsetList.isEmpty()){
            mllTagContent.removeAllViews();
            mSmtSure.setEnabled(allowIsEmpty);
            mSmtSure.setText("确定");
            mllMore.setVisibility(View.INVISIBLE);
            return;
        }

        // Any non-empty merge enables confirming, whatever allowIsEmpty is.
        mSmtSure.setEnabled(true);
        // For example, with allowIsEmpty, 2 defaults and 3 selected give "确定(5)"; without it the
        // defaults are dropped and the label is "确定(3)".
        String text = "确定" + String.format("(%1$s)", offsetList.size());
        mSmtSure.setText(text);
        // Posted so the width is read when the queued runnable runs rather than during this call;
        // offsetList and offset are captured as they are now.
        mllTagContent.post(()->{

            // If the container has no width yet this is 0, so the first chip already reaches the
            // limit and "more" is shown.
            int realWidth = mllTagContent.getWidth();


            // Clears the chips from any earlier call before rebuilding.
            mllTagContent.removeAllViews();

            int width = 0;
            int size1 = offsetList.size();

            for (int i = 0; i<size1; i++){
                // Index passed to onDeleteClick, clamped at 0. For example, with allowIsEmpty, 2
                // defaults and 3 selected, offset is 2, so i = 0..4 gives 0,0,0,1,2.
                int position = i - offset;
                if (position<0) {
                    position  = 0;
                }
                OAContactsSelectLabel oaContactsSelectLabel = offsetList.get(i);

                // status 3: selected and unchangeable
                boolean isUnEdit = false;
                if (oaContactsSelectLabel.getSelectStatus() == 3){
                    isUnEdit = true;
                }

                // only label entries (type 2) are shown as tags
                if (oaContactsSelectLabel.getType() != 2){
                    continue;
                }

                LabelDTO labelDTO = oaContactsSelectLabel.getLabelDTO();
                if (labelDTO == null){
                    continue;
                }
                String labelName = "";
                if (labelDTO.getName() == null){
                    labelName = "";
                }else {
                    labelName = labelDTO.getName();
                }

                View view = createTagView(labelName, mllTagContent, position, isUnEdit);
                // Must follow createTagView, because mTvTag points at the TextView of the chip
                // just inflated; each chip is estimated as its text width plus 40dp.
                int tampWidth = OAViewUtils.measureTextWidth(mTvTag.getPaint(), labelName) + DensityUtils.dp2px(context,40);
                mllTagContent.addView(view);
                width += tampWidth;
                // The check comes after the chip is added, so the chip that crosses the limit
                // stays in the row. For example, with realWidth 300 and chip widths 120, 110 and
                // 90, the totals run 120, 230, 320, so the third chip is added, "more" becomes
                // visible and the loop ends.
                if (width >= realWidth){
                    mllMore.setVisibility(View.VISIBLE);
                    return;
                }else {
                    mllMore.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Same flow as setList for contact items, but every entry gets an avatar chip with no type or
     * null checks, and each chip counts as a flat 40dp.
     */
    @SuppressLint("NewApi")
    public void setListContact(@NotNull List<OAContactsMultipleItem> selectList,@NotNull List<OAContactsMultipleItem> defaultList){

        List<OAContactsMultipleItem> offsetList = new ArrayList<>();
        if (allowIsEmpty) {
            offsetList.addAll(defaultList);
        }
        offsetList.addAll(selectList);


        // Same offset rule as in setList: the defaults' count with allowIsEmpty, else 0.
        int offset = offsetList.size() - selectList.size();
        if (offsetList.isEmpty()){
            mllTagContent.removeAllViews();
            mSmtSure.setEnabled(allowIsEmpty);
            mSmtSure.setText("确定");
            mllMore.setVisibility(View.INVISIBLE);
            return;
        }

        mSmtSure.setEnabled(true);
        String text = "确定" + String.format("(%1$s)", offsetList.size());
        mSmtSure.setText(text);
        mllTagContent.post(()->{

            int realWidth = mllTagContent.getWidth();


            mllTagContent.removeAllViews();

            int width = 0;
            int size1 = offsetList.size();

            for (int i = 0; i<size1; i++){

                OAContactsMultipleItem oaContactsSelectLabel = offsetList.get(i);
                OrganizationMemberDetailDTO contactDTO = oaContactsSelectLabel.getContactDTO();


                // status 3: selected and unchangeable
                boolean isUnEdit = false;
                if (oaContactsSelectLabel.getSelectStatus() == 3){
                    isUnEdit = true;
                }

                int position = i - offset;
                if (position<0) {
                    position  = 0;
                }
                View view = createPicView(contactDTO.getAvatar(), mllTagContent, position, isUnEdit);
                int tampWidth = DensityUtils.dp2px(context,40);
                mllTagContent.addView(view);
                width += tampWidth;
                if (width >= realWidth){
                    mllMore.setVisibility(View.VISIBLE);
                    return;
                }else {
                    mllMore.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Same flow again for department items, using each item's organization name as the chip text
     * and getSelectedStatus for the unchangeable mark.
     */
    public void setListDepartment(@NotNull List<OAContactsDepartmentSelectItem> selectList,@NotNull List<OAContactsDepartmentSelectItem> defaultList) {
        List<OAContactsDepartmentSelectItem> offsetList = new ArrayList<>();
        if (allowIsEmpty) {
            offsetList.addAll(defaultList);
        }

        offsetList.addAll(selectList);

        int offset = offsetList.size() - selectList.size();
        if (offsetList.isEmpty()){
            mllTagContent.removeAllViews();
            mSmtSure.setEnabled(allowIsEmpty);
            mSmtSure.setText("确定");
            mllMore.setVisibility(View.INVISIBLE);
            return;
        }

        mSmtSure.setEnabled(true);
        String text = "确定" + String.format("(%1$s)", offsetList.size());
        mSmtSure.setText(text);
        mllTagContent.post(()->{

            int realWidth = mllTagContent.getWidth();


            mllTagContent.removeAllViews();

            int width = 0;
            int size1 = offsetList.size();

            for (int i = 0; i<size1; i++){
                int position = i - offset;
                if (position<0) {
                    position  = 0;
                }
                OAContactsDepartmentSelectItem item = offsetList.get(i);

                // status 3: selected and unchangeable
                boolean isUnEdit = false;
                if (item.getSelectedStatus() == 3){
                    isUnEdit = true;
                }


                String newName = item.getOrganizationDTO().getName();

                View view = createTagView(newName, mllTagContent, position, isUnEdit);
                int tampWidth = OAViewUtils.measureTextWidth(mTvTag.getPaint(), newName) + DensityUtils.dp2px(context,40);
                mllTagContent.addView(view);
                width += tampWidth;
                if (width >= realWidth){
                    mllMore.setVisibility(View.VISIBLE);
                    return;
                }else {
                    mllMore.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Inflates one text chip into parent without attaching it, so the caller adds it; it also
     * overwrites mTvTag, which setList and setListDepartment rely on for measuring.
     */
    private View createTagView(String titleStr, ViewGroup parent, int position, boolean isUnEdit) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_oa_contacts_muiti_select_tag, parent, false);
        ImageView mIvUnEdit = view.findViewById(R.id.iv_unedit);
        mTvTag = view.findViewById(R.id.tv_tag);
        mTvTag.setText(titleStr);

        mIvUnEdit.setVisibility(isUnEdit ? View.VISIBLE : View.GONE);
        // The chip's size is known only after layout, so the overlay is resized in a posted
        // runnable to cover the whole chip.
        view.post(()->{
            int height = view.getHeight();
            int width = view.getWidth();

            mIvUnEdit.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        });



        // position and isUnEdit are captured now, so a chip keeps the index it was built with
        // until the next rebuild. While "more" is visible, any chip opens the more view instead of
        // deleting; otherwise only editable chips report onDeleteClick.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){

                    if (mllMore.getVisibility() == View.VISIBLE){
                        listener.onMoreClick();
                    }else {
                        if (!isUnEdit) {
                            listener.onDeleteClick(position);
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Avatar counterpart of createTagView with the same click rules; mCivAvatar is overwritten
     * with the latest avatar view.
     */
    private View createPicView(String avatar, ViewGroup parent, int position, boolean isUnEdit) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_oa_contacts_muiti_select_picture, parent, false);
        mCivAvatar = view.findViewById(R.id.civ_avatar);
        ImageView ivUnEdit = view.findViewById(R.id.iv_unedit);

        ivUnEdit.setVisibility(isUnEdit ? View.VISIBLE : View.GONE);
        // The avatar string and the user_avatar_icon drawable are both handed to
        // RequestManager.applyPortrait.
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar_icon, avatar);

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){

                    if (mllMore.getVisibility() == View.VISIBLE){
                        listener.onMoreClick();
                    }else {
                        if (!isUnEdit) {
                            listener.onDeleteClick(position);
                        }
                    }
                }
            }
        });
        return view;
    }




    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.listener = listener;
    }

    /**
     * onMoreClick comes from the more icon or from any chip while the row overflows, onSureClick
     * from the confirm button, and onDeleteClick from an editable chip with its clamped index.
     */
    public interface OnMoreClickListener{
        void onMoreClick();
        void onDeleteClick(int position);
        void onSureClick();
    }
}
