/*
 * Fetches pending sca from the remote interface using one base request on a background thread, and
 * wraps the remote's reply in a Result for BaseAsyncTask to hand on.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetPendingScaResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetPendingScaTask extends BaseAsyncTask<BaseData, GetPendingScaResult> {

    private final IRemote remote;

    public GetPendingScaTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetPendingScaResult> doAsync(BaseData[] req) throws Exception {
        // An empty or larger array throws ApplicationException, which the base class turns into
        // the callback's error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetPendingScaResult res = remote.getPendingSca(req[0]);
        return new Result<>(res);
    }
}
