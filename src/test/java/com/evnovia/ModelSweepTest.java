/*
 * Collects every generated model class from the class tree that the runtime's Codec class was
 * loaded from, then turns each one into a dynamic test. A model is a class that itself declares a
 * static PROTOBUF field of type Codec. For each model, populated builds an instance by calling
 * every fluent builder setter, and valueOf supplies each setter's argument, recursing into nested
 * models until depth reaches zero. The test checks that the populated instance differs from
 * DEFAULT. roundTrip then encodes and decodes both instances through PROTOBUF and JSON.
 */
package com.evnovia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/**
 * Finds every built model (a class with a static {@code PROTOBUF} codec) and round-trips its {@code DEFAULT} and a
 * populated instance, with each builder setter given a value of its type, through both codecs.
 */
class ModelSweepTest {

    @TestFactory
    Stream<DynamicTest> everyModelRoundTripsThroughBothCodecs() throws Exception {
        // The walk below treats this location as a directory root, because each class name is
        // derived from a file's path relative to it.
        final Path classes = Path.of(Codec.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        final List<Class<?>> models = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (final Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // For example, com/evnovia/x/Key.class becomes com.evnovia.x.Key. A nested class
                // keeps its '$', as in Key$Builder, which Class.forName accepts.
                final String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Passing false loads the class without running its static initializers, so
                // scanning never triggers codec setup.
                final Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                // getDeclaredFields only sees fields this class declares, and the type must be
                // exactly Codec. Builders, schemas and enums therefore drop out.
                if (Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals("PROTOBUF")
                        && Modifier.isStatic(f.getModifiers()) && f.getType() == Codec.class)) {
                    models.add(type);
                }
            }
        }
        // There is one dynamic test per model, named by its fully qualified class name.
        return models.stream().map(type -> DynamicTest.dynamicTest(type.getName(), () -> {
            final Object defaultInstance = type.getField("DEFAULT").get(null);
            final Object populated = populated(type, 2);
            // Only the builder's one-argument declared methods count here. Without them, populated
            // would return an instance equal to DEFAULT and the inequality check would fail.
            if (Arrays.stream(type.getMethod("newBuilder").getReturnType().getDeclaredMethods())
                    .anyMatch(m -> m.getParameterCount() == 1)) { // a message without fields has no setter
                assertNotEquals(defaultInstance, populated, "every setter was given a value");
            }
            roundTrip(type, defaultInstance);
            roundTrip(type, populated);
        }));
    }

    @SuppressWarnings("unchecked")
    private static void roundTrip(final Class<?> type, final Object model) throws Exception {
        final Codec<Object> protobuf = (Codec<Object>) type.getField("PROTOBUF").get(null);
        final JsonCodec<Object> json = (JsonCodec<Object>) type.getField("JSON").get(null);
        final Bytes bytes = protobuf.toBytes(model);
        // measureRecord has to predict the exact encoded length, and any difference shows here.
        assertEquals(bytes.length(), protobuf.measureRecord(model), "measured size");
        assertEquals(model, protobuf.parseStrict(bytes.toReadableSequentialData()), "protobuf round trip");
        final String text = json.toJSON(model);
        // The message is supplied lazily, so the JSON text is only concatenated when the assertion
        // fails.
        assertEquals(model, json.parse(Bytes.wrap(text).toReadableSequentialData()), () -> "JSON round trip of " + text);
    }

    /** Builds an instance with every builder setter called; nested models are populated to the given depth. */
    private static Object populated(final Class<?> type, final int depth) throws Exception {
        final Object builder = type.getMethod("newBuilder").invoke(null);
        for (final Method setter : builder.getClass().getMethods()) {
            // Keeps only fluent setters declared on the builder itself, which take one argument
            // and return the builder. This excludes build(), inherited Object methods and
            // accessors.
            if (setter.getDeclaringClass() == builder.getClass() && setter.getParameterCount() == 1
                    && setter.getReturnType() == builder.getClass()) {
                // The generic parameter type is passed on so that a List setter reveals its
                // element type. An array parameter, such as a varargs overload, gets null and is
                // skipped.
                final Object value = valueOf(setter.getGenericParameterTypes()[0], depth);
                if (value != null) {
                    setter.invoke(builder, value);
                }
            }
        }
        return builder.getClass().getMethod("build").invoke(builder);
    }

    /** @return a value of the type that is not its default, or null for a type that has no plain value */
    private static Object valueOf(final Type type, final int depth) throws Exception {
        // A list gets one element. If that element's type has no value, the whole setter is
        // skipped.
        if (type instanceof ParameterizedType p && p.getRawType() == List.class) {
            final Object element = valueOf(p.getActualTypeArguments()[0], depth);
            return element == null ? null : List.of(element);
        } else if (type == long.class || type == Long.class) {
            // 1L << 40 is 1099511627776, which is outside int range, so an encoding that truncated
            // to 32 bits would fail the round trip.
            return 1L << 40;
        } else if (type == int.class || type == Integer.class) {
            // 300 is above 127, so its varint takes two bytes.
            return 300;
        } else if (type == boolean.class || type == Boolean.class) {
            return true;
        } else if (type == String.class) {
            // The embedded quotes make the JSON writer escape and the parser unescape.
            return "text \"quoted\"";
        } else if (type == Bytes.class || type == RandomAccessData.class) {
            return Bytes.wrap("bytes");
        } else if (type instanceof Class<?> c && c.isEnum() && EnumWithProtoMetadata.class.isAssignableFrom(c)) {
            // This picks the first constant whose proto number is above 0, because 0 is the
            // default value. It is null when the enum has nothing else.
            return Arrays.stream(c.getEnumConstants())
                    .filter(e -> ((EnumWithProtoMetadata) e).protoOrdinal() > 0).findFirst().orElse(null);
        } else if (type instanceof Class<?> c && Arrays.stream(c.getFields()).anyMatch(f -> f.getName().equals("PROTOBUF"))) {
            // Starting from depth 2, nested models are populated for two levels and the third
            // level uses DEFAULT. This bounds recursion for messages that contain themselves.
            return depth == 0 ? c.getField("DEFAULT").get(null) : populated(c, depth - 1);
        }
        // Types not listed above, such as float, double, maps and arrays, return null, so their
        // setters are never called.
        return null;
    }
}
