/*
 * Builds its page in code, without a layout file: a centred vertical column with a message and a
 * back button. The button reports back only when the fragment is hosted by
 * CommunityChoosenActivity, calling its returnResult with null.
 */
package com.taltevo.android.community.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.community.CommunityChoosenActivity;

/**
 * 找不到开通服务的园区时的页：一句说明与返回按钮，返回时选园区的页以“取消”结束。
 */
public class CommunityNotInServiceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tip = new TextView(inflater.getContext());
        tip.setText(R.string.community_not_in_service);
        layout.addView(tip);
        Button back = new Button(inflater.getContext());
        back.setText(R.string.community_not_in_service_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof test is also false when getActivity() is null after detaching, so
                // the tap then does nothing.
                if (getActivity() instanceof CommunityChoosenActivity) {
                    ((CommunityChoosenActivity) getActivity()).returnResult(null);
                }
            }
        });
        layout.addView(back);
        return layout;
    }
}
