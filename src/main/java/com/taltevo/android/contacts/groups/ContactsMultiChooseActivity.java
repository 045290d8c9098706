/*
 * Shows a contact picker hosted in ContactsMultiChooseFragment and returns the picked items to
 * whichever activity or fragment launched it. A chain of static actionActivityForResult overloads
 * fills in defaults and writes intent extras. parseArgument reads those extras into fields that
 * the fragment and the views reach through the public getters. Picked items live in
 * mAddedMemberList and are shown in a PickResultBarView; removing one there notifies the
 * registered ContainerListeners. On confirm, NORMAL type returns the picks as two JSON lists, and
 * SHARE type first asks for confirmation and then returns ShareContact objects.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.List;

public class ContactsMultiChooseActivity extends BaseFragmentActivity {
    private static final String TAG = ContactsMultiChooseActivity.class.getSimpleName();
    /**
     * Extra keys written by the launchers and read back in parseArgument. KEY_CONTACT_CHOOSE_LIST
     * and KEY_APARTMENT_CHOOSE_LIST are public because callers read them from the result intent.
     */
    private static final String KEY_ATTACH_LIST = "key_attach_list";
    private static final String KEY_CHOOSE_LIST = "key_choose_list";

    private static final String KEY_CHOOSE_MODE = "key_choose_mode";
    public static final String KEY_CONTACT_CHOOSE_LIST = "key_contact_choose_list";
    public static final String KEY_APARTMENT_CHOOSE_LIST = "key_apartment_choose_list";


    private static final String KEY_SELF_CHECKABLE = "key_self_checkable";
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    private static final String KEY_CAN_CHOOSES_SIGNUP = "key_can_choose_signup";
    private static final String KEY_IS_SIGNED_UP = "key_is_signed_up";
    private static final String KEY_TYPE = "key_type";

    private FrameLayout mNeContainerView;
    private ObservableScrollView mSvContainer;
    /**
     * Created and attached in onCreate. Menu items it does not handle and back presses are
     * delegated to it.
     */
    public ContactsMultiChooseFragment fragmentContacts;

    private String mActionBarTitle;
    private ChooseMode mChooseMode = ChooseMode.MULTI;
    private PickResultBarView mPickResultBarView;
    /**
     * Current picks, backing the result bar and the returned result. parseArgument replaces this
     * list with the KEY_CHOOSE_LIST extra or with a new empty list.
     */
    private ArrayList<Contact> mAddedMemberList = new ArrayList<>();
    /**
     * Member ids preselected by the caller, copied from KEY_ATTACH_LIST.
     */
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();
    private boolean mSelfCheckable = false;
    private Type mType;
    private byte mIsSignedup;
    private boolean mCanChooseSignup;

    public enum ChooseMode {
        SINGLE(1), MULTI(2);
        private int code;

        ChooseMode(int code) {
            this.code = code;
        }

        /**
         * Unknown codes fall back to MULTI; for example, fromCode(3) returns MULTI.
         */
        public static ChooseMode fromCode(int code) {
            for (ChooseMode scene : ChooseMode.values()) {
                if (code == scene.getCode()) {
                    return scene;
                }
            }
            return MULTI;
        }

        public int getCode() {
            return code;
        }
    }

    public enum Type {
        NORMAL(0), SHARE(1);
        private int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Unknown codes fall back to NORMAL, so a launcher that omits KEY_TYPE yields NORMAL.
         */
        public static Type fromCode(int code) {
            for (Type element : Type.values()) {
                if (code == element.getCode()) {
                    return element;
                }
            }
            return NORMAL;
        }

        public int getCode() {
            return code;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_multi_choose);

        // parseArgument must run before initViews, which reads mChooseMode and mAddedMemberList to
        // build the result bar. The fragment is added last so that the getters already return
        // parsed values.
        parseArgument();
        initViews();
        initListener();

        fragmentContacts = (ContactsMultiChooseFragment) Fragment.instantiate(this, ContactsMultiChooseFragment.class.getName());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.container, fragmentContacts, ContactsMultiChooseFragment.class.getName());
        fragmentTransaction.commit();
    }

    private void initListener(){
        mSvContainer.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Any scroll of the container hides the keyboard.
                ContactsMultiChooseActivity.hideSoftInput(ContactsMultiChooseActivity.this);
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // In SINGLE mode the result bar is hidden (see initViews), so the menu is cleared and
        // replaced with the confirm menu, which becomes the way to finish the pick.
        if (mChooseMode == ChooseMode.SINGLE) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handle = false;
        if (menuItem.getItemId() == R.id.menu_confirm) {
            confirmAdd();
            handle = true;
        } else {
            handle = fragmentContacts.onOptionsItemSelected(menuItem);
        }
        // Falls through to the superclass only when neither the confirm item nor the fragment
        // handled the item.
        return handle ? handle : super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        boolean handle = false;
        if (fragmentContacts != null) {
            // The fragment gets the first chance to consume back. Only if it returns false does
            // the default back behaviour finish the activity, without a result set here.
            handle = fragmentContacts.onBackPressed();
        }

        if (!handle) {
            super.onBackPressed();
        }
    }

    public interface ContainerListener {
        public void onContainerItemClick(Object object);
    }

    private PickResultBarView.OnPickBarListener mOnPickBarListener = new PickResultBarView.OnPickBarListener() {
        @Override
        public void onConfirm() {
            // NORMAL returns at once. SHARE first shows a dialog naming the recipients and returns
            // only when the user confirms.
            switch (mType) {
                case NORMAL:
                    confirmAdd();
                    break;
                case SHARE:
                    // Lists at most three names, followed by the total count when there are more
                    StringBuffer sb = new StringBuffer();
                    int i = 0;
                    int count = mAddedMemberList.size();
                    for (Object object : mAddedMemberList) {
                        if (object == null) {
                            continue;
                        }
                        i++;
                        if (i >= 4) {
                            break;
                        }

                        if (object instanceof ApartmentDTO) {
                            sb.append(((ApartmentDTO) object).getApartmentName());
                        } else if (object instanceof Contact) {
                            sb.append(((Contact) object).getDisplayName());
                        }

                        // A separator follows each of the first three names unless that name is
                        // the last entry. With five picks, the message reads "A、B、C" and is then
                        // followed by the count string formatted with 5. With two picks, it reads
                        // "A、B".
                        if (i < count && i < 3) {
                            sb.append("、");
                        }
                    }

                    if (count > 3) {
                        sb.append(String.format(getString(R.string.contacts_share_user_num), String.valueOf(count)));
                    }

                    new AlertDialog.Builder(ContactsMultiChooseActivity.this)
                            .setTitle(R.string.contacts_send_to)
                            .setMessage(sb.toString())
                            .setNegativeButton(R.string.button_cancel, null)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmShare();
                                }
                            }).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDelElement(Object model) { //从chooselist中移除
            // Removes the model from the picks, then passes it to every registered
            // ContainerListener so that the other views can drop it too.
            mAddedMemberList.remove(model);
            if (mOnContactsContainerListener != null) {
                for (ContainerListener l : mOnContactsContainerListener) {
                    l.onContainerItemClick(model);
                }
            }
        }
    };

    public void addContactContainerListener(ContainerListener l) {
        if (mOnContactsContainerListener == null) {
            // Lazily creates the listener list if it is null, then appends the listener. The same
            // listener can be added more than once.
            synchronized (l) {
                mOnContactsContainerListener = new ArrayList<>();
            }
        }
        mOnContactsContainerListener.add(l);
    }

    public void removeContactsContainerListener(ContainerListener l) {
        if (mOnContactsContainerListener != null) {
            mOnContactsContainerListener.remove(l);
        }
    }

    /**
     * Listeners told by onDelElement when an item is removed from the result bar.
     */
    private ArrayList<ContainerListener> mOnContactsContainerListener = new ArrayList<>();

    /**
     * Fragment launchers chain to the seven-argument Fragment overload with organizationId 0. They
     * set neither KEY_TYPE nor KEY_CHOOSE_LIST, so parseArgument uses NORMAL type and an empty
     * pick list.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        actionActivityForResult(fragment, "", requestCode, ChooseMode.MULTI.getCode(), false);
    }

    public static void actionActivityForResult(final Fragment fragment, final String actionBarTitle, final int requestCode, final int chooseMode, final boolean selfCheckable) {
        actionActivityForResult(fragment, actionBarTitle, requestCode, chooseMode, selfCheckable, null);
    }

    /**
     * 联系人选择组件
     *
     * @param fragment            fragment
     * @param actionBarTitle      标题
     * @param requestCode         返回码
     * @param chooseMode          选择模式
     * @param selfCheckable       自己可选
     * @param attachMemberIds     默认选择的成员
     */
    public static void actionActivityForResult(final Fragment fragment, final String actionBarTitle, final int requestCode, final int chooseMode, final boolean selfCheckable, final ArrayList<String> attachMemberIds) {
        actionActivityForResult(fragment, actionBarTitle, requestCode, chooseMode, selfCheckable, attachMemberIds, 0);

    }

    public static void actionActivityForResult(final Fragment fragment, final String actionBarTitle, final int requestCode, final int chooseMode, final boolean selfCheckable, final ArrayList<String> attachMemberIds,final long organizationId) {
        // Hides the keyboard, then posts the launch to the decor view so that it runs on a later
        // pass of the UI thread. The fragment starts the activity, so the result is delivered to
        // the fragment's onActivityResult.
        final Activity activity = fragment.getActivity();
        hideSoftInput(activity);
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, attachMemberIds);
                if (!TextUtils.isEmpty(actionBarTitle)) {
                    intent.putExtra(KEY_ACTIONBAR_TITLE, actionBarTitle);
                }
                intent.putExtra(KEY_CHOOSE_MODE, chooseMode);
                intent.putExtra(KEY_SELF_CHECKABLE, selfCheckable);

                intent.putExtra("organizationId",organizationId);
                fragment.startActivityForResult(intent, requestCode);
            }
        });

    }

    /**
     * The same for an activity, which gets the result in its own onActivityResult.
     */
    public static void actionActivityForResult(final Activity activity, final String actionBarTitle, final int requestCode, final int chooseMode, final boolean selfCheckable, final ArrayList<String> attachMemberIds, final long organizationId) {
        // Unlike the fragment version, this starts at once without posting, and it passes
        // attachMemberIds through even when null.
        hideSoftInput(activity);
        Intent intent = new Intent(activity, ContactsMultiChooseActivity.class);
        intent.putStringArrayListExtra(KEY_ATTACH_LIST, attachMemberIds);
        if (!TextUtils.isEmpty(actionBarTitle)) {
            intent.putExtra(KEY_ACTIONBAR_TITLE, actionBarTitle);
        }
        intent.putExtra(KEY_CHOOSE_MODE, chooseMode);
        intent.putExtra(KEY_SELF_CHECKABLE, selfCheckable);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 只能添加人员
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode, ArrayList<String> attachMemberIds) {
        actionActivityForResult(fragment, "", requestCode, ChooseMode.MULTI.getCode(), false, attachMemberIds);
    }


    /**
     * 只能添加人员
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds) {
        // The activity overloads chain toward the ten-argument form: type NORMAL, then
        // self-checkable true, signedup 1, no contact list, canChooseUnsignup false,
        // organizationId 0 and MULTI choose mode, each filled in at the step that omits it.
        actionActivityForResult(activity, requestCode, attachMemberIds, Type.NORMAL.getCode());
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type) {
        actionActivityForResult(activity,requestCode,attachMemberIds,type,true);
    }


    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean staus) {
        actionActivityForResult(activity,requestCode,attachMemberIds, type,staus,(byte) 1);
    }

    /**
     * This and the next overload forward their signedup argument. The 7-argument overload passes
     * false for canChooseSignup.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean staus, byte signedup) {
        actionActivityForResult(activity,requestCode,attachMemberIds, type,staus,signedup,null);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean staus, byte signedup, ArrayList<Contact> listContact) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, staus, signedup, listContact, false);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean staus, byte signedup, ArrayList<Contact> listContact,boolean canChooseSignup) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, staus, signedup, listContact, canChooseSignup,0);
    }

    public static void actionActivityForResult(final Activity activity, final int requestCode, final ArrayList<String> attachMemberIds, final int type, final boolean status, final byte signedup, final ArrayList<Contact> listContact, final boolean canChooseUnsignup,long organizationId) {
        actionActivityForResult(activity,requestCode,attachMemberIds,type,ChooseMode.MULTI.getCode(),status,signedup,listContact,canChooseUnsignup,organizationId);
    }

    public static void actionActivityForResult(final Activity activity, final int requestCode, final ArrayList<String> attachMemberIds, final int type, final int chooseModeCode, final boolean status, final byte signedup, final ArrayList<Contact> listContact, final boolean canChooseUnsignup,final long organizationId) {
        // This final overload writes every extra that parseArgument reads. A null id list or
        // contact list is replaced by an empty one, and the contact list travels as a Serializable
        // extra.
        hideSoftInput(activity);
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, attachMemberIds == null ? new ArrayList<String>() : attachMemberIds);
                intent.putExtra(KEY_CHOOSE_LIST, listContact == null ? new ArrayList<Contact>() : listContact);
                intent.putExtra(KEY_CAN_CHOOSES_SIGNUP, canChooseUnsignup);
                intent.putExtra(KEY_CHOOSE_MODE, chooseModeCode);
                intent.putExtra(KEY_SELF_CHECKABLE, status);
                intent.putExtra(KEY_TYPE, type);
                intent.putExtra(KEY_IS_SIGNED_UP, signedup);
                intent.putExtra("organizationId",organizationId);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    private static void hideSoftInput(Activity activity) {
        // Uses the decor view's window token, so whichever view has focus in the window loses the
        // keyboard. Nothing happens if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void parseArgument() {
        Intent intent = getIntent();
        mActionBarTitle = intent.getStringExtra(KEY_ACTIONBAR_TITLE);
        int chooseModeCode = intent.getIntExtra(KEY_CHOOSE_MODE, ChooseMode.MULTI.getCode());
        mChooseMode = ChooseMode.fromCode(chooseModeCode);
        // Defaults to true when the extra is absent, but every launcher shown writes it.
        mSelfCheckable = intent.getBooleanExtra(KEY_SELF_CHECKABLE, true);
        if (intent.getStringArrayListExtra(KEY_ATTACH_LIST) != null) {
            mAttachMemberIds.addAll(intent.getStringArrayListExtra(KEY_ATTACH_LIST));
        }
        // Read back as the Serializable list the ten-argument launcher stored. If the extra is
        // absent, the next line substitutes a new empty list.
        mAddedMemberList = (ArrayList<Contact>) intent.getSerializableExtra(KEY_CHOOSE_LIST);
        mAddedMemberList = mAddedMemberList == null ? new ArrayList<Contact>() : mAddedMemberList;
        mCanChooseSignup = intent.getBooleanExtra(KEY_CAN_CHOOSES_SIGNUP, false);
        mType = Type.fromCode(intent.getIntExtra(KEY_TYPE, Type.NORMAL.getCode()));
        // Defaults to 0 when absent, although the activity launcher chain writes 1 unless a caller
        // passes its own value.
        mIsSignedup = intent.getByteExtra(KEY_IS_SIGNED_UP, (byte) 0);
    }

    private void initViews() {
        mNeContainerView = (FrameLayout) findViewById(R.id.ne_choosen_container_layout);
        mSvContainer = (ObservableScrollView) findViewById(R.id.sv_container);
        mPickResultBarView = new PickResultBarView(this);
        mPickResultBarView.setOnPickBarListener(mOnPickBarListener);
        mNeContainerView.addView(mPickResultBarView.getView());
        // SINGLE mode hides the result bar, and addView ignores items in that mode, so the bar is
        // used only for MULTI.
        if (mChooseMode == ChooseMode.SINGLE) {
            mPickResultBarView.hide();
        }
        if (mAddedMemberList != null) {
            for (Contact contact : mAddedMemberList) {
                addView(contact);
            }
        }
    }

    private void confirmShare() {
        ArrayList<ShareToContactsActivity.ShareContact> contacts = new ArrayList<>();
        for (Object object : mAddedMemberList) {
            if (object == null) {
                continue;
            }
            ShareToContactsActivity.ShareContact contact = new ShareToContactsActivity.ShareContact();
            // Only Contact entries get an id, the user id, and type 5. Other non-null entries are
            // still added, with the fields ShareContact starts with.
            if (!(object instanceof ApartmentDTO) && object instanceof Contact) {
                contact.id = ((Contact) object).getUserId();
                contact.type = 5;
            }
            contacts.add(contact);
        }

        Intent intent = new Intent();
        // The list is returned under the ShareToContactsActivity class name as the extra key.
        intent.putExtra(ShareToContactsActivity.class.getName(), contacts);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void confirmAdd() {
        // An empty pick list is blocked only in the FAMILY scene, where a toast is shown and the
        // screen stays open. In every other scene, an empty list is returned.
        if (mAddedMemberList.isEmpty()) {
            SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
            if (sceneType != null) {
                switch (sceneType) {
                    case FAMILY:
                        ToastManager.showToastShort(this, R.string.toast_add_family_introduce);
                        return;
                }
            }
        }

        returnChoose();
    }

    public void addView(final Object model) {
        // SINGLE mode shows no bar, so nothing is added. Null models are also ignored.
        if (mChooseMode == ChooseMode.SINGLE){
            return;
        }
        if (model != null) {
            long userId = 0;
            int defaultAvatar = R.drawable.user_avatar_icon;
            String avatarUrl = "";
            if (model instanceof ApartmentDTO) {
                userId = ((ApartmentDTO) model).getAddressId();
                defaultAvatar = R.drawable.default_avatar_family;
            } else if (model instanceof Contact) {
                userId = ((Contact) model).getId();
                avatarUrl = ((Contact) model).getAvatar();
                defaultAvatar = R.drawable.user_avatar_icon;
            }
            // The background is chosen by id modulo the table length. For example, with five
            // backgrounds, id 7 selects index 2. Apartments use the address id and the family
            // avatar; contacts use their id and avatar URL.
            mPickResultBarView.addElement(model, avatarUrl, Constant.BACKGROUNDS[(int)(userId % Constant.BACKGROUNDS.length)], defaultAvatar);

        }
    }

    public void subViewByModel(Object model) {
        mPickResultBarView.delElement(model);
    }

    public ArrayList<String> getAttachMemberIdList() {
        // Never returns null; falls back to a new empty list.
        return mAttachMemberIds == null ? new ArrayList<String>() : mAttachMemberIds;
    }


    public ArrayList<Contact> getAddedMemberList() {
        // Returns the live pick list, not a copy, so a caller that changes it changes what confirm
        // returns.
        return mAddedMemberList;
    }


    private void returnChoose() {
        // Splits the picks into apartmentList and ContactList first, then encodes each as JSON
        // under its result key. ContactChooseInterimActivity reads KEY_CONTACT_CHOOSE_LIST.
        inviteToJoinGroup();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APARTMENT_CHOOSE_LIST, GsonHelper.toJson(apartmentList));
        bundle.putString(KEY_CONTACT_CHOOSE_LIST, GsonHelper.toJson(ContactList));

        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Filled by inviteToJoinGroup and read by returnChoose. Entries added here are never cleared.
     */
    List<ApartmentDTO> apartmentList = new ArrayList<>();
    ArrayList<Contact> ContactList = new ArrayList<>();

    public void inviteToJoinGroup() {
        // Null entries are skipped, and entries that are neither an ApartmentDTO nor a Contact are
        // dropped.
        for (Object object : mAddedMemberList) {
            if (object == null) {
                continue;
            }
            if (object instanceof ApartmentDTO) {
                apartmentList.add((ApartmentDTO) object);
            } else if (object instanceof Contact) {
                ContactList.add((Contact) object);
            }
        }

    }

    public ChooseMode getChooseMode() {
        return mChooseMode;
    }

    public boolean isSelfCheckable() {
        return mSelfCheckable;
    }

    public String getActionBarTitle() {
        return mActionBarTitle;
    }

    public Type getType() {
        return mType;
    }

    public byte getSignedup() {
        return mIsSignedup;
    }

    public boolean getCanChooseUnsignup() {
        return mCanChooseSignup;
    }
}
