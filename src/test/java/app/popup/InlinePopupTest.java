/*
 * Checks that InlinePopup shows its inflated layout inside a dialog and hands the inflated root to
 * the callback. It also checks that setOutsideTouchable maps onto the dialog's
 * cancel-on-touch-outside flag, and that dismissing twice does not throw.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InlinePopupTest {
    @Test
    public void showsItsContentInADialogAndDismisses() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        View[] inflated = new View[1];
        InlinePopup popup = InlinePopup.create(activity, android.R.layout.simple_list_item_1,
                (shown, root) -> inflated[0] = root);
        popup.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Sharing the decor view shows the content sits in this dialog's window.
        assertSame(dialog.getWindow().getDecorView(), inflated[0].getRootView());
        // simple_list_item_1 is a lone TextView with id text1, so the root handed over is that
        // TextView itself.
        assertEquals(android.R.id.text1, inflated[0].getId());

        popup.setOutsideTouchable(false);
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        popup.dismiss();
        assertFalse(dialog.isShowing());
        // The second dismiss on an already closed popup must not throw.
        popup.dismiss();
    }
}
