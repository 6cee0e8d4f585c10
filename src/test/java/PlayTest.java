/*
 * Plays on one MicroEmulator MIDlet shared by the class: each test deals a new game through the
 * main menu, lays chosen cards straight into piles, and checks key presses on the canvas against
 * pile contents, the cursor's place read as column * 10 + row, and painted pixel colours.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each move on the table, driven through the canvas's keyPressed after a deal. */
public class PlayTest {
	private static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT, FIRE = Canvas.FIRE;
	private static final String S = Assets.spadeSuit, H = Assets.heartSuit, D = Assets.diamondSuit, C = Assets.clubSuit;
	private static Phone phone;
	private SolitaireCanvas table;
	private Vector stock, waste, foundation, column1, column2, column3, column4;

	@BeforeClass
	public static void start() {
		phone = new Phone();
	}

	@Before
	public void deal() throws Exception {
		table = phone.newGame();
		stock = table.piles[0].getCards();
		waste = table.piles[1].getCards();
		foundation = table.piles[4].getCards();
		column1 = table.piles[6].getCards();
		column2 = table.piles[7].getCards();
		column3 = table.piles[8].getCards();
		column4 = table.piles[9].getCards();
	}

	private void press(int... gameActions) {
		Phone.press(table, gameActions);
	}

	private static Card up(String suit, String rank) {
		return Phone.card(suit, rank, true);
	}

	private static Card down(String suit, String rank) {
		return Phone.card(suit, rank, false);
	}

	private void lay(int pile, Card... cards) {
		Phone.lay(table.piles[pile], cards);
	}

	@Test
	public void cursorMovesOverTheGridAndUpDownSizeTheRun() {
		// From the stock at 11, RIGHT reaches 21 and then 41, passing the third column of row 1
		// both ways; UP from 32 also lands on 21.
		press(RIGHT);
		assertEquals(21, Phone.cursor(table));
		press(RIGHT);
		assertEquals(41, Phone.cursor(table));
		press(LEFT);
		assertEquals(21, Phone.cursor(table));
		press(LEFT, LEFT, DOWN, RIGHT, RIGHT);
		assertEquals(32, Phone.cursor(table));
		press(UP);
		assertEquals(21, Phone.cursor(table));

		lay(12, down(S, "K"), up(H, "9"), up(S, "8"), up(H, "7"));
		// On a column, UP first lengthens the run, to the 8 and 7 here, and DOWN shortens it back
		// to the top card, which takeMovable returns as a Card.
		press(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, DOWN, UP);
		assertEquals(72, Phone.cursor(table));
		assertEquals(2, ((Vector) table.piles[12].takeMovable()).size());
		press(UP, UP);
		assertEquals(71, Phone.cursor(table));
		press(DOWN, DOWN);
		assertEquals(2, ((Vector) table.piles[12].takeMovable()).size());
		press(DOWN, DOWN);
		assertEquals(72, Phone.cursor(table));
		assertTrue(table.piles[12].takeMovable() instanceof Card);
	}

	@Test
	public void stockTurnsUpOntoTheWasteAndPassesBackOncePerGame() throws Exception {
		Card a = down(S, "5"), b = down(H, "9");
		lay(0, a, b);
		// The two FIREs turn a and then b onto the waste, b on top; FIRE on the empty stock then
		// moves the waste back, so a comes up first again.
		press(FIRE, FIRE);
		assertTrue(stock.isEmpty());
		assertEquals(a, waste.elementAt(0));
		assertEquals(b, waste.elementAt(1));
		assertTrue(b.isFaceUp());
		press(FIRE);
		assertTrue(waste.isEmpty());
		press(FIRE);
		assertEquals(a, waste.lastElement());
		press(FIRE, FIRE);
		assertEquals(2, waste.size());
		assertTrue(stock.isEmpty());

		// After a fresh deal, a lone waste card still goes back to the stock.
		deal();
		lay(0);
		lay(1, a);
		press(FIRE);
		assertEquals(a, stock.lastElement());
	}

	@Test
	public void counterSetsHowManyPassesBack() {
		// Counter is static, so the finally restores 2 for later tests; with 3, the single card
		// goes back twice across the first four presses, and the sixth press passes nothing back.
		Counter.setCount(3);
		try {
			lay(0, down(S, "5"));
			press(FIRE, FIRE, FIRE, FIRE);
			assertEquals(1, stock.size());
			press(FIRE, FIRE);
			assertTrue(stock.isEmpty());
		} finally {
			Counter.setCount(2);
		}
	}

	@Test
	public void fireTurnsUpAFaceDownColumnTopWithoutPickingIt() {
		// Column 1 keeps its one card after FIRE on column 2, so the first FIRE turned the card
		// without holding it.
		press(DOWN, FIRE);
		assertTrue(((Card) column1.lastElement()).isFaceUp());
		press(RIGHT, FIRE);
		assertEquals(1, column1.size());
		assertTrue(((Card) column2.lastElement()).isFaceUp());
	}

	@Test
	public void cardsAndRunsGoOneRankBelowInTheOtherColourAndOnlyKingsOntoEmptyColumns() {
		lay(1, up(S, "9"));
		lay(6, down(C, "2"), up(H, "10"));
		lay(7, down(C, "3"), up(H, "8"), up(S, "7"));
		lay(8);
		lay(9, down(C, "4"), up(D, "K"));
		// The 9 of spades goes onto the 10 of hearts, then the 8 and 7 follow as a run, leaving
		// column 2's face-down 3 still face down.
		press(RIGHT, FIRE, LEFT, DOWN, FIRE);
		assertTrue(waste.isEmpty());
		assertEquals(3, column1.size());
		press(RIGHT, UP, FIRE, LEFT, FIRE);
		assertEquals(5, column1.size());
		assertEquals(1, column2.size());
		assertFalse(((Card) column2.lastElement()).isFaceUp());
		// A non-king is refused on the empty column 3, which the king of diamonds from column 4
		// then fills.
		press(FIRE, RIGHT, RIGHT, FIRE);
		assertEquals(5, column1.size());
		assertTrue(column3.isEmpty());
		press(RIGHT, FIRE, LEFT, FIRE);
		assertEquals(1, column3.size());
		assertEquals(1, column4.size());
	}

	@Test
	public void refusedDropsLeaveBothPilesAsTheyWere() {
		lay(1, up(D, "7"));
		lay(6, down(C, "2"), up(D, "8"));
		lay(7, down(C, "3"), up(H, "8"), up(S, "7"));
		lay(8, up(C, "9"), down(C, "5"));
		// Tries a run led by the 8 of hearts, the red 7 onto the red 8, and a drop onto column 3's
		// face-down top; the piles must match this snapshot afterwards.
		Vector before = snapshot();
		// a run whose first card does not fit, though its second would
		press(DOWN, RIGHT, UP, FIRE, LEFT, FIRE);
		// the same colour, and onto a face-down top
		press(UP, RIGHT, FIRE, LEFT, DOWN, FIRE, UP, RIGHT, FIRE, DOWN, RIGHT, FIRE);
		assertEquals(before, snapshot());
	}

	/**
	 * Vector.clone copies each list, so later moves leave the saved lists as they were while the
	 * same cards stay in them.
	 */
	private Vector snapshot() {
		Vector all = new Vector();
		for (int i = 0; i < table.piles.length; i++)
			all.addElement(table.piles[i].getCards().clone());
		return all;
	}

	@Test
	public void foundationsBuildUpBySuitFromTheAceAndGiveCardsBack() {
		lay(1, up(H, "A"));
		lay(6, down(C, "2"), up(H, "2"));
		lay(7, down(C, "3"), up(C, "3"));
		// The ace and then the 2 of hearts build a foundation; the 2 then goes back onto the black
		// 3 in column 2.
		press(RIGHT, FIRE, RIGHT, FIRE);
		assertEquals(1, foundation.size());
		press(LEFT, LEFT, DOWN, FIRE, UP, RIGHT, RIGHT, FIRE);
		assertEquals(2, foundation.size());
		assertEquals(1, column1.size());
		press(FIRE, DOWN, LEFT, LEFT, FIRE);
		assertEquals(1, foundation.size());
		assertEquals(3, column2.size());
	}

	@Test
	public void foundationsRefuseOtherCardsAndRuns() {
		Pile pile = table.piles[4];
		// An empty foundation refuses a 2; after the ace, it refuses another suit, a skipped rank
		// and a run whose first card would fit.
		assertFalse(pile.addCards(up(H, "2")));
		assertTrue(pile.addCards(up(H, "A")));
		assertFalse(pile.addCards(up(S, "2")));
		assertFalse(pile.addCards(up(H, "3")));
		Vector run = new Vector();
		run.addElement(up(H, "2"));
		run.addElement(up(S, "A"));
		assertFalse(pile.addCards(run));
		assertEquals(1, foundation.size());
	}

	@Test
	public void paintingShowsCursorLiftedCardHatchCircleAndRankColours() {
		Layout layout = table.layout;
		int x = layout.xOf(1), y = layout.yOf(1), w = layout.cardWidth, h = layout.cardHeight;
		Image screen = Phone.paint(table);
		// Cursor yellow shows just right of the stock; the black point near the full stock's top
		// changes once the stock is empty.
		assertEquals(0xE1DC18, Phone.pixel(screen, x + w + 1, y + 1));
		assertEquals(0, Phone.pixel(screen, x + w / 2, y + 4));

		lay(0);
		lay(1, up(H, "K"));
		screen = Phone.paint(table);
		assertNotEquals(0, Phone.pixel(screen, x + w / 2, y + 4));
		assertTrue(colours(screen, x + 1, y + 1, w - 1, h - 1).contains("000000"));
		int wasteX = layout.xOf(2);
		assertTrue(colours(screen, wasteX, y, w, h / 2).contains("ff0000"));

		lay(1, up(S, "K"));
		press(RIGHT, FIRE);
		screen = Phone.paint(table);
		// Lifting the king of spades adds a different yellow below the waste's right corner, and
		// with no heart left, no red shows.
		assertEquals(0xE1E100, Phone.pixel(screen, wasteX + w + 1, y + h + 1));
		assertFalse(colours(screen, wasteX, y, w + 4, h + 4).contains("ff0000"));
	}

	/**
	 * Each pixel gives six hex digits: 0x1000000 | 0xFF0000 is "1ff0000", and dropping the first
	 * character leaves "ff0000", or "000000" for black.
	 */
	private static String colours(Image screen, int x, int y, int w, int h) {
		StringBuffer found = new StringBuffer();
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				found.append(Integer.toHexString(0x1000000 | Phone.pixel(screen, i, j)).substring(1)).append(' ');
		return found.toString();
	}
}
