/*
 * Fetches groups through the remote interface on a background thread from one base request and
 * wraps the reply in a Result for the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetGroupsResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetGroupsTask extends BaseAsyncTask<BaseData, GetGroupsResult> {

    private IRemote remote;

    public GetGroupsTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetGroupsResult> doAsync(BaseData[] req) throws Exception {
        // Only a single request is accepted; any other length throws, and BaseAsyncTask reports
        // that as the error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetGroupsResult res = remote.getGroups(req[0]);
        return new Result<>(res);
    }
}
