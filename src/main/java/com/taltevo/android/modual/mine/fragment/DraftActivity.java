/*
 * Shows the user's draft posts for one forum, starting from a first page and a total count handed
 * over in the launching Intent. Further pages load as the list is scrolled to its end. The adapter
 * and this activity share one PostDTO list: page responses append to it, deletions remove from it,
 * and the adapter is refreshed afterwards. Server calls go through a PostHandler built in prepare,
 * whose onComplete branches on request id to merge a page, open the vote editor, or drop a deleted
 * row. mNextPageAnchor, null once no page follows, decides both whether scrolling fetches more and
 * whether the footer text shows. Leaving the screen posts a DraftUpdateEvent.
 */
package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.adapter.DraftAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.manager.ToastManager;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseFragmentActivity implements DraftAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public LinearLayoutManager mLayoutManager;
    public RecyclerView mRv;
    public DraftAdapter mAdapter;
    public SwipeRefreshLayout  mRefreshLayout;
    public FrameLayout mRootContainer;
    /**
     * Forum whose drafts are listed; passed to every page request.
     */
    public Long mForumId;

    public PostHandler handler;
    /**
     * Last visible adapter position, refreshed on each scroll and compared with the item count
     * when scrolling stops.
     */
    public int mLastVisibleItem;

    //草稿箱列表
    public List<PostDTO>               mPostDto;
    //草稿箱总数量
    public int                         mTotalCount;
    //加载更多下标
    public Long                        mNextPageAnchor;
    //当前删除项
    public int                         mDeletePosition;
    public UiProgress mProgress;

    /**
     * Keys here must match those read in parseArgument; a null or zero nextPageAnchor both end up
     * as "no next page" on the receiving side.
     */
    public static void actionActivity(Activity activity, Integer totalCount, String json, Long forumId, Long nextPageAnchor) {
        Intent intent = new Intent(activity, DraftActivity.class);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("json", json);
        intent.putExtra("forumId", forumId);
        intent.putExtra("nextPageAnchor", nextPageAnchor);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        setSupportHomeButtonFinish(false);
        parseArgument();
        initView();
        initData();
        prepare();
        initListener();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        mForumId = intent.getLongExtra("forumId", 0L);
        mTotalCount = intent.getIntExtra("totalCount", 0);
        mNextPageAnchor = intent.getLongExtra("nextPageAnchor", 0L);
        // A zero anchor is treated as absent, so the adapter footer and the scroll listener both
        // see that no further page exists.
        if (mNextPageAnchor == 0L) {
            mNextPageAnchor = null;
        }

        // Without JSON the list stays null, which initData shows as the empty page.
        if (!Utils.isEmpty(json)) {
            mPostDto = GsonHelper.fromJson(json, new TypeToken<List<PostDTO>>(){}.getType());
        }
    }

    private void initView() {
        mRootContainer = (FrameLayout) this.findViewById(R.id.root_container);
        LinearLayout mLayoutContent = findViewById(R.id.content_container);
        mProgress = new UiProgress(this, null);
        mProgress.attach(mRootContainer, mLayoutContent);
        mRv = (RecyclerView) this.findViewById(R.id.recycler_draft_view);
        mRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
    }

    /**
     * A total count of zero shows the empty page even if a list arrived; the adapter and layout
     * manager are only created when the count is non-zero and the list was parsed.
     */
    private void initData() {
        setTitle(getTitleTxt(mTotalCount));

        if (mTotalCount == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    getString(R.string.not_yet_moment), null);

        } else if (mPostDto != null) {
            mAdapter = new DraftAdapter(mPostDto);
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRv.setLayoutManager(mLayoutManager);
            // The footer text appears at once when the first page was also the last.
            mAdapter.setStopLoadingMore(mNextPageAnchor == null);
            mRv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            mProgress.loadingSuccess();
        } else {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    getString(R.string.not_yet_moment), null);
        }
    }

    private void prepare(){
        // The handler subclass routes progress display and request execution to this activity;
        // onError returns false and cancel does nothing here.
        handler = new PostHandler(this) {

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Each branch is chosen by the id of the completed request and casts the response
                // to the type that branch expects.
                int id = request.getId();
                switch (id) {
                    case 9:
                        // Page branch: stores the new anchor, which is null when no page follows,
                        // and then the server's total.
                        ListPostCommandResponse listTopicsResponse = ((ListTopicsRestResponse) response).getResponse();
                        mNextPageAnchor = listTopicsResponse.getNextPageAnchor();
                        if (listTopicsResponse.getTotalCount() != null && listTopicsResponse.getTotalCount() != 0) {
                            mTotalCount = listTopicsResponse.getTotalCount();
                            if (listTopicsResponse.getPosts() != null) {
                                List<PostDTO>  postDTOS= listTopicsResponse.getPosts();
                                // A non-empty current list gets the page appended, while a null or
                                // empty one is replaced; this is how a reload after onNewPostEvent
                                // starts fresh rather than appending.
                                if (mPostDto != null && mPostDto.size() > 0) {
                                    mPostDto.addAll(postDTOS);
                                } else {
                                    mPostDto = postDTOS;
                                }
                            }
                        } else {
                            // A missing or zero total resets the count, but the existing list is
                            // kept and is still bound below.
                            mTotalCount = 0;
                        }


                        setTitle(getTitleTxt(mTotalCount));
                        // The adapter is created here when initData found no list; if there is
                        // still no list, the branch stops before touching the adapter or the
                        // progress view.
                        if (mAdapter == null) {
                            if (mPostDto == null) {
                                break;
                            }
                            mAdapter = new DraftAdapter(mPostDto);
                            mLayoutManager = new LinearLayoutManager(DraftActivity.this);
                            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            mRv.setLayoutManager(mLayoutManager);
                            mRv.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(DraftActivity.this);
                        }
                        // The flag is set before setPostDto so that its notifyDataSetChanged
                        // rebinds the footer with the new value.
                        mAdapter.setStopLoadingMore(mNextPageAnchor==null);
                        mAdapter.setPostDto(mPostDto);
                        // The loading-success state is entered only for a non-empty list;
                        // otherwise the previous state remains.
                        if (mPostDto != null && mPostDto.size() > 0) {
                            mProgress.loadingSuccess();
                        }
                        break;

                    case 10:
                        // Wraps the fetched post and opens PostEditorActivity with the VOTE
                        // category and the post serialized as JSON.
                        GetTopicRestResponse postResponse = (GetTopicRestResponse) response;
                        Post post = Post.wrap(postResponse.getResponse());
                        PostDTO postDTO = post.getPostDTO();
                        post.setPostDTO(postDTO);
                        PostEditorActivity.actionActivity(DraftActivity.this, PostCategory.VOTE,
                                postDTO.getForumId(), ForumConstant.DEFAULT_FORUM, postDTO.getTag(), postDTO.getForumEntryId(),
                                ForumModuleType.FORUM.getCode(), GsonHelper.toJson(post), 1);
                        break;

                    case 3:
                        // Removes the row recorded in onItemDeleteClick; that index must still
                        // point at the same post when this response arrives.
                        mPostDto.remove(mDeletePosition);
                        // An emptied list switches to the blank page instead of rebinding.
                        if(mPostDto.size() == 0){
                            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                                    getString(R.string.not_yet_moment), null);
                        }else {
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestType) {

            }

        };
    }

    /**
     * Appends the count in parentheses to the draft menu title, capped at 99: 0 gives no suffix, 5
     * gives "(5)" and 150 gives "(99+)".
     */
    private String getTitleTxt(int mTotalCount) {
        String title = "";
        if (mTotalCount == 0){
            title = "";
        }else if(mTotalCount > 99){
            title = "(99+)";
        }else {
            title = "(" + mTotalCount + ")";
        }
        return getResources().getString(R.string.menu_draft) + title;
    }

    private void initListener(){
        // The pull-to-refresh gesture is disabled; the listener is still attached.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Updated only while scrolling, so it holds the last position seen before the
                // scroll state changes.
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires when scrolling stops with the footer visible, since the footer is the last
                // adapter position; for example, with 10 drafts the footer is position 10 and the
                // item count is 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItem + 1  == mAdapter.getItemCount()) {
                    // A null anchor means no further page, so nothing is requested.
                    if (mNextPageAnchor != null) {
                        handler.listTopicsRequest(mForumId, mNextPageAnchor);
                    }
                }
            }
        });
    }


    /**
     * Picks an editor by embeddedAppId: id 3 only shows a toast, and id 14 asks the handler to
     * load the post first. Anything else, including null, opens NewTopicActivity with the GENERAL
     * category and the post as JSON.
     */
    private void onItemDetail(PostDTO postDTO) {

        Post post = new Post();
        post.setPostDTO(postDTO);

        Long embeddedAppId = postDTO.getEmbeddedAppId();
        //此类型不支持编辑
        if (embeddedAppId != null && embeddedAppId.equals(3L)) {
            ToastManager.show(this, "此类型暂不支持编辑");
        } else if (embeddedAppId != null && embeddedAppId.equals(14L)) {
            //投票使用专用编辑器
            handler.loadPost(postDTO.getForumEntryId(), postDTO);
        } else {
            NewTopicActivity.actionActivity(this, PostCategory.GENERAL,
                    postDTO.getForumId(), ForumConstant.DEFAULT_FORUM, postDTO.getTag(), postDTO.getForumEntryId(),
                    ForumModuleType.FORUM.getCode(), GsonHelper.toJson(post), 1);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                break;
        }
        return super.onOptionsItemMildSelected(menuItem);
    }

    @Override
    public void onItemDeleteClick(View v, int position) {
        // onNewPostEvent sets the list to null while a reload is pending, and taps made in that
        // window are ignored.
        if (mPostDto == null) {
            return;
        }
        PostDTO postDTO = mPostDto.get(position);

        // Saved before the request so the completion branch knows which row to remove.
        mDeletePosition = position;
        Post post = new Post();
        post.setPostDTO(postDTO);
        handler.delete(post);
    }

    @Override
    public void onItemEditClick(View v, int position) {
        if (mPostDto == null) {
            return;
        }
        PostDTO postDTO = mPostDto.get(position);

        onItemDetail(postDTO);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent newPostEvent) {
        mPostDto = null;
        mNextPageAnchor = null;
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so subscribers learn the drafts may have changed, whether the user
        // pressed back or the toolbar home button.
        EventBus.getDefault().post(new DraftUpdateEvent());
        finish();
    }

    @Override
    public void onRefresh() {
        // Uses the current anchor, so it continues from the next page; after the last page it
        // passes null, the same call onNewPostEvent makes.
        handler.listTopicsRequest(mForumId, mNextPageAnchor);
    }
}
