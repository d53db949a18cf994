/*
 * Tests the send form reached from the preview's options popup. A valid number is sent as an SMS
 * on port 10021, and what the SMS connection prints shows the result. An invalid number raises an
 * error alert, and a failed send is reported in the status alert.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SMSSendTest extends MidletTestCase {
	final SMSSend send = ApplicationMidlet.midlet.smsSend;

	/** The send form for the first text, through the options popup's Send. */
	static Form sendForm(SMSListCanvas canvas) throws Exception {
		// From entry 0: fire opens the preview, -6 opens the popup, -2 selects Send and fire shows
		// the form.
		canvas.keyPressed(-5);
		canvas.keyPressed(-6);
		canvas.keyPressed(-2);
		canvas.keyPressed(-5);
		return (Form) shown(Form.class);
	}

	@Test
	public void aValidNumberGetsTheTextAsAnSmsOnPort10021() throws Exception {
		SMSListCanvas canvas = smsList();
		Form form = sendForm(canvas);
		send.destinationAddressBox.setString("+441234");
		String out = printed("SMS to", () -> send.commandAction(send.sendCommand, form));
		assertTrue(out, out.contains("SMS to sms://+441234:10021: "
				+ SMSListCanvas.IMyListFull.elementAt(0)));
		Alert status = (Alert) shown(Alert.class);
		assertEquals("Sending message to +441234...", status.getString());
		send.commandAction(Alert.DISMISS_COMMAND, status);
		shown(SMSListCanvas.class);
		assertEquals(SMSListCanvasTest.PREVIEW, canvas.screen);
	}

	@Test
	public void anInvalidNumberShowsTheErrorAndBackReturnsToThePreview() throws Exception {
		SMSListCanvas canvas = smsList();
		Form form = sendForm(canvas);
		// The empty number and the one with a hyphen are both rejected.
		String[] numbers = { "", "123-45" };
		for (int i = 0; i < numbers.length; i++) {
			// The form is shown again on each pass because the error alert replaced it.
			ApplicationMidlet.display.setCurrent(form);
			shown(Form.class);
			send.destinationAddressBox.setString(numbers[i]);
			send.commandAction(send.sendCommand, form);
			assertEquals("Invalid phone number", ((Alert) shown(Alert.class)).getString());
		}
		send.commandAction(send.backCommand, form);
		shown(SMSListCanvas.class);
		assertEquals(SMSListCanvasTest.PREVIEW, canvas.screen);
	}

	@Test
	public void aFailedSendIsReportedInTheStatusAlert() throws Exception {
		Alert status = new Alert("SMS");
		new SMSSender(ApplicationMidlet.midlet, "10021", ApplicationMidlet.display,
				status).promptAndSend("nosuch://1", "text");
		for (int i = 0; i < 200 && status.getString() == null; i++) {
			Thread.sleep(10);
		}
		assertTrue(status.getString().startsWith("Sending failed"));
		smsList();
	}
}
