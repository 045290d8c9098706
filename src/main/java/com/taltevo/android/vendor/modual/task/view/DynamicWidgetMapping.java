/*
 * Gives each combination of present or missing record parts (content, images, files) a numeric
 * type, and remembers for each type the widget classes to build. getType multiplies one factor per
 * part and stores the class list in the shared static map, which getWidgets later reads. Because
 * of this, getWidgets returns null for any type that getType has not produced yet.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.text.TextUtils;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public enum DynamicWidgetMapping {
    /**
     * The factors {1,2} x {3,4} x {5,6} give eight distinct products (15, 18, 20, 24, 30, 36, 40,
     * 48), so each product identifies exactly one combination.
     */
    CONTENT_WIDGET(1, 2, ContentDynamicWidget.class),
    PICS_WIDGET(3, 4, PicsDynamicWidget.class),
    FILE_WIDGET(5, 6, FileDynamicWidget.class),
    ;

    public int nullType;
    public int nonNullType;
    public Class<? extends BaseDynamicWidget> clazz;
    /**
     * Static and shared by every caller; each getType call overwrites the entry for its key.
     */
    public static Map<Integer, List<Class<? extends BaseDynamicWidget>>> widgetMappings = new HashMap<>();


    DynamicWidgetMapping(int nullType, int nonNullType, Class<? extends BaseDynamicWidget> clazz) {
        this.nullType = nullType;
        this.nonNullType = nonNullType;
        this.clazz = clazz;
    }

    public Class<? extends BaseDynamicWidget> getClazz() {
        return clazz;
    }

    public int getNonNullType() {
        return nonNullType;
    }

    public int getNullType() {
        return nullType;
    }

    /**
     * For example, text present, no images and files present gives 2 * 3 * 6 = 36, with the list
     * [ContentDynamicWidget, null, FileDynamicWidget]. The list always holds three entries in
     * content, images, files order, with null marking a missing part.
     */
    public static int getType(GeneralTaskOperationRecordDTO dto) {
        int type = 1;
        int nullType = 1;// 全部为空
        List<Class<? extends BaseDynamicWidget>> list = new ArrayList<>();

        // A null record gives 1 * 3 * 5 = 15, the same key as a record with all parts empty, but
        // it stores an empty list under that key instead of three nulls.
        if (dto == null) {
            for (DynamicWidgetMapping nodeMapping : DynamicWidgetMapping.values()) {
                nullType *= nodeMapping.getNullType();
            }
            widgetMappings.put(nullType, list);
            return nullType;
        }

        if (TextUtils.isEmpty(dto.getContent())) {
            type *= CONTENT_WIDGET.getNullType();
            list.add(null);
        } else {
            type *= CONTENT_WIDGET.getNonNullType();
            list.add(CONTENT_WIDGET.getClazz());
        }

        if (CollectionUtils.isEmpty(dto.getImages())) {
            type *= PICS_WIDGET.getNullType();
            list.add(null);
        } else {
            type *= PICS_WIDGET.getNonNullType();
            list.add(PICS_WIDGET.getClazz());
        }

        if (CollectionUtils.isEmpty(dto.getFiles())) {
            type *= FILE_WIDGET.getNullType();
            list.add(null);
        } else {
            type *= FILE_WIDGET.getNonNullType();
            list.add(FILE_WIDGET.getClazz());
        }
        widgetMappings.put(type, list);
        return type;
    }

    public static List<Class<? extends BaseDynamicWidget>> getWidgets(int type) {
        return widgetMappings.get(type);
    }
}
