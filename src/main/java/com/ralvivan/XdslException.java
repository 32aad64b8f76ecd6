/*
 * Exception carrying a list of records, each a description, a message and a stack trace as text,
 * that can travel inside Android Bundles. Records come from caught exceptions, from strings or
 * from Bundles, and toBundleList and toBundle write them out with the same KEY_ strings that the
 * Bundle constructors read. toBundle stores the records twice, as a parcelable list under
 * KEY_DETAIL and as single Bundles under KEY_DETAIL followed by the index, and the single-Bundle
 * constructor can read either form.
 */
package com.ralvivan;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class XdslException extends Exception {	

	private static final long serialVersionUID = 5031258662217637034L;
	
	/**
	 * Keys for one record's fields; every writer and reader below uses these same strings.
	 */
	public static final String KEY_DESCRIPTION="Key2Scription";
	public static final String KEY_MESSAGE="Key2Message";
	public static final String KEY_STACK_TRACE="Key2StackTrace";

	/**
	 * Title and record-list keys of the Bundle built by toBundle.
	 */
	public static final String KEY_TITLE="Key2Title";
	public static final String KEY_DETAIL="Key2Detail";	
	public static final String KEY_INTENT = "KeyInIntent";
	
	ArrayList<ExceptionRecord> records = new ArrayList<ExceptionRecord>();
	/**
	 * Record with final text fields; description is never null, while message is null when the
	 * first constructor gets an exception without a message.
	 */
	public static class ExceptionRecord{
		public final String description;
		public final String message;
		public final String stackTrace;
		/**
		 * 
		 * @param description
		 * @param exception
		 */
		public ExceptionRecord(String description, Exception exception) {
			this.description = description == null ? "" : description;
			// Each frame becomes "file class method line" plus CRLF, e.g. "A.java com.x.A run
			// 42\r\n"; a null exception gives an empty message and trace.
			if(exception != null){
				message = exception.getMessage();
				StackTraceElement[] ste = exception.getStackTrace();
				StringBuilder sBuilder = new StringBuilder("");
				for(int i =0;i<ste.length;i++){					
					sBuilder.append(ste[i].getFileName() + " ");
					sBuilder.append(ste[i].getClassName() + " ");
					sBuilder.append(ste[i].getMethodName() + " ");
					sBuilder.append(ste[i].getLineNumber());
					sBuilder.append("\r\n");
				}
				stackTrace = sBuilder.toString();
			}
			else {
				message = "";
				stackTrace = "";
			}
		}
		/**
		 * 
		 * @param description
		 * @param message
		 * @param stackTrace
		 */
		public ExceptionRecord(String description,String message,String stackTrace) {

			// Every null argument becomes "", so records built this way never hold null fields.
			if(message == null) {
				message = "";
			}
			if(stackTrace == null) {
				stackTrace = "";
			}
			if(description == null) {
				description = "";
			}
			this.description = description;
			this.message = message;
			this.stackTrace = stackTrace;
		}	
		
		@Override
		public String toString() {
			// Joins the three parts with CRLF and ends with one more.
			return description+"\r\n"+ message + "\r\n"+stackTrace+"\r\n";
		}
	}
	
	/**
	 * Default constructor.
	 */
	public XdslException() {
		super();
	}
	
	/**
	 * 
	 * @param description
	 * @param exception
	 */
	public XdslException(String description,Exception exception) {
		super();
		addRecord(description, exception);
	}
	
	public XdslException(String description,String message) {
		super();
		addRecord(description, message,null);
	}
	
	public void addRecord(String description, Exception exception) {
		records.add(new ExceptionRecord(description, exception));
	}
	
	/**
	 * Message and trace end up as "".
	 */
	public void addRecord(String description) {
		addRecord(description, (String)null,(String)null);
	}
	
	public void addRecord(String description,String message) {
		addRecord(description, message,(String)null);
	}
	
	public void addRecord(String description,String message,String stackTrace) {
		records.add(new ExceptionRecord(description, message, stackTrace));
	}
	
	/**
	 * 
	 * @param bundles
	 */
	public XdslException(List<Bundle> bundles) {
		super();
		// No records at all if the list is null, empty or starts with null; later null entries are
		// skipped.
		if(bundles == null){
			return;
		}
		if(bundles.size() <= 0){
			return;
		}
		if(bundles.get(0) == null){
			return;
		}
		
		for(Bundle bundle:bundles){
			if(bundle == null){
				continue;
			}
			// getString returns null for a missing key, and the record constructor turns that into
			// "".
			addRecord(bundle.getString(KEY_DESCRIPTION), bundle.getString(KEY_MESSAGE),(bundle.getString(KEY_STACK_TRACE)));
		}
	}
	
	/**
	 * 
	 * @param bundle
	 */
	public XdslException(Bundle bundle) {
		super();
		// A null bundle gives an exception with no records.
		if(bundle == null){
			return;
		}
		
		// The list form that toBundle writes under KEY_DETAIL.
		ArrayList<Bundle> bundles = bundle.getParcelableArrayList(KEY_DETAIL);

		if(bundles != null) 
		{
			if(bundles.size() > 0)
			{
				if(bundles.get(0) != null)
				{	
					bundles.clear();
					for(Bundle b:bundles){
						if(b == null){
							continue;
						}
						addRecord(b.getString(KEY_DESCRIPTION), b.getString(KEY_MESSAGE),(b.getString(KEY_STACK_TRACE)));
					}
				}
			}
		}
		// Runs when the list is missing or empty at this point; reads single Bundles under
		// KEY_DETAIL0, KEY_DETAIL1 and so on, stopping at the first missing index or after 10000.
		if(bundles == null || bundles.size()==0) {		
			for(int i=0;i<10000;i++) {
				Bundle b = bundle.getBundle(KEY_DETAIL+String.valueOf(i));
				if(b==null) {
					return;
				}
				addRecord(b.getString(KEY_DESCRIPTION), b.getString(KEY_MESSAGE),(b.getString(KEY_STACK_TRACE)));				
			}
		}		
	}
		
	/**
	 * One Bundle per record, in order; a null field just leaves its key out, which happens for a
	 * null message from the exception-based constructor.
	 */
	public ArrayList<Bundle> toBundleList() {
		ArrayList<Bundle> bundles = new ArrayList<Bundle>();		
		for(ExceptionRecord exceptionRecord:records){
			Bundle bundle = new Bundle();
			if(exceptionRecord.description != null){
				bundle.putString(KEY_DESCRIPTION, exceptionRecord.description);
			}
			if(exceptionRecord.message != null){
				bundle.putString(KEY_MESSAGE, exceptionRecord.message);
			}
			if(exceptionRecord.stackTrace != null){
				bundle.putString(KEY_STACK_TRACE, exceptionRecord.stackTrace);
			}
			bundles.add(bundle);
		}
		return bundles;
	}
	
	/**
	 * Writes both the list form and the indexed form with the same contents, so the Bundle
	 * constructor can rebuild the records from either.
	 */
	public Bundle toBundle(String title) {
		Bundle bundle = new Bundle();		
		bundle.putString(KEY_TITLE, title);
		bundle.putParcelableArrayList(KEY_DETAIL, toBundleList());

		for (int i=0;i<records.size();i++) 
		{
			Bundle b = new Bundle();
			if (records.get(i).description!=null)
				b.putString(KEY_DESCRIPTION, records.get(i).description);
			if (records.get(i).message!=null)
				b.putString(KEY_MESSAGE, records.get(i).message);
			if (records.get(i).stackTrace!=null)
				b.putString(KEY_STACK_TRACE, records.get(i).stackTrace);
			
			bundle.putBundle(KEY_DETAIL+String.valueOf(i), b);
		}			
		return bundle;
	}


	/**
	 * Returns a new list, so callers may change it without touching this exception's records; the
	 * records themselves are shared, but their fields are final.
	 */
	public ArrayList<ExceptionRecord> getRecords() {
		ArrayList<ExceptionRecord> lXdslExceptionRecords = new ArrayList<XdslException.ExceptionRecord>();
		lXdslExceptionRecords.addAll(records);
		return lXdslExceptionRecords;
	}
}
