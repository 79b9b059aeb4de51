/*
 * Posted by ExitConfirmActivity after a first back press. When it runs two seconds later, it
 * zeroes the shared press count so the next press starts over.
 */
package com.galderel.uc;

class ResetBackPressTask implements Runnable {
    final ExitConfirmActivity activity;

    ResetBackPressTask(ExitConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((App)activity.getApplicationContext()).backPressCount=0;
    }
}
