package com.taltevo.android.oa.filemanager.fragment;

/**
 * 能下载，能预览：预览同不能下载时，下载由文件列表提供
 */
public class FileManagerCanDownloadAndCanOpenFragment extends FileManagerNotDownloadAndCanOpenFragment {
}
