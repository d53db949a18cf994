package MelnoVio;

/**
 * Application settings: the SM ads library's ID and on/off path, and the name shown as title.
 */
public class ConfigValue {
	public static final int SmIdint = 1;
	public static final String OnOffPath = "";
	/**
	 * Drawn as the title in the middle of the main canvas.
	 */
	public static final String AppNAme = "MelnoVio";
}
