package com.ralvivan;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/** 
 * Basic Parser to be used for reading files into FileEntries. 
 */
public abstract class AbstractLineParser implements LineParser {
	
	/** 
	 * Reads the next line with {@link BufferedReader#readLine()}.
	 * @param br  The BufferedReader being used to read the file
	 * @return A String representation of the line
	 * @throws IOException Thrown to indicate that an I/O error occured
	 * 
	 */
	@Override
	public String readLine(BufferedReader br) throws IOException{
		// Returns null at end of stream, which ends LineReader's read loop.
		return br.readLine();
	}

	/** 
	 * Returns the lines unchanged.
	 * @param lines  The lines to be processed 
	 * @return The list passed in as a parameter
	 * 
	 */
	@Override
	public List<String> process(List<String> lines){
		// Returns the same instance, which LineReader keeps as its lines.
		return lines;
	}

} // End AbstractLineParser class
