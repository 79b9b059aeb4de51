// Stand-in for the support library's ActionBarActivity (not served at this version): a
// FragmentActivity whose action bar is the given Toolbar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        // Only sets the title here; the real one makes the toolbar the action bar.
        toolbar.setTitle(getTitle());
    }
}
