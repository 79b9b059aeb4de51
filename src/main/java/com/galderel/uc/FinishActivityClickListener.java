/*
 * Dialog button handler that finishes the host activity of the given SearchFragment; the
 * no-connection alert uses it to close the screen.
 */
package com.galderel.uc;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final SearchFragment fragment;

    FinishActivityClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
