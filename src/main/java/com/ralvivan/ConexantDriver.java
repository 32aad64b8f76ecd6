/*
 * Adapts ModemCallback to a PhyServer instance: bundles and data queries are forwarded to it, and
 * connect switches it into MODE_START and starts its thread.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

/**
 * 科胜迅猫的驱动：把 ModemCallback 的调用转给 PhyServer。
 */
class ConexantDriver implements ModemCallback {

	private PhyServer server;

	ConexantDriver(Handler handler) {
		setHandler(handler);
	}

	@Override
	public Boolean handleBundle(Bundle bundle) {
		return server.handleCommand(bundle);
	}

	@Override
	public ArrayList<Bundle> queryBundles(DslDataType.DataKind kind) {
		return server.getBundles(kind);
	}

	/**
	 * PhyServer starts its polling workers after login only in MODE_START.
	 */
	@Override
	public void connect() {
		server.setMode(PhyServer.MODE_START);
		server.startThread();
	}

	@Override
	public void setHandler(Handler h) {
		// The constructor calls this, so server is set before any other method runs; every later
		// call fetches the PhyServer instance for the new handler.
		server = PhyServer.getInstance(h);
	}

	@Override
	public void destroy() {
		server.destroy();
	}
}
