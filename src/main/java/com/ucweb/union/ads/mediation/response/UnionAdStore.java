/*
 * Preferences store named "UnionD" followed by the app's store suffix, with no accessors of its
 * own.
 */
package com.ucweb.union.ads.mediation.response;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.cache.PrefsStore;

public class UnionAdStore extends PrefsStore {

	private UnionAdStore() {
		super("UnionD" + AppInfo.getStoreSuffix());
	}
	
}
