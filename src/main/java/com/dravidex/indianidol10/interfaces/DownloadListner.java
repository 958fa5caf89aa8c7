/*
 * Callback given the list index of a row whose download button was tapped.
 */
package com.dravidex.indianidol10.interfaces;

public interface DownloadListner {
    void download(int position);
}
