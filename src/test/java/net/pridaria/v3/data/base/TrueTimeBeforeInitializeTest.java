package net.pridaria.v3.data.base;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** A plain JVM test: nothing here starts the app, so TrueTime is not initialized. */
public class TrueTimeBeforeInitializeTest {

    @Test
    public void useBeforeInitializeThrows() {
        assertThrows(IllegalStateException.class, TrueTime.INSTANCE::getCurrentMillis);
        assertThrows(IllegalStateException.class, () -> TrueTime.INSTANCE.setTimeDifference(1));
    }
}
