/*
 * Defers a fragment's real initialization until the fragment is visible to the user, showing a
 * placeholder FrameLayout until then. It maps lifecycle callbacks onto lazy hooks that run only
 * after initialization. Lazy mode is on by default and can be switched off by a boolean in the
 * arguments. onInitView either initializes at once or installs the placeholder. setUserVisibleHint
 * then runs onLazyInit and onLazyResume the first time the fragment is visible while a view
 * exists, and reports later visibility changes. While the placeholder is attached, setContentView
 * and setFragmentView swap content inside it instead of replacing the fragment view.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import strings.codec.runtime.StringDecoder;

public class LazyFragment extends BaseFragment
{
    /**
     * Arguments key for the boolean that turns lazy mode on or off.
     */
    public static final String ARGUMENT_KEY = StringDecoder.decode("");

    /**
     * True once onLazyInit has run for the current view. It is reset in onDestroyView.
     */
    private boolean isInitialized = false;
    /**
     * True while onVisible has been reported without a matching onInvisible, so onStart and onStop
     * never report the same state twice.
     */
    private boolean isVisibleLoaded = false;
    private boolean lazyEnabled = true;
    private Bundle savedState;
    /**
     * Last value given to setUserVisibleHint, where 1 means visible and 0 means hidden.
     */
    private int visibilityHint = -1;
    /**
     * Set only when the placeholder is installed.
     */
    private FrameLayout frameLayout;

    /**
     * Lifecycle methods are final so subclasses use the lazy hooks instead.
     */
    @Deprecated
    @Override
    public final void onStart()
    {
        super.onStart();
        // Reports visible again when an initialized, visible fragment restarts, for example after
        // returning from the background.
        if (isInitialized && !isVisibleLoaded && getUserVisibleHint())
        {
            isVisibleLoaded = true;
            onVisible();
        }
    }

    @Override
    public void setFragmentView(View view)
    {
        // Before the placeholder has a parent, or with lazy mode off, the view replaces the
        // fragment view. Otherwise it is placed inside the placeholder.
        if (!lazyEnabled || getFragmentView() == null || getFragmentView().getParent() == null)
        {
            super.setFragmentView(view);
        }
        else
        {
            frameLayout.removeAllViews();
            frameLayout.addView(view);
        }
    }

    @Deprecated
    @Override
    public final void onStop()
    {
        super.onStop();

        if (isInitialized && isVisibleLoaded && getUserVisibleHint())
        {
            isVisibleLoaded = false;
            onInvisible();
        }
    }

    protected View onCreateLazyView(LayoutInflater inflater, ViewGroup container)
    {
        return null;
    }

    protected void onLazyInit(Bundle savedState)
    {
    }

    protected void onLazyDestroyView()
    {
    }

    protected void onVisible()
    {
    }

    protected void onInvisible()
    {
    }

    protected void onLazyPause()
    {
    }

    protected void onLazyResume()
    {
    }

    @Deprecated
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // The destroy hook runs only for an initialized view, and the reset makes the next view go
        // through lazy initialization again.
        if (isInitialized)
        {
            onLazyDestroyView();
        }
        isInitialized = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityHint = isVisibleToUser ? 1 : 0;
        // The first visible hint with a view present initializes using the state saved by
        // onInitView. onLazyResume follows because onResume skips that hook while the fragment is
        // not initialized.
        if (isVisibleToUser && !isInitialized && getFragmentView() != null)
        {
            isInitialized = true;
            onLazyInit(savedState);
            onLazyResume();
        }
        // This also runs right after initialization, so a first visible hint gives init, resume
        // and then onVisible.
        if (isInitialized && getFragmentView() != null)
        {
            if (isVisibleToUser)
            {
                isVisibleLoaded = true;
                onVisible();
            }
            else
            {
                isVisibleLoaded = false;
                onInvisible();
            }
        }
    }

    @Deprecated
    @Override
    public final void onPause()
    {
        super.onPause();
        if (isInitialized)
        {
            onLazyPause();
        }
    }

    @Deprecated
    @Override
    public final void onResume()
    {
        super.onResume();
        if (isInitialized)
        {
            onLazyResume();
        }
    }

    @Deprecated
    @Override
    protected final void onInitView(Bundle savedInstanceState)
    {
        super.onInitView(savedInstanceState);
        savedState = savedInstanceState;
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // When the key is absent, the current setting is kept.
            lazyEnabled = arguments.getBoolean(ARGUMENT_KEY, lazyEnabled);
        }
        // -1 means no visibility hint was received yet
        boolean isVisibleToUser =
                visibilityHint == -1 ? getUserVisibleHint() : visibilityHint == 1;
        // Initializes at once when lazy mode is off, or when the fragment is already visible and
        // not yet initialized.
        if (!lazyEnabled || (isVisibleToUser && !isInitialized))
        {
            isInitialized = true;
            onLazyInit(savedInstanceState);
        }
        else
        {
            // Until the real content is initialized, a placeholder container is shown
            LayoutInflater inflater = layoutInflater != null ? layoutInflater : LayoutInflater.from(getAppContext());
            // When no inflater is stored, one is made from the application context.
            frameLayout = new FrameLayout(inflater.getContext());
            // A null lazy view leaves the placeholder empty.
            View lazyView = onCreateLazyView(inflater, frameLayout);
            if (lazyView != null)
            {
                frameLayout.addView(lazyView);
            }
            // The placeholder fills the parent so the later content has the full area.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Calls the base method, bypassing this class's override, so the placeholder becomes
            // the fragment view itself.
            super.setFragmentView(frameLayout);
        }
    }

    @Override
    public void setContentView(int layout)
    {
        // Uses the same rule as setFragmentView to choose between replacing the fragment view and
        // swapping inside the placeholder.
        if (!lazyEnabled || getFragmentView() == null || getFragmentView().getParent() == null)
        {
            super.setContentView(layout);
        }
        else
        {
            frameLayout.removeAllViews();
            // Inflates against the placeholder to get matching layout params, then attaches the
            // view by hand.
            View view = layoutInflater.inflate(layout, frameLayout, false);
            frameLayout.addView(view);
        }
    }
}
