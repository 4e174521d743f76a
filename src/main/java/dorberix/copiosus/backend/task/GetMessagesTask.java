/*
 * Fetches messages through the remote interface from a single get-messages request, run off the
 * main thread, and wraps the remote's reply in a Result for the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.GetMessagesData;
import dorberix.copiosus.backend.model.GetMessagesResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetMessagesTask extends BaseAsyncTask<GetMessagesData, GetMessagesResult> {

    private IRemote remote;

    public GetMessagesTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetMessagesResult> doAsync(GetMessagesData[] req) throws Exception {
        // Any array length other than one throws; BaseAsyncTask catches it and delivers it as the
        // error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 get messages data.");
        }
        GetMessagesResult res = remote.getMessages(req[0]);
        return new Result<>(res);
    }
}
