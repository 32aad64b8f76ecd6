package com.ralvivan;

/**
 * Takes a register write response and hands its result to the producer slot, for whoever waits on
 * the exchange.
 */
class CommandHandler$4
        extends UhfSessionManager.Dispatcher.ResponseHandler<MacMessages.RegisterWriteResponse> {

    CommandHandler$4 (final UhfSessionManager.CommandHandler commandHandler, final Class responseClass, final ResultExchange.Slot.Producer productor) {
        super(responseClass);
        this.commandHandler = commandHandler;
        this.productor = productor;
    }

    final UhfSessionManager.CommandHandler commandHandler;
    private final ResultExchange.Slot.Producer productor;

    @Override
    protected void onResponse(MacMessages.RegisterWriteResponse response) {
        productor.put(response.getResult());
    }
}
