// Stand-in for the SM ads library's callback interface (the library is not served anywhere here).
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
	void adsReceived(Vector ad);

	void adsReceivedError(int errorCode);
}
