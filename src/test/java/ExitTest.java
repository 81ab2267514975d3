/*
 * Opens the menu, moves the highlight up to item 7 and checks that FIRE there ends the MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() {
        final DestinationHeaven game = Phone.startAtMenu();
        Phone.press(Phone.UP);
        Phone.await(() -> game.no == 7);
        Phone.press(Phone.FIRE);
        Phone.await(() -> MIDletBridge.getCurrentMIDlet() != game);
    }
}
