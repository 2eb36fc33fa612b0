// Stand-in for the angle picker's listener (the app's OnValueChangedListener): told each time
// the picker's value changes.
package unnamed;

public interface OnValueChangedListener {

    void onValueChanged(int oldValue, int newValue);
}
