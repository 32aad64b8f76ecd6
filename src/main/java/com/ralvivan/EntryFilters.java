/*
 * Stateless EntryFilter constants; LineReader.getEntries() with no argument uses NON_NULL.
 */
package com.ralvivan;

/** 
 * Common filters for FileEntry objects.
 */
public class EntryFilters {
	public static final EntryFilter ACCEPT_ALL = new EntryFilter() {
		@Override
		public boolean accept(FileEntry file) {
			return true;
		}
	};

	public static final EntryFilter NON_NULL = new EntryFilter() {
		@Override
		public boolean accept(FileEntry file) {
			return (file != null);
		}
	};

	public static final EntryFilter NON_NULL_VALID = new EntryFilter() {
		@Override
		public boolean accept(FileEntry file) {
			// A null entry is rejected before isValid is called, so nulls never throw here.
			return ((file != null) && file.isValid());
		}
	};

} // End EntryFilters class
