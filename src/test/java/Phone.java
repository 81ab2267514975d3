/*
 * Starts DestinationHeaven headless in MicroEmulator and gives tests helpers to send key presses
 * straight to the MIDlet's display, move through the menu and read the current screen. Other
 * helpers read the text one frame would draw and the score kept in the record store. The game runs
 * on its own threads, so helpers that change something return at once and tests follow them with
 * await, which polls a condition until it holds or fails the test.
 */
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/** Runs DestinationHeaven in MicroEmulator, headless, and works it with the phone's keys. */
final class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    private Phone() {
    }

    static DestinationHeaven start() {
        // The system class loader makes the MIDlet the same DestinationHeaven class the tests see,
        // so the cast below and the field reads work. Records are kept in memory, and the screen
        // is 128 by 128, the size text() paints.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--resizableDevice", "128", "128",
                "DestinationHeaven"});
        return (DestinationHeaven) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the game and opens the menu from the intro. */
    static DestinationHeaven startAtMenu() {
        final DestinationHeaven game = start();
        await(() -> game.state == 1);
        press(FIRE);
        await(() -> game.state == 2);
        return game;
    }

    static void press(int key) {
        hold(key);
        release(key);
    }

    static void hold(int key) {
        display().keyPressed(key);
    }

    static void release(int key) {
        display().keyReleased(key);
    }

    /** Moves the menu highlight down to the item. */
    static void highlight(final DestinationHeaven game, int item) {
        while (game.no != item) {
            // Items run 1 to 7 and DOWN wraps: from 7 the next is 7 % 7 + 1 = 1, and from 3 it is
            // 4.
            final int next = game.no % 7 + 1;
            press(DOWN);
            await(() -> game.no == next);
        }
    }

    static void choose(DestinationHeaven game, int item) {
        highlight(game, item);
        press(FIRE);
    }

    static Displayable shown(DestinationHeaven game) {
        return Display.getDisplay(game).getCurrent();
    }

    /** The strings that the screen on display draws in one frame. */
    static String text() {
        final StringBuilder text = new StringBuilder();
        J2SEMutableImage image = new J2SEMutableImage(128, 128);
        Graphics2D screen = ((BufferedImage) image.getImage()).createGraphics();
        screen.setClip(0, 0, 128, 128);
        // Only drawString is overridden, so the frame's images and shapes go to the throwaway
        // image while its strings are collected in the order they are drawn.
        display().paint(new J2SEDisplayGraphics(screen, image) {
            public void drawString(String str, int x, int y, int anchor) {
                text.append(str).append('\n');
            }
        });
        return text.toString();
    }

    static int storedScore() {
        try {
            RecordStore store = RecordStore.openRecordStore(DestinationHeaven.DBNAME, true);
            try {
                // An empty store counts as a score of 0; otherwise the score is the first byte of
                // record 1.
                return store.getNumRecords() == 0 ? 0 : store.getRecord(1)[0];
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    static void await(BooleanSupplier condition) {
        // A condition gets at most 15 s, checked every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the game did not get there in time");
            }
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }
}
