public interface MoveRules {
	boolean canPlaceOnTableau(Pile pile, Card card);
	boolean canPlaceOnFoundation(Pile pile, Card card);
	void reset();
}
