package com.ralvivan;

/**
 * Same behaviour as the other write handler: the write result is put into the producer slot.
 */
class CommandHandler$6
        extends UhfSessionManager.Dispatcher.ResponseHandler<MacMessages.RegisterWriteResponse> {
    final UhfSessionManager.CommandHandler commandHandler;

    CommandHandler$6 (final UhfSessionManager.CommandHandler commandHandler, final Class responseClass, final ResultExchange.Slot.Producer productor) {
        super(responseClass);
        this.commandHandler = commandHandler;
        this.productor = productor;
    }

    private final ResultExchange.Slot.Producer productor;

    @Override
    protected void onResponse(MacMessages.RegisterWriteResponse response) {
        productor.put(response.getResult());
    }
}
