/*
 * Builds the pages of a ViewPager, one for each CardModel, each holding a ListView whose header
 * shows the card's QR code and, for some cards, a barcode. Page 0 is the user's own card: which
 * code images and tip appear depends on the access and pay flags from CardPreferences. Every later
 * page shows its card's standalone handler, and a tappable item list when that handler has items.
 * The height setters and the ScrollView feed layout sizes and touch handling into instantiateItem.
 * Code bitmaps are drawn once the views are measured. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged rebuilds all pages, which is how the screenshot tip
 * flag reaches the pages already shown.
 */
package com.taltevo.android.card.adapter;

import com.taltevo.android.vendor.modual.card.adapter.SmartCardExpandFunAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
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

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.card.CardPreferences;
import com.taltevo.android.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.card.module.SmartCardModuleController;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SmartCardViewPagerAdapter extends PagerAdapter {

    /**
     * Used for inflation, preferences, routing and toasts, so it must stay valid for as long as
     * pages can be built.
     */
    private Context context;
    private List<CardModel> cardModels;
    /**
     * Cleared by the first page built at a position other than 0, so only that page fades in
     * during the adapter's lifetime.
     */
    private boolean isFirst = true;
    /**
     * Starts false, and the no-access, no-pay branch forces it back to false, so the tip stays
     * hidden until a later setShowScreenshotTip(true).
     */
    private boolean isShowScreenshotTip;
    /**
     * The outer scroller whose touch interception each page's ListView switches off while a
     * gesture is in progress.
     */
    private ScrollView scrollView;

    /**
     * The three sizes are in pixels and stay 0 until their setters run. Pages built before that
     * get 0-sized code areas, and the setters alone do not rebuild existing pages.
     */
    private int qrHeight;
    private int barHeight;
    private int cardHeight;

    /**
     * Optional receiver for decoded code text, wired up only when StaticUtils.isDebuggable() is
     * true at the time a page is built.
     */
    private TestCallback testCallback;

    public SmartCardViewPagerAdapter(Context context, ScrollView scrollView) {
        cardModels = new ArrayList<>();
        this.context = context;
        this.scrollView = scrollView;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list change what
     * getCount and instantiateItem see. The call to notifyDataSetChanged rebuilds every page.
     */
    public void setCardModels(List<CardModel> cardModels) {
        this.cardModels = cardModels;
        notifyDataSetChanged();
    }

    /**
     * Swaps the whole list for this single model, which then becomes position 0 and so gets the
     * main-card layout. The ViewPager is not notified here.
     */
    public void setSmartCardModel(CardModel smartCardModel) {
        this.cardModels.clear();
        this.cardModels.add(smartCardModel);
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setQrHeight(int qrHeight) {
        this.qrHeight = qrHeight;
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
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
     * Returning POSITION_NONE makes the ViewPager destroy and re-instantiate each live page on
     * every notifyDataSetChanged, instead of keeping the old views.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A local copy, because the list-item branch replaces it with WRAP_CONTENT for that page
        // alone and the field must keep the fixed height.
        int cardHeight = this.cardHeight;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_smart_card, container, false);

        ListView listView = (ListView) view.findViewById(R.id.list_view);

        // While a finger is down or moving, the outer ScrollView is told not to steal the gesture,
        // so the ListView can scroll. On ACTION_UP interception is allowed again. Returning false
        // leaves the ListView's own touch handling untouched.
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

        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_header, listView, false);
        SmartCardExpandFunAdapter adapter = new SmartCardExpandFunAdapter(context);
        // The header is added before setAdapter, so ListView positions count it. Index 0 is the
        // header and adapter items start at index 1.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // The cast assumes the ListView's parent in layout_smart_card is a RelativeLayout. The
        // margin is reset to 0 here and raised only in the item-list branch, and the change takes
        // effect when setLayoutParams runs further down.
        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.topMargin = 0;

        FrameLayout layoutImg = (FrameLayout) headerView.findViewById(R.id.layout_img);
        View noOpenTipView = headerView.findViewById(R.id.no_open_tip);

        ViewGroup.LayoutParams noOpenParams = noOpenTipView.getLayoutParams();
        // The not-open tip takes the full card height, so it fills the same space the code images
        // would.
        noOpenParams.height = cardHeight;
        noOpenTipView.setLayoutParams(noOpenParams);

        ImageView iconImg = (ImageView) view.findViewById(R.id.ic_card);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title_card);
        View screenshotTipView = view.findViewById(R.id.layout_screenshot_tip);
        View btnKnow = view.findViewById(R.id.btn_know);

        View v = null;
        ImageView imgBar = null, imgQr = null;
        String barCode = null, qrCode = null;

        CardModel cardModel = cardModels.get(position);
        boolean isCanAccess = CardPreferences.isSupportAccess(context);
        boolean isCanPay = CardPreferences.isSupportPay(context);
        if (cardModel != null) {
            if (position == 0) {
                iconImg.setImageResource(R.drawable.card_title_mine_icon);
                titleTv.setText("我的一卡通");
                noOpenTipView.setVisibility(View.GONE);
                // One key is derived from the card's smart card key and then fed to both the
                // barcode and the QR code generators.
                String keyToTOTP = SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey());
                int tipResId = 0;
                // Access and pay give the barcode layout with the combined tip, pay alone gives
                // the same layout with the pay tip, access alone gives the QR-only layout, and
                // neither shows the not-open tip. In the "neither" case a QR-only view is still
                // inflated and its QR string still computed, but its container is GONE.
                if (isCanAccess && isCanPay) {
                    layoutImg.setVisibility(View.VISIBLE);
                    v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    imgBar = (ImageView) v.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, keyToTOTP);
                    tipResId = R.string.show_smart_card_to_pay_or_access;
                } else if (isCanAccess) {
                    layoutImg.setVisibility(View.VISIBLE);
                    v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    tipResId = R.string.show_smart_card_to_access;
                } else if (isCanPay) {
                    layoutImg.setVisibility(View.VISIBLE);
                    v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_main_img_content, layoutImg, false);
                    imgBar = (ImageView) v.findViewById(R.id.img_bar);
                    barCode = SmartCardUtils.getBarCode(context, keyToTOTP);
                    tipResId = R.string.show_smart_card_to_pay;
                } else {
                    v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                    // 用户没有开启支付门禁功能
                    noOpenTipView.setVisibility(View.VISIBLE);
                    layoutImg.setVisibility(View.GONE);
                    isShowScreenshotTip = false;
                }
                // Every branch above inflates a layout that is searched for img_qr here, so imgQr
                // and qrCode are set on page 0 whichever flags are on.
                imgQr = (ImageView) v.findViewById(R.id.img_qr);
                qrCode = SmartCardUtils.getQrCode(context, keyToTOTP, cardModel.getSmartCardHandlers(), isCanAccess, isCanPay);

                screenshotTipView.setVisibility(isShowScreenshotTip ? View.VISIBLE : View.GONE);

                TextView tvFuncTipView = (TextView) v.findViewById(R.id.tv_smart_cart_func_tip);
                tvFuncTipView.setVisibility(View.VISIBLE);
                // tipResId is still 0 only in the "neither" branch, and there the tip text view is
                // hidden.
                if (tipResId != 0) {
                    tvFuncTipView.setText(tipResId);
                } else {
                    tvFuncTipView.setVisibility(View.GONE);
                }
            } else {
                // The handler returned by SmartCardModuleController replaces the one stored on the
                // model, so later uses of cardModel, including the JSON sent on a QR tap, carry
                // that result.
                SmartCardHandler smartCardHandler = cardModel.getStandaloneHandler();
                smartCardHandler = SmartCardModuleController.getBusinessHandler(smartCardHandler, false);
                cardModel.setStandaloneHandler(smartCardHandler);
                iconImg.setImageResource(R.drawable.card_title_key_icon);
                noOpenTipView.setVisibility(View.GONE);
                screenshotTipView.setVisibility(View.GONE);
                // With a null handler, v and imgQr stay null, so the page shows only its icon and
                // an empty code area.
                if (smartCardHandler != null) {
                    titleTv.setText(smartCardHandler.getTitle());
                    qrCode = SmartCardUtils.getExtendQrCode(smartCardHandler);
                    List<SmartCardHandlerItem> items = smartCardHandler.getItems();
                    if (CollectionUtils.isNotEmpty(items)) {
                        v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_qr_and_list_img_content, layoutImg, false);
                        // A page with items uses content height, and its list is pushed down by
                        // the header-height dimension with a 24dp bottom margin.
                        cardHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.smart_card_header_height);
                        layoutParams.bottomMargin = WidgetUtils.dp2px(context, 24);
                        imgQr = (ImageView) v.findViewById(R.id.img_qr);

                        adapter.setItems(items);
                        listView.setOnItemClickListener(new OnMildItemClickListener() {
                            @Override
                            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Subtracts the header count because ListView positions include
                                // the header. With one header, tapping the first item gives
                                // position 1, which maps to adapter index 0.
                                SmartCardHandlerItem item = adapter.getItem(position - listView.getHeaderViewsCount());
                                if (item != null) {
                                    Router.open(context, item.getRouterUrl());
                                }
                            }
                        });

                    } else {
                        v = LayoutInflater.from(context).inflate(R.layout.layout_smart_card_only_qr_img_content, layoutImg, false);
                        imgQr = (ImageView) v.findViewById(R.id.img_qr);
                    }
                }

                // fade in only once
                if (isFirst) {
                    isFirst = false;
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    view.startAnimation(animation);
                }
            }

            // Copies that stay fixed once made, so the anonymous listeners below can capture them,
            // since the originals are reassigned above.
            ImageView finalImgBar = imgBar;
            ImageView finalImgQr = imgQr;
            String finalBarCode = barCode;
            String finalQrCode = qrCode;

            listView.setLayoutParams(layoutParams);

            //动态设置二维码和条码布局的尺寸
            if (v != null) {
                View layoutQr = v.findViewById(R.id.layout_qr);
                if (layoutQr != null) {
                    ViewGroup.LayoutParams params = layoutQr.getLayoutParams();
                    // qrHeight is applied as the width of the QR box. Layouts without layout_qr
                    // skip this step.
                    params.width = qrHeight;
                    layoutQr.setLayoutParams(params);
                }
                if (finalImgBar != null) {
                    ViewGroup.LayoutParams params = finalImgBar.getLayoutParams();
                    params.height = barHeight;
                    finalImgBar.setLayoutParams(params);
                }
                // The inner view is added at full width and at cardHeight, which is the fixed card
                // height or WRAP_CONTENT for item-list pages.
                layoutImg.addView(v, RelativeLayout.LayoutParams.MATCH_PARENT, cardHeight);
            }

            // Code bitmaps are drawn on the first pre-draw, after layout, so the barcode can use
            // the measured size of its ImageView. The listener removes itself first so it runs
            // only once, and it returns true so that frame is still drawn.
            layoutImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (finalImgBar != null && !TextUtils.isEmpty(finalBarCode)) {
                        // A barcode whose view measured 0 in either direction is skipped and never
                        // drawn by this listener.
                        if (finalImgBar.getWidth() > 0 && finalImgBar.getHeight() > 0) {
                            Bitmap bitmap = Encoder.createBarcode(finalBarCode, finalImgBar.getWidth(), finalImgBar.getHeight(), false);
                            finalImgBar.setImageBitmap(bitmap);
                        }
                    }

                    if (finalImgQr != null && !TextUtils.isEmpty(finalQrCode)) {
                        // The QR bitmap uses a fixed 400 size, whatever size the view measured.
                        Bitmap bitmap = Encoder.createQRCodeBitmap(finalQrCode, 400, 0, false, null, 0, false);
                        finalImgQr.setImageBitmap(bitmap);
                    }
                    return true;
                }
            });

            btnKnow.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Goes through setShowScreenshotTip, so every page is rebuilt with the tip
                    // hidden.
                    setShowScreenshotTip(false);
                }
            });

            if (finalImgBar != null) {
                finalImgBar.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Opens the landscape barcode screen with request code 1, passing the card
                        // as JSON and the same barcode string shown here.
                        SmartCardBarCodeLandscapeActivity.actionActivityForResult(context, GsonHelper.toJson(cardModel), finalBarCode, 1);
                    }
                });
            }
            if (finalImgQr != null) {
                finalImgQr.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        SmartCardQrCodeLandscapeActivity.actionActivityForResult(context, GsonHelper.toJson(cardModel), finalQrCode, 1);
                    }
                });
            }

            // Both gated listeners re-encode the current code and decode it again through test, so
            // the callback receives what a scanner reads from this bitmap.
            if (StaticUtils.isDebuggable() && testCallback != null) {
                iconImg.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (finalImgBar != null && !TextUtils.isEmpty(finalBarCode)) {
                            if (finalImgBar.getWidth() > 0 && finalImgBar.getHeight() > 0) {
                                Bitmap bitmap = Encoder.createBarcode(finalBarCode, finalImgBar.getWidth(), finalImgBar.getHeight(), false);
                                test(bitmap);
                            }
                        }
                    }
                });
                titleTv.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (finalImgQr != null && !TextUtils.isEmpty(finalQrCode)) {
                            Bitmap bitmap = Encoder.createQRCodeBitmap(finalQrCode, 400, 0, false, null, 0, false);
                            test(bitmap);
                        }
                    }
                });
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are not reused: the removed page is dropped, and a new one is inflated on the next
        // instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Because of POSITION_NONE, the notify call rebuilds every page. The new value reaches only
     * page 0, since later pages always hide the tip.
     */
    public void setShowScreenshotTip(boolean isShowScreenshotTip) {
        this.isShowScreenshotTip = isShowScreenshotTip;
        notifyDataSetChanged();
    }

    /**
     * Decodes the bitmap on the app thread pool and passes the text to the QR or barcode callback,
     * depending on what CodeUtils.isQrCode says of the result. A null bitmap or a failed decode
     * gives a null result and a short toast instead. testCallback is read again when the job
     * finishes, so clearing it in the meantime drops the text.
     */
    private void test(final Bitmap bitmap) {
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                Result result = null;
                if (bitmap != null) {
                    Decoder.getInstance();
                    result = Decoder.getInstance().handleCodeFormPhoto(bitmap);
                }
                return result;
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {
            @Override
            public void onFutureDone(Future<Result> future) {
                Result result = future.get();
                if (result != null) {
                    String text = result.getText();
                    if (CodeUtils.isQrCode(result)) {
                        if (testCallback != null) {
                            testCallback.testQrCode(text);
                        }
                    } else {
                        if (testCallback != null) {
                            testCallback.testBarCode(text);
                        }
                    }
                } else {
                    ToastManager.showToastShort(context, "未能扫描到二维码/条码");
                }
            }
        }, true);
    }

    /**
     * Receives the decoded text, split by whether the decoded result counts as a QR code or a
     * barcode.
     */
    public interface TestCallback {
        void testQrCode(String qrCode);
        void testBarCode(String barCode);
    }

    /**
     * Takes effect only for pages built afterwards, because instantiateItem checks it when it
     * wires the icon and title click listeners.
     */
    public void setTestCallback(TestCallback testCallback) {
        this.testCallback = testCallback;
    }
}
