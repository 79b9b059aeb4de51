/*
 * Holds a drawer row's views, looked up once according to the row type. Type 1 sets title and icon
 * from item_row; any other type sets the header's two text views. MenuAdapter.bindItem checks the
 * stored viewType, so it only uses the fields set for that type.
 */
package com.galderel.uc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuViewHolder extends RecyclerView.ViewHolder{
    TextView title;
    ImageView icon;
    int viewType;
   
    TextView headerTitle;
    TextView headerSubtitle;


    public MenuViewHolder(View itemView,int viewType) {
        super(itemView);

        if(viewType==1){
        	title = (TextView) itemView.findViewById(R.id.rowText);
	        icon = (ImageView) itemView.findViewById(R.id.rowIcon);
	        this.viewType=1;
        }
        else{
        	headerTitle = (TextView) itemView.findViewById(R.id.name);
            headerSubtitle = (TextView) itemView.findViewById(R.id.email);
            this.viewType=0;
        }

    }

}
