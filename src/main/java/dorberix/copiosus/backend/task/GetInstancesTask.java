/*
 * Fetches instances by passing a single get-instances request to the remote interface off the main
 * thread, then wraps the returned list reply in a Result for BaseAsyncTask to deliver.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.GetInstancesData;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetInstancesTask extends BaseAsyncTask<GetInstancesData, GetInstancesResult> {

    private IRemote remote;

    public GetInstancesTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetInstancesResult> doAsync(GetInstancesData[] req) throws Exception {
        // Arrays with zero or several requests throw here, and the base class forwards the
        // exception to the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 get instance data.");
        }
        GetInstancesResult res = remote.getInstances(req[0]);
        return new Result<>(res);
    }
}
