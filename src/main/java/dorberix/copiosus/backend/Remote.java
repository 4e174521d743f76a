/*
 * Sends backend actions as HTTP POST requests with JSON bodies and decodes the JSON replies into
 * typed results. Each public action method passes its request object and endpoint to
 * executeAction. That method serializes the object with the shared Gson instance and attaches the
 * stored X-SecFgp and X-Token headers plus a per-instance client id. It checks for status 200,
 * writes any new header values back to the default shared preferences and returns the body text,
 * which fromJson turns into the result class. Dates cross the wire through one synchronized
 * formatter, and objects come only from getInstance, which builds one object around the first
 * Context given.
 */
package dorberix.copiosus.backend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.SSLException;

import dorberix.copiosus.backend.model.AddUserData;
import dorberix.copiosus.backend.model.AddUserResult;
import dorberix.copiosus.backend.model.AddUserToGroupData;
import dorberix.copiosus.backend.model.AddUserToGroupResult;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.BlockUserData;
import dorberix.copiosus.backend.model.CallData;
import dorberix.copiosus.backend.model.CallResult;
import dorberix.copiosus.backend.model.CreateGroupData;
import dorberix.copiosus.backend.model.CreateGroupResult;
import dorberix.copiosus.backend.model.DeleteUserData;
import dorberix.copiosus.backend.model.DisableInstanceData;
import dorberix.copiosus.backend.model.GetBlockListResult;
import dorberix.copiosus.backend.model.GetCredentialResult;
import dorberix.copiosus.backend.model.GetGroupsResult;
import dorberix.copiosus.backend.model.GetInstanceData;
import dorberix.copiosus.backend.model.GetInstanceResult;
import dorberix.copiosus.backend.model.GetInstancesData;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.backend.model.GetMessageStatesData;
import dorberix.copiosus.backend.model.GetMessageStatesResult;
import dorberix.copiosus.backend.model.GetMessagesData;
import dorberix.copiosus.backend.model.GetMessagesResult;
import dorberix.copiosus.backend.model.GetPendingScaResult;
import dorberix.copiosus.backend.model.GetUsersResult;
import dorberix.copiosus.backend.model.LeaveGroupData;
import dorberix.copiosus.backend.model.LoginData;
import dorberix.copiosus.backend.model.LoginResult;
import dorberix.copiosus.backend.model.PollScaData;
import dorberix.copiosus.backend.model.PollScaResult;
import dorberix.copiosus.backend.model.PushTokenData;
import dorberix.copiosus.backend.model.RegisterData;
import dorberix.copiosus.backend.model.RemoveUserFromGroupData;
import dorberix.copiosus.backend.model.SendMessageData;
import dorberix.copiosus.backend.model.SendMessageResult;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.model.UnblockUserData;
import dorberix.copiosus.backend.model.UpdateScaData;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

/**
 * Failures along the request path, from a bad URL to a non-200 status or unreadable JSON, are
 * rethrown to callers as ApplicationException.
 */
public class Remote implements IRemote {

    private static final ILogger logger = LogManager.getLogger();

    /**
     * volatile so that the unsynchronized read in getInstance sees a fully constructed object
     * created by another thread.
     */
    private static volatile IRemote instance = null;
    private final int STATUS_CODE_OK = 200;
    /**
     * Holds the Context of the first getInstance call; later calls with other contexts get the
     * same object and their context is ignored. It is used only to reach the default shared
     * preferences.
     */
    private Context context;
    /**
     * A random six-digit number chosen once per instance: nextInt(899999) returns 0 to 899998, so
     * adding 100000 gives 100000 to 999998. It is sent in the clientId header of every request.
     */
    private int clientId;

    private static final boolean isMock = false;

    /**
     * This single formatter is shared by the serializer and the deserializer. It writes
     * milliseconds and a numeric zone offset such as +0200, and parsing expects the same shape.
     * SimpleDateFormat is not thread-safe, so it is used only through formatDate and parseDate.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    /**
     * Locks the shared formatter so that concurrent requests cannot corrupt its internal calendar
     * state.
     */
    public static String formatDate(Date date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Parses text in the pattern formatDate writes and throws ParseException on a mismatch, which
     * the deserializer turns into a null date.
     */
    public static Date parseDate(String text) throws ParseException {
        synchronized (formatter) {
            return formatter.parse(text);
        }
    }

    /**
     * Writes a Date as a string in the formatter's pattern; a null date produces no primitive.
     */
    public static final JsonSerializer<Date> serializerDate = new JsonSerializer<Date>() {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            String val;
            if (src == null) {
                val = null;
            } else {
                val = formatDate(src);
            }
            return val == null ? null : new JsonPrimitive(val);
        }
    };
    /**
     * Reads a date string back. Text that fails to parse gives null instead of aborting the whole
     * response, so a malformed date just leaves that field empty.
     */
    public static final JsonDeserializer<Date> deserializerDate = new JsonDeserializer<Date>() {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Date val;
            if (json == null) {
                val = null;
            } else {
                try {
                    val = parseDate(json.getAsString());
                } catch (ParseException e) {
                    val = null;
                }
            }
            return val;
        }
    };
    /**
     * Registering both adapters for Date makes Gson use the serializer when writing requests and
     * the deserializer when reading replies; this one instance serves every call.
     */
    private static final Gson SERIALIZER = new GsonBuilder()
            .registerTypeAdapter(Date.class, serializerDate)
            .registerTypeAdapter(Date.class, deserializerDate)
            .create();

    /**
     * The guard throws if a second object is built after the single instance exists, because only
     * getInstance is meant to call this.
     */
    private Remote(Context context) {
        if (instance != null) {
            throw  new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        this.context = context;
        clientId = new Random().nextInt(899999) + 100000;
    }

    /**
     * Double-checked locking: the first test avoids taking the lock on every call, and the second
     * test inside the lock stops two threads that both saw null from each building an instance.
     */
    public static IRemote getInstance(Context context) {
        if (instance == null) {
            synchronized (Remote.class) {
                if (instance == null) {
                    instance = new Remote(context);
                }
            }
        }

        return instance;
    }

    /**
     * Looked up on each use; the token and fingerprint headers are read from and written to this
     * store.
     */
    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Posts object as JSON to strCall and returns the raw response body. timeout is the read
     * timeout in milliseconds, while the connect timeout is always the fixed constant. A null
     * object still sends a POST, just with an empty body.
     */
    private String executeAction(Object object, String strCall, int timeout) throws ApplicationException {
        logger.info("[executeAction] Call: " + strCall);

        HttpURLConnection connection = null;
        OutputStreamWriter outputStream = null;
        InputStream inputStream = null;
        String result = null;
        try {
            URL url = new URI(strCall).toURL();
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(Constant.SERVER_TIMEOUT_CONNECT_MS);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Values saved from an earlier response are sent back; when a preference is absent, as
            // on the first call, its header is simply left off.
            String secFgp = getPreferences().getString("PREF_SEC_FGP", null);
            if (secFgp != null) {
                connection.setRequestProperty("X-SecFgp", secFgp);
            }
            String token = getPreferences().getString("PREF_TOKEN", null);
            if (token != null) {
                connection.setRequestProperty("X-Token", token);
            }
            // These three headers go out on every request regardless of stored state, and clientId
            // stays the same for the life of the instance.
            connection.setRequestProperty("mobile", "a");
            connection.setRequestProperty("X-Version", "44");
            connection.setRequestProperty("clientId", clientId + "");

            // Getting the output stream connects, so every request property must be set before
            // this point; HttpURLConnection rejects new properties once connected.
            outputStream = new OutputStreamWriter(connection.getOutputStream());

            if (object != null) {
                String json = SERIALIZER.toJson(object);
                // The request is logged only when a body is sent, and the log holds only the
                // method and URL, never the JSON.
                logRequest(connection);
                outputStream.write(json);
            }
            // Flushing and closing the writer finishes the request body; getResponseCode below
            // then reads the reply status.
            outputStream.flush();
            outputStream.close();

            // Any status other than 200 stops here, before the headers are stored, so a failed
            // reply never replaces the saved token or fingerprint.
            if (connection.getResponseCode() != STATUS_CODE_OK) {
                connection.disconnect();
                throw new ApplicationException("[executeAction] Status code is not 200. Status: " + connection.getResponseCode());
            }

            // Save secFgp.
            String responseSecFgp = connection.getHeaderField("X-SecFgp");
            // A value is stored only when the server sends the header, so a reply without it keeps
            // the earlier value for the next request.
            if (responseSecFgp != null) {
                getPreferences().edit().putString("PREF_SEC_FGP", responseSecFgp).apply();
            }

            // Save token.
            String responseToken = connection.getHeaderField("X-Token");
            if (responseToken != null) {
                getPreferences().edit().putString("PREF_TOKEN", responseToken).apply();
            }

            inputStream = connection.getInputStream();

            // Reads the whole body into one string; an empty body yields an empty string.
            result = generateString(inputStream);

            logResponse(connection);

        } catch (URISyntaxException e) {
            throw new ApplicationException("[executeAction] URI has invalid syntax: " + e.toString(), e);

        } catch (MalformedURLException e) {
            throw new ApplicationException("[executeAction] Malformed URI: " + e.toString(), e);

        } catch (ProtocolException e) {
            throw new ApplicationException("[executeAction] Protocol not supported: " + e.toString(), e);

        } catch (SSLException e) {
            throw new ApplicationException("[executeAction] SSL could not be used: " + e.toString(), e);

        } catch (SocketTimeoutException e) {
            throw new ApplicationException("[executeAction] Timeout reached: " + e.toString(), e);

        } catch (IOException e) {
            throw new ApplicationException("[executeAction] Could not read stream: " + e.toString(), e);

        } catch (Exception e) {
            throw new ApplicationException("[executeAction] Some error occurred: " + e.toString(), e);

        } finally {
            // Closing runs whether the call succeeded or failed; close errors are only logged so
            // that they cannot replace an exception already being thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error(e, "[executeAction] Could not close input stream.");
                }
            }
            // The writer is normally closed right after the body is written; this close covers the
            // paths where writing threw before reaching that point.
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logger.error(e, "[executeAction] Could not close output stream.");
                }
            }
        }

        return result;
    }

    /**
     * Logs the method and full URL, with the arrow marking an outgoing request.
     */
    private void logRequest(HttpURLConnection connection) {
        StringBuilder message = new StringBuilder();
        message.append(connection.getRequestMethod()).append(" ");
        message.append(connection.getURL());
        logger.debug("-> " + message.toString());
    }

    /**
     * Builds the same line as logRequest with the status line appended, and a reversed arrow for
     * the reply.
     */
    private void logResponse(HttpURLConnection connection) {
        StringBuilder message = new StringBuilder();
        message.append(connection.getRequestMethod()).append(" ");
        message.append(connection.getURL()).append(" ");
        // The header field with a null key is the HTTP status line.
        message.append(connection.getHeaderField((String) null));
        logger.debug("<- " + message.toString());
    }

    /**
     * Reads the stream line by line and rejoins the lines with a newline, so every line, including
     * the last, ends in a newline and carriage returns are dropped. The reader uses the platform
     * default charset.
     */
    private String generateString(InputStream stream) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();

        String line;
        try {

            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {

            throw new Exception("[generateString] Could not get string out of stream.", e);
        } catch (OutOfMemoryError e) {

            // An OutOfMemoryError from a very large body becomes an ordinary Exception, so
            // executeAction wraps it like any other read failure.
            throw new Exception("[generateString] Not enough memory to get string out of stream.", e);
        } finally {

            // The reader and the raw stream are both closed, even on failure; errors while closing
            // are only printed.
            try {

                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {

                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    /**
     * Every action method below goes through this overload, so all of them use the short read
     * timeout constant.
     */
    private String executeAction(Object object, String strCall) throws ApplicationException {
        return executeAction(object, strCall, Constant.SERVER_TIMEOUT_READ_SHORT_MS);
    }

    /**
     * Each action posts its data object to its own endpoint and decodes the reply into the
     * matching result type; the actions differ only in the path and the class passed to fromJson.
     */
    @Override
    public LoginResult login(LoginData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/login");
        return fromJson(json, LoginResult.class);
    }

    @Override
    public PollScaResult pollSca(PollScaData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/pollSca");
        return fromJson(json, PollScaResult.class);
    }

    @Override
    public GetPendingScaResult getPendingSca(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getPendingSca");
        return fromJson(json, GetPendingScaResult.class);
    }

    @Override
    public StatusResult confirmSca(UpdateScaData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/confirmSca");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult cancelSca(UpdateScaData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/cancelSca");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult logout(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/logout");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult setPushToken(PushTokenData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/setPushToken");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult register(RegisterData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/register");
        return fromJson(json, StatusResult.class);
    }

    /**
     * These two read the V2 endpoints, and GetUsersResult and GetInstancesResult are decoded from
     * those replies.
     */
    @Override
    public GetUsersResult getUsers(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getUsersV2");
        return fromJson(json, GetUsersResult.class);
    }

    @Override
    public GetInstancesResult getInstances(GetInstancesData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getInstancesV2");
        return fromJson(json, GetInstancesResult.class);
    }

    @Override
    public GetInstancesResult getInstancesSelf(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getInstancesSelf");
        return fromJson(json, GetInstancesResult.class);
    }

    @Override
    public StatusResult disableInstanceSelf(DisableInstanceData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/disableInstanceSelf");
        return fromJson(json, StatusResult.class);
    }

    /**
     * Shares its name with the static getInstance factory but takes GetInstanceData and performs a
     * network call; it does not return this object.
     */
    @Override
    public GetInstanceResult getInstance(GetInstanceData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getInstance");
        return fromJson(json, GetInstanceResult.class);
    }

    @Override
    public AddUserResult addUser(AddUserData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/addUser");
        return fromJson(json, AddUserResult.class);
    }

    @Override
    public StatusResult deleteUser(DeleteUserData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/deleteUser");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public SendMessageResult sendMessage(SendMessageData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/sendMessage");
        return fromJson(json, SendMessageResult.class);
    }

    @Override
    public GetMessagesResult getMessages(GetMessagesData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getMessages");
        return fromJson(json, GetMessagesResult.class);
    }

    @Override
    public GetMessageStatesResult getMessageStates(GetMessageStatesData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getMessageStates");
        return fromJson(json, GetMessageStatesResult.class);
    }

    @Override
    public GetBlockListResult getBlockList(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getBlockList");
        return fromJson(json, GetBlockListResult.class);
    }

    @Override
    public StatusResult blockUser(BlockUserData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/blockUser");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult unblockUser(UnblockUserData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/unblockUser");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public CallResult call(CallData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/call");
        return fromJson(json, CallResult.class);
    }

    @Override
    public CreateGroupResult createGroup(CreateGroupData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/createGroup");
        return fromJson(json, CreateGroupResult.class);
    }

    @Override
    public GetGroupsResult getGroups(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getGroups");
        return fromJson(json, GetGroupsResult.class);
    }

    @Override
    public AddUserToGroupResult addUserToGroup(AddUserToGroupData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/addUserToGroup");
        return fromJson(json, AddUserToGroupResult.class);
    }

    @Override
    public StatusResult removeUserFromGroup(RemoveUserFromGroupData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/removeUserFromGroup");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult leaveGroup(LeaveGroupData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/leaveGroup");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public GetCredentialResult getCredential(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/getCredential");
        return fromJson(json, GetCredentialResult.class);
    }

    @Override
    public StatusResult enableSca(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/enableSca");
        return fromJson(json, StatusResult.class);
    }

    @Override
    public StatusResult disableSca(BaseData data) throws ApplicationException {
        String json = executeAction(data, "https://backend.example/action/disableSca");
        return fromJson(json, StatusResult.class);
    }

    /**
     * Decodes with the same Gson instance, so dates go through the deserializer above; a Gson
     * failure such as malformed JSON or a type mismatch becomes an ApplicationException.
     */
    private <T> T fromJson(String json, Class<T> clazz) throws ApplicationException {
        try {
            return SERIALIZER.fromJson(json, clazz);
        } catch (Exception e) {
            throw new ApplicationException("[fromJson] Could not serialize from json", e);
        }
    }

}
