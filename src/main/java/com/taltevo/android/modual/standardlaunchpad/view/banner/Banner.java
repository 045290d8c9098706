/*
 * Builds a launchpad banner section. bindView first picks a banner view class from the item
 * group's style, creates it by reflection and applies the configured background. It then loads
 * cached banners on a background task and requests fresh ones over REST. The cache and the network
 * race each other, so the flags mFinishLoadFromLocal, mFinishLoadFromRemote and mRemoteLoadFailure
 * decide which result ends up bound. Network failures end in status 3 when no banners are bound
 * and status 2 otherwise. The "more" action forwards to a router taken from the cache or from the
 * latest response.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchpadTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersResponse;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Banner extends LaunchPadBaseView implements LaunchpadTitleView.OnMoreClickListener,RestCallback {

    /**
     * The most recent request sent through mRequestHandler, kept so onDestroy can cancel it.
     */
    private GsonRequest mRequest;
    /**
     * Holds the command string of the latest request; onRestComplete drops any response whose
     * command string differs from it.
     */
    private String restTag = "";
    private BaseBannerView mBannerView;

    /**
     * Set by remote completion, failure or the DONE state, and reset when a new request starts
     * RUNNING.
     */
    private boolean mFinishLoadFromRemote = false;
    /**
     * Set once the cached list has been delivered; onGetBannerFailed uses it to decide whether it
     * can set the final status now or must record the failure for the cache callback.
     */
    private boolean mFinishLoadFromLocal = false;
    /**
     * Records a remote failure that arrived before the cache finished, so the cached list is still
     * shown when it arrives.
     */
    private boolean mRemoteLoadFailure = false;
    private FrameLayout view;

    /**
     * The list currently bound to mBannerView, compared against new lists to skip rebinding and
     * checked for emptiness on failure.
     */
    private List<BannerDTO> mBannerDTOS;
    /**
     * Set from the cache or from a response; stays null if neither has supplied it, and that null
     * is still forwarded on click.
     */
    private String mMoreRouter;


    public Banner(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler,requestHandler);
    }

    @Override
    public View newView() {
        mHiddenInEmpty = true;
        // Inflated with no parent; initViews later adds the chosen banner view into this frame.
        view = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_banner, null);
        return view;
    }

    @Override
    public void bindView() {
        // The order matters: refreshBanner does nothing while mBannerView is null, so initViews
        // must run before either load delivers data.
        updateStatus(1);
        initViews();
        loadFromCache();
        loadFromRemote();
    }

    @Override
    public void updateData() {
        super.updateData();
        // Only the network is queried again; the cache is read once, in bindView.
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a late callback from running after the frame has been released.
        mRequestHandler.cancel(mRequest);
        view = null;
        super.onDestroy();
    }

    private void initViews() {
        // The title is shown only when a style is set and it is not "Default".
        if (null != mItemGroup && mItemGroup.getStyle() != null && !mItemGroup.getStyle().equals("Default")) {
            configAndShowTitleView(this);
        }
        ViewStyleMapping viewStyleMapping = new ViewStyleMapping();
        String style = mItemGroup == null ?null :mItemGroup.getStyle();
        Class<? extends BaseBannerView> viewClass = viewStyleMapping.getViewClassByStyle(style);
        try {
            // Every style class must declare an (Activity, Banners, LaunchPadTitleViewController)
            // constructor; without one the NoSuchMethodException below sets status 3 and no banner
            // view is created.
            Constructor<? extends BaseBannerView> declaredConstructor = viewClass.getDeclaredConstructor(Activity.class,Banners.class,LaunchPadTitleViewController.class);
            // The round trip through JSON converts the generic instance config into the typed
            // Banners object.
            Banners banners = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()),Banners.class);
            mBannerView = declaredConstructor.newInstance(mContext,banners,mLaunchPadTitleViewController);
            if (view != null) {
                view.addView(mBannerView.getView());
            }
            if (mLaunchPadTitleViewController != null){
                mLaunchPadTitleViewController.setTitleTextColor(mContext.getResources().getColor(R.color.text_white));
                mLaunchPadTitleViewController.setFooterTextColor(mContext.getResources().getColor(R.color.text_white));
            }

            if (banners != null){
                // A missing background type counts as 0, which takes the default branch and leaves
                // the background untouched.
                byte backgroundType = banners.getBackgroundType() == null ?(byte)0: banners.getBackgroundType();
                switch (backgroundType){
                    case 1:
                        // solid background color
                        String backColor = banners.getColor();
                        // Only "#RRGGBB" or "#AARRGGBB" lengths pass, e.g. "#FF8800" has length 7;
                        // parseColor can still throw on non-hex digits, which the catch below
                        // absorbs.
                        if (backColor != null && backColor.startsWith("#") && (backColor.length() == 7 || backColor.length() == 9)){
                            try {
                                int color = Color.parseColor(backColor);
                                mContentLayout.setBackgroundColor(color);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        // top-to-bottom gradient background
                        String mTopColor = banners.getTopColor();
                        String mBottomColor = banners.getBottomColor();
                        if (mTopColor != null && mTopColor.startsWith("#") && (mTopColor.length() == 7 || mTopColor.length() == 9)
                                && mBottomColor != null && mBottomColor.startsWith("#") && (mBottomColor.length() == 7 || mBottomColor.length() == 9)){
                            try {
                                int topColor = Color.parseColor(mTopColor);
                                int bottomColor = Color.parseColor(mBottomColor);
                                // The first color in the array is drawn at the top, fading to the
                                // second at the bottom.
                                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
                                mContentLayout.setBackgroundDrawable(drawable);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (NoSuchMethodException e) {
            // Each failure in this block leaves mBannerView null and sets status 3, so later cache
            // or network results are never bound.
            e.printStackTrace();
            onException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            onException();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
            onException();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            onException();
        } catch (Exception e){
            e.printStackTrace();
            onException();
        }
    }

    private void onException() {
        updateStatus(3);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadFromCache() {
        // Both cached values are read off the main thread under the same key the network request
        // uses; the result is applied in onPostExecute.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<BannerDTO>, Object>(mContext) {
            @Override
            protected List<BannerDTO> doInBackground(Object o, Object... objects) {
                LaunchPadMoreAction action = LaunchPadMoreActionCache.get(mContext, generateApiKey());
                if (action != null ){
                    mMoreRouter = action.getRouter();
                }
                return StandardBannerCache.get(mContext, generateApiKey());
            }

            @Override
            protected void onPostExecute(Object o, List<BannerDTO> bannerDTOList) {
                mFinishLoadFromLocal = true;
                // The cached list is shown only if the network hasn't finished yet or has failed,
                // so it never overwrites data from a successful response.
                if(!mFinishLoadFromRemote|| mRemoteLoadFailure) {
                    refreshBanner(bannerDTOList);
                }
            }
        });
    }

    /**
     * Builds the same command as loadFromRemote, so the key matches that request's key.
     */
    private String generateApiKey() {
        ListBannersCommand cmd = new ListBannersCommand();
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        return new ListBannersRequest(mContext, cmd).getApiKey();
    }

    private void loadFromRemote() {
        ListBannersCommand cmd = new ListBannersCommand();
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        synchronized (restTag) {
            // The tag is replaced before the new call goes out, so a response to an earlier
            // command with a different string fails the check in onRestComplete.
            restTag = cmd.toString();
            cancelUpdateData();
            ListBannersRequest request = new ListBannersRequest(mContext,cmd);
            request.setRestCallback(this);
            mRequest = request.call();
            mRequestHandler.call(mRequest);
        }
    }


    private void refreshBanner(List<BannerDTO> bannerDTOS){
        if (mBannerView != null){
            // unchanged non-empty data needs no rebinding
            if (CollectionUtils.isNotEmpty(bannerDTOS) && GsonHelper.toJson(bannerDTOS).equals(GsonHelper.toJson(mBannerDTOS))) {
                updateStatus(2);
            }else{
                // A null list becomes an empty one, so bindData never receives null.
                mBannerDTOS = bannerDTOS == null ? new ArrayList<BannerDTO>() : bannerDTOS;
                mBannerView.bindData(mBannerDTOS);
                if (bannerDTOS == null || bannerDTOS.size() == 0) {
                    // An empty list sets status 3 only after a remote failure; otherwise the
                    // status stays as it is and onRestComplete may then set status 4.
                    if (mRemoteLoadFailure) {
                        updateStatus(3);
                        return;
                    }
                } else {
                    if (view != null) {
                        // A non-empty list makes the frame visible before status 2 is set.
                        view.setVisibility(View.VISIBLE);
                    }
                    updateStatus(2);
                    return;
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // only handle the response of the latest request
        if(request.getCommand() == null || restTag == null|| request.getCommand().toString().equals(restTag)) {
            mFinishLoadFromRemote = true;
            ListBannersRestResponse plusResponse = (ListBannersRestResponse) response;
            ListBannersResponse bannersResponse = plusResponse.getResponse();
            // A null response body gives an empty router and a null list.
            mMoreRouter = bannersResponse == null ? "" : bannersResponse.getMoreRouter();
            List<BannerDTO> dtos = bannersResponse == null ? null :bannersResponse.getDtos();
            refreshBanner(dtos);
            if(dtos == null || dtos.size() == 0) {
                // Status 4 marks an empty response unless refreshBanner has already set status 3.
                if(mCurrentStatus != 3) {
                    updateStatus(4);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String messageKey) {
        // Errors follow the same path as a QUIT state.
        onGetBannerFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Clearing both flags when a request starts lets a cached list that arrives
                // meanwhile be shown.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case QUIT:
                onGetBannerFailed();
                break;
            case DONE:
                // DONE only marks the network as finished; the data is applied in onRestComplete.
                mFinishLoadFromRemote = true;
                break;
        }
    }

    private void onGetBannerFailed() {
        mFinishLoadFromRemote = true;
        // If the cache has already delivered, the final status is set now: 3 with nothing bound, 2
        // otherwise. If not, the failure is recorded so onPostExecute can still show the cached
        // list.
        if(mFinishLoadFromLocal) {
            if(CollectionUtils.isEmpty(mBannerDTOS)) {
                updateStatus(3);
            } else {
                updateStatus(2);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    @Override
    public void onMoreClicked() {
        ModuleDispatchingController.forward(mContext,null,mMoreRouter);
    }
}
