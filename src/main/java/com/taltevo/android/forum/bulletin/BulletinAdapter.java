/*
 * Shows cached announcements from a cursor as timeline rows. Each row's announcement is rebuilt by
 * reading the cursor through BulletinCache and classifying it with Bulletin.wrap. The
 * classification drives both the row's view type and the content and embed subviews. Each row owns
 * a BulletinHolder with its own BulletinViewController. The holder sets the title, time and view
 * count on every bind, and swaps the subviews only when the controller reports a change.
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

public class BulletinAdapter extends CursorAdapter {

    private ListView listView;
    private Activity context;
    private LayoutInflater inflater;

    public BulletinAdapter(Activity context, ListView listView) {
        // Starts without a cursor and with auto-requery off, so the list is empty until a cursor
        // is supplied.
        super(context, null, false);
        this.listView = listView;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_list_item_bulletin, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor position is offset by the header count because ListView check positions
        // include header rows. A checked row is shown disabled.
        view.setEnabled(!listView.isItemChecked(cursor.getPosition() + listView.getHeaderViewsCount()));

        // getItem moves the shared cursor to the same position bindView is already on, so the
        // cursor ends up where it started.
        Bulletin bulletin = getItem(cursor.getPosition());
        BulletinHolder holder =  getHolder(view, this.context);
        holder.bindView(bulletin);

        // Subviews are rebuilt only on a reported change, so rebinding a recycled row with the
        // same layout keeps its existing child views.
        boolean isChanged = holder.controller.bindData(bulletin);
        if (isChanged) {
            holder.onContentTypeChanged();
        }

    }

    @Override
    public Bulletin getItem(int position) {
        // Repositions the adapter's cursor as a side effect, then decodes and classifies that row.
        // Each call builds a fresh Bulletin.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        Bulletin bulletin = Bulletin.wrap(BulletinCache.build(mCursor).getAnnouncementDTO());
        return bulletin;
    }

    @Override
    public long getItemId(int position) {
        // Uses the bulletin id stored in the row rather than the position, so ids stay tied to the
        // data.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return BulletinCache.getBulletinId(mCursor);
    }

    @Override
    public int getViewTypeCount() {
        return BulletinViewController.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Classifies the row again to pick a view type, so rows with different layouts are
        // recycled separately.
        Bulletin bulletin = getItem(position);
        return BulletinViewController.getViewType(bulletin);
    }

    /**
     * Creates the holder and its controller once per inflated view and reuses them through the
     * view tag.
     */
    private BulletinHolder getHolder(View view, Activity context) {
        BulletinHolder holder = (BulletinHolder) view.getTag();
        if (holder == null) {
            holder = new BulletinHolder(view, context, listView);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Caches a row's child views together with a controller that belongs to that row alone.
     */
    public static class BulletinHolder {
        ViewGroup contentView;
        ViewGroup embedView;
        TextView tvTitle;
        TextView tvCreateTime;
        TextView tvViewsCount;
        BulletinViewController controller;
        private Activity context;

        public BulletinHolder(View view, Activity context, ViewGroup parent) {
            controller = new BulletinViewController(context, parent);
            contentView = (ViewGroup) view.findViewById(R.id.layout_content);
            embedView = (ViewGroup) view.findViewById(R.id.layout_embed);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_time);
            tvViewsCount = (TextView) view.findViewById(R.id.tv_views_count);
            this.context = context;
        }

        public void bindView(Bulletin bulletin) {
            AnnouncementDTO data = bulletin.getAnnouncementDTO();
            tvTitle.setText(data.getSubject());
            // The create time is required here; it is converted to milliseconds for formatting.
            tvCreateTime.setText(DateUtils.formatTimeForComment(data.getCreateTime().getTime(), context));
            tvViewsCount.setText(parseCount(data.getViewCount()));
        }

        /**
         * Both containers are cleared first so the controller's views are never attached twice. A
         * null view from the controller hides its container entirely.
         */
        public void onContentTypeChanged() {
            View contentView = controller.getContentView();
            View embedView = controller.getEmbedView();
            this.contentView.removeAllViews();
            this.embedView.removeAllViews();
            if (contentView != null) {
                this.contentView.addView(contentView);
                this.contentView.setVisibility(View.VISIBLE);
            } else {
                this.contentView.setVisibility(View.GONE);
            }

            if (embedView != null) {
                this.embedView.addView(embedView);
                this.embedView.setVisibility(View.VISIBLE);
            } else {
                this.embedView.setVisibility(View.GONE);
            }
        }

        /**
         * Null shows as "0". Values up to 1000 show as they are, and anything larger is capped:
         * 1000 gives "1000", 1001 gives "1000+".
         */
        private String parseCount(Long count) {
            if (count == null) {
                return "0";
            }
            return count > 1000 ? "1000+" : String.valueOf(count);
        }

    }

}
