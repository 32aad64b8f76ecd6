/*
 * Runs TabPlugin through Cordova's own entry points without a browser. A Robolectric activity
 * backs a CordovaInterfaceImpl, and a dynamic proxy implements CordovaWebView so that every plugin
 * result is printed. The "scan" action runs while a barcode engine is open. The "rfid" action
 * starts an activity; its intent is used to build NFCActivity, which then receives a
 * tag-discovered intent so the tag id flows back to the plugin. The terminal must be chosen first,
 * and privateInitialize must run before any execute call.
 */
import android.content.Intent;
import android.nfc.NfcAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.ionicframework.devdacticauth.NFCActivity;
import com.ralvivan.ProjectRunner;
import com.zennevel.TabPlugin;

import devices.BarcodeEngine;
import devices.Terminal;

import java.lang.reflect.Proxy;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Example: the Cordova plugin TabPlugin run as Cordova's PluginManager runs it, on an ST307
 * terminal under Robolectric: a "scan" action (barcode engine stand-in devices.BarcodeEngine)
 * and an "rfid" action answered by NFCActivity when a tag is presented.
 * Run: mvn -B -Pexamples test -Dtest=TabPluginExample
 */
@RunWith(ProjectRunner.class)
public class TabPluginExample {

    @Test
    public void run() throws Exception {
        Terminal.use("ST307", "");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CordovaInterfaceImpl cordova = new CordovaInterfaceImpl(activity);
        // the web view hands each plugin result to the page; here it prints it
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(CordovaWebView.class.getClassLoader(),
                new Class<?>[] { CordovaWebView.class }, (proxy, method, args) -> {
                    if (method.getName().equals("sendPluginResult")) {
                        PluginResult result = (PluginResult) args[0];
                        // PluginResult keeps its status as an int index, so values()[status] turns
                        // it back into the Status constant for printing.
                        System.out.println("Callback " + args[1] + " received: "
                                + PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage());
                    }
                    // A dynamic proxy that returns null from a method with a primitive return type
                    // throws NullPointerException, so boolean methods get false and every other
                    // method gets null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        TabPlugin plugin = new TabPlugin();
        // Binds the plugin to its service name, the Cordova interface and the proxy web view, as
        // PluginManager does before the first execute.
        plugin.privateInitialize("TabPlugin", cordova, webView, new CordovaPreferences());

        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "6901234567892")) {
            plugin.execute("scan", "[]", new CallbackContext("scan1", webView));
            // Runs whatever is queued on the main looper before the try block closes the engine.
            ShadowLooper.idleMainLooper();
        }

        plugin.execute("rfid", "[]", new CallbackContext("rfid1", webView));
        // Takes the intent of the activity that the "rfid" action started for a result from
        // Robolectric's record of the Cordova activity.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // newIntent delivers the tag-discovered intent through onNewIntent, so readTag sees the
        // EXTRA_ID bytes.
        Robolectric.buildActivity(NFCActivity.class, started).setup().newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, new byte[] { 0x04, (byte) 0xA1, 0x5B, 0x7C }));
    }
}
