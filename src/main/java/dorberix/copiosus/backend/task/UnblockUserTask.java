/*
 * Unblocks a user on the server for one UnblockUserData: doAsync forwards the single input to the
 * remote's unblockUser and wraps the returned StatusResult in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.model.UnblockUserData;
import dorberix.copiosus.common.exception.ApplicationException;

public class UnblockUserTask extends BaseAsyncTask<UnblockUserData, StatusResult>{

    private IRemote remote;

    public UnblockUserTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<StatusResult> doAsync(UnblockUserData[] payload) throws Exception {

        // Any array length other than one throws before the remote call, so nothing is unblocked.
        if (payload.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 unblock user data.");
        }

        StatusResult result = remote.unblockUser(payload[0]);
        return new dorberix.copiosus.backend.Result<>(result);
    }
}
