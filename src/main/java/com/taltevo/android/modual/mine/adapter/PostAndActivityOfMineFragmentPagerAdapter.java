/*
 * Serves a fixed two-page pager whose fragments and titles are built once in the constructor and
 * then returned by position. The userBoard argument picks the integer given both to the first page
 * and, as "action_type", to the bundle of the second page. Titles sit in a second SparseArray
 * under the same position keys.
 */
package com.taltevo.android.modual.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.forum.fragment.PostShotsFragment;
import com.taltevo.android.modual.mine.fragment.MyActivitiesFragment;

public class PostAndActivityOfMineFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Keyed by position, 0 for the post page and 1 for the activity page; getItem and getCount
	 * read only this array.
	 */
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	private static final int FRAGMENT_TOPIC = 0;
	private static final int FRAGMENT_ACTIVITY = 1;

	private SparseArray<String> items;

	public PostAndActivityOfMineFragmentPagerAdapter(Context context, FragmentManager fm, int userBoard) {
		super(fm);
		Bundle bundle = new Bundle();

		// userBoard 2 gives action_type 1 and newInstance(1); any other value, such as 0 or 5,
		// gives action_type 2 and newInstance(2).
		switch (userBoard) {
			case 2:
				bundle.putInt("action_type", 1);
				fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(1));
				break;
			default:
				bundle.putInt("action_type", 2);
				fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(2));
				break;
		}

		// The bundle is filled by the switch above, so this page always gets the same action_type
		// as the first page.
		fragments.append(FRAGMENT_ACTIVITY, FragmentDelayer.newInstance(MyActivitiesFragment.class.getName(), bundle));

		items = new SparseArray<String>();
		items.append(FRAGMENT_TOPIC, context.getString(R.string.forum_post_general));
		items.append(FRAGMENT_ACTIVITY, context.getString(R.string.forum_post_activity));
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// Always 2, because the constructor appends both keys.
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position);
	}
}
