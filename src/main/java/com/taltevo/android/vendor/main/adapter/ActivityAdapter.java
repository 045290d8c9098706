/*
 * Binds activity rows from a Cursor into a RecyclerView list that ends in a load-more footer. Each
 * row is turned into an ActivityDTO by ActivityCache.build and shown by the inner ViewHolder. The
 * last adapter position is the footer, visible until loading more is stopped. Heart taps reach
 * callers through the listener interfaces. changeFavStatus stores a per-position favourite
 * override that onBindViewHolderCursor applies while the same cursor is current, so the icon can
 * change without a new query. The list style flag decides whether the address line shows.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.ActivityConstants;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.business.FavoriteFlagType;
import com.taltevo.rest.common.ActivityListStyleFlag;

public class ActivityAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements ActivityConstants{

    private static final String TAG = ActivityAdapter.class.getSimpleName();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private boolean isStopLoadingMore;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnFavClickListener mOnFavClickListener;
    private OnCancelFavClickListener mOnCancelFavClickListener;
    /**
     * Favourite overrides keyed by cursor position; they count only while mFavFlagsCursor, the
     * cursor they were recorded against, is the adapter's cursor.
     */
    private final SparseArray<Byte> mFavFlags = new SparseArray<>();
    private Cursor mFavFlagsCursor;

    /**
     * Starts from the default style in StaticUtils; setListStyle replaces it, and bindData falls
     * back to ZUOLIN_COMMON when it is null.
     */
    private ActivityListStyleFlag mActivityListStyleFlag = ActivityListStyleFlag.fromCode(StaticUtils.getActivityDefaultListStyle());

    public interface OnItemLongClickListener {
        public void onItemLongClick(int position, ActivityDTO activityDTO);
    }

    public interface OnFavClickListener {
        public void onFavClickListener(int position, ActivityDTO activityDTO);
    }

    public interface OnCancelFavClickListener{
        public void onCancelFavClickListener(int position, ActivityDTO activityDTO);
    }

    /**
     * The cursor goes to CursorRecyclerAdapter; the overrides start empty with no cursor recorded.
     */
    public ActivityAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnFavClickListener(OnFavClickListener onFavClickListener){
        this.mOnFavClickListener = onFavClickListener;
    }

    public void setOnCancelFavClickListener(OnCancelFavClickListener onCancelFavClickListener){
        this.mOnCancelFavClickListener = onCancelFavClickListener;
    }

    /**
     * Sets the favorite flag on an ActivityCache built from the cursor row and keeps it for that
     * row until the cursor changes, then rebinds only that row.
     */
    public void changeFavStatus(int position, byte favFlag){
        getCursor().moveToPosition(position);
        ActivityDTO activityCache = ActivityCache.build(getCursor());
        activityCache.setFavoriteFlag(favFlag);
        // Overrides recorded against an earlier cursor object are dropped first, so their
        // positions never apply to a different cursor's rows.
        if (getCursor() != mFavFlagsCursor) {
            mFavFlags.clear();
            mFavFlagsCursor = getCursor();
        }
        mFavFlags.put(position, favFlag);
        // Only this row rebinds, and onBindViewHolderCursor then replaces the flag read from the
        // cursor with the stored override.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.recycler_item_activity, parent, false);
                vh = new ViewHolder(itemView);
                break;

            case TYPE_FOOTER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                vh = new FooterViewHolder(itemView);
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a cursor of 5 rows gives 6 items, so positions 0–4 are activities and 5 is the
        // footer; an empty cursor yields the footer alone.
        if(position+1 == getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        if(holder instanceof  ViewHolder){
            ActivityDTO activityDTO = ActivityCache.build(cursor);
            // The override is applied only when the cursor being bound is the one it was stored
            // against; cursor.getPosition() is the same key changeFavStatus used.
            if (activityDTO != null && cursor == mFavFlagsCursor) {
                Byte favFlag = mFavFlags.get(cursor.getPosition());
                if (favFlag != null) {
                    activityDTO.setFavoriteFlag(favFlag);
                }
            }
            ((ViewHolder)holder).bindData(activityDTO);
        } else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    //TODO 所有使用Cursor的地方都必须重写这个方法，返回数据的个数，结尾应该加上 +1
    @Override
    public int getItemCount() {
        // One extra slot is added for the footer; with no cursor there are no items at all, not
        // even the footer.
        return getCursor() != null ? getCursor().getCount() + 1 : 0;
    }

    /**
     * notifyDataSetChanged rebinds every row, and that rebind is how the footer picks up its new
     * visibility.
     */
    public void setStopLoadingMore(boolean isStopLoadingMore){
        this.isStopLoadingMore = isStopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     * A null listStyle keeps the current style; a change shows on the next bind, since nothing is
     * notified here.
     */
    public void setListStyle(Byte listStyle) {
        if (listStyle != null) {
            mActivityListStyleFlag = ActivityListStyleFlag.fromCode(listStyle);
        }
    }

    /**
     * Holds one activity row's views and the DTO last bound to it, which the click and long-click
     * handlers read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        private LinearLayout mNeighbourContainer;
        private TextView mTvTag, mTvTitleSeparator;
        private NetworkAspectRatioImageView mIvCover;
        private TextView mTvProcessStatus, mTvSubject, mTvAddress;
        public ImageView mIvFav;

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Row taps open ActivityDetailActivity with the DTO as JSON; heart taps are routed
                // by the DTO's current favourite flag.
                switch (v.getId()) {
                    case R.id.neighbour_container:
                        ActivityDetailActivity.actionActivity(mContext,GsonHelper.toJson(mActivityDTO));
                        break;
                    case R.id.iv_fav:
                        // CANCEL_FAVORITE means not yet favourited, so the tap goes to the
                        // favourite listener; FAVORITE goes to the cancel listener; a null or
                        // other flag does nothing. getAdapterPosition can be
                        // RecyclerView.NO_POSITION while a layout update is pending, and it is
                        // passed through as is.
                        if (mActivityDTO.getFavoriteFlag()!=null &&
                                FavoriteFlagType.CANCEL_FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()) {
                            if (mOnFavClickListener != null) {
                                mOnFavClickListener.onFavClickListener(getAdapterPosition(), mActivityDTO);
                            }

                        } else if (mActivityDTO.getFavoriteFlag()!=null &&
                                FavoriteFlagType.FAVORITE.getCode() == mActivityDTO.getFavoriteFlag()) {
                            if (mOnCancelFavClickListener != null) {
                                mOnCancelFavClickListener.onCancelFavClickListener(getAdapterPosition(), mActivityDTO);
                            }
                        }
                        break;
                }
            }

        };

        private ActivityDTO mActivityDTO;

        public ViewHolder(View itemView) {
            super(itemView);

            mNeighbourContainer = (LinearLayout) itemView.findViewById(R.id.neighbour_container);
            mNeighbourContainer.setOnClickListener(mMildClickListener);

            //设置长按事件的时候，一定设置click
            if(mOnItemLongClickListener != null){
                // The adapter's listener fields are checked only when a holder is created, so the
                // setters must be called before the list creates its holders.
                mNeighbourContainer.setOnLongClickListener(this);
            }

            mTvTag = (TextView)itemView. findViewById(R.id.tv_tag);
            mTvTitleSeparator = (TextView)itemView. findViewById(R.id.tv_title_separator);
            mIvCover = (NetworkAspectRatioImageView) itemView.findViewById(R.id.iv_cover);

            mTvProcessStatus = (TextView) itemView.findViewById(R.id.tv_process_status);
            mTvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            mIvFav = (ImageView) itemView.findViewById(R.id.iv_fav);

            // Either favourite listener attaches the same handler to the heart, which then picks
            // the callback by flag.
            if(mOnFavClickListener != null) {
                mIvFav.setOnClickListener(mMildClickListener);
            }

            if(mOnCancelFavClickListener != null) {
                mIvFav.setOnClickListener(mMildClickListener);
            }
        }

        public void bindData(ActivityDTO activityDTO) {
            mActivityDTO = activityDTO;

            if(activityDTO != null){
                mIvCover.setConfig(new NetworkImageView.Config(3));
                RequestManager.applyPortrait(mIvCover,
                        TextUtils.isEmpty(activityDTO.getPosterUrl()) ? "" : activityDTO.getPosterUrl());

                // Tag and separator are shown and hidden together, so a separator never appears
                // without a tag.
                if(TextUtils.isEmpty(activityDTO.getTag())){
                    mTvTag.setVisibility(View.GONE);
                    mTvTitleSeparator.setVisibility(View.GONE);
                }
                else {
                    mTvTag.setVisibility(View.VISIBLE);
                    mTvTitleSeparator.setVisibility(View.VISIBLE);
                    mTvTag.setText(activityDTO.getTag());
                }

                mTvSubject.setText(TextUtils.isEmpty(activityDTO.getSubject()) ? "" : activityDTO.getSubject());
                mTvAddress.setText(TextUtils.isEmpty(activityDTO.getLocation()) ? "" : activityDTO.getLocation());

                if(activityDTO.getFavoriteFlag() != null && FavoriteFlagType.FAVORITE.getCode() == activityDTO.getFavoriteFlag()){
                    mIvFav.setImageResource(R.drawable.ic_activity_like_checked);
                }else if(activityDTO.getFavoriteFlag() != null && FavoriteFlagType.CANCEL_FAVORITE.getCode() == activityDTO.getFavoriteFlag()){
                    mIvFav.setImageResource(R.drawable.ic_activity_like_normal);
                }
                mIvFav.setTag(activityDTO);

                // Status codes: 0 hides the label; 1 shows the start date followed by "about to
                // start"; 2 shows "in progress"; 3 shows the stop date followed by "ended". Dates
                // are parsed from the DTO's strings and reformatted by DateUtils, and the null
                // check keeps the switch from unboxing null.
                if(activityDTO.getProcessStatus() == null){
                    mTvProcessStatus.setVisibility(View.GONE);
                } else {
                    mTvProcessStatus.setVisibility(View.VISIBLE);
                    switch (activityDTO.getProcessStatus()){
                        case 0:
                            mTvProcessStatus.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(activityDTO.getStartTime())) + "即将开始");
                            break;
                        case 2:
                            mTvProcessStatus.setText("进行中");
                            break;
                        case 3:
                            mTvProcessStatus.setText(DateUtils.changeDate2StringCN(DateUtils.changeStringToDate(activityDTO.getStopTime())) + "已结束");
                            break;
                    }
                }

                // The fallback is written to the adapter's field, so it holds for later binds
                // until setListStyle changes it.
                if (null == mActivityListStyleFlag) {
                    mActivityListStyleFlag = ActivityListStyleFlag.ZUOLIN_COMMON;
                }
                // Only OFFICEASY_CUSTOM hides the address; every other style shows it.
                switch (mActivityListStyleFlag) {
                    case OFFICEASY_CUSTOM:
                        mTvAddress.setVisibility(View.GONE);
                        break;
                    default:
                        mTvAddress.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the row's click handler does not fire as
            // well.
            boolean result = false;
            if(mOnItemLongClickListener != null){
                mOnItemLongClickListener.onItemLongClick(getAdapterPosition(), mActivityDTO);
                result = true;
            }

            return result;
        }
    }

    /**
     * Footer row holding the loading indicator; it is hidden once setStopLoadingMore(true) has
     * been called and the footer rebinds.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private View loadingView;
        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visible){
            loadingView.setVisibility(visible);
        }
    }

}
