/*
 * Declares the client's contract with a remote backend, one method per operation. Each method
 * takes a single request object from the model package and returns a single result object. Every
 * method is declared to throw ApplicationException, so callers handle failures through that one
 * checked type. Many state-changing operations share StatusResult as their return type, while
 * reads and creations have their own result types. The interface fixes no order of calls; any such
 * order depends on the implementation.
 */
package dorberix.copiosus.backend;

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

public interface IRemote {

    /**
     * Login is the only operation taking LoginData. Its LoginResult is a separate type from the
     * StatusResult most state changes return.
     */
    LoginResult login(LoginData data) throws ApplicationException;

    StatusResult setPushToken(PushTokenData data) throws ApplicationException;

    /**
     * Several operations, this one included, take only the shared BaseData, so they need no
     * request fields beyond what BaseData holds.
     */
    GetCredentialResult getCredential(BaseData data) throws ApplicationException;

    StatusResult logout(BaseData data) throws ApplicationException;

    GetInstanceResult getInstance(GetInstanceData data) throws ApplicationException;

    /**
     * The Self variant takes only BaseData, while getInstances takes GetInstancesData. Both return
     * GetInstancesResult, so callers can read either answer the same way.
     */
    GetInstancesResult getInstancesSelf(BaseData data) throws ApplicationException;

    GetInstancesResult getInstances(GetInstancesData data) throws ApplicationException;

    /**
     * Only a Self form is declared for disabling, with DisableInstanceData carrying the request.
     */
    StatusResult disableInstanceSelf(DisableInstanceData data) throws ApplicationException;

    /**
     * Polling has its own data and result types, unlike the confirm and cancel calls below.
     */
    PollScaResult pollSca(PollScaData data) throws ApplicationException;

    /**
     * confirmSca and cancelSca take the same UpdateScaData type and both return StatusResult. The
     * method chosen, not the request shape, decides the outcome.
     */
    StatusResult confirmSca(UpdateScaData data) throws ApplicationException;

    StatusResult cancelSca(UpdateScaData data) throws ApplicationException;

    GetPendingScaResult getPendingSca(BaseData data) throws ApplicationException;

    /**
     * enableSca and disableSca carry nothing beyond BaseData.
     */
    StatusResult enableSca(BaseData data) throws ApplicationException;

    StatusResult disableSca(BaseData data) throws ApplicationException;

    CallResult call(CallData data) throws ApplicationException;

    GetUsersResult getUsers(BaseData data) throws ApplicationException;

    GetBlockListResult getBlockList(BaseData data) throws ApplicationException;

    GetGroupsResult getGroups(BaseData data) throws ApplicationException;

    /**
     * Blocking and unblocking use distinct request types, UnblockUserData and BlockUserData, even
     * though both return StatusResult.
     */
    StatusResult blockUser(BlockUserData data) throws ApplicationException;

    StatusResult unblockUser(UnblockUserData data) throws ApplicationException;

    StatusResult register(RegisterData data) throws ApplicationException;

    SendMessageResult sendMessage(SendMessageData data) throws ApplicationException;

    GetMessagesResult getMessages(GetMessagesData data) throws ApplicationException;

    GetMessageStatesResult getMessageStates(GetMessageStatesData data) throws ApplicationException;

    StatusResult deleteUser(DeleteUserData data) throws ApplicationException;

    CreateGroupResult createGroup(CreateGroupData data) throws ApplicationException;

    /**
     * addUser returns AddUserResult, while addUserToGroup returns its own AddUserToGroupResult.
     * The two are not interchangeable.
     */
    AddUserResult addUser(AddUserData data) throws ApplicationException;

    AddUserToGroupResult addUserToGroup(AddUserToGroupData data) throws ApplicationException;

    /**
     * Removing another member and leaving a group are separate operations with separate request
     * types, though both return StatusResult.
     */
    StatusResult removeUserFromGroup(RemoveUserFromGroupData data) throws ApplicationException;

    StatusResult leaveGroup(LeaveGroupData data) throws ApplicationException;
}
