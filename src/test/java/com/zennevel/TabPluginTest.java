/*
 * Runs TabPlugin inside a real CordovaInterfaceImpl on a Robolectric activity and records every
 * PluginResult it sends. The scan action is checked against a BarcodeEngine on the ST307. The rfid
 * action is checked three ways: through NFCActivity reading a discovered tag, through a result
 * intent passed to onActivityResult, and through a cancelled result.
 */
package com.zennevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.ionicframework.devdacticauth.NFCActivity;
import com.ralvivan.ProjectRunner;

import devices.BarcodeEngine;
import devices.Terminal;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** TabPlugin run as Cordova's PluginManager runs it, on Cordova's own interface and callbacks. */
@RunWith(ProjectRunner.class)
public class TabPluginTest {

    /**
     * Every PluginResult the plugin sends, in order, filled in by the web view proxy.
     */
    private final List<PluginResult> results = new ArrayList<>();
    private CordovaInterfaceImpl cordova;
    private CordovaWebView webView;
    private TabPlugin plugin;

    @Before
    public void loadPlugin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        cordova = new CordovaInterfaceImpl(activity);
        // A dynamic proxy implements the whole CordovaWebView interface; only sendPluginResult is
        // recorded, and every other call is answered by default.
        webView = (CordovaWebView) Proxy.newProxyInstance(CordovaWebView.class.getClassLoader(),
                new Class<?>[] { CordovaWebView.class }, (proxy, method, args) -> {
                    if (method.getName().equals("sendPluginResult")) {
                        results.add((PluginResult) args[0]);
                    }
                    // Methods returning primitive boolean get false because a null there would
                    // fail unboxing; all other methods get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        plugin = new TabPlugin();
        // This is the call Cordova's PluginManager uses to set up a plugin, with its service name,
        // interface, web view and preferences.
        plugin.privateInitialize("TabPlugin", cordova, webView, new CordovaPreferences());
    }

    @Test
    public void scanActionAnswersTheCode() throws Exception {
        Terminal.use("ST307", "");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "CORDOVA42")) {
            assertTrue(plugin.execute("scan", "[]", new CallbackContext("scan1", webView)));
            // Runs the work posted to the main looper so the answer is sent before the engine
            // closes and the results are checked.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());
        assertEquals("CORDOVA42", results.get(0).getStrMessage());
    }

    @Test
    public void rfidActionAnswersTheTagIdNfcActivityReads() throws Exception {
        assertTrue(plugin.execute("rfid", "[]", new CallbackContext("rfid1", webView)));
        // The first result is NO_RESULT with keepCallback, which keeps the callback open until the
        // tag id arrives.
        assertEquals(PluginResult.Status.NO_RESULT.ordinal(), results.get(0).getStatus());
        assertTrue(results.get(0).getKeepCallback());

        Intent started = shadowOf(cordova.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(NFCActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<NFCActivity> nfc = Robolectric.buildActivity(NFCActivity.class, started).setup();
        // The id bytes 04 A1 5B 7C must come back as the uppercase hex string 04A15B7C.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, new byte[] { 0x04, (byte) 0xA1, 0x5B, 0x7C }));

        assertEquals(2, results.size());
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(1).getStatus());
        assertEquals("04A15B7C", results.get(1).getStrMessage());
        assertTrue(nfc.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nfc.get()).getResultCode());
    }

    @Test
    public void rfidResultIsReadFromTheResultIntent() throws Exception {
        plugin.execute("rfid", "[]", new CallbackContext("rfid2", webView));
        Intent result = new Intent().putExtra("RFID", "E2003412");
        // The RFID extra of the result intent, delivered with request code 90, becomes the latest
        // answer.
        cordova.onActivityResult(90, Activity.RESULT_OK, result);
        assertEquals("E2003412", results.get(results.size() - 1).getStrMessage());
    }

    @Test
    public void rfidBackedOutOfAnswersAnError() throws Exception {
        plugin.execute("rfid", "[]", new CallbackContext("rfid3", webView));
        // A cancelled result with no intent must end the callback with ERROR status.
        cordova.onActivityResult(90, Activity.RESULT_CANCELED, null);
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(results.size() - 1).getStatus());
    }
}
