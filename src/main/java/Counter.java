/**
 * Static life counter; setCount also changes the baseline that resetCount later restores.
 */
public class Counter {
    private static int defaultCount = 2; // Valor predeterminado
    private static int count = defaultCount; // Usar defaultCount como base para inicialización

    public static int getCount() {
        return count;
    }

    public static void setCount(int newCount) {
        defaultCount = newCount;
        count = newCount;
    }

    public static boolean consumeLife() {
        // Compares before decrementing: from 2, the first call returns true, the second false,
        // leaving 0.
        return count-- > 1;
    }

    public static void resetCount() {
        count = defaultCount;
    }
}
