/*
 * Stand-in for thereisnospon's CodeView library, which no registry reachable here serves: a plain
 * TextView that shows the code as monospaced text in the colours of the chosen theme.
 */
package thereisnospon.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CodeView extends TextView {

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }

    public void setTheme(CodeViewTheme theme) {
        setBackgroundColor(theme.background);
        setTextColor(theme.text);
    }

    public void showCode(String code) {
        setText(code);
    }
}
