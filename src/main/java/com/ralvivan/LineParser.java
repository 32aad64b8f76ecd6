package com.ralvivan;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/** 
 * The parser used for reading, processing, and
 * converting a file into entries.  
 */
public interface LineParser {
	
	/** 
	 * Converts a string (a line) into a FileEntry object.  
	 * @param line The String to be converted
	 * @return A FileEntry object representing the line,
	 * or null if it could not be understood.
	 */
	FileEntry toEntry(String line);

	/** 
	 * Reads a line from the file.
	 * @param br A file being read
	 * @return The String read, or null if there are no more lines.
	 * @throws IOException if an error occurred while trying to read the file
	 */
	String readLine(BufferedReader br) throws IOException;

	/**
	 * Performs any processing necessary on the list of
	 * lines in preparation for reading.
	 * @param lines  The lines read in from the entire stream
	 * @return The modified list, if any changes are made.
	 */
	List<String> process(List<String> lines);

} // End LineParser interface
