/*
 * Builds the activity's options menu from lists of MenuConfig, using a bundled drawable when an
 * image code matches a known icon and otherwise downloading the image from a URL with Glide.
 * configMenus and replaceMenus pick which list is active and call invalidateOptionsMenu so the
 * activity rebuilds the menu, which leads back into createOptionsMenu. Each click on an item built
 * here is sent as a local broadcast carrying the item's position. Drawables made from downloaded
 * bitmaps are kept so that onDestroy can recycle their bitmaps.
 */
package com.taltevo.android.browser.navigator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MenuController {

    /**
     * The default menu group id.
     */
    private int mDefaultGroupId = 0;

    /**
     * The custom menu group id.
     */
    private int mCustomGroupId = 1;

    /**
     * Edge length in pixels of the square that each downloaded icon bitmap is scaled to, computed
     * once from 32dp.
     */
    private int drawableSize = WidgetUtils.dp2px(TaltevoApp.getContext(), 32);

    /**
     * Items shown in the toolbar when there is room; each of configMenus and replaceMenus empties
     * one list and installs the other, so normally only one of the two lists has entries.
     */
    private List<MenuConfig> mMenuConfigs = new ArrayList<>();
    /**
     * Items added without a show-as-action setting; used only when mMenuConfigs is empty.
     */
    private List<MenuConfig> mOverflowMenuConfigs = new ArrayList<>();

    /**
     * Selects the transparent-toolbar icons and alphaImage URLs, but only on the next menu
     * rebuild.
     */
    private boolean mIsToolbarTransparent = false;

    /**
     * Drawables owned by this controller until onDestroy recycles their bitmaps.
     */
    private ArrayList<BitmapDrawable> mBitmapDrawables = new ArrayList<>();

    private Activity mActivity;

    public MenuController(Activity activity) {
        mActivity = activity;
    }

    public void setToolbarTransparent(boolean isToolbarTransparent) {
        mIsToolbarTransparent = isToolbarTransparent;
    }

    /**
     * The caller's list is stored itself rather than copied, so a later replaceMenus call, which
     * clears this list, also empties the caller's list; a null argument leaves everything
     * unchanged.
     */
    public void configMenus(List<MenuConfig> menuConfigs) {
        if (menuConfigs != null) {
            mMenuConfigs.clear();
            mOverflowMenuConfigs = menuConfigs;

            mActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Mirrors configMenus: clears the overflow list, stores the caller's list as the toolbar list
     * and triggers a rebuild.
     */
    public void replaceMenus(List<MenuConfig> menuConfigs) {
        if (menuConfigs != null) {
            mOverflowMenuConfigs.clear();
            mMenuConfigs = menuConfigs;
            mActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Default menu items are not added.
     */
    private void addDefaultMenu(Menu menu) {
    }

    /**
     * The toolbar list takes precedence and the overflow list is read only when the toolbar list
     * is null or empty; returns true if items were added and false if both lists were empty, which
     * the caller can pass on as the result of onCreateOptionsMenu.
     */
    public boolean createOptionsMenu(Menu menu) {
        boolean flag = false;
        if (mMenuConfigs != null && mMenuConfigs.size() > 0) {
            int index = 0;
            for (MenuConfig config: mMenuConfigs) {
                // The item id is the zero-based position in the list, for example 2 for the third
                // config, and the click listener broadcasts this id as "index".
                MenuItem item = menu.add(mCustomGroupId, index, 0, config.title).setOnMenuItemClickListener(mMenuItemClickListener);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                MenuDefaultIcon icon = MenuDefaultIcon.fromMenuCode(config.image);
                if (icon != null) {
                    // An alpha id of 0 means the icon has no transparent variant, so the regular
                    // id is used; the chosen id is applied only when the toolbar is transparent.
                    int resId = icon.getResIdForAlphaToolbar() == 0 ? icon.getResId() : icon.getResIdForAlphaToolbar();
                    Drawable drawable = ContextCompat.getDrawable(mActivity, mIsToolbarTransparent ? resId : icon.getResId());
                    item.setIcon(drawable);
                } else {
                    // An image string that matches no icon code is treated as a URL; in
                    // transparent mode alphaImage is loaded instead of image.
                    loadMenuIcon(item, mIsToolbarTransparent ? config.alphaImage : config.image);
                }

                index ++;
            }

            flag = true;
        } else if (mOverflowMenuConfigs != null && mOverflowMenuConfigs.size() > 0) {
            int index = 0;
            for (MenuConfig config: mOverflowMenuConfigs) {
                MenuItem item = menu.add(mCustomGroupId, index, 0, config.title).setOnMenuItemClickListener(mMenuItemClickListener);

                OverflowMenuDefaultIcon icon = OverflowMenuDefaultIcon.fromOverflowMenuCode(config.image);
                // Falls back to loading config.image as a URL when the code is unknown or its
                // resource id is not positive.
                if (icon != null && icon.getResId() > 0) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, icon.getResId());
                    item.setIcon(drawable);
                } else {
                    loadMenuIcon(item, config.image);
                }

                index ++;
            }
            // addDefaultMenu adds nothing, so the overflow menu holds only the configured items.
            addDefaultMenu(menu);
            flag = true;
        }
        return flag;
    }

    public void onMenuOpened(Menu menu) {
        ToolBarUtils.setOptionalIconsVisible(menu);
    }

    /**
     * Loads asynchronously, so the item first appears without an icon and gets one when the bitmap
     * arrives; a null or empty URL leaves the item with no icon.
     */
    private void loadMenuIcon(final MenuItem menuItem, String url) {
        if (!Utils.isNullString(url)) {
            Glide.with(TaltevoApp.getContext())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // The callback can arrive after onDestroy; a missing or recycled
                            // bitmap is skipped so it never reaches the menu.
                            if (resource == null || resource.isRecycled()) {
                                return;
                            }

                            // Scaled to a fixed square, so non-square images are stretched rather
                            // than cropped.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, drawableSize, drawableSize, true);
                            if (bitmap == null || bitmap.isRecycled()) {
                                return;
                            }

                            BitmapDrawable drawable = new BitmapDrawable(TaltevoApp.getContext().getResources(), bitmap);
                            menuItem.setIcon(drawable);

                            // Recorded so onDestroy can free the scaled bitmap later.
                            mBitmapDrawables.add(drawable);
                        }
                    });

        }
    }

    /**
     * Recycles every stored bitmap and empties the list; after this the menu must not draw those
     * icons again.
     */
    public void onDestroy() {
        while (!mBitmapDrawables.isEmpty()) {
            BitmapDrawable drawable = mBitmapDrawables.remove(0);
            drawable.getBitmap().recycle();
        }
    }

    private MenuItem.OnMenuItemClickListener mMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Every item built by this controller uses mCustomGroupId (1), so its clicks take the
            // broadcast branch.
            if (item.getGroupId() == mDefaultGroupId) {
                ToastManager.show(mActivity, "默认菜单点击事件回调...");
            } else {
                // Receivers of this local action get the item id under "index"; returning true
                // marks the click as consumed.
                Intent i = new Intent("com.taltevo.android.fcvcpark.localaction.webview_menu_click");
                i.putExtra("index", item.getItemId());
                LocalBroadcastManager.getInstance(TaltevoApp.getContext()).sendBroadcast(i);
            }
            return true;
        }
    };


}
