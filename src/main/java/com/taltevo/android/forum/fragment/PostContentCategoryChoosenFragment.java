/*
 * Lets the user pick a post category and returns its code to the calling activity. buildIntent
 * opens this fragment through FragmentLaunch with the current content category. onViewCreated maps
 * that category to a default code, lists five fixed categories and ticks the default. Tapping a
 * row returns the chosen code as a byte extra under KEY_POST_CATEGORY_CODE with RESULT_OK and
 * finishes the activity.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.ArrayList;

public class PostContentCategoryChoosenFragment extends BaseFragment {

    public static final String KEY_POST_CATEGORY_CODE = "key_post_category_code";
    private static final String KEY_DEFALT_CONTENT_CATEGORY = "key_post_content_category_default";
    private ArrayList<PostCategory> categories = new ArrayList<>();

    private ListView listView;
    private MyAdapter adapter;

    private byte postCategoryCode;

    private byte defaultCode;

    public PostContentCategoryChoosenFragment() {
    }

    /**
     * The category is stored as a long extra; the result comes back as a byte extra, so callers
     * must read it with getByteExtra.
     */
    public static Intent buildIntent(Context context, long contentCategory) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostContentCategoryChoosenFragment.class.getName());
        intent.putExtra(KEY_DEFALT_CONTENT_CATEGORY, contentCategory);
        return intent;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_content_category, container, false);

        listView = (ListView) view.findViewById(R.id.list_filter);
        //设置标题
        setTitle(getString(R.string.forum_choose_content_category));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Intent intent = getActivity().getIntent();
        // The extra is read from the host activity's intent, which is the one buildIntent built.
        // When the extra is absent, 1001 is passed to fromContentCategory.
        long defaultPostCategory = intent.getLongExtra(KEY_DEFALT_CONTENT_CATEGORY, 1001);

        PostCategory category = PostCategory.fromContentCategory(defaultPostCategory);
        // A content category with no matching PostCategory falls back to TOPIC, so one row is
        // always ticked.
        if(category == null){
            defaultCode = PostCategory.TOPIC.getCode();
        }else{
            defaultCode = category.getCode();
        }

        // Order here is the display order; the adapter holds this same list.
        categories.add(PostCategory.TOPIC);
        categories.add(PostCategory.USED_AND_RENTAL);
        categories.add(PostCategory.FREE_STUFF);
        categories.add(PostCategory.LOST_AND_FOUND);
        categories.add(PostCategory.URGENT_NOTICE);

        adapter = new MyAdapter(getActivity(), categories);
        adapter.setDefaultCode(defaultCode);
        listView.setAdapter(adapter);

        //初始化页面中的点击事件
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is looked up by position through the list view's adapter,
                // which returns the PostCategory at that index.
                PostCategory selected = (PostCategory) listView.getItemAtPosition(position);
                if (selected != null) {
                    postCategoryCode = selected.getCode();

                    Intent intent = new Intent();
                    intent.putExtra(KEY_POST_CATEGORY_CODE, postCategoryCode);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    protected class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * Starts as TOPIC's code, so the tick falls on TOPIC until setDefaultCode is called.
         */
        private byte defaultCode = PostCategory.TOPIC.getCode();

        private ArrayList<PostCategory> categories;


        public MyAdapter(Context context, ArrayList<PostCategory> categories) {
            inflater = LayoutInflater.from(context);
            this.categories = categories;
        }

        public void setDefaultCode(byte defaultCode) {
            this.defaultCode = defaultCode;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty rather than failing.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public PostCategory getItem(int position) {
            return categories == null ? null : categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_post_filter, parent, false);
            }
            Holder holder = getHolder(convertView);
            PostCategory item = getItem(position);
            holder.tvDisplayName.setText(item.getCategory());
            holder.imgAvatar.setVisibility(View.GONE);
            // Only the row whose code equals the default shows the check; recycled rows are reset
            // to GONE, so stale ticks do not remain.
            if(defaultCode == item.getCode()){
                holder.imgChecked.setVisibility(View.VISIBLE);
            }else{
                holder.imgChecked.setVisibility(View.GONE);
            }

            return convertView;
        }

        class Holder {
            private TextView tvDisplayName;
            private CircleImageView imgAvatar;
            private ImageView imgChecked;

            public Holder(View view) {
                tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
                imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            }
        }

        /**
         * Caches the Holder in the view's tag, so each recycled row is searched for its child
         * views only once.
         */
        public MyAdapter.Holder getHolder(View view) {
            MyAdapter.Holder holder = (MyAdapter.Holder) view.getTag();
            if (holder == null) {
                holder = new MyAdapter.Holder(view);
                view.setTag(holder);
            }

            return holder;
        }

    }
}
