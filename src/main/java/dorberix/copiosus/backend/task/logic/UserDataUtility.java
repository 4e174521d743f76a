/*
 * Static helpers that copy server model objects (groups, users, instances) into the local database
 * through IDatabaseManager. Each one looks a record up by its server id, creates it if missing or
 * overwrites its fields if present, then saves it. The list-based helpers also delete local rows
 * the server did not send, so each list must be the complete current set for its owner.
 * saveOrUpdateUser calls saveOrUpdateInstances after saving the user.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dorberix.copiosus.backend.database.Group;
import dorberix.copiosus.backend.database.GroupUserMapping;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.database.Instance;
import dorberix.copiosus.backend.database.User;
import dorberix.copiosus.backend.model.GroupData;
import dorberix.copiosus.backend.model.InstanceData;
import dorberix.copiosus.backend.model.UserData;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;

public class UserDataUtility {
    private static final ILogger logger = LogManager.getLogger();

    /**
     * Returns true only when the group was not yet in the database; an existing group is renamed
     * and set active again. When the server's user id list is null, mappings are left untouched;
     * an empty list instead removes every mapping of the group.
     */
    public static boolean saveOrUpdateGroup(GroupData groupData, IDatabaseManager databaseManager) {
        var isAdded = false;

        var group = databaseManager.getByGroupId(groupData.getId());
        if (group == null) {
            logger.info("[saveOrUpdateGroup] Add group: " + groupData.getGroupName());
            group = new Group(-1L, groupData.getId(), groupData.getGroupName(), true, 0);
            isAdded = true;
        } else {
            logger.info("[saveOrUpdateGroup] Update group: " + groupData.getGroupName());
            group.setGroupName(groupData.getGroupName());
            group.setActive(true);
        }
        databaseManager.saveOrUpdate(group);

        if (groupData.getUserIds() != null) {
            for (var userId : groupData.getUserIds()) {
                // create mapping if not already available
                if (databaseManager.getByGroupUserMappingId(group.getGroupId(), userId) == null) {
                    var groupUserMapping = new GroupUserMapping(-1L, group.getGroupId(), userId);
                    databaseManager.saveOrUpdate(groupUserMapping);
                }
            }

            // cleanup outdated mappings
            var mappings = databaseManager.getGroupUserMappingByGroupId(group.getGroupId());
            // Example: the server lists users u1 and u3, and the database maps u1, u2 and u3 to
            // the group; the mapping for u2 is removed.
            for (var mapping : mappings) {
                var isOk = false;
                for (var userId : groupData.getUserIds()) {
                    if (mapping.getUserId().equals(userId)) {
                        isOk = true;
                        break;
                    }
                }

                if (!isOk) {
                    databaseManager.removeGroupUserMappingByGroupAndUserId(group.getGroupId(), mapping.getUserId());
                }
            }
        }

        return isAdded;
    }

    /**
     * Returns true only when no user with this id existed. A new user takes its group ids from the
     * server data, while an existing user is only renamed, reactivated and given the new connected
     * flag, so its stored group ids are not changed here.
     */
    public static boolean saveOrUpdateUser(UserData user, IDatabaseManager databaseManager) {
        var userModel = databaseManager.getByUserId(user.getId());
        var isAdded = true;
        if (userModel == null) {
            userModel = new User(-1L, user.getId(), user.getUserName(), true, null, null, 0, false, user.getGroupIds(), user.isConnected());
        } else {
            userModel.setUserName(user.getUserName());
            userModel.setActive(true);
            userModel.setConnected(user.isConnected());
            isAdded = false;
        }
        databaseManager.saveOrUpdate(userModel);

        // Instances are synced after the user row is saved, using the server user id as the owner.
        saveOrUpdateInstances(user.getInstances(), user.getId(), databaseManager);

        return isAdded;
    }

    public static void saveOrUpdateInstances(List<InstanceData> instanceDataList, UUID userId, IDatabaseManager databaseManager) {
        // add - update
        for (InstanceData instance : instanceDataList) {
            // Instances are matched by instance id across all users, so an existing instance is
            // reassigned to userId, because the parameter, not the instance data, supplies the
            // owner.
            var instanceModel = databaseManager.getInstanceByInstanceId(instance.getInstanceId());
            if (instanceModel == null) {
                instanceModel = new Instance();
            }

            instanceModel.setUserId(userId);
            instanceModel.setInstanceId(instance.getInstanceId());
            instanceModel.setPublicKeyEncrypt(instance.getPublicKeyEncrypt());
            instanceModel.setHostname(instance.getHostname());
            instanceModel.setPlatform(instance.getPlatform());
            databaseManager.saveOrUpdate(instanceModel);
        }

        // remove instances not received
        // instances in db = 1, 2, 3
        // instances received = 1, 3
        // instance 2 is removed now
        var instances = databaseManager.getInstancesByUserId(userId);
        for (var instanceModel : instances) {
            var found = false;
            for (var instanceData : instanceDataList) {
                if (instanceModel.getInstanceId().equals(instanceData.getInstanceId())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                databaseManager.removeInstanceByInstanceId(instanceModel.getInstanceId());
            }
        }
    }

    /**
     * Instances are upserted as in saveOrUpdateInstances, but each keeps its own user id and no
     * instance is deleted. Instead, every partner user of the group that has no instance in the
     * list loses its group mapping. Example: the database holds partners u1 and u2, and the list
     * holds only instances of u1; the mapping for u2 is removed. An empty list removes all partner
     * mappings of the group.
     */
    public static void saveOrUpdateInstancesForGroup(List<InstanceData> instanceDataList, UUID groupId, IDatabaseManager databaseManager) {
        // add - update
        for (InstanceData instance : instanceDataList) {
            var instanceModel = databaseManager.getInstanceByInstanceId(instance.getInstanceId());
            if (instanceModel == null) {
                instanceModel = new Instance();
            }

            instanceModel.setUserId(instance.getUserId());
            instanceModel.setInstanceId(instance.getInstanceId());
            instanceModel.setPublicKeyEncrypt(instance.getPublicKeyEncrypt());
            instanceModel.setHostname(instance.getHostname());
            instanceModel.setPlatform(instance.getPlatform());
            databaseManager.saveOrUpdate(instanceModel);
        }

        var usersOfGroupInDb = databaseManager.getInstancesByGroupId(groupId);
        var userIds = new ArrayList<UUID>();
        for (var partner : usersOfGroupInDb) {
            userIds.add(partner.getPartnerUserId());
        }

        for (UUID userId : userIds) {
            var found = false;
            for (InstanceData instanceData : instanceDataList) {
                if (userId.equals(instanceData.getUserId())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                // user was removed
                databaseManager.removeGroupUserMappingByGroupAndUserId(groupId, userId);
            }
        }
    }

    /**
     * Upserts one instance under the user id it carries and removes nothing, unlike the list-based
     * helpers.
     */
    public static void saveOrUpdateInstance(InstanceData instance, IDatabaseManager databaseManager) {
        var instanceModel = databaseManager.getInstanceByInstanceId(instance.getInstanceId());
        if (instanceModel == null) {
            instanceModel = new Instance();
        }

        instanceModel.setUserId(instance.getUserId());
        instanceModel.setInstanceId(instance.getInstanceId());
        instanceModel.setPublicKeyEncrypt(instance.getPublicKeyEncrypt());
        instanceModel.setHostname(instance.getHostname());
        instanceModel.setPlatform(instance.getPlatform());
        databaseManager.saveOrUpdate(instanceModel);
    }
}
