/*
 * Adapts Glide to XPopup's image-viewer interface. getImageFile downloads the original file and
 * blocks until it is ready, while loadImage puts the picture into a viewer page.
 */
package com.taltevo.android.forum.utils;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.R;

import java.io.File;

public class PostImageLoader implements XPopupImageLoader {

    /**
     * 获取image路径
     */
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object imageModel) {
        File file = null;
        try {
            // get() waits for the download to finish, so the thread calling this is held until the
            // file is ready or the load fails.
            file = Glide.with(context)
                    .downloadOnly()
                    .load(imageModel)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an interrupted wait, returns null instead of a file.
            file = null;
        }
        return file;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(int position, @NonNull Object imageModel, @NonNull ImageView imageView) {
        // SIZE_ORIGINAL loads the full-resolution bitmap so it can be zoomed in the viewer. The
        // placeholder colour is the one ForumUtils uses.
        Glide.with(imageView)
                .load(imageModel)
                .apply(new RequestOptions()
                        .override(Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.color.sdk_color_107))
                .into(imageView);
    }

}
