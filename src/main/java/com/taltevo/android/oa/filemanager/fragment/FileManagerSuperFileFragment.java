/*
 * Shows one local file in a SuperFileView once the QbSdk X5 core is ready, with a
 * SuperFileProgress overlay reporting loading, success or failure. The path comes from the
 * arguments Bundle, is read in onViewCreated, sets the title and is later passed to displayFile
 * when the view asks for it. checkX5CodeInited either shows the view at once or starts core
 * initialisation. The asynchronous init callback shows the view only while isShowFileView is true,
 * and onStart and onStop toggle that flag.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.widget.SuperFileProgress;
import com.taltevo.android.oa.filemanager.widget.SuperFileView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;

public class FileManagerSuperFileFragment extends BaseFragment implements SuperFileProgress.Callback {
    private static final String TAG = FileManagerSuperFileFragment.class.getSimpleName();
    private SuperFileView mSuperFileView;
    private String filePath;
    /**
     * True between onStart and onStop, so the asynchronous init callback never shows the view for
     * a stopped fragment.
     */
    private boolean isShowFileView;
    private SuperFileProgress mProgress;
    private FrameLayout mFlConatiner;

    public FileManagerSuperFileFragment() {

    }


    /**
     * Use this instead of the constructor, because onViewCreated reads the "path" key from these
     * arguments.
     */
    public static FileManagerSuperFileFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path",path);
        FileManagerSuperFileFragment fragment = new FileManagerSuperFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_filemanager_super_file, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle argument = getArguments();
        filePath = argument.getString("path");
        init();
    }
    /**
     * Views are looked up, the overlay attached and listeners registered before checkX5CodeInited,
     * because that check may call mSuperFileView.show() immediately.
     */
    public void init() {
        File file = new File(filePath);
        // The title is set only for an existing regular file; a missing path leaves it unchanged.
        if(file.exists() && file.isFile()){
            setTitle(file.getName());
        }

        mFlConatiner = (FrameLayout) findViewById(R.id.fl_container);
        mSuperFileView = (SuperFileView) findViewById(R.id.filemanager_sfv_superfileview);

        mProgress = new SuperFileProgress(getContext(), this);
        mProgress.attach(mFlConatiner, mSuperFileView);

        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView) {
                getFilePathAndShowFile(mSuperFileView);
            }
        });
        // Runs on every global layout pass, each time disabling long press again and installing a
        // listener that consumes long clicks.
        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSuperFileView.setLongClickable(false);
                mSuperFileView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        });

        // Also runs on every layout pass, so views the reader adds later are hidden and made
        // transparent too.
        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                controlView(mSuperFileView);
            }
        });

        // 检查 TBS 内核是否已初始化
        checkX5CodeInited();
    }

    /**
     * If the core is ready, the overlay is cleared and the view shown; otherwise loading text
     * appears and the results arrive in the callbacks below.
     */
    private void checkX5CodeInited() {
        boolean inited = QbSdk.isTbsCoreInited();
        if (inited) {
            loadingSuc();
            mSuperFileView.show();
        } else {
            loading("初始化X5内核中...");
            try {
                QbSdk.setDownloadWithoutWifi(true);
                QbSdk.initX5Environment(getContext(), new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        Log.e("QbSdk", "onCoreInitFinished: ");
                    }

                    @Override
                    public void onViewInitFinished(boolean isX5) {
                        // 为 true 表示 x5 内核加载成功, 否则显示错误页
                        Log.e("QbSdk", "onViewInitFinished: "+isX5);
                        if(isX5){
                            loadingSuc();
                            if(mSuperFileView != null && isShowFileView){
                                mSuperFileView.show();
                            }
                        }else{
                            loadingError();
                        }
                    }
                });
                // Download and install events only change the progress text; their integer
                // arguments are ignored.
                QbSdk.setTbsListener(new TbsListener() {
                    @Override
                    public void onDownloadFinish(int i) {

                        loading("下载完成,安装中...");
                    }

                    @Override
                    public void onInstallFinish(int i) {
                        loading("安装完成");
                    }

                    @Override
                    public void onDownloadProgress(int i) {
                        loading("正在下载中...");
                    }
                });
            }catch (Exception e){

            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowFileView = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowFileView = false;
    }

    /**
     * These helpers do nothing while mProgress is null, that is, before init has run.
     */
    private void loadingError(){
        if(mProgress != null){
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "腾讯X5内核初始化失败", "重试");
        }
    }

    private void loadingSuc(){
        if(mProgress != null){
            mProgress.loadingSuccess();
        }
    }

    private void loading(String content){
        if(mProgress != null){
            mProgress.loading(content);
        }
    }

    /**
     * Depth-first walk: a ViewGroup's children are handled before the group's own class-name
     * checks, and every visited view, hidden or not, gets a transparent background.
     */
    private void controlView(ViewGroup root){
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = root.getChildAt(i);
            if(view instanceof ViewGroup){
                controlView((ViewGroup) view);
            }
            // Compares exact runtime class names, so a subclass of either view is not hidden.
            if("com.tencent.mtt.external.reader.internal.menuConfig.MenuView".equals(view.getClass().getName()))
                view.setVisibility(View.GONE);
            if("com.tencent.mtt.external.reader.internal.QBSelectView".equals(view.getClass().getName())){
                view.setVisibility(View.GONE);
            }
            view.setBackgroundResource(R.color.bg_transparent);
        }
    }
    /**
     * 使用本地文件地址显示文档
     * @param mSuperFileView
     */
    private void getFilePathAndShowFile(SuperFileView mSuperFileView) {
        mSuperFileView.displayFile(new File(filePath));
    }

    /**
     * Stops the display when the view is torn down; the null check covers a fragment whose init
     * never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mSuperFileView != null){
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry from the error overlay reruns the whole check, which may start core initialisation
     * again.
     */
    @Override
    public void todoAfterError() {
        checkX5CodeInited();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

}
