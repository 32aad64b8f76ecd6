/*
 * Provides the D2 interrogator model as a lazily created singleton reader that advertises power
 * get and set support. Model-specific calls go through one inner delegate, returned by
 * getInterrogatorAsModelD2, which forwards each operation to adapter with the same arguments and
 * returns its result unchanged. Many delegate methods pass their reference arguments through
 * ArgChecks.checkNotNull before forwarding, while int arguments are never range-checked here. The
 * iso18k6c inventory, read, write, lock and kill calls and iso18k6bInventory report through
 * callback objects and return nothing, whereas iso18k6bRead, iso18k6bWrite, iso18k6bLock and
 * iso18k6bQueryLock return a result object directly.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;

public class UhfD2Interrogator extends UhfReader {

    /**
     * Package-visible static holder for the singleton; getInstance fills it on first use and
     * returns it afterwards.
     */
    static UhfD2Interrogator instance;
    /**
     * One delegate per reader, created with it and handed out by every getInterrogatorAsModelD2
     * call, so every caller gets the same object.
     */
    private final InterrogatorModelD2Delegate modelD2Delegate = new InterrogatorModelD2Delegate();

    /**
     * Registers SetPower and GetPower in the inherited mSupportedFunctions, marking these two
     * functions as supported by this model.
     */
    protected UhfD2Interrogator() {
        mSupportedFunctions.add(StUhf.Function.SetPower);
        mSupportedFunctions.add(StUhf.Function.GetPower);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one reader; the assignment
     * inside the conditional both stores and returns the new instance.
     */
    public static final synchronized UhfD2Interrogator getInstance() {
        return instance == null
                ? instance = new UhfD2Interrogator()
                : instance;
    }

    @Override
    public final StUhf.InterrogatorModel getInterrogatorModel() {
        return StUhf.InterrogatorModel.InterrogatorModelD2;
    }

    @Override
    protected final StUhf.InterrogatorModelDs.InterrogatorModelD2 getInterrogatorAsModelD2() {
        return modelD2Delegate;
    }

    /**
     * Routes through the delegate, so the disable setting gets the same null check and adapter
     * call as iso18k6cSetAccessEpcMatch, and adapter's result is returned; synchronized on this
     * reader.
     */
    @Override
    public synchronized Boolean disableMaskSettings() {
        return modelD2Delegate.iso18k6cSetAccessEpcMatch(StUhf.InterrogatorModelDs.UmdEpcMatchSetting.newInstanceOfDisable());
    }

    /**
     * A non-static inner class, so each delegate is tied to the reader that created it; its
     * methods hold no state of their own and only check arguments and forward.
     */
    final class InterrogatorModelD2Delegate extends StUhf._StUhf_._InterrogatorModelD2_ {

        public InterrogatorModelD2Delegate() {
        }

        @Override
        public Boolean reset() {
            return adapter.reset();
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdFirmwareVersion getFirmwareVersion() {
            return adapter.getFirmwareVersion();
        }

        @Override
        public Integer getOutputPower() {
            return adapter.getOutputPower();
        }

        @Override
        public Boolean setOutputPower(int power) {
            return adapter.setOutputPower(power);
        }

        /**
         * Same forwarding as setOutputPower but to adapter's temporary variant; any difference in
         * persistence lies in adapter.
         */
        @Override
        public Boolean setOutputPowerTemporarily(int power) {
            return adapter
                    .setOutputPowerTemporarily(power);
        }

        @Override
        public Integer getReadersTemperature() {
            return adapter.getReadersTemperature();
        }

        @Override
        public void iso18k6cInventory(
                StUhf.InterrogatorModelDs.UmdOnIso18k6cInventory on18k6cInventory) {
            adapter.iso18k6cInventory(on18k6cInventory);
        }

        @Override
        public void iso18k6cRead(StUhf.AccessPassword password, StUhf.Bank bank,
                                 int wordIptr, int wordLength,
                                 StUhf.InterrogatorModelDs.UmdOnIso18k6cRead on18k6cRead) {
            // A null password, bank or callback is checked here before anything reaches adapter;
            // wordIptr and wordLength go through as given.
            ArgChecks.checkNotNull(password);
            ArgChecks.checkNotNull(bank);
            ArgChecks.checkNotNull(on18k6cRead);
            adapter.iso18k6cRead(password, bank, wordIptr, wordLength,
                    on18k6cRead);
        }

        @Override
        public void iso18k6cWrite(StUhf.AccessPassword password, StUhf.Bank bank,
                                  int wordIptr, byte[] bytes,
                                  StUhf.InterrogatorModelDs.UmdOnIso18k6cWrite on18k6cWrite) {
            ArgChecks.checkNotNull(password);
            ArgChecks.checkNotNull(bank);
            ArgChecks.checkNotNull(bytes);
            ArgChecks.checkNotNull(on18k6cWrite);
            adapter.iso18k6cWrite(password, bank,
                    wordIptr, bytes, on18k6cWrite);
        }

        @Override
        public void iso18k6cLock(StUhf.AccessPassword password,
                                 StUhf.InterrogatorModelDs.UmdLockField field, StUhf.InterrogatorModelDs.UmdLockType type,
                                 StUhf.InterrogatorModelDs.UmdOnIso18k6cLock on18k6cLock) {
            ArgChecks.checkNotNull(password);
            ArgChecks.checkNotNull(field);
            ArgChecks.checkNotNull(type);
            ArgChecks.checkNotNull(on18k6cLock);
            adapter.iso18k6cLock(password, field, type, on18k6cLock);
        }

        @Override
        public void iso18k6cKill(StUhf.KillPassword password,
                                 StUhf.InterrogatorModelDs.UmdOnIso18k6cKill on18k6cKill) {
            ArgChecks.checkNotNull(password);
            ArgChecks.checkNotNull(on18k6cKill);
            adapter.iso18k6cKill(password, on18k6cKill);
        }

        /**
         * repeat is forwarded without any bounds check, so its meaning, including for zero or
         * negative values, is whatever adapter gives it.
         */
        @Override
        public void iso18k6cRealTimeInventory(int repeat,
                                              StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory on18k6cRealTimeInventory) {
            ArgChecks.checkNotNull(on18k6cRealTimeInventory);
            adapter.iso18k6cRealTimeInventory(repeat,
                    on18k6cRealTimeInventory);
        }

        @Override
        public void iso18k6cCustomizedSessionTargetInventory(
                StUhf.InterrogatorModelDs.UmdSession session, StUhf.InterrogatorModelDs.UmdTarget target,
                StUhf.InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory on18k6cCustomizedSessionTargetInventory) {
            ArgChecks.checkNotNull(session);
            ArgChecks.checkNotNull(target);
            ArgChecks.checkNotNull(on18k6cCustomizedSessionTargetInventory);
            adapter.iso18k6cCustomizedSessionTargetInventory(
                    session, target, on18k6cCustomizedSessionTargetInventory);
        }

        @Override
        public void inventoryBufferGet(
                StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            ArgChecks.checkNotNull(onGetInventoryBuffer);
            adapter.inventoryBufferGet(onGetInventoryBuffer);
        }

        @Override
        public void inventoryBufferGetAndReset(
                StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            ArgChecks.checkNotNull(onGetInventoryBuffer);
            adapter.inventoryBufferGetAndReset(onGetInventoryBuffer);
        }

        @Override
        public Integer inventoryBufferGetCount() {
            return adapter.inventoryBufferGetCount();
        }

        @Override
        public Boolean inventoryBufferReset() {
            return adapter.inventoryBufferReset();
        }

        /**
         * Also reached from disableMaskSettings on the outer reader.
         */
        @Override
        public Boolean iso18k6cSetAccessEpcMatch(
                StUhf.InterrogatorModelDs.UmdEpcMatchSetting epcMatchSetting) {
            ArgChecks.checkNotNull(epcMatchSetting);
            return adapter.iso18k6cSetAccessEpcMatch(epcMatchSetting);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdEpcMatchSetting iso18k6cGetAccessEpcMatch() {
            return adapter.iso18k6cGetAccessEpcMatch();
        }

        @Override
        public void iso18k6bInventory(
                StUhf.InterrogatorModelDs.UmdOnIso18k6bInventory onIso18K6bInventory) {
            ArgChecks.checkNotNull(onIso18K6bInventory);
            adapter.iso18k6bInventory(onIso18K6bInventory);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdIso18k6bReadResult iso18k6bRead(final StUhf.UID uid,
                                                  final int wordIptr, final int wordLength) {
            ArgChecks.checkNotNull(uid);
            return adapter.iso18k6bRead(uid, wordIptr, wordLength);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdIso18k6bWriteResult iso18k6bWrite(
                final StUhf.UID uid, final int wordIptr, final byte[] data) {
            ArgChecks.checkNotNull(uid);
            return adapter.iso18k6bWrite(uid, wordIptr,
                    data);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdIso18k6bLockResult iso18k6bLock(final StUhf.UID uid,
                                                  final int lockIptr) {
            ArgChecks.checkNotNull(uid);
            return adapter.iso18k6bLock(uid, lockIptr);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdIso18k6bQueryLockResult iso18k6bQueryLock(
                final StUhf.UID uid, final int lockIptr) {
            ArgChecks.checkNotNull(uid);
            return adapter.iso18k6bQueryLock(uid, lockIptr);
        }

        /**
         * freq is null-checked, then the Integer from adapter is returned as is.
         */
        @Override
        public Integer getSwr(StUhf.InterrogatorModelDs.UmdFrequencyPoint freq) {
            ArgChecks.checkNotNull(freq);
            return adapter.getSwr(freq);
        }

        @Override
        public StUhf.InterrogatorModelDs.UmdLinkProfile getLinkProfile() {
            return adapter.getLinkProfile();
        }

        @Override
        public Boolean setLinkProfile(StUhf.InterrogatorModelDs.UmdLinkProfile linkProfile) {
            ArgChecks.checkNotNull(linkProfile);
            return adapter.setLinkProfile(linkProfile);
        }

    }


}
