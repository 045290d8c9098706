/*
 * Lets a user grant a visitor time-limited access to one door by SMS. The launching intent
 * supplies the door id, name and a background resource. onCreate reads them, fills the form with a
 * window from now to the same minute tomorrow, and asks the server for preset short messages that
 * feed the description picker. The start and end text views are the only store of the chosen
 * times: the pickers write formatted strings into them, and the confirm handler parses them back
 * before it validates them and sends a create-auth request. Both requests report to this
 * activity's RestCallback methods, which tell them apart by request id, and either outcome of the
 * create request opens a result screen whose OK result closes this one.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.aclink.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorAuthRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuthorizeActivity extends BaseFragmentActivity implements RestCallback {

    public static final String TAG = AuthorizeActivity.class.getSimpleName();
    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    public static final String EXTRA_BACKGROUND = "background";

    public static final int AUTHORIZE_TYPE_APP = 0;
    public static final int AUTHORIZE_TYPE_SMS = 1;

    public TextView showKeyName;
    public EditText inputOrganization;                        //授权门禁名称：输入公司名字
    public EditText inputName;
    public EditText inputPhone;

    public LinearLayout starttimeLinear;
    public TextView showStartTime;
    public View starttimeLine;

    public LinearLayout endtimeLinear;
    public TextView showEndTime;
    public View endtimeLine;
    public TextView confirmBtn;

    // 描述
    public LinearLayout mLayoutDesc;
    public TextView mTvDesc;
    public PickerView mPickerView;
    /**
     * Choices for the description picker, replaced as a whole by the short-message response; the
     * picker has no items until that response arrives.
     */
    public ArrayList<String> descList = new ArrayList<String>();
    /**
     * Description currently selected: the first server message once loaded, or whatever the picker
     * last confirmed. It is sent with the grant, where null becomes a single space.
     */
    public String mCurDesc;

    /**
     * Minute-precision pattern used both to show times and to parse them back on submit, so
     * seconds are dropped: a form opened at 10:30:45 sends 10:30:00 as its start.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.US);

    public String doorName;
    public DateTimePickerDialog startTimePickerDialog;
    public DateTimePickerDialog endTimePickerDialog;
    /**
     * Zero when the launching intent carried no door id, in which case createAuth sends nothing.
     */
    public long doorId;
    public int mBackgroundId;

    /**
     * Request code for the result screen; onActivityResult closes this activity only for this code
     * together with RESULT_OK.
     */
    public static final int INTENT_REQUEST = 1;

    /**
     * Ids that route REST callbacks, since both requests share this activity as their callback and
     * onRestComplete and onRestError switch on them.
     */
    public final static int REQUEST_CREATE_AUTH = 1;
    public final static int REQUEST_GET_SHORT_MESSAGE = 3;

    /***
     * 启动AuthorizeActivity
     *
     * @param activity
     * @param doorId
     * @param doorName
     */
    public static void actionActivity(Context activity, long doorId, String doorName, int background) {
        Intent intent = new Intent(activity, AuthorizeActivity.class);
        intent.putExtra(DOOR_ID, doorId);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(EXTRA_BACKGROUND, background);
        activity.startActivity(intent);
    }

    /***
     * 授权
     *
     * @param phone
     * @param doorId
     * @param startTime
     * @param endTime
     */
    private void createAuth(String phone, long doorId, long startTime, long endTime, String organization, String desc) {
        // A zero door id or time means the intent or the parse gave nothing usable, so the request
        // is dropped with only a log line.
        if (phone == null || 0 == doorId || 0 == startTime || 0 == endTime) {
            ELog.i(TAG, "createAuth...参数有null");
            return;
        }

        CreateDoorAuthCommand command = new CreateDoorAuthCommand();
        command.setPhone(phone);
        command.setDoorId(doorId);
        // Always requests the SMS authorization type, stored as a byte.
        command.setAuthType((byte) AUTHORIZE_TYPE_SMS);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setValidFromMs(startTime);
        command.setValidEndMs(endTime);
        // A null organization or description is replaced by a single space rather than sent as
        // null.
        command.setOrganization(organization == null ? " " : organization);
        command.setDescription(desc == null ? " " : desc);
        CreateDoorAuthRequest request = new CreateDoorAuthRequest(this, command);
        // This id is how onRestComplete and onRestError recognise the grant request.
        request.setId(REQUEST_CREATE_AUTH);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_authorize);

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        // Order matters: initView reads doorName and mBackgroundId set by parseArguments, and
        // loadDesc runs last because its response writes into mTvDesc, which initView looks up.
        parseArguments();
        initView();
        loadDesc();
    }

    private void loadDesc() {
        // 请求数据
        GetShortMessageCommand cmd = new GetShortMessageCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /***
     * 初始化数据
     */
    private void parseArguments() {
        Intent intent = getIntent();
        // Defaults: door id 0, a null name that leaves the door label unset, and a gradient
        // drawable when no background is passed.
        doorId = intent.getLongExtra(DOOR_ID, 0);
        doorName = intent.getStringExtra(DOOR_NAME);
        mBackgroundId = intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
    }

    /***
     * 初始化view
     */
    private void initView() {

        showKeyName = (TextView) findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);              //授权起始时间
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);

        showEndTime = (TextView) findViewById(R.id.showEndTime);                  //授权结束时间
        confirmBtn = (TextView) findViewById(R.id.btn_confirm);                       //提交按钮
        inputOrganization = (EditText) findViewById(R.id.et_organization);         //授权门禁名称：输入公司名字
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);                       //访客电话

        mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
        mTvDesc = (TextView) findViewById(R.id.showDesc);

        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);

        showKeyName.setBackgroundResource(mBackgroundId);

        // The default window runs from now to the same time one day later, for example 10:30 today
        // to 10:30 tomorrow, which is within verifyTime's one-year limit.
        final Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        String startTime = dateFormat.format(startDate);
        showStartTime.setText(startTime);

        calendar.add(Calendar.DATE, 1);
        Date endDate = calendar.getTime();
        String endTime = dateFormat.format(endDate);
        showEndTime.setText(endTime);

        if (doorName != null) {
            showKeyName.setText("门禁：" + doorName);
        }

        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);

        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);

        //监听“授权”按钮的点击事件
        confirmBtn.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {

                try {

                    String organization = inputOrganization.getText().toString().trim();
                    String name = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();

                    // Times come from the displayed text, not from the pickers, so a value the
                    // user never changed is the default written above.
                    String startTimeStr = showStartTime.getText().toString();
                    String endTimeStr = showEndTime.getText().toString();

                    Calendar calendar = Calendar.getInstance();
                    // A parse failure throws into the catch below, which hides progress and logs;
                    // nothing is sent.
                    Date startTimeDate = dateFormat.parse(startTimeStr);
                    calendar.setTime(startTimeDate);
                    long startTime = calendar.getTimeInMillis();

                    Date endTimeDate = dateFormat.parse(endTimeStr);
                    calendar.setTime(endTimeDate);
                    long endTime = calendar.getTimeInMillis();
                    // The phone must be non-empty and the window valid before progress is shown;
                    // verifyTime shows its own toast when it rejects the window.
                    if (!TextUtils.isEmpty(phone)) {
                        if (verifyTime(startTimeStr, endTimeStr)) {
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            createAuth(phone, doorId, startTime, endTime, organization, mCurDesc);
                        }
                    } else {
                        Toast.makeText(AuthorizeActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    hideProgress();
                    ELog.i(TAG, "confirmBtn...click..." + e.toString());
                }

            }
        });

        //授权开始时间的点击事件
        starttimeLinear.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                showStartTimePicker();
            }

        });

        //授权结束时间的点击事件
        endtimeLinear.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                showEndTimePicker();
            }

        });


        mLayoutDesc.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showPickerview();
            }
        });
    }

    /**
     * 描述
     */
    private void showPickerview() {
        // The picker view is created and added to the content view only on the first call; later
        // calls reuse it.
        if (mPickerView == null) {
            mPickerView = new PickerView(this);

            final View pickerLayout = mPickerView.getView();
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.addView(pickerLayout);

            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(this.getResources().getColor(R.color.sdk_color_099));

        }
        // Data and listener are set on every open, so the picker shows the current contents of
        // descList.
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int index) {
                // The chosen message becomes mCurDesc, which the confirm handler passes to
                // createAuth.
                mCurDesc = mPickerView.getItem(index);
                mTvDesc.setText(mCurDesc == null ? " " : mCurDesc);
            }
        });
        mPickerView.show();
    }

    /**
     * 入参校验
     */
    private boolean verifyTime(String startTime, String endTime) {
        // Returns true only when the end is after the start by at most 365 days. Range rejections
        // show a toast, while empty or unparseable strings return false without one.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(startTime));
            long start = calendar.getTimeInMillis();
            long sub = 0;
            calendar.setTime(dateFormat.parse(endTime));
            sub = calendar.getTimeInMillis() - start;
            // Example: start 09:00 and end 08:59 the same day give a negative sub and the ordering
            // toast; equal times also fail, because sub must be above zero. A gap of exactly 365
            // days passes, and one minute more fails.
            if (sub > 0) {
                if (sub > DateUtils.DAY_IN_MILLIS * 365) {
                    Toast.makeText(AuthorizeActivity.this, "授权时间不能大于一年", Toast.LENGTH_SHORT).show();
                    return false;
                } else
                    return true;
            } else {
                Toast.makeText(AuthorizeActivity.this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /***
     * 授权开始时间选择器
     */
    private void showStartTimePicker() {
        // The dialog is built once, with the time of the first open as its initial value.
        if (startTimePickerDialog == null) {
            final Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    // The start time is written without being checked against the end; that check
                    // happens on submit.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date date = calendar.getTime();
                        String time = dateFormat.format(date);
                        showStartTime.setText(time);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", calendar);
        }

        startTimePickerDialog.show();
    }

    /***
     * 授权结束时间选择器
     */
    private void showEndTimePicker() {
        // Built once, starting one day after the moment of the first open.
        if (endTimePickerDialog == null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    String startTime = showStartTime.getText().toString();
                    final Calendar calendar = endTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date date = calendar.getTime();
                        String endTime = dateFormat.format(date);
                        // A new end time is kept only if it is valid against the start currently
                        // shown; otherwise the previous end stays, and verifyTime's toast gives
                        // the reason.
                        if (verifyTime(startTime, endTime)) {
                            date = calendar.getTime();
                            endTime = dateFormat.format(date);
                            showEndTime.setText(endTime);
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", calendar);
        }
        endTimePickerDialog.show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {

            case REQUEST_CREATE_AUTH:

                // The progress shown by the confirm click is hidden first, whether or not a
                // response arrived.
                hideProgress();
                if (response == null) {
                    return false;
                }
                // 授权成功
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 0, 0);

                return true;
            case REQUEST_GET_SHORT_MESSAGE:
                if (response == null) {
                    return false;
                }

                // The cast holds because this id is set only on the short-message request.
                GetShortMessagesRestResponse mResponse = (GetShortMessagesRestResponse) response;

                if (mResponse.getResponse() != null) {
                    List<String> dtos = mResponse.getResponse().getMessages();
                    // A missing or empty list leaves the picker choices and the description
                    // unchanged; otherwise the first message is preselected and shown.
                    if (dtos != null && dtos.size() > 0) {
                        mCurDesc = dtos.get(0);
                        descList.clear();
                        descList.addAll(dtos);
                        mTvDesc.setText(dtos.get(0));
                    }
                }
                return true;

        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Only the grant request reacts to errors; a failed short-message load leaves the
        // description picker empty.
        switch (request.getId()) {

            case REQUEST_CREATE_AUTH:
                hideProgress();
                // 授权失败
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 1, 0);
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // State changes need no handling here; every branch does nothing.
        switch (state) {
            case RUNNING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Because the activity closes only on RESULT_OK, leaving the result screen any other way
        // keeps the form open with its entries.
        if (INTENT_REQUEST == requestCode && RESULT_OK == resultCode) {
            finish(); // 关闭当前界面
        }
    }
}
