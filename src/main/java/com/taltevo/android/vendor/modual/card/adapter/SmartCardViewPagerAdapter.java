/*
 * Builds the swipeable smart-card pages, where the first page shows the user's own card with its
 * barcode and/or QR code and each later page shows one business handler's QR code and optional
 * item list. Configuration setters store titles, tips, support flags and pixel sizes, and most of
 * them return the adapter for chaining. instantiateItem reads those fields when each page is
 * built, so they must be set before the pager creates or recreates pages. Code bitmaps are drawn
 * in a one-shot pre-draw listener once views are measured. Debuggable builds also wire tap
 * handlers that decode or verify the shown codes through the test callbacks.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.module.SmartCardModuleController;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SmartCardViewPagerAdapter extends PagerAdapter {

    /**
     * A single Animation instance is shared by every page, and it is started on both the barcode
     * and QR image views after a refresh.
     */
    public Animation fadeIn;

    public Context context;
    public ScrollView scrollView;
    public List<CardModel> cardModels = new ArrayList<>();
    /**
     * Starts true and is only ever set to false, so over the adapter's lifetime only the first
     * non-primary page it builds plays the fade-in.
     */
    public boolean isFirst = true;
    public String mCardTitle;
    public boolean mIsSupportPay;
    public boolean mIsSupportAccess;
    /**
     * Card height in pixels, used as the height of the not-opened tip and, by default, of the
     * inflated card content.
     */
    public int cardHeight;
    /**
     * Used as the width of the QR container view, not a height, in instantiateItem.
     */
    public int qrHeight;
    public int barHeight;
    public boolean isShowScreenshotTip;
    /**
     * Default empty text leaves the layout's own screenshot tip text in place, because
     * instantiateItem only overrides the text when this is non-empty.
     */
    public String mScreenshotTip = "";
    public String mSmartCardFuncTip;
    /**
     * Once set to true by setSmartCardFuncTip it is never cleared, so the custom tip then replaces
     * the default support-based tip text.
     */
    public boolean mCustomSmartCardFuncTip = false;


    public TestCallback testCallback;
    public TestPayCallback testPayCallback;
    /**
     * Consumed by the first page whose pre-draw listener runs, which clears it, so the codes fade
     * in only once after each call to setNeedRefreshAnim(true).
     */
    public boolean needRefreshAnim = false;

    public SmartCardViewPagerAdapter(Context context, ScrollView scrollView) {
        this.context = context;
        this.scrollView = scrollView;

        // Seeds the support flags from stored preferences; instantiateItem re-reads them again for
        // every page it builds.
        mIsSupportAccess = CardPreferences.isSupportAccess(context);
        mIsSupportPay = CardPreferences.isSupportPay(context);

        fadeIn = AnimationUtils.loadAnimation(context, R.anim.smart_qr_fade_in);
    }

    public SmartCardViewPagerAdapter setScreenshotTip(String screenshotTip) {
        mScreenshotTip = screenshotTip;
        return this;
    }

    /**
     * Stores the caller's list by reference, so later calls to setSmartCardModel clear and refill
     * that same list.
     */
    public SmartCardViewPagerAdapter setCardModels(List<CardModel> cardModels) {
        this.cardModels = cardModels;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Mutates the current list in place and does not call notifyDataSetChanged, so the pager sees
     * the single model only when it is next refreshed.
     */
    public SmartCardViewPagerAdapter setSmartCardModel(CardModel cardModel) {
        cardModels.clear();
        cardModels.add(cardModel);
        return this;
    }

    public SmartCardViewPagerAdapter setSmartCardFuncTip(String smartCardFuncTip) {
        // An empty or null custom tip is still accepted and results in the tip view being hidden.
        mCustomSmartCardFuncTip = true;
        mSmartCardFuncTip = smartCardFuncTip;
        return this;
    }

    public SmartCardViewPagerAdapter setSupportAccess(Boolean supportAccess) {
        // A null argument leaves both the field and the stored preference unchanged; a non-null
        // value is also persisted so instantiateItem's re-read returns it.
        if (supportAccess != null) {
            mIsSupportAccess = supportAccess;
            CardPreferences.saveSupportAccess(context, supportAccess);
        }
        return this;
    }

    public SmartCardViewPagerAdapter setSupportPay(Boolean supportPay) {
        if (supportPay != null) {
            mIsSupportPay = supportPay;
            CardPreferences.saveSupportPay(context, supportPay);
        }
        return this;
    }

    public SmartCardViewPagerAdapter setCardTitle(String cardTitle) {
        mCardTitle = cardTitle;
        return this;
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    public void setQrHeight(int qrHeight) {
        this.qrHeight = qrHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setShowScreenshotTip(boolean isShowScreenshotTip) {
        this.isShowScreenshotTip = isShowScreenshotTip;
        // Because getItemPosition returns POSITION_NONE, this notification makes the pager rebuild
        // every page with the new tip visibility.
        notifyDataSetChanged();
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setTestCallback(TestCallback testCallback) {
        this.testCallback = testCallback;
    }

    public void setTestPayCallback(TestPayCallback testPayCallback) {
        this.testPayCallback = testPayCallback;
    }

    public void setNeedRefreshAnim(boolean needRefreshAnim) {
        this.needRefreshAnim = needRefreshAnim;
    }

    @Override
    public int getCount() {
        return cardModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Decodes the bitmap off the main thread, then routes the decoded text to testQrCode or
     * testBarCode depending on the detected format, or shows a short toast when nothing decodes or
     * the bitmap is null.
     */
    private void test(Bitmap bitmap) {
        ThreadPool.Job job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                if (bitmap == null) {
                    return null;
                }
                return Decoder.getInstance().handleCodeFormPhoto(bitmap);
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {
            @Override
            public void onFutureDone(Future<Result> future) {
                Result rawResult = future.get();
                if (rawResult != null) {
                    String result = rawResult.getText();
                    boolean isQRCode = CodeUtils.isQrCode(rawResult);
                    if (isQRCode) {
                        if (testCallback != null)
                            testCallback.testQrCode(result);
                    } else {
                        if (testCallback != null)
                            testCallback.testBarCode(result);
                    }
                } else {
                    ToastManager.showToastShort(context, "未能扫描到二维码/条码");
                }
            }
        }, true);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Starts as the configured card height; pages with a non-empty handler item list switch it
        // to WRAP_CONTENT before the content is added.
        int calculateCardHeight = this.cardHeight;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_smart_card, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        // While a finger is on the list, the parent ScrollView is told not to intercept, so the
        // list scrolls itself; on ACTION_UP interception is allowed again. Returning false leaves
        // the list's own touch handling intact.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        final View headerView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_header, listView, false);
        final SmartCardExpandFunAdapter adapter = new SmartCardExpandFunAdapter(context);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        RelativeLayout.LayoutParams listViewParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        // Reset to zero for every page; only handler pages with items later push the list down by
        // the header height.
        listViewParams.topMargin = 0;

        final FrameLayout layoutImg = (FrameLayout) headerView.findViewById(R.id.layout_img);
        View noOpenTip = headerView.findViewById(R.id.no_open_tip);
        ViewGroup.LayoutParams params = noOpenTip.getLayoutParams();
        // The not-opened tip takes the full card height so it occupies the same space as the
        // hidden code area.
        params.height = calculateCardHeight;
        noOpenTip.setLayoutParams(params);

        ImageView icCard = (ImageView) view.findViewById(R.id.ic_card);
        TextView tvTitleCard = (TextView) view.findViewById(R.id.tv_title_card);
        final View layoutScreenshotTip = view.findViewById(R.id.layout_screenshot_tip);
        TextView tvScreenTip = (TextView) view.findViewById(R.id.tv_screenshot_tip);
        View btnKnow = view.findViewById(R.id.btn_know);

        final CardModel cardModel = cardModels.get(position);
        // Re-read here so that support flags saved elsewhere after construction are reflected on
        // every rebuilt page.
        mIsSupportAccess = CardPreferences.isSupportAccess(context);
        mIsSupportPay = CardPreferences.isSupportPay(context);
        if (null != cardModel) {
            ImageView imgBar = null;
            ImageView imgQr = null;

            final View cardContent;
            int showTipRes = 0;
            String barCode = null;
            String qrCode = null;
            // Position 0 is always treated as the user's own card; every other position is
            // rendered from the model's standalone handler.
            if (position == 0) {
                icCard.setImageResource(R.drawable.card_title_mine_icon);

                String tvCardTitle = "我的一卡通";
                if (!Utils.isNullString(mCardTitle)) {
                    tvCardTitle = mCardTitle;
                }
                tvTitleCard.setText(tvCardTitle);

                noOpenTip.setVisibility(View.GONE);
                layoutImg.setVisibility(View.VISIBLE);

                String smartCardKey = cardModel.getSmartCardKey();
                smartCardKey = SmartCardUtils.createKeyTOTP(smartCardKey);
                // Worked cases: access and pay both true or only pay true give the layout with a
                // barcode; only access gives the QR-only layout and no barcode; neither shows the
                // not-opened tip, hides the code area, leaves showTipRes at 0 and turns the
                // screenshot tip off.
                if (mIsSupportAccess && mIsSupportPay) {
                    cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    showTipRes = R.string.show_smart_card_to_pay_or_access;
                    imgBar = (ImageView) cardContent.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, smartCardKey);
                } else if (mIsSupportAccess) {
                    cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    showTipRes = R.string.show_smart_card_to_access;
                } else if (mIsSupportPay) {
                    cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    showTipRes = R.string.show_smart_card_to_pay;
                    imgBar = (ImageView) cardContent.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, smartCardKey);
                } else {
                    cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    noOpenTip.setVisibility(View.VISIBLE);
                    layoutImg.setVisibility(View.GONE);
                    // This writes the shared field, so the screenshot tip stays off for later
                    // rebuilds until setShowScreenshotTip(true) is called again.
                    isShowScreenshotTip = false;
                }
                imgQr = (ImageView) cardContent.findViewById(R.id.img_qr);
                // The QR string is built in all four branches, including the one where the code
                // area is hidden.
                qrCode = SmartCardUtils.getQrCode(context, smartCardKey, cardModel.getSmartCardHandlers(), mIsSupportAccess, mIsSupportPay);
                layoutScreenshotTip.setVisibility(isShowScreenshotTip ? View.VISIBLE : View.GONE);
                if (!Utils.isNullString(mScreenshotTip)) {
                    tvScreenTip.setText(mScreenshotTip);
                }
                TextView tvSmartCartFuncTip = (TextView) cardContent.findViewById(R.id.tv_smart_cart_func_tip);
                // With a custom tip its emptiness alone decides visibility; otherwise the tip
                // shows only when a support-based string was chosen, so it is hidden when neither
                // access nor pay is supported.
                if (mCustomSmartCardFuncTip) {
                    tvSmartCartFuncTip.setText(mSmartCardFuncTip);
                    tvSmartCartFuncTip.setVisibility(Utils.isNullString(mSmartCardFuncTip) ? View.GONE : View.VISIBLE);

                } else {
                    tvSmartCartFuncTip.setVisibility(View.VISIBLE);
                    if (showTipRes != 0) {
                        tvSmartCartFuncTip.setVisibility(View.VISIBLE);
                        tvSmartCartFuncTip.setText(showTipRes);
                    } else {
                        tvSmartCartFuncTip.setVisibility(View.GONE);
                    }
                }
                TextView tvSmartCartRefreshTip = (TextView) cardContent.findViewById(R.id.tv_smart_cart_refresh_tip);
                // The refresh tip follows the function tip's visibility, so both appear or
                // disappear together.
                tvSmartCartRefreshTip.setVisibility(tvSmartCartFuncTip.getVisibility());
                tvSmartCartRefreshTip.setText(Html.fromHtml(context.getString(R.string.smart_card_refresh_tip)));
                tvSmartCartRefreshTip.setMovementMethod(LinkMovementMethod.getInstance());
                tvSmartCartRefreshTip.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                CharSequence text = tvSmartCartRefreshTip.getText();
                // The HTML-parsed text is expected to carry URLSpans; clearSpans also drops any
                // other spans from the HTML, leaving only the replacement click spans on the same
                // ranges.
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) tvSmartCartRefreshTip.getText();
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.clearSpans();
                    // Replace link spans with ones that trigger a refresh instead of opening a URL
                    for (URLSpan url : urls) {
                        UrlSpan urlSpan = new UrlSpan();
                        style.setSpan(urlSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tvSmartCartRefreshTip.setText(style);

                }
            } else {
                // The resolved handler is written back onto the model, so later reads and the JSON
                // sent to the landscape screens carry it.
                SmartCardHandler businessHandler = SmartCardModuleController.getBusinessHandler(cardModel.getStandaloneHandler(), false);
                cardModel.setStandaloneHandler(businessHandler);

                icCard.setImageResource(R.drawable.card_title_key_icon);
                noOpenTip.setVisibility(View.GONE);
                layoutScreenshotTip.setVisibility(View.GONE);
                // A null handler leaves this page with only the title icon and no content, QR
                // code, or click targets on the codes.
                if (null != businessHandler) {
                    tvTitleCard.setText(businessHandler.getTitle());
                    qrCode = SmartCardUtils.getExtendQrCode(businessHandler);
                    List<SmartCardHandlerItem> items = businessHandler.getItems();
                    if (CollectionUtils.isNotEmpty(items)) {
                        // Worked example: the list is offset by the header-height dimension and
                        // gets 24dp of bottom margin, converted to pixels for the current density.
                        listViewParams.topMargin = (int) context.getResources().getDimension(R.dimen.smart_card_header_height);
                        listViewParams.bottomMargin = DensityUtils.dp2px(context, 24);

                        cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_qr_and_list_img_content, layoutImg, false);
                        imgQr = (ImageView) cardContent.findViewById(R.id.img_qr);

                        adapter.setItems(items);
                        listView.setOnItemClickListener(new OnMildItemClickListener() {
                            @Override
                            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Offset by one for the list header view
                                final SmartCardHandlerItem item = adapter.getItem(position - 1);
                                if (null != item) {
                                    Router.open(context, item.getRouterUrl());
                                }
                            }
                        });
                        calculateCardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        cardContent = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                        imgQr = (ImageView) cardContent.findViewById(R.id.img_qr);
                    }
                } else {
                    cardContent = null;
                    qrCode = null;
                }
                // Only non-primary pages can trigger this one-time fade; the primary page never
                // uses it.
                if (isFirst) {
                    isFirst = false;
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    view.startAnimation(anim);
                }
            }
            // Applied on every page so that the zero top margin, or the header offset, actually
            // takes effect.
            listView.setLayoutParams(listViewParams);
            if (cardContent != null) {
                View layoutQr = cardContent.findViewById(R.id.layout_qr);
                if (layoutQr != null) {
                    ViewGroup.LayoutParams layoutParams = layoutQr.getLayoutParams();
                    // Only layouts that contain a layout_qr view are resized; the width comes from
                    // qrHeight.
                    layoutParams.width = qrHeight;
                    layoutQr.setLayoutParams(layoutParams);
                }
                if (imgBar != null) {
                    ViewGroup.LayoutParams layoutBarParams = imgBar.getLayoutParams();
                    layoutBarParams.height = barHeight;
                    imgBar.setLayoutParams(layoutBarParams);
                }
                // Card content fills the width and uses either cardHeight or WRAP_CONTENT for
                // height, as chosen above.
                layoutImg.addView(cardContent, ViewGroup.LayoutParams.MATCH_PARENT, calculateCardHeight);
            }
            final ImageView finalImgBar = imgBar;
            final String finalBarCode = barCode;
            final ImageView finalImgQr = imgQr;
            final String finalQrCode = qrCode;

            // Codes are drawn once the image views have been measured
            layoutImg.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so the codes are generated once
                            // per page build rather than on every frame.
                            layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The barcode bitmap is sized to the measured image view, so it is
                            // skipped if the view has not been laid out with a positive size.
                            if (finalImgBar != null && !TextUtils.isEmpty(finalBarCode) && finalImgBar.getWidth() > 0 && finalImgBar.getHeight() > 0) {
                                Bitmap bitmap = Encoder.createBarcode(finalBarCode, finalImgBar.getWidth(), finalImgBar.getHeight(), false);
                                finalImgBar.setImageBitmap(bitmap);
                                if (needRefreshAnim)
                                    finalImgBar.startAnimation(fadeIn);
                            }

                            if (finalImgQr != null && !TextUtils.isEmpty(finalQrCode)) {
                                // Unlike the barcode, the QR bitmap does not depend on the view's
                                // measured size, so it is drawn whenever a view and a non-empty
                                // string exist.
                                Bitmap bitmap = Encoder.createQRCodeBitmap(finalQrCode, 400, 0, false, null, 0, false);
                                finalImgQr.setImageBitmap(bitmap);
                                if (needRefreshAnim)
                                    finalImgQr.startAnimation(fadeIn);
                            }

                            needRefreshAnim = false;
                            // Returning true lets the current frame draw with the new bitmaps.
                            return true;
                        }
                    }
            );

            btnKnow.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Dismissing the tip goes through setShowScreenshotTip, which rebuilds all
                    // pages with the tip hidden.
                    setShowScreenshotTip(false);
                }
            });
            if (imgBar != null) {
                imgBar.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Opens the landscape barcode screen with the card model serialized to
                        // JSON and the same barcode string that this page drew.
                        SmartCardBarCodeLandscapeActivity.actionActivityForResult(
                                context,
                                GsonHelper.toJson(cardModel),
                                finalBarCode,
                                1);
                    }
                });
            }

            if (imgQr != null) {
                imgQr.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        SmartCardQrCodeLandscapeActivity.actionActivityForResult(
                                context,
                                GsonHelper.toJson(cardModel),
                                finalQrCode,
                                1);
                    }
                });
            }

            // Debug-only hooks: tapping the card icon regenerates the barcode and tapping the
            // title regenerates the QR code, and each bitmap is fed to test() for round-trip
            // decoding.
            if (StaticUtils.isDebuggable()) {
                if (null != testCallback) {
                    icCard.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (
                                    finalImgBar != null &&
                                            !TextUtils.isEmpty(finalBarCode) &&
                                            finalImgBar.getWidth() > 0 &&
                                            finalImgBar.getHeight() > 0) {
                                Bitmap bitmap = Encoder.createBarcode(
                                        finalBarCode,
                                        finalImgBar.getWidth(),
                                        finalImgBar.getHeight(),
                                        false);
                                test(bitmap);
                            }
                        }
                    });

                    tvTitleCard.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (
                                    finalImgQr != null &&
                                            !TextUtils.isEmpty(finalQrCode)
                                       ) {
                                Bitmap bitmap = Encoder.createQRCodeBitmap(
                                        finalQrCode,
                                        400,
                                        0,
                                        false,
                                        null,
                                        0,
                                        false);
                                test(bitmap);
                            }
                        }
                    });
                }
            }

            // In debuggable builds with a pay callback, the hidden verify buttons are shown and
            // pass the raw code strings to the callback when they are non-empty.
            if (StaticUtils.isDebuggable()) {
                if (null != testPayCallback) {
                    View btn_test_verify_barcode = view.findViewById(R.id.btn_test_verify_barcode);
                    View btn_test_verify_qrcode = view.findViewById(R.id.btn_test_verify_qrcode);
                    btn_test_verify_barcode.setVisibility(View.VISIBLE);
                    btn_test_verify_qrcode.setVisibility(View.VISIBLE);

                    btn_test_verify_barcode.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (!TextUtils.isEmpty(finalBarCode)) {
                                testPayCallback.testPayVerifyBarCode(finalBarCode);
                            }
                        }
                    });

                    btn_test_verify_qrcode.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (!TextUtils.isEmpty(finalQrCode)) {
                                testPayCallback.testPayVerifyQrCode(finalQrCode);
                            }
                        }
                    });
                }
            }

        }
        // The page view itself is the key object returned to the pager, which matches the identity
        // check in isViewFromObject.
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ActivityCallback activityCallback;

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so each notifyDataSetChanged destroys and
        // re-instantiates all pages, which regenerates codes and re-reads preferences.
        return POSITION_NONE;
    }

    /**
     * Click span for the refresh tip's links that calls activityCallback.onRefresh instead of
     * navigating; it does nothing when no callback is set.
     */
    public class UrlSpan extends ClickableSpan {

        /**
         * Private, so instances are only created inside this adapter when the tip's link spans are
         * rewritten.
         */
        private UrlSpan() {
        }

        @Override
        public void onClick(View widget) {
            if (null != activityCallback) {
                activityCallback.onRefresh();
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // The default link styling from the superclass is applied first, then the colour is
            // overridden and the underline is removed.
            super.updateDrawState(ds);
            int color = context.getResources().getColor(R.color.sdk_color_099);
            ds.setColor(color);
            ds.setUnderlineText(false); //去掉下划线
        }
    }

    /**
     * Implemented by the host to regenerate the card when the user taps the refresh link.
     */
    public interface ActivityCallback {
        void onRefresh();
    }

    /**
     * Receives decoded text from test(), split by whether the decoded result is a QR code.
     */
    public interface TestCallback {
        public void testBarCode(String result);
        public void testQrCode(String result);
    }

    /**
     * Receives the raw barcode or QR string from the debug verify buttons.
     */
    public interface TestPayCallback {
        void testPayVerifyBarCode(String barcode);
        void testPayVerifyQrCode(String qrcode);
    }
}
