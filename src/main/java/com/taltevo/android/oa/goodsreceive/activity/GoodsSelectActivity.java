/*
 * Walks the user through three selection steps (warehouse, then category, then goods), adding one
 * title tab and one list fragment per step. Selections arrive as CommonSelectDto events; each one
 * is stored in mSelectDto, its name replaces the step's hint title, and updateTab advances to the
 * next step. updateTab keeps three lists (titles, tab views, fragments) aligned by step index,
 * then shows that step's fragment and animates the indicator under its tab. A goods selection
 * returns the combined selection to the caller as JSON and closes the screen.
 */
package com.taltevo.android.oa.goodsreceive.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.goodsreceive.fragment.CommonSelectFragment;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加物品
 * */
public class GoodsSelectActivity extends BaseFragmentActivity {

    public LayoutInflater mLayoutInflater;
    /**
     * Placeholder title for each step index (0 warehouse, 1 category, 2 goods), used when a step's
     * tab first appears or is reset after an earlier step changes.
     */
    public String[] mHintTitles = {"选择仓库","选择分类","选择物品"};
    /**
     * Title per step: the hint until that step is chosen, then the chosen name; trimmed so it
     * never extends past the step being added.
     */
    public List<String> mTitleList = new ArrayList<>();
    public List<TextView> mTitleViewList = new ArrayList<>();
    /**
     * mTitleViewList and this list are indexed by step and grow together in addTab, so index i is
     * the tab and fragment of step i.
     */
    public List<Fragment> mFratmentList = new ArrayList<>();
    public CommonSelectDto mSelectDto = new CommonSelectDto();
    public View mIndicator;
    public LinearLayout mllContainer;
    public LinearLayout mllTabLayout;

    /**
     * Stays -1 until initData opens step 0; afterwards it is the index of the shown step.
     */
    public int mCurrentIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_select);
        // After a restore, the system re-adds the old fragments to fl_container while initialize
        // creates fresh ones, so the old ones are removed first to avoid stacked duplicate lists.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_container) {
                    transaction.remove(fragment);
                }
            }
            // Committed synchronously so the removal is finished before initialize adds the new
            // fragments.
            transaction.commitNowAllowingStateLoss();
        }
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mllContainer = findViewById(R.id.ll_container);
        mllTabLayout = findViewById(R.id.layout_tab);
        mIndicator = findViewById(R.id.indicator);
        mLayoutInflater = LayoutInflater.from(this);
        
    }

    private void initListener() {
    }

    private void initData() {
        updateTab(0,true);
    }

    /**
     * Uses mCurrentIndex, which updateTab has already set to the next unused index, so the new
     * view and fragment land at that index in their lists.
     */
    private void addTab(){
        TextView tabView = createTitleView(mCurrentIndex);
        Fragment tabFramgent = createFragment(mCurrentIndex);
        mTitleViewList.add(tabView);
        mFratmentList.add(tabFramgent);
    }

    private TextView createTitleView(int i){
        TextView itemTitle = (TextView) mLayoutInflater.inflate(R.layout.item_goods_topbar_title, mllTabLayout, false);
        mllTabLayout.addView(itemTitle);

        itemTitle.setText(mTitleList.get(i));
        // i is captured per tab; tapping a different tab goes back to that step without changing
        // titles or later steps.
        itemTitle.setOnClickListener(v -> {

            if (mCurrentIndex == i) {
                    return;
            }

            updateTab(i,false);
        });

        return itemTitle;
    }

    private Fragment createFragment(int i){
        // The fragment receives the ids chosen so far (0 for any not yet chosen) to filter what it
        // lists.
        Fragment commonSelectFragment = CommonSelectFragment.getInstance(i, getWarehouseId(), getCategoryId());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,commonSelectFragment).commitAllowingStateLoss();
        return commonSelectFragment;
    }

    private void updateTabsVisibility(int index,boolean isAdd){
        if(isAdd){
            // Keeps titles 0..index only, so a changed earlier step drops later chosen names.
            mTitleList = mTitleList.subList(0, index + 1);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTitleViewList.size(); i++) {
            TextView view =  mTitleViewList.get(i);

            if(isAdd){
                // Tabs after the new step are hidden and disabled because their selections are now
                // stale; they are only reused, not removed.
                view.setVisibility(i > index ? View.GONE : View.VISIBLE);
                view.setEnabled(i <= index);
            }

            // Hide every fragment and then show only the current one, so exactly one list is
            // visible.
            fragmentTransaction.hide(mFratmentList.get(i));
        }
        fragmentTransaction.show(mFratmentList.get(index));
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 添加对应的View 和 Fragment
     * @param index 角标
     * */
    private void updateTab(int index,boolean isAdd){
        // Example: after a warehouse is picked, index is 1; a missing title gets hint[1] and
        // addTab creates tab and fragment 1, while if the step existed before, its title is reset
        // to the hint and its fragment is told to reload.
        mCurrentIndex = index;
        if(mTitleList.size() <= index){
            mTitleList.add(mHintTitles[mCurrentIndex]);
        }else {
            if(isAdd){
                mTitleList.set(index,mHintTitles[index]);
            }
        }

        if(mFratmentList.size() <= index){
            addTab();
        }else {
            // Reselection: when the fragment exists, its tab text is refreshed from mTitleList
            // instead of creating a new tab.
            mTitleViewList.get(index).setText(mTitleList.get(index));
            if(isAdd){
                // 把True刷新接口
                EventBus.getDefault().post(new UpdateSelectEvent(index,getWarehouseId(),getCategoryId()));
            }
        }

        if(index > 0){
            // Puts the name just chosen on the previous step's tab.
            mTitleViewList.get(index - 1).setText(mTitleList.get(index - 1));
        }

        updateTabsVisibility(mCurrentIndex,isAdd);
        updateIndicator(mCurrentIndex);
    }

    private void updateIndicator(int targetIndex) {
        // Posted so it runs after the new tab has had a layout pass, when its X and measured width
        // are available.
        mllContainer.post(() -> {
            TextView target = mTitleViewList.get(targetIndex);
            AnimatorSet animatorSet = buildIndicatorAnimatorTowards(target);
            animatorSet.start();
        });
    }

    private AnimatorSet buildIndicatorAnimatorTowards(TextView targetView) {
        // Slides the indicator to the target's X while resizing its width to the target's, both
        // with one interpolator.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mIndicator, "X", mIndicator.getX(), targetView.getX());
        ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        ValueAnimator anim2 = ValueAnimator.ofInt(params.width, targetView.getMeasuredWidth());
        anim2.addUpdateListener(animation -> {
            params.width = (int) animation.getAnimatedValue();
            mIndicator.setLayoutParams(params);
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(anim1,anim2);
        return animatorSet;
    }

    /**
     * Falls back to 0 when no category has been chosen yet; getWarehouseId does the same for the
     * warehouse.
     */
    private long getCategoryId(){
        if(mSelectDto != null && mSelectDto.getCategoryDTO() != null && mSelectDto.getCategoryDTO().getCategoryId() != null){
            return mSelectDto.getCategoryDTO().getCategoryId();
        }
        return 0;
    }

    private long getWarehouseId(){
        if(mSelectDto != null && mSelectDto.getWarehousesDTO() != null && mSelectDto.getWarehousesDTO().getWarehouseId() != null){
            return mSelectDto.getWarehousesDTO().getWarehouseId();
        }
        return 0;
    }

    public static void actionActivityForResult(Activity context, int reqId) {
        Intent intent = new Intent(context, GoodsSelectActivity.class);
        context.startActivityForResult(intent, reqId);
    }

    @Subscribe
    public void CommonSelectDto(CommonSelectDto event){
        // The event's type is its step index: 0 warehouse, 1 category, 2 goods; other values store
        // nothing.
        switch (event.getType()){
            case 0:
                mSelectDto.setWarehousesDTO(event.getWarehousesDTO());
                break;
            case 1:
                mSelectDto.setCategoryDTO(event.getCategoryDTO());
                break;
            case 2:
                mSelectDto.setMaterialDTO(event.getMaterialDTO());
                break;
        }
        // Stops delivery to lower-priority subscribers of the same event.
        EventBus.getDefault().cancelEventDelivery(event);

        if(event.getType() == 2){
            setResult(mSelectDto);
        }else {
            // Example: type 0 named "A" sets title 0 to "A", moves mCurrentIndex from 0 to 1 and
            // opens the category step.
            mTitleList.set(event.getType(),event.getName());
            mCurrentIndex += 1;
            updateTab(mCurrentIndex,true);
        }
    }

    private void setResult(CommonSelectDto commonSelectDto){
        if(commonSelectDto != null){
            Intent intent = new Intent();
            // The caller receives the whole selection as JSON under the "selectDto" extra; with a
            // null argument nothing is returned and the screen stays open.
            intent.putExtra("selectDto", GsonHelper.toJson(commonSelectDto));
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
