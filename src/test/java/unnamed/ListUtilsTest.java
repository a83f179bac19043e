package unnamed;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The list helpers the screens keep their data with. */
public class ListUtilsTest {

    @Test
    public void replacingKeepsTheListObjectAndCopesWithNull() {
        List<String> shown = new ArrayList<>(Arrays.asList("a", "b"));
        List<String> held = shown;
        ListUtils.replaceAll(shown, Arrays.asList("c"));
        assertSame(held, shown);
        assertEquals(Arrays.asList("c"), shown);
        ListUtils.replace(shown, null);
        assertTrue(ListUtils.isEmpty(shown));
        ListUtils.addAll(null, Arrays.asList("x"));
        assertTrue(ListUtils.isEmpty(null));
    }

    @Test
    public void positionsAndLookups() {
        List<String> list = Arrays.asList("b", "a", "c");
        String last = list.get(2);
        assertTrue(ListUtils.isLast(list, last));
        assertFalse(ListUtils.isLast(list, "a"));
        assertTrue(ListUtils.isNotLast(list, "a"));
        assertTrue(ListUtils.isValidIndex(list, 2));
        assertFalse(ListUtils.isValidIndex(list, 3));
        assertFalse(ListUtils.isValidIndex(list, -1));
        assertEquals("b", ListUtils.getFirst(list));
        assertNull(ListUtils.getFirst(new ArrayList<String>()));
        assertTrue(ListUtils.contains(new String[]{"x", "y"}, "y"));
        assertFalse(ListUtils.contains(new String[]{"x"}, "z"));
        List<String> sorted = new ArrayList<>(list);
        ListUtils.sort(sorted);
        assertEquals(Arrays.asList("a", "b", "c"), sorted);
    }
}
