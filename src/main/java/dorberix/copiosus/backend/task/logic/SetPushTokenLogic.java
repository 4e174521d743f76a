/*
 * Sends the device's push token to the server, tagged with this app instance's id and the platform
 * string "android". execute builds the request, returns without sending anything while no app
 * instance id is set, and otherwise starts a SetPushTokenTask whose result is only logged. The
 * caller gets no outcome back, so a failed send is not retried here.
 */
package dorberix.copiosus.backend.task.logic;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.PushTokenData;
import dorberix.copiosus.backend.model.StatusResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.SetPushTokenTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.AppInstanceUtility;

public class SetPushTokenLogic {
    private static final ILogger logger = LogManager.getLogger();
    private final IRemote remote;

    public SetPushTokenLogic(IRemote remote) {
        this.remote = remote;
    }

    public void execute(String pushToken) {
        var pushTokenData = new PushTokenData(AppInstanceUtility.getAppInstanceId(), pushToken, "android");
        // The id is read when execute runs, so a call made before login sends nothing and must be
        // repeated once the id exists.
        if (pushTokenData.getAppInstanceId() == null) {
            logger.warn("[execute] App instance id not set. Wait for login.");
            return;
        }

        logger.info("[execute] Send push token via refresh to server.");

        new SetPushTokenTask(remote).start(new PushTokenData[]{pushTokenData}, new BaseAsyncCallback<StatusResult>() {
            @Override
            public void onResult(StatusResult result, Exception e) {
                // An error, a null result and a success are only logged, with the status shown in
                // the success case.
                if (e != null) {
                    logger.warn("[execute] Could not sendControl push token: " + e.getMessage());
                } else if (result == null) {
                    logger.warn("[execute] Could not sendControl push token. Empty result.");
                } else {
                    logger.info("[execute] Set push token: " + result.getStatus());
                }
            }
        });
    }
}
