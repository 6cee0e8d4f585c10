/*
 * Marker type so menu owners get the exit command through CommandListener.
 */
import javax.microedition.lcdui.CommandListener;

public interface MenuActionListener extends CommandListener {
}
