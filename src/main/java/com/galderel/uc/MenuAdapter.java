/*
 * Drawer adapter with one header row at position 0 followed by one row per title. getItemViewType
 * maps position 0 to type 0 and every other position to type 1. inflateViewHolder picks the header
 * or item_row layout by that type, and bindItem fills the row from titles[position-1] and
 * icons[position-1]. The row count is the number of titles plus one, so 12 titles give 13 rows.
 */
package com.galderel.uc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MenuAdapter extends RecyclerView.Adapter{

    /**
     * Arrays are kept by reference; icons must have at least as many entries as titles.
     */
    private String mNavTitles[];
    private int[] mIcons;
    private String headerTitle,headerSubtitle;
    private int headerIcon;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
    	
    	return inflateViewHolder(parent,viewType);
    }
	
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder ,int position){
    	bindItem((MenuViewHolder)holder,position);
    }  

    public MenuAdapter(String titles[],int icons[],String title,String subtitle,int icon){
        mNavTitles = titles;
        mIcons = icons;
        headerTitle=title;
        headerSubtitle=subtitle;
        headerIcon=icon;
    }
    
    
    public MenuViewHolder inflateViewHolder(ViewGroup parent, int viewType){
    	MenuViewHolder viewHolder=null;
    	if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row,parent,false);
            viewHolder = new MenuViewHolder(v,viewType);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header,parent,false);
            viewHolder = new MenuViewHolder(v,viewType);
        }
    	// Returns null for any viewType other than 0 or 1, but getItemViewType only produces those
    	// two.
    	return viewHolder;
    }

    public void bindItem(MenuViewHolder holder,int position){
    	// Any exception while binding, such as an icon index past the array end, is printed and
    	// leaves the row unbound instead of crashing.
    	try{
    	// position 0 is the header row, so item rows are offset by one
    	if(holder.viewType==1){
    		holder.title.setText(mNavTitles[position-1]);
            holder.icon.setImageResource(mIcons[position-1]);
    	}
    	else{
    		holder.headerTitle.setText(headerTitle);
           holder.headerSubtitle.setText(headerSubtitle);
    	}
    	}
    	catch(Exception e){
            e.printStackTrace();
    	}
    }

    private boolean isHeaderPosition(int position){
    	return position == 0;
    }
     	
    @Override
    public int getItemCount(){
       return mNavTitles.length + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return 0;

        return 1;
    }
	 
}
