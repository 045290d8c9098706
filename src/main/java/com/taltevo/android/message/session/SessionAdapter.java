package com.taltevo.android.message.session;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.data.MessageSnapshot;

import java.util.ArrayList;

/**
 * The conversation list: one row a conversation, with its latest message, its time and how many
 * messages are unread.
 */
public class SessionAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private ArrayList<MessageSnapshot> mMessageSnapshots = new ArrayList<>();

    public SessionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setMessageSnapshots(ArrayList<MessageSnapshot> messageSnapshots) {
        // Null becomes an empty list, so getCount and getItem never meet null; the given list is
        // kept as is, not copied.
        mMessageSnapshots = messageSnapshots != null ? messageSnapshots : new ArrayList<MessageSnapshot>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessageSnapshots.size();
    }

    @Override
    public MessageSnapshot getItem(int position) {
        return mMessageSnapshots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a row when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views, and every field is set again below, so nothing from its
        // earlier row stays shown.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_session, parent, false);
        }
        MessageSnapshot snapshot = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_session_title)).setText(snapshot.title);
        ((TextView) convertView.findViewById(R.id.tv_session_content)).setText(snapshot.content);
        ((TextView) convertView.findViewById(R.id.tv_session_time)).setText(snapshot.time > 0
                ? DateUtils.getRelativeTimeSpanString(snapshot.time) : null);
        TextView unread = (TextView) convertView.findViewById(R.id.tv_session_unread);
        // A count of 0 or less hides the badge; above 99 it reads "99+", so 150 shows "99+".
        unread.setVisibility(snapshot.unreadCount > 0 ? View.VISIBLE : View.GONE);
        unread.setText(snapshot.unreadCount > 99 ? "99+" : String.valueOf(snapshot.unreadCount));
        return convertView;
    }
}
