/*
 * Names the external-module MSM8916 driver; SystemControlMsm8916 supplies everything.
 */
package com.ralvivan;

/**
 * Driver of the MSM8916 terminal with external modules (ST917): all its control is in
 * SystemControlMsm8916.
 */
final class Msm8916ExternalControl extends SystemControlMsm8916 {

	Msm8916ExternalControl() {
		super();
	}
}
