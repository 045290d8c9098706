/*
 * Lists one test-opening QR code for each WeigenGroupQrDTO in groups. onCreateViewHolder inflates
 * the item layout and ViewHolder caches its views. onBindViewHolder titles the item with the
 * group's name, draws its QR code and sizes the image to a square half the display width. Tapping
 * an item's refresh area spins its refresh icon and, when the host is an
 * Aclink500ConfigTestActivity, asks it to refresh that position.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500ConfigTestActivity;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;

import java.util.ArrayList;

public final class Aclink500ConfigTestQRAdapter
        extends RecyclerView.Adapter<Aclink500ConfigTestQRAdapter.ViewHolder> {

    public final FragmentActivity fragmentActivity;
    /**
     * Held by reference, so the host must notify the adapter after changing the list for the
     * screen to match.
     */
    public final ArrayList<WeigenGroupQrDTO> groups;

    public Aclink500ConfigTestQRAdapter(FragmentActivity fragmentActivity,
                                        ArrayList<WeigenGroupQrDTO> groups) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        Intrinsics.checkParameterIsNotNull(groups, "groups");
        this.fragmentActivity = fragmentActivity;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Caches the item's name, QR, refresh container and refresh icon views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iv_QR;
        public final TextView tv_qr_name;
        public final ImageView iv_refresh;
        public final LinearLayout refresh_container;

        public ViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            tv_qr_name = view.findViewById(R.id.tv_qr_name);
            iv_QR = view.findViewById(R.id.iv_QR);
            refresh_container = view.findViewById(R.id.refresh_container);
            iv_refresh = view.findViewById(R.id.iv_refresh);
        }

        @NonNull
        public final ImageView getIv_QR() {
            return iv_QR;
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
        public final TextView getTv_qr_name() {
            return tv_qr_name;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        WeigenGroupQrDTO qrDTO = groups.get(position);
        Intrinsics.checkExpressionValueIsNotNull(qrDTO, "groups[position]");

        // The group name is placed before a fixed label; a null name is concatenated as the text
        // null.
        holder.getTv_qr_name().setText(qrDTO.getGroupName() + "测试开门二维码");

        // QR image is a square half the display width
        int expectedWidth = DensityUtils.displayWidth(fragmentActivity) / 2;

        ImageView imageView = holder.getIv_QR();
        Intrinsics.checkExpressionValueIsNotNull(imageView, "this");
        QRCodeUtil.Companion.displayQRImage(imageView, qrDTO.getQrCode());
        // The params come from inflating with a parent, so they are present. Both sides are set in
        // place to expectedWidth; for example, a 1080 px display gives a 540 by 540 px image, and
        // an odd width rounds down.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = expectedWidth;
        layoutParams.height = expectedWidth;

        // A fresh listener is set on every bind and captures this position, replacing the one from
        // the holder's earlier item.
        holder.getRefresh_container().setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Spins the icon just under two turns in 800 ms at constant speed, adding to any
                // rotation left from earlier taps.
                holder.getIv_refresh().animate().rotationBy(719).setDuration(800)
                        .setInterpolator(new LinearInterpolator()).start();
                // Only this activity type receives the refresh call; any other host just sees the
                // animation.
                if (fragmentActivity instanceof Aclink500ConfigTestActivity) {
                    ((Aclink500ConfigTestActivity)fragmentActivity).refresh(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Not attached to the parent here, because RecyclerView adds item views itself; the parent
        // is used for layout params.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.aclink_fragment_aclink_500_config_test_qr, parent, false);
        return new ViewHolder(view);
    }
}
