/*
 * Stand-in for thereisnospon's CodeView library, which no registry reachable here serves: the
 * colours CodeView paints a theme in.
 */
package thereisnospon.codeview;

import android.graphics.Color;

public enum CodeViewTheme {
    XCODE(Color.WHITE, Color.BLACK);

    final int background, text;

    CodeViewTheme(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
