/*
 * Chooses one tag-reader model per process and hands out its singleton. getInstanceAs keeps the
 * first requested model in a shared static field and then returns it only for that same model,
 * throwing for any other. Each nested model class owns an eager instance and forwards init,
 * uninit, listener and inventory calls to its own reader singleton. getTransceiverAs narrows the
 * shared base type to a concrete model through protected hooks, each of which only its own model
 * overrides.
 */
package com.ralvivan.function.openapi.unstable;

import com.ralvivan.HfReader;
import com.ralvivan.LfReader;
import com.ralvivan.ModelCReader;
import com.ralvivan.ModelDReader;

public abstract class StLf {

	// 获取各个不同的receiver器
	private static StLf singlton;

	/**
	 * Private, so only the nested model classes in this file can extend StLf.
	 */
	private StLf() {
	}

	/**
	 * The shared field is never cleared in this code, so once a model is chosen any request for
	 * another model throws from then on; e.g. after getInstanceAs(TransceiverModelA) a call with
	 * TransceiverModelB fails. A null model also throws.
	 */
	final public static StLf getInstanceAs(TransceiverModel transceiverModel) {
		if (transceiverModel == null) {
			throw new IllegalArgumentException();
		} else {
			if (StLf.singlton != null) {
				// Enum constants compare by identity; a match returns the existing instance
				// without reassigning it.
				if (StLf.singlton.getTransceiverModel() == transceiverModel) {
					return StLf.singlton;
				} else {
					// Each case throws; the message names the requested model, not the one already
					// active.
					switch (transceiverModel) {
						case TransceiverModelA: {
							throw new IllegalArgumentException("current model is not TransceiverModelA");
						}
						case TransceiverModelB: {
							throw new IllegalArgumentException("current model is not TransceiverModelB");
						}
						case TransceiverModelC: {
							throw new IllegalArgumentException("current model is not TransceiverModelC");
						}
						case TransceiverModelD: {
							throw new IllegalArgumentException("current model is not TransceiverModelD");
						}
						// Unreachable with the four current constants; a new constant would fall
						// through and return the existing instance unchanged.
						default: {
							break;
						}
					}
				}
			}
		}
		// Reached only when no instance exists yet; the private nested getInstance methods are
		// callable here because they belong to this file's nested classes.
		switch (transceiverModel) {
			case TransceiverModelA: {
				StLf.singlton = TransceiverModelA.getInstance();
				break;
			}
			case TransceiverModelB: {
				StLf.singlton = TransceiverModelB.getInstance();
				break;
			}
			case TransceiverModelC: {
				StLf.singlton = TransceiverModelC.getInstance();
				break;
			}
			case TransceiverModelD: {
				StLf.singlton = TransceiverModelD.getInstance();
				break;
			}
			default: {
				break;
			}
		}
		return StLf.singlton;
	}

	@SuppressWarnings("unchecked")
	final public <TransceiverModelX> TransceiverModelX getTransceiverAs(Class<TransceiverModelX> model) {
		if (model == null) {
			throw new IllegalArgumentException("Current devcie is not the specified model");
		}
		final StLf transceiverX;
		if (model == TransceiverModelA.class) {
			transceiverX = this.getTransceiverAsModelA();
		} else if (model == TransceiverModelB.class) {
			transceiverX = this.getTransceiverAsModelB();
		} else if (model == TransceiverModelC.class) {
			transceiverX = this.getTransceiverAsModelC();
		} else if (model == TransceiverModelD.class) {
			transceiverX = this.getTransceiverAsModelD();
		} else {
			// Any class other than the four nested models throws, as does null above.
			throw new IllegalArgumentException("Current devcie is not a appropriate model");
		}
		return (TransceiverModelX) transceiverX;
	}

	protected TransceiverModelA getTransceiverAsModelA() {
		return null;
	}

	protected TransceiverModelB getTransceiverAsModelB() {
		return null;
	}

	protected TransceiverModelC getTransceiverAsModelC() {
		return null;
	}

	protected TransceiverModelD getTransceiverAsModelD() {
		return null;
	}

	/**
	 * One constant per nested model class; getTransceiverModel returns the matching one.
	 */
	public enum TransceiverModel {
		TransceiverModelA,

		TransceiverModelB,

		TransceiverModelC,

		TransceiverModelD
	}

	/**
	 * Each model reports its own constant; getInstanceAs compares it to decide whether the
	 * requested model is already active.
	 */
	abstract protected TransceiverModel getTransceiverModel();

	/**
	 * Model backed by LfReader; init returns the reader's open result and uninit closes it.
	 */
	public final static class TransceiverModelA extends StLf {
		// 获取各个不同的receiver器
		final private static TransceiverModelA singlton = new TransceiverModelA();

		private static final TransceiverModelA getInstance() {
			return TransceiverModelA.singlton;
		}

		private TransceiverModelA() {
		}

		public boolean init() {
			return LfReader.getInstance().open();
		}

		public void uninit() {
			LfReader.getInstance().close();
		}

		// *****************************************************
		// * setTagListener
		// ******************************************************

		public void setTagListener(TagInfoListener listener) {
			// A null listener throws before anything reaches the reader.
			if (listener == null) {
				throw new IllegalArgumentException("the listener must not be null");
			} else {
				LfReader.getInstance().setListener(listener);
			}
		}

		// *****************************************************
		// * inventory
		// ******************************************************

		public void research() {
			LfReader.getInstance().sendRead();
		}

		public void repeatReply() {
			LfReader.getInstance().sendStop();
		}

		// *****************************************************
		// * TagStruct
		// ******************************************************
		public static abstract class TagInfo {
			/**
			 * Only this model's tag data carries a TagType, EMID or FDX_B.
			 */
			public enum TagType {
				EMID, FDX_B
			}

			abstract public TagType type();

			abstract public long uid();

			abstract public int countryCode();
		}

		// *****************************************************
		// * TagInfoListener
		// ******************************************************

		public static abstract class TagInfoListener {
			/**
			 * Implemented by the caller and passed to the reader through setTagListener; each
			 * model declares its own listener type, so listeners are not interchangeable between
			 * models.
			 */
			public abstract void onNewTag(TagInfo info);
		}

		@Override
		final protected TransceiverModel getTransceiverModel() {
			return TransceiverModel.TransceiverModelA;
		}

		@Override
		protected TransceiverModelA getTransceiverAsModelA() {
			return this;
		}

	}

	/**
	 * Model backed by HfReader, with the same init, uninit and listener shape as model A.
	 */
	public final static class TransceiverModelB extends StLf {
		// 获取各个不同的receiver器
		final private static TransceiverModelB singlton = new TransceiverModelB();

		private static final TransceiverModelB getInstance() {
			return TransceiverModelB.singlton;
		}

		private TransceiverModelB() {
		}

		public boolean init() {
			return HfReader.getInstance().open();
		}

		public void uninit() {
			HfReader.getInstance().close();
		}

		// *****************************************************
		// * inventory
		// ******************************************************

		public void stopInventory() {
			HfReader.getInstance().query();
		}

		public void trigInventoryOnce() {
			HfReader.getInstance().sendCommand();
		}

		public void setTagListener(TagInfoListener listener) {
			// Same null rule as model A: a null listener throws IllegalArgumentException.
			if (listener == null) {
				throw new IllegalArgumentException("the listener must not be null");
			} else {
				HfReader.getInstance().setListener(listener);
			}
		}

		public static abstract class TagInfo {
			abstract public long uid();

			abstract public int countryCode();
		}

		public static abstract class TagInfoListener {
			public abstract void onNewTag(TagInfo info);
		}

		@Override
		final protected TransceiverModel getTransceiverModel() {
			return TransceiverModel.TransceiverModelB;
		}

		@Override
		protected TransceiverModelB getTransceiverAsModelB() {
			return this;
		}
	}

	/**
	 * Model backed by ModelCReader, whose tag data exposes only uid.
	 */
	public final static class TransceiverModelC extends StLf {
		// 获取各个不同的receiver器
		final private static TransceiverModelC singlton = new TransceiverModelC();

		private static final TransceiverModelC getInstance() {
			return TransceiverModelC.singlton;
		}

		private TransceiverModelC() {
		}

		public boolean init() {
			return ModelCReader.getInstance().start();
		}

		public void uninit() {
			ModelCReader.getInstance().stop();
		}

		// *****************************************************
		// * inventory
		// ******************************************************

		public void stopInventory() {
			ModelCReader.getInstance().sendStop();
		}

        public void startInventory() {
            ModelCReader.getInstance().sendStart();
        }

		public void setTagListener(TagInfoListener listener) {
			if (listener == null) {
				throw new IllegalArgumentException("the listener must not be null");
			} else {
				ModelCReader.getInstance().setTagInfoListener(listener);
			}
		}

		public static abstract class TagInfo {
			abstract public long uid();
		}

		public static abstract class TagInfoListener {
			public abstract void onNewTag(TagInfo info);
		}

		@Override
		final protected TransceiverModel getTransceiverModel() {
			return TransceiverModel.TransceiverModelC;
		}

		@Override
		protected TransceiverModelC getTransceiverAsModelC() {
			return this;
		}


	}

	/**
	 * Model backed by ModelDReader; it has only init, uninit and the listener, with no inventory
	 * methods, and its tag data carries two flags, a country code and a 64-bit value besides uid.
	 */
	public final static class TransceiverModelD extends StLf {
		// 获取各个不同的receiver器
		final private static TransceiverModelD singlton = new TransceiverModelD();

		private static final TransceiverModelD getInstance() {
			return TransceiverModelD.singlton;
		}

		private TransceiverModelD() {
		}

		public boolean init() {
			return ModelDReader.getInstance().start();
		}

		public void uninit() {
			ModelDReader.getInstance().stop();
		}

		public void setTagListener(TagInfoListener listener) {
			if (listener == null) {
				throw new IllegalArgumentException("the listener must not be null");
			} else {
				ModelDReader.getInstance().setTagInfoListener(listener);
			}
		}

		public static abstract class TagInfo {
			abstract public long uid();

			abstract public boolean dataBlockFlag();

			abstract public boolean animalFlag();

			abstract public int countryCode();

			abstract public long getFirst64BitsAsLong();
		}

		public static abstract class TagInfoListener {
			public abstract void onNewTag(TagInfo info);
		}


		@Override
		final protected TransceiverModel getTransceiverModel() {
			return TransceiverModel.TransceiverModelD;
		}

		@Override
		protected TransceiverModelD getTransceiverAsModelD() {
			return this;
		}
	}
}
