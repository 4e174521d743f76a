/*
 * Adds a user to a group by sending one request through the remote interface off the main thread,
 * then wraps the remote's reply in a Result for BaseAsyncTask to deliver.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.AddUserToGroupData;
import dorberix.copiosus.backend.model.AddUserToGroupResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class AddUserToGroupTask extends BaseAsyncTask<AddUserToGroupData, AddUserToGroupResult> {

    private IRemote remote;

    public AddUserToGroupTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<AddUserToGroupResult> doAsync(AddUserToGroupData[] req) throws Exception {
        // Rejects empty or multi-element arrays instead of using just the first item; the thrown
        // ApplicationException reaches the callback as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 add user to group data.");
        }
        AddUserToGroupResult res = remote.addUserToGroup(req[0]);
        return new Result<>(res);
    }
}
