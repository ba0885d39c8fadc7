package unnamed;

/** A transition's host; its owner's dispatcher runs the transitions between states. */
public class TransitionHost {
    public TransitionHost owner;
    public Object dispatcher;
}
