package com.ralvivan;

import java.util.ArrayList;

/**
 * A factory for creating Slot objects.
 */
public class SlotFactory {



	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param maxResult the max result
	 * @return the slot one
	 */
	public final static <R0> SlotOne<R0>  createSlotOne( final long maxResult) {
		// Each maxRslt becomes the put limit of its own independent buffer. Once that many items
		// have been accepted, the buffer closes itself, and Long.MAX_VALUE disables the limit.
		return new SlotOne<>(maxResult);
	}

	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @return the slot two
	 */
	public final static <R0,R1> SlotTwo<R0,R1>  createSlotTwo( final long maxRslt0,  final  long maxRslt1) {
		// Buffers are built in index order, so an invalid maxRslt0 throws before any later limit
		// is checked.
		return new SlotTwo<>(maxRslt0,maxRslt1);



	}

	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @param maxRslt2 the max rslt 2
	 * @return the slot three
	 */
	public final static <R0,R1,R2> SlotThree<R0,R1,R2>  createSlotThree( final long maxRslt0,  final  long maxRslt1, final long maxRslt2) {
		return new SlotThree<>(maxRslt0,maxRslt1,maxRslt2);



	}

	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @param maxRslt2 the max rslt 2
	 * @param maxRslt3 the max rslt 3
	 * @return the slot four
	 */
	public final static <R0,R1,R2,R3> SlotFour<R0,R1,R2,R3>  createSlotFour( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3) {
		return new SlotFour<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3);



	}



	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @param maxRslt2 the max rslt 2
	 * @param maxRslt3 the max rslt 3
	 * @param maxRslt4 the max rslt 4
	 * @return the slot five
	 */
	public final static <R0,R1,R2,R3,R4> SlotFive<R0,R1,R2,R3,R4>  createSlotFive( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4) {
		return new SlotFive<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3,maxRslt4);



	}

	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param <R5> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @param maxRslt2 the max rslt 2
	 * @param maxRslt3 the max rslt 3
	 * @param maxRslt4 the max rslt 4
	 * @param maxRslt5 the max rslt 5
	 * @return the slot six
	 */
	public final static <R0,R1,R2,R3,R4,R5> SlotSix<R0,R1,R2,R3,R4,R5>  createSlotSix( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4 , final long maxRslt5) {
		return new SlotSix<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3,maxRslt4,maxRslt5);



	}


	/**
	 * Creates a new Slot object.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param <R5> the generic type
	 * @param <R6> the generic type
	 * @param maxRslt0 the max rslt 0
	 * @param maxRslt1 the max rslt 1
	 * @param maxRslt2 the max rslt 2
	 * @param maxRslt3 the max rslt 3
	 * @param maxRslt4 the max rslt 4
	 * @param maxRslt5 the max rslt 5
	 * @param maxRslt6 the max rslt 6
	 * @return the slot seven
	 */
	public final static <R0,R1,R2,R3,R4,R5,R6> SlotSeven<R0,R1,R2,R3,R4,R5,R6>  createSlotSeven( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4 , final long maxRslt5, final long maxRslt6) {
		return new SlotSeven<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3,maxRslt4,maxRslt5,maxRslt6);



	}


	/**
	 * Same pattern as the smaller factories: one buffer per type parameter, each limit at least 1.
	 */
	public final static <R0,R1,R2,R3,R4,R5,R6,R7> SlotEight<R0,R1,R2,R3,R4,R5,R6,R7>  createSlotEight( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4 , final long maxRslt5, final long maxRslt6, final long maxRslt7) {
		return new SlotEight<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3,maxRslt4,maxRslt5,maxRslt6,maxRslt7);



	}


	/**
	 * Same pattern as the smaller factories: one buffer per type parameter, each limit at least 1.
	 */
	public final static <R0,R1,R2,R3,R4,R5,R6,R7,R8> SlotNine<R0,R1,R2,R3,R4,R5,R6,R7,R8>  createSlotNine( final long maxRslt0,  final  long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4 , final long maxRslt5, final long maxRslt6, final long maxRslt7, final long maxRslt8) {
		return new SlotNine<>(maxRslt0,maxRslt1,maxRslt2,maxRslt3,maxRslt4,maxRslt5,maxRslt6,maxRslt7,maxRslt8);



	}


	/**
	 * Each SlotN adds one BoundedBuffer for its own index and inherits the buffers for all lower
	 * indices. Closing one buffer never closes another.
	 */
	public static abstract class SlotBase {



		/**
		 * The Class BoundedBuffer.
		 *
		 * @param <RR> the generic type
		 */
		protected static class BoundedBuffer<RR>  {

			/** The lock. */
			private final Object lock = new Object();

			/** The closed. */
			private boolean closed = false;

			/** The items. */
			private final ArrayList<RR> items =  new ArrayList<>();

			/** The count. */
			private long count = 0;

			/** The receiver. */
			private final BufferReceiver receiver = new BufferReceiver();

			/** The sender. */
			private final BufferSender sender = new BufferSender();

			/** The max count. */
			private final long maxCount;

			/**
			 * Instantiates a new bounded buffer.
			 *
			 * @param maxCount the max count
			 */
			public BoundedBuffer(final long maxCount) {

				// A limit of zero or less is rejected with IllegalArgumentException. Every maxRslt
				// passed to the factory must therefore be at least 1, or Long.MAX_VALUE for no
				// limit.
				if(maxCount<=0) {
					throw new IllegalArgumentException();
				}
				this.maxCount = maxCount;

			}

			/**
			 * Gets the receiver.
			 *
			 * @return the receiver
			 */
			public BufferReceiver getReceiver() {
				return receiver;
			}

			/**
			 * Gets the sender.
			 *
			 * @return the sender
			 */
			public BufferSender getSender() {
				return sender;
			}

			/**
			 * The Class BufferReceiver.
			 */
			public class BufferReceiver {



				/**
				 * Checks if is closed.
				 *
				 * @return true, if is closed
				 */
				protected final boolean isClosed() {

					synchronized (lock) {

						// The result is a snapshot. A closed buffer may still hold items that take
						// will return.
						return closed;

					}

				}

				/**
				 * Takes the oldest item. If none is queued and the buffer is still open,
				 * waits once for up to waitTimeByMs (Long.MAX_VALUE waits without limit).
				 *
				 * @param waitTimeByMs the wait time by ms
				 * @param dr the value returned when no item is available
				 * @return the rr
				 * @throws InterruptedException the interrupted exception
				 */
				protected final RR take(final long waitTimeByMs, final RR dr) throws InterruptedException {


					synchronized (lock) {

						// dr is returned unchanged whenever no item is taken, so a null dr cannot
						// be told apart from a queued null item.
						RR rt=dr;




						// Queued items are checked before the closed flag. Items put before a
						// close are still handed out, oldest first, and dr comes back only once
						// the queue is empty.
						if (items.size() > 0) {
							rt = items.remove(0);
						} else if (!closed) {
							// Waits at most once. Long.MAX_VALUE waits until notified. A positive
							// value waits up to that many milliseconds. Zero or a negative value
							// does not wait, so the call only polls.
							if(waitTimeByMs==Long.MAX_VALUE)
								lock.wait();
							else if(waitTimeByMs>0)
								lock.wait(waitTimeByMs);

							// Checks the queue once more after the single wait. A timeout, a
							// close, or a wakeup with nothing queued all fall through and return
							// dr. There is no loop, so callers that need an item must call again.
							if (items.size() > 0) {
								rt = items.remove(0);
							}


						}

						return rt;




					}
				}
			}

			/**
			 * The Class BufferSender.
			 */
			public class BufferSender {

				/**
				 * Checks if is closed.
				 *
				 * @return true, if is closed
				 */
				protected final boolean isClosed() {
					return closed;
				}

				/**
				 * Put and close.
				 *
				 * @param rslt the rslt
				 * @return true, if successful
				 */
				protected final boolean putAndClose(final RR rslt) {
					synchronized (lock) {
						// Holding the lock across both steps means no other put or close can slip
						// in between them. If the put is refused because the buffer is already
						// closed, close is never called and the result is false.
						if (!put(rslt))
							return false;
						close();
						return true;
					}
				}

				/**
				 * Close.
				 *
				 * @return true, if successful
				 */
				protected final boolean close() {
					synchronized (lock) {


						// Close happens at most once. Only the call that actually closes the
						// buffer returns true; later calls return false and notify no one.
						if (closed) {
							return false;
						}
						closed = true;

						// Wakes every thread blocked in take so none keeps waiting on a buffer
						// that can no longer receive items. Each one then returns a queued item if
						// one is left, or dr.
						lock.notifyAll();


					}
					return true;
				}

				/**
				 * Put. Closes the buffer once maxCount items have been put,
				 * unless maxCount is Long.MAX_VALUE.
				 *
				 * @param rslt the rslt
				 * @return true, if successful
				 */
				protected final boolean put(final RR rslt) {
					synchronized (lock) {
						if (!closed) {
							items.add(rslt);
							// Wakes waiting takers as soon as an item is queued. The auto-close
							// below then notifies them again if the limit is reached.
							lock.notifyAll();
							// With Long.MAX_VALUE, count is never advanced, so the buffer closes
							// only through an explicit close or putAndClose.
							if(maxCount!=Long.MAX_VALUE) {
								// count tallies every accepted put over the buffer's life, not how
								// many items are waiting. With maxCount 3, the sequence put, take,
								// put, take, put closes the buffer on the third put, even though
								// only one item was ever queued at a time. A fourth put then
								// returns false.
								if (++count >= maxCount)
									close();
							}
							return true;
						}else
							return  false;
					}
				}
			}
		}
	}

	/**
	 * The Class SlotOne.
	 *
	 * @param <R0> the generic type
	 */
	public static class SlotOne<R0> extends SlotBase {

		/** The core. */
		private final BoundedBuffer<R0> core;

		/** The receiver. */
		private final SlotOneReceiver receiver = new SlotOneReceiver();

		/** The sender. */
		private final Producer sender = new Producer();

		/**
		 * Instantiates a new slot one.
		 *
		 * @param maxResult the max result
		 */
		private SlotOne(final long maxResult) {
			// Inner receiver and sender objects read core only on each call, so creating them in
			// field initializers before this assignment is fine.
			core = new BoundedBuffer<>(maxResult);
		}

		/**
		 * Gets the receiver.
		 *
		 * @return the slot one receiver
		 */
		public SlotOneReceiver getReceiver() {
			return receiver;
		}

		/**
		 * Gets the sender.
		 *
		 * @return the producer
		 */
		public Producer getSender() {
			return sender;
		}

		/**
		 * The Class SlotOneReceiver.
		 */
		public class SlotOneReceiver {

			/**
			 * Checks if is closed.
			 *
			 * @return true, if is closed
			 */
			public final boolean isClosed() {
				return core.getReceiver().isClosed();
			}

			/**
			 * Take.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r0
			 * @throws InterruptedException the interrupted exception
			 */
			public final R0 take(final long waitTimeByMs,R0 dr) throws InterruptedException {
				// Returns dr at once if the first buffer is empty and closed. Otherwise it waits
				// at most once, as described in BoundedBuffer take.
				return core.getReceiver().take(waitTimeByMs,dr);
			}

			public final R0 takeTimed(long waitTimeByMs, final R0 drCanBeNull) {

				// The anonymous callback's waitTimeByMs parameter hides the outer one, so each
				// take uses the value WaitUtil.pollForResult passes in. takeTimed declares no
				// InterruptedException, so pollForResult must deal with the one callTimed may
				// throw.
				return WaitUtil.pollForResult(new WaitUtil.TimedCall<R0>() {


					@Override
					public R0 callTimed(final long waitTimeByMs) throws InterruptedException {

						// drCanBeNull is returned whenever a single take finds nothing.
						return core.getReceiver().take(waitTimeByMs, drCanBeNull);

					}
				}, waitTimeByMs);
			}
		}

		/**
		 * The Class Producer.
		 */
		public class Producer  {

			/**
			 * Checks if is closed.
			 *
			 * @return true, if is closed
			 */
			public final boolean isClosed() {
				return core.getSender().isClosed();
			}

			/**
			 * Put and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putAndClose(final R0 rslt) {
				// Closes only the first buffer. On a larger slot, the other buffers keep accepting
				// items.
				return core.getSender().putAndClose(rslt);
			}

			/**
			 * Close.
			 *
			 * @return true, if successful
			 */
			public final boolean close() {
				return core.getSender().close();
			}

			/**
			 * Put.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean put(final R0 rslt) {
				// Returns false once the first buffer is closed; the item is then dropped.
				return core.getSender().put(rslt);
			}
		}


	}// end of SlotOne class

	/**
	 * The Class SlotTwo.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 */
	public static class SlotTwo<R0,R1> extends SlotOne<R0> {

		/** The second core. */
		private final BoundedBuffer<R1> secondCore;

		/** The second receiver. */
		private final SlotTwoReceiver secondReceiver = new SlotTwoReceiver();

		/** The second sender. */
		private final SlotTwoSender secondSender = new SlotTwoSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotOne#getReceiver()
		 */
		@Override
		public SlotOneReceiver getReceiver() {
			// Both getters pass down the chain of overrides, so every receiver getter on a SlotN
			// returns the single receiver of the most derived class. That object also carries all
			// the lower-index take methods, and the same holds for the sender getters.
			return this.getSecondReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotOne#getSender()
		 */
		@Override
		public Producer getSender() {
			return this.getSecondSender();
		}


		/**
		 * Instantiates a new slot two.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 */
		private SlotTwo(final long maxRslt0,final long maxRslt1) {
			super(maxRslt0);
			// Field initializers run before this line, so secondReceiver and secondSender exist
			// before secondCore is assigned. That order is fine only because the inner classes
			// read secondCore when their methods are called, not when they are built.
			secondCore = new BoundedBuffer<>(maxRslt1);

		}

		/**
		 * Gets the second receiver.
		 *
		 * @return the slot two receiver
		 */
		public SlotTwoReceiver getSecondReceiver() {
			return secondReceiver;
		}

		/**
		 * Gets the second sender.
		 *
		 * @return the slot two sender
		 */
		public SlotTwoSender getSecondSender() {
			return secondSender;
		}

		/**
		 * The Class SlotTwoReceiver.
		 */
		public class SlotTwoReceiver extends SlotOneReceiver{

			/**
			 * Checks if is second closed.
			 *
			 * @return true, if is second closed
			 */
			public final boolean isSecondClosed() {
				return secondCore.getReceiver().isClosed();
			}

			/**
			 * Take second.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r1
			 * @throws InterruptedException the interrupted exception
			 */
			public final R1 takeSecond(final long waitTimeByMs,R1 dr) throws InterruptedException {
				// Reads only the second buffer. Items put into the first are never returned here.
				return secondCore.getReceiver().take(waitTimeByMs,dr);
			}
		}

		/**
		 * The Class SlotTwoSender.
		 */
		public class SlotTwoSender extends Producer {

			/**
			 * Checks if is second closed.
			 *
			 * @return true, if is second closed
			 */
			public final boolean isSecondClosed() {
				return secondCore.getSender().isClosed();
			}

			/**
			 * Put second and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSecondAndClose(final R1 rslt) {
				// Closes only the second buffer, which is independent of the first.
				return secondCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close second.
			 *
			 * @return true, if successful
			 */
			public final boolean closeSecond() {
				return secondCore.getSender().close();
			}

			/**
			 * Put second.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSecond(final R1 rslt) {
				return secondCore.getSender().put(rslt);
			}
		}


	}//end of SlotTwo class

	/**
	 * The Class SlotThree.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 */
	public static class SlotThree<R0,R1,R2> extends SlotTwo<R0,R1> {

		/** The third core. */
		private final BoundedBuffer<R2> thirdCore;

		/** The third receiver. */
		private final SlotThreeReceiver thirdReceiver = new SlotThreeReceiver();

		/** The third sender. */
		private final SlotThreeSender thirdSender = new SlotThreeSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotTwo#getSecondReceiver()
		 */
		@Override
		public SlotTwoReceiver getSecondReceiver() {
			// Passes down the same chain, so on a SlotFour or larger this returns the most derived
			// receiver.
			return this.getThirdReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotTwo#getSecondSender()
		 */
		@Override
		public SlotTwoSender getSecondSender() {
			return this.getThirdSender();
		}

		/**
		 * Instantiates a new slot three.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 */
		private SlotThree(final long maxRslt0,final long maxRslt1, final long maxRslt2) {
			super(maxRslt0, maxRslt1);
			thirdCore = new BoundedBuffer<>(maxRslt2);

		}

		/**
		 * Gets the third receiver.
		 *
		 * @return the slot three receiver
		 */
		public SlotThreeReceiver getThirdReceiver() {
			return thirdReceiver;
		}

		/**
		 * Gets the third sender.
		 *
		 * @return the slot three sender
		 */
		public SlotThreeSender getThirdSender() {
			return thirdSender;
		}


		/**
		 * The Class SlotThreeReceiver.
		 */
		public class SlotThreeReceiver extends SlotTwoReceiver {

			/**
			 * Checks if is third closed.
			 *
			 * @return true, if is third closed
			 */
			public final boolean isThirdClosed() {
				return thirdCore.getReceiver().isClosed();
			}

			/**
			 * Take third.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r2
			 * @throws InterruptedException the interrupted exception
			 */
			public final R2 takeThird(final long waitTimeByMs,R2 dr) throws InterruptedException {
				// Reads only the third buffer, which has its own limit and closed flag.
				return thirdCore.getReceiver().take(waitTimeByMs,dr);
			}
		}

		/**
		 * The Class SlotThreeSender.
		 */
		public class SlotThreeSender extends SlotTwoSender {

			/**
			 * Checks if is third closed.
			 *
			 * @return true, if is third closed
			 */
			public final boolean isThirdClosed() {
				return thirdCore.getSender().isClosed();
			}

			/**
			 * Put third and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putThirdAndClose(final R2 rslt) {
				return thirdCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close third.
			 *
			 * @return true, if successful
			 */
			public final boolean closeThird() {
				return thirdCore.getSender().close();
			}

			/**
			 * Put third.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putThird(final R2 rslt) {
				return thirdCore.getSender().put(rslt);
			}
		}


	}//end of SlotThree

	/**
	 * The Class SlotFour.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 */
	public static class SlotFour<R0,R1,R2,R3> extends SlotThree<R0,R1,R2> {

		/** The fourth core. */
		private final BoundedBuffer<R3> fourthCore;

		/** The fourth receiver. */
		private final SlotFourReceiver fourthReceiver = new SlotFourReceiver();

		/** The fourth sender. */
		private final SlotFourSender fourthSender = new SlotFourSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotThree#getThirdReceiver()
		 */
		@Override
		public SlotThreeReceiver getThirdReceiver() {
			// Continues the chain toward the most derived receiver.
			return this.getFourthReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotThree#getThirdSender()
		 */
		@Override
		public SlotThreeSender getThirdSender() {
			return this.getFourthSender();
		}

		/**
		 * Instantiates a new slot four.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 * @param maxRslt3 the max rslt 3
		 */
		private SlotFour(final long maxRslt0,final long maxRslt1, final long maxRslt2, final long maxRslt3) {
			super(maxRslt0, maxRslt1, maxRslt2);
			fourthCore = new BoundedBuffer<>(maxRslt3);

		}

		/**
		 * Gets the fourth receiver.
		 *
		 * @return the slot four receiver
		 */
		public SlotFourReceiver getFourthReceiver() {
			return fourthReceiver;
		}

		/**
		 * Gets the fourth sender.
		 *
		 * @return the slot four sender
		 */
		public SlotFourSender getFourthSender() {
			return fourthSender;
		}


		/**
		 * The Class SlotFourReceiver.
		 */
		public class SlotFourReceiver extends SlotThreeReceiver {

			/**
			 * Checks if is fourth closed.
			 *
			 * @return true, if is fourth closed
			 */
			public final boolean isFourthClosed() {
				return fourthCore.getReceiver().isClosed();
			}

			/**
			 * Take fourth.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r3
			 * @throws InterruptedException the interrupted exception
			 */
			public final R3 takeFourth(final long waitTimeByMs, R3 dr) throws InterruptedException {
				return fourthCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		/**
		 * The Class SlotFourSender.
		 */
		public class SlotFourSender extends SlotThreeSender {

			/**
			 * Checks if is fourth closed.
			 *
			 * @return true, if is fourth closed
			 */
			public final boolean isFourthClosed() {
				return fourthCore.getSender().isClosed();
			}

			/**
			 * Put fourth and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putFourthAndClose(final R3 rslt) {
				return fourthCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close fourth.
			 *
			 * @return true, if successful
			 */
			public final boolean closeFourth() {
				return fourthCore.getSender().close();
			}

			/**
			 * Put fourth.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putFourth(final R3 rslt) {
				return fourthCore.getSender().put(rslt);
			}
		}


	}//end of SlotFour

	/**
	 * The Class SlotFive.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 */
	public static class SlotFive<R0,R1,R2,R3,R4> extends SlotFour<R0,R1,R2,R3> {

		/** The fifth core. */
		private final BoundedBuffer<R4> fifthCore;

		/** The fifth receiver. */
		private final SlotFiveReceiver fifthReceiver = new SlotFiveReceiver();

		/** The fifth sender. */
		private final SlotFiveSender fifthSender = new SlotFiveSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotFour#getFourthReceiver()
		 */
		@Override
		public SlotFourReceiver getFourthReceiver() {
			// Continues the chain toward the most derived receiver.
			return this.getFifthReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotFour#getFourthSender()
		 */
		@Override
		public SlotFourSender getFourthSender() {
			return this.getFifthSender();
		}

		/**
		 * Instantiates a new slot five.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 * @param maxRslt3 the max rslt 3
		 * @param maxRslt4 the max rslt 4
		 */
		private SlotFive(final long maxRslt0,final long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4) {
			super(maxRslt0, maxRslt1, maxRslt2, maxRslt3);
			fifthCore = new BoundedBuffer<>(maxRslt4);

		}

		/**
		 * Gets the fifth receiver.
		 *
		 * @return the slot five receiver
		 */
		public SlotFiveReceiver getFifthReceiver() {
			return fifthReceiver;
		}

		/**
		 * Gets the fifth sender.
		 *
		 * @return the slot five sender
		 */
		public SlotFiveSender getFifthSender() {
			return fifthSender;
		}


		/**
		 * The Class SlotFiveReceiver.
		 */
		public class SlotFiveReceiver extends SlotFourReceiver {

			/**
			 * Checks if is fifth closed.
			 *
			 * @return true, if is fifth closed
			 */
			public final boolean isFifthClosed() {
				return fifthCore.getReceiver().isClosed();
			}

			/**
			 * Take fifth.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r4
			 * @throws InterruptedException the interrupted exception
			 */
			public final R4 takeFifth(final long waitTimeByMs, R4 dr) throws InterruptedException {
				return fifthCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		/**
		 * The Class SlotFiveSender.
		 */
		public class SlotFiveSender extends SlotFourSender {

			/**
			 * Checks if is fifth closed.
			 *
			 * @return true, if is fifth closed
			 */
			public final boolean isFifthClosed() {
				return fifthCore.getSender().isClosed();
			}

			/**
			 * Put fifth and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putFifthAndClose(final R4 rslt) {
				return fifthCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close fifth.
			 *
			 * @return true, if successful
			 */
			public final boolean closeFifth() {
				return fifthCore.getSender().close();
			}

			/**
			 * Put fifth.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putFifth(final R4 rslt) {
				return fifthCore.getSender().put(rslt);
			}
		}


	}//end of SlotFive

	/**
	 * The Class SlotSix.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param <R5> the generic type
	 */
	public static class SlotSix<R0,R1,R2,R3,R4,R5> extends SlotFive<R0,R1,R2,R3,R4> {

		/** The sixth core. */
		private final BoundedBuffer<R5> sixthCore;

		/** The sixth receiver. */
		private final SlotSixReceiver sixthReceiver = new SlotSixReceiver();

		/** The sixth sender. */
		private final SlotSixSender sixthSender = new SlotSixSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotFive#getFifthReceiver()
		 */
		@Override
		public SlotFiveReceiver getFifthReceiver() {
			// Continues the chain toward the most derived receiver.
			return this.getSixthReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotFive#getFifthSender()
		 */
		@Override
		public SlotFiveSender getFifthSender() {
			return this.getSixthSender();
		}

		/**
		 * Instantiates a new slot six.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 * @param maxRslt3 the max rslt 3
		 * @param maxRslt4 the max rslt 4
		 * @param maxRslt5 the max rslt 5
		 */
		private SlotSix(final long maxRslt0,final long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4, final long  maxRslt5) {
			super(maxRslt0, maxRslt1, maxRslt2, maxRslt3, maxRslt4);
			sixthCore = new BoundedBuffer<>(maxRslt5);

		}

		/**
		 * Gets the sixth receiver.
		 *
		 * @return the slot six receiver
		 */
		public SlotSixReceiver getSixthReceiver() {
			return sixthReceiver;
		}

		/**
		 * Gets the sixth sender.
		 *
		 * @return the slot six sender
		 */
		public SlotSixSender getSixthSender() {
			return sixthSender;
		}


		/**
		 * The Class SlotSixReceiver.
		 */
		public class SlotSixReceiver extends SlotFiveReceiver {

			/**
			 * Checks if is sixth closed.
			 *
			 * @return true, if is sixth closed
			 */
			public final boolean isSixthClosed() {
				return sixthCore.getReceiver().isClosed();
			}

			/**
			 * Take sixth.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r5
			 * @throws InterruptedException the interrupted exception
			 */
			public final R5 takeSixth(final long waitTimeByMs, R5 dr) throws InterruptedException {
				return sixthCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		/**
		 * The Class SlotSixSender.
		 */
		public class SlotSixSender extends SlotFiveSender {

			/**
			 * Checks if is sixth closed.
			 *
			 * @return true, if is sixth closed
			 */
			public final boolean isSixthClosed() {
				return sixthCore.getSender().isClosed();
			}

			/**
			 * Put sixth and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSixthAndClose(final R5 rslt) {
				return sixthCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close sixth.
			 *
			 * @return true, if successful
			 */
			public final boolean closeSixth() {
				return sixthCore.getSender().close();
			}

			/**
			 * Put sixth.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSixth(final R5 rslt) {
				return sixthCore.getSender().put(rslt);
			}
		}

	}//end of SlotSix



	/**
	 * The Class SlotSeven.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param <R5> the generic type
	 * @param <R6> the generic type
	 */
	public static class SlotSeven<R0,R1,R2,R3,R4,R5,R6> extends SlotSix<R0,R1,R2,R3,R4,R5> {

		/** The seventh core. */
		private final BoundedBuffer<R6> seventhCore;

		/** The seventh receiver. */
		private final SlotSevenReceiver seventhReceiver = new SlotSevenReceiver();

		/** The seventh sender. */
		private final SlotSevenSender seventhSender = new SlotSevenSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotSix#getSixthReceiver()
		 */
		@Override
		public SlotSixReceiver getSixthReceiver() {
			// Continues the chain toward the most derived receiver.
			return this.getSeventhReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotSix#getSixthSender()
		 */
		@Override
		public SlotSixSender getSixthSender() {
			return this.getSeventhSender();
		}

		/**
		 * Instantiates a new slot seven.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 * @param maxRslt3 the max rslt 3
		 * @param maxRslt4 the max rslt 4
		 * @param maxRslt5 the max rslt 5
		 * @param maxRslt6 the max rslt 6
		 */
		private SlotSeven(final long maxRslt0, final long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4, final long maxRslt5, final long maxRslt6) {
			super(maxRslt0, maxRslt1, maxRslt2, maxRslt3, maxRslt4,maxRslt5);
			seventhCore = new BoundedBuffer<>(maxRslt6);

		}

		/**
		 * Gets the seventh receiver.
		 *
		 * @return the slot seven receiver
		 */
		public SlotSevenReceiver getSeventhReceiver() {
			return seventhReceiver;
		}

		/**
		 * Gets the seventh sender.
		 *
		 * @return the slot seven sender
		 */
		public SlotSevenSender getSeventhSender() {
			return seventhSender;
		}


		/**
		 * The Class SlotSevenReceiver.
		 */
		public class SlotSevenReceiver extends SlotSixReceiver {

			/**
			 * Checks if is seventh closed.
			 *
			 * @return true, if is seventh closed
			 */
			public final boolean isSeventhClosed() {
				return seventhCore.getReceiver().isClosed();
			}

			/**
			 * Take seventh.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r6
			 * @throws InterruptedException the interrupted exception
			 */
			public final R6 takeSeventh(final long waitTimeByMs, R6 dr) throws InterruptedException {
				return seventhCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		/**
		 * The Class SlotSevenSender.
		 */
		public class SlotSevenSender extends SlotSixSender {

			/**
			 * Checks if is seventh closed.
			 *
			 * @return true, if is seventh closed
			 */
			public final boolean isSeventhClosed() {
				return seventhCore.getSender().isClosed();
			}

			/**
			 * Put seventh and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSeventhAndClose(final R6 rslt) {
				return seventhCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close seventh.
			 *
			 * @return true, if successful
			 */
			public final boolean closeSeventh() {
				return seventhCore.getSender().close();
			}

			/**
			 * Put seventh.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putSeventh(final R6 rslt) {
				return seventhCore.getSender().put(rslt);
			}
		}

	}//end of SlotSeven

	/**
	 * The Class SlotEight.
	 *
	 * @param <R0> the generic type
	 * @param <R1> the generic type
	 * @param <R2> the generic type
	 * @param <R3> the generic type
	 * @param <R4> the generic type
	 * @param <R5> the generic type
	 * @param <R6> the generic type
	 * @param <R7> the generic type
	 */
	public static class SlotEight<R0,R1,R2,R3,R4,R5,R6,R7> extends SlotSeven<R0,R1,R2,R3,R4,R5,R6> {


		/** The eighth core. */
		private final BoundedBuffer<R7> eighthCore;

		/** The eighth receiver. */
		private final SlotEightReceiver eighthReceiver = new SlotEightReceiver();


		/** The eighth sender. */
		private final SlotEightSender eighthSender = new SlotEightSender();

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotSeven#getSeventhReceiver()
		 */
		@Override
		public SlotSevenReceiver getSeventhReceiver() {
			// Continues the chain toward the most derived receiver.
			return this.getEighthReceiver();
		}

		/* (non-Javadoc)
		 * @see com.ralvivan.SlotFactory.SlotSeven#getSeventhSender()
		 */
		@Override
		public SlotSevenSender getSeventhSender() {
			return this.getEighthSender();
		}

		/**
		 * Instantiates a new slot eight.
		 *
		 * @param maxRslt0 the max rslt 0
		 * @param maxRslt1 the max rslt 1
		 * @param maxRslt2 the max rslt 2
		 * @param maxRslt3 the max rslt 3
		 * @param maxRslt4 the max rslt 4
		 * @param maxRslt5 the max rslt 5
		 * @param maxRslt6 the max rslt 6
		 * @param maxRslt7 the max rslt 7
		 */
		private SlotEight(final long maxRslt0, final long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4, final long maxRslt5, final long maxRslt6, final long maxRslt7) {
			super(maxRslt0, maxRslt1, maxRslt2, maxRslt3, maxRslt4,maxRslt5,maxRslt6);
			eighthCore = new BoundedBuffer<>(maxRslt7);

		}


		/**
		 * Gets the eighth receiver.
		 *
		 * @return the slot eight receiver
		 */
		public SlotEightReceiver getEighthReceiver() {
			return eighthReceiver;
		}

		/**
		 * Gets the eighth sender.
		 *
		 * @return the slot eight sender
		 */
		public SlotEightSender getEighthSender() {
			return eighthSender;
		}


		/**
		 * The Class SlotEightReceiver.
		 */
		public class SlotEightReceiver extends SlotSevenReceiver {
			
			/**
			 * Checks if is eighth closed.
			 *
			 * @return true, if is eighth closed
			 */
			public final boolean isEighthClosed() {
				return eighthCore.getReceiver().isClosed();
			}

			/**
			 * Take eighth.
			 *
			 * @param waitTimeByMs the wait time by ms
			 * @param dr the dr
			 * @return the r7
			 * @throws InterruptedException the interrupted exception
			 */
			public final R7 takeEighth(final long waitTimeByMs, R7 dr) throws InterruptedException {
				return eighthCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		/**
		 * The Class SlotEightSender.
		 */
		public class SlotEightSender extends SlotSevenSender {

			/**
			 * Checks if is eighth closed.
			 *
			 * @return true, if is eighth closed
			 */
			public final boolean isEighthClosed() {
				return eighthCore.getSender().isClosed();
			}

			/**
			 * Put eighth and close.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putEighthAndClose(final R7 rslt) {
				return eighthCore.getSender().putAndClose(rslt);
			}

			/**
			 * Close eighth.
			 *
			 * @return true, if successful
			 */
			public final boolean closeEighth() {
				return eighthCore.getSender().close();
			}


			/**
			 * Put eighth.
			 *
			 * @param rslt the rslt
			 * @return true, if successful
			 */
			public final boolean putEighth(final R7 rslt) {
				return eighthCore.getSender().put(rslt);
			}
		}

	}//end of SlotEight

	/**
	 * Adds the ninth buffer. Its receiver and sender extend the eighth ones, so one object reaches
	 * all nine buffers.
	 */
	public static class SlotNine<R0,R1,R2,R3,R4,R5,R6,R7,R8> extends SlotEight<R0,R1,R2,R3,R4,R5,R6,R7> {

		private final BoundedBuffer<R8> ninthCore;
		private final SlotNineReceiver ninthReceiver = new SlotNineReceiver();
		private final SlotNineSender ninthSender = new SlotNineSender();

		@Override
		public SlotEightReceiver getEighthReceiver() {
			// End of the override chain. Every receiver getter on a SlotNine returns
			// ninthReceiver, and every sender getter returns ninthSender.
			return getNinthReceiver();
		}

		@Override
		public SlotEightSender getEighthSender() {
			return getNinthSender();
		}

		private SlotNine(final long maxRslt0, final long maxRslt1, final long maxRslt2, final long maxRslt3, final long maxRslt4, final long maxRslt5, final long maxRslt6, final long maxRslt7, final long maxRslt8) {

			super(maxRslt0, maxRslt1, maxRslt2, maxRslt3, maxRslt4, maxRslt5, maxRslt6, maxRslt7);
			// Reached only after the eight lower buffers were built, so an invalid maxRslt8 leaves
			// them unreachable.
			ninthCore = new BoundedBuffer<>(maxRslt8);

		}

		public SlotNineReceiver getNinthReceiver() {
			return ninthReceiver;
		}

		public SlotNineSender getNinthSender() {
			return ninthSender;
		}

		public class SlotNineReceiver extends SlotEightReceiver{
			public final boolean isNinthClosed() {
				return ninthCore.getReceiver().isClosed();
			}

			/**
			 * Same wait rules as the other take methods: at most one wait, after which dr is
			 * returned if nothing is queued.
			 */
			public final R8 takeNinth(final long waitTimeByMs, R8 dr) throws InterruptedException {
				return ninthCore.getReceiver().take(waitTimeByMs, dr);
			}
		}

		public class SlotNineSender extends SlotEightSender {
			public final boolean isNinthClosed() {
				return ninthCore.getSender().isClosed();
			}

			/**
			 * Closes only the ninth buffer. The other eight stay open.
			 */
			public final boolean putNinthAndClose(final R8 rslt) {
				return ninthCore.getSender().putAndClose(rslt);
			}

			/**
			 * Returns false if the ninth buffer was already closed, either explicitly or by
			 * reaching maxRslt8.
			 */
			public final boolean closeNinth() {
				return ninthCore.getSender().close();
			}


			public final boolean putNinth(final R8 rslt) {
				return ninthCore.getSender().put(rslt);
			}
		}
	}



}// end of the factory
