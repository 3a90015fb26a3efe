// Stand-in for the ad service: shows no ad, it logs and counts each interstitial request.
package com.ixberia.crazybutcher.desktop;

import com.badlogic.gdx.Gdx;
import com.ixberia.crazybutcher.ActionResolver;

public class AdServiceStandIn implements ActionResolver {

	public int interstitialRequests;

	@Override
	public void showOrLoadInterstital() {
		interstitialRequests++;
		Gdx.app.log("AdServiceStandIn", "interstitial asked for (" + interstitialRequests + ")");
	}
}
