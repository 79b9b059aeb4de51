package com.galderel.uc;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The dashboard's drawer toggle: the toolbar button opens and closes the category drawer.
 */
class DashDrawerToggle extends ActionBarDrawerToggle {
    /**
     * openDrawer and closeDrawer are string resource ids, used as accessibility descriptions of
     * the open and closed states.
     */
    DashDrawerToggle(Main_Dash dashboard, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawer, int closeDrawer) {
        super(activity, drawerLayout, toolbar, openDrawer, closeDrawer);
    }
}
