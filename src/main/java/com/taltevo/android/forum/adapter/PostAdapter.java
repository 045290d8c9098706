/*
 * Binds forum posts from a cursor into list rows and handles the row actions: like, delete and
 * opening the creator's profile. Each row's PostHolder is created once and cached in the view's
 * tag. On each bind, the adapter builds a Post from the cursor row, and the holder fills in the
 * header, counters and subject. The holder's PostViewController then binds the body, and the
 * content and embed containers are rebuilt only when the controller reports a change. Clicks reach
 * the PostHandler only after an auth access check.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostAssignedFlag;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;

public class PostAdapter extends CursorAdapter {
    /**
     * These labels are read once from the app context when the class loads, so they follow the
     * resource configuration of that moment and are shared by every adapter.
     */
    public static final String sLike = TaltevoApp.getContext().getString(R.string.post_like);
    public static final String sComment = TaltevoApp.getContext().getString(R.string.post_comment);
    public static final String sForward = TaltevoApp.getContext().getString(R.string.post_flag_transport);
    public static final String sRecommend = TaltevoApp.getContext().getString(R.string.post_flag_recommand);
    public static final String sHot = TaltevoApp.getContext().getString(R.string.post_flag_hot);
    public static final String sOfficial = TaltevoApp.getContext().getString(R.string.post_flag_official);

    /**
     * Static, so calling setCommunity on any adapter changes the value for every instance.
     */
    public static String sCommunity = CommunityHelper.getCommunityName();

    private LayoutInflater inflater;
    private PostHandler handler;
    private ListView listView;
    private Activity context;
    private long uid;
    public long defaultForumId;
    private boolean noDelete = false;
    private boolean noTargetDisplay = false;
    private boolean deleteAccess = false;

    public PostAdapter(Activity ctx, PostHandler handler, ListView listView){
        // Starts with no cursor and with autoRequery off, so rows appear only after a cursor is
        // supplied, for example through changeCursor or swapCursor.
        super(ctx, null, false);
        this.listView = listView;
        this.handler = handler;
        this.context = ctx;
        // The default forum ID and the user ID are read once here and handed to each new holder;
        // later changes are not picked up by this adapter.
        this.defaultForumId = ForumHelper.getDefaultForumId();

        inflater = LayoutInflater.from(ctx);
        uid = LocalPreferences.getUid(ctx);
    }

    /**
     * This flag, like noTargetDisplay and deleteAccess, is copied into a holder only when
     * getHolder creates it. Setting it after rows already exist leaves the recycled rows with
     * their old value.
     */
    public void noDelete(boolean noDelete){
        this.noDelete = noDelete;
    }

    public void noTargetDisplay(boolean noTargetDisplay){this.noTargetDisplay = noTargetDisplay;}

    public void setDeleteAccess(boolean deleteAccess){
        this.deleteAccess = deleteAccess;
    }

    public void setCommunity(String community) {
        sCommunity = community;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated with the parent so its layout params apply, but not attached; the ListView
        // attaches the row itself.
        return inflater.inflate(R.layout.post_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // ListView counts header views in its checked positions, so the cursor position is shifted
        // by the header count, and a checked row is drawn disabled. Example: with one header,
        // cursor row 0 is list position 1.
        view.setEnabled(!listView.isItemChecked(cursor.getPosition() + listView.getHeaderViewsCount()));

        // A new Post is built from the row each time. getItem moves the shared cursor, but here it
        // moves to the position the cursor is already on.
        Post post = getItem(cursor.getPosition());
        PostHolder holder = getHolder(view, this.context, handler);
        holder.bindView(post);
        // The containers are rebuilt only when bindData returns true; otherwise the views already
        // attached to this holder are kept.
        if(holder.controller.bindData(post)){
            holder.onContentTypeChanged();
        }

    }

    /**
     * Moving the adapter's cursor is a side effect, so any caller walking that cursor loses its
     * position. Each call builds a new Post.
     */
    public Post getItem(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return PostCache.build(cursor);
    }

    /**
     * Row IDs are taken from PostCache.getPostId for the row.
     */
    public long getItemId(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return PostCache.getPostId(cursor);
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to lie between 0 and this
        // count minus one, so both values must follow PostViewController's rules.
        return PostViewController.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A full Post is built from the cursor just to pick the view type.
        return PostViewController.getViewType(getItem(position));
    }

    /**
     * Creates and caches a holder on the first use of a view; the config flags and IDs are copied
     * in at that moment only.
     */
    private PostHolder getHolder(View view, Activity activity, PostHandler handler) {
        PostHolder holder = (PostHolder)view.getTag();
        if(holder == null){
            holder = new PostHolder(view, activity, handler, uid, defaultForumId);
            holder.configs(noTargetDisplay, noDelete, deleteAccess);
            view.setTag(holder);
        }

        return holder;
    }

    /**
     * Holds one row's child views and the post last bound to it, so the click handling always acts
     * on the row's current post.
     */
    public static class PostHolder {
        ViewGroup contentView, embedView;
        CircleImageView imgAvatar;
        TextView tvTitle, tvDisplayName, tvCreateTime, tvDelete, tvLike, tvComment, tvBrowser, tvTag;

        PostViewController controller;

        private Activity context;
        private long uid, defaultForumId;
        private PostHandler handler;
        private Post post;
        private boolean noDelete = false;
        private boolean noTargetDisplay = false;
        private boolean deleteAccess;

        public PostHolder(View view, Activity context, PostHandler handler, long uid, long defaultForumId){
            // Each holder gets its own controller.
            controller = new PostViewController(context, handler);

            contentView = (ViewGroup)view.findViewById(R.id.layout_content);
            embedView = (ViewGroup)view.findViewById(R.id.layout_embed);

            imgAvatar = (CircleImageView)view.findViewById(R.id.img_post_avatar);
            tvTitle = (TextView)view.findViewById(R.id.tv_post_title);
            tvDisplayName = (TextView)view.findViewById(R.id.tv_post_display_name);
            tvCreateTime = (TextView)view.findViewById(R.id.tv_post_creat_time);
            tvDelete = (TextView)view.findViewById(R.id.tv_post_delete);
            tvLike = (TextView)view.findViewById(R.id.tv_post_like);
            tvComment = (TextView)view.findViewById(R.id.tv_post_comment);
            tvBrowser = (TextView)view.findViewById(R.id.tv_post_browse);
            tvTag = (TextView)view.findViewById(R.id.tv_tag);

            // Java runs field initialisers before the constructor body, so mildClickListener is
            // already set here. Only the avatar, name, delete and like views are clickable; the
            // comment and browse counters are not.
            imgAvatar.setOnClickListener(mildClickListener);
            tvDisplayName.setOnClickListener(mildClickListener);
            tvDelete.setOnClickListener(mildClickListener);
            tvLike.setOnClickListener(mildClickListener);

            this.uid = uid;
            this.defaultForumId = defaultForumId;
            this.context = context;
            this.handler = handler;

            imgAvatar.setConfig(new NetworkImageView.Config(1));
        }

        public void configs(boolean noTargetDisplay, boolean noDelete, boolean deleteAccess) {
            this.noDelete = noDelete;
            this.noTargetDisplay = noTargetDisplay;
            this.deleteAccess = deleteAccess;
        }

        public void bindView(Post post) {
            this.post = post;
            PostDTO dto = post.getPostDTO();

            // set avatar
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, post.getPostDTO().getCreatorAvatarUrl());

            // set tag
            final String tag = dto.getTag();
            // When isNullString holds, the tag view is hidden so a recycled row does not keep the
            // previous post's tag.
            if (Utils.isNullString(tag)) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }

            // set subject
            final boolean assigned = (PostAssignedFlag.fromCode(dto.getAssignedFlag()) == PostAssignedFlag.ASSIGNED);
            // Only the recommended label can appear here, because the hot, forward and official
            // flags are passed as false.
            SpannableStringBuilder sbuf = tagged(assigned, false, false, false,
                    dto.getSubject());
            tvTitle.setText(sbuf);

            // set display name (user name)
            tvDisplayName.setText(post.getPostDTO().getCreatorNickName());

            // set create time
            tvCreateTime.setText(DateUtils.formatTimeForComment(dto.getCreateTime().getTime(), context));

            // set like
            if(dto.getLikeCount() == 0){
                // A zero count shows the label text instead of "0". Any other count goes through
                // parseCount, so 1500 shows as "1000+".
                tvLike.setText(sLike);
            }else{
                tvLike.setText(parseCount(dto.getLikeCount()));
            }
            // The row is marked as liked whenever the flag is anything other than NONE; the like
            // click handler uses the same test to decide between like and cancel.
            if(dto.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                tvLike.setSelected(false);
            } else {
                tvLike.setSelected(true);
            }

            // set comment
            if(dto.getChildCount() == 0){
                tvComment.setText(sComment);
            }else{
                tvComment.setText(parseCount(dto.getChildCount()));
            }
            // The comment counter is shown only when the interact flag decodes to SUPPORT.
            tvComment.setVisibility(InteractFlag.fromCode(dto.getInteractFlag()) == InteractFlag.SUPPORT ? View.VISIBLE : View.GONE);

            // set count of browsed
            tvBrowser.setText(parseCount(dto.getViewCount()));

            // set delete button
            if(noDelete || (!deleteAccess && uid != dto.getCreatorUid())){
                // The delete button is hidden when deletion is turned off for this adapter, or
                // when the user lacks delete access and is not the creator. Example: with
                // deleteAccess false and uid 5, a post by creator 7 hides the button, while a post
                // by creator 5 shows it.
                tvDelete.setVisibility(View.GONE);
            }else{
                tvDelete.setVisibility(View.VISIBLE);
            }
        }

        public void onContentTypeChanged() {
            final View contentView = controller.getContentView();
            final View embedView = controller.getEmbedView();

            // Both containers are emptied first because a view can have only one parent. This lets
            // the controller hand back a view that was attached before, and clears the previous
            // post's content. A container is then hidden when the controller has no view for it.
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

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Every action first needs AUTH access; when verify fails, the click is ignored.
                if(!AccessController.verify(context, Access.AUTH)){
                    return;
                }
                switch (v.getId()){
                    case R.id.tv_post_delete:
                        // Acts on the post last passed to bindView, which is the one this row
                        // currently shows.
                        handler.delete(post);
                        break;

                    case R.id.img_post_avatar:
                    case R.id.tv_post_display_name:
                        // Tapping the avatar or the name both open the creator's profile.
                        UserInfoActivity.actionActivity(context, post.getPostDTO().getCreatorUid());
                        break;

                    case R.id.tv_post_like:
                        // The like state toggles from the bound DTO's flag: NONE sends a like, and
                        // any other value cancels it.
                        if(post.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()){
                            handler.like(post);
                        }else{
                            handler.cancelLike(post);
                        }
                        break;
                }
            }
        };

        private String parseCount(Long count){
            // Null gives "0" and anything above 1000 gives "1000+", while 1000 itself is shown as
            // "1000".
            return count == null? "0" : count > 1000 ? "1000+" : String.valueOf(count);
        }

        /**
         * Prefixes the subject with labels, each followed by one space, in the order recommended,
         * hot, forward, official. Each label is then styled as a small badge with white text on
         * its own background color.
         */
        private SpannableStringBuilder tagged(final boolean assigned,
                                              final boolean stVanguard, final boolean stForward, final boolean stOfficial,
                                              final String subject) {
            String prepend = "";

            if (assigned) {
                prepend += (sRecommend + " ");
            }

            if (stVanguard) {
                prepend += (sHot + " ");
            }

            if (stForward) {
                prepend += (sForward + " ");
            }

            if (stOfficial) {
                prepend += (sOfficial + " ");
            }

            final String complete = prepend + subject;
            final SpannableStringBuilder sbuf = new SpannableStringBuilder(complete);
            // The two strings are equal only when no label was added, so a plain subject gets no
            // spans.
            if (!complete.equals(subject)) {
                if (assigned) {
                    // Labels come before the subject, so indexOf finds the label in the prefix
                    // unless an earlier label contains its text. The span stops before the
                    // trailing space: for a two-character label it covers 0 to 2, and the space at
                    // 2 stays unstyled.
                    final int begin = complete.indexOf(sRecommend);
                    final int end = begin + sRecommend.length();

                    sbuf.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.bg_recommand)),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new ForegroundColorSpan(Color.WHITE),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new StyleSpan(Typeface.NORMAL),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // A relative size of 0.8 draws the label at 80% of the title's text size.
                    sbuf.setSpan(new RelativeSizeSpan(0.8f),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (stVanguard) {
                    // Gets the same four spans as the recommended label, using the hot background
                    // color.
                    final int begin = complete.indexOf(sHot);
                    final int end = begin + sHot.length();

                    sbuf.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.bg_hot)),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new ForegroundColorSpan(Color.WHITE),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new StyleSpan(Typeface.NORMAL),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new RelativeSizeSpan(0.8f),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (stForward) {
                    final int begin = complete.indexOf(sForward);
                    final int end = begin + sForward.length();

                    sbuf.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.bg_forward)),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new ForegroundColorSpan(Color.WHITE),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new StyleSpan(Typeface.NORMAL),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new RelativeSizeSpan(0.8f),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (stOfficial) {
                    final int begin = complete.indexOf(sOfficial);
                    final int end = begin + sOfficial.length();

                    sbuf.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.bg_official)),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new ForegroundColorSpan(Color.WHITE),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new StyleSpan(Typeface.NORMAL),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sbuf.setSpan(new RelativeSizeSpan(0.8f),
                            begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            return sbuf;
        }
    }
}
