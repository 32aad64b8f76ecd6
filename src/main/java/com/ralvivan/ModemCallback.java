/*
 * Contract for a modem backend: handle or query Bundles by data kind, connect, take a Handler, and
 * tear down.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

public interface ModemCallback {

  Boolean handleBundle(Bundle bundle);

  public ArrayList<Bundle> queryBundles(DslDataType.DataKind kind);

  void connect();

  public void setHandler(Handler h);

  void destroy();

}
