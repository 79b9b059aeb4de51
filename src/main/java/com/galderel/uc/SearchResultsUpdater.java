/*
 * Main-thread step of a search: shows the results in the fragment, then dismisses the progress
 * dialog that SearchThread was given.
 */
package com.galderel.uc;

class SearchResultsUpdater implements Runnable {
    final SearchThread searchThread;

    SearchResultsUpdater(SearchThread searchThread) {
        this.searchThread = searchThread;
    }

    @Override
    public void run() {
        searchThread.fragment.showVideos();
        searchThread.dialog.dismiss();
    }
}
