/*
 * Paints the static splash screen shown while the game loads. It fills the canvas white and
 * centres three lines of black text near the top. Below them are three touching black circles
 * fifteen pixels wide, each with a small white dot. Two shapes built from rows of dots sit at the
 * quarter and three-quarter widths.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class SplashCanvas extends Canvas{
	
	public void paint(Graphics g){                		
		int width=super.getWidth();
		int height=super.getHeight();
		g.setColor(255,255,255);
		g.fillRect(0,0,width,height);
		g.setColor(0,0,0);
		g.drawString("Welcome to ", width/2, 2, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Solitaries Game", width/2, 14, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Cochabamba-Bolivia", width/2, 26, Graphics.HCENTER | Graphics.TOP);
		// Left edges step by 15, each circle's width, so the three circles sit edge to edge.
		g.fillArc(width/2-23, 42, 15, 15, 0, 360);
		g.fillArc(width/2-8, 42, 15, 15, 0, 360);
		g.fillArc(width/2+7, 42, 15, 15, 0, 360);
		g.setColor(255,255,255);                		
		// Each white dot is offset two pixels right and down inside its circle.
		g.fillArc(width/2-21, 44, 5, 5, 0, 360);
		g.fillArc(width/2-6, 44, 5, 5, 0, 360);
		g.fillArc(width/2+9, 44, 5, 5, 0, 360);
		                		
		g.setColor(0,0,0);                		                		
		// Rows are three pixels apart, from y 47 to 65, centred at a quarter of the width.
		g.drawString(".", width/4, 47, Graphics.HCENTER | Graphics.TOP);
		g.drawString("...", width/4, 50, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".....", width/4, 53, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".........", width/4, 56, Graphics.HCENTER | Graphics.TOP);
		g.drawString("... ...", width/4, 59, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".", width/4, 62, Graphics.HCENTER | Graphics.TOP);
		g.drawString("...", width/4, 65, Graphics.HCENTER | Graphics.TOP);
		
		// The right-hand shape uses red rows centred at three quarters of the width.
		g.setColor(255,0,0);
				
		g.drawString(".", (width*3)/4, 47, Graphics.HCENTER | Graphics.TOP);
		g.drawString("...", (width*3)/4, 50, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".......", (width*3)/4, 53, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".........", (width*3)/4, 56, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".....", (width*3)/4, 59, Graphics.HCENTER | Graphics.TOP);
		g.drawString("...", (width*3)/4, 62, Graphics.HCENTER | Graphics.TOP);
		g.drawString(".", (width*3)/4, 65, Graphics.HCENTER | Graphics.TOP);
		
		g.setColor(0,0,0);                		                		
	}
	
}
