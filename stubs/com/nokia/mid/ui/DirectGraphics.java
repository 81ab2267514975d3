// Stand-in for the phone maker's Nokia UI API, which no registry serves: the drawing calls
// DestinationHeaven makes beyond MIDP 1.0. Only what the game calls.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 0x2000;
    int FLIP_VERTICAL = 0x4000;

    /** Draws the image flipped (FLIP_HORIZONTAL, FLIP_VERTICAL), turned (90) or as it is (0). */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);

    /** Fills the triangle in argbColor; the Graphics colour stays as it was. */
    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
