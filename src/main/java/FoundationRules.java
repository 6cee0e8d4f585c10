import java.util.Vector;

/**
 * The rules of a foundation: an Ace on the empty pile, then the same suit one
 * rank up. The rank order is the one SolitaireRules keeps.
 */
public class FoundationRules extends SolitaireRules {

	public boolean placeCard(Pile pile, Card movingCard) {
		Vector v = pile.getCards();
		boolean fits;
		if (v.isEmpty()) {
			fits = movingCard.getRank().equals(Assets.rankAce);
		} else {
			Card top = (Card) v.lastElement();
			// The moving card must match the top's suit and sit one rank above it. A 3 of hearts
			// fits only on the 2 of hearts.
			fits = top.getSuit().equals(movingCard.getSuit()) && top.getRank().equals(rankBelow(movingCard.getRank()));
		}
		// A refused card is never added, so the pile is left as it was.
		if (fits) {
			v.addElement(movingCard);
		}
		return fits;
	}

	// a card leaves the foundation
	public boolean removeCard(Pile pile, Card movingCard) {
		// False when the card is not in this pile.
		return pile.getCards().removeElement(movingCard);
	}
}
