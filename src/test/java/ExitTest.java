import static org.junit.Assert.assertThrows;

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
        // destroyApp has cancelled the timer that drove the game
        assertThrows(IllegalStateException.class, () -> game.timer.schedule(game.mover, 0));
    }
}
