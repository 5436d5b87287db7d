/*
 * Checks that HintEditText reports the hint of a TextInputLayout it sits in, through the
 * EditorInfo that onCreateInputConnection fills. This holds whether the edit text is built in code
 * or by LayoutInflater, and inside a plain FrameLayout it reports no hint.
 */
package lordevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class HintEditTextTest {
    /**
     * TextInputLayout needs an AppCompat theme, so the application context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light);

    /** What the input method is given as the hint of the edit text inside a TextInputLayout. */
    private static String hintInsideATextInputLayout(HintEditText editText) {
        TextInputLayout layout = new TextInputLayout(editText.getContext());
        layout.addView(editText);
        // The hint is set on the layout, not on the edit text, so any hint that reaches outAttrs
        // has to come from the layout.
        layout.setHint("Search");
        EditorInfo outAttrs = new EditorInfo();
        editText.onCreateInputConnection(outAttrs);
        // String.valueOf turns a null hintText into "null", so a missing hint fails the equality
        // instead of throwing.
        return String.valueOf(outAttrs.hintText);
    }

    @Test
    public void theHintOfTheTextInputLayoutGoesToTheInputMethod() {
        assertEquals("Search", hintInsideATextInputLayout(new HintEditText(context)));
    }

    @Test
    public void aLayoutInflatesIt() throws Exception {
        // createView with the full class name and an empty attribute set goes through the
        // constructor that takes attributes, the path a layout file uses.
        HintEditText editText = (HintEditText) LayoutInflater.from(context)
                .createView("lordevan.HintEditText", null, Robolectric.buildAttributeSet().build());
        assertEquals("Search", hintInsideATextInputLayout(editText));
    }

    @Test
    public void outsideAWithHintAncestorThereIsNoHint() {
        FrameLayout frame = new FrameLayout(context);
        HintEditText editText = new HintEditText(context);
        frame.addView(editText);
        EditorInfo outAttrs = new EditorInfo();
        // The connection must still be created; only the hint is absent.
        assertNotNull(editText.onCreateInputConnection(outAttrs));
        assertNull(outAttrs.hintText);
    }
}
