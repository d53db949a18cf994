/*
 * Builds the form where a recipient number is entered for a prepared message, validates it and
 * hands the number and text to SMSSender. SMSSendInit stores the display and the text, then calls
 * shownumberbox. That method creates the form, the alerts and the sender, places the SMSListCanvas
 * banners around the number field and asks the midlet to show it. Form and alert commands arrive
 * at the Displayable commandAction; banner taps arrive at the Item variant, which opens the
 * matching banner URL.
 */
package MelnoVio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;

public class SMSSend implements CommandListener, ItemCommandListener {

	ApplicationMidlet mmd;
	Command BackCommandmsg = new Command("Back", Command.BACK, 2);
	Command sendCommand = new Command("Send", Command.OK, 1);
	Command okCommand = new Command("Add Recipient", Command.OK, 1);
	Command backCommand = new Command("Back", Command.BACK, 2);
	 /**
	  * The two "Click" commands are told apart by identity, not by label.
	  */
	 Command ADVCommand = new Command("Click",Command.BACK, 2);
	 Command ADVCommand_1 = new Command("Click",Command.BACK, 2);
	
	
	Display display;
	String smsPort;
	TextField destinationAddressBox;
	Form mainForm;

	Alert errorMessageAlert;
	Alert sendingMessageAlert;
	SMSSender sender;
	Form messageBox;
	StringBuffer iMesgBuf;
	String iMessageText;
	Displayable resumeScreen = null;
	ImageItem topAdd;
	ImageItem bottomAdd;

	public SMSSend(ApplicationMidlet md) {
		mmd = md;
		
		 // Empty items until shownumberbox replaces them with loaded banners.
		 topAdd = new ImageItem("", null, ImageItem.LAYOUT_RIGHT,""); 
		 bottomAdd = new ImageItem("", null, ImageItem.LAYOUT_RIGHT,"");
		
	}

	public void SMSSendInit(Display display, String imsg) {

		this.display = display;

		smsPort = "10021";
		iMesgBuf = new StringBuffer();
		iMesgBuf.append(imsg);
		iMessageText = iMesgBuf.toString();

		shownumberbox();

	}

	public void commandAction(Command c, Displayable s) {
		System.out.println("commandAction  " + c.getLabel());
		try {
			// Dismissing the status alert, the only alert given this listener, returns to the
			// store canvas like Back.
			if (c == backCommand || c == Alert.DISMISS_COMMAND) {
				
				ApplicationMidlet.midlet.callSmsStoreCanvas();
			} else if (c == okCommand) {
				shownumberbox();
			} else if (c == sendCommand) {
				promptAndSend();
			} else if (c == BackCommandmsg) {

				ApplicationMidlet.midlet.callSmsStoreCanvas();
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	private void promptAndSend() {

		String address = destinationAddressBox.getString();

		// check the validity of the content
		if (!isValidPhoneNumber(address)) {
			// Input field is not valid, do not connect
			errorMessageAlert.setString("Invalid phone number");
			ApplicationMidlet.display.setCurrent(errorMessageAlert);
			return;
		}

		// set the text of the status alert
		String statusMessage = "Sending message to " + address + "...";
		sendingMessageAlert.setString(statusMessage);

		sender.promptAndSend("sms://" + address, iMessageText);

	}

	/**
	 * Accepts an optional leading '+' followed by digits only: "+4412" passes, while "12-34" and
	 * "" fail.
	 */
	private static boolean isValidPhoneNumber(String number) {

		char chars[] = number.toCharArray();
		if (chars.length == 0) {
			return false;
		}
		int startPos = 0;
		if (chars[0] == '+') {
			startPos = 1;
		}
		for (int i = startPos; i < chars.length; i++) {
			if (!Character.isDigit(chars[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Every call builds a fresh form, alerts and sender, so each call replaces whatever the
	 * previous one built.
	 */
	public void shownumberbox() {

		mainForm = new Form(ConfigValue.AppNAme);
		destinationAddressBox = new TextField("Destination Address", null,
				100, TextField.PHONENUMBER);

		mainForm.addCommand(sendCommand);
		mainForm.addCommand(backCommand);

		mainForm.setCommandListener(this);

		// Prepare alert to display error messages
		errorMessageAlert = new Alert("SMS", null, null, AlertType.ERROR);
		errorMessageAlert.setTimeout(5000);

		// Prepare alert to display status messages
		sendingMessageAlert = new Alert("SMS", null, null, AlertType.INFO);
		sendingMessageAlert.setTimeout(5000);
		sendingMessageAlert.setCommandListener(this);

		// create the "sender"
		sender = new SMSSender(mmd, smsPort, display, sendingMessageAlert);
		
		// The bottom banner goes above the number field and the top banner after it.
		if(SMSListCanvas.bottomAdd != null){
			bottomAdd = new ImageItem("", SMSListCanvas.bottomAdd, ImageItem.LAYOUT_LEFT,""); 
			bottomAdd.setDefaultCommand(ADVCommand_1);
			bottomAdd.setItemCommandListener(this);
			mainForm.append(bottomAdd);
		}
		
		mainForm.append(destinationAddressBox);
		
		if(SMSListCanvas.topAdd != null){
			topAdd = new ImageItem("", SMSListCanvas.topAdd, ImageItem.LAYOUT_LEFT,"");
			topAdd.setDefaultCommand(ADVCommand);
			topAdd.setItemCommandListener(this);
			mainForm.append(topAdd); 
		}
		
		

		// Display the initial screen
		resumeScreen = mainForm;
		mmd.ShowNumberbox();

	}
	
	
	/**
	 * Opens the URL belonging to whichever banner's default command fired.
	 */
	public void commandAction(Command command, Item item) {
		System.out.println("item  click oin addd");
		if (command == ADVCommand)
		{
			
			ApplicationMidlet.midlet.iOpenUrl(SMSListCanvas.topAddURL);
		}
		if (command == ADVCommand_1)
		{
			
			ApplicationMidlet.midlet.iOpenUrl(SMSListCanvas.bottomAddURL);
		}
		
	}

}
