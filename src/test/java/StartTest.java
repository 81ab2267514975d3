/*
 * Checks that the game starts in state 0 and shows the intro with its logo text. It then reaches
 * state 1 with the intro tune playing, and FIRE opens the menu on that same intro screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void logoRunsIntoTheIntroWhoseFireOpensTheMenu() {
        final DestinationHeaven game = Phone.start();
        assertEquals(0, game.state);
        Phone.await(() -> Phone.shown(game) == game.intro && game.count > 0);
        assertTrue(Phone.text().contains("Examplesoft"));
        Phone.await(() -> game.state == 1);
        assertTrue(game.intros.isPlaying());
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
        assertSame(game.intro, Phone.shown(game));
    }
}
