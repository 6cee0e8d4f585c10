/*
 * Holds one tableau column as a Vector whose end is the top, paints its face-up cards fanned
 * downward, and tracks a selection through topIndex. Here topIndex counts from 1: the selected run
 * starts at cards index topIndex-1, and topIndex equal to the size means only the last card is
 * selected. handleMove widens or narrows that run and takeMovable hands it out. acceptCard,
 * addCards and removeCards reset the selection to the last card through updateTop, and the
 * SolitaireRules instance decides whether a placement is legal.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FanPile extends Pile implements CardSink
{
	public FanPile(SolitaireCanvas solitaireCanvas, int gridX, int gridY)
	{
		layout = solitaireCanvas.layout;
		setPosition(gridX, gridY);
		cards = new Vector();
		this.rules = new SolitaireRules();
		image = null;
	}

	public void acceptCard(Card card)
	{
		cards.addElement(card);
		updateTop();
	}

	public void paint(Graphics g, int cursorColumn, int cursorRow, boolean flagDragging, boolean flagSrc)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

		if ((cursorColumn == column) && (cursorRow == row))
		{
			g.setColor(225, 220, 24); // yellowish
			// The highlight is 4 px wider and 5 px taller than a card, so it shows as a border
			// once the card slot is drawn over it.
			g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth + 4, layout.cardHeight + 5);
		}

		g.setColor(225, 225, 225);
		g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
		g.setColor(0, 0, 0);
		g.drawRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);

		// This is the 1-based position of the lowest face-up card, or -1 when the pile is empty or
		// entirely face-down.
		int startIndex = findFirstFaceUp();

		if (startIndex == -1)
		{
			// only face-down cards: draw the pile as a hatched back
			if (cards.size() != 0)
			{
				HatchPainter.drawHatchedRect(g, layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
			}
		} else
		{
			int yDisp = 0;
			// The last card is lifted while dragging, either when the cursor is over this pile or
			// when this pile is the drag source.
			boolean center = ((flagDragging && (cursorColumn == column) && (cursorRow == row)) || (flagDragging && flagSrc));
			// Drawing starts at the first face-up card, and face-down cards below it are not
			// drawn; each card sits a third of a card height below the one before, e.g. offsets 0,
			// 21 and 42 for a card height of 64.
			for (int i = startIndex - 1; i < cards.size(); i++)
			{
				Card c = (Card) cards.elementAt(i);
				int xDisp = 0;
				if (center && (i == (cards.size() - 1))) {
					xDisp = 2;
				}
				// While this pile is the source, the selected run from topIndex-1 upward is
				// shifted 2 px right and down.
				if (flagSrc && (i >= topIndex - 1)) {
					xDisp = 2;
				}
				g.setColor(0, 0, 0);
				g.drawRect(layout.xOf(column) + xDisp, layout.yOf(row) + yDisp + xDisp, layout.cardWidth, layout.cardHeight);
				if (center && (i == (cards.size() - 1))) {
					g.setColor(225, 220, 24);
				} else if (i == topIndex - 1) {
					g.setColor(210, 210, 210);
				} else {
					g.setColor(243, 243, 243);
				}

				g.fillRect(layout.xOf(column) + xDisp, layout.yOf(row) + yDisp + xDisp, layout.cardWidth, layout.cardHeight);
				g.setColor(0, 0, 0);
				g.drawRect(layout.xOf(column) + xDisp, layout.yOf(row) + yDisp + xDisp, layout.cardWidth, layout.cardHeight);
				c.applyColor(g);

				// The ten's label starts 1 px further left than the labels of other ranks.
				if (c.getRank().equals(Assets.rankTen)) {
					g.drawString(c.getRank(), layout.xOf(column) + xDisp, layout.yOf(row) + 2 + yDisp + xDisp, Graphics.LEFT | Graphics.TOP);
				} else {
					g.drawString(c.getRank(), layout.xOf(column) + 1 + xDisp, layout.yOf(row) + 2 + yDisp + xDisp, Graphics.LEFT | Graphics.TOP);
				}

				// Only the last card gets the suit image; covered cards show just their rank.
				if (i == cards.size() - 1)
				{
					g.drawImage(c.getImage(), layout.xOf(column) + 1 + xDisp, layout.yOf(row) + layout.cardHeight / 2 + 3 + yDisp + xDisp, Graphics.LEFT | Graphics.TOP);
				}

				yDisp += (layout.cardHeight / 3);
			}
		}
	}

	public boolean isBlocked()
	{
		// A face-down top card blocks the pile, and the canvas then flips it on FIRE instead of
		// picking it up; an empty pile is not blocked.
		if (cards.isEmpty())
			return false;
		else if (!((Card)cards.lastElement()).isFaceUp())
			return true;
		else
			return false;
	}

	public Object takeMovable()
	{
		if(cards.isEmpty())
			return null;
		// When only the top card is selected, the Card itself is returned; otherwise a new Vector
		// runs from topIndex-1 to the end, e.g. size 5 with topIndex 3 gives indices 2, 3 and 4.
		if(topIndex == cards.size())
			return cards.lastElement();
		else
		{
			Vector retVal = new Vector();
			for(int i = topIndex - 1; i < cards.size(); i++)
			{
				retVal.addElement(cards.elementAt(i));
			}
			return retVal;
		}
	}

	public boolean removeCards(Object o)
	{
		boolean retVal = false;
		if (o instanceof Card)
			retVal = cards.removeElement(o);
		else
		{
			// A run is removed card by card, and the result reflects only the last removal.
			Vector v = (Vector) o;
			for (int i = 0; i < v.size(); i++)
				retVal = cards.removeElement(v.elementAt(i));
		}

		// Removal ends the selection, so it falls back to the new top card.
		updateTop();

		return retVal;
	}

	public boolean addCards(Object o)
	{
		boolean retVal = false;

		if (o instanceof Card)
			retVal = rules.placeCard(this, (Card) o);
		else
		{
			Vector v = (Vector) o;
			// Cards go through the rules one by one, bottom first, and the loop stops after the
			// first refused card; the result is the outcome of the last placement tried.
			for (int i = 0; i < v.size() && (i == 0 || retVal); i++)
				retVal = rules.placeCard(this, (Card) v.elementAt(i));
		}

		updateTop();

		return retVal;
	}

	/**
	 * This needs a non-empty pile, because lastElement throws on an empty Vector; the canvas calls
	 * it only when isBlocked is true.
	 */
	public void flipTop()
	{
		((Card) cards.lastElement()).setFaceUp(true);
		updateTop();
	}

	public void updateTop()
	{
		// Unlike Pile.updateTop, this uses the size rather than size-1, matching the 1-based
		// topIndex that paint, takeMovable and handleMove read.
		topIndex = cards.size();
	}

	/**
	 * Scans from the bottom and bumps count after each test, so it returns the index of the first
	 * face-up card plus one. Example: down, down, up gives 3; an empty or all face-down pile gives
	 * -1.
	 */
	private int findFirstFaceUp()
	{
		int count = 0;
		boolean flagSearch = true;
		while ((count < cards.size()) && (flagSearch == true))
		{
			flagSearch = !((Card) cards.elementAt(count)).isFaceUp();
			count++;
		}

		if(flagSearch == true)
		{
			count = -1;
		}

		return count;
	}

	/**
	 * UP grows the selection by one card and DOWN shrinks it; false means the selection cannot
	 * move, which lets the canvas move the cursor instead. Example: down, up, up, up has
	 * startIndex 2, so from topIndex 4 two UPs reach 2 and a third UP returns false. Any other
	 * move changes nothing and returns true.
	 */
	public boolean handleMove(int move)
	{
		boolean retVal = true;

		int startIndex = findFirstFaceUp();
		switch (move)
		{
			case Canvas.UP:
			{
				if ((topIndex == (startIndex)) || (startIndex == -1))
					retVal = false;
				else
				{
					topIndex--;
					retVal = true;
				}
				break;
			}
			case Canvas.DOWN:
			{
				if (topIndex == cards.size())
					retVal = false;
				else
				{
					topIndex++;
					retVal = true;
				}
				break;
			}
		}

		return retVal;
	}

	public void clearRules()
	{
		rules.reset();
	}

}
