/*
 * Runs the screen where a user files a vehicle release request for a parking lot. Loading is a
 * chain of handler requests: the project request (id 5) leads to the lot list (id 2), whose result
 * picks a lot and sends an authority check (id 4); the Progress overlay tracks each stage.
 * Submitting builds the plate from the prefix, the letter and the typed number, then sends the
 * create request (id 1), whose success opens the release records list. The chosen lot,
 * parkingLotDTO, is shared by the title popup, the records button and submit.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.vehiclerelease.adapter.ParkPopupAdapter;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.clearance.CheckAuthorityResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 车辆放行
 */
@Router(value = {"vehiclerelease/create","vehicle-release/index"},
        longParams = {"organizationId", "appId"}, stringParams = {"displayName"})
public class VehicleReleaseActivity extends BaseFragmentActivity implements Progress.Callback {
    private final String TAG = VehicleReleaseActivity.class.getSimpleName();
    // Preference key holding the id of the last lot picked from the title popup; it is read back
    // when the lot list arrives, where 0 means nothing was saved.
    private static final  String PREF_KEY_LOT_PREFERENCE = "parking_lot";

    private TextView tvCarAreaPrefix;
    private TextView tvCarAreaCode;
    private EditText etCarNo;
    private LinearLayout layoutVisitTime;
    private TextView tvVisitTime;
    private EditText etNote;
    private TextView tvLeftnum;
    private SubmitButton submitButton;
    private FrameLayout mRootContainer;
    private LinearLayout mContentContainer;
    private Progress mProgress;
    private TextView mTvTitle;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    private FrameLayout layoutRecord;
    private ParkPopupAdapter mParkPopupAdapter;

    // Currently selected lot, null until a lot list arrives; while null, submit sends id 0 with a
    // null owner and the records screen gets ownerId 0.
    private ParkingLotDTO parkingLotDTO;
    private long organizationId;
    private long appId;

    // Replaced wholesale by each lot-list response; the title click uses it to find the index to
    // highlight in the popup.
    private List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();
    // Used both to show today's date and to parse a picked date; with no time part, a parsed date
    // falls at midnight of that day.
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
    private long communityId = CommunityHelper.getCommunityId();

    // Request ids: 1 create task, 2 list parking lots, 4 check authority, 5 select project
    private VehicleHandler mHandler = new VehicleHandler(this) {
        // Each request is passed to the activity's executeRequest; cancel simply cancels the
        // request.
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        // Left empty: loading feedback comes from onStateChanged instead, which switches the
        // Progress overlay or the dialog by request id.
        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase restResponse) {
            onRequestComplete(request,restResponse);
        }

        // Reacts per request id: id 1 restores the submit button so the user can retry, id 2 shows
        // the error view (whose retry restarts at the project request), and id 4 shows the
        // no-permission message only for error code 505, leaving other codes to the state
        // callbacks.
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            switch (request.getId()){
                case 1:
                    hideProgress();
                    submitButton.updateState(1);
                    break;
                case 2:
                    mProgress.error();
                    break;
                case 4:
                    if(errorCode == 505){
                        mProgress.loadingSuccessButEmpty(-1,
                                "你暂无此停车场放行权限，请联系管理员",null);
                    }
                    break;
            }

            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestForResultCode) {

        }

        // DONE for id 4 is not handled here because onRequestComplete sets the overlay from the
        // returned status; DONE for id 5 calls loadingSuccessButEmpty with code 0 and blank text.
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state){
                case DONE:
                    switch (request.getId()){
                        case 1:
                            hideProgress();
                            submitButton.updateState(1);
                            break;
                        case 2:
                            mProgress.loadingSuccess();
                            break;
                        case 5:
                            mProgress.loadingSuccessButEmpty(0,  "", null);
                            break;
                        default:
                            break;
                    }
                    break;
                case QUIT:
                    switch (request.getId()){
                        case 1:
                            hideProgress();
                            submitButton.updateState(1);
                            break;
                        case 2:
                        case 5:
                        case 4:
                            mProgress.error();
                            break;
                        default:
                            break;
                    }
                    break;
                case RUNNING:
                    switch (request.getId()){
                        case 1:
                            // While the create request runs, the dialog is shown and the button
                            // goes to state 2; DONE, QUIT and onError all put it back to state 1.
                            showProgress("正在操作...");
                            submitButton.updateState(2);
                            break;
                        case 2:
                        case 5:
                        case 4:
                            mProgress.loading();
                            break;
                        default:
                            break;
                    }
                    break;

            }

        }
    };

    // One listener serves every clickable view, dispatching on the view id.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_car_area_prefix:
                    showGridDialog(tvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    showGridDialog(tvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
                case R.id.text_title:
                    // The popup exists only after a non-empty lot list, so title taps before then
                    // do nothing.
                    if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                        Rect frame = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                        // Despite its name, this is the vertical offset: the top of the visible
                        // frame plus the action bar height, minus a small spacing, so the popup
                        // sits just under the toolbar; e.g. 72 + 168 − 8 gives 232 px.
                        int xoff = frame.top + getSupportActionBar().getHeight()
                                - getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
                        // indexOf relies on equals; the highlight is set only when the current lot
                        // is found in the list.
                        if(CollectionUtils.isNotEmpty(parkingLotDTOs) && parkingLotDTOs.indexOf(parkingLotDTO) != -1){
                            mParkPopupAdapter.setHighlight(parkingLotDTOs.indexOf(parkingLotDTO));
                        }
                        mPopupWindow.showAtLocation(mTvTitle, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                                xoff);
                    }
                    break;
                case R.id.layout_time:
                    chooseVisitTime();
                    break;
                case R.id.recharge_record_container:
                    // Same bundle as after a successful create: the applier search type,
                    // caseStatus −1 and the module id, scoped to the current lot.
                    Bundle bundle = new Bundle();
                    bundle.putByte( "searchType", FlowCaseSearchType.APPLIER.getCode());
                    bundle.putByte("caseStatus", (byte) -1);
                    bundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
                    bundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());

                    MyTaskApplyActivity.actionActivity(VehicleReleaseActivity.this,bundle,"放行记录");
                    break;
            }
        }
    };

    // Handles successful responses by request id, driving the load chain forward from projects to
    // lots to the authority check.
    private void onRequestComplete(RestRequestBase request, RestResponseBase restResponse){
        switch (request.getId()){
            case 1: // task created: open the release records
                Bundle bundle = new Bundle();
                bundle.putByte( "searchType", FlowCaseSearchType.APPLIER.getCode());
                bundle.putByte("caseStatus", (byte) -1);
                bundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
                bundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());
                MyTaskApplyActivity.actionActivity(this,bundle,"放行记录");
                break;
            case 2: // parking lots listed: restore the saved lot or take the first one
                // Three outcomes. A saved id matching a listed lot selects it. Otherwise the first
                // lot is selected, but only if no lot is held yet. An empty list shows the plain
                // title and an empty message. When the saved id matches nothing and a lot is
                // already held from an earlier listing, the title stays as it was and no check is
                // sent.
                ListParkingLotsRestResponse response = (ListParkingLotsRestResponse) restResponse;
                parkingLotDTOs = response.getResponse();
                if(CollectionUtils.isNotEmpty(parkingLotDTOs)){
                    // initPopupWindow builds only once, so a later listing (after a different
                    // project) keeps the adapter and list passed the first time.
                    initPopupWindow(parkingLotDTOs);
                    long lotId = Preferences.getLong(this,PREF_KEY_LOT_PREFERENCE,0);
                    if(lotId != 0){
                        for (ParkingLotDTO dto : parkingLotDTOs) {
                            if(dto.getId() == lotId){
                                parkingLotDTO = dto;
                                mTvTitle.setText(parkingLotDTO.getName());
                                Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.CENTER);
                                mTvTitle.setLayoutParams(params);
                                mTvTitle.setVisibility(View.VISIBLE);
                                mHandler.checkAuthority(organizationId,parkingLotDTO.getId(),parkingLotDTO.getOwnerId());
                                // Returning here skips the first-lot fallback below.
                                return;
                            }
                        }
                        if(parkingLotDTO == null){
                            parkingLotDTO = parkingLotDTOs.get(0);
                            mTvTitle.setText(parkingLotDTO.getName());
                            Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.CENTER);
                            mTvTitle.setLayoutParams(params);
                            mTvTitle.setVisibility(View.VISIBLE);
                            mHandler.checkAuthority(organizationId,parkingLotDTO.getId(),parkingLotDTO.getOwnerId());
                        }
                    }else{
                        parkingLotDTO = parkingLotDTOs.get(0);
                        mTvTitle.setText(parkingLotDTO.getName());
                        Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.CENTER);
                        mTvTitle.setLayoutParams(params);
                        mTvTitle.setVisibility(View.VISIBLE);
                        mHandler.checkAuthority(organizationId,parkingLotDTO.getId(),parkingLotDTO.getOwnerId());
                    }
                }else{
                    // With no lots there is nothing to pick, so the compound drawables are dropped
                    // and the plain page title is shown left-aligned.
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    mTvTitle.setText(mActionBarTitle);
                    Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.LEFT);
                    mTvTitle.setLayoutParams(params);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mProgress.loadingSuccessButEmpty(-1,
                            "暂无停车场可进行放行申请",null);
                }

                break;
            case 4: // authority checked
                CheckAuthorityRestResponse authorityRestResponse = (CheckAuthorityRestResponse) restResponse;
                CheckAuthorityResponse checkAuthorityResponse = authorityRestResponse.getResponse();
                if(checkAuthorityResponse != null){
                    // A null status counts as 0, so only a status of exactly 1 marks the form as
                    // loaded; a null response changes nothing here.
                    byte status = checkAuthorityResponse.getStatus() == null ? 0 : checkAuthorityResponse.getStatus();
                    if(status == 1){
                        mProgress.loadingSuccess();
                    }else{
                        mProgress.loadingSuccessButEmpty(-1,
                                "你暂无此停车场放行权限，请联系管理员",null);
                    }
                }
                break;
            case 5: // projects listed: let the user pick one if there are several
                ListUserRelatedProjectByMenuIdRestResponse listUserRelatedProjectByMenuIdRestResponse = (ListUserRelatedProjectByMenuIdRestResponse) restResponse;
                final List<ProjectDTO> projects = listUserRelatedProjectByMenuIdRestResponse.getResponse();
                // A single project goes straight to the lot list; several open a selector, and
                // cancelling it finishes the activity.
                if(CollectionUtils.isNotEmpty(projects)){
                    List<SelectorDialog.Data> dataList = new ArrayList<>();
                    for (ProjectDTO dto : projects){
                        SelectorDialog.Data data = new SelectorDialog.Data();
                        data.id = dto.getProjectId();
                        data.name = dto.getProjectName();
                        data.dataObject = dto;
                        dataList.add(data);
                    }
                    if(projects.size() > 1){
                        new SelectorDialog<>(this, "请选择项目", dataList, new SelectorDialog.OnItemSelectListener<SelectorDialog.Data>() {
                            @Override
                            public void onItemSelect(int position, SelectorDialog.Data data) {
                              ProjectDTO dto = (ProjectDTO) data.dataObject;
                              // Lots are listed with the community owner type and the chosen
                              // project id.
                              mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(),dto.getProjectId());
                            }
                        }, new SelectorDialog.OnCancelSelectListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
                    }else{
                        mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(),projects.get(0).getProjectId());
                    }
                }else{
                    // No related projects: the plain title is shown with a
                    // no-management-permission message instead of the form.
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    mTvTitle.setText(mActionBarTitle);
                    Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.LEFT);
                    mTvTitle.setLayoutParams(params);
                    mProgress.loadingSuccessButEmpty(-1,
                            "你暂无停车场管理权限",null);
                }

                break;
        }
    }

    // The bundle should carry the organizationId and appId longs that loadData reads; missing
    // values default to 0.
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, VehicleReleaseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Order matters: the title is settled before initActionbar copies it, and initView attaches
    // Progress and fills the views before loadData writes into them and starts requests. An empty
    // title falls back to the default.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_release);

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else {
            mActionBarTitle = "车辆放行";
            setTitle(mActionBarTitle);
        }
        initActionbar();
        initView();
        loadData();
    }

    // The built-in title is hidden so the custom text_title view can act as a tappable lot
    // selector; up navigation stays enabled.
    private void initActionbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (!Utils.isNullString(mActionBarTitle)) {
            toolbar.setTitle(mActionBarTitle);
        }
        mTvTitle = (TextView) findViewById(R.id.text_title);
        mTvTitle.setOnClickListener(mMildClickListener);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
    }

    // Binds the form views and their click listeners, presets the visit date to today and starts
    // the overlay in its loading state.
    private void initView(){
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        tvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        tvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        etCarNo = (EditText) findViewById(R.id.et_car_no);
        layoutVisitTime = (LinearLayout) findViewById(R.id.layout_time);
        tvVisitTime = (TextView) findViewById(R.id.tv_visittime);
        etNote = (EditText) findViewById(R.id.et_note);
        tvLeftnum = (TextView) findViewById(R.id.tv_leftnum);
        submitButton = (SubmitButton) findViewById(R.id.btn_submit);
        layoutRecord = (FrameLayout) findViewById(R.id.recharge_record_container);

        layoutVisitTime.setOnClickListener(mMildClickListener);
        layoutRecord.setOnClickListener(mMildClickListener);
        submitButton.setOnClickListener(mMildClickListener);
        tvCarAreaPrefix.setOnClickListener(mMildClickListener);
        tvCarAreaCode.setOnClickListener(mMildClickListener);
        tvVisitTime.setText(sdf.format(new Date()));

        // The note is capped at 200 characters, and the counter below shows getCharacterCount of
        // the text against that 200.
        ValidatorUtil.lengthFilter(this, etNote, 200, "最多输入200字符");

        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLeftnum.setText(getString(R.string.formater_text_limit,
                        String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "200"));
            }
        });

        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();
    }

    // Builds the lot dropdown once; choosing an item saves its id under the preference key,
    // retitles the toolbar, sends an authority check and dismisses the popup.
    private void initPopupWindow(List<ParkingLotDTO> arrayList){
        if (mPopupWindow == null) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(this);
            }
            View view = mInflater.inflate(R.layout.group_list, null);
            ListView lvGroup = (ListView) view.findViewById(R.id.lv_group);
            mParkPopupAdapter = new ParkPopupAdapter(arrayList);
            lvGroup.setAdapter(mParkPopupAdapter);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A background drawable is set, which older PopupWindow versions need before an
            // outside touch can dismiss the popup.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    parkingLotDTO = (ParkingLotDTO) parent.getItemAtPosition(position);
                    Preferences.saveLong(VehicleReleaseActivity.this,PREF_KEY_LOT_PREFERENCE,parkingLotDTO.getId());
                    mTvTitle.setText(parkingLotDTO.getName());
                    Toolbar.LayoutParams  params  =    new Toolbar.LayoutParams(Gravity.CENTER);
                    mTvTitle.setLayoutParams(params);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mHandler.checkAuthority(organizationId,parkingLotDTO.getId(),parkingLotDTO.getOwnerId());
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    // Shows a bottom-anchored dialog with a grid of the given items and writes the tapped item
    // into targetTextView.
    private void showGridDialog(final TextView targetTextView, final String[] items) {
        final Dialog dlg = new Dialog(this, R.style.DataSheet);
        LayoutInflater inflater = mInflater != null ? mInflater : LayoutInflater.from(this);

        GridView gridView = (GridView) inflater.inflate(R.layout.dialog_car_prefix, null);
        // The large minimum width makes the grid span the dialog; each column is one eighth of the
        // screen, e.g. 1080 px gives 135 px columns.
        gridView.setMinimumWidth(10000);
        gridView.setColumnWidth(getResources().getDisplayMetrics().widthPixels / 8);
        gridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                targetTextView.setText(items[position]);
                dlg.dismiss();
            }
        });
        gridView.setAdapter(new ArrayAdapter<String>(VehicleReleaseActivity.this, R.layout.grid_item_car_prefix, items));

        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(gridView);
        dlg.show();
    }

    // Opens a date picker at today. The month is 0-based, so 1 is added before zero-padding. The
    // formatted text is parsed back at midnight and compared with now, so picking today gives a
    // midnight already past and is rejected; only later days are accepted. If parsing fails, the
    // error is logged and the text is still shown.
    private void chooseVisitTime() {
        Calendar ca = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(VehicleReleaseActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year),
                                PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                        try {
                            Date newDate = sdf.parse(date);
                            if(newDate.before(new Date())){
                                ToastManager.showToastShort(VehicleReleaseActivity.this, "预计时间不能小于当前时间");
                                return;
                            }
                        }catch (Exception e){
                            Log.i(TAG,e.toString());
                        }
                        if(!TextUtils.isEmpty(date)){
                            tvVisitTime.setText(date);
                        }
                    }
                }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    // A saved plate is split into character 0 for the prefix, character 1 for the letter and the
    // rest for the number, e.g. seven characters give 1 + 1 + 5.
    private void loadData() {
        String plateNumber = LocalPreferences.getString(this, "pref_key_plate_number", "");
        if(!TextUtils.isEmpty(plateNumber)){
            tvCarAreaPrefix.setText(plateNumber.substring(0, 1));
            tvCarAreaCode.setText(plateNumber.substring(1, 2));
            etCarNo.setText(plateNumber.substring(2, plateNumber.length()));
        }

        Intent intent = getIntent();
        organizationId = intent.getLongExtra("organizationId",0);
        appId = intent.getLongExtra("appId", 0);
        // Starts the load chain with the project request; every retry callback repeats this call.
        mHandler.selectProject(organizationId,appId);
    }

    // onResume also runs right after onCreate, so the number part restored by loadData is cleared
    // while the prefix and letter stay.
    @Override
    protected void onResume() {
        super.onResume();
        if(etCarNo != null){
            etCarNo.setText("");
        }
        if(etNote != null){
            etNote.setText("");
        }
    }

    // Requires a typed number and a note. The plate is prefix + letter + number, e.g. P, A and
    // "12345" give "PA12345", and the visit time is the displayed date converted by DateUtils into
    // epoch milliseconds.
    private void submit() {
        String carNo = etCarNo.getText().toString().trim();
        if(TextUtils.isEmpty(carNo)){
            ToastManager.showToastShort(VehicleReleaseActivity.this, "车牌号不能为空");
            return;
        }
        carNo = tvCarAreaPrefix.getText().toString() + tvCarAreaCode.getText().toString() + carNo;
        String desc = etNote.getText().toString().trim();
        if(TextUtils.isEmpty(desc)){
            ToastManager.showToastShort(VehicleReleaseActivity.this, "请描述来访人信息");
        }else{
            // The dialog is shown here before the request exists; the RUNNING state of id 1 then
            // shows it again with its own text.
            showProgress();
            Date date = DateUtils.changeStringToDate(tvVisitTime.getText().toString());
            long estimateTime = date.getTime();
            mHandler.createNewTask(parkingLotDTO == null ? 0 : parkingLotDTO.getId(),parkingLotDTO == null ? null : parkingLotDTO.getOwnerId(),carNo,
                    estimateTime,desc,organizationId);
        }
    }

    // Every overlay retry, whether after empty, error or blocked network, restarts from the
    // project request rather than from the failed step.
    @Override
    public void todoAfterEmpty() {
         mHandler.selectProject(organizationId,appId);
    }

    @Override
    public void todoAfterError() {
        mHandler.selectProject(organizationId,appId);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.selectProject(organizationId,appId);
    }
}
