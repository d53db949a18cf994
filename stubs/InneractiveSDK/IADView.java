// Stand-in for the Inneractive ad SDK, with no network: each call answers with a banner drawn at
// run time and a click URL that changes every time.
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import com.sm.adslib.GetAds;

public class IADView {
	public static Vector getBannerAdData(MIDlet midlet) {
		Displayable current = Display.getDisplay(midlet).getCurrent();
		return GetAds.banner("Inneractive ad", current.getWidth() - 20,
				Math.min(current.getHeight() / 10, 40));
	}
}
