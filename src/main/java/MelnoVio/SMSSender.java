/*
 * Sends one text message on a new thread: promptAndSend stores the address and text in fields,
 * shows the status alert, then starts the thread. That thread's run opens the connection, builds a
 * text message, sends it and closes the connection.
 */
package MelnoVio;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one text message through the Wireless Messaging API on its own thread, while the status
 * alert is shown; a failure is reported in that alert.
 */
public class SMSSender implements Runnable {
	String smsPort;
	Display display;
	Alert sendingMessageAlert;
	String destinationAddress;
	String messageText;

	public SMSSender(ApplicationMidlet midlet, String smsPort,
			Display display, Alert sendingMessageAlert) {
		this.smsPort = smsPort;
		this.display = display;
		this.sendingMessageAlert = sendingMessageAlert;
	}

	public void promptAndSend(String destinationAddress, String messageText) {
		this.destinationAddress = destinationAddress;
		this.messageText = messageText;
		display.setCurrent(sendingMessageAlert);
		new Thread(this).start();
	}

	public void run() {
		MessageConnection smsconn = null;
		try {
			smsconn = (MessageConnection) Connector.open(destinationAddress + ":"
					+ smsPort);
			TextMessage message = (TextMessage) smsconn
					.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(messageText);
			smsconn.send(message);
		} catch (Throwable t) {
			sendingMessageAlert.setString("Sending failed: " + t);
			t.printStackTrace();
		}
		// The connection is closed only if open succeeded; a failing close is only printed.
		if (smsconn != null) {
			try {
				smsconn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
