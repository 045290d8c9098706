/*
 * Shows a workflow field of images as a three-column grid of square thumbnails, with the key as a
 * title. URLs collect in mUrlList from the constructors, bindData, addUrl and addUrlList. The
 * inner adapter reads that list directly, so a caller changes the list and then refreshes through
 * bindData, bindNoTitleData or addUrlList. getView builds the grid once, and a one-shot layout
 * listener then derives the thumbnail size from the grid's measured width. Tapping a thumbnail
 * opens every URL in AlbumPreviewActivity at the tapped index.
 */
package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class OAFlowCasePictureView extends BaseItemView {
    private static final String TAG = "PictureView";

    /**
     * The outer view, the item decoration and the adapter all use this one list, so each change
     * shows on the next adapter refresh.
     */
    private ArrayList<String> mUrlList = new ArrayList<>();

    private NestedRecyclerView mRecyclerView;

    /**
     * This is the gap between thumbnails in pixels; each cell on a shared edge takes half of it.
     */
    private int mItemSpace = StaticUtils.dpToPixel(8);
    private int mHorizontalCount = 3;

    /**
     * This is the side length of each square cell. It stays 0 until the first layout pass sets it.
     */
    private int mImageViewSize;
    private GridLayoutManager mGridLayoutManager;
    private PictureViewAdapter mAdapter;

    private TextView mTvKey;
    private TextView mTvContent;
    private int mLayoutDirection = View.LAYOUT_DIRECTION_RTL;

    public OAFlowCasePictureView(Context context) {
        super(context);

    }

    public OAFlowCasePictureView(Context context, ArrayList<String> urlList) {
        this(context);
        // Only the given list's elements are appended, so later changes to that list do not reach
        // this view.
        if (urlList != null)
            mUrlList.addAll(urlList);
    }

    public OAFlowCasePictureView(Context context, ArrayList<String> urlList, int layoutDirection) {
        this(context);
        if (urlList != null)
            mUrlList.addAll(urlList);
        mLayoutDirection = layoutDirection;
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_flow_case_picture, null);

            mTvKey = (TextView) mView.findViewById(R.id.tv_keyname);
            mTvContent = (TextView) mView.findViewById(R.id.content);

            mRecyclerView = (NestedRecyclerView) mView.findViewById(R.id.recycler_view);
            mRecyclerView.setNestedScrollingEnabled(false);
            mGridLayoutManager = new GridLayoutManager(mContext, mHorizontalCount);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    // With three columns, position 4 sits in column 1 (4 % 3) and row 1 (4 / 3),
                    // so it gets half spacing on both sides. Outer columns get no spacing on their
                    // outside edge. Row 0 has no top gap, and the row equal to urlCount / 3 has no
                    // bottom gap. With five URLs that is row 1, so position 4 gets only a top half
                    // gap.
                    int halfSpace = mItemSpace / 2;

                    if (itemPosition % mHorizontalCount == 0) {
                        outRect.left = 0;
                        outRect.right = halfSpace;
                    } else if (itemPosition % mHorizontalCount == mHorizontalCount - 1) {
                        outRect.left = halfSpace;
                        outRect.right = 0;
                    } else {
                        outRect.left = halfSpace;
                        outRect.right = halfSpace;
                    }

                    if (itemPosition / mHorizontalCount == 0) {
                        outRect.top = 0;
                        outRect.bottom = halfSpace;
                    } else if (itemPosition / mHorizontalCount == mUrlList.size() / mHorizontalCount) {
                        outRect.top = halfSpace;
                        outRect.bottom = 0;
                    } else {
                        outRect.top = halfSpace;
                        outRect.bottom = halfSpace;
                    }
                }
            });

            mAdapter = new PictureViewAdapter();
            mRecyclerView.setAdapter(mAdapter);
            // This runs after the adapter is set, because the listener it registers calls
            // notifyDataSetChanged on mAdapter.
            calculateWidth();
        }

        return mView;
    }

    @Override
    public void bindData(KeyValue keyValue) {
        // mTvKey is used without a null check on both branches, so getView must have run before
        // this is called.
        if (keyValue != null) {

            String key = keyValue.getKey();
            // A blank key falls back to a fixed default title.
            if (!Utils.isNullString(key))
                mTvKey.setText(key);
            else mTvKey.setText("图片添加");

            // Each call appends the value, so binding several pairs, or the same pair twice, grows
            // the list. clearData empties it.
            String value = keyValue.getValue();
            if (!TextUtils.isEmpty(value))
                mUrlList.add(value);
        } else {
            mTvKey.setVisibility(View.GONE);
        }

        // Before getView runs, mTvContent is null, so an empty list changes nothing. With URLs
        // present, a missing adapter means the grid is not built yet, and getView builds one that
        // already reads the current list.
        if (mUrlList.size() <= 0) {
            if (mTvContent != null) {
                mTvContent.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvContent.setText("无");
            }
        } else {
            if (mAdapter != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                getView();
            }
        }
    }

    /**
     * This applies the same visibility logic as bindData without adding a URL and always hides the
     * title. It also needs getView to have run first.
     */
    public void bindNoTitleData() {
        mTvKey.setVisibility(View.GONE);

        if (mUrlList.size() <= 0) {
            if (mTvContent != null) {
                mTvContent.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTvContent.setText("无");
            }
        } else {
            if (mAdapter != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                getView();
            }
        }
    }

    private void calculateWidth() {
        // The grid's width is 0 until layout, so the size is read in the first global layout
        // callback, and the listener removes itself so this happens once. A 900-pixel grid gives
        // 300-pixel cells, and the adapter then rebinds to apply them.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = mRecyclerView.getWidth();
                mImageViewSize = width / mHorizontalCount;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public boolean addUrlList(ArrayList<String> urlList, boolean isClear) {
        if (isClear) {
            // Clearing happens before the null check, so a null list with isClear true empties the
            // data and returns false without refreshing the adapter.
            mUrlList.clear();
        }

        if (urlList == null) {
            return false;
        }
        boolean isAdd = mUrlList.addAll(urlList);

        // The method returns whether the list grew. The grid refreshes when the list grew or was
        // cleared, building the view tree or the adapter first if either does not exist yet.
        if (isAdd || isClear) {
            if (mAdapter == null) {
                if (mRecyclerView == null) {
                    getView();
                } else {
                    mAdapter = new PictureViewAdapter();
                    mRecyclerView.setAdapter(mAdapter);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }

        }
        return isAdd;
    }

    /**
     * The URL is appended without notifying the adapter, so it appears after a later bindData,
     * bindNoTitleData or addUrlList call. clearData likewise does not refresh the adapter.
     */
    public boolean addUrl(String url) {
        if (url == null) {
            return false;
        }
        return mUrlList.add(url);
    }

    public void clearData() {
        mUrlList.clear();
    }


    public class PictureViewHolder extends RecyclerView.ViewHolder {
        private NetworkImageView mNetworkImageView;

        public PictureViewHolder(View view) {
            super(view);
            mNetworkImageView = (NetworkImageView) view;
        }

        public void bindData(final String url) {
            // A blank URL skips loading and leaves the view as it is; otherwise loading goes
            // through RequestManager.applyPortrait.
            if (url != null && !TextUtils.isEmpty(url)) {
                RequestManager.applyPortrait(mNetworkImageView, url);
            }
        }
    }

    public class PictureViewAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NetworkImageView networkImageView = new NetworkImageView(mContext);
            networkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PictureViewHolder(networkImageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
            final PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            // Layout params are reset on every bind, so cells rebound after the width measurement
            // pick up the new mImageViewSize.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mImageViewSize, mImageViewSize);
            pictureViewHolder.mNetworkImageView.setLayoutParams(layoutParams);

            pictureViewHolder.bindData(mUrlList.get(position));

            pictureViewHolder.mNetworkImageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The preview receives every URL, including any past the ninth that the grid
                    // does not show, and opens at the tapped position.
                    int size = mUrlList.size();

                    ArrayList<Image> mImages = new ArrayList<>(size);

                    for (int i = 0; i < size; i++) {
                        mImages.add(new Image(mUrlList.get(i)));
                    }

                    AlbumPreviewActivity.activeActivity(mContext, mImages, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            int size = mUrlList.size();
            // This caps the grid at nine cells, so twelve URLs show nine thumbnails.
            if (size <= 9) {
                return size;
            }

            return 9;
        }
    }
}
