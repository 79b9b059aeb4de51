/*
 * Wraps one mediation ad JSON object. The ad counts as enabled only when its state field equals 1.
 */
package com.ucweb.union.ads.mediation.response;

import com.ucweb.union.json.JsonParams;

import org.json.JSONObject;

public final class MediationAd extends JsonParams {

	public MediationAd(JSONObject jsonObj) {
		super(jsonObj);
	}
	
	public final boolean isEnabled() {
		return 1 == getInt("state");
	}
}
