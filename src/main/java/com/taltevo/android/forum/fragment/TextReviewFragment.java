/*
 * Shows text full-screen and lets the user zoom it with two buttons. The text comes from an intent
 * extra, and links in it are clickable. The chosen text size is kept in shared preferences, so it
 * carries over to the next text opened. Zooming stays between half and double the layout's initial
 * size.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;

public class TextReviewFragment extends BaseFragment {
    /**
     * One preference key shared by every opening, so the last zoom level applies to all texts.
     */
    private final static String SHARED_PREFERENCE_KEY = "text_review_text_size";
    private final static String KEY_CONTENT = "key_content";
    private TextView textView;
    private float maxSize;
    private float minSize;

    /**
     * Starts FragmentLaunch with this fragment's name and the text to show.
     */
    public static void action(Context context, String content){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", TextReviewFragment.class.getName());
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.zoom_in:
                    zoom(true);
                    break;
                case R.id.zoom_out:
                    zoom(false);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String content = getArguments().getString(KEY_CONTENT, "");

        // Lets the screen rotate freely and hides the action bar for a full-screen view.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        View view = inflater.inflate(R.layout.text_review, container, false);
        view.findViewById(R.id.zoom_in).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.zoom_out).setOnClickListener(mMildClickListener);
        textView = (TextView) view.findViewById(R.id.text);

        // Bounds are taken from the layout's size before the saved size is applied, so they do not
        // drift across sessions. Example: a 16px default allows 8px to 32px.
        maxSize = textView.getTextSize()*2;
        minSize = textView.getTextSize()/2;
        // Falls back to the layout's size when no size has been saved yet.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SharedPreferenceManager.getFloat(getActivity(), SHARED_PREFERENCE_KEY, textView.getTextSize()));

        textView.setText(StringUtils.transferred(getActivity(), content));
        // Replaces any text transformation so the content is drawn as given.
        textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // The text can be selected and copied, and web, email, phone and map links in it are
        // detected.
        textView.setTextIsSelectable(true);
        textView.setAutoLinkMask(Linkify.ALL);
        textView.setLinksClickable(true);
        return view;
    }

    /**
     * Steps one pixel at a time, clamps, then saves before applying. Example: 31.5px zoomed in
     * gives 32.5px, which is clamped to a 32px maximum.
     */
    private void zoom(boolean isZoomIn){
        float zoomStep = 1;

        float targetSize = isZoomIn ? textView.getTextSize()+zoomStep : textView.getTextSize()-zoomStep;
        targetSize = targetSize > maxSize ? maxSize : targetSize;
        targetSize = targetSize < minSize ? minSize : targetSize;
        SharedPreferenceManager.saveFloat(getActivity(), SHARED_PREFERENCE_KEY, targetSize);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
    }
}
