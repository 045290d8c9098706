/*
 * Feeds a ViewPager2 with one page fragment per door QR key. Every page fragment is built up front
 * in the constructor from the key's index and its JSON form. The pager then takes those prebuilt
 * instances by position.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeGalleryItemFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;

public final class QRCodeGalleryAdapter extends FragmentStateAdapter {

    public final SparseArray<QRCodeGalleryItemFragment> fragments;
    public final ArrayList<DoorAccessQRKeyDTO> keys;

    public QRCodeGalleryAdapter(Fragment fragment, ArrayList<DoorAccessQRKeyDTO> doorAccessQRKeyDTOS) {
        super(fragment);
        this.keys = doorAccessQRKeyDTOS;
        // The capacity of 5 is only a starting size; the array grows to hold any number of keys.
        this.fragments = new SparseArray<>(5);

        for (int i = 0, size = keys.size(); i < size; i++) {
            // Each page gets its own position and the key serialized to JSON, so it does not share
            // the DTO object with the list.
            fragments.append(i, QRCodeGalleryItemFragment.Companion.newInstance(i, GsonHelper.toJson(keys.get(i))));
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is the number of fragments built at construction, so keys added to the list
        // later are not paged.
        return fragments.size();
    }

    public final ArrayList<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }
}
