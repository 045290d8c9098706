/*
 * Hosts a two-part brand detail screen: CategoryFragment is built from the parent id and
 * SubCategoryFragment from the brand name, each added in its own transaction. The activity
 * subscribes to EventBus for their load events, delivered on the main thread, and uses them to
 * move the shared UiSceneView from loading to empty or success. Registration happens in onCreate
 * and is undone in onDestroy, so events posted after destruction no longer reach it.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.fragment.CategoryFragment;
import com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandCategoryActivity extends BaseFragmentActivity {
    private static final String TAG = BrandCategoryActivity.class.getSimpleName();

    private static final String PARENT_ID_EXTRA_NAME = "parent_id";
    private static final String BRAND_NAME_EXTRA_NAME = "car_brand";

    private LinearLayout mLayoutRoot;
    private FrameLayout mLayoutContainer;
    private UiSceneView mUiSceneView;

    public static void actionActivity(Context context, long parentId, String brand) {
        Intent intent = new Intent(context, BrandCategoryActivity.class);
        intent.putExtra(PARENT_ID_EXTRA_NAME, parentId);
        intent.putExtra(BRAND_NAME_EXTRA_NAME, brand);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_category);
        // EventBus throws when the same subscriber registers twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mLayoutContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutRoot = (LinearLayout) findViewById(R.id.frame_root);
        mUiSceneView = new UiSceneView(this, mLayoutRoot);
        // 错误或者空白时，保证视觉上刷新成功
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100);
        mLayoutContainer.addView(mUiSceneView.getView());
        // Stays in the loading scene until one of the fragment events arrives.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        Intent intent = getIntent();
        // A missing extra gives parent id 0.
        long parentId = intent.getLongExtra(PARENT_ID_EXTRA_NAME, 0);
        String brandName = intent.getStringExtra(BRAND_NAME_EXTRA_NAME);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.category_container, CategoryFragment.newInstance(parentId))
                .commit();

        fragmentManager.beginTransaction()
                .add(R.id.sub_category_container, SubCategoryFragment.newInstance(brandName))
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryLoadedEvent(CategoryLoadedEvent event) {
        // Only an empty category result changes the scene; a non-empty one leaves the decision to
        // the sub-category event.
        if (event != null && event.isEmpty) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCategoryLoadedEvent(SubCategoryLoadedEvent event) {
        if (event != null) {
            // When categories exist, this event alone ends the loading scene by choosing between
            // empty and success.
            if (event.isEmpty) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }
}
