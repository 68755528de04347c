/*
 * Appends text and one character to the builder, then returns its full contents.
 */
package continuation;

public final class StringAppender {
    public static String appendAndBuild(StringBuilder builder, String next, char c) {
        builder.append(next);
        builder.append(c);
        return builder.toString();
    }
}
