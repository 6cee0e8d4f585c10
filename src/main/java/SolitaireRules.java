/*
 * Tableau rules: an empty pile accepts only a king, and any other placement needs a face-up top
 * card of the opposite colour whose rank is one above the moving card's. An accepted card is
 * appended to the vector from getCards. Removals are always refused.
 */
import java.util.Vector;

public class SolitaireRules implements MoveRules {
	private Assets rankTable;

	public SolitaireRules() {
		this.rankTable = new Assets();
	}

	public boolean removeCard(Pile pile, Card movingCard) {
		return false;
	}

	public boolean placeCard(Pile pile, Card movingCard) {
		Vector v = pile.getCards();
		if (v.isEmpty() && movingCard.getRank().equals(Assets.rankKing)) {
			v.addElement(movingCard);
			return true;
		}
		Card target = null;		
		if (!v.isEmpty()) {
			target = (Card) v.lastElement();
		}
		// An empty pile reaching here held no king move, and a face-down top card blocks
		// placement.
		if ((target != null) && (target.isFaceUp())) {
			String sp = target.getSuit();
			String color = "";
			if (sp.equals(Assets.spadeSuit) || sp.equals(Assets.clubSuit)) {
				color = "BLACK";
			} else if (sp.equals(Assets.heartSuit) || sp.equals(Assets.diamondSuit)) {
				color = "RED";
			}
			// the moving card's colour is inverted so a match means alternating colours
			String sp2 = movingCard.getSuit();
			String color2 = "";
			if (sp2.equals(Assets.spadeSuit) || sp2.equals(Assets.clubSuit)) {
				color2 = "RED";
			} else if (sp2.equals(Assets.heartSuit) || sp2.equals(Assets.diamondSuit)) {
				color2 = "BLACK";
			}
			if (!color.equals(color2)){
				return false;
			}			
			// The moving card must be exactly the rank directly before the target's in the rank
			// table.
			String rank = rankBelow(target.getRank());
			if (rank != null && rank.equals(movingCard.getRank())){									
                v.addElement(movingCard);
				return true;
			}else{
				return false;
			}
		} else{
			return false;
		}
	}

	/**
	 * Finds rank by linear search in the rank table and returns the entry before it. If it is
	 * found at index 5, ranks[4] is returned. It gives null when rank is absent or at index 0.
	 */
	public String rankBelow(String rank) {
		String[] ranks = rankTable.getRanks();
		int searchAt = -1, i = 0;
		boolean searching = true;
		while (i < ranks.length && searching) {
			if (ranks[i].equals(rank)) {
				searchAt = i;
				searching = false;
			}
			i++;
		}
		String result;
		// searching still true means no match; searchAt 0 means nothing precedes it.
		if (searchAt != 0 && !searching) {
			result = ranks[searchAt - 1];
		} else {
			result = null;
		}
		return result;
	}

	public void reset() {
		rankTable.reset();
	}

}
