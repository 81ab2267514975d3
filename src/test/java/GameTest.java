/*
 * Plays one DestinationHeaven instance, shared by every test through a static field, by pressing
 * keys and by writing its fields directly to jump to the situation under test, such as a level's
 * end, a hit or the third level. Before each test the menu's first item starts a fresh game, going
 * back to the menu first when any other screen is on. Each check waits on fields or drawn text
 * with Phone.await, so the game's own thread reaches the state before the assertion runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest {

    /**
     * Started once for the class, so every test begins with whatever the previous test left, which
     * newGame undoes.
     */
    private static DestinationHeaven game;

    @BeforeClass
    public static void openMenu() {
        game = Phone.startAtMenu();
    }

    /** Leaves whatever screen is on for the menu and starts a fresh game from its first item. */
    @Before
    public void newGame() {
        // The intro displayable also serves as the menu, so any other screen means a game or its
        // game-over screen is showing.
        if (Phone.shown(game) != game.intro) {
            toMenu();
        }
        // as a game over leaves it, so that the first item plays again from the start
        game.gameend = 1;
        Phone.choose(game, 1);
        // Waiting for gameend to fall back to 0, not just for the canvas, shows that the new game
        // has begun while the flag set above is no longer in force.
        Phone.await(() -> Phone.shown(game) == game.gameCanvas && game.gameend == 0);
    }

    /** The left soft key leaves the game, or its game-over screen, for the menu. */
    private static void toMenu() {
        Phone.press(Phone.LEFT_SOFT);
        // State 2 with the intro shown is the menu, as startAtMenu reaches it.
        Phone.await(() -> game.state == 2 && Phone.shown(game) == game.intro);
    }

    private static void continueGame() {
        Phone.choose(game, 1);
        // Item 1 from the menu after toMenu resumes the game in progress with its score kept, as
        // leftSoftKeyLeavesForTheMenuWhereContinueResumes checks.
        Phone.await(() -> Phone.shown(game) == game.gameCanvas);
    }

    /** Puts a volcano right under the devil. */
    private static void volcanoUnderDevil() {
        game.pos = 0;
        // x is set from the devil's own dx, so the volcano lands under him wherever he stands.
        game.x = game.dx - 25;
    }

    private static void toLevel3() {
        game.lev = 2;
        // 995 puts level 2 at the end of its time, and hit 2 is the pause at a level's end, which
        // FIRE leaves.
        game.time = 995;
        Phone.await(() -> game.hit == 2);
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.lev == 3);
    }

    private static void awaitGameOver() {
        Phone.await(() -> Phone.shown(game) instanceof DestinationHeaven.Gameover);
    }

    @Test
    public void devilRunsJumpsAndKneels() {
        final int bgx = game.bgx;
        Phone.hold(Phone.RIGHT);
        // Holding RIGHT scrolls the background left, so bgx must drop by at least 6.
        Phone.await(() -> game.bgx <= bgx - 6);
        Phone.release(Phone.RIGHT);
        Phone.press(Phone.UP);
        Phone.await(() -> game.u == 1);
        Phone.await(() -> game.u == 0);
        Phone.hold(Phone.DOWN);
        // While DOWN is held both d and vis read 1, and d goes back to 0 on release.
        Phone.await(() -> game.d == 1 && game.vis == 1);
        Phone.release(Phone.DOWN);
        Phone.await(() -> game.d == 0);
        // No chance was lost on the way, so the screen still shows all 3.
        assertTrue(Phone.text().contains("Chances: 3"));
    }

    @Test
    public void everyObstacleIsDrawn() {
        game.lev = 2;
        // pos picks which obstacle is placed: each of 0 to 4 is set at x 100 and left until time
        // has moved on by more than 2, so every kind is drawn for some frames before the next.
        for (int pos = 0; pos <= 4; pos++) {
            game.pos = pos;
            game.x = 100;
            final int time = game.time;
            Phone.await(() -> game.time > time + 2);
        }
    }

    @Test
    public void levelEndWaitsForFireThenStartsTheNextLevel() {
        game.time = 995;
        Phone.await(() -> game.hit == 2);
        // 300 ms with no key must leave the level as it was, because the level's end waits for
        // FIRE.
        Phone.sleep(300);
        assertEquals(1, game.lev);
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.lev == 2 && game.hit == 0);
        assertEquals(5, game.pos1);
    }

    @Test
    public void hitsTakeChancesAndTheLastEndsTheGame() {
        volcanoUnderDevil();
        Phone.await(() -> game.life == 2);
        // Each hit takes one chance from the 3 a fresh game has and starts the fres tune.
        assertTrue(game.fres.isPlaying());
        // standing still this long brings the fire down
        game.cnt = 49;
        Phone.await(() -> game.life == 1);
        volcanoUnderDevil();
        awaitGameOver();
        assertTrue(game.over.isPlaying());
    }

    @Test
    public void soundsPlayOnlyWhenSoundIsOn() {
        // A Sound keeps its playing flag until stop, so a jump tune left on by an earlier test is
        // cleared first.
        game.jump.stop();
        toMenu();
        Phone.choose(game, 4);
        // Menu item 4 toggles sound: after the first press sound reads 1 and a jump stays silent,
        // and after the second it reads 0 and the jump plays.
        Phone.await(() -> game.sound == 1);
        continueGame();
        Phone.press(Phone.UP);
        Phone.await(() -> game.u == 1);
        assertFalse(game.jump.isPlaying());
        Phone.await(() -> game.u == 0);
        toMenu();
        Phone.choose(game, 4);
        Phone.await(() -> game.sound == 0);
        continueGame();
        Phone.press(Phone.UP);
        Phone.await(() -> game.jump.isPlaying());
    }

    @Test
    public void level3RidesCloudsUntilTheDevilFallsOff() {
        toLevel3();
        // Level 3 sets cl[0] to 1 and counts tme down, drawn as Time:.
        assertEquals(1, game.cl[0]);
        final int tme = game.tme;
        Phone.await(() -> game.tme < tme);
        assertTrue(Phone.text().contains("Time: "));
        Phone.hold(Phone.LEFT);
        // Walking left with dir 1 takes the devil off the cloud, and by the time the Hell ending
        // shows he has dropped below the screen height h.
        Phone.await(() -> game.dir == 1);
        awaitGameOver();
        Phone.release(Phone.LEFT);
        assertTrue(game.dy > game.h);
        assertTrue(Phone.text().contains("Burn in Hell!!"));
    }

    @Test
    public void cloudsDecideBetweenHeavenAndHell() {
        toLevel3();
        // cldcnt 14 with the timer run out gives the Hell ending, while 15 gives Rejoice without
        // touching tme.
        game.cldcnt = 14;
        game.tme = 1;
        awaitGameOver();
        assertTrue(Phone.text().contains("Burn in Hell!!"));
        // @Before runs only once per test, so the second round calls newGame itself.
        newGame();
        toLevel3();
        game.cldcnt = 15;
        awaitGameOver();
        assertTrue(Phone.text().contains("Rejoice!!"));
    }

    @Test
    public void rightSoftKeyPausesAndAHiddenGamePausesItself() throws Exception {
        Phone.press(Phone.RIGHT_SOFT);
        // RIGHT_SOFT toggles checkPause, and while it is set time stays the same over 300 ms.
        Phone.await(() -> game.checkPause);
        final int time = game.time;
        Phone.sleep(300);
        assertEquals(time, game.time);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.await(() -> !game.checkPause && game.time > time + 2);
        // Putting another screen over the canvas sets checkPause without any key, and it stays set
        // after going back until RIGHT_SOFT clears it.
        Display.getDisplay(game).setCurrent(new Form("Incoming call"));
        Phone.await(() -> game.checkPause);
        Display.getDisplay(game).setCurrent(game.gameCanvas);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.await(() -> !game.checkPause);
        // the phone pauses the MIDlet for a call and starts it again after: the game goes on
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        // The state stays 10, the one it had while playing, and the canvas stays on.
        assertEquals(10, game.state);
        assertSame(game.gameCanvas, Phone.shown(game));
    }

    @Test
    public void leftSoftKeyLeavesForTheMenuWhereContinueResumes() {
        // A score set before leaving must still be there after Continue2play.
        game.score = 4;
        toMenu();
        assertTrue(Phone.text().contains("Continue2play"));
        final int time = game.time;
        continueGame();
        Phone.await(() -> game.time > time);
        assertEquals(4, game.score);
    }

    @Test
    public void gameOverKeepsOnlyABeatenScoreAndPlayAgainStartsAfresh() {
        // Two above whatever is stored, so this game's score beats the kept one and must replace
        // it.
        final int best = Phone.storedScore() + 2;
        game.score = best;
        game.life = 1;
        volcanoUnderDevil();
        awaitGameOver();
        // The store is written from the game's side, so the new value is awaited rather than
        // asserted at once.
        Phone.await(() -> Phone.storedScore() == best);
        assertTrue(Phone.text().contains("Graces Obtained: " + best));
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
        assertTrue(Phone.text().contains("Play Again"));
        Phone.choose(game, 1);
        Phone.await(() -> Phone.shown(game) == game.gameCanvas);
        assertEquals(3, game.life);
        assertEquals(0, game.score);
        // In the second round the score of 1 is below best, so the screen shows 1 but the store
        // keeps best.
        game.score = 1;
        game.life = 1;
        volcanoUnderDevil();
        awaitGameOver();
        assertTrue(Phone.text().contains("Graces Obtained: 1"));
        assertEquals(best, Phone.storedScore());
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
        // Menu item 5 shows the kept score, here best followed by the plural Graces.
        Phone.choose(game, 5);
        Phone.await(() -> game.state == 5);
        assertTrue(Phone.text().contains(best + " Graces."));
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
    }
}
