/*
 * Fetches one instance by sending a single get-instance request through the remote interface off
 * the main thread, then wraps the remote's reply in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.GetInstanceData;
import dorberix.copiosus.backend.model.GetInstanceResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetInstanceTask extends BaseAsyncTask<GetInstanceData, GetInstanceResult> {

    private IRemote remote;

    public GetInstanceTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetInstanceResult> doAsync(GetInstanceData[] req) throws Exception {
        // An empty or longer array throws ApplicationException; the base class logs it and passes
        // it to the callback as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 get instance data.");
        }
        GetInstanceResult res = remote.getInstance(req[0]);
        return new Result<>(res);
    }
}
