/*
 * Checks that hexToBytes makes one signed byte per hex digit pair in either case, so ff gives -1.
 */
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HexToBytesTest {

    @Test
    public void turnsDigitPairsOfEitherCaseIntoBytes() {
        assertArrayEquals(new byte[] {31}, DestinationHeaven.hexToBytes("1F"));
        assertArrayEquals(new byte[] {-1, 10}, DestinationHeaven.hexToBytes("ff0a"));
    }
}
