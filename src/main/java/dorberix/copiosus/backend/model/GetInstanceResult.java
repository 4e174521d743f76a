/*
 * Pairs a status with an InstanceData. The constructor takes both, and nothing here rejects a null
 * instance.
 */
package dorberix.copiosus.backend.model;

public class GetInstanceResult extends StatusResult {

    private InstanceData instance;

    public GetInstanceResult(int status, InstanceData instance) {
        super(status);

        this.instance = instance;
    }

    public InstanceData getInstance() {
        return instance;
    }

    public void setInstance(InstanceData instance) {
        this.instance = instance;
    }

}
