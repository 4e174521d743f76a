/*
 * Maps the two AES modes to integer codes and back.
 */
package dorberix.copiosus.common.encryption;

public enum AesMode {

	AES_GCM(0),
	AES_CBC(1);

	private final int value;
	private AesMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static AesMode fromInt(int aesMode) {
		switch (aesMode) {
			case 0:
				return AES_GCM;
			case 1:
				return AES_CBC;
			// Unknown codes fall back to AES_GCM instead of failing.
			default:
				return AES_GCM;
		}
	}

}
