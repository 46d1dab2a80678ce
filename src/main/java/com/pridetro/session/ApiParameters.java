/*
 * Holds named request values in a HashMap behind a chainable put API. Every put and putAll returns
 * this, so calls can be strung together. The class is Serializable, with a fixed serialVersionUID.
 */
package com.pridetro.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ApiParameters implements Serializable {

    private static final long serialVersionUID = -4203556285977761273L;

    private HashMap<String, Object> map = null;

    /**
     * The given map is kept, not copied, so later changes the caller makes to it show up here.
     */
    public ApiParameters(HashMap<String, Object> map) {
        super();
        Objects.requireNonNull(map, "map cannot be null");
        this.map = map;
    }

    public ApiParameters() {
        this(new HashMap<>());
    }

    public ApiParameters(String key, Object value) {
        this(new HashMap<>());
        this.map.put(key, value);
    }

    public ApiParameters put(String key, Object value) {
        this.map.put(key, value);
        return this;
    }

    public ApiParameters putAll(Map<String, Object> map) {
        Objects.requireNonNull(map, "map cannot be null");
        this.map.putAll(map);
        return this;
    }

    /**
     * Copies the other object's entries in. Where a key exists in both, the value from params
     * wins.
     */
    public ApiParameters putAll(ApiParameters params) {
        Objects.requireNonNull(params, "params cannot be null");
        this.map.putAll(params.map);
        return this;
    }

    public Object get(String key) {
        return this.map.get(key);
    }

    /**
     * Uses containsKey, so a key stored with a null value returns null rather than defaultValue.
     */
    public Object getOrDefault(String key, Object defaultValue) {
        if (this.map.containsKey(key)) {
            return this.map.get(key);
        }
        return defaultValue;
    }

    /**
     * Package-private. It returns the map's live key view.
     */
    Set<String> keySet() {
        return this.map.keySet();
    }

}
