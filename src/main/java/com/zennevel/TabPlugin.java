/*
 * Cordova plugin that answers JavaScript calls. The action "rfid" keeps the JavaScript callback
 * open, starts NFCActivity for a result, and later replies from onActivityResult with the
 * activity's "RFID" extra or the error "cancelled". Any other action runs a StBarcodeScanner scan
 * and replies on the UI thread with a toast and a success callback. The callbackContext field
 * links execute to the later reply paths.
 */
package com.zennevel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ionicframework.devdacticauth.NFCActivity;
import com.ralvivan.support.openapi.StBarcodeScanner;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class TabPlugin extends CordovaPlugin {
    public static final String TAG = "Tab Plugin";
    /**
     * Each execute call overwrites this field, so onActivityResult and returnRFID reply to
     * whichever call came last. A second call made before an RFID result arrives takes over that
     * reply.
     */
    private CallbackContext callbackContext;
    /**
     * Assigned in initialize, so it stays null until Cordova has initialized the plugin.
     */
    public static TabPlugin instance;
    AtomicBoolean isScanning = new AtomicBoolean(false);

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        instance = this;
        super.initialize(cordova, webView);
        Log.v(TAG, "Init TabPlugin 2");
    }

    @Override
    public boolean execute(final String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;
        Log.v(TAG, "TabPlugin received:" + action);
        boolean rtn = true;

        if (action.equals("rfid")) {
            // NO_RESULT with keepCallback leaves the JavaScript callback open, so the OK result
            // sent later from onActivityResult can still be delivered.
            PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
            r.setKeepCallback(true);
            callbackContext.sendPluginResult(r);

            Intent i = new Intent(this.cordova.getActivity(), NFCActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // onActivityResult never checks request code 90, so any result routed to this plugin
            // is treated as the RFID answer.
            cordova.startActivityForResult(this, i, 90);
        } else {
            try {
                StBarcodeScanner scanner = StBarcodeScanner.getInstance();
                // A null instance means the scanner SDK can't be used here. Returning false tells
                // Cordova that the action was not handled.
                if(null == scanner){
                    Log.e(TAG, "!!!!!!!!!!!!sdk is to old to work，please update sdk");
                    return false;
                }
                final String rslt = scanner.scan();
                // A null scan result reaches JavaScript as the string "failed" through success,
                // not as an error.
                final String show = (rslt != null ? rslt : "failed");
                Log.e(TAG, "TabPlugin scan result:" + show);

                // The toast shows the action name joined directly to the result: action "scan"
                // with result "123" shows "scan123".
                cordova.getActivity().runOnUiThread(new Runnable()  {
                    @Override public void run() {
                        Toast toast = Toast.makeText(cordova.getActivity().getApplicationContext(), action+show, Toast.LENGTH_SHORT);
                        toast.show();
                        callbackContext.success(show);
                    }
                });

            } catch (InterruptedException e) {
                // When the scan is interrupted, no callback is sent and execute still returns
                // true.
                e.printStackTrace();
            }finally {
                isScanning.set(false);
            }
        }
        return rtn;
    }

    public void returnRFID(String rfidCode) {
        Log.v(TAG, "TabPlugin Sending back code: " + rfidCode);
        try {
            // This result sets no keepCallback, so it closes the JavaScript callback. Any
            // exception, including one from a null callbackContext before the first execute, is
            // only logged.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, rfidCode));
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage() + ex.getStackTrace());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.v(TAG, "TabPlugin onActivityResult...");
        // Other result codes send an error, which closes the kept callback.
        if (resultCode == Activity.RESULT_OK) {
            // A missing intent gives a null RFID, and that null is still sent as an OK result.
            String rfid = intent != null ? intent.getStringExtra("RFID") : null;
            Log.e(TAG, "TabPlugin scan result:" + rfid);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, rfid));
        } else {
            callbackContext.error("cancelled");
        }
    }
}
