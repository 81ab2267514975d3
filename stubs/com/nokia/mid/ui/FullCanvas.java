// Stand-in for the phone maker's Nokia UI API, which no registry serves: a Canvas that takes the
// whole screen, handed on to MIDP 2.0's full-screen mode. Only what DestinationHeaven calls.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand is not refused here, unlike Nokia's FullCanvas, which throws.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
