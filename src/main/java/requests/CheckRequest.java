package requests;

/**
 * A request for the user's age signals.
 */
public final class CheckRequest {
}
