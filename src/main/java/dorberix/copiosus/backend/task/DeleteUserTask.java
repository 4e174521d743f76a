/*
 * Deletes a user by sending one request through the remote interface on a background thread and
 * returns the remote's status reply wrapped in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.DeleteUserData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class DeleteUserTask extends BaseAsyncTask<DeleteUserData, StatusResult> {

    private IRemote remote;

    public DeleteUserTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(DeleteUserData[] req) throws Exception {
        // Only a single request is allowed; any other array length throws, and the base class
        // delivers that exception through the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 delete user data.");
        }
        StatusResult res = remote.deleteUser(req[0]);
        return new Result<>(res);
    }
}
