/*
 * Drives a DSL modem over a command connection on background threads and turns its replies into
 * Android Bundles for a UI Handler. run() resets state and calls initialize(), which connects the
 * link, reports progress as MSG_MODEM_DATA messages and, if setMode(MODE_START) was called first,
 * starts a clock thread and a commander thread. The commander polls line config, params, route,
 * PVC and error counters in a fixed order by calling the other workers' runOnce on its own thread,
 * so those workers share that thread and each throttles to its own interval. Parsed rows live in
 * static lists, are copied into per-kind Bundle caches, and are both pushed to the handler and
 * returned by getBundles. handleCommand sends configuration commands to the modem and makes the
 * next poll refresh.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ralvivan.DslDataType.BundleKey;
import com.ralvivan.DslDataType.DataKind;
import com.ralvivan.DslDataType.EnumXdslOperations;
import com.ralvivan.DslDataType.ErrorCode;
import com.ralvivan.DslDataType.KeyTables.ConditionKeys;
import com.ralvivan.DslDataType.KeyTables.ConditionKeys.ActivedIndexTable;
import com.ralvivan.DslDataType.ModeKey;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * xDsl逻辑控制管理类，不供客户端直接使用。 使用独立的线程，完成与DSL的交互。
 */
public class PhyServer implements Runnable {

  private final String logTag = "PhyServer";

  /**
   * Thread that runs run(), and so initialize(); created by startThread and interrupted by destroy
   * or MODE_STOP.
   */
  Thread thread;
  private static PhyServer instance;
  private Handler handler;

  /**
   * Command link to the modem; null until initialize connects and again after a failed connect or
   * destroy, so every query and command depends on initialize having succeeded.
   */
  private ModemConnectionBase modemLink;

  // 无法修改的
  public static final long EXPIRE_MILLIS = 1000 * 60 * 5;
  /**
   * Static row lists are shared by every PhyServer instance; the parsers fill them and
   * copyRowsToBundles turns them into the Bundle caches below.
   */
  private static List<Map<String, Object>> dslConfigRows = new ArrayList<Map<String, Object>>(); // dsl lines config
  private static List<Map<String, Object>> paramRows = new ArrayList<Map<String, Object>>(); // dsl lines parameters
  private static List<Map<String, Object>> statsRows = new ArrayList<Map<String, Object>>();
  private static List<Map<String, Object>> routeRows = new ArrayList<Map<String, Object>>();
  private static List<Map<String, Object>> pvcRows = new ArrayList<Map<String, Object>>();
  // 可供客户端获取已计算结果的Bundle类型缓存
  private ArrayList<Bundle> paramsBundles = new ArrayList<Bundle>();
  private ArrayList<Bundle> statsBundles = new ArrayList<Bundle>();
  private ArrayList<Bundle> routeBundles = new ArrayList<Bundle>();
  private ArrayList<Bundle> configBundles = new ArrayList<Bundle>();
  private ArrayList<Bundle> pvcBundles = new ArrayList<Bundle>();

  // 有不同任务的线程类！
  private ParamsWorker paramsWorker = new ParamsWorker();
  private RouteWorker routeWorker = new RouteWorker();
  private ConfigWorker configWorker = new ConfigWorker();
  private StatsWorker statsWorker = new StatsWorker();
  private ClockWorker clockWorker = new ClockWorker();
  private ModemCommander commander = new ModemCommander();
  private PvcWorker pvcWorker = new PvcWorker();

  /**
   * Counts inactive-to-active transitions of the line, plus one if it is already active at the
   * first look; for states off, on, off, on the count ends at 2.
   */
  private int activationCount = 0; // 记录激活次数

  /**
   * Single message 'what' code for every report; the kind of data travels in arg1 as a DataKind
   * code.
   */
  public static final int MSG_MODEM_DATA = android.R.attr.cacheColorHint;

  public static final int MODE_START = 2;
  public static final int MODE_STOP = 4;

  /**
   * Starts at -1, which dispatchMode ignores, so applyMode starts nothing until setMode picks
   * MODE_START or MODE_STOP.
   */
  private int mode = -1; // 运行状态

  /**
   * Clearing the static lists here drops rows left by an earlier instance, since the lists outlive
   * it.
   */
  PhyServer(Handler myHandler) {
    SenterLog.debug(logTag, "PhyServer初始化");
    handler = myHandler;
    if (dslConfigRows != null) {
      dslConfigRows.clear();
      }
    if (paramRows != null) {
      paramRows.clear();
      }
    if (statsRows != null) {
      statsRows.clear();
      }
    if (routeRows != null) {
      routeRows.clear();
      }
    if (pvcRows != null) {
      pvcRows.clear();
      }
  }

  /**
   * Returns the live cache list for the kind, not a copy, or null when that cache is empty, the
   * kind is null or it has no cache (for example Report or Time).
   */
  public ArrayList<Bundle> getBundles(DataKind dataKind) {
    ArrayList<Bundle> ret = null;
    if (dataKind != null) {
      switch (dataKind) {
        case Params:
          if (!paramsBundles.isEmpty()) {
            ret = paramsBundles;
            }
          break;
        case Condtion:
          if (!configBundles.isEmpty()) {
            ret = configBundles;
            }
          break;
        case ChannelBits:
          if (!routeBundles.isEmpty()) {
            ret = routeBundles;
            }
          break;
        case Pvc:
          // An empty PVC cache asks the PVC worker to fetch again on the commander's next cycle;
          // this call still returns null.
          if (pvcBundles.isEmpty()) {
            pvcWorker.requestRefresh();
            }
          else {
            ret = pvcBundles;
            }
          break;
        case ErrorStatistics:
          if (!statsBundles.isEmpty()) {
            ret = statsBundles;
            }
          break;

        default:
          break;
        }
      }
    return ret;
  }

  /**
   * Sends an ATM VC modify followed by a commit and returns true only when both replies are
   * non-null; a null, empty or multi-token argument returns false before anything is sent.
   */
  private synchronized boolean modifyVpiVci(String Name, String Vpi, String Vci)
    throws InterruptedException {
    String cmdSend2Modem;
    boolean modifiedVpiVci = false;
    if (Name != null && Vpi != null && Vci != null) {
      if (Name.length() == 0 || Vpi.length() == 0 || Vci.length() == 0) {
        return modifiedVpiVci;
        }
      // The values are joined into a single command line, so a value such as "0 vci 35" is
      // refused; its space would inject extra words into the command.
      if (!isSingleToken(Name) || !isSingleToken(Vpi) || !isSingleToken(Vci)) {
        return modifiedVpiVci;
        }
      cmdSend2Modem = "modify atm vc intf ifname " + Name + " vpi " + Vpi + " vci " + Vci;
      List<String> receivedStringList = null;
      try {
        receivedStringList = modemLink.sendCommand(cmdSend2Modem, 500);
        if (receivedStringList != null) {
          SenterLog.error(logTag, "getCurrentVpiVci: receivedStringList.size() = "
            + receivedStringList.size());
          // The change is saved only once the commit is also answered.
          cmdSend2Modem = "commit";
          receivedStringList = modemLink.sendCommand(cmdSend2Modem, 500);
          if (receivedStringList != null) {
            modifiedVpiVci = true;
            }
          }
        }
      catch (IOException e) {
        e.printStackTrace();
        }
      // Runs whenever the arguments pass the checks, even if the modem rejected the change, so the
      // next cycle re-reads the PVC table either way.
      pvcWorker.requestRefresh();
      }
    return modifiedVpiVci;
  }

  /**
   * True when the string has no whitespace or control characters; an empty string also passes, so
   * callers test emptiness first.
   */
  private static boolean isSingleToken(String value) {
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isWhitespace(c) || Character.isISOControl(c)) {
        return false;
        }
      }
    return true;
  }

  /**
   * Synchronized like queryModem, so a command never interleaves with a poll on the shared link.
   */
  public synchronized Boolean handleCommand(Bundle cmdBundle) {
    boolean bZhixingZhuangtai = true;
    try {
      // A missing or unknown operation name makes valueOf throw; the catch below turns that, and
      // any other failure, into false.
      EnumXdslOperations op = EnumXdslOperations.valueOf(cmdBundle.getString("EnumXdslOperations"));
      switch (op) {
        case ChangeModemMode:
          bZhixingZhuangtai = changeModemMode(cmdBundle.getString(ModeKey.KeyAimMode.name()));
          break;
        case ChangeModemPvc:

          String n = cmdBundle.getString(BundleKey.Name.name());
          String vpi = cmdBundle.getString(BundleKey.Vpi.name());
          String vci = cmdBundle.getString(BundleKey.Vci.name());

          bZhixingZhuangtai = modifyVpiVci(n, vpi, vci);
          break;

        default:
          bZhixingZhuangtai = false;
          break;
        }

      } catch (Exception e) {
        e.printStackTrace();
        bZhixingZhuangtai = false;
        }
      return bZhixingZhuangtai;
    }

  /**
   * Chooses the modem mode: a value containing the Multimode name selects multi, any other
   * non-null value selects adsl2plusauto, and null returns false with nothing sent.
   */
  private synchronized boolean changeModemMode(String ModemMode) throws InterruptedException {
    String strCmd2Modem;
    boolean changedModemMode = false;

    if (ModemMode == null) {
      return changedModemMode;
    }
    if (ModemMode.contains(ModeKey.Multimode.name()))
    {
      strCmd2Modem = "modify dsl config multi";
    } else {
      strCmd2Modem = "modify dsl config adsl2plusauto";
      }

    try {
      List<String> receivedStringList = modemLink.sendCommand(strCmd2Modem, 1000);

      if (receivedStringList != null) {

        SenterLog.error(logTag,
          "changeCurrentModemMode: receivedStringList.size() = " + receivedStringList.size());
        strCmd2Modem = "commit";
        // The commit gets a 5 second wait, against 1 second for the modify command.
        receivedStringList = modemLink.sendCommand(strCmd2Modem, 5 * 1000);
        if (receivedStringList != null) {
          changedModemMode = true;
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
        changedModemMode = false;
      }

    // 强制刷新;
    if (commander != null) {
      // Set whether or not the change worked, so the commander re-reads config, params and route
      // on its next cycle.
      commander.needsRefresh = true;
      }

    return changedModemMode;
  }

  /**
   * Reports InitJustStart, connects, then reports InitError or InitSuccess; the messages reach the
   * handler 500 ms later through sendDelayed.
   */
  public boolean initialize() {
    sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.InitJustStart.code(),
      null);
    modemLink = ModemConnectionBase.create("Conexant");

    modemLink.destroy();

    try {
      boolean b = modemLink.connect();
      if (!b) { // login fault
        sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.InitError.code(),
          new XdslException("Login fault", "").toBundleList());
        modemLink.destroy(); // 回收资源
        modemLink = null;
        return false;
        }
      }
    catch (InterruptedException e1) {
      e1.printStackTrace();
      modemLink = null;
      SenterLog.debug(logTag, "initSocket:PhyServer初始化线程检测到Interrupt，退出");
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      modemLink.destroy(); // 回收资源
      modemLink = null;
      }
    if (modemLink == null) {
      sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.InitError.code(),
        new XdslException("Xdsl init fault,reason unknown", "").toBundleList());
      return false;
    } else {
      sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.InitSuccess.code(),
        null); // 成功
      // Starts the polling threads only when setMode(MODE_START) ran before this point.
      applyMode();
      return true;
      }
    }

  /**
   * Interrupts the init thread, stops the clock and commander threads through MODE_STOP, then
   * closes the link; the mode stays MODE_STOP until setMode changes it.
   */
  public void destroy() {
    SenterLog.info(logTag, "destroy");
    if (thread != null && !thread.isInterrupted()) {
      thread.interrupt();
      thread = null;
      }
    setMode(MODE_STOP);
    applyMode();
    if (modemLink != null) {
      modemLink.destroy();
      modemLink = null;
      }
    }

  /**
   * Sends one command, waits at least 500 ms for the reply and, when any lines come back, feeds
   * them to the parser bound to this command and row list. Returns false on a null or empty reply,
   * leaving the rows for the caller to clear.
   */
  private synchronized boolean queryModem(String strModemCmd,
    List<Map<String, Object>> listShowRes, int iDelay) throws InterruptedException, IOException {
    if (iDelay < 500) {
      iDelay = 500;
      }
    boolean bRet = false;
    List<String> receivedStringList = modemLink.sendCommand(strModemCmd, iDelay);

    if (receivedStringList == null) {
      return bRet;
      }

    SenterLog.warn(logTag,
      "handleInteractiveData:receivedStringList.size() = " + receivedStringList.size());
    if (receivedStringList.size() > 0) {
      bRet = true;
      // use the fetched data
      ConexantReplyParser parser = ConexantReplyParser.query(strModemCmd, listShowRes);
      parser.handle(receivedStringList);
      }
    return bRet;
  }

  /**
   * Resets the commander so its next start redoes the full first read in initState, and marks the
   * PVC table for fetching, before connecting.
   */
  @Override
  public void run() {
    ConexantReplyParser.init(); // 静态工作类

    commander.firstRun = true;
    commander.needsRefresh = true;
    commander.lastMode = false;

    pvcWorker.needsFetch = true;

    activationCount = 0;
    if (dslConfigRows != null) {
      dslConfigRows.clear();
      }
    if (paramRows != null) {
      paramRows.clear();
      }
    if (statsRows != null) {
      statsRows.clear();
      }
    if (routeRows != null) {
      routeRows.clear();
      }
    if (pvcRows != null) {
      pvcRows.clear();
      }
    initialize(); // 握手的
    return;
  }

  /**
   * Later calls return the same instance with the handler they pass, and ConexantReplyParser.init runs
   * every time.
   */
  public static PhyServer getInstance(Handler myHandler) {
    if (instance == null) {
      instance = new PhyServer(myHandler);
    }
    instance.handler = myHandler;
    ConexantReplyParser.init(); // all clear
    return instance;
  }

  public void setMode(int iMode) {
    mode = iMode;
  }

  public void applyMode() {
    dispatchMode(mode);
  }

  /**
   * Does nothing while the previous init thread is still alive, so repeated calls cannot run two
   * connects at once.
   */
  public void startThread() {
    if (thread == null || !thread.isAlive()) {
      thread = new Thread(this, "PhyServer.initSocket");
      thread.start();
    }
  }

  private void dispatchMode(int iMode) {
    switch (iMode) {

      case MODE_START:
        // Each start is skipped when that worker's thread is already alive, so applying MODE_START
        // twice starts no duplicates.
        if (!clockWorker.isRunning()) {
          clockWorker.startAsThread();
          }
        if (!commander.isRunning()) {
          SenterLog.warn(logTag,"^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^等待\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
          commander.startAsThread();
          }

        break;
      case MODE_STOP:
        // Interrupting the init thread can stop a connect that is still under way.
        if (thread != null && thread.isAlive()) {
          thread.interrupt();
          }
        if (clockWorker != null) {
          clockWorker.stopThread();
          }
        if (commander != null) {
          commander.stopThread();
          }
        break;
      default:
        break;
      }
    }

  /**
   * Every report is posted with a 500 ms delay; the long arguments are narrowed to int for the
   * Message fields.
   */
  private void sendDelayed(long what, long arg1, long arg2, Object obj) {
    if (handler != null) {
      Message msg = handler.obtainMessage((int) what, (int) arg1, (int) arg2, obj);
      handler.sendMessageDelayed(msg, 500); // 发送到界面
      }
    }

  /**
   * 将数据拷贝到Bundle，以下类型将可直接在Ui线程中使用
   *
   */
  private void copyRowsToBundles(List<Map<String, Object>> rows, List<Bundle> bundles) {
    // A null bundle list is left untouched; a null row list empties the bundles. Locking the list
    // keeps a reader that locks it from seeing it half filled.
    if (bundles == null) {
      return;
    }

    synchronized (bundles) {
      bundles.clear();
      if (rows == null) {
        return;
        }
      for (Map<String, Object> m : rows) {
        Bundle b = new Bundle();
        for (Map.Entry<String, Object> e : m.entrySet()) {
          try {
            // Only String values are kept; a value of another type makes the cast throw, and that
            // key is skipped while the rest of the row is copied.
            b.putString(e.getKey(), (String) e.getValue());
          } catch (Exception ex) {
            ex.printStackTrace();
            }
          }
        bundles.add(b);
        }
      }
    }

  /**
   * Base of the pollers: run() calls runOnce until the thread is interrupted, and throttle paces
   * each call to at least intervalMs apart.
   */
  abstract class ModemWorker implements Runnable {
    protected String tag = "ModemAbstract";
    protected long intervalMs = 5000;
    /**
     * Zero on first use, so the first throttle never sleeps.
     */
    long lastRunTime = 0;
    public Thread workerThread = null;
    ArrayList<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    ArrayList<Bundle> bundles = new ArrayList<Bundle>();

    // 工作线程
    @Override
    public void run() {
      SenterLog.info(tag, tag + "is Startings now");
      // An InterruptedException ends the loop after onStop; an IOException is logged and polling
      // goes on with the next runOnce.
      while (!Thread.currentThread().isInterrupted()) {
        try {
          if (!Thread.currentThread().isInterrupted()) {
            SenterLog.error(tag, tag + "::runOnce");
            runOnce();
          } else {
            // 发现线程中断，重置
            SenterLog.error(tag, tag + "::run isInterrupted，退出");
            onStop();
            return;
            }
        } catch (InterruptedException e) {
          e.printStackTrace();
          SenterLog.error(tag, tag + "::run 收到中止线程的信号，退出");
          onStop();
          return;
        }catch(IOException e) {
          e.printStackTrace();
          SenterLog.error(tag, tag + "::run 异常 " + e.getMessage());
        }
        }
      // Reached when runOnce returns with the interrupt flag set, as the commander does after a
      // link error, so onStop still runs.
      onStop();
      SenterLog.error(tag, tag + "::run 执行完毕，退出");
      }

    /**
     * 该节拍要每次执行至少等待 intervalMs毫秒
     *
     * @throws InterruptedException
     */
    protected void throttle() throws InterruptedException {
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException();
        }
      // Sleeps for the rest of the interval since the last run: with intervalMs 2000 and a last
      // run 500 ms ago it sleeps 1500 ms. The interrupt checks before and after let a stop request
      // end the cycle early.
      long timeNow = new Date().getTime();
      long timeSub = timeNow - lastRunTime;
      if (timeSub < intervalMs) {
        Thread.sleep(intervalMs - timeSub);
        }
      lastRunTime = new Date().getTime();
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException();
        }
      }

    public Thread startAsThread() {
      SenterLog.error(tag, tag + "::runAsThread");
      new Exception().printStackTrace();
      if (!isRunning()) {
        workerThread = new Thread(this, tag);
        workerThread.start();
        }
      return workerThread;
    }

    public boolean isRunning() {
      boolean res = false;
      if (workerThread != null && workerThread.isAlive()) {
        res = true;
        }
      return res;
    }

    /**
     * Only interrupts; the thread ends at its next interrupt check or sleep, so isRunning may stay
     * true for a short time after this returns.
     */
    public boolean stopThread() { // 中止本工作线程
      SenterLog.error(tag, tag + "::StopThisThread as below");
      new Exception().printStackTrace();
      if (workerThread != null && workerThread.isAlive()) {
        workerThread.interrupt();
        }
      return true;
    }

    protected void onStop() {
      // 工作者清场+恢复状态
      }

    public abstract void runOnce() throws InterruptedException, IOException;

    protected void sendWhat(int what) {
      if (handler != null) {
        Message msg = handler.obtainMessage(what);
        handler.sendMessage(msg);
        }
      }

    protected void sendWithObject(int what, Object object) {
      if (handler != null) {
        Message msg = handler.obtainMessage(what, object);
        handler.sendMessage(msg);
        }
      }

    protected void sendWithArgs(int what, int arg1, int arg2, Object object) {
      if (handler != null) {
        Message msg = handler.obtainMessage(what, object);
        handler.sendMessage(msg);
        }
      }

    /**
     * Returns the worker's own bundles list, which the workers here do not fill; their results go
     * to PhyServer's cache fields.
     */
    public ArrayList<Bundle> getResults() { // 获得工作结果
      return bundles;
      }
    }

  private class ModemCommander extends ModemWorker {
    /**
     * Whether the line was active at the last check; runCycle compares the new state with it to
     * spot activations.
     */
    boolean lastMode = false; // 是否处于处于激活状态
    /**
     * While true, the next cycle first reads every kind of data through initState.
     */
    boolean firstRun = true;
    /**
     * Makes the next runCycle re-read config, params and route even when the active state has not
     * changed; handleCommand's mode change sets it.
     */
    boolean needsRefresh = true; // 强制立即刷新一次

    public ModemCommander() {
      super();
      intervalMs = 3000;
      tag = "ModemCommander";
      }

    /**
     * 这里，是真正干活的地方。
     */
    @Override
    public void runOnce() throws InterruptedException {
      runCycle();
      }

    /**
     * Reads every kind of data each time, whatever the state of needsRefresh; the commander's
     * runOnce calls runCycle instead.
     */
    public void runFullCycle() throws InterruptedException {
      try {
        throttle();
        initState();
        pvcWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl Pvc");
        configWorker.runOnce();
        DslConfigParser cfg = (DslConfigParser) ConexantReplyParser.query("get dsl config", dslConfigRows);
        boolean modemActive = cfg.isActive();
        if (modemActive != lastMode) {
          needsRefresh = true;
          if (modemActive && !lastMode) {
            activationCount++;
            SenterLog.error(tag, "激活次数加1");
            }
          lastMode = modemActive;
          }
        configWorker.publishConditions();
        SenterLog.error(tag, "Modem Dsl Config");
        paramsWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl Param");
        routeWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl ChannelBit");
        pvcWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl Pvc");
        statsWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl Error Statistic");
        pvcWorker.runOnce();
        SenterLog.error(tag, "Modem Dsl Pvc");

      } catch (IOException e) {
        e.printStackTrace();
        pvcRows.clear();
        if (!Thread.currentThread().isInterrupted()) {
          sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.RunningError.code(),
            new XdslException("Running Error detected", e).toBundleList());
          }
        Thread.currentThread().interrupt();
        }
      }

    /**
     * One poll: throttle to 3 s, do the first-run read if needed, then PVC and config; params and
     * route are re-read only when the active state changed or a refresh is pending; stats and PVC
     * are read every cycle.
     */
    public void runCycle() throws InterruptedException {
      try {
        throttle();
        initState();
        pvcWorker.runOnce();
        configWorker.runOnce();
        DslConfigParser config = (DslConfigParser) ConexantReplyParser.query("get dsl config", dslConfigRows);
        boolean modemActive = config.isActive();

        // the below is important!
        if (modemActive != lastMode || needsRefresh) {
          if (needsRefresh) {
            configWorker.runOnce();
            configWorker.publishConditions();
            }
          if (modemActive) {
            if (!lastMode) {
              activationCount++; // 记录激活次数
              SenterLog.error(tag, "激活次数加1");
              configWorker.publishConditions(); // 激活次数多一次，就及时更新一下界面的数据
              }
            }
          paramsWorker.runOnce();
          routeWorker.runOnce();
          // Cleared before the stability check so unstable params can set it again and force
          // another params and route read next cycle.
          needsRefresh = false;

          lastMode = modemActive;
          // Unstable params, such as fewer than six rows or a phy_up value with "-", keep
          // refreshing on the following cycles until they settle.
          if (!paramsWorker.checkParamsStable()) {
            needsRefresh = true;
            }
          }
        pvcWorker.runOnce();
        statsWorker.runOnce();
        pvcWorker.runOnce();
      } catch (IOException e) {
        e.printStackTrace();
        pvcRows.clear();
        if (!Thread.currentThread().isInterrupted()) {
          sendDelayed(MSG_MODEM_DATA, DataKind.Report.code(), ErrorCode.RunningError.code(),
            new XdslException("Running Error detected", e).toBundleList());
          }
        Thread.currentThread().interrupt();
        }
      }

    /**
     * Runs only once after each reset of firstRun, reading every kind of data so the caches and
     * lastMode start filled.
     */
    private void initState() throws InterruptedException, IOException {
      if (firstRun) {
        configWorker.runOnce();
        pvcWorker.runOnce();
        DslConfigParser config = (DslConfigParser) ConexantReplyParser.query("get dsl config", dslConfigRows);
        boolean modemActive = config.isActive();
        paramsWorker.runOnce();
        statsWorker.runOnce();
        routeWorker.runOnce();
        lastMode = modemActive;
        if (modemActive) {
          activationCount++; //激活的一次
          SenterLog.error(tag, "激活次数加1");
          }
        firstRun = false;
        }
      }

    /**
     * Clears the data of every worker the commander drives, so a stopped commander leaves empty
     * caches.
     */
    @Override
    protected void onStop() {
      configWorker.onStop();
      paramsWorker.onStop();
      statsWorker.onStop();
      routeWorker.onStop();
      pvcWorker.onStop();
      }
    }

  private class ConfigWorker extends ModemWorker {
    public ConfigWorker() {
      super();
      intervalMs = 2000;
      }

    @Override
    public void runOnce() throws InterruptedException, IOException {
      throttle();
      // A failed query empties the rows, so the published conditions never show stale config.
      if (!queryModem("get dsl config", dslConfigRows, 700)) {
        dslConfigRows.clear();
        }
      // Adds the activation count to the first config bundle before it is published.
      copyRowsWithCount(dslConfigRows, configBundles);
      publishConditions();
      }

    /**
     * Posts the config cache as a Condtion report; the handler gets the live list, which later
     * copies overwrite in place.
     */
    public void publishConditions() {
      sendDelayed(MSG_MODEM_DATA, DataKind.Condtion.code(), 0, configBundles);
      }

    @Override
    protected void onStop() {
      dslConfigRows.clear();
      configBundles.clear();
      }
    }

  /**
   * Keeps the 5 s default interval, so each params read can wait up to 5 s after the previous one.
   */
  private class ParamsWorker extends ModemWorker {

    final static String phyUpKey = "phy_up";

    private ParamsWorker() {
      super();
      }

    @Override
    public void runOnce() throws InterruptedException, IOException {
      throttle();

      // Uses the config parser from the latest config query, so configWorker must have run first;
      // until then it may be null.
      DslConfigParser modemCondition = (DslConfigParser) ConexantReplyParser.lookup(ConexantReplyParser.Keys.idDslConfig);
      DslParamsParser params = (DslParamsParser) ConexantReplyParser.query("get dsl params", paramRows);

      // Params are read from the modem only while the line is active.
      if (modemCondition != null && modemCondition.isActive()) {
        if (!queryModem("get dsl params", paramRows, 2000)) {
          paramRows.clear();
          }
        copyRowsToBundles(paramRows, paramsBundles);
        }
      // With the line down, the params parser is updated with null and the rows as they then stand
      // are republished.
      if (params != null && (modemCondition == null || !modemCondition.isActive())) {
        params.update(null);

        copyRowsToBundles(paramRows, paramsBundles);
      }
      // A Params report is sent every call, whatever the line state.
      sendDelayed(MSG_MODEM_DATA, DataKind.Params.code(), 0, paramsBundles);
      }

    /**
     * True when the params table looks settled: it must have more than five rows, and rows 1 to 4
     * must carry no phy_up value that is null or contains "-", "null" or "NaN".
     */
    private boolean checkParamsStable() {
      if (paramRows != null) {
        if (paramRows.size() <= 5) {
          return false;
        }

        for (int i = 1; i <= 4; i++) {
          Map<String, Object> eleMap = new HashMap<String, Object>();
          eleMap = paramRows.get(i);
          if (eleMap.containsKey(phyUpKey)) {
            String upString = (String) eleMap.get(phyUpKey);
            if (upString == null ||
              upString.contains("-") ||
              upString.contains("null") ||
              upString.contains("NaN")) {
              return false;
              }
            }
          }
        }
      return true;
      }

    @Override
    protected void onStop() {
      paramRows.clear();
      paramsBundles.clear();
      }
    }

  private class StatsWorker extends ModemWorker {
    public StatsWorker() {
      super();
      intervalMs = 3000;
      }

    @Override
    public void runOnce() throws InterruptedException, IOException {
      throttle();
      // Failed reads leave the previous stats cache and send no report, unlike config and params.
      boolean b = queryModem("get dsl stats cntrs", statsRows, 700);
      if (b) {
        copyRowsToBundles(statsRows, statsBundles);
        sendDelayed(MSG_MODEM_DATA, DataKind.ErrorStatistics.code(), 0, statsBundles);
        }
      }

    @Override
    protected void onStop() {
      statsRows.clear();
      statsBundles.clear();
      }
    }

  private class RouteWorker extends ModemWorker {
    private RouteWorker() {
      super();
      }

    @Override
    public void runOnce() throws InterruptedException, IOException {
      throttle();
      // No command is sent to the modem here; apply(null) runs on the parser bound to the route
      // command and the route rows, and the rows as they then stand are published.
      DslBitsParser res = (DslBitsParser) ConexantReplyParser.query("get dsl route", routeRows);
      res.apply(null);
      copyRowsToBundles(routeRows, routeBundles);
      sendDelayed(MSG_MODEM_DATA, DataKind.ChannelBits.code(), 0, routeBundles);
      }

    @Override
    protected void onStop() {
      routeRows.clear();
      routeBundles.clear();
      }
    }

  /**
   * Fetches the PVC table only when asked: needsFetch is set by reset, requestRefresh or a failed
   * fetch, and cleared when a fetch succeeds.
   */
  private class PvcWorker extends ModemWorker {
    boolean needsFetch = true;

    private PvcWorker() {
      super();
      }

    @Override
    public void runOnce() throws InterruptedException {
      // Cleared before the fetch and set again on failure, so a failed fetch is retried next
      // cycle.
      if (needsFetch) {
        needsFetch = false;
        throttle();
        boolean fetched = fetchPvc();
        if (!fetched) {
          needsFetch = true;
          }
        }
      }

    @Override
    protected void onStop() {
      pvcRows.clear();
      pvcBundles.clear();
      needsFetch = true;
      }

    /**
     * Makes up to two attempts and stops at the first success; every attempt publishes the PVC
     * cache, even when empty, so the UI also sees failures.
     */
    public boolean fetchPvc() throws InterruptedException {
      boolean retB = false;
      for (int i = 0; i < 2 && !retB; i++) { // 2次尝试机会
        try {
          retB = queryModem("get atm vc intf", pvcRows, 700);
          if (!retB) {
            pvcRows.clear();
            }

          copyRowsToBundles(pvcRows, pvcBundles);
          SenterLog.warn("StBase:Xdsl:PVC", "mresultModemPvc" + String.valueOf(pvcRows));

          sendDelayed(MSG_MODEM_DATA, DataKind.Pvc.code(), 0, pvcBundles);
        } catch (IOException e) {
          e.printStackTrace();
          pvcRows.clear();
          copyRowsToBundles(pvcRows, pvcBundles);
          }
        }
      return retB;
    }

    public void requestRefresh() {
      needsFetch = true;
      }
    }

  /**
   * The activation count goes into the first bundle only: with three activations that bundle gets
   * "3" under the activedKeys entry at idActivedTimes.
   */
  private void copyRowsWithCount(List<Map<String, Object>> rows, List<Bundle> bundles) {
    copyRowsToBundles(rows, bundles);
    if ((bundles != null) && !bundles.isEmpty() && (bundles.get(0)!=null)) {
      final String StrKeyActiviedTimes = ConditionKeys.activedKeys[ActivedIndexTable.idActivedTimes.ordinal()];
      bundles.get(0).putString(StrKeyActiviedTimes, String.valueOf(activationCount));
      }
    }

  /**
   * Sends the time since its start every second on its own thread, independent of the commander.
   */
  private class ClockWorker extends ModemWorker {
    long startTime;
    long elapsed = Long.valueOf(0);

    public ClockWorker() {
      super();
      intervalMs = 1000;
      tag = "ThreadModemClock";
      }

    @Override
    public void runOnce() throws InterruptedException {
      // Zero marks the first run after a start; elapsedRealtime counts from boot, so the
      // difference stays valid across wall-clock changes.
      if (startTime == 0) {
        startTime = SystemClock.elapsedRealtime(); // ms 开机时间
        }
      throttle(); // = 1s
      Long timeNow = SystemClock.elapsedRealtime();
      elapsed = timeNow - startTime;
      // The elapsed milliseconds go in arg2, which sendDelayed narrows to int.
      sendDelayed(MSG_MODEM_DATA, DataKind.Time.code(), elapsed, null);
      }

    @Override
    public boolean stopThread() {
      return super.stopThread();
      }

    /**
     * Stops any running clock first and zeroes startTime so the elapsed count restarts from zero.
     */
    @Override
    public Thread startAsThread() {
      stopThread();
      startTime = 0;
      return super.startAsThread();
      }
    }

  }
