/*
 * Hosts one WebViewFragment in a frame whose id survives recreation. Each start or new intent
 * builds a fresh page from the intent's url and replaces the old one. Page APIs drive the title
 * bar and its menu through the public methods, and the menu's visibility is read back when the
 * menu is rebuilt. Permission requests, activity results and the back key are passed between the
 * system and the page, some of them through EventBus events.
 */
package com.taltevo.android.browser.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.utils.PermissionUtils;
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
    /**
     * Intent extra holding the title to show; it is also copied into the page's arguments under
     * FRAGMENT_ARG_DISPLAY_NAME.
     */
    private static final String KEY_DISPLAY_NAME = "displayName";
    private static final String FRAGMENT_ARG_DISPLAY_NAME = "key_display_name";
    /**
     * Saved-state key for the container's id, so a restored fragment finds a view with the id it
     * was attached to.
     */
    private static final String KEY_CONTAINER_ID = "containerId";

    private WebViewFragment mFragment;
    private int mContainerId;
    private MenuController mMenuController;
    /**
     * Read in onCreateOptionsMenu; the page changes it through showMenu and hideMenu.
     */
    private boolean mMenuVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMenuController = new MenuController(this);
        FrameLayout container = new FrameLayout(this);
        // A recreated screen reuses the saved id; a first start, or saved state without the key,
        // gets a new one.
        mContainerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId()) : View.generateViewId();
        container.setId(mContainerId);
        setContentView(container);
        // Also runs on recreation, so the page is built again from the intent and replaces any
        // restored fragment.
        showPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so a later recreation shows this url and not the first one.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        String url = intent.getStringExtra(UrlHandler.KEY_URL);
        // Without a url there is nothing to show, so the screen closes.
        if (url == null) {
            finish();
            return;
        }
        // The declare flag is passed to the page; when the intent has none it is FALSE.
        byte declareFlag = intent.getByteExtra(UrlHandler.KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode());
        String displayName = intent.getStringExtra(KEY_DISPLAY_NAME);
        mFragment = WebViewFragment.newInstance(url, null, false, true, declareFlag);
        // The title is put into the arguments bundle that newInstance made, before the fragment is
        // attached.
        mFragment.getArguments().putString(FRAGMENT_ARG_DISPLAY_NAME, displayName);
        if (displayName != null) {
            setTitle(displayName);
        }
        // Allowing state loss lets a new intent that arrives after the state was saved still
        // replace the page without throwing.
        getSupportFragmentManager().beginTransaction().replace(mContainerId, mFragment).commitAllowingStateLoss();
    }

    /**
     * The page's scroll would fade the title bar only in the alpha styles of EhNavigatorStyle,
     * which no page of this screen asks for: the default bar keeps its colour and its title.
     */
    public void updateNavigatorByAlpha(int alpha) {
    }

    /**
     * The page's own menu: kept in the overflow, or (replaceMenus) shown as action items.
     */
    public void configMenus(List<MenuConfig> menuConfigs) {
        // Both calls only hand the list to MenuController, which keeps the menus; the menu is
        // drawn in onCreateOptionsMenu.
        mMenuController.configMenus(menuConfigs);
    }

    public void replaceMenus(List<MenuConfig> menuConfigs) {
        mMenuController.replaceMenus(menuConfigs);
    }

    /**
     * invalidateOptionsMenu rebuilds the menu, and onCreateOptionsMenu reads the flag set here.
     */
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
        // Returning false hides the whole menu, whatever MenuController holds.
        return mMenuVisible && mMenuController.createOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Only a real menu is passed to the controller; the framework's answer still comes from
        // super.
        if (menu != null) {
            mMenuController.onMenuOpened(menu);
        }
        return super.onMenuOpened(featureId, menu);
    }

    public void showNavigationBar() {
        // A screen with no action bar ignores show and hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideNavigationBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Only the three known request codes are handled; any other code returns without asking or
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        // the permissions that the API's own check (PermissionUtils) asks for
        String[] permissions;
        boolean granted;
        switch (event.requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION:
                permissions = PermissionUtils.PERMISSION_LOCATION;
                granted = PermissionUtils.hasPermissionForLocation(this);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                permissions = PermissionUtils.PERMISSION_STORAGE;
                granted = PermissionUtils.hasPermissionForStorage(this);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                permissions = PermissionUtils.PERMISSION_CAMERA;
                granted = PermissionUtils.hasPermissionForCamera(this);
                break;
            default:
                return;
        }
        // A permission already held is reported at once with the same event the system's answer
        // would give, so the page always waits for PermissionGrantedEvent.
        if (granted) {
            EventBus.getDefault().post(new PermissionGrantedEvent(event.requestCode));
        } else {
            // The system dialog's answer comes back through onRequestPermissionsResult with this
            // request code.
            ActivityCompat.requestPermissions(this, permissions, event.requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission posts nothing, and the page is not told of the denial.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result, as when the request was cancelled, posts nothing.
        if (grantResults.length > 0) {
            EventBus.getDefault().post(new PermissionGrantedEvent(requestCode));
        }
    }

    /**
     * The page's requests for a result (WebViewFragment.REQUEST_JS) and its file chooser's (888) are
     * handed to the page, as the home screen that also hosts it does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handed on as an event, and this screen does not read it.
        if (requestCode == WebViewFragment.REQUEST_JS) {
            EventBus.getDefault().post(new JsCallbackEvent(requestCode, resultCode, data));
        } else if (requestCode == 888) {
            EventBus.getDefault().post(new WebViewChooseFileResultEvent(requestCode, resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        // Holds the page that showPage put in last.
        Fragment fragment = mFragment;
        // a page that asked for the back key decides itself (DeviceApi); else the page's history
        // goes back a step (canGoBack does it), else the screen closes
        if (fragment instanceof WebViewFragment && (((WebViewFragment) fragment).onBackPressedInterceptSupport()
                || ((WebViewFragment) fragment).canGoBack())) {
            // The page consumed the key, or its history went back a step, so the screen stays.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored with the key that onCreate reads back.
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super, so the controller is released last.
        mMenuController.onDestroy();
    }
}
