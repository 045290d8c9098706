/*
 * Renders a divider row in a conversation message list by reusing a recycled row view when one is
 * passed in. It sets the row's text from the item and applies a top margin to it.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

public class HistoryDividerHolder extends MessagePackageHolder {
    /**
     * Stays null unless assigned, and then render falls back to an 8dp top margin.
     */
    private Integer marginTop;

    public HistoryDividerHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object item, View view, ViewGroup viewGroup) {

        // The item must be a DividerMsg, or this cast throws ClassCastException.
        DividerMsg dividerMsg = (DividerMsg) item;

        ViewHolder viewHolder;
        if (null == view) {
            viewHolder = new ViewHolder();
            // Inflating against the parent without attaching gives the text view
            // MarginLayoutParams, which the casts below depend on.
            view = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_history_divider, viewGroup, false);
            viewHolder.textView = view.findViewById(R.id.message_item_content_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textView.setText(dividerMsg.getText());

        // Both branches set topMargin on every call, so a recycled view never keeps a margin left
        // over from an earlier render.
        if (null != marginTop) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams();
            layoutParams.topMargin = marginTop;
            viewHolder.textView.setLayoutParams(layoutParams);
        }else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams();
            // dp2px scales by screen density: 8dp becomes 16px on a 2.0-density screen.
            layoutParams.topMargin = DensityUtils.dp2px(getContext(),8f);
            viewHolder.textView.setLayoutParams(layoutParams);
        }
        return view;
    }

    public class ViewHolder {
        public TextView textView;

        private ViewHolder() {}
    }
}
