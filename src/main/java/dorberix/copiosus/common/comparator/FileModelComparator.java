/*
 * Sorts file models so that a directory comes before a file. Entries of the same type are then
 * ordered by the key chosen at construction, which is either the name or the last-modified time,
 * each ascending or reversed.
 */
package dorberix.copiosus.common.comparator;

import java.util.Comparator;

import dorberix.copiosus.model.FileModel;

public class FileModelComparator implements Comparator<FileModel> {

	public enum OrderBy {
		name,
		nameReversed,
		lastModified,
		lastModifiedReversed,
	}
	private final OrderBy orderBy;

	public FileModelComparator(OrderBy orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public int compare(FileModel file1, FileModel file2) {
		// directories before files
		if (file1.getType() == FileModel.Type.DIRECTORY && file2.getType() == FileModel.Type.FILE)  {
			return -1;
		} else if (file1.getType() == FileModel.Type.FILE && file2.getType() == FileModel.Type.DIRECTORY)  {
			return 1;
		} else {
			// Any other pairing, such as two directories or two files, reaches the configured key.
			// An orderBy of name, or a null orderBy, falls through to the final plain-name branch.
			if (this.orderBy == OrderBy.nameReversed) {
				// reversed names
				return file2.getName().compareTo(file1.getName());
			} else if (this.orderBy == OrderBy.lastModified) {
				// oldest first
				if (file1.getLastModified() == file2.getLastModified()) {
					return 0;
				} else if (file1.getLastModified() >= file2.getLastModified()) {
					return 1;
				} else {
					return -1;
				}
			} else if (this.orderBy == OrderBy.lastModifiedReversed) {
				// newest first
				if (file1.getLastModified() == file2.getLastModified()) {
					return 0;
				} else if (file1.getLastModified() < file2.getLastModified()) {
					return 1;
				} else {
					return -1;
				}
			} else {
				// name
				return file1.getName().compareTo(file2.getName());
			}
		}
	}


}
