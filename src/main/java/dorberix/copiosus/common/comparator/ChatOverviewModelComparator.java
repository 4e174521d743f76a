/*
 * Sorts chat overview models newest first by comparing the second timestamp with the first. Any
 * null timestamp goes after all non-null ones, and two nulls compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.model.ChatOverviewModel;

public class ChatOverviewModelComparator implements Comparator<ChatOverviewModel> {

	@Override
	public int compare(ChatOverviewModel object1, ChatOverviewModel object2) {
		// may be null
		if (object1.getTimestamp() == null && object2.getTimestamp() == null) {
			return 0;

		} else if (object1.getTimestamp() == null && object2.getTimestamp() != null) {
			// Null goes last here, which is the reverse of the detail comparator's null handling.
			return 1;

		} else if (object1.getTimestamp() != null && object2.getTimestamp() == null) {
			return -1;

		} else {
			return object2.getTimestamp().compareTo(object1.getTimestamp());
		}
	}


}
