/*
 * Builds a popup whose content layout is inflated up front and then placed into a container view
 * once the base class reports its own view as inflated. create sets the weak activity reference,
 * the listener and the content view before it calls init. onViewInflated hands the listener either
 * the base view, when it has no container with the ViewIds.CONTAINER id, or the content view, and
 * then tells the callback the popup is ready. The setters return this for chaining, and
 * setOutsideTouchable also pushes the modal flag to the host when one exists.
 */
package app.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import lib.popup.core.PopupGravity;
import lib.popup.core.ViewIds;
import lib.popup.core.base.BasePopup;
import strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;

public class InlinePopup extends BasePopup
{
    private OnInflatedListener listener;
    private boolean shown = false;
    private RelativeLayout container;

    private InlinePopup()
    {
        log(StringDecoder.decode("") + toString());
    }

    public static InlinePopup create(AppCompatActivity context, int layoutId, OnInflatedListener listener)
    {
        synchronized (InlinePopup.class)
        {
            InlinePopup popup = new InlinePopup();
            popup.contextRef = new WeakReference<>(context);
            popup.listener = listener;
            // Inflated with no parent, so the content view gets its layout params only when it is
            // added to the container below.
            popup.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popup.init(popup, layoutId);
            return popup;
        }
    }

    @Override
    public void onViewInflated(View view)
    {
        log(StringDecoder.decode("") + toString());
        // Empties any earlier container first, so the content view is detached from its old parent
        // before being added to a new one, which addView would otherwise reject.
        if (this.container != null)
        {
            this.container.removeAllViews();
        }
        this.container = view.findViewById(ViewIds.CONTAINER);
        // Without a container the listener gets the base view itself, and the content view is
        // never attached.
        if (this.container == null)
        {
            if (this.listener != null)
            {
                this.listener.onInflated(this, view);
            }
        }
        else
        {
            this.container.removeAllViews();
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.container.addView(this.contentView, params);
            if (this.listener != null)
            {
                this.listener.onInflated(this, this.contentView);
            }
        }
        if (this.callback != null)
        {
            this.callback.onReady(this);
        }
    }

    public boolean isShown()
    {
        return shown;
    }

    public InlinePopup setAnimationStyle(AnimationStyle animationStyle)
    {
        this.animationStyle = animationStyle;
        // FADE sets bottom gravity and SCALE sets top gravity. Any other style keeps the current
        // gravity.
        switch (animationStyle)
        {
            case FADE:
                gravity = PopupGravity.BOTTOM;
                break;

            case SCALE:
                gravity = PopupGravity.TOP;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public String toString()
    {
        return InlinePopup.class.getSimpleName() + StringDecoder.decode("") + Integer.toHexString(hashCode());
    }

    public InlinePopup setOutsideTouchable(boolean value)
    {
        // False gives a modeless popup and true gives a modal one.
        displayMode = DisplayMode.MODELESS;
        if (value)
        {
            displayMode = DisplayMode.MODAL;
        }
        // The host is updated only if a reference to it exists. Otherwise only the mode field
        // changes.
        if (hostRef != null)
        {
            hostRef.get().setModal(displayMode == DisplayMode.MODAL);
        }
        return this;
    }

    public void dismissNow()
    {
        performDismiss();
    }

    public interface OnInflatedListener
    {
        void onInflated(InlinePopup popup, View root);
    }
}
