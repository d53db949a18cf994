// Stand-in for the Wireless Messaging API (JSR 120), which no registry here serves: a message.
package javax.wireless.messaging;

/**
 * Empty in this stub, while the JSR 120 Message declares getAddress, setAddress and getTimestamp.
 */
public interface Message {
}
