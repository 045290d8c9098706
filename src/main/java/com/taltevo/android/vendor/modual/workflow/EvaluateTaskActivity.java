/*
 * Shows the evaluation items of a workflow case, lets the user rate them and posts the ratings.
 * actionActivityForResult opens it to rate a given node and returns RESULT_OK once the post
 * succeeds. actionActivity opens it with the indicator flag set, which is passed to the adapter
 * and hides the submit button. onCreate reads the extras, wires up the views and always asks for
 * the evaluation info, and the callbacks tell the two requests apart by their ids. The
 * isSubmitting flag blocks a second post until submitEnd clears it after success, error or quit.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.workflow.adapter.EvaluateTaskAdapter;
import com.taltevo.android.vendor.modual.workflow.model.FlowEvaluateResultCheck;
import com.taltevo.android.vendor.modual.workflow.rest.GetEvaluateInfoRequest;
import com.taltevo.android.vendor.modual.workflow.rest.PostEvaluateRequest;
import com.taltevo.android.vendor.widget.RatingBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowEvaluateDTO;
import com.taltevo.rest.flow.FlowEvaluateItemStar;
import com.taltevo.rest.flow.FlowEvaluateResultDTO;
import com.taltevo.rest.flow.FlowPostEvaluateCommand;
import com.taltevo.rest.flow.GetEvaluateInfoRestResponse;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务评价
 */
public class EvaluateTaskActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Serves both as the request id of the post and as the default request code given to
     * startActivityForResult.
     */
    public static final int EVALUATE = 1;
    private static final int GET_EVALUATE_INFO = 2;

    /**
     * Intent extra keys; actionActivity also reads several of them from the caller's Bundle, so
     * callers must use the same names there.
     */
    private static final String FLOW_CASE_ID = "flowCaseId";
    private static final String FLOW_NODE_ID = "flowNodeId";
    private static final String USER_ID = "userId";
    private static final String TITLE = "title";
    private static final String MODULE_NAME = "moduleName";
    private static final String CONTENT = "content";
    private static final String CREATE_TIME = "createTime";
    private static final String STATUS = "status";
    private static final String IS_INDICATOR = "isIndicator";

    private View mContainer;
    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mTvSubmit;
    private ListView mListView;

    private EvaluateTaskAdapter mAdapter;
    private ArrayList<FlowEvaluateResultCheck> mData;
    private Context mActivity;

    private long mFlowCaseId;
    private long mFlowNodeId;
    private long mUserId;
    private String mTitle;
    private String mModuleName;
    private String mContent;
    private long mCreateTime;
    private byte mStatus;
    private boolean mIsIndicator;

    public static void actionActivityForResult(Activity activity, Long userId, Long flowCaseId, Long flowNodeId, String title,
                                               String moduleName, String content, Long createTime, Byte status) {
        actionActivityForResult(activity, userId, flowCaseId, flowNodeId, title, moduleName, content, createTime, status, EVALUATE);
    }

    public static void actionActivityForResult(Activity activity, Long userId, Long flowCaseId, Long flowNodeId, String title,
                                               String moduleName, String content, Long createTime, Byte status, int resultCode) {
        // Nothing starts unless both the case id and the node id are present. The boxed values are
        // stored as Serializable extras, and a null one reads back as the -1 default in
        // parseParams.
        if(flowCaseId != null && flowNodeId != null){
            Intent intent = new Intent(activity, EvaluateTaskActivity.class);
            intent.putExtra(USER_ID, userId);
            intent.putExtra(FLOW_CASE_ID, flowCaseId);
            intent.putExtra(FLOW_NODE_ID, flowNodeId);
            intent.putExtra(TITLE, title);
            intent.putExtra(MODULE_NAME, moduleName);
            intent.putExtra(CONTENT, content);
            intent.putExtra(CREATE_TIME, createTime);
            intent.putExtra(STATUS, status);
            activity.startActivityForResult(intent, resultCode);
        }

    }

    /**
     * Indicator-mode entry: no user id or node id is passed, so both read back as -1.
     */
    public static void actionActivity(Context activity, Long flowCaseId, Bundle args) {
        if(flowCaseId != null) {
            Intent intent = new Intent(activity, EvaluateTaskActivity.class);
            intent.putExtra(FLOW_CASE_ID, flowCaseId);
            intent.putExtra(IS_INDICATOR, true);
            if(args != null) {
                intent.putExtra(TITLE, args.getString(TITLE));
                intent.putExtra(MODULE_NAME, args.getString(MODULE_NAME));
                intent.putExtra(CONTENT, args.getString(CONTENT));
                // Bundle.getLong returns 0 when the key is absent, and initData treats a
                // non-positive create time as no time.
                intent.putExtra(CREATE_TIME, args.getLong(CREATE_TIME));
                intent.putExtra(STATUS, args.getByte(STATUS));
            }
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluate_task);
        parseParams();
        init();
    }

    private void parseParams() {
        // Kept as the Context for requests and toasts.
        mActivity = this;
        Intent intent = getIntent();
        mUserId = intent.getLongExtra(USER_ID, -1);
        mFlowCaseId = intent.getLongExtra(FLOW_CASE_ID, -1);
        mFlowNodeId = intent.getLongExtra(FLOW_NODE_ID, -1);
        mTitle = intent.getStringExtra(TITLE);
        mModuleName = intent.getStringExtra(MODULE_NAME);
        mContent = intent.getStringExtra(CONTENT);
        mCreateTime = intent.getLongExtra(CREATE_TIME, -1);
        mStatus = intent.getByteExtra(STATUS, (byte) -1);
        mIsIndicator = intent.getBooleanExtra(IS_INDICATOR, false);
        return;
    }

    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mContainer = findViewById(R.id.container);
        mTvTitle = (TextView) findViewById(R.id.title_tv);
        mTvContent = (TextView) findViewById(R.id.content);
        mTvSubmit = (Button) findViewById(R.id.submit);

        // Submit starts disabled and dimmed; only checkEvaluateNum turns it on.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setAlpha(0.3f);
        mListView = (ListView) findViewById(R.id.listView);

        mData = new ArrayList<FlowEvaluateResultCheck>();
        mAdapter = new EvaluateTaskAdapter(this, mData);
        mListView.setAdapter(mAdapter);
        mAdapter.setStatus(mIsIndicator);
    }

    private void initListener() {
        mTvSubmit.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // The header is hidden only when the title and content are both empty and the create time
        // is not positive. Otherwise the title and content are shown; the create time itself is
        // never displayed.
        if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent) && mCreateTime <=0){
            mContainer.setVisibility(View.GONE);
        }else {
            mTvTitle.setText(mTitle);
            mTvContent.setText(mContent);
        }
        // Runs in both modes, because the item list always comes from the server.
        getEvaluateInfo();
    }

    /**
     * Enables submit only when every item reports isEvaluate; for example, with 3 items and 2
     * rated it stays off. It never turns the button off again, and it does nothing on an empty
     * list.
     */
    public void checkEvaluateNum() {
        if (mData!=null && mData.size()>0){
            int checkNum = 0;
            for(int i=0;i<mData.size();i++) {
                if (mData.get(i).isEvaluate()) {
                    checkNum++;
                }
            }
            if (checkNum==mData.size()){
                mTvSubmit.setEnabled(true);
                mTvSubmit.setAlpha(1f);
            }
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.submit:
                    submit();
                    break;

            }
        }

        private void submit() {
            // A quick check without the lock, then a second check under the lock on this listener,
            // so two fast taps start at most one post.
            if (!isSubmitting) {
                synchronized (this) {
                    if (isSubmitting) {
                        return;
                    }
                    isSubmitting = true;
                }
                // All three ids must have been passed in; any one left at -1 means no post is
                // made.
                if (mUserId != -1 && mFlowCaseId != -1 && mFlowNodeId != -1) {
                    List<FlowEvaluateItemStar> starList = new ArrayList<FlowEvaluateItemStar>();
                    int evaluatedCount = 0;
                    // Rows are read from the ListView's child views, and child i is matched to
                    // mData.get(i). The list does not scroll on its own: it shows every row inside
                    // the screen's scroll view, so each item has its child.
                    for (int i = 0; i < mListView.getChildCount(); i++) {
                        LinearLayout view = (LinearLayout) mListView.getChildAt(i);
                        if (!mIsIndicator) {
                            // Items with the input flag set also have a note field. Such an item
                            // is sent if it has stars or a non-empty trimmed note, so a note with
                            // 0 stars goes out with stat 0.
                            if (mData.get(i).getDto().getInputFlag() != null && mData.get(i).getDto().getInputFlag() == TrueOrFalseFlag.TRUE.getCode()) {
                                EditText etNote = (EditText) view.findViewById(R.id.et_note);
                                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.evaluate_star);
                                String content = etNote.getText().toString().trim();
                                float evaluatedNum = ratingBar.getRating();
                                // The rating is capped at 5 and then cast to byte, which drops the
                                // fraction: 3.5 stars is sent as 3.
                                if (evaluatedNum > 5) {
                                    evaluatedNum = 5;
                                }
                                if (evaluatedNum != 0 || !TextUtils.isEmpty(content)) {
                                    FlowEvaluateItemStar itemStar = new FlowEvaluateItemStar();
                                    itemStar.setItemId(mData.get(i).getDto().getEvaluateItemId());
                                    itemStar.setContent(content);
                                    itemStar.setStat((byte) evaluatedNum);
                                    starList.add(itemStar);
                                    if (evaluatedNum != 0) {
                                        evaluatedCount++;
                                    }

                                }
                            } else {
                                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.evaluate_star);
                                float evaluatedNum = ratingBar.getRating();
                                // Unrated items are left out of the submission
                                if (evaluatedNum != 0) {
                                    FlowEvaluateItemStar itemStar = new FlowEvaluateItemStar();
                                    itemStar.setItemId(mData.get(i).getDto().getEvaluateItemId());
                                    itemStar.setStat((byte) evaluatedNum);
                                    starList.add(itemStar);
                                    if (evaluatedNum != 0) {
                                        evaluatedCount++;
                                    }
                                }
                            }
                        }
                    }
                    // starList is created above, so it is never null here and this call always
                    // posts.
                    flowPostEvaluate(starList);

                }
            }
        }
    };

    /**
     * Read and written from the click listener; it is set under the listener's lock and cleared by
     * submitEnd.
     */
    private boolean isSubmitting = false;

    private void flowPostEvaluate(List<FlowEvaluateItemStar> starList) {
        // A null list only releases the submit flag, without posting anything.
        if (starList == null) {
            submitEnd();
        } else {
            FlowPostEvaluateCommand cmd = new FlowPostEvaluateCommand();
            cmd.setUserId(mUserId);
            cmd.setFlowCaseId(mFlowCaseId);
            cmd.setFlowNodeId(mFlowNodeId);
            cmd.setStars(starList);
            PostEvaluateRequest request = new PostEvaluateRequest(mActivity, cmd);
            // The id lets onRestComplete, onRestError and onRestStateChanged recognise this
            // request as the post.
            request.setId(EVALUATE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }

    private void submitEnd() {
        isSubmitting = false;
    }

    private void getEvaluateInfo(){
        GetFlowCaseDetailByIdCommand cmd =new GetFlowCaseDetailByIdCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        GetEvaluateInfoRequest request = new GetEvaluateInfoRequest(mActivity, cmd);
        request.setId(GET_EVALUATE_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case GET_EVALUATE_INFO:
                // Each result is wrapped in a FlowEvaluateResultCheck and appended to mData. The
                // list is never cleared, so a second reply would add the rows again.
                FlowEvaluateDTO dto = ((GetEvaluateInfoRestResponse)response).getResponse();
                if (dto != null){
                    List<FlowEvaluateResultDTO> list = dto.getResults();
                    if (list != null && list.size()> 0){
                        for (int i = 0; i < list.size(); i++) {
                            FlowEvaluateResultCheck result = new FlowEvaluateResultCheck();
                            result.setDto(list.get(i));
                            mData.add(result);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The submit button's visibility is set only when results came back; with
                        // none, it keeps its visibility from the layout.
                        if (mIsIndicator) {
                            mTvSubmit.setVisibility(View.GONE);
                        } else {
                            mTvSubmit.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            case EVALUATE:
                // On a successful post the progress is hidden, a toast is shown, RESULT_OK is
                // returned and the screen closes; the flag is then released as well.
                hideProgress();
                ToastManager.show(mActivity, "操作成功");
                setResult(RESULT_OK);
                finish();
                submitEnd();

                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed post releases the submit flag; a failed info request just leaves the list
        // empty.
        hideProgress();
        switch (request.getId()) {
            case EVALUATE:
                submitEnd();
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown only while the post runs, and DONE and QUIT both hide it. QUIT also
        // shows a toast and, for the post, releases the submit flag so the user can try again.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case EVALUATE:
                        showProgress();
                        break;

                    default:
                        break;
                }
                break;


            case DONE:
                hideProgress();
                break;

            case QUIT:
                hideProgress();
                ToastManager.show(mActivity, R.string.my_task_submit_quit);
                switch (request.getId()) {
                    case EVALUATE:
                        submitEnd();
                        break;

                }
                break;
        }
    }
}
