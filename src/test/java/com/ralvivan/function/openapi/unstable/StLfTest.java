/*
 * Checks each of StLf's four transceiver models, A to D, against an LfReaderDevice started for
 * that model on the ST917. A tag presented on the reader must reach that model's listener with the
 * decoded fields. The listeners push into a shared queue and nextTag waits on it, so the test
 * thread reads what the listener thread delivered.
 */
package com.ralvivan.function.openapi.unstable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvivan.ProjectRunner;

import devices.LfReaderDevice;
import devices.LfReaderDevice.Tag;
import devices.Terminal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The four LF/HF reader models on an ST917's module port, against the reader stand-in. */
@RunWith(ProjectRunner.class)
public class StLfTest {

	/**
	 * Shared by the listener thread and the test thread; LinkedBlockingQueue lets both use it
	 * without extra locking.
	 */
	private final BlockingQueue<Object> tags = new LinkedBlockingQueue<>();

	@Before
	public void setUp() throws Exception {
		Terminal.use("ST917", "ST-T002");
		// StLf fixes one model per process; each test here stands for a process of its own
		Terminal.clearStatic(StLf.class, "singlton");
	}

	private Object nextTag() throws InterruptedException {
		// Waits up to five seconds; a null from poll means no tag arrived in time, and the test
		// fails instead of hanging.
		Object tag = tags.poll(5, TimeUnit.SECONDS);
		if (tag == null) throw new AssertionError("no tag reported");
		return tag;
	}

	@Test
	public void modelAReportsTypeCountryAndId() throws Exception {
		try (LfReaderDevice reader = LfReaderDevice.start('A')) {
			StLf.TransceiverModelA a = StLf.getInstanceAs(StLf.TransceiverModel.TransceiverModelA)
					.getTransceiverAs(StLf.TransceiverModelA.class);
			assertTrue(a.init());
			a.setTagListener(new StLf.TransceiverModelA.TagInfoListener() {
				public void onNewTag(StLf.TransceiverModelA.TagInfo info) {
					tags.add(info);
				}
			});
			reader.present(new Tag('F', 156, 123456789012L, false, false));
			// Model A reports the tag that was presented before research(); the second tag below
			// arrives with no further call.
			a.research();
			StLf.TransceiverModelA.TagInfo tag = (StLf.TransceiverModelA.TagInfo) nextTag();
			assertEquals(StLf.TransceiverModelA.TagInfo.TagType.FDX_B, tag.type());
			assertEquals(156, tag.countryCode());
			assertEquals(123456789012L, tag.uid());
			reader.present(new Tag('E', 7, 42, false, false));
			tag = (StLf.TransceiverModelA.TagInfo) nextTag();
			assertEquals(StLf.TransceiverModelA.TagInfo.TagType.EMID, tag.type());
			assertEquals(42, tag.uid());
			a.repeatReply();
			a.uninit();
		}
	}

	@Test
	public void modelBReadsOnceAndStops() throws Exception {
		try (LfReaderDevice reader = LfReaderDevice.start('B')) {
			StLf.TransceiverModelB b = StLf.getInstanceAs(StLf.TransceiverModel.TransceiverModelB)
					.getTransceiverAs(StLf.TransceiverModelB.class);
			assertTrue(b.init());
			b.setTagListener(new StLf.TransceiverModelB.TagInfoListener() {
				public void onNewTag(StLf.TransceiverModelB.TagInfo info) {
					tags.add(info);
				}
			});
			reader.present(new Tag('F', 156, 0x0123456789L, false, false));
			b.trigInventoryOnce();
			StLf.TransceiverModelB.TagInfo tag = (StLf.TransceiverModelB.TagInfo) nextTag();
			assertEquals(156, tag.countryCode());
			assertEquals(0x0123456789L, tag.uid());
			b.stopInventory();
			b.uninit();
		}
	}

	@Test
	public void modelCReportsIdsWhileInventoryRuns() throws Exception {
		try (LfReaderDevice reader = LfReaderDevice.start('C')) {
			StLf.TransceiverModelC c = StLf.getInstanceAs(StLf.TransceiverModel.TransceiverModelC)
					.getTransceiverAs(StLf.TransceiverModelC.class);
			assertTrue(c.init());
			c.setTagListener(new StLf.TransceiverModelC.TagInfoListener() {
				public void onNewTag(StLf.TransceiverModelC.TagInfo info) {
					tags.add(info);
				}
			});
			// Model C reports only while inventory runs: startInventory comes before the first
			// tag, and the tag presented after stopInventory must leave the queue empty once
			// uninit has run.
			c.startInventory();
			reader.present(new Tag('F', 156, 0xA1B2C3D4E5L, false, false));
			assertEquals(0xA1B2C3D4E5L, ((StLf.TransceiverModelC.TagInfo) nextTag()).uid());
			c.stopInventory();
			reader.present(new Tag('F', 156, 99, false, false));
			c.uninit();
			assertTrue(tags.isEmpty());
		}
	}

	@Test
	public void modelDDecodesItsOwnFrames() throws Exception {
		try (LfReaderDevice reader = LfReaderDevice.start('D')) {
			StLf.TransceiverModelD d = StLf.getInstanceAs(StLf.TransceiverModel.TransceiverModelD)
					.getTransceiverAs(StLf.TransceiverModelD.class);
			assertTrue(d.init());
			d.setTagListener(new StLf.TransceiverModelD.TagInfoListener() {
				public void onNewTag(StLf.TransceiverModelD.TagInfo info) {
					tags.add(info);
				}
			});
			// Model D reports with no trigger call at all; this tag has its animal flag set and no
			// data block.
			reader.present(new Tag('F', 900, 250000000123L, true, false));
			StLf.TransceiverModelD.TagInfo tag = (StLf.TransceiverModelD.TagInfo) nextTag();
			assertEquals(250000000123L, tag.uid());
			assertEquals(900, tag.countryCode());
			assertTrue(tag.animalFlag());
			assertFalse(tag.dataBlockFlag());
			// The first 64 bits hold the id in the low 38 bits, the country code from bit 38 and
			// the animal flag in bit 63. 250000000123 is below 2^38 = 274877906944, so 900 << 38
			// does not overlap it. 1L << 63 sets the sign bit, which makes the expected long
			// negative.
			assertEquals(250000000123L | 900L << 38 | 1L << 63, tag.getFirst64BitsAsLong());
			d.uninit();
		}
	}
}
