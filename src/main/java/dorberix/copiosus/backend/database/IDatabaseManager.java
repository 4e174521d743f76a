/*
 * Declares the local store's contract for messages, per-instance message records, instances,
 * groups, group-user mappings, users and keys, with no implementation here. Writes go through the
 * saveOrUpdate overloads, deletions go through remove methods keyed by user, group, instance or
 * message ids, and reads go through getters that return one row or a list. Message lookups,
 * including the latest-message getters, are split by user id or by group id.
 */
package dorberix.copiosus.backend.database;

import java.util.List;
import java.util.UUID;

import dorberix.copiosus.model.PartnerMessageModel;

public interface IDatabaseManager {
    /**
     * The static type of the argument fixes at compile time which overload runs.
     */
    void saveOrUpdate(Message message);
    void saveOrUpdate(MessageInstance messageInstance);
    void saveOrUpdate(Instance instance);
    void saveOrUpdate(Group group);
    void saveOrUpdate(GroupUserMapping groupUserMapping);
    void saveOrUpdate(User user);
    void removeByUserId(UUID userId);
    void removeByGroupId(UUID groupId);
    void removeMessagesByUserId(UUID userId);
    void removeMessagesByGroupId(UUID groupId);
    void removeGroupUserMappingByGroupId(UUID groupId);
    void removeGroupUserMappingByUserId(UUID userId);
    void removeGroupUserMappingByGroupAndUserId(UUID groupId, UUID userId);
    void saveKey(Key key);
    void removeInstanceByInstanceId(UUID instanceId);
    void removeAll();
    Group getByGroupId(UUID groupId);
    GroupUserMapping getByGroupUserMappingId(UUID groupId, UUID userId);
    List<GroupUserMapping> getGroupUserMappingByUserId(UUID userId);
    List<GroupUserMapping> getGroupUserMappingByGroupId(UUID groupId);
    List<GroupUserMapping> getGroupUserMappings();
    List<Group> getGroups();
    User getByUserId(UUID userId);
    Instance getInstanceByInstanceId(UUID instanceId);
    List<User> getUsers();
    List<Instance> getInstances();
    List<Instance> getInstancesByUserId(UUID userId);
    /**
     * Unlike getInstancesByUserId, this returns PartnerMessageModel items rather than Instance
     * rows.
     */
    List<PartnerMessageModel> getInstancesByGroupId(UUID groupId);
    List<Message> getMessagesByUserId(UUID userId, int count);
    List<Message> getMessagesByGroupId(UUID groupId, int count);
    List<Message> getMessagesByUserIdWithError(UUID userId);
    Message getMessageByMessageId(UUID messageId);
    Message getLatestMessageByUserId(UUID userId);
    Message getLatestMessageByGroupId(UUID groupId);
    void removeTooMuchMessages();
    MessageInstance getMessageInstancesByMessageIdByInstanceId(UUID messageId, UUID instanceId);
    List<MessageInstance> getMessageInstancesByMessageId(UUID messageId);
    /**
     * A key is selected by the pair of its type and its visibility.
     */
    Key getKey(Key.Type keyType, Key.Visibility keyVisibility);
}
