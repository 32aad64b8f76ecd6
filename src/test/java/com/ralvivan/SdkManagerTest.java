/*
 * Checks that SdkManager and the key-code table follow the host identity set by Terminal.use and
 * Props.set. Each Terminal.use changes what the next getInstance call reports, so the instance is
 * looked up again after every switch rather than held in a variable.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.openapi.ApiInfo;

import devices.Props;
import devices.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class SdkManagerTest {

	@Test
	public void detectsTheProductAndItsDriverFromSystemProperties() {
		Terminal.use("ST307", null);
		assertEquals(SdkManager.ProductModel.ST307, SdkManager.getInstance().getProductModel());
		assertEquals(SdkManager.ChipModel.MSM7627, SdkManager.getInstance().getChipType());

		// The first string alone does not decide the product: with this second value, a name
		// containing ST907 yields ST917.
		Terminal.use("msm8916_ST907", "ST-T002");
		assertEquals(SdkManager.ProductModel.ST917, SdkManager.getInstance().getProductModel());
		assertEquals(SdkManager.ChipModel.MSM8916, SdkManager.getInstance().getChipType());

		Terminal.use("msm8916", "ST-T1");
		Props.set("ro.product.brand", "Senter");
		assertEquals(SdkManager.ProductModel.ST907, SdkManager.getInstance().getProductModel());
	}

	@Test
	public void anUnknownHostHasNoInstance() {
		Terminal.use(null, null);
		// An unrecognised host gives null rather than a default product, so callers must check the
		// result.
		assertNull(SdkManager.getInstance());
	}

	@Test
	public void keyCodesAndPlatformSupportFollowTheDetectedProduct() {
		Terminal.use("ST307", null);
		assertTrue(ApiInfo.isPlatformCompatible());
		assertEquals(Integer.valueOf(212), SdkManager.KeyCode.Scan.getKeyCode());
		assertEquals(SdkManager.KeyCode.F3, SdkManager.KeyCode.fromKeyCode(158));

		Terminal.use("ST907", null);
		assertFalse(SdkManager.KeyCode.Scan.isSupported());
		// The reverse lookup uses the current product's table: on ST907, 222 maps to F1 and 131
		// maps to nothing.
		assertEquals(SdkManager.KeyCode.F1, SdkManager.KeyCode.fromKeyCode(222));
		assertNull(SdkManager.KeyCode.fromKeyCode(131));

		Terminal.use(null, null);
		assertFalse(ApiInfo.isPlatformCompatible());
	}
}
