/*
 * Shows a list of floors in a dialog pinned to the bottom of the screen, each row labelled with
 * the floor's name and number. The constructor sets up the window and builds the content at once,
 * so the views exist before show and setMessage can find them. Tapping a row's text passes its
 * position and FloorDTO to the click listener, if one is set, and then dismisses the dialog.
 * setData replaces the list that the dialog and its adapter share and redraws the rows.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.aclink.rest.aclink.FloorDTO;

import java.util.List;

/**
 * 底部listview弹窗
 */
public class BottomListViewDialog extends Dialog {

	private String mMsg;
	private String mSubtitle;
	/**
	 * Created in createView during construction, so it is non-null for the dialog's whole
	 * lifetime; setData checks it anyway.
	 */
	private BottomListViewAdapter bottomListViewAdapter;

	private List<FloorDTO> mData;
	private final Context mContext;
	private OnBottomDialogClickListener mListener;

	public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> mData) {
		super(context);
		this.mData = mData;
		this.mContext = context;
		this.mSubtitle = subtitle;

		init();
	}

	public void setData(List<FloorDTO> mData) {
		this.mData = mData;
		if (bottomListViewAdapter != null) {
			// The adapter holds its own reference to the list, so it must point at the new list
			// before notifyDataSetChanged, or the rows would redraw from the old one.
			bottomListViewAdapter.dataList = mData;
			bottomListViewAdapter.notifyDataSetChanged();
		}
	}

	public BottomListViewDialog(Context context, String subtitle, List<FloorDTO> data, OnBottomDialogClickListener listener) {
		this(context, subtitle, data);
		mSubtitle = subtitle;
		mListener = listener;
	}

	public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
		mListener = listener;
	}

	private void init() {
		WindowManager.LayoutParams attributes = getWindow().getAttributes();

		//设置窗口的偏移位置
		attributes.x = 0;
		// With bottom gravity, this y value is applied as an offset measured from the bottom edge.
		attributes.y = -1000;

		attributes.gravity = Gravity.BOTTOM;
		//将这次改变的属性设置进窗体
		onWindowAttributesChanged(attributes);
		//设定当用户触摸这个窗口以外时，这个对话框是否取消
		setCanceledOnTouchOutside(true);

		Window window = getWindow();

		// Window features must be requested before any content is set, which is why this runs
		// before createView calls setContentView.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
		//设置窗口动画
		window.setWindowAnimations(R.style.bottom_dialog_anim);
		createView();
	}

	/**
	 * 设置消息内容
	 */
	public void setMessage(String msg) {
		mMsg=msg ;
		// A null or empty message leaves the title's current text and visibility as they are.
		if(!Utils.isNullString(mMsg)){
			TextView tvTitle = (TextView)findViewById(R.id.title_msg);
			tvTitle.setText(mMsg);
			tvTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 创建视图内容
	 */
	private void createView() {
		// 获取布局文件
		View view = getLayoutInflater().inflate(R.layout.dialog_bottom_listview, null, false);
		// A minimum width larger than any screen makes the content fill the full width of the
		// dialog window.
		view.setMinimumWidth(10000);
		setContentView(view);

		//定义控件，设置监听
		TextView tvTitle = (TextView) view.findViewById(R.id.title_msg);
		ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
		TextView tvSubtitle = (TextView) view.findViewById(R.id.subtitle);

		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		if (!Utils.isNullString(mMsg)) {
			tvTitle.setText(mMsg);
		}

		if (!Utils.isNullString(mSubtitle)) {
			tvSubtitle.setText(mSubtitle);
		}

		ListView listView = (ListView) view.findViewById(R.id.listView);
		bottomListViewAdapter = new BottomListViewAdapter(mContext, mData);
		listView.setAdapter(bottomListViewAdapter);
	}
	
	public interface OnBottomDialogClickListener {
		/**
		 * Receives the tapped row's position and its FloorDTO, which is null if the list holds a
		 * null entry there.
		 */
		void onClick(int position, FloorDTO dto);
	}

	class BottomListViewAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<FloorDTO> dataList;
		private Context context;

		public BottomListViewAdapter(Context context, List<FloorDTO> dataList) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			return null == dataList ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return null == dataList ? null : dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_dialog_bottom_list_view, parent, false);
			}

			FloorDTO dto = (FloorDTO) getItem(position);

			Holder holder = getHolder(convertView);
			holder.bindView(position, dto);
			return convertView;
		}

		private class Holder {
			TextView tvName;

			public Holder(View convertView) {
				tvName = (TextView) convertView.findViewById(R.id.tv_name);
			}

			public void bindView(final int position, final FloorDTO dto) {
				if (null != dto) {
					FloorDTO floorDTO = dto;
					final String floorName = floorDTO.getFloorName();
					final String floor = floorDTO.getFloor();
					// For a floor name "A" and a floor "3", the row reads "A-3层".
					tvName.setText(floorName + "-" + floor +"层");
				}

				// The listener is read at click time, so one set after the rows are bound still
				// receives the tap; only the text view takes the click, not the whole row.
				tvName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onClick(position, dto);
						}
						dismiss();
					}
				});
			}
		}

		public Holder getHolder(View convertView) {
			// The holder is cached in the view's tag, so a recycled row reuses its TextView
			// instead of looking it up in the layout again.
			Holder holder = (Holder) convertView.getTag();
			if (holder == null) {
				holder = new Holder(convertView);
				convertView.setTag(holder);
			}
			return holder;
		}
	}

}
