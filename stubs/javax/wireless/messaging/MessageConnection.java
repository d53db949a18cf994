// Stand-in for the Wireless Messaging API (JSR 120): a connection that sends messages, with the
// members MelnoVio calls.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	/**
	 * JSR 120 also declares receive, setMessageListener, numberOfSegments and a newMessage taking
	 * an address.
	 */
	void send(Message message) throws IOException;
}
