/*
 * Binds cached announcements to history list rows, showing the subject, creation time and author
 * nickname. Rows come from whatever cursor is later set on the adapter, which starts with none.
 * Each row is rebuilt into a Bulletin through BulletinCache and drawn by a BulletinHolder kept in
 * the view's tag. The number of view types and each row's type are delegated to
 * BulletinViewController.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.announcement.AnnouncementDTO;

/**
 * 公告历史记录列表
 *
 */
public class BulletinHistoryAdapter extends CursorAdapter {


    private LayoutInflater inflater;
    private Activity context;
    private ListView listView;

    public BulletinHistoryAdapter(Activity context, ListView listView) {
        // Starts with no cursor and no auto-requery; the caller supplies cursors later.
        super(context, null, false);
        this.listView = listView;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_list_item_bulletin_history, parent, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // ListView check positions include header views, so the cursor row is shifted by the
        // header count: with one header, row 0 is list position 1. A checked row is drawn
        // disabled.
        view.setEnabled(!this.listView.isItemChecked(cursor.getPosition() + this.listView.getHeaderViewsCount()));
        Bulletin item = getItem(cursor.getPosition());
        BulletinHolder holder = getHolder(view, this.context);
        holder.bindView(item);
    }

    @Override
    public Bulletin getItem(int position) {
        // Moves the shared cursor, so callers must pass a position within its row count.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return Bulletin.wrap(BulletinCache.build(mCursor).getAnnouncementDTO());
    }

    @Override
    public long getItemId(int position) {
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        // The id comes from the bulletin id column, not from the row index.
        return BulletinCache.getBulletinId(mCursor);
    }

    @Override
    public int getViewTypeCount() {
        return BulletinViewController.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Each type lookup rebuilds the full item through getItem.
        return BulletinViewController.getViewType(getItem(position));
    }

    private BulletinHolder getHolder(View view, Activity context) {
        // The holder is created on the first bind of a view, then reused from its tag.
        BulletinHolder holder = (BulletinHolder)view.getTag();
        if (holder == null) {
            holder = new BulletinHolder(view, context);
            view.setTag(holder);
        }
        return holder;
    }

    public static class BulletinHolder {
        TextView tvTitle;
        TextView tvCreateTime;
        TextView tvName;
        private Activity context;

        public BulletinHolder(View root, Activity context) {
            tvTitle = (TextView) root.findViewById(R.id.tv_title);
            tvCreateTime = (TextView) root.findViewById(R.id.tv_time);
            tvName = (TextView) root.findViewById(R.id.tv_name);

            this.context = context;
        }

        public void bindView(Bulletin item) {
            AnnouncementDTO dto = item.getAnnouncementDTO();
            tvTitle.setText(dto.getSubject());
            // Formats the creation time in milliseconds using this holder's activity.
            tvCreateTime.setText(DateUtils.formatTimeForComment(dto.getCreateTime().getTime(), context));
            tvName.setText(dto.getCreatorNickName());
        }
    }
}
