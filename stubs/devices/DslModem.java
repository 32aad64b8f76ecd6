package devices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the DSL modem's command line (plain telnet text, no option negotiation) on a TCP
 * port of 127.0.0.1. It acts as a Broadcom ADSL, a Broadcom VDSL ("Broadcom_VD") or a Conexant
 * modem: after the user and password lines it answers each command line in one burst (the echoed
 * command, the reply, the prompt), computed from the line figures in its public fields, which a
 * test sets. Configuration commands (PVCs, the PTM interface and its VLAN, modulation, VDSL
 * profile) change its own state; "restoredefault" puts modulation, profile and PVCs back to the
 * defaults it starts with.
 */
public final class DslModem implements AutoCloseable {

	public enum Type {
		BROADCOM, BROADCOM_VD, CONEXANT
	}

	public final Type type;
	public volatile boolean showtime = true;
	public volatile String standard = "ADSL2+";
	public volatile boolean fast = true;
	/** Rates in kbps: current and attainable. */
	public volatile int upRate = 1023, downRate = 20479, upMax = 1185, downMax = 24052;
	/** dB (power dBm). */
	public volatile double snrUp = 8.1, snrDown = 12.3, attnUp = 10.2, attnDown = 20.5, pwrUp = 12.0,
			pwrDown = 18.4;
	/** Error counters, index 0 downstream (near end), 1 upstream (far end). */
	public volatile long[] crc = { 5, 2 }, fec = { 100, 40 }, hec = { 1, 0 }, ocd = { 0, 0 };
	/** Bits per tone, downstream. */
	public volatile int[] bits = new int[512];
	public volatile String vendor = "BDCM";
	/** Modulation letters and VDSL profile mask in force (Broadcom: "a" or "pm"). */
	public volatile String modulations = MODULATIONS;
	public volatile String profile = PROFILE;
	/** PVCs by interface index (atm0 ...): {vpi, vci}; the Conexant keeps them by "aal5-N" name. */
	public final TreeMap<Integer, int[]> pvcs = new TreeMap<Integer, int[]>();
	/** The PTM interface ("ptm0", or "ptm0.0" with VLAN mux; null: none) and its service's VLAN. */
	public volatile String ptmInterface, ptmVlan;
	public final AtomicInteger sessions = new AtomicInteger();
	/** While set, command lines get no answer (a modem that hung); quit still ends the session. */
	public volatile boolean silent = false;
	/**
	 * A Broadcom modem gives its line statistics this many more times, then refuses them (as while
	 * another client holds their lock) until a test raises the number again.
	 */
	public volatile int statsAnswers = Integer.MAX_VALUE;

	private static final String MODULATIONS = "a", PROFILE = "0x7f";
	private final ServerSocket server;
	private final List<Socket> open = new ArrayList<Socket>();
	private String pendingMod, pendingProfile, pendingStandard;
	private final TreeMap<Integer, int[]> pendingPvcs = new TreeMap<Integer, int[]>();

	public DslModem(Type type) throws IOException {
		this.type = type;
		if (type != Type.BROADCOM) {
			standard = type == Type.CONEXANT ? "ADSL2/2+" : "VDSL2";
		}
		server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::acceptLoop, "DslModem");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		server.close();
		synchronized (open) {
			for (Socket s : open) {
				s.close();
			}
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				synchronized (open) {
					open.add(s);
				}
				Thread t = new Thread(() -> session(s), "DslModem.session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void session(Socket s) {
		sessions.incrementAndGet();
		try (Socket socket = s) {
			BufferedReader in = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			OutputStream out = socket.getOutputStream();
			String prompt = type == Type.CONEXANT ? "$ " : "> ";
			send(out, "Login: ");
			// The user and password lines are read and thrown away, so any pair logs in, unlike a
			// real modem's login, which checks them before it gives the prompt.
			if (in.readLine() == null) {
				return;
			}
			send(out, "Password: ");
			if (in.readLine() == null) {
				return;
			}
			send(out, "\r\n" + prompt);
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.equals("quit")) {
					return;
				} else if (silent) {
					continue;
				}
				StringBuilder reply = new StringBuilder(line).append("\r\n");
				for (String l : answer(line)) {
					reply.append(l).append("\r\n");
				}
				send(out, reply.append(prompt).toString());
			}
		} catch (IOException e) {
			// session ends
		} finally {
			synchronized (open) {
				open.remove(s);
			}
			sessions.decrementAndGet();
		}
	}

	private static void send(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	private synchronized List<String> answer(String cmd) {
		List<String> r = new ArrayList<String>();
		if (type == Type.CONEXANT) {
			conexant(cmd, r);
		} else {
			broadcom(cmd, r);
		}
		if (r.isEmpty()) {
			r.add("Error: unknown command");
		}
		return r;
	}

	private static String f(String format, Object... args) {
		return String.format(Locale.ENGLISH, format, args);
	}

	private void broadcom(String cmd, List<String> r) {
		Matcher m;
		if (cmd.equals("adsl info --stats") && statsAnswers <= 0) {
			r.add("Could not run command due to lock failure");
		} else if (cmd.equals("adsl info --stats")) {
			statsAnswers--;
			r.add("Status: " + (showtime ? "Showtime" : "Idle"));
			r.add(f("Max:    Upstream rate = %d Kbps, Downstream rate = %d Kbps", upMax, downMax));
			r.add(f("Channel:        %s, Upstream rate = %d Kbps, Downstream rate = %d Kbps",
					fast ? "FAST" : "INTR", upRate, downRate));
			r.add("Mode:                   " + standard);
			if (type == Type.BROADCOM_VD) {
				r.add("VDSL2 Profile:          " + profile);
			}
			r.add(f("SNR (dB):       %.1f          %.1f", snrDown, snrUp));
			r.add(f("Attn(dB):       %.1f          %.1f", attnDown, attnUp));
			r.add(f("Pwr(dBm):       %.1f          %.1f", pwrDown, pwrUp));
			r.add(f("CRC:            %d          %d", crc[0], crc[1]));
			r.add(f("FEC:            %d          %d", fec[0], fec[1]));
			r.add(f("HEC:            %d          %d", hec[0], hec[1]));
			r.add(f("OCD:            %d          %d", ocd[0], ocd[1]));
			r.add("Latest 1 day time = 0 min 0 sec");
		} else if (cmd.equals("adsl info --Bits") || cmd.equals("adsl info --SNR")
				|| cmd.equals("adsl info --Hlog") || cmd.equals("adsl info --QLN")) {
			r.add("Tone number  Value");
			int[] b = bits;
			for (int tone = 0; tone < b.length; tone++) {
				r.add(f("%d       %s", tone, perTone(cmd, tone, b[tone])));
			}
		} else if (cmd.equals("wan show")) {
			r.add("VCC        Service        Interface        Proto");
			for (Integer i : pvcs.keySet()) {
				int[] p = pvcs.get(i);
				r.add(f("0.%d.%d    1    br_0_%d_%d    atm%d    Bridge", p[0], p[1], p[0], p[1], i));
			}
		} else if ((m = Pattern.compile("wan delete interface atm 0\\.(\\d+)\\.(\\d+)").matcher(cmd)).matches()) {
			int[] gone = { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) };
			pvcs.values().removeIf(p -> p[0] == gone[0] && p[1] == gone[1]);
			r.add("Interface 0." + gone[0] + "." + gone[1] + " was deleted");
		} else if (cmd.startsWith("wan delete service")) {
			if (cmd.equals("wan delete service " + ptmInterface)) {
				ptmVlan = null;
			}
			r.add("Service was deleted");
		} else if (cmd.startsWith("wan delete interface ptm 0")) {
			ptmInterface = ptmVlan = null;
			r.add("Interface ptm0 was deleted");
		} else if ((m = Pattern.compile("wan add interface ptm 0 .*?( --vlanMux +enable)?").matcher(cmd)).matches()) {
			ptmInterface = m.group(1) == null ? "ptm0" : "ptm0.0";
			r.add("Interface " + ptmInterface + " was added");
		} else if (ptmInterface != null
				&& (m = Pattern.compile("wan add service ptm0/ .*?(?: +--vlan (\\S+))?").matcher(cmd)).matches()) {
			ptmVlan = m.group(1);
			r.add("Service " + ptmInterface + " was configured successfully");
		} else if ((m = Pattern.compile("wan add interface atm 0\\.(\\d+)\\.(\\d+).*").matcher(cmd)).matches()) {
			int i = 0;
			while (pvcs.containsKey(i)) {
				i++;
			}
			pvcs.put(i, new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) });
			r.add("Interface atm" + i + " was added");
		} else if ((m = Pattern.compile("wan add service (atm\\d+)/.*").matcher(cmd)).matches()) {
			r.add("Service " + m.group(1) + " was configured successfully");
		} else if ((m = Pattern.compile("adsl configure --mod (\\S+)(?: --profile (\\S+))?").matcher(cmd)).matches()) {
			pendingMod = m.group(1);
			pendingProfile = m.group(2);
			if (type == Type.BROADCOM) {
				modulations = pendingMod;
			}
			r.add("adsl configured");
		} else if (cmd.equals("adsl profile --save") && pendingMod != null) {
			modulations = pendingMod;
			if (pendingProfile != null) {
				profile = pendingProfile;
			}
			r.add("profile saved");
		} else if (cmd.equals("restoredefault")) {
			modulations = MODULATIONS;
			profile = PROFILE;
			pvcs.clear();
			pendingMod = pendingProfile = null;
			r.add("Restoring the default settings");
		} else if (cmd.equals("adsl profile --show")) {
			r.add("Modulations:        " + modulations);
			r.add("VDSL2 Profile:      " + profile);
		} else if (cmd.equals("adsl info --vendor")) {
			r.add("ChipSet Vendor Id:        " + vendor);
			r.add("ChipSet Line Rate:        " + downRate);
		} else if (cmd.equals("adsl info --pbParams")) {
			int first = 0, last = -1;
			for (int tone = 0; tone < bits.length; tone++) {
				if (bits[tone] > 0) {
					last = tone;
				} else if (last < 0) {
					first = tone + 1;
				}
			}
			r.add("DS tones:           " + first + " to " + last);
		}
	}

	/** Bits, or SNR/Hlog/QLN per tone worked out from the line figures. */
	private String perTone(String cmd, int tone, int bitsOfTone) {
		if (cmd.endsWith("Bits")) {
			return String.valueOf(bitsOfTone);
		} else if (cmd.endsWith("SNR")) {
			return f("%.1f", 3.0 * bitsOfTone + snrDown);
		} else if (cmd.endsWith("Hlog")) {
			return f("%.1f", -attnDown - 0.02 * tone);
		}
		return f("%.1f", -140.0 + snrDown - 3.0 * bitsOfTone);
	}

	private void conexant(String cmd, List<String> r) {
		Matcher m;
		if (cmd.equals("get dsl config")) {
			r.add(f("Standard          : %-21s Trellis coding     : Enable",
					modulations.equals("multi") ? "Multimode" : "Adsl2PlusAuto"));
			r.add(f("Conn Standard     : %-21s Max Down Rate      : 0x1ff", standard));
			r.add(f("Oper Status       : %-21s Startup Progress   : 0x0", showtime ? "Showtime/Data" : "Idle"));
		} else if (cmd.equals("get dsl params")) {
			r.add(f("Local Tx. Power(dB)  : %-19.1f Remote Tx.Power(dB)   : %.1f", pwrUp, pwrDown));
			r.add(f("Local Line Atten(dB) : %-19.1f Remote Line Atten(dB) : %.1f", attnDown, attnUp));
			r.add(f("Local SNR Margin(dB) : %-19.1f Remote SNR Margin(dB) : %.1f", snrDown, snrUp));
			r.add(f("Tx Line Rate(kbps)   : %-19d Rx Line Rate(kbps)    : %d", upRate, downRate));
			r.add(f("Up DValue            : %-19d Down DValue           : %d", fast ? 1 : 2, fast ? 1 : 6));
			r.add("Downstream Bits Per Bin:");
			int[] b = bits;
			for (int row = 0; row < b.length; row += 16) {
				StringBuilder sb = new StringBuilder(f("Bin %3d =", row));
				for (int i = row; i < row + 16 && i < b.length; i++) {
					sb.append("  ").append(Integer.toHexString(b[i]));
				}
				r.add(sb.toString());
			}
			r.add(f("Rx Line Capability :  %d kbps        Tx Line Capability :   %d kbps", downMax, upMax));
		} else if (cmd.equals("get dsl stats cntrs")) {
			String[][] kinds = { { "CRC", "" }, { "FEC", "" }, { "HEC", "" }, { "OCD", "" } };
			long[][] counts = { crc, fec, hec, ocd };
			for (int k = 0; k < kinds.length; k++) {
				String path = fast ? "Fast" : "Interleave";
				r.add(f("Near %s %-11s: %-14d Far %s %s : %d", kinds[k][0], path, counts[k][0], kinds[k][0], path,
						counts[k][1]));
			}
		} else if (cmd.equals("get atm vc intf")) {
			for (Integer i : pvcs.keySet()) {
				int[] p = pvcs.get(i);
				r.add(f("LowIf           : atm-0       VPI      : %-11d VCI      : %d", p[0], p[1]));
				r.add(f("VC IfName       : aal5-%-6d VC Type         : PVC", i));
				r.add("");
			}
		} else if ((m = Pattern.compile("modify atm vc intf ifname aal5-(\\d+) vpi (\\d+) vci (\\d+)").matcher(cmd))
				.matches()) {
			pendingPvcs.put(Integer.parseInt(m.group(1)),
					new int[] { Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)) });
			r.add("Set Done");
		} else if ((m = Pattern.compile("modify dsl config (\\S+)").matcher(cmd)).matches()) {
			pendingStandard = m.group(1);
			r.add("Set Done");
		} else if (cmd.equals("commit")) {
			pvcs.putAll(pendingPvcs);
			pendingPvcs.clear();
			if (pendingStandard != null) {
				modulations = pendingStandard;
				pendingStandard = null;
			}
			r.add("Commit Done");
		}
	}
}
