/*
 * Implicit list menu that remembers the screen shown before it; picking the first item restores
 * that screen, and picking the second forwards the command to the listener.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MenuScreen extends List implements CommandListener {
    private Display display;
    private Displayable previous;
    private MenuActionListener listener;

    public MenuScreen(Display display, MenuActionListener listener) {
        super("Menu", List.IMPLICIT);
        this.display = display;
        this.listener = listener;

        append("Volver al juego", null);
        append("Salir", null);

        setCommandListener(this);
    }

    public void show() {
        if (display != null) {
            // Captured before switching so the first item can return here.
            previous = display.getCurrent();
            display.setCurrent(this);
        }
    }

    public void commandAction(Command c, Displayable d) {
        // The selected index picks the action; the command itself is only passed along on exit.
        switch (getSelectedIndex()) {
            case 0: // Volver al juego
                display.setCurrent(previous);
                break;
            case 1: // Salir
                listener.commandAction(c, d);
                break;
        }
    }
}
