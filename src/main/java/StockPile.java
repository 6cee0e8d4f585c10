/*
 * Pile at grid cell (2,1), drawn with the card-back image. It only accepts Card objects and
 * refuses every move request.
 */
import java.util.Vector;

public class StockPile extends Pile{
    private SolitaireCanvas owner;
	
	public StockPile(SolitaireCanvas canvas) {
		this.owner = canvas;
		this.layout = canvas.layout;
		this.cards = new Vector();
		setPosition(2, 1);
		this.image = Assets.CARD_BACK;
	}

	public boolean addCards(Object object) {
		if (object instanceof Card){
			cards.addElement(object);
			return true;
		}
		return false;
	}

	public boolean handleMove(int direction) {
		return false;
		
	}

	/**
	 * Returns the last card without removing it; removeCards must be called separately to take it
	 * off.
	 */
	public Object takeMovable() {
		if (cards.isEmpty()){
			return null;
		}else{
			return cards.lastElement();
		}
	}

	public boolean removeCards(Object object) {
		if (object instanceof Card){
			return cards.removeElement(object);	
		}
		return false;
	}
    public void clearRules(){

    }
}
