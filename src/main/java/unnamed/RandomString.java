package unnamed;

import java.security.SecureRandom;

/**
 * Random strings of a fixed length, made of letters and digits only, so they are safe as file
 * names.
 */
public class RandomString {

    private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private final char[] buffer;

    public RandomString(int length) {
        buffer = new char[length];
    }

    public String generate() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = SYMBOLS.charAt(random.nextInt(SYMBOLS.length()));
        }
        return new String(buffer);
    }
}
