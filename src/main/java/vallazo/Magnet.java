/*
 * Holds a private charge field starting at zero and nothing else.
 */
package vallazo;

public class Magnet {
	@SuppressWarnings("unused")
	private double charge = 0;
}
