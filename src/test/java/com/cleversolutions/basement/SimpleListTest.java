/*
 * JUnit tests of the linked list's removal, using a push that removes a value before linking it in
 * as the new head, so the list holds each value once, with the latest push first.
 */
package com.cleversolutions.basement;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SimpleListTest {

    /** The callers' add: remove the value, then push it in front. */
    private static <T> void push(SimpleList<T> list, T value) {
        list.remove(value);
        list.head = new SimpleList.Node<>(value, list.head);
    }

    private static <T> List<T> values(SimpleList<T> list) {
        List<T> out = new ArrayList<>();
        for (SimpleList.Node<T> n = list.head; n != null; n = n.next) out.add(n.value);
        return out;
    }

    @Test
    public void pushingAgainMovesToFrontWithoutDuplicates() {
        SimpleList<String> list = new SimpleList<>();
        push(list, "a");
        push(list, "b");
        push(list, "c");
        push(list, "a");
        // Pushing a, b and c gives c, b, a; pushing a again unlinks it from the tail and puts it
        // at the head, giving a, c, b.
        assertEquals(List.of("a", "c", "b"), values(list));
    }

    @Test
    public void removeUnlinksHeadMiddleAndTailAndIgnoresMissing() {
        SimpleList<String> list = new SimpleList<>();
        // Pushing d, c, b and a in that order leaves a at the head, so the list reads a, b, c, d.
        for (String s : new String[] {"d", "c", "b", "a"}) push(list, s);
        list.remove("x");
        assertEquals(List.of("a", "b", "c", "d"), values(list));
        list.remove("b");
        assertEquals(List.of("a", "c", "d"), values(list));
        list.remove("a");
        list.remove("d");
        assertEquals(List.of("c"), values(list));
        list.remove("c");
        assertEquals(List.of(), values(list));
    }
}
