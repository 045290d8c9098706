/*
 * Lets the user turn a default floor on or off for one elevator-control group and pick which floor
 * it is. The group arrives as a TikongModel JSON extra; parseArguments turns its floors into
 * FloorDtoCheck rows and checks the one equal to the model's default floor, then initView binds
 * those rows, the switch and the click handlers. Every choice is written through updateCache into
 * the DefaultModel kept by CacheDoorKey. Picking a new floor also finishes with RESULT_OK, and
 * TikongActivity rereads that cache on return.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.adapter.TikongSettingDefaultAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.DefaultFloor;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.DefaultModel;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.FloorDtoCheck;
import com.taltevo.android.vendor.modual.accesscontrol.tikong.model.TikongModel;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.FloorDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TikongSettingDefaultActivity extends BaseFragmentActivity {
    private RelativeLayout mLayoutSwitch;
    private SwitchCompat mSwitchTikong;
    private TextView mTitle;
    private ListView mListView;
    private TikongModel mTikongModel;

    private TikongSettingDefaultAdapter mAdapter;
    /**
     * Rows shown by mAdapter, one per floor of the group, in the group's floor order.
     */
    private List<FloorDtoCheck> mData;
    private static final String EXTRA_TIKONG = "tikong";
    /**
     * Currently chosen default floor; null means the switch is off, and the switch listener checks
     * it to decide whether to apply the first-floor default.
     */
    private FloorDTO mChoosenFloor;
    /**
     * Group id used as the key in DefaultModel's list; it stays 0 when no group arrives.
     */
    private long mChoosenGroupId;

    /**
     * Working copy of the cached default floors for all groups; updateCache edits it and writes it
     * back each time.
     */
    private DefaultModel mDefaultModel;


    /**
     * The context is cast to TikongActivity, so only that activity can start this screen, and the
     * result goes to its onActivityResult.
     */
    public static void actionActivityForResult(Context context, String tikongModel, int REQUEST_CODE) {
        Intent intent = new Intent(context, TikongSettingDefaultActivity.class);
        intent.putExtra(EXTRA_TIKONG, tikongModel);
        ((TikongActivity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikong_setting_default);

        parseArguments();
        initView();
    }

    private void parseArguments() {
        String arguments = getIntent().getStringExtra(EXTRA_TIKONG);
        // The cache is loaded before parsing so updateCache merges into the existing entries for
        // other groups instead of starting fresh.
        mDefaultModel = CacheDoorKey.loadTikongSetting(TikongSettingDefaultActivity.this);
        mData = new ArrayList<>();
        String title = null;
        if (arguments != null) {
            mTikongModel = GsonHelper.fromJson(arguments, TikongModel.class);
            if (mTikongModel != null) {
                DoorAccessGroupDTO dto = mTikongModel.getDto();
                if (dto != null) {
                    title = dto.getGroupName();
                    mChoosenFloor = mTikongModel.getDefaultFloor();
                    if (mTikongModel.getDto() != null) {
                        mChoosenGroupId = mTikongModel.getDto().getId();
                        if (mTikongModel.getDto().getFloors() != null) {
                            //遍历接口的楼层，与缓存中的进行比较，没有的视为不勾选
                            for (int i = 0; i < mTikongModel.getDto().getFloors().size(); i++) {
                                FloorDtoCheck floorDtoCheck = new FloorDtoCheck();
                                // Floors are matched by their getFloor value rather than by
                                // object, since both come from JSON; every row with that value is
                                // checked.
                                if (mChoosenFloor != null && dto.getFloors().get(i).getFloor().equals(mChoosenFloor.getFloor())) {
                                    floorDtoCheck.setCheck(true);
                                } else {
                                    floorDtoCheck.setCheck(false);
                                }
                                floorDtoCheck.setFloorDTO(dto.getFloors().get(i));
                                mData.add(floorDtoCheck);
                            }
                        }
                    }
                }
            }
        }

        // setTitle is called only when a group with a name was parsed.
        if (title != null) {
            setTitle(title);
        }
    }

    private void initView() {
        mLayoutSwitch = (RelativeLayout) findViewById(R.id.layout_switch);
        mSwitchTikong = (SwitchCompat) findViewById(R.id.switch_tikong_auto);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new TikongSettingDefaultAdapter(this, mData);
        mListView.setAdapter(mAdapter);
        // A saved floor makes the list visible at once; without one, the switch listener below
        // decides when it appears.
        if (mChoosenFloor != null) {
            mListView.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an unchecked row checks it, unchecks the rest, saves it for the group
                // and finishes with RESULT_OK. Tapping the row that is already checked leaves
                // every row unchecked, saves nothing and keeps the screen open.
                boolean change = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position && !mData.get(position).isCheck()) {
                        mData.get(i).setCheck(true);
                        mChoosenFloor = mData.get(i).getFloorDTO();
                        updateCache(mChoosenGroupId, mChoosenFloor, true);
                        change = true;
                    } else {
                        mData.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                if (change) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        // The whole row toggles the switch, which in turn fires the checked-change listener below.
        mLayoutSwitch.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mSwitchTikong.isChecked()) {
                    mSwitchTikong.setChecked(false);
                } else {
                    mSwitchTikong.setChecked(true);
                }
            }
        });

        mSwitchTikong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on with no floor chosen makes the first floor the default and
                // saves it; when a floor is already chosen, this branch does nothing.
                if (isChecked) {
                    if (mChoosenFloor == null) {
                        // With no floors the title and list are still shown, but no cache entry is
                        // written.
                        if (mData != null && mData.size() > 0) {
                            mData.get(0).setCheck(true);
                            mAdapter.notifyDataSetChanged();
                            mChoosenFloor = mData.get(0).getFloorDTO();
                            updateCache(mChoosenGroupId, mChoosenFloor, true);
                        }
                        mAdapter.notifyDataSetChanged();
                        mTitle.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTitle.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    // mChoosenFloor and the row checks are cleared, so turning the switch on again
                    // applies the first-floor default.
                    mChoosenFloor = null;
                    for (FloorDtoCheck floorDtoCheck : mData) {
                        floorDtoCheck.setCheck(false);
                    }
                    // check false removes every entry for this group from the cache.
                    updateCache(mChoosenGroupId, null, false);
                }
            }
        });
        // The initial state is set after the listener is attached, so a stored floor fires the on
        // branch if the state changes, and that branch does nothing because mChoosenFloor is set.
        if (mChoosenFloor != null) {
            mSwitchTikong.setChecked(true);
        } else {
            mSwitchTikong.setChecked(false);
        }
    }

    /**
     * Updates mDefaultModel for one group and then persists it. With check true, the first entry
     * for the group gets the floor, or a new entry is appended, or a fresh list is made when the
     * list is null or empty; with check false, every entry for the group is removed.
     */
    private void updateCache(long id, FloorDTO floorDTO, boolean check) {
        boolean update = false;
        if (mDefaultModel != null) {
            List<DefaultFloor> defaultFloors = mDefaultModel.getList();
            if (check) {
                if (defaultFloors != null && defaultFloors.size() > 0) {
                    for (int j = 0; j < defaultFloors.size(); j++) {
                        if (defaultFloors.get(j).getGroupId() == id) {
                            defaultFloors.get(j).setFloorDTO(floorDTO);
                            update = true;
                            break;
                        }
                    }
                    if (!update) {
                        DefaultFloor defaultFloor = new DefaultFloor();
                        defaultFloor.setGroupId(id);
                        defaultFloor.setFloorDTO(floorDTO);
                        defaultFloors.add(defaultFloor);
                    }
                } else {
                    DefaultFloor defaultFloor = new DefaultFloor();
                    defaultFloor.setGroupId(id);
                    defaultFloor.setFloorDTO(floorDTO);
                    List<DefaultFloor> defaults2 = new ArrayList<>();
                    defaults2.add(defaultFloor);
                    mDefaultModel.setList(defaults2);
                }
            } else {
                if (defaultFloors != null && defaultFloors.size() > 0) {
                    Iterator<DefaultFloor> it = defaultFloors.iterator();
                    while (it.hasNext()) {
                        DefaultFloor x = it.next();
                        if (x.getGroupId() == id) {
                            it.remove();
                        }
                    }
                }
            }
        } else {
            // With no cached model, a new one is made for the current user with a single entry for
            // the group whatever check is, so an off call here stores the group with a null floor.
            mDefaultModel = new DefaultModel();
            mDefaultModel.setUserId(UserCacheSupport.get(this).getId());
            DefaultFloor defaultFloor = new DefaultFloor();
            defaultFloor.setFloorDTO(floorDTO);
            List<DefaultFloor> list = new ArrayList<>();
            defaultFloor.setGroupId(id);
            list.add(defaultFloor);
            mDefaultModel.setList(list);
        }
        // Written on every path, including when nothing matched and nothing was removed.
        CacheDoorKey.cacheTikongSetting(TikongSettingDefaultActivity.this, mDefaultModel);
    }
}
