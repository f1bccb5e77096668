package androidx.emoji2.text;

/**
 * One class for several small jobs, selected by kind; b and c are the objects the job works on.
 * 2: a logging request's task, b the logger (internal j1) and c the request.
 */
public final class o_2 {

    public final int a;
    public final Object b;
    public final Object c;

    public o_2(final int kind, final Object b, final Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
