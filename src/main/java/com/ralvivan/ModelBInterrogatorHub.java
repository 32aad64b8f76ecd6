/*
 * Drives a "model B" UHF RFID interrogator as a lazily created singleton whose commands all travel
 * over the inherited link using variable-length (EBV) fields. The constructor registers the
 * supported functions and builds one EbvExecutor per function that needs its own opcode. The inner
 * ModelBCommands class does the work: each command packs a TagOperationData payload, runs it
 * through an executor with the outer CRC flag, and turns the AckFrame status bits and payload
 * bytes into a result object. Streaming commands install an overflow handler that receives the
 * extra acknowledgements arriving after the main one. The outer overrides forward to that inner
 * object, and init power-cycles the port before opening the link.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.RfidProtocol.AckFrame;
import com.ralvivan.RfidProtocol.CommandExecutor.AckHandler;
import com.ralvivan.RfidProtocol.CommandExecutor.SyncExecutor.SimpleExecutor.EbvExecutor;
import com.ralvivan.RfidProtocol.FrameParts.CommandPart.CommandBase;
import com.ralvivan.RfidProtocol.FrameParts.DataPart.TagOperationData;
import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.AccessPassword;
import com.ralvivan.support.openapi.StUhf.Bank;
import com.ralvivan.support.openapi.StUhf.Frequency;
import com.ralvivan.support.openapi.StUhf.Function;
import com.ralvivan.support.openapi.StUhf.InterrogatorModel;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB.UmbSelectionRecord;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB.UmbUniqueIdentifier;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB.UmbUserTidReadDataLisener;
import com.ralvivan.support.openapi.StUhf.KillPassword;
import com.ralvivan.support.openapi.StUhf.LockParameter;
import com.ralvivan.support.openapi.StUhf.OnNewUiiInventoried;
import com.ralvivan.support.openapi.StUhf.Q;
import com.ralvivan.support.openapi.StUhf.Result.EraseResult;
import com.ralvivan.support.openapi.StUhf.Result.GetAccessPasswordResult;
import com.ralvivan.support.openapi.StUhf.Result.GetKillPasswordResult;
import com.ralvivan.support.openapi.StUhf.Result.KillResult;
import com.ralvivan.support.openapi.StUhf.Result.LockResult;
import com.ralvivan.support.openapi.StUhf.Result.ReadResult;
import com.ralvivan.support.openapi.StUhf.Result.SetAccessPasswordResult;
import com.ralvivan.support.openapi.StUhf.Result.SetKillPasswordResult;
import com.ralvivan.support.openapi.StUhf.Result.WriteResult;
import com.ralvivan.support.openapi.StUhf.UII;
import com.ralvivan.support.openapi.StUhf.Version;
import com.ralvivan.support.openapi.StUhf._StUhf_;
import com.ralvivan.support.openapi.StUhf._StUhf_._InterrogatorModelB_.UserTidReadData;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The generic parameter fixes the executor type that the inherited executors map and getExecutor
 * hold, so every per-function executor built here is an EbvExecutor.
 */
public final class ModelBInterrogatorHub extends UhfInterrogatorBase<EbvExecutor> {
	/**
	 * Holds all model-B command logic. The outer overrides forward to it, and
	 * getInterrogatorAsModelB returns it, so callers reach the same object either way.
	 */
	final ModelBCommands interrogatorB;

	/**
	 * Private so the only way to build one is getInstance3. The order matters: the link mode and
	 * the supported-function list must be set before the executor loop reads the list.
	 */
	private ModelBInterrogatorHub() {
		// Every command for this model goes over this link with EBV (variable-length) length fields.
		link.setFixedLength(false);
		this.mSupportedFunctions.add(StUhf.Function.AddFilter);
		this.mSupportedFunctions.add(StUhf.Function.DeleteFilterByIndex);
		this.mSupportedFunctions.add(StUhf.Function.EraseDataFromSingleTag);
		this.mSupportedFunctions.add(StUhf.Function.KillSingleTag);
		this.mSupportedFunctions.add(StUhf.Function.KillSingleTagWithKillPassword);
		this.mSupportedFunctions.add(StUhf.Function.LockMemFromSingleTag);
		this.mSupportedFunctions.add(StUhf.Function.SelectFilterByIndex);
		this.mSupportedFunctions.add(StUhf.Function.GetFilterByIndex);
		this.mSupportedFunctions.add(StUhf.Function.WriteBlockDataByUii);
		this.mSupportedFunctions.add(StUhf.Function.WriteBlockDataToSingleTag);
		this.mSupportedFunctions.add(StUhf.Function.EnterSleepMode);
		this.mSupportedFunctions.add(StUhf.Function.ReadUid);
		// Only functions added above this loop get an EbvExecutor of their own, keyed by function.
		// Anything added after the loop is listed as supported but has no executor created for it
		// here.
		for (int i = 0; i < this.mSupportedFunctions.size(); i++) {
			// Each executor wraps the shared link plus a FunctionOpCode, whose getId maps the
			// function to its wire opcode when the frame is built.
			final StUhf.Function opCode = this.mSupportedFunctions.get(i);
			executors.put(opCode, new EbvExecutor(link, new FunctionOpCode(opCode)));
		}
		// These two are advertised but reach the device through readDataByUii and
		// readDataFromSingleTag, which go to operations, so they need no executor from this map.
		this.mSupportedFunctions.add(StUhf.Function.ReadDataByUiiAfterIndex);
		this.mSupportedFunctions.add(StUhf.Function.ReadDataFromSingleTagAfterIndex);
		// Built after the loop so its own executor field is created over an already configured
		// link. That executor uses a raw opcode, not a function mapping.
		interrogatorB = new ModelBCommands();
		// Served by selectFilterByIndex(0, 1) in disableMaskSettings, so it reuses the
		// SelectFilterByIndex executor instead of having one of its own.
		this.mSupportedFunctions.add(Function.DisableMaskSettings);
	}

	/**
	 * Set once by getInstance3 and never reset afterwards, so the first instance serves every
	 * later caller.
	 */
	static ModelBInterrogatorHub instance3 = null;

	/**
	 * 获得本类的唯一实例
	 *
	 * @return 本类的唯一实例
	 */
	public final static synchronized ModelBInterrogatorHub getInstance3() {
		// The class-level lock makes the null check and the creation one step, so concurrent first
		// calls still share a single instance.
		if (instance3 == null) {
			instance3 = new ModelBInterrogatorHub();
		}
		return instance3;
	}

	/**
	 * A command id that comes either from a Function, mapped through _StUhf_.getRlmOpCode, or from
	 * a raw integer given directly.
	 */
	private final class FunctionOpCode extends CommandBase {
		private final int opCode2;

		public FunctionOpCode(StUhf.Function opCode) {
			super(opCode);
			// Integer.MIN_VALUE only fills the raw slot; getId never reads it while the function
			// is non-null.
			opCode2 = Integer.MIN_VALUE;
		}

		public FunctionOpCode(int opCode) {
			// Passing null as the function makes getId fall through to the raw value.
			super(null);
			opCode2 = opCode;
		}

		@Override
		public int getId() {
			// For example, new FunctionOpCode(0x26).getId() returns 0x26 (38) unchanged, while a
			// Function-built instance returns whatever the mapping gives for that function.
			return (opCode != null) ? (_StUhf_.getRlmOpCode(opCode).intValue()) : opCode2;
		}

	}

	/**
	 * Non-static, so it uses the outer link, mIsCrcEnabled, getExecutor and operations. Its
	 * synchronized methods lock this inner object, not the hub.
	 */
	public class ModelBCommands extends StUhf._StUhf_._InterrogatorModelB_ {
		/**
		 * Used only by startReadUserAndTidData. Its overflow handler is replaced on each call, so
		 * only one user/TID listener is active at a time.
		 */
		protected final EbvExecutor executor = new EbvExecutor(link, new ModelBInterrogatorHub.FunctionOpCode(0x26));

		protected ModelBCommands() {
		}

		/**
		 * Each path that is not a success ends in false: a device rejection, a null ack, or a
		 * caught exception. The caller therefore cannot tell a transport failure from a refusal.
		 */
		@Override
		public synchronized boolean addFilter(int sIndex, UmbSelectionRecord.SelectionCommand sc) {
			final EbvExecutor executor = getExecutor(StUhf.Function.AddFilter);
			try {
				// The index is cast to byte, so only its low 8 bits are sent; an sIndex of 256
				// goes out as 0.
				final TagOperationData pld = new TagOperationData().setSelectionCommand((byte) sIndex, sc);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null != acknowledge)
					return (acknowledge.getStatus().isSuccess()) ? true : false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		public synchronized Boolean deleteFilterByIndex(int sIndex) {
			final EbvExecutor executor = getExecutor(StUhf.Function.DeleteFilterByIndex);
			try {
				// The same byte cast applies as in addFilter. A null ack is mapped to false
				// explicitly here rather than by falling through.
				final TagOperationData pld = new TagOperationData().setSelectIndex((byte) sIndex);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null == acknowledge)
					return false;

				return (acknowledge.getStatus().isSuccess()) ? true : false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		public synchronized boolean enterSleepMode() throws IllegalStateException {
			final EbvExecutor executor = getExecutor(StUhf.Function.EnterSleepMode);
			try {
				// An empty payload array sends the bare command with no data part.
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[0]);
				// Success needs the status success flag with bit 0 clear. A success ack with bit 0
				// set counts as a failure, which is the opposite of readUniqueIdentifier.
				if (null != acknowledge)
					return (acknowledge.getStatus().isSuccess() && (!acknowledge.getStatus().isBitSet(0x00))) ? true
							: false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		public synchronized EraseResult eraseDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, byte cnt) {
			final EbvExecutor executor = getExecutor(StUhf.Function.EraseDataFromSingleTag);
			try {
				// The payload carries the access password bytes, the bank code, the start word and
				// the word count.
				final TagOperationData pld = new TagOperationData().setTagAddress(apwd.getBytes(), bank.getByte(), ptr,
						cnt);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null == acknowledge)
					return null;

				// A null return means no ack or an exception. A non-null result with isOk false
				// means the device answered with a failure.
				final boolean isOk = acknowledge.getStatus().isSuccess();
				if (isOk) {
					// On success the payload begins with the tag's UII, parsed from offset 0.
					final UII uii = UII.getNewInstanceByBytes(acknowledge.getPayload(), 0);
					return StUhf._StUhf_.newEraseResult(isOk, null, uii);
				} else {
					// An error code exists only when status bit 0 is set, and it is the first
					// payload byte made unsigned. A byte 0x83 becomes 131, not -125; with bit 0
					// clear the code is null.
					final Integer ec = (acknowledge.getStatus().isBitSet(0x00))
							? (acknowledge.getPayload()[0] & 0xFF)
							: null;
					return StUhf._StUhf_.newEraseResult(isOk, ec, null);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public synchronized UmbSelectionRecord[] getFilterByIndex(final int sIndex, final int sNum) {
			final EbvExecutor executor = getExecutor(StUhf.Function.GetFilterByIndex);
			final ArrayList<UmbSelectionRecord> srs = new ArrayList<UmbSelectionRecord>();
			try {
				// The handler collects the extra acks that stream in after the main one. Each
				// successful ack payload becomes one record, and null records or parse exceptions
				// are skipped. It stays on this executor after return until the next call replaces
				// it.
				executor.setOverflowHandler(new AckHandler() {
					@Override
					public void onAck(AckFrame acknowledge) {
						if (acknowledge.getStatus().isSuccess()) {
							final byte[] pld = acknowledge.getPayload();
							try {
								UmbSelectionRecord sr = _StUhf_._InterrogatorModelB_.newSelectionRecord(pld);
								if (null != sr)
									srs.add(sr);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
				// The start index and the record count both go out as single bytes.
				final TagOperationData pld = new TagOperationData().setSelectIndexAndNum((byte) sIndex, (byte) sNum);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				// A null ack or a failed status returns null, which differs from an empty array
				// meaning the command succeeded but no records arrived.
				if (null == acknowledge)
					return null;
				final boolean isOk = acknowledge.getStatus().isSuccess();
				if (isOk) {
					// Records arrive on the overflow handler after the main ack, so the fixed 2000
					// ms wait gives them time to collect before srs is copied. Any that arrive
					// later are missing from the array.
					SystemClock.sleep(2000);
					final UmbSelectionRecord[] records = new UmbSelectionRecord[srs.size()];
					for (int i = 0; i < records.length; i++)
						records[i] = srs.get(i);
					return records;
				} else
					return null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public synchronized KillResult killSingleTagWithKillPassword(KillPassword killPwd) {
			final EbvExecutor executor = getExecutor(StUhf.Function.KillSingleTagWithKillPassword);
			try {
				// Only the kill password is sent. The success and failure handling follows the
				// same layout as eraseDataFromSingleTag: UII at offset 0 on success, an optional
				// error byte at 0 on failure.
				final TagOperationData pld = new TagOperationData().setKillPassword(killPwd.getBytes());
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null != acknowledge) {
					final boolean isOk = acknowledge.getStatus().isSuccess();
					if (isOk) {
						final UII uii = UII.getNewInstanceByBytes(acknowledge.getPayload(), 0);
						return StUhf._StUhf_.newKillResult(isOk, null, uii);
					} else {
						final Integer ec = (acknowledge.getStatus().isBitSet(0x00))
								? (acknowledge.getPayload()[0] & 0xFF)
								: null;
						return StUhf._StUhf_.newKillResult(isOk, ec, null);
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public synchronized LockResult lockMemFromSingleTag(StUhf.AccessPassword apwd, LockParameter lockdata) {
			final EbvExecutor executor = getExecutor(StUhf.Function.LockMemFromSingleTag);
			try {
				// The payload is the access password bytes followed by the lock parameter bytes.
				// The result is built from the ack the same way as kill and erase.
				final TagOperationData pld = new TagOperationData().setLockAccess(apwd.getBytes(), lockdata.getBytes());
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null != acknowledge) {
					final boolean isOk = acknowledge.getStatus().isSuccess();
					if (isOk) {
						final UII uii = UII.getNewInstanceByBytes(acknowledge.getPayload(), 0);
						return StUhf._StUhf_.newLockResult(isOk, null, uii);
					} else {
						final Integer ec = (acknowledge.getStatus().isBitSet(0x00))
								? (acknowledge.getPayload()[0] & 0xFF)
								: null;
						return StUhf._StUhf_.newLockResult(isOk, ec, null);
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public synchronized ReadResult readDataByUiiAfterIndex(AccessPassword apwd, Bank bank, int ptr, UII realUii)
				throws IllegalStateException {
			// Forwards to readDataByUii with a word count of 0. That call goes to operations,
			// which decides what a zero count reads.
			return readDataByUii(apwd, bank, ptr, (byte) 0, realUii);
		}

		@Override
		public synchronized ReadResult readDataFromSingleTagAfterIndex(AccessPassword apwd, Bank bank, int ptr)
				throws IllegalStateException {
			// Like readDataByUiiAfterIndex, this passes a word count of 0, here to
			// readDataFromSingleTag in operations.
			return readDataFromSingleTag(apwd, bank, ptr, 0);
		}

		@Override
		public synchronized UmbUniqueIdentifier readUniqueIdentifier() throws IllegalStateException {
			// The result stays null unless the ack succeeds with status bit 0 set; only then is
			// the whole payload parsed as the identifier.
			UmbUniqueIdentifier uii = null;
			final EbvExecutor executor = getExecutor(StUhf.Function.ReadUid);
			try {
				final AckFrame ack = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[0]);
				if (null != ack && ack.getStatus().isSuccess() && ack.getStatus().isBitSet(0x00)) {
					final byte[] bs = ack.getPayload();
					uii = _StUhf_._InterrogatorModelB_.newUmbUniqueIdentifier(bs);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return uii;
		}

		@Override
		public synchronized Boolean selectFilterByIndex(int sIndex, int sNum) {
			final EbvExecutor executor = getExecutor(StUhf.Function.SelectFilterByIndex);
			try {
				// The payload has the same shape as in getFilterByIndex, but the executor and
				// opcode are those of SelectFilterByIndex, and no records are collected.
				final TagOperationData pld = new TagOperationData().setSelectIndexAndNum((byte) sIndex, (byte) sNum);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null == acknowledge)
					return false;

				return (acknowledge.getStatus().isSuccess()) ? true : false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		public synchronized WriteResult writeBlockDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data,
				UII uii) {
			final EbvExecutor executor = getExecutor(StUhf.Function.WriteBlockDataByUii);
			try {
				// Unlike writeBlockDataToSingleTag, the target tag's UII bytes travel in the
				// payload, so the reply need not carry one.
				final TagOperationData pld = new TagOperationData().setWriteWithUii(apwd.getBytes(), bank.getByte(), ptr,
						data, uii.getBytes());
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null != acknowledge) {
					final byte[] bp = acknowledge.getPayload();
					if (acknowledge.getStatus().isSuccess()) {
						// Success reports data.length / 2 words written; 6 bytes give 3 words. The
						// UII in the result is the caller's, not one read from the reply.
						return _StUhf_.newWriteResult(true, null, data.length / 2, uii);
					} else {
						// The error code defaults to 0, not null as in erase. It is read from
						// bp[0] only when bit 0 is set and the payload is non-empty.
						final Integer ec = (acknowledge.getStatus().isBitSet(0x00) && bp.length > 0)
								? (bp[0] & 0xFF)
								: 0;
						// The count of words written on failure comes from the second payload byte
						// when present, else 0.
						final int dnw = (bp.length >= 2) ? (bp[1] & 0xFF) : 0;
						return _StUhf_.newWriteResult(false, ec, dnw, uii);
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public synchronized WriteResult writeBlockDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
			final EbvExecutor executor = getExecutor(StUhf.Function.WriteBlockDataToSingleTag);
			try {
				final TagOperationData pld = new TagOperationData().setWriteData(apwd.getBytes(), bank.getByte(), ptr,
						data);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				if (null != acknowledge) {
					final byte[] bp = acknowledge.getPayload();
					// The reply starts with the UII, parsed before the status check, so on failure
					// the error code and word count sit just after it.
					final UII realUii = UII.getNewInstanceByBytes(bp, 0);
					if (acknowledge.getStatus().isSuccess()) {
						return _StUhf_.newWriteResult(true, null, data.length / 2, realUii);
					} else {
						// With a UII length of 14, the error code is bp[14] and the word count is
						// bp[15], read only if the payload has at least 16 bytes.
						final Integer ec = (acknowledge.getStatus().isBitSet(0x00)
								&& bp.length > realUii.getUiiLength()) ? (bp[realUii.getUiiLength()] & 0xFF) : 0;
						final int dnw = (bp.length >= realUii.getUiiLength() + 2)
								? (bp[realUii.getUiiLength() + 1] & 0xFF)
								: 0;
						return _StUhf_.newWriteResult(false, ec, dnw, realUii);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public boolean startReadUserAndTidData(final Bank bank1, final int index1, final int length1, final Bank bank2,
				final Integer index2, final Integer length2, Q q, final UmbUserTidReadDataLisener lisener) {
			// These checks run before the try, so whatever ArgChecks.check does on a false
			// condition is not caught below. bank2, index2 and length2 must be all null or all
			// non-null.
			ArgChecks.check(null != bank1, "bank1 cannot be null");
			ArgChecks.check(null != lisener, "lisener cannot be null");
			if (null == bank2) {
				ArgChecks.check((null == index2), "bank2==null,so index2 must be null");
				ArgChecks.check((null == length2), "length2==null,so index2 must be null");
			} else {
				ArgChecks.check((null != index2), "bank2!=null,so index2 must not be null");
				ArgChecks.check((null != length2), "length2!=null,so index2 must not be null");
			}
			try {
				// Installed before the command runs, so every ack streamed after the main one goes
				// to the listener.
				executor.setOverflowHandler(new AckHandler() {
					@Override
					public void onAck(AckFrame ack) {
						if (ack.getStatus().isSuccess()) {
							final byte[] payload = ack.getPayload();
							if (null != payload && payload.length > 0) {
								// layout: [?, len1, data1..., (?, len2, data2...)], then the UII
								int idx1 = 0, idx3;
								// For example, a payload [x, 4, a, b, c, d, ...] gives len1 = 4
								// and data1 from offset 2 up to 6.
								int len1 = payload[idx1 + 1] & 0xFF;
								byte[] data1 = ByteUtils.copyRange(payload, idx1 + 2, len1 + 2);
								byte[] data2 = null;

								// Status bit 0 marks that a second bank block follows the first.
								// Without it, the UII starts right after data1.
								if (!ack.getStatus().isBitSet(0x00)) {
									idx3 = len1 + 2;
								} else {
									// Continuing the example, the second header starts at 6, len2
									// is payload[7], data2 starts at 8, and the UII begins at 8 +
									// len2.
									int idx2 = len1 + 2;
									int len2 = payload[idx2 + 1] & 0xFF;
									data2 = ByteUtils.copyRange(payload, idx2 + 2, idx2 + 2 + len2);
									idx3 = idx2 + 2 + len2;
								}
								UII uii = UII.getNewInstanceByBytes(payload, idx3);
								lisener.onNewUserTidDataRead(
										new UserTidReads.UserTidReadImpl(uii, bank1, data1, bank2, data2));
							}
						}
					}
				});
				// The query always carries this fixed password, never a caller-supplied one.
				final AccessPassword apwd = StUhf.AccessPassword.getNewInstance((byte) 0x00, (byte) 0x00, (byte) 0x00,
						(byte) 0x00);
				final TagOperationData pld = new TagOperationData();
				// A null bank2 sends a single-bank query. Both lengths are cast to byte, so only
				// their low 8 bits are sent.
				if (null == bank2)
					pld.setSelectQuery(apwd, bank1, index1, (byte) length1, q);
				else
					pld.setDualSelectQuery(apwd, bank1, index1, (byte) length1, bank2, index2.intValue(),
							(byte) length2.intValue(), q);
				final AckFrame acknowledge = executor.execute(ModelBInterrogatorHub.this.mIsCrcEnabled,
						new TagOperationData[] { pld });
				// On success the handler is left installed, so later streamed acks keep reaching
				// the listener after this method returns.
				if (null != acknowledge && acknowledge.getStatus().isSuccess())
					return true;
				// On a null or failed ack, and in each catch branch, the handler is removed so no
				// listener gets acks from a query that did not start.
				executor.setOverflowHandler(null);
			} catch (IllegalArgumentException e) {
				executor.setOverflowHandler(null);
				e.printStackTrace();
			} catch (IOException e) {
				executor.setOverflowHandler(null);
				e.printStackTrace();
			} catch (Exception e) {
				executor.setOverflowHandler(null);
				e.printStackTrace();
			}
			return false;
		}

		/**
		 * This and the following unsynchronized overrides hand the call straight to the inherited
		 * operations object and add no model-B handling.
		 */
		@Override
		public EraseResult eraseDataByUii(AccessPassword apwd, Bank bank, int wordPtr, byte wordCnt, UII uii) {
			return operations.eraseDataByUii(apwd, bank, wordPtr, wordCnt, uii);
		}

		@Override
		public Frequency getFrequency() {
			return operations.getFrequency();
		}

		@Override
		public Integer getPower() {
			return operations.getPower();
		}

		@Override
		public Version getVersion() {
			return operations.getVersion();
		}

		@Override
		public UII inventorySingleStep() {
			return operations.inventorySingleStep();
		}

		@Override
		public KillResult killTagByUiiWithKillPassword(KillPassword killPassword, UII uii) {
			return operations.killTagByUiiWithKillPassword(killPassword, uii);
		}

		@Override
		public LockResult lockMemByUii(AccessPassword apwd, LockParameter lockParameter, UII uii) {
			return operations.lockMemByUii(apwd, lockParameter, uii);
		}

		@Override
		public ReadResult readDataByUii(AccessPassword apwd, Bank bank, int wordPtr, byte wordCnt, UII uii) {
			return operations.readDataByUii(apwd, bank, wordPtr, wordCnt, uii);
		}

		@Override
		public ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int wordPtr, int wordCnt) {
			return operations.readDataFromSingleTag(apwd, bank, wordPtr, wordCnt);
		}

		@Override
		public boolean setFrequency(Frequency frequency) {
			return operations.setFrequency(frequency);
		}

		@Override
		public boolean setPower(int powerDbm) {
			return operations.setPower(powerDbm);
		}

		@Override
		public boolean startInventorySingleTag(OnNewUiiInventoried onNewUiiInventoriedLisener) {
			return operations.startInventorySingleTag(onNewUiiInventoriedLisener);
		}

		@Override
		public boolean startInventoryWithAntiCollision(Q startQ, OnNewUiiInventoried lisener) {
			return operations.startInventoryWithAntiCollision(startQ, lisener);
		}

		@Override
		public boolean stopOperation() {
			return operations.stopOperation();
		}

		@Override
		public WriteResult writeWordDataByUii(AccessPassword apwd, Bank bank, int wordPtr, byte[] data, UII uii) {
			return operations.writeWordDataByUii(apwd, bank, wordPtr, data, uii);
		}

		@Override
		public WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int wordPtr, byte[] data) {
			return operations.writeWordDataToSingleTag(apwd, bank, wordPtr, data);
		}

		@Override
		public GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd) {
			return operations.getAccessPasswordFromSingleTag(apwd);
		}

		@Override
		public GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd) {
			return operations.getKillPasswordFromSingleTag(apwd);
		}

		/**
		 * Writes the new access password into the Reserved bank at word 2.
		 * writeBlockDataToSingleTag locks the same object, so the reentrant call does not block.
		 */
		@Override
		public synchronized SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword apwd,
				AccessPassword newApwd) {
			ArgChecks.check(apwd != null, "apwd cannot be null");
			ArgChecks.check(newApwd != null, "kpwd cannot be null");
			WriteResult wr = writeBlockDataToSingleTag(apwd, Bank.Reserved, 2, newApwd.getBytes());
			// The error code is always passed as null, even on failure. Only the success flag, the
			// words written and the UII are carried over from the write result.
			return (wr != null)
					? ((!wr.isSucceeded())
							? (_StUhf_.newSetAccessPasswordResult(false, null, wr.getWrittenWordsNum(), wr.getUii()))
							: (_StUhf_.newSetAccessPasswordResult(true, null, wr.getWrittenWordsNum(), wr.getUii())))
					: null;
		}

		@Override
		public synchronized SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword apwd, KillPassword kpwd) {
			ArgChecks.check(apwd != null, "apwd cannot be null");
			ArgChecks.check(kpwd != null, "kpwd cannot be null");
			// The kill password goes into the Reserved bank at word 0. The result is built the
			// same way as for the access password.
			WriteResult wr = writeBlockDataToSingleTag(apwd, Bank.Reserved, 0, kpwd.getBytes());
			return (wr != null)
					? ((!wr.isSucceeded())
							? (_StUhf_.newSetKillPasswordResult(false, null, wr.getWrittenWordsNum(), wr.getUii()))
							: (_StUhf_.newSetKillPasswordResult(true, null, wr.getWrittenWordsNum(), wr.getUii())))
					: null;
		}
	}

	protected static class UserTidReads {
		/**
		 * An immutable snapshot of one user/TID read. The arrays are cloned on the way in and on
		 * each get, so neither the parser nor callers can change stored bytes.
		 */
		public static final class UserTidReadImpl extends UserTidReadData {
			private final UII uii;
			private final byte[] data1;
			private final byte[] data2;

			private UserTidReadImpl(UII uii, Bank bank1, byte[] data1, Bank bank2, byte[] data2) {
				super();
				this.uii = uii;
				this.data1 = (null != data1) ? data1.clone() : null;
				this.data2 = (null != data2) ? data2.clone() : null;
			}

			@Override
			public byte[] getData1() {
				return (null != data1) ? data1.clone() : null;
			}

			@Override
			public byte[] getData2() {
				return (null != data2) ? data2.clone() : null;
			}

			@Override
			public UII getUii() {
				return uii;
			}
		}
	}

	/**
	 * Each forwarding override holds the hub's lock and then the inner object's lock, in that
	 * order.
	 */
	@Override
	public synchronized boolean addFilter(int sIndex, UmbSelectionRecord.SelectionCommand sc) {
		return interrogatorB.addFilter(sIndex, sc);
	}

	@Override
	public synchronized Boolean deleteFilterByIndex(int sIndex) {
		return interrogatorB.deleteFilterByIndex(sIndex);

	}

	@Override
	public synchronized boolean enterSleepMode() throws IllegalStateException {
		return interrogatorB.enterSleepMode();
	}

	@Override
	public synchronized EraseResult eraseDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, byte cnt) {
		return interrogatorB.eraseDataFromSingleTag(apwd, bank, ptr, cnt);
	}

	@Override
	public synchronized UmbSelectionRecord[] getFilterByIndex(int sIndex, int sNum) {
		return interrogatorB.getFilterByIndex(sIndex, sNum);
	}

	@Override
	public synchronized KillResult killSingleTagWithKillPassword(KillPassword killPwd) {
		return interrogatorB.killSingleTagWithKillPassword(killPwd);
	}

	@Override
	public synchronized LockResult lockMemFromSingleTag(AccessPassword apwd, LockParameter lockdata) {
		return interrogatorB.lockMemFromSingleTag(apwd, lockdata);
	}

	@Override
	public synchronized ReadResult readDataByUiiAfterIndex(AccessPassword apwd, Bank bank, int ptr, UII realUii)
			throws IllegalStateException {
		return interrogatorB.readDataByUiiAfterIndex(apwd, bank, ptr, realUii);
	}

	@Override
	public synchronized ReadResult readDataFromSingleTagAfterIndex(AccessPassword apwd, Bank bank, int ptr)
			throws IllegalStateException {
		return interrogatorB.readDataFromSingleTagAfterIndex(apwd, bank, ptr);
	}

	@Override
	public synchronized Boolean selectFilterByIndex(int sIndex, int sNum) {
		return interrogatorB.selectFilterByIndex(sIndex, sNum);
	}

	@Override
	public synchronized WriteResult writeBlockDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii) {
		return interrogatorB.writeBlockDataByUii(apwd, bank, ptr, data, uii);
	}

	@Override
	public synchronized WriteResult writeBlockDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
		return interrogatorB.writeBlockDataToSingleTag(apwd, bank, ptr, data);
	}

	/**
	 * Unlike the inner version, no argument checks run here. The Reserved-bank write at word 2 is
	 * issued directly on interrogatorB.
	 */
	@Override
	public synchronized SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword apwd,
			AccessPassword newApwd) {
		WriteResult wr = interrogatorB.writeBlockDataToSingleTag(apwd, Bank.Reserved, 2, newApwd.getBytes());
		return (wr != null)
				? ((!wr.isSucceeded())
						? (_StUhf_.newSetAccessPasswordResult(false, null, wr.getWrittenWordsNum(), wr.getUii()))
						: (_StUhf_.newSetAccessPasswordResult(true, null, wr.getWrittenWordsNum(), wr.getUii())))
				: null;
	}

	@Override
	public synchronized SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword apwd, KillPassword kpwd) {
		// Same as the inner kill-password method, writing at Reserved word 0, but without its
		// argument checks.
		WriteResult wr = interrogatorB.writeBlockDataToSingleTag(apwd, Bank.Reserved, 0, kpwd.getBytes());
		return (wr != null)
				? ((!wr.isSucceeded())
						? (_StUhf_.newSetKillPasswordResult(false, null, wr.getWrittenWordsNum(), wr.getUii()))
						: (_StUhf_.newSetKillPasswordResult(true, null, wr.getWrittenWordsNum(), wr.getUii())))
				: null;
	}

	@Override
	public synchronized Boolean disableMaskSettings() {
		// Selects filter index 0 with a count of 1; the return value is selectFilterByIndex's own.
		return interrogatorB.selectFilterByIndex(0, 1);
	}

	@Override
	public InterrogatorModel getInterrogatorModel() {
		return InterrogatorModel.InterrogatorModelB;
	}

	/**
	 * Callers using this object go through the inner locks only, skipping the hub's synchronized
	 * forwarders.
	 */
	@Override
	public InterrogatorModelB getInterrogatorAsModelB() {
		return interrogatorB;
	}

	@Override
	public synchronized boolean init() {
		// If acquire() returns any entries, init returns false before touching power or the link.
		if (SdkManager.getInstance().getPortSet().getState().acquire().size() != 0)
			return false;
		SdkManager.getInstance().getPortSet().getState().powerOff();
		SdkManager.getInstance().getPortSet().getState().powerOn();
		// The link is opened only after a fixed 100 ms pause following power-on; init's result is
		// whatever link.open() returns.
		SystemClock.sleep(100);
		return link.open();
	}
}
