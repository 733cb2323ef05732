/*
 * Checks WidgetType's code lookup and its selectable list. Codes with no kind, 0 among them, map
 * to the NULL sentinel. listSelectable leaves out exactly NULL and END and keeps every other kind,
 * with TEXT first and CARD_RANDOM last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class WidgetTypeTest {

    @Test
    public void unknownCodesAndZeroGiveNull() {
        assertEquals(WidgetType.NULL, WidgetType.fromCode(0));
        // 21 has no kind, so it falls back to NULL just as 0 does.
        assertEquals(WidgetType.NULL, WidgetType.fromCode(21));
        assertEquals(WidgetType.CARD_CLOCK, WidgetType.fromCode(46));
    }

    @Test
    public void selectableKeepsOrderAndDisabledKindsWithoutSentinels() {
        List<WidgetType> types = WidgetType.listSelectable();
        assertFalse(types.contains(WidgetType.NULL));
        assertFalse(types.contains(WidgetType.END));
        assertTrue(types.contains(WidgetType.IMAGE));
        assertEquals(WidgetType.values().length - 2, types.size());
        assertEquals(WidgetType.TEXT, types.get(0));
        assertEquals(WidgetType.CARD_RANDOM, types.get(types.size() - 1));
    }
}
