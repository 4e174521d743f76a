/*
 * Fetches the caller's own instances through the remote interface using one base request on a
 * background thread, and wraps the remote's reply in a Result for the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetInstancesSelfTask extends BaseAsyncTask<BaseData, GetInstancesResult> {

    private IRemote remote;

    public GetInstancesSelfTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetInstancesResult> doAsync(BaseData[] req) throws Exception {
        // Exactly one request is required; any other array length throws, and that exception
        // becomes the error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetInstancesResult res = remote.getInstancesSelf(req[0]);
        return new Result<>(res);
    }
}
