/**
 * Receives dealt cards one at a time; StandardDeck.dealTo calls acceptCard once per card.
 */
public interface CardSink
{
	public abstract void acceptCard(Card card);
}
