/*
 * Shows a moment's image attachments either as one large picture sized from its url or as a
 * three-column grid of up to nine cells. binData(dto, have) rebuilds mUrlList from every
 * attachment, checks only the first attachment's content type, and picks the mode; the adapter and
 * the grid spacing read mUrlList directly. Tapping the large picture or a cell opens the album
 * preview with the full url list, starting at index 0 or at the tapped cell's position. getView
 * must run first, since initData sets the maximum picture width used for sizing.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.enterprisemoment.ContentType;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MommentAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class AssociatesPictureView extends AssociatesBaseView {
    private NestedRecyclerView mRecyclerView;
    private RoundedNetworkImageView mIvBigPicture;

    private GridLayoutManager mGridLayoutManager;
    private PictureViewAdapter mAdapter;

    private RecyclerView.ItemDecoration itemDecoration;
    private int mHorizontalCount = 3;//设置列数为3
    /**
     * Gap between grid cells in pixels; the decoration puts half of it on each inner side.
     */
    private int mItemSpace = StaticUtils.dpToPixel(2);
    /**
     * Side length in pixels of each square grid cell, computed once in the constructor for three
     * columns.
     */
    private int mImageViewSize;//每个格子的宽高
    private int mMaxWidth;
    /**
     * Replaced with a new list on each bind that has attachments; the adapter and the click
     * handlers read it through this field.
     */
    private ArrayList<String> mUrlList = new ArrayList<>();

    private RecyclerView.RecycledViewPool recycledViewPool;

    public AssociatesPictureView(Activity mActivity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(mActivity);
        this.recycledViewPool = recycledViewPool;
        mImageViewSize = OAAssociateUtils.getImageViewWidth(mActivity,mHorizontalCount);
    }

    @Override
    public void parseArgument() {

    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_picture, null);
        mIvBigPicture = (RoundedNetworkImageView)mView.findViewById(R.id.rniv_big_picture);
        mRecyclerView = (NestedRecyclerView)mView.findViewById(R.id.recycler_view);

        // The grid does not scroll on its own, so scrolling stays with the enclosing container.
        mRecyclerView.setNestedScrollingEnabled(false);

        mGridLayoutManager = new GridLayoutManager(mActivity,mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mRecyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // A pool passed in by the caller lets several grids share recycled cell holders.
        if(recycledViewPool != null){
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }

        mAdapter = new PictureViewAdapter();
        mRecyclerView.setAdapter(mAdapter);

        return mView;
    }

    @Override
    public void initListener() {
        mIvBigPicture.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                /**
                 * 这里选择第一张图片的位置
                 */
                int size = mUrlList.size();
                ArrayList<Image> images = new ArrayList<Image>(size);
                for (int i = 0; i < size; i++) {
                    images.add(new Image(mUrlList.get(i)));
                }
                AlbumPreviewActivity.activeActivity(mActivity,images,0);
            }
        });
        //重复点击部分交给adapter里面处理
    }

    @Override
    public void initData() {
        // 180 dp in pixels: the longest edge of the large picture and the side of its default
        // square.
        mMaxWidth = WidgetUtils.dp2px(mActivity,180f);
    }

    @Override
    public void binData(MomentDTO dto) {
    }

    public void binData(MomentDTO dto, boolean have) {
        List<MommentAttachmentDTO> attachmentDTOS = dto.getAttachments();

        mIvBigPicture.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        if(attachmentDTOS != null && !attachmentDTOS.isEmpty()){
            mUrlList = new ArrayList<>();
            for (MommentAttachmentDTO dto1 : attachmentDTOS) {
                mUrlList.add(dto1.getContentUrl());
            }

            // Only the first attachment's type is checked; if it is an image, the whole list is
            // shown, including any later non-image urls.
            if(attachmentDTOS .get(0).getContentType().equals(ContentType.IMAGE.getCode())){
                // Exactly one url gives the large picture; two or more give the grid, which shows
                // at most nine.
                if(mUrlList.size() == 1){
                    //显示大图
                    String url = mUrlList.get(0);
                    measureBigPictureSize(url);
                    RequestManager.applyPortrait(mIvBigPicture,url);
                    mIvBigPicture.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    //显示九宫格
                    updateItemDecoration();
                    mIvBigPicture.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                this.showView();
            }else{
                this.hideView();
            }
        }else {
            this.hideView();
        }

    }

    private void measureBigPictureSize(String url){
        ViewGroup.LayoutParams lp = mIvBigPicture.getLayoutParams();
        int imageWidth = 0;
        int imageHeight = 1;

        // Reads size markers from the url. For "...&pxw=800&pxh=400&q=1", the last part after
        // &pxw= is "800&pxh=400&q=1", and splitting that on &pxh= gives "800" and "400&q=1", so
        // the width is 800 and the height is 400.
        String[] substrings1 = url.split("&pxw=");
        if(substrings1.length > 1){
            String[] substrings2 = substrings1[substrings1.length - 1].split("&pxh=");
            if(substrings2.length > 1){
                try {
                    // A non-numeric value throws and is ignored, leaving whatever was already
                    // parsed.
                    imageWidth = Integer.valueOf(substrings2[0]);
                    imageHeight = Integer.valueOf(substrings2[1].split("&")[0]);
                }catch (Exception e){
                }
            }
        }

        //按比例缩放，否则使用默认大小
        if(imageWidth > 0 && imageHeight > 0){
            // Scales so the longest edge equals mMaxWidth and keeps the ratio: with mMaxWidth at
            // 540 px, 800x400 gives v = 0.675 and a 540x270 picture.
            int longlyEdge = 0;
            longlyEdge = imageWidth > imageHeight ? imageWidth : imageHeight;
            double v = mMaxWidth * 1.0d / longlyEdge;

            int after_imageWidth = (int)(imageWidth * v);
            int after_imageHeight = (int)(imageHeight * v);

            if(lp != null){
                lp.width = after_imageWidth;
                lp.height = after_imageHeight;
                mIvBigPicture.setLayoutParams(lp);
            }
        }else{
            //to default
            if(lp != null){
                // Width starts at 0, so a url without the markers falls back to a square of side
                // mMaxWidth.
                lp.width = mMaxWidth;
                lp.height = mMaxWidth;
                mIvBigPicture.setLayoutParams(lp);
            }
        }
    }

    /**
     * 已知需要显示的列数，与每一个格子之间的间隔，平均的去无穷的使用space分割
     */
    private void updateItemDecoration() {
        // The old decoration is removed first so that offsets from earlier binds do not add up.
        if(itemDecoration != null){
            mRecyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                // Each inner edge gets half the gap, so two neighbouring cells together make one
                // full gap; the outer edges of the grid get none.
                int mSpace = mItemSpace / 2;
                // With three columns, positions 0, 3 and 6 form the left column and 2, 5 and 8 the
                // right column.
                if (position%mHorizontalCount == 0) {
                    //最左边的格子
                    outRect.left = 0;
                    outRect.right = mSpace;
                } else if (position%mHorizontalCount == mHorizontalCount - 1) {
                    //最右边的格子
                    outRect.right = 0;
                    outRect.left = mSpace;
                }else {
                    //第二格子依次类推
                    outRect.left = mSpace;
                    outRect.right = mSpace;
                }

                // The row index is position / 3. With 7 urls, position 6 is in row 2, which equals
                // 7 / 3, so it gets no bottom gap.
                if (position / mHorizontalCount == 0) {
                    //上面只有头一回的顶部少一些间隔
                    outRect.top = 0;
                    outRect.bottom = mSpace;
                }else if (position / mHorizontalCount == mUrlList.size() / mHorizontalCount) {
                    //下面有尾一个的底部少一些间隔
                    outRect.bottom = 0;
                    outRect.top = mSpace;
                }else {
                    //中间部分则不加改动，正常设置上下空隙
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);

        // A full refresh, because the adapter reads the newly replaced mUrlList.
        mAdapter.notifyDataSetChanged();

    }

    public class PictureViewAdapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_associates_picture_item, parent, false);
            // Each cell is forced to a square of side mImageViewSize, whatever size the item
            // layout declares.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mImageViewSize,mImageViewSize);
            view.setLayoutParams(lp);
            return new PictureViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof PictureViewHolder){
                String url =  mUrlList.get(position);
                ((PictureViewHolder) holder).bindData(url,position);
            }
        }

        @Override
        public int getItemCount() {
            int size = mUrlList.size();
            // Caps the grid at nine cells; urls past the ninth are still in the list the preview
            // opens with.
            if(size <= 9) return size;
            return 9;
        }
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder{

        private int position;

        private final RoundedNetworkImageView mRnivPic;
        public PictureViewHolder(View itemView) {
            super(itemView);
            mRnivPic = (RoundedNetworkImageView)itemView.findViewById(R.id.rniv_pic);
            // The listener is set once per holder and reads the position field, which bindData
            // updates each time the holder is reused.
            mRnivPic.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    /**
                     * 点击在哪一个格子上，就从该位置启动预览
                     */
                    int size = mUrlList.size();
                    // The preview gets every url, not just the nine shown.
                    ArrayList<Image> images = new ArrayList<Image>(size);
                    for (int i = 0; i < size; i++) {
                        images.add(new Image(mUrlList.get(i)));
                    }
                    AlbumPreviewActivity.activeActivity(mActivity,images,position);
                }
            });
        }

        public void bindData(String url, int position){
            if(url == null)return;
            this.position = position;
            // An empty url records the position but loads no image.
            if(TextUtils.isEmpty(url)) return;
            RequestManager.applyPortrait(mRnivPic,url);
        }
    }

    public void clearData() {
        // Empties the current list in place; the adapter and the click handlers read this same
        // list.
        mUrlList.clear();
    }
}
