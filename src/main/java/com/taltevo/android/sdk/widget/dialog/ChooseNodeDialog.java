/*
 * Presents flow nodes as a centred dialog list and reports which row the user picks. Construction
 * sets up the window, sizes the content to four fifths of the display width, and binds an adapter
 * that shows each node's name. A row tap only passes its position to the
 * ChooseNodeItemClickListener. The dialog stays open after a tap and closes on cancel, on a touch
 * outside, or when the caller dismisses it. The caller maps the position back to its own list, so
 * that list and the one shown must stay in step.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.flow.FlowCaseGoToProcessDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择节点弹窗
 */
public class ChooseNodeDialog extends Dialog {
    private View mRoot;
    private NoScrollListView mNodeListView;
			
    private List<FlowCaseGoToProcessDTO> mData = new ArrayList<>();
	private ChooseNodeItemClickListener mChooseNodeItemClickListener;
	private Context mContext;
    private ChooseNodeAdapter mMyAdapter;
	
	public ChooseNodeDialog(Context context, List<FlowCaseGoToProcessDTO> data, ChooseNodeItemClickListener listener) {
		super(context);
		mContext = context;
		mData = data;
        mChooseNodeItemClickListener = listener;
		initView();
	}

    /**
     * Only the field changes here; the adapter built in initView keeps its own reference, so the
     * rows shown change only through setDataWithRefresh.
     */
    public void setData(List<FlowCaseGoToProcessDTO> mData) {
        this.mData = mData;
    }

    public void setDataWithRefresh(List<FlowCaseGoToProcessDTO> data) {
    		this.mData = data;
    		if (mMyAdapter != null) {
    			// A new adapter over the new list replaces the old one instead of updating it; the
    			// check passes once initView has run, which the constructor always does.
    			mMyAdapter = new ChooseNodeAdapter(mContext, mData);
            mNodeListView.setAdapter(mMyAdapter);
        }
	}
    
    public void setListener(ChooseNodeItemClickListener listener) {
        mChooseNodeItemClickListener = listener;
    }
	
	private void initView() {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.gravity = Gravity.CENTER;

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// This must come before setContentView below, since window features cannot be requested
		// once content is set.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		onWindowAttributesChanged(attributes);
		setCanceledOnTouchOutside(true);

		// On a display 1080 pixels wide this gives 864; the same width is passed to setContentView
		// below.
		layoutParams.width = StaticUtils.getDisplayWidth()*4/5;

		mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_node, null);
		setContentView(mRoot, new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth()*4/5, ViewGroup.LayoutParams.WRAP_CONTENT));

        mNodeListView = (NoScrollListView) findViewById(R.id.list_node);
		mMyAdapter = new ChooseNodeAdapter(mContext, mData);
		mNodeListView.setAdapter(mMyAdapter);

		findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                dismiss();
			}
		});

        // The reported position is the row's index in the list, and nothing here dismisses, so a
        // caller that wants the dialog closed must dismiss it in the callback.
        mNodeListView.setOnItemClickListener( new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mChooseNodeItemClickListener != null) {
                    mChooseNodeItemClickListener.click(position);
                }
            }
        });
	}
    
    @Override
	public void dismiss() {
		super.dismiss();
	}

    public interface ChooseNodeItemClickListener{
        void click(int position);
    }

    private class  ChooseNodeAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<FlowCaseGoToProcessDTO> mData;

        public ChooseNodeAdapter(Context context, List<FlowCaseGoToProcessDTO> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public int getCount() {
            // Assumes the list is non-null; an empty list gives zero rows.
            return mData.size();
        }

        @Override
        public FlowCaseGoToProcessDTO getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            FlowCaseGoToProcessDTO dto = getItem(position);
            // Ids come from the DTO's hashCode, with 0 for a null entry, so equal DTOs share an
            // id.
            return dto == null ? 0 : dto.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_select, parent, false);
            }

            FlowCaseGoToProcessDTO dto = getItem(position);

            Holder holder = getHolder(convertView);
            holder.bindView(position, dto);
            return convertView;
        }

        public Holder getHolder(View convertView) {
            Holder holder = (Holder)convertView.getTag();
            if(holder == null){
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }

        class Holder{
            public TextView tvContent;
            public ImageView imgCheck;

            public Holder(View convertView) {
                tvContent = (TextView) convertView.findViewById(R.id.select_item_tv);
                imgCheck = (ImageView) convertView.findViewById(R.id.select_item_iv);
            }

            public void bindView(int position, FlowCaseGoToProcessDTO dto) {
                // The check icon from the shared item layout is always hidden, so this list marks
                // no selection.
                imgCheck.setVisibility(View.GONE);
                if (dto != null) {
                    // A null or empty node name shows as a single space; a null DTO leaves the
                    // row's text as it was.
                    String text = Utils.isNullString(dto.getFlowNodeName()) ? " " : dto.getFlowNodeName();

                    tvContent.setText(text);
                }
            }
        }
    }

}
