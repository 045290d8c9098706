/*
 * Puts a floating action button into the given layout and, when it is tapped, either starts the
 * only available forum service straight away or shows a popup list of services anchored near the
 * button. The list of service types comes from the shared ActionsMenuInstance when it already
 * holds entries; otherwise the constructor sends a request through a PostHandler, whose requests
 * the fragment executes. The response builds the menu and fills the shared cache. Choosing a
 * service forwards to its service URI when one is set, or else opens the topic, vote or activity
 * editor for its type code. The popup is built on first show and dims the window while it is open.
 */
package com.taltevo.android.forum.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.NewTopicActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.ForumServiceType;
import com.taltevo.rest.forum.ForumServiceTypeDTO;
import com.taltevo.rest.forum.ListForumServiceTypesResponse;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;
import com.taltevo.rest.ui.user.ActivityLocationScope;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ActionsMenuHelper {

    /**
     * Supplies the Activity context and executes every request the handler issues, so it must be
     * attached when the constructor runs.
     */
    public BaseFragment mFragment;
    public Activity mContext;
    public ViewGroup mRootLayout;
    /**
     * Forum entry id given to the service-type request and passed on to each editor, separate from
     * the forum id kept in ActionsMenuInstance.
     */
    public Long mForumEntryId = 0l;
    /**
     * Tag passed unchanged to each editor; stays empty unless a caller assigns it.
     */
    public String mTag = "";

    public ImageButton mBtnAction;
    /**
     * Shared cache of service types; it is read on every button tap, so a later update to the
     * cache changes what a tap does.
     */
    public ActionsMenuInstance mMenuInstance;

    public PostHandler mHandler;

    /**
     * Null until the first showPopWindow call, and set back to null by initFloatingMenu so that a
     * rebuilt list gets a fresh popup.
     */
    public PopupWindow mPopupWindow;
    /**
     * Inflated list layout that becomes the popup content; it is only set when initFloatingMenu
     * receives a non-empty list.
     */
    public View rvViewLayout;
    /**
     * Set once, when the popup is first built; item and footer clicks are ignored while it is
     * null.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Icon table indexed by position; bindData only uses indices 1 to 4, and repair and advice
     * share index 4.
     */
    public static int [] categoryResourceId = new int [] {
            R.drawable.forum_type_all_icon,
            R.drawable.forum_type_topic_icon,
            R.drawable.forum_type_activity_icon,
            R.drawable.forum_type_vote_icon,
            R.drawable.forum_type_article_icon,
            R.drawable.forum_type_article_icon
    };

    /**
     * The call order matters: init creates mBtnAction before initFloatingMenu changes its
     * visibility, and initHandler creates mHandler before listForumServiceTypesReq uses it.
     */
    public ActionsMenuHelper(BaseFragment fragment, ViewGroup layout, long forumId) {
        mFragment = fragment;
        mRootLayout = layout;
        mContext = fragment.getActivity();
        mForumEntryId = forumId;
        init();
        initHandler();

        mMenuInstance = ActionsMenuInstance.getInstance();

        // A non-empty cache builds the menu at once with no network call; a null or empty cache
        // sends the request instead, and the menu is built when the response arrives.
        if (!CollectionUtils.isEmpty(mMenuInstance.getServiceTypeDTOS())) {
            initFloatingMenu(mMenuInstance.getServiceTypeDTOS());
        }else{
            listForumServiceTypesReq();
        }
    }

    private void init() {
        // The button layout is inflated without a parent and then added to the root layout, so it
        // takes its layout params from mRootLayout.
        View view = LayoutInflater.from(mRootLayout.getContext()).inflate(R.layout.btn_info_flow_menu, null);
        mBtnAction = (ImageButton) view.findViewById(R.id.btn_actions_menu);
        //设置按钮的背景
        mRootLayout.addView(view);
        // The same circle drawable is tinted twice, with the theme color for the normal state and
        // the pressed theme color for the pressed state.
        Drawable nomalDrawable = TintUtils.tintDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.service_square_edit_btn_circle_normal),
                ContextCompat.getColor(mContext, R.color.sdk_color_theme));
        nomalDrawable.setBounds(0,0,nomalDrawable.getMinimumWidth(),nomalDrawable.getMinimumHeight());
        Drawable pressedDrawable = TintUtils.tintDrawable(
                ContextCompat.getDrawable(mContext,R.drawable.service_square_edit_btn_circle_normal),
                ContextCompat.getColor(mContext, R.color.sdk_color_theme_pressed));
        pressedDrawable.setBounds(0,0,pressedDrawable.getMinimumWidth(),pressedDrawable.getMinimumHeight());
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state is added before the empty state set because StateListDrawable uses the
        // first match, and an empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[]{}, nomalDrawable);
        mBtnAction.setBackgroundDrawable(drawable);
        mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty cache makes the tap do nothing; more than one entry opens the
                // popup list.
                if(!CollectionUtils.isEmpty(mMenuInstance.getServiceTypeDTOS())){
                    // With exactly one service, the dispatch runs straight away, and no popup is
                    // shown.
                    if(mMenuInstance.getServiceTypeDTOS().size() == 1){
                            actionActivity(mMenuInstance.getServiceTypeDTOS().get(0));
                    } else {
                        showPopWindow();
                    }
                }
            }
        });


    }

    /**
     * A non-empty service URI takes priority over the type code; otherwise an unknown code
     * returns, and known types without a case below, such as repair and advice, do nothing here.
     */
    private void actionActivity(ForumServiceTypeDTO forumServiceType){
        if (!Utils.isNullString(forumServiceType.getServiceUri())) {
            ModuleDispatchingController.forward(mContext, null, forumServiceType.getServiceUri());
        } else {
            ForumServiceType type = ForumServiceType.fromCode(forumServiceType.getServiceType());
            if (type == null) {
                return;
            }

            // Reads the forum id from the shared instance, where it starts at 0, not from
            // mForumEntryId, which each editor also receives as a separate argument.
            Long forumId = ActionsMenuInstance.getInstance().getForumId();
            switch (type) {
                case TOPIC:
                    NewTopicActivity.actionActivity(mContext, PostCategory.GENERAL,
                            forumId, ForumConstant.DEFAULT_FORUM, mTag,mForumEntryId,
                            ForumModuleType.FORUM.getCode());
                    break;
                case POLL:
                    PostEditorActivity.actionActivity(mContext, PostCategory.VOTE,
                            forumId, ForumConstant.DEFAULT_FORUM, mTag,mForumEntryId,
                            ForumModuleType.FORUM.getCode());
                    break;
                case ACTIVITY:
                    AddActivityActivity.actionActivity(mContext,

                            ActivityLocationScope.NEARBY.getCode(),
                            false, 0L, forumId, mTag,mForumEntryId, ForumModuleType.FORUM.getCode());
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 初始化浮动菜单
     */
    private void initFloatingMenu(List<ForumServiceTypeDTO> forumServiceTypeDTOS) {
        // An empty or null list hides the action button so no empty menu can be opened; any other
        // list shows it and rebuilds the list view.
        if (CollectionUtils.isEmpty(forumServiceTypeDTOS)) {
            mBtnAction.setVisibility(View.GONE);
            return;
        }else {
            mBtnAction.setVisibility(View.VISIBLE);
        }

        mPopupWindow = null;
        rvViewLayout = LayoutInflater.from(mContext).inflate(R.layout.rv_info_flow_menu, null);
        RecyclerView rvViewPage = (RecyclerView) rvViewLayout.findViewById(R.id.rv_actions_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvViewPage.setLayoutManager(linearLayoutManager);
        MyAdapter myAdapter = new MyAdapter(forumServiceTypeDTOS);
        rvViewPage.setAdapter(myAdapter);
    }


    /**
     * Shows one row per service type, followed by one extra footer row, so 3 services give 4 rows:
     * positions 0 to 2 are items and position 3 is the footer.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public static final int TYPE_ITEM = 0;
        public static final int TYPE_FOOTER = 1;

        public List<ForumServiceTypeDTO> forumServiceTypeDTOS;

        public MyAdapter(List<ForumServiceTypeDTO> forumServiceTypeDTOS) {
           this.forumServiceTypeDTOS = forumServiceTypeDTOS;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, so no footer row is shown either.
            if (forumServiceTypeDTOS != null) {
                return forumServiceTypeDTOS.size() + 1;
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // 最后一个item设置为footerView
            if (position + 1 == getItemCount()) {
                // Only the last position is the footer; every earlier position maps directly to an
                // index in forumServiceTypeDTOS.
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            // Footer rows have no data to bind; only item holders read from the list.
            if (viewHolder instanceof ViewHolder) {
                ForumServiceTypeDTO forumServiceType = forumServiceTypeDTOS.get(i);
                ((ViewHolder) viewHolder).bindData(forumServiceType);
            } else if (viewHolder instanceof FooterViewHolder) {

            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_ITEM:
                    View rvPageItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_actions_menu_item, viewGroup, false);
                     holder = new ViewHolder(rvPageItem);
                    break;
                case TYPE_FOOTER:
                    View footerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_actions_menu_item_footer, viewGroup, false);
                    holder = new FooterViewHolder(footerView);
                    break;
            }
            return holder;
        }

        /**
         * An item row's adapter position equals its index in the service list, because the footer
         * always comes last.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            public TextView tvContent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvContent = (TextView) itemView.findViewById(R.id.tv_item_action_menu);
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The listener uses this position to look up the cached list, not this
                            // adapter's list; the two hold the same entries when the list came
                            // from a response.
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }

                    }
                });
            }

            /**
             * Type codes that fromCode cannot resolve, and resolved types without a case below,
             * leave the row's text and icon unchanged.
             */
            private void bindData(ForumServiceTypeDTO forumServiceType) {
                ForumServiceType type = ForumServiceType.fromCode(forumServiceType.getServiceType());
                if (type == null) {
                    return;
                }
                switch (type){
                    case TOPIC:
                        setTextview(tvContent,R.string.menu_new_topic,categoryResourceId[1]);
                        break;
                    case ACTIVITY:
                        setTextview(tvContent,R.string.menu_new_activity,categoryResourceId[2]);
                        break;
                    case POLL:
                        setTextview(tvContent,R.string.menu_new_vote,categoryResourceId[3]);
                        break;
                    case PM_TASK_REPAIR:
                        setTextview(tvContent,R.string.menu_new_property_repair,categoryResourceId[4]);
                        break;
                    case PM_TASK_ADVICE:
                        setTextview(tvContent,R.string.menu_new_advice,categoryResourceId[4]);
                        break;
                }
            }
        }

        /**
         * The footer row only closes the popup, through onItemFooterClick.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemFooterClick();
                        }
                    }
                });
            }
        }

        /**
         * Sets the title and puts the icon at the start of the text, using the drawable's minimum
         * size as its bounds.
         */
        private void setTextview(TextView textView,int title,int cateId) {
            textView.setText(mContext.getString(title));
            Drawable drawable= mContext.getResources().getDrawable(cateId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 初始化PostHandler
     */
    private void initHandler() {
        // Progress, result-request, cancel and error callbacks are left empty; returning false
        // from onError leaves error handling to PostHandler.
        mHandler = new PostHandler(this.mContext) {

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                if (response == null) {
                    return;
                }

                // Only the response to request id 11 is handled here; any other request completing
                // through this handler is ignored.
                if (request.getId() == 11) {
                    ListForumServiceTypesRestResponse restResponse = (ListForumServiceTypesRestResponse) response;
                    final ListForumServiceTypesResponse listForumServiceTypesResponse = restResponse.getResponse();
                    if (listForumServiceTypesResponse != null) {
                        // initFloatingMenu runs even for an empty list so the button is hidden,
                        // but the cache is only overwritten with a non-empty list, so an empty
                        // answer keeps any earlier entries.
                        initFloatingMenu(listForumServiceTypesResponse.getDtos());
                        if(!CollectionUtils.isEmpty(listForumServiceTypesResponse.getDtos())){
                            mMenuInstance.setServiceTypeDTOS(listForumServiceTypesResponse.getDtos());
                        }
                    }
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }


            @Override
            public void call(Request request) {
                // Every request goes through the fragment, so it runs under the fragment's request
                // handling.
                mFragment.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String message) {
                return false;
            }
        };
    }

    public void listForumServiceTypesReq() {
        // Public, so it can be called again to refresh; the response rebuilds the menu and may
        // replace the cached list.
        mHandler.listForumServiceTypesReq(mForumEntryId);
    }


    /**
     * 建立PopWindow
     * */
    private void showPopWindow() {
        //设置contentView
        if (mPopupWindow == null) {
            // The popup, its dismiss listener and its item listener are created only once; later
            // taps reuse them and only recompute the position.
            mPopupWindow = new PopupWindow( rvViewLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dialog_actions_menu_item_width));
            // A fully transparent background, so only the list layout itself is visible.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置PopupWindow背景
            mPopupWindow.setFocusable(true);//设置可以获得焦点
            mPopupWindow.setOutsideTouchable(true);//设置点击外部可以关闭PopupWindow
            mPopupWindow.update();
            //关闭时恢复背景透明度
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity and removes the dim however the popup closes,
                    // including an outside tap or the footer row.
                    backgroundAlpha(1f);
                }
            });
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Closes the popup after starting the chosen service.
                    actionActivity(mMenuInstance.getServiceTypeDTOS().get(position));
                    mPopupWindow.dismiss();
                }

                @Override
                public void onItemFooterClick() {
                    mPopupWindow.dismiss();
                }
            });

        }
        // The position is recomputed on every show because the button may have moved since the
        // last one.
        int[] screen = calculatePopWindowPos(mBtnAction, rvViewLayout);
        mPopupWindow.showAtLocation(mBtnAction, Gravity.TOP | Gravity.START,
                screen[0], screen[1]);
        // Dims the window behind the popup; the dismiss listener undoes it.
        backgroundAlpha(0.5f);//设置屏幕透明度
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float value) {
        // A value of 1 restores full opacity and clears FLAG_DIM_BEHIND; any other value sets that
        // alpha and adds the flag.
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = value;
        mContext.getWindow().setAttributes(layoutParams);
        if (value == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Returns the popup's top-left screen coordinates; with Gravity TOP|START in showAtLocation
     * they act as absolute screen x and y, and the popup is always right-aligned to the screen
     * edge.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        final int screenWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // With that example, y = 1700 - 400 + 150/10*9 = 1435, so the popup covers the top 90
            // percent of the button; x is moved left by a tenth of the button's width.
            windowPos[0] = screenWidth - windowWidth - anchorView.getMeasuredWidth()/10;
            windowPos[1] = anchorLoc[1] - windowHeight+anchorView.getMeasuredHeight()/10*9;
        } else {
            // When there is room below, the popup starts at the bottom edge of the button and
            // touches the right edge of the screen.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /* ****************
     * Listener,Callback
     * ************/

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Implemented inside showPopWindow; positions passed to onItemClick index the cached service
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemFooterClick();
    }

}
