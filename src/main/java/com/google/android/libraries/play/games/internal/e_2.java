/*
 * A builder that adds nothing to MessageBuilder and starts from the given default instance.
 */
package com.google.android.libraries.play.games.internal;

public final class e_2 extends MessageBuilder {
    public e_2(final Message defaultInstance) {
        super(defaultInstance);
    }
}
