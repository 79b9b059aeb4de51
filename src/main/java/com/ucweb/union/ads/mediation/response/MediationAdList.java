/*
 * Preferences store of mediation ad lists. Each list is saved as a JSON array string under a pub
 * ID and parsed on demand into MediationAd wrappers.
 */
package com.ucweb.union.ads.mediation.response;

import com.ucweb.union.base.app.AppInfo;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.cache.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MediationAdList extends PrefsStore {
	
	protected MediationAdList() {
		super("MediationD" + AppInfo.getStoreSuffix());
	}

	public final List<MediationAd> parseAds(String pubId) {
		String adsJson = getString(pubId, null);
		if (StringUtils.isEmpty(adsJson)) {
			return null;
		}
		
		JSONArray adsArr = null;
		try {
			adsArr = new JSONArray(adsJson);
		} catch (JSONException e) {
			//  invalid json is treated as no ads
		}
		
		// A missing, empty, unparsable or zero-length array all return null, never an empty list.
		if (null == adsArr || adsArr.length() < 1) {
			return null;
		}
		
		List<MediationAd> ads = new ArrayList<MediationAd>(adsArr.length());
		for (int i = 0; i < adsArr.length(); i++) {
			// optJSONObject yields null for elements that are not objects, and that null goes into
			// the wrapper.
			ads.add(new MediationAd(adsArr.optJSONObject(i)));
		}
		
		return ads;
	}
}
