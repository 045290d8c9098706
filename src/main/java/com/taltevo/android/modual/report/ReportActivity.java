/*
 * Report screen: a signed-in user picks a report category from a fixed string list, types details,
 * and submits a FeedbackCommand through FeedbackRequest. The actionActivity starters put feedback
 * type, target type, target id and optional targetParam and subject into the intent. onCreate then
 * reads them, binds views, fills the list and attaches listeners, in that order. Tapping a row
 * moves the check icon and sets contentCategory. Confirm builds the command from the intent
 * values, the cached user's first phone and the typed text. The REST callbacks switch the submit
 * button's state and, on a 200 response, show a dialog whose OK button closes the screen.
 */
package com.taltevo.android.modual.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.FeedbackRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.ListInScrollSupporter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FeedbackCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

/**
 * 页面：举报页面
 * 名称：{@link com.taltevo.android.R.layout#activity_report}
 */
public class ReportActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * {@link FeedbackCommand#setFeedbackType(Byte)}
     */
    private static final String KEY_FEEDBACK_TYPE = "feedback_type";
    /**
     * {@link FeedbackCommand#setTargetId(Long)}
     */
    private static final String KEY_TARGET_ID = "target_id";

    /**
     * {@link FeedbackCommand#setTargetType(Byte)}
     */
    private static final String KEY_TARGET_TYPE = "target_type";

    /**
     * {@link FeedbackCommand#setTargetParam(String)}
     */
    private static final String KEY_TARGET_PARAM = "targetParam";

    /**
     * {@link FeedbackCommand#setSubject(String)}
     */
    private static final String KEY_SUBJECT = "subject";

    /**
     * 举报项目的listview控件
     */
    private ListView mListView;

    /**
     * 举报内容的编辑框
     */
    private CleanableEditText mEditText;

    /**
     * 固定提示语的控件
     */
    private TextView tvDesc;

    /**
     * 举报项目的字符串数组
     */
    private String[] mReportItem;

    /**
     * 确定按钮
     */
    private SubmitTextView mButton;

    /**
     * 自定义Listview.Adapter
     */
    private ReportListAdapter mAdapter;

    /**
     * 举报目标的id
     */
    private long postId;


    /**
     * 举报内容的类型，见{@link ReportConstant}
     */
    private int contentCategory;


    /**
     * Read from intent extras in parseArgument, defaulting to 0 when absent, and copied into the
     * command unchanged.
     */
    private Byte feedbackType;
    private Byte targetType;


    /**
     * @see FeedbackCommand#setTargetParam(String)
     */
    private String targetParam;
    /**
     * @see FeedbackCommand#setSubject(String)
     */
    private String subject;


    /**
     * Router调用：report/detail
     * @param context
     * @param bundle  包含不定数据(key-value)
     */
    @Router(value = "report/detail", byteParams = {"feedback_type", "target_type"}, longParams = "target_id")
    public static void actionActivity(Context context, Bundle bundle) {

        // Starts the screen only when AccessController.verify passes for Access.AUTH. The context
        // is cast to Activity, so a non-Activity context throws ClassCastException. The
        // annotation's parameter names match KEY_FEEDBACK_TYPE, KEY_TARGET_TYPE and KEY_TARGET_ID,
        // which parseArgument reads.
        if(AccessController.verify((Activity) context, Access.AUTH)) {
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 原生调用
     * @param context
     * @param feedbackType {@link ReportConstant}
     * @param targetType {@link ReportConstant}
     * @param postId target Id
     */
    public static void actionActivity(Context context, Byte feedbackType, Byte targetType, long postId) {
        // Unlike the router entry, this starter and the next one start the screen without an
        // access check.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_FEEDBACK_TYPE, feedbackType);
        intent.putExtra(KEY_TARGET_TYPE, targetType);
        intent.putExtra(KEY_TARGET_ID, postId);
        context.startActivity(intent);
    }

    /**
     * 原生调用
     * @param context
     * @param feedbackType {@link ReportConstant}
     * @param targetType   {@link ReportConstant}
     * @param targetId     target Id
     * @param targetParam  {@link FeedbackCommand#setTargetParam(String)}
     * @param subject      {@link FeedbackCommand#setSubject(String)}
     */
    public static  void actionActivity(Context context, Byte feedbackType, Byte targetType, long targetId, String targetParam, String subject) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_FEEDBACK_TYPE, feedbackType);
        intent.putExtra(KEY_TARGET_TYPE, targetType);
        intent.putExtra(KEY_TARGET_ID, targetId);
        // Optional values; parseArgument gets null when they were never put.
        intent.putExtra(KEY_TARGET_PARAM, targetParam);
        intent.putExtra(KEY_SUBJECT, subject);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Order matters: initViews must find mListView before initData sets its adapter, and the
        // listeners are attached only after the list is filled.
        parseArgument();
        initViews();
        initData();
        initListener();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        feedbackType = intent.getByteExtra(KEY_FEEDBACK_TYPE, (byte)0);
        targetType = intent.getByteExtra(KEY_TARGET_TYPE, (byte)0);
        // A missing target id reads as 0, and the submit handler then leaves the command's target
        // id unset.
        postId = intent.getLongExtra(KEY_TARGET_ID, 0L);
        targetParam = intent.getStringExtra(KEY_TARGET_PARAM);
        subject = intent.getStringExtra(KEY_SUBJECT);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        this.mListView = (ListView) findViewById(R.id.report_lv);
        this.mEditText = (CleanableEditText) findViewById(R.id.report_et_content);
        this.mButton = (SubmitTextView) findViewById(R.id.report_button_confirm);
        this.tvDesc = (TextView) findViewById(R.id.textView1);
        // The notice text is formatted with the flavor string resource.
        this.tvDesc.setText(getString(R.string.report_notice, getString(R.string.flavor_vi)));

    }

    /**
     * 初始化数据并加载到控件中显示
     */
    private void initData() {
        // The report_item string array decides both the rows shown and the length used by the
        // click handler's loop.
        mReportItem = getResources().getStringArray(R.array.report_item);
        mAdapter = new ReportListAdapter(this, mReportItem);
        mListView.setAdapter(mAdapter);
        // Called after setAdapter so the list's height is set from its populated rows.
        ListInScrollSupporter.setListViewHeightBasedOnChildren(mListView);
    }

    /**
     * 初始化控件的监听器(点击事件监听器)
     */
    private void initListener() {
        // 举报项目的监听器
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        // 确定按键的监听器
        mButton.setOnClickListener(mMildClickListener);
    }

    /**
     * 添加防重复点击，举报项目的监听器
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImageView selectItemIv;
            // getChildAt indexes the ListView's current child views, so this loop relies on a
            // child view existing for every entry of mReportItem. Only the tapped row's icon is
            // made visible.
            for (int i = 0; i < mReportItem.length; i++) {
                selectItemIv = (ImageView) mListView.getChildAt(i).findViewById(R.id.select_item_iv);
                if (i == position) {
					selectItemIv.setVisibility(View.VISIBLE);
				} else {
					selectItemIv.setVisibility(View.INVISIBLE);
				}
            }
            // Positions 0 to 4 map to categories 11 to 15; any other position, such as 5, maps to
            // CONTENT_CATEGORY_OTHERS (0). If no row is tapped, contentCategory keeps its default
            // of 0, which is also OTHERS.
            switch (position) {
			case 0:
				contentCategory = ReportConstant.CONTENT_CATEGORY_SENSITIVE_INFO;
				break;
			case 1:
				contentCategory = ReportConstant.CONTENT_CATEGORY_COPYRIGHT;
				break;
			case 2:
				contentCategory = ReportConstant.CONTENT_CATEGORY_VIO_POR;
				break;
			case 3:
				contentCategory = ReportConstant.CONTENT_CATEGORY_DEFRAUD;
				break;
			case 4:
				contentCategory = ReportConstant.CONTENT_CATEGORY_HARASS;
				break;
			default:
				contentCategory = ReportConstant.CONTENT_CATEGORY_OTHERS;
				break;
			}
        }
    };

    /**
     * 举报功能：防重复点击的按钮监听器
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Only the confirm button is handled; any other id does nothing.
            switch (v.getId()) {
            case R.id.report_button_confirm:
                FeedbackCommand command = new FeedbackCommand();
                command.setFeedbackType(feedbackType);
                // A postId of 0 means no target, so setTargetId is skipped.
                if(0 != postId)
                    command.setTargetId(postId);
                command.setTargetType(targetType);
                // targetParam and subject are only sent when Utils.isNullString does not hold for
                // them.
                if(!Utils.isNullString(targetParam))
                    command.setTargetParam(targetParam);

                UserInfo userInfo = UserCacheSupport.get(ReportActivity.this);
                // The contact is the first phone of the cached user; with no user or no phones, no
                // contact is set.
                if(userInfo != null && userInfo.getPhones() != null && userInfo.getPhones().size() > 0){
                    List<String> contacts = userInfo.getPhones();
                    command.setContact(contacts.get(0));
                }
                // The int category is widened to long, because the command's setter takes a long
                // value.
                command.setContentCategory((long) contentCategory);

                if(!Utils.isNullString(subject))
                    command.setSubject(subject);
                // The typed text is sent as is, even when it is empty.
                command.setContent(mEditText.getText().toString());

                FeedbackRequest feedbackRequest = new FeedbackRequest(ReportActivity.this, command);
                // Registering this activity as the callback routes the complete, error and state
                // events below to it.
                feedbackRequest.setRestCallback(ReportActivity.this);

                executeRequest(feedbackRequest.call());
                break;
            default:
                break;
            }
        }
    };

    /***************************************************************************************************************
     * REST 相关回调
     **************************************************************************************************************/

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The button goes back to state 1 on every completion. The success dialog appears only for
        // a non-null request with error code 200, and its OK button finishes the activity.
        mButton.updateState(1);
        if(request != null && response.getErrorCode() == 200){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.report_dialog_content, getString(R.string.flavor_vi)))
                    // 服务端提示：成功
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                            finish();
                        }

                    }).show();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Puts the button back into state 1 and returns false.
        mButton.updateState(1);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Drives the button: state 2 while the request runs, and state 1 once it is done or quits,
        // the same state the other two callbacks set.
        if(request != null){
            switch (state) {
                case RUNNING:
                    mButton.updateState(2);
                    break;
                case DONE:
                case QUIT:
                    mButton.updateState(1);
                    break;
                default:
                    // do nothing
                    break;

            }
        }
    }

}
