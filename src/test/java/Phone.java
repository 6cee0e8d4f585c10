import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts the real MIDlet in MicroEmulator's headless mode and uses it as a person would. */
class Phone {
	final Main midlet;

	Phone() {
		Headless.main(new String[] { "--usesystemclassloader", "Main" });
		// This cast works only when Main is loaded by the test's own class loader.
		midlet = (Main) MIDletBridge.getCurrentMIDlet();
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	Displayable current() {
		return display().getCurrent();
	}

	Displayable waitFor(Class screen) throws InterruptedException {
		// Screens switch on another thread, so this polls every 10 ms, up to about five seconds.
		for (int i = 0; i < 500 && !screen.isInstance(current()); i++)
			Thread.sleep(10);
		assertTrue(screen + " is shown, not " + current(), screen.isInstance(current()));
		return current();
	}

	/** Highlights the entry of the list shown and presses FIRE. */
	void choose(String entry) {
		List list = (List) current();
		for (int i = 0; i < list.size(); i++)
			if (list.getString(i).equals(entry))
				list.setSelectedIndex(i, true);
		// any canvas tells the device's key code of a game action
		display().keyPressed(new SplashCanvas().getKeyCode(Canvas.FIRE));
	}

	/** Presses the soft key of the command with this label. */
	void command(String label) {
		DisplayAccess display = display();
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			// Fires every command with this label, and nothing if none has it.
			if (command.getLabel().equals(label))
				display.commandAction(command, display.getCurrent());
		}
	}

	/** From the table or the main menu: to the main menu. */
	void mainMenu() throws InterruptedException {
		// From the table, the in-game menu's "Salir" leads back to the main menu.
		if (current() instanceof SolitaireCanvas) {
			command("MENU");
			waitFor(MenuScreen.class);
			choose("Salir");
		}
		waitFor(MainMenu.class);
	}

	SolitaireCanvas newGame() throws InterruptedException {
		mainMenu();
		choose("Nuevo juego");
		return (SolitaireCanvas) waitFor(SolitaireCanvas.class);
	}

	static void press(SolitaireCanvas table, int[] gameActions) {
		for (int i = 0; i < gameActions.length; i++)
			table.keyPressed(table.getKeyCode(gameActions[i]));
	}

	static Image paint(SolitaireCanvas table) {
		// Paints into an off-screen image of the canvas's size, so pixels can be read without the
		// emulator's screen.
		Image screen = Image.createImage(table.getWidth(), table.getHeight());
		table.paint(screen.getGraphics());
		return screen;
	}

	static int pixel(Image screen, int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so pixels compare as 0xRRGGBB.
		return rgb[0] & 0xFFFFFF;
	}

	/** The grid place painted with the cursor's highlight, as column * 10 + row. */
	static int cursor(SolitaireCanvas table) {
		Image screen = paint(table);
		int found = 0;
		for (int i = 0; i < table.piles.length; i++) {
			Pile pile = table.piles[i];
			// Samples one pixel just right of the card and one below its top edge, where the
			// highlight is painted.
			int x = table.layout.xOf(pile.column) + table.layout.cardWidth + 1;
			// Each highlighted place adds two digits: places 21 and 32 both highlighted give 2132,
			// and none gives 0.
			if (pixel(screen, x, table.layout.yOf(pile.row) + 1) == 0xE1DC18)
				found = found * 100 + pile.column * 10 + pile.row;
		}
		return found;
	}

	static Card card(String suit, String rank, boolean faceUp) {
		Card card = new Card(suit, rank, Assets.spadeImage);
		card.setFaceUp(faceUp);
		return card;
	}

	/** Lays these cards, bottom first, as the whole pile. */
	static void lay(Pile pile, Card[] cards) {
		pile.getCards().removeAllElements();
		for (int i = 0; i < cards.length; i++)
			pile.getCards().addElement(cards[i]);
		// Called because the cards Vector was changed directly, not through the pile's own moves.
		pile.updateTop();
	}
}
