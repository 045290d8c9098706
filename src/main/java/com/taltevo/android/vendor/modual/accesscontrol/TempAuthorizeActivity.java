/*
 * Lets the user give a visitor temporary access to one door. actionActivity passes the door id,
 * name, header background and hardware MAC. onCreate reads these, builds the form, then asks the
 * server for preset descriptions and for the door's rule settings. The rule reply goes through
 * mHandler and decides whether the form uses a validity window or a usage count, and whether the
 * user may switch between them. Confirm checks the name, phone and time window and sends a
 * create-visitor request; the reply opens AuthorizeresultActivity, and an OK result from that
 * screen closes this one.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorVistorRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetDoorAccessByHardwareIdRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TempAuthorizeActivity extends BaseFragmentActivity implements RestCallback{

    private final String TAG = TempAuthorizeActivity.class.getSimpleName();
    /**
     * Request code for AuthorizeresultActivity, checked in onActivityResult. It has the same value
     * as REQUEST_CREATE_SMS_AUTH, but that constant is a REST request id, matched only against
     * request.getId().
     */
    private final int INTENT_REQUEST = 1;
    /**
     * REST request ids; onRestComplete and onRestError use request.getId() against these to decide
     * which reply they are handling.
     */
    private final int REQUEST_CREATE_SMS_AUTH = 1;
    private final int REQUEST_GET_SHORT_MESSAGE = 2;
    private final int REQUEST_RULE = 4;
    /**
     * Handler message codes: MSG_01 locks the form to time mode, MSG_02 unlocks the rule row,
     * MSG_03 and MSG_04 apply the user's rule choice, and MSG_05 locks the form to count mode.
     */
    private final int MSG_01 = 1;
    private final int MSG_02 = 2;
    private final int MSG_03 = 3;
    private final int MSG_04 = 4;
    private final int MSG_05 = 5;
    /**
     * These values equal the row indexes of ruleList in showRulePickerview, so the picker
     * selection can be compared with TYPE_COUNT directly.
     */
    private final int TYPE_TIME = 0;
    private final int TYPE_COUNT = 1;
    /**
     * Used both to show times and to parse them back from the TextViews. Precision is the minute,
     * so picked seconds are lost before validation and before the request.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    private static final String EXTRA_BACKGROUND = "background";
    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;
    private View starttimeLine, endtimeLine;
    private EditText inputOrganization, inputName, inputPhone;
    private SwitchCompat checkNotice;
    private LinearLayout starttimeLinear, endtimeLinear,mLayoutDesc,mLayoutAuthrule,mLayoutTimes;
    private TextView showStartTime, showEndTime, showKeyName, confirmBtn,mTvDesc,mAuthrule,mTimes;
    private View mTimesLine;
    private PickerView mPickerView,mRulePickerView,mCountPickerView;
    private ArrayList<String> descList = new ArrayList<>();
    private ArrayList<String> ruleList = new ArrayList<>();
    private ArrayList<String> countList = new ArrayList<>();
    private String mCurDesc;
    private long doorId;
    private String doorName;
    /**
     * Longest allowed window in days, used by verifyTime. It stays at 2 unless the door rule reply
     * supplies a value.
     */
    private int mMaxDuration = 2;
    /**
     * Upper bound of the count picker, and the count set whenever count mode is applied. The value
     * 0 disables the count picker.
     */
    private int mMaxCount = 2;
    private int mDefualtInvalidDuration;
    /**
     * Flags read from the door rule; in REQUEST_RULE, only the combinations 0/1 and 1/0 lock the
     * form to one mode.
     */
    private byte mEnableAmount;
    private byte mEnableDuration;
    /**
     * Starts at 0, which is TYPE_TIME. createSmsAuth reads it to decide whether to send a count or
     * a validity window.
     */
    private int mCurChooseType;
    /**
     * Stays 0 until MSG_04, MSG_05 or the count picker sets it.
     */
    private int mChooseCount;
    private ImageView mRuleRightImg;
    /**
     * Mirrors the notice switch and is turned into byte 1 or 0 when passed to createSmsAuth.
     */
    private boolean isCheckNotice = false;
    private int mBackgroundId;
    private View mAuthruleLine;
    private String mMacAddress;
    private static final String EXTRA_MAC = "mac";

    /**
     * The cast after startActivity requires context to be an Activity; any other Context throws
     * ClassCastException.
     */
    public static void actionActivity(Context context,String mac, long doorId, String doorName, int backgroundId) {
        Intent actionIntent = new Intent(context, TempAuthorizeActivity.class);
        actionIntent.putExtra(DOOR_ID, doorId);
        actionIntent.putExtra(DOOR_NAME, doorName);
        actionIntent.putExtra(EXTRA_BACKGROUND, backgroundId);
        actionIntent.putExtra(EXTRA_MAC, mac);
        context.startActivity(actionIntent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_temp_authorize);
        // Must run before initView, which reads mBackgroundId and doorName, and before loadRule,
        // which needs mMacAddress.
        parseArguments();
        initView();
        // Both requests start together, and their replies may arrive in either order; each reply
        // updates different fields.
        loadDesc();
        loadRule(mMacAddress);
    }

   // Switches the form between validity-period and usage-count authorization
   private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Time-only door: time rows shown, count row hidden, and the rule row shown
                // without its arrow and not clickable, so the mode cannot change.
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
                // Only makes the rule row clickable and shows its arrow. The rows stay in the
                // current mode, which is time mode from initView unless a picker choice was
                // already applied.
                case MSG_02:
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.VISIBLE);
                    mLayoutAuthrule.setClickable(true);
                    break;
                // The user picked time mode; rule row clickability is left as it is.
                case MSG_03:
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);
                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);
                    mAuthrule.setText("根据有效期");
                    break;
                // The user picked count mode. The count resets to mMaxCount, so with mMaxCount 5
                // and an earlier choice of 3, the form goes back to 5.
                case MSG_04:
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);
                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);
                    mAuthrule.setText("根据次数");
                    mTimes.setText(mMaxCount+"");
                    mChooseCount = mMaxCount;
                    break;
                // Count-only door: same rows as MSG_04, plus the rule row is locked the way MSG_01
                // locks it.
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
                    mTimes.setText(mMaxCount+"");
                    mChooseCount = mMaxCount;
                    mLayoutAuthrule.setClickable(false);
                    break;
            }
        }
    };
    
    /**
     * Binds views, fills in a default window from now to the same minute tomorrow, and attaches
     * the click listeners that drive the pickers and the submit.
     */
    private void initView(){
        showKeyName = (TextView) findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);
        confirmBtn = (TextView) findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) findViewById(R.id.et_organization);
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);
        checkNotice = (SwitchCompat) findViewById(R.id.check_notice);
        mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
        mTvDesc = (TextView) findViewById(R.id.showDesc);
        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);
        // mBackgroundId is already set here because parseArguments runs first.
        showKeyName.setBackgroundResource(mBackgroundId);
        mAuthruleLine = findViewById(R.id.line_authrule);
        mLayoutAuthrule = (LinearLayout) findViewById(R.id.layout_auth_rule);
        mAuthrule = (TextView) findViewById(R.id.tv_auth_rule);
        mRuleRightImg = (ImageView) findViewById(R.id.rule_right_img);
        mTimesLine = findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);
        // The default window is one day, which is inside the default two-day limit, so confirming
        // without changes passes verifyTime.
        Calendar now = Calendar.getInstance();
        Date date = now.getTime();
        String dateStr = dateFormat.format(date);
        showStartTime.setText(dateStr);
        now.add(Calendar.DATE, 1);
        date = now.getTime();
        dateStr = dateFormat.format(date);
        showEndTime.setText(dateStr);

        // If doorName is null, the key name view keeps the text from the layout.
        if (doorName != null) {
            showKeyName.setText("门禁：" + doorName);
        }

        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);

        // Only the name and phone are required; organization may be empty. The description is
        // taken from mCurDesc, not from the view.
        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                try {
                    String organization = inputOrganization.getText().toString().trim();
                    String userName = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String startTime = showStartTime.getText().toString();
                    String endTime = showEndTime.getText().toString();
                    if (Utils.isNullString(userName)) {
                        Toast.makeText(TempAuthorizeActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else if (Utils.isNullString(phone)) {
                        Toast.makeText(TempAuthorizeActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Times are parsed back from the displayed text. A ParseException falls
                        // into the catch below, and nothing is sent.
                        Calendar c = Calendar.getInstance();
                        c.setTime(dateFormat.parse(startTime));
                        long validFromMs = c.getTimeInMillis();
                        c.setTime(dateFormat.parse(endTime));
                        long validEndMs = c.getTimeInMillis();

                        // This check runs in count mode as well, against the hidden time rows, so
                        // a valid window is always needed.
                        if (verifyTime(startTime, endTime)) {
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            // In count mode the parsed times are still passed, but createSmsAuth
                            // sends them only in time mode.
                            createSmsAuth(phone,doorId, validFromMs, validEndMs, userName,organization,mCurDesc,(isCheckNotice)?(byte)1:(byte)0);
                        }
                    }

                } catch (Exception e) {
                    // Runs for any exception in this block, even if the progress was never shown.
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
            public void onMildClick(View view) {
                showPickerview();
            }
        });

        mLayoutAuthrule.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showRulePickerview();
            }
        });

        mLayoutTimes.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // With mMaxCount 0 the option loop would add nothing, so the picker is not opened.
                if (mMaxCount != 0) {
                    showCountPickerview();
                }
            }
        });

        checkNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckNotice = isChecked;
            }
        });
    }

    /**
     * Missing extras: doorId becomes 0, which createSmsAuth refuses. A null MAC makes loadRule do
     * nothing, so the form keeps time mode from initView and the rule row as the layout defines
     * it.
     */
    private void parseArguments() {
        doorId = getIntent().getLongExtra(DOOR_ID, 0);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND,R.drawable.shape_bg_gradient_dark);
        mMacAddress = getIntent().getStringExtra(EXTRA_MAC);
    }

    /**
     * The dialog is created once and then reused, so it starts at the time it was first built and
     * later opens at the last choice. A start time is not checked against the end time when it is
     * picked.
     */
    private void showStartTimePicker() {
        if (startTimePickerDialog == null) {
            Calendar nowCalendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(TempAuthorizeActivity.this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date startTime = calendar.getTime();
                        String dateStr = dateFormat.format(startTime);
                        showStartTime.setText(dateStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", nowCalendar);
        }

        startTimePickerDialog.show();
    }

    /**
     * The end dialog starts one day after the moment it is first built. A pick is applied only if
     * verifyTime accepts it against the current start text; otherwise verifyTime shows a toast and
     * the old end stays.
     */
    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.add(Calendar.DATE, 1);
            endTimePickerDialog = new DateTimePickerDialog(TempAuthorizeActivity.this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    String startTimeText = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date endTime = calendar.getTime();
                        String dateStr = dateFormat.format(endTime);
                        if (verifyTime(startTimeText, dateStr)) {
                            endTime = calendar.getTime();
                            dateStr = dateFormat.format(endTime);
                            showEndTime.setText(dateStr);
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", nowCalendar);
        }

        endTimePickerDialog.show();

    }
    
    /**
     * The picker view is attached to the content root once. The list and listener are set again on
     * every open, so it shows descList as of now, which is empty if loading failed.
     */
    private void showPickerview(){
        if (mPickerView == null) {
            mPickerView = new PickerView(this);
            View view = mPickerView.getView();
            ViewGroup vp = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            vp.addView(view);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int selection) {
                // If getItem returns null, the view shows a single space and mCurDesc stays null,
                // which createSmsAuth also turns into a space.
                mCurDesc = mPickerView.getItem(selection);
                mTvDesc.setText(mCurDesc == null ? " " : mCurDesc);
            }
        });
        mPickerView.show();
    }
    
    /**
     * The two options are rebuilt on each open in index order 0 = time and 1 = count, matching
     * TYPE_TIME and TYPE_COUNT.
     */
    private void showRulePickerview() {
        if (mRulePickerView == null) {
            mRulePickerView = new PickerView(this);
            View view = mRulePickerView.getView();
            ViewGroup vp = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            vp.addView(view);
            mRulePickerView.setCancelButtonVisibility(true);
            mRulePickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        ruleList.clear();
        ruleList.add("根据有效期");
        ruleList.add("根据次数");
        mRulePickerView.setDataList(ruleList);
        mRulePickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int selection) {
                if (selection == 0) {
                    mCurChooseType = TYPE_TIME;
                    mHandler.sendEmptyMessage(MSG_03);
                } else if (TYPE_COUNT == selection) {
                    mCurChooseType = TYPE_COUNT;
                    mHandler.sendEmptyMessage(MSG_04);
                }
            }
        });
        mRulePickerView.show();
    }
    
    /**
     * Builds one option per count from 1 to mMaxCount. Row index i means count i+1; for example,
     * with mMaxCount 3 the rows are 1, 2 and 3, and choosing the last row gives 3.
     */
    private void showCountPickerview(){
        if (mCountPickerView == null) {
            mCountPickerView = new PickerView(this);
            View view = mCountPickerView.getView();
            ViewGroup vp = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            vp.addView(view);
            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        countList.clear();
        for (int i=1;i<mMaxCount+1;i++){
            countList.add(i+"次");
        }
        mCountPickerView.setDataList(countList);
        mCountPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int selection) {
                mChooseCount = selection+1;
                mTimes.setText(mChooseCount+"");
            }
        });
        mCountPickerView.show();   
    }

    /**
     * Returns true only if both texts are non-empty and parse, the end is strictly after the
     * start, and the span is at most mMaxDuration days. Parse errors give false with no toast.
     */
    private boolean verifyTime(String startTimeText, String endTimeText) {
        if (!TextUtils.isEmpty(startTimeText) && !TextUtils.isEmpty(endTimeText)) {

            try {
                Calendar c = Calendar.getInstance();
                c.setTime(dateFormat.parse(startTimeText));
                long startTime = c.getTimeInMillis();
                c.setTime(dateFormat.parse(endTimeText));
                long endTime = c.getTimeInMillis();

                if (endTime - startTime > 0) {
                    // 86,400,000 fits in an int, and the product with mMaxDuration is computed as
                    // a long. With a two-day limit, 08:00 to 08:00 two days later is exactly the
                    // limit and is accepted, while 08:01 is rejected.
                    long maxTime = 24 * 60 * 60 * 1000;
                    if (endTime - startTime > maxTime * mMaxDuration) {
                        Toast.makeText(TempAuthorizeActivity.this, "授权时间不能大于"+mMaxDuration+"天", Toast.LENGTH_SHORT).show();
                    } else {
                        return true;
                    }

                } else {
                    Toast.makeText(TempAuthorizeActivity.this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * No progress is shown for this request. Its reply fills descList and sets the default
     * description.
     */
    private void loadDesc(){
        GetShortMessageCommand command = new GetShortMessageCommand();
        // The same fixed namespace id is also set in createSmsAuth.
        command.setNamespaceId(999918);
        GetShortMessagesRequest request = new GetShortMessagesRequest(this,command);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks for the door matching this hardware id within the current organization. The progress it
     * shows is hidden by both the success and the error handler for REQUEST_RULE.
     */
    private void loadRule(String macAddress){
        if (macAddress != null) {
        showProgress("正在加载...");
        ArrayList<String> macList = new ArrayList<>();
        macList.add(macAddress);
        GetDoorAccessByHardwareIdCommand command = new GetDoorAccessByHardwareIdCommand();
        command.setOrganizationId(EntityHelper.getEntityContextId());
        command.setHardwareIds(macList);
        GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(this, command);
        request.setId(REQUEST_RULE);
        request.setRestCallback(this);
        executeRequest(request.call());
        }
    }

    /**
     * Count mode sends rule type 1 and mChooseCount with no times. Time mode sends only the
     * window. A null organization or description is sent as a single space.
     */
    private void createSmsAuth(String phone, long doorId, long validFromMs, long validEndMs,String userName,String organization,String message,byte isSend) {

        // A null phone or a door id of 0 sends nothing and only logs.
        if (phone != null && 0 != doorId) {
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(999918);
            cmd.setUserName(userName);
            if (mCurChooseType == TYPE_COUNT) {
                cmd.setAuthRuleType((byte)1);
                cmd.setTotalAuthAmount(mChooseCount);
            } else {
                cmd.setValidFromMs(validFromMs);
                cmd.setValidEndMs(validEndMs);
            }
            cmd.setOrganization(organization==null?" ":organization);
            cmd.setDescription(message==null?" ":message);
            CreateDoorVistorRequest request = new CreateDoorVistorRequest(this, cmd);
            request.setId(REQUEST_CREATE_SMS_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            ELog.i(TAG, "createAuth...参数有null");
        }
    }

    /**
     * An OK result from the result screen closes this form; any other result keeps it open so the
     * user can try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_REQUEST:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for the three handled ids and false for an unknown id or a null response.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                if (response != null) {
                    // Passes 0 as the third argument, where the error path passes 1.
                    AuthorizeresultActivity.actionActivityForResult(TempAuthorizeActivity.this,
                            INTENT_REQUEST, 0,1);
                }
                break;
            // The first message becomes both the shown text and mCurDesc, so a description is sent
            // even if the user never opens the picker.
            case REQUEST_GET_SHORT_MESSAGE:
                if (request == null || response == null) {
                    return false;
                }
                if (((GetShortMessagesRestResponse)response).getResponse() != null) {
                    List<String> messages = ((GetShortMessagesRestResponse)response).getResponse().getMessages();
                    if (messages != null && messages.size() > 0) {
                        mCurDesc = messages.get(0);
                        descList.clear();
                        descList.addAll(messages);
                        mTvDesc.setText(messages.get(0));
                    }
                }
                break;
            case REQUEST_RULE:
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                // Only the first door matched by the hardware id is used. A null from
                // getResponse() leaves the form as it is.
                if (((GetDoorAccessByHardwareIdRestResponse) response).getResponse() == null) {
                    break;
                }
                List<DoorAccessDTO> list = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getDoors();
                if (list != null && list.size() > 0) {
                    DoorAccessDTO dto = list.get(0);
                    // Null fields fall back to 2 days, 2 uses, and 0 for the default duration and
                    // both enable flags.
                    mMaxDuration = (dto.getMaxDuration() == null)?2:dto.getMaxDuration();
                    mMaxCount = (dto.getMaxCount() == null)?2:dto.getMaxCount();
                    mDefualtInvalidDuration = (dto.getDefualtInvalidDuration() == null)?0:dto.getDefualtInvalidDuration();
                    mEnableAmount = (dto.getEnableAmount() == null)?0:dto.getEnableAmount();
                    mEnableDuration = (dto.getEnableDuration()==null)?0:dto.getEnableDuration();
                    // Amount 0 with duration 1 locks time mode, and amount 1 with duration 0 locks
                    // count mode. Any other pair, such as both 0 or both 1, lets the user choose.
                    if (mEnableAmount == 0 && 1 == mEnableDuration) {
                        mCurChooseType = TYPE_TIME;
                        mHandler.sendEmptyMessage(MSG_01);
                    } else if (1 == mEnableAmount && mEnableDuration == 0) {
                        mCurChooseType = TYPE_COUNT;
                        mHandler.sendEmptyMessage(MSG_05);
                    } else {
                        mHandler.sendEmptyMessage(MSG_02);
                    }
                } else {
                    // A door list that is null or empty locks the form to time mode.
                    mHandler.sendEmptyMessage(MSG_01);
                }
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failed create still opens the result screen. A failed rule load only hides progress,
        // so the defaults of 2 days and 2 uses stay. A failed description load changes nothing.
        // The method returns false for every id.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(TempAuthorizeActivity.this,
                        INTENT_REQUEST, 1,1);
                break;
            case REQUEST_RULE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // No request state is acted on; every state falls to the empty default.
        switch (restState) {
            default:
                break;
        }
    }
}
