/*
 * Places a call by sending one call request through the remote interface off the main thread and
 * wraps the reply in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.CallData;
import dorberix.copiosus.backend.model.CallResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class CallTask extends BaseAsyncTask<CallData, CallResult> {

    private IRemote remote;

    public CallTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<CallResult> doAsync(CallData[] req) throws Exception {
        // Any array length other than one throws; the base class logs the exception and delivers
        // it to the callback instead of a result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 call data.");
        }
        CallResult res = remote.call(req[0]);
        return new Result<>(res);
    }
}
