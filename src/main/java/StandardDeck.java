/**
 * Deals cards at random from a fixed 52-card set, using each master card's face-up flag as a dealt
 * marker. drawCard picks a start index from timeRandom, which mixes three decimal digits of the
 * clock, then probes up or down from there to the nearest undealt card and marks it. dealTo hands
 * each pile a fresh face-down copy, so the markers stay inside the deck. reset must run before a
 * new deal, and at most 52 cards can be drawn between resets, or the probe loop finds no undealt
 * card and never ends.
 */
public class StandardDeck extends MoveAction
{
	/**
	 * The master cards run spades, hearts, diamonds and clubs, each from ace to king, so the index
	 * is 13 times the suit position plus the rank position.
	 */
	private Card cards[];
	public static int cardCount = 52;

	public StandardDeck()
	{
		cards = new Card[cardCount];
		cards[0] = new Card(Assets.spadeSuit, Assets.rankAce, Assets.spadeImage);
		cards[1] = new Card(Assets.spadeSuit, Assets.rankTwo, Assets.spadeImage);
		cards[2] = new Card(Assets.spadeSuit, Assets.rankThree, Assets.spadeImage);
		cards[3] = new Card(Assets.spadeSuit, Assets.rankFour, Assets.spadeImage);
		cards[4] = new Card(Assets.spadeSuit, Assets.rankFive, Assets.spadeImage);
		cards[5] = new Card(Assets.spadeSuit, Assets.rankSix, Assets.spadeImage);
		cards[6] = new Card(Assets.spadeSuit, Assets.rankSeven, Assets.spadeImage);
		cards[7] = new Card(Assets.spadeSuit, Assets.rankEight, Assets.spadeImage);
		cards[8] = new Card(Assets.spadeSuit, Assets.rankNine, Assets.spadeImage);
		cards[9] = new Card(Assets.spadeSuit, Assets.rankTen, Assets.spadeImage);
		cards[10] = new Card(Assets.spadeSuit, Assets.rankJack, Assets.spadeImage);
		cards[11] = new Card(Assets.spadeSuit, Assets.rankQueen, Assets.spadeImage);
		cards[12] = new Card(Assets.spadeSuit, Assets.rankKing, Assets.spadeImage);

		cards[13] = new Card(Assets.heartSuit, Assets.rankAce, Assets.heartImage);
		cards[14] = new Card(Assets.heartSuit, Assets.rankTwo, Assets.heartImage);
		cards[15] = new Card(Assets.heartSuit, Assets.rankThree, Assets.heartImage);
		cards[16] = new Card(Assets.heartSuit, Assets.rankFour, Assets.heartImage);
		cards[17] = new Card(Assets.heartSuit, Assets.rankFive, Assets.heartImage);
		cards[18] = new Card(Assets.heartSuit, Assets.rankSix, Assets.heartImage);
		cards[19] = new Card(Assets.heartSuit, Assets.rankSeven, Assets.heartImage);
		cards[20] = new Card(Assets.heartSuit, Assets.rankEight, Assets.heartImage);
		cards[21] = new Card(Assets.heartSuit, Assets.rankNine, Assets.heartImage);
		cards[22] = new Card(Assets.heartSuit, Assets.rankTen, Assets.heartImage);
		cards[23] = new Card(Assets.heartSuit, Assets.rankJack, Assets.heartImage);
		cards[24] = new Card(Assets.heartSuit, Assets.rankQueen, Assets.heartImage);
		cards[25] = new Card(Assets.heartSuit, Assets.rankKing, Assets.heartImage);

		cards[26] = new Card(Assets.diamondSuit, Assets.rankAce, Assets.diamondImage);
		cards[27] = new Card(Assets.diamondSuit, Assets.rankTwo, Assets.diamondImage);
		cards[28] = new Card(Assets.diamondSuit, Assets.rankThree, Assets.diamondImage);
		cards[29] = new Card(Assets.diamondSuit, Assets.rankFour, Assets.diamondImage);
		cards[30] = new Card(Assets.diamondSuit, Assets.rankFive, Assets.diamondImage);
		cards[31] = new Card(Assets.diamondSuit, Assets.rankSix, Assets.diamondImage);
		cards[32] = new Card(Assets.diamondSuit, Assets.rankSeven, Assets.diamondImage);
		cards[33] = new Card(Assets.diamondSuit, Assets.rankEight, Assets.diamondImage);
		cards[34] = new Card(Assets.diamondSuit, Assets.rankNine, Assets.diamondImage);
		cards[35] = new Card(Assets.diamondSuit, Assets.rankTen, Assets.diamondImage);
		cards[36] = new Card(Assets.diamondSuit, Assets.rankJack, Assets.diamondImage);
		cards[37] = new Card(Assets.diamondSuit, Assets.rankQueen, Assets.diamondImage);
		cards[38] = new Card(Assets.diamondSuit, Assets.rankKing, Assets.diamondImage);

		cards[39] = new Card(Assets.clubSuit, Assets.rankAce, Assets.clubImage);
		cards[40] = new Card(Assets.clubSuit, Assets.rankTwo, Assets.clubImage);
		cards[41] = new Card(Assets.clubSuit, Assets.rankThree, Assets.clubImage);
		cards[42] = new Card(Assets.clubSuit, Assets.rankFour, Assets.clubImage);
		cards[43] = new Card(Assets.clubSuit, Assets.rankFive, Assets.clubImage);
		cards[44] = new Card(Assets.clubSuit, Assets.rankSix, Assets.clubImage);
		cards[45] = new Card(Assets.clubSuit, Assets.rankSeven, Assets.clubImage);
		cards[46] = new Card(Assets.clubSuit, Assets.rankEight, Assets.clubImage);
		cards[47] = new Card(Assets.clubSuit, Assets.rankNine, Assets.clubImage);
		cards[48] = new Card(Assets.clubSuit, Assets.rankTen, Assets.clubImage);
		cards[49] = new Card(Assets.clubSuit, Assets.rankJack, Assets.clubImage);
		cards[50] = new Card(Assets.clubSuit, Assets.rankQueen, Assets.clubImage);
		cards[51] = new Card(Assets.clubSuit, Assets.rankKing, Assets.clubImage);
	}

	public void dealTo(CardSink pile, int count)
	{
		Card card;
		Card dealt;
		for (int i = 0; i < count; i++)
		{
			card = drawCard();
			// The copy is a new Card with the drawn card's suit, rank and image, so setting it
			// face-down leaves the master's dealt marker alone.
			dealt = new Card(card.getSuit(), card.getRank(), card.getImage());
			dealt.setFaceUp(false);
			pile.acceptCard(dealt);
		}
	}

    public void reset()
    {
        // Clearing every face-up flag marks all 52 master cards as undealt.
        for(int i = 0; i < cards.length; i++)
            cards[i].setFaceUp(false);
    }
	


	private Card drawCard()
	{
        // The start index falls in 0..51 because timeRandom reduces its value mod cardCount.
        int index = (int) timeRandom();
		Card retVal = cards[index];
		
		// A dealt start card triggers a probe, and a second clock read picks the direction:
		// ascending when that value is a multiple of 3, descending otherwise.
		while(retVal.isFaceUp())
		{
			if((timeRandom() % 3) == 0l) {  //asc
				while(retVal.isFaceUp())	{
					index++;
					// Wraps from 51 to 0.
					index = index % cardCount;
					retVal = cards[index];
				}
			} else	{                                     //des
				while(retVal.isFaceUp()) {			
					// Wraps from 0 to 51: index 0 is first raised to 52, then decremented.
					index = ((index == 0) ? cardCount : index);
					index--;
					retVal = cards[index];
				}					
			}
		}
		
		// Marking the master card face-up records it as dealt.
		retVal.setFaceUp(true);
		return retVal;
	}

	/**
	 * Builds a value from the last three decimal digits of the clock, each shifted into 1..10.
	 * Example: a time ending in 347 gives one 8, two 5 and three 4, so (5*8*4 + 5 + 8) % 52 = 173
	 * % 52 = 17.
	 */
	private static long timeRandom() {
		long retVal = 0l;
		long one = 0l;
		long two = 0l; 
		long three = 0l;
		
		long timeMillis = 0l;
		long mod = 10l;

		timeMillis = System.currentTimeMillis();
		one = (timeMillis % mod) + 1l;
		timeMillis = (timeMillis / mod);
		two = (timeMillis % mod) + 1l;
		timeMillis = (timeMillis / mod);
		three = (timeMillis % mod) + 1l;
		
		retVal = ((two * one * three) + (two + one)) % cardCount;
		try {
			// Sleeping retVal/3 ms, 5 ms for a value of 17, makes the next call read a later
			// clock; an interrupted sleep is only printed.
			Thread.sleep(retVal / 3l);
		} catch (Exception ex) {
			System.out.println("ERROR " + ex.toString());
		}
		
		return retVal;
	}

}
