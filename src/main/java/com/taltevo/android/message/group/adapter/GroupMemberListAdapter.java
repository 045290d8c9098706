/*
 * Feeds a RecyclerView of group members from a cursor, laid out as an optional header row, one row
 * per cursor row, and a trailing load-more footer row. Adapter positions are mapped to view types
 * and shifted past the header before member rows are bound from a GroupMemberDTO built out of the
 * cursor's current row. Header clicks are forwarded as Message codes to the supplied Handler. Row
 * clicks either toggle selection in a shared id list or open a profile screen. The header,
 * delete-entry and footer-loading flags each call notifyDataSetChanged when set, so every visible
 * row is rebound.
 */
package com.taltevo.android.message.group.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class GroupMemberListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private Handler mHeaderHandler;

    /**
     * When true, adapter position 0 is the header and every member row sits one position after its
     * cursor row.
     */
    private boolean mHeaderEnable = true;

    // check related
    private boolean mCheckable = false;
    /**
     * Member ids chosen in checkable mode. The list outlives view recycling, so bindView restores
     * each row's check mark from it, and getSelectedMembers hands out this same list.
     */
    private ArrayList<Long> mSelectedMemberIds = new ArrayList<>();
    private OnCheckChangeListener mOnCheckChangeListener;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * True hides the footer's loading view. It also decides whether the last member row draws its
     * full-width divider.
     */
    private boolean isStopLoadingMore;
    /**
     * Read by HeaderViewHolder on every header bind to show or hide the delete entry and its
     * divider.
     */
    private boolean mDeleteMemberEnable = false;

    public GroupMemberListAdapter(Context context, Handler handler, Cursor cursor) {
        this(context, handler, cursor, false);
    }

    /**
     * The checkable flag is fixed here; each ViewHolder reads it once in its constructor to show
     * or hide its check box.
     */
    public GroupMemberListAdapter(Context context, Handler handler, Cursor cursor, boolean checkable) {
        super(cursor);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mHeaderHandler = handler;
        this.mCheckable = checkable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (type) {
            case TYPE_HEADER:
                view = mInflater.inflate(R.layout.layout_header_group_members, viewGroup, false);
                holder = new HeaderViewHolder(view);
                break;
            case TYPE_ITEM:
                view = mInflater.inflate(R.layout.recycler_item_group_chat_member, viewGroup, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = mInflater.inflate(R.layout.recycler_load_more, viewGroup, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GroupMemberListAdapter.HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).setDeleteMemberEnable();
        } else if (viewHolder instanceof GroupMemberListAdapter.FooterViewHolder) {
            ((FooterViewHolder) viewHolder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        } else {
            // Member rows are passed on with the cursor row index: with the header on, adapter
            // position 3 becomes row 2.
            super.onBindViewHolder(viewHolder, mHeaderEnable ? position - 1 : position);
        }
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setDeleteMemberEnable();
        }
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(cursor.getPosition(), GroupMembersCache.build(cursor));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    public void setHeaderEnable(boolean enable) {
        mHeaderEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Cursor rows plus an optional header plus one footer. For example, 5 rows with the header
        // on give 7, and a null cursor still gives 2, or 1 without the header.
        return (getCursor() == null ? 0 : getCursor().getCount()) + (mHeaderEnable ? 1 : 0) + 1/*footer*/;
    }


    @Override
    public int getItemViewType(int position) {
        // The header claims position 0 when enabled, the last position is the footer, and
        // everything between is a member. With 5 rows and the header on, 0 is the header, 1 to 5
        // are members and 6 is the footer.
        return (position == 0 && mHeaderEnable) ?
                TYPE_HEADER :
                    position == getItemCount()-1 ?
                        TYPE_FOOTER :
                        TYPE_ITEM;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView mIvCheck;
        private CircleImageView mIvAvatar;
        private TextView mTvName;

        private GroupMemberDTO mGroupMemberDTO;
        private int mPosition;


        private View mDividerWithMargin;
        private View mDivider;
        private TextView mTvAdminFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(mildClickListener);

            mIvCheck = (CheckedTextView) itemView.findViewById(R.id.iv_check);
            mIvAvatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            mIvAvatar.setConfig(new NetworkImageView.Config(1));
            mTvName = (TextView) itemView.findViewById(R.id.name);
            mTvAdminFlag = (TextView) itemView.findViewById(R.id.tv_admin_flag);
            mIvCheck.setVisibility(mCheckable ? View.VISIBLE : View.GONE);

            mDividerWithMargin = itemView.findViewById(R.id.divider_margin_xl);
            mDivider = itemView.findViewById(R.id.divider);
        }

        /**
         * Stores the row index and the DTO so the click listener acts on the row last bound to
         * this holder. A null DTO only clears the name; avatar, check mark, flag and dividers keep
         * whatever an earlier bind left.
         */
        public void bindView(int position, GroupMemberDTO dto) {
            mPosition = position;
            mGroupMemberDTO = dto;
            if (dto == null) {
                mTvName.setText("");
            } else {
                RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, dto.getMemberAvatarUrl());
                mTvName.setText(dto.getMemberNickName());
                // Check state comes from the shared id list, not from the recycled view, so a
                // reused holder shows the right mark.
                mIvCheck.setChecked(mSelectedMemberIds.contains(dto.getMemberId()));


                Long role = dto.getMemberRole();
                // Role 4 or 5 shows the admin flag; these are the same two roles the fragment uses
                // to allow deleting members.
                mTvAdminFlag.setVisibility(role != null && (role == 4L || role == 5L) ? View.VISIBLE : View.GONE);
                // position is the cursor row, so with 5 rows the row at index 4 is the last one
                // and loses its inset divider.
                mDividerWithMargin.setVisibility(position == getCursor().getCount() - 1 ? View.GONE : View.VISIBLE);
                // The last row draws a full divider only while more can still load, that is, while
                // the footer's loading view is shown beneath it.
                mDivider.setVisibility(!isStopLoadingMore && position == getCursor().getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // In checkable mode a click only changes the selection; profile navigation happens
                // only when the adapter is not checkable.
                if (mCheckable) {
                    /**
                     * 选中操作：切换选中状态，并同步更新已选成员列表
                     */
                    mIvCheck.setChecked(!mIvCheck.isChecked());
                    if (mIvCheck.isChecked()) {
                        mSelectedMemberIds.add(mGroupMemberDTO.getMemberId());
                    } else {
                        // With a Long argument, ArrayList.remove resolves to remove(Object), so it
                        // drops the first equal id rather than treating the value as an index.
                        mSelectedMemberIds.remove(mGroupMemberDTO.getMemberId());
                    }
                    if (mOnCheckChangeListener != null) {
                        // The listener receives the cursor row index, not the adapter position.
                        mOnCheckChangeListener.onCheckChange(mPosition, mIvCheck.isChecked());
                    }
                } else {
                    /**
                     * 点击操作，如果是点击的自己，则进入个人资料编辑页面，否则进入个人信息页面
                     */
                    if (mGroupMemberDTO != null && mGroupMemberDTO.getMemberId() != null) {
                        if (mGroupMemberDTO.getMemberId() == LocalPreferences.getUid(mContext)) {
                            MyProfileEditorActivity.actionActivity(mContext);
                        } else {
                            UserInfoActivity.actionActivity(mContext, mGroupMemberDTO.getMemberId());
                        }
                    }
                }
            }
        };

    }

    /**
     * Footer row whose only bound state is the visibility of its loading indicator.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * Header row with search, add and delete entries. The delete entry's visibility follows the
     * adapter flag at every bind.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            setDeleteMemberEnable();

            initListeners();
        }

        public void setDeleteMemberEnable() {
            itemView.findViewById(R.id.divider).setVisibility(mDeleteMemberEnable ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.layout_delete).setVisibility(mDeleteMemberEnable ? View.VISIBLE : View.GONE);
        }

        private void initListeners() {
            itemView.findViewById(R.id.layout_search).setOnClickListener(mildClickListener);
            itemView.findViewById(R.id.layout_add).setOnClickListener(mildClickListener);
            itemView.findViewById(R.id.layout_delete).setOnClickListener(mildClickListener);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // handleMessage is called directly rather than posted, so the fragment's handler
                // runs at once on the click's thread and the Message is never queued. A null
                // handler makes every header click do nothing.
                Message msg = new Message();
                switch (view.getId()) {
                    case R.id.layout_search:
                        if (mHeaderHandler != null) {
                            msg.what = GroupMembersFragment.MSG_ID_SEARCH;
                            mHeaderHandler.handleMessage(msg);
                        }
                        break;
                    case R.id.layout_add:
                        if (mHeaderHandler != null) {
                            msg.what = GroupMembersFragment.MSG_ID_ADD_MEMBER;
                            mHeaderHandler.handleMessage(msg);
                        }
                        break;
                    case R.id.layout_delete:
                        if (mHeaderHandler != null) {
                            msg.what = GroupMembersFragment.MSG_ID_DELETE_MEMBER;
                            mHeaderHandler.handleMessage(msg);
                        }
                        break;
                }
            }
        };
    }


    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection the rows
     * display.
     */
    public ArrayList<Long> getSelectedMembers() {
        return mSelectedMemberIds;
    }

    /**
     * Clears the ids only; rows already on screen keep their check marks until they are rebound.
     */
    public void clearSelected() {
        mSelectedMemberIds.clear();
    }

    public interface OnCheckChangeListener {
        void onCheckChange(int position, boolean isChecked);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mOnCheckChangeListener = listener;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        // notifyDataSetChanged rebinds the footer and also the last member row, whose divider
        // depends on this flag.
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setDeleteMemberEnable(boolean deleteMemberEnable) {
        // The header only reads this flag when bound, so the full refresh is what makes the change
        // visible.
        mDeleteMemberEnable = deleteMemberEnable;
        notifyDataSetChanged();
    }
}
