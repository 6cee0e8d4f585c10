/*
 * Implements the draw stack at grid cell (1,1): flipTop moves its front card face up onto the
 * waste pile, and when the stack is empty, it refills from the waste if Counter allows another
 * pass. paint draws it as a hatched card when it has cards and as an ellipse when it is empty. A
 * cursor on the cell adds a yellow highlight.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CardStack extends Pile implements CardSink {
    private SolitaireCanvas owner;
    private Pile waste;

    public CardStack(SolitaireCanvas canvas, Pile waste) {
        this.owner = canvas;
        this.layout = canvas.layout;
        this.cards = new Vector();
        setPosition(1, 1);
        this.waste = waste;
    }

    public boolean isBlocked() {
        return true;
    }

    public void flipTop() {
        if (!cards.isEmpty()) {
            // Element 0 is treated as the top, so cards appended by addCards come out last.
            Card top = (Card) cards.elementAt(0);
            cards.removeElementAt(0);
            waste.addCards(top);
            top.setFaceUp(true);
        } else if (Counter.consumeLife()){
            // stack exhausted: recycle the waste pile back into it
            while (!waste.isEmpty()) {
                addCards(waste.popCard());
            }
        }
    }

    public void paint(Graphics g, int cursorColumn, int cursorRow, boolean flagDragging, boolean flagSrc) {
        if ((cursorColumn == column) && (cursorRow == row)) {
            int border = 2;
            g.setColor(225, 220, 24);
            // The highlight is two pixels larger than the card and is filled first, so after the
            // card face covers it only a strip on the right and bottom edges stays visible.
            g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth + border, layout.cardHeight + border);
        }
        g.setColor(225, 225, 225);
        g.fillRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
        g.setColor(0, 0, 0);
        g.drawRect(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
        if (cards.isEmpty()) {
            int startAngle = 0, arcAngle = 360;
            g.drawArc(layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight, startAngle, arcAngle);
        } else {
            HatchPainter.drawHatchedRect(g, layout.xOf(column), layout.yOf(row), layout.cardWidth, layout.cardHeight);
        }
    }

    public boolean addCards(Object object) {
        if (object instanceof Card) {
            cards.addElement(object);
            return true;
        }
        return false;
    }

    /**
     * Removes and returns the card at index 0, the same end flipTop draws from, or returns null
     * when empty.
     */
    public Object takeMovable() {
        if (cards.isEmpty()) return null;
        Card top = (Card) cards.elementAt(0);
        cards.removeElementAt(0);
        return top;
    }

    public boolean removeCards(Object object) {
        if (object instanceof Card) {
            return cards.removeElement(object);
        }
        return false;
    }

    public void acceptCard(Card card) {
        cards.addElement(card);
    }

	public boolean handleMove(int code) {
		return false;
	}

	public void clearRules() {
	}
    
    
}
