/*
 * Shows a pager of configuration QR codes, one page per string in qrKeys, each titled as a
 * numbered step. onCreateViewHolder inflates the page layout and ViewHolder caches its views.
 * onBindViewHolder then chooses the title and background by position, draws qrKeys[position] with
 * QRCodeUtil and shows the shared validity window from startTime and endTime. Tapping a page's
 * refresh area spins its refresh icon and asks a hosting Aclink500ConfigNextActivity to refresh
 * that position. The setters only assign fields, so the caller must notify the adapter before
 * visible pages show a new window.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigNextActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class Aclink500ConfigQRPagerAdapter extends RecyclerView.Adapter<Aclink500ConfigQRPagerAdapter.ViewHolder> {

    /**
     * Formats both validity bounds to the minute in the device's default time zone; Locale.US
     * keeps the digits ASCII whatever the device language.
     */
    public final SimpleDateFormat dateFormat;

    public final FragmentActivity fragmentActivity;
    public final ArrayList<String> qrKeys;
    /**
     * Epoch milliseconds handed to Date; if either bound is null, the validity text is blanked.
     */
    public Long startTime;
    public Long endTime;

    /**
     * qrKeys is stored by reference, not copied, so later edits to the caller's list change the
     * pages once the adapter is notified.
     */
    public Aclink500ConfigQRPagerAdapter(FragmentActivity fragmentActivity, ArrayList<String> qrKeys,
                                         Long startTime, Long endTime) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        Intrinsics.checkParameterIsNotNull(qrKeys, "qrKeys");

        this.fragmentActivity = fragmentActivity;
        this.qrKeys = qrKeys;
        this.startTime = startTime;
        this.endTime = endTime;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    @Nullable
    public final Long getEndTime() {
        return endTime;
    }

    @Override
    public int getItemCount() {
        // One page per key; an empty list shows no pages.
        return qrKeys.size();
    }

    @Nullable
    public final Long getStartTime() {
        return startTime;
    }

    public final void setEndTime(@Nullable Long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Looks up the page's views once, at creation, so binding does not search the hierarchy again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iv_bg_qr;

        public final TextView tv_title;

        public final TextView tv_validity_period;

        public final ImageView iv_QR;

        public final LinearLayout refresh_container;

        public final ImageView iv_refresh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

            iv_bg_qr = itemView.findViewById(R.id.iv_bg_qr);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_validity_period = itemView.findViewById(R.id.tv_validity_period);
            iv_QR = itemView.findViewById(R.id.iv_QR);
            refresh_container = itemView.findViewById(R.id.refresh_container);
            iv_refresh = itemView.findViewById(R.id.iv_refresh);
        }

        @NonNull
        public final ImageView getIv_QR() {
            return iv_QR;
        }

        @NonNull
        public final ImageView getIv_bg_qr() {
            return iv_bg_qr;
        }

        @NonNull
        public final ImageView getIv_refresh() {
            return iv_refresh;
        }

        @NonNull
        public final LinearLayout getRefresh_container() {
            return refresh_container;
        }

        @NonNull
        public final TextView getTv_title() {
            return tv_title;
        }

        @NonNull
        public final TextView getTv_validity_period() {
            return tv_validity_period;
        }

    }

    /**
     * Positions 0 and 1 are fixed steps, each with its own title and background. Every later
     * position is a custom-group step that shares the step-three background.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // The list order decides which QR each step shows: index 0 is always drawn on the first
        // step.
        if (position == 0) {
            holder.getTv_title().setText("第一步：密钥二维码");

            ImageView imageView = holder.getIv_QR();
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.iv_QR");
            QRCodeUtil.Companion.displayQRImage(imageView, qrKeys.get(0));
            holder.getIv_bg_qr().setBackgroundResource(R.drawable.configuration_information_step1_bg);
        } else if (position == 1) {
            holder.getTv_title().setText("第二步：默认分组二维码");

            ImageView imageView = holder.getIv_QR();
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.iv_QR");
            QRCodeUtil.Companion.displayQRImage(imageView, qrKeys.get(1));
            holder.getIv_bg_qr().setBackgroundResource(R.drawable.configuration_information_step2_bg);
        } else {
            // Position 2 is titled with getCnStr(3) alone. From position 3 on, getCnStr(position)
            // is also added in parentheses; for example, position 4 gives getCnStr(5) followed by
            // (getCnStr(4)).
            if (position == 2) {
                holder.getTv_title().setText("第" + No2Chinese.Companion.getCnStr(position + 1)
                        + "步：自定义分组二维码");
            } else {
                holder.getTv_title().setText("第" + No2Chinese.Companion.getCnStr(position + 1)
                        + "步：自定义分组二维码" + "(" + No2Chinese.Companion.getCnStr(position) + ")");
            }

            ImageView imageView = holder.getIv_QR();
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.iv_QR");
            QRCodeUtil.Companion.displayQRImage(imageView, qrKeys.get(position));
            holder.getIv_bg_qr().setBackgroundResource(R.drawable.configuration_information_step3_bg);
        }

        // Both bounds are required. Otherwise the text is cleared so that a recycled holder does
        // not keep another page's dates.
        if (startTime != null && endTime != null) {
            holder.getTv_validity_period().setText("有效期：" + dateFormat.format(new Date(startTime)) + "~"
                    + dateFormat.format(new Date(endTime)));
        } else {
            holder.getTv_validity_period().setText("");
        }

        // 刷新
        holder.getRefresh_container().setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 719 degrees is just under two turns, run over 800 ms at constant speed.
                // rotationBy adds to the current rotation, so repeated taps keep accumulating.
                holder.getIv_refresh().animate().rotationBy(719).setDuration(800)
                        .setInterpolator(new LinearInterpolator()).start();
                // Only this activity type is asked to refresh; under any other host the tap just
                // plays the animation.
                if (fragmentActivity instanceof Aclink500ConfigNextActivity) {
                    ((Aclink500ConfigNextActivity)fragmentActivity).refresh(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aclink_viewpager_item_config_qr, parent, false);
        return new ViewHolder(view);
    }
}
