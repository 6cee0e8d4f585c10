/*
 * Main menu as an implicit list whose selection reaches commandAction, which acts on the
 * highlighted index rather than the command, so the cases must follow the append order.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMenu extends List implements CommandListener {
	private Main midlet;
	private SolitaireCanvas engine;

	public MainMenu(Main midlet, SolitaireCanvas engine) {
		super("Solitario", List.IMPLICIT);
		this.midlet = midlet;
		this.engine = engine;

		append("Nuevo juego", null);
		append("Log", null);
		append("Salir", null);

		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		switch (getSelectedIndex()) {
			case 0: // Nuevo juego
				// Deals before showing, so the canvas never appears with the previous game.
				engine.newGame();
				midlet.display.setCurrent(engine);
				break;
			case 1: // Log
				Log.show(midlet.display);
				break;
			case 2: // Salir
				try {
					// A refused destroy is only logged, and the menu stays on screen.
					midlet.destroyApp(true);
				} catch (MIDletStateChangeException e) {
					Log.log("Salir", e);
				}
				break;
		}
	}
}
