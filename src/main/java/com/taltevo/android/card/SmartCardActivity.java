/*
 * Shows a full-screen pager of cards built from the cached user config: one main card from the
 * smart card info, then one card for each standalone handler. onCreate loads the config into
 * cardModels and sizes the pager from the display width. A one-shot pre-draw animation then slides
 * the scroll view up, and only after that does the adapter get the full list and the indicator get
 * wired. While resumed, a timer refreshes the adapter every 30 seconds, and a screenshot listener
 * (built only once storage permission is held) toggles the adapter's screenshot tip. In debuggable
 * builds the adapter can trigger verify requests, whose results come back through the RestCallback
 * methods and show as a dialog; event bus events reload the config or jump back to the first card.
 */
package com.taltevo.android.card;

import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.ScreenShotListenManager;
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.card.adapter.SmartCardViewPagerAdapter;
import com.taltevo.android.card.event.CardCollectionEvent;
import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.card.request.SmartCardBarcodeVerifyRequest;
import com.taltevo.android.card.request.SmartCardVerifyRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.FastBlur;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一卡通界面
 */
public class SmartCardActivity extends BaseFragmentActivity
        implements PermissionUtils.PermissionListener, RestCallback {

    /**
     * Checked in onActivityResult: when an activity started with this code returns RESULT_OK, the
     * adapter is told to show its screenshot tip.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Ids set on the two test verify requests and read back in onRestComplete and
     * onRestStateChanged to choose the response cast and the progress text, so they must stay
     * distinct.
     */
    private static final int REST_ID_VERIFY_BAR_CODE = 1; // 测试验证一维码
    private static final int REST_ID_VERIFY_QR_CODE = 2; // 测试验证二维码

    /**
     * Stays null until storage permission is held; it is created at most once, started in each
     * onResume and stopped in each onPause.
     */
    private ScreenShotListenManager screenShotListenManager;

    private Toolbar toolbar;

    /**
     * A new Timer is made on every resume and cancelled and nulled on pause, so at most one
     * refresh timer runs while the screen is visible.
     */
    private Timer timer;

    private View layoutContent;
    private ViewPager viewPager;
    private SmartCardViewPagerAdapter viewPagerAdapter;

    private ScrollView scrollView;

    private View layoutBlur;

    /**
     * Cleared and refilled in place by initCardList rather than replaced; when a config with smart
     * card info exists, index 0 is always the main card.
     */
    private List<CardModel> cardModels = new ArrayList<>();
    private HorizontalStripeIndicator indicator;

    /**
     * Read from CardPreferences in initData and may be null, so every reader checks it and its
     * smart card info before use.
     */
    private GetUserConfigAfterStartupResponse configAfterStartupResponse;

    public static void actionActivity(Context context) {
        // The cast on the next line requires an Activity context; any other Context would throw
        // ClassCastException right after the start call.
        Intent intent = new Intent(context, SmartCardActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void actionActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, SmartCardActivity.class);
        // Same as the method above, but the caller's Bundle is copied onto the intent as extras.
        intent.putExtras(args);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_new);

        // 设置状态栏字体
        StatusBarCompat.setStatusTextColor(this, true);

        // 设置最高亮度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A window-level brightness value of 1.0f applies only to this activity's window and does
        // not change the system setting.
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);

        // Order matters: initViewPager reads cardModels, so initData must run first; initToolbar
        // and initListener use views that initViews looks up.
        initData();
        initViews();

        initToolbar();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (screenShotListenManager != null) {
            screenShotListenManager.startListen();
        }

        // The first run has delay 0, so the adapter refreshes at once, then every 30 * 1000 =
        // 30000 ms; the task runs on the timer's own thread, hence the hop to the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPagerAdapter != null) {
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, 0, 30 * 1000L);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (viewPagerAdapter != null) {
                        // The adapter may be null if this result arrives before initViews, so the
                        // call is guarded.
                        viewPagerAdapter.setShowScreenshotTip(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 恢复状态栏字体
        StatusBarCompat.setStatusTextColor(this, false);
        super.onDestroy();
    }

    private void initData() {
        // Also called again from onUpdateUserConfigEvent, so it must stay safe to repeat;
        // initCardList clears the list first.
        configAfterStartupResponse = CardPreferences.getUserConfig(this);
        initCardList();
    }

    private void initViews() {
        toolbar = findViewById(R.id.tool_bar);

        layoutBlur =  findViewById(R.id.layout_blur);

        scrollView = findViewById(R.id.scrollView);

        viewPager = findViewById(R.id.view_pager);
        layoutContent =  findViewById(R.id.layout_content);

        indicator = findViewById(R.id.indicator);

        View configButton = findViewById(R.id.layout_config_btn);
        // GONE removes the config button from the layout entirely when the resource flag is false.
        int visibility = getResources().getBoolean(R.bool.is_show_smart_card_config_btn)
                ? View.VISIBLE : View.GONE;
        configButton.setVisibility(visibility);

        initViewPager();

        initAnimation();
    }

    private void initViewPager() {
        // Worked example for a display 1080 px wide: qrHeight = 1080*45/100 = 486, barHeight =
        // (1080-80)/3 = 333 by integer division, and cardHeight = smart_card_height in px + 486 +
        // 333.
        int qrHeight = WidgetUtils.displayWidth(this) * 45 / 100;
        int barHeight = (WidgetUtils.displayWidth(this) - 80) / 3;

        int cardHeight = (int) getResources().getDimension(R.dimen.smart_card_height) + qrHeight + barHeight;

        viewPagerAdapter = new SmartCardViewPagerAdapter(this, scrollView);
        viewPagerAdapter.setQrHeight(qrHeight);
        viewPagerAdapter.setBarHeight(barHeight);
        viewPagerAdapter.setCardHeight(cardHeight);

        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager gets a fixed height equal to cardHeight, so every page is laid out at the same
        // height whatever the card type.
        params.height = cardHeight;
        viewPager.setLayoutParams(params);

        if (StaticUtils.isDebuggable()) {
            // The test callback is only attached in debuggable builds; without it the adapter has
            // nothing to call for test verification.
            viewPagerAdapter.setTestCallback(new SmartCardViewPagerAdapter.TestCallback() {
                @Override
                public void testBarCode(String cardCode) {
                    testBarCodeReq(cardCode);
                }

                @Override
                public void testQrCode(String cardCode) {
                    testQrCodeReq(cardCode);
                }
            });
        }

        // With no cards (no config or no smart card info) the activity closes here, and the pager
        // never gets an adapter.
        if (CollectionUtils.isEmpty(cardModels)) {
            finish();
            return;
        }

        // Only the first card is shown at first; the full list is handed over after the entry
        // animation in initAnimation ends.
        viewPagerAdapter.setSmartCardModel(cardModels.get(0));

        viewPager.setOffscreenPageLimit(1);
        // The 12 dp gap is converted to pixels before use, because setPageMargin takes pixels.
        int offset = WidgetUtils.dp2px(this, 12);
        viewPager.setPageMargin(offset);
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void initAnimation() {
        final View rootView = findViewById(R.id.root);
        // Heights of the root and toolbar are only known after layout, so the work waits for the
        // first pre-draw; the listener removes itself first so the animation runs once.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);

                Animation animation = AnimationUtils.loadAnimation(SmartCardActivity.this, R.anim.smart_card_fade_in);
                layoutBlur.startAnimation(animation);

                // The root height is used as the start margin, which places the scroll view just
                // below the visible area.
                final int rootHeight = rootView.getHeight();
                final int toolbarMarginTop = WidgetUtils.dp2px(SmartCardActivity.this, 5);
                final int scrollViewMarginTop = toolbar.getHeight() + toolbarMarginTop;
                final int middleMargin = scrollViewMarginTop - WidgetUtils.dp2px(SmartCardActivity.this, 10);

                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                // Three keyframes give a small overshoot: the margin runs from rootHeight down
                // past the final value to middleMargin, which is 10 dp higher, then settles back
                // at scrollViewMarginTop. For example, with a 168 px toolbar at 3x density, final
                // = 168 + 15 = 183 and middle = 183 - 30 = 153.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(rootHeight, middleMargin, scrollViewMarginTop);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        params.topMargin = value;
                        // Setting the params again each frame is what triggers the relayout;
                        // changing topMargin alone would not move the view.
                        scrollView.setLayoutParams(params);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The 50 ms delay after the slide ends runs before the indicator and the
                        // full card list appear.
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indicator.setCount(cardModels.size());
                                // INVISIBLE rather than GONE keeps the indicator's space, so the
                                // layout does not shift when a second card appears later.
                                indicator.setVisibility(cardModels.size() > 1 ? View.VISIBLE : View.INVISIBLE);

                                if (cardModels.size() > 1) {
                                    Animation animation = AnimationUtils.loadAnimation(SmartCardActivity.this, R.anim.fade_in);
                                    indicator.startAnimation(animation);
                                }

                                viewPagerAdapter.setCardModels(cardModels);
                                // The page listener is added only after the full list is set, and
                                // it keeps the indicator index in step with swipes.
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        indicator.setCurrentIndex(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }
                        }, 50);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.start();
                // Returning true lets this first frame draw as usual while the animations start.
                return true;
            }
        });
    }

    private void initListener() {
        // 截屏权限申请
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            initScreenshotListener();
        }

        toolbar.setOnClickListener(mildClickListener);

        // Tapping the content area or the toolbar both close the screen through finish, which the
        // click listener handles.
        layoutContent.setOnClickListener(mildClickListener); // 关闭
        findViewById(R.id.layout_wallet).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_key).setOnClickListener(mildClickListener);
    }

    private void initScreenshotListener() {
        // The null check keeps repeated grants from creating a second manager or replacing its
        // listener.
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // The tip is shown only when the main card (page 0) is on screen and hidden on
                    // every other page.
                    viewPagerAdapter.setShowScreenshotTip(viewPager.getCurrentItem() == 0);
                }
            });
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // An empty title hides the action bar text while the up button stays enabled.
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.selector_card_navigation_close);
    }

    private void initCardList() {
        // Clearing first lets this run repeatedly; if config or smart card info is null the list
        // stays empty and initViewPager then finishes the activity.
        cardModels.clear();

        if (configAfterStartupResponse == null || configAfterStartupResponse.getSmartCardInfo() == null) {
            return;
        }

        SmartCardInfo smartCardInfo = configAfterStartupResponse.getSmartCardInfo();

        // The main card carries id, key and handlers from the smart card info; it is always added
        // before any standalone card.
        CardModel cardModel = new CardModel();
        cardModel.setSmartCardId(smartCardInfo.getSmartCardId());
        cardModel.setSmartCardKey(smartCardInfo.getSmartCardKey());
        cardModel.setSmartCardHandlers(smartCardInfo.getSmartCardHandlers());
        cardModels.add(cardModel);

        // Each standalone handler becomes its own card, so info with two standalone handlers
        // yields three cards and a visible indicator.
        if (CollectionUtils.isNotEmpty(smartCardInfo.getStandaloneHandlers())) {
            for (SmartCardHandler handler : smartCardInfo.getStandaloneHandlers()) {

                CardModel model = new CardModel();
                model.setStandaloneHandler(handler);

                cardModels.add(model);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // cancel stops future runs, purge drops cancelled tasks, and nulling the field makes
        // onResume build a fresh Timer, since a cancelled Timer cannot be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (screenShotListenManager != null) {
            screenShotListenManager.stopListen();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the storage request code is acted on; grants for any other code are ignored.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                initScreenshotListener();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Every denial, whatever its request code, is passed to the PermissionUtils dialog.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result and calls back onPermissionGranted or
        // onPermissionDenied; a false return passes the result on to the base implementation.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first avoids duplicate items when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_more, menu);
        menu.findItem(R.id.menu_more).setIcon(ContextCompat.getDrawable(this, R.drawable.selector_card_navigation_more));
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Only the more item is handled here; every other item, including the up button, goes to
        // the base class, whose answer is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_more:
                showMoreDialog();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void finish() {
        super.finish();
        // The custom close transition applies to every finish path, including the early exit when
        // there are no cards.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    private void showMoreDialog() {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        // Item ids 0 and 1 are what the click switch below matches on; the third constructor
        // argument is 0 for both.
        items.add(new BottomDialogItem(0, "一卡通设置", 0));
        items.add(new BottomDialogItem(1, "使用说明", 0));

        BottomDialog dialog = new BottomDialog(this, items);
        dialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.getId()) {
                    case 0:
                        SmartCardSettingsActivity.actionActivity(SmartCardActivity.this);
                        break;
                    case 1:
                        // The description link opens only when the config and its smart card info
                        // exist; otherwise the tap does nothing.
                        if (configAfterStartupResponse != null && configAfterStartupResponse.getSmartCardInfo() != null) {
                            UrlHandler.redirect(SmartCardActivity.this, configAfterStartupResponse.getSmartCardInfo().getSmartCardDescLink());
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    private void blur() {

        // The bitmap work runs off the UI thread through a WeakAsyncTask tied to this activity;
        // only onPostExecute touches the view.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Drawable, Object>(SmartCardActivity.this) {
            @Override
            protected Drawable doInBackground(Object weakTarget, Object... params) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_bg_frosted_glass_img);
                float scale = 1.0f / 18.0f;
                // The 1/18 canvas scale makes the full-size bitmap drawn at 0,0 land shrunk to fit
                // cutBitmap, so the blur works on far fewer pixels; for example, a 1080 x 1920
                // source gives a 60 x 106 bitmap, with 106.67 truncated.
                Bitmap cutBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() / 18.0f), (int) (bitmap.getHeight() / 18.0f), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cutBitmap);
                canvas.scale(scale, scale); //先缩小后虚化

                Paint paint = new Paint();
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(bitmap, 0, 0, paint);

                // The full-size source is recycled once drawn, because only the reduced copy is
                // used after this point.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                int radius = 4;
                Bitmap fastBlurbBitmap = FastBlur.doBlur(cutBitmap, radius, true);

                int destWidth = WidgetUtils.displayWidth(SmartCardActivity.this);
                int destHeight = WidgetUtils.displayHeight(SmartCardActivity.this);
                // Matches the screen's aspect ratio at the blurred width: on a 1080 x 2160 display
                // with width 60, height = 2160*60/1080 = 120, and the blurred image is drawn from
                // the top-left, with anything taller cropped.
                int height = destHeight * fastBlurbBitmap.getWidth() / destWidth;
                Bitmap newBitmap = Bitmap.createBitmap(fastBlurbBitmap.getWidth(), height, Bitmap.Config.ARGB_8888);

                Canvas newBitmapCanvas = new Canvas(newBitmap);
                Paint newBitmapPaint = new Paint();
                newBitmapPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
                newBitmapCanvas.drawBitmap(fastBlurbBitmap, 0, 0, newBitmapPaint);

                if (!fastBlurbBitmap.isRecycled()) {
                    fastBlurbBitmap.recycle();
                }

                // The drawable wraps newBitmap at the activity's resource density.
                return new BitmapDrawable(SmartCardActivity.this.getResources(), newBitmap);
            }

            @Override
            protected void onPostExecute(Object weakTarget, Drawable drawable) {
                // Applied on the UI thread as the background of the blur layer that the entry
                // animation fades in.
                layoutBlur.setBackgroundDrawable(drawable);
            }
        });
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The toolbar and content area close the screen; the wallet and key buttons open the
            // router URL of base item 0 or 1, falling back to a fixed page.
            switch (v.getId()) {
                case R.id.tool_bar:
                case R.id.layout_content:
                    finish();
                    break;
                case R.id.layout_wallet:
                    // The wallet button needs at least one base item with a non-empty router URL
                    // at index 0; if any check fails, the fixed fallback page opens instead.
                    if (configAfterStartupResponse != null && configAfterStartupResponse.getSmartCardInfo() != null
                            && configAfterStartupResponse.getSmartCardInfo().getBaseItems() != null
                            && configAfterStartupResponse.getSmartCardInfo().getBaseItems().size() > 0
                            && !Utils.isNullString(configAfterStartupResponse.getSmartCardInfo().getBaseItems().get(0).getRouterUrl())) {
                        Router.open(SmartCardActivity.this, configAfterStartupResponse.getSmartCardInfo().getBaseItems().get(0).getRouterUrl());
                    } else {
                        UrlHandler.redirect(SmartCardActivity.this, "https://core.app.example/mobile/static/stay_tuned/index.html");
                    }
                    break;
                case R.id.layout_key:
                    // The key button needs at least two base items, since it reads index 1; if it
                    // has fewer, or that URL is empty, the fixed fallback page opens.
                    if (configAfterStartupResponse != null && configAfterStartupResponse.getSmartCardInfo() != null
                            && configAfterStartupResponse.getSmartCardInfo().getBaseItems() != null
                            && configAfterStartupResponse.getSmartCardInfo().getBaseItems().size() > 1
                            && !Utils.isNullString(configAfterStartupResponse.getSmartCardInfo().getBaseItems().get(1).getRouterUrl())) {
                        Router.open(SmartCardActivity.this, configAfterStartupResponse.getSmartCardInfo().getBaseItems().get(1).getRouterUrl());
                    } else {
                        UrlHandler.redirect(SmartCardActivity.this, "https://core.app.example/mobile/static/stay_tuned/index.html");
                    }
                    break;
            }
        }
    };

    /**
     * These hold the same values as the two item ids built in showMoreDialog.
     */
    private static final int SETTING_INDEX = 0;
    private static final int DES_INDEX = 1;

    /**********************************测试相关 start********************************/

    private void testBarCodeReq(String code) {
        // The command carries only the scanned code; the request id set below is what routes the
        // response back to the bar code branch, and this activity is the callback.
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(code);

        SmartCardBarcodeVerifyRequest request = new SmartCardBarcodeVerifyRequest(this, cmd);
        request.setId(REST_ID_VERIFY_BAR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void testQrCodeReq(String code) {
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(code);

        // Same flow as the bar code test, but with the QR verify request and its own id.
        SmartCardVerifyRequest request = new SmartCardVerifyRequest(this, cmd);
        request.setId(REST_ID_VERIFY_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each cast assumes the id matches the request type set in the test methods; a null inner
        // response shows nothing, and every branch returns false.
        switch (request.getId()) {
            case REST_ID_VERIFY_BAR_CODE:
                SmartCardBarcodeVerifyRestResponse barResp  = (SmartCardBarcodeVerifyRestResponse) response;
                SmartCardVerifyResponse verifyResp = barResp.getResponse();
                if (verifyResp != null) {
                    showTestResultDialog(verifyResp.getVerifyResults());
                }
                break;
            case REST_ID_VERIFY_QR_CODE:
                SmartCardVerifyRestResponse qrResp  = (SmartCardVerifyRestResponse) response;
                SmartCardVerifyResponse qrVerifyResp = qrResp.getResponse();
                if (qrVerifyResp != null) {
                    showTestResultDialog(qrVerifyResp.getVerifyResults());
                }
                break;
            default:
                    break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Errors are not handled here and false is returned for every request.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress text is chosen by request id, and any other request gets the default
        // progress. DONE and QUIT both hide the progress so it is removed whether the request
        // finishes or stops.
        switch (state) {
            case RUNNING:
                if (request.getId() == REST_ID_VERIFY_BAR_CODE) {
                    showProgress("正在验证一维码");
                } else if (request.getId() == REST_ID_VERIFY_QR_CODE) {
                    showProgress("正在验证二维码");
                } else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    private void showTestResultDialog(List<String> resultList) {
        // A null or empty list shows no dialog at all.
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }

        StringBuilder msg = new StringBuilder();
        for (String result : resultList) {
            // Each result gets its own line, including a trailing newline after the last one.
            msg.append(result).append("\n");
        }

        new AlertDialog.Builder(this)
                .setTitle("验证结果")
                .setMessage(msg.toString())
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**********************************测试相关 end********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        // Runs on the main thread: it reloads the cached config, rebuilds the list in place, then
        // updates the indicator and adapter without changing the current page.
        initData();
        indicator.setCount(cardModels.size());
        indicator.setVisibility(cardModels.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        viewPagerAdapter.setCardModels(cardModels);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardCollectiontEvent(CardCollectionEvent event) {
        // Jumps the pager back to the main card at index 0.
        viewPager.setCurrentItem(0);
    }
}
