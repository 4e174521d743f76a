/*
 * Fetches message states by sending one request through the remote interface on a background
 * thread, then wraps the remote's reply in a Result that BaseAsyncTask hands to the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.GetMessageStatesData;
import dorberix.copiosus.backend.model.GetMessageStatesResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetMessageStatesTask extends BaseAsyncTask<GetMessageStatesData, GetMessageStatesResult> {

    private IRemote remote;

    public GetMessageStatesTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetMessageStatesResult> doAsync(GetMessageStatesData[] req) throws Exception {
        // Only one request is allowed; an empty or multi-element array throws
        // ApplicationException, which the callback receives as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 get message states data.");
        }
        GetMessageStatesResult res = remote.getMessageStates(req[0]);
        return new Result<>(res);
    }
}
