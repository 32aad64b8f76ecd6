package com.ralvivan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/** 
 * A LineReader object is used to maintain a list of Strings representing lines read from a file.
 * These strings are then converted into FileEntry objects to be used elsewhere.
 */
public class LineReader {
	private List<String> lines = new LinkedList<String>();
	/**
	 * Iterates the initial empty list until load() replaces the list and rewinds.
	 */
	private ListIterator<String> cursor = lines.listIterator();
	private final LineParser parser;

	/** Creates a new instance of LineReader constructed with a LineParser 
	 * 
	 * @see LineParser
	 * @param parser A parser to assist in reading the lines 
	 */
	public LineReader(LineParser parser) {
		this.parser = parser;
	}

	/**
	 * Loads lines from the given InputStream.
	 * @param stream The InputStream that will be read.
	 * @param encoding The encoding type
	 * @throws IOException If there was an issue processing the stream
	 */
	public void load(InputStream stream, String encoding) throws IOException {
		lines = new LinkedList<String>();
		readLines(stream, encoding);
		// The processed list returned by the parser replaces the lines read; null keeps them.
		List<String> processed = parser.process(lines);
		if (processed != null)
			lines = processed;
		// Required after replacing lines, or the cursor would keep walking the discarded list.
		rewind();
	}

	private void readLines(InputStream stream, String encoding) throws IOException{
		BufferedReader reader;
		// A null encoding falls back to the platform default charset.
		if (encoding == null)
			reader = new BufferedReader(new InputStreamReader(stream));
		else
			reader = new BufferedReader(new InputStreamReader(stream, encoding));	
		String line = parser.readLine(reader);
		while (line != null) {
			lines.add(line);
			line = parser.readLine(reader);
		}
		// Closing the reader also closes the caller's stream.
		reader.close();
	}

	/**
	 * Gets the next n objects from the file.
	 * @param n The number of entries to return
	 * @return The set of FileEntry objects found
	 */
	public FileEntry[] next(int n) {
		List<FileEntry> tmpResults = new LinkedList<FileEntry>();
		for (;n > 0; n--) {
			if (!cursor.hasNext()) 
				break;
			String entry = cursor.next();
			FileEntry temp = parser.toEntry(entry);
			tmpResults.add(temp);
		}
		return tmpResults.toArray(new FileEntry[tmpResults.size()]);
	}

	/**
	 * Gets the previous n objects from the file. 
	 * @param n The number of entries wanted 
	 * @return The set of FileEntry objects found
	 */
	public FileEntry[] previous(int n) {
		List<FileEntry> tmpResults = new LinkedList<FileEntry>();
		for (;n > 0; n--) {
			if (!cursor.hasPrevious()) 
				break;
			String entry = cursor.previous();
			FileEntry temp = parser.toEntry(entry);
			tmpResults.add(0, temp);
		}
		return tmpResults.toArray(new FileEntry[tmpResults.size()]);
	}

	/**
	 * Gets all the non-null objects from the file.
	 * <br>Note: All unconverted data is lost.
	 * @see EntryFilter
	 * @return The set of FileEntry objects
	 * @throws IOException If there was an issue processing the stream
	 */
	public FileEntry[] getEntries() throws IOException {
		return getEntries(EntryFilters.NON_NULL);
	}

	/**
	 * Gets the objects from the file that will be accepted by the EntryFilter.
	 * @param filter The filter for the FileEntrys
	 * @return The set of FileEntry objects
	 * @throws IOException If there was an issue processing the stream
	 * @see EntryFilter
	 */			
	public FileEntry[] getEntries(EntryFilter filter) throws IOException {
		List<FileEntry> tmpResults = new ArrayList<FileEntry>();
		Iterator<String> iter = lines.iterator();
		while (iter.hasNext()) {
			String entry = iter.next();
			FileEntry temp = parser.toEntry(entry);
			if (filter.accept(temp))
				tmpResults.add(temp);
		}
		return tmpResults.toArray(new FileEntry[tmpResults.size()]);
	}

	/**
	 * Returns if the stream contains another entry.
	 * @return Whether or no the stream contains another entry.
	 */
	public boolean hasNext() {
		return cursor.hasNext();
	}

	/**
	 * Returns whether there is an entry before the cursor.
	 * @return Whether a previous entry exists.
	 */
	public boolean hasPrevious() {
		return cursor.hasPrevious();
	}

	/**
	 * Rewinds the LineReader so that it can read over the file again.
	 */
	public void rewind() {
		cursor = lines.listIterator();
	}
	/**
	 * Loads lines from the given InputStream using the default character encoding.
	 * @param stream The InputStream that will be read.
	 * @throws IOException If there was an issue processing the stream
	 */
	@Deprecated
	public void load(InputStream stream) throws IOException {
		load(stream, null);
	}
} // End LineReader class
