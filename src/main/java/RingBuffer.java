/**
 * Keeps the last messages added, up to its capacity; the oldest goes first.
 */
public class RingBuffer {
	private Object[] items;
	private int start;
	private int count;

	public RingBuffer(int capacity) {
		items = new Object[capacity];
	}

	public void add(Object item) {
		// Once full, (start + count) % length equals start, so the oldest item is overwritten and
		// start moves on. Capacity 3 with four adds leaves start at 1.
		items[(start + count) % items.length] = item;
		if (count < items.length)
			count++;
		else
			start = (start + 1) % items.length;
	}

	public int size() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The array must hold at least size() items.
	 */
	public Object[] toArray(Object[] array) {
		for (int i = 0; i < count; i++)
			array[i] = items[(start + i) % items.length];
		return array;
	}
}
