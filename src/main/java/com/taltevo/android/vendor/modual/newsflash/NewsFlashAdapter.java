/*
 * Binds cached news rows from a Cursor to list items, turning the row at each position into a News
 * via NewsCache.build on the adapter's current cursor. newView inflates one item layout. bindView
 * reuses a Holder kept in the view's tag, so the child lookups run only once per recycled view.
 * Rows the owning ListView reports as checked are shown disabled.
 */
package com.taltevo.android.vendor.modual.newsflash;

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
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.news.NewsTopFlag;
import com.taltevo.rest.user.UserLikeType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewsFlashAdapter extends CursorAdapter {
    private static final String TAG = NewsFlashAdapter.class.getSimpleName();
    private Activity mContext;
    private LayoutInflater mInflater;
    private Map<String, Integer> mTimeFlagMap = new HashMap<>();;
    private ListView mListView;

    /**
     * Starts with no cursor and no auto-requery, so rows appear only once the owner calls
     * changeCursor.
     */
    public NewsFlashAdapter(Activity context, ListView listView) {
        super(context, null, false);
        this.mContext = context;
        this.mListView = listView;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.news_flash_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // ListView positions count header views and cursor positions don't, so the header count is
        // added: with one header, cursor row 0 is list item 1.
        boolean checked = mListView.isItemChecked(cursor.getPosition() + mListView.getHeaderViewsCount());
        view.setEnabled(!checked);

        // getItem moves the cursor to the position it was already given, so the position read
        // below is unchanged.
        News news = getItem(cursor.getPosition());

        Holder holder = getHolder(view);

        int position = cursor.getPosition();
        //首页，清空
        if(position == 0) {
            mTimeFlagMap.clear();
        }

        // The badge shows only when topFlag equals the TOP code; otherwise it is set to GONE, so a
        // recycled view never keeps an earlier row's badge.
        if(null != news.topFlag
                && news.topFlag.byteValue() == NewsTopFlag.TOP.getCode()){
            holder.tvTop.setVisibility(View.VISIBLE);
        }else{
            holder.tvTop.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(news.title);
        holder.ivLike.setSelected(null != news.likeFlag && news.likeFlag.byteValue() == UserLikeType.LIKE.getCode());
        // A null count shows "0"; otherwise the count is turned into text by string concatenation.
        holder.tvLike.setText(null == news.likeCount ? "0" : news.likeCount + "");
        // publishTime is read without a null check, so each cached row is expected to carry one.
        holder.tvDateTime.setText(DateUtils.changeDate2String3(new Date(news.publishTime.getTime())));
        RequestManager.applyPortrait(holder.imgCover, R.drawable.default_bg, news.coverUri);
    }

    @Override
    public News getItem(int position){
        // Repositions the shared cursor as a side effect, so any caller holding this cursor sees
        // it moved to the given position.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return NewsCache.build(mCursor);
    }

    @Override
    public long getItemId(int position) {
        News news = getItem(position);
        // The id is the News hash code, or 0 when NewsCache.build gives null.
        return news == null ? 0 : news.hashCode();
    }

    /**
     * Builds the Holder on first use and stores it as the view's tag, so later binds of the same
     * view reuse it.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public static class Holder {
        TextView tvTop;
        TextView tvTitle;
        ImageView ivLike;
        TextView tvLike;
        TextView tvDateTime;
        NetworkImageView imgCover;

        public Holder(View view) {
            imgCover = (NetworkImageView) view.findViewById(R.id.img_cover);
            imgCover.setConfig(new NetworkImageView.Config(1));
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivLike = (ImageView) view.findViewById(R.id.img_like);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            tvDateTime = (TextView) view.findViewById(R.id.tv_datetime);
        }
    }
}
