/*
 * Copies a collection into its own list so that a mapping and a join can be chained. map builds a
 * new Linq from each item's result, in the same order, and join concatenates the items.
 */
package com.ellerex.pinyin01.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A small LINQ-style list helper: {@code Linq.of(list).map(f).join(sep)}.
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public interface Mapper<T, R> {
        R map(T item);
    }

    public static <T> Linq<T> of(Collection<T> items) {
        // The collection is copied, so later changes to it do not reach this Linq.
        return new Linq<>(new ArrayList<>(items));
    }

    public <R> Linq<R> map(Mapper<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.map(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between items: an empty list gives "", and [a, b, c] with ",
            // " gives "a, b, c".
            builder.append(i == 0 ? "" : separator).append(items.get(i));
        }
        return builder.toString();
    }
}
