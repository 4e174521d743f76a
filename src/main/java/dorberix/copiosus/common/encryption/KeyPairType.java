/*
 * Chooses which stored key pair KeyManager checks or generates.
 */
package dorberix.copiosus.common.encryption;

public enum KeyPairType {
    /**
     * Matches no stored pair: existKeyPair returns false and generateKeyPair saves nothing.
     */
    NONE,
    DB_KEY_PAIR_ENCRYPT,
    DB_KEY_PAIR_PARANOID_ENCRYPT
}
