/*
 * Holds one launchpad app for the client: its category, ids, name and icon, its handler type,
 * module id, router and access control values, and the AppDTO it was built from. The static wrap
 * methods build instances from AppDTO objects, copying fields and keeping the DTO itself.
 * getAppEntryIds then reads entry ids back from those kept DTOs for a list of apps.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class LaunchPadApp {
    //分类id
    private long categoryId;
    //分类名称
    private String categoryName;
    //分类图标
    private String categoryIconUrl;
    /**
     * Primitive ids default to 0, which is also what wrap leaves when the DTO's value is null.
     */
    private long itemId;
    private long appId;
    private String name;
    /**
     * Resource id, 0 unless set.
     */
    private int iconResId;
    private String iconUrl;
    /**
     * Boxed fields stay null unless set or copied from a DTO.
     */
    private Byte clientHandlerType;
    private Long moduleId;
    private String router;
    private Byte accessControlType;
    /**
     * The DTO passed to wrap, kept by reference; getAppEntryIds reads entry ids from it.
     */
    private AppDTO appDTO;

    public LaunchPadApp() {

    }

    /**
     * appId stays 0 and every field not passed keeps its default.
     */
    public LaunchPadApp(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public LaunchPadApp(long appId, String name, String iconUrl ) {
        this.appId = appId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }

    public AppDTO getAppDTO() {
        return appDTO;
    }

    public void setAppDTO(AppDTO appDTO) {
        this.appDTO = appDTO;
    }

    /**
     * A null DTO gives an object with all defaults rather than null. A null itemId or appId leaves
     * 0; name, icon URL and handler type are copied even when null; module id and router are
     * copied only when present, which on a fresh object has the same effect as copying null.
     */
    public static LaunchPadApp wrap(AppDTO dto) {
        LaunchPadApp launchPadApp = new LaunchPadApp();
        if (dto != null) {
            if (dto.getItemId() != null) {
                launchPadApp.itemId = dto.getItemId();
            }
            if (dto.getAppId() != null) {
                launchPadApp.appId = dto.getAppId();
            }
            launchPadApp.name = dto.getName();
            launchPadApp.iconUrl = dto.getIconUrl();
            launchPadApp.clientHandlerType = dto.getClientHandlerType();
            launchPadApp.appDTO = dto;
            if (dto.getModuleId() != null) {
                launchPadApp.moduleId = dto.getModuleId();
            }
            if (dto.getRouter() != null) {
                launchPadApp.router = dto.getRouter();
            }
            launchPadApp.setAccessControlType(dto.getAccessControlType());
        }
        return launchPadApp;
    }

    /**
     * Keeps the input order and size; a null list gives an empty list, and a null element becomes
     * a default object rather than being skipped.
     */
    public static List<LaunchPadApp> wrap(List<AppDTO> dtos) {
        List<LaunchPadApp> launchPadApps = new ArrayList<>();
        if (dtos != null) {
            for (AppDTO dto : dtos) {
                launchPadApps.add((wrap(dto)));
            }
        }
        return launchPadApps;
    }

    /**
     * The list itself must be non-null because the loop iterates it directly; null elements are
     * skipped.
     */
    public static List<Long> getAppEntryIds(List<LaunchPadApp> launchPadApps) {
        List<Long> ids = new ArrayList<>();
        for (LaunchPadApp launchPadApp : launchPadApps
        ) {
            // An id is kept only when the app has a DTO with a non-null entry id and its module id
            // is null or any value other than -10000. Example: module id null keeps the entry,
            // module id -10000 drops it. Duplicate ids are not removed.
            if (launchPadApp != null && launchPadApp.getAppDTO() != null && launchPadApp.getAppDTO().getEntryId() != null && (launchPadApp.getModuleId() == null || launchPadApp.getModuleId().longValue() != -10000L)) {
                ids.add(launchPadApp.getAppDTO().getEntryId());
            }
        }
        return ids;
    }
}
