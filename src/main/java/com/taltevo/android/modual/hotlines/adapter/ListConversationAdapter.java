/*
 * Shows the conversation list with one extra footer row after the last conversation. The footer
 * holds a "more" label that is visible only while isStopLoadingMore is true. Conversation rows
 * report taps through OnItemClickListener with their adapter position, so the owner must set the
 * listener before rows can be tapped. After changing the stop flag, the footer reads it again only
 * when it is rebound, for example after setDTOs.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.hotlines.model.ListConversationsModels;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.sql.Timestamp;
import java.util.ArrayList;

public class ListConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mContext;
    public OnItemClickListener mOnItemClickListener;
    public ArrayList<ListConversationsModels> mConversationsDTOs;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Read only when the footer is bound. Setting it does not trigger a redraw on its own.
     */
    public boolean isStopLoadingMore;

    public ListConversationAdapter(Activity context, ArrayList<ListConversationsModels> conversationsDTOs) {
        mContext = context;
        mConversationsDTOs = conversationsDTOs;
    }

    @Override
    public int getItemCount(){
        // Adds one slot beyond the data for the footer, so an empty list still gives a count of 1:
        // just the footer.
        return mConversationsDTOs.size() + 1;
    }

    @Override
    public int getItemViewType(int position){
        // The last position is the footer. With 3 conversations the count is 4, so position 3 is
        // the footer and positions 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isStopLoadingMore(){
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore){
        isStopLoadingMore = stopLoadingMore;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        if(holder instanceof ConversationViewHolder){
            ((ConversationViewHolder)holder).bindData(mConversationsDTOs.get(position));
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore()? View.VISIBLE: View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        switch (viewType){
            case TYPE_ITEM:
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_conversations, parent, false);
                return new ConversationViewHolder(root);
            case TYPE_FOOTER:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_draft_footer, parent, false);
                return new FooterViewHolder(root);
        }
        // Only TYPE_ITEM and TYPE_FOOTER come from getItemViewType, so this return is not reached.
        return null;
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView circleImageView;
        public TextView tvMsgNumber;
        public EmojiTextView tvName;
        public TextView tvTime;
        public EmojiTextView tvContent;

        public ConversationViewHolder(@NonNull View itemView){
            super(itemView);
            circleImageView = itemView.findViewById(R.id.iv_list_conversation_avatar);
            tvMsgNumber = itemView.findViewById(R.id.tv_list_conversation_msg_number);
            tvName = itemView.findViewById(R.id.tv_list_conversation_name);
            tvTime = itemView.findViewById(R.id.tv_list_conversation_time);
            tvContent = itemView.findViewById(R.id.tv_list_conversation_content);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Reads the position at click time rather than bind time, so the index
                    // reflects changes made since the row was bound. The listener field is called
                    // without a check, so it has to be set first.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
        private void bindData(ListConversationsModels modeles) {
            // 设置头像、姓名
            RequestManager.applyPortrait(circleImageView, R.drawable.user_avatar, modeles.getUrl());
            tvName.setText(modeles.getRealName());

            //  设置开始时间
            Timestamp startTime = modeles.getStartTime();
            // A missing start time clears the text, so a recycled row does not show another
            // conversation's time.
            if(startTime != null){
                tvTime.setText(DateUtils.formatTime2String(startTime.getTime(), mContext));
            }else{
                tvTime.setText("");
            }

            // 设置内容
            if(!Utils.isNullString(modeles.getLastMessageBody())){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(modeles.getLastMessageBody());
            }else{
                // INVISIBLE rather than GONE keeps the row height the same whether or not there is
                // a last message.
                tvContent.setVisibility(View.INVISIBLE);
            }

            // 设置未读消息数量
            if (modeles.getUnreadCount() != 0) {
                tvMsgNumber.setVisibility(View.VISIBLE);
                tvMsgNumber.setText(modeles.getUnreadCount() + "");
            } else {
                tvMsgNumber.setVisibility(View.GONE);
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvMore = (TextView) itemView.findViewById(R.id.tv_item_draft_more);
        }

        public void setVisibility(int visibility){
            tvMore.setVisibility(visibility);
        }
    }

    /**
     * Item Click事件设置
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Keeps the given list itself and redraws all rows, footer included.
     */
    public void setDTOs(ArrayList<ListConversationsModels> modeles){
        mConversationsDTOs = modeles;
        notifyDataSetChanged();
    }
}
