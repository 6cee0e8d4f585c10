/*
 * Drives the in-game menu and the log screen on one MIDlet shared by the class, so state carries
 * between tests: the log test expects its last line to be "START GAME 3", which holds only once
 * three games have been dealt in this MIDlet, and the last test opens the log without dealing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** The in-game menu and the log screen. */
public class ScreensTest {
	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = new Phone();
	}

	@Test
	public void menuReturnsToTheGameAsItWas() throws Exception {
		SolitaireCanvas table = phone.newGame();
		// Turning column 1's top face up gives a changed state that the menu must keep.
		Phone.press(table, new int[] { Canvas.DOWN, Canvas.FIRE });
		Vector column = (Vector) table.piles[6].getCards().clone();
		phone.command("MENU");
		List menu = (List) phone.waitFor(MenuScreen.class);
		assertEquals(2, menu.size());
		assertEquals("Volver al juego", menu.getString(0));
		assertEquals("Salir", menu.getString(1));
		phone.choose("Volver al juego");
		// The same canvas comes back with its cards, and the cursor is still at 12.
		assertSame(table, phone.waitFor(SolitaireCanvas.class));
		assertEquals(column, table.piles[6].getCards());
		assertEquals(12, Phone.cursor(table));
	}

	@Test
	public void menuExitShowsTheMainMenuWhereANewGameIsDealt() throws Exception {
		SolitaireCanvas table = phone.newGame();
		Phone.press(table, new int[] { Canvas.FIRE, Canvas.RIGHT });
		// MENU, then "Salir"
		phone.mainMenu();
		phone.choose("Nuevo juego");
		phone.waitFor(SolitaireCanvas.class);
		// The old reference sees the new deal, so the canvas is reused: a full stock, an empty
		// waste and the cursor back at 11.
		assertEquals(24, table.piles[0].getCards().size());
		assertTrue(table.piles[1].getCards().isEmpty());
		assertEquals(11, Phone.cursor(table));
	}

	@Test
	public void logShowsTheMessagesNewestLastAndReturns() throws Exception {
		phone.newGame();
		phone.mainMenu();
		phone.choose("Log");
		String text = ((TextBox) phone.waitFor(TextBox.class)).getString();
		assertTrue(text.indexOf("START GAME 1") >= 0);
		assertTrue(text.endsWith("START GAME 3\n"));
		phone.command("return");
		phone.waitFor(MainMenu.class);
	}

	@Test
	public void logStartsOverPast98MessagesAndKeepsToItsSize() throws Exception {
		phone.mainMenu();
		phone.choose("Log");
		TextBox box = (TextBox) phone.waitFor(TextBox.class);
		// The open box updates as messages arrive; of 150 numbered messages, the newest is last
		// and #51 is gone, and long lines then fill the box exactly to its maximum size.
		for (int i = 0; i < 150; i++)
			Log.log("#", i);
		String text = box.getString();
		assertTrue(text.endsWith("\n#149\n"));
		assertFalse(text.indexOf("\n#51\n") >= 0);

		String line = "..................................................";
		for (int i = 0; i < 30; i++)
			Log.log(line, i);
		assertEquals(box.getMaxSize(), box.getString().length());
		assertTrue(box.getString().endsWith(line + "29\n"));
		phone.command("return");
		phone.waitFor(MainMenu.class);
	}
}
