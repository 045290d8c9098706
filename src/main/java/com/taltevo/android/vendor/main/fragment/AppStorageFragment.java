/*
 * Shows the storage settings screen, whose two rows either clear the app cache or open the offline
 * cache management screen. A cache clear shows progress, then builds a job object that submits
 * itself to the app thread pool as both the work and its completion listener. When the job
 * finishes, progress is hidden and a success toast appears only if clearing returned true.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;

/**
 * 存储空间管理:清除缓存和离线缓存管理
 */

public class AppStorageFragment extends BaseFragment implements View.OnClickListener{
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is not attached here because the fragment framework attaches the returned
		// view.
		return inflater.inflate(R.layout.fragment_app_storage, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		initListener();
	}

	private void initViews(){
		setTitle(R.string.settings_storage);
	}

	private void initListener(){
		// Both rows share this fragment's onClick, which dispatches on the clicked view id.
		findViewById(R.id.layout_clear_cache).setOnClickListener(this);
		findViewById(R.id.layout_offline_cache_manage).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.layout_clear_cache:
				showProgress();
				// Nothing holds this instance; its constructor submits it, so creating it is what
				// starts the clear.
				new ClearCacheJob();
				break;
			case R.id.layout_offline_cache_manage:
				FragmentLaunch.launch(getActivity(), OfflineCacheManageFragment.class.getName());
				break;
		}
	}

	private class ClearCacheJob implements FutureListener<Boolean> ,ThreadPool.Job<Boolean>{

		public ClearCacheJob(){
			// The same object is passed as the job and as the listener, so run's result reaches
			// onFutureDone.
			TaltevoApp.getThreadPool().submit(this, this, true);
		}

		@Override
		public Boolean run(ThreadPool.JobContext jc) {
			return FileManager.ClearCache(getActivity());
		}

		@Override
		public void onFutureDone(Future<Boolean> tFuture) {
			hideProgress();
			// Progress is hidden first so it closes on both outcomes; a false result ends
			// silently.
			if(tFuture.get()){
				ToastManager.showToastShort(getActivity(), R.string.toast_clear_catch_success);
			}
		}
	}
}
