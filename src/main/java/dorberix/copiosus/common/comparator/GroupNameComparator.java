/*
 * Sorts groups by name in the name's natural compareTo order. A null name sorts before any
 * non-null name, and two null names compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.backend.database.Group;

public class GroupNameComparator implements Comparator<Group> {

	@Override
	public int compare(Group object1, Group object2) {
		// may be null
		if (object1.getGroupName() == null && object2.getGroupName() == null) {
			return 0;

		} else if (object1.getGroupName() == null && object2.getGroupName() != null) {
			return -1;

		} else if (object1.getGroupName() != null && object2.getGroupName() == null) {
			return 1;

		} else {
			return object1.getGroupName().compareTo(object2.getGroupName());
		}
	}


}
