package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

		Terminal.use("msm8916_ST907", "ST-T002");
		assertEquals(SdkManager.ProductModel.ST917, SdkManager.getInstance().getProductModel());
		assertEquals(SdkManager.ChipModel.MSM8916, SdkManager.getInstance().getChipType());
	}

	@Test
	public void anUnknownHostHasNoInstance() {
		Terminal.use(null, null);
		assertNull(SdkManager.getInstance());
	}
}
