package com.ralvivan.support.openapi;

import com.ralvivan.SdkManager;

public final class ApiInfo {

	/**
	 * 始终认为UHF模块可能存在
	 * 
	 * @return
	 */
	static boolean mayUhfExits() {
		return true;
	}

	/**
	 * 始终认为条码模块可能存在
	 * 
	 * @return
	 */
	static boolean mayBarcodeExits() {

		return true;

	}

	/**
	 * 本客户端库版本信息对象 方法优先
	 * 
	 * @return
	 */
	public static Version getVersion() {

		return new Version();

	}

	private ApiInfo() {

	}

	/**
	 * 判断当前API运行平台是否是被支持的
	 * 
	 * @return true-->平台受支持；false-->API不支持此平台
	 */
	public static boolean isPlatformCompatible() {
		// Also false when SdkManager has no instance. Only a known product model counts as
		// supported.
		return SdkManager.getInstance() != null && SdkManager.getInstance().getProductModel() != SdkManager.ProductModel.Unknown;
	}

	public final static class Version {

		private static int revision = 54;
		private static int patch = 2;
		private static int minor = 1;
		private static int major = 2;

		private Version() {

		}

		public int getMajor() {

			return major;

		}

		public int getMinor() {

			return minor;

		}

		public int getPatch() {

			return patch;

		}

		public int getReversion() {

			return revision;

		}

		@Override
		public String toString() {

			return major + "." + minor + "." + patch + "." + revision;

		}

	}

	/**
	 * 废弃，本接口已无意义请用 {@link #getVersion()}
	 */
	@Deprecated
	public static float getVer() {
		// Fixed at 2.7 and independent of Version.
		return Ver;
	}


	@Deprecated
	private static final float Ver = 2.7f;

}
