package devices;

import com.ralvivan.support.openapi.IHandlerLikeNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Test harness: records what an asynchronous job reports through IHandlerLikeNotify. */
public final class Notifications implements IHandlerLikeNotify {

	public static final class Note {
		public final int what, arg1, arg2;
		public final Object obj;

		Note(int what, int arg1, int arg2, Object obj) {
			this.what = what;
			this.arg1 = arg1;
			this.arg2 = arg2;
			this.obj = obj;
		}

		@Override
		public String toString() {
			return what + "/" + arg1 + "/" + arg2 + (obj == null ? "" : " " + obj);
		}
	}

	private final LinkedBlockingQueue<Note> queue = new LinkedBlockingQueue<>();
	/** Every note taken so far, in order. */
	public final List<Note> seen = new ArrayList<>();

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		queue.add(new Note(what, arg1, arg2, obj));
	}

	/** The next note with this what and one of these arg1 (any arg1 if none is given), within timeoutMs. */
	public Note next(long timeoutMs, int what, int... arg1) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		for (Note n; (n = queue.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;) {
			seen.add(n);
			if (n.what != what)
				continue;
			if (arg1.length == 0)
				return n;
			for (int a : arg1)
				if (n.arg1 == a)
					return n;
		}
		throw new AssertionError("no " + what + " within " + timeoutMs + " ms; seen " + seen);
	}
}
