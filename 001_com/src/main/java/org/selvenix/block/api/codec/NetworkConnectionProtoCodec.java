/*
 * Converts a NetworkConnection, and its nested ConnectionReference, to and from protobuf wire
 * format. parseImpl reads one tag varint at a time and dispatches on the whole tag. Each nested
 * reference is parsed by narrowing the input limit to its length and handing off to
 * ConnectionReference.PROTOBUF with one less level of depth. Tags that match no case go to
 * defaultCase, which rejects, skips or keeps them. Both writeImpl overloads emit fields 1 to 7 in
 * order and then any kept unknown fields. The stream overload writes to a WritableSequentialData,
 * and the array overload returns the count of bytes written.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.NetworkConnection;
import org.selvenix.block.api.schema.NetworkConnectionSchema;

/**
 * Protobuf codec for NetworkConnection message type.
 */
@SuppressWarnings("DuplicatedCode")
public final class NetworkConnectionProtoCodec extends Codec<NetworkConnection> {
    /**
     * Static, so it is shared by every parse through this class. It only grows, to the largest
     * unknown-field count seen so far, and is used solely as the starting capacity of the
     * unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkConnection data) {
        // The size comes from the record itself, so it has to agree with the number of bytes
        // writeImpl emits for the same data.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NetworkConnection getDefaultInstance() {
        return NetworkConnection.DEFAULT;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final NetworkConnection parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Depth drops by one for each nested message, so a negative value means the nesting went
        // too deep. For example, with maxDepth 0 this message still parses, but a local or remote
        // field is then parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // null stands for an absent reference and is passed on as null. The other locals start
            // at proto3 defaults: empty strings, enum ordinal 0, false and empty bytes.
            NetworkConnection.ConnectionReference local = null;
            NetworkConnection.ConnectionReference remote = null;
            String category = "";
            String scheme = "";
            // holds either an IpProtocol or the raw Integer ordinal of an unrecognized value
            Object protocol = NetworkConnection.IpProtocol.fromProtobufOrdinal(0);
            boolean tlsRequired = false;
            @SuppressWarnings("DeprecatedIsStillUsed") Bytes certificate = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            // An EOFException while reading a tag ends the message quietly instead of failing it.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits are the wire type and the rest is the field number; tag 10
                // gives field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkConnectionSchema.getField(field);
                // Switching on the whole tag means a field matches only with its expected wire
                // type. Field 1 sent as a varint (tag 8) falls to the default case, where its
                // known definition leads to a "Bad tag" IOException.
                switch (tag) {
                    case 10 -> {
                        // Outside strict mode a repeated occurrence simply replaces the earlier
                        // value, so the last one wins and nothing is merged.
                        if (strictMode && local != null) {
                            throw new ParseException("A non-repeated local encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        NetworkConnection.ConnectionReference value;
                        // A zero-length body yields DEFAULT without touching the input limits.
                        if (messageLength == 0) {
                            value = NetworkConnection.ConnectionReference.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("local size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed so the nested parse cannot read past its own
                            // bytes. With position 5 and length 12, the limit becomes 17 and is
                            // put back in the finally block even if parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A body that would run past the current limit is reported as an
                                // underflow, which the outer catch wraps in a ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkConnection.ConnectionReference.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must use exactly the declared length; stopping
                                // short is reported as an overflow.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        local = value;
                    }
                    // Field 2 follows the same length-limited procedure as field 1.
                    case 18 -> {
                        if (strictMode && remote != null) {
                            throw new ParseException("A non-repeated remote encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        NetworkConnection.ConnectionReference value;
                        if (messageLength == 0) {
                            value = NetworkConnection.ConnectionReference.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("remote size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkConnection.ConnectionReference.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        remote = value;
                    }
                    // Tag 26 is field 3 and tag 34 is field 4, both length-delimited strings whose
                    // length is bounded by maxSize.
                    case 26 -> category =
                            (ProtoParserTools.readString(input, maxSize));
                    case 34 -> scheme =
                            (ProtoParserTools.readString(input, maxSize));
                    // Tag 40 is field 5, sent as a varint enum.
                    case 40 -> {
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        final NetworkConnection.IpProtocol value = NetworkConnection.IpProtocol.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal that IpProtocol does not recognize is kept as a raw Integer
                        // so it can be written back. Ordinal 99, for example, is stored as Integer
                        // 99 rather than UNRECOGNIZED.
                        protocol = value != NetworkConnection.IpProtocol.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    // Tag 48 is field 6, a varint bool, and tag 58 is field 7, length-delimited
                    // bytes.
                    case 48 -> tlsRequired =
                            (ProtoParserTools.readBool(input));
                    case 58 -> certificate =
                            (ProtoParserTools.readBytes(input, maxSize));
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting makes the order of the unknown fields independent of arrival order; the
            // shared capacity hint is grown to match.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is still null here when no unknown field was kept.
            return new NetworkConnection(local, remote, category, scheme, protocol, tlsRequired, certificate, unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case logic
     * @param tag the tag
     * @param field the field value
     * @param f the field definition
     * @param strictMode whether strict mode is enabled
     * @param parseUnknownFields whether we should save any unknown fields
     * @param unknownFields the list of unknown fields
     * @param input the input stream to read from
     * @param maxSize the maximum size of the message to read
     * @return the unknown fields (possibly updated)
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Protobuf wire types run from 0 to 5, so the values 6 and 7 that fit in three bits are
        // rejected.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the number is not in the schema. A known number reaching this
        // point carried the wrong wire type and is handled in the else branch.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, sized by the shared hint.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field body is kept with its number and wire type so the writers can
                // reproduce it byte for byte.
                unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The body is read past without being stored.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull NetworkConnection data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, matching the tags that parseImpl accepts.
        ProtoWriterTools.writeMessage(
                out,
                NetworkConnectionSchema.LOCAL,
                data.local(),
                NetworkConnection.ConnectionReference.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                NetworkConnectionSchema.REMOTE,
                data.remote(),
                NetworkConnection.ConnectionReference.PROTOBUF);
        ProtoWriterTools.writeString(out, NetworkConnectionSchema.CATEGORY, data.category(), true);
        ProtoWriterTools.writeString(out, NetworkConnectionSchema.SCHEME, data.scheme(), true);
        // The raw ordinal is written, so an unrecognized value kept by parseImpl goes out
        // unchanged.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, NetworkConnectionSchema.PROTOCOL, data.protocolProtoOrdinal());
        ProtoWriterTools.writeBoolean(out, NetworkConnectionSchema.TLS_REQUIRED, data.tlsRequired(), true);
        ProtoWriterTools.writeBytes(out, NetworkConnectionSchema.CERTIFICATE, data.certificate(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt on the assumption that the wire type enum's ordinal equals
                // the wire type number, the inverse of ProtoConstants.get in defaultCase. Field 9
                // with wire type 2 gives (9 << 3) | 2 = 74, followed by the stored bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("spotbugs:UPM_UNCALLED_PRIVATE_METHOD")
    protected final int writeImpl(
            @NonNull NetworkConnection data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, and the offset accumulates them in
        // field order.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NetworkConnectionSchema.LOCAL,
                data.local(),
                NetworkConnection.ConnectionReference.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NetworkConnectionSchema.REMOTE,
                data.remote(),
                NetworkConnection.ConnectionReference.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, NetworkConnectionSchema.CATEGORY, data.category(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, NetworkConnectionSchema.SCHEME, data.scheme(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, NetworkConnectionSchema.PROTOCOL, data.protocolProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, NetworkConnectionSchema.TLS_REQUIRED, data.tlsRequired(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NetworkConnectionSchema.CERTIFICATE, data.certificate(), true);
        // An empty list writes nothing, so no isEmpty check is needed here.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the byte count for this message, not the final offset; a start of 10 and
        // an end of 40 returns 30.
        return offset - startOffset;
    }

    /**
     * Protobuf codec for ConnectionReference message type.
     */
    public static final class ConnectionReferenceProtoCodec extends Codec<NetworkConnection.ConnectionReference> {
        /**
         * This hint is kept separately from the outer class's and follows the same grow-only rule.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * {@inheritDoc}
         */
        @Override
        public int measureRecord(NetworkConnection.ConnectionReference data) {
            // Delegates to the record, so it has to agree with what this class's writeImpl emits.
            return data.protobufSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public NetworkConnection.ConnectionReference getDefaultInstance() {
            return NetworkConnection.ConnectionReference.DEFAULT;
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final NetworkConnection.ConnectionReference parseImpl(
                @NonNull ReadableSequentialData input,
                boolean strictMode,
                boolean parseUnknownFields,
                int maxDepth,
                int maxSize)
                throws ParseException {
            // When reached from the outer codec, maxDepth has already been reduced by one.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Fields absent from the input stay as empty strings.
                String address = "";
                String port = "";
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = NetworkConnectionSchema.ConnectionReferenceSchema.getField(field);
                    // Tag 10 is the address and tag 18 the port, both length-delimited strings;
                    // the port is kept as text, not as a number.
                    switch (tag) {
                        case 10 -> address =
                                (ProtoParserTools.readString(input, maxSize));
                        case 18 -> port =
                                (ProtoParserTools.readString(input, maxSize));
                        // Any other tag, including address or port sent with the wrong wire type,
                        // goes to this class's defaultCase.
                        default -> unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
                // Sorted for a stable order, with the shared hint grown to match, just as in the
                // outer parse.
                if (unknownFields != null) {
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new NetworkConnection.ConnectionReference(address, port, unknownFields);
            } catch (final Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Default case logic
         * @param tag the tag
         * @param field the field value
         * @param f the field definition
         * @param strictMode whether strict mode is enabled
         * @param parseUnknownFields whether we should save any unknown fields
         * @param unknownFields the list of unknown fields
         * @param input the input stream to read from
         * @param maxSize the maximum size of the message to read
         * @return the unknown fields (possibly updated)
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        private List<UnknownField> defaultCase(
                final int tag,
                final int field,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // The lookup was made in ConnectionReferenceSchema, so only numbers missing there
            // count as unknown; known numbers with the wrong wire type reach the else branch.
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // Created on the first unknown field, sized by this class's hint.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(
                            new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return unknownFields;
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected final void writeImpl(
                @NonNull NetworkConnection.ConnectionReference data, @NonNull WritableSequentialData out)
                throws IOException {
            // The address is written before the port, in field-number order.
            ProtoWriterTools.writeString(out, NetworkConnectionSchema.ConnectionReferenceSchema.ADDRESS, data.address(), true);
            ProtoWriterTools.writeString(out, NetworkConnectionSchema.ConnectionReferenceSchema.PORT, data.port(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // The tag is rebuilt from the field number and the wire type ordinal, and the
                    // stored bytes are written unchanged.
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings("spotbugs:UPM_UNCALLED_PRIVATE_METHOD")
        protected final int writeImpl(
                @NonNull NetworkConnection.ConnectionReference data, @NonNull final byte[] output, int startOffset) {
            // Offsets accumulate the byte counts each writer returns, and the method returns the
            // total written.
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeString(output, offset, NetworkConnectionSchema.ConnectionReferenceSchema.ADDRESS, data.address(), true);
            offset += ProtoArrayWriterTools.writeString(output, offset, NetworkConnectionSchema.ConnectionReferenceSchema.PORT, data.port(), true);
            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }
    }
}
