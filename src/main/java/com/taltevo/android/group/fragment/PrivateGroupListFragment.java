/*
 * Lists the user's active private groups from the local cache and opens a group conversation when
 * one is tapped. The list loads in onViewCreated, which also starts a data sync. It reloads
 * whenever the cache's group URI reports a change, with reloads debounced on a main-thread
 * handler. The observer is registered in onCreateView and unregistered in onDestroyView, so it
 * lives as long as the view.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.groups.adapter.NCListAdapter;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;

/**
 * 私有群列表
 */
public class PrivateGroupListFragment extends BaseFragment implements
		ChangeNotifier.ContentListener {

    /**
     * Read from the hosting activity's intent, not from fragment arguments; actionActivity writes
     * the same literal key.
     */
    public static final String KEY_NC_TYPE = "key_nc_type";
	/**
	 * Both types load the same list and differ only in click handling.
	 */
	public static final int TYPE_NC = 1;
    public static final int TYPE_NC_FOR_MSG = 2;

	private FrameLayout mLayoutRoot;
	private ListView mListview;
	private NCListAdapter mAdater;
	private Progress mProgress;
	private ChangeNotifier mChangeNotifier;
    private int mActionType = TYPE_NC;

	/**
	 * Shared with the adapter, so it is cleared and refilled in place instead of being replaced.
	 */
	private ArrayList<GroupDTO> mNCList = new ArrayList<>();
	private Handler mMainHandler = new Handler();
	/**
	 * A single instance so removeCallbacks can cancel a pending reload before a new one is posted.
	 */
	private Runnable mReloadRunnable = new Runnable() {
		@Override
		public void run() {
			loadData();
		}
	};

	private AdapterView.OnItemClickListener mOnItemSelectedListener = new OnMildItemClickListener() {

		@Override
		public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
			// TYPE_NC opens a conversation only for private groups and shows a toast otherwise;
			// TYPE_NC_FOR_MSG opens any group.
			final GroupDTO Model = mAdater.getItem(position);
            switch (mActionType) {
		        case TYPE_NC:
                    if(Model.getPrivateFlag() == GroupPrivacy.PRIVATE.getCode()) {
                        ConversationActivity.actionConversation(getActivity(), 2, Model.getId());
                    }else{
                        ToastManager.showToastShort(getActivity(),"what's this?");
                    }
			        break;
                case TYPE_NC_FOR_MSG:
                    ConversationActivity.actionConversation(getActivity(), 2, Model.getId());
                    break;
            }
        }
	};

    public static void actionActivity(Context context, int nc_type) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PrivateGroupListFragment.class.getName());
        intent.putExtra("key_nc_type", nc_type);
        context.startActivity(intent);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_nc_list, null);
		setTitle(R.string.ne_contact_nc);
        // Sets mActionType before any click can read it.
        parseArgument();
		mLayoutRoot = (FrameLayout) view.findViewById(R.id.layout_root);
		mListview = (ListView) view.findViewById(R.id.list_nc);

		mAdater = new NCListAdapter(getActivity(), mNCList);
		mListview.setFastScrollEnabled(true);
		mListview.addFooterView(new View(getActivity()));
		mListview.setAdapter(mAdater);
		mListview.setOnItemClickListener(mOnItemSelectedListener);

		mProgress = new Progress(getActivity(), null);
		mProgress.attach(mLayoutRoot, mListview);

		// Registered here and removed in onDestroyView, matching the view's lifetime.
		registerContentListener();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
        DataSync.startService(getActivity(), 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroyView() {
		unregisterContentListener();
		super.onDestroyView();
	}

    private void parseArgument() {
        int type = getActivity().getIntent().getIntExtra(KEY_NC_TYPE, TYPE_NC);
        mActionType = type;
    }

	private void loadData() {
		// A delayed reload can fire after the fragment is detached, so it stops here.
		if(!isAdded()){
			return;
		}

		mNCList.clear();
        switch (mActionType) {
            case TYPE_NC:
            case TYPE_NC_FOR_MSG:
                mNCList.addAll(GroupCacheSupport.getActiveGroup(getActivity(), GroupPrivacy.PRIVATE));
                break;
        }

		mAdater.notifyDataSetChanged();

		// An empty cache result shows the empty-state page instead of the list.
		if (mNCList == null || mNCList.size() == 0) {
			mProgress.loadingSuccessButEmpty(
					R.drawable.uikit_blankpage_empty_icon, "您还没有群聊", null);
		} else {
			mProgress.loadingSuccess();
		}
	}

	private void registerContentListener() {
		// The notifier is created once and re-registered when the view is recreated.
		if (mChangeNotifier == null) {
			Uri[] uris = { CacheProvider.CacheUri.CONTENT_NGROUP };
			mChangeNotifier = new ChangeNotifier(getActivity(), uris, this);
		}
		mChangeNotifier.register();
	}

	private void unregisterContentListener() {
		if (mChangeNotifier != null) {
			mChangeNotifier.unregister();
		}
	}

	@Override
	public void onContentDirty(Uri selfChange) {
		if (getActivity() != null) {
			// Debounce: each change cancels the pending reload and schedules a new one 200 ms
			// later; three changes 50 ms apart give one loadData about 200 ms after the third.
			mMainHandler.removeCallbacks(mReloadRunnable);
			mMainHandler.postDelayed(mReloadRunnable, 200);
		}

	}
}
