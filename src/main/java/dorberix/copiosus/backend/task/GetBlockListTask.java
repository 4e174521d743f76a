/*
 * Fetches the block list from the remote interface on a background thread using one base request,
 * then wraps the remote's reply in a Result for the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetBlockListResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetBlockListTask extends BaseAsyncTask<BaseData, GetBlockListResult> {

    private IRemote remote;

    public GetBlockListTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetBlockListResult> doAsync(BaseData[] req) throws Exception {
        // Any array length other than one throws ApplicationException, which reaches the callback
        // as the error instead of a list.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetBlockListResult res = remote.getBlockList(req[0]);
        return new Result<>(res);
    }
}
