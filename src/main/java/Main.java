/*
 * Starts the application: startApp shows a splash screen and starts a thread whose run builds the
 * menu screen, game canvas and main menu, then switches to the menu. commandAction returns to that
 * menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Main extends MIDlet  implements Runnable, MenuActionListener{

	public Display display;
	private MainMenu menu;
	private SolitaireCanvas engine;
	
	public Main() {  		
	}

    public void startApp() throws MIDletStateChangeException {    	    	
    	this.display = Display.getDisplay(this);
    	display.setCurrent(new SplashCanvas());
    	    	
    	new Thread(this).start();
    	
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    	notifyDestroyed();
    }
    
    public void run() {
    	// Start time is taken before setup so the splash delay counts setup time.
    	long startTime=System.currentTimeMillis();
    	    	
    	DisplayManager.attach(display).setListener(this);
    	    	
    	MenuScreen menuScreen=new MenuScreen(display,this);
    	this.engine =new SolitaireCanvas(menuScreen);        	
    	System.out.println("Init Thread");
    	this.menu = new MainMenu(this, this.engine);            	                       	
    	long endTime=System.currentTimeMillis();
    	// keep the splash screen up for at least three seconds
    	if (endTime-startTime<3000){
    		try{
    			// If setup took 1200 ms, this sleeps 1800 ms more.
    			Thread.sleep(3000-(endTime-startTime)); // 1000 = 1 sec
    		}catch (Exception e) {
			}        		
    	}
    	this.display.setCurrent(menu);
    }

	public void commandAction(Command command, Displayable displayable) {
		// Every command, whatever its source, returns to the main menu built in run.
		this.display.setCurrent(this.menu);
	}
	
}
