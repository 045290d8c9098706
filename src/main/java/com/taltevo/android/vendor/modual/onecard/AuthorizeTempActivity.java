/*
 * Lets the user grant a visitor access to one door, limited either by a start and end time or by a
 * number of uses. actionActivity packs the door, mode and limits into the Intent, and onCreate
 * reads them before it builds the views, because the view setup depends on the mode flag. The
 * confirm handler checks the form, parses the displayed times back to milliseconds and calls
 * createSmsAuth. The REST callbacks tell the two requests apart by id, and a request's result
 * opens a result screen for a result. When that screen returns RESULT_OK, onActivityResult closes
 * this one.
 */
package com.taltevo.android.vendor.modual.onecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.accesscontrol.AuthorizeresultActivity;
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorVistorRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements RestCallback so that both requests sent from here report back to this instance
 * through the same three callbacks, which branch on the request id.
 */
public class AuthorizeTempActivity extends BaseFragmentActivity implements RestCallback {

    private final String TAG = AuthorizeTempActivity.class.getSimpleName();

    public static final String EXTRA_DOOR_ID = "door_id";

    public static final String EXTRA_DOOR_NAME = "door_name";

    private static final String EXTRA_MAC = "mac";

    /**
     * Activity request code used when the result screen is launched; onActivityResult finishes
     * this screen only for this code.
     */
    private final int INTENT_REQUEST = 1;

    /**
     * REST request ids that onRestComplete and onRestError switch on. They are a different id
     * space from INTENT_REQUEST, even though INTENT_REQUEST also has the value 1.
     */
    private final int REQUEST_CREATE_SMS_AUTH = 1;

    private final int REQUEST_GET_SHORT_MESSAGE = 2;

    private TextView showKeyName;
    private TextView showStartTime;
    private TextView showEndTime;
    private TextView confirmBtn;
    private EditText inputName;
    private EditText inputPhone;

    private LinearLayout endtimeLinear;

    private LinearLayout starttimeLinear;

    /**
     * Minute precision: the start and end text views hold times in this format and are parsed back
     * on submit, so seconds are dropped. For example, an open at 10:37:45 shows 10:37 and is
     * submitted as 10:37:00.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private long doorId;
    private String doorName;
    private String mMacAddress;
    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;

    private LinearLayout mLayoutTimes;
    private View mTimesLine;
    private TextView mTimes;
    private EditText mEtNote;

    /**
     * When true, the authorization is limited by a count of uses rather than by its time window.
     * mChooseCount stays 0 until the count picker is confirmed, and 0 means no count has been
     * chosen.
     */
    private boolean mEnableAmount;
    private int mChooseCount;

    private static final String EXTRA_TIME_AUTHORIZE = "time";
    private static final String EXTRA_TIME_AUTHORIZE_COUNT = "count";
    private static final String EXTRA_AUTH_DAY = "auth_day";

    private PickerView mCountPickerView;
    private ArrayList<String> countList = new ArrayList<>();

    /**
     * Defaults that parseArguments overwrites from the extras, with the same fallback of 2.
     * mMaxDuration caps the window in days, and mMaxCount is the largest count the picker offers.
     */
    private int mMaxDuration = 2;
    private int mMaxCount = 2;

    /**
     * @param mac     MAC地址
     * @param doorId  门禁ID
     * @param name    门禁名称
     */
    public static void actionActivity(Context context, String mac, long doorId, String name, boolean enableAmount, int count, int authDay) {
        // The context is cast to Activity after startActivity, so a context that is not an
        // Activity throws ClassCastException after the screen has already been launched.
        Intent intent = new Intent(context, AuthorizeTempActivity.class);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_DOOR_NAME, name);
        intent.putExtra(EXTRA_MAC, mac);
        intent.putExtra(EXTRA_TIME_AUTHORIZE, enableAmount);
        intent.putExtra(EXTRA_TIME_AUTHORIZE_COUNT, count);
        intent.putExtra(EXTRA_AUTH_DAY, authDay);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_onecard_authorize);

        // parseArguments must run before initView, because initView reads doorName and
        // mEnableAmount to fill and show views.
        this.parseArguments();
        this.initView();
        this.loadDesc();
    }

    private void initView() {
        showKeyName = (TextView) this.findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) this.findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) this.findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) this.findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) this.findViewById(R.id.showEndTime);
        confirmBtn = (TextView) this.findViewById(R.id.btn_confirm);
        inputName = (EditText) this.findViewById(R.id.et_name);
        inputPhone = (EditText) this.findViewById(R.id.et_phone);
        mTimesLine = findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);
        mEtNote = (EditText) findViewById(R.id.et_note);

        // The default window runs from now to the same clock time on the next day; for example,
        // 09:15 to 09:15 the next day. It passes verifyTime as long as mMaxDuration is at least 1.
        Calendar calendar = Calendar.getInstance();
        Date startTime = calendar.getTime();
        String startStr = dateFormat.format(startTime);
        showStartTime.setText(startStr);

        calendar.add(Calendar.DATE, 1);
        Date endTime = calendar.getTime();
        String endStr = dateFormat.format(endTime);
        showEndTime.setText(endStr);

        if (doorName != null) {
            showKeyName.setText(doorName);
        }

        // The use-count row and its divider appear only in count mode.
        if (mEnableAmount) {
            mTimesLine.setVisibility(View.VISIBLE);
            mLayoutTimes.setVisibility(View.VISIBLE);
        } else {
            mTimesLine.setVisibility(View.GONE);
            mLayoutTimes.setVisibility(View.GONE);
        }

        confirmBtn.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // A parse failure anywhere below falls into the catch, which also hides a progress
                // indicator that may already be showing.
                try {
                    String user = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String startTimeStr = showStartTime.getText().toString();
                    String endTimeStr = showEndTime.getText().toString();
                    String content = mEtNote.getText().toString().trim();
                    // Checks run in order: name, then phone, then a chosen count in count mode.
                    // The first one that fails shows a toast and stops the submission.
                    if (Utils.isNullString(user)) {
                        Toast.makeText(AuthorizeTempActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else if (Utils.isNullString(phone)) {
                        Toast.makeText(AuthorizeTempActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    } else if (mEnableAmount && mChooseCount == 0) {
                        Toast.makeText(AuthorizeTempActivity.this, "请选择授权次数", Toast.LENGTH_SHORT).show();
                    } else {
                        // The times are read back from the displayed strings, not from the
                        // pickers, so the values sent are exactly what the user sees.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateFormat.parse(startTimeStr));
                        long startTime = calendar.getTimeInMillis();
                        calendar.setTime(dateFormat.parse(endTimeStr));
                        long endTime = calendar.getTimeInMillis();
                        // The window is checked even in count mode, although createSmsAuth then
                        // sends only the count. The progress indicator is shown only after the
                        // check passes.
                        if (verifyTime(startTimeStr, endTimeStr)) {
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            // 联网
                            createSmsAuth(phone, doorId, startTime, endTime, user, null, content);
                        }

                    }
                } catch (Exception e) {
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

        mLayoutTimes.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With a maximum of 0 the picker never opens, so in count mode mChooseCount stays
                // 0 and the count check blocks every submission.
                if (mMaxCount != 0) {
                    showCountPickerview();
                }
            }
        });

    }

    private void parseArguments() {
        // A missing door id becomes 0, which createSmsAuth treats as missing and refuses to send.
        doorId = getIntent().getLongExtra(EXTRA_DOOR_ID, 0);
        doorName = getIntent().getStringExtra(EXTRA_DOOR_NAME);
        mMacAddress = getIntent().getStringExtra(EXTRA_MAC);
        mEnableAmount = getIntent().getBooleanExtra(EXTRA_TIME_AUTHORIZE, false);
        mMaxDuration = getIntent().getIntExtra(EXTRA_AUTH_DAY, 2);
        mMaxCount = getIntent().getIntExtra(EXTRA_TIME_AUTHORIZE_COUNT, 2);
    }

    private void showStartTimePicker() {
        // The dialog is built only on the first open and reused after that, so its initial
        // calendar is the time of that first open.
        if (startTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    // A null calendar leaves the displayed start unchanged. The new start is not
                    // checked against the end here; that happens on submit.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date startTime = calendar.getTime();
                        String startStr = dateFormat.format(startTime);
                        showStartTime.setText(startStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }

            }, "时间选择", calendar);
        }
        startTimePickerDialog.show();
    }

    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // Starts one day ahead so the picker matches the default end text set in initView.
            calendar.add(Calendar.DATE, 1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    String startTimeStr = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date endTime = calendar.getTime();
                        String endStr = dateFormat.format(endTime);

                        // The new end is shown only if it passes verifyTime against the current
                        // start. Otherwise verifyTime shows its toast and the previous end text
                        // stays.
                        if (verifyTime(startTimeStr, endStr)) {
                            endTime = calendar.getTime();
                            endStr = dateFormat.format(endTime);
                            showEndTime.setText(endStr);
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

    private void showCountPickerview() {
        // The picker view is created and attached to the content root once, so later opens reuse
        // it without adding it again.
        if (mCountPickerView == null) {
            mCountPickerView = new PickerView(this);
            View view = mCountPickerView.getView();

            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).addView(view);

            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        // The options are rebuilt on every open from mMaxCount; with mMaxCount 3 the list holds
        // labels for 1, 2 and 3 uses.
        countList.clear();
        for (int i = 1; i < mMaxCount + 1; i++) {
            countList.add(i + "次");
        }
        mCountPickerView.setDataList(countList);

        mCountPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int position) {
                // The position is zero-based, so position 2 means 3 uses.
                mChooseCount = position + 1;
                mTimes.setText(mChooseCount + "");
            }
        });// 显示
        mCountPickerView.show();
    }

    private boolean verifyTime(String startTimeStr, String endTimeStr) {
        boolean verified = false;
        // An empty string on either side returns false without a toast.
        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            return verified;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(startTimeStr));
            long startTime = calendar.getTimeInMillis();
            calendar.setTime(dateFormat.parse(endTimeStr));
            long endTime = calendar.getTimeInMillis();

            // The end must be strictly after the start, so equal times are rejected.
            if (endTime - startTime > 0) {
                // The 24L makes the product long, so a large day count cannot overflow int. With
                // mMaxDuration 2 the limit is 172,800,000 ms; a start of 10:00 and an end two days
                // later at 10:01 gives 172,860,000 and is rejected.
                if ((endTime - startTime) > (mMaxDuration * 24L * 60L * 60L * 1000L)) {
                    Toast.makeText(AuthorizeTempActivity.this, "授权时间不能大于" + mMaxDuration + "天",
                            Toast.LENGTH_SHORT).show();
                } else {
                    verified = true;
                }
            } else {
                Toast.makeText(AuthorizeTempActivity.this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
        // A parse failure lands in the empty catch and returns false with no toast.
        return verified;
    }

    private void loadDesc() {
        GetShortMessageCommand cmd = new GetShortMessageCommand();

        // This command and the one built in createSmsAuth use the same namespace id.
        cmd.setNamespaceId(999918);
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);
        // The id routes the reply in onRestComplete and onRestError; this id reaches only the
        // default branch there, which returns false.
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void createSmsAuth(String phone, long doorId, long validFromMs, long validEndMs, String userName,
            String organization, String description) {
        // A null phone or a door id of 0 is only logged, and no request is sent.
        if (phone == null || 0 == doorId) {
            ELog.i(TAG, "createAuth...参数有null");
        } else {
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(999918);
            cmd.setUserName(userName);
            // Count mode sends rule type 1 and the use count without validity times; time mode
            // sends only the start and end milliseconds.
            if (mEnableAmount) {
                cmd.setAuthRuleType((byte) 1);
                // mChooseCount stays 0 until the user confirms a value in the count picker; the
                // submit button requires a chosen count before a count rule is sent.
                cmd.setTotalAuthAmount(mChooseCount);
            } else {
                cmd.setValidFromMs(validFromMs);
                cmd.setValidEndMs(validEndMs);
            }
            // A null organization or description is replaced by a single space. The click handler
            // always passes null for organization, so it is sent as " ", while an empty note is an
            // empty string, not null, and is sent as "".
            cmd.setOrganization(organization == null ? " " : organization);
            cmd.setDescription(description == null ? " " : description);
            CreateDoorVistorRequest request = new CreateDoorVistorRequest(this, cmd);
            request.setId(REQUEST_CREATE_SMS_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the result screen launched with INTENT_REQUEST returns
        // RESULT_OK.
        if (requestCode == INTENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Only the create request is handled; any other id falls through and returns false.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                if (request != null && response != null) {
                    if (response != null) {
                        // Opens the result screen with 0 here; onRestError opens it with 1 for the
                        // same request.
                        AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 0, REQUEST_CREATE_SMS_AUTH);
                    }

                    return true;
                }
                return false;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                hideProgress();
                // The result screen is launched for a failed create too, and the method still
                // returns false.
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 1, REQUEST_CREATE_SMS_AUTH);
                return false;

            default:
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // No request state is acted on; every state falls to the default branch.
        switch (state) {

            default:
                break;
        }

    }
}
