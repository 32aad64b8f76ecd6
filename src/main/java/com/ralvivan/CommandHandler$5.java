package com.ralvivan;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the read data only when the response address matches the requested address. Responses for
 * other addresses are ignored, and readData is left as it was.
 */
class CommandHandler$5
        extends UhfSessionManager.Dispatcher.ResponseHandler<MacMessages.RegisterReadResponse> {
    final UhfSessionManager.CommandHandler commandHandler;

    CommandHandler$5 (final UhfSessionManager.CommandHandler commandHandler
            , final Class responseClass
            , final UhfSessionManager.RegisterIo.Registers.RegisterAddress address, final AtomicReference readData) {
        super(responseClass);
        this.commandHandler = commandHandler;
        this.address = address;
        this.readData = readData;
    }

    private final UhfSessionManager.RegisterIo.Registers.RegisterAddress address;
    private final AtomicReference readData;

    @Override
    protected void onResponse(MacMessages.RegisterReadResponse response) {
        final int resAddress = response.getAddress();
        if (resAddress == address.value) {
            readData.set(response.getData());
        }
    }

}
