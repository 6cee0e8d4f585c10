/**
 * Rules deciding whether a card may be placed on or removed from a pile.
 */
public interface MoveRules {
	boolean placeCard(Pile pile, Card card);
	boolean removeCard(Pile pile, Card card);
	void reset();
}
