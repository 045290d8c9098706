/*
 * Shows the floors of one access group and lets the user choose or clear that group's default
 * floor. The caller passes the group as a JSON TikongModel. parseArguments decodes it into one
 * FloorDtoCheck row per floor, marks the row whose floor matches the model's default floor, and
 * loads the stored DefaultModel. initView binds those rows to the list and wires the switch and
 * the row taps. Every choice goes through updateCache, which edits this group's entry and saves
 * the whole DefaultModel. Choosing an unchecked row returns RESULT_OK and closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.tikong.adapter.TikongSettingDefaultAdapter;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultFloor;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.FloorDtoCheck;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提控默认楼层设置
 */
public class TikongSettingDefaultActivity extends BaseFragmentActivity {
    /**
     * Intent extra key for the JSON string of the TikongModel being edited.
     */
    public static final String EXTRA_TIKONG = "tikong";


    public RelativeLayout mLayoutSwitch;
    public SwitchCompat mSwitchTikong;
    public TikongModel mTikongModel;
    public ListView mListView;
    public TikongSettingDefaultAdapter mAdapter;
    /**
     * mAdapter holds this same list instance, so check flags set here show up after
     * notifyDataSetChanged.
     */
    public List<FloorDtoCheck> mData;//楼层列表
    public TextView mTitle ;
    public FloorDTO mChoosenFloor;//用于初始化的默认的楼层选择
    /**
     * Stays 0 when the extra or its group DTO is missing, so cache writes then use group id 0.
     */
    public long mChoosenGroupId;//用于初始化的默认的组id
    public DefaultModel mDefaultModel;

    /**
     * Precondition: context must be a TikongActivity, because it is cast to start the activity for
     * a result; any other context throws ClassCastException.
     */
    public static void actionActivityForResult(Context context, String json, int requestCode) {
        Intent intent = new Intent(context, TikongSettingDefaultActivity.class);
        intent.putExtra(EXTRA_TIKONG, json);
        ((TikongActivity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_tikong_setting_default);

        // parseArguments must run first, because the adapter is built from mData and the initial
        // switch state depends on mChoosenFloor.
        parseArguments();
        initView();
    }

    private void initView(){
        mLayoutSwitch = (RelativeLayout)findViewById(R.id.layout_switch);
        mSwitchTikong = (SwitchCompat) findViewById(R.id.switch_tikong_auto);
        mTitle = (TextView)findViewById(R.id.tv_title);

        mListView = (ListView)findViewById(R.id.listview);
        mAdapter = new TikongSettingDefaultAdapter(this,mData);
        mListView.setAdapter(mAdapter);

        if(mChoosenFloor != null){
            mListView.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag becomes true only when the tapped row was unchecked. Tapping the row that
                // is already checked unchecks every row, writes nothing to the cache and keeps the
                // screen open.
                boolean flag = false;
                for (int i=0;i<mData.size();i++){
                    if (i == position && !mData.get(position).isCheck()) {
                        mData.get(i).setCheck(true);
                        flag = true;
                        mChoosenFloor = mData.get(i).getFloorDTO();
                        updateCache(mChoosenGroupId, mChoosenFloor,true);
                    } else {
                        mData.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // The result carries no Intent data; the choice exists only in the saved
                // DefaultModel.
                if(flag){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        // A tap anywhere on the row flips the switch, and the flip then runs through the
        // checked-change listener below.
        mLayoutSwitch.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mSwitchTikong.isChecked()){
                    mSwitchTikong.setChecked(false);
                }else {
                    mSwitchTikong.setChecked(true);
                }
            }
        });

        mSwitchTikong.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // When a floor is already chosen, switching on does nothing here. The initial
                // setChecked(true) at the end of initView therefore keeps the saved choice.
                if (mChoosenFloor == null ) {
                    // Example: floors "1","2","3" with no default leads to row "1" being checked
                    // and cached. With no floors, the empty list is shown and nothing is cached.
                    if (mData != null && mData.size() > 0) {
                        mData.get(0).setCheck(true);
                        mAdapter.notifyDataSetChanged();
                        mChoosenFloor = mData.get(0).getFloorDTO();
                        updateCache(mChoosenGroupId, mChoosenFloor,true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTitle.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }else {
                mTitle.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                // Turning the switch off removes this group's entry from the cache and clears
                // mChoosenFloor and the row checks, so turning it on again applies the first floor.
                mChoosenFloor = null;
                for (FloorDtoCheck floorDtoCheck : mData) {
                    floorDtoCheck.setCheck(false);
                }
                updateCache(mChoosenGroupId, null,false);
            }
        });

        // The listener is attached before this call, so setting the initial state goes through the
        // same branches whenever the state actually changes.
        if (mChoosenFloor != null) {
            mSwitchTikong.setChecked(true);
        }else {
            mSwitchTikong.setChecked(false);
        }
    }

    private void parseArguments(){
      String tikong = getIntent().getStringExtra(EXTRA_TIKONG);
      String title = null;
      mDefaultModel = CacheAccessControl.loadTikongSetting(this);
      mData = new ArrayList<>();
      // Without the extra, mData stays empty, mTikongModel stays null and the group id stays 0.
      if(tikong != null){
          mTikongModel = GsonHelper.fromJson(tikong,TikongModel.class);

          if (mTikongModel != null) {
              DoorAccessGroupDTO dto = mTikongModel.getDto();
              if (dto != null) {
                  title = dto.getGroupName();
                  mChoosenFloor = mTikongModel.getDefaultFloor();
                  //已选择的默认楼层包含的组信息和组内楼层信息
                  if (mTikongModel.getDto() != null) {
                      mChoosenGroupId = mTikongModel.getDto().getId();
                      if (mTikongModel.getDto().getFloors() != null) {
                          for (int j = 0; j < mTikongModel.getDto().getFloors().size(); j++) {//循环每个组包含的楼层
                              FloorDtoCheck check = new FloorDtoCheck();
                              // Rows are matched by floor string. A default of "3" among floors
                              // "1","2","3" checks only the third row.
                              if (mChoosenFloor != null && dto.getFloors().get(j).getFloor().equals(mChoosenFloor.getFloor())) {
                                  check.setCheck(true);
                              } else {
                                  check.setCheck(false);
                              }

                              check.setFloorDTO(dto.getFloors().get(j));
                              mData.add(check);
                          }
                      }
                  }
              }
          }
      }

      // The window title is set only when the group has a name.
      if(title != null) setTitle(title);
    }

    /**
     * 更新默认楼层缓存
     * isAdd 为true时设置该组的默认楼层，为false时移除该组的默认楼层
     */
    private void updateCache(long groupId, FloorDTO floor,boolean isAdd){
        // When a model exists, isAdd decides between updating or adding this group's entry and
        // removing it.
        if(mDefaultModel != null){
            List<DefaultFloor> list = mDefaultModel.getList();
            if(isAdd){
                if(list != null && list.size() > 0){
                    boolean flag = false;
                    for (int j = 0;j < list.size();j++){
                        // Only the first entry with this group id is updated. Example: the list
                        // holds group 5 at floor 2; updateCache(5, floor 7, true) changes it to
                        // floor 7, while group 9 would be appended.
                        if(list.get(j).getGroupId() == groupId){
                            flag = true;
                            list.get(j).setFloorDTO(floor);
                            break;
                        }
                    }

                    if(!flag){
                       DefaultFloor df = new DefaultFloor();
                       df.setGroupId(groupId);
                       df.setFloorDTO(floor);
                       list.add(df);
                    }

                }else{
                    // A null or empty list is replaced with a new list holding only this group's
                    // entry.
                    DefaultFloor df = new DefaultFloor();
                    df.setGroupId(groupId);
                    df.setFloorDTO(floor);

                    List<DefaultFloor> ll= new ArrayList<>();
                    ll.add(df);
                    mDefaultModel.setList(ll);
                }
            }else{
                if(list != null && list.size() > 0){
                    // Removing through the iterator deletes every entry with this group id,
                    // duplicates included, without a ConcurrentModificationException.
                    Iterator<DefaultFloor> iterator = list.iterator();
                    while (iterator.hasNext()){
                        DefaultFloor dd = iterator.next();
                        if(dd.getGroupId() == groupId){
                            iterator.remove();
                        }
                    }
                }
            }
        }else{
            // With no stored model, a new one is built for the current user's id, holding a single
            // entry for this group.
            mDefaultModel = new DefaultModel();
            mDefaultModel.setUserId(UserCacheSupport.get(this).getId());

            DefaultFloor d = new DefaultFloor();
            d.setFloorDTO(floor);
            List<DefaultFloor> l = new ArrayList<>();
            d.setGroupId(groupId);
            l.add(d);
            mDefaultModel.setList(l);
        }

        // Every call saves the whole model, removals included.
        CacheAccessControl.cacheTikongSetting(this, mDefaultModel);

    }

}
