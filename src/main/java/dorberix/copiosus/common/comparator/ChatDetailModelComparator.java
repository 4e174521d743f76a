/*
 * Sorts message models by timestamp in ascending natural order. A null timestamp sorts before any
 * non-null one, and two nulls compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.model.MessageModel;

public class ChatDetailModelComparator implements Comparator<MessageModel> {

	@Override
	public int compare(MessageModel object1, MessageModel object2) {
		// may be null
		if (object1.getTimestamp() == null && object2.getTimestamp() == null) {
			return 0;

		} else if (object1.getTimestamp() == null && object2.getTimestamp() != null) {
			// A missing timestamp sorts before a present one, so undated messages lead the list.
			return -1;

		} else if (object1.getTimestamp() != null && object2.getTimestamp() == null) {
			return 1;

		} else {
			return object1.getTimestamp().compareTo(object2.getTimestamp());
		}
	}


}
