/*
 * A builder that adds nothing to MessageBuilder and starts from the given default instance.
 */
package com.google.android.libraries.play.games.internal;

public final class sb extends MessageBuilder {
    public sb(final Message defaultInstance) {
        super(defaultInstance);
    }
}
