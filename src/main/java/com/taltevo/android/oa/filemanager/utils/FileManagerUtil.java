/*
 * Decides how to open a file from its name suffix, using extension groups inherited from
 * IFileManagerSupportExt. newInstanceOpenFragment picks a viewer fragment and reports through a
 * FileManagerOpenListener. canOpen checks the suffix against every group at once. Other helpers
 * read download permissions from a cached catalog response, pack a FileContentDTO into a Bundle,
 * look up a MIME type, format byte sizes and derive an MD5-based key from a uri.
 */
package com.taltevo.android.oa.filemanager.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.fragment.FileManagerMusicPlayerFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerSuperFileFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerVideoFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerX5WebViewFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IFileManagerSupportExt so that the FILE_EXT_* arrays can be used here as unqualified
 * constants.
 */
public class FileManagerUtil implements IFileManagerSupportExt {

    private static final String TAG = FileManagerUtil.class.getSimpleName();
    /**
     * Flattened copy of every array in FILE_EXT_ARRAY, filled once by the static block. Duplicates
     * across groups are kept, and canOpen searches it.
     */
    public static final List<String> FILE_EXT_LIST = new ArrayList<>();

    static {
        for(String[] array : FILE_EXT_ARRAY){
            for(String ext : array){
                FILE_EXT_LIST.add(ext);
            }
        }
    }

    private FileManagerUtil() {
    }

    /**
     * Returns a viewer fragment, or null for compressed and unknown types. Document, text, PDF,
     * EPUB, web and audio files call success. Picture files call no callback, and video returns a
     * fragment while calling unsupport.
     */
    public static BaseFragment newInstanceOpenFragment(String fileUrl, final FileManagerOpenListener listener){

        BaseFragment baseFragment = null;
        // The suffix includes the dot. It is null for an empty url or one with no dot, and then no
        // group matches.
        String ext = getExt(fileUrl);
        // The groups are checked in this order, so a suffix listed in two groups takes the first
        // branch it meets.
        if(contains(FILE_EXT_COMPRESSED_ARRAY, ext)){
//            压缩包
            if(listener != null){
                listener.unsupport();
            }
        }else if(contains(FILE_EXT_DOCUMENT_ARRAY, ext)) {
//            文档
            baseFragment = FileManagerSuperFileFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_TEXT_ARRAY, ext)){
//            文本，使用X5webview打开
            baseFragment = FileManagerX5WebViewFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_PDF_ARRAY, ext)){
//            pdf
            baseFragment = FileManagerSuperFileFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_EPUB_ARRAY, ext)){
//            epub
            baseFragment = FileManagerSuperFileFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_WEB_ARRAY, ext)){
//            网页
            baseFragment = FileManagerX5WebViewFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_PICTURE_ARRAY, ext)){
//            图片
            baseFragment = FileManagerX5WebViewFragment.newInstance(fileUrl);
        } else if(contains(FILE_EXT_AUDIO_ARRAY, ext)){
//            音频
            baseFragment = FileManagerMusicPlayerFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.success();
            }
        } else if(contains(FILE_EXT_VEDIO_ARRAY, ext)){
//            视频
            baseFragment = FileManagerVideoFragment.newInstance(fileUrl);
            if(listener != null) {
                listener.unsupport();
            }
        } else {
            if(listener != null) {
                listener.unsupport();
            }
        }
        return baseFragment;
    }

    /**
     * True only when the suffix appears in some array of FILE_EXT_ARRAY. A null or dot-less url
     * gives false.
     */
    public static boolean canOpen(String fileUrl){
        boolean result = false;
        String ext = getExt(fileUrl);
        // This check is case-insensitive, like contains(), so ".PDF" passes here just as
        // newInstanceOpenFragment would accept it.
        if(contains(FILE_EXT_LIST.toArray(new String[0]), ext)){
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    private static String getExt(String fileUrl){
        String extFull = null;
        String extPart = null;
        if(!TextUtils.isEmpty(fileUrl)){
            extFull = fileUrl.trim();
            int index = extFull.lastIndexOf('.');
            if(index != -1){
                extPart = extFull.substring(index, extFull.length());
            }
        }
        return extPart;
    }

    /**
     * Compares case-insensitively and returns false for a null array or null suffix. Entries must
     * hold the dot to match what getExt returns.
     */
    public static boolean contains(String[] array, String file) {
        boolean result = false;
        if(array == null || file == null){
            return result;
        }
        for(String item : array) {
            if(file.equalsIgnoreCase(item)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Parses the catalog response cached under "list_file_catalog_response". Returns true only
     * when a catalog with this id has a downloadPermission greater than 0. A missing response or
     * an empty list gives false.
     */
    public static boolean havePermission(Context context, long id){
        ListFileCatalogResponse listFileCatalogResponse = GsonHelper.fromJson(LocalPreferences.getString(context, "list_file_catalog_response", ""), ListFileCatalogResponse.class);
        if(listFileCatalogResponse != null){
            List<FileCatalogDTO> list = listFileCatalogResponse.getCatalogs();
            if(list != null && list.size() > 0){
                for(FileCatalogDTO fileCatalogDTO : list) {
                    Long catalogId = fileCatalogDTO.getId();

                    Byte downloadPermission = fileCatalogDTO.getDownloadPermission();
                    if(downloadPermission != null && downloadPermission.byteValue() > 0) {
                        if(catalogId.longValue() == id){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * getCatalogId() and getCreateTime() must be non-null, because putLong unboxes the id and
     * getTime() is called on the timestamp.
     */
    public static Bundle getFileBundle(FileContentDTO fileContentDTO) {
        Bundle bundle = new Bundle();
        bundle.putLong("file_id", fileContentDTO.getId());
        bundle.putLong("catalog_id", fileContentDTO.getCatalogId());
        bundle.putString("file_name", fileContentDTO.getName());
        bundle.putString("file_icon_url", fileContentDTO.getIconUrl());
        bundle.putString("file_url", fileContentDTO.getContentUrl());
        bundle.putString("file_uri", fileContentDTO.getContentUri());
        bundle.putLong("file_size", fileContentDTO.getSize());
        bundle.putLong("file_create_time", fileContentDTO.getCreateTime().getTime());
        return bundle;
    }

    public static String getMIMEType(File f) {
        String type = "*/*";
        String fName = f.getName();
        int dotIndex = fName.lastIndexOf(".");

        if (dotIndex < 0) {
            return type;
        }
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end == "")
            return type;
        for (int i = 0; i < FileManagerConstants.MIME_MapTable.length; i++)
            if (end.equals(FileManagerConstants.MIME_MapTable[i][0]))
                type = FileManagerConstants.MIME_MapTable[i][1];

        return type;
    }

    /**
     * Divides by 1024 at each step and picks the first unit whose value is below 1024. For
     * example, 500 gives "500.00B", 1536 gives "1.50KB" and 2147483648 gives "2.00GB". Zero or
     * negative sizes give "".
     */
    public static String formatSize(long size) {
        if(size <= 0){
            return "";
        }
        double num = (size / 1024.0D);
        String sizeStr = "";
        if (num < 1) {
            sizeStr = String.format("%.2fB", (double) size);
        } else if ((num = num / 1024.0D) < 1) {
            sizeStr = String.format("%.2fKB", num * 1024);
        } else if ((num = num / 1024.0D) < 1) {
            sizeStr = String.format("%.2fMB", num * 1024);
        } else {
            // This extra division is undone by the "* 1024" below, so the GB value is size /
            // 1024³.
            num = num / 1024.0D;
            sizeStr = String.format("%.2fGB", num * 1024);
        }
        return sizeStr;
    }

    /**
     * Returns null when Utils.isNullString rejects the uri, and otherwise the name Md5Utils
     * derives from it.
     */
    public static String getKeyByUri(String uri) {
        String key = null;
        if(!Utils.isNullString(uri)) {
            key = Md5Utils.getMd5FileNameByUri(uri);
        }

        return key;
    }

}
