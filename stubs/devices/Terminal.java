package devices;

import com.ralvivan.SdkManager;

import java.lang.reflect.Field;

/**
 * Test harness: makes this host look like one terminal product. It sets ro.product.name and
 * pt.label for the getprop stand-in and clears SdkManager's cached driver and instance, so the next
 * SdkManager.getInstance() detects the product again.
 */
public final class Terminal {

	private Terminal() {
	}

	/** roProductName or ptLabel may be null to leave that property unset. */
	public static void use(String roProductName, String ptLabel) {
		Props.clear();
		if (roProductName != null) {
			Props.set("ro.product.name", roProductName);
		}
		if (ptLabel != null) {
			Props.set("pt.label", ptLabel);
		}
		reset("driver");
		reset("instance");
	}

	private static void reset(String staticField) {
		try {
			Field field = SdkManager.class.getDeclaredField(staticField);
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
