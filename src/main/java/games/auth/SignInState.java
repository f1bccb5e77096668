package games.auth;

/**
 * One sign-in attempt's holders: the activity in front (activityHolder, a
 * games.callbacks.ActivityHolder) and the application and sign-in config (contextHolder, an
 * androidx.emoji2.text.SwitchCall).
 */
public final class SignInState {
    public final Object activityHolder;
    public final Object contextHolder;

    public SignInState(final Object activityHolder, final Object contextHolder) {
        this.activityHolder = activityHolder;
        this.contextHolder = contextHolder;
    }
}
