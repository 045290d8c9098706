/*
 * Fragment that shows one centered message. newInstance stores the message under KEY_MSG in the
 * arguments, and onCreateView reads it back or falls back to R.string.unsupport.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * 这个版本还不支持的内容：居中显示一句提示（参数 "unsupport_msg"，没有时为默认提示）。
 */
public class UnSupportFragment extends Fragment {

    public static final String KEY_MSG = "unsupport_msg";

    public static UnSupportFragment newInstance(String msg) {
        UnSupportFragment fragment = new UnSupportFragment();
        Bundle args = new Bundle();
        // Passing null still stores the key with a null value, which onCreateView treats as no
        // message.
        args.putString(KEY_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance. Both that case and a null message fall back to the default text.
        String msg = getArguments() == null ? null : getArguments().getString(KEY_MSG);
        textView.setText(msg == null ? getString(R.string.unsupport) : msg);
        return textView;
    }
}
