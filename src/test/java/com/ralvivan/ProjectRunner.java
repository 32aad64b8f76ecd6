/*
 * Supplies the Robolectric runner named by @RunWith in the tests here, changing only which classes
 * each sandbox's instrumenting loader may take for itself.
 */
package com.ralvivan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The runner of every Robolectric test here. It keeps the JNI classes of SerialPort
 * (SerialPort$NativeFunctions and its nested classes) in the application class loader, so
 * libStSerialPort binds once per test JVM and every sandbox shares it. SerialPort and
 * SerialPortImpl stay there with them: SerialPortImpl writes the package-private fields of
 * V0.Termios, which a class of another loader may not. All of them use java.* only.
 * doNotAcquireClass, not doNotAcquirePackage: Robolectric leaves the package list out of its
 * configuration equality and would reuse a sandbox built without it.
 */
public class ProjectRunner extends RobolectricTestRunner {

	/**
	 * Binary names, with $ for nested classes, relative to com.ralvivan.support.util; a nested
	 * class left out of this list would be loaded by the sandbox while its outer class stays in
	 * the application loader.
	 */
	private static final String[] SERIAL_CLASSES = { "SerialPort", "SerialPort$Attribution",
			"SerialPort$SelectResult", "SerialPort$SelectResult$State",
			"SerialPort$NativeFunctions", "SerialPort$NativeFunctions$Open",
			"SerialPort$NativeFunctions$Tcsetattr", "SerialPort$NativeFunctions$Tcflush",
			"SerialPort$NativeFunctions$V0", "SerialPort$NativeFunctions$V0$Termios",
			"SerialPort$NativeFunctions$V0$Flock", "SerialPortImpl", "SerialPortImpl$1",
			"SerialPortImpl$SelectResultImpl", "SerialPortImpl$SelectResultImpl$StateMapper",
			"SerialPortImpl$TermiosConfigurator", "SerialPortImpl$TermiosConfigurator$CharSize",
			"SerialPortImpl$TermiosConfigurator$Parity", "SerialPortImpl$TermiosConfigurator$StopBits" };

	public ProjectRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the configuration Robolectric builds for the method and only adds
		// exclusions, so all its other settings are kept.
		InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		for (String name : SERIAL_CLASSES)
			builder.doNotAcquireClass("com.ralvivan.support.util." + name);
		return builder.build();
	}
}
