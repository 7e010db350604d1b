/*
 * Checked exception holding a message; vs passes it to onError to describe a failed request.
 */
package unnamed;

public class ga extends Exception {
	public ga(String message) {
		super(message);
	}
}
