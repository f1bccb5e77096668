package extraction;

/** Hands an intent that the app received to its target. */
public final class IntentForwarder {

    public final ExtractionService target;

    public IntentForwarder(final ExtractionService target) {
        this.target = target;
    }
}
