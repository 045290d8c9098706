package com.taltevo.android.modual.thirdparty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;

/**
 * 第三方应用下载链接
 */
public class ThirdPartyAppDownloadFragment extends BaseFragment implements UiProgress.Callback {
    public static final String KEY_DOWNLOAD_URL = "downloadUrl";
    public String mDownloadUrl;
    public FrameLayout mFrameLayout;

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDownloadUrl = bundle.getString(KEY_DOWNLOAD_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain container created in code gives UiProgress a parent to attach its state view to.
        mFrameLayout = new FrameLayout(getContext());
        return mFrameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        setTitle("安装应用");

        UiProgress uiProgress = new UiProgress(getContext(), this);
        uiProgress.attach(mFrameLayout, null);
        uiProgress.error(-1, "此服务由第三方提供\n你还没有安装此第三方应用，请先安装", "立即安装");
    }

    @Override
    public void todoAfterEmpty() {}

    @Override
    public void todoAfterError() {
        // Both the dialog and the intent need a live activity, so nothing happens once the
        // fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return ;
        }

        if (Utils.isNullString(mDownloadUrl)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("下载链接为空，无法下载！")
                    .create()
                    .show();

            return ;
        }

        // ACTION_VIEW hands the URL to whatever app handles it; if none can, startActivity throws
        // and the catch shows a failure toast instead of crashing.
        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(mDownloadUrl));
            Intent intent=new Intent(it);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(getContext(), "下载失败！");
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {}
}
