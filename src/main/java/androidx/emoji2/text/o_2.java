package androidx.emoji2.text;

/**
 * One class for several small jobs, selected by kind, over the objects b and c.
 * The one-argument form renders its owner as "Name{name=value, ...}" from the pairs given to c().
 * 2: a logging request's task, b the logger (internal j1) and c the request.
 */
public final class o_2 {

    public final int a;
    public final Object b;
    public final Object c;
    private final StringBuilder pairs = new StringBuilder();

    public o_2(final Object owner) {
        this(0, owner, null);
    }

    public o_2(final int kind, final Object b, final Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    public o_2 c(final Object value, final String name) {
        pairs.append(pairs.length() == 0 ? "" : ", ").append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return b.getClass().getSimpleName() + "{" + pairs + "}";
    }
}
