/*
 * Shows an announcement whose embedded JSON describes a link, on a detail screen. For content type
 * "create" it puts a MyWebView inside the layout and loads the link content as a page. Otherwise
 * it shows a cover image and a title, and a tap redirects to the link. The ActivityProxy bridges
 * the web view to the host activity: it starts activities and results, runs jobs on the app thread
 * pool, and sends back presses through the web view's history first.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

import java.util.WeakHashMap;

/**
 * <p>链接</p>
 */
public class LinkInDetail extends BulletinBaseView {

    /**
     * Log tag for warnings from proxyJob.
     */
    private String TAG = LinkInDetail.class.getSimpleName();

    /**
     * Parsed again from the embedded JSON on each bindView; the click handler reads it at click
     * time.
     */
    private LinkDTO dto;
    private ViewStub viewStubLink;
    private ViewStub viewStubRichTxt;
    private NetworkImageView imgPoster;
    private TextView tvLinkTitle;

    private MyWebView webView;
    private FrameLayout layoutWebView;
    private WebPage webPage;

    /**
     * Pending external-activity request from the web page; it is held here while that activity
     * runs.
     */
    private RequestProxy.RequestResult requestResult;
    /**
     * Fetched lazily from TaltevoApp on the first proxyJob call.
     */
    private ThreadPool threadPool;
    /**
     * Futures submitted through proxyJob, held with weak keys so finished jobs can be garbage
     * collected without explicit removal.
     */
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();

    private ActivityProxy activityProxy = new ActivityProxy() {
        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void startActivity(Intent in) {
            getActivity().startActivity(in);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult result) {
            // The request is stored before launching so the result can be matched to it later. A
            // null request launches nothing.
            requestResult = result;
            if (result != null) {
                try {
                    // Uses a fixed request code for every web-page launch, so the result handler
                    // can tell these results apart from others.
                    getActivity().startActivityForResult(result.getIntent(), 0x3e7);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the intent, the user is told and the page gets result
                    // code 0 with no data, so it is not left waiting; the pending request is then
                    // cleared.
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    requestResult.setResultData(0, null);
                    requestResult = null;
                }
            }
        }

        @Override
        public void setDataForResult(int resultCode, Intent in) {
            getActivity().setResult(resultCode, in);
        }

        @Override
        public void finish() {
            getActivity().finish();
        }

        // Title, waiting dialog and menu calls are ignored because the page is embedded in a
        // bulletin view rather than hosting its own screen.
        @Override
        public void setTitle(String title) {
        }

        @Override
        public Context getContext() {
            return activity;
        }

        public void showTitleBar(boolean show) {
        }

        @Override
        public void showWaitingDialog(String s) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> cb, boolean priority, int tag) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // Sets bit 30 of the tag and keeps the caller's other bits.
            tag |= 0x40000000;
            Future<T> sub = threadPool.submit(job, cb, priority, tag);
            // Jobs submitted while the activity is finishing still run, but they are not tracked
            // and a warning is logged.
            if (!activity.isFinishing()) {
                subThread.put(sub, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return sub;
        }

        @Override
        public void onBackPressed() {
            // Back first steps through the web view's history; the activity finishes only when
            // there is nothing to go back to.
            if (!canGoBack()) {
                this.getActivity().finish();
            }
        }
    };

    /**
     * Also navigates: when the web view has history this calls goBack, so it is more than a query.
     */
    public boolean canGoBack() {
        boolean isCan = false;
        if (webView != null && webView.canGoBack()) {
            isCan = true;
            webView.goBack();
        }
        return isCan;
    }

    public LinkInDetail(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        // Inflated without attaching to root; the base class decides where the view goes.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_detail_bulletin_link, root, false);
        viewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        viewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    protected void bindView() {
        // Notice:当前大版评论/话题的展示类型是通过embedded类型判断的
        dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto != null) {
            // The content type picks the layout. "create" renders the content in a web view, and
            // any other or empty type shows a link card.
            if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {

                try {
                    // ViewStub.inflate throws once the stub has been inflated and replaced, so the
                    // exception is swallowed to let bindView run again on the same view.
                    viewStubRichTxt.inflate();
                } catch (Exception ignored) {
                }

                layoutWebView = (FrameLayout) view.findViewById(R.id.layout_webview);

                webView = new MyWebView(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutWebView.addView(webView, layoutParams);

                // The page object is created through the browser Controller and set up with this
                // web view before the proxy is attached and the page loaded.
                webPage = Controller.get(activity).createPage();
                webPage.init(activity, webView);

                webView.setActivityProxy(activityProxy);

                // The page is loaded from a JSON object whose "url" is the DTO's content.
                JSONObject pageJson = new JSONObject();
                pageJson.put("url", dto.getContent());
                webView.loadPage(0, pageJson.toString());
            } else {

                try {
                    viewStubLink.inflate();
                } catch (Exception ignored) {
                }

                imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
                tvLinkTitle = (TextView) view.findViewById(R.id.tv_link_title);

                // The whole bulletin view is the tap target. dto is read at click time, so the
                // latest bind wins.
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (dto != null && dto.getContent() != null) {
                            UrlHandler.redirect(activity, dto.getContent());
                        }
                    }
                });

                // The link icon is used as the placeholder when the cover URI is missing or has
                // not loaded yet.
                RequestManager.applyPortrait(imgPoster, R.drawable.bulletin_list_link_icon, dto.getCoverUri());
                tvLinkTitle.setText(dto.getTitle());
            }
        }
    }
}
