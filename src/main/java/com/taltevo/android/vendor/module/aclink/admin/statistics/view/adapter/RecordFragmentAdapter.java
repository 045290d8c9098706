/*
 * Supplies three record pages to a ViewPager2: door openings at position 0, entries at 1 and
 * leavings at 2. All three fragments are built in the constructor and stored in a SparseArray, and
 * both the page count and each page are read back from it.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.taltevo.android.vendor.module.aclink.admin.statistics.view.EnterFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.LeaveFragment;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor.OpenDoorFragment;

public final class RecordFragmentAdapter extends FragmentStateAdapter {

  public final SparseArray<Fragment> fragments;

  @Override
  public int getItemCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment createFragment(int position) {
    // Returns the stored instance rather than a new one; a position outside 0 to 2 yields null
    // from the SparseArray.
    return this.fragments.get(position);
  }

  public RecordFragmentAdapter(FragmentActivity fragmentActivity) {
    super(fragmentActivity);
    // The capacity of 3 matches the three appends below, and appending keys in ascending order
    // keeps the array sorted.
    this.fragments = new SparseArray<>(3);
    this.fragments.append(0, new OpenDoorFragment());
    this.fragments.append(1, new EnterFragment());
    this.fragments.append(2, new LeaveFragment());
  }
}
