/*
 * Lets the user pick one door from a list passed in by the caller, and returns that door's
 * hardware id and name as the activity result. A caller starts it through actionActivityForResult.
 * onCreate reads the list, builds the list view and adapter, then marks the row whose hardware id
 * matches the locally stored shake configuration. Tapping a row records the chosen door and moves
 * the check mark. The commit menu item either returns the result at once or, when shake opening is
 * already on, first sends an update request and returns only after it completes, also saving the
 * new configuration locally.
 */
package com.taltevo.android.vendor.modual.onecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.onecard.adapter.ShakeDeviceChooseAdapter;
import com.taltevo.android.vendor.modual.onecard.model.ShakeConfig;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;

import java.util.ArrayList;

public class ShakeDeviceChooseActivity extends BaseFragmentActivity {

    /**
     * Key under which the door list travels in the launching intent; actionActivityForResult and
     * parseArguments must use the same key.
     */
    private static final String EXTRA_SERIALIZABLE_OBJECT = "device_list";
    private static final String TAG = ShakeDeviceChooseActivity.class.getName();

    private ListView mListView;
    private ArrayList<DoorAuthLiteDTO> mDataList;
    private ShakeDeviceChooseAdapter mAdapter;

    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;

    /**
     * Shake state read from the stored configuration in initData; on commit it decides between
     * returning at once and updating the server first.
     */
    private boolean isShake;

    /**
     * Door picked by the user's last tap; only a tap sets it, so until the user touches a row
     * commit shows a toast instead of returning.
     */
    private DoorAuthLiteDTO mDoorAuthLiteDTO;

    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException; the list is put as a Serializable extra.
     */
    public static void actionActivityForResult(Context context, ArrayList<DoorAuthLiteDTO> dataList,
                                               int requestCode) {
        Intent intent = new Intent(context, ShakeDeviceChooseActivity.class);
        intent.putExtra(EXTRA_SERIALIZABLE_OBJECT, dataList);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_device_choose);
        setTitle("摇一摇适用门禁");
        // Order matters: the list must be parsed before initView wraps it in the adapter, and
        // initData needs the adapter that initView creates.
        parseArguments();
        initView();
        initData();
    }

    private void initData() {
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(this);
        if(shakeConfig != null) {
            isShake = shakeConfig.isShake();
            String mac = shakeConfig.getMacAddress();
            Log.i("xxssdd00..",isShake + "..");
            Log.i("xxssdd111.",mac + "..");
            if(isShake) {
                if(mac != null && mDataList != null) {
                    // The first door whose hardware id equals the saved MAC ignoring case gets the
                    // check mark. For example, a saved "AB:CD" matches an entry "ab:cd" at index
                    // 2, so row 2 is marked and the loop stops; with no match the adapter keeps
                    // its current index.
                    for (int i = 0; i < mDataList.size(); i++) {
                        String hd = mDataList.get(i).getHardwareId();
                        if(hd != null && hd.equalsIgnoreCase(mac)) {
                            // Only the adapter's check mark changes here; mDoorAuthLiteDTO is left
                            // as it is.
                            mAdapter.setChoosenPos(i);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }

    }

    private void initView() {
        mListView  = (ListView) findViewById(R.id.listview);
        // A missing extra leaves the list null, so an empty list is substituted and the adapter
        // and tap handler work on zero rows.
        if(mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mAdapter = new ShakeDeviceChooseAdapter(ShakeDeviceChooseActivity.this,mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexing mDataList directly matches the adapter's rows because the adapter was
                // given this same list object.
                mDoorAuthLiteDTO = mDataList.get(position);
                mAdapter.setChoosenPos(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.activity_shake_device_choose);
        mUiSceneView = new UiSceneView(this, mListView);
        mUiSceneView.setEmptyMsg("暂无分组");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        mTopLayout.addView(mUiSceneView.getView());
        // With no doors the scene view switches to EMPTY, showing the empty message and image
        // instead of a blank list.
        if(mAdapter.getCount() == 0){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }else{
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }

    private void parseArguments() {
        // The extra is read only when the intent carries extras; otherwise mDataList stays null
        // and initView replaces it.
        if(getIntent().getExtras()!=null){
            mDataList = (ArrayList<DoorAuthLiteDTO>)getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_OBJECT);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_accesscontrol_shake_device_choose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean success;
        // Commit always reports the item as handled, whether a door was returned, an update was
        // started, or only a toast was shown.
        if (item.getItemId() == R.id.commit) {
            if(mDoorAuthLiteDTO == null) {
                ToastManager.showToastShort(this,"请选择门禁");
            }else {
                if(isShake) {
                    //摇一摇已生效时，先向服务器更新配置，成功后再返回结果
                    updateShakeConfig(mDoorAuthLiteDTO.getHardwareId());
                }else {
                    // Shake is off, so nothing is sent to the server; the caller gets the hardware
                    // id under door_mac and the name under door_name.
                    Intent intent = new Intent();
                    intent.putExtra("door_mac",mDoorAuthLiteDTO.getHardwareId());
                    intent.putExtra("door_name",mDoorAuthLiteDTO.getDoorName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            success = true;
        } else {
            success = super.onOptionsItemMildSelected(item);
        }
        return success;
    }

    /**
     * True from the start of an update request until its complete or error callback runs; lets a
     * new commit cancel the pending request.
     */
    private boolean isRequesting = false;
    private UpdateShakeOpenDoorRequest request;
    private void updateShakeConfig(String mac) {
        if (mac != null) {
            // A second commit while an update is pending cancels the earlier request before the
            // new one is built and sent.
            if (isRequesting) {
                if (request != null) {
                    request.cancel();
                }
            }
            isRequesting = true;

            UpdateShakeOpenDoorCommand cmd = new UpdateShakeOpenDoorCommand();
            // The command turns shake opening on, as value 1, for the given hardware id.
            cmd.setShakeOpenDoor((byte) 1);
            cmd.setHardwareId(mac);
            request = new UpdateShakeOpenDoorRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                    isRequesting = false;
                    //更新完成
                    SharedPreferenceManager.saveShakeConfig(ShakeDeviceChooseActivity.this,true,mDoorAuthLiteDTO.getHardwareId());
                    Intent intent = new Intent();
                    intent.putExtra("door_mac",mDoorAuthLiteDTO.getHardwareId());
                    intent.putExtra("door_name",mDoorAuthLiteDTO.getDoorName());
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                    }

                @Override
                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

                }

                @Override
                public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                    // On error only the flag is cleared; finish is not called, so the activity
                    // stays open with its selection and the user can commit again.
                    isRequesting = false;
                    return false;
                }
            });

            executeRequest(request.call());
        }
    }

}
