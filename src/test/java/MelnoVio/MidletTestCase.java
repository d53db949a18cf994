package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once, headless in MicroEmulator, as its tests' host; MicroEmulator shows each
 * screen a little after it is asked to.
 */
public abstract class MidletTestCase {
	static Displayable firstScreen;

	@BeforeClass
	public static void startMidlet() throws Exception {
		// The MIDlet is static and outlives a test class, so MicroEmulator is started only once
		// per JVM.
		if (ApplicationMidlet.midlet == null) {
			// The system class loader lets the MIDlet's static fields be the same ones the tests
			// read.
			Headless.main(new String[] { "--appclassloader", "system",
					"MelnoVio.ApplicationMidlet" });
			firstScreen = shown(Displayable.class);
		}
	}

	static Displayable shown(Class type) throws InterruptedException {
		// Polls every 10 ms for about 3 seconds, because the display changes screens
		// asynchronously.
		for (int i = 0; i < 300; i++) {
			Displayable current = ApplicationMidlet.display == null ? null
					: ApplicationMidlet.display.getCurrent();
			if (type.isInstance(current)) {
				return current;
			}
			Thread.sleep(10);
		}
		throw new AssertionError(type.getName() + " not shown");
	}

	/** The SMS canvas on its list screen, painted, with its first entry selected. */
	static SMSListCanvas smsList() throws InterruptedException {
		ApplicationMidlet.midlet.callSmsStoreCanvas();
		SMSListCanvas canvas = (SMSListCanvas) shown(SMSListCanvas.class);
		// Forces the list screen and the first entry, whatever the previous test left.
		canvas.screen = SMSListCanvasTest.LIST;
		canvas.customList.selectedItem = 0;
		canvas.customList.topItem = 0;
		canvas.popupMenu.selectedItem = 0;
		paint(canvas);
		return canvas;
	}

	static void paint(SMSListCanvas canvas) {
		// Painting into an off-screen image runs the layout at once, without waiting for the
		// display.
		canvas.paint(Image.createImage(canvas.getWidth(), canvas.getHeight())
				.getGraphics());
	}

	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		// Reaches private fields such as smsText. The name must match the declared field exactly.
		field.setAccessible(true);
		return field.get(owner);
	}

	interface Step {
		void run() throws Exception;
	}

	/** What System.out receives while the step runs and until it shows the expected text. */
	static String printed(String expected, Step step) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush pushes each println into bytes at once.
		System.setOut(new PrintStream(bytes, true));
		try {
			step.run();
			// Output may come from another thread, so wait up to about 2 seconds for the expected
			// text.
			for (int i = 0; i < 200 && bytes.toString().indexOf(expected) < 0; i++) {
				Thread.sleep(10);
			}
		} finally {
			// Restored even when the step throws, so later tests print normally.
			System.setOut(out);
		}
		return bytes.toString();
	}
}
