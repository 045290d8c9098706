/*
 * Defines and maintains the app's single SQLite cache database, taltevo.db, through one shared
 * SQLiteOpenHelper. createTables holds the whole schema: many tables written inline, each carrying
 * login_account and table_version columns, plus tables whose CREATE statements come from cache
 * classes. A new database only runs createTables. Raising DATABASE_VERSION makes onUpgrade rename
 * the keepTables entries to underscore-prefixed copies, drop everything else, recreate the schema,
 * copy the shared columns back and then drop the copies. Opening with a lower version wipes the
 * database and rebuilds it empty, and the TableNames and Columns constants give callers the names
 * the SQL uses.
 */
package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.AuthCityCache;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.OAAssociatesCardCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.cache.OAPunchDayStatusCache;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.cache.SessionIdentifierCache;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.cache.CommunityBizCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

/**
 * Callers get the one instance through getInstance, because the constructor is private.
 * SQLiteOpenHelper opens the file only when a database is first requested, and at that point it
 * runs onCreate, onUpgrade or onDowngrade as the stored version requires.
 */
public class CacheDBHelper extends SQLiteOpenHelper {

    /**
     * Log tag passed to ELog. It is taken from the class's simple name, so renaming the class
     * changes the tag.
     */
    private static final String TAG = CacheDBHelper.class.getSimpleName();

    /**
     * File name of the database in the app's database directory. Changing it starts a new, empty
     * file, and this code does nothing with the old one.
     */
    private static final String DATABASE_NAME_TALTEVO = "taltevo.db";
    /**
     * Shared helper, created lazily by getInstance and never cleared by destroyInstance.
     */
    private static CacheDBHelper mInstance;
    /**
     * Schema version stored in the database file. Raising it makes the next open run onUpgrade,
     * which rebuilds every table and keeps rows only for keepTables. Lowering it runs onDowngrade,
     * which discards everything.
     */
    public static final int DATABASE_VERSION = 106;


    /**
     * Column present in every table whose SQL is written in this class, holding the account a
     * cached row belongs to. Several indexes lead with it, so lookups for one account can use
     * them.
     */
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    /**
     * Second column present in every inline table. This class only declares it; its values are set
     * by whatever code writes the rows.
     */
    public static final String KEY_TABLE_VERSION = "table_version";

    /**
     * Draft table: each row is keyed by a main and a sub key, in both integer and text form, with
     * the content stored as text. draft_index covers login_account plus the integer keys only, so
     * a lookup by the text keys can use the index for the account column alone.
     */
    private static final String CREATE_TABLE_DRAFT = "CREATE TABLE IF NOT EXISTS "
            + TableNames.TABLE_DRAFT
            + " ("
            + Columns._ID + " integer primary key autoincrement, "
            + Columns.CACHE_MAIN_KEY + " integer, "
            + Columns.CACHE_SUB_KEY + " integer, "
            + Columns.CACHE_MAIN_KEY_TEXT + " text, "
            + Columns.CACHE_SUB_KEY_TEXT + " text, "
            + Columns.CACHE_CONTENT + " text, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer" + "); ";

    /**
     * Neighbor group table built from GroupColumns. member_of is the only column here with a
     * default, so an insert that leaves it out stores 0 rather than NULL. The table is not in
     * keepTables, so each version upgrade empties it.
     */
    private static final String CREATE_TABLE_NEIGHBOR_GROUP = "create table if not exists "
            + TableNames.TABLE_NEIGHBOR_GROUP
            + " ("
            + Columns._ID + " integer primary key autoincrement, "
            + Columns.GroupColumns.GROUP_ID + " bigint, "
            + Columns.GroupColumns.OWNING_FORUM_ID + " bigint, "
            + Columns.GroupColumns.NAME + " text, "
            + Columns.GroupColumns.ALIAS + " text, "
            + Columns.GroupColumns.AVATAR + " text, "
            + Columns.GroupColumns.AVATAR_URL + "  text, "
            + Columns.GroupColumns.DESCRIPTION + " text, "
            + Columns.GroupColumns.CREATOR_UID + " bigint, "
            + Columns.GroupColumns.CREATE_TIME + " text, "
            + Columns.GroupColumns.PRIVATE_FLAG + " integer, "
            + Columns.GroupColumns.JOIN_POLICY + " integer, "
            + Columns.GroupColumns.MEMBER_COUNT + " bigint, "
            + Columns.GroupColumns.TAG + " text, "
            + Columns.GroupColumns.CATEGORY_ID + " bigint, "
            + Columns.GroupColumns.CATEGORY_NAME + " text, "
            + Columns.GroupColumns.MEMBER_OF + " integer default 0, "
            + Columns.GroupColumns.MEMBER_STATUS + " integer, "
            + Columns.GroupColumns.MEMBER_NICK_NAME + " text, "
            + Columns.GroupColumns.MEMBER_ROLE + " bigint, "
            + Columns.GroupColumns.PHONE_PRIVATE_FLAG + " integer, "
            + Columns.GroupColumns.MUTE_NOTIFICATION_FLAG + " integer, "
            + Columns.GroupColumns.MEMBER_GROUP_PRIVILEGES + " text, "
            + Columns.GroupColumns.MEMBER_FORUM_PRIVILEGES + " text, "
            + Columns.GroupColumns.DISCRIMINATOR + " text, "
            + Columns.GroupColumns.IS_NAME_EMPTY_BEFORE + " integer, "
            + Columns.GroupColumns.ORG_ID + " bigint, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer" + "); ";

    /**
     * Group manager apply table. It is the one TableNames entry listed in keepTables, so on
     * upgrade its rows are copied over for every column name the old and new layouts share.
     */
    private static final String CREATE_TABLE_GROUP_MANAGER_APPLY = "create table if not exists "
            + TableNames.TABLE_GROUP_MANAGER_APPLY
            + " ("
            + Columns._ID + " integer primary key autoincrement, "
            + Columns.GroupManagerApplyColumns.OP_REQUEST_ID + " bigint, "
            + Columns.GroupManagerApplyColumns.GROUP_ID + " bigint, "
            + Columns.GroupManagerApplyColumns.GROUP_NAME + " text, "
            + Columns.GroupManagerApplyColumns.REQUESTOR_UID + " bigint, "
            + Columns.GroupManagerApplyColumns.REQUESTOR_NAME + " text, "
            + Columns.GroupManagerApplyColumns.REQUESTOR_AVATAR + " text, "
            + Columns.GroupManagerApplyColumns.REQUESTOR_AVATAR_URL + " text, "
            + Columns.GroupManagerApplyColumns.REQUESTOR_COMMENT + " text, "
            + Columns.GroupManagerApplyColumns.OPERATION_TYPE + " text, "
            + Columns.GroupManagerApplyColumns.STATUS + " text, "
            + Columns.GroupManagerApplyColumns.OPERATOR_UID + " bigint, "
            + Columns.GroupManagerApplyColumns.PROCESS_MESSAGE + " text, "
            + Columns.GroupManagerApplyColumns.CREATE_TIME + " text, "
            + Columns.GroupManagerApplyColumns.PROCESS_TIME + " text, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer" + "); ";

    /**
     * Group member apply table, built from GroupMemberApplyColumns. It is not kept, so upgrades
     * recreate it empty. Some columns are declared int, which SQLite gives the same integer
     * affinity as integer and bigint.
     */
    private static final String CREATE_TABLE_GROUP_MEMBER_APPLY = "create table if not exists "
            + TableNames.TABLE_GROUP_MEMBER_APPLY
            + " ("
            + Columns._ID + " integer primary key autoincrement, "
            + Columns.GroupMemberApplyColumns.MESSAGE_ID + " bigint, "
            + Columns.GroupMemberApplyColumns.GROUP_ID + " bigint, "
            + Columns.GroupMemberApplyColumns.GROUP_NAME + " text, "
            + Columns.GroupMemberApplyColumns.MEMBER_TYPE + " text, "
            + Columns.GroupMemberApplyColumns.MEMBER_ID + " bigint, "
            + Columns.GroupMemberApplyColumns.MEMBER_ROLE + " bigint, "
            + Columns.GroupMemberApplyColumns.MEMBER_NICKNAME + " text, "
            + Columns.GroupMemberApplyColumns.MEMBER_AVATAR + " text, "
            + Columns.GroupMemberApplyColumns.MEMBER_AVATAR_URL + " text, "
            + Columns.GroupMemberApplyColumns.MEMBER_STATUS + " int, "
            + Columns.GroupMemberApplyColumns.INVITOR_UID + " bigint, "
            + Columns.GroupMemberApplyColumns.INVITOR_NICKNAME + " text, "
            + Columns.GroupMemberApplyColumns.INVITOR_AVATAR + " text, "
            + Columns.GroupMemberApplyColumns.INVITOR_AVATAR_URL + " text, "
            + Columns.GroupMemberApplyColumns.INVITE_TIME + " bigint, "
            + Columns.GroupMemberApplyColumns.CREATE_TIME + " bigint, "
            + Columns.GroupMemberApplyColumns.APPROVE_TIME + " bigint, "
            + Columns.GroupMemberApplyColumns.PHONE_PRIVATE_FLAG + " int, "
            + Columns.GroupMemberApplyColumns.CELL_PHONE + " text, "
            + Columns.GroupMemberApplyColumns.MUTE_NOTIFICATION_FLAG + " int, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer" + "); ";

    /**
     * Names for the four tables whose DDL is held in the constants above. Every other table in
     * createTables is named by a string literal.
     */
    public static final class TableNames {
        public static final String TABLE_NEIGHBOR_GROUP = "table_neighbor_group";
        public static final String TABLE_GROUP_MANAGER_APPLY = "table_group_manager_apply";
        public static final String TABLE_GROUP_MEMBER_APPLY = "table_group_member_apply";
        public static final String TABLE_DRAFT = "table_draft";
    }

    // tables whose data survives an upgrade
    private static String[] keepTables = {
            CacheDBHelper.TableNames.TABLE_GROUP_MANAGER_APPLY,
            "table_conversation_message",
            "table_session_store",
            "table_message_snapshot",
            "table_base_message",
            "table_assist_info",
            "table_path_config",
    };

    /**
     * A null CursorFactory makes the database return Android's default cursors. Because this
     * constructor is private, getInstance is the only way to build the helper.
     */
    private CacheDBHelper(Context context) {
        super(context, DATABASE_NAME_TALTEVO, null, DATABASE_VERSION);
    }

    /**
     * Returns the shared helper. Only the first call's Context is used to build it; later calls
     * ignore their argument and return the existing instance.
     */
    public static CacheDBHelper getInstance(Context context) {
        // The unlocked check lets every call after the first skip the lock. The second check,
        // inside the lock, stops two threads that both saw null from each building a helper.
        if (null == mInstance) {
            synchronized (CacheDBHelper.class) {
                if (null == mInstance) {
                    mInstance = new CacheDBHelper(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * Closes the shared helper's database under the same class lock that guards creation.
     * mInstance still points at the closed helper, so a later getInstance returns that same
     * object, not a new one.
     */
    public static synchronized void destroyInstance() {
        if (mInstance != null) {
            mInstance.close();
        }
    }


    /**
     * SQLiteOpenHelper calls this only when the database file has no stored version yet. A new
     * install therefore gets the current schema in one step, with no migration.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        ELog.d(TAG, "onCreate");
        createTables(db);
    }

    /**
     * createTemporaryTables, dropUnkeepTable, createTables, insertDatas, deleteTemTables
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only with a higher newVersion, so the migration branch
        // is the one taken in practice, and the else branch matters only when this method is
        // called directly. The framework runs the call inside a transaction, so a failing
        // statement undoes the whole sequence.
        if (oldVersion < newVersion) {
            // The order of these steps matters. Kept tables must be renamed before dropUnkeepTable
            // runs, because it spares only names that start with an underscore. The copies must
            // still exist when insertDatas reads them, so deleteTemTables comes last.
            createTemporaryTables(db);
            dropUnkeepTable(db);
            // Recreates every table from the current DDL, including fresh, empty versions of the
            // kept tables under their original names.
            createTables(db);
            // Fills the recreated kept tables from their underscore copies. Every table missing
            // from keepTables stays empty after the upgrade.
            insertDatas(db);
            deleteTemTables(db);
        } else {
            // Without a version increase nothing is dropped. The inline IF NOT EXISTS clauses mean
            // this call only adds the tables and indexes that are missing.
            createTables(db);
        }
    }


    /**
     * Replaces SQLiteOpenHelper's default downgrade, which throws. Opening the database with an
     * older version therefore rebuilds it instead of failing, and no cached rows survive.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table and index, underscore copies included, before createTables rebuilds
        // the current schema.
        clearAllTableInfo(db);
        createTables(db);
    }

    /**
     * Copies data back into each kept table from the copy that createTemporaryTables made. The "_"
     * prefix here must match both the rename there and the drop in deleteTemTables.
     */
    private void insertDatas(SQLiteDatabase db) {
        for (String tableName : keepTables) {
            insertDatas(db, tableName, "_" + tableName);
        }
    }

    /**
     * Copies rows from TemTableText into tableName using only the columns both tables have.
     * Columns that were dropped are discarded, and new columns get their declared default or NULL.
     */
    private void insertDatas(SQLiteDatabase db, String tableName, String TemTableText) {
        // A kept table that did not exist before the upgrade has no copy to read. In that case
        // this list is null or empty, and nothing is copied.
        ArrayList<String> TemTableColumns = getColumnNames(db, TemTableText);
        ArrayList<String> TableColumns = getColumnNames(db, tableName);

        if (TemTableColumns != null) {
            // retainAll keeps the old table's column order and removes names the new table lacks.
            // Example: old columns _id, login_account, title, icon and new columns _id,
            // login_account, title, message_type leave _id, login_account, title.
            TemTableColumns.retainAll(TableColumns);
            // No columns in common, which includes the case where there is no copy at all, means
            // there is nothing to insert.
            if (TemTableColumns.isEmpty()) {
                return;
            }
            StringBuffer buffer = new StringBuffer();
            for (String str : TemTableColumns) {
                buffer.append(str).append(",");
            }
            // Each name is followed by a comma, so the last comma is removed, giving a list such
            // as "_id,login_account,title".
            if (buffer.lastIndexOf(",") == buffer.length() - 1) {
                buffer.deleteCharAt(buffer.lastIndexOf(","));
            }
            buffer.toString();
            String columns = buffer.toString();
            StringBuffer sql = new StringBuffer();
            // With the example columns this builds INSERT INTO
            // table_message_snapshot(_id,login_account,title) SELECT _id,login_account,title FROM
            // _table_message_snapshot. Copying _id keeps each row's original id in the new table.
            sql.append("INSERT INTO ")
                    .append(tableName)
                    .append("(")
                    .append(columns)
                    .append(") SELECT ")
                    .append(columns)
            .append(" FROM ")
                    .append(TemTableText);
            // This runs after createTables, so the target table already has its new layout.
            db.execSQL(sql.toString());
        }
    }

    /**
     * Drops every schema object except three kinds: the underscore-prefixed copies of kept tables,
     * android_metadata (where Android stores the database locale) and sqlite_sequence (SQLite's
     * internal autoincrement table).
     */
    private void dropUnkeepTable(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT type,name FROM sqlite_master", null);
        String[] array = null;
        if (cursor != null) {
            // The array is sized to every row of sqlite_master. Slots for skipped names stay null
            // and are passed over when the statements run.
            array = new String[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                String type = cursor.getString(0);
                String name = cursor.getString(1);
                // Indexes on the renamed kept tables are dropped here too, because their names
                // have no underscore. createTables then recreates them on the new tables.
                if (!name.startsWith("_") && !name.equals("android_metadata") && !name.equals("sqlite_sequence")) {
                    // The stored type is put into the statement, giving for example DROP table IF
                    // EXISTS table_banners or DROP index IF EXISTS draft_index. IF EXISTS matters
                    // because dropping a table also removes its indexes, whose own DROP may come
                    // later in the list.
                    array[i++] = String.format("DROP %s IF EXISTS %s", type, name);
                }
            }
        }
        // All statements are gathered first and run only after the cursor is closed, so nothing is
        // dropped while the query over sqlite_master is still being read.
        Utils.close(cursor);
        if (array != null) {
            for (String sql : array) {
                if (sql != null)
                    db.execSQL(sql);
            }
        }
    }

    /**
     * create tables
     */
    public void createTables(SQLiteDatabase db) {
        // createTables also runs in onUpgrade's else branch against an existing database, which is
        // why each inline statement uses IF NOT EXISTS. A statement added here needs the same
        // clause, or that call fails.
        db.execSQL(CREATE_TABLE_NEIGHBOR_GROUP);
        //        the neighbor_groups
        db.execSQL("CREATE INDEX IF NOT EXISTS neighbor_account_index on " + TableNames.TABLE_NEIGHBOR_GROUP + "(" + KEY_LOGIN_ACCOUNT + ");");

        // Each index is created right after the table it covers, because CREATE INDEX needs its
        // table to exist.
        db.execSQL(CREATE_TABLE_DRAFT);
        //        the drafts
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_index on " + TableNames.TABLE_DRAFT + "(" + KEY_LOGIN_ACCOUNT + ", " + Columns.CACHE_MAIN_KEY + ", " + Columns.CACHE_SUB_KEY + ");");

        // Base message table, one of keepTables, so its rows survive upgrades. app_id and
        // store_sequence are stored as their own columns next to the json body.
        db.execSQL("create table if not exists table_base_message ( "
                + "_id integer primary key autoincrement, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer, "
                + "app_id bigint, "
                + "store_sequence bigint, "
                + "json text "
                + ");");

        // Post cache table. It is not kept, so every version upgrade empties it. Most post fields
        // have their own column, next to embedded_json and the attachments text.
        db.execSQL("create table if not exists table_post_cache ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "post_id bigint, "
                + "parent_post_id bigint, "
                + "forum_id bigint, "
                + "community_id bigint, "
                + "creator_uid bigint, "
                + "crator_display_name text, "
                + "creator_avatar_uri text, "
                + "creator_avatar_url text, "
                + "creator_admin_flag integer, "
                + "creator_tag text, "
                + "target_tag text, "
                + "content_category bigint, "
                + "action_category bigint, "
                + "visible_region_type integer, "
                + "visible_region_id bigint, "
                + "longitude text, "
                + "latitude text, "
                + "subject text, "
                + "content_type bigint, "
                + "content text, "
                + "embedded_appid bigint, "
                + "embedded_id bigint, "
                + "embedded_json text, "
                + "is_forwarded integer, "
                + "child_count integer, "
                + "foward_count integer, "
                + "like_count bigint, "
                + "dislike_count bigint, "
                + "update_time text, "
                + "create_time text, "
                + "attachments text, "
                + "assigned_flag integer, "
                + "forum_name text, "
                + "like_flag integer, "
                + "share_url text, "
                + "view_type bigint, "
                + "content_view_type int, "
                + "embed_view_type int, "
                + "favorite_flag int, "
                + "floor_number bigint, "
                + "private_flag integer, "
                + "media_display_flag integer, "
                + "post_tag_flag text, "
                + "interact_flag int, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");

        //群组管理中心
        db.execSQL(CREATE_TABLE_GROUP_MANAGER_APPLY);

        // Created right after the manager apply table, but unlike that table it is recreated empty
        // on every upgrade.
        db.execSQL(CREATE_TABLE_GROUP_MEMBER_APPLY);

        // Conversation message table, kept across upgrades. Each row stores the message as json,
        // with session_identifier, store_sequence and the read and state flags in their own
        // columns.
        db.execSQL("create table if not exists table_conversation_message ( "
                + "_id integer primary key autoincrement, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer, "
                + "session_identifier text, "
                + "sender bigint, "
                + "body_type text, "
                + "store_sequence bigint, "
                + "create_time bigint, "
                + "is_remote integer, "
                + "state integer, "
                + "is_read integer, "
                + "json text "
                + ");");
        // Composite index on account, then session, so loading one session's messages for an
        // account can use both columns. A query on session_identifier alone cannot use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS conversation_message_index on table_conversation_message(" + KEY_LOGIN_ACCOUNT + ",session_identifier);");

        // Session store table, kept across upgrades, holding a json value per session identifier
        // and account.
        db.execSQL("create table if not exists table_session_store ( "
                + "_id integer primary key autoincrement, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer, "
                + "session_identifier text, "
                + "json text "
                + ");");
        // Same account-then-session ordering as the conversation message index, so a lookup needs
        // login_account in its filter to use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS session_store_index on table_session_store(" + KEY_LOGIN_ACCOUNT + ",session_identifier);");

        // Message snapshot table, kept across upgrades. Display fields such as unread_count,
        // weight and is_mute are stored as separate columns.
        db.execSQL("create table if not exists table_message_snapshot ( "
                + "_id integer primary key autoincrement, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer, "
                + "title text, "
                + "content text, "
                + "state integer, "
                + "icon text, "
                + "icon_background integer, "
                + "unread_count integer, "
                + "time bigint, "
                + "weight integer, "
                + "type integer, "
                + "key text, "
                + "object text, "
                + "peer_channel_token bigint, "
                + "is_mute int, "
                + "message_type text  "
                + ");");
        // Index over account, type and key, which fits lookups of a single snapshot by type and
        // key for the current account.
        db.execSQL("CREATE INDEX IF NOT EXISTS message_snapshot_index on table_message_snapshot(" + KEY_LOGIN_ACCOUNT + ",type,key);");

        // Assist info table, kept across upgrades, storing tag_key and tag_value pairs per
        // short_key and session identifier.
        db.execSQL("create table if not exists table_assist_info ( "
                + "_id integer primary key autoincrement, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer, "
                + "short_key text, "
                + "session_identifier text, "
                + "tag_key text, "
                + "tag_value text "
                + ");");
        // There are two indexes, one for each lookup column. An index on login_account then
        // short_key cannot serve queries that filter on session_identifier.
        db.execSQL("CREATE INDEX IF NOT EXISTS assist_info_index on table_assist_info(" + KEY_LOGIN_ACCOUNT + ",short_key);");
        db.execSQL("CREATE INDEX IF NOT EXISTS assist_info_index2 on table_assist_info(" + KEY_LOGIN_ACCOUNT + ",session_identifier);");

        // Launchpad layout table. It is not kept, so layouts are gone after a version upgrade.
        db.execSQL("create table if not exists table_launchpad_layout ("
                + "_id integer primary key autoincrement, "
                + "scene_token text, "
                + "layout_id bigint, "
                + "version_code bigint, "
                + "layout_name text, "
                + "group_json text, "
                + "display_name text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        // This index is on layout_name alone, without login_account, so it serves lookups by name
        // whatever the account.
        db.execSQL("CREATE INDEX IF NOT EXISTS layout_name_index on table_launchpad_layout(layout_name);");

        // Standard launchpad layout table, holding cache_key, layout_id and the group JSON. It is
        // also emptied on each upgrade.
        db.execSQL("create table if not exists table_standard_launchpad_layout ("
                + "_id integer primary key autoincrement, "
                + "cache_key text, "
                + "layout_id bigint, "
                + "version_code bigint, "
                + "group_json text, "
                + "display_name text, "
                + "bg_color text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        db.execSQL("CREATE INDEX IF NOT EXISTS layout_name_index on table_standard_launchpad_layout(layout_id);");

        db.execSQL("create table if not exists table_launchpad_items ("
                + "_id integer primary key autoincrement, "
                + "cache_key text, "
                + "scene_token text, "
                + "path text, "
                + "instance_config text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        // The index columns are in the order scene_token, path, instance_config, so a query has to
        // filter on scene_token to use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS launchpad_items_index on table_launchpad_items(scene_token,path,instance_config);");

        // Banner table. It has no index, so lookups by scene_token or path scan the whole table.
        db.execSQL("create table if not exists table_banners ("
                + "_id integer primary key autoincrement, "
                + "scene_token text, "
                + "path text, "
                + "item_group text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        // Path config table, kept across upgrades. Its login_account is declared integer rather
        // than bigint; in SQLite both give integer affinity, so values are stored the same way.
        db.execSQL("create table if not exists table_path_config ( "
                + "_id integer primary key autoincrement, "
                + "namespace text, "
                + "type integer, "
                + "version integer, "
                + "path text, "
                + "name text, "
                + "icon text, "
                + "remark text, "
                + KEY_LOGIN_ACCOUNT + " integer, "
                + KEY_TABLE_VERSION + " integer"
                + " );");

        // QR code table. Its column names are camelCase, such as logoUri and expireTime, so code
        // that reads it must use those exact spellings.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_qrcode(" +
                "_id integer primary key autoincrement, "
                + "qrid text, "
                + "logoUri text, "
                + "logoUrl text, "
                + "description text, "
                + "expireTime bigint, "
                + "actionType text, "
                + "actionData text, "
                + "status text, "
                + "createTime bigint, "
                + "url text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + ");");

        // Contact table, not kept. Rows from different sources are told apart by api_key, and
        // contact_json holds the full record.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_contact(" +
                "_id integer primary key autoincrement, "
                + "id bigint, "
                + "user_id bigint, "
                + "detail_id bigint, "
                + "api_key text, "//区分来源
                + "section text, "
                + "order_key text, "
                + "avatar text, "
                + "display_name text, "
                + "subname text, "
                + "description text, "
                + "phone text, "
                + "job_position text, "
                + "visiable_flag integer, "
                + "contact_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");

        // Topic query filter table, storing tree nodes as id, parent_id and leaf_flag under a
        // scene_token.
        db.execSQL("create table if not exists table_topic_query_filter ("
                + "_id integer primary key autoincrement, "
                + "id bigint, "
                + "parent_id bigint, "
                + "name text, "
                + "description text, "
                + "avatar text, "
                + "avatar_url text, "
                + "action_url text, "
                + "default_flag integer, "
                + "leaf_flag integer, "
                + "scene_token text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");

        // Send scope table, using the same id, parent_id and leaf_flag tree layout, plus a
        // forum_id and target_tag for each node.
        db.execSQL("create table if not exists table_topic_send_scope ("
                + "_id integer primary key autoincrement, "
                + "id bigint, "
                + "parent_id bigint, "
                + "name text, "
                + "avatar text, "
                + "avatar_url text, "
                + "description text, "
                + "scene_token text, "
                + "forum_id bigint, "
                + "target_tag text, "
                + "leaf_flag integer, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");

        //Bulletin entranceFilter cache
        db.execSQL("create table if not exists table_bulletin_filter_cache (_id integer primary key autoincrement, "
                + "api_key text, "
                + "id bigint, "
                + "name text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //Bulletin entranceFilter cache

        //activity cache
        db.execSQL("create table if not exists table_activity ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + "activity_id bigint, "
                + "post_id bigint, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //activity cache

        //wifi setting list fragment cache
        db.execSQL("create table if not exists table_wifi_setting_list_cache ("
                + "_id integer primary key autoincrement, "
                + "id bigint, "
                + "owner_type text, "
                + "owner_id bigint, "
                + "ssid text, "
                + "creator_uid bigint, "
                + "delete_uid bigint, "
                + "key_create_time bigint, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + ");");
        //wifi setting list fragment cache

        //cocos basemap 资讯
        db.execSQL("create table if not exists table_news_cache " + "(_id integer primary key autoincrement, "
                + "api_key text, "
                + "tag text, "
                + "token text, "
                + "title text, "
                + "release_time text, "
                + "author text, "
                + "source text, "
                + "cover_url text, "
                + "content_abstract text, "
                + "like_count integer, "
                + "child_count integer, "
                + "top_flag integer, "
                + "like_flag integer, "
                + "source_url text, "
                + "content_url text, "
                + "content text, "
                + "view_count integer, "
                + "comment_flag integer, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");
        //cocos basemap 资讯

        //门禁设备记录
        db.execSQL("create table if not exists table_aclink_log " + "(_id integer primary key autoincrement, "
                + "user_id bigint, "
                + "door_id bigint, "
                + "key_id bigint, "
                + "auth_id bigint, "
                + "namespace_id integer, "
                + "log_time bigint, "
                + "event_type bigint, "
                + "remark text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + ");");
        //门禁设备记录

        //activity category cache
        db.execSQL("create table if not exists table_activity_category ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //activity category cache


        //推荐服务联盟programs
        db.execSQL("create table if not exists table_service_alliance ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //推荐服务联盟programs

        //我家gridcells
        db.execSQL("create table if not exists table_apartment ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + "keyword text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //我家gridcells

        //活动report申请表单缓存
        db.execSQL("create table if not exists table_approval ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "template_json text, "
                + "form_values_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //活动report申请表单缓存

        //推广广告
        db.execSQL("create table if not exists table_promotion_entities ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //推广广告

        //地图
        db.execSQL("create table if not exists table_map ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //地图

        //考勤月报
        db.execSQL("create table if not exists table_punch_month_status ("
                + "_id integer primary key autoincrement, "
                + "year integer, "
                + "month integer, "
                + "json_status text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");
        //考勤月报

        //考勤日报
        db.execSQL("create table if not exists table_punch_day_status ("
                + "_id integer primary key autoincrement, "
                + "year integer, "
                + "month integer, "
                + "day integer, "
                + "json_status text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");
        //考勤日报

        //考勤人员清单
        db.execSQL("create table if not exists table_group_members ("
                + "_id integer primary key autoincrement, "
                + "api_key text, "
                + "member_id bigint, "
                + "member_nickname text, "
                + "member_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");
        //考勤人员清单

        //统一通讯录
        db.execSQL("CREATE TABLE IF NOT EXISTS table_organization(_id integer primary key autoincrement, "
                + "_organization_id bigint, "
                + "_organization_name text, "
                + "_parent_id bigint, "
                + "_parent_name text, "
                + "_path text, "
                + "_level int, "
                + "_organization_type text, "
                + "_description text, "
                + "_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");

        // The leading underscores on these column names do not affect dropUnkeepTable, which
        // checks only table and index names from sqlite_master.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_scene_contact_v2(_id integer primary key autoincrement, "
                + "_user_id bigint, "//登陆用户 ID
                + "_detail_id bigint, "//通讯录 ID
                + "_contact_avatar text, "//头像 URL
                + "_enterprise_name text, "//企业名称
                + "_contact_name text, "//名称
                + "_contact_english_name text, "//英文名
                + "_target_type integer, "
                + "_gender integer, "
                + "_job_position text, "//工作岗位
                + "_departments text, "//所属部门信息
                + "_contact_token text, "//EMail
                + "_email text, "//邮箱
                + "_work_email text, "//工作邮箱
                + "_organization_id bigint,"//所属架构 ID
                + "_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer" + "); ");
        //统一通讯录

        //物业OA [审批之关联查询]
        db.execSQL("create table if not exists table_workflow_search (_id integer primary key autoincrement, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");
        //物业OA [审批之关联查询]

        db.execSQL("create table if not exists table_enterprise (_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + "keyword text, "
                + "buildingName text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        //全量启动项
        db.execSQL(LaunchPadOPPushCache.SQL_CREATE_TABLE);
        //全量启动项
        db.execSQL(CommunityCache.SQL_CREATE_TABLE);
        // These tables are created from SQL constants in the cache classes, so their schemas are
        // edited there. They go through the same upgrade drop as the inline tables unless their
        // names start with an underscore.
        db.execSQL(AddressCache.SQL_CREATE_TABLE);

        // Launchpad apps table, keyed by cache_key and item_id, with router and json stored next
        // to the display fields.
        db.execSQL("create table if not exists table_launchpad_apps ("
                + "_id integer primary key autoincrement, "
                + "cache_key text, "
                + "item_id bigint, "
                + "app_id bigint, "
                + "name text, "
                + "icon_url text, "
                + "client_handler_type int, "
                + "module_id bigint, "
                + "router text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        //每个小区的banner
        db.execSQL("create table if not exists table_standard_banners ("
                + "_id integer primary key autoincrement, "
                + "cache_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        // More cache-class tables, created in between the inline ones. Their position does not
        // matter, because no CREATE TABLE here refers to another table.
        db.execSQL(LaunchPadMoreActionCache.SQL_CREATE_TABLE);
        db.execSQL(CommunityBizCache.SQL_CREATE_TABLE);
        db.execSQL(LaunchPadAppCategoryCache.SQL_CREATE_TABLE);

        //园区 公司
        db.execSQL("create table if not exists table_auth_community (_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + "keyword text, "
                + "communityName text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        //园区 楼栋
        db.execSQL("create table if not exists table_auth_building (_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + "keyword text, "
                + "buildingName text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        //standard bulletins
        db.execSQL("create table if not exists table_standard_bulletins (_id integer primary key autoincrement, "
                + "cache_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");

        //Bulletin cache
        db.execSQL("create table if not exists table_bulletin_cache (_id integer primary key autoincrement, "
                + "api_key text, "
                + "bulletin_id bigint, "
                + "bulletin_uuid bigint, "
                + "creator_uid bigint, "
                + "community_id bigint, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");

        //组织架构
        db.execSQL("CREATE TABLE IF NOT EXISTS table_account_organization(_id integer primary key autoincrement, "
                + "_api_key text, "
                + "_organization_id bigint, "
                + "_organization_name text, "
                + "_parent_id bigint, "
                + "_parent_name text, "
                + "_organization_type text, "
                + "_member_status bigint, "
                + "_status bigint, "
                + "_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");
        //组织架构

        //保留字段 资源预定车辆等
        db.execSQL("create table if not exists table_resource_reserve_card_ext_cache (_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //保留字段 资源预定车辆等

        //服务联盟额外保留字段
        db.execSQL("create table if not exists table_service_alliance_ext_cache (_id integer primary key autoincrement, "
                + "api_key text, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer);");
        //服务联盟额外保留字段

        //待审名单
        db.execSQL("create table if not exists table_flow_cases_cache (_id integer primary key autoincrement, "
                + "api_key text, "
                + "flow_case_id bigint, "
                + "json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");
        //待审名单

        //关联动态
        db.execSQL("create table if not exists table_oa_associates_dynamic (_id integer primary key autoincrement, "
                + "api_key text, "
                + "id integer, "
                + "content text, "
                + "contentType text, "
                + "tagId integer, "
                + "tagName text, "
                + "scopes text, "
                + "longitude text, "
                + "latitude text, "
                + "location text, "
                + "likeCount integer, "
                + "commentCount integer, "
                + "creatorUid bigint, "
                + "creatorDetailId bigint, "
                + "creatorName text, "
                + "creatorTime bigint, "
                + "creatorAvatarUrl text, "
                + "attachments text, "
                + "comments text, "
                + "favourites text, "
                + "_json text, "
                + KEY_LOGIN_ACCOUNT + " bigint, "
                + KEY_TABLE_VERSION + " integer); ");
        //关联动态
        // 各缓存类自己定义的表
        db.execSQL(AuthCityCache.SQL_CREATE_TABLE);
        // Last group of cache-class tables. Each constant runs as given, so a statement that fails
        // aborts the whole createTables call and, during onUpgrade, rolls back the migration.
        db.execSQL(ConversationEditCache.CREATE_TABLE);
        db.execSQL(OAAssociatesCardCache.CREATE_TABLE);
        db.execSQL(OAContactsCache.SQL_CREATE_TABLE);
        db.execSQL(OAContactLabelCache.SQL_CREATE_TABLE);
        db.execSQL(OAEnterpriseNoticeCache.SQL_CRATE_TABLE);
        db.execSQL(OAOrganizationCache.SQL_CREATE_TABLE);
        db.execSQL(OAPunchDayStatusCache.CREATE_TABLE);
        db.execSQL(RongJiangUserInfoCache.SQL_CREATE_TABLE);
        db.execSQL(SessionIdentifierCache.CREATE_TABLE);
        db.execSQL(TaskCache.SQL_CREATE_TABLE);
    }

    /**
     * clear tables information
     */
    public void clearAllTableInfo(SQLiteDatabase db) {
        // Unlike dropUnkeepTable, this spares only android_metadata and sqlite_sequence, so the
        // underscore copies are dropped too. It uses the same null-padded array and runs the
        // statements only after the cursor is closed.
        Cursor cursor = db.rawQuery("SELECT type,name FROM sqlite_master", null);
        String[] array = null;
        if (cursor != null) {
            array = new String[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                String type = cursor.getString(0);
                String name = cursor.getString(1);
                if (!name.equals("android_metadata") && !name.equals("sqlite_sequence")) {
                    array[i++] = String.format("DROP %s IF EXISTS %s", type, name);
                }
            }
        }
        Utils.close(cursor);
        if (array != null) {
            for (String sql : array) {
                if (sql != null)
                    db.execSQL(sql);
            }
        }
    }

    /**
     * createTemporaryTables: rename each existing kept table to "_" + name
     */
    private void createTemporaryTables(SQLiteDatabase db) {
        // Renames each existing kept table to the same name with a leading underscore.
        // dropUnkeepTable then passes over it, and insertDatas can still read its rows.
        for (String tableName : keepTables) {
            // The query matches only type table, so an index or view that happens to have a kept
            // name is not renamed.
            String sql = "SELECT type,name FROM sqlite_master where type='table' AND name='" + tableName + "'";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    // ALTER TABLE RENAME keeps the rows, and the table's indexes keep their old
                    // names. That is why dropUnkeepTable still removes those indexes.
                    db.execSQL("ALTER TABLE " + tableName + " RENAME TO _" + tableName);
                }
            }
            // The cursor is closed inside the loop, before the next kept table is checked.
            Utils.close(cursor);
        }
    }

    /**
     * getColumnNames
     *
     * @return the column names, or null if the pragma result has no "name" column
     */
    protected ArrayList<String> getColumnNames(SQLiteDatabase db, String tableName) {
        ArrayList<String> ret = new ArrayList<String>();
        String sql = "PRAGMA table_info(" + tableName + ")";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                int k = cursor.getColumnIndex("name");
                if (-1 != k) {
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        ret.add(cursor.getString(k));
                    }
                } else
                    ret = null;
            }
        } catch (Exception e) {
            // An error is only printed. The method then returns whatever names it had collected so
            // far, possibly none.
            e.printStackTrace();
        } finally {
            Utils.close(cursor);
        }
        return ret;
    }

    /**
     * drop the temporary copies of the kept tables
     */
    private void deleteTemTables(SQLiteDatabase db) {
        // IF EXISTS lets this pass over kept tables that had no copy because they did not exist
        // before the upgrade.
        for (String table : keepTables) {
            db.execSQL("DROP TABLE IF EXISTS _" + table);
        }
    }


    /**
     * Column names shared with other classes. The SQL uses the string values, not the constant
     * names.
     */
    public static final class Columns {
        /**
         * Autoincrement primary key of every table written in this class. insertDatas copies it
         * unchanged during upgrades.
         */
        public static final String _ID = "_id";

        /**
         * Key columns of the draft table. The integer pair is indexed together with login_account;
         * the text pair is not indexed.
         */
        public static final String CACHE_MAIN_KEY = "cache_main_key";
        public static final String CACHE_SUB_KEY = "cache_sub_key";
        public static final String CACHE_MAIN_KEY_TEXT = "cache_main_key_text";
        public static final String CACHE_SUB_KEY_TEXT = "cache_sub_key_text";
        public static final String CACHE_CONTENT = "cache_content";

        /**
         * Column names of the neighbor group table, in the order CREATE_TABLE_NEIGHBOR_GROUP uses
         * them.
         */
        public static final class GroupColumns {
            public static final String GROUP_ID = "group_id";
            public static final String OWNING_FORUM_ID = "owning_forum_id";
            public static final String NAME = "name";
            public static final String ALIAS = "alias";
            public static final String AVATAR = "avatar";
            public static final String AVATAR_URL = "avatar_url";
            public static final String ORG_ID = "org_id";
            public static final String DESCRIPTION = "description";
            public static final String CREATOR_UID = "creator_uid";
            public static final String CREATE_TIME = "create_time";
            public static final String PRIVATE_FLAG = "private_flag";
            public static final String JOIN_POLICY = "join_policy";
            public static final String MEMBER_COUNT = "member_count";
            public static final String TAG = "tag";
            public static final String CATEGORY_ID = "category_id";
            public static final String CATEGORY_NAME = "category_name";
            /**
             * member_of is the column declared with default 0 in the neighbor group table.
             */
            public static final String MEMBER_OF = "member_of";
            public static final String MEMBER_STATUS = "member_status";
            public static final String MEMBER_NICK_NAME = "member_nick_name";
            public static final String MEMBER_ROLE = "member_role";
            public static final String PHONE_PRIVATE_FLAG = "phone_private_flag";
            public static final String MUTE_NOTIFICATION_FLAG = "mute_notification_flag";
            public static final String MEMBER_GROUP_PRIVILEGES = "member_group_privileges";
            public static final String MEMBER_FORUM_PRIVILEGES = "member_forum_privileges";
            public static final String DISCRIMINATOR = "discriminator";
            public static final String IS_NAME_EMPTY_BEFORE = "is_name_empty_before";
        }

        /**
         * Column names of the kept group manager apply table. Renaming one of these strings loses
         * that column's old values at the next upgrade, because insertDatas copies only names
         * found in both layouts.
         */
        public static final class GroupManagerApplyColumns {
            public static final String OP_REQUEST_ID = "op_request_id";
            public static final String GROUP_ID = "group_id";
            public static final String GROUP_NAME = "group_name";
            public static final String REQUESTOR_UID = "requestor_uid";
            public static final String REQUESTOR_NAME = "requestor_name";
            public static final String REQUESTOR_AVATAR = "requestor_avatar";
            public static final String REQUESTOR_AVATAR_URL = "requestor_avatar_url";
            public static final String REQUESTOR_COMMENT = "requestor_comment";
            public static final String OPERATION_TYPE = "operation_type";
            public static final String STATUS = "status";
            public static final String OPERATOR_UID = "operator_uid";
            public static final String PROCESS_MESSAGE = "process_message";
            public static final String CREATE_TIME = "create_time";
            public static final String PROCESS_TIME = "process_time";
        }

        /**
         * Column names of the group member apply table.
         */
        public static final class GroupMemberApplyColumns {
            /**
             * MESSAGE_ID names the column id.
             */
            public static final String MESSAGE_ID = "id";
            public static final String GROUP_ID = "group_id";
            public static final String GROUP_NAME = "group_name";
            public static final String MEMBER_TYPE = "member_type";
            public static final String MEMBER_ID = "member_id";
            public static final String MEMBER_NICKNAME = "member_nickname";
            public static final String MEMBER_AVATAR = "member_avatar";
            public static final String MEMBER_AVATAR_URL = "member_avatar_url";
            public static final String MEMBER_ROLE = "member_role";
            public static final String MEMBER_STATUS = "member_status";
            /**
             * The INVITOR constants hold the spelling inviter, so the columns are inviter_uid,
             * inviter_nickname, inviter_avatar and inviter_avatar_url.
             */
            public static final String INVITOR_UID = "inviter_uid";
            public static final String INVITOR_NICKNAME = "inviter_nickname";
            public static final String INVITOR_AVATAR = "inviter_avatar";
            public static final String INVITOR_AVATAR_URL = "inviter_avatar_url";
            public static final String INVITE_TIME = "invite_time";
            public static final String CREATE_TIME = "create_time";
            public static final String APPROVE_TIME = "approve_time";
            public static final String PHONE_PRIVATE_FLAG = "phone_private_flag";
            public static final String CELL_PHONE = "cell_phone";
            public static final String MUTE_NOTIFICATION_FLAG = "mute_notification_flag";
        }
    }
}
