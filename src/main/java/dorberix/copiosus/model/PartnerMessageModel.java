package dorberix.copiosus.model;

import java.util.List;
import java.util.UUID;

import lombok.Getter;
import dorberix.copiosus.backend.database.Instance;

/**
 * One recipient user together with all of that user's instances.
 */
@Getter
public class PartnerMessageModel {

    /**
     * Partner id.
     */
    private final UUID partnerUserId;

    /**
     * Instances of single partner.
     */
    private final List<Instance> instancesPartner;

    /**
     * Ctor.
     * @param partnerUserId Partner id.
     * @param instancesPartner Instances of single partner.
     */
    public PartnerMessageModel(
            final UUID partnerUserId,
            final List<Instance> instancesPartner) {

        // The list reference is stored as passed, so later changes made by the caller show
        // through.
        this.partnerUserId = partnerUserId;
        this.instancesPartner = instancesPartner;
    }
}
