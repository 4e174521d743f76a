/*
 * Fetches users through the remote interface from one base request, run off the main thread, and
 * wraps the remote's reply in a Result for the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetUsersResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetUsersTask extends BaseAsyncTask<BaseData, GetUsersResult> {

    private IRemote remote;

    public GetUsersTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetUsersResult> doAsync(BaseData[] req) throws Exception {
        // Exactly one request is required; other lengths throw, and BaseAsyncTask reports the
        // exception as the error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetUsersResult res = remote.getUsers(req[0]);
        return new Result<>(res);
    }
}
