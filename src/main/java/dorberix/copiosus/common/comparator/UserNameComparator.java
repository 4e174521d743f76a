/*
 * Sorts users by user name in natural compareTo order. A null name sorts before any non-null name,
 * and two null names compare equal.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.backend.database.User;

public class UserNameComparator implements Comparator<User> {

	@Override
	public int compare(User object1, User object2) {
		// may be null
		if (object1.getUserName() == null && object2.getUserName() == null) {
			return 0;

		} else if (object1.getUserName() == null && object2.getUserName() != null) {
			return -1;

		} else if (object1.getUserName() != null && object2.getUserName() == null) {
			return 1;

		} else {
			return object1.getUserName().compareTo(object2.getUserName());
		}
	}


}
