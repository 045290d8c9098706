/*
 * Settings screen for the smart card, with a header holding the auto-open, access and pay toggles
 * and, below it, a list of cards that can be reordered by dragging. parseData builds the list from
 * the cached user config: the smart card first, then one model per standalone handler, and only
 * when the config allows sorting. Each toggle writes straight to CardPreferences and raises one
 * flag; each drag swaps entries in cardModels and raises another. On finish these flags decide
 * whether UpdateSmartCardFuncEvent is posted and whether the new standalone handler order is
 * written back into the cached config and announced with CardCollectionEvent.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.card.adapter.ItemMoveCallBackImpl;
import com.taltevo.android.vendor.modual.card.adapter.ItemMoveHelperApi;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardSettingsAdapter;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardSettingsItemDecoration;
import com.taltevo.android.card.event.CardCollectionEvent;
import com.taltevo.android.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SmartCardSettingsActivity extends BaseFragmentActivity implements ItemMoveHelperApi {
    public RecyclerView recyclerView;
    public SmartCardSettingsAdapter adapter;

    public View headerView;
    public View layoutAutoOpen;
    public View layoutAccess;
    public View layoutPay;

    public View tvAutoOpenTip;
    public View tvCardCollectionTip;

    public SwitchCompat switchAutoOpen;

    public SwitchCompat switchAccess;

    public SwitchCompat switchPay;

    /**
     * The same list is given to the adapter, so swaps in onItemMoved change what the adapter
     * shows; index 0 holds the smart card and later entries hold standalone handlers.
     */
    public List<CardModel> cardModels = new ArrayList<>();

    /**
     * Set by any toggle click, even one that later toggles back, so finish may post the event when
     * nothing has changed in the end.
     */
    public boolean hasChangedSmartCardFunc;
    /**
     * Set only by drag moves; it controls whether finish rewrites the saved handler order.
     */
    public boolean hasChangedList;

    /**
     * This cached object is edited in place and saved again in finish.
     */
    public GetUserConfigAfterStartupResponse configAfterStartupResponse;

    public boolean showAutoOpenOption;
    public boolean showSortOption;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SmartCardSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_settings);
        parseData();
        setTitle("一卡通设置");
        initViews();
        setListener();
    }

    private void parseData() {
        configAfterStartupResponse = CardPreferences.getUserConfig(this);
        // Each option needs the config, its smart card info and the server flag mapping to TRUE;
        // if any piece is missing the option is hidden.
        showAutoOpenOption = configAfterStartupResponse != null //
                && configAfterStartupResponse.getSmartCardInfo() != null //
                && TrueOrFalseFlag.fromCode(configAfterStartupResponse.getSmartCardInfo().getShowCardOpenOption()) == TrueOrFalseFlag.TRUE;
        showSortOption = configAfterStartupResponse != null //
                && configAfterStartupResponse.getSmartCardInfo() != null //
                && TrueOrFalseFlag.fromCode(configAfterStartupResponse.getSmartCardInfo().getShowCardSortOption()) == TrueOrFalseFlag.TRUE;
        // Cleared first so that calling parseData again does not add duplicate models.
        cardModels.clear();

        // With sorting turned off the list stays empty and only the header is shown.
        if (configAfterStartupResponse != null //
                && configAfterStartupResponse.getSmartCardInfo() != null //
                && showSortOption) {
            SmartCardInfo smartCardInfo = configAfterStartupResponse.getSmartCardInfo();
            // The smart card model gets its id, key and handlers but no standalone handler, which
            // is what keeps it apart from the standalone models that follow.
            CardModel cardModel = new CardModel();
            cardModel.setSmartCardId(smartCardInfo.getSmartCardId());
            cardModel.setSmartCardKey(smartCardInfo.getSmartCardKey());
            cardModel.setSmartCardHandlers(smartCardInfo.getSmartCardHandlers());
            cardModels.add(cardModel);

            if (CollectionUtils.isNotEmpty(smartCardInfo.getStandaloneHandlers())) {
                for (SmartCardHandler standaloneHandler : smartCardInfo.getStandaloneHandlers()) {
                    cardModel = new CardModel();
                    cardModel.setStandaloneHandler(standaloneHandler);
                    cardModels.add(cardModel);
                }
            }
        }
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header is added further down, after which adapter positions are one higher than list
        // indices.
        adapter = new SmartCardSettingsAdapter(recyclerView, cardModels);

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_smart_settings_header, recyclerView, false);

        layoutAutoOpen = headerView.findViewById(R.id.layout_auto_open);
        tvAutoOpenTip = headerView.findViewById(R.id.tv_auto_open_tip);
        if (showAutoOpenOption) {
            layoutAutoOpen.setVisibility(View.VISIBLE);
            tvAutoOpenTip.setVisibility(View.VISIBLE);
        } else {
            layoutAutoOpen.setVisibility(View.GONE);
            tvAutoOpenTip.setVisibility(View.GONE);
        }

        tvCardCollectionTip = headerView.findViewById(R.id.tv_card_collection_tip);
        tvCardCollectionTip.setVisibility(showSortOption ? View.VISIBLE : View.GONE);

        layoutPay = headerView.findViewById(R.id.layout_pay);
        layoutAccess = headerView.findViewById(R.id.layout_access);

        // Row visibility depends on static CardPreferences flags; the section title is shown when
        // at least one of the two rows is.
        layoutAccess.setVisibility(CardPreferences.ACCESS_DISPLAY ? View.VISIBLE : View.GONE);
        layoutPay.setVisibility(CardPreferences.PAY_DISPLAY ? View.VISIBLE : View.GONE);
        headerView.findViewById(R.id.tv_smart_cart_support_title).setVisibility(CardPreferences.ACCESS_DISPLAY || CardPreferences.PAY_DISPLAY ? View.VISIBLE : View.GONE);

        switchAutoOpen = (SwitchCompat) headerView.findViewById(R.id.switch_auto_open);
        // Each switch starts from the saved preference, so the screen reflects earlier choices.
        switchAutoOpen.setChecked(CardPreferences.isAutoOpen(this));

        switchPay = (SwitchCompat) headerView.findViewById(R.id.switch_pay);
        switchPay.setChecked(CardPreferences.isSupportPay(this));

        switchAccess = (SwitchCompat) headerView.findViewById(R.id.switch_access);
        switchAccess.setChecked(CardPreferences.isSupportAccess(this));

        adapter.addHeaderView(headerView);


        // A 1 px divider indented 16 dp; the last position with a line is lowered by one when a
        // header is present.
        SmartCardSettingsItemDecoration itemDecoration = new SmartCardSettingsItemDecoration(new ColorDrawable(ContextCompat.getColor(this, R.color.list_divider)), new ColorDrawable(ContextCompat.getColor(this, R.color.bg_white)));
        itemDecoration.setHeight(1);
        itemDecoration.setLeftMargin(DensityUtils.dp2px(this, 16));
        itemDecoration.setStartDrawLinePosition(adapter.getRealStartPosition());
        itemDecoration.setEndDrawLinePosition(adapter.haveHeaderView() ? adapter.getRealEndIPosition() - 1 : adapter.getRealEndIPosition());
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);
        // The callback gets this activity as ItemMoveHelperApi, which routes drag start, moves and
        // release back to onMoveStart, onItemMoved and onClearView.
        ItemMoveCallBackImpl callBack = new ItemMoveCallBackImpl(SmartCardSettingsActivity.this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callBack);
        touchHelper.attachToRecyclerView(recyclerView);
        // Dragging starts one past the adapter's real start position, which leaves the item at
        // that start position out of the drag range; finish relies on the smart card staying at
        // list index 0.
        callBack.setDragStartPosition(adapter.getRealStartPosition() + 1);
        callBack.setDragEndPosition(adapter.getRealEndIPosition());

        adapter.setOnLongClickListener(new SmartCardSettingsAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() < adapter.getRealStartPosition() + 1 && viewHolder.getAdapterPosition() > adapter.getRealEndIPosition()) {
                    return false;
                }

                touchHelper.startDrag(viewHolder);

                // 当长按时，震动提醒。注意：需要获取震动权限
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);

                return true;
            }
        });
    }

    private void setListener() {
        layoutAutoOpen.setOnClickListener(mildClickListener);
        layoutPay.setOnClickListener(mildClickListener);
        layoutAccess.setOnClickListener(mildClickListener);
    }

    /**
     * Each click flips its switch first and then saves the switch's new checked state, so the row
     * acts as the switch's tap target.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Set before the id checks, so a click on any of the three rows counts as a change.
            hasChangedSmartCardFunc = true;
            if (view.getId() == R.id.layout_auto_open){
                switchAutoOpen.setChecked(!switchAutoOpen.isChecked());
                CardPreferences.saveAutoOpen(SmartCardSettingsActivity.this, switchAutoOpen.isChecked());
            } else if (view.getId() == R.id.layout_pay) {
                switchPay.setChecked(!switchPay.isChecked());
                CardPreferences.saveSupportPay(SmartCardSettingsActivity.this, switchPay.isChecked());
            } else if (view.getId() == R.id.layout_access) {
                switchAccess.setChecked(!switchAccess.isChecked());
                CardPreferences.saveSupportAccess(SmartCardSettingsActivity.this, switchAccess.isChecked());
            }
        }
    };


    /**
     * Marks the dragged row with a pressed handle icon and a page background; onClearView puts
     * both back when the row is released.
     */
    @Override
    public void onMoveStart(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null || !(viewHolder instanceof SimpleRcvViewHolder)) {
            return;
        }

        SimpleRcvViewHolder holder = (SimpleRcvViewHolder) viewHolder;
        ((ImageView)holder.getView(R.id.ic_drag)).setImageResource(R.drawable.card_setting_list_sort_btn_pressed);
        holder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(this, R.color.activity_bg));
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        hasChangedList = true;
        // With a header at position 0, list index is adapter position minus one; for example, a
        // move from position 2 to 3 swaps cardModels[1] and cardModels[2].
        if (adapter.haveHeaderView()) {
            Collections.swap(cardModels, fromPosition - 1 , toPosition - 1);
        } else {
            Collections.swap(cardModels, fromPosition , toPosition);
        }

        // The adapter is told about the move after the data swap, so what it shows matches
        // cardModels.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onClearView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null || !(viewHolder instanceof SimpleRcvViewHolder)) {
            return;
        }

        SimpleRcvViewHolder holder = (SimpleRcvViewHolder) viewHolder;
        ((ImageView)holder.getView(R.id.ic_drag)).setImageResource(R.drawable.card_setting_list_sort_btn_normal);
        holder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void onMoveEnd() {

    }

    @Override
    public void finish() {
        // Every exit that goes through finish saves here, so there is no separate save action on
        // this screen.
        if (hasChangedSmartCardFunc) {
            EventBus.getDefault().post(new UpdateSmartCardFuncEvent());
        }

        // The cached config must still be present because the new order is written into its smart
        // card info.
        if (hasChangedList && configAfterStartupResponse != null && configAfterStartupResponse.getSmartCardInfo() != null) {
            // The first model is the smart card itself; the rest are standalone handlers
            List<SmartCardHandler> standaloneHandlers = new ArrayList<>();
            // Rebuilds the handler list in the current on-screen order; with three models,
            // handlers come from indices 1 and 2.
            for (int i = 1; i < cardModels.size(); i++) {
                standaloneHandlers.add(cardModels.get(i).getStandaloneHandler());
            }
            configAfterStartupResponse.getSmartCardInfo().setStandaloneHandlers(standaloneHandlers);
            // Listeners are notified of the new collection order and the edited config is then
            // saved to CardPreferences.
            EventBus.getDefault().post(new CardCollectionEvent());
            CardPreferences.saveUserConfig(SmartCardSettingsActivity.this, configAfterStartupResponse);
        }

        super.finish();
    }
}
