/*
 * Opens an ad's click URL with an ACTION_VIEW intent. It steers the intent to the first installed
 * browser from a fixed preference list, or leaves the choice to the system when none of them is
 * installed.
 */
package com.ucweb.union.ads.union.tracking;

import android.content.Intent;
import android.net.Uri;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.util.PackageUtil;
import com.ucweb.union.base.util.StringUtils;

public class ClickHandler
{
    private static final String TAG = ClickHandler.class.getSimpleName();

    public static void handleClick(String clickUrl)
    {
        if (StringUtils.isEmpty(clickUrl))
        {
            return;
        }

        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
            // NEW_TASK lets startActivity work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String[] packages = browserPackages;
            // prefer the first installed browser of the list
            for (String packageName : packages)
            {
                if (PackageUtil.isInstalled(packageName))
                {
                    intent.setPackage(packageName);
                    break;
                }
            }

            AdStats.log("Click", "Ad Click [%s]", intent.toString());
            // Any failure here, such as no app handling the URL, falls into the catch below and is
            // dropped.
            AdStats.context.startActivity(intent);
        }
        catch (Throwable ex)
        {
            // failures to open the click url are ignored
        }
    }

    /**
     * Order matters: the loop in handleClick picks the earliest installed entry.
     */
    private static final String[] browserPackages = {
            "com.UCMobile.intl",
            "com.UCMobile",
            "com.android.chrome",
            "com.android.browser"
    };
}
