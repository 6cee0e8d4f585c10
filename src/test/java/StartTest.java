/*
 * Each test builds its own Phone, starting the MIDlet afresh in headless MicroEmulator, and checks
 * the splash timing, a new deal and exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Start, new game and exit, each from a fresh start of the MIDlet. */
public class StartTest {

	@Test
	public void splashStaysThreeSecondsThenMainMenu() throws Exception {
		long start = System.currentTimeMillis();
		Phone phone = new Phone();
		phone.waitFor(SplashCanvas.class);
		phone.waitFor(MainMenu.class);
		// The clock starts before the MIDlet does, so this bounds splash and startup together.
		assertTrue(System.currentTimeMillis() - start >= 3000);
	}

	@Test
	public void newGameDealsAFreshShuffledDeck() throws Exception {
		Phone phone = new Phone();
		SolitaireCanvas table = phone.newGame();
		Phone.lay(table.piles[6], new Card[] { Phone.card(Assets.heartSuit, Assets.rankAce, true) });
		// The ace laid into column 1 must not survive, so the second deal has to rebuild every
		// pile.
		table = phone.newGame();

		Hashtable seen = new Hashtable();
		// Stock 24, then five empty piles, then piles 6 to 12 holding 1 to 7 cards, all face down,
		// with 52 different suit-rank keys.
		int[] expected = { 24, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7 };
		for (int i = 0; i < table.piles.length; i++) {
			assertEquals("pile " + i, expected[i], table.piles[i].getCards().size());
			for (int j = 0; j < expected[i]; j++) {
				Card card = (Card) table.piles[i].getCards().elementAt(j);
				assertFalse(card.isFaceUp());
				seen.put(card.getSuit() + card.getRank(), card);
			}
		}
		assertEquals(52, seen.size());
		assertEquals(11, Phone.cursor(table));
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone phone = new Phone();
		phone.waitFor(MainMenu.class);
		phone.choose("Salir");
		// Polls for up to five seconds for the emulator to drop this MIDlet.
		for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() == phone.midlet; i++)
			Thread.sleep(10);
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
