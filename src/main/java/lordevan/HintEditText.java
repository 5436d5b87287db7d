package lordevan;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.WithHint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * This EditText class is designed to forward the EditText's inputConnection.getHint() call from
 * the InputMethodManager to its ancestors which might implement the WithHint interface.
 */
public class HintEditText extends AppCompatEditText {

   /**
    * Passes the given context to the superclass constructor.
    */
   public HintEditText(Context context) {
       super(context);
   }

   /**
    * Passes the given context and the layout's attributes to the superclass constructor, so that a
    * layout can inflate the widget.
    */
   public HintEditText(Context context, AttributeSet attrs) {
       super(context, attrs);
   }

   @Override
   public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
       final InputConnection conn = super.onCreateInputConnection(outAttrs);

       // An existing hint is left untouched, and nothing is done when no connection was created.
       if (conn != null && outAttrs.hintText == null) {
           ViewParent parent = getParent();
           // The walk stops at the first non-View parent, which is the top of the view hierarchy.
           while (parent instanceof View) {
               if (parent instanceof WithHint) {
                   outAttrs.hintText = ((WithHint) parent).getHint();
                   break;
               }
               parent = parent.getParent();
           }
       }

       return conn;
   }
}
