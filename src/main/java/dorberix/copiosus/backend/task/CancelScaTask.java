/*
 * Cancels a pending sca through the remote interface using a single update request, run off the
 * main thread, and returns the remote's status wrapped in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.model.UpdateScaData;
import dorberix.copiosus.common.exception.ApplicationException;

public class CancelScaTask extends BaseAsyncTask<UpdateScaData, StatusResult> {

    private final IRemote remote;

    public CancelScaTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(UpdateScaData[] req) throws Exception {
        // Exactly one request is required; an empty or larger array throws, and BaseAsyncTask
        // reports that as the error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 update sca data.");
        }
        StatusResult res = remote.cancelSca(req[0]);
        return new Result<>(res);
    }
}
