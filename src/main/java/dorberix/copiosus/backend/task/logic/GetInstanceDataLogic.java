/*
 * Fetches one instance by id from the server and stores it locally through UserDataUtility when
 * the server answers OK. execute runs a GetInstanceTask, and its callback reports the server
 * status, or STATUS_NOK with an exception on failure, through the abstract onFinished.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.UUID;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.model.GetInstanceData;
import dorberix.copiosus.backend.model.GetInstanceResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetInstanceTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

public abstract class GetInstanceDataLogic {

    private final static ILogger logger = LogManager.getLogger();
    private IRemote remote;
    private IDatabaseManager databaseManager;

    public GetInstanceDataLogic(IRemote remote, IDatabaseManager databaseManager) {
        this.remote = remote;
        this.databaseManager = databaseManager;
    }

    public void execute(UUID instanceId) {
        GetInstanceTask task = new GetInstanceTask(remote);
        task.start(new GetInstanceData[]{new GetInstanceData(instanceId)}, new BaseAsyncCallback<GetInstanceResult>() {

            @Override
            public void onResult(GetInstanceResult payload, Exception e) {
                boolean finished = false;
                try {

                    if (e != null) {
                        logger.error("[onResult] Could not load instance from app server.");
                        onFinished(Constant.STATUS_NOK, e);
                        return;
                    }

                    // A non-OK status is only logged: nothing is saved, and onFinished below still
                    // receives that status with a null exception, so callers must check resultCode
                    // rather than e.
                    if (payload.getStatus() == Constant.STATUS_OK) {
                        UserDataUtility.saveOrUpdateInstance(payload.getInstance(), databaseManager);
                    }
                    else {
                        logger.error("[onResult] Status: " + payload.getStatus());
                    }


                    // Set before the report so that an exception thrown by onFinished itself is
                    // not followed by a second STATUS_NOK report from the catch block.
                    finished = true;
                    onFinished(payload.getStatus(), null);
                }
                catch (Exception ex) {
                    if (!finished) {
                        onFinished(Constant.STATUS_NOK, ex);
                    }
                }
            }
        });
    }

    /**
     * e is non-null only when the request or the local handling failed.
     */
    public abstract void onFinished(int resultCode, Exception e);
}
