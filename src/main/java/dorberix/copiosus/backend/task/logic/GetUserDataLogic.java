/*
 * Syncs the local user table with the server's user list and reports what changed through the
 * abstract onFinished callback. execute starts a GetUsersTask, and the task's callback does all
 * the work: it checks for an error or a bad status, upserts every server user through
 * UserDataUtility, then deactivates local users the server no longer returns. Subclasses supply
 * onFinished, which is reached exactly once per normal run: with both lists on success, or with
 * null lists and an exception on failure. The callback thread is whatever GetUsersTask uses, so
 * execute returns before any database change.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.ArrayList;
import java.util.List;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetUsersResult;
import dorberix.copiosus.backend.model.UserData;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetUsersTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

public abstract class GetUserDataLogic {
    private static final ILogger logger = LogManager.getLogger();
    private IRemote remote;
    private IDatabaseManager databaseManager;

    public GetUserDataLogic(IRemote remote, IDatabaseManager databaseManager) {
        this.remote = remote;
        this.databaseManager = databaseManager;
    }

    /**
     * On success status is the server's OK status, both lists are non-null (possibly empty) and ex
     * is null; on every failure path both lists are null and ex is set.
     */
    abstract public void onFinished(int status, List<String> userNamesAdded, List<String> userNamesDeactivated, Exception ex);

    public void execute() {
        logger.info("[execute]");

        // The task gets a single empty BaseData as its request; the outcome arrives only through
        // onResult.
        new GetUsersTask(remote).start(new BaseData[]{new BaseData()}, new BaseAsyncCallback<GetUsersResult>() {
            @Override
            public void onResult(GetUsersResult result, Exception e) {
                // Marks that the success handler was reached, so an exception thrown from inside
                // onFinished on success does not lead to a second onFinished call from the catch
                // below.
                boolean finished = false;
                try {
                    if (e != null) {
                        logger.error("[onMessageReceived] Could not load users from app server.");
                        onFinished(Constant.STATUS_NOK, null, null, e);
                    } else {
                        // A null result is reported as STATUS_NOK, while a non-OK result forwards
                        // the server's own status code to onFinished.
                        if (result == null || result.getStatus() != Constant.STATUS_OK) {
                            logger.error("[onMessageReceived] Result status is not valid.");
                            onFinished(result == null ? Constant.STATUS_NOK : result.getStatus(), null, null, new Exception("[onMessageReceived] Result status is not valid."));
                        } else {
                            var userNamesAdded = new ArrayList<String>();
                            var userNamesDeactivated = new ArrayList<String>();

                            // Saving runs before the deactivation scan; saveOrUpdateUser returns
                            // true only for users not yet in the database, so updated users are
                            // not listed as added.
                            for (UserData userData : result.getUsers()) {
                                if (UserDataUtility.saveOrUpdateUser(userData, databaseManager)) {
                                    userNamesAdded.add(userData.getUserName());
                                }
                            }

                            // Example: the server returns A and B, and the database holds active
                            // A, B and C; A and B are updated, C is set inactive, saved and listed
                            // as deactivated.
                            List<User> users = databaseManager.getUsers();
                            for (User user : users) {
                                // check if database user is on server
                                boolean userExistsOnServer = false;
                                for (UserData userData : result.getUsers()) {
                                    if (user.getUserId().equals(userData.getId())) {
                                        userExistsOnServer = true;
                                        break;
                                    }
                                }

                                if (!userExistsOnServer) {
                                    // user must be deactivated if user was active before
                                    if (user.isActive()) {
                                        logger.info(String.format("[onMessageReceived] Deactivate user '%s' in database.", user.getUserName()));
                                        user.setActive(false);
                                        databaseManager.saveOrUpdate(user);
                                        userNamesDeactivated.add(user.getUserName());
                                    }
                                }
                            }

                            logger.info("[execute] Success. Users added: " + userNamesAdded.size() + ". Users removed: " + userNamesDeactivated.size() + ".");
                            for (String userName : userNamesAdded) {
                                logger.info("[execute] Added user: " + userName);
                            }
                            for (String userName : userNamesDeactivated) {
                                logger.info("[execute] Removed user: " + userName);
                            }

                            finished = true;
                            onFinished(result.getStatus(), userNamesAdded, userNamesDeactivated, null);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception from the database or the steps above, other than one thrown by
                    // the success handler, is reported as status 5, with both lists null.
                    logger.error("[execute] Error.");
                    if (!finished) {
                        onFinished(Constant.STATUS_NOK, null, null, ex);
                    }
                }
            }
        });
    }
}
