/*
 * Draws an outlined rectangle filled with horizontal black lines four pixels apart.
 */
import javax.microedition.lcdui.Graphics;

public class HatchPainter{
	
	public static void drawHatchedRect(Graphics g,int x,int y,int w,int h){
		g.drawRect(x,y,w,h);
		int step = 4;
		g.setColor(0,0,0);
		for (int ypos = 0; ypos < h; ypos+=step)
			g.drawLine(x,y+ypos,x+w,y+ypos);
	}

}
