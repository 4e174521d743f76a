/*
 * Sorts message state records by change timestamp in ascending natural order. A record with no
 * change timestamp sorts ahead of every timestamped one, and two missing timestamps compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.backend.model.MessageStateData;

public class MessageStateTimestampComparator implements Comparator<MessageStateData> {

	@Override
	public int compare(MessageStateData object1, MessageStateData object2) {
		// may be null
		if (object1.getTimestampChanged() == null && object2.getTimestampChanged() == null) {
			return 0;

		} else if (object1.getTimestampChanged() == null && object2.getTimestampChanged() != null) {
			return -1;

		} else if (object1.getTimestampChanged() != null && object2.getTimestampChanged() == null) {
			return 1;

		} else {
			return object1.getTimestampChanged().compareTo(object2.getTimestampChanged());
		}
	}


}
