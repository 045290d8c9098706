/*
 * Shows a static screen for a file that can be neither downloaded nor previewed; it keeps no state
 * and only inflates its layout.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * 不能下载，不能预览
 */

public class FileManagerNotDownloadAndNotOpenFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_filemanager_not_download_and_not_open, null);
        return view;
    }
}
