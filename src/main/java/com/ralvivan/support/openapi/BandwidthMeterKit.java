/*
 * Mutable holder of the four meter figures. Setters write them as measurements arrive, they are
 * read when reports are sent, and reset sets all four to zero between runs.
 */
package com.ralvivan.support.openapi;

/**
 * The bandwidth meter's figures in bytes per second, sent as obj with 170/1/5 and the final 170/3/x.
 */
public class BandwidthMeterKit {
	private float current;
	private float average;
	private float maximum;
	private float evaluation;

	public void reset() {
		current = 0;
		average = 0;
		maximum = 0;
		evaluation = 0;
	}

	/**
	 * Run before a final report: an evaluation never computed, or below the average, becomes the
	 * average.
	 */
	public void recheckEva() {
		// Example: an evaluation of 0 after reset and an average of 1250.5 give 1250.5, while an
		// evaluation of 1500 above that average is kept. With both at zero, nothing changes.
		if (evaluation < average)
			evaluation = average;
	}

	public float getCurrent() {
		return current;
	}

	public void setCurrent(float current) {
		this.current = current;
	}

	public float getAverage() {
		return average;
	}

	public void setAverage(float average) {
		this.average = average;
	}

	public float getMaximum() {
		return maximum;
	}

	public void setMaximum(float maximum) {
		this.maximum = maximum;
	}

	public float getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(float evaluation) {
		this.evaluation = evaluation;
	}
}
