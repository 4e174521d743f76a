/*
 * Creates a group by passing one request to the remote interface off the main thread, then wraps
 * the remote's reply in a Result for BaseAsyncTask to hand to the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.CreateGroupData;
import dorberix.copiosus.backend.model.CreateGroupResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class CreateGroupTask extends BaseAsyncTask<CreateGroupData, CreateGroupResult> {

    private IRemote remote;

    public CreateGroupTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<CreateGroupResult> doAsync(CreateGroupData[] req) throws Exception {
        // Empty or multi-element arrays are rejected, not trimmed; the ApplicationException
        // becomes the callback's error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 create group data.");
        }
        CreateGroupResult res = remote.createGroup(req[0]);
        return new Result<>(res);
    }
}
