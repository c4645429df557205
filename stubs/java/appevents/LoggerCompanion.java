// Stand-in for the companion object of the analytics SDK's app-events logger.
package appevents;

public final class LoggerCompanion {
}
