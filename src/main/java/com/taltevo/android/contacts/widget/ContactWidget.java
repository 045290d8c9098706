/*
 * Builds a sectioned contact list view with an index bar, a letter preview, and header and footer
 * slots, and exposes it through getView. The list kind chosen in setContactType sets the adapter's
 * type code and, by reflection, a fresh chooser controller that holds the checked contacts. Row
 * taps either toggle a contact through that controller or, for kinds without one, go to the
 * OnItemListener. A scroll listener keeps a floating section label in step with the first visible
 * row. The constructor finishes all view setup before any other method runs, and the selection
 * methods do nothing while no controller exists.
 */
package com.taltevo.android.contacts.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.adapter.ContactSectionsAdapter;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the list's click and long-click listener in initListeners, so both callbacks
 * below read the same list and controller.
 */
public class ContactWidget implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    private static final String TAG = ContactWidget.class.getSimpleName();

    private Activity mContext;

    private View mView;
    private LayoutInflater mInflater;
    private TextView mTvSection;
    private LetterSectionsListView mListView;
    private IndexBarView mIndexBarView;
    private View mPreviewTextView;
    private ContactSectionsAdapter mAdapter;
    private LinearLayout mHeader;
    private LinearLayout mFooter;

    /**
     * Backing list for the single-section form of setData; dataMap keeps a reference to it under
     * one key.
     */
    private List<Contact> mList = new ArrayList<Contact>();
    private Map<String, List<Contact>> dataMap = new HashMap<String, List<Contact>>();

    private ContactViewType mContactViewType = ContactViewType.ENTERPRISECONTACT;
    /**
     * Stays null until setContactType picks a kind that has a controller class, and every
     * selection method checks it first.
     */
    private BaseChooseController mChooseController = null;
    /**
     * Copied into each controller when it is created; when false, the user's own row cannot be
     * toggled by tapping.
     */
    private boolean mSelfCheckable = true;

    private OnItemListener mOnItemListener;

    public interface OnItemListener{
        public void onItemClick(int position, long id, Contact contact);
        public void onItemLongClick(int position, long id, Contact contact);
        public void onItemCheck(int position, Contact contact, boolean isChecked);
    }
    
    /**
     * Defaults to letting users check their own entry.
     */
    public ContactWidget(Activity context, ContactViewType contactViewType){
    	this(context, contactViewType, true);
    }

    public ContactWidget(Activity context, ContactViewType contactViewType, boolean selfCheckable) {
        mContext = context;
        // A null type keeps the default ENTERPRISECONTACT, so the adapter setup below always has a
        // type.
        if(contactViewType != null){
            mContactViewType = contactViewType;
        }
        mSelfCheckable = selfCheckable;
        initView();
    }

    private void initView(){
        mInflater = LayoutInflater.from(mContext);
        // Inflated with no parent; callers place the view by taking it from getView.
        mView = mInflater.inflate(R.layout.layout_contact_widget, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        mListView = (LetterSectionsListView) mView.findViewById(R.id.listView);

        // The list view is passed only so the inflater can build fitting layout params;
        // attachToRoot false leaves both views for the list to manage through its setters.
        mIndexBarView = (IndexBarView) mInflater.inflate(
                R.layout.layout_index_bar_view, mListView, false);
        mPreviewTextView = mInflater.inflate(
                R.layout.layout_sectionlistview_preview, mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);

        // The header and footer are LinearLayouts with AbsListView params so callers can stack any
        // number of views in the single list slot each one takes.
        mHeader = new LinearLayout(mContext);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mHeader.setOrientation(LinearLayout.VERTICAL);
        // Headers and footers are added before setAdapter; older Android versions reject
        // addHeaderView once an adapter is set.
        mListView.addHeaderView(mHeader);
        
        mFooter = new LinearLayout(mContext);
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mFooter.setOrientation(LinearLayout.VERTICAL);
        mListView.addFooterView(mFooter);

        mAdapter = new ContactSectionsAdapter(mContext, mListView, mHeader, mIndexBarView);
        mListView.setAdapter(mAdapter);

        // Needs mAdapter to exist, so it runs only after the adapter is created.
        setContactType(mContactViewType);

        initListeners();
    }

    private void initListeners(){
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers the last position handled, so the section label changes only when the top
            // row changes.
            private int position = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int lastItem, int firstVisibleItem, int visibleItemCount) {
                // The outside scroll listener is notified on every callback, before the label
                // check.
                if(onScrollViewListener != null){
                    onScrollViewListener.onScroll(view, lastItem, firstVisibleItem, visibleItemCount);
                }
                // AbsListView fills its first int argument, named lastItem here, with the first
                // visible position; position 0 is the header slot, so the label hides while the
                // header is at the top and otherwise shows the adapter's section for that row.
                if(position != lastItem){
                    position = lastItem;
                    if(position > 0){
                        String section = mAdapter.getSection(lastItem);
                        mTvSection.setVisibility(View.VISIBLE);
                        mTvSection.setText(section);
                    }else{
                        mTvSection.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /** 
     * @Title: getView 
     * @Description: 获取显示通讯录列表的View组件
     * @return  View    
     */
    public View getView() {
        return mView;
    }

    /** 
     * @Title: show
     * @Description: 显示视图
     */
    public void show(){
        if(mView != null){
            mView.setVisibility(View.VISIBLE);
        }
    }

    /** 
     * @Title: hide 
     * @Description: 隐藏视图 
     */
    public void hide(){
        if(mView != null){
            mView.setVisibility(View.GONE);
        }
    }

    /** 
     * @Title: setContactType 
     * @Description: 设置显示通讯录列表类型
     * @param @param contactViewType    要显示的列表类型 
     * @return void    
     */
    public void setContactType(ContactViewType contactViewType){
        // A null type is ignored, so the current type, adapter state and controller stay
        // unchanged.
        if(contactViewType != null){
            mContactViewType = contactViewType;
            mAdapter.setContactType(mContactViewType.getCode());
            // A new controller object is made on each call for choosing kinds, which drops earlier
            // checks, attachments and the unsignup setting.
            mAdapter.setChooseController(generateChooseController());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the chooser for mContactViewType through its public no-argument constructor. When the
     * type has no controller class, or construction throws, the field is left as it was, so the
     * previous controller (null on first setup) is returned.
     */
    private BaseChooseController generateChooseController(){
        try {
            // Round trip through the code; codes are unique, so this yields mContactViewType
            // itself.
            ContactViewType type = ContactViewType.fromCode(mContactViewType.getCode());
            Class<? extends BaseChooseController> clazz = type.getChooseController();
            if(clazz != null){
                Constructor<?> constructor = clazz.getConstructor();
                BaseChooseController controller = (BaseChooseController) constructor.newInstance();
                mChooseController = controller;
                mChooseController.setSelfCheckable(mSelfCheckable);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return mChooseController;
    }

    /** 
     * @Title: setData 
     * @Description: 设置通讯录数据
     * @param @param list    通讯录数据集 
     * @return void    
     */
    public void setData(List<Contact> list){
        // Copies the caller's items into mList and files them all under the single key "#", so the
        // list shows one section.
        if(list != null){
            mList.clear();
            mList.addAll(list);
            dataMap.clear();
            dataMap.put("#", mList);
            mAdapter.setData(dataMap);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** 
     * @Title: setData 
     * @Description: 设置通讯录数据
     * @param @param data    通讯录数据集 
     * @return void    
     */
    public void setData(Map<String, List<Contact>> data){
        // Hands the caller's map to the adapter as is; each key becomes a section.
        if(data != null){
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** 
     * @Title: checkContact 
     * @Description: 选中指定的通讯录
     * @param @param contact    Contact对象 
     * @return void    
     */
    public void checkContact(Contact contact){
        if(mChooseController != null && contact != null){
            mChooseController.check(contact);
            // Invalidation makes the list redraw each row, which repaints the check marks.
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /** 
     * @Title: unCheckContact 
     * @Description: 取消选中指定Contact
     * @param @param contact    Contact对象
     * @return void    
     */
    public void unCheckContact(Contact contact){
        if(mChooseController != null && contact != null){
            mChooseController.unCheck(contact);
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /** 
     * @Title: checkContact 
     * @Description: 设置选中指定的通讯录列表
     * @param @param contactList    通讯录列表 
     * @return void    
     */
    public void checkContact(List<Contact> contactList){
        if(mChooseController != null && contactList != null){
            for(Contact contact : contactList){
                mChooseController.check(contact);
            }
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /** 
     * @Title: unCheckContact 
     * @Description: 取消选中指定的通讯录列表
     * @param @param contactList    通讯录列表 
     * @return void    
     */
    public void unCheckContact(List<Contact> contactList){
        if(mChooseController != null && contactList != null){
            for(Contact contact : contactList){
                mChooseController.unCheck(contact);
            }
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 设置选中的附件
     *
     * @param accessories 附件
     */
    public void setAttachList(ArrayList<String> accessories) {
        // Attachments live on the controller, so they must be set again after any setContactType
        // that makes a new controller.
        if (null != mChooseController)
            mChooseController.setAttachList(accessories);
    }

    /**
     * 设置选中的联系人
     *
     * @param contactList 联系人
     */
    public void setChooseList(List<Contact> contactList) {
        if (null != mChooseController) {
            mChooseController.addChooseList(contactList);
        }
    }

    /** 
     * @Title: setCanChooseUnsignup 
     * @Description: 设置是否可以选择未注册的用户
     * @param @param canChooseUnsignup    true / false 
     * @return void    
     */
    public void setCanChooseUnsignup(boolean canChooseUnsignup){
        if(mChooseController != null){
            mChooseController.setCanChooseUnsignup(canChooseUnsignup);
        }
    }

    /** 
     * @Title: unCheckAll 
     * @Description: 取消通讯录中已选中的联系人 
     * @return void
     */
    public void unCheckAll(){
        if(mChooseController != null){
            // The values are copied into a new list first, so unchecking, which may remove entries
            // from this same map, does not change the collection being walked.
            Map<String, Contact> map = mChooseController.getChoosenList();
            if(map != null){
                Collection<Contact> contacts = map.values();
                unCheckContact(new ArrayList<Contact>(contacts));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows were added without data, so they return null here and are ignored
        // below.
        Object object = mListView.getItemAtPosition(position);
        if(mChooseController != null){//可选择的ListView
            if(object == null){
                return;
            }
            Contact selectedContact = (Contact) object;
            // Rows marked as attachments, and the user's own row when self-checking is off (its
            // user id equals the stored uid), are left untouched and no event is sent.
            if(mChooseController.isAttached(selectedContact)
            		|| (!mChooseController.isSelfCheckable() && selectedContact.getUserId().longValue() == LocalPreferences.getUid(mContext))){//过滤附件,自己  
                return;
            }
            if(mChooseController.isChecked(selectedContact)){
                mChooseController.unCheck(selectedContact); 
            }else{
                mChooseController.check(selectedContact); 
            }
            mAdapter.notifyDataSetInvalidated();
            // Reports the state read back from the controller instead of assuming the toggle
            // worked.
            if(mOnItemListener != null){
                mOnItemListener.onItemCheck(position, selectedContact, 
                        mChooseController.isChecked(selectedContact));
            }
        }else if(mOnItemListener != null && object != null){
            mOnItemListener.onItemClick(position, id, (Contact) object);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = mListView.getItemAtPosition(position);
        if(mOnItemListener != null && object != null){
            mOnItemListener.onItemLongClick(position, id, (Contact) object);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Returns null for kinds without a controller, so callers must handle null as well as an empty
     * map.
     */
    public Map<String, Contact> getChooseMap(){
        if(mChooseController != null){
            return mChooseController.getChoosenList();
        }
        return null;
    }

    public void setIndexBarVisibility(boolean visible){
        if(mListView != null){
            mListView.setIndexBarVisibility(visible);
            mListView.invalidate();
        }
    }

    public void setOnItemListener(OnItemListener onItemListener){
        mOnItemListener = onItemListener;
    }

    /**
     * Counts adapter rows only; the header and footer slots are not included.
     */
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public ListView getListView(){
        return mListView;
    }

    public void setSectionHeaderEnable(boolean enable){
        if(mAdapter != null){
            mAdapter.setSectionHeaderEnable(enable);
        }
    }

    /**
     * Views go into the fixed header container, so they scroll with the list above the first
     * section.
     */
    public void addHeader(View view){
        if(mHeader != null && view != null){
            mHeader.addView(view);
        }
    }

    public void removeHeader(View view){
        if(mHeader != null && view != null){
            mHeader.removeView(view);
        }
    }
    
    public void addFooter(View view){
        if(mFooter != null && view != null){
            mFooter.addView(view);
        }
    }
    
    public void removeFooter(View view){
        if(mFooter != null && view != null){
            mFooter.removeView(view);
        }
    }

    /**
     * Gets every raw scroll callback from the listener set in initListeners.
     */
    private OnScrollViewListener onScrollViewListener;
    public void setOnScrollViewListener(OnScrollViewListener listener){
        onScrollViewListener = listener;
    }

    public interface OnScrollViewListener{
        public void onScroll(AbsListView view, int lastItem, int firstVisibleItem, int visibleItemCount);
    }
    
}
