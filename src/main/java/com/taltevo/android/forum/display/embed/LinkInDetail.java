/*
 * Renders a link embedded in a post's detail view, in one of two forms chosen by the link's
 * content type. bindView parses the post's embedded JSON into a LinkDTO. For content type "create"
 * it inflates the rich-text stub and loads the link's content URL in a web view hosted in a frame;
 * for any other type it inflates the link stub, showing a cover image and title that open the URL
 * through UrlHandler when tapped. The web view reaches the host activity through the anonymous
 * ActivityProxy, and canGoBack steps back through the web view's history for the proxy's back
 * handling.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

import java.util.WeakHashMap;

public class LinkInDetail extends PostView {

    private String TAG = LinkInDetail.class.getSimpleName();

    /**
     * Both stubs are looked up in newView, and bindView depends on them, so newView has to run
     * first.
     */
    private ViewStub mViewStubRichTxt;
    private ViewStub mViewStubLink;
    private NetworkImageView imgPoster;
    private TextView tvContent;

    /**
     * Parsed again on every bind; the click listener reads this field when it fires, so it always
     * uses the most recent bind's value.
     */
    private LinkDTO dto;

    private FrameLayout mLayoutWebView;

    private MyWebView mWebView;

    private WebPage mWebPage;

    public LinkInDetail(Activity context, PostHandler handler, byte viewPager) {
        super(context, handler, viewPager);
    }

    @Override
    public View newView() {
        // The layout holds both stubs, and each bind inflates only the one that matches the
        // content type.
        View view = View.inflate(context, R.layout.embed_link_in_detail, null);
        mViewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        mViewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    public void bindView() {
        // A null result from the parser means nothing is bound at all.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto != null) {
            // Only an exact "create" selects the web view; a null or empty type falls through to
            // the poster-and-title form.
            if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {
                try {
                    // A ViewStub can be inflated only once and is then removed from the hierarchy,
                    // so on a rebind this throws; the exception is ignored and the views inflated
                    // earlier are found below.
                    mViewStubRichTxt.inflate();
                } catch (Exception e) {
                }

                // Looked up from the root view, so this works whether the stub was inflated on
                // this bind or an earlier one.
                mLayoutWebView = (FrameLayout) view.findViewById(R.id.layout_webview);

                // The web view is added to the frame once and reused when this view is bound
                // again.
                if (mWebView == null || mWebView.getParent() != mLayoutWebView) {
                    mWebView = new MyWebView(context);
                    // Width fills the frame and height follows the page content.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutWebView.addView(mWebView, params);

                    // Each new web view gets its own page from the Controller, initialised with
                    // that view.
                    mWebPage = Controller.get(context).createPage();
                    mWebPage.init(context, mWebView);

                    //添加和webview的交互关联
                    mWebView.setActivityProxy(mActivityProxy);
                }

                // The URL is wrapped as the "url" key of a JSON object, and that text is what
                // loadPage receives.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", dto.getContent());
                // Runs on every bind, so even a reused web view reloads the current content.
                mWebView.loadPage(0, jsonObject.toString());
            } else {
                try {
                    mViewStubLink.inflate();
                } catch (Exception e) {
                }
                imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
                tvContent = (TextView) view.findViewById(R.id.tv_content);

                // Set on the whole root view and replaced on each bind.
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // A missing content URL makes the tap do nothing.
                        if (dto != null && dto.getContent() != null) {
                            UrlHandler.redirect(context, dto.getContent());
                        }
                    }
                });

                //显示poster
                RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, dto.getCoverUri());
                //显示标题
                tvContent.setText(dto.getTitle());
            }

        }
    }

    /**
     * Connects the web page to the host activity: getContext and getActivity both return it, and
     * the title-bar, title, waiting-dialog and menu methods are empty, so those requests from the
     * page have no effect here.
     */
    private ActivityProxy mActivityProxy = new ActivityProxy() {

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Activity getActivity() {
            return context;
        }

        @Override
        public void showTitleBar(boolean show) {

        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public void showWaitingDialog(String msg) {

        }

        @Override
        public void dismissWaitingDialog() {

        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {

        }

        // Fetched from the application on the first proxyJob call and kept for later calls.
        private ThreadPool threadPool;
        // Weak keys let submitted futures be collected once nothing else holds them; the values
        // are unused.
        private WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> callback, boolean priority, int jobContextId) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // Sets this bit on whatever id the caller passes; for example 5 becomes 0x40000005.
            jobContextId |= 0x40000000;

            Future<T> future = threadPool.submit(job, callback, priority, jobContextId);

            // The job is submitted either way, but its future is tracked only while the activity
            // is not finishing; otherwise a warning is logged.
            if (!context.isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }

            return future;
        }

        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        private RequestProxy.RequestResult mRequestResult;

        // Keeps the request so its result can be reported later, and starts the intent with
        // request code 999. If no activity can handle it, a toast is shown, the request gets
        // RESULT_CANCELED with null data, and the field is cleared.
        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            mRequestResult = requestResult;
            try {
                if (null != requestResult) {
                    getActivity().startActivityForResult(requestResult.getIntent(), 999);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                mRequestResult.setResultData(Activity.RESULT_CANCELED, null);
                mRequestResult = null;
            }

        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
        }

        @Override
        public void finish() {
            getActivity().finish();
        }

        // Lets the web view go back first, and finishes the activity only when it has no history
        // left.
        @Override
        public void onBackPressed() {
            if (!canGoBack())
                getActivity().finish();
        }
    };

    /**
     * Besides reporting the result, this moves the web view back one page when it can; it returns
     * false when there is no web view, as in link mode, or no history.
     */
    public boolean canGoBack() {
        boolean canGoBack = false;

        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            canGoBack = true;
        }

        return canGoBack;
    }
}
