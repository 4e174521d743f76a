/*
 * Shows the chat list: one ChatOverviewModel per connected user and per group, each built from the
 * local database with its latest message decrypted (or replaced by a file name), and all handed to
 * a ChatOverviewAdapter. The add-user, create-group, delete and block actions each run a remote
 * task. When that task succeeds, the action writes to the database and rebuilds the whole list
 * through updateOverviewItems. The same rebuild runs when a "contacts_change" or "messages_change"
 * local broadcast arrives, but those receivers are registered only between onResume and onPause.
 * An optional shared-file Uri travels in the fragment arguments into the adapter, and onPause
 * deletes it from the arguments so the share notice is not shown again on a later resume.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.AddUserData;
import dorberix.copiosus.backend.model.AddUserResult;
import dorberix.copiosus.backend.model.BlockUserData;
import dorberix.copiosus.backend.model.CreateGroupData;
import dorberix.copiosus.backend.model.CreateGroupResult;
import dorberix.copiosus.backend.model.DeleteUserData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.AddUserTask;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.BlockUserTask;
import dorberix.copiosus.backend.task.CreateGroupTask;
import dorberix.copiosus.backend.task.DeleteUserTask;
import dorberix.copiosus.backend.task.logic.UserDataUtility;
import dorberix.copiosus.common.adapter.ChatOverviewAdapter;
import dorberix.copiosus.common.comparator.ChatOverviewModelComparator;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.StringUtility;
import dorberix.copiosus.frontend.component.Notification;
import dorberix.copiosus.frontend.dialog.DialogCreateNewGroup;
import dorberix.copiosus.frontend.dialog.DialogUpdateRequired;
import dorberix.copiosus.model.ChatOverviewModel;
import dorberix.copiosus.model.GroupModel;
import dorberix.copiosus.model.MetaInformationModel;
import dorberix.copiosus.model.UserModel;

public class ChatOverviewFragment extends BaseFragment {

    private static final ILogger logger = LogManager.getLogger();

    /**
     * Argument key for the optional file Uri: createInstance writes it, onCreateView and onResume
     * read it, and onPause removes it.
     */
    private static final String KEY_FILE_URI = "fileUri";

    /**
     * These three fields, together with the inherited keyManager, databaseManager and serializer,
     * are read from onCreateView onward, so injection has to happen before the view is created.
     */
    @Inject protected IRemote remote;
    @Inject protected IEncryption encryption;
    @Inject protected IMessageManager messageManager;

    /**
     * Both receivers simply rebuild the whole list from the database; they only receive broadcasts
     * while registered, which is from onResume to onPause.
     */
    private BroadcastReceiver contactsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("[onReceive] Received contacts via push.");
            updateOverviewItems();
        }
    };

    private BroadcastReceiver messagesChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("[onReceive] Received messages via push.");
            updateOverviewItems();
        }
    };

    private ListView lvMessages;
    private EditText etUsername;
    private ImageButton btnAddUser;
    private ChatOverviewAdapter adapter;

    /**
     * The Uri, which may be null, goes into the arguments bundle rather than a field, so it is
     * still available when the framework recreates the fragment.
     */
    public static ChatOverviewFragment createInstance(Uri uri) {
        ChatOverviewFragment fragment = new ChatOverviewFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FILE_URI, uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.app_name);
        }

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_overview, container, false);

        etUsername = v.findViewById(R.id.etUsername);

        lvMessages = v.findViewById(R.id.lvMessages);
        btnAddUser = v.findViewById(R.id.btnAddUser);
        btnAddUser.setOnClickListener(this::addUser);

        final Bundle bundle = getArguments();
        Uri uri = null;
        // When the key is absent, uri stays null and the adapter is built with null.
        if (bundle != null && bundle.getParcelable(KEY_FILE_URI) != null) {
            uri = bundle.getParcelable(KEY_FILE_URI);
        }

        // The adapter starts with items built synchronously here and gets updateOverviewItems as a
        // callback so it can request a rebuild; adapter must be assigned before any
        // updateOverviewItems call, because that method dereferences it.
        adapter = new ChatOverviewAdapter(
                this,
                keyManager,
                databaseManager,
                messageManager,
                getOverviewItems(),
                uri,
                this::updateOverviewItems);
        lvMessages.setAdapter(adapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // LocalBroadcastManager.getInstance returns one instance per application, so the
        // unregister calls in onPause reach the same registrations.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        IntentFilter intentFilter = new IntentFilter("contacts_change");
        broadcastManager.registerReceiver(contactsChangeReceiver, intentFilter);

        intentFilter = new IntentFilter("messages_change");
        broadcastManager.registerReceiver(messagesChangeReceiver, intentFilter);

        // The share notice depends on the Uri still being in the arguments, so it appears on
        // resumes up to the first onPause.
        final Bundle bundle = getArguments();
        if (bundle != null && bundle.getParcelable(KEY_FILE_URI) != null) {
            showNotification(R.string.share_file, Notification.Type.SUCCESS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        broadcastManager.unregisterReceiver(contactsChangeReceiver);
        broadcastManager.unregisterReceiver(messagesChangeReceiver);

        // After removal, a later onResume finds no Uri and skips the notice; the Uri already
        // passed to the adapter in onCreateView is not affected here.
        final Bundle bundle = getArguments();
        if (bundle != null && bundle.getParcelable(KEY_FILE_URI) != null) {
            bundle.remove(KEY_FILE_URI);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_chat_overview_dark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Only the new-group item is handled; returning false for any other item lets the activity
        // or other fragments handle it.
        if (itemId == R.id.menuItemNewGroup) {
            showNewGroup();
            return true;
        }
        return false;
    }

    private void showNewGroup() {
        final DialogCreateNewGroup dialog = new DialogCreateNewGroup();
        final FragmentManager fragmentManager = getParentFragmentManager();
        // When no manager is returned, the dialog is simply not shown.
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "dialogCreateNewGroup");
        }
    }

    /**
     * An empty username yields a notification and no request; otherwise the button stays disabled
     * until the callback runs, so a second tap cannot start a parallel request.
     */
    private void addUser(View v) {
        final String username = etUsername.getText().toString();
        if (username.length() == 0) {
            showNotification(R.string.overview_add_missing_field);
            return;
        }

        showProgress();
        disable(btnAddUser);
        // The task takes an array of inputs; exactly one AddUserData is passed here.
        final AddUserTask task = new AddUserTask(remote);
        task.start(
                new AddUserData[]{ new AddUserData(username) },
                new BaseAsyncCallback<AddUserResult>() {
                    @Override
                    public void onResult(AddUserResult result, Exception exception) {
                        // Progress and button state are restored before any branch, so every
                        // outcome, including an exception, leaves the screen usable.
                        hideProgress();
                        enable(btnAddUser);
                        if (exception != null) {
                            showNotification(R.string.overview_add_error);
                            return;
                        }

                        // Each known status gets its own message; a status not listed below falls
                        // into the final generic error branch.
                        if (result.getStatus() == Constant.STATUS_OK) {
                            final String message = String.format(
                                    getString(R.string.overview_add_success_template),
                                    result.getUser().getUserName());
                            showNotification(message, Notification.Type.SUCCESS);

                            // The user is saved before updateOverviewItems so the rebuild reads it
                            // from the database; the input is cleared only on success, so a
                            // rejected name stays in the field.
                            UserDataUtility.saveOrUpdateUser(result.getUser(), databaseManager);
                            etUsername.setText("");
                            updateOverviewItems();
                        } else if (result.getStatus() == Constant.STATUS_ADD_USER_NOT_FOUND) {
                            showNotification(R.string.overview_add_user_not_found);
                        } else if (result.getStatus() == Constant.STATUS_ADD_USER_CANT_CONNECT_ITSELF) {
                            showNotification(R.string.overview_add_cant_connect_itself);
                        } else if (result.getStatus() == Constant.STATUS_USER_NOT_LOGGED_IN) {
                            showNotification(R.string.not_logged_in);
                        } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                            showNotification(R.string.too_many_requests);
                        } else if (result.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                            // An update-required status opens a dialog instead of showing a
                            // notification.
                            showUpdateRequiredDialog();
                        } else {
                            showNotification(R.string.overview_add_error);
                        }
                    }
                }
        );
    }

    /**
     * A null or empty name returns silently without showing progress. For a non-null name, success
     * saves the returned group and rebuilds the list, and every other status or exception shows
     * the same create-group error.
     */
    public void createNewGroup(String groupName) {
        if (groupName == null || groupName.length() == 0) {
            return;
        }

        logger.info("[createNewGroup] " + groupName + ".");

        showProgress();
        final CreateGroupTask task = new CreateGroupTask(remote);
        task.start(
                new CreateGroupData[]{ new CreateGroupData(groupName) },
                new BaseAsyncCallback<CreateGroupResult>() {
                    @Override
                    public void onResult(CreateGroupResult result, Exception error) {
                        hideProgress();
                        if (error != null) {
                            showNotification(R.string.overview_create_group_error);
                            return;
                        }

                        if (result.getStatus() == Constant.STATUS_OK) {
                            final String groupTemplate = getString(R.string.overview_create_group_success_template);
                            // The success message uses the requested name rather than a name taken
                            // from the result.
                            final String message = String.format(groupTemplate, groupName);
                            showNotification(message, Notification.Type.SUCCESS);

                            UserDataUtility.saveOrUpdateGroup(result.getGroup(), databaseManager);
                            updateOverviewItems();
                        } else {
                            showNotification(R.string.overview_create_group_error);
                        }
                    }
                });
    }

    /**
     * Requires model.getUser() to be non-null, i.e. a user entry rather than a group one. An
     * exception shows the no-internet message; an OK status removes the contact's local data and
     * rebuilds the list.
     */
    public void deleteUser(ChatOverviewModel model) {
        final UUID userId = model.getUser().getUserId();
        final DeleteUserData data = new DeleteUserData(userId);
        showProgress();
        final DeleteUserTask task = new DeleteUserTask(remote);
        task.start(
                new DeleteUserData[]{ data },
                new BaseAsyncCallback<StatusResult>() {
                    @Override
                    public void onResult(StatusResult result, Exception exception) {
                        hideProgress();
                        if (exception != null) {
                            showNotification(R.string.no_internet);
                            return;
                        }

                        if (result.getStatus() == Constant.STATUS_OK) {
                            // userId is captured before the request, so the callback removes
                            // exactly the contact that was sent to the server.
                            removeUser(userId);
                            updateOverviewItems();
                        } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                            showNotification(R.string.too_many_requests);
                        } else if (result.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                            showUpdateRequiredDialog();
                        } else {
                            showNotification(R.string.overview_delete_contact_failed);
                        }
                    }
                });
    }

    /**
     * Same handling as deleteUser; only the failure message differs, and a successful block also
     * deletes the contact and its messages locally.
     */
    public void blockUser(ChatOverviewModel model) {
        final UUID userId = model.getUser().getUserId();
        final BlockUserData data = new BlockUserData(userId);
        showProgress();
        final BlockUserTask task = new BlockUserTask(remote);
        task.start(
                new BlockUserData[]{ data },
                new BaseAsyncCallback<StatusResult>() {
                    @Override
                    public void onResult(StatusResult result, Exception exception) {
                        hideProgress();
                        if (exception != null) {
                            showNotification(R.string.no_internet);
                            return;
                        }

                        if (result.getStatus() == Constant.STATUS_OK) {
                            removeUser(userId);
                            updateOverviewItems();
                        } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                            showNotification(R.string.too_many_requests);
                        } else if (result.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                            showUpdateRequiredDialog();
                        } else {
                            showNotification(R.string.overview_block_contact_failed);
                        }
                    }
                });
    }

    /**
     * Deletes both the user row and that user's messages; deleteUser and blockUser both call this,
     * so both show the same success notification.
     */
    private void removeUser(UUID userId) {
        databaseManager.removeByUserId(userId);
        databaseManager.removeMessagesByUserId(userId);
        showNotification(R.string.overview_delete_contact_success, Notification.Type.SUCCESS);
    }

    private void showUpdateRequiredDialog() {
        // Any exception while getting the manager or showing the dialog is logged and swallowed,
        // so a callback that arrives after the fragment is detached does not crash.
        try {
            final FragmentManager fragmentManager = getParentFragmentManager();
            final DialogUpdateRequired dialog = new DialogUpdateRequired();
            dialog.show(fragmentManager, "dialogUpdateRequired");
        } catch (Exception e) {
            logger.error(e, "[showUpdateRequiredDialog] Could not show dialog");
        }
    }

    /**
     * Rebuilds the full list from the database on every call instead of diffing; adapter is only
     * set in onCreateView, so calling this earlier fails.
     */
    public void updateOverviewItems() {
        adapter.clear();
        adapter.addAll(getOverviewItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * The private key is fetched once and reused for every decryption. Users are listed only when
     * connected, while every group is listed; all items are sorted at the end.
     */
    private List<ChatOverviewModel> getOverviewItems() {
        final PrivateKey privateKey = keyManager.getKeyEncryptPrivate();
        final List<ChatOverviewModel> models = new ArrayList<>();

        final List<User> users = databaseManager.getUsers();
        logger.debug("[getOverviewItems] Users: " + users.size());
        for (User user : users) {
            // Unconnected users are left out of the overview entirely.
            if (!user.isConnected()) {
                continue;
            }

            final Message latestMessage = databaseManager.getLatestMessageByUserId(user.getUserId());
            // A chat with no messages gets a null message id, text and timestamp, and still
            // appears in the list.
            if (latestMessage == null) {
                models.add(new ChatOverviewModel(
                        null,
                        null,
                        null,
                        new UserModel(
                                user.getUserId(),
                                user.getUserName(),
                                user.getDescription(),
                                user.isActive())));
                continue;
            }

            // The same helper serves the user loop and the group loop, so both show file names,
            // placeholders and timestamps in the same way.
            final MessageInfo messageInfo = getLatestMessageData(latestMessage, privateKey);
            models.add(new ChatOverviewModel(
                    latestMessage.getMessageId(),
                    messageInfo.getDecryptedMessage(),
                    messageInfo.getTimestamp(),
                    new UserModel(
                            user.getUserId(),
                            user.getUserName(),
                            user.getDescription(),
                            user.isActive())));
        }

        final List<Group> groups = databaseManager.getGroups();
        logger.debug("[getOverviewItems] Groups: " + groups.size());
        for (Group group : groups) {
            final Message latestMessage = databaseManager.getLatestMessageByGroupId(group.getGroupId());
            if (latestMessage == null) {
                models.add(new ChatOverviewModel(
                        null,
                        null,
                        null,
                        new GroupModel(
                                group.getGroupId(),
                                group.getGroupName(),
                                group.isActive())));
                continue;
            }

            final MessageInfo messageInfo = getLatestMessageData(latestMessage, privateKey);
            models.add(new ChatOverviewModel(
                    latestMessage.getMessageId(),
                    messageInfo.getDecryptedMessage(),
                    messageInfo.getTimestamp(),
                    new GroupModel(
                            group.getGroupId(),
                            group.getGroupName(),
                            group.isActive())));
        }
        // Ordering comes only from ChatOverviewModelComparator, so it does not matter that users
        // were added before groups.
        Collections.sort(models, new ChatOverviewModelComparator());

        return models;
    }

    /**
     * Starts from the decrypt-error text, so every failure path leaves that placeholder. File
     * messages show the file name from the metadata, and the placeholder remains when the metadata
     * is null. Other messages are Base64-decoded, decrypted with the private key, then truncated.
     */
    private MessageInfo getLatestMessageData(Message latestMessage, PrivateKey privateKey) {
        String message = getString(R.string.decrypt_message_error);
        // Gson returns null for null input, which is why each use of metaInformation below is
        // null-checked.
        final MetaInformationModel metaInformation =
                serializer.fromJson(latestMessage.getMetaInformation(), MetaInformationModel.class);
        if (latestMessage.getValueType() == Message.ValueType.FILE) {
            if (metaInformation != null) {
                message = metaInformation.getFileName();
            }
        } else {
            try {
                // Messages default to GCM unless their metadata marks them as CBC
                AesMode aesMode = AesMode.AES_GCM;
                // Null metadata also keeps GCM, so only an explicit AES_CBC value switches the
                // mode.
                if (metaInformation != null && metaInformation.getAesMode() == AesMode.AES_CBC) {
                    aesMode = AesMode.AES_CBC;
                }
                // NO_WRAP matches stored Base64 without line breaks; malformed input throws and is
                // caught below, keeping the placeholder.
                final byte[] encryptedMessage = Base64.decode(latestMessage.getMessage(), Base64.NO_WRAP);
                message = encryption.decryptMessage(privateKey, encryptedMessage, aesMode);
                // Only successfully decrypted text is truncated; the placeholder is returned as
                // is.
                message = StringUtility.truncate(message);
            } catch (Exception e) {
                logger.error(e, "[getOverviewItems] Could not decrypt latest message.");
            }
        }

        // The timestamp always comes from the stored time, even when decryption failed, and uses
        // the default time zone of a new GregorianCalendar.
        final GregorianCalendar timestamp = new GregorianCalendar();
        timestamp.setTime(latestMessage.getTimestampStored());

        return new MessageInfo(message, timestamp);
    }

    /**
     * Holds the display text and timestamp for one latest message, so getLatestMessageData can
     * return both together.
     */
    private static class MessageInfo {

        private String decryptedMessage;
        private GregorianCalendar timestamp;

        MessageInfo(String decryptedMessage, GregorianCalendar timestamp) {
            this.decryptedMessage = decryptedMessage;
            this.timestamp = timestamp;
        }

        String getDecryptedMessage() {
            return decryptedMessage;
        }

        public GregorianCalendar getTimestamp() {
            return timestamp;
        }
    }
}
