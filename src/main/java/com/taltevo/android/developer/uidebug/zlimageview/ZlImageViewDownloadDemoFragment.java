/*
 * Demo that steps through icon URLs taken from LaunchPadAppsCache and loads the selected one
 * through ZlImageLoader, either with cache or with getDrawable on a background task. The field
 * position is the shared cursor; it starts at -1, meaning nothing is selected. Previous and next
 * move it, and the cache and download buttons act on it only while it indexes into the list. Load
 * results come back through the OnLoadImageListener callbacks. These post to the UI thread to show
 * the image and a label for where it came from.
 */
package com.taltevo.android.developer.uidebug.zlimageview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.util.List;

public class ZlImageViewDownloadDemoFragment extends BaseFragment implements ZlImageLoader.OnLoadImageListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zl_image_view_down_load_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("下载图片demo");

        // The list is read once when the view is created and captured by every button handler; it
        // may be null, which each handler checks.
        final List<String> icons = LaunchPadAppsCache.getAllIcon(getContext());

        imageView = (ImageView) view.findViewById(R.id.image);
        tvUrl = (TextView) view.findViewById(R.id.tv_url);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        btnNext = (Button) view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Increments first, so the first press moves from -1 to 0 and shows the first URL.
                // The display only changes when the new index is inside the list.
                position++;
                if (icons != null && icons.size() > position && position >= 0) {
                    tvStatus.setText("");
                    tvUrl.setText(icons.get(position));
                    // Clears the previous image with a fully transparent colour so a stale picture
                    // is not shown beside the new URL.
                    imageView.setImageDrawable(new ColorDrawable(0));
                }
            }
        });
        btnPre = (Button) view.findViewById(R.id.btn_pre);
        btnPre.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                position--;
                // Clamps at 0, so pressing previous from -1 or 0 lands on the first entry: -1
                // becomes -2 and is reset to 0.
                if (position <= 0) {
                    position = 0;
                }
                if (icons != null && icons.size() > position && position >= 0) {
                    tvStatus.setText("");
                    tvUrl.setText(icons.get(position));
                    imageView.setImageDrawable(new ColorDrawable(0));
                }
            }
        });

        btnCache = (Button) view.findViewById(R.id.btn_cache);
        btnCache.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Does nothing until next or previous has set a valid index. Results arrive via
                // this fragment's listener methods.
                if (icons != null && icons.size() > position && position >= 0) {
                    ZlImageLoader.get().cache(icons.get(position), ZlImageViewDownloadDemoFragment.this);
                }
            }
        });
        btnDownload = (Button) view.findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (icons != null && icons.size() > position && position >= 0) {
                    // The URL is read on the UI thread before the task starts, so a later change
                    // of position does not affect this download.
                    final String url = icons.get(position);

                    // getDrawable runs inside doInBackground, off the UI thread. Its outcome
                    // reaches onLoadSuccess or onLoadFailed.
                    ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Context>(getContext()) {

                        @Override
                        public Object doInBackground(Context context, Object... args) {
                            ZlImageLoader.get().getDrawable(url, ZlImageViewDownloadDemoFragment.this);

                            return null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Index into the icon list. -1 means no selection, and every button acts only when 0 <=
     * position < size.
     */
    public int position = -1;
    public ImageView imageView;
    public TextView tvUrl;
    public TextView tvStatus;
    public Button btnPre;
    public Button btnNext;
    public Button btnCache;
    public Button btnDownload;

    @Override
    public void onLoadSuccess(String url, String key, DataSource dataSource, final Drawable drawable) {
        // These callbacks can be invoked from the background download task, so UI work is posted
        // with runOnUiThread and skipped once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A final copy lets the anonymous Runnable capture the parameter.
        final DataSource dataSource1 = dataSource;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String dataSourceStr = "";
                // Maps Glide's DataSource to a label; both disk-cache kinds share one label. A
                // null or unlisted source leaves the label empty, e.g. REMOTE yields "加载成功 网络加载".
                if (dataSource1 != null) {
                    switch (dataSource1) {
                        case LOCAL:
                            dataSourceStr = " 本地图片";
                            break;
                        case REMOTE:
                            dataSourceStr = " 网络加载";
                            break;
                        case DATA_DISK_CACHE:
                        case RESOURCE_DISK_CACHE:
                            dataSourceStr = " 硬盘缓存";
                            break;
                        case MEMORY_CACHE:
                            dataSourceStr = " 内存缓存";
                            break;
                    }
                }
                tvStatus.setText("加载成功" + dataSourceStr);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    @Override
    public void onLoadFailed(String url, String key, @Nullable GlideException e) {
        // A failure only updates the status text; the current image stays and the exception is not
        // shown.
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
}
