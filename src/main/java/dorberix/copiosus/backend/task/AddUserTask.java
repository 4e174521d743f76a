/*
 * Sends one add-user request through the remote interface on a background thread and wraps the
 * reply in a Result, which BaseAsyncTask hands to the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.AddUserData;
import dorberix.copiosus.backend.model.AddUserResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class AddUserTask extends BaseAsyncTask<AddUserData, AddUserResult> {

    private IRemote remote;

    public AddUserTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<AddUserResult> doAsync(AddUserData[] req) throws Exception {
        // Only a single-element array is accepted; an empty or longer array throws here, and the
        // base class reports it as an error result.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 add user data.");
        }
        AddUserResult res = remote.addUser(req[0]);
        return new Result<>(res);
    }
}
