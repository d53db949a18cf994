package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Screen size, colours and drawing helpers shared by the canvases.
 */
public class Constants {
	// The full-screen canvas size the application started with.
	public static int CANVAS_WIDTH, CANVAS_HEIGHT;
	// Soft-key bar and its text.
	public static int appThemeColorCode = 0x1d4f91;
	public static int appFontColorCode = 0xffffff;

	public static int getPercentage(int value, int percent) {
		// Integer division truncates: getPercentage(55, 10) is 550 / 100 = 5.
		return value * percent / 100;
	}

	/**
	 * A new image of the given size, each pixel taken from the nearest source pixel.
	 */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourceRgb = new int[sourceWidth * sourceHeight];
		source.getRGB(sourceRgb, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Nearest source pixel: scaling a 100-pixel-wide row to 40 maps x = 10 to source
				// column 10 * 100 / 40 = 25.
				rgb[y * width + x] = sourceRgb[(y * sourceHeight / height)
						* sourceWidth + x * sourceWidth / width];
			}
		}
		// Alpha is processed, so transparent source pixels stay transparent.
		return Image.createRGBImage(rgb, width, height, true);
	}

	/**
	 * Wraps the text at spaces into rows no wider than width pixels; a word wider than that stands
	 * alone on its row.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		// The <= takes the word after the last space too. A trailing space adds an empty word, so
		// the last row ends in a space.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			String joined = row.length() == 0 ? word : row + " " + word;
			if (row.length() > 0 && font.stringWidth(joined) > width) {
				rows.addElement(row);
				row = word;
			} else {
				row = joined;
			}
		}
		// Added even when empty, so empty text gives one empty row, never zero rows.
		rows.addElement(row);
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
