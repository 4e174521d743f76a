/*
 * Logs in by passing one login request to the remote interface off the main thread, then wraps the
 * remote's login reply in a Result for BaseAsyncTask to deliver.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.Result;
import dorberix.copiosus.backend.model.LoginData;
import dorberix.copiosus.backend.model.LoginResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class LoginTask extends BaseAsyncTask<LoginData, LoginResult> {

    private final IRemote remote;

    public LoginTask(IRemote _remote) {
        remote = _remote;
    }

    @Override
    protected Result<LoginResult> doAsync(LoginData[] req) throws Exception {
        // Exactly one request is accepted; any other array length throws, and the callback
        // receives that exception.
        if (req.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 login data.");
        }
        LoginResult res = remote.login(req[0]);
        return new Result<>(res);
    }
}
