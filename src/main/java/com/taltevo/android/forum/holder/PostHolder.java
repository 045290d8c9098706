/*
 * Binds one forum post into a list row. The constructor looks up the shared views once, and
 * bindData fills them on every bind in a fixed order: avatar, name and time; up to two comment
 * previews; launch-mode layout; the subclass's own content through the abstract bindView; and
 * finally either activity enrollment and tag or the like, comment and view counts. ActivityHolder
 * instances take the activity branch both when views are looked up and when they are bound, so
 * each kind of holder fills only its own set of fields. Image attachments go through bindImage,
 * which picks either one big image or a grid and keeps its layout manager and decoration in fields
 * across recycled binds. A single MildClickListener handles all row clicks by dispatching on the
 * view id.
 */
package com.taltevo.android.forum.holder;

import com.lxj.xpopup.XPopup;

import android.app.Activity;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.utils.PostImageLoader;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Subclasses look up their own views after this constructor returns, so those views exist only by
 * the time bindView runs.
 */
public abstract class PostHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed at construction, so a holder never switches between launch and normal styling and
     * bindLaunch never has to undo its changes.
     */
    public boolean isLaunch = false;
    public CircleImageView ivAvatar;
    public TextView tvDisplayName;
    public TextView tvCompany;
    public TextView tvCreatTime;
    public TextView tvLike;
    public TextView tvComment;
    public TextView tvBrowse;
    public ImageView ivRecommend;

    public RelativeLayout rltRoot;
    public RelativeLayout lltDisplayName;
    public LinearLayout lltCompany;
    public TextView tvTag;

    public Activity activity;
    public Post mPost;
    public PostHandler mHandler;

    public TextView tvPostEnroll;
    public TextView tvActivityTag;

    public View viewDivider;

    public View viewStubComment;
    public View viewCommentContent;
    public View viewCommentContent2;
    public View viewCommentAll;

    /**
     * Refilled by bindImage on every bind; the same list instance is handed to ImagesAdapter and
     * is read live by the grid decoration to find the last row.
     */
    public ArrayList<String> mUrlList = new ArrayList<>();
    public int mMaxWidth;
    public GridLayoutManager mGridLayoutManager;
    /**
     * Grid column count: 2 when there are 2 or 4 images, otherwise 3; the decoration reads it on
     * every layout pass.
     */
    public int mHorizontalCount = 3;
    /**
     * Total gap between grid cells; each side of a gap gets half of it.
     */
    public int mItemSpace = StaticUtils.dpToPixel(2);

    /**
     * isLaunch is unboxed into a primitive field, so it must not be null.
     */
    public PostHolder(@NonNull View itemView, Activity activity, PostHandler mLaunchPadHandler, Boolean isLaunch) {
        super(itemView);
        this.isLaunch = isLaunch;
        this.mHandler = mLaunchPadHandler;
        this.activity = activity;
        findbyId();

    }

    /**
     * One stub container, two preview slots and a "see all" view; bindDataComment toggles all of
     * them on every bind.
     */
    private void findbyComment() {
        viewStubComment = itemView.findViewById(R.id.stub_post_item_comment);
        viewCommentContent = itemView.findViewById(R.id.include_layout_comment_content);
        viewCommentContent2 = itemView.findViewById(R.id.include_layout_comment_content_2);
        viewCommentAll = itemView.findViewById(R.id.tv_item_comment_all);
    }

    /**
     * The root view's click opens the post detail through mildClickListener, which is already
     * initialized because field initializers run before the constructor body.
     */
    private void findbyName() {
        lltDisplayName = (RelativeLayout) itemView.findViewById(R.id.layout_post_display_name);
        ivAvatar = (CircleImageView) itemView.findViewById(R.id.img_post_avatar);
        tvDisplayName = (TextView) itemView.findViewById(R.id.tv_post_display_name);
        tvCompany = (TextView) itemView.findViewById(R.id.tv_post_company);
        tvCreatTime = (TextView) itemView.findViewById(R.id.tv_post_creat_time);
        ivRecommend = (ImageView) itemView.findViewById(R.id.iv_detail_recommend);
        lltCompany = (LinearLayout) itemView.findViewById(R.id.llt_post_company);
        viewDivider = itemView.findViewById(R.id.view_post_item_divider);
        rltRoot = (RelativeLayout) itemView.findViewById(R.id.rlt_post_item_root);
        rltRoot.setOnClickListener(mildClickListener);
    }

    /**
     * In this class only the like button is wired here; tvTag and tvActivityTag use the same view
     * id.
     */
    private void findbyfunctions() {
        tvLike = (TextView) itemView.findViewById(R.id.tv_post_like);
        tvComment = (TextView) itemView.findViewById(R.id.tv_post_comment);
        tvBrowse = (TextView) itemView.findViewById(R.id.tv_post_browse);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);

        tvLike.setOnClickListener(mildClickListener);
    }

    /**
     * In activity holders tvLike, tvComment and tvBrowse stay null, which is why bindLaunch checks
     * tvBrowse for null.
     */
    private void findbyActivityfunctions() {
        tvPostEnroll = (TextView) itemView.findViewById(R.id.tv_post_enroll);
        tvActivityTag = (TextView) itemView.findViewById(R.id.tv_tag);
    }


    /**
     * The instanceof test runs inside the base constructor; it needs only the runtime type, not
     * any subclass field.
     */
    private void findbyId() {
        findbyName();
        findbyComment();
        if (this instanceof ActivityHolder){
            findbyActivityfunctions();
        }else {
            findbyfunctions();//动态的点赞等信息

        }
    }

    /**
     * bindView runs after the header, comments and launch layout are set, and before the counts,
     * so subclass content is bound before the footer.
     */
    public void bindData(Post post, int position) {
        this.mPost = post;
        bindDataName();
        bindDataComment();
        bindLaunch();
        bindView();
        if (this instanceof ActivityHolder){
            bindDataActivityFunctions();
        }else {
            bindDataFunctions();
        }
    }

    /**********************************通用显示**********************************/
    /**
     * 设置名字、头像、时间和推荐等信息
     */
    private void bindDataName() {
        PostDTO postDTO = mPost.getPostDTO();
        RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, postDTO.getCreatorAvatarUrl());
        tvDisplayName.setText(postDTO.getCreatorNickName());
       //工作圈昵称后面的所属公司显示
        String timeFlag = "";
        if (postDTO.getShowCreatorOrgFlag() != null && postDTO.getShowCreatorOrgFlag() == TrueOrFalseFlag.TRUE.getCode() &&
                !Utils.isNullString(postDTO.getCurrentOrgName())){
            tvCompany.setText(postDTO.getCurrentOrgName());
            timeFlag += postDTO.getCurrentOrgName().length() > 16 ? "..." : "";
            timeFlag += " ";
        }else {
            tvCompany.setText("");
        }
        // createTime must be non-null, because getTime is called on it directly.
        timeFlag += DateUtils.formatTimeForComment(postDTO.getCreateTime().getTime(), activity);
        tvCreatTime.setText(timeFlag);
        // A null flag or any value other than TRUE hides the mark with INVISIBLE, so its layout
        // space is kept.
        if (postDTO.getStickFlag() != null && postDTO.getStickFlag() == TrueOrFalseFlag.TRUE.getCode()) {
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 设置点赞、评论数和浏览量等信息
     */
    private void bindDataFunctions() {
        PostDTO postDTO = mPost.getPostDTO();
        // A count of zero shows the label string instead of a number; other values go through
        // parseCount, so for example 1500 shows "1000+".
        if (postDTO.getChildCount() == 0) {
            tvComment.setText(activity.getString(R.string.post_comment));
        } else {
            tvComment.setText(parseCount(postDTO.getChildCount()));
        }

        if (postDTO.getLikeCount() == 0) {
            tvLike.setText(activity.getString(R.string.post_like));
        } else {
            tvLike.setText(parseCount(postDTO.getLikeCount()));
        }

        // Any flag value other than NONE counts as liked, which sets the selected state and the
        // highlight color; the click listener uses the same test to choose like or cancel.
        if (postDTO.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
            tvLike.setTextColor(ContextCompat.getColor(activity, R.color.sdk_color_gray_dark));
        } else {
            tvLike.setSelected(true);
            tvLike.setTextColor(ContextCompat.getColor(activity, R.color.sdk_color_016));
        }

        // The view count is always shown with its prefix; a null count shows "0".
        tvBrowse.setText("浏览 " + parseCount(postDTO.getViewCount()));

        String tag = postDTO.getTag();
        if (Utils.isNullString(tag)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }
    }


    /**********************************活动显示**********************************/
    private void bindDataActivityFunctions() {

        // Enrollment data comes from the post's embedded JSON; an exception inside the try is
        // printed and leaves the views as they were. A missing enroll count shows "0人报名".
        ActivityDTO topicDTO = GsonHelper.fromJson(mPost.getPostDTO().getEmbeddedJson(), ActivityDTO.class);
        try {

            int enrollNum = topicDTO.getEnrollUserCount() == null ? 0 : topicDTO.getEnrollUserCount().intValue();
            tvPostEnroll.setText(enrollNum + "人报名");

            String tag = mPost.getPostDTO().getTag();
            if (Utils.isNullString(tag)) {
                // Unlike the topic tag, which uses GONE, the activity tag uses INVISIBLE, so its
                // space in the layout is kept.
                tvActivityTag.setVisibility(View.INVISIBLE);
            }else {
                tvActivityTag.setVisibility(View.VISIBLE);
                tvActivityTag.setText(tag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动页样式下调整头像、名字、公司和时间的布局
     */
    private void bindLaunch(){
        if (isLaunch){
            lltDisplayName.setPadding(0,activity.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium),0,0);
            // The divider is hidden only when the adapter position is 1 and shown for every other
            // position.
            if (getAdapterPosition() == 1){//第一条不显示分割线
                viewDivider.setVisibility(View.GONE);
            }else {
                viewDivider.setVisibility(View.VISIBLE);
            }
            // tvBrowse is null in activity holders, because findbyfunctions is never run for them.
            if (tvBrowse != null){
                tvBrowse.setText("");
            }
            RelativeLayout.LayoutParams avantarLllp =  (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
            avantarLllp.height = activity.getResources().getDimensionPixelSize(R.dimen.avatar_height_24);
            avantarLllp.width = activity.getResources().getDimensionPixelSize(R.dimen.avatar_height_24);
            ivAvatar.setLayoutParams(avantarLllp);
            tvDisplayName.getLayoutParams();

            RelativeLayout.LayoutParams displayNameLllp = (RelativeLayout.LayoutParams) tvDisplayName.getLayoutParams();
            displayNameLllp.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.padding_tiny);
            tvDisplayName.setLayoutParams(displayNameLllp);

            tvCompany.setVisibility(View.GONE);
            // The company container is moved to the right of the name; addRule with 0 clears its
            // BELOW anchor.
            RelativeLayout.LayoutParams companyLllp = (RelativeLayout.LayoutParams) lltCompany.getLayoutParams();
            companyLllp.addRule(RelativeLayout.RIGHT_OF,tvDisplayName.getId());
            companyLllp.addRule(RelativeLayout.BELOW,0);
            companyLllp.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.padding_tiny);
            lltCompany.setLayoutParams(companyLllp);

            // The size is in sp, the default unit of setTextSize.
            tvCreatTime.setTextSize(13);

        }
    }

    /**
     * 子类绑定各自的内容
     */
    public abstract void bindView();

    /**********************************通用显示评论信息**********************************/
    private void bindDataComment() {
        PostDTO postDTO = mPost.getPostDTO();

        // All three slots are reset first, because a recycled holder may still show comments from
        // the previous post.
        viewCommentContent.setVisibility(View.GONE);
        viewCommentContent2.setVisibility(View.GONE);
        viewCommentAll.setVisibility(View.GONE);

        // A null or empty list hides the whole comment area and returns early.
        if (CollectionUtils.isEmpty(postDTO.getCommentDtos())) {

            viewStubComment.setVisibility(View.GONE);
            return;
        } else {
            viewStubComment.setVisibility(View.VISIBLE);
        }
        List<CommentDTO> commentDtos = postDTO.getCommentDtos();
        CommentDTO commentDTO;
        for (int i = 0; i < commentDtos.size(); i++) {
            commentDTO = commentDtos.get(i);

            // Only the first two comments are rendered; a third one reveals the "see all" view and
            // ends the loop. For example, 5 comments give two previews plus "see all", while
            // exactly 2 comments give no "see all".
            if (i == 0 || i == 1) {
                View viewContent = i == 0 ? viewCommentContent : viewCommentContent2;
                viewContent.setVisibility(View.VISIBLE);
                TextView tvContent = (TextView) viewContent.findViewById(R.id.tv_item_comment_content);

                String nickName = commentDTO.getCreatorNickName();
                int cursor = 0;
                // A null content becomes empty, and comments with attachments get the "[图片]"
                // marker appended after the text.
                String displayName = nickName + ":  ";//多空两个格
                StringBuilder builder = new StringBuilder();
                builder.append(displayName);
                builder.append(commentDTO.getContent() == null ? "" : commentDTO.getContent());
                if (!CollectionUtils.isEmpty(commentDTO.getAttachments())) {
                    builder.append("[图片]");
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(builder.toString());
                // The end argument evaluates cursor += length, so the colored span covers the
                // nickname, the colon and the two spaces. For example, nickname "Ann" gives "Ann:
                // ", and the span covers 0 to 6.
                ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.sdk_color_104)), cursor, cursor += displayName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.setText(ssb);
            } else if (i == 2) {
                viewCommentAll.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    /**
     * 为图片网格添加间距，只添加一次
     */
    private void updateItemDecoration(NestedRecyclerView recyclerView) {
        // The decoration is created and added only once per holder; later binds reuse it, and
        // because it reads mHorizontalCount and mUrlList live, the offsets follow the current
        // post.
        if (itemDecoration != null) {
            return;
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every cell gets half the gap on its right. The row index is position divided by
                // the column count: row 0 has no top offset. A row equal to size / columns gets no
                // bottom offset. For example, with 5 images in 3 columns, items 3 and 4 are in row
                // 1 = 5/3, so they get space on top and 0 at the bottom.
                int space = mItemSpace / 2;

                outRect.right = space;
                //第一行图片
                if (itemPosition / mHorizontalCount == 0) {
                    outRect.top = 0;
                    outRect.bottom = space;
                    //最后一行图片
                } else if ((itemPosition / mHorizontalCount) == (mUrlList.size() / mHorizontalCount)) {
                    outRect.top = space;
                    outRect.bottom = 0;
                } else {
                    outRect.top = space;
                    outRect.bottom = space;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Null until the first bind that shows a grid.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Collects the non-empty content URLs. Exactly one URL shows the big single image, sized by
     * measureBigPictureSize within the height bound; more than one shows the grid; none hides both
     * views.
     */
    public void bindImage(RoundedImageView imgPostAttach, NestedRecyclerView recyclerView) {
        PostDTO postDTO = mPost.getPostDTO();

        mUrlList.clear();
        List<AttachmentDTO> attachments = postDTO.getAttachments();
        if (!CollectionUtils.isEmpty(attachments)) {
            for (AttachmentDTO attachmentDTO : attachments) {
                String url = attachmentDTO.getContentUrl();
                if (!Utils.isNullString(url)) {
                    mUrlList.add(url);
                }
            }
        }

        if (mUrlList.size() == 1) {
            imgPostAttach.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ForumUtils.measureBigPictureSize(mUrlList.get(0), imgPostAttach, activity.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h));
            ForumUtils.loadGlideInto(activity, mUrlList.get(0), imgPostAttach);
        } else if (mUrlList.size() > 1) {
            imgPostAttach.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // For example, 4 images give a 2x2 grid, and 5 images give 3 columns with rows of 3
            // and 2. mMaxWidth is passed to the adapter as both the width and the height of each
            // cell.
            if (mUrlList.size() == 2 || mUrlList.size() == 4) {
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(activity, mHorizontalCount);
            } else {
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(activity, mHorizontalCount);
            }

            updateItemDecoration(recyclerView);
            // The layout manager is created once, but the span count is set on every bind, because
            // a recycled holder may need a different column count.
            if (mGridLayoutManager == null) {
                mGridLayoutManager = new GridLayoutManager(activity, mHorizontalCount);
                recyclerView.setLayoutManager(mGridLayoutManager);
                recyclerView.setPadding(0, 0, 0, 0);
            }
            mGridLayoutManager.setSpanCount(mHorizontalCount);
            ImagesAdapter adapter = new ImagesAdapter(activity, mUrlList, mMaxWidth, mMaxWidth);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(adapter);

        } else {
            imgPostAttach.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //设置活动封面宽高的最大值，机器适配用
    public void setActivityCoverSize(RoundAngleImageView imgCover){
        // The height uses integer math for a 21:9 ratio. For example, a width of 1080 gives 9720 /
        // 21 = 462 after truncation.
        int width = DensityUtils.displayWidth(activity);
        //21:9宽高比
        int height = width*9/21;
        imgCover.setMaxWidth(width);
        imgCover.setMaxHeight(height);
        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        imgCover.setLayoutParams(layoutParams);
    }

    /**
     * 防重复点击
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.rlt_post_item_root) {
                ForumHelper.gotoDetail(activity, mPost.getPostDTO());
                return;
            }
            if (v.getId() == R.id.tv_post_like) {
                // Liking requires the AUTH access check to pass; the handler then receives the
                // whole Post to like or unlike.
                if (!AccessController.verify(activity, Access.AUTH)) {
                    return;
                }

                if (mPost.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                    mHandler.like(mPost);
                } else {
                    mHandler.cancelLike(mPost);
                }
            } else if (v.getId() == R.id.layout_link) {
                // The LinkDTO content is used as the URL to open; a failed parse or a null content
                // does nothing.
                LinkDTO dto = GsonHelper.fromJson(mPost.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                if (dto != null && dto.getContent() != null) {
                    UrlHandler.redirect(activity, dto.getContent());
                }
            } else if (v.getId() == R.id.rlt_post_item_root) {
                ForumHelper.gotoDetail(activity, mPost.getPostDTO());
            } else if (v.getId() == R.id.img_post_attach) {
                // The single-image view is visible only when exactly one URL was collected, so the
                // viewer opens the first attachment's URL.
                new XPopup.Builder(activity).asImageViewer((ImageView) v, mPost.getPostDTO().getAttachments().get(0).getContentUrl(), new PostImageLoader())
                        .isInfinite(true)
                        .show();
            }
        }
    };

    /**
     * 格式化计数
     */
    private String parseCount(Long count) {
        // Null becomes "0", and values above 1000 become "1000+". Exactly 1000 stays "1000", while
        // 1001 gives "1000+".
        if (count == null) {
            return "0";
        } else if (count > 1000) {
            return "1000+";
        } else {
            return String.valueOf(count);
        }
    }
}
