// Stand-in for a logging library's entry point.
package logging;

public final class Logger {
    public static final LogTree tree = new LogTree();

    private Logger() {
    }
}
