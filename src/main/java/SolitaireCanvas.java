/*
 * Builds a thirteen-pile board sized from the screen, deals new games, and turns key presses into
 * cursor moves, selection changes and card moves. The cursor column and row, the dragging flag and
 * the source pile are the shared state: pickOrDrop sets them on FIRE, keyPressed and paint read
 * them, and paint passes them to each pile to draw highlights. Up and down keys go first to the
 * pile under the cursor, so a fan pile can resize its selection before the cursor leaves it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class SolitaireCanvas extends Canvas
{
	private int cardWidth;
	private int cardHeight;
	private int screenWidth;
	private int screenHeight;
	public Pile[] piles;
	public Layout layout;
	private MoveAction deck;
	private Command menuCommand;

	// highest col/row the cursor can reach, then the cursor's current col/row
	private int lastColumn = 7;
	private int lastRow = 2;
	private int cursorColumn = 1;
	private int cursorRow = 1;

	/**
	 * This is true between a FIRE that picked up a pile's movable cards and the next FIRE; source
	 * names that pile.
	 */
	private boolean dragging = false;
	private Pile source;

	public SolitaireCanvas(final MenuScreen menuScreen)
	{
		deck = new StandardDeck();

		screenWidth = super.getWidth();
		screenHeight = super.getHeight();

		// Sizes come from screen percentages with integer division, e.g. a 240x320 screen gives a
		// gap of 7, a card width of 26 and a card height of 64.
		int gap = screenWidth * 3 / 100;

		cardWidth = screenWidth * 11 / 100;
		cardHeight = screenHeight * 20 / 100;

		layout = new Layout(cardWidth, cardHeight, gap);

		piles = new Pile[13];

		// The stock is built first because it is passed to the CardStack constructor.
		piles[1] = new StockPile(this);
		piles[0] = new CardStack(this, piles[1]);
		// Array order differs from column order, and both pileUnderCursor and paint walk the array
		// by index.
		piles[4] = new FoundationPile(this, 4, 1);
		piles[5] = new FoundationPile(this, 5, 1);
		piles[3] = new FoundationPile(this, 6, 1);
		piles[2] = new FoundationPile(this, 7, 1);
		piles[6] = new FanPile(this, 1, 2);
		piles[7] = new FanPile(this, 2, 2);
		piles[8] = new FanPile(this, 3, 2);
		piles[9] = new FanPile(this, 4, 2);
		piles[10] = new FanPile(this, 5, 2);
		piles[11] = new FanPile(this, 6, 2);
		piles[12] = new FanPile(this, 7, 2);


		menuCommand = new Command("MENU", Command.ITEM, 0);
		setCommandListener(new CommandListener()
		{
			public void commandAction(Command command, Displayable displayable)
			{
				menuScreen.show();
			}
		});
		addCommand(menuCommand);
	}

	public void newGame()
	{
		Log.log("" + System.currentTimeMillis() + " - bo.com.solitario.Game line 102");
		Log.log("START GAME 1");
		cursorColumn = 1;
		cursorRow = 1;
		DisplayManager.getInstance().refresh();
		Counter.resetCount();

		for(int i = 0; i < piles.length; i++)
		{
			piles[i].reset();
			this.dragging = false;
		}

		// This clears the deck's dealt markers so all 52 cards can be drawn again.
		deck.reset();

		// 24 cards to piles[0] plus 1 to 7 cards to the fan piles makes 52, the whole deck, and
		// piles[0] must implement CardSink or the cast throws. Every card arrives face-down, and a
		// fan pile's top card is turned by FIRE through pickOrDrop.
		deck.dealTo((CardSink)piles[0], 24);
		deck.dealTo((CardSink)piles[6], 1);
		deck.dealTo((CardSink)piles[7], 2);
		deck.dealTo((CardSink)piles[8], 3);
		deck.dealTo((CardSink)piles[9], 4);
		deck.dealTo((CardSink)piles[10], 5);
		deck.dealTo((CardSink)piles[11], 6);
		deck.dealTo((CardSink)piles[12], 7);

	    Log.log("" + System.currentTimeMillis() + " - bo.com.solitario.Game line 127");
		Log.log("START GAME 3");
	    repaint();
	}


	public void paint(Graphics g)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);

		g.setColor(0, 0, 0);
		g.drawImage(Assets.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		for (int i = 0; i < piles.length; i++)
		{
			// flagSrc tells a pile that it is the drag source, so it can draw its lifted run.
			piles[i].paint(g, this.cursorColumn, this.cursorRow, this.dragging, (piles[i] == this.source));
		}
	}


	public void keyPressed(int keyCode)
	{
		Pile pile = this.pileUnderCursor();

		switch (getGameAction(keyCode))
		{
		case Canvas.UP:
			// Unless dragging, the pile may use UP to grow its selection; only when it declines
			// does the cursor go up a row, with row 1 as the floor.
			if (this.dragging || !pile.handleMove(Canvas.UP))
			{
				cursorRow = (cursorRow == 1) ? cursorRow : cursorRow - 1;
				// The cursor never rests on column 3 of row 1: UP and LEFT put it on column 2, and
				// RIGHT moves on to column 4.
				if ((cursorRow == 1) && (cursorColumn == 3))
					cursorColumn = 2;
			}

			break;
		case Canvas.LEFT:
			cursorColumn = (cursorColumn == 1) ? cursorColumn : cursorColumn - 1;
			if ((cursorRow == 1) && (cursorColumn == 3))
				cursorColumn = 2;

			break;
		case Canvas.RIGHT:
			cursorColumn = (cursorColumn == lastColumn) ? cursorColumn : cursorColumn + 1;
			if ((cursorRow == 1) && (cursorColumn == 3))
				cursorColumn = 4;

			break;
		case Canvas.DOWN:
			if (this.dragging || !pile.handleMove(Canvas.DOWN))
				cursorRow = (cursorRow == lastRow) ? cursorRow : cursorRow + 1;

			break;
		case Canvas.FIRE:
			pickOrDrop();
			break;
		}

		repaint();
	}


	private void pickOrDrop()
	{
		Pile s;
		if (!this.dragging)
		{
			s = pileUnderCursor();
			if (s.isBlocked())
			{
				s.flipTop();
			}
			else
			{
				// Picking up an empty pile leaves dragging false, though source is still set.
				this.dragging = (s.takeMovable() != null);
				this.source = s;
			}
		}
		else
		{
			Pile target = pileUnderCursor();
			// Dropping back on the source or on a blocked pile just ends the drag.
			if (!source.sameSpot(target) && (!target.isBlocked()))
			{
				// takeMovable is read again for the removal, and the target's addCards leaves the
				// source's selection as it was, so the same cards are removed, and only when the
				// target accepted them.
				if (target.addCards(source.takeMovable()))
					source.removeCards(source.takeMovable());
			}
			this.source = null;
			dragging = false;
		}
	}


	/**
	 * Returns the first pile in array order at the cursor spot, or piles[0] if none matches.
	 */
	private Pile pileUnderCursor()
	{
		int j = 0;
		boolean flagSearch = true;
		for (int i = 0; i < piles.length; i++)
		{
			if (flagSearch && piles[i].isAt(cursorColumn, cursorRow))
			{
				j = i;
				flagSearch = false;
			}
		}

		return piles[j];
	}

}
