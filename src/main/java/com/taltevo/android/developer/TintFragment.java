/*
 * Shows several ways to tint images on one demo screen. Two images get a fixed colour through
 * TintUtils, one on the background and one on the drawable. A checkbox gets a tinted state-list
 * drawable as its left compound drawable. Four more images get a colour state list through
 * ImageViewCompat. Those four are put into different states: clickable, selected and disabled. The
 * state then decides which colour from the selector is shown, and a click on a clickable image
 * shows a toast.
 */
package com.taltevo.android.developer;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.manager.ToastManager;

public class TintFragment extends BaseFragment implements View.OnClickListener {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("Tint着色");

        AppCompatImageView iv1 = (AppCompatImageView) findViewById(R.id.iv_1);
        // Tints the view's background rather than its image content.
        TintUtils.tintViewBackground(iv1, ContextCompat.getColor(getContext(), R.color.sdk_color_020));

        AppCompatImageView iv2 = (AppCompatImageView) findViewById(R.id.iv_2);
        Drawable drawable = iv2.getDrawable();
        // The returned drawable is set back on the view, so the view shows whatever object
        // tintDrawable hands back.
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_020));
        iv2.setImageDrawable(drawable);

        AppCompatImageView iv6 = (AppCompatImageView) findViewById(R.id.iv_6);
        drawable = iv6.getDrawable();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_020));
        iv6.setImageDrawable(drawable);


        CheckBox checkBox = (CheckBox) findViewById(R.id.check_all);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_multi);
        // The assert only acts when assertions are enabled; otherwise a null drawable fails on the
        // next line.
        assert d != null;
        d = TintUtils.tintDrawableStateList(d, ContextCompat.getColorStateList(getContext(), R.color.checkbox_multi));
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // zero size and not be drawn; the minimum width and height give it its natural size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        // findViewById may return null here, in which case the tinted drawable is simply not
        // attached.
        if (checkBox != null) {
            checkBox.setCompoundDrawables(d, null, null, null);
        }

        ImageView iv3 = (AppCompatImageView) findViewById(R.id.iv_3);
        ImageViewCompat.setImageTintList(iv3, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        // SRC_IN keeps the icon's shape from its alpha and replaces its colour with the state list
        // colour for the view's current state.
        ImageViewCompat.setImageTintMode(iv3, PorterDuff.Mode.SRC_IN);
        // Being clickable lets the image enter the pressed state, so the selector can switch
        // colour while it is touched.
        iv3.setOnClickListener(this);

        ImageView iv7 = (AppCompatImageView) findViewById(R.id.iv_7);
        ImageViewCompat.setImageTintList(iv7, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(iv7, PorterDuff.Mode.SRC_IN);
        iv7.setOnClickListener(this);

        ImageView iv4 = (AppCompatImageView) findViewById(R.id.iv_4);
        ImageViewCompat.setImageTintList(iv4, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(iv4, PorterDuff.Mode.SRC_IN);
        // Selected state makes the selector resolve its selected colour, with no click needed.
        iv4.setSelected(true);

        ImageView iv5 = (AppCompatImageView) findViewById(R.id.iv_5);
        ImageViewCompat.setImageTintList(iv5, ContextCompat.getColorStateList(getContext(), R.color.selector_grey_theme_color));
        ImageViewCompat.setImageTintMode(iv5, PorterDuff.Mode.SRC_IN);
        // Disabled state picks the selector's disabled colour; no listener is set, so this image
        // shows no toast.
        iv5.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Shared by iv3 and iv7, the only views given this listener.
        ToastManager.show(getContext(), "点击响应");
    }
}
