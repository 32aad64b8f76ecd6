package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;

/**
 * UHF与RMU900Plus交互操作类
 * <p>
 * 获取Rmu900PlusDevice，请查看{@link #getInstance2()} <br>
 * @see UhfInterrogatorBase#getInstance()
 */
public final class Rmu900PlusDevice
		extends
		UhfInterrogatorBase<RfidProtocol.CommandExecutor.SyncExecutor.SimpleExecutor.SingleByteExecutor> {

	private static final String TAG = "UhfRmu900Plus";

	static Rmu900PlusDevice instance2;

	protected Rmu900PlusDevice() {
		link.setFixedLength(true);

		// One SingleByteExecutor per supported function, all sharing the link, whose one-byte
		// length framing is set before any command is built.
		for (int i = 0; i < mSupportedFunctions.size(); ++i) {
			StUhf.Function function = mSupportedFunctions.get(i);
			executors.put(function, new RfidProtocol.CommandExecutor.SyncExecutor.SimpleExecutor.SingleByteExecutor(link,
					new FunctionAdapter(function)));
		}
	}

	/**
	 * @return 返回Rmu900Plus的实例
	 */
	public static final synchronized Rmu900PlusDevice getInstance2() {
		// Created lazily once, independently of UhfInterrogatorBase.getInstance.
		if (instance2 == null) {
			instance2 = new Rmu900PlusDevice();
		}
		return instance2;
	}

	@Override
	public StUhf.InterrogatorModel getInterrogatorModel() {
		return StUhf.InterrogatorModel.InterrogatorModelA;
	}

	@Override
	public StUhf.InterrogatorModelA getInterrogatorAsModelA() {
		return operations;
	}

	private final class FunctionAdapter extends RfidProtocol.FrameParts.CommandPart.CommandBase {

		public FunctionAdapter(StUhf.Function function) {
			super(function);
		}

		@Override
		public int getId() {
			// The id comes from the Rmu op-code table for this adapter's opCode.
			return StUhf._StUhf_.getRmuOpCode(opCode);
		}
	}

}
