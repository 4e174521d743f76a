/*
 * Shows the conversation with one user or one group, lets the user send text or a picked file, and
 * offers call and group actions from the options menu. Messages come from the local database, are
 * merged with still-pending local bubbles, and are refreshed by local broadcasts received between
 * onResume and onPause. A send first refreshes group data, then instance data. It then encrypts
 * the payload once per receiving instance and once per other own instance, and hands the items to
 * SendMessageTask for text or to the nested UploadTask for files. Once the server accepts, the
 * message is saved to the database re-encrypted with the device's own public key, and the pending
 * bubble is marked sent. setUploadState moves the input controls through IDLE, SELECTED,
 * GATHERING, ENCRYPTING and UPLOADING, and clears the file selection on IDLE.
 */
package dorberix.copiosus.frontend.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.FileUploadParameter;
import dorberix.copiosus.backend.FileUploader;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.MetaInformation;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.database.Message;
import dorberix.copiosus.backend.database.MessageInstance;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.AddUserToGroupData;
import dorberix.copiosus.backend.model.AddUserToGroupResult;
import dorberix.copiosus.backend.model.CallData;
import dorberix.copiosus.backend.model.CallResult;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.backend.model.HttpProgress;
import dorberix.copiosus.backend.model.LeaveGroupData;
import dorberix.copiosus.backend.model.SendMessageData;
import dorberix.copiosus.backend.model.SendMessageItem;
import dorberix.copiosus.backend.model.SendMessageResult;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.AddUserToGroupTask;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.BaseAsyncTask;
import dorberix.copiosus.backend.task.CallTask;
import dorberix.copiosus.backend.task.LeaveGroupTask;
import dorberix.copiosus.backend.task.SendMessageTask;
import dorberix.copiosus.backend.task.logic.GetGroupDataLogic;
import dorberix.copiosus.backend.task.logic.GetInstancesDataLogic;
import dorberix.copiosus.backend.task.logic.UserDataUtility;
import dorberix.copiosus.common.adapter.ChatDetailAdapter;
import dorberix.copiosus.common.adapter.ContactType;
import dorberix.copiosus.common.comparator.ChatDetailModelComparator;
import dorberix.copiosus.common.encryption.AesMode;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.exception.ApplicationException;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.mapper.MessageMapper;
import dorberix.copiosus.common.utility.AppFile;
import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.FileUtility;
import dorberix.copiosus.common.utility.SelectedFile;
import dorberix.copiosus.common.utility.StringUtility;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.component.Notification;
import dorberix.copiosus.frontend.dialog.DialogAddUserToGroup;
import dorberix.copiosus.frontend.dialog.DialogLeaveGroup;
import dorberix.copiosus.frontend.dialog.DialogUpdateRequired;
import dorberix.copiosus.frontend.listener.MessageClickListener;
import dorberix.copiosus.frontend.state.SendingState;
import dorberix.copiosus.model.MessageModel;
import dorberix.copiosus.model.MetaInformationModel;
import dorberix.copiosus.model.PartnerMessageModel;
import dorberix.copiosus.model.Progress;
import dorberix.copiosus.model.SendMessageModel;
import dorberix.copiosus.service.CallService;
import dorberix.copiosus.service.ServiceUtility;
import dorberix.copiosus.turn.TurnClient;
import dorberix.copiosus.turn.TurnDatagramDestContainer;
import dorberix.copiosus.turn.TurnRequest;

public class ChatDetailFragment extends BaseFragment {

    private final static ILogger logger = LogManager.getLogger();
    /**
     * Request code that ties the document picker started in onUploadClick to its branch in
     * onActivityResult; results with any other code pass straight to super.
     */
    private static final int FILE_SELECT_CODE = 1000;
    /**
     * Argument keys written by createInstance and read back by getContactType, getContactId and
     * getFileUri.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_FILE_URI = "fileUri";
    private ListView lvMessages;
    private EditText etMessage;
    private ImageButton btnSend;
    private ImageButton btnUploadFile;
    private ImageButton btnUploadStop;
    private ImageButton btnUploadStart;
    private TextView tvUploadProgress;
    private ChatDetailAdapter adapter;
    /**
     * Set in onCreateView when the file passed in the arguments exceeds the upload limit. The
     * notification waits until onResume, which clears the flag so it shows only once.
     */
    private boolean showMessageTooLarge = false;

    /**
     * Non-null only while a file upload started by sendMessage is running. setUploadState(IDLE)
     * clears it, and the stop button uses it to choose between cancelling and a plain reset.
     */
    private UploadTask uploadTask;
    /**
     * File chosen through the arguments or the document picker and not yet sent. It is cleared on
     * IDLE, so after any send, failure or cancel the start button has nothing to upload.
     */
    private SelectedFile selectedFile;

    /**
     * Injected collaborators. onCreateView already passes encryption and messageManager on, so
     * injection has to be done before the view is created.
     */
    @Inject
    protected IEncryption encryption;

    @Inject
    protected IMessageManager messageManager;

    @Inject
    protected IRemote remote;

    /**
     * Rebuilds the list from the database whenever a "messages_change" local broadcast arrives.
     */
    private BroadcastReceiver messagesChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("[onReceive] Received messages via push.");
            updateDetailItems();
        }
    };

    /**
     * Only asks the adapter to redraw its current models; unlike messagesChangeReceiver it does
     * not reload anything from the database.
     */
    private BroadcastReceiver messageStatesChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("[onReceive] Update message states.");
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Puts the contact type, contact id and optional file URI into the arguments. contactType and
     * contactId must be non-null because their values are read here; a null fileUri means no file
     * is preselected.
     */
    public static ChatDetailFragment createInstance(ContactType contactType, UUID contactId, Uri fileUri) {
        ChatDetailFragment fragment = new ChatDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, contactType.getValue());
        args.putString(KEY_ID, contactId.toString());
        args.putParcelable(KEY_FILE_URI, fileUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the call and group items appear.
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chat_detail, container, false);

        lvMessages = view.findViewById(R.id.lvMessages);
        etMessage = view.findViewById(R.id.etMessage);
        btnSend = view.findViewById(R.id.btnSend);
        btnUploadFile = view.findViewById(R.id.btnUploadFile);
        tvUploadProgress = view.findViewById(R.id.tvUploadProgress);
        btnUploadStop = view.findViewById(R.id.btnUploadStop);
        btnUploadStart = view.findViewById(R.id.btnUploadStart);

        // While an upload runs, stop cancels it, and the IDLE reset then comes from the upload
        // callback in sendMessage. With only a file selected and no task, stop just drops the
        // selection.
        btnUploadStop.setOnClickListener(viewOnClick -> {
            if (uploadTask != null) {
                uploadTask.cancel();
            } else {
                setUploadState(SendingState.IDLE);
            }
        });

        btnUploadStart.setOnClickListener(viewOnClick -> {
            if (selectedFile != null) {
                // GATHERING hides the pick, start and stop buttons, so the same file can't be
                // started twice while it is being read.
                setUploadState(SendingState.GATHERING);

                Context appContext = CopiosusApplication.getAppContext();
                // The buffer is sized to the reported file length, cast to int. The loop below
                // fills it piece by piece because a single read may return fewer bytes than
                // requested.
                byte[] fileContent = new byte[(int) selectedFile.length(appContext)];

                try (InputStream is = appContext.getContentResolver().openInputStream(selectedFile.getUri())) {
                    if (is != null) {
                        int bytesRead = 0;
                        int n;
                        // Stops when the buffer is full or the stream ends. Example: a 3000-byte
                        // file read as 2048 and then 952 bytes leaves bytesRead at 3000, and the
                        // loop ends on the length test.
                        while (bytesRead < fileContent.length
                                && (n = is.read(fileContent, bytesRead, fileContent.length - bytesRead)) != -1) {
                            bytesRead += n;
                        }
                        logger.info("[setOnClickListener] Read " + bytesRead + " bytes.");
                        // A stream that ends early, say after 2500 of 3000 bytes, is treated as
                        // unreadable, so a truncated file is never sent.
                        if (bytesRead < fileContent.length) {
                            fileContent = null;
                        }
                    } else {
                        fileContent = null;
                    }
                } catch (Exception e) {
                    logger.error("[setOnClickListener] Can't read file.");
                    fileContent = null;
                }

                // Empty, unreadable and short files all end here and go back to IDLE without
                // sending.
                if (fileContent == null || fileContent.length == 0) {
                    logger.error("[setOnClickListener] Didn't read data from file.");
                    setUploadState(SendingState.IDLE);
                } else {
                    // A local copy is written to the app directory. If that directory is
                    // unavailable the copy is skipped, but the send still goes ahead.
                    File appDirectory = AppFile.getAppDir(CopiosusApplication.getAppContext());
                    if (appDirectory != null) {
                        String fileName = selectedFile.getName(appContext);

                        // Compression runs before the local write and before hashing, so the
                        // stored copy and the SHA-256 both match the bytes that are actually sent.
                        fileContent = compressImage(fileName, fileContent);

                        // The file name comes from the content provider, so the target is checked
                        // against the app directory before writing. A name such as "../x.jpg"
                        // resolves outside the directory and is only logged.
                        File outputFile = new File(appDirectory.getAbsolutePath() + "/" + fileName);
                        if (isInsideDirectory(appDirectory, outputFile)) {
                            FileUtility.write(outputFile, fileContent);
                        } else {
                            logger.error("[setOnClickListener] File name points outside of app directory. File is not stored locally.");
                        }
                    }

                    String hashSHA256;
                    try {
                        // If hashing fails, the send is abandoned and the state returns to IDLE.
                        hashSHA256 = StringUtility.toHexString(encryption.generateSHA256(fileContent));
                    } catch (Exception e) {
                        logger.error("[setOnClickListener] Can't create SHA-256.");
                        setUploadState(SendingState.IDLE);
                        return;
                    }

                    // File bytes travel as a Base64 string through the same sendMessage path as
                    // text, with name, size and hash carried in the meta information.
                    sendMessage(Base64.encodeToString(fileContent, Base64.NO_WRAP), Message.ValueType.FILE, new MetaInformationModel(selectedFile.getName(CopiosusApplication.getAppContext()), selectedFile.length(CopiosusApplication.getAppContext()), hashSHA256));
                }
            }
        });

        // Reset on every view creation, then set again below only if the argument file is too
        // large.
        showMessageTooLarge = false;
        // A file URI in the arguments preselects that file and gets the same size check as
        // onActivityResult. A file over the limit is dropped, and its warning is deferred to
        // onResume.
        Uri fileUri = getFileUri();
        if (fileUri != null) {
            selectedFile = new SelectedFile(fileUri);

            long fileSize = selectedFile.length(CopiosusApplication.getAppContext());
            if (fileSize > Constant.LIMIT_FILE_UPLOAD_IN_BYTE) {
                logger.error("[uploadAttachment] File size " + fileSize + " is too large (max: 20971520)");
                showMessageTooLarge = true;
                selectedFile = null;
                setUploadState(SendingState.IDLE);
            } else {
                setUploadState(SendingState.SELECTED);
            }
        } else {
            selectedFile = null;
            setUploadState(SendingState.IDLE);
        }

        // The activity title becomes the user name or group name from the local database. With no
        // match, the title is left unchanged.
        Activity activity = getActivity();
        if (activity != null) {
            if (getContactType() == ContactType.USER) {
                UUID contactId = getContactId();
                if (contactId != null) {
                    User user = databaseManager.getByUserId(contactId);
                    if (user != null) {
                        activity.setTitle(user.getUserName());
                    }
                }
            } else if (getContactType() == ContactType.GROUP) {
                UUID contactId = getContactId();
                if (contactId != null) {
                    Group group = databaseManager.getByGroupId(contactId);
                    if (group != null) {
                        activity.setTitle(group.getGroupName());
                    }
                }
            }
        }

        // The click listener is built before the adapter because the adapter takes it; it receives
        // the adapter afterwards through init.
        final MessageClickListener messageClickListener = new MessageClickListener(messageManager, databaseManager, serializer, getContactId(), new MessageClickListener.IMessageResultHandler() {
            @Override
            public void onError(int resId) {
                showNotification(resId);
            }

            @Override
            public void onOpen(Intent intent) {
                // Opening an attachment fails when no app handles its type. That case is caught
                // and shown as a notification.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    logger.error(e, "[onOpen] Activity not found to open file.");
                    showNotification(R.string.detail_error_activity_not_found);
                }
            }
        });
        final ChatDetailAdapter.IMessageLoadListener messageLoadListener = new ChatDetailAdapter.IMessageLoadListener() {
            @Override
            public void onLastLoaded() {
                // Posted so that the scroll runs after the list has laid out the newly loaded
                // rows.
                lvMessages.post(() -> {
                    logger.info("Loaded last item: " + adapter.getCount());
                    lvMessages.smoothScrollToPosition(adapter.getCount());
                });
            }
        };

        PrivateKey privateKey = keyManager.getKeyEncryptPrivate();
        // The adapter starts with the stored messages from getMessages, which also resets the
        // unread count for this contact.
        adapter = new ChatDetailAdapter(getContext(), getMessages(), privateKey, encryption, databaseManager, messageClickListener, messageLoadListener);
        // init must follow adapter creation. The listener could not get the adapter in its
        // constructor, because the adapter takes the listener.
        messageClickListener.init(adapter);
        lvMessages.setAdapter(adapter);
        etMessage.requestFocus();

        btnSend.setOnClickListener(viewOnClick -> onSendClick());
        btnUploadFile.setOnClickListener(viewOnClick -> onUploadClick());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity != null) {
            // The screen stays on while the chat is in front; onPause clears the flag again.
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Receivers are registered here and unregistered in onPause, so list updates arrive only
        // while the fragment is resumed. The updateDetailItems call below catches up on anything
        // missed while paused.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        IntentFilter messageChangeIntentFilter = new IntentFilter("messages_change");
        localBroadcastManager.registerReceiver(messagesChangeReceiver, messageChangeIntentFilter);

        IntentFilter messageStatesChangeIntentFilter = new IntentFilter("messages_states_change");
        localBroadcastManager.registerReceiver(messageStatesChangeReceiver, messageStatesChangeIntentFilter);

        updateDetailItems();

        // The too-large warning set in onCreateView is shown here, where the fragment is resumed.
        if (showMessageTooLarge) {
            showNotification(getString(R.string.file_chooser_error_file_too_big));
            showMessageTooLarge = false;
        }
    }

    /**
     * Recompresses JPEG files, detected by a .jpg or .jpeg extension in any case, at the quality
     * read from preferences. Every other file, a NO_COMPRESSION setting, or a decode or compress
     * failure returns the input unchanged. Bytes that can't be decoded make decodeByteArray return
     * null; the resulting exception is caught, and the original bytes are sent.
     */
    private byte[] compressImage(String fileName, byte[] fileContent) {
        Bitmap bitmap = null;
        int compression = getCompression();
        if (compression != Constant.NO_COMPRESSION
                && (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg"))) {
            logger.info("[compressImage] Try to compress image " + fileName + " by " + compression + ".");
            try {
                bitmap = BitmapFactory.decodeByteArray(fileContent, 0, fileContent.length);
                ByteArrayOutputStream output = new ByteArrayOutputStream();

                // Example: with a stored quality of 70, the decoded bitmap is written back as JPEG
                // at quality 70, and the new bytes replace the original array.
                bitmap.compress(Bitmap.CompressFormat.JPEG, compression, output);

                return output.toByteArray();
            } catch (Exception e) {
                logger.error(e, "[compressImage] Could not compress image.");
            } finally {
                // The bitmap is recycled in every case, including after the successful return, to
                // free its pixel memory at once.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } else {
            logger.info("[compressImage] File " + fileName + " won't be compressed. Compression: " + compression);
        }
        return fileContent;
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The trailing separator stops
     * a sibling such as "/data/app2/f" from passing for the base "/data/app". Any IOException
     * counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private int getCompression() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The preference is stored as a float and truncated to an int quality; for example, 75.9
        // becomes 75. With no preference set, DEFAULT_COMPRESSION is used.
        float compression = sharedPreferences.getFloat("PREF_COMPRESSION", Constant.DEFAULT_COMPRESSION);
        return (int) compression;
    }

    @Override
    public void onPause() {
        super.onPause();

        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(CopiosusApplication.getAppContext());
        localBroadcastManager.unregisterReceiver(messagesChangeReceiver);
        localBroadcastManager.unregisterReceiver(messageStatesChangeReceiver);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Group chats get the group menu; every other contact type, NONE included, gets the
        // single-user menu.
        if (getContactType() == ContactType.GROUP) {
            inflater.inflate(R.menu.menu_chat_detail_group_dark, menu);
        } else {
            inflater.inflate(R.menu.menu_chat_detail_single_dark, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuItemCall: {
                // Disabled first so that a second tap can't start another call while one is being
                // set up. call enables the item again on its early returns and once the TURN or
                // call request completes.
                item.setEnabled(false);
                call(item);
                return true;
            }
            case R.id.menuItemGroupAddUser: {
                addUserToGroup();
                return true;
            }
            case R.id.menuItemGroupLeaveGroup: {
                leaveGroup();
                return true;
            }
            case R.id.menuItemGroupUsers: {
                showGroupUsers();
                return true;
            }
        }

        // Unhandled items return false so that other handlers can process them.
        return false;
    }

    /**
     * Rebuilds the adapter from the database and appends the adapter's temporary models after the
     * stored ones, so a bubble still being sent survives a refresh triggered by a push. The
     * adapter must already exist, which means onCreateView has run.
     */
    public void updateDetailItems() {
        // The temporary models are taken before clear, which would otherwise drop them.
        List<MessageModel> tempMessages = adapter.getTempModels();
        adapter.clear();

        adapter.addAll(getMessages());
        adapter.addAll(tempMessages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Without arguments the type is NONE. NONE matches neither USER nor GROUP, so getMessages
     * returns an empty list and no title is set.
     */
    private ContactType getContactType() {
        Bundle args = this.getArguments();
        if (args == null) {
            return ContactType.NONE;
        }

        return ContactType.fromInt(args.getInt(KEY_TYPE));
    }

    private Uri getFileUri() {
        Bundle args = this.getArguments();
        if (args == null) {
            return null;
        }

        return args.getParcelable(KEY_FILE_URI);
    }

    /**
     * Returns null when there are no arguments or no stored id. UUID.fromString throws on a
     * malformed string.
     */
    private UUID getContactId() {
        Bundle args = this.getArguments();
        if (args == null) {
            return null;
        }

        String contactId = args.getString(KEY_ID);
        if (contactId == null) {
            return null;
        }

        return UUID.fromString(contactId);
    }

    private void onSendClick() {
        // Send is disabled from ENCRYPTING until the send cycle ends in IDLE, so a tap in that
        // window is ignored.
        if (!btnSend.isEnabled()) {
            logger.info("[onSendClick] Send button is disabled. Do nothing.");
        } else {
            sendMessage(etMessage.getText().toString(), Message.ValueType.TEXT, null);
        }
    }

    private void onUploadClick() {
        // Opens the system document picker for any type; the choice comes back in onActivityResult
        // under FILE_SELECT_CODE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the current selection as it was.
        if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            if (uri != null) {
                logger.info("[onActivityResult] Uri: " + uri.toString());
                // A new URI replaces the previous selection. If the URI is missing, an earlier
                // selection, if any, is checked again below.
                selectedFile = new SelectedFile(uri);
            } else {
                logger.error("[onActivityResult] Could not load uri.");
            }
            if (selectedFile != null) {
                long fileSize = selectedFile.length(CopiosusApplication.getAppContext());
                // The same 20971520-byte limit as in onCreateView applies. A file that is too
                // large returns to IDLE, which also drops an earlier selection.
                if (fileSize > Constant.LIMIT_FILE_UPLOAD_IN_BYTE) {
                    logger.error("[uploadAttachment] File size " + fileSize + " is too large (max: 20971520)");
                    showNotification(String.format(getString(R.string.file_chooser_error_file_too_big_template), StringUtility.format(fileSize), StringUtility.format(Constant.LIMIT_FILE_UPLOAD_IN_BYTE)));
                    setUploadState(SendingState.IDLE);
                    return;
                }
                // A file within the limit moves to SELECTED, which shows the start and stop
                // buttons; the upload begins only when start is pressed.
                setUploadState(SendingState.SELECTED);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Entry point for both text and files. An empty string does nothing and leaves the state as it
     * is. Otherwise it refreshes group data, then instance data for the contact, and only when
     * both return OK builds the list of receiving instances. Every failure shows a notification
     * and returns to IDLE; success hands over to the four-argument overload, which encrypts and
     * sends.
     */
    private void sendMessage(String message, Message.ValueType valueType, MetaInformationModel metaInformationModel) {
        if (message.length() > 0) {
            final UUID contactId = getContactId();
            if (contactId == null) {
                setUploadState(SendingState.IDLE);
                return;
            }

            final ContactType contactType = getContactType();
            // ENCRYPTING disables send for the whole asynchronous chain. Every branch below ends
            // either in IDLE or in the overload, which sets the final state.
            setUploadState(SendingState.ENCRYPTING);

            new GetGroupDataLogic(remote, databaseManager) {
                @Override
                public void onFinished(int status, List<String> groupsAdded, List<String> groupsRemoved, Exception exception) {
                    if (exception != null) {
                        showNotification(R.string.no_internet);
                        setUploadState(SendingState.IDLE);
                    } else if (status == Constant.STATUS_UPDATE_REQUIRED) {
                        showUpdateRequiredDialog();
                        setUploadState(SendingState.IDLE);
                    } else if (status == Constant.STATUS_TOO_MANY_REQUESTS) {
                        showNotification(R.string.too_many_requests);
                        setUploadState(SendingState.IDLE);
                    } else if (status != Constant.STATUS_OK) {
                        showNotification(R.string.no_internet);
                        setUploadState(SendingState.IDLE);
                    } else {
                        new GetInstancesDataLogic(remote, databaseManager) {
                            @Override
                            public void onFinished(GetInstancesResult getInstancesResult, Exception exception) {
                                if (exception != null) {
                                    showNotification(R.string.no_internet);
                                    setUploadState(SendingState.IDLE);
                                } else if (getInstancesResult.getStatus() == Constant.STATUS_OK) {
                                    List<Instance> instancesSender;
                                    List<PartnerMessageModel> partners;

                                    // Instances looked up with a null user id serve as the
                                    // sender's own instances; each one later gets an OUTGOING
                                    // copy.
                                    instancesSender = databaseManager.getInstancesByUserId(null);
                                    if (contactType == ContactType.GROUP) {
                                        logger.info("[sendMessage] Group message.");
                                        // A group needs at least one member with at least one
                                        // instance. For example, two members with zero instances
                                        // each count as no hostname found.
                                        partners = databaseManager.getInstancesByGroupId(contactId);
                                        if (partners.size() == 0) {
                                            showNotification(R.string.detail_error_no_hostname_found);
                                            setUploadState(SendingState.IDLE);
                                            return;
                                        }
                                        boolean found = false;
                                        for (PartnerMessageModel partner : partners) {
                                            if (partner.getInstancesPartner().size() > 0) {
                                                found = true;
                                                break;
                                            }
                                        }

                                        if (!found) {
                                            showNotification(R.string.detail_error_no_hostname_found);
                                            setUploadState(SendingState.IDLE);
                                            return;
                                        }

                                        sendMessage(message, valueType, new SendMessageModel(instancesSender, partners, contactId), metaInformationModel);
                                    } else {
                                        logger.info("[sendMessage] Direct message.");
                                        // A direct message needs at least one partner instance.
                                        // The partner list then has exactly this one entry, and
                                        // the model gets a null group id, which the overload uses
                                        // to tell direct messages from group messages.
                                        List<Instance> instancesPartner = databaseManager.getInstancesByUserId(contactId);
                                        if (instancesPartner.size() == 0) {
                                            showNotification(R.string.detail_error_no_hostname_found);
                                            setUploadState(SendingState.IDLE);
                                        } else {
                                            partners = new ArrayList<>();
                                            partners.add(new PartnerMessageModel(contactId, instancesPartner));
                                            sendMessage(message, valueType, new SendMessageModel(instancesSender, partners, null), metaInformationModel);
                                        }
                                    }
                                } else if (getInstancesResult.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                                    showUpdateRequiredDialog();
                                    setUploadState(SendingState.IDLE);
                                } else if (getInstancesResult.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                                    showNotification(R.string.too_many_requests);
                                    setUploadState(SendingState.IDLE);
                                } else {
                                    logger.warn("[onFinished] Could not load instances. Result code: " + getInstancesResult.getStatus());
                                    showNotification(String.format(getString(R.string.detail_error_message_not_sent_template), getInstancesResult.getStatus()));
                                    setUploadState(SendingState.IDLE);
                                }
                            }
                        }.execute(contactType, contactId);
                    }
                }
            }.execute();
        }
    }

    /**
     * Encrypts with the receiver instance's Base64 public key in that instance's AES mode. A key
     * that can't be parsed, or a failed encryption, yields null, which the callers treat as a
     * failed send.
     */
    private byte[] encryptMessage(String publicKeyBase64, String message, AesMode aesMode) {
        RSAPublicKey publicKey;

        try {
            publicKey = encryption.getPublicKeyFromString(publicKeyBase64);
        } catch (Exception e) {
            logger.error("[encryptMessage] Could not load public key.");
            return null;
        }

        try {
            return encryption.encryptMessage(publicKey, message, aesMode);
        } catch (ApplicationException e) {
            logger.error(e, "[encryptMessage] Could not encrypt message.");
            return null;
        }
    }

    /**
     * Adds a second layer keyed by the group's or partner's security key. A null input stays null,
     * so failures propagate. With no id, no stored key, or an encryption error, the bytes pass
     * through unchanged with the flag false. The flag ends up in the message's meta information.
     */
    private EncryptionBySecurityKeyContainer encryptBySecurityKey(UUID groupOrUserId, byte[] message, AesMode aesMode) {
        if (message == null) {
            return new EncryptionBySecurityKeyContainer(false, null);
        }

        if (groupOrUserId == null) {
            return new EncryptionBySecurityKeyContainer(false, message);
        }

        String securityKey = keyManager.getSecurityKey(groupOrUserId);
        if (securityKey == null) {
            logger.info("[encryptBySecurityKey] No security key set. Do nothing.");
            return new EncryptionBySecurityKeyContainer(false, message);
        }

        try {
            byte[] key = keyManager.deriveKey(securityKey);
            byte[] encryptedBySecurityKey = encryption.encryptBySecurityKey(message, key, aesMode);
            return new EncryptionBySecurityKeyContainer(true, encryptedBySecurityKey);
        } catch (Exception e) {
            logger.error(e, "[encryptBySecurityKey] Could not encrypt by security key.");
            return new EncryptionBySecurityKeyContainer(false, message);
        }
    }

    /**
     * Builds one INCOMING SendMessageItem per receiving instance, addressed to that instance, and
     * one OUTGOING item per other own instance, each encrypted separately. It then shows a pending
     * bubble and sends. Example: a partner with 2 instances and a sender with 3 instances, one of
     * them this app, gives 2 + 2 = 4 items.
     */
    private void sendMessage(String message, Message.ValueType valueType, SendMessageModel data, MetaInformationModel metaInformationModel) {
        boolean isGroupMessage;
        UUID groupId;
        UUID partnerUserId;

        // One meta object is reused for all items. It is serialised right after it is updated for
        // each instance, so every item's JSON keeps that instance's AES mode and security-key
        // flag.
        MetaInformation metaInformation = new MetaInformation();

        if (metaInformationModel == null) {
            metaInformationModel = new MetaInformationModel();
        } else {
            metaInformation.setFileName(metaInformationModel.getFileName());
            metaInformation.setSizeInBytes(metaInformationModel.getSizeInBytes());
            metaInformation.setHashSHA256(metaInformationModel.getHashSHA256());
        }

        List<SendMessageItem> sendMessageItems = new ArrayList<>();

        // Group and direct messages are told apart by whether the model carries a group id. For a
        // direct message, the partner is the first and only partner entry.
        isGroupMessage = data.getGroupId() != null;
        groupId = (isGroupMessage ? data.getGroupId() : null);
        partnerUserId = (!isGroupMessage && data.getPartners().size() > 0) ? data.getPartners().get(0).getPartnerUserId() : null;

        for (PartnerMessageModel partnerMessageModel : data.getPartners()) {
            for (Instance instancePartner : partnerMessageModel.getInstancesPartner()) {
                byte[] encryptedByPublicKey = encryptMessage(instancePartner.getPublicKeyEncrypt(), message, instancePartner.getAesMode());
                // The security key is looked up by group id in a group chat and by the partner's
                // user id in a direct chat.
                EncryptionBySecurityKeyContainer encryptedBySecurityKeyContainer = encryptBySecurityKey((isGroupMessage ? groupId : partnerMessageModel.getPartnerUserId()), encryptedByPublicKey, instancePartner.getAesMode());
                String encryptedBase64Message = encryptedBySecurityKeyContainer.encryptedMessage == null ? null : Base64.encodeToString(encryptedBySecurityKeyContainer.encryptedMessage, Base64.NO_WRAP);
                // A single failed encryption aborts the whole send before anything is transmitted
                // or shown.
                if (encryptedBase64Message == null) {
                    showNotification(R.string.detail_error_encrypt_message);
                    setUploadState(SendingState.IDLE);
                    return;
                }

                metaInformation.setEncryptedBySecurityKey(encryptedBySecurityKeyContainer.isEncryptedBySecurityKey);
                metaInformation.setAesMode(instancePartner.getAesMode());
                sendMessageItems.add(new SendMessageItem(null, instancePartner.getUserId(), instancePartner.getInstanceId(), encryptedBase64Message, new Date(), Message.Direction.INCOMING, serializer.toJson(metaInformation), data.getGroupId()));
            }
        }

        for (Instance instanceSelf : data.getInstancesSelf()) {
            // The current app instance is skipped; it gets the message through the local history
            // record written after a successful send.
            if (instanceSelf.getInstanceId().equals(AppInstanceUtility.getAppInstanceId())) {
                logger.info("Ignore instance: " + instanceSelf.getInstanceId());
                continue;
            }
            byte[] encryptedByPublicKeySelf = encryptMessage(instanceSelf.getPublicKeyEncrypt(), message, instanceSelf.getAesMode());
            // Own copies are built only when there is at least one partner. For a group message
            // partnerUserId is null, so own copies carry no partner user.
            if (data.getPartners().size() > 0) {
                EncryptionBySecurityKeyContainer encryptedBySecurityKeyContainerSelf = encryptBySecurityKey((isGroupMessage ? groupId : partnerUserId), encryptedByPublicKeySelf, instanceSelf.getAesMode());
                if (encryptedBySecurityKeyContainerSelf.encryptedMessage == null) {
                    showNotification(R.string.detail_error_encrypt_message);
                    setUploadState(SendingState.IDLE);
                    return;
                }
                String encryptedBase64MessageSelf = Base64.encodeToString(encryptedBySecurityKeyContainerSelf.encryptedMessage, Base64.NO_WRAP);

                metaInformation.setEncryptedBySecurityKey(encryptedBySecurityKeyContainerSelf.isEncryptedBySecurityKey);
                metaInformation.setAesMode(instanceSelf.getAesMode());
                sendMessageItems.add(new SendMessageItem(instanceSelf.getInstanceId(), partnerUserId, null, encryptedBase64MessageSelf, new Date(), Message.Direction.OUTGOING, serializer.toJson(metaInformation), data.getGroupId()));
            }
        }

        // Receiver instance ids for the MessageInstance rows that encryptForHistory writes; own
        // instances are not included.
        List<UUID> receiverInstanceIds = new ArrayList<>();
        for (PartnerMessageModel partner : data.getPartners()) {
            for (Instance instance : partner.getInstancesPartner()) {
                receiverInstanceIds.add(instance.getInstanceId());
            }
        }

        // File messages show no body text in the pending bubble, while text messages show the
        // plain text.
        final String messageTemp = (valueType == Message.ValueType.FILE) ? null : message;
        final String plainMessage = message;
        final UUID messageId = UUID.randomUUID();

        final MetaInformationModel metaInformationModelDb = metaInformationModel;
        // The security-key flag stored with the history entry comes from the first item's meta
        // JSON. With no items, it falls back to the meta object's current value.
        metaInformationModelDb.setEncryptedBySecurityKey((sendMessageItems.size() > 0) ? serializer.fromJson(sendMessageItems.get(0).getMetaInformation(), MetaInformation.class).isEncryptedBySecurityKey() : metaInformation.isEncryptedBySecurityKey());

        // The pending bubble is added under messageId, so the result callbacks can find it through
        // adapter.getModel and update its state.
        appendMessageTemp(messageId, messageTemp, Message.Type.NORMAL, null, valueType, metaInformationModel);

        // Files go through UploadTask, one request per item with progress updates. Text goes as a
        // single SendMessageTask request carrying all items.
        if (valueType == Message.ValueType.FILE) {
            setUploadState(SendingState.UPLOADING);

            uploadTask = new UploadTask(getView(), serializer, messageId, sendMessageItems);
            uploadTask.startParallel(new Void[0], new BaseAsyncCallback<SendMessageResult>() {

                @Override
                public void onResult(SendMessageResult result, Exception e) {
                    MessageModel messageModel = adapter.getModel(messageId);
                    // If the bubble is gone, for example because the list was rebuilt without it,
                    // nothing is recorded and the state just resets.
                    if (messageModel == null) {
                        logger.error("[onResult] Message to be updated doesn't exist anymore. Do nothing.");
                        adapter.notifyDataSetChanged();
                        setUploadState(SendingState.IDLE);
                        return;
                    }

                    if (e != null) {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(String.format(getString(R.string.detail_error_file_not_updated_template), Constant.STATUS_NOK));
                    } else if (result.getStatus() == Constant.STATUS_OK) {
                        // On success the message is stored locally, with no body for a file, and
                        // the bubble takes the server timestamp and the SENT state.
                        encryptForHistory(messageId, keyManager.getKeyEncryptPublic(), null, Message.Type.NORMAL, groupId, isGroupMessage ? null : partnerUserId, receiverInstanceIds, result.getTimestampStored(), Message.State.SENT, valueType, serializer.toJson(metaInformationModelDb));
                        messageModel.setTimestamp(result.getTimestampStored());
                        messageModel.setState(Message.State.SENT);
                        adapter.notifyDataSetChanged();
                    } else if (result.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                        messageModel.setState(Message.State.ERROR);
                        showUpdateRequiredDialog();
                    } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(R.string.too_many_requests);
                    } else {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(String.format(getString(R.string.detail_error_file_not_updated_template), result.getStatus()));
                    }

                    adapter.notifyDataSetChanged();
                    // Every outcome ends in IDLE, which also releases uploadTask and the selected
                    // file.
                    setUploadState(SendingState.IDLE);
                }
            });
        } else {
            SendMessageData sendMessageData = new SendMessageData(messageId, sendMessageItems);
            SendMessageTask sendMessageTask = new SendMessageTask(remote);
            sendMessageTask.start(new SendMessageData[]{sendMessageData}, new BaseAsyncCallback<SendMessageResult>() {
                @Override
                public void onResult(SendMessageResult result, Exception e) {
                    MessageModel messageModel = adapter.getModel(messageId);
                    if (messageModel == null) {
                        logger.error("[onResult] Message to be updated doesn't exist anymore. Do nothing.");
                        adapter.notifyDataSetChanged();
                        setUploadState(SendingState.IDLE);
                        return;
                    }

                    if (e != null) {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(String.format(getString(R.string.detail_error_message_not_sent_template), Constant.STATUS_NOK));
                    } else if (result.getStatus() == Constant.STATUS_OK) {
                        // The plain text is passed so that encryptForHistory can re-encrypt it
                        // with the device's own public key.
                        encryptForHistory(messageId, keyManager.getKeyEncryptPublic(), plainMessage, Message.Type.NORMAL, groupId, isGroupMessage ? null : partnerUserId, receiverInstanceIds, result.getTimestampStored(), Message.State.SENT, valueType, serializer.toJson(metaInformationModelDb));
                        messageModel.setTimestamp(result.getTimestampStored());
                        messageModel.setState(Message.State.SENT);
                        // The input box is cleared only on success, so a text that failed to send
                        // stays available to resend.
                        etMessage.setText("");
                    } else if (result.getStatus() == Constant.STATUS_UPDATE_REQUIRED) {
                        messageModel.setState(Message.State.ERROR);
                        showUpdateRequiredDialog();
                    } else if (result.getStatus() == Constant.STATUS_TOO_MANY_REQUESTS) {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(R.string.too_many_requests);
                    } else {
                        messageModel.setState(Message.State.ERROR);
                        showNotification(String.format(getString(R.string.detail_error_message_not_sent_template), result.getStatus()));
                    }

                    adapter.notifyDataSetChanged();
                    setUploadState(SendingState.IDLE);
                }
            });
        }
    }

    /**
     * getParentFragmentManager throws when the fragment is no longer attached; that error is
     * logged instead of propagating.
     */
    private void showUpdateRequiredDialog() {
        try {
            final FragmentManager fragmentManager = getParentFragmentManager();
            DialogUpdateRequired dialogUpdateRequired = new DialogUpdateRequired();
            dialogUpdateRequired.show(fragmentManager, "dialogUpdateRequired");
        } catch (Exception e) {
            logger.error(e, "[showUpdateRequiredDialog] Could not show dialog");
        }
    }

    /**
     * Writes the sent message to the local database as OUTGOING. TEXT and CALL bodies are
     * encrypted with the given public key using AES_GCM before storing; other value types store
     * the body as given, which is null for files. Then one MessageInstance row per receiver
     * instance is saved with state UNKNOWN.
     */
    private void encryptForHistory(UUID messageId, PublicKey publicKey, String message, Message.Type messageType, UUID groupId, UUID partnerUserId, List<UUID> instanceIds, Date timestamp, Message.State state, Message.ValueType valueType, String metaInformation) {
        String encryptedHistoryMessage = message;
        if ((valueType == Message.ValueType.TEXT || valueType == Message.ValueType.CALL)) {
            try {
                encryptedHistoryMessage = Base64.encodeToString(encryption.encryptMessage(publicKey, message, AesMode.AES_GCM), Base64.NO_WRAP);
            } catch (ApplicationException e) {
                logger.error(e, "[encryptForHistory] Could not encrypt message");
            }
        }

        logger.info("[encryptForHistory] Type: '" + messageType + "' Is group message: '" + (groupId != null) + "'.");

        final Message dbMessage = new Message(-1L, messageId, encryptedHistoryMessage, groupId, partnerUserId, null, timestamp, messageType, Message.Direction.OUTGOING, state, valueType, metaInformation, false);
        databaseManager.saveOrUpdate(dbMessage);
        for (UUID instanceId : instanceIds) {
            MessageInstance messageInstance = new MessageInstance(-1L, dbMessage.getMessageId(), instanceId, MessageInstance.State.UNKNOWN);
            databaseManager.saveOrUpdate(messageInstance);
        }
    }

    /**
     * Adds an OUTGOING bubble in the SENDING state with no timestamp; the callbacks in sendMessage
     * later set the timestamp and the final state.
     */
    private void appendMessageTemp(UUID messageId, String detail, Message.Type messageType, Date timestamp, Message.ValueType valueType, MetaInformationModel metaInformation) {
        adapter.add(new MessageModel(messageId, detail, messageType, Message.Direction.OUTGOING, timestamp, Message.State.SENDING, valueType, metaInformation, false, getContactType()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Load messages for current user/group.
     *
     * @return list of MessageModel
     */
    private List<MessageModel> getMessages() {
        // Returns an empty list when no contact id is known.
        List<MessageModel> models = new ArrayList<>();

        final UUID contactId = getContactId();
        if (contactId == null) {
            return models;
        }

        ContactType contactType = getContactType();
        if (contactType == ContactType.USER) {
            User user = databaseManager.getByUserId(contactId);
            if (user != null) {
                // Opening the chat resets the unread count to zero and saves it.
                user.setUnreadMessageCount(0);
                databaseManager.saveOrUpdate(user);
            }
            // At most MAX_MESSAGES messages are loaded.
            List<Message> messages = databaseManager.getMessagesByUserId(contactId, Constant.MAX_MESSAGES);
            for (Message message : messages) {
                models.add(MessageMapper.map(message, contactType, serializer));
            }
        } else if (contactType == ContactType.GROUP) {
            Group group = databaseManager.getByGroupId(contactId);
            if (group != null) {
                group.setUnreadMessageCount(0);
                databaseManager.saveOrUpdate(group);
            }
            List<Message> messages = databaseManager.getMessagesByGroupId(contactId, Constant.MAX_MESSAGES);
            for (Message message : messages) {
                models.add(MessageMapper.map(message, contactType, serializer));
            }
        }

        // Sorted with ChatDetailModelComparator, so the displayed order does not depend on the
        // order in which the query returned rows.
        Collections.sort(models, new ChatDetailModelComparator());

        return models;
    }

    /**
     * Applies the UI for a sending state. Only IDLE resets everything; every other state changes
     * just the controls it names. For example, ENCRYPTING after GATHERING keeps the progress text
     * visible, while ENCRYPTING for a text message leaves it hidden and only updates its text.
     */
    private void setUploadState(SendingState state) {
        if (state == SendingState.IDLE) {
            // Clearing uploadTask and selectedFile here ends a send cycle, so later button taps
            // find no active upload and no file.
            uploadTask = null;
            selectedFile = null;
            btnSend.setEnabled(true);
            btnUploadFile.setVisibility(View.VISIBLE);
            tvUploadProgress.setVisibility(View.GONE);
            btnUploadStop.setVisibility(View.GONE);
            btnUploadStart.setVisibility(View.GONE);
            hideProgress();
        }

        if (state == SendingState.SELECTED) {
            btnUploadFile.setVisibility(View.GONE);
            btnUploadStop.setVisibility(View.VISIBLE);
            btnUploadStart.setVisibility(View.VISIBLE);
        }

        if (state == SendingState.GATHERING) {
            btnUploadFile.setVisibility(View.GONE);
            tvUploadProgress.setVisibility(View.VISIBLE);
            tvUploadProgress.setText(R.string.detail_upload_status_loading);
            btnUploadStop.setVisibility(View.GONE);
            btnUploadStart.setVisibility(View.GONE);
        }

        if (state == SendingState.ENCRYPTING) {
            btnSend.setEnabled(false);
            tvUploadProgress.setText(R.string.detail_upload_status_encrypting);
            showProgress();
        }

        // UPLOADING brings back the stop button so that a running upload can be cancelled, and
        // shows 0.0 percent until the first progress update.
        if (state == SendingState.UPLOADING) {
            btnUploadStop.setVisibility(View.VISIBLE);
            tvUploadProgress.setText(String.format(getString(R.string.detail_upload_status_progress_template), 0.0));
        }
    }

    /**
     * Uploads each prepared item in its own request, in order, through one FileUploader, and turns
     * the uploader's byte counts into a percentage in tvUploadProgress. The view is held through a
     * weak reference, so a running upload does not keep a destroyed view alive.
     */
    private static class UploadTask extends BaseAsyncTask<Void, SendMessageResult> implements Observer {

        private FileUploader fileUploader;
        private WeakReference<View> viewWeak;
        private Gson serializer;
        private UUID messageId;
        private List<SendMessageItem> sendMessageItems;
        /**
         * Bytes sent so far, summed over all requests and not reset between items.
         */
        private int uploadedBytes = 0;

        UploadTask(View view, Gson serializer, UUID messageId, List<SendMessageItem> sendMessageItems) {
            // The task observes its own uploader, so each HttpProgress the uploader reports
            // reaches update.
            fileUploader = new FileUploader("upload.example", "/web_copiosus/action/upload", Constant.SERVER_UPLOAD_PORT, serializer);

            viewWeak = new WeakReference<>(view);
            this.serializer = serializer;
            this.messageId = messageId;
            this.sendMessageItems = sendMessageItems;
            fileUploader.addObserver(this);
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            Progress progress = (Progress) values[0];

            View view = viewWeak.get();
            if (view != null) {
                TextView tvUploadProgress = view.findViewById(R.id.tvUploadProgress);
                // The per-request percentage is divided by the number of items. Example: for 2
                // items of 1000 bytes each, finishing the first gives 1000/1000*100 = 100, shown
                // as 50. Halfway through the second, uploadedBytes is 1500, which gives 150, shown
                // as 75.
                float percent = (progress.getPercent() / sendMessageItems.size());
                tvUploadProgress.setText(String.format(view.getContext().getString(R.string.detail_upload_status_progress_template), percent));
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            // Each report's transmitted count is added as an increment. Nothing is published while
            // the content length is unknown, that is, zero or less.
            HttpProgress httpProgress = (HttpProgress) arg;

            uploadedBytes += httpProgress.getBytesTransmitted();

            if (httpProgress.getContentLength() > 0) {
                float percent = (uploadedBytes / (float) httpProgress.getContentLength()) * 100.0f;

                publishProgress(new Progress(Progress.Type.UPLOADING, percent));
            }
        }

        @Override
        protected Result<SendMessageResult> doAsync(Void[] params) throws Exception {
            SendMessageResult sendMessageResult = null;

            try {
                for (SendMessageItem sendMessageItem : sendMessageItems) {
                    // Send message item by message item.
                    List<SendMessageItem> sendMessageItemsSingle = new ArrayList<>();
                    sendMessageItemsSingle.add(sendMessageItem);

                    fileUploader.init();
                    fileUploader.addField(new FileUploadParameter("messageId", messageId.toString()));
                    fileUploader.addField(new FileUploadParameter("messages", serializer.toJson(sendMessageItemsSingle)));
                    sendMessageResult = fileUploader.upload();

                    if (sendMessageResult.getStatus() != Constant.STATUS_OK) {
                        break;
                    }
                }
            } catch (OutOfMemoryError outOfMemoryError) {
                logger.error("[doAsync] Not enough memory. Return error.");
                return new Result<>(new SendMessageResult(Constant.STATUS_OUT_OF_MEMORY));
            }

            return new Result<>(sendMessageResult);
        }

        /**
         * Runs FileUploader.cancel on a separate parallel task, keeping it off the calling thread,
         * which for the stop button is the UI thread.
         */
        public void cancel() {
            new UploadTask.CancelTask(fileUploader).startParallel(null, null);
        }

        private static class CancelTask extends BaseAsyncTask<Void, Void> {

            private final FileUploader fileUploader;

            public CancelTask(FileUploader fileUploader) {
                this.fileUploader = fileUploader;
            }

            @Override
            protected Result<Void> doAsync(Void[] params) throws Exception {
                fileUploader.cancel();
                return new Result<>((Void) null);
            }
        }
    }

    /**
     * Result of encryptBySecurityKey: the bytes to send, where null means failure, and whether the
     * security-key layer was applied.
     */
    private static class EncryptionBySecurityKeyContainer {
        private boolean isEncryptedBySecurityKey;
        private byte[] encryptedMessage;

        EncryptionBySecurityKeyContainer(boolean isEncryptedBySecurityKey, byte[] encryptedMessage) {
            this.isEncryptedBySecurityKey = isEncryptedBySecurityKey;
            this.encryptedMessage = encryptedMessage;
        }
    }

    /**
     * Starts an outgoing call to the contact. It refuses while CallService runs in the foreground,
     * before an app instance id exists, or when the contact has no security key. Otherwise it
     * pings the TURN server, asks the backend through CallTask, and on OK opens
     * OutgoingCallActivity with the partner id.
     */
    private void call(final MenuItem item) {
        boolean isServiceRunningInForeground = ServiceUtility.isServiceRunningInForeground(requireContext(), CallService.class);
        if (isServiceRunningInForeground) {
            showNotification(R.string.detail_error_call_already_ongoing_call);
            item.setEnabled(true);
            return;
        }

        final UUID appInstanceId = AppInstanceUtility.getAppInstanceId();
        if (appInstanceId == null) {
            logger.info("[onCreateView] No app instance id available yet. Do nothing.");
            item.setEnabled(true);
            return;
        }

        final User user = databaseManager.getByUserId(getContactId());
        if (user.getSecurityKey() == null) {
            showNotification(R.string.detail_error_call_missing_security_key);
            item.setEnabled(true);
            return;
        }

        final Activity activity = getActivity();
        final TurnRequest turnRequest = new TurnRequest(TurnRequest.Type.Ping, appInstanceId, null);
        // The callback receives the TURN status; its UI work is posted with runOnUiThread so that
        // it runs on the main thread.
        final TurnDatagramDestContainer turnDatagramDestContainer = new TurnDatagramDestContainer(turnRequest, turnStatus -> {
            if (turnStatus == Constant.TURN_STATUS_OK) {
                final UUID partnerUserId = getContactId();
                final CallData callData = new CallData(partnerUserId);
                CallTask callTask = new CallTask(remote);
                callTask.start(new CallData[]{callData}, new BaseAsyncCallback<CallResult>() {
                    @Override
                    public void onResult(CallResult result, Exception e) {
                        if (activity != null) {
                            if (e != null) {
                                activity.runOnUiThread(() -> {
                                    item.setEnabled(true);
                                    showNotification(String.format(getString(R.string.detail_error_call_template), Constant.STATUS_NOK));
                                });
                                return;
                            }
                            if (result.getStatus() == Constant.STATUS_OK && partnerUserId != null) {
                                logger.info("[call] Calling user " + partnerUserId);
                                Intent intent = new Intent(activity, OutgoingCallActivity.class);

                                Bundle bundleOutgoingCall = new Bundle();
                                // The partner's user id is passed to the call screen under
                                // KEY_DST_USER_ID.
                                bundleOutgoingCall.putString("KEY_DST_USER_ID", partnerUserId.toString());

                                intent.putExtras(bundleOutgoingCall);
                                activity.startActivity(intent);
                            } else {
                                activity.runOnUiThread(() -> showNotification(String.format(getString(R.string.detail_error_call_template), result.getStatus())));
                            }

                            // The menu item is re-enabled after both the OK and the non-OK call
                            // result.
                            activity.runOnUiThread(() -> {
                                item.setEnabled(true);
                            });
                        }
                    }
                });
            } else {
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        item.setEnabled(true);
                        showNotification(R.string.incoming_call_turn_server_error);
                    });
                }
            }
        });

        TurnClient turnClient = CopiosusApplication.getTurnClient();
        if (turnClient != null) {
            // setSocket runs before sendControl sends the ping whose reply triggers the callback
            // above.
            turnClient.setSocket();
            turnClient.sendControl(turnDatagramDestContainer);
        }
    }

    /**
     * Opens the member list for the current group, passing its id under KEY_GROUP_ID.
     */
    private void showGroupUsers() {
        UUID groupId = getContactId();
        if (groupId != null) {
            Intent intent = new Intent(getActivity(), GroupUsersListActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("KEY_GROUP_ID", groupId.toString());
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }

    private void addUserToGroup() {
        // Show input dialog.
        DialogAddUserToGroup dialogAddUserToGroup = new DialogAddUserToGroup();
        // Shows a non-cancelable dialog for entering a user name; nothing is shown when no
        // fragment manager is available.
        dialogAddUserToGroup.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            dialogAddUserToGroup.show(fragmentManager, "dialogAddUserToGroup");
        }
    }

    /**
     * Asks the backend to add the named user to the current group. On OK, the returned group is
     * saved locally, and a success message is shown if the fragment is still attached.
     */
    public void addUserToGroup(String userName) {
        final AddUserToGroupData addUserToGroupData = new AddUserToGroupData(getContactId(), userName);

        AddUserToGroupTask addUserToGroupTask = new AddUserToGroupTask(remote);
        addUserToGroupTask.start(new AddUserToGroupData[]{addUserToGroupData}, new BaseAsyncCallback<AddUserToGroupResult>() {
            @Override
            public void onResult(AddUserToGroupResult result, Exception e) {
                if (e != null) {
                    showNotification(getString(R.string.group_add_user_to_group_error));
                } else if (result.getStatus() == Constant.STATUS_OK) {
                    UserDataUtility.saveOrUpdateGroup(result.getGroup(), databaseManager);
                    if (getActivity() != null) {
                        showNotification(getString(R.string.group_add_user_to_group_success_template, userName), Notification.Type.SUCCESS);
                    }
                } else {
                    showNotification(getString(R.string.group_add_user_to_group_error));
                }
            }
        });
    }

    /**
     * Shows a non-cancelable leave confirmation with the group id under KEY_ITEM.
     * getParentFragmentManager throws IllegalStateException when the fragment is not attached;
     * that case is logged.
     */
    private void leaveGroup() {
        final DialogLeaveGroup dialogLeaveGroup = new DialogLeaveGroup();
        dialogLeaveGroup.setCancelable(false);

        Bundle bundle = new Bundle();
        final UUID groupId = getContactId();
        if (groupId != null) {
            bundle.putString("KEY_ITEM", groupId.toString());
            try {
                FragmentManager fragmentManager = getParentFragmentManager();
                dialogLeaveGroup.setArguments(bundle);
                dialogLeaveGroup.show(fragmentManager, "dialogLeaveGroup");
            } catch (IllegalStateException e) {
                logger.error("[leaveGroup] Can't open dialog.");
            }
        }
    }

    /**
     * Sends the leave request. On OK, and only while still attached to an activity, the group and
     * its messages are removed from the local database and the screen is closed through
     * onBackPressed.
     */
    public void leaveGroup(UUID groupId) {
        final LeaveGroupData leaveGroupData = new LeaveGroupData(getContactId());

        LeaveGroupTask leaveGroupTask = new LeaveGroupTask(remote);
        leaveGroupTask.start(new LeaveGroupData[]{leaveGroupData}, new BaseAsyncCallback<StatusResult>() {
            @Override
            public void onResult(StatusResult result, Exception e) {
                if (e != null) {
                    showNotification(getString(R.string.group_leave_error));
                } else if (result.getStatus() == Constant.STATUS_OK) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        databaseManager.removeByGroupId(groupId);
                        databaseManager.removeMessagesByGroupId(groupId);
                        activity.onBackPressed();
                    }
                } else {
                    showNotification(getString(R.string.group_leave_error));
                }
            }
        });
    }
}
