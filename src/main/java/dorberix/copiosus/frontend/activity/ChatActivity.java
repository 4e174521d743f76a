/*
 * Hosts the chat screen: a root layout that shows a ChatOverviewFragment at creation, optionally
 * carrying an image shared into the app, plus a menu for refresh, camera and settings. Each time
 * the activity starts, refresh runs a chain of four remote tasks in strict order (users, groups,
 * messages, pending SCA), and each task is started only from the previous one's success callback.
 * The state field, guarded by a lock shared by all instances, keeps a second refresh from starting
 * while one is running, and every end of the chain returns it to IDLE. Only a fully successful
 * chain reaches the final step, which asks the visible fragment to redraw.
 */
package dorberix.copiosus.frontend.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.R;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.GroupUserMapping;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.task.logic.GetGroupDataLogic;
import dorberix.copiosus.backend.task.logic.GetMessagesDataLogic;
import dorberix.copiosus.backend.task.logic.GetPendingScaLogic;
import dorberix.copiosus.backend.task.logic.GetUserDataLogic;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.common.utility.Constant;
import dorberix.copiosus.common.utility.MessageUtility;
import dorberix.copiosus.frontend.dialog.DialogUpdateRequired;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;

public class ChatActivity extends BaseActivity {
    /**
     * Tracks whether a refresh chain is running: refresh accepts a new request only in IDLE, and
     * every exit of the chain sets IDLE again.
     */
    private enum State {
        IDLE,
        PROCESSING
    }

    private static ILogger logger = LogManager.getLogger();
    /**
     * Static, so one lock serves every ChatActivity instance for the check-and-set of state in
     * refresh.
     */
    private static final Object syncObject = new Object();

    @Inject
    protected IRemote remote;
    @Inject
    protected IKeyManager keyManager;
    @Inject
    protected IMessageManager messageManager;

    /**
     * Starts as IDLE, set in the constructor. It is switched to PROCESSING only inside the
     * synchronized block of refresh and set back by resetState.
     */
    private ChatActivity.State state;

    public ChatActivity() {
        state = State.IDLE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        logger.info("[onCreate] Action: " + action + "/" + type);

        boolean shared = false;
        // A share arrives as ACTION_SEND with a MIME type, and the image URI comes from
        // EXTRA_STREAM. A share without a stream URI falls through to the plain overview below.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

            if (imageUri != null) {
                shared = true;
                ChatOverviewFragment chatOverviewFragment = ChatOverviewFragment.createInstance(imageUri);
                showFragment(savedInstanceState, chatOverviewFragment, "ChatOverviewFragment");
            }
        }

        // Every launch shows exactly one overview fragment: with the shared URI when one was
        // found, otherwise with null.
        if (!shared) {
            ChatOverviewFragment chatOverviewFragment = ChatOverviewFragment.createInstance(null);
            showFragment(savedInstanceState, chatOverviewFragment, "ChatOverviewFragment");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu in the field inherited from BaseActivity before inflating the dark chat
        // menu; returning true makes the menu visible.
        this.menu = menu;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_chat_dark, menu);
        return true;
    }

    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int itemId = item.getItemId();
        if (itemId == R.id.menuItemRefresh) {
            refresh();
        }
        else if (itemId == R.id.menuItemVideo) {
            showVideo();
        }
        else if (itemId == R.id.menuItemSettings) {
            showSettings();
        }
        else {
            // Items not handled here return false so the framework continues its normal handling;
            // the superclass is not consulted.
            result = false;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        logger.info("BackStack count: " + count);
        // With no fragment transactions on the back stack, back sends the user to the home screen
        // instead of closing this activity, so the activity stays in its task. Otherwise only the
        // top fragment transaction is undone.
        if (count == 0) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        logger.info("[onStart]");
        // Runs on every start, including a return from another activity. The IDLE check in refresh
        // turns overlapping calls into a logged no-op.
        refresh();
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Helpers
    ////////////////////////////////////////////////////////////////////////////////

    private void refresh() {
        logger.info("[refresh]");

        // The test and the switch to PROCESSING happen under one lock, so two calls cannot both
        // see IDLE and start two chains.
        synchronized (syncObject) {
            if (state != State.IDLE) {
                logger.warn("[refresh] Already processing.");
                return;
            }

            state = State.PROCESSING;
        }

        // From here on, every path through the callbacks must call both stopSpinner and
        // resetState. Otherwise the spinner stays up and all later refreshes are refused as
        // already processing.
        startSpinner();

        // Step 1 of 4. Each failure branch ends the chain with a message chosen by cause: an
        // exception or an unexpected status shows no_internet, STATUS_UPDATE_REQUIRED opens the
        // update dialog, and STATUS_TOO_MANY_REQUESTS shows the rate-limit text. Only STATUS_OK
        // starts step 2.
        new GetUserDataLogic(remote, databaseManager) {
            @Override
            public void onFinished(int status, List<String> newJoinedUsers, List<String> newLeftUsers, Exception exception) {
                if (exception != null) {
                    stopSpinner();
                    resetState();
                    showNotification(R.string.no_internet);
                }
                else if (status == Constant.STATUS_UPDATE_REQUIRED) {
                    // Application needs to be updated.
                    stopSpinner();
                    resetState();
                    showUpdateRequiredDialog();
                }
                else if (status == Constant.STATUS_TOO_MANY_REQUESTS) {
                    stopSpinner();
                    resetState();
                    showNotification(R.string.too_many_requests);
                }
                else if (status != Constant.STATUS_OK) {
                    stopSpinner();
                    resetState();
                    showNotification(R.string.no_internet);
                }
                else {
                    // Step 2, started only after users were loaded. It uses the same branch order
                    // as step 1, except that an unexpected status shows groups_get_error. For
                    // example, STATUS_TOO_MANY_REQUESTS here skips the message and SCA steps and
                    // never calls refreshUI.
                    new GetGroupDataLogic(remote, databaseManager) {
                        @Override
                        public void onFinished(int status, List<String> groupsAdded, List<String> groupsRemoved, Exception exception) {
                            if (exception != null) {
                                stopSpinner();
                                resetState();
                                showNotification(R.string.no_internet);
                            }
                            else if (status == Constant.STATUS_UPDATE_REQUIRED) {
                                // Application needs to be updated.
                                stopSpinner();
                                resetState();
                                showUpdateRequiredDialog();
                            }
                            else if (status == Constant.STATUS_TOO_MANY_REQUESTS) {
                                stopSpinner();
                                resetState();
                                showNotification(R.string.too_many_requests);
                            }
                            else if (status != Constant.STATUS_OK) {
                                stopSpinner();
                                resetState();
                                showNotification(R.string.groups_get_error);
                            }
                            else {
                                // The lower time bound for fetched messages is read from the
                                // application context just before the task is created, then passed
                                // as the execute argument.
                                Date timestampFrom = MessageUtility.getTimestampFrom(CopiosusApplication.getAppContext());
                                // Step 3. Both an exception and an unexpected status show
                                // chat_refresh_messages_error; the per-group counts delivered on
                                // success are not used here.
                                new GetMessagesDataLogic(remote, databaseManager, CopiosusApplication.getAppContext(), messageManager) {
                                    @Override
                                    public void onFinished(int status, Map<UUID, Integer> lastMessageCountPerGroup, Exception exception) {
                                        if (exception != null) {
                                            stopSpinner();
                                            resetState();
                                            showNotification(R.string.chat_refresh_messages_error);
                                        }
                                        else if (status == Constant.STATUS_UPDATE_REQUIRED) {
                                            stopSpinner();
                                            resetState();
                                            showUpdateRequiredDialog();
                                        }
                                        else if (status == Constant.STATUS_TOO_MANY_REQUESTS) {
                                            stopSpinner();
                                            resetState();
                                            showNotification(R.string.too_many_requests);
                                        }
                                        else if (status != Constant.STATUS_OK) {
                                            stopSpinner();
                                            resetState();
                                            showNotification(R.string.chat_refresh_messages_error);
                                        }
                                        else {
                                            // Step 4, reached only when users, groups and messages
                                            // all returned STATUS_OK.
                                            new GetPendingScaLogic(remote) {
                                                @Override
                                                public void onFinished(int status, UUID instanceId, String hostname, String IP, Exception exception) {
                                                    // Final step: spinner, state and UI are reset
                                                    // whatever the outcome, so a failure here is silent.
                                                    // sendSca runs only on status 0 with a token.
                                                    stopSpinner();
                                                    resetState();
                                                    // The only place refreshUI runs, so fragments are
                                                    // redrawn only after the whole chain got past step
                                                    // 3.
                                                    refreshUI();

                                                    if (status == Constant.STATUS_OK && instanceId != null) {
                                                        CopiosusFirebaseMessagingService.sendSca(instanceId, hostname, IP);
                                                    }
                                                }
                                            }.execute();
                                        }
                                    }
                                }.execute(timestampFrom);
                            }
                        }
                    }.execute();
                }
            }
        }.execute();
    }

    /**
     * Logs the local database contents under one header per table: groups, group-user mappings,
     * users with their space-separated group ids and connected flag, and instances with their
     * hostname.
     */
    private void dump() {
        logger.info("--- Groups: GroupId, GroupName ---");
        for (Group group : databaseManager.getGroups()) {
            logger.info(String.format("%s %s", group.getGroupId(), group.getGroupName()));
        }

        logger.info("--- Group user mappings: GroupId, UserId ---");
        for (GroupUserMapping groupUserMapping : databaseManager.getGroupUserMappings()) {
            logger.info(String.format("%s %s", groupUserMapping.getGroupId(), groupUserMapping.getUserId()));
        }

        logger.info("--- Users: UserId, UserName, GroupIds, IsConnected ---");
        for (User user : databaseManager.getUsers()) {
            List<UUID> groupIds = user.getGroupIds();
            StringBuilder sb = new StringBuilder();
            for (UUID groupId : groupIds) {
                sb.append(groupId.toString()).append(" ");
            }

            logger.info(String.format("%s %s %s %s", user.getUserId(), user.getUserName(), sb.toString(), user.isConnected()));
        }

        logger.info("--- Instances: InstanceId, InstanceName, UserId ---");
        for (Instance instance : databaseManager.getInstances()) {
            logger.info(String.format("%s %s %s", instance.getInstanceId(), instance.getHostname(), instance.getUserId()));
        }
    }

    private void showVideo() {
        Intent intent = new Intent(ChatActivity.this, CameraActivity.class);
        startActivity(intent);
    }

    private void showSettings() {
        Intent intent = new Intent(ChatActivity.this, SettingsActivity.class);
        startActivity(intent);
    }

    private void refreshUI() {
        // Looks at whichever fragment currently occupies R.id.flRoot; an empty container or a
        // fragment of another type gets no update.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flRoot);
        if (currentFragment != null) {
            if (currentFragment instanceof ChatOverviewFragment) {
                ChatOverviewFragment fragment = (ChatOverviewFragment) currentFragment;
                fragment.updateOverviewItems();
            }
            else if (currentFragment instanceof ChatDetailFragment) {
                ChatDetailFragment fragment = (ChatDetailFragment) currentFragment;
                fragment.updateDetailItems();
            }
        }
    }

    /**
     * Called from each terminal branch of the refresh chain; after it runs, the next refresh call
     * is accepted again.
     */
    private void resetState() {
        state = State.IDLE;
    }

    private void showUpdateRequiredDialog() {
        // Any exception while showing the dialog is logged and swallowed, so a failure to show it
        // does not escape the task callback.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogUpdateRequired dialogUpdateRequired = new DialogUpdateRequired();
            dialogUpdateRequired.show(fragmentManager, "dialogUpdateRequired");
        }
        catch (Exception e) {
            logger.error(e, "[showUpdateRequiredDialog] Could not show dialog");
        }
    }
}
