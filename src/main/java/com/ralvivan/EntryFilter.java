package com.ralvivan;

/** 
 *  Filters for getting entries out of a LineReader
 */
public interface EntryFilter {

	/**
	 * Decides whether a FileEntry object is accepted.  
	 * @param file A FileEntry object
	 * @return Whether the entry is accepted
	 * 
	 */
	boolean accept(FileEntry file);

} // End EntryFilter interface
