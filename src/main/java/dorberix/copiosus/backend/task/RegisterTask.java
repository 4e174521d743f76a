/*
 * Sends one registration request: doAsync hands the single RegisterData to the remote's register
 * call and wraps the StatusResult it returns in a Result.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.RegisterData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.common.exception.ApplicationException;

/**
 * Make an async call to register a user.
 */

public class RegisterTask extends BaseAsyncTask<RegisterData, StatusResult> {

    private IRemote remote;

    public RegisterTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<StatusResult> doAsync(RegisterData[] registerData) throws Exception {

        // Zero or several inputs throw before any remote call, so each run sends at most one
        // registration.
        if (registerData.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 register data.");
        }

        StatusResult payload = remote.register(registerData[0]);
        return new dorberix.copiosus.backend.Result<>(payload);
    }
}
