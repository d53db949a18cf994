// Stand-in for the SM ads library's banner request, with no network: each request answers the
// observer on its own thread with a banner drawn here and a click URL that changes every time.
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {
	private static int requests = 0;
	private int width, height;
	private AdsObserver observer;

	public GetAds(MIDlet midlet, int smId, int width, int height,
			String onOffPath, AdsObserver observer) {
		this.width = width - 20;
		this.height = Math.min(height / 10, 40);
		this.observer = observer;
	}

	public void getAdsBannerInThread() {
		new Thread(new Runnable() {
			public void run() {
				observer.adsReceived(banner("SM ad", width, height));
			}
		}).start();
	}

	/** A banner image with its name and number, and its click URL. */
	public static synchronized Vector banner(String name, int width, int height) {
		requests++;
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(0xffd24d);
		g.fillRect(0, 0, width, height);
		g.setColor(0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString(name + " " + requests, width / 2, height / 2,
				Graphics.BASELINE | Graphics.HCENTER);
		Vector ad = new Vector();
		// an immutable copy, as a banner from the network would be
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, 0, 0, width, height);
		ad.addElement(Image.createRGBImage(rgb, width, height, false));
		ad.addElement("http://example.com/ad/" + requests);
		return ad;
	}
}
