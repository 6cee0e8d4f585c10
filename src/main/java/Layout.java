/**
 * Places the piles on the 1-based grid of the table: a gap before each
 * column and each row.
 */
public class Layout {
	public int cardWidth;
	public int cardHeight;
	private int gap;

	public Layout(int cardWidth, int cardHeight, int gap) {
		this.cardWidth = cardWidth;
		this.cardHeight = cardHeight;
		this.gap = gap;
	}

	public int xOf(int column) {
		// With gap 2 and cardWidth 20, column 1 starts at x 2 and column 2 at 2*2 + 20 = 24.
		return column * gap + (column - 1) * cardWidth;
	}

	public int yOf(int row) {
		return row * gap + (row - 1) * cardHeight;
	}
}
