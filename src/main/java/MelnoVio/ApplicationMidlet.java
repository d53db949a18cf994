package MelnoVio;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the main canvas and switches between the SMS list, the send form and the
 * platform's browser.
 */
public class ApplicationMidlet extends MIDlet {
	public static ApplicationMidlet midlet;
	public static Display display;
	// The application property isRFWP picks the ad library: "true" takes the SM ads library,
	// anything else (or none) Inneractive.
	public static String isRFWP = "";
	public static String pasString = "true";

	private MainCanvas mainCanvas;
	private SMSListCanvas smsListCanvas;
	SMSSend smsSend;

	public ApplicationMidlet() {
		midlet = this;
	}

	protected void startApp() {
		// startApp runs again after every pause. Building only while display is null keeps a
		// resume from resetting to the main canvas.
		if (display == null) {
			display = Display.getDisplay(this);
			String property = getAppProperty("isRFWP");
			if (property != null) {
				isRFWP = property;
			}
			mainCanvas = new MainCanvas();
			smsSend = new SMSSend(this);
			callMainCanvas();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callSmsStoreCanvas() {
		if (smsListCanvas == null) {
			smsListCanvas = new SMSListCanvas(this);
		}
		display.setCurrent(smsListCanvas);
	}

	public void callSmsNumber(String text) {
		smsSend.SMSSendInit(display, text);
	}

	public void ShowNumberbox() {
		display.setCurrent(smsSend.resumeScreen);
	}

	public void iOpenUrl(String url) {
		try {
			// A failed request is only printed, and the current screen stays as it was.
			platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}
