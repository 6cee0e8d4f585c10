/*
 * Holds the suit and rank texts that cards are compared by, six blank 8×8 images made once when
 * the class loads and shared by every user, and a per-instance rank array in playing order. The
 * constructor and reset build the same 13-entry table, so reset also puts back the order after any
 * change to it.
 */
import javax.microedition.lcdui.Image;

/**
 * Suit names, rank texts and images of the deck. An instance is the rank
 * table the rules use. The suit, card-back and background art is missing:
 * its images are blank placeholders.
 */
public class Assets {
	public static final String spadeSuit = "SPADES";
	public static final String heartSuit = "HEARTS";
	public static final String diamondSuit = "DIAMONDS";
	public static final String clubSuit = "CLUBS";

	public static final String rankAce = "A";
	public static final String rankTwo = "2";
	public static final String rankThree = "3";
	public static final String rankFour = "4";
	public static final String rankFive = "5";
	public static final String rankSix = "6";
	public static final String rankSeven = "7";
	public static final String rankEight = "8";
	public static final String rankNine = "9";
	public static final String rankTen = "10";
	public static final String rankJack = "J";
	public static final String rankQueen = "Q";
	public static final String rankKing = "K";

	public static final Image spadeImage = Image.createImage(8, 8);
	public static final Image heartImage = Image.createImage(8, 8);
	public static final Image diamondImage = Image.createImage(8, 8);
	public static final Image clubImage = Image.createImage(8, 8);
	public static final Image CARD_BACK = Image.createImage(8, 8);
	public static final Image backgroundImage = Image.createImage(8, 8);

	private String[] ranks;

	public Assets() {
		reset();
	}

	/**
	 * Returns the array itself, so a caller that writes into it changes this instance's table
	 * until the next reset.
	 */
	public String[] getRanks() {
		return ranks;
	}

	public void reset() {
		// Index 0 is the Ace and index 12 the King.
		ranks = new String[] { rankAce, rankTwo, rankThree, rankFour, rankFive, rankSix, rankSeven,
				rankEight, rankNine, rankTen, rankJack, rankQueen, rankKing };
	}
}
