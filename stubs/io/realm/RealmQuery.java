// Stand-in for io.realm.RealmQuery (Realm Java 10.4): conditions evaluated on the stored objects of a
// class (or on earlier results). A field name may be a dotted path through links and RealmLists
// ("artists.artistID"); a condition holds if it holds for any value the path reaches. Conditions are
// joined by AND, or() starts an alternative (AND binds tighter); sort, distinct and limit apply in the
// order called, sorts being stable.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> from;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> from) {
        this.realm = realm;
        this.clazz = clazz;
        this.from = from;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> compare(v, value) == 0));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold(v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> distinct(String fieldName) {
        steps.add(list -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E e : list) if (seen.add(value(e, fieldName))) kept.add(e);
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed: " + limit);
        steps.add(list -> list.size() > limit ? list.subList(0, (int) limit) : list);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = (a, b) -> compare(value(a, fieldName), value(b, fieldName));
        steps.add(list -> {
            List<E> sorted = new ArrayList<>(list);
            sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
            return sorted;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E e : from != null ? from : (List<E>) realm.store.rows(clazz))
            if (alternatives.stream().anyMatch(all -> all.stream().allMatch(condition -> condition.test(e)))) found.add(e);
        for (UnaryOperator<List<E>> step : steps) found = step.apply(found);
        // The results are a fixed copy of the matches at the time of this call. Realm's
        // RealmResults are live and follow later changes to the Realm.
        return new RealmResults<>(realm, clazz, found);
    }

    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Conditions are only stored here and first run in findAll. An unknown field then throws, and
     * a value whose type does not fit the field throws or just does not match; with no objects to
     * test, nothing is checked at all. Realm throws IllegalArgumentException as soon as the
     * condition is added.
     */
    private RealmQuery<E> where(String path, Predicate<Object> test) {
        alternatives.get(alternatives.size() - 1).add(o -> values(o, path).stream().anyMatch(test));
        return this;
    }

    /** The values a path reaches from an object, through links and the elements of lists. */
    private static List<Object> values(Object object, String path) {
        List<Object> values = Collections.singletonList(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : values) {
                if (o == null) continue;
                Object v = RealmStore.get(RealmStore.field(o.getClass(), name), o);
                if (v instanceof List) next.addAll((List<?>) v);
                else next.add(v);
            }
            values = next;
        }
        return values;
    }

    private static Object value(Object object, String path) {
        List<Object> values = values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static String fold(Object s, Case casing) {
        // INSENSITIVE folds letters of every script here, while Realm folds case only for Latin
        // letters.
        return casing == Case.INSENSITIVE ? ((String) s).toLowerCase(Locale.ROOT) : (String) s;
    }

    private static boolean same(Object v, String value, Case casing) {
        return v == null || value == null ? v == value : v instanceof String && fold(v, casing).equals(fold(value, casing));
    }

    /** Orders nulls first, numbers by value, other values by their natural order. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            boolean integral = !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double);
            return integral ? Long.compare(((Number) a).longValue(), ((Number) b).longValue()) : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
