/*
 * Sorts message data by stored timestamp in ascending natural order. Entries whose stored
 * timestamp is null come first, and two nulls compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.backend.model.MessageData;

public class MessageTimestampComparator implements Comparator<MessageData> {

	@Override
	public int compare(MessageData object1, MessageData object2) {
		// may be null
		if (object1.getTimestampStored() == null && object2.getTimestampStored() == null) {
			return 0;

		} else if (object1.getTimestampStored() == null && object2.getTimestampStored() != null) {
			return -1;

		} else if (object1.getTimestampStored() != null && object2.getTimestampStored() == null) {
			return 1;

		} else {
			return object1.getTimestampStored().compareTo(object2.getTimestampStored());
		}
	}


}
