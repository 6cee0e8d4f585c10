/*
 * A pile that takes and gives up one card at a time, with both placement and removal decided by
 * FoundationRules. It never holds a selection, so cursor keys pass straight through to the canvas.
 */
import java.util.Vector;

public class FoundationPile extends Pile
{

	public FoundationPile(SolitaireCanvas solitaireCanvas, int gridX, int gridY)
	{
		layout = solitaireCanvas.layout;
		setPosition(gridX, gridY);
		cards = new Vector();
		this.rules = new FoundationRules();
	}

	public boolean handleMove(int move)
	{
		return false;
	}

	public Object takeMovable()
	{
		if(cards.isEmpty())
			return null;
		else
			return cards.lastElement();
	}

	public boolean addCards(Object o)
	{
		// A run given as a Vector is refused outright.
		if(o instanceof Card)
		{
			boolean retValue = rules.placeCard(this, (Card)o);
			updateTop();
			return retValue;
		}
		else
			return false;
	}

	public boolean removeCards(Object o)
	{
		if(o instanceof Card)
		{
			boolean result = rules.removeCard(this, (Card)o);
			updateTop();
			return result;
		}
		else
			return false;
	}

	public void clearRules()
	{
		rules.reset();
	}

}
