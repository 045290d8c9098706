/*
 * Lists a user's plate-number verification records, one row per record, and lets the user delete
 * them. Each row shows the plate text, a delete icon while manage mode is on, and, while lockable
 * mode is on, a coloured status badge and a navigation icon. Pressing delete opens a confirmation
 * dialog, then sends a delete request through the adapter's own ParkHandler. When that request
 * completes, the record is removed from the list, a RefreshVehicleEvent is posted, the remove-all
 * listener may fire, and the rows are redrawn. The two mode flags are changed only through
 * setters, which also redraw the list.
 */
package com.taltevo.android.vendor.modual.park.vehicle.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class VehicleManageAdapter extends BaseAdapter {

    /**
     * Backing list for the rows. The constructor assigns the caller's list itself, so removals
     * after a delete also change the list the caller holds.
     */
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    public OnRemoveAllListener mOnRemoveAllListener;
    private boolean mManageEnable;
    private boolean mIsLockable;

    private ParkHandler mHandler;
    private Activity activity;
    /**
     * Badge sizes in pixels, computed once from 32dp, 41dp and 15dp. The wider size is used only
     * for the failed badge, and the height is shared by every badge.
     */
    private int width;
    private int largeWidth;
    private int height;

    public VehicleManageAdapter(Activity activity, List<ParkingCarVerificationDTO> DTOs) {

        this.mDTOs = DTOs;
        width = StaticUtils.dpToPixel(32);
        this.activity = activity;
        largeWidth = StaticUtils.dpToPixel(41);
        height = StaticUtils.dpToPixel(15);

        // Sends each request to RestRequestManager with this handler as the callback target. The
        // progress and result hooks do nothing, and every completed request goes to
        // onRequestComplete.
        mHandler = new ParkHandler(activity) {
            @Override
            public void call(Request request) {
                RestRequestManager.addRequest(request, this);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                // Returning false reports the error as not handled here, so the list stays
                // unchanged when a delete fails.
                return false;
            }
        };
    }

    public void setOnRemoveAllListener(OnRemoveAllListener onRemoveAllListener) {
        this.mOnRemoveAllListener = onRemoveAllListener;
    }

    /**
     * Casts the request to DeleteCarVerificationRequest, because the only request this adapter
     * issues is deleteCarVerification. The record is removed using the list's equals-based remove.
     * RefreshVehicleEvent(false) is posted only when a listener is set and the list is now empty,
     * and in that case onRemoveAll runs first. In every other case, including an empty list with
     * no listener, RefreshVehicleEvent(true) is posted.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        // 移除已删除的车牌，并通知刷新
        ParkingCarVerificationDTO mCarVerificationDTO = ((DeleteCarVerificationRequest)request).getParkingCarVerificationDTO();
        mDTOs.remove(mCarVerificationDTO);
        if (null != mOnRemoveAllListener && CollectionUtils.isEmpty(mDTOs)) {
            mOnRemoveAllListener.onRemoveAll();
            EventBus.getDefault().post(new RefreshVehicleEvent(false));
        }else {
            EventBus.getDefault().post(new RefreshVehicleEvent(true));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public ParkingCarVerificationDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift after a deletion.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vehicle_manage, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        final ParkingCarVerificationDTO dto = getItem(position);

        // 删除车牌
        if (mManageEnable) {
            holder.delete.setVisibility(View.VISIBLE);
            // The click listener is replaced on every bind so that the dto it captures is the one
            // for this position and not for a recycled row's old record.
            holder.delete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    new AlertDialog.Builder(activity)
                            .setMessage("确认要删除该车牌吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mHandler.deleteCarVerification(dto);
                                }
                            }).create().show();
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // 显示车牌
        if (!Utils.isNullString(dto.getPlateNumber())) {
            holder.text.setText(dto.getPlateNumber());
            holder.text.setVisibility(View.VISIBLE);
        } else {
            holder.text.setText("");
        }

        // 区分不同的车牌状态
        if (mIsLockable) {
            holder.verify.setVisibility(View.VISIBLE);
            holder.navigation.setVisibility(View.VISIBLE);
            // A null status skips the switch entirely, so the badge keeps the text, colour and
            // layout from the row's previous use.
            if (dto.getStatus() != null) {
                Byte status = dto.getStatus();
                ParkingCarVerificationStatus carVerificationStatus = ParkingCarVerificationStatus.fromCode(status);
                switch (carVerificationStatus) {
                    case FAILED:
                        holder.verify.setText(R.string.auth_failed);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_red));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_red);
                        // The badge is placed to the right of the plate text and centred
                        // vertically. For example, the failed badge gets 41dp by 15dp, while the
                        // other three states get 32dp by 15dp.
                        RelativeLayout.LayoutParams paramFailed = new RelativeLayout.LayoutParams(largeWidth, height);
                        paramFailed.addRule(RelativeLayout.RIGHT_OF, R.id.text);
                        paramFailed.addRule(RelativeLayout.CENTER_VERTICAL);
                        holder.verify.setLayoutParams(paramFailed);
                        break;
                    case AUDITING:
                        holder.verify.setText(R.string.auth_auditing);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_orange));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_orange);
                        RelativeLayout.LayoutParams paramAuditing = new RelativeLayout.LayoutParams(width, height);
                        paramAuditing.addRule(RelativeLayout.RIGHT_OF, R.id.text);
                        paramAuditing.addRule(RelativeLayout.CENTER_VERTICAL);
                        holder.verify.setLayoutParams(paramAuditing);
                        break;
                    case SUCCEED:
                        holder.verify.setText(R.string.auth_succeed);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_099));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_blue);
                        RelativeLayout.LayoutParams paramSucceed = new RelativeLayout.LayoutParams(width, height);
                        paramSucceed.addRule(RelativeLayout.RIGHT_OF, R.id.text);
                        paramSucceed.addRule(RelativeLayout.CENTER_VERTICAL);
                        holder.verify.setLayoutParams(paramSucceed);
                        break;
                    case UN_AUTHORIZED:
                        holder.verify.setText(R.string.unauth);
                        holder.verify.setTextColor(ContextCompat.getColor(holder.verify.getContext(), R.color.sdk_color_gray_light));
                        holder.verify.setBackgroundResource(R.drawable.shape_rounded_rectangle_gray_light);
                        RelativeLayout.LayoutParams paramUnauthorized = new RelativeLayout.LayoutParams(width, height);
                        paramUnauthorized.addRule(RelativeLayout.RIGHT_OF, R.id.text);
                        paramUnauthorized.addRule(RelativeLayout.CENTER_VERTICAL);
                        holder.verify.setLayoutParams(paramUnauthorized);
                        break;
                }
            }
        } else {
            holder.verify.setVisibility(View.GONE);
            holder.navigation.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the holder in the view's tag, so findViewById runs only once for each inflated row.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Holds the row's delete icon, plate text, status badge and navigation icon, all looked up
     * once by their layout ids.
     */
    static class ViewHolder {
        ImageView delete;
        TextView text;
        TextView verify;
        ImageView navigation;

        private ViewHolder(View view) {
            delete = (ImageView) view.findViewById(R.id.iv_delete);
            text = (TextView) view.findViewById(R.id.text);
            verify = (TextView) view.findViewById(R.id.tv_verify);
            navigation = (ImageView) view.findViewById(R.id.iv_navigation);
        }
    }

    /**
     * 车牌全部删除监听器
     */
    public interface OnRemoveAllListener {
        /**
         * 删除完成
         */
        void onRemoveAll();
    }

    /**
     * Redraws all rows so that delete icons appear or disappear at once.
     */
    public void setManageEnable(boolean manageEnable) {
        this.mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public boolean isManageEnable() {
        return mManageEnable;
    }

    /**
     * Redraws all rows so that the status badges and navigation icons appear or disappear at once.
     */
    public void setIsLockable(boolean isLockable) {
        this.mIsLockable = isLockable;
        notifyDataSetChanged();
    }
}
