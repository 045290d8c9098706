/*
 * Shows and edits one group chat's details: avatar, name, category, member count, the user's
 * nickname in the group, the do-not-disturb switch, and the dissolve or leave actions. On creation
 * it shows a cached GroupDTO read in the background, then requests fresh group info and the
 * notification setting, and every server answer comes back through onRestComplete, sorted by
 * request id. Edits to name and nickname return through onActivityResult and are sent to the
 * server; each successful update (ids 5 and 8) triggers a fresh getGroupInfo, which then redraws
 * the screen through updateUI. An avatar change runs from the bottom dialog through permissions
 * and the picture picker to an upload, then a group update. The activity also listens to the
 * group-members cache and reloads group info when that cache changes.
 */
package com.taltevo.android.message.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.group.utils.GroupUtils;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.user.profile.TextEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.user.GetUserNotificationSettingRestResponse;
import com.taltevo.rest.user.UpdateUserNotificationSettingRestResponse;
import com.taltevo.rest.user.UserMuteNotificationFlag;
import com.taltevo.rest.user.UserNotificationSettingDTO;

import java.io.File;
import java.util.ArrayList;

public class GroupChatDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener
		, IGroupRequest, PermissionUtils.PermissionListener
		, RestCallback, UploadRestCallback {
	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult; the picture
	 * picker is launched with 0, so its result arrives as REQUEST_PORTRAIT.
	 */
	private final static int REQUEST_PORTRAIT = 0;
	private final static int REQUEST_GROUP_NAME = 1;
	private final static int REQUEST_NICKNAME = 2;

	private CircleImageView mIvGroupChatAvatar;
	private View mLayoutGroupChatName;
	private TextView mTvGroupChatName;
	private ImageView mIvChangeGroupName;
	private TextView mTvCategory;
	private TextView mTvMemberCount;
	private View mLayoutMemberNickName;
	private TextView mTvNickNameTitle;
	private TextView mTvMemberNickname;
	private SwitchCompat mSwitchNoDisturb;
	private SubmitButton mBtnDissolve;
	private SubmitButton mBtnDeleteAndExit;
	private View mLayoutQRCode;
	private View mDividerQRCode;
	private View mIvNavigationNickname;

	/**
	 * Both come from the launching Intent in parseArgument; mGroupId falls back to 0 when the
	 * extra is missing.
	 */
	private String mSessionIdentifier;
	private Long mGroupId;
	private GroupDTO mGroupDTO;
	private GroupDiscriminator mGroupDiscriminator;
	/**
	 * Derived from the DTO's isNameEmptyBefore code in updateUI; a code that fromCode does not
	 * recognise is treated as NO_EMPTY, meaning the group has a real name.
	 */
	private GroupNameEmptyFlag mGroupNameHasSetByUser;
	private boolean mIsNotificationMute = false;
	/**
	 * Room left for the name text once the layout is measured, set by the global layout listener
	 * in initListeners.
	 */
	private int mTvGroupNameMaxWidth = 0;
	/**
	 * Built lazily on the first avatar tap and reused on later taps.
	 */
	private BottomDialog avatarDialog;

	/**
	 * Kept so that a pending cache read can be cancelled once the server answer for the group info
	 * arrives.
	 */
	private WeakAsyncTask mLoadGroupTask;
	private ChangeNotifier mObserver;

	private MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
			case R.id.iv_groupchat_avatar:
				// The avatar can only be changed once the group type is known, and never for
				// ENTERPRISE groups.
				if (mGroupDiscriminator != null && mGroupDiscriminator != GroupDiscriminator.ENTERPRISE) {
					if (avatarDialog == null) {
						ArrayList<BottomDialogItem> items = new ArrayList<>();
						items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
						items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
						avatarDialog = new BottomDialog(GroupChatDetailActivity.this, items, new AvatarListener());
					}
					avatarDialog.show();
				}
				break;
			case R.id.iv_change_name:
				String name = "";
				// Prefills the editor with the current name only when the group has a name of its
				// own; otherwise the editor starts empty instead of showing the unnamed
				// placeholder.
				if (mGroupNameHasSetByUser != null && mGroupNameHasSetByUser == GroupNameEmptyFlag.NO_EMPTY) {
					name = mGroupDTO.getName();
				}
				startActivityForResult(TextEditorActivity.buildIntent(GroupChatDetailActivity.this, REQUEST_GROUP_NAME,
						R.string.groupchat_name, R.string.groupchat_name_input_hint,
						R.string.groupchat_text_limit, name, 15,
						true, false), REQUEST_GROUP_NAME);
				break;
			// The QR screen receives the whole group as JSON, so nothing happens until a GroupDTO
			// has been loaded.
			case R.id.layout_qrcode:
				if (mGroupDTO != null) {
					GroupChatQrCodeActivity.actionActivity(GroupChatDetailActivity.this, GsonHelper.toJson(mGroupDTO));
				}
				break;
			case R.id.layout_groupchat_members:
				viewGroupMembers();
				break;
			case R.id.layout_member_nickname:
				startActivityForResult(TextEditorActivity.buildIntent(GroupChatDetailActivity.this, REQUEST_NICKNAME,
						R.string.groupchat_member_nickname, R.string.groupchat_nickname_input_hint,
						R.string.groupchat_text_limit, mTvMemberNickname.getText().toString(), 15,
						true, false), REQUEST_NICKNAME);
				break;
			case R.id.layout_clear_conversation:
				handleClearConversation();
				break;
			case R.id.btn_dissolve:
				handleDissolveGroupChat();
				break;
			case R.id.btn_delete_and_exit:
				handleDeleteGroupChat();
				break;
			// Sends the switch's new state; the reply (id 6) updates mIsNotificationMute and the
			// stored mute tag.
			case R.id.checkbox_open_msg:
				GroupRequestManager.updateNotificationSetting(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupId, mSwitchNoDisturb.isChecked());
				break;
			}
		}
	};

	/**
	 * The group id and session identifier extras are read back by parseArgument under the same
	 * keys.
	 */
	public static void actionActivity(Activity activity, int requestCode, Long groupId, String sessionIdentifier){
		Intent intent = new Intent();
		intent.setClass(activity, GroupChatDetailActivity.class);
		intent.putExtra("groupId", groupId);
		intent.putExtra("sessionIdentifier", sessionIdentifier);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the temporary image path, so the picker result can still be uploaded if the
		// activity is recreated while the camera or album is open.
		if (savedInstanceState != null) {
			picPath = savedInstanceState.getString("picPath");
		}

		setContentView(R.layout.activity_group_chat_detail);
		parseArgument();
		initViews();
		initListeners();

		// The cached group is shown first; the two requests below refresh it and fill in the mute
		// switch when the server answers.
		loadGroupFromCache();
		GroupRequestManager.getGroupInfo(this, this, mGroupId);
		GroupRequestManager.getNotificationSetting(this, this, mGroupId);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("picPath", picPath);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled editors and pickers are ignored; with no data, result stays empty.
		if (resultCode == Activity.RESULT_OK) {
			String result = "";
			if (data != null) {
				result = data.getExtras().getString("result");
			}
			switch (requestCode) {
			case REQUEST_PORTRAIT:
				// Compression is on unless the picker says otherwise; applyPortrait then uploads
				// the file at picPath.
				needCompress = data.getBooleanExtra("need_compress", true);
				applyPortrait();
				break;
			case REQUEST_GROUP_NAME:
				// A request is sent only when the edited text differs from what is shown. For
				// example, if the name is "Team" and the editor returns "Team", nothing is sent.
				if (hasChanged(mTvGroupChatName, result)) {
					mTvGroupChatName.setText(result);
					mGroupDTO.setName(result);
					GroupRequestManager.uploadGroupInfo(this, this, getUpdateGroupCommand());
				}
				break;
			case REQUEST_NICKNAME:
				if (hasChanged(mTvMemberNickname, result)) {
					mTvMemberNickname.setText(result);
					mGroupDTO.setMemberNickName(result);
					GroupRequestManager.updateGroupMember(this, this, getUpdateGroupMemberCommand());
				}
				break;
			}
		}
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation and back both report RESULT_OK to the caller, so the caller is told
			// every time this screen closes.
			setResult(RESULT_OK);
			finish();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemMildSelected(item);
			break;
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made at the end of initListeners.
		if (mObserver != null) {
			mObserver.unregister();
		}
		super.onDestroy();
	}

	private void parseArgument(){
		// 0 stands for a missing id; deleteGroupMessage skips its work when the id is 0.
		mGroupId = getIntent().getLongExtra("groupId", 0L);
        mSessionIdentifier = getIntent().getStringExtra("sessionIdentifier");
	}

	private void initViews(){
		setSupportHomeButtonFinish(false);

		mLayoutMemberNickName = findViewById(R.id.layout_member_nickname);
		// Nickname editing stays off until updateUiByGroupTypeAndRole turns it on for family and
		// ordinary groups.
		mLayoutMemberNickName.setEnabled(false);

		mIvGroupChatAvatar = (CircleImageView) findViewById(R.id.iv_groupchat_avatar);
		mLayoutGroupChatName = findViewById(R.id.layout_groupchat_name);
		mTvGroupChatName =  (TextView) findViewById(R.id.tv_groupchat_name);
		mIvChangeGroupName = (ImageView) findViewById(R.id.iv_change_name);
		mTvCategory = (TextView) findViewById(R.id.tv_category);
		mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);
		mTvNickNameTitle = (TextView) findViewById(R.id.tv_nickname_title);
		mTvMemberNickname = (TextView) findViewById(R.id.tv_member_nickname);
		mSwitchNoDisturb = (SwitchCompat) findViewById(R.id.checkbox_open_msg);
		mBtnDissolve = (SubmitButton) findViewById(R.id.btn_dissolve);
		mBtnDeleteAndExit = (SubmitButton) findViewById(R.id.btn_delete_and_exit);
		mLayoutQRCode = findViewById(R.id.layout_qrcode);
		mDividerQRCode = findViewById(R.id.divider_qrcode);
		mIvNavigationNickname = findViewById(R.id.iv_navigation_nickname);
		mIvNavigationNickname.setVisibility(View.GONE);
	}

	private void initListeners(){
		findViewById(R.id.iv_groupchat_avatar).setOnClickListener(mMildClickListener);
		findViewById(R.id.iv_change_name).setOnClickListener(mMildClickListener);
		findViewById(R.id.layout_qrcode).setOnClickListener(mMildClickListener);
		findViewById(R.id.layout_groupchat_members).setOnClickListener(mMildClickListener);
		findViewById(R.id.layout_member_nickname).setOnClickListener(mMildClickListener);
		findViewById(R.id.layout_clear_conversation).setOnClickListener(mMildClickListener);
		findViewById(R.id.btn_dissolve).setOnClickListener(mMildClickListener);
		findViewById(R.id.btn_delete_and_exit).setOnClickListener(mMildClickListener);
		findViewById(R.id.checkbox_open_msg).setOnClickListener(mMildClickListener);

		// Runs after layout so that real widths are known; the listener removes itself only once a
		// positive width has been computed, so it keeps running until the views have been
		// measured.
		mLayoutGroupChatName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Leaves room for twice the edit icon's width. For example, a 600 px layout with a
				// 40 px icon gives the name at most 520 px.
				mTvGroupNameMaxWidth = mLayoutGroupChatName.getWidth()
						- mIvChangeGroupName.getWidth() * 2;
				if (mTvGroupNameMaxWidth > 0) {
					mTvGroupChatName.setMaxWidth(mTvGroupNameMaxWidth);
					// Jelly Bean renamed the removal method; older versions need the deprecated
					// spelling.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						mLayoutGroupChatName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						mLayoutGroupChatName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			}
		});
		// 关注群成员缓存相关内容
		mObserver = new ChangeNotifier(this, CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, this).register();
	}

	/**
	 * Called from the cache task's onPostExecute and from onRestComplete; it does nothing until a
	 * GroupDTO exists, so the cache read may return null safely.
	 */
	private synchronized void updateUI(){
		if (mGroupDTO != null) {
			// 显示群聊头像
			RequestManager.applyPortrait(mIvGroupChatAvatar,
					GroupChatUtils.getGroupChatDefaultAvatarResId(mGroupDTO), mGroupDTO.getAvatarUrl());
			// 显示群聊名称
			mGroupNameHasSetByUser = GroupNameEmptyFlag.fromCode(mGroupDTO.getIsNameEmptyBefore());
			//默认为设过群聊名称
			if (mGroupNameHasSetByUser == null) {
				mGroupNameHasSetByUser = GroupNameEmptyFlag.NO_EMPTY;
			}
			// An EMPTY flag shows the localized unnamed text instead of the stored name; the
			// member count below shows 0 when the DTO has no count.
			mTvGroupChatName.setText(mGroupNameHasSetByUser == GroupNameEmptyFlag.EMPTY ? getString(R.string.unnamed) : mGroupDTO.getName());
			// 显示群聊类型
			mTvCategory.setText(GroupChatUtils.getGroupCategory(mGroupDTO));
			// 显示群聊成员人数
			mTvMemberCount.setText((mGroupDTO.getMemberCount() == null ? 0 : mGroupDTO.getMemberCount())+"人");
			// 显示群聊成员昵称
			mTvMemberNickname.setText(mGroupDTO.getMemberNickName());

			updateUiByGroupTypeAndRole();
		}
	}

	/**
	 * 根据群聊类型、成员角色更新界面
	 */
	private void updateUiByGroupTypeAndRole() {
		if (mGroupDTO != null) {
			// An unknown discriminator code is shown as an ordinary group; viewGroupMembers and
			// the avatar click both depend on this field being set here.
			mGroupDiscriminator = GroupDiscriminator.fromCode(mGroupDTO.getDiscriminator());
			//默认为普通群
			if (mGroupDiscriminator == null) {
				mGroupDiscriminator = GroupDiscriminator.GROUP;
			}
			// Family groups can rename and set nicknames but get no QR code or action buttons;
			// enterprise groups lock the nickname and change its title; every other type gets all
			// controls.
			switch (mGroupDiscriminator) {
			case FAMILY:
				mIvChangeGroupName.setVisibility(View.VISIBLE);
				mLayoutMemberNickName.setEnabled(true);
				mIvNavigationNickname.setVisibility(View.VISIBLE);
				break;
			case ENTERPRISE:
				mTvNickNameTitle.setText("姓名");
				mLayoutMemberNickName.setEnabled(false);
				mIvNavigationNickname.setVisibility(View.GONE);
				break;
			default:
				mIvChangeGroupName.setVisibility(View.VISIBLE);
				mLayoutQRCode.setVisibility(View.VISIBLE);
				mDividerQRCode.setVisibility(View.VISIBLE);
				mLayoutMemberNickName.setEnabled(true);
				mIvNavigationNickname.setVisibility(View.VISIBLE);
				// The dissolve button appears only for member role codes 4 or 5; leaving the group
				// is offered to every member of these groups.
				if (mGroupDTO.getMemberRole() != null &&
						(mGroupDTO.getMemberRole() == 4L || mGroupDTO.getMemberRole() == 5L)) {
					mBtnDissolve.setVisibility(View.VISIBLE);
				} else {
					mBtnDissolve.setVisibility(View.GONE);
				}
				mBtnDeleteAndExit.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private boolean hasChanged(TextView textView, String name) {
		String oldValue = textView.getText().toString();
		return !oldValue.equals(name);
	}

	private void handleClearConversation() {
		ArrayList<BottomDialogItem> items = new ArrayList<>();
		// A single dialog item with id 0 confirms; the dialog's listener acts only on that id, so
		// other items, such as cancel, do nothing.
		items.add(new BottomDialogItem(0, R.string.conversation_clear_records, 1));

		BottomDialog dialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
			@Override
			public void onClick(BottomDialogItem item) {
				if (item.getId() == 0) {
					TaltevoApp.getUserMessageApp().clearConversation(mSessionIdentifier);
				}
			}
		});
		dialog.show();
	}

	private void handleDissolveGroupChat() {
		ArrayList<BottomDialogItem> items = new ArrayList<>();
		items.add(new BottomDialogItem(0, R.string.confirm, 1));

		BottomDialog dialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
			@Override
			public void onClick(BottomDialogItem item) {
				if (item.getId() == 0) {
					// The reply is handled as id 4 in onRestComplete, which clears local messages
					// and the cache, then goes to the main screen.
					GroupRequestManager.dissolveGroup(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
				}
			}
		});
		dialog.setMessage(R.string.groupchat_dialog_hint_dissolve);
		dialog.show();
	}

	private void handleDeleteGroupChat(){

		ArrayList<BottomDialogItem> items = new ArrayList<>();
		items.add(new BottomDialogItem(0, R.string.confirm, 1));
		BottomDialog dialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
			@Override
			public void onClick(BottomDialogItem item) {
				if (item.getId() == 0) {
					// Admins leave through a request that also transfers their privilege; other
					// members simply leave. Both replies fall under ids 2 and 3.
					if (GroupUtils.isAdmin(mGroupDTO)) {
						GroupRequestManager.quitAndTransferPrivilege(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
					} else {
						GroupRequestManager.leaveGroup(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
					}
				}
			}
		});
		dialog.setMessage(R.string.groupchat_dialog_hint_delete_and_exit);
		dialog.show();
	}

	private void viewGroupMembers() {
		// Does nothing until updateUiByGroupTypeAndRole has set the group type; enterprise groups
		// open the organisation contacts instead of a member list.
		if (mGroupDiscriminator != null) {
			switch (mGroupDiscriminator) {
			case FAMILY:
				FamilyMemberFragment.actionActivity(this, mGroupId);
				break;
			case ENTERPRISE:
				MessageContactsView.actionMesssageContacts(this, mGroupDTO.getOrgId(), "");
				break;
			default:
				GroupMembersFragment.actionActivity(this, mGroupId.longValue());
				break;
			}
		}
	}

	private void loadGroupFromCache() {
		// The task holds the activity through WeakAsyncTask; the DTO is read from the cache off
		// the main thread, and the result is applied on the main thread.
		mLoadGroupTask = new WeakAsyncTask<Object, Object, GroupDTO, Object>(this) {

			@Override
			protected GroupDTO doInBackground(Object ref, Object... params) {
				return GroupCacheSupport.getByGroupId(GroupChatDetailActivity.this, mGroupId);
			}

			@Override
			protected void onPostExecute(Object ref, GroupDTO result) {
				mGroupDTO = result;
				updateUI();
			}
		};
		ThreadUtil.executeAsyncTask(mLoadGroupTask);
	}

	private UpdateGroupCommand getUpdateGroupCommand(){
		UpdateGroupCommand updateGroupCommand = new UpdateGroupCommand();
		// Fields are copied from the loaded DTO, so the update carries the current category,
		// description, tag and name along with the change.
		updateGroupCommand.setGroupId(mGroupId);
		if (mGroupDTO != null) {
			updateGroupCommand.setAvatar(mGroupDTO.getAvatar());
			updateGroupCommand.setCategoryId(mGroupDTO.getCategoryId());
			updateGroupCommand.setDescription(mGroupDTO.getDescription());
			updateGroupCommand.setTag(mGroupDTO.getTag());
			updateGroupCommand.setName(mGroupDTO.getName());
		}
		updateGroupCommand.setAvatar(portraitKey);
		return updateGroupCommand;
	}

	private UpdateGroupMemberCommand getUpdateGroupMemberCommand() {
		UpdateGroupMemberCommand updateGroupMemberCommand = new UpdateGroupMemberCommand();
		// Uses the DTO's id rather than mGroupId, and 0 when nothing is loaded yet; the nickname
		// is taken from the text view, which onActivityResult has already updated.
		updateGroupMemberCommand.setGroupId(mGroupDTO == null ? 0L : mGroupDTO.getId());
		updateGroupMemberCommand.setMemberId(LocalPreferences.getUid(this));
		updateGroupMemberCommand.setMemberNickName(mTvMemberNickname.getText().toString());
		return updateGroupMemberCommand;
	}

	private String picPath;
	private String portraitKey;
	private boolean needCompress;

	private void applyPortrait() {
		// If the picker wrote no file at picPath, nothing is uploaded and no progress is shown.
		File temp = new File(picPath);
		if(temp.exists()){
			showProgress();
			// The upload answers through onUploadComplete or onUploadFailed; both paths end by
			// hiding the progress shown here.
			UploadRequest request = new UploadRequest(GroupChatDetailActivity.this, picPath, this);
			request.setNeedCompress(needCompress);
			request.call();
		}
	}

	/*
	RestCallback implements
	 */
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase rawResponse) {
		// Branches on the id of the finished request; ids not listed are ignored, and the method
		// returns true for every id.
		switch (request.getId()) {
		case 1: // group info loaded
			if(mLoadGroupTask != null){
				// Stops the cache read if it is still pending, so its older result cannot replace
				// the server result set below.
				mLoadGroupTask.cancel(true);
			}
			// Writes the fresh group to the cache, so cached contacts related to it are updated
			// too.
			mGroupDTO = ((GetRestResponse) rawResponse).getResponse();
			// 更新自己持有的群聊信息，并触发缓存表的相关联系人的更新
			GroupCacheSupport.update(this, mGroupDTO);
			updateUI();
			break;
		// After any update succeeds, the group is fetched again rather than patched locally, so
		// the screen shows what the server stored.
		case 5:
		case 8: // group or member info updated, reload
			GroupRequestManager.getGroupInfo(this, this, mGroupId);
			break;
		case 2:
		case 3: // left the group
			ToastManager.showToastShort(this, R.string.nc_exit_success);
			// Leaving and dissolving end the same way: local messages are deleted, the group is
			// removed from the cache, and the user returns to the main screen.
			deleteGroupMessage();
			GroupCacheSupport.deleteByGroupId(this, mGroupId);
			MainActivity.actionActivity(this);
			break;
		case 4: // group dissolved
			ToastManager.showToastShort(this, R.string.nc_disband_success);
			deleteGroupMessage();
			GroupCacheSupport.deleteByGroupId(this, mGroupId);
			MainActivity.actionActivity(this);
			break;
		case 6: // notification setting updated
			UserNotificationSettingDTO settingDTO = ((UpdateUserNotificationSettingRestResponse)rawResponse).getResponse();
			if (settingDTO != null && settingDTO.getMuteFlag() != null) {
				// The mute state is true only when the returned flag equals MUTE's code; it is
				// saved as an assist tag and copied into the conversation snapshot, if one exists
				// for this session.
				mIsNotificationMute = settingDTO.getMuteFlag() == UserMuteNotificationFlag.MUTE.getCode();
				saveAssistInfo();

				MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(GroupChatDetailActivity.this, mSessionIdentifier);
				if (snapshot != null) {
					snapshot.isMute = mIsNotificationMute;
               		ConversationUtils.updateSnapshots(GroupChatDetailActivity.this, snapshot);
				}

			}
			break;
		case 7: // notification setting loaded
			// Same mute decoding as id 6, but here the switch is also set, since the user did not
			// toggle it.
			settingDTO = ((GetUserNotificationSettingRestResponse)rawResponse).getResponse();
			if (settingDTO != null && settingDTO.getMuteFlag() != null) {
				mIsNotificationMute = settingDTO.getMuteFlag() == UserMuteNotificationFlag.MUTE.getCode();
				mSwitchNoDisturb.setChecked(mIsNotificationMute);
				saveAssistInfo();
			}
			break;
		}
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
		// Returns false for every error, leaving its handling to the request layer.
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		int id = request.getId();
		// Progress is shown only for leaving and dissolving (ids 2, 3, 4), yet any request that
		// reaches DONE or QUIT hides it, including the group update that follows an avatar upload.
		switch (state) {
		case RUNNING:
			switch (id) {
			case 2:
			case 3:
			case 4:
				showProgress();
				break;
			}
			break;
		case DONE:
		case QUIT:
			hideProgress();
			break;
		}
	}

	/*
	UploadRestCallback implements
	 */
	@Override
	public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
		UploadedUri uploadedUri = response.getResponse();
		if (uploadedUri != null) {
			// The uploaded URL becomes portraitKey, which getUpdateGroupCommand places in the
			// avatar field.
			portraitKey = uploadedUri.getUrl();
			UpdateGroupCommand updateGroupCommand = getUpdateGroupCommand();
			// The name is cleared so that this update carries the new avatar and not the name.
			updateGroupCommand.setName(null);
			GroupRequestManager.uploadGroupInfo(this, this, updateGroupCommand);
		}
	}

	@Override
	public void onUploadFailed(UploadRequest request, String result) {
		// A failed upload only hides the progress; the avatar and portraitKey stay as they were.
		hideProgress();
	}

	/*
	ChangeNotifier.ContentListener implements
	 */
	@Override
	public void onContentDirty(Uri uri) {
		// Members-cache changes trigger a reload of the group, for example so that the member
		// count stays current.
		if (uri != null) {
			if (uri == CacheProvider.CacheUri.GROUP_MEMBERS_CACHE) {
				GroupRequestManager.getGroupInfo(this, this, mGroupId);
			}
		}
	}

	/*
	PermissionUtils.PermissionListener implements
	 */
	@Override
	public void onPermissionGranted(int requestCode) {
		switch (requestCode) {
		// The request codes match the camera and storage permission requests made in
		// AvatarListener; the picker then writes to the same picPath chosen there.
		case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
			// Both branches repeat the picker launch in AvatarListener after permission is
			// granted; onPermissionDenied does nothing, so a refusal leaves the avatar unchanged.
			PicturePicker.action(this, 0, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, picPath);
			break;
		case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
			PicturePicker.action(this, 0, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, picPath);
			break;
		}
	}

	@Override
	public void onPermissionDenied(int requestCode) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// PermissionUtils gets the first chance at the result and calls onPermissionGranted or
		// onPermissionDenied; any result it does not handle goes to the framework.
		if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Ids of the camera and album items in the avatar dialog, checked again in AvatarListener.
	 */
	private static final int INDEX_CAMERA = 0;
	private static final int INDEX_ALBUM = 1;
	private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
		@Override
		public void onClick(BottomDialogItem item) {
			// 65536 is the cancel item
			if (item.id == 65536) {
				return;
			}
			// A new time-stamped temp file is chosen on each pick, and its path is kept in picPath
			// for the picker, for saving with the activity state, and for applyPortrait.
			File file = new File(FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_"+System.currentTimeMillis()+".jpg").toString());
			picPath = file.toString();
			if (item.id == INDEX_CAMERA) {
				// Without the permission, a request is made and the picker starts later from
				// onPermissionGranted with the same picPath.
				if (! PermissionUtils.hasPermissionForCamera(GroupChatDetailActivity.this)) {
					PermissionUtils.requestPermissions(GroupChatDetailActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
				} else {
					PicturePicker.action(GroupChatDetailActivity.this, 0, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, picPath);
				}
			} else if (item.id == INDEX_ALBUM) {
				if (! PermissionUtils.hasPermissionForStorage(GroupChatDetailActivity.this)) {
					PermissionUtils.requestPermissions(GroupChatDetailActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
				} else {
					PicturePicker.action(GroupChatDetailActivity.this, 0, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, picPath);
				}
			}
		}
	}


	/**
	 * Stores the mute state for this session through the assist-info provider, as "1" or "0".
	 */
	private void saveAssistInfo() {
		AssistInfo info = new AssistInfo();
		info.sessionIdentifier = mSessionIdentifier;
		// For group 42, the key is "group/message/mute/42".
		info.tagKey = "group/message/mute/" + mGroupId;
		info.tagValue = String.valueOf(mIsNotificationMute ? 1 : 0);
		TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(info);
	}

	private void deleteGroupMessage() {
		// Skips the lookup when no group id was passed in, and deletes nothing when no session
		// exists for the group.
		if (mGroupId != 0) {
			MessageSession session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getGroupSession(mGroupId);
			if (session != null) {
				TaltevoApp.getUserMessageApp().deleteMessage(session.getSessionIdentifier());
			}
		}
	}
}
