/*
 * Error page that shows an image, a description and a button text from its arguments through a
 * UiProgress error state. Every retry callback of that UiProgress runs the same access check. The
 * check verifies Access.AUTH first, then Access.SERVICE, and opens the address-opening screen when
 * the second check fails.
 */
package com.taltevo.android.sdk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.nirvana.base.UiProgress;

public class AccessErrorFragment extends BaseFragment {
    public int imgRes;
    public String desc;
    public String btnDesc;

    /**
     * The values go into the arguments Bundle, so the framework can hand them back when it
     * recreates the fragment. parseArguments reads them back under the same three keys.
     */
    public static AccessErrorFragment newInstance(int imgRes, String desc, String btnDesc) {
        AccessErrorFragment fragment = new AccessErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imgRes", imgRes);
        bundle.putString("desc", desc);
        bundle.putString("btnDesc", btnDesc);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the key is absent, the default error drawable is used. If there is no Bundle at
            // all, the fields keep 0 and null.
            imgRes = bundle.getInt("imgRes", R.drawable.uikit_blankpage_error_interface_dark);
            desc = bundle.getString("desc");
            btnDesc = bundle.getString("btnDesc");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_access_error, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before uiProgress.error below, which reads imgRes, desc and btnDesc.
        parseArguments();
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.root);
        UiProgress uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                access();
            }

            @Override
            public void todoAfterError() {
                access();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                access();
            }
        });
        uiProgress.attach(frameLayout, null);
        uiProgress.error(imgRes, desc, btnDesc);
    }

    /**
     * If AUTH fails, it returns without acting here. If AUTH passes and SERVICE fails, it opens
     * AddressOpenHelper's activity. If both pass, it does nothing further.
     */
    private void access() {
        // 权限判定
        if (!AccessController.verify(getContext(), Access.AUTH)) {
            return;
        }

        // 开通判定
        if (!AccessController.verify(getContext(), Access.SERVICE, null, true)) {
            AddressOpenHelper.actionActivity(getContext());
            return;
        }
    }
}
