/*
 * Renders the time hint row above a group of messages. On first use it inflates the divider layout
 * and caches its TextView in the view tag, and recycled views reuse that cached TextView. A Long
 * is formatted as a time through DateUtils, any other object is shown as its string form, and null
 * is shown as empty.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DateUtils;

/**
 * The time shown above a group of messages: a time in milliseconds, or a text as given.
 */
public class TimeHintHolder extends MessagePackageHolder {

    public TimeHintHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object data, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_divider, parent, false);
            textView = (TextView) convertView.findViewById(R.id.message_item_content_text);
            // The tag holds the TextView so recycled rows skip findViewById. This assumes every
            // convertView passed in was created here.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        // Only a boxed Long is formatted as a time; an Integer, for example, falls through and is
        // printed as plain digits.
        if (data instanceof Long) {
            textView.setText(DateUtils.getTime((Long) data));
        } else {
            textView.setText(data == null ? "" : String.valueOf(data));
        }
        return convertView;
    }
}
