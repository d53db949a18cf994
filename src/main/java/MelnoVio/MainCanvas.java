package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The main screen: the application's name, "SMS" (left soft key or fire) opens the SMS list and
 * "Exit" (right soft key) ends the application. A tap on a soft-key label does the same.
 */
public class MainCanvas extends Canvas {
	public static boolean isTouchEnable = false;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_LARGE);

	public MainCanvas() {
		// Full-screen mode is set first so that CANVAS_WIDTH and CANVAS_HEIGHT record the whole
		// screen.
		setFullScreenMode(true);
		Constants.CANVAS_WIDTH = getWidth();
		Constants.CANVAS_HEIGHT = getHeight();
	}

	protected void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		g.setColor(0);
		g.setFont(titleFont);
		g.drawString(ConfigValue.AppNAme, width / 2, height / 2,
				Graphics.BASELINE | Graphics.HCENTER);

		g.setFont(font);
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, height - font.getHeight(), width, font.getHeight());
		g.setColor(Constants.appFontColorCode);
		g.drawString("SMS", 0, height, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("Exit", width, height, Graphics.BOTTOM | Graphics.RIGHT);
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -6 || keyCode == -5) {
			ApplicationMidlet.midlet.callSmsStoreCanvas();
		} else if (keyCode == -7) {
			ApplicationMidlet.midlet.notifyDestroyed();
		}
	}

	protected void pointerPressed(int x, int y) {
		// Set on the first tap and never cleared.
		isTouchEnable = true;
		// This strip is the painted soft-key bar. Its left half acts as the left soft key (-6),
		// its right half as the right one (-7).
		if (y > getHeight() - font.getHeight()) {
			keyPressed(x < getWidth() / 2 ? -6 : -7);
		}
	}
}
