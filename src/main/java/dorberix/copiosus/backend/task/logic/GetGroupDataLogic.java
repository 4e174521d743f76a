/*
 * Syncs the local group table with the server's group list and reports the outcome through the
 * abstract onFinished, which subclasses implement. execute starts a GetGroupsTask with a plain
 * BaseData. Its callback saves or updates every group the server returned, then deletes each
 * stored group whose id the server did not return. Every path through the callback ends in
 * onFinished: transport errors and non-OK statuses report null lists, and success reports the
 * names of saved and removed groups.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.ArrayList;
import java.util.List;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetGroupsResult;
import dorberix.copiosus.backend.model.GroupData;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetGroupsTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

/**
 * Loads the groups from the server and syncs them with the database.
 */

public abstract class GetGroupDataLogic {

    private final static ILogger logger = LogManager.getLogger();
    private IRemote remote;
    private IDatabaseManager databaseManager;

    public GetGroupDataLogic(IRemote remote, IDatabaseManager databaseManager) {
        this.remote = remote;
        this.databaseManager = databaseManager;
    }

    public void execute() {
        logger.info("[execute]");

        GetGroupsTask task = new GetGroupsTask(remote);
        task.start(new BaseData[]{new BaseData()}, new BaseAsyncCallback<GetGroupsResult>() {

            @Override
            public void onResult(GetGroupsResult payload, Exception e) {
                // Set only just before the success report, so an exception thrown from onFinished
                // on that path is logged in the catch block but not reported a second time.
                boolean finished = false;
                try {

                    if (e != null) {
                        logger.error("[onResult] Could not load groups from app server.");
                        onFinished(Constant.STATUS_NOK, null, null, e);
                        return;
                    }

                    // A missing payload is reported as STATUS_NOK and a payload with any other
                    // status passes that status on; both cases supply a synthesized exception and
                    // change nothing in the database.
                    if (payload == null || payload.getStatus() != Constant.STATUS_OK) {
                        logger.error("[onResult] Result status is not valid.");
                        onFinished(payload == null ? Constant.STATUS_NOK : payload.getStatus(), null, null,
                                new Exception("[onResult] Result status is not valid."));
                        return;
                    }

                    List<String> groupNamesAdded = new ArrayList<>();
                    List<String> groupNamesRemoved = new ArrayList<>();

                    logger.info("[onResult] Received groups: " + payload.getGroups().size());
                    for (GroupData groupData : payload.getGroups()) {

                        // A group counts as added only when saveOrUpdateGroup reports success, so
                        // updated groups may appear here too, and failed saves are left out
                        // without stopping the loop.
                        boolean success = UserDataUtility.saveOrUpdateGroup(groupData, databaseManager);

                        if (success) {
                            groupNamesAdded.add(groupData.getGroupName());
                        }
                    }

                    // Remove groups from the database that the server no longer returns.
                    List<Group> groups = databaseManager.getGroups();
                    // Example: the server returns groups A and B and the database holds A and C; A
                    // and B are saved above, and here C is the only group removed and listed in
                    // groupNamesRemoved.
                    for (Group group : groups) {
                        boolean found = false;

                        for (GroupData groupData : payload.getGroups()) {
                            if (group.getGroupId().equals(groupData.getId())) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            logger.info(String.format("[onResult] Remove group '%s' from database.", group.getGroupName()));
                            databaseManager.removeByGroupId(group.getGroupId());
                            groupNamesRemoved.add(group.getGroupName());
                        }
                    }

                    logger.info("[execute] Success. Groups added: " + groupNamesAdded.size() + ". Groups removed: " + groupNamesRemoved.size() + ".");
                    for (String groupName : groupNamesAdded) {
                        logger.info("[execute] Added group: " + groupName);
                    }

                    for (String groupName : groupNamesRemoved) {
                        logger.info("[execute] Removed group: " + groupName);
                    }

                    finished = true;
                    onFinished(payload.getStatus(), groupNamesAdded, groupNamesRemoved, null);
                }
                catch (Exception ex) {
                    logger.error("[execute] Error.");
                    if (!finished) {
                        onFinished(Constant.STATUS_NOK, null, null, ex);
                    }
                }
            }
        });
    }

    /**
     * Receives the outcome: both lists are null on every failure path, and e is null only on
     * success, where resultCode is the server's OK status.
     */
    public abstract void onFinished(int resultCode, List<String> groupsAdded, List<String> groupsRemoved, Exception e);
}
