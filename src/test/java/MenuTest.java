/*
 * Drives the menu of one game, started at the menu once for the class. It checks that the
 * highlight wraps at both ends, that items 2, 3, 5 and 6 open screens with states 3, 4, 5 and 6,
 * and that FIRE goes back to state 2.
 */
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    private static DestinationHeaven game;

    @BeforeClass
    public static void openMenu() {
        game = Phone.startAtMenu();
    }

    /** Opens the item's screen, checks that it is the one asked for, and returns with FIRE. */
    private static void visit(int item, final int screen) {
        Phone.choose(game, item);
        Phone.await(() -> game.state == screen);
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
    }

    @Test
    public void highlightWrapsAroundAtBothEnds() {
        Phone.highlight(game, 1);
        Phone.press(Phone.UP);
        // Each item sits 12 below the last: item 1 is at selecty 30 and item 7 at 30 + 6 × 12 =
        // 102.
        Phone.await(() -> game.no == 7 && game.selecty == 102);
        Phone.press(Phone.DOWN);
        Phone.await(() -> game.no == 1 && game.selecty == 30);
    }

    @Test
    public void game2playTurnsItsTwoPages() {
        Phone.choose(game, 2);
        Phone.await(() -> game.state == 3);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.await(() -> game.page == 1);
        assertTrue(Phone.text().contains("forever!"));
        Phone.press(Phone.UP);
        Phone.await(() -> game.page == 0);
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
    }

    @Test
    public void how2playShowsTheKeys() {
        visit(3, 4);
    }

    @Test
    public void gracesShowsTheStoredScore() throws Exception {
        // Phone.storedScore reads the score as the first byte of a record, and a stored 1 must be
        // shown with the singular Grace.
        RecordStore store = RecordStore.openRecordStore(DestinationHeaven.DBNAME, true);
        store.addRecord(new byte[] {1}, 0, 1);
        store.closeRecordStore();
        Phone.choose(game, 5);
        Phone.await(() -> game.state == 5);
        assertTrue(Phone.text().contains("1 Grace."));
        Phone.press(Phone.FIRE);
        Phone.await(() -> game.state == 2);
    }

    @Test
    public void aboutShowsTheMaker() {
        visit(6, 6);
    }
}
