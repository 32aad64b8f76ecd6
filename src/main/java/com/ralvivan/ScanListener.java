/*
 * Callback that receives a list of SdkManager.Feature scan results.
 */
package com.ralvivan;

import java.util.List;

public interface ScanListener {

    void onScanResults(List<SdkManager.Feature> features);
}
