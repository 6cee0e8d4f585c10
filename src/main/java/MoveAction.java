/**
 * Abstract action with a reset and a step dealing count cards into a sink.
 */
public abstract class MoveAction {

	public abstract void reset();

	public abstract void dealTo(CardSink pile, int count);

}
