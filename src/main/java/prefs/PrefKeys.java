/*
 * Builds name, then _show_ or _click_, then the current day as eight digits, so each placement's
 * two counters begin a fresh key each day.
 */
package prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Preference keys of the per-placement ad counters. A key holds the day, so the show and click
 * caps count one day's ads and start again from 0 the next day.
 */
public final class PrefKeys {
    private PrefKeys() {
    }

    public static String counterKey(String name, boolean click) {
        // Locale.ROOT keeps the digits plain in any device language, and the day follows the
        // default time zone.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        return name + (click ? "_click_" : "_show_") + day;
    }
}
