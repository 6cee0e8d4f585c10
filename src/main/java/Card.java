/*
 * Holds one playing card's suit, rank, image and face-up flag, and picks its drawing colour from
 * the suit: red for hearts and diamonds, black otherwise; applyColor later pushes that colour into
 * a Graphics context.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Card {
	private String rank, suit;
	private Image image;
	private boolean faceUp;
	private int red, green, blue;

	public Card(String suit, String rank, Image image) {
		this.image = image;
		this.rank = rank;
		this.suit = suit;
		// Every card starts face down until setFaceUp is called.
		this.faceUp = false;
		if (this.suit.equals(Assets.heartSuit) || this.suit.equals(Assets.diamondSuit)) {
			setColor(255, 0, 0);
		} else {
			setColor(0,0,0);
		}
	}
	public void setColor(int r, int g, int b){
		red = r;
		green = g;
		blue = b;
	}
	
	public void applyColor(Graphics gc){
		gc.setColor(red, green, blue);	
	}
	
	public Image getImage(){
		return image;
	}
	
	public String getRank(){
		return rank;
	}
	public String getSuit(){
		return suit;
	}

	public boolean isFaceUp(){
		return faceUp;
	} 
	
	public void setFaceUp(boolean faceUp){
		this.faceUp = faceUp;
	}
}
