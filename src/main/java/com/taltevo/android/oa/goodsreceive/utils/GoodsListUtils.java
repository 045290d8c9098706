/*
 * Turns a list of warehouse, category or material DTOs into CommonSelectDto rows for one select
 * list. Each element is checked by its class, and its id, name and source DTO are copied into a
 * new row. Material rows also get a description line built from stock and model.
 */
package com.taltevo.android.oa.goodsreceive.utils;

import android.text.TextUtils;

import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseDTO;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityDTO;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GoodsListUtils {

    /**
     * Accepts a list of any element type and stamps every row with the given type. Output order
     * and length follow the input, so a mixed list still maps one element to one row.
     */
    public static List<CommonSelectDto> getCommonSelectListByWarehouses(List<?> list, int type) {

        List<CommonSelectDto> selectDtoList = new ArrayList<>();
        // A null or empty input returns an empty, modifiable list rather than null.
        if (CollectionUtils.isNotEmpty(list)) {
            for (Object object : list) {
                CommonSelectDto dto = new CommonSelectDto();
                dto.setType(type);
                // An element that matches none of the three classes still adds a row, holding only
                // the type, with id 0 and a null name.
                if (object instanceof ListWarehousesByCommunityDTO) {
                    ListWarehousesByCommunityDTO bean = (ListWarehousesByCommunityDTO) object;

                    dto.setId(bean.getWarehouseId());
                    dto.setName(bean.getWarehouseName());
                    dto.setWarehousesDTO(bean);
                } else if (object instanceof ListCategoriesByWarehouseDTO) {

                    ListCategoriesByWarehouseDTO bean = (ListCategoriesByWarehouseDTO) object;

                    dto.setId(bean.getCategoryId());
                    dto.setName(bean.getCategoryName());
                    dto.setCategoryDTO(bean);
                } else if (object instanceof SearchMaterialsByCategoryDTO) {
                    SearchMaterialsByCategoryDTO bean = (SearchMaterialsByCategoryDTO) object;

                    dto.setId(bean.getMaterialId());
                    dto.setName(bean.getMaterialName());

                    Long stock = bean.getStock();
                    String typeNo = bean.getTypeNo();

                    // A missing stock shows as 0 and an empty or null model shows as "-". For
                    // example, stock 12 with model "A1" gives "库存：12 | 型号：A1", and null stock with
                    // an empty model gives "库存：0 | 型号：-".
                    if (stock == null) {
                        stock = 0L;
                    }
                    if (TextUtils.isEmpty(typeNo)) {
                        typeNo = "-";
                    }
                    dto.setDes(String.format("库存：%1$d | 型号：%2$s", stock, typeNo));

                    dto.setMaterialDTO(bean);

                }
                selectDtoList.add(dto);
            }
        }
        return selectDtoList;
    }

}
