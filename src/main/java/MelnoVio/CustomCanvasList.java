package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws either the SMS list (title bar, entries, soft-key labels; it scrolls when it has more
 * entries than fit) or the options popup at the bottom left. Fire or a tap on a list entry opens
 * its full text in the SMS canvas's preview.
 */
public class CustomCanvasList {
	public int selectedItem = 0;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);
	/**
	 * This leaves 3 pixels above and below the text, which drawRow and the bars draw at y + 3.
	 */
	int rowHeight = font.getHeight() + 6;
	private int width, height;
	private String title, leftLabel, rightLabel;
	private String[] items = {};
	private boolean isPopUp;
	// popup position: its left edge and the screen bottom it stands on
	private int popUpX, popUpY;
	// first entry shown
	int topItem = 0;
	private boolean isPressed, isDragged;
	private int pressY, pressTopItem;

	public CustomCanvasList(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void CreateList(String title, String[] items, int width,
			int height, String leftLabel, String rightLabel) {
		this.title = title;
		this.items = items;
		this.width = width;
		this.height = height;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		isPopUp = false;
	}

	public void createPopUp(String title, String[] items, int x, int y) {
		this.title = title;
		this.items = items;
		popUpX = x;
		popUpY = y;
		isPopUp = true;
	}

	// entries that fit between the title bar and the soft-key bar
	private int visibleRows() {
		// For example, a height of 320 and a rowHeight of 26 give (320 - 52) / 26 = 10 rows.
		return (height - 2 * rowHeight) / rowHeight;
	}

	public void paint(Graphics g) {
		g.setFont(font);
		if (isPopUp) {
			int popUpWidth = 0;
			for (int i = 0; i < items.length; i++) {
				popUpWidth = Math.max(popUpWidth, font.stringWidth(items[i]) + 10);
			}
			// stands on the soft-key bar, over the "Option" key
			int top = popUpY - font.getHeight() - items.length * rowHeight;
			g.setColor(0xffffff);
			g.fillRect(popUpX, top, popUpWidth, items.length * rowHeight);
			for (int i = 0; i < items.length; i++) {
				drawRow(g, i, popUpX, top + i * rowHeight, popUpWidth);
			}
			g.setColor(0);
			g.drawRect(popUpX, top, popUpWidth, items.length * rowHeight);
			return;
		}
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, width, rowHeight);
		g.fillRect(0, height - rowHeight, width, rowHeight);
		g.setColor(Constants.appFontColorCode);
		g.drawString(title, width / 2, 3, Graphics.TOP | Graphics.HCENTER);
		g.drawString(leftLabel, 2, height - 3, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString(rightLabel, width - 2, height - 3, Graphics.BOTTOM
				| Graphics.RIGHT);
		// Entry topItem is drawn just below the title bar, at y = rowHeight.
		for (int i = topItem; i < items.length && i < topItem + visibleRows(); i++) {
			drawRow(g, i, 0, (i - topItem + 1) * rowHeight, width);
		}
	}

	private void drawRow(Graphics g, int i, int x, int y, int rowWidth) {
		if (i == selectedItem) {
			g.setColor(Constants.appThemeColorCode);
			g.fillRect(x, y, rowWidth, rowHeight);
			g.setColor(Constants.appFontColorCode);
		} else {
			g.setColor(0);
		}
		g.drawString(items[i], x + 4, y + 3, Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -1 && selectedItem > 0) {
			selectedItem--;
		} else if (keyCode == -2 && selectedItem < items.length - 1) {
			selectedItem++;
		} else if (keyCode == -5 && !isPopUp && selectedItem < items.length) {
			open();
		}
		// Keeps the selection visible by scrolling up to it or down until it is the last visible
		// row. A popup draws every item, so it never scrolls down.
		if (selectedItem < topItem) {
			topItem = selectedItem;
		} else if (!isPopUp && selectedItem >= topItem + visibleRows()) {
			topItem = selectedItem - visibleRows() + 1;
		}
	}

	private void open() {
		// selectedItem indexes IMyListFull directly, so items and IMyListFull must keep the same
		// order.
		SMSListCanvas.supportCanvas.showMessageBox((String) SMSListCanvas.IMyListFull
				.elementAt(selectedItem));
	}

	public void pointerPressed(int x, int y) {
		isPressed = true;
		isDragged = false;
		pressY = y;
		pressTopItem = topItem;
	}

	// Dragging moves the list by whole rows.
	public void pointerDragged(int x, int y) {
		// Integer division means a move shorter than one row changes nothing and is not a drag, so
		// its release still counts as a tap.
		int rows = (pressY - y) / rowHeight;
		if (isPressed && rows != 0) {
			isDragged = true;
			// The upper bound is items.length - visibleRows(). With fewer entries than fit, it is
			// negative and max keeps topItem at 0.
			topItem = Math.max(0, Math.min(pressTopItem + rows, items.length
					- visibleRows()));
		}
	}

	public void pointerReleased(int x, int y) {
		// The entry under the tap: with topItem 2, y = 2 * rowHeight + 1 gives 2 + 2 - 1 = 3.
		int i = topItem + y / rowHeight - 1;
		// The title bar and everything below the last visible row, including the soft-key bar,
		// open nothing.
		if (isPressed && !isDragged && y >= rowHeight
				&& i < items.length && i < topItem + visibleRows()) {
			selectedItem = i;
			open();
		}
		isPressed = false;
	}
}
