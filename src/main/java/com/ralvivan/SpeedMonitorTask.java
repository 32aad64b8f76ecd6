/*
 * Samples Downloader's shared byte count on each timer tick and sends current, average, peak and
 * evaluated speeds in a BandwidthMeterKit through Downloader.notifier. The last sampleCount
 * current speeds sit in a ring buffer. Once it has filled, the evaluation is raised to the larger
 * of their mean and the average speed. Each tick then checks the time limit, the failed flag and
 * the finished-thread count, in that order. The first check that applies sends a final
 * notification and cancels the task.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.BandwidthMeterKit;

import java.util.TimerTask;

/**
 * Periodically samples the download progress and reports the current,
 * average, maximum and evaluated speeds.
 */
public class SpeedMonitorTask extends TimerTask
{
	protected static int sampleCount = 5; 
	private long lastBytes = 0;
	private long lastTime = -1;
	
	/**
	 * Number of worker threads captured at reset; the task ends once that many have finished.
	 */
	private int timeLimit;
	
	private BandwidthMeterKit meter = new BandwidthMeterKit();
	private int sampleIndex   = 0;
	private float[] speeds = null;
	
	public void reset()
	{
		lastBytes = 0;
		sampleIndex  = 0;
		meter.reset();
		lastTime = Downloader.startTime;
		timeLimit = Downloader.getThreadCount();
		for ( int i=0; i<sampleCount; ++i )
		{
			speeds[i] = -1;
		}
	}
	
	public SpeedMonitorTask()
	{
		speeds = new float[sampleCount];
	}
	
	/** 
	 * Calculate current download speed sampling time interval
	 * sampleCount, and calculate current bps.
	 */
	@Override
	public void run()
	{
		long           bytes = Downloader.getDownloaded();
		long             now = System.currentTimeMillis();
		// Long division runs before the multiply, so speeds are whole bytes per millisecond times
		// 1000: 2500 bytes in 1000 ms gives 2, then 2000.
		Downloader.currentSpeed    = (bytes - lastBytes)/(now - lastTime)*1000L;
		Downloader.averageSpeed    = bytes/(now - Downloader.startTime)*1000L;
		float tmp = 0;
		float avg = 0;
		float sumXY = 0;
		int sumX2 = 0;
		if( Downloader.maxSpeed < Downloader.currentSpeed )
			Downloader.maxSpeed = Downloader.currentSpeed;
		if( Downloader.maxSpeed < Downloader.averageSpeed )
			Downloader.maxSpeed = Downloader.averageSpeed;
		speeds[ sampleIndex%sampleCount ] = Downloader.currentSpeed;
		// 合法
		if( sampleIndex >sampleCount-1 && speeds[ sampleIndex%sampleCount ] > -0.5f )
		{
			
			if( sampleIndex == sampleCount )
			{
				// 开始计算
				Downloader.notifier.onNotify( 170,
						StatusCodes.STATUS_ONE,
						StatusCodes.STATUS_THREE,
						null );
			}
			// Walks the ring from oldest to newest. With sampleIndex 7 and sampleCount 5, i=0
			// reads slot 3 and i=4 reads slot 2, the newest.
			for( int i = 0; i<sampleCount; ++i )
			{
				tmp += i+1;
				sumX2 += (i+1)*(i+1);
				avg += speeds[ (sampleIndex+i+1) % sampleCount ];
				sumXY += (i+1) * speeds[ (sampleIndex+i+1) % sampleCount ];
			}
			tmp /= sampleCount;
			avg /= sampleCount;
			// do the calculation
			float th = (sumXY - sampleCount*tmp*avg)/(sumX2 - sampleCount*tmp*tmp);
			
			if ( Downloader.speedEvaluation < avg )
				Downloader.speedEvaluation = avg;
			if( Downloader.speedEvaluation < Downloader.averageSpeed )
			{
				Downloader.speedEvaluation = Downloader.averageSpeed;
			}
		}
		meter.setCurrent(Downloader.currentSpeed);
		meter.setAverage(Downloader.averageSpeed);
		meter.setMaximum(Downloader.maxSpeed);
		meter.setEvaluation(Downloader.speedEvaluation);
		Downloader.notifier.onNotify( 170,
				StatusCodes.STATUS_ONE,
		    	5,
		    	meter );
		
		// check if reached time limit
		if( (now - Downloader.startTime) >= Downloader.retryLimit*1000 )
		{
			meter.recheckEva();
			Downloader.failed = true;
			
			Downloader.notifier.onNotify( 170,
					StatusCodes.STATUS_THREE,
					StatusCodes.STATUS_ONE,
					meter );
			cancel();
			return;
		}
		// check failed
		if( Downloader.failed )
		{
			meter.recheckEva();
			Downloader.notifier.onNotify( 170,
					StatusCodes.STATUS_THREE,
					StatusCodes.STATUS_THREE,
					meter );
			cancel();
			return;
		}
		
		// check successfully finished
		if( Downloader.finishedCount >= timeLimit )
		{
			meter.recheckEva();
			Downloader.failed = true;
			Downloader.notifier.onNotify( 170,
					StatusCodes.STATUS_THREE,
					StatusCodes.STATUS_TWO,
					meter );
			cancel();
			return;
		}
		// The baseline for the next tick moves only when the task keeps running.
		lastBytes = bytes;
		lastTime  = now;
		++sampleIndex;
	}
}
