/*
 * Checks that the MIDlet starts on the main canvas and that the main canvas and the SMS list lead
 * to each other.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationMidletTest extends MidletTestCase {
	@Test
	public void startsOnTheMainCanvas() {
		assertTrue(firstScreen instanceof MainCanvas);
	}

	@Test
	public void theMainCanvasOpensTheSmsListAndBackReturnsToIt() throws Exception {
		ApplicationMidlet.midlet.callMainCanvas();
		MainCanvas main = (MainCanvas) shown(MainCanvas.class);
		// -6 is the left soft key ("SMS"), and on the list -7 (the right soft key) goes back.
		main.keyPressed(-6);
		SMSListCanvas list = (SMSListCanvas) shown(SMSListCanvas.class);
		list.keyPressed(-7);
		main = (MainCanvas) shown(MainCanvas.class);
		// a tap on the "SMS" soft-key label
		main.pointerPressed(1, main.getHeight() - 1);
		shown(SMSListCanvas.class);
	}
}
