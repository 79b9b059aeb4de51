/*
 * Main screen with a toolbar, a navigation drawer that lists the categories, and a content frame
 * that shows a SearchFragment for the chosen category. The drawer list is a RecyclerView whose
 * adapter puts a header at position 0. RecyclerTouchListener reports taps as adapter positions to
 * showCategory, which subtracts one to find the category. Back presses go to the current fragment
 * first, then to the two-press exit check in ExitConfirmActivity.
 */
package com.galderel.uc;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;

public class Main_Dash extends ExitConfirmActivity {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;
    BaseFragment contentFragment;

    /**
     * Search queries, one per drawer row: row i+1 searches categories[i]. Must be no longer than
     * categoryIcons, because MenuAdapter indexes both arrays with the same offset.
     */
    String[] categories={"akshay kumar movies","shahrukh khan movies","john abraham movies","aamir khan movies","salman khan movies","hrithik roshan movies","priyanka chopra movies","deepika full movies","katrina kaif full movies","kareena kapoor full movies","aishwarya rai full movies","jacqueline fernandez full movies"};
    int categoryIcons[]={R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher};
    String headerTitle="Categories";
    String headerSubtitle="";
    int headerIcon=R.mipmap.ic_launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar=(Toolbar)findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);


        recyclerView=(RecyclerView)findViewById(R.id.RecyclerView);
        recyclerView.setHasFixedSize(true);

        adapter=new MenuAdapter(categories,categoryIcons,headerTitle,headerSubtitle,headerIcon);
        recyclerView.setAdapter(adapter);

        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The detector treats only a completed single tap as handled, so the touch listener acts
        // on taps and not on drags that scroll the drawer.
        final GestureDetector gestureDetector=new GestureDetector(this, new SingleTapListener(this));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,gestureDetector));
        drawerLayout=(DrawerLayout)findViewById(R.id.DrawerLayout);
        drawerToggle=new DashDrawerToggle(this,this,drawerLayout,toolbar,R.string.openDrawer,R.string.closeDrawer);

        drawerLayout.setDrawerListener(drawerToggle);
        // Called after the listener is attached, so the toggle icon matches the drawer's current
        // open or closed state.
        drawerToggle.syncState();


        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that was shown, so replacing it here would throw away the user's choice.
        if (savedInstanceState == null) {
            showCategory(1);
        }

    }

    /**
     * position is the adapter position, where 0 is the header, so 1 picks categories[0]; the
     * header leaves the shown category as it is.
     */
    final void showCategory(int position){
        if(position<1) return;

        // Each call builds a new fragment and replaces the frame's content, so picking the same
        // row again runs a new search.
        contentFragment=new SearchFragment();
        Bundle args=new Bundle();
        // Example: position 3 passes categories[2] as the "value" argument, which SearchFragment
        // reads as its query.
        args.putString("value",categories[position-1]);
        contentFragment.setArguments(args);
        if (contentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, contentFragment, contentFragment.getTag())
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        // Lets the fragment take the press first. SearchFragment always returns false, so presses
        // fall through to the two-press exit check.
        if(contentFragment!=null && contentFragment.handleBackPressed()) return;
        super.onBackPressed();
    }

}
