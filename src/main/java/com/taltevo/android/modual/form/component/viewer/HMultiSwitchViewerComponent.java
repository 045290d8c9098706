/*
 * Shows a read-only multi-select form field. createView parses the field's JSON value into
 * selected items and its extra JSON into option settings. When the option config is "selectUser",
 * it shows a count and up to three avatars of the selected users. Otherwise it shows the item
 * texts joined with a full-width comma. Tapping the row opens either a user list or a plain list
 * of the selected texts. After createView, mValue is never null, which the click handler and
 * isContentEmpty rely on, so createView must run before either.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.ui.FormSelectedUsersFragment;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 多选控件
 */
public class HMultiSwitchViewerComponent extends BaseComponent {

    //控件
    public TextView mTvTitle;
    public TextView mTvValue;
    public View mLayoutUsers;
    public ImageView mIvArrow;
    public TextView mTvUserCount;
    public NetworkImageView mIvAvatar1;
    public NetworkImageView mIvAvatar2;
    public NetworkImageView mIvAvatar3;
    /**
     * Replaced in createView by the parsed value, or by an empty object when parsing gives
     * nothing.
     */
    public PostGeneralFormCheckboxValue mValue = null;
    /**
     * All users carried by the selected items; filled only in "selectUser" mode.
     */
    public List<PostGeneralFormValueUser> mUsers = new ArrayList<>();
    /**
     * Up to the first three users, in reverse order, used only to fill the avatar views.
     */
    public List<PostGeneralFormValueUser> mViewUsers = new ArrayList<>();

    /**
     * 构造
     */
    public HMultiSwitchViewerComponent(Context context, FormLayoutController ctrller, GeneralFormFieldDTO field) {
        super(context, ctrller, field);


    }

    private void initListener(View root) {
        root.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A tap does nothing when no item is selected.
                if(CollectionUtils.isNotEmpty(mValue.getSelected())) {
                    // The users layout is visible only in "selectUser" mode, so its visibility
                    // decides which screen opens.
                    if(mLayoutUsers.getVisibility() == View.VISIBLE) {
                        FormSelectedUsersFragment.actionActivity(mContext, mTvTitle.getText().toString(), mUsers);
                    } else {
                        // Only non-null items with non-blank text go into the list shown by the
                        // viewer screen.
                        List<String> list = new ArrayList<>();
                        for(PostGeneralFormCheckboxValueItem item : mValue.getSelected()) {
                            if(item != null && !Utils.isNullString(item.getText())) {
                                list.add(item.getText());
                            }
                        }

                        FormMultiSelectViewerActivity.actionActivity(mContext, mTvTitle.getText().toString(), list);
                    }
                }
            }
        });
    }

    /**
     * 创建界面
     */
    @Override
    public View createView() {
        //1、初始化界面
        View root = mLayoutInflator.inflate(R.layout.form_component_viewer_multiswitch_horizontal, null, false);

        mTvTitle = root.findViewById(R.id.tv_title);
        mTvValue = root.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldName());

        mLayoutUsers = root.findViewById(R.id.layout_users);
        mIvArrow = root.findViewById(R.id.iv_arrow);

        // The listener reads mValue only when the row is clicked, by which time the parse below
        // has finished.
        initListener(root);
        try {
            mValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),PostGeneralFormCheckboxValue.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block guarantees a non-null value whether fromJson throws or returns
            // null.
            if(mValue == null)  {
                mValue = new PostGeneralFormCheckboxValue();
            }
        }

        GeneralFormRadioDTO extra = null;
        try {
            // Extra parse errors are ignored. The default object has no option config, so the
            // field falls back to text mode.
            extra = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
        } catch (Exception e) {
        } finally {
            if (extra == null) {
                extra = new GeneralFormRadioDTO();
            }
        }

        if(CollectionUtils.isNotEmpty(mValue.getSelected())) {
            //展示用户
            if(extra.getOptionsConfig() != null && extra.getOptionsConfig().equals("selectUser")) {
                // Clearing the list keeps it in step with the current selection. Items without a
                // user are skipped.
                mUsers.clear();
                for(PostGeneralFormCheckboxValueItem item : mValue.getSelected()) {
                    if(item != null && item.getUser() != null) {
                        mUsers.add(item.getUser());
                    }
                }

                mLayoutUsers.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                mTvUserCount = root.findViewById(R.id.tv_user_count);
                // With five users, for example, the count reads "5人". It is blank when no selected
                // item carried a user.
                mTvUserCount.setText(CollectionUtils.isEmpty(mUsers)? "":mUsers.size()+"人" );

                // With five users, only the first three go into mViewUsers.
                if(mUsers.size() > 3) {//默认展示三个
                    mViewUsers.addAll(mUsers.subList(0, 3));
                } else {
                    mViewUsers.addAll(mUsers);
                }

                // The reversed list is paired with images listed as avatar3, avatar2, avatar1.
                // With users [A,B,C], avatar3 gets C, avatar2 gets B and avatar1 gets A. With
                // [A,B], avatar3 gets B, avatar2 gets A, and avatar1 is left over.
                Collections.reverse(mViewUsers);;


                mIvAvatar1 = root.findViewById(R.id.iv_avatar1);
                mIvAvatar2 = root.findViewById(R.id.iv_avatar2);
                mIvAvatar3 = root.findViewById(R.id.iv_avatar3);

                List<NetworkImageView> imgs = new ArrayList<>();
                imgs.add(mIvAvatar3);
                imgs.add(mIvAvatar2);
                imgs.add(mIvAvatar1);

                for(PostGeneralFormValueUser user : mViewUsers) {
                    // remove(0) takes one image per user, so only unused images stay in the list.
                    RequestManager.applyPortrait(imgs.remove(0), R.drawable.user_avatar_icon, user.getAvatar());
                }

                // Images with no user to show are hidden.
                for(NetworkImageView imageView : imgs) {
                    imageView.setVisibility(View.GONE);
                }

            }
            //展示text
            else {
                // For example, items "A", null and "B" produce "A，B". If every item is null or
                // blank, the value shows an empty string rather than the placeholder.
                StringBuilder builder = new StringBuilder();
                for(PostGeneralFormCheckboxValueItem item : mValue.getSelected()) {
                    if(item != null && !Utils.isNullString(item.getText())) {
                        if(builder.length() > 0) {
                            builder.append("，");
                        }
                        builder.append(item.getText());
                    }
                }

                mLayoutUsers.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                mTvValue.setText(builder.toString());
            }
        } else {
            mLayoutUsers.setVisibility(View.GONE);
            mTvValue.setVisibility(View.VISIBLE);
            mTvValue.setText(R.string.form_empty);

            // The arrow is hidden only when nothing is selected.
            mIvArrow.setVisibility(View.GONE);
        }


        return root;
    }

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public boolean isContentEmpty() {
        // Emptiness is judged from the parsed selection list, not from what the views display.
        return CollectionUtils.isEmpty(mValue.getSelected());
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvTitle.setWidth(width);
    }
}
