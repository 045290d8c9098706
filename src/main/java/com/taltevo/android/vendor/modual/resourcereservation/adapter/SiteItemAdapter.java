/*
 * Backs a list of rentable site items: each row shows the item's image, name, price or a free
 * label, and a stock figure, plus a count field with increase and decrease buttons. The buttons
 * only rewrite the count text. The row's text watcher does all the bookkeeping: it turns each
 * accepted change into a price delta and a remaining stock for the OnChangeListener, then updates
 * the shown stock and the adapter's map of chosen items. getUserSelectedSiteItems reads that map.
 * setListener has to be called before any count is edited, because the watcher calls the listener
 * without a null check whenever the item has a price.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.OnChangeListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class SiteItemAdapter extends BaseAdapter {

    private List<SiteItemDTO> mSiteItemDTOs = new ArrayList<>();
    /**
     * Chosen items keyed by item id, each a separate DTO whose counts field holds the chosen count
     * rather than the stock; shared by every row holder.
     */
    private final HashMap<Long, SiteItemDTO> mSelectedSiteItems = new HashMap<>();
    private Context mContext;
    private OnChangeListener listener;

    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.0 shows as "12" and 3.456 as
     * "3.46".
     */
    private static final DecimalFormat format = new DecimalFormat("#.##");

    public SiteItemAdapter(Context context, List<SiteItemDTO> siteItemDTOs) {
        mContext = context;
        mSiteItemDTOs = siteItemDTOs;
        mInflater = LayoutInflater.from(context);
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        // A null or empty list yields zero rows rather than throwing.
        return CollectionUtils.isEmpty(mSiteItemDTOs) ? 0 : mSiteItemDTOs.size();
    }

    @Override
    public SiteItemDTO getItem(int position) {
        return CollectionUtils.isEmpty(mSiteItemDTOs) ? null : mSiteItemDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they are not stable if the list content changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_rental_item, parent, false);
        }
        // The holder is cached in the view's tag, so a recycled row keeps its listeners and
        // watcher, and only bindView refreshes its data.
        ViewHolder viewHolder = getHolder(convertView);
        viewHolder.bindView(mSiteItemDTOs.get(position), position);
        return convertView;
    }

    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private class ViewHolder {
        private NetworkImageView ivItem;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTotalCount;
        private EditText tvChooseCount;
        private ImageView ivCountIncrease;//数量增加
        private ImageView ivCountDecrease;//数量减少

        /**
         * Read back from the count text on every button click and overwritten by
         * updateChooseCount.
         */
        private int selectedCount = 0;// 已选择的数量
        /**
         * Taken from the item's counts in bindView, with null treated as 0, and used as the upper
         * bound for every count edit.
         */
        private int maxCount = 0; // 最大的数量（相当于服务器给的库存）
        private int position;
        private SiteItemDTO mSiteItemDTO;

        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Neither branch calls the OnChangeListener directly; the setText inside
                // modifyChooseEditText fires the text watcher, which reports the change.
                int id = v.getId();
                switch (id) {
                    case R.id.iv_count_increase:
                        if (tvChooseCount.getText() != null) {
                            String edContent = tvChooseCount.getText().toString();
                            // Empty text is read as 0, so the first increase on an empty field
                            // produces 1.
                            selectedCount = Integer.parseInt(Utils.isNullString(edContent) ? "0" : edContent);
                            // With maxCount 3 and text "3", nothing happens; with text "2" the
                            // field becomes "3".
                            if (selectedCount < maxCount) {
                                modifyChooseEditText(selectedCount + 1);
                            }
                        }
                        break;
                    case R.id.iv_count_decrease:
                        if (tvChooseCount.getText() != null) {
                            String edContent = tvChooseCount.getText().toString();
                            selectedCount = Integer.parseInt(Utils.isNullString(edContent) ? "0" : edContent);
                            // Stops at 0, so the count never goes negative through the buttons.
                            if (selectedCount > 0) {
                                modifyChooseEditText(selectedCount - 1);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };


        /**
         * Every setText on the count field passes through here, including the ones made by
         * modifyChooseEditText, but not the reset made by bindView.
         */
        private TextWatcher textWatcher = new TextWatcher() {

            // Last count that was within stock, so it is the base each price delta is measured
            // from.
            int beforeCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String edContent = s.toString();
                int chooseCount = Integer.parseInt(Utils.isNullString(edContent) ? "0" : edContent);
                // Text above the stock is not recorded, so beforeCount keeps the last valid count
                // while an out-of-range value is being replaced.
                if (chooseCount <= maxCount) {
                    beforeCount = chooseCount;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // 主要处理删除和0
            @Override
            public void afterTextChanged(Editable s) {
                String edContent = s.toString();
                int chooseCount = Integer.parseInt(Utils.isNullString(edContent) ? "0" : edContent);
                // The field was emptied: the delta is measured against 0, so with price 10 and
                // beforeCount 2 the listener receives -20.
                if (Utils.isNullString(edContent)) {// 删除
                    // 先计算再修改
                    if (mSiteItemDTO.getItemPrice() != null) {
                        double priceChange = mSiteItemDTO.getItemPrice().doubleValue() * (chooseCount - beforeCount);
                        // The remaining stock passed here uses selectedCount, the value stored
                        // before this edit.
                        listener.onChange(priceChange, position, maxCount - selectedCount);
                    }
                    // Writing "0" re-enters the watcher; beforeCount then becomes 0 and equals the
                    // parsed 0, so that nested pass does nothing.
                    modifyChooseEditText(0);
                    updateChooseCount(mSiteItemDTO, 0);
                } else if (beforeCount != chooseCount) {// 如果相等不需要处理
                    if (chooseCount < 0) {
                        chooseCount = 0;
                    }
                    // With maxCount 5, beforeCount 2 and typed "8", the text becomes "5". The
                    // nested pass keeps beforeCount at 2, because 8 is above stock, then goes
                    // through the else branch and reports a delta of price times 3 with remaining
                    // stock 0.
                    if (chooseCount > maxCount) {
                        // 如果大于最大的，直接设为最大值
                        modifyChooseEditText(maxCount);
                    } else {
                        // 先计算再修改
                        if (mSiteItemDTO.getItemPrice() != null) {
                            double priceChange = mSiteItemDTO.getItemPrice().doubleValue() * (chooseCount - beforeCount);
                            listener.onChange(priceChange, position, maxCount - chooseCount);
                        }
                        modifyChooseEditText(chooseCount);
                        updateChooseCount(mSiteItemDTO, chooseCount);
                    }
                }
            }
        };

        public ViewHolder(View view) {
            ivItem = (NetworkImageView) view.findViewById(R.id.img_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvChooseCount = (EditText) view.findViewById(R.id.tv_choose_count);
            tvTotalCount = (TextView) view.findViewById(R.id.tv_total_count);
            ivCountDecrease = (ImageView) view.findViewById(R.id.iv_count_decrease);
            ivCountIncrease = (ImageView) view.findViewById(R.id.iv_count_increase);
            setListener();
        }

        /**
         * Called for every getView, so all per-row state (position, DTO, stock) is replaced here
         * before any further edit on the recycled row.
         */
        public void bindView(SiteItemDTO siteItemDTO, int position) {
            this.position = position;
            mSiteItemDTO = siteItemDTO;
            maxCount = siteItemDTO.getCounts() == null ? 0 : siteItemDTO.getCounts();
            RequestManager.applyPortrait(ivItem, siteItemDTO.getImgUrl());
            tvName.setText(siteItemDTO.getItemName());
            // A null or zero price shows the free label; any other price goes through the
            // two-decimal format.
            if (mSiteItemDTO.getItemPrice() == null || mSiteItemDTO.getItemPrice().doubleValue() == 0) {
                tvPrice.setText(R.string.resource_reservation_free);
            } else {
                tvPrice.setText(mContext.getString(R.string.price, format.format(mSiteItemDTO.getItemPrice())));
            }
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock, maxCount));
            // Resets the shown count for a reused row. The watcher is detached for this edit.
            tvChooseCount.removeTextChangedListener(textWatcher);
            tvChooseCount.setText(String.valueOf(0));
            tvChooseCount.addTextChangedListener(textWatcher);

            // The row starts at count 0, so decrease is shown disabled; increase is disabled only
            // when there is no stock.
            ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_gray);
            // 库存为0时，增加不可用
            if (maxCount == 0) {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_gray);
            } else {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_orange);
            }
            ivCountDecrease.setTag(position);
            ivCountIncrease.setTag(position);
        }

        private void setListener() {
            ivCountDecrease.setOnClickListener(mMildClickListener);
            ivCountIncrease.setOnClickListener(mMildClickListener);
            tvChooseCount.addTextChangedListener(textWatcher);
        }

        /**
         * Count 0 or less hides both the decrease button and the count field; the text is still
         * set, so the watcher runs either way.
         */
        private void modifyChooseEditText(int count) {
            if (count <= 0) {
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_gray);
                ivCountDecrease.setVisibility(View.GONE);
                tvChooseCount.setText("0");
                tvChooseCount.setVisibility(View.GONE);
            } else {
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_orange);
                ivCountDecrease.setVisibility(View.VISIBLE);
                tvChooseCount.setText(String.valueOf(count));
                tvChooseCount.setVisibility(View.VISIBLE);
            }
            // 达到最大数量时，增加不可用
            if (count >= maxCount) {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_gray);
            } else {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_orange);
            }
        }

        /**
         * Shows stock minus the chosen count, so stock 5 with 2 chosen displays 3, and it mirrors
         * the count into the shared selection map.
         */
        private void updateChooseCount(SiteItemDTO siteItemDTO, int chooseCount) {
            selectedCount = chooseCount;
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock, maxCount - chooseCount));
            updateUserSelectedSiteItems(siteItemDTO, chooseCount);
        }
    }

    /**
     * A count of 0 removes the item. Otherwise the stored DTO's counts is overwritten with the
     * chosen count. The first time, a copy of the list item is stored, so the list item's counts
     * field, which bindView reads as stock, keeps the stock.
     */
    private void updateUserSelectedSiteItems(SiteItemDTO siteItemDTO, int count) {
        // Items without an id cannot be keyed, so they are never tracked as selected.
        if (siteItemDTO == null || siteItemDTO.getId() == null) {
            return;
        }
        if (count == 0) {
            mSelectedSiteItems.remove(siteItemDTO.getId());
        } else {
            SiteItemDTO itemDTO = null;
            if (mSelectedSiteItems.containsKey(siteItemDTO.getId())) {
                itemDTO = mSelectedSiteItems.get(siteItemDTO.getId());
            }
            if (itemDTO == null) {
                siteItemDTO = GsonHelper.fromJson(GsonHelper.toJson(siteItemDTO), SiteItemDTO.class);
                mSelectedSiteItems.put(siteItemDTO.getId(), siteItemDTO);
            } else {
                siteItemDTO = itemDTO;
            }
            siteItemDTO.setCounts(count);
        }
    }

    /**
     * Builds a new list on every call, so callers may change it freely; it is empty when nothing
     * is chosen, and its order follows the HashMap, not the list.
     */
    public List<SiteItemDTO> getUserSelectedSiteItems() {
        List<SiteItemDTO> siteItemDTOs = new ArrayList<>();
        if (MapUtils.isNotEmpty(mSelectedSiteItems)) {
            Collection<SiteItemDTO> values = mSelectedSiteItems.values();
            if (CollectionUtils.isNotEmpty(values)) {
                siteItemDTOs.addAll(values);
            }
        }
        return siteItemDTOs;
    }
}
