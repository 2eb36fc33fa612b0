package unnamed;

public interface PinKeyListener {
    void onKeyAdded(String toString);
    void onKeyRemoved(String toString);
    void onPinEntered(String toString);
    void onPinCleared();
}
