package com.ralvivan;

import java.io.IOException;

/** 
 * Basic Exception for reading operations.
 */
public class ReaderException extends IOException {
	/**
	 * A fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 3500547241659379952L;
	
	public ReaderException() {
		super();
	}
	public ReaderException(String message) {
		super(message);
	}

} // End ReaderException class
