package com.jalromex.jellychat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * The generic part of TBase for the structs of this package. Their own code holds the fields,
 * the accessors and the read/write schemes; the members of TBase that only generic code uses
 * (field lookup by id or enum, deep copy, clear) work here from the struct's _Fields enum, whose
 * field names are the names of the struct's Java fields.
 */
public interface ThriftStruct<T extends TBase<T, F>, F extends TFieldIdEnum> extends TBase<T, F> {

    @Override
    @SuppressWarnings("unchecked")
    default F fieldForId(int fieldId) {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            if (nested.isEnum() && TFieldIdEnum.class.isAssignableFrom(nested)) {
                for (Object constant : nested.getEnumConstants()) {
                    if (((TFieldIdEnum) constant).getThriftFieldId() == fieldId) {
                        return (F) constant;
                    }
                }
            }
        }
        return null;
    }

    /** Uses the struct's own isXxxSet/isSetXxx method; an object field is set when non-null. */
    @Override
    default boolean isSet(F field) {
        String name = field.getFieldName();
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String candidate : new String[]{"isSet" + cap, "is" + cap + "Set"}) {
            try {
                Method m = getClass().getMethod(candidate);
                return (Boolean) m.invoke(this);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return getFieldValue(field) != null;
    }

    @Override
    default Object getFieldValue(F field) {
        try {
            Field f = getClass().getDeclaredField(field.getFieldName());
            f.setAccessible(true);
            return f.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A null value unsets the field; for a primitive field the isset bit follows. */
    @Override
    default void setFieldValue(F field, Object value) {
        String name = field.getFieldName();
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            Field f = getClass().getDeclaredField(name);
            f.setAccessible(true);
            if (value != null || !f.getType().isPrimitive()) {
                f.set(this, value);
            }
            if (f.getType().isPrimitive()) {
                for (String candidate : new String[]{"set" + cap + "IsSet", "set" + cap + "Set"}) {
                    try {
                        getClass().getMethod(candidate, boolean.class).invoke(this, value != null);
                        break;
                    } catch (NoSuchMethodException ignored) {
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy made through the binary protocol, so nested structs and collections are copied too. */
    @Override
    @SuppressWarnings("unchecked")
    default TBase<T, F> deepCopy() {
        try {
            T copy = (T) getClass().getDeclaredConstructor().newInstance();
            byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(this);
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(copy, bytes);
            return copy;
        } catch (ReflectiveOperationException | TException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts every field back to the value a new instance has. */
    @Override
    default void clear() {
        try {
            Object fresh = getClass().getDeclaredConstructor().newInstance();
            for (Field f : getClass().getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                f.set(this, f.get(fresh));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
