/*
 * Runs a form for issuing a temporary door-access authorization to a visitor and posts it to the
 * server as a visitor-creation request. The launching screen passes the door, the limits and an
 * optional JSON list of extra form fields; onCreate reads them, builds the views and starts a
 * short-message request. The confirm handler checks name, phone, required custom fields, the time
 * window and, when count-limited, a chosen count, then sends the command. The server reply opens a
 * result screen, and when that screen returns OK this activity finishes. Picked contacts,
 * custom-field choices and the count picker all write back into views that the confirm handler
 * reads later.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesStatus;
import com.taltevo.aclink.rest.aclink.CreateCustomFieldCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest;
import com.taltevo.aclink.rest.aclink.GetShortMessageCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.item.KeyEditItem;
import com.taltevo.android.vendor.module.aclink.main.key.item.KeySelectItem;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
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
 * Acts as the RestCallback for both of its requests and as the permission listener for the
 * contacts permission request started from the add-contact icon.
 */
public class AuthorizeTempActivity extends BaseFragmentActivity implements RestCallback, PermissionUtils.PermissionListener {

    public static final String TAG = AuthorizeTempActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by actionActivity, which writes them, and parseArguments, which
     * reads them.
     */
    public static final String EXTRA_DOOR_ID = "door_id";
    public static final String EXTRA_DOOR_NAME = "door_name";
    public static final String EXTRA_MAC = "mac";
    public static final String EXTRA_TIME_AUTHORIZE = "time";
    public static final String EXTRA_TIME_AUTHORIZE_COUNT = "count";
    public static final String EXTRA_AUTH_DURATION = "auth_duration";
    public static final String EXTRA_JSON = "json";

    /**
     * Request id for the visitor-creation call. It is compared with request.getId() in the REST
     * callbacks and is separate from the activity request codes below, even though both equal 1.
     */
    public static final int REQUEST_CREATE_SMS_AUTH = 1;

    /**
     * Activity request codes for startActivityForResult. onActivityResult switches on them: 1 is
     * the result screen, 2 is the choice screen for a select field, 3 is the system contact
     * picker.
     */
    public static final int INTENT_REQUEST = 1;
    public static final int INTENT_REQUEST_CHOOSE = 2;
    public final static int GET_CONTACT = 3;

    /**
     * Server-side door id. createSmsAuth sends nothing while it is 0, which is also the value when
     * the extra is missing.
     */
    public long doorId;
    public String doorName;

    public String mMacAddress;

    public TextView showKeyName;

    public LinearLayout starttimeLinear;
    public LinearLayout endtimeLinear;

    public SubmitMaterialButton confirmBtn;

    public TextView showStartTime;
    public TextView showEndTime;


    public EditText inputName;
    public EditText inputPhone;

    /**
     * Created lazily on the first tap and then reused, so each picker reopens with whatever the
     * user last confirmed.
     */
    public DateTimePickerDialog startTimePickerDialog;
    public DateTimePickerDialog endTimePickerDialog;

    /**
     * Minute precision: seconds are lost when displayed times are parsed back to milliseconds.
     * Locale.US keeps the digits and layout stable so that parse accepts the text that format
     * produced.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public View mTimesLine;
    public LinearLayout mLayoutTimes;
    public TextView mTimes;

    public EditText mEtNote;

    public LinearLayout mLayoutContainer;

    /**
     * Stays null when the launching intent carries no JSON, in which case no custom field rows are
     * built.
     */
    public List<AclinkFormTitlesDTO> mExtraData;

    public ImageView mIvAddContact;

    /**
     * True when access is limited by a number of uses rather than a time window. It controls
     * whether the count row is shown and which fields createSmsAuth fills.
     */
    public boolean mEnableAmount;
    /**
     * Use count chosen in the picker, 1-based. It stays 0 until the user confirms a choice, and
     * the confirm handler rejects 0 when counting is enabled.
     */
    public int mChooseCount;

    public PickerView mCountPickerView;

    /**
     * Labels shown in the count picker. They are rebuilt on every opening from mMaxCount.
     */
    public ArrayList<String> countList = new ArrayList<>();

    /**
     * mMaxDuration is the longest allowed window in hours, and mMaxCount is the highest use count
     * offered. Both defaults are overwritten in parseArguments by the intent extras, which use the
     * same defaults.
     */
    public int mMaxDuration = 168;
    public int mMaxCount = 2;

    /**
     * @param context
     * @param macAddress    门禁mac地址
     * @param doorServerId  门禁server端id
     * @param doorName
     * @param enableAmount  是否限制访问次数
     * @param count         可选的最大次数
     * @param authDuration  授权时长上限（小时）
     * @param extraCustomFieldCommand  需要获取的自定义字段
     */
    public static void actionActivity(Context context, String macAddress, long doorServerId, String doorName, boolean enableAmount, int count, int authDuration, String extraCustomFieldCommand) {
        // The boolean enableAmount is stored under the key named "time", and the maximum count is
        // stored under "count".
        Intent intent = new Intent(context, AuthorizeTempActivity.class);
        intent.putExtra(EXTRA_DOOR_ID, doorServerId);
        intent.putExtra(EXTRA_DOOR_NAME, doorName);
        intent.putExtra(EXTRA_MAC, macAddress);
        intent.putExtra(EXTRA_TIME_AUTHORIZE, enableAmount);
        intent.putExtra(EXTRA_TIME_AUTHORIZE_COUNT, count);
        intent.putExtra(EXTRA_AUTH_DURATION, authDuration);
        intent.putExtra(EXTRA_JSON, extraCustomFieldCommand);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_onecard_authorize);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, 20)
                .init();
        getBaseActionBar().setShowDivide(false);
        getBaseActionBar().setTitle("");
        getBaseActionBar().setBackgroundColor(Color.WHITE);

        // Order matters: initView reads mEnableAmount, doorName and mExtraData, so the arguments
        // must be parsed first.
        parseArguments();
        initView();
        loadDesc();
    }

    /**
     * extract data
     */
    private void parseArguments() {
        Intent intent = getIntent();
        doorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        doorName = intent.getStringExtra(EXTRA_DOOR_NAME);
        mMacAddress = intent.getStringExtra(EXTRA_MAC);
        mEnableAmount = intent.getBooleanExtra(EXTRA_TIME_AUTHORIZE,false);
        mMaxDuration = intent.getIntExtra(EXTRA_AUTH_DURATION, 168);
        mMaxCount = intent.getIntExtra(EXTRA_TIME_AUTHORIZE_COUNT, 2);

        /**
         * extra customer fields
         */
        String json = intent.getStringExtra(EXTRA_JSON);
        // The JSON is parsed only when present. mExtraData then holds whatever list the parsed
        // model returns, which may itself be null.
        if(!Utils.isNullString(json)){
            ExtraCustomFieldModel extraCustomFieldModel = GsonHelper.fromJson(json, ExtraCustomFieldModel.class);
            mExtraData = extraCustomFieldModel.getData();
        }
    }

    private void initView(){
        showKeyName = (TextView) findViewById(R.id.tv_keyname);

        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);

        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);

        confirmBtn = (SubmitMaterialButton) findViewById(R.id.btn_confirm);

        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);

        mTimesLine = (View) findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);

        mEtNote = (EditText) findViewById(R.id.et_note);
        mLayoutContainer = (LinearLayout) findViewById(R.id.layout_container);

        // Default window: the start is the current minute and the end is the same minute one day
        // later. That gives a 24-hour gap, which passes verifyTime with the default limit of 168
        // hours.
        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        String startStr = dateFormat.format(startDate);
        showStartTime.setText(startStr);

        calendar.add(Calendar.DAY_OF_MONTH,1);
        Date endDate = calendar.getTime();
        String endStr = dateFormat.format(endDate);
        showEndTime.setText(endStr);

        if (doorName != null) {
            showKeyName.setText(doorName);
        }

        // The count row and its divider are visible only in count-limited mode. The time rows stay
        // visible either way.
        if(mEnableAmount){
            mTimesLine.setVisibility(View.VISIBLE);
            mLayoutTimes.setVisibility(View.VISIBLE);
        }else{
            mTimesLine.setVisibility(View.GONE);
            mLayoutTimes.setVisibility(View.GONE);
        }

        // MildClickListener wraps the click handler. Validation runs in a fixed order and stops at
        // the first failure: name, phone, each custom field in layout order, time window, then
        // count.
        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                try{
                    // Trimmed values are validated and sent, so input made only of spaces counts
                    // as empty.
                    String name = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String description = mEtNote.getText().toString().trim();

                    if(Utils.isNullString(name)){
                        Toast.makeText(AuthorizeTempActivity.this,"请输入姓名",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(Utils.isNullString(phone)){
                        Toast.makeText(AuthorizeTempActivity.this,"请输入电话号码",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Gathers one command per tagged custom row. Optional rows left blank are
                    // still included with empty content.
                    List<CreateCustomFieldCommand> customInputs = new ArrayList<>();

                    if (mLayoutContainer != null) {
                        int size = mLayoutContainer.getChildCount();
                        for (int i = 0; i < size; i++) {
                            View view = mLayoutContainer.getChildAt(i);
                            // Divider views from line() carry no tag, so this skips them and keeps
                            // only the KeySelectItem and KeyEditItem rows.
                            if(view.getTag() == null) continue;

                            if (view.getTag() instanceof KeySelectItem) {

                                KeySelectItem keySelectItem = (KeySelectItem)view.getTag();
                                byte status = keySelectItem.getData().getStatus();
                                long id = keySelectItem.getData().getId();
                                String content = keySelectItem.getContent();

                                // A field is required when its status equals the NECESSARY code.
                                // An empty required select row shows "please choose" plus the
                                // field name and aborts the submit.
                                if(status == AclinkFormTitlesStatus.NECESSARY.getCode() && Utils.isNullString(content)){
                                    ToastManager.showToastShort(AuthorizeTempActivity.this, "请选择" + keySelectItem.getData().getName());
                                    return;
                                }

                                CreateCustomFieldCommand command = new CreateCustomFieldCommand();
                                command.setId(id);
                                command.setName(keySelectItem.getContent());

                                customInputs.add(command);
                            }

                            // Edit rows follow the same rule as select rows, but the prompt says
                            // "please enter".
                            if (view.getTag() instanceof KeyEditItem) {
                                KeyEditItem keySelectItem = (KeyEditItem)view.getTag();
                                byte status = keySelectItem.getData().getStatus();
                                long id = keySelectItem.getData().getId();
                                String content = keySelectItem.getContent();

                                if(status == AclinkFormTitlesStatus.NECESSARY.getCode() && Utils.isNullString(content)){
                                    ToastManager.showToastShort(AuthorizeTempActivity.this, "请输入" + keySelectItem.getData().getName());
                                    return;
                                }

                                CreateCustomFieldCommand command = new CreateCustomFieldCommand();
                                command.setId(id);
                                command.setName(keySelectItem.getContent());

                                customInputs.add(command);
                            }
                        }
                    }

                    // The millisecond values are taken from the displayed text, not from the
                    // pickers. A ParseException here falls into the catch below, which only logs
                    // it, and the button stays in its normal state.
                    String startStr = showStartTime.getText().toString();
                    String endStr = showEndTime.getText().toString();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateFormat.parse(startStr));
                    long startms = calendar.getTimeInMillis();

                    calendar.setTime(dateFormat.parse(endStr));
                    long endms = calendar.getTimeInMillis();

                    // The time window is checked even in count-limited mode, although
                    // createSmsAuth then sends no time values.
                    if(!verifyTime(startStr, endStr)){
                        return;
                    }

                    // mChooseCount is 0 until the picker is used, so this forces an explicit
                    // choice whenever counting is enabled.
                    if(mEnableAmount && mChooseCount <= 0){
                        Toast.makeText(AuthorizeTempActivity.this,"请选择授权次数",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 2: loading state
                    confirmBtn.updateState(2);
                    hideSoftInputFromWindow();
                    // The organization is always passed as null, so createSmsAuth substitutes a
                    // single space for it.
                    createSmsAuth(phone, doorId, startms, endms, name, null, description, customInputs);

                }catch (Exception e){
                    ELog.i(TAG,"confirmBtn...click..."+e.toString());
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
            public void onMildClick(View view) {
                // The picker opens only for a non-zero maximum. With mMaxCount 0 the loop in
                // showCountPickerview would produce an empty list.
                if(mMaxCount != 0)
                    showCountPickerview();
            }
        });

        // Builds one row per field description. Item type 2 becomes a select row and type 1 an
        // editable row; other types add no row, but the separators around them are still added.
        if(mExtraData != null && mExtraData.size() > 0){
            for (int i = 0; i < mExtraData.size(); i++) {
                // A divider goes before the first field and between fields, with none after the
                // last. For three fields the container gets line, field, line, field, line, field.
                if(i == 0)
                    mLayoutContainer.addView(line(this));

                AclinkFormTitlesDTO formTitlesDTO = mExtraData.get(i);
                if(formTitlesDTO == null) continue;

                if(formTitlesDTO.getItemType().byteValue() == 2){
                    final KeySelectItem keySelectItem = new KeySelectItem(this, formTitlesDTO);
                    // Tapping a select row opens the choice screen with that field serialized as
                    // JSON. The chosen value comes back through onActivityResult under
                    // INTENT_REQUEST_CHOOSE.
                    keySelectItem.setSelectListener(() -> {
                        TempAuthSelectItemActivity.actionActivityForRequest(AuthorizeTempActivity.this, INTENT_REQUEST_CHOOSE, GsonHelper.toJson(formTitlesDTO));
                    });
                    View view = keySelectItem.getView();
                    view.setTag(keySelectItem);
                    mLayoutContainer.addView(view);

                    if(formTitlesDTO.getStatus().byteValue() == AclinkFormTitlesStatus.NECESSARY.getCode()){
                        keySelectItem.hiddenOrShowSign(true);
                    }else{
                        keySelectItem.hiddenOrShowSign(false);
                    }

                    // Each row starts with an empty value. The required marker follows the field's
                    // status.
                    keySelectItem.bindData(formTitlesDTO.getName(), "");
                }else if(formTitlesDTO.getItemType().byteValue() == 1){
                    final KeyEditItem keyEditItem= new KeyEditItem(this, formTitlesDTO);
                    View view = keyEditItem.getView();
                    view.setTag(keyEditItem);
                    mLayoutContainer.addView(view);

                    if(formTitlesDTO.getStatus().byteValue() == AclinkFormTitlesStatus.NECESSARY.getCode()){
                        keyEditItem.hiddenOrShowSign(true);
                    }else{
                        keyEditItem.hiddenOrShowSign(false);
                    }

                    keyEditItem.bindData(formTitlesDTO.getName(), "");
                }

                // When a null entry is skipped by the continue above, its trailing divider is
                // skipped too.
                if(i < mExtraData.size() - 1)
                    mLayoutContainer.addView(line(this));
            }
        }

        mIvAddContact = findViewById(R.id.add_contact);
        mIvAddContact.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Without the contacts permission, this asks for it and stops here.
                // onPermissionGranted later opens the same picker.
                if (!PermissionUtils.hasPermissionForContacts(AuthorizeTempActivity.this)) {
                    PermissionUtils.requestPermissions(AuthorizeTempActivity.this, PermissionUtils.PERMISSION_CONTACTS, PermissionUtils.PERMISSION_REQUEST_CODE_CONTACTS);
                    return;
                }

                try {
                    // Picks from phone-number rows, so the returned URI points at one number,
                    // which getPhoneContacts reads. A failure to start the picker is only printed.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, GET_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Returns a 1-pixel-high full-width separator, indented 16 dp on the left, for the custom
     * field container.
     */
    private View line(Context context){
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_107));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lp.leftMargin = DensityUtils.dp2px(this, 16);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * send create request
     * @param phone
     * @param doorId 门服务器id
     * @param startms  开始时间
     * @param endms    结束时间
     * @param name    姓名
     * @param organization   其它
     * @param description   备注
     */
    private void createSmsAuth(String phone, long doorId, long startms, long endms, String name, String organization, String description, List<CreateCustomFieldCommand> customInputs){
        // The request is sent only with a non-null phone and a non-zero door id. Otherwise it is
        // just logged and the confirm button stays in the loading state set by the caller.
        if (null != phone && 0 != doorId) {
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            cmd.setUserName(name);
            // In count mode the command carries rule type 1 and the chosen total, with no validity
            // times. In time mode it carries only the start and end milliseconds.
            if(mEnableAmount){
                cmd.setAuthRuleType((byte) 1);
                cmd.setTotalAuthAmount(mChooseCount);
            }else {
                cmd.setValidFromMs(startms);
                cmd.setValidEndMs(endms);
            }
            // A null organization or description is sent as a single space, never as null.
            cmd.setOrganization(organization == null ? " " : organization);
            cmd.setDescription(description == null ? " " : description);
            cmd.setCustomInputs(customInputs);

            CreateDoorVisitorRequest request = new CreateDoorVisitorRequest(this, cmd);
            request.setId(REQUEST_CREATE_SMS_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            ELog.i(TAG,"createAuth...参数有null");
        }
    }

    /**
     * Requests the short-message text for the current namespace. onRestComplete handles only
     * REQUEST_CREATE_SMS_AUTH, so this request's reply reaches the default return of false.
     */
    private void loadDesc() {
        GetShortMessageCommand cmd = new GetShortMessageCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public static final int REQUEST_GET_SHORT_MESSAGE = 2;

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // For the create request, a non-null response restores the button and opens the result
        // screen as a success. Returning true marks the response as handled.
        switch (request.getId()) {
            case REQUEST_CREATE_SMS_AUTH:
                if(response == null)
                    return false;

                // 1: normal state; result 0: success, type 1
                confirmBtn.updateState(1);
                AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 0, 1);

                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Any error on the create request opens the same result screen with the failure code. Both
        // outcomes use INTENT_REQUEST, so an OK from that screen finishes this activity.
        if (request.getId() == REQUEST_CREATE_SMS_AUTH) {
            // 1: normal state; result 1: failed, type 1
            confirmBtn.updateState(1);
            AuthorizeresultActivity.actionActivityForResult(this, INTENT_REQUEST, 1, 1);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private void showStartTimePicker() {

        // The dialog defaults to the current time, like the initial start text. Confirming writes
        // the dialog's calendar back in dateFormat, which the confirm handler then parses.
        if(startTimePickerDialog==null){
            Calendar defaultTime = Calendar.getInstance();

            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    String endtimeStr = showEndTime.getText().toString();
                    // The end time is read here but not compared. Ordering and maximum length are
                    // checked only on submit, by verifyTime.
                    Calendar calendar = startTimePickerDialog.getCalendar();

                    if(calendar != null){
                        Date date = calendar.getTime();
                        String dateStr = dateFormat.format(date);
                        showStartTime.setText(dateStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            },"时间选择", defaultTime);
        }
        startTimePickerDialog.show();
    }

    private void showEndTimePicker() {

        // The end dialog defaults to one day after now, matching the initial end text set in
        // initView.
        if(endTimePickerDialog==null){
            Calendar defaultTime = Calendar.getInstance();
            defaultTime.add(Calendar.DAY_OF_MONTH,1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    String starttimeStr = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();

                    if(calendar != null){
                        Date date = calendar.getTime();
                        String dateStr = dateFormat.format(date);
                        showEndTime.setText(dateStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            },"时间选择", defaultTime);
        }
        endTimePickerDialog.show();
    }

    /**
     * Returns false, with a toast for each rule broken, when either text is empty or unparseable,
     * when the end is not after the start, or when the gap exceeds mMaxDuration hours. The
     * parameters are formatted date strings, not milliseconds.
     */
    private boolean verifyTime(String startms, String endms){
        if(!TextUtils.isEmpty(startms) && !TextUtils.isEmpty(endms)){
            try {

                long startTime = dateFormat.parse(startms).getTime();
                long endTime = dateFormat.parse(endms).getTime();

                Timber.i("%d", mMaxDuration);

                long gap = endTime - startTime;

                // Equal start and end give a gap of 0, which is rejected, so the window must be at
                // least one minute long.
                if(gap <= 0){
                    Toast.makeText(this,"结束时间须晚于开始时间",Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Multiplying by 60L promotes the product to long, so large hour limits do not
                // overflow int. For 168 hours the limit is 168 × 3,600,000 = 604,800,000 ms.
                if(gap > mMaxDuration * 60L * 60 * 1000){
                    // Limits of 24 hours or more are shown in whole days using integer division:
                    // 168 shows as 7 days and 36 as 1 day. Limits below 24 are shown in hours.
                    Toast.makeText(this, "授权时间不能超过" + (mMaxDuration >= 24 ? mMaxDuration/24 + "天" : mMaxDuration + "小时"), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }catch (Exception e){
                return false;
            }
        }else{
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for all three request codes, including a
        // cancelled picker with no data.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case INTENT_REQUEST:
                        finish();
                        break;
                    case INTENT_REQUEST_CHOOSE:
                        // The choice screen returns the chosen text as "name" and the field id as
                        // "id". That id selects which select row receives the text.
                        String name = data.getStringExtra("name");
                        long id = data.getLongExtra("id", 0);

                        int size = mLayoutContainer.getChildCount();
                        for (int i = 0; i < size; i++) {
                            View view = mLayoutContainer.getChildAt(i);
                            Object object = view.getTag();
                            if(object == null) continue;

                            if(object instanceof KeySelectItem) {
                                KeySelectItem keySelectItem = (KeySelectItem) object;
                                AclinkFormTitlesDTO formTitles = keySelectItem.getData();

                                // Every select row whose field id matches receives the chosen
                                // text. Edit rows and rows with a null field description are left
                                // unchanged.
                                if(formTitles != null && formTitles.getId().longValue() == id){
                                    keySelectItem.setContent(name);
                                }
                            }
                        }
                        break;
                    case GET_CONTACT:
                        // getPhoneContacts gives back the name and number, or null when the URI
                        // yields no row. In that case both inputs keep their current text.
                        String [] contacts = getPhoneContacts(data.getData());
                        if (contacts != null) {
                            String contactName = contacts[0];
                            String contactPhone = contacts[1];
                            inputName.setText(contactName);
                            // Spaces are stripped from the number before display, so "123 456"
                            // becomes "123456". Other separators are kept.
                            inputPhone.setText(contactPhone.replace(" ", ""));
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    private String[] getPhoneContacts(Uri uri) {
        // Reads the first row of the picked URI into a two-element array: index 0 is the display
        // name and index 1 is the number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The cursor is closed and the array returned only on this path. When the query
            // returns null or an empty result, the method returns null.
            if (cursor.moveToFirst()) {
                //取得联系人姓名
                int nameFieldi = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldi);
                //取得电话号码
                int phoneFieldi = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                contact[1] = cursor.getString(phoneFieldi);

                String contactName = contact[0];
                String contactPhone = contact[1];
                cursor.close(); //关掉
                return contact;
            }
        }
        return null;
    }

    private void showCountPickerview() {

        // The picker view is created and attached to the window's content view only once, then
        // reused on later openings.
        if(mCountPickerView == null){
            mCountPickerView = new PickerView(this);
            View pickerView = mCountPickerView.getView();
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(android.R.id.content);
            contentView.addView(pickerView);

            // 设置配置参数
            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }

        // Rebuilt on every opening: mMaxCount 3 gives the labels 1次, 2次, 3次.
        countList.clear();
        for (int i = 1; i < mMaxCount + 1; i++) {
            countList.add(i + "次");
        }

        mCountPickerView.setDataList(countList);
        // The selected index is 0-based, so choosing the third entry (index 2) stores 3 and shows
        // "3". The listener is replaced on each opening.
        mCountPickerView.setOnPositiveClickListener((selectedIndex) -> {
            mChooseCount = selectedIndex + 1;
            mTimes.setText(String.valueOf(mChooseCount));
        });

        mCountPickerView.show();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        try {
            // Reached after a granted contacts request. It opens the same phone-number picker as a
            // tap on the add-contact icon.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, GET_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // On denial, this shows the permission dialog using the app name resource and the request
        // code that was denied.
        PermissionUtils.showPermissionDialog(
                R.string.flavor_app_name, AuthorizeTempActivity.this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets this activity as its listener. When it reports the result as
        // handled, the base class is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults,
                this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
