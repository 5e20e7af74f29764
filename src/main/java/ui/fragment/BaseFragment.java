/*
 * Abstract fragment base that lets subclasses build their view inside onInitView with
 * setFragmentView or setContentView, then returns that view from onCreateView. onCreateView stores
 * the inflater and container before calling onInitView, so setContentView needs them from that
 * point until onDestroyView clears them.
 */
package ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

abstract class BaseFragment extends Fragment
{
    private View view;
    private Context appContext;
    private ViewGroup container;
    protected LayoutInflater layoutInflater;

    public void setFragmentView(View view)
    {
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The application context is kept so it can outlive the activity.
        this.appContext = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutInflater = inflater;
        this.container = container;
        onInitView(savedInstanceState);
        // When no view was set, the default Fragment behaviour decides the result.
        return this.view != null ? this.view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view hierarchy.
        view = null;
        container = null;
        layoutInflater = null;
    }

    protected void onInitView(Bundle state)
    {
    }

    public <T extends View> T findView(int id)
    {
        // Returns null while no view has been set.
        return this.view != null ? view.findViewById(id) : null;
    }

    public Context getAppContext()
    {
        return appContext;
    }

    public void setContentView(int layout)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        setFragmentView(
                layoutInflater.inflate(layout, container, false));
    }

    public View getFragmentView()
    {
        return view;
    }
}
