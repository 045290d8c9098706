package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.activity.CloseActivityEvent;
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.modual.activity.IActivityRequestManager;
import com.taltevo.android.modual.activity.adapter.ActivityDetailAdapter;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动详情：由活动（json）或路由给出的论坛和帖子 id 取回活动帖，分页展示详情、成果展示和评论
 */
public class ActivityDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_JSON = "json";

    private ActivityDTO mActivityDTO;
    private ActivityDetailAdapter mAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(KEY_JSON, json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        mActivityDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON), ActivityDTO.class);
        Long forumId = getIntent().hasExtra("forumId") ? getIntent().getLongExtra("forumId", 0) : null;
        Long topicId = getIntent().hasExtra("topicId") ? getIntent().getLongExtra("topicId", 0) : null;
        if (mActivityDTO != null) {
            forumId = forumId == null ? mActivityDTO.getForumId() : forumId;
            topicId = topicId == null ? mActivityDTO.getPostId() : topicId;
            setTitle(mActivityDTO.getSubject());
        }
        new ActivityRequestManager(this).getTopic(forumId, topicId, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == IActivityRequestManager.GET_TOPIC_REQUEST_ID) {
            PostDTO topic = ((GetTopicRestResponse) response).getResponse();
            if (topic == null || isFinishing()) {
                return true;
            }
            if (mActivityDTO == null) {
                mActivityDTO = GsonHelper.fromJson(topic.getEmbeddedJson(), ActivityDTO.class);
                if (mActivityDTO != null) {
                    setTitle(mActivityDTO.getSubject());
                }
            }
            mAdapter = new ActivityDetailAdapter(getSupportFragmentManager(), GsonHelper.toJson(topic), mActivityDTO);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentCountEvent(UpdateCommentCountEvent event) {
        // The comment tab shows the count, as the adapter names it when the page is built.
        if (mAdapter != null && mAdapter.stringSparseArray.get(mAdapter.getIndexOfEvaluateFragment()) != null) {
            mAdapter.stringSparseArray.put(mAdapter.getIndexOfEvaluateFragment(),
                    event.getCount() == 0 ? "评论" : "评论(" + event.getCount() + ")");
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageCloseEvent(CloseActivityEvent event) {
        finish();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
