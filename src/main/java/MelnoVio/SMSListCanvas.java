/*
 * Shows a list of canned SMS texts parsed from the bundled /sms.txt resource, plus a preview
 * screen that draws one text inside a scaled message-box image between a top and a bottom ad
 * banner. The constructor parses the resource into short labels and full texts, builds the list
 * and the option popup, and loads images. It then fetches ads and starts a 30-second refresh
 * thread. The int field screen switches painting and input between list and preview modes. Key and
 * pointer handlers update selection flags and the scroll offset, then call myPaint to redraw at
 * once; the preview text can go to a TextBox editor, whose commands come back through
 * commandAction, or to the midlet's send flow.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

public class SMSListCanvas extends Canvas implements AdsObserver,
		CommandListener {
	CustomCanvasList customList;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	/**
	 * Truncated labels copied from iMyList in file order and handed to customList at construction.
	 */
	public static String items[];

	/**
	 * Labels of at most maxCharInLine characters, filled in step with IMyListFull so an index in
	 * one matches the same message in the other.
	 */
	Vector iMyList;
	public static Vector IMyListFull;
	public static SMSListCanvas supportCanvas;
	/**
	 * A 30-character entry gets the trimmed first 22 characters as its label.
	 */
	int maxCharInLine = 22;
	private int listScreen = 1;
	private int previewScreen = 2;
	public int screen = listScreen;
	private Image messageBox;
	private int screenWidth, screenHeight;
	/**
	 * Banner band height reserved twice when sizing the box: with height 320, messageBoxHeight =
	 * 320 - 2 * (45 + 10) = 210.
	 */
	private int addHeight = 45;
	private String[] msgText;
	/**
	 * Y of the first text row; Down lowers it by 5 per press to scroll the text up.
	 */
	private int msgYcord = 0;
	private String smsText = "";

	public GetAds getAds = null;
	/**
	 * Banner selection flags, set by Up/Down in preview; activating opens the selected banner's
	 * URL and paint draws a highlight behind it.
	 */
	boolean isTopSelected;
	boolean isBottamSelected;
	public static Image topAdd, bottomAdd, backButton, SendButton;
	public static String topAddURL = "", bottomAddURL = "";
	/**
	 * Set by drawMsg once the wrapped text runs past the box and cleared only by showMessageBox.
	 */
	private boolean isScrollable = false;
	private int messageBoxHeight;
	/**
	 * Strip at the bottom of the box that is kept out of the text clip and the tap area.
	 */
	private int bottamSpace = 20;
	/**
	 * Y just below the last row from the latest drawMsg; the Down handler compares it with the box
	 * bottom.
	 */
	private int lastYcordMesg;
	private ApplicationMidlet midlet;
	// option screen
	String[] option = { "Edit", "Send", "Cancel" };
	CustomCanvasList popupMenu;
	/**
	 * While true, the popup receives keys and is painted over the preview.
	 */
	private boolean isOptionSccreen = false;

	private TextBox textBox;
	private Command cmdOk;
	private Command cmdBack;

	/**
	 * The first sizeChanged call only records the size; later calls may raise the orientation
	 * notice.
	 */
	private boolean isOrientationChange = false;
	private boolean isFirstTimeOriChange = true;

	public SMSListCanvas(ApplicationMidlet mid) {
		// Full-screen mode is set before getWidth/getHeight so the stored size covers the whole
		// display.
		setFullScreenMode(true);
		midlet = mid;
		supportCanvas = this;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		screenWidth = getWidth();
		screenHeight = getHeight();
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint,
				screenWidth, screenHeight, ConfigValue.OnOffPath, this);

		popupMenu = new CustomCanvasList(screenWidth, screenHeight);
		popupMenu.createPopUp("", option, 0, screenHeight);

		// Default banner height: the Constants.getPercentage result for 10, capped at 40.
		int tenPer = Constants.getPercentage(screenHeight, 10);
		if (tenPer > 40) {
			tenPer = 40;
		}

		iMyList = new Vector();
		IMyListFull = new Vector();
		// The resource must be parsed before items is sized from iMyList.
		String strF = loadTextFiles();
		listtext(strF);
		items = new String[iMyList.size()];
		// Fill the Array for the display for the Menu items
		for (int i = 0; i < iMyList.size(); i++) {

			items[i] = iMyList.elementAt(i).toString();
		}

		customList = new CustomCanvasList(screenWidth, screenHeight);
		customList.CreateList("List", items, screenWidth, screenHeight, "LEFT",
				"Right");

		try {
			messageBox = Image.createImage("/messageBox.png");
			// Example: height 480 gives 480 - 110 = 370, capped to 350; height 160 gives 50, then
			// forced to 130.
			messageBoxHeight = screenHeight - 2 * (addHeight + 10);
			if (messageBoxHeight > 350) {
				messageBoxHeight = 350;
			}
			if (screenHeight <= 160) {
				messageBoxHeight = 130;
			}
			System.out.println("messageBoxHeight " + messageBoxHeight);
			messageBox = Constants.scale(messageBox, screenWidth,
					messageBoxHeight);
			System.out.println("messageBoxHeight getHeight "
					+ messageBox.getHeight());
			// Box top plus 15: height 320 with box 210 gives 160 - 105 + 15 = 70.
			msgYcord = screenHeight / 2 - messageBoxHeight / 2;
			msgYcord += 15;
			// Back button image
			backButton = Image.createImage("/back.png");
			// On narrow screens the back button is rescaled to a height of 30.
			if (screenWidth <= 128) {
				backButton = Constants.scale(backButton,
						backButton.getWidth(), 30);
			}
			// send button image
			SendButton = Image.createImage("/send1.png");

			// default ad banners
			if (screenWidth > 128) {
				// This constructor loads default banners only above width 128; otherwise they keep
				// whatever value the statics hold until an ad arrives.
				topAdd = Image.createImage("/topadd.png");
				topAdd = Constants.scale(topAdd, screenWidth - 20, tenPer);

				bottomAdd = Image.createImage("/bottamad.png");
				bottomAdd = Constants.scale(bottomAdd, screenWidth - 20, tenPer);
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Ads are fetched once now; the timer thread repeats the fetch every 30 seconds.
		getAdd();
		advertisementTimer();

	}

	/**
	 * Sets isOrientationChange when the size differs from Constants.CANVAS_WIDTH/HEIGHT. While it
	 * is set, paint covers everything with a notice and keyPressed ignores keys.
	 */
	protected void sizeChanged(int w, int h) {
		if (!isFirstTimeOriChange) {
			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				isOrientationChange = false;
			} else {
				isOrientationChange = true;
			}
		}
		isFirstTimeOriChange = false;
		screenWidth = w;
		screenHeight = h;
	}

	/**
	 * When ApplicationMidlet.isRFWP matches pasString ignoring case, GetAds fetches in its own
	 * thread and reports back through adsReceived. Otherwise the IADView path below is used.
	 */
	private void getAdd() {

		if (ApplicationMidlet.isRFWP
				.equalsIgnoreCase(ApplicationMidlet.pasString)) {

			getAds.getAdsBannerInThread();
		} else {

			getAddFromInner();
		}

	}

	/**
	 * Requests two banners one after the other on a new thread. A null result keeps the current
	 * banner. Any exception is swallowed, so earlier banners stay on screen.
	 */
	private void getAddFromInner() {
		new Thread(new Runnable() {
			public void run() {
				try {
					Vector topAdData = IADView
							.getBannerAdData(ApplicationMidlet.midlet);
					if (topAdData != null) {

						topAdd = (Image) topAdData.elementAt(0);
						System.out.println("topAdd  " + topAdd.getHeight());
						topAddURL = (String) topAdData.elementAt(1);
					}
					Vector bottomAdData = IADView
							.getBannerAdData(ApplicationMidlet.midlet);
					if (bottomAdData != null) {
						bottomAdd = (Image) bottomAdData.elementAt(0);
						bottomAddURL = (String) bottomAdData.elementAt(1);
					}

					myPaint();
				} catch (Exception e) {

				}
			}
		}

		).start();
	}

	/**
	 * Loops forever on its own thread; only an interrupt ends it.
	 */
	private void advertisementTimer() {
		new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Thread.sleep(30000);// 30 sec
						getAdd();
					}

				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);

		if (screen == listScreen) {

			if (customList != null) {

				customList.paint(g);
			}

			if (MainCanvas.isTouchEnable) {
				g.drawImage(backButton, screenWidth, screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
		} else if (screen == previewScreen) {
			g.setFont(font);
			g.drawImage(messageBox, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);

			g.setColor(0);
			// Clips text to the box interior, from 10 px below its top to bottamSpace above its
			// bottom, so scrolled rows never paint over the banners.
			g.setClip(0, (screenHeight / 2 - messageBox.getHeight() / 2 + 10),
					screenWidth,
					(messageBox.getHeight() - bottamSpace - 10));
			drawMsg(g);

			// The clip is reset before the banners and buttons are drawn.
			g.setClip(0, 0, screenWidth, screenHeight);
			drawTopAdd(g, 0);
			// The bottom banner is lifted above the back button in touch mode and above the
			// soft-key bar otherwise.
			if (MainCanvas.isTouchEnable) {
				drawBottomAdd(g, backButton.getHeight());
				g.drawImage(backButton, screenWidth, screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
				g.drawImage(SendButton, 0, screenHeight, Graphics.BOTTOM
						| Graphics.LEFT);
			} else {
				g.setFont(font);
				drawBottomAdd(g, font.getHeight());
				g
						.setColor(Constants.appThemeColorCode);
				g.fillRect(0, screenHeight - font.getHeight(), screenWidth,
						font.getHeight());
				g
						.setColor(Constants.appFontColorCode);
				g.drawString("Option", 0, screenHeight, Graphics.BOTTOM
						| Graphics.LEFT);
				g.drawString("Back", screenWidth, screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
			// The popup is drawn after the preview so it overlays it.
			if (isOptionSccreen) {
				popupMenu.paint(g);
			}
		}
		// The orientation notice is painted last so it hides the whole screen.
		if (isOrientationChange) {
			showisOrientationChange(g);
		}
	}

	private void showisOrientationChange(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0x000000);
		g.drawString("screen orientation change", screenWidth / 2, 55,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("is not supported", screenWidth / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", screenWidth / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", screenWidth / 2, 115,
				Graphics.TOP | Graphics.HCENTER);
	}

	int topAddOffset, bottomAddOffset;

	/**
	 * Stores the offset in topAddOffset and draws a highlight band that extends 2 px beyond the
	 * banner on each side.
	 */
	private void drawTopAdd(Graphics g, int offset) {
		topAddOffset = offset;
		if (topAdd != null) {

			if (isTopSelected) {

				g.setColor(150, 200, 0);
				g.fillRect(0, topAddOffset - 2, screenWidth, topAdd.getHeight() + 4);

			}

			g.drawImage(topAdd, screenWidth / 2, topAddOffset + 1, Graphics.TOP
					| Graphics.HCENTER);
		}
	}

	/**
	 * bottomAddOffset keeps the last offset so pointerPressed can hit-test the bottom banner where
	 * it was drawn.
	 */
	private void drawBottomAdd(Graphics g, int offset) {
		bottomAddOffset = offset;
		if (bottomAdd != null) {

			if (isBottamSelected) {
				g.setColor(150, 200, 0);
				g.fillRect(0, screenHeight - (bottomAdd.getHeight() + offset + 2), screenWidth,
						bottomAdd.getHeight() + 4);
			}

				g.drawImage(bottomAdd, screenWidth / 2, screenHeight - offset,
						Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	/**
	 * Resets the scroll to the top and wraps the text: width 240 wraps at 190 px, and width 128 at
	 * 108 px.
	 */
	public void showMessageBox(String msg) {
		screen = previewScreen;
		smsText = msg;
		isScrollable = false;
		msgYcord = screenHeight / 2 - messageBoxHeight / 2;
		msgYcord += 15;

		// Wrap the message to the box width
		if (screenWidth > 128) {
			msgText = Constants.getTextRows(msg, font, screenWidth - 50);
		} else {
			msgText = Constants.getTextRows(msg, font, screenWidth - 20);
		}
	}

	/**
	 * Draws centred rows spaced by font height + 5, or + 2 at width 128 or less. It records the
	 * end y and marks the text scrollable once that passes the box bottom minus bottamSpace.
	 */
	private void drawMsg(Graphics g) {
		int yCord = msgYcord;

		int space = 5;
		g.setFont(font);
		for (byte i = 0; i < msgText.length; i++) {
			g.drawString(msgText[i], screenWidth / 2, yCord + space,
					Graphics.TOP | Graphics.HCENTER);

			if (screenWidth > 128) {
				yCord += (font.getHeight() + space);
			} else {
				yCord += (font.getHeight() + 2);
			}
		}

		lastYcordMesg = yCord;
		if (yCord > screenHeight / 2 + messageBox.getHeight() / 2 - bottamSpace) {
			if (!isScrollable) {
				isScrollable = true;
			}
		}

	}

	/**
	 * By effect: -7 leaves the current screen, -6 opens the option popup in preview, -5 activates,
	 * -2 scrolls down or selects the bottom banner, and -1 scrolls up or selects the top banner.
	 */
	protected void keyPressed(int keyCode) {

		if (isOrientationChange) {
			return;
		}
		// Any key except -5 clears the banner selection, so only -1 and -2 can set it again below.
		if (keyCode != -5) {
			isBottamSelected = false;
			isTopSelected = false;
		}
		switch (keyCode) {

		// Ignored while the popup is open.
		case -7:
			if (!isOptionSccreen) {
				if (screen == previewScreen) {
					isBottamSelected = false;
					isTopSelected = false;
					isOptionSccreen = false;
					screen = listScreen;
				} else if (screen == listScreen) {
					isBottamSelected = false;
					isTopSelected = false;
					isOptionSccreen = false;

					ApplicationMidlet.midlet.callMainCanvas();
				}
			}
			break;

		case -6:
			if (screen == previewScreen) {
				isOptionSccreen = true;
			}
			break;

		// With the popup open, index 0 edits, 1 sends and 2 only closes; the popup is closed first
		// in every case.
		case -5:
			if (isOptionSccreen) {
				int optionIndex = popupMenu.selectedItem;
				System.out.println("optionIndex " + optionIndex);
				isOptionSccreen = false;

				if (optionIndex == 0) {
					editMessage(smsText);
				} else if (optionIndex == 1) {
					if (screen == previewScreen) {
						ApplicationMidlet.midlet.callSmsNumber(smsText);
					}

				} else if (optionIndex == 2) {
					isOptionSccreen = false;
				}
			} else {

				if (screen == previewScreen) {
					if (isTopSelected) {
						if (topAdd != null) {
							midlet.iOpenUrl(topAddURL);
						}
					} else if (isBottamSelected) {
						if (bottomAdd != null) {
							midlet.iOpenUrl(bottomAddURL);
						}
					}
				}

			}

			break;
		// While lastYcordMesg, from the last paint, is below the box bottom, each press scrolls 5
		// px. Once the end shows, the press selects the bottom banner instead.
		case -2:

			if (!isOptionSccreen) {
				if (screen == previewScreen) {

					if (isScrollable) {
						if (lastYcordMesg > screenHeight / 2
								+ messageBox.getHeight() / 2 - bottamSpace) {
							msgYcord -= 5;
							isBottamSelected = false;
							isTopSelected = false;
						} else {
							isBottamSelected = true;
							isTopSelected = false;
						}

					} else {
						if (bottomAdd != null) {
							isBottamSelected = true;
							isTopSelected = false;
						}
					}

				}
			}
			break;

		case -1:

			if (!isOptionSccreen) {
				if (screen == previewScreen) {
					if (isScrollable) {
						// Scrolls back only while the text top is above its start, 15 px below
						// the box top; there the next press selects the top banner.
						if (msgYcord < screenHeight / 2 - messageBoxHeight / 2 + 15) {
							msgYcord += 5;
							isBottamSelected = false;
							isTopSelected = false;
						} else {
							isBottamSelected = false;
							isTopSelected = true;
						}
					} else {
						// Without scrolling, Up selects the top banner directly if one is loaded.
						if (topAdd != null) {
							isBottamSelected = false;
							isTopSelected = true;
						}
					}
				}
			}
			break;

		default:
			break;

		}

		// Forwarding happens after the switch, so the -6 press that opens the popup also reaches
		// it, while the -5 that closes it does not.
		if (customList != null) {
			if (screen == listScreen) {
				customList.keyPressed(keyCode);
			}
		}
		if (popupMenu != null) {
			if (isOptionSccreen) {
				popupMenu.keyPressed(keyCode);
			}
		}

		myPaint();

	}

	/**
	 * Editor capped at 1000 characters with no input constraint. Ok and Back return through
	 * commandAction.
	 */
	private void editMessage(String SMS) {
		textBox = new TextBox("Edit", SMS, 1000, 0);

		cmdOk = new Command("Ok", Command.OK, 1);
		cmdBack = new Command("Back", Command.BACK, 2);

		textBox.addCommand(cmdOk);
		textBox.addCommand(cmdBack);
		textBox.setCommandListener(this);

		ApplicationMidlet.display.setCurrent(textBox);

	}

	/**
	 * Reads the resource one byte at a time and returns the trimmed text, or "" if an IOException
	 * occurs.
	 */
	private String loadTextFiles() {
		String strF = "";
		try {

			InputStream is = getClass().getResourceAsStream("/sms.txt");
			StringBuffer str = new StringBuffer();
			byte[] b = new byte[1];
			while (is.read(b) != -1) {
				str.append(new String(b));

			}
			is.close();
			strF = str.toString().trim();
		} catch (IOException e) {
			System.out.println("Error in file reading");
			e.printStackTrace();
		}
		return strF;
	}

	/**
	 * Each '{' starts a collection that runs to the next '}'. Example: "{Hi there}{Good morning to
	 * you all my friends}" gives full texts "Hi there" and the whole second message, with labels
	 * "Hi there" and "Good morning to you al". Text outside braces is ignored, and a '{' with no
	 * closing '}' adds nothing.
	 */
	public void listtext(String str) {

		char chars[] = str.toCharArray();

		StringBuffer iStringBuf = new StringBuffer();

		String iStrforDisplay;

		for (int istrpos = 0; istrpos < chars.length; istrpos++) {

			if (chars[istrpos] == '{') {

				for (int istrpos1 = istrpos + 1; istrpos1 < chars.length; istrpos1++) {

					if (chars[istrpos1] != '}') {
						iStringBuf.append(chars[istrpos1]);

					} else {
						iStrforDisplay = iStringBuf.toString();
						iStringBuf.delete(0, iStringBuf.length());
						IMyListFull.addElement(iStrforDisplay.trim());

						if (iStrforDisplay.length() > maxCharInLine) {

							iMyList.addElement(iStrforDisplay.substring(0, maxCharInLine)
									.trim());
						} else {

							iMyList.addElement(iStrforDisplay.trim());
						}

						break;

					}
				}
			}
		}

	}

	/**
	 * serviceRepaints blocks until the paint finishes; the ad threads call this as well.
	 */
	public void myPaint() {
		repaint();
		serviceRepaints();
	}

	private int count = 1;

	/**
	 * count advances on every call that reaches its end, even one with a null or short vector, so
	 * such a call still uses up a turn; if an exception is thrown, count is left unchanged.
	 */
	public void adsReceived(Vector vector) {

		try {

			System.out.println("adsReceived " + vector);
			if (vector != null && vector.size() >= 2) {
				// odd calls fill the top banner, even calls the bottom one
				if (count % 2 != 0) {
					topAdd = (Image) vector.elementAt(0);

					topAddURL = (String) vector.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);

				} else {
					bottomAdd = (Image) vector.elementAt(0);
					bottomAddURL = (String) vector.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);

				}

			}
			myPaint();
			count++;
		} catch (Exception e) {

		}
	}

	public void adsReceivedError(int errorCode) {

	}

	/**
	 * Taps are checked in order: box, list, back button (which returns early), send button, then
	 * banners, so one tap may trigger more than one of the later actions.
	 */
	protected void pointerPressed(int x, int y) {

		MainCanvas.isTouchEnable = true;

		if (screen == previewScreen) {

			// A tap inside the box, above the bottamSpace strip at its bottom, opens the editor.
			if (x > screenWidth / 2 - messageBox.getWidth() / 2
					&& x < screenWidth / 2 + messageBox.getWidth() / 2
					&& y > screenHeight / 2 - messageBox.getHeight() / 2
					&& y < screenHeight / 2 + (messageBox.getHeight() / 2 - bottamSpace)) {
				editMessage(smsText);
			}
		}

		if (customList != null) {
			if (screen == listScreen) {

				// Taps in the bottom band where the back button sits are not passed to the list.
				if (y < screenHeight - backButton.getHeight()) {
					customList.pointerPressed(x, y);
				}

			}
		}

		// Back Button logic
		if (x > screenWidth - backButton.getWidth()
				&& y > screenHeight - backButton.getHeight()) {
			System.out.println(" Touch On Back Button screen " + screen);
			if (screen == previewScreen) {
				isBottamSelected = false;
				isTopSelected = false;
				screen = listScreen;
			} else if (screen == listScreen) {
				isBottamSelected = false;
				isTopSelected = false;
				ApplicationMidlet.midlet.callMainCanvas();
			}
			return;
		}

		// Send Button logic
		if (screen == previewScreen && x > 0 && x < SendButton.getWidth()
				&& y > screenHeight - SendButton.getHeight()) {
			System.out.println(" Touch On Send Button ");

			ApplicationMidlet.midlet.callSmsNumber(smsText);
		}
		// topAdd clicked
		if (screen == previewScreen && topAdd != null) {
			// The top hit area runs from y 1 to the banner height, which matches the offset 0 used
			// by paint.
			if (y > 1 && y < topAdd.getHeight()
					&& x > screenWidth / 2 - topAdd.getWidth() / 2
					&& x < screenWidth / 2 + topAdd.getWidth() / 2) {

				midlet.iOpenUrl(topAddURL);

			}
		}
		// the bottom add clicked
		if (screen == previewScreen && bottomAdd != null) {
			// Bottom hit area uses bottomAddOffset from the last paint and excludes the back button
			// column.
			if (y > screenHeight - (bottomAddOffset + bottomAdd.getHeight())
					&& y < screenHeight - bottomAddOffset
					&& x > screenWidth / 2 - bottomAdd.getWidth() / 2
					&& x < screenWidth / 2 + bottomAdd.getWidth() / 2
					&& x < screenWidth - backButton.getWidth()) {
				midlet.iOpenUrl(bottomAddURL);
			}
		}

		myPaint();

	}

	/**
	 * Release and drag reach the list only in list mode.
	 */
	protected void pointerReleased(int x, int y) {

		MainCanvas.isTouchEnable = true;

		if (customList != null) {
			if (screen == listScreen) {
				customList.pointerReleased(x, y);
			}
		}
		myPaint();
	}

	protected void pointerDragged(int x, int y) {
		MainCanvas.isTouchEnable = true;

		if (customList != null) {
			if (screen == listScreen) {

				customList.pointerDragged(x, y);

			}
		}
		myPaint();
	}

	/**
	 * Back returns unchanged. Ok rewraps the edited text through showMessageBox, which also forces
	 * preview mode, then shows the canvas.
	 */
	public void commandAction(Command c, Displayable d) {

		if (c == cmdBack) {
			ApplicationMidlet.display.setCurrent(this);
		} else if (c == cmdOk) {
			showMessageBox(textBox.getString());
			ApplicationMidlet.display.setCurrent(this);
		}

	}
}
