/*
 * Blocks a user by passing one request to the remote interface on a background thread and returns
 * the remote's status reply wrapped in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BlockUserData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class BlockUserTask extends BaseAsyncTask<BlockUserData, StatusResult> {

    private IRemote remote;

    public BlockUserTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(BlockUserData[] req) throws Exception {
        // One request only; a zero- or multi-element array throws ApplicationException, which
        // BaseAsyncTask catches and forwards to the callback as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 block user data.");
        }
        StatusResult res = remote.blockUser(req[0]);
        return new Result<>(res);
    }
}
