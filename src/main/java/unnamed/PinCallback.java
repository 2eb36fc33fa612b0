/*
 * Receives the outcome of a pin check, with one method for a correct pin and one for a wrong one.
 */
package unnamed;

public interface PinCallback {
	public void onPinCorrect();
	public void onPinWrong();
}
