/*
 * Drives the SMS canvas through its keys, taps, drags, size changes and editor commands. It checks
 * which screen is shown and which entry or text results. Each test starts from smsList(), so the
 * shared static entry lists and the canvas state are reset to the list's first entry.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class SMSListCanvasTest extends MidletTestCase {
	/**
	 * These mirror the canvas's screen values for its list and its preview.
	 */
	static final int LIST = 1;
	static final int PREVIEW = 2;

	/**
	 * The 13 entries come from braced texts; "Happy birthday! Wishin" is the first 22 characters,
	 * and a shorter text such as "Good morning :)" is kept whole.
	 */
	@Test
	public void eachBracedTextIsAnEntryLabelledWithItsFirst22Characters() throws Exception {
		SMSListCanvas canvas = smsList();
		assertEquals(13, SMSListCanvas.items.length);
		assertEquals("Happy birthday! Wishin", SMSListCanvas.items[0]);
		assertEquals("Good morning :)", SMSListCanvas.items[1]);
		assertEquals("Happy birthday! Wishing you a wonderful year ahead.",
				SMSListCanvas.IMyListFull.elementAt(0));

		// The shared vectors are swapped out and then restored in finally, so the test parse
		// leaves the real entries in place for later tests.
		Vector full = SMSListCanvas.IMyListFull;
		Vector labels = canvas.iMyList;
		SMSListCanvas.IMyListFull = new Vector();
		canvas.iMyList = new Vector();
		try {
			// Only text inside a closed pair of braces becomes an entry; the text outside and the
			// unclosed "{never closed" add nothing.
			canvas.listtext("outside { one } between {never closed");
			assertEquals(1, SMSListCanvas.IMyListFull.size());
			assertEquals("one", SMSListCanvas.IMyListFull.elementAt(0));
			assertEquals("one", canvas.iMyList.elementAt(0));
		} finally {
			SMSListCanvas.IMyListFull = full;
			canvas.iMyList = labels;
		}
	}

	@Test
	public void keysMoveTheSelectionScrollTheListAndFireOpensThePreview() throws Exception {
		SMSListCanvas canvas = smsList();
		// Twenty presses on 13 entries stop at the last index, 12; the list scrolls because not
		// every entry fits.
		for (int i = 0; i < 20; i++) {
			canvas.keyPressed(-2);
		}
		assertEquals(12, canvas.customList.selectedItem);
		assertTrue(canvas.customList.topItem > 0);
		// Moves up to entry 11; fire then opens the preview with its full text.
		canvas.keyPressed(-1);
		canvas.keyPressed(-5);
		assertEquals(PREVIEW, canvas.screen);
		assertEquals(SMSListCanvas.IMyListFull.elementAt(11), field(canvas, "smsText"));
		canvas.keyPressed(-7);
		assertEquals(LIST, canvas.screen);
	}

	@Test
	public void aTapOpensTheEntryUnderItAndADragOnlyScrolls() throws Exception {
		SMSListCanvas canvas = smsList();
		int row = canvas.customList.rowHeight;
		// A press at 5 rows and a drag to 3 rows give (5r − 3r) / r = 2 rows of scrolling, so
		// topItem becomes 2; the release after a drag opens nothing.
		canvas.pointerPressed(10, 5 * row);
		canvas.pointerDragged(10, 3 * row);
		canvas.pointerReleased(10, 3 * row);
		assertEquals(2, canvas.customList.topItem);
		assertEquals(LIST, canvas.screen);

		// With topItem 2, a tap at y = 2r + 1 picks 2 + (2r + 1) / r − 1 = 3, so entry 3 opens.
		canvas.pointerPressed(10, 2 * row + 1);
		canvas.pointerReleased(10, 2 * row + 1);
		assertEquals(PREVIEW, canvas.screen);
		assertEquals(SMSListCanvas.IMyListFull.elementAt(3), field(canvas, "smsText"));

		// a tap on the box, below the part that opens the editor, leaves the hidden list alone
		int y = canvas.getHeight() / 2 + ((Image) field(canvas, "messageBox")).getHeight() / 2 - 10;
		canvas.pointerPressed(1, y);
		canvas.pointerReleased(1, y);
		assertEquals(SMSListCanvas.IMyListFull.elementAt(3), field(canvas, "smsText"));

		// the back button leads to the list, then to the main canvas
		canvas.pointerPressed(canvas.getWidth() - 1, canvas.getHeight() - 1);
		assertEquals(LIST, canvas.screen);
		canvas.pointerPressed(canvas.getWidth() - 1, canvas.getHeight() - 1);
		shown(MainCanvas.class);
	}

	@Test
	public void longTextScrollsBeforeTheBottomBannerIsSelected() throws Exception {
		SMSListCanvas canvas = smsList();
		// Four presses select entry 4 and fire previews it. In the preview each -2 moves the text
		// up 5 px, and the bottom banner is selected only after the text has scrolled; the loop
		// allows up to 200 steps.
		for (int i = 0; i < 4; i++) {
			canvas.keyPressed(-2);
		}
		canvas.keyPressed(-5);
		paint(canvas);
		int top = ((Integer) field(canvas, "msgYcord")).intValue();
		canvas.keyPressed(-2);
		assertEquals(top - 5, ((Integer) field(canvas, "msgYcord")).intValue());
		assertFalse(canvas.isBottamSelected);
		for (int i = 0; i < 200 && !canvas.isBottamSelected; i++) {
			paint(canvas);
			canvas.keyPressed(-2);
		}
		assertTrue(canvas.isBottamSelected);
	}

	@Test
	public void optionsEditOkReplacesThePreviewedTextAndBackKeepsIt() throws Exception {
		// -6 opens the options popup. -2 and -1 move within it, which shows the keys reach the
		// popup, and fire on item 0 opens a TextBox with the previewed text. Back discards the
		// edit, and Ok takes it.
		SMSListCanvas canvas = smsList();
		canvas.keyPressed(-5);
		String text = (String) SMSListCanvas.IMyListFull.elementAt(0);
		canvas.keyPressed(-6);
		canvas.keyPressed(-2);
		assertEquals(1, canvas.popupMenu.selectedItem);
		canvas.keyPressed(-1);
		canvas.keyPressed(-5);
		TextBox box = (TextBox) shown(TextBox.class);
		assertEquals(text, box.getString());
		box.setString("changed");
		canvas.commandAction((Command) field(canvas, "cmdBack"), box);
		shown(SMSListCanvas.class);
		assertEquals(text, field(canvas, "smsText"));

		// a tap inside the box opens the editor too
		canvas.pointerPressed(canvas.getWidth() / 2, canvas.getHeight() / 2);
		box = (TextBox) shown(TextBox.class);
		box.setString("changed");
		canvas.commandAction((Command) field(canvas, "cmdOk"), box);
		shown(SMSListCanvas.class);
		assertEquals("changed", field(canvas, "smsText"));
	}

	@Test
	public void anotherScreenSizeIgnoresKeysUntilTheSizeComesBack() throws Exception {
		// The canvas size recorded at start-up is kept in Constants. With the sides swapped, fire
		// is ignored and the list stays; once the size is back, fire opens the preview.
		SMSListCanvas canvas = smsList();
		int width = Constants.CANVAS_WIDTH;
		int height = Constants.CANVAS_HEIGHT;
		canvas.sizeChanged(width, height);
		canvas.sizeChanged(height, width);
		canvas.keyPressed(-5);
		assertEquals(LIST, canvas.screen);
		canvas.sizeChanged(width, height);
		canvas.keyPressed(-5);
		assertEquals(PREVIEW, canvas.screen);
	}

	@Test
	public void textRowsBreakAtSpacesWithinTheWidth() {
		// A width of "ab ab" holds two words per row, so five words give rows of 2, 2 and 1.
		// "overlongword" is wider than "a b" and stands alone.
		Font font = Font.getDefaultFont();
		assertArrayEquals(new String[] { "ab ab", "ab ab", "ab" },
				Constants.getTextRows("ab ab ab ab ab", font, font.stringWidth("ab ab")));
		assertArrayEquals(new String[] { "a", "overlongword", "b" },
				Constants.getTextRows("a overlongword b", font, font.stringWidth("a b")));
	}
}
