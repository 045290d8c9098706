/*
 * Shows one category of forum posts as a paged list with pull-to-refresh and a bottom footer that
 * loads more. Each page is fetched by a QueryTopicsByCategoryRequest built from the fragment's
 * arguments. The rows on screen come from a CursorLoader over the post cache, filtered by that
 * request's api key, and a ChangeNotifier restarts the loader when the cache changes. pageAnchor,
 * hasNext and the LoadingFooter state are shared by the REST callbacks, the scroll listener and
 * loadData. The footer state works as the gate: a page request starts only while it is Idle.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.QueryTopicsByCategoryRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostEntityTag;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;
import com.taltevo.rest.forum.TopicPublishStatus;
import com.taltevo.rest.visibility.VisibleRegionType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostShotsInCategoryFragment extends BaseFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
		AbsListView.OnScrollListener, ChangeNotifier.ContentListener, RestCallback {

	/**
	 * Argument keys written by actionActivity and read back in parseArgument.
	 */
	public static final String KEY_ENTITY_TAG = "key_entity_tag";
	public static final String KEY_FORUM_ID = "key_forum_id";
	public static final String KEY_REGION_TYPE = "key_region_type";
	public static final String KEY_REGION_ID = "key_region_id";
	public static final String KEY_CONTENT_CATEGORY = "key_content_category";
	public static final String KEY_ACTION_CATEGORY = "key_action_category";
	public static final String KEY_CATEGORY_NAME = "key_category_name";
	public static final String KEY_EMPTY_HINT = "key_empty_hint";

	private static final String TAG = PostShotsInCategoryFragment.class.getName();

	private PlayVoice playVoice;
	private ChangeNotifier observer;
	private ListView listView;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private PostAdapter adapter;
	private PostHandler handler;
	private View emptyView;
	private LoadingFooter loadingFooter;
	private boolean isUserOperation;
	private RequestHandler.OnRequestForResultListener requestForResultListener;

	/**
	 * Defaults only; parseArgument overwrites both before any request is built.
	 */
	private String entityTag = PostEntityTag.USER.getCode();
	private long forumId = ForumHelper.getDefaultForumId();

	/**
	 * A null anchor asks for the first page; onRestComplete replaces it with the response's next
	 * anchor.
	 */
	private Long pageAnchor = null;
	private boolean hasNext = true;

	private byte regionType;
	private long regionId;
	private Long contentCategory;
	private Long actionCategory;
	private String displayName;
	private String emptyHint;

	/**
	 * Hosts this fragment in FragmentLaunch by class name. A null contentCategory or
	 * actionCategory comes back as 0 from Bundle.getLong, and getRequest treats 0 as no filter.
	 */
	public static void actionActivity(Context context, String entityTag, long forumId, byte regionType, long regionId, Long contentCategory, Long actionCategory, String displayName, String emptyHint) {
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra("fragmentName", PostShotsInCategoryFragment.class.getName());
		intent.putExtra(KEY_ENTITY_TAG, entityTag);
		intent.putExtra(KEY_FORUM_ID, forumId);
		intent.putExtra(KEY_REGION_TYPE, regionType);
		intent.putExtra(KEY_REGION_ID, regionId);
		intent.putExtra(KEY_CONTENT_CATEGORY, contentCategory);
		intent.putExtra(KEY_ACTION_CATEGORY, actionCategory);
		intent.putExtra(KEY_CATEGORY_NAME, displayName);
		intent.putExtra(KEY_EMPTY_HINT, emptyHint);
		context.startActivity(intent);
	}

	/**
	 * Same as the other overload, except that the title goes under "displayName" and no empty hint
	 * is passed, so onCreateView uses the default hint.
	 */
	public static void actionActivity(Context context, String actionBarTitle, String entityTag,
									  long forumId, byte regionType, long regionId,
			 						  Long contentCategory, Long actionCategory, String displayName) {
		Intent intent = new Intent(context, FragmentLaunch.class);
		intent.putExtra("fragmentName", PostShotsInCategoryFragment.class.getName());
		intent.putExtra("displayName", actionBarTitle);
		intent.putExtra(KEY_ENTITY_TAG, entityTag);
		intent.putExtra(KEY_FORUM_ID, forumId);
		intent.putExtra(KEY_REGION_TYPE, regionType);
		intent.putExtra(KEY_REGION_ID, regionId);
		intent.putExtra(KEY_CONTENT_CATEGORY, contentCategory);
		intent.putExtra(KEY_ACTION_CATEGORY, actionCategory);
		intent.putExtra(KEY_CATEGORY_NAME, displayName);
		context.startActivity(intent);
	}

	/**
	 * One-item query for content category 1003 in the default forum and the current community,
	 * built without this fragment's state.
	 */
	public static QueryTopicByCategoryCommand bulletinCmd() {
		QueryTopicByCategoryCommand cmd = new QueryTopicByCategoryCommand();
		cmd.setPageSize(1);
		cmd.setEntityTag(PostEntityTag.USER.getCode());
		cmd.setForumId(ForumHelper.getDefaultForumId());
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		cmd.setContentCategory(1003L);
		return cmd;
	}

	public static PostShotsInCategoryFragment newInstance(Bundle args) {
		PostShotsInCategoryFragment fragment = new PostShotsInCategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public PostShotsInCategoryFragment() {
		// Required empty public constructor
	}

	/**
	 * Delivered on the main thread because the reload touches the list view and the footer.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewPostEvent(NewPostEvent event) {
		loadFirstPageAndScrollToTop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before the hint check below, which reads emptyHint and contentCategory.
		parseArgument();
		View view = inflater.inflate(R.layout.fragment_in_category, container, false);
		listView = (ListView) view.findViewById(R.id.list_shots);
		listView.setOnScrollListener(this);
		emptyView = view.findViewById(R.id.layout_empty);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

		// Hint order: the argument if given, else the default string resource, else for category
		// 1003 the fixed text below.
		if (Utils.isNullString(emptyHint)) {
			emptyHint = getString(R.string.empty_hint_text);
			if (contentCategory == 1003L) {
				emptyHint = "暂无公告";
			}
		}
		((TextView) view.findViewById(R.id.tv_hint)).setText(emptyHint);

		return view;
	}

	/**
	 * Tapping the footer row yields a null item, so only real posts open the detail screen.
	 */
	private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
		@Override
		public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
			Post post = (Post) listView.getItemAtPosition(position);
			if (post == null) {
				return;
			}
			ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The handler must exist before the adapter is built, because the adapter receives it.
		prepare();
		adapter = new PostAdapter(getActivity(), handler, listView);
		adapter.noTargetDisplay(true);
		adapter.registerDataSetObserver(dataSetObserver);

		loadingFooter = new LoadingFooter(getActivity());
		// The footer is added before setAdapter so the list wraps the adapter with room for it.
		listView.addFooterView(loadingFooter.getView());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(mOnMildItemClickListener);
		mSwipeRefreshLayout.setOnRefreshListener(this);

		// Loader id 0 is the same id that onContentDirty restarts.
		getLoaderManager().initLoader(0, null, this);
		// Drops the notifier from an earlier view, so a recreated view never has two listening at
		// once.
		if (observer != null) {
			observer.unregister();
		}
		observer = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
		// EventBus throws if an object registers twice, and registration lasts until onDestroy
		// even when the view is recreated.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// Runs last, because loadData reads the footer state and the results depend on the loader
		// already observing the cache.
		loadFirstPageAndScrollToTop();
	}

	/**
	 * getLong returns 0 for missing keys, so contentCategory and actionCategory are never null
	 * after this and 0 means unfiltered.
	 */
	private void parseArgument() {
		this.entityTag = getArguments().getString(KEY_ENTITY_TAG);
		this.forumId = getArguments().getLong(KEY_FORUM_ID, ForumHelper.getDefaultForumId());
		this.regionType = getArguments().getByte(KEY_REGION_TYPE, VisibleRegionType.COMMUNITY.getCode());
		this.regionId = getArguments().getLong(KEY_REGION_ID);
		this.contentCategory = getArguments().getLong(KEY_CONTENT_CATEGORY);
		this.actionCategory = getArguments().getLong(KEY_ACTION_CATEGORY);
		this.displayName = getArguments().getString(KEY_CATEGORY_NAME);
		this.emptyHint = getArguments().getString(KEY_EMPTY_HINT);
		if (Utils.isNullString(mActionBarTitle))
			setTitle(displayName);
		else
			setTitle(mActionBarTitle);
	}

	/**
	 * Sends requests through the fragment's executeRequest and ties progress to the fragment's
	 * indicator. For activity results it keeps the listener so onActivityResult can hand the
	 * result back.
	 */
	private void prepare() {
		playVoice = TaltevoApp.getPlayVoice();
		handler = new PostHandler(getActivity()) {

			@Override
			public void call(Request request) {
				PostShotsInCategoryFragment.this.executeRequest(request);
			}

			@Override
			public void cancel(Request request) {
				// do nothing
			}

			@Override
			public void progressShow() {
				PostShotsInCategoryFragment.this.showProgress();
			}

			@Override
			public void progressHide() {
				PostShotsInCategoryFragment.this.hideProgress();
			}

			@Override
			public void onComplete(RestRequestBase request, RestResponseBase response) {
				// do nothing
			}

			@Override
			public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
				return false;
			}

			@Override
			public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
				PostShotsInCategoryFragment.this.requestForResultListener = listener;
				PostShotsInCategoryFragment.this.startActivityForResult(intent, requestCode);
			}
		};
	}

	/**
	 * Setting the footer to Idle lets loadData pass its gate even after TheEnd or Error, and
	 * clearing the anchor restarts from page one.
	 */
	private void loadFirstPageAndScrollToTop() {
		ListViewUtils.smoothScrollListViewToTop(listView);
		loadingFooter.setState(LoadingFooter.State.Idle);
		pageAnchor = null;
		hasNext = true;
		loadData();
	}

	/**
	 * Only the Idle state starts a request. RUNNING moves the footer to Loading, so further scroll
	 * events add no duplicate requests until the state leaves Loading.
	 */
	private void loadData() {
		if (loadingFooter.getState() == LoadingFooter.State.Idle) {
			QueryTopicsByCategoryRequest request = getRequest();
			request.setRestCallback(this);
			executeRequest(request.call());
		}
	}

	/**
	 * The network query and the cache filter (through generateApiKey) both come from this method,
	 * so they always describe the same category, forum and community.
	 */
	private QueryTopicsByCategoryRequest getRequest() {
		QueryTopicByCategoryCommand cmd = new QueryTopicByCategoryCommand();

		if (0 != contentCategory) {
			cmd.setContentCategory(contentCategory);
		}
		if (0 != actionCategory) {
			cmd.setActionCategory(actionCategory);
		}

		cmd.setCommunityId(CommunityHelper.getCommunityId());

		cmd.setPageAnchor(pageAnchor);
		cmd.setEntityTag(entityTag);
		cmd.setForumId(forumId);
		// With 8 posts a page, the first page plus the footer gives the list 9 rows.
		cmd.setPageSize(8);

		// 公告需要过滤已经发布状态
		if (contentCategory == 1003L) {
			// Only category 1003 adds the published-status filter, and that changes the command
			// the api key is derived from.
			cmd.setPublishStatus(TopicPublishStatus.PUBLISHED.getCode());
		}
		return new QueryTopicsByCategoryRequest(getActivity(), cmd);
	}

	/**
	 * Builds a full request only to read its key, so the key reflects the fields as they are at
	 * call time.
	 */
	private String generateApiKey() {
		return getRequest().getApiKey();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The listener is cleared before it is called, so a request it starts may set a new one.
		if (requestForResultListener != null) {
			RequestHandler.OnRequestForResultListener listener = requestForResultListener;
			requestForResultListener = null;
			listener.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPause() {
		if (playVoice != null) {
			playVoice.stopPlay(); // 停止播放语音
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the voice player, the cache notifier, the adapter observer and the EventBus
		// subscription that onViewCreated and prepare set up.
		if (playVoice != null) {
			playVoice.quit();
			playVoice = null;
		}
		if (observer != null) {
			observer.unregister();
			observer = null;
		}
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		loadFirstPageAndScrollToTop();
	}

	@Override
	public void onContentDirty(Uri uri) {
		// The Uri is compared by reference with the registered constant. A restart calls
		// onCreateLoader again and so regenerates the where clause.
		if (isAdded()
				&& (uri == CacheProvider.CacheUri.CONTENT_POST)
				) {
			getLoaderManager().restartLoader(0, null, this);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Matches only cached rows stored under this query's api key, so posts cached for other
		// categories or forums stay out of this list.
		StringBuilder where = new StringBuilder();
		where.append("api_key = '").append(generateApiKey()).append("'");
		ELog.d(TAG, "onCreateLoader, where = " + where);
		return new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
				PostCache.PROJECTION, where.toString(), null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		if (adapter != null) {
			adapter.changeCursor(data);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.changeCursor(null);
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		// Saves the paging state for the next loadData. An empty result clears the cursor and
		// shows the empty view at once rather than waiting for a cache change.
		mSwipeRefreshLayout.setRefreshing(false);
		hasNext = ((QueryTopicsByCategoryRequest) request).isHasNext();
		pageAnchor = ((QueryTopicsByCategoryRequest) request).getNextAnchor();

		if (((QueryTopicsByCategoryRequest) request).isEmpty()) {
			adapter.swapCursor(null);
			emptyCheck();
		}

		// When hasNext is false the footer becomes TheEnd, and onScroll stops loading until a
		// refresh or a new post resets it.
		if (hasNext) {
			loadingFooter.setState(LoadingFooter.State.Idle);
		} else {
			loadingFooter.setState(LoadingFooter.State.TheEnd);
		}

		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
		// Error is not Idle, so loadData will not retry from scrolling; a refresh is needed.
		loadingFooter.setState(LoadingFooter.State.Error);
		mSwipeRefreshLayout.setRefreshing(false);
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		// RUNNING marks the footer as Loading for the gate in loadData. QUIT and DONE reopen it
		// and stop the refresh spinner.
		switch (state) {
			case RUNNING:
				loadingFooter.setState(LoadingFooter.State.Loading);
				break;
			case QUIT:
			case DONE:
				loadingFooter.setState(LoadingFooter.State.Idle);
				mSwipeRefreshLayout.setRefreshing(false);
				break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The fling state is not handled, so a fling that follows a touch keeps isUserOperation
		// true and can still trigger loading.
		switch (scrollState) {
			// 当不滚动时
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				isUserOperation = false;
				break;

			// 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isUserOperation = true;
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 8 posts plus the footer give totalItemCount 9, so with rows 3 to 8 visible, 3 +
		// 6 >= 9 loads the next page. A list that holds only the footer (9 would be 1 here) is
		// excluded, as is an empty adapter during a refresh.
		if (isUserOperation
				&& loadingFooter.getState() != LoadingFooter.State.Loading
				&& loadingFooter.getState() != LoadingFooter.State.TheEnd
				&& firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount != 0
				&& totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
				&& adapter.getCount() > 0) {    // 避免在刷新的时候也触发
			// 进入这个判断,说明用户滑到了底部.
			// 开始加载下一页.

			loadData();
		}
	}

	// 友好提示界面
	private DataSetObserver dataSetObserver = new DataSetObserver() {
		// Runs after every cursor change, so the empty view follows the cached rows.
		@Override
		public void onChanged() {
			emptyCheck();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
		}
	};

	private void emptyCheck() {
		// Skipped while a page is loading so the empty view does not flash before the rows arrive.
		if (!isFinishing() && loadingFooter.getState() != LoadingFooter.State.Loading) {
			// Shows either the list or the empty view, never both.
			if (adapter.getCount() == 0) {
				mSwipeRefreshLayout.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				mSwipeRefreshLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		}
	}
}
