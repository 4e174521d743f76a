/*
 * Leaves a group by sending one request through the remote interface on a background thread and
 * returns the remote's status reply wrapped in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.LeaveGroupData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class LeaveGroupTask extends BaseAsyncTask<LeaveGroupData, StatusResult> {

    private IRemote remote;

    public LeaveGroupTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(LeaveGroupData[] req) throws Exception {
        // Rejects empty or multi-element arrays; the ApplicationException is caught by the base
        // class and passed to the callback as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 leave group data.");
        }
        StatusResult res = remote.leaveGroup(req[0]);
        return new Result<>(res);
    }
}
