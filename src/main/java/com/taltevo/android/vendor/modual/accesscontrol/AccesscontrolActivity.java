/*
 * Shows a door-access screen whose tabs come from a cached capability record: each enabled opening
 * method (QR code, Bluetooth, remote, face) becomes a tab backed by a fragment created on first
 * use. onCreate runs parseArguments, initView and verifyDisplay in that order, because tabs are
 * built from the capability flags and the first fragment is chosen from the first tab. The
 * fragment fields and fromFragment are shared by the initial display and the tab listener, which
 * hides the current fragment and shows or adds the chosen one. Activity results are passed on to
 * the Bluetooth or face fragment when it exists.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.FaceAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.LongRangeAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.WanglongBtFragment;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;

import java.util.ArrayList;
import java.util.List;

public class AccesscontrolActivity extends BaseFragmentActivity {

    /**
     * Intent extra read into curShowType by parseArguments; when the extra is absent the value
     * stays 0.
     */
    public static final String EXTRA_CUR_SHOW_TYPE = "curShowType";
    public final static int TYPE_NOTIFICATION = 1;      //通知栏跳转
    public final static int TYPE_ACTIVITY = 2;          //Activity页面跳转
    public static final String EXTRA_SOURCE = "intentSource";

    public final static int TYPE_SMART = 1;     //智能门禁
    public final static int TYPE_QR = 2;     //二维码门禁

    private Menu mMenu;

    /**
     * Tab ids stored with setId and compared in onTabSelected and verifyDisplay to pick a
     * fragment. An id is not a tab position: with QR disabled, the Bluetooth tab keeps id 1 but
     * sits at position 0.
     */
    private final int FRAGMENT_ID_QR = 0;
    private final int FRAGMENT_ID_BT = 1;
    private final int FRAGMENT_ID_LONGRANGE = 2;  //远程门禁
    private final int FRAGMENT_ID_FACE = 3;  //人脸门禁

    /**
     * Each fragment is created at most once and kept, so switching back to a tab reuses the same
     * instance and whatever state it holds.
     */
    private QrAccessFragment qrAccessFragment;//二维码
    private BtAccessFragment btAccessFragment;//蓝牙
    private LongRangeAccessFragment longRangeAccessFragment;//远程门禁
    private FaceAccessFragment faceAccessFragment;//人脸门禁
    private WanglongBtFragment wanglongBtFragment;

    //标识当前显示的Fragment
    private Fragment fromFragment;
    private ZLTabLayout mTabLayout;
    private int curShowType = 0;

    /**
     * The context is cast to Activity for the transition, so callers must pass an Activity,
     * otherwise the cast throws ClassCastException.
     */
    public static void actionActivity(Context context, String title, int source, int showType) {
        Intent intent = new Intent(context, AccesscontrolActivity.class);
        intent.putExtra("displayName", title);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_CUR_SHOW_TYPE, showType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private int sourceType;
    private int mHighlight;
    private int mShowMyKey;
    /**
     * Capability flags where only the value 1 enables a feature; they stay 0 when no capability is
     * cached.
     */
    private int mSupportBt;
    private int mSupportQr;
    private int mSupportLongRange;
    private int mSupportFace; //人脸识别门禁
    private List<TabItem> tabList;
    private RelativeLayout mLayoutTikong;
    private ImageView mTikongActionImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_main);
        // Uses the title from the base class when it has one, else the default title.
        if (!TextUtils.isEmpty(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else {
            setTitle("门禁");
        }
        // Must run before initView, since createTabItems reads the flags loaded here.
        parseArguments();
        initView();
        verifyDisplay();
        dshTikong();
    }

    private void dshTikong() {
    }


    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        tabList = createTabItems();
        mTabLayout.setTabItems(tabList);
        // A single tab gives nothing to switch between, so the strip is hidden. An empty list
        // still leaves it visible. createTabItems always returns a list, so the null check never
        // triggers here.
        if (tabList != null && tabList.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        mLayoutTikong = findViewById(R.id.layout_tikong);
        mTikongActionImg = findViewById(R.id.img_tikong_action);
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match list indexes because createTabItems assigns each position
                // from the list size at the moment the item is added.
                TabItem tabItem = tabList.get(tab.getPosition());
                if (tabItem.getId() == FRAGMENT_ID_QR) {
                    if (qrAccessFragment == null) {
                        qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
                    }
                    // switchContent does nothing while fromFragment is null, i.e. when
                    // verifyDisplay found no tabs. fromFragment is updated afterwards so the next
                    // switch hides this fragment.
                    switchContent(fromFragment, qrAccessFragment);
                    fromFragment = qrAccessFragment;
                } else if (tabItem.getId() == FRAGMENT_ID_BT) {
                    if (btAccessFragment == null) {
                        btAccessFragment = new BtAccessFragment();
                        btAccessFragment.setSourceType(sourceType);
                    }
                    switchContent(fromFragment, btAccessFragment);
                    fromFragment = btAccessFragment;
                } else if (tabItem.getId() == FRAGMENT_ID_LONGRANGE) {
                    if (longRangeAccessFragment == null) {
                        longRangeAccessFragment = new LongRangeAccessFragment();
                    }
                    switchContent(fromFragment, longRangeAccessFragment);
                    fromFragment = longRangeAccessFragment;
                } else if (tabItem.getId() == FRAGMENT_ID_FACE) {
                    if (faceAccessFragment == null) {
                        faceAccessFragment = new FaceAccessFragment();
                    }
                    switchContent(fromFragment, faceAccessFragment);
                    fromFragment = faceAccessFragment;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both values default to 0 when the extra is missing.
            sourceType = bundle.getInt(EXTRA_SOURCE, 0);
            curShowType = bundle.getInt(EXTRA_CUR_SHOW_TYPE, 0);
        }

        // When nothing is cached, every flag stays 0, no tabs are created and the content area
        // stays empty.
        AccessCapability capability = CacheDoorKey.loadAccessCapapility(this);
        if (capability != null) {
            mSupportBt = capability.getIsSupportSmart();
            mSupportQr = capability.getIsSupportQR();
            mShowMyKey = capability.getIsShowMyKey();
            mHighlight = capability.getIsHighlight();
            mSupportLongRange = capability.getIsSupportLongRange();
            mSupportFace = capability.getIsSupportFace();
        }
    }


    private List<TabItem> createTabItems() {
        List<TabItem> items = new ArrayList<>();

        // Tab order is fixed as QR, Bluetooth, remote, face. For example, with QR off and
        // Bluetooth and face on, Bluetooth gets position 0 and face gets position 1.
        if (1 == mSupportQr) {
            items.add(new TabItem()
                    .setId(FRAGMENT_ID_QR)
                    .setName("扫码开门")
                    .setPosition(items.size()));
        }

        if (1 == mSupportBt) {
            items.add(new TabItem()
                    .setId(FRAGMENT_ID_BT)
                    .setName("蓝牙开门")
                    .setPosition(items.size()));
        }

        if (1 == mSupportLongRange) {
            items.add(new TabItem()
                    .setId(FRAGMENT_ID_LONGRANGE)
                    .setName("远程开门")
                    .setPosition(items.size()));
        }

        if (1 == mSupportFace) {
            items.add(new TabItem()
                    .setId(FRAGMENT_ID_FACE)
                    .setName("人脸开门")
                    .setPosition(items.size()));
        }
        return items;
    }

    private void verifyDisplay() {

        // For an empty list nothing is placed in the container and fromFragment stays null.
        if (tabList != null && tabList.size() > 0) {
            TabItem tabItem = tabList.get(0);
            if (tabItem.getId() == FRAGMENT_ID_QR) {
                qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
                fromFragment = qrAccessFragment;
            } else if (tabItem.getId() == FRAGMENT_ID_BT) {
                btAccessFragment = new BtAccessFragment();
                btAccessFragment.setSourceType(sourceType);
                fromFragment = btAccessFragment;
            } else if (tabItem.getId() == FRAGMENT_ID_LONGRANGE) {
                longRangeAccessFragment = new LongRangeAccessFragment();
                fromFragment = longRangeAccessFragment;
            } else if (tabItem.getId() == FRAGMENT_ID_FACE) {
                faceAccessFragment = new FaceAccessFragment();
                fromFragment = faceAccessFragment;
            }
            // Only the first fragment goes in with replace. Later ones are added by switchContent
            // and then hidden or shown, so they stay attached across tab changes.
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fromFragment).commit();
        }
    }

    /**
     * 隐藏当前的fragment，显示（必要时先add）目标fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        if (to != null && from != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment is added only once. Adding an already-added fragment makes the
            // FragmentManager throw IllegalStateException, so later visits only show it.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.contentLayout, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Returns null until the Bluetooth tab has been displayed for the first time.
     */
    public BtAccessFragment getSmartAccessFragment() {
        return btAccessFragment;
    }

    /**
     * 远程开门
     *
     * @param time
     */
    public void remoteOpenDoor(final int type, final long time) {
        // The remote fragment is created only once its tab has been displayed, either as the first
        // tab or after being selected, so this call needs that to have happened first.
        longRangeAccessFragment.remoteOpenDoor(type, time);
    }

    /**
     * Toggles the whole main menu group at once; a null menu is ignored.
     */
    public void showOrHiddenMenu(Menu menu, boolean showMenuIcon) {
        if (menu != null) {
            menu.setGroupVisible(R.id.main_menu_group, showMenuIcon);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restarts with the new intent so that onCreate parses the new extras and rebuilds the
        // tabs, instead of keeping the old ones.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when Bluetooth or the my-key option is enabled. True is
        // returned either way, so the menu is still shown, just empty when nothing was inflated.
        if (mSupportBt == 1 || mShowMyKey == 1) {
            mMenu = menu;
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu_accesscontrol_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The my-key item opens MykeyActivity with 0; every other item is left to the base class
        // handler.
        if (itemId == R.id.menu_action_mykey) {
            MykeyActivity.actionActivity(this, 0);
        } else {
            return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to the Bluetooth fragment's scan check and 0x100 to the face
        // fragment's photo check. Each is skipped if that fragment was never created.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (btAccessFragment != null) {
                    btAccessFragment.checkScan(this, false);
                }
            } else if (requestCode == 0x100) {
                if (faceAccessFragment != null) {
                    faceAccessFragment.checkPhoto();
                }
            }
        }
    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
}
