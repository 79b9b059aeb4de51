/*
 * Preferences store named after the app package plus "_preferences".
 */
package com.ucweb.union.ads.common.prefs;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.cache.PrefsStore;

public class AdPreferences extends PrefsStore {

	protected AdPreferences() {
		super(AppInfo.getPackageName() + "_preferences");
	}
}
