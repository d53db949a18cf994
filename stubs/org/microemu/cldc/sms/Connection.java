// Stand-in for the phone's SMS service: MicroEmulator opens "sms://" through this class, and each
// text message sent on the connection is printed (address and text) instead of going out.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
	private String address;

	public javax.microedition.io.Connection open(String name) {
		Connection connection = new Connection();
		connection.address = name;
		return connection;
	}

	public Message newMessage(String type) {
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("unsupported message type " + type);
		}
		return new Text();
	}

	public void send(Message message) throws IOException {
		if (address == null) {
			throw new IOException("connection closed");
		}
		System.out.println("SMS to " + address + ": " + ((Text) message).text);
	}

	public void close() {
		address = null;
	}

	static class Text implements TextMessage {
		String text;

		public void setPayloadText(String data) {
			text = data;
		}
	}
}
