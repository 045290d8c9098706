/*
 * Lets the user tick rental goods in a list. The constructor collects the good items of every
 * GOOD_ITEM configuration into goodItems. getView shows them through a MaterialAdapter over that
 * same list. getGoods maps the list's checked positions back to the items, so list positions and
 * goodItems indices must stay aligned, and getView must run before getGoods.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.MaterialAdapter;
import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 配件
 */

public class EditGood extends EditView {
    private List<RentalGoodItem> goodItems = new ArrayList<>();
    private NoScrollListView mMaterialList;
    private View mView;
    private Context context;
    // 构造函数
    public EditGood(Context context,
                    String string,
                    List<AttachmentConfigDTO> attachmentConfigDTOs) {
        super(string);
        this.context = context;
        // The configuration list must not be null. Configurations of other types, or with no good
        // items, add nothing.
        for (AttachmentConfigDTO configDTO : attachmentConfigDTOs) {
            if (configDTO.getAttachmentType().equals(AttachmentType.GOOD_ITEM.getCode())
                    && CollectionUtils.isNotEmpty(configDTO.getGoodItems())) {
                goodItems.addAll(configDTO.getGoodItems());
            }
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_editor_good, container, false);
            mMaterialList = mView.findViewById(R.id.material_list);
            // The adapter gets the goodItems list itself, so a list position is an index into
            // goodItems.
            mMaterialList.setAdapter(new MaterialAdapter(goodItems));
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        // 不检查
        return true;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }

    public ArrayList<RentalGoodItem> getGoods() {
        ArrayList<RentalGoodItem> datas = new ArrayList<>();
        SparseBooleanArray checkedItemPositions = mMaterialList.getCheckedItemPositions();
        // The array can also hold positions that were unchecked, stored as false, so each value is
        // tested. For {0:true, 2:false, 3:true} the result is items 0 and 3.
        int size = checkedItemPositions.size();
        for (int i = 0; i < size; i++) {
            if (checkedItemPositions.valueAt(i)) {
                datas.add(goodItems.get(checkedItemPositions.keyAt(i)));
            }
        }
        return datas;
    }
}
