package com.taltevo.android.vendor.modual.hackerspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.hackerspace.adapter.HackerSpacePagerAdapter;

/**
 * The maker zone ("park-service/maker-zone"): the screen with the route's displayName as its title, and three tabs:
 * the settled info (its poster shown when the route's type says so), the forum of forumId and the exchange hall of
 * the route's tag and categoryId.
 */
public class HackerSpaceActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacker_space);
        Intent intent = getIntent();
        ViewPager pager = findViewById(R.id.view_pager);
        // A limit of 2 keeps all three tabs alive, so switching between them does not rebuild them
        // and reload their data.
        pager.setOffscreenPageLimit(2);
        // Missing extras fall back to type 0, forumId 0, categoryId 0 and a null tag.
        pager.setAdapter(new HackerSpacePagerAdapter(getSupportFragmentManager(), intent.getByteExtra("type", (byte) 0),
                intent.getLongExtra("forumId", 0), intent.getStringExtra("tag"), intent.getLongExtra("categoryId", 0)));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
