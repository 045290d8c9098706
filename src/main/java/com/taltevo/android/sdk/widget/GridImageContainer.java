/*
 * Lays out attachments from a map the caller owns as square tiles in a four-column grid, with an
 * "add" tile at the end. The map is shared: the container puts in and takes out a helper entry
 * under KEY_HELPER, and it deletes entries when a tile's delete button is tapped. Each attachment
 * gets a Keeper that holds its inflated tile and thumbnail, cached in mkeeperMap. Thumbnails are
 * decoded on the app thread pool and shown in onFutureDone, which uses either the local bitmap or
 * a network image. Until a setImageMap overload supplies the map, relayout shows nothing.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.util.VideoUtil;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GridImageContainer extends FrameLayout implements FutureListener<GridImageContainer.Keeper> {

    public static final int COLUMN_NUM = 4;
    /**
     * A random Integer key, one per instance, under which the helper entry is stored in the
     * caller's map.
     */
    private int KEY_HELPER = UUID.randomUUID().hashCode();

    public GridImageContainer(Context context) {
        super(context);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Keyed by the attachment, so lookups use AttachmentDTO's equals and hashCode. A hit reuses
     * the tile view and thumbnail instead of inflating and decoding again.
     */
    private HashMap<AttachmentDTO, Keeper> mkeeperMap = new HashMap<>();

    public interface OnImageKeeperChanged {
        void onImageKeeperChanged();
        void onImageKeeperAddClicked();
    }

    public interface OnDeleteImage {
        void onDeleteImageListener(AttachmentDTO image);
    }

    private OnImageKeeperChanged mKeeperChangedListener;
    private OnDeleteImage mDeleteImageListener;

    private LinkedHashMap<Integer, AttachmentDTO> mMediaMap;
    /**
     * When the real item count reaches this limit, onFutureDone hides the add tile.
     */
    private int mLimit = 9;
    private int mPickerType;
    private VideoUtil mVideoUtil;
    private void init(Context context) {
        mVideoUtil = new VideoUtil(context);
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged keeperChangedListener) {
        mMediaMap = mediaMap;
        mKeeperChangedListener = keeperChangedListener;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged keeperChangedListener, int limit) {
        mMediaMap = mediaMap;
        mKeeperChangedListener = keeperChangedListener;
        mLimit = limit;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged keeperChangedListener, int limit, OnDeleteImage deleteImage) {
        mMediaMap = mediaMap;
        mKeeperChangedListener = keeperChangedListener;
        mLimit = limit;
        mDeleteImageListener = deleteImage;
    }

    public int getMediaLimit() {
        return mLimit;
    }

    public void setMediaLimit(int limit) {
        mLimit = limit;
    }

    /**
     * The type of the picker that holds this grid (ImageViewPicker.ATTACH_CAMERA or ATTACH_ALBUM).
     */
    public void setPickerType(int pickerType) {
        mPickerType = pickerType;
    }

    public void addHelper() {
        // The entry is removed before it is put back because a LinkedHashMap keeps the old
        // position when a key is put again. Removing first moves the helper to the end, so the add
        // tile is always last.
        if(mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        AttachmentDTO helperMedia = new AttachmentDTO();
        helperMedia.setContentType(PostContentType.TEXT.getCode());
        mMediaMap.put(KEY_HELPER, helperMedia);
    }

    /**
     * Unlike getRealImageMap, this also tells the listener that the items changed.
     */
    public void deleteHelper() {
        if(mMediaMap != null && mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }

        if(mKeeperChangedListener != null) {
            mKeeperChangedListener.onImageKeeperChanged();
        }
    }

    /**
     * Counts items without the helper. A null map counts as 0.
     */
    public int getRealMapSize() {
        if(mMediaMap != null) {
            if(mMediaMap.containsKey(KEY_HELPER)) {
                return mMediaMap.size() - 1;
            }
            return mMediaMap.size();
        }
        return 0;
    }

    /**
     * Removes the helper and returns the same map object, so the caller sees the change in its own
     * map.
     */
    public LinkedHashMap<Integer, AttachmentDTO> getRealImageMap() {
        if(mMediaMap != null && mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        return mMediaMap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Relayout only when the bounds change, because tile size comes from getWidth.
        if(changed) {
            reLayoutItem();
        }
    }

    public void notifyImageChanged() {
        reLayoutItem();
    }

    private void notifyListener(Integer key, AttachmentDTO attach) {
    }

    /**
     * A new keeper is inflated, has its delete button wired up, gets a decode job submitted, and
     * is cached before the job finishes.
     */
    private Keeper getKeeper(final Map.Entry<Integer, AttachmentDTO> entry) {
        AttachmentDTO attach = entry.getValue();
        if(mkeeperMap.containsKey(attach)) {
            return mkeeperMap.get(attach);
        }

        final Keeper keeper = new Keeper();
        keeper.attach = attach;
        keeper.viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.grid_image_keeper_item, null);
        final ImageView delete = (ImageView) keeper.viewGroup.findViewById(R.id.del);
        final AttachmentDTO attachment = attach;
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: drop the entry from the caller's map and from the cache, detach the tile,
                // notify both listeners, recycle the thumbnail, then relayout so the remaining
                // tiles shift into the gap.
                mMediaMap.remove(entry.getKey());
                mkeeperMap.remove(attachment);
                removeView(keeper.viewGroup);

                if (mKeeperChangedListener != null) {
                    mKeeperChangedListener.onImageKeeperChanged();
                }

                if (mDeleteImageListener != null) {
                    mDeleteImageListener.onDeleteImageListener(entry.getValue());
                }

                if(keeper.bitmap != null) {
                    if(!keeper.bitmap.isRecycled()) {
                        keeper.bitmap.recycle();
                        keeper.bitmap = null;
                    }
                }

                notifyListener(entry.getKey(), entry.getValue());
                reLayoutItem();
            }
        });

        // The helper tile is TEXT-typed and gets no delete button.
        if(attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            delete.setVisibility(GONE);
        }

        // decode bitmap
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Keeper>() {
            @Override
            public Keeper run(ThreadPool.JobContext jc) {
                if(attach.getContentUrl() == null || !attach.getContentUrl().startsWith("http://")) {
                    if(attach.getContentType().equals(PostContentType.TEXT.getCode())) {
                        keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_media_add_normal);
                    } else if (attach.getContentType().equals(PostContentType.VIDEO.getCode())) {
                        keeper.bitmap = mVideoUtil.getVideoThumbnail(attach.getContentUri());
                    } else {
                        keeper.bitmap = ImageUtils.decodeThumbnail(attach.getContentUri(), 200);
                    }
                }
                return keeper;
            }
        }, this, true);
        // Cached at once, so a relayout during decoding reuses this keeper instead of submitting a
        // second job.
        mkeeperMap.put(attach, keeper);
        return keeper;
    }

    private void reLayoutItem() {
        // With no real items the grid is left empty, without even the add tile. Otherwise the
        // helper is moved to the end and tiles are added in map order.
        removeAllViews();
        if(getRealMapSize() == 0) {
            return;
        }
        addHelper();
        int i = 0;
        for(Map.Entry<Integer, AttachmentDTO> entry : mMediaMap.entrySet()) {
            Keeper keeper = getKeeper(entry);
            ViewGroup viewGroup = keeper.viewGroup;
            this.addView(viewGroup, i, getLayoutParams(i));
            i++;
        }
    }

    private LayoutParams getLayoutParams(int index) {
        // Example: width 400 gives 100 px tiles, and index 5 falls in column 1, row 1, so its
        // margins are (100, 100). Before layout the width is 0 and the tiles have zero size, and
        // onLayout relayouts them once the bounds change.
        int size = getWidth() / COLUMN_NUM;
        LayoutParams lp = new LayoutParams(size, size);
        int left = (index % COLUMN_NUM) * size;
        int top = (index / COLUMN_NUM) * size;
        lp.setMargins(left, top, 0, 0);
        return lp;
    }

    class Keeper {
        ViewGroup viewGroup;
        Bitmap bitmap;
        AttachmentDTO attach;
    }

    @Override
    public void onFutureDone(Future<Keeper> future) {
        Keeper keeper = future.get();
        ImageView preview1 = (ImageView) keeper.viewGroup.findViewById(R.id.preview1);
        NetworkImageView preview2 = (NetworkImageView) keeper.viewGroup.findViewById(R.id.preview2);
        // A decoded bitmap is shown in preview1. Without one, preview2 loads the attachment URL.
        if(keeper.bitmap != null) {
            preview1.setImageBitmap(keeper.bitmap);
            preview1.setVisibility(VISIBLE);
            preview2.setVisibility(GONE);
        } else {
            preview1.setVisibility(GONE);
            preview2.setVisibility(VISIBLE);
            RequestManager.applyPortrait(preview2, keeper.attach.getContentUrl());
        }
        if(keeper.attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            // Example: with limit 9 and 9 real items, both previews of the add tile are hidden.
            if(getRealMapSize() >= mLimit) {
                preview1.setVisibility(GONE);
                preview2.setVisibility(GONE);
            }
            preview1.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(mKeeperChangedListener != null) {
                        mKeeperChangedListener.onImageKeeperAddClicked();
                    }
                }
            });
        }

        // Asks for layout again after the tile's content has changed.
        requestLayout();
    }

    @Override
    protected void finalize() throws Throwable {
        // Recycles any thumbnails still cached and clears the cache when the container is
        // collected.
        removeAllViews();
        for(Keeper keeper : mkeeperMap.values()) {
            if(keeper.bitmap != null) {
                if(!keeper.bitmap.isRecycled()) {
                    keeper.bitmap.recycle();
                    keeper.bitmap = null;
                }
            }
        }
        mkeeperMap.clear();
        super.finalize();
    }
}
