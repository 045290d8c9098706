/*
 * Builds a contacts list screen from one inflated layout that holds a RecyclerView backed by
 * OAContactSectionsAdapter, a floating section header, a search bar, a side index bar and an
 * empty-state hint, and wires their listeners in the constructor. The list overload of setData
 * hands items to the adapter and builds index-bar entries, each pointing at a list position.
 * Scrolling the list or tapping an index entry refreshes the floating header from the view type of
 * the first visible row. Row, call-button, search and scroll events go to listener interfaces that
 * the caller registers. The shared field position remembers the last first-visible row, so the
 * header is recomputed only when that row changes, and setData resets it.
 */
package com.taltevo.android.oa.contacts.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAIndexBarBean;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OAContactsModule {
    public Activity mContext;
    public LayoutInflater mInflater;
    public LinearLayoutManager mLayoutManager;
    public OAContactSectionsAdapter mAdapter;
    /**
     * Kept as the default when the constructor receives a null type.
     */
    public ContactViewType mContactViewType = ContactViewType.ENTERPRISECONTACT;
    public BaseChooseController mChooseController = null;
    public OnItemListener mOnItemListener;
    public OnScrollViewListener onScrollViewListener;
    public OnSearchClickListener searchClickListener;
    /**
     * Last first-visible adapter position seen by the scroll listener; -1 means none yet, so the
     * first scroll after setData always refreshes the header.
     */
    public int position = -1;

    // view
    public View mView;
    public TextView mTvSection;
    public RecyclerView mRvList;
    public LinearLayout mllSearchBar;
    public IndexBar mIndexBar;
    public TextView mPreviewTextView;
    public LinearLayout mllEmptyHint;

    /**
     * initView must run before initListeners, because the listeners attach to the RecyclerView,
     * adapter and index bar that initView creates.
     */
    public OAContactsModule(Activity context, ContactViewType type) {
        mContext = context;

        if (type != null) {
            mContactViewType = type;
        }

        initView();
        initListeners();
    }

    /**
     * Index entries map to indexes in items: a search icon mapped to 0, then at most one
     * department icon, then one entry per type-5 letter header. Example: types [3, 3, 5 'A'] give
     * search→0, department→0, A→2.
     */
    private void initIndexBeans(List<OAContactsMultipleItem> items, boolean isShowOrganizationAll) {
        List<OAIndexBarBean> beans = new ArrayList<>();

        // Returns before calling mIndexBar.setData, so a null or empty list leaves the index bar
        // showing its previous entries.
        if (items == null || items.isEmpty()) {
            return;
        }
        //  添加一个特殊的（查找）
        Bitmap leaderIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.organization_list_navigation_search_icon);
        beans.add(new OAIndexBarBean(leaderIcon, 0));

        for (int i = 0; i < items.size(); i++) {
            OAContactsMultipleItem item = items.get(i);

            int type = item.getType();
            if (type == 3 || (!isShowOrganizationAll && type == 1)) {
                // A size of 1 means only the search entry exists yet. So the department icon is
                // added at most once, at the first qualifying item, and only if no letter header
                // came before it.
                if (beans.size() == 1) {
                    //  添加一个特殊的（部门）
                    Bitmap departmentIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.organization_list_navigation_department_icon);
                    beans.add(new OAIndexBarBean(departmentIcon, i));
                }
            }

            // letter section header
            if (type == 5) {
                String letterStr = item.getLetterStr();
                beans.add(new OAIndexBarBean(letterStr, i));
            }
        }
        if (mIndexBar == null || beans.isEmpty()) {
            return;
        }
        mIndexBar.setData(beans);
        mIndexBar.invalidate();
    }

    private void initListeners() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                if (onScrollViewListener != null) {
                    onScrollViewListener.onScroll(recyclerView, firstItemPosition);
                }

                // Skips the adapter lookups while the same row stays first, so small scrolls
                // inside one row do nothing here.
                if (position != firstItemPosition) {
                    position = firstItemPosition;
                    // getListPosition turns the adapter position into an index into getData().
                    // Type 2 rows update the header text from the member's initial but leave its
                    // visibility unchanged. Type 5 rows show the header with their letter. Any
                    // other type hides it.
                    int viewType = mAdapter.getItemViewType(position);
                    if (viewType == 2) {
                        OAContactsMultipleItem item = mAdapter.getData().get(mAdapter.getListPosition(position));
                        OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
                        String currentSection = mTvSection.getText().toString().trim();
                        if (detailDTO != null) {
                            String targetSection = detailDTO.getInitial();
                            if (!TextUtils.isEmpty(targetSection) && !targetSection.equals(currentSection)) {
                                mTvSection.setText(targetSection);
                            }
                        }
                    } else if (viewType == 5) {
                        int listPosition = mAdapter.getListPosition(position);
                        String letterStr = mAdapter.getLetterStr(listPosition);
                        mTvSection.setVisibility(View.VISIBLE);
                        mTvSection.setText(letterStr);
                    } else {
                        mTvSection.setVisibility(View.GONE);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OAContactSectionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OAContactsMultipleItem item) {
                mOnItemListener.onItemClick(item);
            }

            @Override
            public void onShowAllClick(OAContactsMultipleItem item) {
                // Every type-4 item in the whole data set gets the normal label, not just the
                // clicked one, and the full list is then redrawn.
                List<OAContactsMultipleItem> items = mAdapter.getData();
                for (OAContactsMultipleItem multipleItem : items) {
                    if (multipleItem.getType() == 4) {
                        multipleItem.setLabelType(OAContactsMultipleItem.LABEL_TYPE_NORMAL);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCallClick(OAContactsMultipleItem item) {
                mOnItemListener.onCallClick(item);
            }
        });

        // 设置索引条的变化监听器
        mIndexBar.setOnIndexChangedListener(bean -> {

            int firstItemPosition = bean.getPosition();

            // Puts the target row at the very top, offset 0.
            mLayoutManager.scrollToPositionWithOffset(firstItemPosition, 0);
            // Waits 200 ms so the scroll has been laid out before the first visible row is read,
            // then applies the same header rules as the scroll listener. It does not update
            // position.
            mRvList.postDelayed(() -> {
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int viewType = mAdapter.getItemViewType(firstVisibleItemPosition);
                if (viewType == 2) {
                    OAContactsMultipleItem item = mAdapter.getData().get(mAdapter.getListPosition(firstVisibleItemPosition));
                    OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
                    String currentSection = mTvSection.getText().toString().trim();
                    if (detailDTO != null) {
                        String targetSection = detailDTO.getInitial();
                        if (!TextUtils.isEmpty(targetSection) && !targetSection.equals(currentSection)) {
                            mTvSection.setText(targetSection);
                        }
                    }
                } else if (viewType == 5) {
                    int listPosition = mAdapter.getListPosition(firstVisibleItemPosition);
                    String letterStr = mAdapter.getLetterStr(listPosition);
                    mTvSection.setVisibility(View.VISIBLE);
                    mTvSection.setText(letterStr);
                } else {
                    mTvSection.setVisibility(View.GONE);
                }

            }, 200);
        });

        // The click is forwarded only when a search listener has been registered.
        mllSearchBar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (searchClickListener != null) {
                    searchClickListener.onSearchClick(v);
                }
            }
        });
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent; callers add it to their own layout through getView().
        mView = mInflater.inflate(R.layout.layout_oa_contacts_module, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        mRvList = (RecyclerView) mView.findViewById(R.id.rv_list);
        mllSearchBar = (LinearLayout) mView.findViewById(R.id.ll_search_bar);
        mIndexBar = (IndexBar) mView.findViewById(R.id.index_bar);
        mPreviewTextView = (TextView) mView.findViewById(R.id.pieview_view);
        mllEmptyHint = (LinearLayout) mView.findViewById(R.id.ll_empty_hint);

        //  关联索引条右侧brodcast的tv
        mIndexBar.setSelectedIndexTextView(mPreviewTextView);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(mLayoutManager);
        // The adapter starts with no data until one of the setData overloads runs.
        mAdapter = new OAContactSectionsAdapter(null);
        mRvList.setAdapter(mAdapter);
    }

    public Map<String, Contact> getChooseMap() {
        // Returns null when no choose controller is set.
        return mChooseController != null ? mChooseController.getChoosenList() : null;
    }

    public int getCount() {
        return mAdapter.getItemCount();
    }

    public View getView() {
        return mView;
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * The empty hint is toggled and the index bar is built from the same list before the adapter
     * receives it. The header is then hidden and position reset, so the next scroll recomputes the
     * header from scratch.
     */
    public void setData(List<OAContactsMultipleItem> items, boolean isShowAll) {
        if (items != null && !items.isEmpty()) {
            mllEmptyHint.setVisibility(View.GONE);
        } else {
            mllEmptyHint.setVisibility(View.VISIBLE);
        }
        initIndexBeans(items, isShowAll);
        mAdapter.setData(items);
        //  初始化时为GONE
        mTvSection.setVisibility(View.GONE);
        position = -1;
    }

    /**
     * A null map is ignored. Unlike the list overload, this one leaves the index bar, empty hint
     * and header untouched and calls notifyDataSetChanged itself.
     */
    public void setData(Map<String, List<Contact>> map) {
        if (map == null) {
            return;
        }
        mAdapter.setData(map);
        mAdapter.notifyDataSetChanged();
    }

    //   控制是否显示索引条
    public void setIndexBarVisibility(boolean flag) {
        // Only the index bar's own visibility changes; its entries are kept.
        mIndexBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public void setOnScrollViewListener(final OnScrollViewListener onScrollViewListener) {
        this.onScrollViewListener = onScrollViewListener;
    }

    public void setOnSearchClickListener(final OnSearchClickListener onSearchClickListener) {
        searchClickListener = onSearchClickListener;
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be set through setOnItemListener before rows are clicked, because the adapter callbacks
     * call it directly.
     */
    public interface OnItemListener {
        void onItemClick(OAContactsMultipleItem item);

        void onCallClick(OAContactsMultipleItem item);
    }

    public interface OnSearchClickListener {
        void onSearchClick(View v);
    }

    public interface OnScrollViewListener {
        /**
         * Receives the first visible adapter position on every scroll callback, even when it has
         * not changed.
         */
        void onScroll(@NonNull RecyclerView recyclerView, int position);
    }
}
