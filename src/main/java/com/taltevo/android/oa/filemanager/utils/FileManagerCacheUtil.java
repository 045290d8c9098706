/*
 * Keeps a local SQLite cache of file catalogs and of the folder and file entries inside them, for
 * the current user, namespace and organization. Each single-row insert, each delete and each query
 * opens the database through the one static FileManagerCache helper and closes it again before
 * returning. Inserts stamp every row with loginAccount, namespace and organizationId. Deletes and
 * queries filter on those same three columns, so a user only ever touches their own rows. The
 * filters are built by getWhereClause and getSelectionArgs from one shared column array, and
 * queries return rows newest first.
 */
package com.taltevo.android.oa.filemanager.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileManagerCacheUtil {

    private static final String           TAG                         = "FileManagerCacheUtil";
    /**
     * Created once when the class loads, so TaltevoApp must already hold a context by the first
     * use of any method here.
     */
    private static final FileManagerCache smFileManagerCache          = new FileManagerCache(TaltevoApp.getContext());
    /**
     * SQLite file name given to FileManagerCache; both tables below live in it.
     */
    private static final String           FILE_MANAGER_DATABASE       = "file_manager";
    private static final String           FILE_MANAGER_CATALOG_TABLE  = "file_manager_catalog";
    private static final String           FILE_MANAGER_CONTENT_TABLE  = "file_manager_content";

    /**
     * Column shared by both tables and declared as their integer primary key. Inserts put the
     * DTO's own id into it, so a second insert with an id already stored fails and db.insert
     * returns -1.
     */
    private static final String           ID                          = "id";

    /**
     * Scope columns filled from the current session. getSelectionArgs fills these three itself and
     * needs no caller values for them.
     */
    private static final String           LOGIN_ACCOUNT               = "loginAccount";
    private static final String           NAMESPACE                   = "namespace";
    private static final String           ORGANIZATION_ID             = "organizationId";

    private static final String           DOWNLOAD_PERMISSION         = "downloadPermission";
    private static final String           NAME                        = "name";
    private static final String           CREATE_TIME                 = "createTime";
    private static final String           ICON_URL                    = "iconUrl";

    /**
     * Content-table columns that place an entry inside a catalog and under a parent folder.
     */
    private static final String           CATALOG_ID                  = "catalogId";
    private static final String           PARENT_ID                   = "parentId";

    private static final String           SIZE                        = "size";
    private static final String           CONTENT_TYPE                = "contentType";
    private static final String           CONTENT_SUFFIX              = "contentSuffix";
    private static final String           CONTENT_URI                 = "contentUri";
    private static final String           CONTENT_URL                 = "contentUrl";

    /**
     * Holds only static members, so it is never instantiated.
     */
    private FileManagerCacheUtil() {
    }

    /**
     * Returns how many rows were actually written. A null list gives 0. Each item opens and closes
     * the database on its own with no transaction, so a failure partway keeps the earlier rows.
     * For example, three DTOs where one id is already cached return 2.
     */
    public static final long insertCatalogList(List<FileCatalogDTO> fileCatalogList) {
        long result = 0;
        if(fileCatalogList != null) {
            for(FileCatalogDTO catalogDTO : fileCatalogList) {
                long id = insertCatalog(catalogDTO);
                if(id != -1){
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Returns the new rowid, which equals the DTO id when one is set, or -1 when the insert fails.
     * The DTO must be non-null and carry a createTime, because transCatalog2ContentValues
     * dereferences both.
     */
    public static final long insertCatalog(FileCatalogDTO fileCatalogDTO) {
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        ContentValues values = transCatalog2ContentValues(fileCatalogDTO);
        long id = db.insert(FILE_MANAGER_CATALOG_TABLE, null, values);
        db.close();
        return id;
    }

    /**
     * Clears every cached catalog of the current user, namespace and organization, and returns the
     * number of rows removed.
     */
    public static final int deleteCatalog(){
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        // The order of this array fixes both the placeholder order and the argument order, because
        // getSelectionArgs fills index i for wheres[i].
        String[] wheres = new String[] { LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID };
        String whereClause = getWhereClause(wheres);
        // A null map is enough here because all three columns are scope columns that
        // getSelectionArgs fills from the session.
        String[] selectionArgs = getSelectionArgs(wheres, null);
        int result = db.delete(FILE_MANAGER_CATALOG_TABLE, whereClause, selectionArgs);
        db.close();
        return result;
    }

    /**
     * Removes one catalog by id, but only inside the current scope. It returns 0 when the id is
     * absent or belongs to another user or organization.
     */
    public static final int deleteCatalog(long catalogId){
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        String[] wheres = new String[] { ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(wheres);
        Map<String, String> where2ValuesMap = new HashMap<>();
        where2ValuesMap.put(ID, String.valueOf(catalogId));
        String[] selectionArgs = getSelectionArgs(wheres, where2ValuesMap);
        int result = db.delete(FILE_MANAGER_CATALOG_TABLE, whereClause, selectionArgs);
        db.close();
        return result;
    }

    /**
     * Returns the current scope's catalogs, newest first. The result is an empty list, never null,
     * when nothing matches.
     */
    public static final List<FileCatalogDTO> queryCatalog(){
        SQLiteDatabase db = smFileManagerCache.getReadableDatabase();

        // The cursor below reads columns by position 0 to 4, so this order and those indices must
        // change together.
        String[] columns = new String[] { ID, NAME, CREATE_TIME, DOWNLOAD_PERMISSION, ICON_URL };

//        拼接where字符串
        String[] wheres = new String[] { LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID };
        String whereClause = getWhereClause(wheres);

//        生成占位符的值
        String[] selectionArgs  = getSelectionArgs(wheres, null);
        String groupBy = null;
        String having = null;
        // createTime is stored as epoch milliseconds, so descending order puts the newest first.
        String orderBy = CREATE_TIME + " DESC";
        String limit = null;

        Cursor cursor = db.query(FILE_MANAGER_CATALOG_TABLE, columns, whereClause, selectionArgs, groupBy, having, orderBy, limit);
        List<FileCatalogDTO> fileCatalogDTOList = new ArrayList<>();
        if (cursor != null) {
            FileCatalogDTO catalogDTO;
            while (cursor.moveToNext()) {
                catalogDTO = new FileCatalogDTO();
                catalogDTO.setId(cursor.getLong(0));
                catalogDTO.setName(cursor.getString(1));
                catalogDTO.setCreateTime(new Timestamp(cursor.getLong(2)));
                // The integer column is read as a short and then cast to byte, keeping only the
                // low 8 bits.
                catalogDTO.setDownloadPermission((byte)cursor.getShort(3));
                catalogDTO.setIconUrl(cursor.getString(4));
                fileCatalogDTOList.add(catalogDTO);
            }
            cursor.close();
        }
        db.close();
        return fileCatalogDTOList;
    }

    /**
     * Copies the DTO into column values and adds the scope columns. A null id goes in as NULL, and
     * SQLite then assigns the next rowid. getCreateTime() must be non-null.
     */
    private static final ContentValues transCatalog2ContentValues(FileCatalogDTO fileCatalogDTO) {
        ContentValues values = new ContentValues();
        values.put(ID, fileCatalogDTO.getId());
        values.put(NAME, fileCatalogDTO.getName());
        values.put(CREATE_TIME, fileCatalogDTO.getCreateTime().getTime());
        values.put(DOWNLOAD_PERMISSION, fileCatalogDTO.getDownloadPermission());
        values.put(ICON_URL, fileCatalogDTO.getIconUrl());
        values.put(LOGIN_ACCOUNT, UserCacheSupport.get(TaltevoApp.getContext()).getId());
        // This literal is repeated in transContent2ContentValues and getSelectionArgs. All three
        // must stay equal, or cached rows stop matching their lookups.
        values.put(NAMESPACE, 999918);
        // The organization is taken at insert time, so after switching organization the older rows
        // no longer match any query.
        values.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return values;
    }

    /**
     * Returns the count of rows inserted, or 0 for a null list. Failed inserts (-1), such as
     * duplicate ids, are not counted.
     */
    public static final long insertContentList(List<FileContentDTO> fileContentList) {
        long result = 0;
        if(fileContentList == null){
            return result;
        }

        for(FileContentDTO contentDTO : fileContentList) {
            long id = insertContent(contentDTO);
            if(id != -1){
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the rowid or -1, like insertCatalog. The DTO and its createTime must be non-null.
     */
    public static final long insertContent(FileContentDTO fileContentDTO) {
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        ContentValues values = transContent2ContentValues(fileContentDTO);
        long id = db.insert(FILE_MANAGER_CONTENT_TABLE, null, values);
        db.close();
        return id;
    }

    /**
     * Removes every entry whose parent is exactly parentId in that catalog, folders and files
     * alike. Entries further down, under a removed folder, stay in the table.
     */
    public static final long deleteContent(long catalogId, long parentId) {
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        String[] wheres = new String[] { CATALOG_ID, PARENT_ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(wheres);
        Map<String, String> where2ValuesMap = new HashMap<>();
        where2ValuesMap.put(CATALOG_ID, String.valueOf(catalogId));
        where2ValuesMap.put(PARENT_ID, String.valueOf(parentId));
        String[] selectionArgs = getSelectionArgs(wheres, where2ValuesMap);
        int result = db.delete(FILE_MANAGER_CONTENT_TABLE, whereClause, selectionArgs);
        db.close();
        return result;
    }

    /**
     * Removes one entry, and only if its catalog, parent and id all match within the current
     * scope.
     */
    public static final long deleteContent(long catalogId, long parentId, long contentId) {
        SQLiteDatabase db = smFileManagerCache.getWritableDatabase();
        String[] wheres = new String[] { CATALOG_ID, PARENT_ID, ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(wheres);
        Map<String, String> where2ValuesMap = new HashMap<>();
        where2ValuesMap.put(CATALOG_ID, String.valueOf(catalogId));
        where2ValuesMap.put(PARENT_ID, String.valueOf(parentId));
        where2ValuesMap.put(ID, String.valueOf(contentId));
        String[] selectionArgs = getSelectionArgs(wheres, where2ValuesMap);
        int result = db.delete(FILE_MANAGER_CONTENT_TABLE, whereClause, selectionArgs);
        db.close();
        return result;
    }

    /**
     * Lists the folder entries directly under parentId, newest first. Top-level entries were
     * stored with parentId 0, so passing 0 lists them.
     */
    public static final List<FileContentDTO> queryFolderContentList(long catalogId, long parentId){
        SQLiteDatabase db = smFileManagerCache.getReadableDatabase();

        // Indices 0 to 10 in the loop below follow this exact column order.
        String[] columns = new String[] { ID, ICON_URL, CREATE_TIME, CONTENT_URI, CONTENT_URL, CATALOG_ID, CONTENT_SUFFIX, CONTENT_TYPE, NAME, PARENT_ID, SIZE};

//        拼接where字符串
        String[] wheres = new String[] { CATALOG_ID, PARENT_ID, CONTENT_TYPE, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID };
        String whereClause = getWhereClause(wheres);

//        生成占位符的值
        Map<String, String> where2ValuesMap = new HashMap<>();
        where2ValuesMap.put(CATALOG_ID, String.valueOf(catalogId));
        where2ValuesMap.put(PARENT_ID, String.valueOf(parentId));
        // contentType is a text column. A row matches only if it was stored as exactly
        // String.valueOf of the FOLDER code.
        where2ValuesMap.put(CONTENT_TYPE, String.valueOf(FileContentType.FOLDER.getCode()));
        String[] selectionArgs  = getSelectionArgs(wheres, where2ValuesMap);
        String groupBy = null;
        String having = null;
        String orderBy = CREATE_TIME + " DESC";
        String limit = null;

        Cursor cursor = db.query(FILE_MANAGER_CONTENT_TABLE, columns, whereClause, selectionArgs, groupBy, having, orderBy, limit);
        List<FileContentDTO> fileContentDTOList = new ArrayList<>();
        if (cursor != null) {
            FileContentDTO itemDTO;
            while (cursor.moveToNext()) {
                itemDTO = new FileContentDTO();
                itemDTO.setId(cursor.getLong(0));
                itemDTO.setIconUrl(cursor.getString(1));
                itemDTO.setCreateTime(new Timestamp(cursor.getLong(2)));
                itemDTO.setContentUri(cursor.getString(3));
                itemDTO.setContentUrl(cursor.getString(4));
                itemDTO.setCatalogId(cursor.getLong(5));
                itemDTO.setContentSuffix(cursor.getString(6));
                itemDTO.setContentType(cursor.getString(7));
                itemDTO.setName(cursor.getString(8));
                itemDTO.setParentId(cursor.getLong(9));
                itemDTO.setSize(cursor.getInt(10));
                fileContentDTOList.add(itemDTO);
            }
            cursor.close();
        }
        db.close();
        return fileContentDTOList;
    }

    /**
     * Same query as queryFolderContentList, but it keeps only entries whose contentType text
     * equals the FILE code.
     */
    public static final List<FileContentDTO> queryFileContentList(long catalogId, long parentId){
        SQLiteDatabase db = smFileManagerCache.getReadableDatabase();

        String[] columns = new String[] { ID, ICON_URL, CREATE_TIME, CONTENT_URI, CONTENT_URL, CATALOG_ID, CONTENT_SUFFIX, CONTENT_TYPE, NAME, PARENT_ID, SIZE};

//        拼接where字符串
        String[] wheres = new String[] { CATALOG_ID, PARENT_ID, CONTENT_TYPE, LOGIN_ACCOUNT, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID };
        String whereClause = getWhereClause(wheres);

//        生成占位符的值
        Map<String, String> where2ValuesMap = new HashMap<>();
        where2ValuesMap.put(CATALOG_ID, String.valueOf(catalogId));
        where2ValuesMap.put(PARENT_ID, String.valueOf(parentId));
        // Filters on the FILE code as text, mirroring the FOLDER filter used for folder listings.
        where2ValuesMap.put(CONTENT_TYPE, String.valueOf(FileContentType.FILE.getCode()));
        String[] selectionArgs  = getSelectionArgs(wheres, where2ValuesMap);
        String groupBy = null;
        String having = null;
        String orderBy = CREATE_TIME + " DESC";
        String limit = null;

        Cursor cursor = db.query(FILE_MANAGER_CONTENT_TABLE, columns, whereClause, selectionArgs, groupBy, having, orderBy, limit);
        List<FileContentDTO> fileContentDTOList = new ArrayList<>();
        if (cursor != null) {
            FileContentDTO itemDTO;
            while (cursor.moveToNext()) {
                itemDTO = new FileContentDTO();
                itemDTO.setId(cursor.getLong(0));
                itemDTO.setIconUrl(cursor.getString(1));
                itemDTO.setCreateTime(new Timestamp(cursor.getLong(2)));
                itemDTO.setContentUri(cursor.getString(3));
                itemDTO.setContentUrl(cursor.getString(4));
                itemDTO.setCatalogId(cursor.getLong(5));
                itemDTO.setContentSuffix(cursor.getString(6));
                itemDTO.setContentType(cursor.getString(7));
                itemDTO.setName(cursor.getString(8));
                itemDTO.setParentId(cursor.getLong(9));
                itemDTO.setSize(cursor.getInt(10));
                fileContentDTOList.add(itemDTO);
            }
            cursor.close();
        }
        db.close();
        return fileContentDTOList;
    }

    /**
     * Null catalogId and parentId are stored as 0. Top-level entries can then be queried with
     * parentId 0, since an SQL "= ?" never matches NULL.
     */
    private static ContentValues transContent2ContentValues(FileContentDTO fileContentDTO) {
        ContentValues values = new ContentValues();
        values.put(ID, fileContentDTO.getId());
        values.put(ICON_URL, fileContentDTO.getIconUrl());
        // createTime must be set. It is stored as milliseconds, which is what the DESC ordering
        // and the Timestamp rebuild rely on.
        values.put(CREATE_TIME, fileContentDTO.getCreateTime().getTime());
        values.put(CONTENT_URL, fileContentDTO.getContentUrl());
        values.put(CONTENT_URI, fileContentDTO.getContentUri());
        values.put(CATALOG_ID, fileContentDTO.getCatalogId() == null ? 0 : fileContentDTO.getCatalogId());
        values.put(CONTENT_SUFFIX, fileContentDTO.getContentSuffix());
        values.put(CONTENT_TYPE, fileContentDTO.getContentType());
        values.put(NAME, fileContentDTO.getName());
        values.put(PARENT_ID, fileContentDTO.getParentId() == null ? 0 : fileContentDTO.getParentId());
        values.put(SIZE, fileContentDTO.getSize());
        values.put(LOGIN_ACCOUNT, UserCacheSupport.get(TaltevoApp.getContext()).getId());
        values.put(NAMESPACE, 999918);
        values.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return values;
    }

    /**
     * Joins the columns into placeholders. For example, {id, loginAccount} becomes "id= ? AND
     * loginAccount= ?". A null or empty array returns null, and SQLiteDatabase then applies no
     * WHERE, which affects every row.
     */
    private static String getWhereClause(String[] wheres) {
        String whereClause = null;
        if(wheres == null || wheres.length == 0){
            return whereClause;
        }

        StringBuffer sb = new StringBuffer();
        int index = 1;
        int count = wheres.length;
        for(String where : wheres) {
            // index starts at 1, so only the last column is written without a trailing " AND ".
            if(index < count) {
                sb.append(where).append("= ?").append(" AND ");
            } else {
                sb.append(where).append("= ?");
            }
            index++;
        }
        whereClause = sb.toString();
        ELog.d(2, TAG, whereClause);
        return whereClause;
    }

    /**
     * Builds one argument per column, in the same order as getWhereClause. For deleteCatalog(7),
     * {id, loginAccount, namespace, organizationId} gives {"7", user id, "999918", org id}. A null
     * or empty array returns null.
     */
    private static String[] getSelectionArgs(String[] wheres, Map<String, String> where2ValuesMap) {
        String[] selectionArgs = null;
        if(wheres == null || wheres.length == 0){
            return selectionArgs;
        }

        int count = wheres.length;
        selectionArgs = new String[count];
        String placeHolder = null;
        String key = null;
        for(int i = 0; i < count; i++) {
            placeHolder = wheres[i];
            switch (placeHolder) {
                case LOGIN_ACCOUNT:
                    selectionArgs[i] = String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId());
                    break;
                case NAMESPACE:
                    selectionArgs[i] = String.valueOf(999918);
                    break;
                case ORGANIZATION_ID:
                    selectionArgs[i] = String.valueOf(WorkbenchHelper.getOrgId());
                    break;
                default:
                    key = placeHolder;
                    // Non-scope columns take their value from the map. A null map gives "" and a
                    // key missing from the map gives null.
                    selectionArgs[i] = where2ValuesMap == null ? "" : where2ValuesMap.get(key);
                    break;
            }
        }
        return selectionArgs;
    }

    /**
     * The open helper behind the single static smFileManagerCache. It creates both tables the
     * first time the database file is made.
     */
    private static class FileManagerCache extends SQLiteOpenHelper {

        private static final String TAG = FileManagerCache.class.getSimpleName();

        public FileManagerCache(Context context) {
            // onCreate runs only for a new database file. A schema change reaches existing
            // installs only through a higher version here and matching onUpgrade code.
            super(context, FILE_MANAGER_DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is autoincrement, but the inserts supply the server's ids, and timestamps are
            // kept as bigint milliseconds.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + FILE_MANAGER_CATALOG_TABLE + " (" +
                    "id integer primary key autoincrement, " +
                    "name varchar(20), " +
                    "downloadPermission integer, " +
                    "iconUrl text, " +
                    "createTime bigint, " +
                    "loginAccount bigint, " +
                    "namespace bigint, " +
                    "organizationId bigint)");
            // contentType is stored as text, which is why the queries compare it with
            // String.valueOf of an enum code.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + FILE_MANAGER_CONTENT_TABLE + " (" +
                    "id integer primary key autoincrement, " +
                    "catalogId integer, " +
                    "name varchar(20)," +
                    "size integer, " +
                    "parentId bigint, " +
                    "contentType varchar(255), " +
                    "contentSuffix varchar(255), " +
                    "contentUri varchar(255), " +
                    "contentUrl varchar(255), " +
                    "iconUrl text, " +
                    "createTime bigint, " +
                    "loginAccount bigint, " +
                    "namespace bigint, " +
                    "organizationId bigint)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
