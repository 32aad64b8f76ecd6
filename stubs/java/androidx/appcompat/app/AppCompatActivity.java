// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat), which Cordova's
// CordovaInterface needs and no reachable registry serves. Compiled with main, kept out of the jar.
package androidx.appcompat.app;

/**
 * Empty here, unlike the real AppCompat class.
 */
public class AppCompatActivity extends android.app.Activity {
}
