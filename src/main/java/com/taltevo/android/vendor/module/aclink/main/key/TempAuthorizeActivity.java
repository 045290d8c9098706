/*
 * Collects a visitor's name, phone, optional organization and description, and an access window or
 * a number of uses, then asks the server to grant that visitor temporary access to one door.
 * Launch extras give the door id, name, card background and hardware MAC. At start the screen
 * fetches preset description texts and, when a MAC is present, the door's rule settings. The rule
 * settings set the hour cap, the count cap and which authorization modes the layout offers.
 * Confirm checks the input and sends a create request in time or count mode, chosen by
 * mCurChooseType. Both the success and the failure of that request open a result screen, and an OK
 * result from it closes this one.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetDoorAccessByHardwareIdRequest;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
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

import timber.log.Timber;

/**
 * Implements RestCallback so all three requests report back to the same
 * onRestComplete/onRestError, which tell them apart by request id.
 */
public class TempAuthorizeActivity extends BaseFragmentActivity implements RestCallback{

    public static final String TAG = TempAuthorizeActivity.class.getSimpleName();
    public long doorId;
    public String doorName;
    public TextView showKeyName;
    public TextView showStartTime;
    public LinearLayout starttimeLinear;
    public TextView showEndTime;
    public LinearLayout endtimeLinear;
    public TextView confirmBtn;
    public EditText inputOrganization;
    public EditText inputName;
    public EditText inputPhone;
    public SwitchCompat checkNotice;
    public LinearLayout mLayoutDesc;
    public TextView mTvDesc;
    public View starttimeLine;
    public View endtimeLine;
    public DateTimePickerDialog startTimePickerDialog;
    public DateTimePickerDialog endTimePickerDialog;
    /**
     * The same pattern formats the start/end text views and parses them back on confirm, so the
     * displayed text is what gets submitted; precision is one minute, and Locale.US keeps the
     * digits ASCII for parsing.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /**
     * Filled from the short-message response; if that request fails or returns nothing, the
     * description picker opens with an empty list.
     */
    public ArrayList<String> descList = new ArrayList<>();
    /**
     * Rebuilt each time the rule picker opens; its index order (0 time, 1 count) is what the
     * picker listener relies on.
     */
    public ArrayList<String> ruleList = new ArrayList<>();
    public ArrayList<String> countList = new ArrayList<>();
    /**
     * Upper bound of the access window in hours; 24*7 = 168 hours (7 days) until a door rule
     * overrides it, and verifyTime converts it to milliseconds.
     */
    public int mMaxDuration = 24*7;
    /**
     * Largest selectable number of uses; the count picker lists 1..mMaxCount, and a value of 0
     * keeps that picker from opening.
     */
    public int mMaxCount = 2;
    /**
     * Layout states for mHandler: MSG_01 time only and locked, MSG_02 both modes with the rule
     * picker unlocked, MSG_03 user chose time, MSG_04 user chose count, MSG_05 count only and
     * locked.
     */
    public static final int MSG_01 = 1;
    public static final int MSG_02 = 2;
    public static final int MSG_03 = 3;
    public static final int MSG_04 = 4;
    public static final int MSG_05 = 5;
    public static final String EXTRA_BACKGROUND = "background";
    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    public static final String EXTRA_MAC = "mac";
    /**
     * Ids matched against request.getId() in the callbacks; they share a number space with each
     * other only, not with INTENT_REQUEST, which is an activity request code.
     */
    public static final int REQUEST_CREATE_SMS_AUTH = 1;
    public static final int REQUEST_GET_SHORT_MESSAGE = 2;
    public static final int REQUEST_RULE = 4;
    /**
     * Request code for the result screen; onActivityResult closes this screen only when that code
     * returns RESULT_OK.
     */
    public static final int INTENT_REQUEST = 1;
    public int mBackgroundId;
    public String mCurDesc;
    /**
     * Mirrors the notice switch and is passed to createSmsAuth as byte 1 or 0.
     */
    public boolean isCheckNotice = false;
    public PickerView mPickerView;
    public PickerView mRulePickerView;
    public PickerView mCountPickerView;
    public LinearLayout mLayoutAuthrule;
    public LinearLayout mLayoutTimes;
    public TextView mAuthrule;
    public TextView mTimes;
    public View mAuthruleLine;
    public View mTimesLine;
    public String mMacAddress;
    //时间权限
    public final static int TYPE_TIME = 0;
    //次数权限
    public final static int TYPE_COUNT = 1;
    /**
     * Number of uses sent in count mode; MSG_04/MSG_05 reset it to mMaxCount, and the count picker
     * sets it to index + 1.
     */
    public int mChooseCount;
    public ImageView mRuleRightImg;
    /**
     * Rule values copied from the first returned door, each falling back to 0 when the server
     * leaves it null.
     */
    public int mDefualtInvalidDuration;
    /**
     * mEnableAmount and mEnableDuration are 0/1 flags for whether count mode and time mode are
     * allowed; together they pick the layout message in onRestComplete.
     */
    public byte mEnableAmount;
    public byte mEnableDuration;
    /**
     * Starts at 0, which equals TYPE_TIME, so the time window is submitted unless a rule or the
     * user switches to count mode.
     */
    public int mCurChooseType;


    /**
     * A doorId of 0 makes createSmsAuth return without sending, and a null macAddress skips
     * loading the door rule, leaving the default caps in force.
     */
    public static void actionActivity(Context context, String macAddress, long doorId, String doorName,  int backgroundId){

        Intent intent = new Intent(context, TempAuthorizeActivity.class);

        intent.putExtra(DOOR_ID, doorId);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        intent.putExtra(EXTRA_MAC, macAddress);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aclink_activity_accesscontrol_temp_authorize);

        // keyboardEnable lets the bar helper shift the layout so the text fields stay visible
        // above the soft keyboard.
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, 20)
                .init();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // Order matters: initView reads mBackgroundId and doorName, and loadRule needs
        // mMacAddress, so parseArguments must run first.
        parseArguments();
        initView();
        loadDesc();
        loadRule(mMacAddress);
    }
    /**
     * Created during field initialization on the UI thread, so it posts to the main looper; the
     * rule response and the rule picker both change the layout only by sending it these messages.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Time-only door: shows the start/end rows, hides the count row, and shows the
                // rule row with its arrow hidden and clicks disabled so the mode can't change.
                case MSG_01:
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);
                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    mLayoutAuthrule.setClickable(false);
                    mAuthrule.setText("根据有效期");
                    break;

                // Both modes allowed: unlocks the rule row and shows its arrow but leaves the
                // other rows as they are, so the form stays in the time layout set by initView
                // until the user picks.
                case MSG_02:
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.VISIBLE);
                    mLayoutAuthrule.setClickable(true);
                    break;
                // User picked time: restores the start/end rows and hides the count row; the rule
                // row stays clickable.
                case MSG_03:
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);
                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);
                    mAuthrule.setText("根据有效期");
                    break;
                // User picked count: hides the time rows, shows the count row and resets the count
                // to the maximum, e.g. mMaxCount 2 shows "2" and sets mChooseCount to 2.
                case MSG_04:
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);
                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);
                    mAuthrule.setText("根据次数");
                    mTimes.setText(String.valueOf(mMaxCount));
                    mChooseCount = mMaxCount;
                    break;
                // Count-only door: the count layout of MSG_04 plus a locked rule row, like the
                // lock in MSG_01.
                case MSG_05:
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);
                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    mAuthrule.setText("根据次数");
                    mTimes.setText(String.valueOf(mMaxCount));
                    mChooseCount = mMaxCount;
                    mLayoutAuthrule.setClickable(false);
                    break;
            }
        }
    };

    private void initView() {
        showKeyName = (TextView)findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);
        confirmBtn = (TextView)findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) findViewById(R.id.et_organization);
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);
        checkNotice = (SwitchCompat) findViewById(R.id.check_notice);
        mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
        mTvDesc = (TextView) findViewById(R.id.showDesc);
        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);
        showKeyName.setBackgroundResource(mBackgroundId);
        mAuthruleLine = findViewById(R.id.line_authrule);
        mLayoutAuthrule = (LinearLayout) findViewById(R.id.layout_auth_rule);
        mAuthrule = (TextView) findViewById(R.id.tv_auth_rule);
        mRuleRightImg = (ImageView)findViewById(R.id.rule_right_img);
        mTimesLine = findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);

        // Default window runs from now to the same minute tomorrow, e.g. 09:30 today to 09:30 the
        // next day, which is 24 hours and within the 168-hour default cap.
        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        String startDateString = dateFormat.format(startDate);
        showStartTime.setText(startDateString);
        calendar.add(Calendar.DATE, 1);
        Date endDate = calendar.getTime();
        String endDateString = dateFormat.format(endDate);
        showEndTime.setText(endDateString);
        if(doorName != null){
            showKeyName.setText("门禁："+doorName);
        }
        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);
        // MildClickListener wraps the click. Any exception thrown inside, such as a parse failure
        // of a time string, hides the progress indicator and is only logged.
        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                try {
                    String organization = inputOrganization.getText().toString().trim();
                    String name = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String startTimeString = showStartTime.getText().toString();
                    String endTimeString = showEndTime.getText().toString();
                    // Name and phone are required. Organization may be empty and is sent as is.
                    if(Utils.isNullString(name)){
                        Toast.makeText(TempAuthorizeActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(Utils.isNullString(phone)){
                        Toast.makeText(TempAuthorizeActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The Calendar round trip yields the same epoch milliseconds as
                    // Date.getTime(), in the device's default time zone.
                    Calendar calendar = Calendar.getInstance();
                    Date validStartData = dateFormat.parse(startTimeString);
                    calendar.setTime(validStartData);
                    long validStart = calendar.getTimeInMillis();
                    Date validEndData = dateFormat.parse(endTimeString);
                    calendar.setTime(validEndData);
                    long validEnd = calendar.getTimeInMillis();
                    // Runs in count mode too: the hidden time rows still hold their last values,
                    // so they must still form a valid window for the request to be sent.
                    boolean verify = verifyTime(startTimeString, endTimeString);
                    if(verify){
                        showProgress("正在提交...");
                        hideSoftInputFromWindow();
                        // doorId is passed as the keyId argument, and mCurDesc may still be null
                        // if no description was loaded or picked.
                        createSmsAuth(phone,doorId,validStart,validEnd,name,organization,mCurDesc,isCheckNotice?(byte)1:(byte)0);
                    }
                }catch (Exception e){
                    hideProgress();
                    ELog.i(TAG, "confirmBtn...click..." + e.toString());
                }
            }
        });
        starttimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showStartTimePicker();
            }
        });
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
        mLayoutAuthrule.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showRulePickerview();
            }
        });
        mLayoutTimes.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With mMaxCount 0 the list would be empty, so the picker is not opened at all.
                if(mMaxCount != 0){
                    showCountPickerview();
                }
            }
        });
        checkNotice.setOnCheckedChangeListener((buttonView, isChecked) -> isCheckNotice = isChecked);
    }

    /**
     * Runs without a progress indicator; the response sets the default description and fills
     * descList.
     */
    private void loadDesc() {
        GetShortMessageCommand command = new GetShortMessageCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, command);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    /**
     * Shows progress that only the REQUEST_RULE branches of onRestComplete/onRestError hide; the
     * lookup sends this single MAC in the current organization's context.
     */
    private void loadRule(String macAddress) {
        if(macAddress != null){
            showProgress("正在加载...");
            ArrayList<String> codeArrayList = new ArrayList<>();
            codeArrayList.add(macAddress);
            GetDoorAccessByHardwareIdCommand command = new GetDoorAccessByHardwareIdCommand();
            command.setOrganizationId(EntityHelper.getEntityContextId());
            command.setHardwareIds(codeArrayList);
            GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(this, command);
            request.setId(REQUEST_RULE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        doorId = intent.getLongExtra(DOOR_ID,0);
        doorName = intent.getStringExtra(DOOR_NAME);
        mBackgroundId = intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark);
        mMacAddress = intent.getStringExtra(EXTRA_MAC);
    }
    /**
     * The picker view is created once and attached to the activity's content view, then reused;
     * only its data and listener are reset on each open.
     */
    private void showRulePickerview() {
        if(mRulePickerView == null){
            mRulePickerView = new PickerView(this);
            View v = mRulePickerView.getView();
            ViewGroup window = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            window.addView(v);
            mRulePickerView.setCancelButtonVisibility(true);
            mRulePickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        ruleList.clear();
        ruleList.add("根据有效期");
        ruleList.add("根据次数");
        mRulePickerView.setDataList(ruleList);
        // Index 0 selects time mode (MSG_03) and index 1 selects count mode (MSG_04); the mode
        // field is set before the message so a confirm right after sends the matching fields.
        mRulePickerView.setOnPositiveClickListener(i -> {
            if(i == 0){
                mCurChooseType = TYPE_TIME;
                mHandler.sendEmptyMessage(MSG_03);
            }else if(TYPE_COUNT == i){
                mCurChooseType = TYPE_COUNT;
                mHandler.sendEmptyMessage(MSG_04);
            }
        });
        mRulePickerView.show();
    }
    /**
     * Lists the entries "1次" up to "N次" with N = mMaxCount, so the picked index i means i + 1
     * uses; e.g. with mMaxCount 3, index 2 gives 3.
     */
    private void showCountPickerview() {
        if(mCountPickerView == null){
            mCountPickerView = new PickerView(this);
            View v = mCountPickerView.getView();
            ViewGroup window = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            window.addView(v);
            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        countList.clear();
        for(int i=1;i<mMaxCount+1;i++){
            countList.add(i+"次");
        }
        mCountPickerView.setDataList(countList);
        mCountPickerView.setOnPositiveClickListener(i -> {
            mChooseCount = i+1;
            mTimes.setText(""+mChooseCount);
        });
        mCountPickerView.show();
    }

    /**
     * Shows the preset descriptions from loadDesc; the selected text becomes mCurDesc and is sent
     * with the authorization.
     */
    private void showPickerview() {
        if(mPickerView == null){
            mPickerView = new PickerView(this);
            View v = mPickerView.getView();
            ViewGroup window = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            window.addView(v);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(i -> {
            mCurDesc = mPickerView.getItem(i);
            // A null item is shown as a single space, and mCurDesc is still set to null.
            mTvDesc.setText(mCurDesc==null?" ":mCurDesc);
        });
        mPickerView.show();
    }
    /**
     * The dialog is built once, starting at now plus one day, and then reused, so reopening it
     * starts from the last confirmed time; the window is only checked later by verifyTime on
     * confirm.
     */
    private void showEndTimePicker() {
        if(endTimePickerDialog == null){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE,1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    String mStartTimeStr = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if(calendar != null){
                        Date date = calendar.getTime();
                        String chooseTimes = dateFormat.format(date);
                        Date dateString = calendar.getTime();
                        String showDate = dateFormat.format(dateString);
                        showEndTime.setText(showDate);
                    }
                }
                @Override
                public void onCancelClicked() {

                }
            },"时间选择",calendar);
        }
        endTimePickerDialog.show();
    }
    /**
     * Same reuse pattern as the end picker, starting at the current time; the chosen value is only
     * formatted into showStartTime here.
     */
    private void showStartTimePicker() {
        if(startTimePickerDialog == null){
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    Calendar calendar = startTimePickerDialog.getCalendar();

                    if(calendar != null){
                        Date dateString = calendar.getTime();
                        String showDate = dateFormat.format(dateString);
                        showStartTime.setText(showDate);
                    }
                }
                @Override
                public void onCancelClicked() {

                }
            },"时间选择",calendar);
        }
        startTimePickerDialog.show();
    }

    /**
     * Returns true only when both strings parse, end is strictly after start, and the gap is at
     * most mMaxDuration hours. With the default 168 the cap is 604,800,000 ms, so an 8-day window
     * is rejected with a message in days, such as "7天". Below 24 hours the message shows hours; 36
     * hours shows as 36/24 = 1 day because of integer division.
     */
    private boolean verifyTime(String mValidStartTimeStr, String mValidEndTimeStr) {
        if (!TextUtils.isEmpty(mValidStartTimeStr) && !TextUtils.isEmpty(mValidEndTimeStr)) {
            try {
                long start = dateFormat.parse(mValidStartTimeStr).getTime();
                long end = dateFormat.parse(mValidEndTimeStr).getTime();
                Timber.i("%d", mMaxDuration);
                long duration = end - start;
                if (duration > 0) {
                    // The long cast makes the multiplication happen in long, so caps above about
                    // 596 hours (e.g. 720 × 3,600,000 = 2,592,000,000) do not overflow int.
                    if (duration > (mMaxDuration)  * (long)(3600000)) {
                        Toast.makeText(this,"授权时间不能超过"+(mMaxDuration >= 24?mMaxDuration / 24+"天":mMaxDuration +"小时"), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    return true;
                } else {
                    Toast.makeText(this, "结束时间须晚于开始时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
            }
        }
        // Reached when a string is empty or fails to parse; no message is shown in that case.
        return false;
    }

    /**
     * keyId is the door id. A null phone or a door id of 0 returns before any request is built.
     */
    private void createSmsAuth(String phone, long keyId, long validStart, long validEnd, String userName, String organization, String description, byte notice) {

        if(phone == null || 0 == keyId){
            ELog.i(TAG, "createAuth...参数有null");
            return;
        }
        CreateDoorVisitorCommand command = new CreateDoorVisitorCommand();
        command.setPhone(phone);
        command.setDoorId(keyId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setUserName(userName);

        // Count mode sends rule type 1 and the use count but no time window; time mode sends only
        // the window, leaving the rule type unset.
        if(mCurChooseType == TYPE_COUNT){
            command.setAuthRuleType((byte)1);//根据次数
            command.setTotalAuthAmount(mChooseCount);
        }else {
            command.setValidFromMs(validStart);
            command.setValidEndMs(validEnd);
        }
        // A null organization or description is sent as a single space rather than null.
        command.setOrganization(organization==null?" ":organization);
        command.setDescription(description==null?" ":description);

        CreateDoorVisitorRequest request = new CreateDoorVisitorRequest(this, command);
        request.setId(REQUEST_CREATE_SMS_AUTH);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A failed create still opens the result screen, with arguments 1,1 instead of the 0,1 used on
     * success. A failed rule lookup only hides progress, leaving the default caps and layout. A
     * failed description load does nothing.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()){
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(this,INTENT_REQUEST,1,1);
                break;
            case REQUEST_RULE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:
                break;
            case DONE:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()){
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                if(result == null)
                    return false;
                // After the result screen returns RESULT_OK, onActivityResult finishes this
                // activity.
                AuthorizeresultActivity.actionActivityForResult(this,INTENT_REQUEST,0,1);
                return true;

            case REQUEST_GET_SHORT_MESSAGE:
                if(result == null){
                    return false;
                }
                GetShortMessagesRestResponse shortMessagesRestResponse = (GetShortMessagesRestResponse)result;
                if(shortMessagesRestResponse.getResponse() != null){
                    List<String> list = shortMessagesRestResponse.getResponse().getMessages();
                    // The first message becomes both the current description and the text shown;
                    // an empty list keeps the previous state.
                    if (list != null && list.size() > 0) {
                        mCurDesc = list.get(0);
                        descList.clear();
                        descList.addAll(list);
                        mTvDesc.setText(list.get(0));
                    }
                }
                return true;
            case REQUEST_RULE:
                hideProgress();
                if(result == null)
                    return false;
                // A null getResponse() leaves the form as it is.
                if (((GetDoorAccessByHardwareIdRestResponse) result).getResponse() == null)
                    return true;
                // Only the first door is used. Null limits fall back to the same defaults as the
                // fields: 168 hours and 2 uses.
                List<DoorAccessDTO> doors = ((GetDoorAccessByHardwareIdRestResponse) result).getResponse().getDoors();
                if(doors != null && doors.size() > 0){
                    DoorAccessDTO door = doors.get(0);
                    mMaxDuration = door.getMaxDuration() == null ? 24*7: door.getMaxDuration();
                    mMaxCount = door.getMaxCount() == null ?2 : door.getMaxCount();
                    mDefualtInvalidDuration = door.getDefualtInvalidDuration() == null ? 0 : door.getDefualtInvalidDuration();
                    mEnableAmount = door.getEnableAmount() == null?0:door.getEnableAmount();
                    mEnableDuration = door.getEnableDuration() == null?0:door.getEnableDuration();
                    // With amount 0 and duration 1 the door is time-only (MSG_01). With amount 1
                    // and duration 0 it is count-only (MSG_05). Any other pair, including both 1
                    // or both 0, gives MSG_02 and leaves mCurChooseType unchanged.
                    if(mEnableAmount == 0 && 1 == mEnableDuration){
                        mCurChooseType = TYPE_TIME;
                        mHandler.sendEmptyMessage(MSG_01);
                    }else if(1 == mEnableAmount && mEnableDuration == 0){
                        mCurChooseType = TYPE_COUNT;
                        mHandler.sendEmptyMessage(MSG_05);
                    }else {
                        mHandler.sendEmptyMessage(MSG_02);
                    }
                }else {
                    // No door in the response is treated as time-only, with the rule row locked to
                    // the validity period.
                    mHandler.sendEmptyMessage(MSG_01);
                }
                return true;
        }
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against INTENT_REQUEST, the request code passed to AuthorizeresultActivity in
        // both REST callbacks.
        if(requestCode == INTENT_REQUEST && resultCode == Activity.RESULT_OK){
            finish();
        }
    }
}
