/*
 * Backs a simple ListView of ChooseModel names, reusing rows through a Holder kept in the view
 * tag. Each Holder tints its check image with the theme colour once, when it is created. bindView
 * shows the model's name, or hides the text when the model or its name is missing.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

import java.util.List;

/**
 * 简单选择列表
 */
public class AclinkChooseAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public List<ChooseModel> dataList;

    public AclinkChooseAdapter(Context context, List<ChooseModel> dataList){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getCount() {
        return dataList==null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList==null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.aclink_list_item_aclink_owner, parent, false);
        }
        ChooseModel model = (ChooseModel)getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(model);
        return convertView;
    }

    /**
     * The Holder is cached in the tag, so the tint below runs once per inflated row rather than on
     * every bind.
     */
    private Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public class Holder{
        public TextView mTvContent;
        public AppCompatImageView mIvChecked;

        private Holder(View containerView){
            this.mTvContent = (TextView) containerView.findViewById(R.id.tv_content);
            this.mIvChecked = (AppCompatImageView) containerView.findViewById(R.id.img_checked);
            // Tinting is skipped when the image has no drawable. Otherwise the tinted copy
            // replaces it, using the adapter's mContext to resolve the theme colour.
            Drawable drawable = mIvChecked.getDrawable();
            if(drawable != null){
                mIvChecked.setImageDrawable(TintUtils.tintDrawable(drawable,
                        ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
            }
        }

        private void bindView(ChooseModel model){
            // A null model or a blank name hides the text, so the row shows no stale name from a
            // reused view.
            if(model != null && !Utils.isNullString(model.getName())){
                mTvContent.setText(model.getName());
                mTvContent.setVisibility(View.VISIBLE);
            }else {
                mTvContent.setVisibility(View.GONE);
            }
        }
    }

}
