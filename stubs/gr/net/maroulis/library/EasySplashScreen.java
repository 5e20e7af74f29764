package gr.net.maroulis.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the EasySplashScreen library's builder: a full-screen view with a background, a header text, the
 * logo area (texts before and after the logo) and a footer text; {@code create} returns it and, after the
 * time-out, starts the target activity and finishes the splash.
 */
public class EasySplashScreen {
    private final Activity activity;
    private final LinearLayout root;
    private final TextView header;
    private final TextView beforeLogo;
    private final TextView afterLogo;
    private final TextView footer;
    private Class<?> target;
    private int timeout;

    public EasySplashScreen(Activity activity) {
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The logo area holds only the two texts and never an image, unlike the library's splash,
        // which shows a logo between them.
        LinearLayout logoArea = new LinearLayout(activity);
        logoArea.setOrientation(LinearLayout.VERTICAL);
        logoArea.setGravity(Gravity.CENTER);
        header = text(root);
        root.addView(logoArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        beforeLogo = text(logoArea);
        afterLogo = text(logoArea);
        footer = text(root);
    }

    private TextView text(LinearLayout parent) {
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    public EasySplashScreen withFullScreen() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public EasySplashScreen withTargetActivity(Class<?> target) {
        this.target = target;
        return this;
    }

    public EasySplashScreen withSplashTimeOut(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public EasySplashScreen withBackgroundResource(int backgroundResource) {
        root.setBackgroundResource(backgroundResource);
        return this;
    }

    public EasySplashScreen withHeaderText(String text) {
        header.setText(text);
        return this;
    }

    public EasySplashScreen withFooterText(String text) {
        footer.setText(text);
        return this;
    }

    public EasySplashScreen withBeforeLogoText(String text) {
        beforeLogo.setText(text);
        return this;
    }

    public EasySplashScreen withAfterLogoText(String text) {
        afterLogo.setText(text);
        return this;
    }

    /** The text under the logo. */
    public TextView getAfterLogoTextView() {
        return afterLogo;
    }

    public View create() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, target));
                activity.finish();
            }
        }, timeout);
        return root;
    }
}
