/*
 * Lists the entries of mTypes in a ListView. The first two rows pick a theme, and every other row
 * opens UiTestFragment for that entry. Tapping row 0 or 1 stores its index in mTheme and recolors
 * the root container. Tapping any other row puts its position under "ui_status" and the stored
 * theme under "ui_theme" in a Bundle, then launches the fragment through FragmentLaunch.
 */
package com.taltevo.android.developer.uidebug;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;

public class UiTestActivity extends BaseFragmentActivity {

    /**
     * The array index is the value sent as ui_status, so the order of entries is a contract with
     * UiTestFragment. Inserting or reordering an entry changes the status every later row sends.
     * For example, row 10 is currently the load-success entry.
     */
    public String[] mTypes = new String[]{
            "白色主题","黑色主题",
            "图片+文案多行","图片+文案单行","图片+标题+文案多行","图片+标题+文案单行",
            "图片+文案单行+按钮","图片+文案多行+按钮","图片+标题+文案单行+按钮","图片+标题+文案多行+按钮",
            "加载成功","加载错误，404","网络超时","网络中断或者无网络","功能即将上线","请更新应用版本","接口错误"
    };

    /**
     * Holds 0 or 1, as set by the first two rows. It starts at 0, which matches the white-theme
     * row, so a status row opened before any theme tap sends ui_theme 0.
     */
    public int mTheme = 0;

    public FrameLayout mRootContainer;
    public ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_test);

        mRootContainer = (FrameLayout)findViewById(R.id.root_container);
        mListView = (ListView) findViewById(R.id.list);
        mListView.setAdapter(new myAdapter());

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle args = new Bundle();
                // The Bundle stays empty for rows 0 and 1. That case is harmless because those
                // rows never launch the fragment.
                switch (position){
                    case 0:
                        mTheme = position;
                        mRootContainer.setBackgroundResource(R.color.sdk_color_003);
                        break;
                    case 1:
                        mTheme = position;
                        mRootContainer.setBackgroundResource(R.color.sdk_color_155);
                        break;
                    default:
                        args.putInt("ui_status",position);
                        args.putInt("ui_theme",mTheme);
                        break;
                }

                // 0白色，1黑色ui样式
                if (position > 1){
                    // The condition repeats the default branch, so the arguments are filled on
                    // every launch. Tapping row 1 and then row 11 launches with ui_status 11 and
                    // ui_theme 1.
                    FragmentLaunch.launch(UiTestActivity.this, UiTestFragment.class.getName(), args);
                }
            }
        });
    }
    /**
     * The row count and the labels both come from mTypes, and each item id is its position, so the
     * adapter always matches the array.
     */
    public class myAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mTypes.length;
        }

        @Override
        public Object getItem(int i) {
            return mTypes[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused and a new one is inflated only when none is passed in.
            // The label is set on every call, so a recycled row never keeps its old text.
            if (view == null) {
                view = LayoutInflater.from(UiTestActivity.this).inflate(R.layout.activity_ui_test_item, viewGroup, false);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_item_uitest);
            textView.setText(mTypes[i]);
            return view;
        }
    }
}
