/*
 * Listens for pin entry events: a first pin, its confirmation, a plain entered pin, and clearing.
 */
package unnamed;

public interface PinKeyListener {
    void onFirstPinEntered(String pin);
    void onConfirmPinEntered(String pin);
    void onPinEntered(String pin);
    void onPinCleared();
}
