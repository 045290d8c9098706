package com.taltevo.android.browser.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.browser.navigator.MenuConfig;
import com.taltevo.android.browser.navigator.MenuController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.rest.common.TrueOrFalseFlag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The browser screen: shows the page of the url it was started with (UrlHandler.KEY_URL) in a
 * WebViewFragment, a new url given to it replacing the page. It asks for the permissions that the
 * page's APIs need (PermissionEvent) and tells them when one was granted.
 */
public class WebViewActivity extends BaseFragmentActivity {
    private static final String KEY_DISPLAY_NAME = "displayName";
    private static final String FRAGMENT_ARG_DISPLAY_NAME = "key_display_name";

    private WebViewFragment mFragment;
    private int mContainerId;
    private MenuController mMenuController;
    private boolean mMenuVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMenuController = new MenuController(this);
        FrameLayout container = new FrameLayout(this);
        mContainerId = View.generateViewId();
        container.setId(mContainerId);
        setContentView(container);
        EventBus.getDefault().register(this);
        showPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        String url = intent.getStringExtra(UrlHandler.KEY_URL);
        if (url == null) {
            finish();
            return;
        }
        byte declareFlag = intent.getByteExtra(UrlHandler.KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode());
        String displayName = intent.getStringExtra(KEY_DISPLAY_NAME);
        mFragment = WebViewFragment.newInstance(url, null, false, true, declareFlag);
        mFragment.getArguments().putString(FRAGMENT_ARG_DISPLAY_NAME, displayName);
        if (displayName != null) {
            setTitle(displayName);
        }
        getSupportFragmentManager().beginTransaction().replace(mContainerId, mFragment).commitAllowingStateLoss();
    }

    /**
     * The title bar's background grows opaque as the page scrolls under it.
     */
    public void updateNavigatorByAlpha(int alpha) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable((alpha << 24) | 0xFFFFFF));
        }
    }

    /**
     * The page's own menu: kept in the overflow, or (replaceMenus) shown as action items.
     */
    public void configMenus(List<MenuConfig> menuConfigs) {
        mMenuController.configMenus(menuConfigs);
    }

    public void replaceMenus(List<MenuConfig> menuConfigs) {
        mMenuController.replaceMenus(menuConfigs);
    }

    public void showMenu() {
        mMenuVisible = true;
        invalidateOptionsMenu();
    }

    public void hideMenu() {
        mMenuVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return mMenuVisible && mMenuController.createOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            mMenuController.onMenuOpened(menu);
        }
        return super.onMenuOpened(featureId, menu);
    }

    public void showNavigationBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideNavigationBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        String permission;
        switch (event.requestCode) {
            case 1:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case 2:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case 4:
                permission = Manifest.permission.CAMERA;
                break;
            default:
                return;
        }
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new PermissionGrantedEvent(event.requestCode));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, event.requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new PermissionGrantedEvent(requestCode));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = mFragment;
        if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).canGoBack()) {
            ((WebViewFragment) fragment).onBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mMenuController.onDestroy();
    }
}
