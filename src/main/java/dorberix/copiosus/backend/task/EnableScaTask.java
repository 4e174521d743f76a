/*
 * Enables sca by sending one base request to the remote interface off the main thread and wraps
 * the remote's status reply in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class EnableScaTask extends BaseAsyncTask<BaseData, StatusResult> {

    private IRemote remote;

    public EnableScaTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(BaseData[] req) throws Exception {
        // Arrays that are empty or hold more than one request throw here; BaseAsyncTask turns the
        // exception into an error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        StatusResult res = remote.enableSca(req[0]);
        return new Result<>(res);
    }
}
