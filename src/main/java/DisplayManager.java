import javax.microedition.lcdui.Display;

/**
 * The one manager of the MIDlet's display.
 */
public class DisplayManager {
	private static DisplayManager instance;
	private Display display;
	private MenuActionListener listener;

	private DisplayManager(Display display) {
		this.display = display;
	}

	/**
	 * Each call replaces the earlier instance. getInstance returns null until the first attach.
	 */
	public static DisplayManager attach(Display display) {
		instance = new DisplayManager(display);
		return instance;
	}

	public static DisplayManager getInstance() {
		return instance;
	}

	public void setListener(MenuActionListener listener) {
		this.listener = listener;
	}

	// shows the current screen again so it is repainted
	public void refresh() {
		display.setCurrent(display.getCurrent());
	}
}
