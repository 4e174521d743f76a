/*
 * Stores users, groups, group memberships, instances, messages, per-instance message states and
 * keys in a local SQLite database, reached through one lazily created shared helper. Most
 * operations take a static lock, get a database handle, run one query or statement and turn result
 * rows into model objects through the cursorTo helpers, whose column indices follow the projection
 * arrays. UUIDs are kept as 16-byte blobs and looked up by comparing the lowercase hex of the
 * column with the UUID text stripped of hyphens. Most save methods are upserts: they look the
 * record up by its UUID or natural key, insert when it is absent and otherwise update the row by
 * its stored id. Write operations close the database when they finish, and a housekeeping pass
 * trims each user's and each group's message history to about its newest hundred entries.
 */
package dorberix.copiosus.backend.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import dorberix.copiosus.common.comparator.GroupNameComparator;
import dorberix.copiosus.common.comparator.UserNameComparator;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.UuidUtility;
import dorberix.copiosus.model.PartnerMessageModel;

/**
 * Opens the database file named below at schema version 5; SQLiteOpenHelper calls onCreate for a
 * new file and onUpgrade when the file carries a lower version number.
 */
public class DatabaseManager extends SQLiteOpenHelper implements IDatabaseManager {

    private final static ILogger logger = LogManager.getLogger();
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade with the old number on existing
     * files, so every increase needs a matching oldVersion step there and an equal change in
     * onCreate.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "copiosus.sqlite";
    /**
     * Static lock shared by the synchronized blocks below, so at most one of them runs at a time
     * across threads. Java monitors are reentrant, which lets a locked method such as
     * saveOrUpdate(User) call other locked methods on the same thread.
     */
    private static final Object syncObject = new Object();

    /**
     * Declared volatile so a thread that sees a non-null value in the unlocked check in
     * getInstance also sees the fully constructed helper.
     */
    private static volatile IDatabaseManager instance = null;

    /**
     * Table names used by onCreate and by the queries; onUpgrade writes several of them out
     * literally, so a rename has to be made in both places.
     */
    private final String TABLE_GROUPS = "groups";
    private final String TABLE_GROUP_USER_MAPPINGS = "groupUserMappings";
    private final String TABLE_USERS = "users";
    private final String TABLE_INSTANCES = "instances";
    private final String TABLE_MESSAGES = "messages";
    private final String TABLE_MESSAGE_INSTANCES = "messageInstances";
    private final String TABLE_KEYS = "keys";

    /**
     * Autoincrement row id present in every table; the update branches of the save methods match
     * rows on it.
     */
    private final String COL_ID = "id";

    /**
     * Several constants share one SQL name, such as groupId, isActive and unreadMessageCount,
     * because they name columns of different tables.
     */
    private final String COL_GROUP_ID = "groupId";
    private final String COL_GROUP_NAME = "groupName";
    private final String COL_GROUP_IS_ACTIVE = "isActive";
    private final String COL_GROUP_UNREAD_MESSAGE_COUNT = "unreadMessageCount";

    private final String COL_GROUP_USER_MAPPING_GROUP_ID = "groupId";
    private final String COL_GROUP_USER_MAPPING_USER_ID = "userId";

    /**
     * User-table columns; COL_USER_ID also serves as the userId column of the instances table in
     * saveOrUpdate(Instance) and getInstancesByUserId.
     */
    private final String COL_USER_ID = "userId";
    private final String COL_USER_NAME = "userName";
    private final String COL_IS_ACTIVE = "isActive";
    private final String COL_SECURITY_KEY = "securityKey";
    private final String COL_UNREAD_MESSAGE_COUNT = "unreadMessageCount";
    private final String COL_IS_DYNAMIC_IV = "isDynamicIV";
    private final String COL_DESCRIPTION = "description";
    private final String COL_IS_CONNECTED = "isConnected";

    /**
     * Instance-table columns; the two public key columns and hostname are TEXT, platform is
     * VARCHAR(128).
     */
    private final String COL_INSTANCE_ID = "instanceId";
    private final String COL_PUBLIC_KEY_ENCRYPT = "publicKeyEncrypt";
    private final String COL_PUBLIC_KEY_PARANOID_ENCRYPT = "publicKeyParanoidEncrypt";
    private final String COL_HOSTNAME = "hostname";
    private final String COL_PLATFORM = "platform";

    /**
     * Message columns; id, messageId and state reuse names that also appear in the
     * messageInstances table, and type in the keys table.
     */
    private final String COL_MSG_ID = "id";
    private final String COL_MSG_MESSAGE_ID = "messageId";
    private final String COL_MSG_MESSAGE = "message";
    private final String COL_MSG_PARTNER_USER_ID = "partnerUserId";
    private final String COL_MSG_PARTNER_INSTANCE_ID = "partnerInstanceId";
    private final String COL_MSG_TIMESTAMP_STORED = "timestampStored";
    private final String COL_MSG_TYPE = "type";
    private final String COL_MSG_DIRECTION = "direction";
    private final String COL_MSG_STATE = "state";
    private final String COL_MSG_VALUE_TYPE = "valueType";
    private final String COL_MSG_META_INFORMATION = "metaInformation";
    private final String COL_MSG_IS_SECURITY_KEY_DECRYPTION_ERROR = "isSecurityKeyDecryptionError";
    private final String COL_MSG_GROUP_ID = "groupId";

    private final String COL_MSG_INSTANCE_ID = "id";
    private final String COL_MSG_INSTANCE_MESSAGE_ID = "messageId";
    private final String COL_MSG_INSTANCE_INSTANCE_ID = "instanceId";
    private final String COL_MSG_INSTANCE_STATE = "state";

    private final String COL_KEY_ID = "id";
    private final String COL_KEY_DATA = "data";
    private final String COL_KEY_TYPE = "type";
    private final String COL_KEY_VISIBILITY = "visibility";
    private final String COL_KEY_IS_DYNAMIC_IV = "isDynamicIV";

    /**
     * Projection for groups; cursorToGroup reads by position, so index 0 is id, 1 groupId, 2
     * groupName, 3 isActive and 4 unreadMessageCount.
     */
    private String[] groupColumns = {
            COL_ID,
            COL_GROUP_ID,
            COL_GROUP_NAME,
            COL_GROUP_IS_ACTIVE,
            COL_GROUP_UNREAD_MESSAGE_COUNT
    };

    /**
     * Projection for memberships; cursorToGroupUserMapping reads id, groupId and userId at indices
     * 0 to 2.
     */
    private String[] groupUserMappingColumns = {
            COL_ID,
            COL_GROUP_USER_MAPPING_GROUP_ID,
            COL_GROUP_USER_MAPPING_USER_ID
    };

    /**
     * Projection for users; cursorToUser reads positions 0 to 8 in this order, so a new column
     * belongs at the end or the indices there have to shift with it.
     */
    private String[] userColumns = {
            COL_ID,
            COL_USER_ID,
            COL_USER_NAME,
            COL_IS_ACTIVE,
            COL_SECURITY_KEY,
            COL_UNREAD_MESSAGE_COUNT,
            COL_IS_DYNAMIC_IV,
            COL_DESCRIPTION,
            COL_IS_CONNECTED
    };

    /**
     * Projection for instances; cursorToInstance reads userId at index 1 and instanceId at index
     * 2.
     */
    private String[] instanceColumns = {
            COL_ID,
            COL_USER_ID,
            COL_INSTANCE_ID,
            COL_PUBLIC_KEY_ENCRYPT,
            COL_PUBLIC_KEY_PARANOID_ENCRYPT,
            COL_HOSTNAME,
            COL_PLATFORM
    };

    /**
     * Projection for messages; cursorToMessage reads positions 0 to 12 in this order, with groupId
     * last at index 12.
     */
    private String[] messageColumns = {
            COL_MSG_ID,
            COL_MSG_MESSAGE_ID,
            COL_MSG_MESSAGE,
            COL_MSG_PARTNER_USER_ID,
            COL_MSG_PARTNER_INSTANCE_ID,
            COL_MSG_TIMESTAMP_STORED,
            COL_MSG_TYPE,
            COL_MSG_DIRECTION,
            COL_MSG_STATE,
            COL_MSG_VALUE_TYPE,
            COL_MSG_META_INFORMATION,
            COL_MSG_IS_SECURITY_KEY_DECRYPTION_ERROR,
            COL_MSG_GROUP_ID
    };

    /**
     * Projection for message instances; cursorToMessageInstance reads the state ordinal at index
     * 3.
     */
    private String[] messageInstanceColumns = {
            COL_MSG_INSTANCE_ID,
            COL_MSG_INSTANCE_MESSAGE_ID,
            COL_MSG_INSTANCE_INSTANCE_ID,
            COL_MSG_INSTANCE_STATE
    };

    /**
     * Projection for keys; data at index 1 is read as a blob, type and visibility as enum
     * ordinals, isDynamicIV as 0 or 1.
     */
    private String[] keyColumns = {
            COL_KEY_ID,
            COL_KEY_DATA,
            COL_KEY_TYPE,
            COL_KEY_VISIBILITY,
            COL_KEY_IS_DYNAMIC_IV
    };

    /**
     * Private, so instances come only from getInstance; the null cursor factory selects the
     * default cursor type.
     */
    private DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lazily creates the single helper. The context passed on the first call is the one kept;
     * later calls return the existing helper and ignore their argument.
     */
    public static IDatabaseManager getInstance(Context context)  {
        // Double-Checked Locking
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a helper.
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Builds the current schema for a new database file; it has to stay equal to what onUpgrade
     * produces from older versions. UUID columns are declared BINARY(16) and hold the bytes from
     * UuidUtility, timestamps are INTEGER milliseconds, and flags are INTEGER 0 or 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        logger.debug("[onCreate] Creating database");
        db.execSQL("CREATE TABLE \"" + TABLE_GROUPS + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"groupId\" BINARY(16) NOT NULL," +
                "\"groupName\" VARCHAR(128) NOT NULL," +
                "\"isActive\" INTEGER NOT NULL," +
                "\"unreadMessageCount\" INTEGER NOT NULL)");

        db.execSQL("CREATE TABLE \"" + TABLE_USERS + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"userId\" BINARY(16) NOT NULL," +
                "\"userName\" VARCHAR(128) NOT NULL," +
                "\"isActive\" INTEGER NOT NULL," +
                "\"securityKey\" TEXT," +
                "\"unreadMessageCount\" INTEGER NOT NULL," +
                "\"isDynamicIV\" INTEGER," +
                "\"description\" TEXT," +
                "\"isConnected\" INTEGER)");

        // Join table between groups and users with one row per membership. It has no uniqueness
        // constraint; duplicates are kept out only by the existence check in
        // saveOrUpdate(GroupUserMapping).
        db.execSQL("CREATE TABLE \"" + TABLE_GROUP_USER_MAPPINGS + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"groupId\" BINARY(16) NOT NULL," +
                "\"userId\" BINARY(16) NOT NULL)");

        // userId may be NULL here, which getInstancesByUserId(null) selects with IS NULL.
        db.execSQL("CREATE TABLE \"" + TABLE_INSTANCES + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"userId\" BINARY(16)," +
                "\"instanceId\" BINARY(16) NOT NULL," +
                "\"publicKeyEncrypt\" TEXT," +
                "\"publicKeyParanoidEncrypt\" TEXT," +
                "\"hostname\" TEXT," +
                "\"platform\" VARCHAR(128))");

        // groupId NULL marks a direct message with a partner user; the user-scoped queries and the
        // user trimming below filter on that.
        db.execSQL("CREATE TABLE \"" + TABLE_MESSAGES + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"messageId\" BINARY(16) NOT NULL," +
                "\"message\" TEXT," +
                "\"partnerUserId\" BINARY(16)," +
                "\"partnerInstanceId\" BINARY(16)," +
                "\"timestampStored\" INTEGER NOT NULL," +
                "\"type\" INTEGER NOT NULL," +
                "\"direction\" INTEGER NOT NULL," +
                "\"state\" INTEGER NOT NULL," +
                "\"valueType\" INTEGER NOT NULL," +
                "\"metaInformation\" TEXT," +
                "\"isSecurityKeyDecryptionError\" INTEGER," +
                "\"groupId\" BINARY(16))");

        db.execSQL("CREATE TABLE \"" + TABLE_MESSAGE_INSTANCES + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"messageId\" BINARY(16) NOT NULL," +
                "\"instanceId\" BINARY(16) NOT NULL," +
                "\"state\" INTEGER NOT NULL)");

        // saveKey keeps one row per type and visibility pair by looking it up first; the table
        // itself does not enforce that pair as unique.
        db.execSQL("CREATE TABLE \"" + TABLE_KEYS + "\"(" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "\"data\" BLOB NOT NULL," +
                "\"type\" INTEGER NOT NULL," +
                "\"visibility\" INTEGER NOT NULL," +
                "\"isDynamicIV\" INTEGER)");
    }

    /**
     * Runs each step whose version is above oldVersion, in ascending order, so steps accumulate:
     * for oldVersion 3 the version-4 step adds description and then the version-5 step runs.
     * newVersion is only logged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        logger.info("[onUpgrade] Upgrading database from " + oldVersion + " to " + newVersion);

        if (oldVersion < 2)
            db.execSQL("ALTER TABLE instances ADD COLUMN platform VARCHAR(128)");
        // Version 3 adds the dynamic IV flag to keys and users and the decryption error flag to
        // messages; older rows get NULL, which the cursor helpers read as false.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE keys ADD COLUMN isDynamicIV INTEGER");
            db.execSQL("ALTER TABLE users ADD COLUMN isDynamicIV INTEGER");
            db.execSQL("ALTER TABLE messages ADD COLUMN isSecurityKeyDecryptionError INTEGER");
        }
        if (oldVersion < 4)
            db.execSQL("ALTER TABLE users ADD COLUMN description TEXT");
        // Version 5 adds connection state to users, a group id to messages and the two group
        // tables.
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE users ADD COLUMN isConnected INTEGER");
            // Users already stored count as connected after the upgrade; rows written later get
            // their value from saveOrUpdate(User).
            db.execSQL("UPDATE users SET isConnected = 1");

            // The messages table is rebuilt rather than altered: the old table is renamed, the
            // current layout is created under the original name, rows are copied across and the
            // old table is dropped.
            db.execSQL("ALTER TABLE messages RENAME TO messages_old;");
            db.execSQL("CREATE TABLE \"" + TABLE_MESSAGES + "\"(" +
                    "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                    "\"messageId\" BINARY(16) NOT NULL," +
                    "\"message\" TEXT," +
                    "\"partnerUserId\" BINARY(16)," +
                    "\"partnerInstanceId\" BINARY(16)," +
                    "\"timestampStored\" INTEGER NOT NULL," +
                    "\"type\" INTEGER NOT NULL," +
                    "\"direction\" INTEGER NOT NULL," +
                    "\"state\" INTEGER NOT NULL," +
                    "\"valueType\" INTEGER NOT NULL," +
                    "\"metaInformation\" TEXT," +
                    "\"isSecurityKeyDecryptionError\" INTEGER," +
                    "\"groupId\" BINARY(16))");
            // The column list omits groupId, so every migrated message gets groupId NULL and is
            // treated as a direct message by the user queries; id values are copied, so row ids
            // stay the same.
            db.execSQL("INSERT INTO messages (id, messageId, message, partnerUserId, partnerInstanceId, timestampStored, type, direction, " +
                    "state, valueType, metaInformation, isSecurityKeyDecryptionError) " +
                    "SELECT id, messageId, message, partnerUserId, partnerInstanceId, timestampStored, type, direction, " +
                    "state, valueType, metaInformation, isSecurityKeyDecryptionError FROM messages_old");
            db.execSQL("DROP TABLE messages_old;");

            // groups and groupUserMappings do not exist before version 5, so they are created here
            // with the same statements as in onCreate.
            db.execSQL("CREATE TABLE \"" + TABLE_GROUPS + "\"(" +
                    "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                    "\"groupId\" BINARY(16) NOT NULL," +
                    "\"groupName\" VARCHAR(128) NOT NULL," +
                    "\"isActive\" INTEGER NOT NULL," +
                    "\"unreadMessageCount\" INTEGER NOT NULL)");

            db.execSQL("CREATE TABLE \"" + TABLE_GROUP_USER_MAPPINGS + "\"(" +
                    "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                    "\"groupId\" BINARY(16) NOT NULL," +
                    "\"userId\" BINARY(16) NOT NULL)");
        }
    }

    /*
     * Users operations
     */

    @Override
    public List<User> getUsers() {
        // Passes one handle that the private overload also hands to cursorToUser for each user's
        // membership lookup.
        return getUsers(getWritableDatabase());
    }

    /**
     * Returns all users sorted by UserNameComparator, each with its group ids filled in by one
     * extra membership query per row; an empty table gives an empty list.
     */
    private List<User> getUsers(SQLiteDatabase db) {
        synchronized (syncObject) {
            List<User> usersLocal = new Vector<>();
            Cursor cursor = db.query(TABLE_USERS, userColumns, null, null, null, null,
                    null);

            while (cursor.moveToNext()) {
                usersLocal.add(cursorToUser(cursor, db));
            }

            cursor.close();
            Collections.sort(usersLocal, new UserNameComparator());
            return usersLocal;
        }
    }

    /**
     * Deletes every row of all seven tables but keeps the schema; SQLite does not reset
     * AUTOINCREMENT counters on DELETE, so new row ids continue past the old ones.
     */
    @Override
    public void removeAll() {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            sqLiteDatabase.delete(TABLE_GROUPS, null, null);
            sqLiteDatabase.delete(TABLE_GROUP_USER_MAPPINGS, null, null);
            sqLiteDatabase.delete(TABLE_USERS, null, null);
            sqLiteDatabase.delete(TABLE_INSTANCES, null, null);
            sqLiteDatabase.delete(TABLE_MESSAGES, null, null);
            sqLiteDatabase.delete(TABLE_MESSAGE_INSTANCES, null, null);
            sqLiteDatabase.delete(TABLE_KEYS, null, null);

            sqLiteDatabase.close();
        }
    }

    /*
     * Group operations
     */

    @Override
    public List<Group> getGroups() {
        // Returns all groups sorted by GroupNameComparator, or an empty list when there are none.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            List<Group> groupsLocal = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUPS, groupColumns, null, null, null, null, null);

            while (cursor.moveToNext()) {
                groupsLocal.add(cursorToGroup(cursor));
            }

            cursor.close();
            Collections.sort(groupsLocal, new GroupNameComparator());
            return groupsLocal;
        }
    }

    /**
     * Deletes the group row and then its membership rows; the second step takes the lock again
     * after the first has released it. Messages carrying this groupId stay in place;
     * removeMessagesByGroupId deletes them.
     */
    @Override
    public void removeByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            // Matches the 16-byte blob by its hex text: SQLite's hex() gives uppercase digits,
            // lower() folds them, and the UUID string loses its hyphens, so
            // 123e4567-e89b-12d3-a456-426614174000 is compared as
            // 123e4567e89b12d3a456426614174000. The same pattern is used for every UUID lookup
            // below.
            sqLiteDatabase.delete(TABLE_GROUPS,
                    "lower(hex(" + COL_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }

        removeGroupUserMappingByGroupId(groupId);
    }

    /**
     * Upserts a group keyed by its UUID. On insert the new row id is written back into the object;
     * on update the row is found by group.getId(), so the caller has to pass an object carrying
     * the stored row id.
     */
    @Override
    public void saveOrUpdate(Group group) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_GROUP_ID, UuidUtility.getBytesFromUUID(group.getGroupId()));
            values.put(COL_GROUP_NAME, group.getGroupName());
            values.put(COL_GROUP_IS_ACTIVE, group.isActive() ? 1 : 0);
            values.put(COL_GROUP_UNREAD_MESSAGE_COUNT, group.getUnreadMessageCount());

            // getByGroupId takes the same lock again, which Java allows because monitors are
            // reentrant.
            if (getByGroupId(group.getGroupId()) == null)
                group.setId(sqLiteDatabase.insert(TABLE_GROUPS, null, values));
            else {
                sqLiteDatabase.update(TABLE_GROUPS, values, COL_ID + "=?", new String[] { String.valueOf(group.getId()) });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns the first group whose groupId matches, or null when none does; further rows with the
     * same UUID are ignored.
     */
    @Override
    public Group getByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Group> groups = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUPS, groupColumns, "lower(hex(" + COL_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                groups.add(cursorToGroup(cursor));
            }

            cursor.close();

            if (groups.size() > 0)
                return groups.get(0);
            else
                return null;
        }
    }

    /**
     * Returns every membership row in table order, unsorted.
     */
    @Override
    public List<GroupUserMapping> getGroupUserMappings() {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<GroupUserMapping> mappings = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUP_USER_MAPPINGS, groupUserMappingColumns, null, null, null, null, null);

            while (cursor.moveToNext()) {
                mappings.add(cursorToGroupUserMapping(cursor));
            }

            cursor.close();

            return mappings;
        }
    }

    /**
     * Returns the memberships of one user, one row per group it belongs to.
     */
    @Override
    public List<GroupUserMapping> getGroupUserMappingByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<GroupUserMapping> mappings = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUP_USER_MAPPINGS, groupUserMappingColumns,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                mappings.add(cursorToGroupUserMapping(cursor));
            }

            cursor.close();

            return mappings;
        }
    }

    /**
     * Returns the memberships of one group, one row per member user; getInstancesByGroupId builds
     * on it.
     */
    @Override
    public List<GroupUserMapping> getGroupUserMappingByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<GroupUserMapping> mappings = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUP_USER_MAPPINGS, groupUserMappingColumns,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                mappings.add(cursorToGroupUserMapping(cursor));
            }

            cursor.close();

            return mappings;
        }
    }

    /**
     * Same query as the public overload but on a handle supplied by the caller; cursorToUser uses
     * it while the users cursor is still open, under the lock its callers already hold.
     */
    private List<GroupUserMapping> getGroupUserMappingByUserId(UUID userId, SQLiteDatabase sqLiteDatabase) {
        synchronized (syncObject) {
            List<GroupUserMapping> mappings = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUP_USER_MAPPINGS, groupUserMappingColumns,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                mappings.add(cursorToGroupUserMapping(cursor));
            }

            cursor.close();

            return mappings;
        }
    }

    /**
     * Upserts a membership keyed by the group and user pair; an existing pair is updated through
     * mapping.getId(), which rewrites the same two ids.
     */
    @Override
    public void saveOrUpdate(GroupUserMapping mapping) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_GROUP_USER_MAPPING_GROUP_ID, UuidUtility.getBytesFromUUID(mapping.getGroupId()));
            values.put(COL_GROUP_USER_MAPPING_USER_ID, UuidUtility.getBytesFromUUID(mapping.getUserId()));

            if (getByGroupUserMappingId(mapping.getGroupId(), mapping.getUserId()) == null)
                mapping.setId(sqLiteDatabase.insert(TABLE_GROUP_USER_MAPPINGS, null, values));
            else {
                sqLiteDatabase.update(TABLE_GROUP_USER_MAPPINGS, values, COL_ID + "=?", new String[] { String.valueOf(mapping.getId()) });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns the membership row for the exact group and user pair, or null when there is none.
     */
    @Override
    public GroupUserMapping getByGroupUserMappingId(UUID groupId, UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<GroupUserMapping> mappings = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_GROUP_USER_MAPPINGS, groupUserMappingColumns,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_GROUP_ID + "))=? AND lower(hex(" + COL_GROUP_USER_MAPPING_USER_ID + "))=?",
                    new String[] {
                            groupId.toString().toLowerCase().replaceAll("-", ""),
                            userId.toString().toLowerCase().replaceAll("-", "")
                    }, null, null, null, null);

            while (cursor.moveToNext()) {
                mappings.add(cursorToGroupUserMapping(cursor));
            }

            cursor.close();

            if (mappings.size() > 0)
                return mappings.get(0);
            else
                return null;
        }
    }

    /**
     * Deletes the single membership of one user in one group; the other memberships of either side
     * stay.
     */
    @Override
    public void removeGroupUserMappingByGroupAndUserId(UUID groupId, UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_GROUP_USER_MAPPINGS,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_GROUP_ID + "))=? AND lower(hex(" + COL_GROUP_USER_MAPPING_USER_ID + "))=?",
                    new String[] {
                            groupId.toString().toLowerCase().replaceAll("-", ""),
                            userId.toString().toLowerCase().replaceAll("-", "")
                    });
            sqLiteDatabase.close();
        }
    }

    /**
     * Deletes all memberships of one group; removeByGroupId calls it after removing the group row.
     */
    @Override
    public void removeGroupUserMappingByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_GROUP_USER_MAPPINGS,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }
    }

    /**
     * Deletes all memberships of one user; removeByUserId calls it after removing the user row.
     */
    @Override
    public void removeGroupUserMappingByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_GROUP_USER_MAPPINGS,
                    "lower(hex(" + COL_GROUP_USER_MAPPING_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }
    }

    /*
     * User operations
     */

    @Override
    public void removeByUserId(UUID userId) {
        // Deletes the user row and then, under a separate lock acquisition, the user's
        // memberships; instances and messages of the user are not touched here.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_USERS,
                    "lower(hex(" + COL_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }

        removeGroupUserMappingByUserId(userId);
    }

    /**
     * Upserts the user by UUID and then makes the stored memberships match user.getGroupIds().
     * With groups {A, B} stored and {B, C} passed, the membership for A is deleted and one for C
     * inserted while B stays. A null list leaves memberships unchanged; an empty list removes them
     * all.
     */
    @Override
    public void saveOrUpdate(User user) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_USER_ID, UuidUtility.getBytesFromUUID(user.getUserId()));
            values.put(COL_USER_NAME, user.getUserName());
            values.put(COL_IS_ACTIVE, user.isActive() ? 1 : 0);
            values.put(COL_SECURITY_KEY, user.getSecurityKey());
            values.put(COL_UNREAD_MESSAGE_COUNT, user.getUnreadMessageCount());
            values.put(COL_IS_DYNAMIC_IV, user.isDynamicIV());
            values.put(COL_DESCRIPTION, user.getDescription());
            values.put(COL_IS_CONNECTED, user.isConnected() ? 1 : 0);

            // The user row is written before the membership sync below, whose helper calls get and
            // close the database themselves.
            if (getByUserId(user.getUserId()) == null)
                user.setId(sqLiteDatabase.insert(TABLE_USERS, null, values));
            else {
                sqLiteDatabase.update(TABLE_USERS, values, COL_ID + "=?", new String[] { String.valueOf(user.getId()) });
            }

            // Remove not existing GroupUserMappings
            List<GroupUserMapping> mappings = user.getGroupIds() != null ? getGroupUserMappingByUserId(user.getUserId()) : new ArrayList<GroupUserMapping>();

            // For each stored membership, scans the new group list; a membership whose group is
            // absent from it is deleted.
            for (GroupUserMapping mapping : mappings) {
                boolean exist = false;

                for (UUID groupId : user.getGroupIds()) {
                    if (mapping.getGroupId().equals(groupId))
                        exist = true;
                }

                if (!exist)
                    removeGroupUserMappingByGroupAndUserId(mapping.getGroupId(), mapping.getUserId());
            }

            // Update GroupUserMapping
            if (user.getGroupIds() != null) {
                for (UUID groupId : user.getGroupIds()) {
                    // Only groups without a membership row get a new one; the -1 id is replaced by
                    // the row id from the insert in saveOrUpdate(GroupUserMapping).
                    if (getByGroupUserMappingId(groupId, user.getUserId()) == null) {
                        GroupUserMapping mapping = new GroupUserMapping(-1L, groupId, user.getUserId());
                        saveOrUpdate(mapping);
                    }
                }
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns the first user with this UUID, including its group ids, or null when none matches.
     */
    @Override
    public User getByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<User> usersLocal = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_USERS, userColumns, "lower(hex(" + COL_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                usersLocal.add(cursorToUser(cursor, sqLiteDatabase));
            }

            cursor.close();

            if (usersLocal.size() > 0)
                return usersLocal.get(0);
            else
                return null;
        }
    }

    /*
     * Instance operations
     */

    @Override
    public List<Instance> getInstances() {
        // Returns every instance row, unsorted.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Instance> instances = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_INSTANCES, instanceColumns, null, null, null, null, null);

            while (cursor.moveToNext()) {
                instances.add(cursorToInstance(cursor));
            }

            cursor.close();

            return instances;
        }
    }

    /**
     * Returns the first instance row with this instance UUID, or null.
     */
    @Override
    public Instance getInstanceByInstanceId(UUID instanceId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Instance> instances = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_INSTANCES, instanceColumns,
                    "lower(hex(" + COL_INSTANCE_ID + "))=?",
                    new String[] {instanceId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                instances.add(cursorToInstance(cursor));
            }

            cursor.close();

            if (instances.size() > 0)
                return instances.get(0);
            else
                return null;
        }
    }

    /**
     * A null userId cannot be turned into hex text, so instances without an owner are selected
     * with IS NULL instead; no match gives an empty list.
     */
    @Override
    public List<Instance> getInstancesByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Instance> instances = new Vector<>();

            Cursor cursor;

            if (userId == null) {
                cursor = sqLiteDatabase.query(TABLE_INSTANCES, instanceColumns,
                        COL_USER_ID + " IS NULL", null, null, null, null, null);
            }
            else {
                cursor = sqLiteDatabase.query(TABLE_INSTANCES, instanceColumns,
                        "lower(hex(" + COL_USER_ID + "))=?",
                        new String[]{userId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);
            }

            while (cursor.moveToNext()) {
                instances.add(cursorToInstance(cursor));
            }

            cursor.close();

            return instances;
        }
    }

    /**
     * Builds one PartnerMessageModel per member of the group, pairing the member's user id with
     * that user's instances; a member with no instances gets an empty list. Each lookup takes the
     * lock on its own, so the result is assembled from separate reads.
     */
    @Override
    public List<PartnerMessageModel> getInstancesByGroupId(UUID groupId) {
        List<PartnerMessageModel> partners = new ArrayList<>();

        List<GroupUserMapping> mappings = getGroupUserMappingByGroupId(groupId);

        for (GroupUserMapping mapping : mappings) {
            List<Instance> instancesOfUser = getInstancesByUserId(mapping.getUserId());
            partners.add(new PartnerMessageModel(mapping.getUserId(), instancesOfUser));
        }

        return partners;
    }

    /**
     * Upserts an instance keyed by its instance UUID; an existing row is updated through
     * instance.getId().
     */
    @Override
    public void saveOrUpdate(Instance instance) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_USER_ID, UuidUtility.getBytesFromUUID(instance.getUserId()));
            values.put(COL_INSTANCE_ID, UuidUtility.getBytesFromUUID(instance.getInstanceId()));
            values.put(COL_PUBLIC_KEY_ENCRYPT, instance.getPublicKeyEncrypt());
            values.put(COL_PUBLIC_KEY_PARANOID_ENCRYPT, instance.getPublicKeyParanoidEncrypt());
            values.put(COL_HOSTNAME, instance.getHostname());
            values.put(COL_PLATFORM, instance.getPlatform());

            if (getInstanceByInstanceId(instance.getInstanceId()) == null)
                instance.setId(sqLiteDatabase.insert(TABLE_INSTANCES, null, values));
            else {
                sqLiteDatabase.update(TABLE_INSTANCES, values, COL_ID + "=?", new String[] { String.valueOf(instance.getId()) });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Deletes the instance rows with this instance UUID; message instance rows referring to it
     * stay.
     */
    @Override
    public void removeInstanceByInstanceId(UUID instanceId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_INSTANCES,
                    "lower(hex(" + COL_INSTANCE_ID + "))=?",
                    new String[] {instanceId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }
    }

    /*
     * Message operations
     */

    @Override
    public void saveOrUpdate(Message message) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            // A missing timestamp is stored as 0, and cursorToMessage turns 0 back into a null
            // date.
            Date date = message.getTimestampStored();
            long timestamp = 0;
            if (date != null)
                timestamp = date.getTime();

            ContentValues values = new ContentValues();
            values.put(COL_MSG_MESSAGE_ID, UuidUtility.getBytesFromUUID(message.getMessageId()));
            values.put(COL_MSG_MESSAGE, message.getMessage());
            values.put(COL_MSG_PARTNER_USER_ID, UuidUtility.getBytesFromUUID(message.getPartnerUserId()));
            values.put(COL_MSG_PARTNER_INSTANCE_ID, UuidUtility.getBytesFromUUID(message.getPartnerInstanceId()));
            values.put(COL_MSG_TIMESTAMP_STORED, timestamp);
            // Type, direction and state are stored as enum ordinals, so reordering or inserting
            // constants in those enums changes the meaning of rows already stored.
            values.put(COL_MSG_TYPE, message.getType().ordinal());
            values.put(COL_MSG_DIRECTION, message.getDirection().ordinal());
            values.put(COL_MSG_STATE, message.getState().ordinal());
            values.put(COL_MSG_VALUE_TYPE, message.getValueType().getValue());
            values.put(COL_MSG_META_INFORMATION, message.getMetaInformation());
            values.put(COL_MSG_IS_SECURITY_KEY_DECRYPTION_ERROR, message.isSecurityKeyDecryptionError());
            values.put(COL_MSG_GROUP_ID, UuidUtility.getBytesFromUUID(message.getGroupId()));

            // Upsert keyed by messageId; the update branch finds the row through message.getId().
            if (getMessageByMessageId(message.getMessageId()) == null)
                message.setId(sqLiteDatabase.insert(TABLE_MESSAGES, null, values));
            else {
                sqLiteDatabase.update(TABLE_MESSAGES, values, COL_ID + "=?", new String[] { String.valueOf(message.getId()) });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns up to maxResults direct messages with the partner, newest first; group messages from
     * the same partner are excluded by groupId IS NULL. The limit goes in as text, which is the
     * type SQLiteDatabase.query takes for it.
     */
    @Override
    public List<Message> getMessagesByUserId(UUID userId, int maxResults) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Message> messages = new ArrayList<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_PARTNER_USER_ID + "))=? AND " + COL_MSG_GROUP_ID + " IS NULL",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")},
                    null, null, COL_MSG_TIMESTAMP_STORED + " DESC", "" + maxResults);

            while (cursor.moveToNext()) {
                messages.add(cursorToMessage(cursor));
            }

            cursor.close();

            return messages;
        }
    }

    /**
     * Returns up to maxResults messages of the group, newest first by stored timestamp.
     */
    @Override
    public List<Message> getMessagesByGroupId(UUID groupId, int maxResults) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Message> messages = new ArrayList<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")},
                    null, null, COL_MSG_TIMESTAMP_STORED + " DESC", "" + maxResults);

            while (cursor.moveToNext()) {
                messages.add(cursorToMessage(cursor));
            }

            cursor.close();

            return messages;
        }
    }

    /**
     * Returns every message with the partner flagged with a decryption error, unordered and
     * without a limit; this query has no groupId condition, so group messages from that partner
     * are included.
     */
    @Override
    public List<Message> getMessagesByUserIdWithError(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Message> messages = new ArrayList<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_PARTNER_USER_ID + "))=? AND " + COL_MSG_IS_SECURITY_KEY_DECRYPTION_ERROR + " = 1",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")},
                    null, null, null, null);

            while (cursor.moveToNext()) {
                messages.add(cursorToMessage(cursor));
            }

            cursor.close();

            return messages;
        }
    }

    /**
     * Returns the first message with this messageId, or null; saveOrUpdate(Message) uses it to
     * choose between insert and update.
     */
    @Override
    public Message getMessageByMessageId(UUID messageId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<Message> messages = new ArrayList<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_MESSAGE_ID + "))=?",
                    new String[] {messageId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                messages.add(cursorToMessage(cursor));
            }

            cursor.close();

            if (messages.size() > 0)
                return messages.get(0);
            else
                return null;
        }
    }

    /**
     * Deletes all messages whose partner is this user; with no groupId condition, group messages
     * from that partner go too.
     */
    @Override
    public void removeMessagesByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_MESSAGES,
                    "lower(hex(" + COL_MSG_PARTNER_USER_ID + "))=?",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }
    }

    /**
     * Deletes all messages of the group; direct messages are not affected because their groupId is
     * NULL.
     */
    @Override
    public void removeMessagesByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.delete(TABLE_MESSAGES,
                    "lower(hex(" + COL_MSG_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")});
            sqLiteDatabase.close();
        }
    }

    /**
     * Caps stored history per user and per group at about 100 messages. Fetching the 101 newest
     * shows whether more than 100 exist without loading the rest; if so, the 100th newest (index
     * 99) gives the cutoff and older messages are deleted. With 150 messages at times 1 to 150,
     * index 99 holds time 51 and times 1 to 50 are removed. Messages sharing the cutoff time are
     * all kept, so more than 100 can remain.
     */
    @Override
    public void removeTooMuchMessages() {
        // Users
        List<User> users = getUsers();

        for (User user : users) {
            List<Message> messages = getMessagesByUserId(user.getUserId(), 101);

            logger.info("[removeTooMuchMessages] User " + user.getUserName() + " has at least " + messages.size() + " messages (max: 100).");

            if (messages.size() > 100) {
                Date lastDate = messages.get(99).getTimestampStored();
                logger.info("[removeTooMuchMessages] Do some housekeeping for messages of user " + user.getUserName() + ". Last date: " + lastDate + ".");
                // Mode 0 trims by partner user id and only among direct messages.
                removeAllBeforeTimestamp(user.getUserId(), lastDate, 0);
            }
        }

        // Groups
        List<Group> groups = getGroups();

        for (Group group : groups) {
            List<Message> messages = getMessagesByGroupId(group.getGroupId(), 101);

            logger.info("[removeTooMuchMessages] Group " + group.getGroupName() + " has at least " + messages.size() + " messages (max: 100).");

            if (messages.size() > 100) {
                Date lastDate = messages.get(99).getTimestampStored();
                logger.info("[removeTooMuchMessages] Do some housekeeping for messages of group " + group.getGroupName() + ". Last date: " + lastDate + ".");
                // Mode 1 trims by group id.
                removeAllBeforeTimestamp(group.getGroupId(), lastDate, 1);
            }
        }
    }

    // mode 1 matches on the group id, any other mode on the partner user id
    private void removeAllBeforeTimestamp(UUID id, Date date, int mode) {
        // Deletes, under the lock, the messages of one user or group stored strictly before the
        // given date, and logs how many rows went.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            String colName;

            if (mode == 1)
                colName = COL_MSG_GROUP_ID;
            else
                colName = COL_MSG_PARTNER_USER_ID;

            // The cutoff is bound as text; SQLite applies the INTEGER affinity of timestampStored
            // to it, so the comparison is numeric.
            String[] args = new String[] {id.toString().toLowerCase().replaceAll("-", ""), String.valueOf(date.getTime())};

            // For users the extra groupId IS NULL keeps group messages from that partner out of
            // the deletion, in line with how getMessagesByUserId counted them.
            int deleted = sqLiteDatabase.delete(TABLE_MESSAGES,
                    "lower(hex(" + colName + "))=? AND " + COL_MSG_TIMESTAMP_STORED + " < ?"
                            + (mode == 1 ? "" : " AND " + COL_MSG_GROUP_ID + " IS NULL"), args);

            logger.debug("[removeAllBeforeTimestamp] Deleted: " + deleted);

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns the newest direct message with the partner, or null; moveToFirst on an empty cursor
     * leaves it past the last row, which isAfterLast detects.
     */
    @Override
    public Message getLatestMessageByUserId(UUID userId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Message message = null;
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_PARTNER_USER_ID + "))=? AND " + COL_MSG_GROUP_ID + " IS NULL",
                    new String[] {userId.toString().toLowerCase().replaceAll("-", "")}, null, null,
                    COL_MSG_TIMESTAMP_STORED + " DESC", "1");
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                message = cursorToMessage(cursor);
            }
            cursor.close();

            return message;
        }
    }

    /**
     * Returns the newest message of the group, or null when the group has none.
     */
    @Override
    public Message getLatestMessageByGroupId(UUID groupId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Message message = null;
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGES, messageColumns,
                    "lower(hex(" + COL_MSG_GROUP_ID + "))=?",
                    new String[] {groupId.toString().toLowerCase().replaceAll("-", "")}, null, null,
                    COL_MSG_TIMESTAMP_STORED + " DESC", "1");
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                message = cursorToMessage(cursor);
            }
            cursor.close();

            return message;
        }
    }

    /*
     * MessageInstance operations
     */

    @Override
    public void saveOrUpdate(MessageInstance messageInstance) {
        // Upserts the delivery state of one message on one instance, keyed by the message and
        // instance pair; the update uses messageInstance.getId() and the state is stored as its
        // ordinal.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_MSG_INSTANCE_MESSAGE_ID, UuidUtility.getBytesFromUUID(messageInstance.getMessageId()));
            values.put(COL_MSG_INSTANCE_INSTANCE_ID, UuidUtility.getBytesFromUUID(messageInstance.getInstanceId()));
            values.put(COL_MSG_INSTANCE_STATE, messageInstance.getState().ordinal());

            if (getMessageInstancesByMessageIdByInstanceId(messageInstance.getMessageId(), messageInstance.getInstanceId()) == null)
                messageInstance.setId(sqLiteDatabase.insert(TABLE_MESSAGE_INSTANCES, null, values));
            else {
                sqLiteDatabase.update(TABLE_MESSAGE_INSTANCES, values, COL_ID + "=?", new String[] { String.valueOf(messageInstance.getId()) });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns all instance state rows for one message, one per instance it was recorded for, or an
     * empty list.
     */
    @Override
    public List<MessageInstance> getMessageInstancesByMessageId(UUID messageId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            List<MessageInstance> instances = new Vector<>();
            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGE_INSTANCES, messageInstanceColumns,
                    "lower(hex(" + COL_MSG_INSTANCE_MESSAGE_ID + "))=?",
                    new String[] {messageId.toString().toLowerCase().replaceAll("-", "")}, null, null, null, null);

            while (cursor.moveToNext()) {
                instances.add(cursorToMessageInstance(cursor));
            }

            cursor.close();

            return instances;
        }
    }

    /**
     * Returns the row for the exact message and instance pair, or null when the cursor is empty.
     */
    @Override
    public MessageInstance getMessageInstancesByMessageIdByInstanceId(UUID messageId, UUID instanceId) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            MessageInstance instance = null;

            Cursor cursor = sqLiteDatabase.query(TABLE_MESSAGE_INSTANCES, messageInstanceColumns,
                    "lower(hex(" + COL_MSG_INSTANCE_MESSAGE_ID + "))=? AND " +
                            "lower(hex(" + COL_MSG_INSTANCE_INSTANCE_ID + "))=?",
                    new String[] {
                            messageId.toString().toLowerCase().replaceAll("-", ""),
                            instanceId.toString().toLowerCase().replaceAll("-", "")
                    }, null, null, null, null);
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                instance = cursorToMessageInstance(cursor);
            }
            cursor.close();

            return instance;
        }
    }

    /*
     * Key operations
     */

    @Override
    public void saveKey(Key key) {
        // Keeps one row per type and visibility. An existing row is overwritten in place, matched
        // by type and visibility rather than by id, so key.getId() is not read and not set on that
        // path.
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COL_KEY_DATA, key.getData());
            values.put(COL_KEY_TYPE, key.getType().ordinal());
            values.put(COL_KEY_VISIBILITY, key.getVisibility().ordinal());
            values.put(COL_KEY_IS_DYNAMIC_IV, key.isDynamicIV());

            if (getKey(key.getType(), key.getVisibility()) == null)
                key.setId(sqLiteDatabase.insert(TABLE_KEYS, null, values));
            else {
                sqLiteDatabase.update(TABLE_KEYS, values,
                        COL_KEY_TYPE + "=? AND " + COL_KEY_VISIBILITY + "=?",
                        new String[] {
                                String.valueOf(key.getType().ordinal()),
                                String.valueOf(key.getVisibility().ordinal())
                        });
            }

            sqLiteDatabase.close();
        }
    }

    /**
     * Returns the key stored for the type and visibility ordinals, or null when none is stored.
     */
    @Override
    public Key getKey(Key.Type keyType, Key.Visibility visibility) {
        synchronized (syncObject) {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Key key = null;
            Cursor cursor = sqLiteDatabase.query(TABLE_KEYS, keyColumns,
                    COL_KEY_TYPE + "=? AND " + COL_KEY_VISIBILITY + "=?",
                    new String[] { String.valueOf(keyType.ordinal()), String.valueOf(visibility.ordinal()) }, null, null, null, null);
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                key = cursorToKey(cursor);
            }
            cursor.close();

            return key;
        }
    }

    /*
     * Cursor to ...
     */

    private Group cursorToGroup(Cursor cursor) {
        // Maps the current row by position in groupColumns; isActive is true only for the stored
        // value 1.
        Group groupLocal = new Group();
        groupLocal.setId(cursor.getLong(0));
        groupLocal.setGroupId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        groupLocal.setGroupName(cursor.getString(2));
        groupLocal.setActive(cursor.getInt(3) == 1);
        groupLocal.setUnreadMessageCount(cursor.getInt(4));
        return groupLocal;
    }

    private GroupUserMapping cursorToGroupUserMapping(Cursor cursor) {
        // Maps the current row by position in groupUserMappingColumns, turning both blobs back
        // into UUIDs.
        GroupUserMapping mapping = new GroupUserMapping();
        mapping.setId(cursor.getLong(0));
        mapping.setGroupId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        mapping.setUserId(UuidUtility.getUUIDFromBytes(cursor.getBlob(2)));
        return mapping;
    }

    /**
     * Maps the current row by position in userColumns and runs a membership query on the same
     * handle to fill the group ids; its callers hold the lock while it runs.
     */
    private User cursorToUser(Cursor cursor, SQLiteDatabase sqLiteDatabase) {
        User userLocal = new User();
        userLocal.setId(cursor.getLong(0));
        userLocal.setUserId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        userLocal.setUserName(cursor.getString(2));
        userLocal.setActive(cursor.getInt(3) == 1);
        userLocal.setSecurityKey(cursor.getString(4));
        userLocal.setUnreadMessageCount(cursor.getInt(5));
        userLocal.setDynamicIV(cursor.getInt(6) == 1);
        userLocal.setDescription(cursor.getString(7));

        List<GroupUserMapping> groupUserMappings = getGroupUserMappingByUserId(userLocal.getUserId(), sqLiteDatabase);
        List<UUID> groupIds = new ArrayList<>();

        for (GroupUserMapping mapping : groupUserMappings) {
            groupIds.add(mapping.getGroupId());
        }

        userLocal.setGroupIds(groupIds);

        // isConnected arrived in version 5; upgraded rows were set to 1, and any other stored
        // value gives false.
        userLocal.setConnected(cursor.getInt(8) == 1);
        return userLocal;
    }

    private Instance cursorToInstance(Cursor cursor) {
        // Maps the current row by position in instanceColumns.
        Instance instanceLocal = new Instance();
        instanceLocal.setId(cursor.getLong(0));
        instanceLocal.setUserId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        instanceLocal.setInstanceId(UuidUtility.getUUIDFromBytes(cursor.getBlob(2)));
        instanceLocal.setPublicKeyEncrypt(cursor.getString(3));
        instanceLocal.setPublicKeyParanoidEncrypt(cursor.getString(4));
        instanceLocal.setHostname(cursor.getString(5));
        instanceLocal.setPlatform(cursor.getString(6));
        return instanceLocal;
    }

    private Message cursorToMessage(Cursor cursor) {
        // Maps the current row by position in messageColumns, converting blobs to UUIDs and
        // numbers back to enums.
        Message messageLocal = new Message();
        messageLocal.setId(cursor.getLong(0));
        messageLocal.setMessageId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        messageLocal.setMessage(cursor.getString(2));
        messageLocal.setPartnerUserId(UuidUtility.getUUIDFromBytes(cursor.getBlob(3)));
        messageLocal.setPartnerInstanceId(UuidUtility.getUUIDFromBytes(cursor.getBlob(4)));
        long timestamp = cursor.getLong(5);

        Date date = null;
        // 0 is the value saveOrUpdate(Message) writes for a missing timestamp.
        if (timestamp != 0)
            date = new Date(timestamp);

        messageLocal.setTimestampStored(date);
        int typeNumber = cursor.getInt(6);
        // Enum constants are looked up by index; a stored number outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        messageLocal.setType(Message.Type.values()[typeNumber]);
        messageLocal.setDirection(Message.Direction.fromInt(cursor.getInt(7)));
        int stateNumber = cursor.getInt(8);
        messageLocal.setState(Message.State.values()[stateNumber]);
        int typeValueNumber = cursor.getInt(9);
        messageLocal.setValueType(Message.ValueType.values()[typeValueNumber]);
        messageLocal.setMetaInformation(cursor.getString(10));
        messageLocal.setSecurityKeyDecryptionError(cursor.getInt(11) == 1);
        // groupId is NULL for direct messages and for rows migrated in the version 5 upgrade.
        messageLocal.setGroupId(UuidUtility.getUUIDFromBytes(cursor.getBlob(12)));
        return messageLocal;
    }

    private MessageInstance cursorToMessageInstance(Cursor cursor) {
        // Maps the current row by position in messageInstanceColumns; the state comes back by
        // ordinal index.
        MessageInstance messageInstanceLocal = new MessageInstance();
        messageInstanceLocal.setId(cursor.getLong(0));
        messageInstanceLocal.setMessageId(UuidUtility.getUUIDFromBytes(cursor.getBlob(1)));
        messageInstanceLocal.setInstanceId(UuidUtility.getUUIDFromBytes(cursor.getBlob(2)));
        int stateNumber = cursor.getInt(3);
        messageInstanceLocal.setState(MessageInstance.State.values()[stateNumber]);
        return messageInstanceLocal;
    }

    private Key cursorToKey(Cursor cursor) {
        // Maps the current row by position in keyColumns; data is returned as the raw blob.
        Key keyLocal = new Key();
        keyLocal.setId(cursor.getLong(0));
        keyLocal.setData(cursor.getBlob(1));
        int typeNumber = cursor.getInt(2);
        keyLocal.setType(Key.Type.values()[typeNumber]);
        int visibilityNumber = cursor.getInt(3);
        keyLocal.setVisibility(Key.Visibility.values()[visibilityNumber]);
        keyLocal.setDynamicIV(cursor.getInt(4) == 1);
        return keyLocal;
    }
}
