public abstract class MoveAction {

	public abstract void execute();

	public abstract void dealTo(CardSink oStack, int number);

}
