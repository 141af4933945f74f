/*
 * Decodes and encodes NetworkData in protobuf wire format, where the message's only known field is
 * a repeated nested NetworkConnection message, field 1. Parsing reads tags until input runs out.
 * Each field-1 entry is parsed under a temporarily narrowed read limit, and every other tag goes
 * to defaultCase, which rejects, stores or skips it. Both writers emit the endpoint list first and
 * then any stored unknown fields, re-encoding each unknown field's tag from its field number and
 * wire type. The static unknown-field capacity is shared by all parses in the process.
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
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.NetworkConnection;
import org.selvenix.block.api.NetworkData;
import org.selvenix.block.api.schema.NetworkDataSchema;

/**
 * Protocol Buffers codec for parsing and writing models of type {@link NetworkData}.
 */
public final class NetworkDataProtoCodec extends Codec<NetworkData> {

    /** Initial capacity for unknown field lists, grown to the largest count seen so far. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NetworkData parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Declare storage for individual fields while they are being parsed
            List<NetworkConnection> activeEndpoints = Collections.emptyList();
            // Stays null unless an unknown field is kept, so messages with no unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;

            int tag;
            while (input.hasRemaining()) {
                try {
                    // Reaching end of data while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The upper bits of the tag hold the field number, the lowest 3 bits the wire type
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkDataSchema.getField(field);
                // The tag is matched as a whole, so field 1 is accepted only with wire type 2: (1
                // << 3) | 2 = 10. Field 1 with any other wire type falls to the default branch.
                switch (tag) {
                    case 10 -> { // field 1, length-delimited message
                        final NetworkConnection value;
                        // The length prefix gives the byte count of the nested message and is
                        // checked against maxSize before any bytes are read.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // We were given a zero-byte payload? Then this is just the default value
                            value = NetworkConnection.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("active_endpoints size " + messageLength + " is greater than max "
                                    + maxSize);
                        } else {
                            final var endLimitOfMessage = input.limit();
                            final var startPositionOfMessage = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // up front. For example, a message at position 10 with length 20
                                // under limit 25 fails, because 30 > 25.
                                if (startPositionOfMessage + messageLength > endLimitOfMessage) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the message end keeps the nested parser
                                // from reading into the following fields.
                                input.limit(startPositionOfMessage + messageLength);
                                value = NetworkConnection.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize); // the nested parse MUST consume all the bytes exactly
                                // If the nested parse stops short of the declared end, the bytes
                                // do not match the length prefix, so the input is rejected.
                                if (startPositionOfMessage + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is left intact.
                                input.limit(endLimitOfMessage);
                            }
                        }

                        // Caps the list at maxSize entries. With maxSize 3, the fourth entry is
                        // rejected, because the size is already 3.
                        if (activeEndpoints.size() >= maxSize) {
                            throw new ParseException("active_endpoints size %d is greater than max maxSize"
                                    .formatted(activeEndpoints.size()));
                        }

                        activeEndpoints = ProtoParserTools.addToList(activeEndpoints, value);
                    }
                    // The returned list replaces the local one, because defaultCase may create it
                    // on the first unknown field.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Make the list read only if it is an UnmodifiableArrayList
            if (activeEndpoints instanceof UnmodifiableArrayList ual) ual.makeReadOnly();

            // Check if we read any unknown fields while parsing
            if (unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order rather than in the
                // order they were read.
                Collections.sort(unknownFields);
                // remember the largest number of unknown fields seen, to size future lists
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // A null unknownFields is passed through when no unknown fields were kept.
            return new NetworkData(activeEndpoints, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions, including those from nested parses, are rethrown unchanged.
            // Anything else, such as an IOException from defaultCase or a buffer exception, is
            // wrapped so callers see only ParseException.
            if (anyException instanceof ParseException px) {
                throw px;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag other than field 1 as a message. It returns the unknown-field list, which
     * may be newly created, so the caller must keep the returned reference.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low 3 bits hold the wire type. For tag 42 that is 42 & 7 = 2, and the field is 42
        // >>> 3 = 5.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema does not know the field. In strict mode it is an
        // error; otherwise its raw bytes are kept when parseUnknownFields is set, or skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field that reached here has the wrong wire type, for example tag 8, which is
            // field 1 as a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull NetworkData data, @NonNull WritableSequentialData out) throws IOException {
        // Writes the endpoint list with the field 1 definition and the NetworkConnection codec.
        ProtoWriterTools.writeMessageList(
                out, NetworkDataSchema.ACTIVE_ENDPOINTS, data.activeEndpoints(), NetworkConnection.PROTOBUF);
        // Write Unknown Fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, which
                // mirrors ProtoConstants.get(wireType) in parsing. Field 5 with wire type 2 gives
                // (5 << 3) | 2 = 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull NetworkData data, @NonNull byte[] output, int startOffset) {
        // The array writer advances offset by each helper's returned byte count.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, NetworkDataSchema.ACTIVE_ENDPOINTS, data.activeEndpoints(), NetworkConnection.PROTOBUF);
        // Write Unknown Fields
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkData data) {
        // The size is taken from the model itself rather than measured by encoding it here.
        return data.protobufSize();
    }

    @Override
    public NetworkData getDefaultInstance() {
        return NetworkData.DEFAULT;
    }
}
