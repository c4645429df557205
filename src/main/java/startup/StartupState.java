/*
 * Holds a single static flag, shared by the whole process and starting true.
 */
package startup;

/**
 * Process-wide start state: firstLaunch is true until the splash has run its connect flow once in
 * this process.
 */
public final class StartupState {
    public static boolean firstLaunch = true;
}
