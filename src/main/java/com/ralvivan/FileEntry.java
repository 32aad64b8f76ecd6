package com.ralvivan;

/**
 * One entry converted from a line by a {@link LineParser}.
 */
public interface FileEntry {

	/**
	 * @return Whether the entry holds usable data
	 */
	boolean isValid();

} // End FileEntry interface
