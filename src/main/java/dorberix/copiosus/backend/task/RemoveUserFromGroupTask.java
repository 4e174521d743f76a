/*
 * Removes a user from a group on the server for one RemoveUserFromGroupData: doAsync forwards the
 * single input to the remote's removeUserFromGroup and wraps the returned StatusResult in a
 * Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.RemoveUserFromGroupData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class RemoveUserFromGroupTask extends BaseAsyncTask<RemoveUserFromGroupData, StatusResult> {

    private IRemote remote;

    public RemoveUserFromGroupTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<StatusResult> doAsync(RemoveUserFromGroupData[] payload) throws Exception {

        // An empty or multi-element array throws before the remote is called, so no removal is
        // attempted.
        if (payload.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 remove user from group data.");
        }

        StatusResult result = remote.removeUserFromGroup(payload[0]);
        return new dorberix.copiosus.backend.Result<>(result);
    }
}
