/*
 * Confirms a pending sca by sending a single update request to the remote interface on a
 * background thread and wraps the returned status in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.model.UpdateScaData;
import dorberix.copiosus.common.exception.ApplicationException;

public class ConfirmScaTask extends BaseAsyncTask<UpdateScaData, StatusResult> {

    private final IRemote remote;

    public ConfirmScaTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(UpdateScaData[] req) throws Exception {
        // An array of any length other than one throws; the exception is caught by the base class
        // and passed on to the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 update sca data.");
        }
        StatusResult res = remote.confirmSca(req[0]);
        return new Result<>(res);
    }
}
