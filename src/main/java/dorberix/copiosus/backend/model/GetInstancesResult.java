package dorberix.copiosus.backend.model;

import java.util.List;

/**
 * A status plus the active instances that were asked for.
 */
public class GetInstancesResult extends StatusResult {

    private List<InstanceData> instances;

    public GetInstancesResult(int status, List<InstanceData> instances) {
        super(status);

        this.instances = instances;
    }

    public List<InstanceData> getInstances() {
        return instances;
    }
}
