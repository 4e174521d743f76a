/*
 * Chains two server calls: GetInstancesTask loads the instances of a user or group contact, and
 * GetInstancesSelfTask loads the caller's own instances only if that first answer is OK. Each OK
 * result is written to the database through UserDataUtility before the next step. The abstract
 * onFinished receives the own-instances result when both calls run, the first result when its
 * status is not OK, or a null payload with the exception when a request or the local handling
 * fails.
 */
package dorberix.copiosus.backend.task.logic;

import java.util.UUID;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.backend.model.BaseData;
import dorberix.copiosus.backend.model.GetInstancesData;
import dorberix.copiosus.backend.model.GetInstancesResult;
import dorberix.copiosus.backend.task.BaseAsyncCallback;
import dorberix.copiosus.backend.task.GetInstancesSelfTask;
import dorberix.copiosus.backend.task.GetInstancesTask;
import dorberix.copiosus.common.adapter.ContactType;
import dorberix.copiosus.common.logger.ILogger;
import dorberix.copiosus.common.logger.LogManager;
import dorberix.copiosus.common.utility.Constant;

/**
 * Loads the instances of a contact and then the own instances from the server and saves them.
 */

public abstract class GetInstancesDataLogic {

    private final static ILogger logger = LogManager.getLogger();
    private IRemote remote;
    private IDatabaseManager databaseManager;

    public GetInstancesDataLogic(IRemote remote, IDatabaseManager databaseManager) {
        this.remote = remote;
        this.databaseManager = databaseManager;
    }

    public void execute(final ContactType contactType, final UUID contactId) {

        GetInstancesTask task = new GetInstancesTask(remote);
        // The contact type is sent as its numeric value together with the contact id.
        task.start(new GetInstancesData[]{new GetInstancesData(contactType.getValue(), contactId)}, new BaseAsyncCallback<GetInstancesResult>() {

            @Override
            public void onResult(GetInstancesResult payload, Exception e) {
                try {

                    if (e != null) {
                        logger.error("[onResult] Could not load instances from app server.");
                        onFinished(null, e);
                        return;
                    }

                    if (payload.getStatus() == Constant.STATUS_OK) {
                        logger.info("[execute] Instances: " + payload.getInstances().size());
                        // USER contacts store instances against the user id; every other contact
                        // type goes through the group variant with the same id.
                        if (contactType == ContactType.USER) {
                            UserDataUtility.saveOrUpdateInstances(payload.getInstances(), contactId, databaseManager);
                        }
                        else {
                            UserDataUtility.saveOrUpdateInstancesForGroup(payload.getInstances(), contactId, databaseManager);
                        }

                        GetInstancesSelfTask selfTask = new GetInstancesSelfTask(remote);
                        // Started from inside the first callback, so own instances are requested
                        // only after the contact's instances are saved; this callback's payload
                        // and e shadow the outer ones.
                        selfTask.start(new BaseData[]{new BaseData()}, new BaseAsyncCallback<GetInstancesResult>() {

                            @Override
                            public void onResult(GetInstancesResult payload, Exception e) {
                                boolean finished = false;
                                try {

                                    if (e != null) {
                                        logger.error("[onResult] Could not load instances (self) from app server.");
                                        onFinished(null, e);
                                        return;
                                    }

                                    if (payload.getStatus() == Constant.STATUS_OK) {
                                        logger.info("[execute] Instances (self): " + payload.getInstances().size());
                                        // Own instances are saved with a null contact id instead
                                        // of a contact's id.
                                        UserDataUtility.saveOrUpdateInstances(payload.getInstances(), null, databaseManager);
                                    }
                                    else {
                                        logger.error("[onResult] Status (self): " + payload.getStatus());
                                    }

                                    // Set before the report so that an exception thrown by
                                    // onFinished is not reported again from the catch below.
                                    finished = true;
                                    onFinished(payload, null);
                                }
                                catch (Exception ex) {
                                    if (!finished) {
                                        onFinished(null, ex);
                                    }
                                }
                            }
                        });
                    }
                    else {
                        logger.error("[onResult] Status: " + payload.getStatus());
                        // A non-OK first answer ends the chain here: the own-instances request is
                        // skipped, and the caller gets the first payload with a null exception.
                        onFinished(payload, null);
                    }
                }
                catch (Exception ex) {
                    onFinished(null, ex);
                }
            }
        });
    }

    /**
     * payload is null exactly when e is set; otherwise its status tells the caller whether the
     * last call made succeeded.
     */
    public abstract void onFinished(GetInstancesResult payload, Exception e);
}
