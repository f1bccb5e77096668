/*
 * A builder that adds nothing to MessageBuilder and starts from the given default instance.
 */
package com.google.android.libraries.play.games.internal;

public final class y9 extends MessageBuilder {
    public y9(final Message defaultInstance) {
        super(defaultInstance);
    }
}
