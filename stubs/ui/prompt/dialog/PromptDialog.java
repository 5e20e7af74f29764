package ui.prompt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for the rate-prompt library: counts the app's launches and the days since its first launch in its own
 * preferences, and once both reach the configured thresholds asks for a rating (rate: opens the app's store page;
 * later: counts again from now; never: asks no more).
 */
public final class PromptDialog {
    private static final String PREFS = "prompt_dialog";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";
    private static final String DONE = "done";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Config config;

    public static final class Config {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    private PromptDialog() {
    }

    public static void configure(Config config) {
        PromptDialog.config = config;
    }

    /** Counts a launch; the first one also records the date. */
    public static void attach(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static boolean showIfNeeded(Context context) {
        SharedPreferences prefs = prefs(context);
        long days = (System.currentTimeMillis() - prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis())) / DAY;
        if (prefs.getBoolean(DONE, false) || prefs.getInt(LAUNCHES, 0) < config.launchTimes || days < config.installDays) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs.edit().putBoolean(DONE, true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                })
                .setNeutralButton(android.R.string.cancel, (dialog, which) -> prefs.edit()
                        .putLong(FIRST_LAUNCH, System.currentTimeMillis()).putInt(LAUNCHES, 0).apply())
                .setNegativeButton(android.R.string.no, (dialog, which) -> prefs.edit().putBoolean(DONE, true).apply())
                .show();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
