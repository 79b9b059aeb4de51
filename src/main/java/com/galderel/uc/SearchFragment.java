/*
 * Shows YouTube search results for the query passed in the "value" argument, with a bottom banner
 * ad and an interstitial ad. onCreateView reads the query, sets the list click handler, adds the
 * banner and starts an interstitial load. If a network is active, it shows a blocking progress
 * dialog and starts a SearchThread. The thread stores its results in videos and posts back through
 * handler, so showVideos runs on the main thread. With no network, an alert offers only OK, which
 * finishes the activity.
 */
package com.galderel.uc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class SearchFragment extends BaseFragment {
    private ListView videoList;
    /**
     * Written by SearchThread off the main thread and read on the main thread after the post. Null
     * means the search failed. VideoListAdapter and VideoItemClickListener both index into this
     * list.
     */
    List<VideoItem> videos;
    /**
     * Created on the main thread before searchVideos starts the thread, so the thread's posts run
     * on the main thread.
     */
    Handler handler;
    String query;
    /**
     * Replaced on each loadAd call. SearchAdReloadListener reads this field when a load finishes.
     */
    com.ucweb.union.ads.InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.activity_search, container, false);

        // The query is the "value" argument set by Main_Dash.showCategory.
        query=getArguments().getString("value");
        videoList=(ListView)v.findViewById(R.id.videos_found);
        setItemClickListener();
        handler=new Handler();
        FrameLayout frameLayout=(FrameLayout)v.findViewById(R.id.adView);
        com.ucweb.union.ads.BannerView adView=new com.ucweb.union.ads.BannerView(getActivity());
        adView.setAdListener(new SearchAdListener(this));
        frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        com.ucweb.union.ads.AdRequest adRequest = com.ucweb.union.ads.AdRequest.builder().placementId("YOUR_AD_SLOT_ID").build();
        adView.loadAd(adRequest);

        loadAd();

        // isNetworkAvailable only checks that some network is active. A search that still fails is
        // reported later by showVideos.
        if(isNetworkAvailable())
            searchVideos(query);
        else
            showAlert(getActivity(),"No Internet","Check your internet connection",true);
        return v;
    }

    @Override
    public boolean handleBackPressed() {
       // Never takes the press, so Main_Dash always falls through to the two-press exit check.
       return false;
    }

    public void showAlert(Context context,String title,String message,Boolean status){
        AlertDialog alertDialog=new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);

        alertDialog.setMessage(message);
        // Not cancelable, so OK is the only way out, and it finishes the whole activity.
        alertDialog.setCancelable(false);

        alertDialog.setIcon((status) ? R.mipmap.ic_launcher: R.mipmap.ic_launcher);

        alertDialog.setButton("OK", new FinishActivityClickListener(this));

        alertDialog.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Treats any active network as available, whatever its connection state.
        return activeNetworkInfo != null;
    }

    final void loadAd(){
        // Each call builds a new InterstitialAd and starts loading it. Its listener shows it once
        // loaded, so there is one interstitial per call when an ad is served.
        interstitialAd = new com.ucweb.union.ads.InterstitialAd(getActivity());
        interstitialAd.setAdListener(new SearchAdReloadListener(this));
        com.ucweb.union.ads.AdRequest adRequest = com.ucweb.union.ads.AdRequest.builder().placementId("YOUR_SECOND_AD_SLOT_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    private void setItemClickListener(){
        videoList.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void searchVideos(String query){
        try {
            ProgressDialog pd=new ProgressDialog(getActivity());
            pd.setMessage("Please Wait");
            // Not cancelable, so the screen stays blocked until SearchResultsUpdater dismisses the
            // dialog after the search returns.
            pd.setCancelable(false);
            pd.show();
            // The network call must stay off the main thread. SearchThread runs it and posts the
            // result back through handler.
            new SearchThread(this, query, pd).start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread through SearchResultsUpdater and builds a new adapter over videos
     * each time.
     */
    final void showVideos(){
        try {
            // A failed search leaves the list empty and tells the user.
            if(videos==null){
                Toast.makeText(getActivity(), getString(R.string.searchFailed), Toast.LENGTH_LONG).show();
                return;
            }
            // The adapter reads its rows from fragment.videos, which is the same list passed here.
            VideoListAdapter videoListAdapter = new VideoListAdapter(this,getActivity(), R.layout.video_item, videos);
            try {
                videoList.setAdapter(videoListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
