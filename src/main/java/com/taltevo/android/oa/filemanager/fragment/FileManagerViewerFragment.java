package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

public class FileManagerViewerFragment extends BaseFragment {
    private static final String TAG = FileManagerViewerFragment.class.getSimpleName();
    /**
     * Read from the "download_permision" key, which must be spelled exactly as launcherFragment
     * writes it.
     */
    private boolean mDownloadPermission;
    private long mFileId;
    private long mCatalogId;
    private String mFileName;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;
    private long mFileCreateTime;

    /**
     * Route handler: reads the params named in the annotation by the types listed there, then
     * rebuilds them under the keys this fragment's arguments use.
     */
    @com.taltevo.android.annotation.Router(
            value = "file-management/preview-details",
            stringParams = {"name", "fileType", "contentUrl", "contentUri", "iconName"},
            longParams = {"fileSize"},
            byteParams = {"operationType"}
    )
    public static void launcherFragment(Context context, Bundle bundle) {
        //解析路由参数
        String name = bundle.getString("name");
        String fileType = bundle.getString("fileType");
        String contentUrl = bundle.getString("contentUrl");
        String contentUri = bundle.getString("contentUri");
        String iconName = bundle.getString("iconName");
        long fileSize = bundle.getLong("fileSize");
        byte operationType = bundle.getByte("operationType");
        //封装路由参数，传给页面fragment
        Bundle args = new Bundle();
        args.putString("file_name", name);
        // Reverses the Base64 encoding done in openFileByRoute; a null or empty value is stored as
        // "" and is not decoded. Both sides use Base64.DEFAULT, so the string arrives as it was
        // sent.
        args.putString("file_url", Utils.isNullString(contentUrl) ? "" : new String(Base64.decode(contentUrl.getBytes(), Base64.DEFAULT)));
        args.putString("file_uri", Utils.isNullString(contentUri) ? "" : new String(Base64.decode(contentUri.getBytes(), Base64.DEFAULT)));
        args.putString("file_icon_url", Utils.isNullString(iconName) ? "" : new String(Base64.decode(iconName.getBytes(), Base64.DEFAULT)));
        // fileSize is passed through unchanged; getLong gives 0 when the param is absent.
        args.putLong("file_size", fileSize);
        //权限运算
        boolean downloadPermission = false;
        // Only operation types 1, 4, 5 and 7 allow download. Types 0, 2, 3, 6 and 8, any other
        // value, and the 0 that getByte returns when the param is missing all leave it false.
        // Example: type 5 gives true, type 6 gives false.
        switch (operationType) {
            case 0:
                downloadPermission = false;
                break;
            case 1:
                downloadPermission = true;
                break;
            case 2:
                downloadPermission = false;
                break;
            case 3:
                downloadPermission = false;
                break;
            case 4:
                downloadPermission = true;
                break;
            case 5:
                downloadPermission = true;
                break;
            case 6:
                downloadPermission = false;
                break;
            case 7:
                downloadPermission = true;
                break;
            case 8:
                downloadPermission = false;
                break;
        }

        args.putBoolean("download_permision", downloadPermission);
        //启动页面
        FragmentLaunch.launch(context, FileManagerViewerFragment.class.getName(), args);
    }


    /**
     * Builder side of the same route: the param names here must match the annotation on
     * launcherFragment. contentUrl, contentUri and iconName are Base64-encoded here and decoded
     * back there; null or empty values are sent as "".
     */
    public static void openFileByRoute(Context context, String name, String fileType, String contentUrl, String contentUri, String iconName, Long fileSize, Byte operationType) {
        Route.Builder builder = new Route.Builder(context);
        //定义跳转路由
        builder.path("zl://file-management/preview-details");
        //封装路由参数
        builder.withParam("name", name);
        builder.withParam("fileType", fileType);
        builder.withParam("contentUrl", Utils.isNullString(contentUrl) ? "" : new String(Base64.encode(contentUrl.getBytes(), Base64.DEFAULT)));
        builder.withParam("contentUri", Utils.isNullString(contentUri) ? "" : new String(Base64.encode(contentUri.getBytes(), Base64.DEFAULT)));
        builder.withParam("iconName", Utils.isNullString(iconName) ? "" : new String(Base64.encode(iconName.getBytes(), Base64.DEFAULT)));
        // fileSize and operationType are boxed and go to withParam as given, with no null check
        // here.
        builder.withParam("fileSize", fileSize);
        builder.withParam("operationType", operationType);
        //Router开始跳转
        Router.open(builder.build());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_viewer, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();

        // Four cases: openable and downloadable, openable only, downloadable only, and neither.
        // Each child gets this fragment's own argument bundle, so it sees the same keys
        // parseArgument read.
        if (FileManagerUtil.canOpen(mFileName)) {
            if (mDownloadPermission) {//canDownloadAndCanOpen
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                FileManagerCanDownloadAndCanOpenFragment fragment = new FileManagerCanDownloadAndCanOpenFragment();
                Bundle arguments = getArguments();
                fragment.setArguments(arguments);
                // replace clears whatever child the container held before, so each view creation
                // leaves a single child there.
                fragmentTransaction.replace(R.id.frame_filemanager_container, fragment).commit();
            } else {                        //canOpenButCanNotDownload
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                FileManagerNotDownloadAndCanOpenFragment fragment = new FileManagerNotDownloadAndCanOpenFragment();
                Bundle arguments = getArguments();
                fragment.setArguments(arguments);
                fragmentTransaction.replace(R.id.frame_filemanager_container, fragment).commit();
            }
        } else {
            if (mDownloadPermission) {      //canDownloadButCanNotOpen
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                FileManagerCanDownloadAndNotOpenFragment fragment = new FileManagerCanDownloadAndNotOpenFragment();
                Bundle arguments = getArguments();
                fragment.setArguments(arguments);
                fragmentTransaction.replace(R.id.frame_filemanager_container, fragment).commit();

            } else {                        //canNotDownloadAndCanNotOpen
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                FileManagerNotDownloadAndNotOpenFragment fragment = new FileManagerNotDownloadAndNotOpenFragment();
                Bundle arguments = getArguments();
                fragment.setArguments(arguments);
                fragmentTransaction.replace(R.id.frame_filemanager_container, fragment).commit();
            }

        }
    }

    /**
     * Copies the arguments into fields. With no arguments, the fields keep their defaults (false,
     * 0, null) and the title is set from a null name.
     */
    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDownloadPermission = arguments.getBoolean("download_permision");
            mFileId = arguments.getLong("file_id");
            mCatalogId = arguments.getLong("catalog_id");
            mFileName = arguments.getString("file_name");
            mFileUrl = arguments.getString("file_url");
            mFileUri = arguments.getString("file_uri");
            mFileSize = arguments.getLong("file_size");
            mFileCreateTime = arguments.getLong("file_create_time");
        }
        setTitle(mFileName);

    }
}
