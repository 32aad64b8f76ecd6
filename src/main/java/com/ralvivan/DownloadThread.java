/*
 * One download worker: fetches Downloader.url over HTTP into a fixed-size buffer, adds each chunk
 * to Downloader's shared byte count, and stops early once Downloader reports failure. Setup
 * problems go out through reportError, and a completed read counts toward Downloader's finished
 * total.
 */
package com.ralvivan;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread
{
	private int bufferSize;
	
	protected DownloadThread( int buffer )
	{
		bufferSize = buffer;
	}
	
	private void reportError( int errorCode )
	{
		Downloader.notifier.onNotify( 170,
				4,
				errorCode,
				null );
	}
	
	@Override
	public void run()
	{
		HttpURLConnection httpcon = null;
		try
		{
			// prepare connection
			httpcon = (HttpURLConnection) (new URL( Downloader.url )).openConnection();
			httpcon.setUseCaches( false );
			httpcon.setConnectTimeout( Downloader.httpTimeout );
			httpcon.setReadTimeout( Downloader.socketTimeout );
			httpcon.setRequestProperty( "Accept", "*/*" );
			httpcon.setRequestProperty( "User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)" );
			// prepare to download
			int responseCode = httpcon.getResponseCode();
			// Both 200 and 206 are accepted; any other status reports error 6 and ends the thread
			// without reading.
			if ( 200 != responseCode && 206 != responseCode )
			{
				reportError( 6 );
				return;
			}
		}
		catch (Exception e )
		{
			// A connection failure reports error 5 and ends this thread.
			reportError( 5 );
			return;
		}
		
		try
		{
			// set up
			int len = 0;
			byte[] data = new byte[bufferSize];
			InputStream httpins = httpcon.getInputStream();
			len = httpins.read( data );
			// while we are permitted to download
			while(( -1 != len ))
			{
				Downloader.addDownloaded( len );
				if ( Downloader.notifyIfFailed(null) )
					break;
				try
				{
					len = httpins.read( data );
				}
				catch(Exception e)
				{
					// A failed read turns len into 0 so the loop keeps going, and only a second
					// consecutive failure (len already 0) calls checkRetries. Example: a 4096-byte
					// read followed by two failing reads adds 4096, then 0, and checks retries
					// once.
					if( 0 == len )
					{
						Downloader.checkRetries();
					}
					len = 0;
				}
			}
			httpins.close();
			// A thread that stopped because Downloader reported failure is not counted as
			// finished.
			if (!Downloader.notifyIfFailed(null))
				Downloader.incrementFinished();
		}
		catch (Exception e)
		{
			reportError( 5 );
		}
	}
}
