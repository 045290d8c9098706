/*
 * Drives a ZlImageView through the launch-pad icon URLs so image loading can be watched by hand.
 * Next and Previous move a shared position index through the icon list and load that URL. Retry
 * loads the current URL again, passing an extra true flag. The shape button flips between circle
 * and rectangle and toggles zoom at the same time. A load listener reports each result in a status
 * line, and a success also names where Glide got the image from. Every load first clears the
 * status line, so an old result never sits beside a new URL.
 */
package com.taltevo.android.developer.uidebug.zlimageview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageLoader;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.manager.ToastManager;

import java.util.List;

public class ZlImageViewLoadDemoFragment extends BaseFragment {
    /**
     * Index of the icon URL now shown, shared by the Next, Previous and Retry handlers; -1 means
     * nothing is chosen yet, so the first Next press lands on index 0.
     */
    public int position = -1;
    public ZlImageView zlImageView;
    public Button btnNext;
    public Button btnPre;
    public Button btnShape;
    public Button btnRetry;
    public TextView tvStatus;
    public TextView tvUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zl_image_view_load_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("加载图片demo");

        // Read once here and captured by every button handler, so a null or empty list makes all
        // of them do nothing.
        final List<String> icons = LaunchPadAppsCache.getAllIcon(getContext());
        zlImageView = view.findViewById(R.id.image);
        zlImageView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ToastManager.show(getContext(), "click zlImageView");
            }
        });

        zlImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastManager.show(getContext(), "onLongClick zlImageView");
                return true;
            }
        });
        zlImageView.setOnLoadImageListener(new ZlImageLoader.OnLoadImageListener() {
            @Override
            public void onLoadFailed(String url, String tag, @Nullable GlideException e) {
                // The callback can arrive after the screen has gone, so it returns when there is
                // no activity or the activity is finishing; runOnUiThread then lets the status be
                // set from whichever thread delivers the result.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("加载失败");
                    }
                });
            }

            @Override
            public void onLoadSuccess(String url, String tag, final com.bumptech.glide.load.DataSource dataSource, Drawable resource) {
                // The same activity check as on failure comes before the status text is posted to
                // the UI thread.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Maps Glide's DataSource to a suffix for the status text: both disk-cache
                        // kinds share one label, while a null source or any value not listed
                        // leaves the suffix empty, so only the success text shows.
                        String desc = "";
                        if (dataSource != null) {
                            switch (dataSource) {
                                case LOCAL:
                                    desc = " 本地图片";
                                    break;
                                case REMOTE:
                                    desc = " 网络加载";
                                    break;
                                case DATA_DISK_CACHE:
                                case RESOURCE_DISK_CACHE:
                                    desc = " 硬盘缓存";
                                    break;
                                case MEMORY_CACHE:
                                    desc = " 内存缓存";
                                    break;
                            }
                        }
                        tvStatus.setText("加载成功" +  desc);
                    }
                });
            }
        });

        tvUrl = view.findViewById(R.id.tv_url);
        tvStatus = view.findViewById(R.id.tv_status);
        btnNext = view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Increments before the bounds check, so position keeps counting past the end of
                // the list; those presses load nothing, and as many Previous presses are needed to
                // come back into range.
                position++;
                if (null != icons && icons.size() > position && position >= 0) {
                    tvStatus.setText("");
                    tvUrl.setText(icons.get(position));
                    zlImageView.setImageUrl(icons.get(position));
                }
            }
        });
        btnPre = view.findViewById(R.id.btn_pre);
        btnPre.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                position--;
                // Clamps at 0: from the initial -1, a Previous press gives -2, which becomes 0 and
                // loads the first icon.
                if (position <= 0) {
                    position = 0;
                }
                if (null != icons && icons.size() > position && position >= 0) {
                    tvStatus.setText("");
                    tvUrl.setText(icons.get(position));
                    zlImageView.setImageUrl(icons.get(position));
                }
            }
        });
        btnRetry = view.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Position is not changed here, so at -1 or past the end the check fails and
                // nothing reloads; the true second argument is what sets this load apart from the
                // Next and Previous loads.
                if (null != icons && icons.size() > position && position >= 0) {
                    tvStatus.setText("");
                    tvUrl.setText(icons.get(position));
                    zlImageView.setImageUrl(icons.get(position), true);
                }
            }
        });

        btnShape = view.findViewById(R.id.btn_shape);
        btnShape.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Each press toggles both shape and zoom, so whatever pairing they start with is
                // kept on every press.
                if (zlImageView.getShape() == ZlImageView.Shape.CIRCLE) {
                    zlImageView.setShape(ZlImageView.Shape.RECTANGLE);
                } else {
                    zlImageView.setShape(ZlImageView.Shape.CIRCLE);
                }
                zlImageView.setZoomEnable(!zlImageView.isZoomEnable());

            }
        });
    }
}
