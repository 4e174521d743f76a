/*
 * Disables an instance of the caller's own by passing one request to the remote interface off the
 * main thread, then wraps the returned status in a Result for delivery to the callback.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.DisableInstanceData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class DisableInstanceSelfTask extends BaseAsyncTask<DisableInstanceData, StatusResult> {

    private IRemote remote;

    public DisableInstanceSelfTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<StatusResult> doAsync(DisableInstanceData[] req) throws Exception {
        // A zero- or multi-element array throws ApplicationException, which BaseAsyncTask catches
        // and reports as the error.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 disable instance data.");
        }
        StatusResult res = remote.disableInstanceSelf(req[0]);
        return new Result<>(res);
    }
}
