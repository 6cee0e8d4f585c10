/*
 * Base for every board spot: a grid column and row, a Vector of cards with the top at the end, and
 * a MoveRules object that subclasses consult. The canvas paints, queries and moves cards through
 * these methods, while subclasses decide what counts as movable and how topIndex is kept. The
 * default paint shows only the top card, lifted onto a yellow card while a drag hovers over this
 * spot.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Pile
{
	public int column;
	public int row;
	public Layout layout;
	public String label;
	public Image image;
	public Vector cards;
	public MoveRules rules;
	/**
	 * By default this is size-1 after each updateTop, so -1 when the pile is empty; FanPile stores
	 * the size instead.
	 */
	public int topIndex = 0;

	public Vector getCards()
	{
		return cards;
	}

	public void paint(Graphics g, int cursorColumn, int cursorRow, boolean flagDragging, boolean flagSrc)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

		if ((cursorColumn == column) && (cursorRow == row))
		{
			g.setColor(225, 220, 24);
			// This is drawn before the card slot, so it shows as a 4 px border on the right and
			// bottom.
			g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth + 4, layout.cardHeight + 4);
		}

		g.setColor(225, 225, 225);
		g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
		g.setColor(0, 0, 0);
		g.drawRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);

		if (!cards.isEmpty())
		{
			// While dragging over this pile, the top card is drawn on a yellow card offset by 2
			// px, with its rank and image a further 2 px in.
			if ((flagDragging == true) && (cursorColumn == column) && (cursorRow == row))
			{
				if (cards.size() - 2 >= 0)
				{
					Card card2 = (Card) cards.elementAt(cards.size() - 2);
					g.drawString(card2.getRank(), layout.xOf(column) + 2, layout.yOf(row) + 2, Graphics.LEFT | Graphics.TOP);
					g.drawImage(card2.getImage(), layout.xOf(column) + 2, layout.yOf(row) + layout.cardHeight / 2 + 2, Graphics.LEFT | Graphics.TOP);
				}
				g.setColor(225, 225, 0); // yellowish
				g.fillRect(layout.xOf(column) + 2, layout.yOf(row) + 2, layout.cardWidth, layout.cardHeight);
				g.setColor(0, 0, 0);
				g.drawRect(layout.xOf(column) + 2, layout.yOf(row) + 2, layout.cardWidth, layout.cardHeight);

				Card card = (Card) cards.lastElement();
				card.applyColor(g);
				g.drawString(card.getRank(), layout.xOf(column) + 4, layout.yOf(row) + 4, Graphics.LEFT | Graphics.TOP);
				g.drawImage(card.getImage(), layout.xOf(column) + 4, layout.yOf(row) + layout.cardHeight / 2 + 4, Graphics.LEFT | Graphics.TOP);
				g.setColor(0, 0, 0);
			} else
			{
				Card card = (Card) cards.lastElement();
				card.applyColor(g);

				int desp = 0;
				// The ten's label starts 2 px further left than the labels of other ranks.
				if(card.getRank().equals(Assets.rankTen))
				{
					desp = 2;
				}

				g.drawString(card.getRank(), layout.xOf(column) + 2 - desp, layout.yOf(row) + 2, Graphics.LEFT | Graphics.TOP);
				g.drawImage(card.getImage(), layout.xOf(column) + 2, layout.yOf(row) + layout.cardHeight / 2 + 2, Graphics.LEFT | Graphics.TOP);
			}
		}
	}

	public abstract boolean addCards(Object o);

	public abstract Object takeMovable();

	public abstract boolean removeCards(Object o);

	public boolean isAt(int col, int row)
	{
		return ((col == this.column) && (row == this.row));
	}

	/**
	 * This takes from the front of the Vector, which is the bottom card rather than the top, and
	 * it throws on an empty pile because firstElement does.
	 */
	public Card popCard()
	{
		Card retVal = (Card) cards.firstElement();
		cards.removeElementAt(0);
		updateTop();
		return retVal;
	}

	/**
	 * A pile is not blocked unless a subclass says so, and the matching default flipTop does
	 * nothing.
	 */
	public boolean isBlocked()
	{
		return false;
	}

	public void flipTop()
	{
	}

	public void setPosition(int column, int row)
	{
		this.column = column;
		this.row = row;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Compares grid spots rather than object identity.
	 */
	public boolean sameSpot(Pile pile)
	{
		return ((column == pile.column) && (row == pile.row));
	}

	public boolean isEmpty()
	{
		return cards.isEmpty();
	}

	public void updateTop()
	{
		topIndex = cards.size() - 1;
	}

	public abstract boolean handleMove(int move);

	/**
	 * clearRules lets each subclass reset its own rule state along with its cards.
	 */
	public void reset()
	{
		cards.removeAllElements();
		topIndex = 0;
		clearRules();
	}

	public abstract void clearRules();

}
