/*
 * Shows a dialog anchored to the bottom that lists floors, with a title, a subtitle and a close
 * icon. Tapping a floor reports its position and FloorDTO to a listener, then dismisses the
 * dialog. The three-argument constructor builds the window and views at once through init() and
 * createView(). Because of that, later calls to setData and setMessage update the live adapter and
 * title view. The inner BottomListViewAdapter renders each FloorDTO through a Holder that is
 * cached in the row's tag.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.util.List;

/**
 * 底部弹出的楼层列表对话框
 */
public class BottomListViewDialog extends Dialog{

    public List<FloorDTO> mData;
    public OnBottomDialogClickListener mListener;
    public BottomListViewAdapter bottomListViewAdapter;
    public final Context mContext;
    public String mMsg;
    public String mSubtitle;

    /**
     * This chain runs init() before mListener is assigned. That works because the listener is read
     * only when a row is tapped.
     */
    public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> data, OnBottomDialogClickListener listener) {
        this(context,subtitle,data);
        this.mSubtitle = subtitle;
        this.mListener = listener;
    }

    private void init(){
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.x = 0;
        wlp.y = -1000;
        wlp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wlp);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // requestFeature must run before any content is set, which is why createView, where
        // setContentView is called, comes last.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
    }

    private void createView(){
        View rootView = getLayoutInflater().inflate(R.layout.dialog_bottom_listview, null,false);
        // A very large minimum width makes the content span as wide as the window allows.
        rootView.setMinimumWidth(10000);
        setContentView(rootView);

        TextView tvMsg = (TextView) rootView.findViewById(R.id.title_msg);
        ImageView ivClose= (ImageView) rootView.findViewById(R.id.img_close);
        TextView tvSubtitle = (TextView) rootView.findViewById(R.id.subtitle);
        ivClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                BottomListViewDialog.this.dismiss();
            }
        });
        // mMsg is never assigned before init() runs from the constructor, so here the title keeps
        // its layout text; setMessage sets it later.
        if (!Utils.isNullString(mMsg)){
            tvMsg.setText(mMsg);
        }
        // Unlike mMsg, mSubtitle is already set by the constructor before init(), so it is applied
        // here.
        if (!Utils.isNullString(mSubtitle)){
            tvSubtitle.setText(mSubtitle);
        }
        ListView mListView = (ListView) rootView.findViewById(R.id.listView);
        // The adapter receives the same list reference as mData, and setData later replaces both.
        bottomListViewAdapter = new BottomListViewAdapter(mContext,mData);
        mListView.setAdapter(bottomListViewAdapter);
    }

    public void setData(List<FloorDTO> data){
	    this.mData = data;
	    if (bottomListViewAdapter!=null){
	        // The adapter reads dataList directly, so replacing the list and notifying is enough
	        // to redraw the rows.
	        bottomListViewAdapter.dataList = data;
	        bottomListViewAdapter.notifyDataSetChanged();
        }
    }

    public void setMessage(String msg){
        this.mMsg = msg;
        // When Utils.isNullString rejects msg, mMsg still changes but the title view is left
        // untouched.
        if (!Utils.isNullString(mMsg)){
            TextView tvMsg = (TextView) findViewById(R.id.title_msg);
            tvMsg.setText(mMsg);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 楼层点击回调
     */
    public interface OnBottomDialogClickListener {
        void onClick(int position,FloorDTO floorDTO);
    }

    public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> data) {
        super(context);
        this.mData = data;
        this.mContext = context;
        this.mSubtitle = subtitle;
        init();
    }


    /**
     * listView Adapter
     */
    public class BottomListViewAdapter extends BaseAdapter{

        public LayoutInflater mInflater;
        public Context context;
        public List<FloorDTO> dataList;

        public BottomListViewAdapter(Context context, List<FloorDTO> data){
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.dataList = data;
        }

        @Override
        public int getCount() {
            // A null list is shown as zero rows instead of failing.
            return dataList == null? 0: dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList == null? null: dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Holder getHolder(View view) {
            // The Holder is cached in the row's tag, so findViewById runs once per inflated row
            // and recycled rows reuse it.
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = mInflater.inflate(R.layout.item_dialog_bottom_list_view,parent, false);
            }
            final FloorDTO dto = (FloorDTO) getItem(position);
            getHolder(v).bindView(position,dto);
            return v;
        }

        public class Holder{
            public TextView tvName;

            public Holder(View view) {
                tvName = (TextView) view.findViewById(R.id.tv_name);
            }

            public void bindView(final int position,final FloorDTO dto) {
                // A null dto leaves the text from the row's previous use. Example: floor name A
                // and floor 3 render as A-3层.
                if (dto != null) {
                    String name = dto.getFloorName();
                    String floor = dto.getFloor();
                    tvName.setText(name + "-" + floor+"层");
                }
                // The click listener is replaced on every bind, so a recycled row reports its
                // current position and dto, not the ones it had before.
                tvName.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        // The listener is notified before the dialog is dismissed.
                        mListener.onClick(position, dto);
                        dismiss();
                    }
                });
            }
        }
    }
}
