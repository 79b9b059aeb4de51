/*
 * Base for fragments shown in an ExitConfirmActivity: it keeps the host activity after creation
 * and asks each subclass whether it takes a back press.
 */
package com.galderel.uc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    ExitConfirmActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is placed in any other kind of activity.
        activity= (ExitConfirmActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Returning true tells Main_Dash that the press is handled, so the activity's own back
     * handling is skipped.
     */
    public abstract boolean handleBackPressed();
}
