/*
 * Collects the resident's real name for an apartment that was picked earlier and submits an
 * address claim for it. actionActivity packs the community, building and apartment into the
 * intent. onCreate unpacks them, builds the views and wires the listeners. While the user types,
 * the submit button's state follows the trimmed name. The claim's result comes back through the
 * RestCallback methods. KeyboardHeightProvider reports keyboard height changes, and the content
 * view is resized to match. The screen closes itself after a successful claim or when an
 * AuthFinishEvent is delivered.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.rest.address.ClaimAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightObserver;
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightProvider;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ClaimAddressCommand;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthBuildingActivity extends BaseFragmentActivity implements RestCallback, KeyboardHeightObserver {

    /**
     * Shared by actionActivity, which writes these extras, and parseData, which reads them back.
     */
    public static final String KEY_BUILDING_ID = "buildingId";
    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_BUILDING_NAME = "buildingName";
    public static final String KEY_APARTMENT_NAME= "apartmentName";

    public FrameLayout layoutToolbar;
    public View statusBarBg;
    public KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Coordinates of the last ACTION_DOWN, kept so that ACTION_MOVE events can be measured against
     * touchSlop.
     */
    public float x = 0, y = 0;
    public int touchSlop;

    public Long buildingId;
    public Long communityId;

    public String buildingName;
    public String apartmentName;

    public TextView tvBuilding;
    public EditText editTextName;
    public SubmitButton btnSubmit;

    /**
     * Null ids are left out of the intent, so parseData keeps them null rather than reading 0.
     * Both names are always put, even when null.
     */
    public static void actionActivity(Context context, Long communityId, Long building, String buildingName, String apartmentName) {
        Intent intent = new Intent(context, AuthBuildingActivity.class);
        if (communityId != null)
            intent.putExtra(KEY_COMMUNITY_ID, communityId);
        if (building != null)
            intent.putExtra(KEY_BUILDING_ID, building);
        intent.putExtra(KEY_BUILDING_NAME, buildingName);
        intent.putExtra(KEY_APARTMENT_NAME, apartmentName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_building);

        // parseData must run first because initView puts buildingName and apartmentName on screen.
        // setListener must come after initView because it uses btnSubmit and editTextName.
        parseData();
        initView();
        setListener();
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token is used, so the keyboard is hidden whichever view has
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initView() {
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        StatusBarCompat.translucentStatusBar(this, true);

        layoutToolbar = findViewById(R.id.layout_toolbar);
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        // The status bar is translucent, so this view is sized to the status bar height to fill
        // the strip the layout would otherwise draw under.
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);

        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");

        tvBuilding = findViewById(R.id.tv_building);
        // The text always contains the slash, so the building check in updateBtnSubmitState always
        // sees non-empty text. A null name is shown as the word null by Java string concatenation.
        tvBuilding.setText(buildingName + "/" + apartmentName);

        editTextName = findViewById(R.id.name_edit_text);

        btnSubmit = findViewById(R.id.btn_submit);
        // The button starts in state 0. This is the same state updateBtnSubmitState picks while
        // the name is empty.
        btnSubmit.updateState(0);
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        if (intent.hasExtra(KEY_COMMUNITY_ID))
            communityId = intent.getLongExtra(KEY_COMMUNITY_ID, 0);
        if (intent.hasExtra(KEY_BUILDING_ID))
            buildingId = intent.getLongExtra(KEY_BUILDING_ID, 0);
        buildingName = intent.getStringExtra(KEY_BUILDING_NAME);
        apartmentName = intent.getStringExtra(KEY_APARTMENT_NAME);
    }

    private void setListener() {
        // The provider's lifecycle is spread over several callbacks. It is started in
        // onWindowFocusChanged, observed only between onResume and onPause, and closed in
        // onDestroy.
        keyboardHeightProvider = new KeyboardHeightProvider(this);

        btnSubmit.setOnClickListener(mildClickListener);
        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is checked again after every edit, including deletions, so it
                // switches back to 0 when the field is cleared.
                updateBtnSubmitState();
            }
        });
        // Limits the name to 32 characters and gives the tip text to show when the limit is
        // passed.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editTextName, 32, "不超过32个字");
    }

    private void updateBtnSubmitState() {
        // Both texts are trimmed first, so a name made only of spaces counts as empty and leaves
        // the button in state 0.
        if (
                (tvBuilding.getText() != null && !TextUtils.isEmpty(tvBuilding.getText().toString().trim()))
                &&
                (editTextName.getText() != null && !TextUtils.isEmpty(editTextName.getText().toString().trim()))) {
            btnSubmit.updateState(1);
        } else
            btnSubmit.updateState(0);
    }

    /**
     * The keyboard is hidden before the click is routed by view id. Only btn_submit has an action.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            //隐藏软键盘
            hideSoftKeyBoard();

            final int clickedViewId = v.getId();
            if (clickedViewId == R.id.btn_submit) {
                claimAddress();
            }
        }
    };

    /**
     * The ids and names come from the intent extras. The entered name is trimmed, as in
     * updateBtnSubmitState. The request reports back to this activity's RestCallback methods.
     */
    public void claimAddress(){
        ClaimAddressCommand claimAddressCommand = new ClaimAddressCommand();
        claimAddressCommand.setCommunityId(communityId);
        claimAddressCommand.setBuildingName(buildingName);
        claimAddressCommand.setApartmentName(apartmentName);
        claimAddressCommand.setBuildingId(buildingId);
        claimAddressCommand.setMemberRealName(editTextName.getText().toString().trim());
        ClaimAddressRequest claimAddressRequest = new ClaimAddressRequest(this, claimAddressCommand);
        claimAddressRequest.setRestCallback(this);
        executeRequest(claimAddressRequest.call());
    }

    /**
     * Example: with touchSlop 8, a down at (100,200) followed by a move to (100,209) gives dy 9 ≥
     * 8, so the keyboard is hidden. The event always goes on to super, so normal touch handling is
     * not blocked.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = event.getX();
                float offsetY = event.getY();
                if (Math.abs(offsetX - x) >= touchSlop || Math.abs(offsetY - y) >= touchSlop) {
                    hideSoftKeyBoard();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 or less sets the content height to the bottom of the visible frame and
        // clears focus from the name field after 50 ms. A positive height is subtracted instead.
        // For example, a bottom of 1920 and a keyboard height of 800 give a content height of
        // 1120.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        View view = findViewById(android.R.id.content);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (height <= 0) {
            layoutParams.height = rect.bottom;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editTextName.clearFocus();
                }
            }, 50);
        } else {
            layoutParams.height = rect.bottom - height;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching in onPause stops keyboard changes from resizing a screen that is not in the
        // foreground.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The provider is started only once the window has focus, and this happens again each time
        // focus returns.
        if (hasFocus) {
            keyboardHeightProvider.start();
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every path that closes the screen, including the success path
        // and the finish event.
        hideSoftKeyBoard();
        super.finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideSoftKeyBoard();

        // On success the screen hides the keyboard, starts the sync, opens the verifying screen
        // with false and then closes itself.
        DataSync.startService(this, 2);//提交完成地址后重新同步地址
        AuthAddressVerifyingActivity.actionActivity(this, false);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only codes 10007 and 10006 show a top tip and return true. Any other code returns false.
        hideProgress();
        //errorCode == 10007：地址认证审核中
        if(errorCode == 10007){
            showTopTip(getString(R.string.auth_address_waiting));
            return true;
        }

        //errorCode == 10006：地址已认证
        if(errorCode == 10006){
            showTopTip(getString(R.string.auth_address_active));
            return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress dialog and sets button state 2. DONE and QUIT both restore
        // state 1, whatever the outcome, so the user can submit again.
        switch (state) {
            case RUNNING:
                showProgress("提交中");
                btnSubmit.updateState(2);
                break;
            case DONE:
            case QUIT:
                hideProgress();
                btnSubmit.updateState(1);
                break;
            default:
                break;
        }
    }

    /**
     * A null event is ignored. The isFinishing check stops finish from being called on a screen
     * that is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent authFinishEvent) {
        if (authFinishEvent == null)
            return;
        if (!isFinishing())
            finish();
    }
}
