/*
 * Shows a popup as an untitled Dialog with a transparent background, whose root RelativeLayout
 * carries ViewIds.CONTAINER. Show does nothing without a live activity that is not finishing, or
 * while a dialog is still held. The dismiss listener clears the weak host reference only when its
 * own dialog closes. The cancelable flag is stored on the popup, so a later show applies it too.
 */
package lib.popup.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lib.popup.core.PopupGravity;
import lib.popup.core.ViewIds;

/**
 * Stand-in for the popup library's base popup (the library is not served): shows the popup's content in a dialog
 * over its activity, with the popup's gravity and animation style; back and outside touches close it unless it
 * is not cancelable (outside touches only in the modal display mode).
 */
public abstract class BasePopup {
    public enum AnimationStyle {
        DEFAULT(android.R.style.Animation_Dialog),
        FADE(android.R.style.Animation_Toast),
        SCALE(android.R.style.Animation_Dialog),
        ALPHA(android.R.style.Animation_Toast);

        private final int windowAnimations;

        AnimationStyle(int windowAnimations) {
            this.windowAnimations = windowAnimations;
        }
    }

    public enum DisplayMode {
        MODAL,
        MODELESS
    }

    public interface OnReadyListener {
        void onReady(BasePopup popup);
    }

    /** The dialog that shows a popup; in the modal mode a touch outside the content closes it. */
    protected static class Host extends Dialog {
        private boolean cancelable = true;

        Host(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public void setModal(boolean modal) {
            setCanceledOnTouchOutside(modal);
            super.setCancelable(cancelable);
        }

        @Override
        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            super.setCancelable(cancelable);
        }
    }

    protected WeakReference<AppCompatActivity> contextRef;
    protected View contentView;
    protected OnReadyListener callback;
    protected AnimationStyle animationStyle = AnimationStyle.DEFAULT;
    protected PopupGravity gravity = PopupGravity.CENTER;
    protected DisplayMode displayMode = DisplayMode.MODAL;
    protected WeakReference<Host> hostRef;
    private boolean cancelable = true;

    protected void log(String message) {
        Log.d("BasePopup", message);
    }

    protected void init(BasePopup popup, int layoutId) {
        log(popup + " layout 0x" + Integer.toHexString(layoutId));
    }

    /** Called with the popup window's root, the layout {@link ViewIds#CONTAINER}, before the window shows. */
    public abstract void onViewInflated(View view);

    public void show() {
        AppCompatActivity activity = contextRef == null ? null : contextRef.get();
        if (activity == null || activity.isFinishing() || host() != null) {
            return;
        }
        RelativeLayout root = new RelativeLayout(activity);
        root.setId(ViewIds.CONTAINER);
        root.setGravity(Gravity.CENTER);
        Host host = new Host(activity);
        host.setContentView(root);
        Window window = host.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity.gravity);
        window.setWindowAnimations(animationStyle.windowAnimations);
        host.setCancelable(cancelable);
        host.setModal(displayMode == DisplayMode.MODAL);
        host.setOnDismissListener(dialog -> {
            if (host() == dialog) {
                hostRef = null;
            }
        });
        hostRef = new WeakReference<>(host);
        onViewInflated(root);
        host.show();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        Host host = host();
        if (host != null) {
            host.setCancelable(cancelable);
        }
    }

    public void dismiss() {
        performDismiss();
    }

    /**
     * The reference is cleared before dismiss, so the dismiss listener finds no host to match.
     * Dismiss is skipped once the activity is destroyed.
     */
    protected void performDismiss() {
        Host host = host();
        hostRef = null;
        Activity activity = contextRef == null ? null : contextRef.get();
        if (host != null && host.isShowing() && activity != null && !activity.isDestroyed()) {
            host.dismiss();
        }
    }

    private Host host() {
        return hostRef == null ? null : hostRef.get();
    }
}
