/*
 * Stores one push token on the server: doAsync forwards the single PushTokenData to the remote's
 * setPushToken and wraps the StatusResult it gets back in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.PushTokenData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class SetPushTokenTask extends BaseAsyncTask<PushTokenData, StatusResult>  {

    private IRemote remote;

    public SetPushTokenTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<StatusResult> doAsync(PushTokenData[] pushTokenData) throws Exception {

        // Zero or several tokens throw before any remote call, so each run sends at most one
        // token.
        if (pushTokenData.length != 1) {
            throw new ApplicationException("[doAsync] Please do provide one pushTokenData.");
        }

        StatusResult result = remote.setPushToken(pushTokenData[0]);
        return new dorberix.copiosus.backend.Result<>(result);
    }
}
