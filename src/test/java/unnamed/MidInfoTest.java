/*
 * Checks MidInfo's JSON from toString: short keys ui, mc, mid and ts in that order, nulls written
 * as null, mid as a string defaulting to "0", and ts as a number defaulting to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MidInfoTest {

    @Test
    public void defaultsKeepEveryKey() {
        assertEquals("{\"ui\":null,\"mc\":null,\"mid\":\"0\",\"ts\":0}", new MidInfo().toString());
    }

    @Test
    public void valuesAreWritten() {
        MidInfo info = new MidInfo();
        info.userId = "u1";
        info.machineCode = "m1";
        info.machineId = "7";
        info.timestamp = 42;
        assertEquals("{\"ui\":\"u1\",\"mc\":\"m1\",\"mid\":\"7\",\"ts\":42}", info.toString());
    }
}
