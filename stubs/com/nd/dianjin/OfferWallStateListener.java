// Stand-in for the offer-wall SDK's listener for the wall's state.
package com.nd.dianjin;

public interface OfferWallStateListener {
	void onOfferWallState(int state);
}
