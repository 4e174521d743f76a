/*
 * Carries the SCA token for an update. The no-arg constructor leaves it null, and nothing can set
 * it afterwards.
 */
package dorberix.copiosus.backend.model;

import java.util.UUID;

public class UpdateScaData extends BaseData {

    private UUID scaToken = null;

    public UpdateScaData() {
    }

    public UpdateScaData(UUID scaToken) {
        this.scaToken = scaToken;
    }

    public UUID getScaToken() {
        return scaToken;
    }

}
