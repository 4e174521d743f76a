/*
 * Fetches the sca status for one PollScaData: doAsync passes the single input to the remote's
 * pollSca and wraps the returned PollScaResult in a Result for the BaseAsyncTask caller.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.PollScaData;
import dorberix.copiosus.backend.model.PollScaResult;
import dorberix.copiosus.common.exception.ApplicationException;

/**
 * Polls the server for the sca status.
 */

public class PollScaTask extends BaseAsyncTask<PollScaData, PollScaResult> {

    private final IRemote remote;

    public PollScaTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<PollScaResult> doAsync(PollScaData[] datas) throws Exception {

        // Any other length, including an empty array, throws before the remote is contacted.
        if (datas.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 poll sca data.");
        }

        PollScaResult result = remote.pollSca(datas[0]);
        return new dorberix.copiosus.backend.Result<>(result);
    }
}
