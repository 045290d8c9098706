/*
 * Shows images in PhotoViewCompat views, from an in-memory map keyed by URL or from a task run on
 * a pool of five threads. Each task reads the picture from its cache file, or downloads it into
 * that file, then decodes, caches and posts it to the UI thread. Each shown bitmap is wrapped in a
 * drawable that counts its holders per bitmap. When the count falls to zero, the bitmap is taken
 * out of the cache and recycled. clearCache shuts the pool down, cancels pending tasks and
 * recycles every cached bitmap.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.imageviewer.PhotoViewCompat;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    /**
     * Synchronized because worker threads put into it while the UI thread reads and removes.
     */
    private Map<String, Bitmap> mCacheMap = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Holds one pending task per view, keyed by the view's toString. An entry leaves only through
	 * destroyImage or clearCache, so until then the same view gets no new task, even for another
	 * URL.
	 */
	private HashMap<String, PhotoToLoad> mPhotoToLoadMap = new HashMap<String, PhotoToLoad>();
	// the simplest way to manage thread
	private ExecutorService mExecutorService;
	private Activity mActivity;
	private int mDefaultImage;

	// 引用计数器
	private SparseIntArray mQuote = new SparseIntArray();

	/**
	 * Zero means files from the network are decoded at full size by BitmapFactory; local paths
	 * always go through decodeThumbnail.
	 */
	private int mMaxImageSize;
	/**
	 * Only the task whose index equals this value reports download progress; -1 matches no task.
	 */
	private int mCurrentIndex = -1;

	public ImageLoader(Activity activity, int maxImageSize) {
		this.mActivity = activity;
		this.mExecutorService = Executors.newFixedThreadPool(5);
		this.mDefaultImage = R.drawable.bg_transparent_grey;
		this.mMaxImageSize = maxImageSize;
	}

	public void setCurrentIndex(int index) {
		this.mCurrentIndex = index;
	}
	
	// 入口
	public void displayImage(String url, PhotoViewCompat imageView, int index) {
		if(imageView == null){
			return;
		}
		
		// A null URL shows the grey placeholder at full progress and starts no task.
		if (url == null) {
			if(imageView != null){
				imageView.setProgress(100, 100);
				imageView.setImageResource(R.drawable.bg_transparent_grey);
			}
			return;
		}
		Bitmap bitmap = mCacheMap.get(url);

		// A cache hit is shown at once on the calling thread, with no task queued.
		if (bitmap != null) {
			setBitmap2ImageView(imageView, url, bitmap, index);
		} else {
			queuePhoto(url, imageView, index);
		}
	}

	public Bitmap getCacheBitmap(String url){
		return mCacheMap.get(url);
	}
	
	/**
	 * Counts are keyed by hashCode, so each MyBitmapDrawable built on the same bitmap adds one.
	 */
	private void quote(Bitmap bitmap){
		int count = mQuote.get(bitmap.hashCode(), 0);
		count++;
		mQuote.put(bitmap.hashCode(), count);
	}

	/**
	 * Returns true when the count reaches zero, and also when the bitmap has no count at all. For
	 * example, two drawables give a count of 2: the first release leaves 1 and returns false, the
	 * second deletes the entry and returns true.
	 */
	private boolean cancelQuote(Bitmap bitmap){
		boolean need = true;
		int count = mQuote.get(bitmap.hashCode(), 0);
		if(count > 0){
			count -- ;
			if(count == 0){
				mQuote.delete(bitmap.hashCode());
			}else{
				need = false;
				mQuote.put(bitmap.hashCode(),count);
			}
		}
		return need;
	}

	public void recycleBitmapIfNeed(String url, Bitmap bitmap){
		boolean need = cancelQuote(bitmap);
		if(need ){
			mCacheMap.remove(url);
			if(bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
	}
	
	/**
	 * Building the drawable increments the bitmap's count; it is released later through unused or
	 * finalize.
	 */
	private void setBitmap2ImageView(PhotoViewCompat imageView, String url, Bitmap bitmap, int index){
		imageView.setProgress(100, 100);
		MyBitmapDrawable drawable = new MyBitmapDrawable(mActivity.getResources(), url, bitmap);
		imageView.setImageDrawable(drawable);
	}

	private void queuePhoto(String url, PhotoViewCompat imageView, int index) {
		String key = imageView.toString();
		if (!mPhotoToLoadMap.containsKey(key)) {
			PhotoToLoad photoToLoad = new PhotoToLoad(url, imageView);
			photoToLoad.index = index;
			mPhotoToLoadMap.put(key, photoToLoad);
			mExecutorService.submit(new PhotosLoader(photoToLoad));
		}
	}

	/**
	 * A null cache file yields null, which PhotosLoader passes on so the loading image is shown. A
	 * cached file that fails to decode is downloaded again over it.
	 */
	private Bitmap getBitmap(PhotoToLoad photoToLoad) throws Exception {

		// 1.get filepath first
		Bitmap bitmap = null;
		File file = FileManager.getCachePicFile(mActivity, photoToLoad.url);
		
		if (file == null) {
			return bitmap;
		}

		if(file.exists()){
			bitmap = mMaxImageSize != 0? ImageUtils.decodeThumbnail(file.getAbsolutePath(), mMaxImageSize, ImageUtils.Limit.MAX_SIZE) : BitmapFactory.decodeFile(file.getAbsolutePath());
		}

		if(bitmap == null){
			bitmap = this.loadNetIamge(file, photoToLoad);
		}
		return bitmap;
	}

	private Bitmap loadNetIamge(File file, PhotoToLoad photoToLoad) throws Exception{
		HttpURLConnection conn = (HttpURLConnection) new URL(photoToLoad.url)
				.openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setInstanceFollowRedirects(true);
		InputStream is;
		// For status 400 and above, the error body is written to the cache file and decoded like
		// an image.
		if (conn.getResponseCode() >= 400) {
			is = conn.getErrorStream();
		} else {
			is = conn.getInputStream();
		}
		OutputStream os = new FileOutputStream(file);

		// May be -1 when the server sends no length; it is passed to setProgress unchanged.
		int contentLength = conn.getContentLength();
		byte[] buffer = new byte[1024];
		int count = 0;
		int total = 0;
		try {
			while ((count = is.read(buffer, 0, 1024)) != -1) {
				total += count;
				os.write(buffer, 0, count);
				if(photoToLoad.index == mCurrentIndex){
					photoToLoad.imageView.setProgress(total, contentLength);
				}
			}
		} catch (Exception e) {
			os.close();
			is.close();
			file.delete();
			throw e;
		}
		os.close();
		is.close();
		// A task cancelled during the download keeps the finished file but skips decoding.
		return photoToLoad.isCancel ? null :(mMaxImageSize != 0? ImageUtils.decodeThumbnail(file.getAbsolutePath(), mMaxImageSize, ImageUtils.Limit.MAX_SIZE) : BitmapFactory.decodeFile(file.getAbsolutePath()));
	}

	// task for the queue
	private class PhotoToLoad {
		public String url;
		public PhotoViewCompat imageView;
		public int index;
		/**
		 * Set by destroyImage or clearCache on the UI thread and checked by the worker before
		 * loading, after loading and again on the UI thread.
		 */
		private boolean isCancel;
		public PhotoToLoad(String url, PhotoViewCompat imageView) {
			this.url = url;
			this.imageView = imageView;
		}
	}

	class PhotosLoader implements Runnable {
		PhotoToLoad photoToLoad;

		PhotosLoader(PhotoToLoad photoToLoad) {
			this.photoToLoad = photoToLoad;
		}

		@Override
		public void run() {

			if (photoToLoad.isCancel) {
				return;
			}
			showLoading(photoToLoad);
			Bitmap bmp = null;
			try {
				// URLs starting with "http" (https included) use the file cache; anything else is
				// decoded as a local file path.
				if(photoToLoad.url.startsWith("http")){
					bmp = getBitmap(photoToLoad);
				} else {
					bmp = ImageUtils.decodeThumbnail(photoToLoad.url, mMaxImageSize,
							ImageUtils.Limit.MAX_SIZE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				showLoadError(photoToLoad);
				return;
			} catch(OutOfMemoryError e) {
				e.printStackTrace();
				showLoadError(photoToLoad);
				return;
			}
			if(bmp != null) {
				// The bitmap is cached even when the task was cancelled meanwhile, so a later
				// displayImage for this URL hits the cache.
				mCacheMap.put(photoToLoad.url, bmp);
			}

			if(photoToLoad.isCancel){
				return;
			}
			// bmp can be null here, and BitmapDisplayer then shows the loading image.
			BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
			mActivity.runOnUiThread(bd);
		}

	}

	/**
	 * Nothing is posted once the activity is finishing.
	 */
	private void showLoadError(final PhotoToLoad photoToLoad) {
		if (mActivity.isFinishing()) {
			return;
		}

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				photoToLoad.imageView.setProgress(100, 100);
				photoToLoad.imageView.setImageResource(mDefaultImage);
			}
		});

	}

	public void showLoading(final PhotoToLoad photoToLoad) {
		if (mActivity.isFinishing()) {
			return;
		}
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				photoToLoad.imageView.setLoading(true);
			}
		});
	}

	class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		PhotoToLoad photoToLoad;

		public BitmapDisplayer(Bitmap bitmap, PhotoToLoad photoToLoad) {
			this.bitmap = bitmap;
			this.photoToLoad = photoToLoad;
		}

		@Override
		public void run() {
			// Checked again on the UI thread, since destroyImage may run between the post and this
			// call.
			if (photoToLoad.isCancel) {
				return;
			}

			if(bitmap != null){
				setBitmap2ImageView(photoToLoad.imageView, photoToLoad.url, bitmap, photoToLoad.index);
			}else{
				photoToLoad.imageView.setProgress(100, 100);
				photoToLoad.imageView.setImageResource(R.drawable.img_ecard_loading);
			}
		}
	}

	/**
	 * Recycles every cached bitmap whatever its count. After mQuote is cleared, a later unused
	 * sees a count of 0 and calls recycle again, which the isRecycled check skips.
	 */
	public void clearCache() {
		mExecutorService.shutdown();

		for (PhotoToLoad photoToLoad : mPhotoToLoadMap.values()) {
			photoToLoad.isCancel = true;
		}

		mQuote.clear();
		mPhotoToLoadMap.clear();
		for (Bitmap bitmap : mCacheMap.values()) {
			if(bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
		mCacheMap.clear();
	}

	/**
	 * Sets the default image before releasing, so the view no longer draws a bitmap that unused
	 * may recycle. Removing the pending task also lets a later displayImage queue a new one for
	 * this view.
	 */
	public void destroyImage(ImageView imageView){
		Drawable drawable = imageView.getDrawable();
		imageView.setImageResource(mDefaultImage);
		if(drawable instanceof  MyBitmapDrawable){
			((MyBitmapDrawable) drawable).unused();
		}
		if(mPhotoToLoadMap.containsKey(imageView.toString())){
			PhotoToLoad photoToLoad = mPhotoToLoadMap.remove(imageView.toString());
			photoToLoad.isCancel = true;
		}
	}

	/**
	 * Copies the image to filePath from the cache file when it exists, from the network otherwise,
	 * or from a local path. Errors are only printed, and the destination file is created before
	 * the source is opened.
	 */
	public void saveOut(String url, String filePath) {
		HttpURLConnection httpConn = null;
		InputStream is = null;
		FileOutputStream os = null;
		File file = null;
		try {
			os = new FileOutputStream(filePath);

			if(url.startsWith("http")){
				file = FileManager.getCachePicFile(mActivity, url);
				if(file == null || !file.exists()){
					httpConn = (HttpURLConnection) new URL(url).openConnection();
					httpConn.setConnectTimeout(10000);
					httpConn.setReadTimeout(10000);
					httpConn.setInstanceFollowRedirects(true);
					is = httpConn.getInputStream();
				}else{
					is = new FileInputStream(file);
				}
			}else{
				is = new FileInputStream(url);
			}
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = is.read(buffer, 0, 1024)) != -1) {
				os.write(buffer, 0, count);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			Utils.close(os);
			Utils.close(is);
			if(httpConn != null){
				httpConn.disconnect();
			}
		}

	}

	/**
	 * Holds one count on its bitmap; isQuote makes sure that count is released only once, whether
	 * through unused or finalize.
	 */
	private class MyBitmapDrawable extends BitmapDrawable{

		private boolean isQuote;
		private String url;

		public MyBitmapDrawable(Resources res, String url, Bitmap bitmap) {
			super(res, bitmap);
			this.url = url;
			this.isQuote = true;
			quote(bitmap);
		}

		@Override
		protected void finalize() throws Throwable {
			if(isQuote){
				isQuote = false;
				recycleBitmapIfNeed(url, getBitmap());
			}
			super.finalize();
		}

		public void unused(){
			if(isQuote){
				isQuote = false;
				recycleBitmapIfNeed(url, getBitmap());
			}
		}
	}

}
