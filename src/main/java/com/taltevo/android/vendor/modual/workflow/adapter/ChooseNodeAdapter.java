/*
 * Lists FlowNodeDTO entries as rows of item_choose, showing each node's name and a check mark on
 * the row whose id matches the chosen node id. The caller sets that id through setChoosenNodeId;
 * setting it does not redraw anything by itself, and the mark only changes when rows are bound
 * again through getView. As in the other adapters, getHolder keeps one Holder per row in the row's
 * tag.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowNodeDTO;

import java.util.List;

public class ChooseNodeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<FlowNodeDTO> mData;
    /**
     * Chosen node id; 0, the field's default, means no choice, so a node whose id is 0 never shows
     * as checked.
     */
    private long mChoosenNodeId;

    public ChooseNodeAdapter(Context context, List<FlowNodeDTO> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }
    /*
    选择了一个下一步节点的id
     */
    public void setChoosenNodeId(long id){
        this.mChoosenNodeId = id;
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public FlowNodeDTO getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        FlowNodeDTO dto = getItem(position);
        // Returns 0 when the list or item is null, the same value that means no node is chosen.
        return dto == null ? 0L : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_choose, parent, false);
        }else {
            view = convertView;
        }

        FlowNodeDTO dto = getItem(position);

        Holder holder = getHolder(view);
        holder.bindView(dto);

        return view;
    }
    private class Holder{
        TextView tvCategory;
        TextView tvNum;
        ImageView imgChecked;
        ImageView imgArrow;

        public Holder(View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }
        public void bindView(FlowNodeDTO dto){
            // Every marker is hidden first because rows are recycled; the arrow and count stay
            // hidden, and only the check mark may be shown again below.
            imgArrow.setVisibility(View.GONE);
            imgChecked.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);

            // Example: with mChoosenNodeId 0 no row is checked; with 42, only the rows whose id is
            // 42 show the check mark.
            if(0L != mChoosenNodeId && mChoosenNodeId == dto.getId()){
                imgChecked.setVisibility(View.VISIBLE);
            }else{
                imgChecked.setVisibility(View.GONE);
            }

            if(dto != null) {
                // A null node name is shown as two spaces.
                tvCategory.setText(dto.getNodeName() == null ? "  " : dto.getNodeName());
            }
        }
    }

    public Holder getHolder(View convertView){
        // A newly inflated row has no tag, so a Holder is built once and stored in it for reuse.
        Holder holder = (Holder) convertView.getTag();
        if(holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
