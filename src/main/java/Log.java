/*
 * Static logger: each log overload builds a message and funnels into log(String, Throwable), which
 * prints it, stores it in a ring buffer and refreshes the log TextBox while one is open. show
 * remembers the current screen, opens the box, and its return command restores that screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public final class Log implements CommandListener {

	public static final Command returnCommand = new Command("return", Command.SCREEN, 1);
	private static final RingBuffer buffer = new RingBuffer(100);
	private static Displayable previousDisplayable;
	private static Display display;
	private static TextBox logBox;

	public static final void log(String msg, Object o) {
		if (o instanceof Throwable)
			log(msg, (Throwable)o);
		else
			log(msg + o);
	}

	public static final void log(String msg, int i) {
		log(msg + i);
	}

	public static final void log(String msg, boolean b) {
		log(msg + b);
	}

	public static final void log(String msg) {
		log(msg, (Throwable)null);
	}

	public static final void log(String msg, Throwable t) {
		// The plain message goes to standard output, but the stored copy also carries the
		// throwable's text.
		System.out.println(msg);
		if (t != null) {
			msg += ": " + t.toString();
			t.printStackTrace();
		}
		buffer.add(msg);
		if (buffer.size() > 98)
			buffer.setCount(0);
		if (logBox != null)
			updateLogBox();
	}

	public static final void show(Display d) {
		display = d;
		previousDisplayable = d.getCurrent();
		logBox = new TextBox("Log", "", 1000, TextField.ANY);
		logBox.addCommand(returnCommand);
		logBox.setCommandListener(new Log());
		updateLogBox();
		d.setCurrent(logBox);
	}

	private static final void updateLogBox() {
		StringBuffer sb = new StringBuffer();
		// The box keeps only the newest text: with 1200 characters and a limit of 1000, the first
		// 200 are deleted.
		int maxChars = logBox.getMaxSize();
		String[] messages = (String[])buffer.toArray(new String[buffer.size()]);
		for (int i = 0; i < messages.length; i++)
			sb.append(messages[i]).append('\n');
		if (sb.length() >= maxChars)
			sb.delete(0, sb.length() - maxChars);
		logBox.setString(sb.toString());
	}

	public void commandAction(Command cmd, Displayable disp) {
		// Clearing logBox first stops later log calls from writing to a box that is no longer
		// shown.
		logBox = null;
		Display d = display;
		display = null;
		Displayable prev = previousDisplayable;
		previousDisplayable = null;
		d.setCurrent(prev);
	}

}
