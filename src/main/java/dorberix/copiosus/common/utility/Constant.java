/*
 * Collects app-wide constants in one class: server paths and timeouts, HTTP header keys, push and
 * status codes, SharedPreferences keys, file suffixes and a few URIs. Other classes read them as
 * plain static fields; for example, FileUtility matches lowercased paths against the SUFFIX_
 * values, and AppInstanceUtility and MessageUtility store data under PREF_ keys. Several fields
 * are built with Android framework calls (Uri.parse, Color.parseColor, Charset.forName), so they
 * are evaluated when the class first loads.
 */
package dorberix.copiosus.common.utility;

import android.graphics.Color;
import android.net.Uri;

import java.nio.charset.Charset;

public class Constant {
    public static final int DIALOG_COMPRESSION_DEFAULT = 1;
    public static final float NO_COMPRESSION = 100;
    public static final float DEFAULT_COMPRESSION = 50;
    /**
     * Holds four entries in falling order, with NO_COMPRESSION first and DEFAULT_COMPRESSION
     * third; reordering them changes which value each position gives.
     */
    public static final float[] DIALOG_COMPRESSION_SIZES = new float[]{NO_COMPRESSION, 80, DEFAULT_COMPRESSION, 20};

    /**
     * Unlike the other URI fields, this one is not final.
     */
    public static Uri MARKET_URI_COPIOSUS = Uri.parse("market://details?id=dorberix.copiosus");

    /**
     * The limit is in bytes, so it compares directly with a File.length() result.
     */
    public static final int LIMIT_FILE_UPLOAD_IN_BYTE = 20971520; // 20mb

    /**
     * These int push types are separate from the String TYPE_ values further down. Their numbers
     * are not consecutive, so compare against the constants rather than against positions.
     */
    public static final int TYPE_PUSH_CONTACTS_CHANGED = 0;
    public static final int TYPE_PUSH_MESSAGE_RECEIVED = 2;
    public static final int TYPE_PUSH_SCA = 4;

    public static final String HEADER_KEY_CLIENT_ID = "clientId";
    public static final String HEADER_KEY_MOBILE = "mobile";
    public static final String HEADER_VALUE_MOBILE = "a";
    public static final String HEADER_KEY_VERSION = "X-Version";
    public static final String PLATFORM = "android";

    public static final String APP_NAME = "Copiosus";

    public static final String STRING_NEWLINE = "\n";
    public static final String STRING_JOIN_SEPARATOR = ", ";
    public static final String STRING_PATH_SEPARATOR = "/";

    /**
     * SERVER_HOST repeats the host part of SERVER_ADDRESS as its own literal, so the two must be
     * changed together.
     */
    public static final String SERVER_ADDRESS = "https://server.example";
    public static final String SERVER_HOST = "server.example";
    public static final int SERVER_UPLOAD_PORT = 443;
    public static final int SERVER_TURN_PORT = 7300;
    /**
     * SERVER_APP, SERVER_ACTION and every SERVER_CMD_ value start with a slash, so they can be
     * appended one after another without extra separators.
     */
    public static final String SERVER_APP = "/web_copiosus";
    /**
     * Only the connect and short-read timeouts carry a _MS suffix; the other two timeouts are of
     * the same size but have no unit in their names.
     */
    public static final int SERVER_TIMEOUT_CONNECT_MS = 10000;
    public static final int SERVER_TIMEOUT_READ_SHORT_MS = 20000;
    public static final int SERVER_TIMEOUT_READ_LONG = 60000;
    public static final int SERVER_TIMEOUT_UPLOAD = 300000;
    public static final String SERVER_ACTION = "/action";
    public static final String SERVER_CMD_LOGIN = "/login";
    public static final String SERVER_CMD_LOGOUT = "/logout";
    public static final String SERVER_CMD_REGISTER = "/register";
    public static final String SERVER_CMD_SEND_MESSAGE = "/sendMessage";
    public static final String SERVER_CMD_GET_MESSAGES = "/getMessages";
    public static final String SERVER_CMD_GET_USERS = "/getUsersV2";
    public static final String SERVER_CMD_GET_GROUPS = "/getGroups";
    public static final String SERVER_CMD_UPLOAD = "/upload";
    public static final String SERVER_CMD_DOWNLOAD = "/download";
    public static final String SERVER_CMD_ADD_USER = "/addUser";
    public static final String SERVER_CMD_DELETE_USER = "/deleteUser";
    public static final String SERVER_CMD_CREATE_GROUP = "/createGroup";
    public static final String SERVER_CMD_ADD_USER_TO_GROUP = "/addUserToGroup";
    public static final String SERVER_CMD_REMOVE_USER_FROM_GROUP = "/removeUserFromGroup";
    public static final String SERVER_CMD_LEAVE_GROUP = "/leaveGroup";
    public static final String SERVER_CMD_CALL = "/call";
    public static final String SERVER_CMD_RENEGOTIATE = "/renegotiate";
    public static final String SERVER_CMD_GET_MESSAGE_STATES = "/getMessageStates";
    public static final String SERVER_CMD_SET_PUSH_TOKEN = "/setPushToken";
    public static final String SERVER_CMD_GET_CREDENTIAL = "/getCredential";
    public static final String SERVER_CMD_GET_INSTANCE_ENDPOINT = "/getInstanceEndpoint";
    public static final String SERVER_CMD_GET_INSTANCES_SELF = "/getInstancesSelf";
    public static final String SERVER_CMD_GET_INSTANCES = "/getInstancesV2";
    public static final String SERVER_CMD_GET_INSTANCE = "/getInstance";
    public static final String SERVER_CMD_ENABLE_SCA = "/enableSca";
    public static final String SERVER_CMD_DISABLE_SCA = "/disableSca";
    public static final String SERVER_CMD_CONFIRM_SCA = "/confirmSca";
    public static final String SERVER_CMD_CANCEL_SCA = "/cancelSca";
    public static final String SERVER_CMD_POLL_SCA = "/pollSca";
    public static final String SERVER_CMD_GET_PENDING_SCA = "/getPendingSca";
    public static final String SERVER_CMD_GET_BLOCK_LIST = "/getBlockList";
    public static final String SERVER_CMD_BLOCK_USER = "/blockUser";
    public static final String SERVER_CMD_UNBLOCK_USER = "/unblockUser";
    public static final String SERVER_CMD_DISABLE_INSTANCE_SELF = "/disableInstanceSelf";

    /**
     * These String type values are a different set from the int TYPE_PUSH_ codes above, and the
     * two cannot be used in place of each other.
     */
    public static final String TYPE_CONTACTS_CHANGE = "contacts_change";
    public static final String TYPE_MESSAGES_CHANGE = "messages_change";
    public static final String TYPE_INCOMING_CALL = "incoming_call";
    public static final String TYPE_MESSAGE_STATES_CHANGE = "messages_states_change";
    public static final String TYPE_SCA = "sca";
    public static final String KEY_SUBTYPE = "subtype";

    /**
     * The suffixes are all lowercase because FileUtility.isImage lowercases the path before
     * matching, so an uppercase suffix here would never match.
     */
    public static final String SUFFIX_JPG = ".jpg";
    public static final String SUFFIX_JPEG = ".jpeg";
    public static final String SUFFIX_PNG = ".png";

    /**
     * Charset.forName runs when the class loads; every Java platform must support UTF-8, so this
     * lookup cannot fail.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    public static final String NOTIFICATION_CALL = "call";
    public static final String NOTIFICATION_CALL_SUBTYPE_ENCRYPTION_ERROR = "call_encryption_error";
    public static final String NOTIFICATION_CALL_SUBTYPE_END = "call_end";
    public static final String NOTIFICATION_CALL_SUBTYPE_OK = "call_ok";
    public static final String NOTIFICATION_CALL_SUBTYPE_BAD_RECEPTION = "call_bad_reception";

    /**
     * The status values are not in ascending order (STATUS_UPDATE_REQUIRED is 200 and comes after
     * 400), but all of them are currently distinct, so check a new code against the whole list.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_NOK = 5;
    public static final int STATUS_USER_NOT_LOGGED_IN = 6;
    public static final int STATUS_TOO_MANY_REQUESTS = 7;
    public static final int STATUS_LOGIN_HOSTNAME_EXISTS = 9;
    public static final int STATUS_REGISTER_PASSWORDS_DONT_MATCH = 10;
    public static final int STATUS_REGISTER_USERNAME_EXISTS = 11;
    public static final int STATUS_REGISTER_MISSING_FIELD = 12;
    public static final int STATUS_REGISTER_DOESNT_ACCEPT_TERMS = 13;
    public static final int STATUS_REGISTER_INVALID_USERNAME = 14;
    public static final int STATUS_REGISTER_TOO_SHORT_INTERVAL = 15;
    public static final int STATUS_ADD_USER_NOT_FOUND = 20;
    public static final int STATUS_ADD_USER_CANT_CONNECT_ITSELF = 21;
    public static final int STATUS_SCA_ACTIVE = 380;
    public static final int STATUS_SCA_WAIT = 385;
    public static final int STATUS_OUT_OF_MEMORY = 400;
    public static final int STATUS_UPDATE_REQUIRED = 200;

    /**
     * The TURN codes start at 1000, above every STATUS_ value, so the two sets never overlap.
     */
    public static final int TURN_STATUS_OK = 1000;
    public static final int TURN_STATUS_NOK = 1001;
    public static final int TURN_STATUS_INVALID_DEST_CONTAINER = 1100;
    public static final int TURN_STATUS_TOO_MANY_NOK = 1101;
    public static final int TURN_STATUS_ERROR_MAX_RETRY_COUNT_FOR_WAITING_ACK = 1102;
    public static final int TURN_STATUS_NOT_INITIALIZED = 1103;

    /**
     * Each preference key's value equals its constant name. Changing a value strands whatever was
     * already stored under the old key on installed devices.
     */
    public static final String PREF_USERNAME = "PREF_USERNAME";
    public static final String PREF_EMAIL = "PREF_EMAIL";
    public static final String PREF_HOSTNAME = "PREF_HOSTNAME";
    public static final String PREF_TOKEN = "PREF_TOKEN";
    public static final String PREF_FCM_TOKEN = "PREF_FCM_TOKEN";
    public static final String PREF_SEC_FGP = "PREF_SEC_FGP";
    public static final String PREF_APP_INSTANCE_ID = "PREF_APP_INSTANCE_ID";
    public static final String PREF_CAMERA_IP = "PREF_CAMERA_IP";
    public static final String PREF_CAMERA_PASSWORD = "PREF_CAMERA_PASSWORD";

    public static final String PREF_COMPRESSION = "PREF_COMPRESSION";
    public static final String PREF_FILE_CHOOSER_ORDER_BY = "PREF_FILE_CHOOSER_ORDER_BY";
    public static final String PREF_EXTERNAL_STORAGE_LOCATION = "PREF_EXTERNAL_STORAGE_LOCATION";

    public static final String PREF_IS_SCA_ENABLED = "PREF_IS_SCA_ENABLED";

    public static final String PREF_IS_FILE_LOG_ENABLED = "PREF_IS_FILE_LOG_ENABLED";
    public static final String PREF_IS_LOGGED_IN = "PREF_IS_LOGGED_IN";

    public static final String PREF_MESSAGES_TIMESTAMP_FROM = "PREF_MESSAGES_TIMESTAMP_FROM";
    public static final String PREF_FROM_TIMESTAMP_GET_MESSAGE_STATES = "PREF_FROM_TIMESTAMP_GET_MESSAGE_STATES";

    /**
     * Color.parseColor returns a packed ARGB int, and a six-digit hex string gets full alpha.
     */
    public static final int COLOR_GREEN = Color.parseColor("#008000");

    public static final String LANGUAGE_EN = "en";

    /**
     * The terms and privacy URIs are built from SERVER_ADDRESS, so they follow a server change.
     * URL_DELETE_ACCOUNT is a separate literal and must be updated by hand.
     */
    public static final Uri URL_TERMS = Uri.parse(SERVER_ADDRESS + "/terms.html");
    public static final Uri URL_PRIVACY = Uri.parse(SERVER_ADDRESS + "/privacy.html");
    public static final Uri URL_DELETE_ACCOUNT = Uri.parse("https://www.server.example/login-to-action.html?type=delete-account");

    public static final int MAX_MESSAGES = 100;
}
