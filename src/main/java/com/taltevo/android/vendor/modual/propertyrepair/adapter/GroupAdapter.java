/*
 * Renders a list of ChooseType entries as rows of the item_choose layout, each with a category
 * label, a check image, an arrow image and a count label. The display mode held in type, set
 * through setType, decides which images and labels show, and it applies to every row at once.
 * getView inflates a row only when no recycled view is passed in, then getHolder caches the row's
 * child views in its tag so bindView can restyle it without looking them up again.
 */
package com.taltevo.android.vendor.modual.propertyrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.propertyrepair.model.ChooseType;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {
    /**
     * 不显示任何
     */
    public final static int TYPE_NO_CHECK_NO_ARROW = 0;

    /**
     * 无箭头，选中时显示勾选
     */
    public final static int TYPE_NO_ARROW = 1;

    /**
     * 不显示勾选
     */
    public final static int TYPE_NO_CHECK = 2;

    /**
     * 子菜单有下一页
     */
    public final static int TYPE_CHECK_ARROW = 3;

    /**
     * 子菜单没有下一页，显示数量
     */
    public final static int TYPE_WITH_NUM_CHECK = 4;
    /**
     * Display mode, one of the TYPE_ constants; until setType is called it stays 0, which is
     * TYPE_NO_CHECK_NO_ARROW.
     */
    private int type;
    private List<ChooseType> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public GroupAdapter(Context context, List<ChooseType> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only swaps the list reference; nothing in this method asks the list view to redraw.
     */
    public void setData(List<ChooseType> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ChooseType getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id as the row id, or 0 when the data list is null.
        ChooseType item = getItem(position);
        return item == null ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose, parent, false);
        }
        ChooseType item = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(item);
        return convertView;
    }

    /**
     * The first bind of a freshly inflated row creates the Holder and stores it as the view's tag;
     * later binds of the same recycled view reuse it.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {

        TextView tvCategory;
        ImageView imgChecked;
        ImageView imgArrow;
        TextView tvNum;

        public Holder(View view) {
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }

        public void bindView(ChooseType item) {
            // Reset to the default state first, because a recycled row keeps whatever visibility
            // its previous mode or item left behind.
            imgArrow.setVisibility(View.VISIBLE);
            imgChecked.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            if (type == TYPE_NO_CHECK_NO_ARROW) {
                imgArrow.setVisibility(View.INVISIBLE);
                imgChecked.setVisibility(View.INVISIBLE);

            } else if (type == TYPE_NO_ARROW) {
                imgArrow.setVisibility(View.INVISIBLE);
                // In this mode an unchecked row hides the check with GONE rather than INVISIBLE,
                // so the image gives up its layout space instead of keeping an empty slot.
                if (item.isChoosen()) {
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    imgChecked.setVisibility(View.GONE);
                }
            } else if (type == TYPE_NO_CHECK) {
                imgChecked.setVisibility(View.INVISIBLE);
            } else if (type == TYPE_CHECK_ARROW) {
                imgArrow.setVisibility(View.VISIBLE);
                imgChecked.setVisibility(View.VISIBLE);
            } else if (type == TYPE_WITH_NUM_CHECK) {
                imgArrow.setVisibility(View.GONE);
                // The item's object must hold an Integer count: for example 3 shows "3个任务", while
                // 0 or less leaves the label hidden by the reset above.
                if (item.getObject() != null) {
                    Integer num = (Integer) item.getObject();
                    if (num != null && num > 0) {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(num + "个任务");
                    }
                }

                if (item.isChoosen()) {
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    imgChecked.setVisibility(View.GONE);
                }
            }
            if (item != null) {
                // A null type shows two spaces instead of text.
                tvCategory.setText(item.getType() == null ? "  " : item.getType());
            }
        }
    }

}
