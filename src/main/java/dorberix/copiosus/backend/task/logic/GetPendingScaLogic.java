/*
 * Asks the server for a pending sca through GetPendingScaTask and hands its token, code and action
 * to the abstract onFinished. Transport failures and local exceptions report STATUS_NOK, while a
 * non-OK server status is passed on with a synthesized exception; in all of these cases the three
 * sca fields are null.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.UUID;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetPendingScaResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetPendingScaTask;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

public abstract class GetPendingScaLogic {

    private final static ILogger logger = LogManager.getLogger();
    private final IRemote remote;

    public GetPendingScaLogic(IRemote remote) {
        this.remote = remote;
    }

    public void execute() {

        logger.info("[execute]");

        GetPendingScaTask task = new GetPendingScaTask(remote);
        task.start(new BaseData[]{new BaseData()}, new BaseAsyncCallback<GetPendingScaResult>() {

            @Override
            public void onResult(GetPendingScaResult payload, Exception e) {

                boolean finished = false;
                try {

                    if (e != null) {
                        logger.error("[execute] Could not load sca from app server.");
                        onFinished(Constant.STATUS_NOK, null, null, null, e);
                        return;
                    }

                    if (payload.getStatus() != Constant.STATUS_OK) {
                        onFinished(payload.getStatus(), null, null, null, new Exception("[execute] Error result code: " + payload.getStatus()));
                        return;
                    }

                    logger.info("[execute] Pending Sca: " + payload.getStatus());
                    // Set before the report so that an exception thrown from onFinished is logged
                    // but not reported a second time with STATUS_NOK.
                    finished = true;
                    // Token, code and action are passed on as received; nothing is stored locally.
                    onFinished(payload.getStatus(), payload.getToken(), payload.getCode(), payload.getAction(), null);
                }
                catch (Exception ex) {
                    logger.error("[execute] Error.");
                    if (!finished) {
                        onFinished(Constant.STATUS_NOK, null, null, null, ex);
                    }
                }
            }
        });
    }

    /**
     * e is null only on the OK path, which is also the only path where token, code and action may
     * be non-null.
     */
    public abstract void onFinished(int resultCode, UUID token, String code, String action, Exception e);
}
