/*
 * Previews a document inside this frame. The owner calls show(), and the listener answers by
 * passing a File to displayFile. A PDF is rendered page by page into bitmaps stacked in a vertical
 * scroll view. Any other file, a missing file, or a PDF that fails to open or render gets a
 * centred text hint instead. The current file's PdfRenderer stays open until the next displayFile
 * or onStopDisplay, so the owner should call onStopDisplay when it is done.
 */
package com.taltevo.android.oa.filemanager.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * 文档预览：PDF逐页渲染显示，其他格式提示无法在此预览。show()时向使用方要文件路径
 */
public class SuperFileView extends FrameLayout {

    private OnGetFilePathListener mOnGetFilePathListener;
    private PdfRenderer mRenderer;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /**
     * Does nothing until a listener is set; the listener is expected to call displayFile.
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // Closes the previous renderer and drops its views before the new file is shown.
        onStopDisplay();
        removeAllViews();
        // Only the extension decides, with case ignored: "Report.PDF" is rendered, but a PDF whose
        // name lacks ".pdf" is not.
        if (file != null && file.exists() && file.getName().toLowerCase().endsWith(".pdf")) {
            try {
                mRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                LinearLayout pages = new LinearLayout(getContext());
                pages.setOrientation(LinearLayout.VERTICAL);
                // Before the first layout the width is 0, so the screen width is used instead.
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < mRenderer.getPageCount(); i++) {
                    PdfRenderer.Page page = mRenderer.openPage(i);
                    Bitmap bitmap;
                    try {
                        // Keeps the page's aspect ratio at this width. For example, a 612×792 page
                        // at 1080 px wide gives 1080*792/612 = 1397 px with integer division. Both
                        // max(1, …) calls guard against a zero size.
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // The new bitmap is filled white first, so pages that draw no background
                        // do not come out transparent.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    } finally {
                        // PdfRenderer allows only one open page at a time; finally closes it even
                        // when render throws.
                        page.close();
                    }
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageBitmap(bitmap);
                    imageView.setAdjustViewBounds(true);
                    pages.addView(imageView);
                }
                ScrollView scrollView = new ScrollView(getContext());
                scrollView.addView(pages);
                addView(scrollView);
                return;
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                onStopDisplay();
            }
        }
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setText(file == null ? "文件不存在" : "暂不支持预览该文件：" + file.getName());
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStopDisplay() {
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }
}
