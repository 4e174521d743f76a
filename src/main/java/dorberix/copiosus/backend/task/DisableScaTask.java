/*
 * Disables sca through the remote interface using one base request, run on a background thread,
 * and returns the remote's status wrapped in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class DisableScaTask extends BaseAsyncTask<BaseData, StatusResult> {

    private IRemote remote;

    public DisableScaTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(BaseData[] req) throws Exception {
        // Exactly one request is required; anything else throws, and the base class passes the
        // exception to the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        StatusResult res = remote.disableSca(req[0]);
        return new Result<>(res);
    }
}
