/*
 * Names the MSM8916 built-in-module driver; its behaviour is entirely SystemControlMsm8916's.
 */
package com.ralvivan;

/**
 * Driver of the MSM8916 terminal with built-in modules (ST327, and an unknown model of the
 * vendor's brand): its control is in SystemControlMsm8916.
 */
final class Msm8916BuiltInControl extends SystemControlMsm8916 {

	Msm8916BuiltInControl() {
		super();
	}
}
