/*
 * Renders DividerMsg items as a single styled text row, reusing convertView through a ViewHolder
 * kept in its tag. Each bind sets background, text color and text, so a reused row never keeps the
 * styling of the item it showed before.
 */
package com.taltevo.android.message.conversation.holder;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;

public class DividerHolder extends MessagePackageHolder {
    public DividerHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object object, View convertView, ViewGroup parent) {
        DividerMsg dividerMsg = (DividerMsg) object;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_divider, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.message_item_content_text);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Both branches set a background, so a reused row that had one is reset to transparent
        // when the new item has none.
        if(dividerMsg.getBackgroundId() != null){
            viewHolder.textView.setBackgroundResource(dividerMsg.getBackgroundId());
        }else{
            viewHolder.textView.setBackgroundResource(android.R.color.transparent);
        }

        // Only whether getTextColor is null matters: any non-null value selects the white color
        // resource, and null selects light gray.
        if(dividerMsg.getTextColor() != null){
            viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_white));
        }else {
            viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_gray_light));
        }

        viewHolder.textView.setText(dividerMsg.getText());

        return  convertView;
    }

    private class ViewHolder{
        TextView textView;
    }
}
