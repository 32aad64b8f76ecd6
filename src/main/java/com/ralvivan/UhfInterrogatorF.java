/*
 * Exposes the F interrogator model as an eagerly created singleton that hands init, uninit and
 * stop to the UhfSessionManager singleton. Its lifecycle methods synchronize on this instance, so
 * they do not overlap with each other.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;

public class UhfInterrogatorF extends StUhf {

    private static final UhfInterrogatorF instance = new UhfInterrogatorF();
    /**
     * Captured once when the singleton is built, and returned by getInterrogatorAsModelF and used
     * for getSession.
     */
    UhfSessionManager modelFDelegate = UhfSessionManager.getInstance();


    public static final UhfInterrogatorF getInstance() {
        return instance;
    }

    @Override
    public synchronized boolean init() {
        return modelFDelegate.initialize();
    }

    @Override
    public synchronized void uninit() {
        modelFDelegate.uninitialize();
    }

    @Override
    public InterrogatorModel getInterrogatorModel() {
        return InterrogatorModel.InterrogatorModelF;
    }

    @Override
    protected UhfSessionManager getInterrogatorAsModelF() {
        return modelFDelegate;
    }

    public UhfSessionManager.InventorySession getSession() {
        return modelFDelegate.getInventorySession();
    }

    @Override
    public synchronized boolean stopOperation() {
        modelFDelegate.stop();
        return true;
    }

}
