/*
 * Fetches a credential through the remote interface using a single base request, run off the main
 * thread, and wraps the remote's reply in a Result for BaseAsyncTask.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetCredentialResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class GetCredentialTask extends BaseAsyncTask<BaseData, GetCredentialResult> {

    private IRemote remote;

    public GetCredentialTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<GetCredentialResult> doAsync(BaseData[] req) throws Exception {
        // Rejects empty or multi-element arrays; the thrown exception is caught by the base class
        // and handed to the callback.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 base data.");
        }
        GetCredentialResult res = remote.getCredential(req[0]);
        return new Result<>(res);
    }
}
