/*
 * Logs out by sending one base request through the remote interface on a background thread and
 * wraps the remote's status reply in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class LogoutTask extends BaseAsyncTask<BaseData, StatusResult> {

    private IRemote remote;

    public LogoutTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(BaseData[] req) throws Exception {
        // Any length other than one throws ApplicationException, which BaseAsyncTask catches and
        // passes to the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please do provide one baseData.");
        }
        StatusResult res = remote.logout(req[0]);
        return new Result<>(res);
    }
}
