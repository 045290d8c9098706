/*
 * Lets the user grant a door access authorization to a phone number, valid over a chosen time
 * window, with an optional organization and a description. onCreate reads the door extras, fills
 * the form with a default window running from now to one day later, and asks the server for the
 * list of description texts. Replies to both REST requests come back to this activity's callbacks
 * and are told apart by request id. The confirm handler reads the chosen window back from the two
 * time labels, so those labels hold the only copy of the window. After a submit, a result screen
 * is opened for a result, and a RESULT_OK reply closes this screen.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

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
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorAuthRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.aclink.rest.aclink.GetShortMessagesRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the RestCallback for every request it sends, so each request is tagged with an id before
 * it is executed.
 */
public class AuthorizeActivity extends BaseFragmentActivity implements RestCallback {

    private final String TAG = AuthorizeActivity.class.getSimpleName();

    /**
     * INTENT_REQUEST is an activity request code, matched only in onActivityResult; the REQUEST_*
     * values are compared only inside the REST callbacks, so the two share a value on separate
     * channels.
     */
    private final int INTENT_REQUEST = 1;
    private final int REQUEST_CREATE_AUTH = 1;
    private final int REQUEST_GET_SHORT_MESSAGE = 3;

    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    private static final String EXTRA_BACKGROUND = "background";
    private TextView showKeyName;

    private LinearLayout starttimeLinear;
    private LinearLayout endtimeLinear;
    private View starttimeLine;
    private View endtimeLine;

    private TextView showStartTime;

    private TextView showEndTime;

    private TextView confirmBtn;

    private EditText inputOrganization;
    private EditText inputName;
    private EditText inputPhone;

    private LinearLayout mLayoutDesc;
    /**
     * Description sent with the authorization: the first loaded message by default, or the user's
     * pick; it stays null if nothing has loaded, and createAuth then sends a single space.
     */
    private String mCurDesc;
    private TextView mTvDesc;
    private PickerView mPickerView;
    /**
     * The same pattern formats the labels and parses them back on submit, so seconds are dropped:
     * a time of 10:15:42 is shown as 10:15 and submitted as 10:15:00.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;

    private long doorId;
    private String doorName;

    public final static int AUTHORIZE_TYPE_APP = 0;// 0: 手机app授权
    public final static int AUTHORIZE_TYPE_SMS = 1;// 1 : 短信授权
    /**
     * Filled from the short-message response and handed to the picker each time it opens.
     */
    private ArrayList<String> descList = new ArrayList<>();
    private int mBackgroundId;

    /**
     * Casts the context to Activity to set the transition, so the caller must pass an Activity.
     */
    public static void actionActivity(Context context, long doorId, String doorName, int backgroundId) {
        Intent intent = new Intent(context, AuthorizeActivity.class);
        intent.putExtra(DOOR_ID, doorId);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorize);
        // Must run before initView, which reads mBackgroundId and doorName.
        parseArguments();
        initView();

        // Runs after initView because its response writes into mTvDesc.
        loadDesc();
    }

    private void initView() {
        showKeyName = (TextView) this
                .findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) this.findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) this.findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) this.findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) this.findViewById(R.id.showEndTime);
        confirmBtn = (TextView) this.findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) this.findViewById(R.id.et_organization);
        inputName = (EditText) this.findViewById(R.id.et_name);
        inputPhone = (EditText) this.findViewById(R.id.et_phone);
        mLayoutDesc = (LinearLayout) this.findViewById(R.id.descLinear);
        mTvDesc = (TextView) this.findViewById(R.id.showDesc);
        starttimeLine = (View) this.findViewById(R.id.starttimeLine);
        endtimeLine = (View) this.findViewById(R.id.endtimeLine);


        showKeyName.setBackgroundResource(mBackgroundId);

        /*
         * 初始化授权时间，开始时间为当前时间，结束时间为第二天同时间
         */
        Calendar calendar = Calendar.getInstance();

        Date date = calendar.getTime();
        String str = dateFormat.format(date);
        showStartTime.setText(str);

        // The end default is the start plus one calendar day, so a start label of 09:30 gives an
        // end label of 09:30 on the next day.
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        str = dateFormat.format(date);
        showEndTime.setText(str);

        if (doorName != null) {
            showKeyName.setText("门禁：" + doorName);
        }

        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);


        confirmBtn.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                try {
                    // Any exception here, such as a label that no longer parses, is caught below;
                    // the progress indicator is hidden and the error is logged.
                    String organization = inputOrganization.getText().toString().trim();
                    String name = inputName.getText().toString().trim();
                    String mobile = inputPhone.getText().toString().trim();
                    String strStart = showStartTime.getText().toString();
                    String strEnd = showEndTime.getText().toString();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dateFormat.parse(strStart));
                    long startTime = cal.getTimeInMillis();
                    cal.setTime(dateFormat.parse(strEnd));
                    long endTime = cal.getTimeInMillis();

                    // Only the phone number is required; the organization may be empty.
                    if (!TextUtils.isEmpty(mobile)) {
                        // On a rejected window, verifyTime has already shown its own toast, so
                        // nothing more happens here.
                        if (verifyTime(strStart, strEnd)) {
                            // The progress shown here is hidden in the REQUEST_CREATE_AUTH branch
                            // of onRestComplete or onRestError.
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            createAuth(mobile, doorId, startTime, endTime, organization, mCurDesc);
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
    }


    private void parseArguments() {
        // A missing extra gives 0, which createAuth turns away with only a log line.
        doorId = getIntent().getLongExtra(DOOR_ID, 0l);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        // Background applied to the door-name label; a shape drawable is used when no extra is
        // given.
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND, R.drawable.shape_bg_gradient_dark);
    }

    private void showStartTimePicker() {
        // The dialog is built on first open and reused afterwards, so its starting time is the
        // moment of first use and later opens keep the dialog's own state.
        if (startTimePickerDialog == null) {
            // show date picker
            final Calendar mCalendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onConfirmClicked() {
                    // A start choice is not checked against the current end; the window is only
                    // checked on end confirmation and on submit.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date date = calendar.getTime();
                        String str = dateFormat.format(date);
                        showStartTime.setText(str);
                    }
                }
            }, "时间选择", mCalendar);
        }
        startTimePickerDialog.show();
    }

    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            // show date picker
            final Calendar mCalendar = Calendar.getInstance();
            mCalendar.add(Calendar.DATE, 1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onConfirmClicked() {
                    // The new end is checked against the start label as it stands now; if it is
                    // rejected, the old end stays and verifyTime shows a toast.
                    String begin = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    if (calendar != null) {
                        Date date = calendar.getTime();
                        String str = dateFormat.format(date);
                        if (verifyTime(begin, str)) {
                            date = calendar.getTime();
                            str = dateFormat.format(date);
                            showEndTime.setText(str);
                        }
                    }
                }
            }, "时间选择", mCalendar);
        }
        endTimePickerDialog.show();
    }

    private void showPickerview() {

        // The picker view is created once and added to the activity's content view; later calls
        // only refresh its data and listener.
        if (mPickerView == null) {
            mPickerView = new PickerView(this);
            View view = mPickerView.getView();
            ((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).addView(view);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        // Setting the list on every open shows whatever descriptions have loaded by now, which may
        // be none if loading failed.
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int index) {
                mCurDesc = mPickerView.getItem(index);
                // A null item is shown as a single space rather than left as stale text.
                mTvDesc.setText(mCurDesc == null ? " " : mCurDesc);
            }
        });
        mPickerView.show();
    }

    private boolean verifyTime(String startTime, String endTime) {

        // An empty label fails without a toast.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return false;
        try {
            // 判断结束时间是否大于开始时间
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.parse(startTime));
            long strt = cal.getTimeInMillis();
            cal.setTime(dateFormat.parse(endTime));
            long end = cal.getTimeInMillis();
            long diff = end - strt;
            // The window must be positive and at most 365 days, which is 31,536,000,000 ms;
            // exactly 365 days passes. For example, start 10:00 and end 10:00 on the same day
            // gives diff 0 and the end-must-be-later toast.
            if (diff > 0) {
                if ((end - strt) > 365L * 24 * 60 * 60 * 1000) {
                    Toast.makeText(this, "授权时间不能大于一年", Toast.LENGTH_SHORT).show();
                } else {
                    return true;
                }
            } else {
                Toast.makeText(this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void loadDesc() {

        // 加载授权说明短消息列表
        GetShortMessageCommand command = new GetShortMessageCommand();
        command.setNamespaceId(999918);
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, command);
        // This id routes the reply to the REQUEST_GET_SHORT_MESSAGE branch of onRestComplete.
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void createAuth(String mobile, long doorId, long startTime, long endTime, String organization, String desc) {
        // A zero door id or time, or a null phone, is only logged, and no request is sent.
        if (mobile == null || 0l == doorId || 0l == startTime || 0l == endTime) {
            ELog.i(TAG, "createAuth...参数有null");
        } else {
            CreateDoorAuthCommand command = new CreateDoorAuthCommand();
            command.setPhone(mobile);
            command.setDoorId(doorId);
            // The authorization is always sent as the SMS type.
            command.setAuthType((byte) AUTHORIZE_TYPE_SMS);
            command.setNamespaceId(999918);
            command.setValidFromMs(startTime);
            command.setValidEndMs(endTime);
            // Null organization and description are replaced by a single space before sending.
            command.setOrganization(organization == null ? " " : organization);
            command.setDescription(desc == null ? " " : desc);

            CreateDoorAuthRequest request = new CreateDoorAuthRequest(this, command);
            request.setId(REQUEST_CREATE_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the result screen opened with INTENT_REQUEST returns
        // RESULT_OK; any other result leaves the form open.
        if (requestCode == INTENT_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The id was set in loadDesc or createAuth before the request ran.
        switch (request.getId()) {

            case REQUEST_CREATE_AUTH: {
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                if (response != null) {
                    // Success opens the result screen with 0 as its third argument, while the
                    // error path passes 1.
                    AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 0, 0);
                }
                return true;
            }

            case REQUEST_GET_SHORT_MESSAGE: {

                if (request == null || response == null) {
                    return false;
                }
                List<String> userTitles = null;
                if (((GetShortMessagesRestResponse) response).getResponse() != null) {
                    userTitles = ((GetShortMessagesRestResponse) response).getResponse().getMessages();
                }

                // An empty or missing list leaves the description label and the picker data
                // unchanged.
                if (userTitles != null && userTitles.size() > 0) {
                    mCurDesc = userTitles.get(0);
                    // Clearing before adding replaces the list on each reply rather than adding to
                    // it.
                    descList.clear();
                    descList.addAll(userTitles);
                    mTvDesc.setText(userTitles.get(0));
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only a failed create is handled; a failed description load leaves descList empty.
        switch (request.getId()) {

            case REQUEST_CREATE_AUTH: {
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 1, 0);
                break;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // Request state changes are not acted on.
        switch (state) {
            default:
                break;
        }
    }
}
