/*
 * Checks protoc-built classes against their own descriptors and against PBJ. The factory test
 * turns every outer class and message class found where ResponseCode was loaded into a dynamic
 * test of its descriptor and, for messages, of its field accessor table. The other tests
 * round-trip a message with wrapper fields and compare its bytes with the PBJ model, round-trip a
 * DynamicMessage, and match ResponseCode against ResponseCodeEnum.
 */
package com.evretor.api.proto.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.node.internal.network.legacy.HelidonHttpConfig;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Message;
import com.google.protobuf.StringValue;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;

/** The built protoc classes: their descriptors load and fit the classes, and their messages round-trip. */
class ProtocClassesTest {

    /** Every built outer class's descriptor parses, and every built message's accessor table fits its class. */
    @TestFactory
    Stream<DynamicTest> everyBuiltDescriptorLoads() throws Exception {
        // Converting through a URI yields a path even when the location holds escaped characters;
        // the walk covers everything under this root.
        final Path classes = Path.of(ResponseCode.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        final List<DynamicTest> tests = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (final Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // The relative path becomes a binary class name, e.g. a/b/C$D.class gives a.b.C$D,
                // which Class.forName accepts for a nested class.
                final String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Passing false loads the class without running its static initializer, so a
                // descriptor that fails to build fails inside its own dynamic test, not during the
                // scan.
                final Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                final Method descriptor = staticGetDescriptor(type);
                // Only outer classes, whose static getDescriptor returns a FileDescriptor, and
                // Message classes are kept; builders and enums also declare a static getDescriptor
                // but are neither, so they are skipped.
                if (descriptor == null
                        || descriptor.getReturnType() != FileDescriptor.class && !Message.class.isAssignableFrom(type)) {
                    continue;
                }
                // The lambda captures type and descriptor, so its work runs when JUnit executes
                // each dynamic test, after the walk has closed.
                tests.add(DynamicTest.dynamicTest(name, () -> {
                    if (descriptor.getReturnType() == FileDescriptor.class) {
                        final FileDescriptor fileDescriptor = (FileDescriptor) descriptor.invoke(null);
                        assertFalse(fileDescriptor.getMessageTypes().isEmpty() && fileDescriptor.getEnumTypes().isEmpty());
                    } else {
                        final Message message = (Message) type.getMethod("getDefaultInstance").invoke(null);
                        assertEquals(descriptor.invoke(null), message.getDescriptorForType());
                        // getAllFields reads through the field accessor table, so a table that
                        // does not fit the class fails here; on a default instance no field is
                        // set.
                        assertTrue(message.getAllFields().isEmpty());
                    }
                }));
            }
        }
        // Without this check, a root holding no class files would pass with zero tests.
        assertFalse(tests.isEmpty());
        return tests.stream();
    }

    private static Method staticGetDescriptor(final Class<?> type) {
        try {
            final Method method = type.getDeclaredMethod("getDescriptor");
            // getDeclaredMethod sees only what the class itself declares, and an instance
            // getDescriptor also gives null, so only a class's own static method counts.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (final NoSuchMethodException e) {
            return null;
        }
    }

    @Test
    void generatedMessageWithNestedFieldsRoundTrips() throws Exception {
        // The wrapper types make every field a nested message, so the round trip covers nested
        // fields.
        final HelidonHttpConfig config = HelidonHttpConfig.newBuilder()
                .setFlowControlBlockTimeout(StringValue.of("PT15S"))
                .setInitialWindowSize(Int32Value.of(1 << 20))
                .setPing(BoolValue.of(true))
                .build();
        final HelidonHttpConfig again = HelidonHttpConfig.parseFrom(config.toByteArray());
        assertEquals(config, again);
        assertEquals(1 << 20, again.getInitialWindowSize().getValue());

        // the PBJ model of the same message reads these bytes and writes the same bytes back
        final var pbj = com.evnovia.node.internal.network.HelidonHttpConfig.newBuilder()
                .flowControlBlockTimeout("PT15S")
                .initialWindowSize(1 << 20)
                .ping(true)
                .build();
        final Bytes bytes = Bytes.wrap(config.toByteArray());
        // parseStrict throws on any field the PBJ model does not know, so the protoc bytes may use
        // only field numbers that both schemas share.
        assertEquals(pbj, com.evnovia.node.internal.network.HelidonHttpConfig.PROTOBUF.parseStrict(
                bytes.toReadableSequentialData()));
        // Byte equality means PBJ writes this message with the same field order and encoding as
        // protoc.
        assertEquals(bytes, com.evnovia.node.internal.network.HelidonHttpConfig.PROTOBUF.toBytes(pbj));
    }

    /** Through the RegisteredServiceEndpoint descriptor: a oneof, a nested message and a repeated (packed) enum keep their types. */
    @Test
    void aMessageWithOneofsNestingAndRepeatedFieldsRoundTrips() throws Exception {
        final Descriptor endpoint = RegisteredServiceEndpointOuterClass.getDescriptor().getMessageTypes().get(0);
        final Descriptor blockNode = endpoint.findFieldByName("block_node").getMessageType();
        final var api = blockNode.findFieldByName("endpoint_api");
        final DynamicMessage node = DynamicMessage.newBuilder(blockNode)
                .addRepeatedField(api, api.getEnumType().findValueByNumber(1))
                .addRepeatedField(api, api.getEnumType().findValueByNumber(3))
                .build();
        final DynamicMessage message = DynamicMessage.newBuilder(endpoint)
                .setField(endpoint.findFieldByName("ip_address"), ByteString.copyFrom(new byte[] {127, 0, 0, 1}))
                .setField(endpoint.findFieldByName("port"), 8080)
                .setField(endpoint.findFieldByName("block_node"), node)
                .build();

        final DynamicMessage again = DynamicMessage.parseFrom(endpoint, message.toByteArray());
        assertEquals(message, again);
        // Oneof 1 must hold the block_node field, and oneof 0 must report ip_address as its set
        // member after parsing, so the oneof layout and case survive the round trip.
        assertEquals(blockNode, endpoint.getOneofs().get(1).getField(0).getMessageType());
        assertEquals(
                endpoint.findFieldByName("ip_address"),
                again.getOneofFieldDescriptor(endpoint.getOneofs().get(0)));
    }

    /** The PBJ enum of the same model agrees with the protoc descriptor on every name and number. */
    @Test
    void responseCodesAgreeWithThePbjEnum() {
        final List<EnumValueDescriptor> values =
                ResponseCode.getDescriptor().getEnumTypes().get(0).getValues();
        for (final EnumValueDescriptor value : values) {
            assertEquals(value.getName(), ResponseCodeEnum.fromProtobufOrdinal(value.getNumber()).protoName());
        }
        // The count also catches a PBJ constant that protoc lacks, which the loop alone would
        // miss.
        assertEquals(values.size() + 1, ResponseCodeEnum.values().length); // and PBJ's own UNRECOGNIZED
    }
}
