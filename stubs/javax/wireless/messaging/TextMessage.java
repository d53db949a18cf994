// Stand-in for the Wireless Messaging API (JSR 120): a text message, with the member MelnoVio calls.
package javax.wireless.messaging;

public interface TextMessage extends Message {
	/**
	 * JSR 120 also declares getPayloadText, which this stub lacks.
	 */
	void setPayloadText(String data);
}
