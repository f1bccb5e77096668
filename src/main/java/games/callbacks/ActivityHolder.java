package games.callbacks;

/**
 * The activity holder a sign-in attempt keeps, to tie a retry to the activity in front.
 */
public interface ActivityHolder extends activity.ActivityHolder {
}
