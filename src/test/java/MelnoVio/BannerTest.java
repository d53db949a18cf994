/*
 * Tests how the SMS canvas and the send form handle banners. Ads built by ad() are passed straight
 * to adsReceived, and an opened URL is detected in what System.out prints.
 */
package MelnoVio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class BannerTest extends MidletTestCase {
	/**
	 * An ad is a Vector holding the image first and the click URL second, which is the shape
	 * adsReceived reads.
	 */
	static Vector ad(Image image, String url) {
		Vector ad = new Vector();
		ad.addElement(image);
		ad.addElement(url);
		return ad;
	}

	@Test
	public void receivedBannersFillTheTopThenTheBottomAndANullAnswerSwapsTheSlot() throws Exception {
		SMSListCanvas canvas = smsList();
		// the banners fetched at the start land first
		for (int i = 0; i < 200 && SMSListCanvas.bottomAddURL.length() == 0; i++) {
			Thread.sleep(10);
		}
		Image first = Image.createRGBImage(new int[100], 10, 10, false);
		Image second = Image.createRGBImage(new int[100], 10, 10, false);
		Image third = Image.createRGBImage(new int[100], 10, 10, false);
		canvas.adsReceived(ad(first, "http://example.com/1"));
		canvas.adsReceived(ad(second, "http://example.com/2"));
		assertSame(first, SMSListCanvas.topAdd);
		assertSame(second, SMSListCanvas.bottomAdd);
		// After a null answer, the next banner replaces the bottom one and leaves the top one as
		// it was.
		canvas.adsReceived(null);
		canvas.adsReceived(ad(third, "http://example.com/3"));
		assertSame(first, SMSListCanvas.topAdd);
		assertSame(third, SMSListCanvas.bottomAdd);
	}

	@Test
	public void fireOnASelectedBannerOrATapOnItOpensItsUrl() throws Exception {
		final SMSListCanvas canvas = smsList();
		SMSListCanvas.topAddURL = "http://example.com/top";
		SMSListCanvas.bottomAddURL = "http://example.com/bottom";
		String url = "URL: http://example.com/";
		// the list screen draws no banners and no Send button, so taps there reach neither
		String out = printed(url, () -> {
			canvas.pointerPressed(canvas.getWidth() / 2, 2);
			canvas.pointerPressed(1, canvas.getHeight() - 1);
		});
		assertFalse(out, out.contains(url) || out.contains("Send Button"));
		// Selects entry 1 and opens its preview; after a paint, -1 selects the top banner.
		canvas.keyPressed(-2);
		canvas.keyPressed(-5);
		paint(canvas);
		canvas.keyPressed(-1);
		assertTrue(canvas.isTopSelected);
		assertTrue(printed(url, () -> canvas.keyPressed(-5)).contains(url + "top"));
		// Two pixels above the bottom banner's offset from the screen bottom.
		int y = canvas.getHeight() - canvas.bottomAddOffset - 2;
		assertTrue(printed(url, () -> canvas.pointerPressed(canvas.getWidth() / 2, y))
				.contains(url + "bottom"));

		// the banners on the send form
		ApplicationMidlet.midlet.callSmsNumber("text");
		SMSSend send = ApplicationMidlet.midlet.smsSend;
		assertTrue(printed(url, () -> send.commandAction(send.ADVCommand, send.topAdd))
				.contains(url + "top"));
		// Returns to the list screen for the next test.
		smsList();
	}
}
