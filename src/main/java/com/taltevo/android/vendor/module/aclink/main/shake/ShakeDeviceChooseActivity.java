/*
 * Lets the user pick one door from a list passed in as JSON and returns the choice to the caller.
 * When shake opening is enabled in the stored config, the configured door is preselected, and
 * confirming first sends the choice to the server. Only after the server accepts it is the config
 * saved, applied to ShakeController and the result returned. When shaking is off, confirming
 * returns the door straight away. Both paths return RESULT_OK with the extras door_mac and
 * door_name.
 */
package com.taltevo.android.vendor.module.aclink.main.shake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.ShakeDeviceChooseAdapter;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 摇门禁选择门禁列表界面
 */

public class ShakeDeviceChooseActivity extends BaseFragmentActivity  {
    public static final String TAG = ShakeDeviceChooseActivity.class.getName();

    /**
     * Intent key for the JSON array of DoorAuthLiteDTO entries.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * parseArguments replaces this with the list parsed from the intent, and the adapter is built
     * on it afterwards.
     */
    public ArrayList<DoorAuthLiteDTO> mDataList = new ArrayList<>();
    /**
     * Current selection, set by tapping a row or by initData's preselection; it stays null until
     * then.
     */
    public DoorAuthLiteDTO mDoorAuthLiteDTO;


    public UiProgress mUiProgress;
    public FrameLayout mTopLayout;
    public ShakeDeviceChooseAdapter mAdapter;
    public ListView mListView;
    /**
     * Copied from the stored shake config; it decides whether confirming goes through the server.
     */
    public boolean isShake;
    /**
     * True while an update request is in flight, so a repeated confirm can cancel it.
     */
    public boolean isRequesting = false;
    public UpdateShakeOpenDoorRequest request;

    /**
     * context must be an Activity; the result comes back to its onActivityResult with the given
     * code.
     */
    public static void actionActivityForResult(Context context, String list, int code) {
        Intent intent = new Intent(context, ShakeDeviceChooseActivity.class);
        intent.putExtra(EXTRA_DATA, list);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_shake_device_choose);


        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Order matters: the list must be parsed before initView builds the adapter on it, and
        // initData needs the adapter to mark the preselected row.
        parseArguments();
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aclink_menu_shake_device_choose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Confirm button: without a selection it only shows a toast.
        if (item.getItemId() == R.id.commit) {

            if (mDoorAuthLiteDTO == null) {
                ToastManager.showToastShort(ShakeDeviceChooseActivity.this, "请选择门禁");
            } else {
                if (isShake) {
                    updateShakeConfig(mDoorAuthLiteDTO.getHardwareId());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("door_mac", mDoorAuthLiteDTO.getHardwareId());
                    intent.putExtra("door_name", mDoorAuthLiteDTO.getDoorName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new ShakeDeviceChooseAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection follows the tapped row; the adapter redraws only to mark it.
                mDoorAuthLiteDTO = mDataList.get(position);
                mAdapter.setChoosenPos(position);
                mAdapter.notifyDataSetChanged();

            }
        });
        mTopLayout = (FrameLayout) findViewById(R.id.activity_shake_device_choose);

        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        mUiProgress.attach(mTopLayout, mListView);
        mUiProgress.loadingSuccess();

        // An empty list shows the empty state instead of the list.
        if (mAdapter.getCount() == 0) {
            mUiProgress.loadingSuccessButEmpty("暂无分组");
        } else {
            mUiProgress.loadingSuccess();
        }
    }



    /**
     * Reads the list only when the intent has extras; otherwise mDataList stays the empty list.
     */
    private void parseArguments() {
        if (null != getIntent().getExtras()) {
            String list = getIntent().getStringExtra(EXTRA_DATA);
            mDataList = GsonHelper.fromJson(list, new TypeToken<ArrayList<DoorAuthLiteDTO>>() {
            }.getType());
        }
    }

    /**
     * Preselects the row whose hardware id equals the configured MAC, ignoring case, and the first
     * match wins. Nothing is preselected when shaking is off or no MAC is stored.
     */
    private void initData() {
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(this);
        if (shakeConfig != null) {
            isShake = shakeConfig.isShake();
            String address = shakeConfig.getMacAddress();
            if (isShake && address != null && mDataList != null) {
                int size = mDataList.size();
                for (int i = 0; i < size; i++) {

                    String macAddress = mDataList.get(i).getHardwareId();
                    if (null != macAddress && macAddress.equalsIgnoreCase(address)) {
                        mDoorAuthLiteDTO = mDataList.get(i);
                        mAdapter.setChoosenPos(i);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

        }
    }

    private void updateShakeConfig(final String mac) {
        // A null MAC sends nothing and leaves the screen open.
        if (null == mac) {
            return;
        }

        // A repeated confirm cancels the earlier request before a new one is sent.
        if (isRequesting && request != null) {
            request.cancel();
        }

        // Captured so the result reports the submitted door even if the user taps another row
        // while waiting.
        final DoorAuthLiteDTO door = mDoorAuthLiteDTO;
        isRequesting = true;
        showProgress("提交中...");
        UpdateShakeOpenDoorCommand command = new UpdateShakeOpenDoorCommand();
        // The shake flag is sent as 1, and on success the local config is saved with true.
        command.setShakeOpenDoor((byte) 1);
        command.setHardwareId(mac);
        request = new UpdateShakeOpenDoorRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                hideProgress();
                isRequesting = false;

                // The config is saved locally only after the server accepts it. It uses the
                // door that was submitted, not a selection made later in the list.
                ShakeConfig config = SharedPreferenceManager.saveShakeConfig(ShakeDeviceChooseActivity.this, true, mac);
                // Reapplies the controller so shake listening uses the new door right away.
                ShakeController.getInstance().setShakeConfig(ShakeDeviceChooseActivity.this, config);
                Intent intent = new Intent();
                intent.putExtra("door_mac", mac);

                intent.putExtra("door_name", door != null ? door.getDoorName() : null);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorMsg) {
                // On failure the screen stays open with the selection kept, so the user can
                // confirm again.
                isRequesting = false;
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });

        executeRequest(request.call());
        return;
    }


}
