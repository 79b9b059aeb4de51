/*
 * Registers the log event types this module reports, binding the shared "EVCoreBusinessMediation"
 * key to a different config class outside the main process. In the main process it also logs one
 * page-view event, runs an advertiser id check on a pool thread and, from start(), launches
 * DaemonService.
 */
package com.ucweb.union.ads.mediation;

import android.content.Intent;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.daemon.DaemonService;
import com.ucweb.union.ads.common.log.LogEventHandler;
import com.ucweb.union.ads.internal.AdvertiserIdChecker;
import com.ucweb.union.ads.internal.StatEvent;
import com.ucweb.union.ads.internal.config.EcbddCacheConfig;
import com.ucweb.union.ads.internal.config.EcbmdCacheConfig;
import com.ucweb.union.ads.internal.config.EcpmdConfig;
import com.ucweb.union.ads.internal.config.PbudConfig;
import com.ucweb.union.base.app.AppEnv;
import com.ucweb.union.base.app.Module;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.thread.ThreadPools;

public final class AdsBootstrap implements Module {

	@Override
	public final void init() {
		// One handler is fetched here and used for every registration below.
		LogEventHandler handler = Services.get(LogEventHandler.class);

		if (AppEnv.isMainProcess()) {
			// PV_UNION
			handler.register("PVBusinessUnion", PbudConfig.class);
			// EV PRODUCT MEDIATION
			handler.register("EVCoreProductMediation", EcpmdConfig.class);
			// EV SDK CACHE
			handler.register("EVCoreBusinessMediation", EcbmdCacheConfig.class);
		} else {
			// Other processes register only the shared key, bound to EcbddCacheConfig instead of
			// EcbmdCacheConfig.
			handler.register("EVCoreBusinessMediation", EcbddCacheConfig.class);
		}
		
		
		// Runs after the registrations, so the "PVBusinessUnion" key logged here is already
		// registered.
		if (AppEnv.isMainProcess()) {
			// PV
			Services.get(LogEventHandler.class).log("PVBusinessUnion", new StatEvent());

			// advertiser id
			ThreadPools.executor.execute(new AdvertiserIdChecker());
		}
	}
	
	@Override
	public final void start() {
		// Only the main process starts the service, using the context held in AdStats.
		if (AppEnv.isMainProcess()) {
			Intent intent = new Intent(AdStats.context, DaemonService.class);
			AdStats.context.startService(intent);
		}
	}
	
}
