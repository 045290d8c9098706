/*
 * Shows one company address from AddressCache, found by the id passed in the intent: name, alias,
 * verification badge and a list of its sites. A count title sits in the list header, and a pinned
 * copy appears once the header title scrolls up to the action bar. The screen reloads from the
 * cache whenever the ADDRESS cache URI is marked dirty, until the user has left the company. The
 * options menu, shown only after a successful load, offers to leave. Confirming sends
 * LeaveEnterpriseRequest; its completion shows a snackbar whose dismissal finishes the screen, or
 * finishes at once when no workbench-supporting address remains.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.address.adapter.CompanySiteAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CompanyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {
  private static final String KEY_ID = "key_id";
  private static final String TAG = CompanyAddressDetailActivity.class.getSimpleName();

  /**
   * Tags the leave request so onRestComplete can recognise it by getId.
   */
  private static final int REST_ID_LEAVE = 1;

  private FrameLayout container;
  private FrameLayout content;

  private ListView listView;
  private CompanySiteAdapter adapter;
  /**
   * Starts empty and is replaced only when the cached DTO has a non-null site list, so a reload
   * with null sites keeps the previous list.
   */
  private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
  /**
   * True after the last cache load produced a DTO; onCreateOptionsMenu reads it to decide whether
   * to show the leave menu.
   */
  private boolean isSuc;
  private AddressUserDTO addressUserDTO;

  private ChangeNotifier changeNotifier;
  private long companyId;
  /**
   * Pinned copy of the header's count title, shown by the scroll listener once the header title
   * reaches the action bar.
   */
  private CompanySiteTitleView suspendTitleView;
  private CompanySiteTitleView titleView;
  private View headerView;

  private UiSceneView uiSceneView;
  /**
   * Set when the leave request completes; after that, both further leave attempts and cache
   * reloads are skipped.
   */
  private boolean isLeaveSuc;
  private View layoutEmpty;

  private ImageView icStatus;

  /**
   * Workbench-supporting address count taken in leave() before the request, compared after
   * completion.
   */
  private int currentSupportWorkbenchCompanyCount;

  public static void actionActivity(Context context, long id) {
    Intent intent = new Intent(context, CompanyAddressDetailActivity.class);
    intent.putExtra(KEY_ID, id);
    context.startActivity(intent);
  }

  /**
   * parseData must run before loadCache because loadCache needs companyId, and setListener
   * registers the empty-footer observer before loadCache first fills the adapter.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_company_address_detail);

    initViews();
    parseData();
    setListener();
    loadCache();
  }

  private void initViews() {
    container = findViewById(R.id.container);
    content = findViewById(R.id.content);

    listView = findViewById(R.id.list_view);
    suspendTitleView = findViewById(R.id.suspend_title_view);
    // Inflated against listView without attaching it, so the list's layout params apply; header
    // and footer are added before setAdapter.
    headerView = LayoutInflater.from(this).inflate(R.layout.activity_company_address_detail_header, listView, false);
    View footerView = LayoutInflater.from(this).inflate(R.layout.company_address_detail_empty_layout, listView, false);
    layoutEmpty = footerView.findViewById(R.id.layout_empty);
    titleView = headerView.findViewById(R.id.title_view);
    tvAliasName = headerView.findViewById(R.id.tv_alias_name);
    tvName = headerView.findViewById(R.id.tv_name);
    icStatus = headerView.findViewById(R.id.ic_status);
    adapter = new CompanySiteAdapter(this);
    listView.addHeaderView(headerView);
    listView.addFooterView(footerView);
    // The empty hint stays hidden until the data set observer finds the site list empty.
    layoutEmpty.setVisibility(View.GONE);
    listView.setAdapter(adapter);

    uiSceneView = new UiSceneView(this, content);
    uiSceneView.attachTo(container);
    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
  }

  private void parseData() {
    Intent intent = getIntent();
    // Defaults to 0 when the extra is missing, and loadCache then looks up id 0.
    companyId = intent.getLongExtra(KEY_ID, 0);
  }

  /**
   * Fails in two ways, no cached model or JSON that does not parse into a DTO, and both show the
   * failed scene with isSuc false. On success, invalidateOptionsMenu makes onCreateOptionsMenu run
   * again so the leave menu appears.
   */
  private void loadCache() {
    AddressModel addressModel = AddressCache.getAddressById(this, companyId);
    if (addressModel == null) {
      isSuc = false;
      ELog.e(TAG, "AddressModel is null");
      uiSceneView.setFailedMsg("AddressModel is null");
      uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
      return;
    }

    addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
    if (addressUserDTO == null) {
      isSuc = false;
      ELog.e(TAG, "AddressUserDto is null");
      uiSceneView.setFailedMsg("AddressUserDto is null");
      uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
      return;
    }

    if (addressUserDTO.getAddressSiteDtos() != null) {
      addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
    }

    isSuc = true;
    invalidateOptionsMenu();
    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    updateUI();
  }

  private TextView tvAliasName;
  private TextView tvName;

  /**
   * Needs a non-null addressUserDTO, so it is called only after loadCache has checked it. Without
   * an alias the name uses the extra-large bold style; with one, the alias is shown and the name
   * uses the large style.
   */
  private void updateUI() {
    adapter.setData(addressSiteDTOs);
    suspendTitleView.setCount(addressSiteDTOs.size());
    titleView.setCount(addressSiteDTOs.size());

    if (TextUtils.isEmpty(addressUserDTO.getAliasName())) {
      tvAliasName.setVisibility(View.GONE);
      tvName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_XL_Bold);
    } else {
      tvAliasName.setVisibility(View.VISIBLE);
      tvAliasName.setText(addressUserDTO.getAliasName());
      tvName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_Large);
    }

    tvName.setText(addressUserDTO.getName());

    // Made visible first so that a reload brings back an icon hidden earlier. ACTIVE shows the
    // verified icon, WAITING_FOR_APPROVAL the verifying icon, and any other status hides it.
    icStatus.setVisibility(View.VISIBLE);
    switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
      case ACTIVE:
        icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
        break;
      case WAITING_FOR_APPROVAL:
        icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
        break;
      default:
        icStatus.setVisibility(View.GONE);
        break;
    }
  }

  private void setListener() {
    changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();

    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView absListView, int i) {
      }

      // Compares the header title's top on screen with the action bar plus status bar height. With
      // a 56 px bar and a 24 px status bar, a top of 80 or less shows the pinned copy and 81 hides
      // it.
      @Override public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        int[] location = new int[2];
        titleView.getLocationOnScreen(location);
        boolean suspend = location[1] <= DensityUtils.getActionBarHeight(CompanyAddressDetailActivity.this) + DensityUtils.getStatusBarHeight(CompanyAddressDetailActivity.this);
        suspendTitleView.setVisibility(suspend ? View.VISIBLE : View.GONE);
      }
    });

    // Runs on each adapter change and shows the empty footer only when the site list is empty.
    adapter.registerDataSetObserver(new DataSetObserver() {
      @Override public void onChanged() {
        layoutEmpty.setVisibility(CollectionUtils.isEmpty(addressSiteDTOs) ? View.VISIBLE : View.GONE);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is cleared first, so each invalidation rebuilds it from scratch. It returns true,
    // so the menu is shown even when it is empty.
    menu.clear();
    if (isSuc) {
      getMenuInflater().inflate(R.menu.menu_address_detail, menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemMildSelected(MenuItem menuItem) {
    boolean done = true;
    switch (menuItem.getItemId()) {
      case R.id.menu_exit:
        // Once the leave has completed, the menu item does nothing.
        if (!isLeaveSuc) {
          leave();
        }
        break;
      default:
        done = super.onOptionsItemMildSelected(menuItem);
        break;
    }
    return done;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (changeNotifier != null) {
      changeNotifier.unregister();
    }
  }

  /**
   * The URI is compared by reference. The reload is skipped after a completed leave, so the shown
   * data stays as it was while the snackbar runs.
   */
  @Override public void onContentDirty(Uri uri) {
    if (uri == CacheProvider.CacheUri.ADDRESS) {
      if (!isLeaveSuc) {
        loadCache();
      }
    }
  }

  @Override
  public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
    switch (request.getId()) {
      case REST_ID_LEAVE:
        isLeaveSuc = true;
        // The tip depends on the status when the request completes: ACTIVE gets the exit-success
        // text, and any other status gets a different string.
        String tip = GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.ACTIVE ? getString(R.string.address_exit_success) : getString(R.string.meeting_main_tips0);
        Snackbar.make(container, tip, Snackbar.LENGTH_SHORT).setCallback(snackbarCallback).show();


        // The count after leaving is compared with the one taken in leave(). For example, 1 before
        // and 0 now clears the current workbench, posts RefreshMainComboEvent and finishes at
        // once; otherwise the snackbar dismissal finishes the screen.
        int currentValidAddressCount = AddressCache.getSupportWorkBenchValidAddressCount(this);

        // 原来有支持权限管理的工作台数目大于0，并且当前有效的数目为0，那就切到默认工作台
        if (currentSupportWorkbenchCompanyCount > 0 && currentValidAddressCount == 0) {
          WorkbenchHelper.setCurrent(null);
          EventBus.getDefault().post(new RefreshMainComboEvent());
          finish();
        }

        break;
    }
    return true;
  }

  @Override public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
    return false;
  }

  /**
   * RUNNING shows the progress indicator, and both QUIT and DONE hide it.
   */
  @Override public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
    switch (restState) {
      case RUNNING:
        showProgress();
        break;
      case QUIT:
      case DONE:
        hideProgress();
        break;
    }
  }

  /**
   * Takes the count snapshot before asking. ACTIVE members get the exit confirmation text and
   * every other status gets the unauthorise text; only the positive button sends the request.
   */
  private void leave() {

    currentSupportWorkbenchCompanyCount = AddressCache.getSupportWorkBenchValidAddressCount(this);

    String tip;
    switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
      case ACTIVE:
        tip = getString(R.string.address_ensure_exit_tip);
        break;
      default:
        tip = getString(R.string.address_ensure_unauthorise_tip);
        break;
    }
    new AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_hint)
            .setMessage(tip)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                handleLeave();
              }
            })
            .create()
            .show();
  }

  /**
   * Sends the address DTO's id as the enterprise id. The id and callback are set before call() so
   * the completion returns to onRestComplete as REST_ID_LEAVE.
   */
  private void handleLeave() {
    LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
    cmd.setEnterpriseId(addressUserDTO.getId());
    LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(this, cmd);
    request.setId(REST_ID_LEAVE);
    request.setRestCallback(this);
    executeRequest(request.call());
  }

  /**
   * Finishes the activity however the snackbar is dismissed.
   */
  private Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
    @Override public void onDismissed(Snackbar snackbar, int event) {
      finish();
    }
  };
}
