// Stand-in for io.realm.RealmObjectSchema (Realm Java 10.4): one class of a RealmSchema, its fields
// (type, or element type of a list), indexed fields and primary key.
package io.realm;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Any class and any field name are accepted here. Realm instead throws
     * IllegalArgumentException for a field type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return add(fieldName, fieldType);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        return add(fieldName, RealmList.class.getSimpleName() + "<" + elementType.getSimpleName() + ">");
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema elementSchema) {
        return add(fieldName, RealmList.class.getSimpleName() + "<" + elementSchema.className + ">");
    }

    public RealmObjectSchema addIndex(String fieldName) {
        if (!indexed.add(existing(fieldName))) throw new IllegalStateException(fieldName + " already has an index.");
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (primaryKey != null) throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        primaryKey = existing(fieldName);
        return this;
    }

    private RealmObjectSchema add(String fieldName, Object type) {
        if (fields.putIfAbsent(fieldName, type) != null) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        return this;
    }

    private String existing(String fieldName) {
        if (!fields.containsKey(fieldName)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        return fieldName;
    }
}
