/*
 * Reads the id of an NFC tag, formats it as uppercase hex, returns it both as the activity result
 * under "RFID" and through TabPlugin.instance, and then finishes. A tag can arrive in the intent
 * that started the activity or, while the activity is in front, through foreground dispatch and
 * onNewIntent. onResume turns foreground dispatch on and onPause turns it off.
 */
package com.ionicframework.devdacticauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.zennevel.TabPlugin;

/**
 * The host app's tag reader that TabPlugin's "rfid" action starts: it takes the id of the tag
 * Android's NFC dispatch hands it, as hex, gives it back to TabPlugin and finishes.
 */
public class NFCActivity extends Activity {

    private NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDefaultAdapter returns null on a device without NFC, so onResume and onPause both
        // check for null before using the adapter.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The starting intent may already carry a tag; readTag simply returns when it has no id.
        readTag(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While in front, every tag comes to this activity through onNewIntent.
        if (nfcAdapter != null) {
            // SINGLE_TOP makes the pending intent reach this running instance through onNewIntent
            // instead of starting a second copy.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Null intent filters and null tech lists route every discovered tag here;
            // FLAG_MUTABLE lets the system add the tag extras to the pending intent.
            nfcAdapter.enableForegroundDispatch(this,
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Foreground dispatch may only stay on while the activity is resumed, so it is turned
            // off here.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readTag(intent);
    }

    private void readTag(Intent intent) {
        byte[] id = intent == null ? null : intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : id) {
            // %02X treats a byte as unsigned and always gives two digits: byte -1 becomes "FF" and
            // byte 10 becomes "0A".
            hex.append(String.format("%02X", b));
        }
        String rfid = hex.toString();
        setResult(RESULT_OK, new Intent().putExtra("RFID", rfid));
        // With no live plugin, the id still leaves through setResult.
        if (TabPlugin.instance != null) {
            TabPlugin.instance.returnRFID(rfid);
        }
        finish();
    }
}
