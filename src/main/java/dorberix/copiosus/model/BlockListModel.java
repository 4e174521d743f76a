package dorberix.copiosus.model;

import java.util.UUID;

import lombok.Getter;

/**
 * One blocked user of the block list.
 */
@Getter
public class BlockListModel {

    /**
     * User id.
     */
    private final UUID userId;

    /**
     * Name of user.
     */
    private final String userName;

    /**
     * Ctor.
     * @param userId User id.
     * @param userName Name of user.
     */
    public BlockListModel(final UUID userId, final String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
