/*
 * Needs two back presses within two seconds to leave the activity, and counts them in the App-wide
 * counter. The first press posts a ResetBackPressTask that zeroes the counter after 2000 ms. A
 * second press before then goes on to the normal back handling. onResume also zeroes the count, so
 * a press counted before the user left a screen does not carry over into the next one.
 */
package com.galderel.uc;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;

public abstract class ExitConfirmActivity extends ActionBarActivity {
    public FragmentManager fragmentManager;
    FragmentTransaction transaction=null;
    @Override
    protected void onResume() {
        super.onResume();
        ((App)getApplicationContext()).backPressCount=0;
    }

    @Override
    public void onBackPressed() {

        ((App)getApplicationContext()).backPressCount++;


        // The first press only starts the 2 s window; a second press within it exits.
        if(((App)getApplicationContext()).backPressCount>1)
            super.onBackPressed();
        else
            new Handler().postDelayed(new ResetBackPressTask(this), 2000);


    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        fragmentManager=getSupportFragmentManager();

    }

}
