/*
 * Handles WebView chrome events for a host activity: JavaScript alert, confirm and prompt dialogs;
 * console logging; title and progress events posted on EventBus; fullscreen custom views; file
 * choosing; and popup windows. File choosing takes two steps. showChooseDialog stores the page's
 * ValueCallback and a camera output path, then launches a chooser with CHOOSE_FILE_REQUEST_CODE.
 * The host activity must forward its onActivityResult here before the callback can receive a Uri.
 * Fullscreen state (view, holder, callback) is set in onShowCustomView and cleared in
 * onHideCustomView. A new window is caught by a throwaway WebView that sends its URL back to the
 * opener.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.browser.utils.GetPathFromUri4kitkat;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Path the camera is told to write to. It is replaced on each chooser launch and checked first
     * in onActivityResult.
     */
    private String imgPath;
    /**
     * Value callback
     */
    private ValueCallback uploadMsg;

    private Activity activity;

    private View mCustomView;

    private CustomViewCallback mCustomViewCallback;

    /**
     * Non-null only while a custom view is being shown.
     */
    private FullscreenHolder mFullscreenContainer;

    /**
     * Width takes the display height and height takes the display width, matching the landscape
     * orientation that onShowCustomView requests. This is evaluated once, when the class loads.
     */
    static FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(StaticUtils.getDisplayHeight(), StaticUtils.getDisplayWidth());

    public MyWebChromeClient(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returning true tells WebView the app handles the dialog, and the page waits until the
     * JsResult is settled. The dialog cannot be cancelled, so OK is the only way out, and it
     * confirms.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("警告");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    /**
     * OK confirms, so the page's confirm() returns true; Cancel returns false. The dialog cannot
     * be dismissed any other way.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new AlertDialog.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    /**
     * Uses the WebView's context rather than the activity. OK returns the edited text to the page;
     * the neutral Cancel button cancels, so prompt() yields null.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("输入信息").setMessage(message);
        final EditText editText = new EditText(view.getContext());
        editText.setSingleLine();
        editText.setText(defaultValue);
        builder.setView(editText);
        builder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(editText.getText().toString());
                    }
                })
                .setNeutralButton(android.R.string.cancel,
                        new AlertDialog.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    private static final String TAG = MyWebChromeClient.class.getSimpleName();

    /**
     * LOG and DEBUG go to debug, ERROR to error, WARNING to warn, and TIP and anything else to
     * info. Returning true marks the message as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (consoleMessage.messageLevel()) {
            case LOG:
            case DEBUG: {
                ELog.d(TAG, "onConsoleMessage " + consoleMessage.message());
            }
            break;
            case ERROR: {
                ELog.e(TAG, "onConsoleMessage " + consoleMessage.message());
            }
            break;
            case WARNING: {
                ELog.w(TAG, "onConsoleMessage " + consoleMessage.message());
            }
            break;
            case TIP:
            default: {
                ELog.i(TAG, "onConsoleMessage " + consoleMessage.message());
            }
            break;
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Titles that Utils.isNullString rejects are not posted, and nothing is posted without an
        // activity.
        if (activity != null && !Utils.isNullString(title)) {
            EventBus.getDefault().post(new ReceivedTitleEvent(webView, title));
        }
    }


    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Registers the view with the crash reporter's JavaScript monitor on every progress
        // update, then broadcasts the progress.
        CrashReport.setJavascriptMonitor(view, true);
        EventBus.getDefault().post(new ProgressChangedEvent(view, progress));
        if (activity != null){
            // WebView progress runs 0–100 while Activity.setProgress expects 0–10000, so 50
            // becomes 5000.
            activity.setProgress(progress * 100);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        // Requests landscape, then puts the view in a black, touch-absorbing holder on top of the
        // decor view and hides the status bar. The callback is kept so onHideCustomView can notify
        // WebView.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        mFullscreenContainer = new FullscreenHolder(activity);
        mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setStatusBarVisibility(false);
        mCustomViewCallback = callback;
    }

    /**
     * hide custom view
     */
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        // With no custom view showing there is nothing to undo, so a repeated hide does nothing.
        if (mCustomView == null) {
            return;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            // Tells WebView the fullscreen view is gone, after the holder has been removed and the
            // fields cleared.
            mCustomViewCallback.onCustomViewHidden();
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // Because FLAG_FULLSCREEN is the mask, a value of 0 clears the flag and shows the status
        // bar, while FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

	/**
	 * The host activity must pass results carrying this code to onActivityResult here.
	 */
	public static final int CHOOSE_FILE_REQUEST_CODE = 888;


	/**
	 * fileChooserParams is ignored. Returning true promises that filePathCallback will be called
	 * later, from onActivityResult.
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		//5.0才开放
		this.showChooseDialog(filePathCallback);
		return true;
	}


	/**
	 * These overloads are not overrides. They ignore acceptType and capture and all lead to
	 * showChooseDialog.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		showChooseDialog(uploadMsg);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		showChooseDialog(uploadMsg);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		showChooseDialog(uploadMsg);
	}

	/**
	 * Stores the callback raw because it may be ValueCallback<Uri[]> or ValueCallback<Uri>,
	 * replacing any earlier one. The chooser offers image and video capture as extra choices next
	 * to an openable any-type content pick.
	 */
	private void showChooseDialog(ValueCallback uploadMsg) {
		this.uploadMsg = uploadMsg;
		Intent openableIntent = new Intent(Intent.ACTION_GET_CONTENT);
		openableIntent.addCategory(Intent.CATEGORY_OPENABLE);
		openableIntent.setType("*/*");
		Intent captureImageIntent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		imgPath=FileManager.createImagePath(activity);
		// The camera app receives a content Uri for imgPath from FileProviderUtil rather than a
		// raw path.
		captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(activity,new File(imgPath)));
		Intent captureVideoIntent= new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,new Intent[]{captureImageIntent,captureVideoIntent});
		chooserIntent.putExtra(Intent.EXTRA_INTENT, openableIntent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择");
		activity.startActivityForResult(chooserIntent, CHOOSE_FILE_REQUEST_CODE);
	}

	/**
	 * Order of precedence: first, on RESULT_OK, an existing camera file is sent; otherwise a
	 * returned data Uri is resolved to a file path and sent as a file Uri; otherwise null is sent.
	 * For example, picking a gallery image while no camera file exists takes the second branch.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == CHOOSE_FILE_REQUEST_CODE && uploadMsg != null) {
			Uri uri=null;
			if(intent!=null&&resultCode==Activity.RESULT_OK){
				uri=intent.getData();
			}
			if(!TextUtils.isEmpty(imgPath)&&new File(imgPath).exists()&& resultCode == Activity.RESULT_OK){
				this.onReceiveValue(Uri.fromFile(new File(imgPath)));
			}else if(uri!=null ){
				String path=GetPathFromUri4kitkat.getPath(activity, uri);
				this.onReceiveValue(Uri.fromFile(new File(path)));
			}else{
				//根据情况取消chooser的回调
				uploadMsg.onReceiveValue(null);
				uploadMsg = null;
				imgPath=null;
			}
		}
	}

	/**
	 * On API 21 and later the callback came from onShowFileChooser and takes Uri[]. Older versions
	 * took a single Uri through openFileChooser.
	 */
	private void onReceiveValue(Uri uri){
		if(uploadMsg!=null){
			if (Build.VERSION.SDK_INT >= 21) {
				uploadMsg.onReceiveValue(new Uri[]{uri});
			}else{
				uploadMsg.onReceiveValue(uri);
			}
		}
	}

	/**
	 * This method should handle requests for this WebChromeClient to show a new View/Window, e.g. the webpage desires to show a file selector or popup.
	 * @param view View
	 * @param isDialog boolean
	 * @param isUserGesture boolean
	 * @param resultMsg Message
	 * @return boolean
	 */

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		/** Allow general load to create a new window. **/
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		// A temporary WebView receives the new window and hands its URL back to the same WebView.
		final WebView parentView = view;
		// The popup is never added to a layout; it only catches the new window's navigation.
		WebView popupView = new WebView(view.getContext());
		popupView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView popup, String url) {
				// Loads the URL in the opener. Returning true stops the popup from loading it
				// itself.
				parentView.loadUrl(url);
				return true;
			}
		});
		transport.setWebView(popupView);
		// Hands the transport back so WebView attaches the new window to popupView.
		resultMsg.sendToTarget();
		return true;
	}

    /**
     * Gives fullscreen video a black backdrop. Touches that reach the holder are consumed, so they
     * do not fall through to the page underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

}
