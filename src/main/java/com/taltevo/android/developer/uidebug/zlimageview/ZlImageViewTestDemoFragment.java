/*
 * Lays out ZlImageView samples so clicks, scaling and progress states can be checked by hand
 * against a background that can be switched. initView reads the cached user's avatar URL and loads
 * it into most of the views. In the test rows, one button starts a load, and other buttons force
 * the view's progress to idle or failed. The options menu swaps the root background between a deep
 * and a light color. That handler relies on root having been set by initView, which runs from
 * onViewCreated.
 */
package com.taltevo.android.developer.uidebug.zlimageview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.user.UserInfo;

public class ZlImageViewTestDemoFragment extends BaseFragment {
    /**
     * Stays null when no user is cached; the same value is then passed to every avatar view and to
     * each test load.
     */
    public String userAvatar = null;
    public View root;

    private void initView(View view) {
        // Looked up through the fragment's own findViewById rather than the passed view; the color
        // set here is the same one the light menu item restores.
        root = findViewById(R.id.root);
        root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_003));
        UserInfo userInfo = UserCacheSupport.get(getContext());
        if (userInfo != null) {
            userAvatar = userInfo.getAvatarUrl();
        }

        ZlImageView imageView0 = view.findViewById(R.id.click_image0);
        // Loads a local drawable, so this sample shows whether or not there is an avatar.
        imageView0.setImageResource(R.drawable.uikit_blankpage_empty_icon);

        ZlImageView imageView1 = view.findViewById(R.id.click_image1);
        imageView1.setImageUrl(userAvatar);
        imageView1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The preview opens only for a non-empty avatar URL; with no cached user this
                // click does nothing.
                if (!Utils.isNullString(userAvatar)) {
                    AlbumPreviewActivity.activeActivity(getActivity(), userAvatar);
                }
            }
        });

        final ZlImageView imageView2 = view.findViewById(R.id.click_image2);
        imageView2.setImageUrl(userAvatar);
        imageView2.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), "业务定义");
            }
        });

        // The three scale views all get the same URL, and the code here sets nothing else on them.
        ZlImageView imageView3 = view.findViewById(R.id.scale_image0);
        imageView3.setImageUrl(userAvatar);
        ZlImageView imageView4 = view.findViewById(R.id.scale_image1);
        imageView4.setImageUrl(userAvatar);
        ZlImageView imageView5 = view.findViewById(R.id.scale_image2);
        imageView5.setImageUrl(userAvatar);



        final ZlImageView testImage0 = view.findViewById(R.id.test_image0);
        testImage0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), "点击图片");
            }
        });
        Button testStart0 = view.findViewById(R.id.test_start0);
        testStart0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Starts a real load with the true flag, whereas the reset button below only
                // forces the progress back to IDLE without loading.
                testImage0.setImageUrl(userAvatar, true);
            }
        });
        Button testRest0 = view.findViewById(R.id.test_rest0);
        testRest0.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                testImage0.testUpdateProgress(ZlImageView.Progress.IDLE);
            }
        });

        final ZlImageView testImage1 = view.findViewById(R.id.test_image1);
        testImage1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), "点击图片");
            }
        });
        Button testSuccess1 = view.findViewById(R.id.test_success1);
        testSuccess1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Uses the same avatar load as the first test row, so this row's success state
                // comes from a real load.
                testImage1.setImageUrl(userAvatar, true);
            }
        });
        Button testError1 = view.findViewById(R.id.test_error1);
        testError1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Forces FAILED so the failure display can be seen without a URL that actually
                // fails; the reset button returns the view to IDLE.
                testImage1.testUpdateProgress(ZlImageView.Progress.FAILED);
            }
        });
        Button testRest1 = view.findViewById(R.id.test_rest1);
        testRest1.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                testImage1.testUpdateProgress(ZlImageView.Progress.IDLE);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Cleared first so items already in the menu are not kept alongside the background switch
        // items.
        menu.clear();
        inflater.inflate(R.menu.menu_switch_bg, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Returns true for the two color items; any other item goes to the base class.
        if (item.getItemId() == R.id.menu_deep) {
            root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_155));
            return true;
        } else if (item.getItemId() == R.id.menu_light) {
            root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_003));
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zl_image_view_test_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the inflated view, and it also assigns root, which the menu handler uses.
        initView(view);
    }
}
