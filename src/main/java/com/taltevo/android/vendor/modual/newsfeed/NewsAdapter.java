/*
 * Binds cursor rows to news list items, turning each row into a News through NewsCache and filling
 * a cached view holder. The time label is a group header: a map records the first position at
 * which each date or time key appears, and only that row shows the label. Because the map is
 * cleared only when position 0 is bound, the grouping relies on rows being bound from the top
 * down. getItem moves the shared cursor, and bindView calls it with the cursor's own position.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.news.NewsTopFlag;
import com.taltevo.rest.user.UserLikeType;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewsAdapter extends CursorAdapter {

    private static final String TAG = NewsAdapter.class.getSimpleName();

    /**
     * Chooses which timestamp label bindView shows; DATE unless setmTimeWidgetStyle is given a
     * non-null style.
     */
    private TimeWidgetStyle mTimeWidgetStyle = TimeWidgetStyle.DATE;

    /**
     * Maps a formatted date or time key to the first cursor position that produced it, so only
     * that row shows the label.
     */
    private Map<String, Integer> mTimeFlagMap = new HashMap<String,Integer>();

    private LayoutInflater mInflater;
    
    private ListView mListView;

    /** 按模运算自动取一张图片 */
	private int[] mTags = new int[]{R.drawable.ic_news_tag_1, R.drawable.ic_news_tag_2, R.drawable.ic_news_tag_3};
	
    public NewsAdapter(Activity context,ListView listView) {
        super(context, null, false);
		mContext = context;
		this.mListView = listView;
		
		mInflater = LayoutInflater.from(context);
	}
    
    /**
     * A null style is ignored and the current one kept.
     */
    public void setmTimeWidgetStyle(TimeWidgetStyle widgetStyle){
    	if(widgetStyle != null){
    		this.mTimeWidgetStyle = widgetStyle;
    	}
    }
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Create a new view to show an item in the list view
    	View view=mInflater.inflate(R.layout.news_item, parent, false); 
        return view;
    }
    
    @Override
    public void bindView(View view, Context context,
    		Cursor cursor) {
    	// ListView positions count header views, so the header count is added before checking; a
    	// checked row is drawn disabled.
    	view.setEnabled(!mListView.isItemChecked(cursor.getPosition()+mListView.getHeaderViewsCount()));

    	/* Bind data here */
    	News news = getItem(cursor.getPosition());
    	
		Holder holder=getHolder(view);
		
		// Starts a fresh grouping pass whenever the first row is bound, so keys from an earlier
		// pass don't hide labels.
		if(cursor.getPosition() == 0){
    		mTimeFlagMap.clear();
    	}
		
		/** 时间戳逻辑 */
    	switch(mTimeWidgetStyle){
    	case DATE:
    		holder.tvTime.setVisibility(View.GONE);
    		String date = TimeUtils.getMonth(news.publishTime)+"月"+TimeUtils.getDayOfMonth(news.publishTime)+"日";
    		
			// Example: rows 0 and 1 both give "3月5日" and row 2 gives "3月6日", so the map ends as
			// {3月5日→0, 3月6日→2}; rows 0 and 2 show the date, row 1 hides it.
			if(!mTimeFlagMap.containsKey(date)){
				mTimeFlagMap.put(date, cursor.getPosition());
			}
    	
			// The stored Integer is unboxed and compared with the current position.
			if(mTimeFlagMap.get(date) == cursor.getPosition()){
				holder.tvDate.setVisibility(View.VISIBLE);
				holder.tvDate.setText(date);
			}else{
				// INVISIBLE rather than GONE keeps the label's space, so grouped rows stay
				// aligned.
				holder.tvDate.setVisibility(View.INVISIBLE);
			}
    		break;
    	// Groups by hour and minute alone, with the date label removed from layout.
    	case TIME:
    		holder.tvDate.setVisibility(View.GONE);
    		String time = DateUtils.changeDate2StringHourMinutes(new Date(news.publishTime.getTime()));
    		
			if(!mTimeFlagMap.containsKey(time)){
				mTimeFlagMap.put(time, cursor.getPosition());
			}
    	
			if(mTimeFlagMap.get(time) == cursor.getPosition()){
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvTime.setText(time);
			}else{
				holder.tvTime.setVisibility(View.INVISIBLE);
			}
    		break;
    	// Any other style keys on date plus time together, so both labels reappear when either
    	// part changes.
    	default:
    		String date2 = TimeUtils.getMonth(news.publishTime)+"月"+TimeUtils.getDayOfMonth(news.publishTime)+"日";
    		String time2 = DateUtils.changeDate2StringHourMinutes(new Date(news.publishTime.getTime()));
    		String fill = date2+time2;
			if(!mTimeFlagMap.containsKey(fill)){
				mTimeFlagMap.put(fill, cursor.getPosition());
			}
    	
			if(mTimeFlagMap.get(fill) == cursor.getPosition()){
				holder.tvDate.setVisibility(View.VISIBLE);
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvDate.setText(date2);
				holder.tvTime.setText(time2);
			}else{
				holder.tvDate.setVisibility(View.INVISIBLE);
				holder.tvTime.setVisibility(View.INVISIBLE);
			}
    		break;
    	}
    	
    	// A null flag counts as not on top.
    	if(news.topFlag != null && news.topFlag == NewsTopFlag.TOP.getCode()){
    		holder.tvTop.setVisibility(View.VISIBLE);
    	}else{
    		holder.tvTop.setVisibility(View.GONE);
    	}
    	
		holder.tvTitle.setText(news.title);
		holder.ivLike.setSelected(news.likeFlag != null && news.likeFlag == UserLikeType.LIKE.getCode());
		// A missing count shows as "0".
		holder.tvLike.setText(news.likeCount == null ? "0" : news.likeCount +"");
		
		// Cycles the three tag images by position: position 4 gives index 1.
		holder.imgTag.setImageResource(mTags[cursor.getPosition()%3]);
		
		RequestManager.applyPortrait(holder.imgCover, R.drawable.default_bg, news.coverUri);
    	
    }

	@Override
	public News getItem(int position) {
        // Moves the adapter's shared cursor, so any caller reading the cursor afterwards sees this
        // position.
        mCursor = getCursor();
        mCursor.moveToPosition(position);

        return NewsCache.build(mCursor);
	}

	@Override
	public long getItemId(int position) {
		News item = getItem(position);
		// Returns 0 when the build gives null, otherwise the hashCode of the News just built.
		return item==null?0L:item.hashCode();
	}
	
	/**
	 * Caches the looked-up child views in the view's tag so findViewById runs once per inflated
	 * view.
	 */
	private Holder getHolder(View view){
		
		Holder holder= (Holder) view.getTag();
		if(holder==null){
			holder=new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}
	
	public static class Holder{

		TextView  tvDate;
		TextView  tvTime;
		ImageView imgTag;
		TextView  tvTitle;
		NetworkImageView imgCover;
		TextView  tvTop;
		ImageView ivLike;
		TextView  tvLike;
		
		public Holder(View view){
			imgCover=(NetworkImageView) view.findViewById(R.id.img_cover);
			imgCover.setConfig(new NetworkImageView.Config(1));
			imgTag =(ImageView) view.findViewById(R.id.img_tag);
			tvTitle=(TextView) view.findViewById(R.id.tv_title);
			tvDate =(TextView) view.findViewById(R.id.tv_date);
			tvTime =(TextView) view.findViewById(R.id.tv_time);
			ivLike =(ImageView) view.findViewById(R.id.img_like);
			tvLike =(TextView) view.findViewById(R.id.tv_like);
			tvTop =(TextView) view.findViewById(R.id.tv_top);
 
		}
	}
}
