/*
 * Builds the exchange hall screen on top of its superclass's post list, supplying just the two
 * arguments that list reads: the tag string and the category id, under the superclass's keys.
 */
package com.taltevo.android.vendor.modual.communicationhall;

import android.os.Bundle;

import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;

/**
 * 交流大厅：话题分类 topicId 下、标签为 topicIdConfig 的帖子列表，下拉刷新，点选进入帖子详情
 */
public class CommunicationHallFragment extends PostShotsInCategoryFragment {

    public static CommunicationHallFragment newInstance(String topicIdConfig, long topicId) {
        CommunicationHallFragment fragment = new CommunicationHallFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ENTITY_TAG, topicIdConfig);
        args.putLong(KEY_CONTENT_CATEGORY, topicId);
        fragment.setArguments(args);
        return fragment;
    }
}
