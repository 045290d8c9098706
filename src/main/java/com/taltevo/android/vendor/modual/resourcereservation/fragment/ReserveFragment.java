/*
 * Books time slots of one rental site and then opens the order confirmation. onCreate reads the
 * site, the package, the price type and the resource type from the arguments, and starts the
 * chosen day at today's midnight. onViewCreated wires the slot list, the date row and the reserve
 * button to a ResourceReserveHandler, whose completions go to onRequestComplete and are dispatched
 * by request id. The flow is: an optional site lookup; showSite settling the time unit; loadDay
 * fetching that day's slots into mRules; taps toggling ids in mChosenRuleIds; reserve sending the
 * bill; and the confirmation screen opening. mRules and mChosenRuleIds are always cleared
 * together, so a selection never outlives the day it was made on.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalConstant;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePicker;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePickerUtil;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteDayStatusCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteDayStatusRestResponse;
import com.taltevo.rest.rentalv2.GetRentalBillRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalBillRuleDTO;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;
import com.taltevo.rest.rentalv2.SiteRuleStatus;

import org.apache.commons.collections4.CollectionUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The booking page of a resource ("resource-reservation/booking-v2"), given the site and the chosen
 * price package as JSON, the price type and the resource type; hosted by FragmentLaunch. The user picks
 * a day and free slots of the package, the bill is made and the order confirmation opens. Opened by the
 * route with only the site's id, it looks the site up first and books its first price rule and package.
 */
public class ReserveFragment extends BaseFragment {

    /**
     * At most two fraction digits with trailing zeros dropped, so 100.50 prints as "100.5" and
     * 80.00 as "80".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    /**
     * The date header shows year, month and day with Chinese unit characters, followed by the
     * short weekday name in Locale.CHINA.
     */
    private static final String PATTERN_DATE = "yyyy年MM月dd日 E";
    /**
     * HOUR_MINUTE labels hourly slots as begin and end times; MONTH_DAY labels whole-day slots.
     */
    private static final String PATTERN_HOUR_MINUTE = "HH:mm";
    private static final String PATTERN_MONTH_DAY = "MM月dd日";

    /**
     * Stays null until either the argument JSON parses or the site lookup returns. showSite and
     * loadDay dereference it, so they run only after it is set.
     */
    private RentalSiteDTO mRentalSite;
    private SitePricePackageDTO mPricePackage;
    /**
     * Defaults to 0 when the argument is missing, because Bundle.getByte returns 0. After a site
     * lookup it is replaced by the first price rule's type.
     */
    private byte mPriceType;
    private String mResourceType;
    /**
     * Read once from preferences and sent with the lookup, the day-status request and the bill
     * request.
     */
    private String mSceneType;
    /**
     * The time-unit code; showSite sets it and always leaves a value that RentalType.fromCode
     * recognizes. pickDay's switch and the row labels depend on that.
     */
    private Byte mRentalType;

    /** 所选日期的零点 */
    private long mDay;
    /** 选择器选中的时刻或时段，这一天的时段到达后选中它所在的空闲时段 */
    private Long mPickedTime;
    /**
     * In half-day mode, holds the last space-separated word of the picker's value. choosePicked
     * compares it by plain string equality with generateAmPmDescription.
     */
    private String mPickedPeriod;

    /**
     * The day's slots in server order; list rows, the total and chosenRuleIds all walk it by index
     * or order.
     */
    private final List<RentalSiteRulesDTO> mRules = new ArrayList<>();
    /**
     * Ids of the selected free slots; a HashSet keeps no order, which is why chosenRuleIds
     * rebuilds the order from mRules.
     */
    private final Set<Long> mChosenRuleIds = new HashSet<>();

    private TextView mTvSiteName;
    private TextView mTvPackage;
    private TextView mTvDate;
    private TextView mTvTotal;
    private RuleAdapter mAdapter;
    private ResourceReserveHandler mHandler;

    /**
     * Launches the fragment in its own screen through FragmentLaunch with an already built bundle.
     * A bundle that carries only KEY_ID sends onViewCreated to the site lookup.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ReserveFragment.class.getName(), bundle);
    }

    public static void actionActivity(Context context, String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        actionActivity(context, arguments(rentalSiteJson, pricePackageJson, priceType, resourceType));
    }

    /**
     * Same arguments as actionActivity, but for hosting the fragment directly instead of through
     * FragmentLaunch.
     */
    public static ReserveFragment newInstance(String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(arguments(rentalSiteJson, pricePackageJson, priceType, resourceType));
        return fragment;
    }

    /**
     * Writes exactly the four keys that onCreate reads back.
     */
    private static Bundle arguments(String rentalSiteJson, String pricePackageJson, byte priceType, String resourceType) {
        Bundle bundle = new Bundle();
        bundle.putString(RentalConstant.KEY_RENTAL_SITE_JSON, rentalSiteJson);
        bundle.putString(RentalConstant.KEY_PRICE_PACKAGE, pricePackageJson);
        bundle.putByte(RentalConstant.KEY_PRICE_TYPE, priceType);
        bundle.putString(RentalConstant.KEY_RESOURCE_TYPE, resourceType);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without arguments reads from an empty bundle, so the lookups give null
        // and 0 instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String siteJson = args.getString(RentalConstant.KEY_RENTAL_SITE_JSON);
        String packageJson = args.getString(RentalConstant.KEY_PRICE_PACKAGE);
        // Null or empty JSON leaves the site or package null; a null site makes onViewCreated look
        // the site up by id.
        mRentalSite = Utils.isNullString(siteJson) ? null : GsonHelper.fromJson(siteJson, RentalSiteDTO.class);
        mPricePackage = Utils.isNullString(packageJson) ? null : GsonHelper.fromJson(packageJson, SitePricePackageDTO.class);
        mPriceType = args.getByte(RentalConstant.KEY_PRICE_TYPE);
        mResourceType = args.getString(RentalConstant.KEY_RESOURCE_TYPE);
        mSceneType = LocalPreferences.getString(getContext(), "pref_scene_type_id", "");
        // The first day shown is today, normalized to midnight like every later pick.
        mDay = startOfDay(System.currentTimeMillis());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserve, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvSiteName = view.findViewById(R.id.tv_site_name);
        mTvPackage = view.findViewById(R.id.tv_package);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvTotal = view.findViewById(R.id.tv_total);
        ListView listView = view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        mAdapter = new RuleAdapter();
        listView.setAdapter(mAdapter);
        // Taps on rows that are not free are ignored. For free rows, Set.remove returns false when
        // the id is absent and the id is then added, so the first tap selects a slot and the
        // second deselects it. The list and the total are then refreshed.
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                RentalSiteRulesDTO rule = mRules.get(position);
                if (!isFree(rule)) {
                    return;
                }
                if (!mChosenRuleIds.remove(rule.getId())) {
                    mChosenRuleIds.add(rule.getId());
                }
                mAdapter.notifyDataSetChanged();
                updateTotal();
            }
        });
        view.findViewById(R.id.layout_date).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                pickDay();
            }
        });
        view.findViewById(R.id.tv_reserve).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                reserve();
            }
        });

        // Must exist before the site lookup or loadDay below, because both send their requests
        // through it.
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only request id 2, the id onRequestComplete treats as the bill response, shows
                // the progress indicator. The site lookup and the day-status load run without it.
                if (request.getId() == 2) {
                    if (state == RestRequestBase.RestState.RUNNING) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returns false, so this fragment adds no handling of its own for any failed
                // request.
                return false;
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            // Left empty; for the bill request, progress is driven from onStateChanged instead.
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };

        // Without site JSON, the site is fetched by the KEY_ID argument, falling back to 0 when
        // there are no arguments. The response arrives as id 18 in onRequestComplete.
        if (mRentalSite == null) {
            // 路由只给场所 id
            long id = getArguments() == null ? 0 : getArguments().getLong(RentalConstant.KEY_ID);
            mHandler.findRentalSites(mResourceType, id, mSceneType);
        } else {
            // showSite must run before loadDay, because loadDay sends the mRentalType that
            // showSite settles.
            showSite();
            loadDay();
        }
    }

    /**
     * Dispatches by request id: 18 is the site lookup, 7 is the day's slot status, and 2 is the
     * created bill. Other ids are ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 18:
                mRentalSite = ((FindRentalSiteByIdRestResponse) response).getResponse();
                // A null site stops here, so no day is loaded and the list stays empty.
                if (mRentalSite == null) {
                    return;
                }
                // Uses the first price rule's price type, or 0 when that rule has none, and its
                // first package. With no price rules, both keep their argument values.
                if (CollectionUtils.isNotEmpty(mRentalSite.getSitePriceRules())) {
                    SitePriceRuleDTO rule = mRentalSite.getSitePriceRules().get(0);
                    mPriceType = rule.getPriceType() != null ? rule.getPriceType() : 0;
                    if (CollectionUtils.isNotEmpty(rule.getPricePackages())) {
                        mPricePackage = rule.getPricePackages().get(0);
                    }
                }
                showSite();
                loadDay();
                break;
            case 7:
                FindRentalSiteDayStatusCommandResponse dayStatus = ((FindRentalSiteDayStatusRestResponse) response).getResponse();
                // Both are cleared before refilling, so no chosen id can point at a slot from
                // another day. choosePicked then preselects the slot the picker pointed at.
                mRules.clear();
                mChosenRuleIds.clear();
                if (dayStatus != null && dayStatus.getSiteRules() != null) {
                    mRules.addAll(dayStatus.getSiteRules());
                }
                choosePicked();
                mAdapter.notifyDataSetChanged();
                updateTotal();
                break;
            case 2:
                RentalBillDTO bill = ((GetRentalBillRestResponse) response).getResponse();
                // Nothing opens when the bill is missing or the fragment is no longer attached to
                // an activity.
                if (bill == null || getActivity() == null) {
                    return;
                }
                // Passes the chosen ids in time order, and uses the pay mode from the returned
                // bill.
                OrderConfirmActivity.actionActivity(getActivity(), bill, chosenRuleIds(), mRentalSite.getRentalSiteId(),
                        bill.getPayMode(), mRentalType);
                break;
            default:
                break;
        }
    }

    /**
     * The title prefers mActionBarTitle and falls back to the site name. The package label shows
     * only when the package has a non-empty name.
     */
    private void showSite() {
        String siteName = mRentalSite.getSiteName() == null ? "" : mRentalSite.getSiteName();
        setTitle(!Utils.isNullString(mActionBarTitle) ? mActionBarTitle : siteName);
        mTvSiteName.setText(siteName);
        if (mPricePackage != null && !Utils.isNullString(mPricePackage.getName())) {
            mTvPackage.setText(getString(R.string.resource_reservation_package, mPricePackage.getName()));
            mTvPackage.setVisibility(View.VISIBLE);
        } else {
            mTvPackage.setVisibility(View.GONE);
        }
        // 时间单元：场所上所选的，否则为所选价格类型的规则的，再否则按小时
        mRentalType = mRentalSite.getRentalType();
        // For example, if the site's own rental type is null, mPriceType is 0 and the price rules
        // are [type 0 with HALFDAY, type 1 with DAY], the result is HALFDAY. The null check avoids
        // unboxing a missing price type.
        if (mRentalType == null && mRentalSite.getSitePriceRules() != null) {
            for (SitePriceRuleDTO rule : mRentalSite.getSitePriceRules()) {
                if (rule.getPriceType() != null && rule.getPriceType() == mPriceType) {
                    mRentalType = rule.getRentalType();
                    break;
                }
            }
        }
        // When fromCode gives null, whether because nothing matched or the code is unrecognized,
        // HOUR is used instead.
        if (RentalType.fromCode(mRentalType) == null) {
            mRentalType = RentalType.HOUR.getCode();
        }
    }

    /**
     * Shows the new date, empties the slots and selection and resets the total to 0 before
     * requesting, so no slots from the previous day can be booked while loading. The response
     * arrives as id 7.
     */
    private void loadDay() {
        mTvDate.setText(new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(mDay));
        mRules.clear();
        mChosenRuleIds.clear();
        mAdapter.notifyDataSetChanged();
        updateTotal();
        mHandler.findRentalSiteDayStatus(mRentalSite.getRentalSiteId(), mDay, mRentalType, mPriceType,
                mPricePackage == null ? null : mPricePackage.getName(), mSceneType);
    }

    /**
     * Does nothing until the site is known. The picker is chosen by time unit and always opens at
     * the current time, not at mDay.
     */
    private void pickDay() {
        if (mRentalSite == null) {
            return;
        }
        DateTimePickerUtil.OnPickResultListener listener = new DateTimePickerUtil.OnPickResultListener() {
            @Override
            public void onResult(DateTimePicker dateTimePicker, long timeStemp, String value) {
                // Whatever instant is picked, mDay becomes that day's midnight. In HOUR mode the
                // exact instant is also kept so choosePicked can select the slot that contains it.
                mDay = startOfDay(timeStemp);
                if (RentalType.fromCode(mRentalType) == RentalType.HOUR) {
                    mPickedTime = timeStemp;
                } else if (RentalType.fromCode(mRentalType) == RentalType.HALFDAY && value != null) {
                    // lastIndexOf returns -1 when there is no space, so +1 gives 0 and the whole
                    // value is kept. For "X Y" the value kept is "Y".
                    mPickedPeriod = value.substring(value.lastIndexOf(' ') + 1);
                }
                // The picked fields are consumed by choosePicked once the day's response arrives.
                loadDay();
            }
        };
        // Any unit other than HOUR or HALFDAY uses the day-only picker.
        switch (RentalType.fromCode(mRentalType)) {
            case HOUR:
                DateTimePickerUtil.showHourPicker(getContext(), System.currentTimeMillis(), listener);
                break;
            case HALFDAY:
                DateTimePickerUtil.showHalfDayPicker(getContext(), System.currentTimeMillis(), listener);
                break;
            default:
                DateTimePickerUtil.showDayPicker(getContext(), System.currentTimeMillis(), listener);
                break;
        }
    }

    /** 选中选择器给出的时刻或时段所在的空闲时段 */
    private void choosePicked() {
        for (RentalSiteRulesDTO rule : mRules) {
            if (!isFree(rule)) {
                continue;
            }
            // The interval is half-open. A slot from 09:00 to 10:00 contains 09:30 but not 10:00;
            // a pick at 10:00 selects the next slot instead. Busy slots are skipped even when they
            // match.
            boolean atTime = mPickedTime != null && rule.getBeginTime() != null && rule.getEndTime() != null
                    && rule.getBeginTime() <= mPickedTime && mPickedTime < rule.getEndTime();
            // Matching by plain string equality only works when generateAmPmDescription returns
            // exactly the word taken from the picker's value.
            boolean inPeriod = mPickedPeriod != null && mPickedPeriod.equals(RentalUtils.generateAmPmDescription(rule.getAmorpm(), null));
            if (atTime || inPeriod) {
                mChosenRuleIds.add(rule.getId());
            }
        }
        // Cleared after one use, so a later reload of the same day does not preselect the slot
        // again.
        mPickedTime = null;
        mPickedPeriod = null;
    }

    private void reserve() {
        // With no site or no slot chosen, a toast asks for a time and no request is sent.
        if (mRentalSite == null || mChosenRuleIds.isEmpty()) {
            ToastManager.showToastShort(getContext(), getString(R.string.resource_reservation_choose_time_toast));
            return;
        }
        List<RentalBillRuleDTO> rules = new ArrayList<>();
        // Each chosen slot becomes one bill rule with a rental count of 1, in time order. The bill
        // comes back as id 2.
        for (Long ruleId : chosenRuleIds()) {
            RentalBillRuleDTO rule = new RentalBillRuleDTO();
            rule.setRuleId(ruleId);
            rule.setRentalCount(1D);
            rules.add(rule);
        }
        mHandler.addRentalBill(mRentalSite.getRentalSiteId(), mRentalType, mPriceType,
                mPricePackage == null ? null : mPricePackage.getName(), mSceneType, mResourceType, rules);
    }

    /** 选中的时段，按时间先后 */
    private ArrayList<Long> chosenRuleIds() {
        // Walks mRules rather than the set, so the ids follow list order and any id not among the
        // current slots is dropped.
        ArrayList<Long> ids = new ArrayList<>();
        for (RentalSiteRulesDTO rule : mRules) {
            if (mChosenRuleIds.contains(rule.getId())) {
                ids.add(rule.getId());
            }
        }
        return ids;
    }

    private void updateTotal() {
        // Sums the prices of the chosen slots, with a null price adding nothing. For example, 50
        // plus 50.5 displays as "100.5".
        double total = 0;
        for (RentalSiteRulesDTO rule : mRules) {
            if (mChosenRuleIds.contains(rule.getId()) && rule.getPrice() != null) {
                total += rule.getPrice();
            }
        }
        mTvTotal.setText(getString(R.string.reserve_price, DECIMAL_FORMAT.format(total)));
    }

    private static boolean isFree(RentalSiteRulesDTO rule) {
        // Only the OPEN status counts as free; a null status is treated as not free.
        return rule.getStatus() != null && rule.getStatus() == SiteRuleStatus.OPEN.getCode().byteValue();
    }

    private static long startOfDay(long time) {
        // Uses the device's default time zone. For example, 14:37:05.120 on a given day becomes
        // 00:00:00.000 of that same day.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTimeInMillis();
    }

    /** 一个时段：时间、状态或价格、是否选中 */
    private class RuleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRules.size();
        }

        @Override
        public RentalSiteRulesDTO getItem(int position) {
            return mRules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when the ListView has no recycled row to reuse; the views are
                // looked up on every call.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reserve_rule, parent, false);
            }
            RentalSiteRulesDTO rule = getItem(position);
            TextView tvTime = convertView.findViewById(R.id.tv_time);
            TextView tvStatus = convertView.findViewById(R.id.tv_status);
            CheckBox cbRule = convertView.findViewById(R.id.cb_rule);

            // HOUR slots show their begin and end times. An HOUR slot missing either time drops
            // through to the date label, and whole-day slots without their own date show mDay.
            if (RentalType.fromCode(mRentalType) == RentalType.HOUR && rule.getBeginTime() != null && rule.getEndTime() != null) {
                SimpleDateFormat format = new SimpleDateFormat(PATTERN_HOUR_MINUTE, Locale.CHINA);
                tvTime.setText(RentalUtils.generateDuration(format.format(rule.getBeginTime()), format.format(rule.getEndTime())));
            } else if (RentalType.fromCode(mRentalType) == RentalType.HALFDAY) {
                tvTime.setText(RentalUtils.generateAmPmDescription(rule.getAmorpm(), null));
            } else {
                tvTime.setText(new SimpleDateFormat(PATTERN_MONTH_DAY, Locale.CHINA).format(rule.getRuleDate() != null ? rule.getRuleDate() : mDay));
            }

            boolean free = isFree(rule);
            if (free) {
                // A free slot with no price or a price of 0 shows the free label; otherwise it
                // shows the price formatted like the total.
                tvStatus.setText(rule.getPrice() == null || rule.getPrice() == 0 ? getString(R.string.resource_reservation_free)
                        : getString(R.string.price, DECIMAL_FORMAT.format(rule.getPrice())));
                tvStatus.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_016));
            } else {
                // CLOSE reads as reserved; any other non-free status, including null, reads as
                // unavailable.
                tvStatus.setText(rule.getStatus() != null && rule.getStatus() == SiteRuleStatus.CLOSE.getCode().byteValue()
                        ? R.string.resource_reservation_status_reserved : R.string.resource_reservation_status_unavailable);
                tvStatus.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_006));
            }
            // Disabling these only changes how the row looks; the click handler's own isFree check
            // is what blocks selection.
            tvTime.setEnabled(free);
            cbRule.setEnabled(free);
            // Recomputed on every bind, because recycled rows would otherwise keep the checked
            // state of another slot.
            cbRule.setChecked(mChosenRuleIds.contains(rule.getId()));
            return convertView;
        }
    }
}
