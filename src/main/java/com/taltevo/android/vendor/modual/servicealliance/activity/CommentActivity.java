/*
 * Shows a paged comment list for an item identified by an owner token, and lets signed-in users
 * post text, image and audio comments and replies. The activity is the view side of a
 * CommentPresent. The presenter owns the list data, the paging anchor and the reply target, and it
 * calls back through the ICommentView methods to refresh the list, the progress dialog, the
 * comment counts and the input bar. onCreate reads the token, builds the views and the presenter,
 * and then loads the first page. A global layout listener follows the keyboard and the input
 * panels to switch the input bar between its collapsed and expanded modes.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.comment.ContentType;

import java.util.List;

/**
 * The router takes the ownerToken string parameter under the same key that parseArguments reads,
 * so routed launches and actionActivity launches deliver the token the same way.
 */
@Router(value = "service-alliance/comment", stringParams = {"ownerToken"})
public class CommentActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {

    private static final String TAG = CommentActivity.class.getSimpleName();

    private static final String KEY_COMMENT_TOKEN = "ownerToken";

    private String commentToken;
    private CommentRecycleViewHolder mCommentViewHolder;
    private ICommentPresent mCommentPresent;

    private GroupTitleView mCommentCountView, mSuspendCommentCountView;
    private FrameLayout mContentLayout;
    private View mCommentHeaderView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PlayVoice playVoice;

    private ZLInputView inputView;
    private FrameLayout layoutContainer;
    private FrameLayout layoutInput;
    private View topView;


    /**
     * @param context
     * @param ownerToken 从getAllianceBasic 返回的token
     */
    public static void actionActivity(Context context, String ownerToken) {
        // The token is stored under KEY_COMMENT_TOKEN, which is the key parseArguments reads it
        // back from.
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(KEY_COMMENT_TOKEN, ownerToken);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // The order of these calls is required. initView creates the presenter and the list, and
        // loadData needs both of them as well as the token read here.
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        commentToken = intent.getStringExtra(KEY_COMMENT_TOKEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first, presumably for picked or captured images, before
        // the base class handles it.
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // 停止播放器
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }

        // On API 16 and newer the listener is removed with removeOnGlobalLayoutListener, and older
        // versions use the older method name. Removing it stops the delayed layout check from
        // running on a destroyed activity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in three steps. If the keyboard or a panel is open, it is hidden.
        // Otherwise, if a reply target is set, the reply is cancelled and the input is reset to
        // the hint. Only when neither applies does the activity close.
        if (isShowInput()) {
            showInput(false);
        } else {
            if (mCommentPresent.getParentCommentId() != null) {
                ToastManager.show(this, R.string.reply_canceled);
                mCommentPresent.clearParentComment();
                inputView.inputRevert();
                inputView.clearTextContent(getString(R.string.write_comment_hint));
            } else {
                super.onBackPressed();
            }
        }
    }



    // Builds the input bar. It must run after mCommentViewHolder and layoutContainer exist, which
    // is why initView calls it last.
    private void initInputView() {
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                // Sends the typed text together with any chosen image paths through the presenter.
                List<String> imgPaths = inputView.getImgPaths();
                CharSequence text = mEtContent.getText();
                mCommentPresent.sendText(text.toString(), imgPaths);
            }

            @Override
            public void sendRecord(String recordPath, int recordTime) {
                // The recording file is uploaded as AUDIO content; the recordTime argument is not
                // passed to the presenter.
                mCommentPresent.upload(ContentType.AUDIO.getCode(), recordPath, 0);
            }
        };

        inputView.init(this, mCommentViewHolder.getRecyclerView(),playVoice, false, true, true);
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
        boolean isLoggedIn = LocalPreferences.isLoggedIn(this);
        // Users who are not signed in get no input bar; see inputEnable.
        inputEnable(isLoggedIn);

    }

    // Debounces the layout passes. Each pass cancels the pending check and schedules it again 200
    // ms later, so a burst of layout passes while the keyboard opens leads to one check at the
    // end.
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 200);
        }

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // When the keyboard or the expanded bottom panel is showing, the overlay is shown,
                // the edit box grows to four lines and the image previews are shown. Otherwise the
                // bar collapses to one line. If no text is left in that case, the hint, the
                // previews and the reply target are all cleared.
                if (SmileyUtils.isKeyBoardShow(CommentActivity.this)
                        || inputView.isExpandBottom()) {
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                } else {
                    topView.setVisibility(View.GONE);
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);
                    if (TextUtils.isEmpty(inputView.getTextContent())){
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            }
        };
    };

    // Only the bottom margin of the container changes. When signed in it is 56 dp, which leaves
    // room for the input bar below the list; when signed out it is 0, so the list reaches the
    // bottom.
    private void inputEnable(boolean loggedIn) {
        if (inputView != null) {
            inputView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    loggedIn ? WidgetUtils.dp2px(this, 56.0f) : 0);
            layoutContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting hasMore and clearing the page anchor makes loadCommentList start again from
        // the first page instead of appending the next one.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        mCommentPresent.loadCommentList();
    }

    private void initView() {
        playVoice = TaltevoApp.getPlayVoice();
        mCommentHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_comment_header, null, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) mCommentHeaderView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        // The presenter is created before the view holder so that the holder can be bound to the
        // presenter's own list and to its click listeners.
        mCommentPresent = new CommentPresent(this, this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_SERVICEALLIANCE_COMMENT);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout, false);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });

        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] location = new int[2];
                //noinspection deprecation
                mCommentCountView.getTvTitle().getLocationOnScreen(location);
                // The floating title appears once the header's title has scrolled up to the bottom
                // edge of the action bar and status bar, or past it. For example, if those bars
                // together are 200 px tall, a title at y 250 gives visible 0 and the floating
                // title is hidden, while a title at y 200 gives 1 and it is shown.
                int visible = ( location[ 1 ] > DensityUtils.getActionBarHeight(CommentActivity.this) + DensityUtils.getStatusBarHeight(CommentActivity.this) ) ? 0 : 1;

                mSuspendCommentCountView.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
            }
        });

        mCommentViewHolder.addHeaderView(mCommentHeaderView);
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // While the overlay is visible it consumes the touch and closes the panels and keyboard on
        // a post, after the event has been dispatched. When the overlay is hidden it returns
        // false, so the touch goes on to the views below.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consume = false;
                if (topView.getVisibility() == View.VISIBLE) {
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            CommentActivity.this.showInput(false);
                        }
                    });
                    consume = true;
                }
                return consume;
            }
        });
        initInputView();
    }

    private void loadData() {
        // Enables commenting and passes the owner token to the presenter before loading, so that
        // the first page is requested for this item.
        mCommentViewHolder.setCommentEnable(true);
        mCommentPresent.setOwnToken(commentToken);
        mCommentPresent.loadCommentList();
    }

    // Returns true if any of the following is showing: the extra panel, the emoji panel or the
    // soft keyboard.
    public boolean isShowInput() {
        return inputView.mLlOthers.isShown()
                || inputView.mExpressionView.isShown()
                || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean show) {
        if (show) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            inputView.hideAll();
            // The keyboard is hidden only when it is showing, after the panels have been closed.
            if (SmileyUtils.isKeyBoardShow(this)) {
                SmileyUtils.hideSoftInput(this, inputView.mEtContent);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    // Clears the text back to the hint, drops the reply target, and closes the panels and the
    // keyboard.
    @Override
    public void inputReset() {
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence content) {
        // The reply content goes through clearTextContent, the same call that other places use
        // with the hint text. The previews are then cleared and the edit box is focused.
        inputView.clearTextContent(content.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // A count of zero or less shows the empty view and the bare title "评论". For example, a
        // count of 12 hides the empty view and sets both titles to "评论(12)".
        showEmptyView(commentCount <= 0);
        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<String> imgPaths) {
        // After the previews are added, the panels are closed and the input is reverted. Focus is
        // then requested 80 ms later instead of right away.
        if (inputView != null){
            inputView.showPreviewImg(imgPaths);
            inputView.hideAll();
            inputView.inputRevert();
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // The camera output path is provided by the input bar's attach view, so the input view
        // must have been built before this is called.
        return this.inputView.mConversationAttachView.getCameraPicturePath();
    }
}
